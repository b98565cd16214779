// Stand-in for the dhroid library: the server's JSON answer.
package net.duohuo.dhroid.net;

import org.json.JSONObject;

public class Response {
	public boolean success;
	public String msg;
	public boolean isCache;
	JSONObject jo;

	public Response(JSONObject jo) {
		this.jo = jo;
		success = jo.optBoolean("success");
		msg = jo.optString("msg");
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public JSONObject jSON() {
		return jo;
	}
}
