/*
 * Holds one logged-in account: row id, user id, account, nickname, face URL, password and token.
 * It has setters only, because the store reads and writes the fields by reflection.
 */
package net.duohuo.magapp.db;

/**
 * 登录过的用户,存在DhDB里
 */
public class MagUser {
	/**
	 * Boxed so that a record not yet saved can hold null until the store assigns its key.
	 */
	private Long id;
	private String userid, account, nickname, faceurl, pswd, token;

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setFaceurl(String faceurl) {
		this.faceurl = faceurl;
	}

	public void setPswd(String pswd) {
		this.pswd = pswd;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
