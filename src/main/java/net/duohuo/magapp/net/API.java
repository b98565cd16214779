/*
 * Holds the server endpoint URLs and the event-bus event names in one place. Each endpoint is a
 * static string made by appending a method name to basePre, so changing basePre moves every group
 * at class-load time. Callers pass these strings to the network client, for example UserLoginApi
 * posts to User.login. Event names are fired and listened for on the event bus, as MyGolbalHander
 * does with new_msg. fixUrl turns relative image paths from responses into absolute URLs.
 */
package net.duohuo.magapp.net;

import android.text.TextUtils;

public class API {
	// 基础URL
	public static final String basePre = "https://app.forum.example/";
	// 发布模式 3.0.0
	public static final String build = "3.0.0";

	public static String fixUrl(String pic) {
		if (TextUtils.isEmpty(pic)) {
			pic = "";
		} else if (!pic.startsWith("http://") && !pic.startsWith("https://")) {
			if (pic.startsWith("/")) {
				pic = "http://app.forum.example" + pic;
			} else {
				pic = "http://app.forum.example/" + pic;
			}
		}
		return pic;
	}

	/**
	 * Event names used on the event bus. new_msg is fired by the global response handler when the
	 * unread message count changes.
	 */
	public static class Event {
		public final static String logout_out = "logout_out";
		public final static String collect_del = "collect_del";
		public final static String share_new = "share_new";
		public final static String discuss_cat_change = "discuss_cat_change";
		public final static String new_msg = "new_msg";
	}

	public static class Global {
		/**
		 * Unlike the other entries this is a method, built on each call. Because basePre is a
		 * constant, it returns the same string every time.
		 */
		public final static String getAppAction() {
			return basePre + "sv3_index_appaction";
		}

		public final static String uploadPic = basePre + "sv3_attachment_uploadpictrue";
		public final static String uploadVoice = basePre + "sv3_attachment_uploadatt";
		public final static String config = basePre + "sv3_index_config";
		public final static String killsystmemsg = basePre + "sv3_user_killsystmemsg";
		public final static String sharecallback = basePre + "sv3_index_sharecallback";
		public final static String mobilecode = basePre + "sv3_index_mobilecode";
		public final static String mobilecodeactive = basePre + "sv3_index_mobilecodeactive";
		public final static String bindphone = basePre + "sv3_index_bindphone";
		public final static String upldatecheck = basePre + "sv3_index_updateconfig";
		public final static String userreport = basePre + "sv3_index_userreport";

	}

	/**
	 * User account endpoints, covering profile, registration and login, following, favourites,
	 * chat, reminders and visit lists.
	 */
	public static class User {
		public final static String info = basePre + "sv3_user_info";
		public final static String nearlist = basePre + "sv3_user_nearlist";
		
		public final static String detail = basePre + "sv3_user_detail";
		public final static String loadbyids = basePre + "sv3_user_detailbyid";
		
		
		public final static String regist = basePre + "sv3_user_regist";
		/**
		 * Posted by UserLoginApi.login with name, pswd and device. ulat and ulng are added only
		 * when a location is known.
		 */
		public final static String login = basePre + "sv3_user_login";
		public final static String edit = basePre + "sv3_user_edit";
		public final static String user_qqsyncedit = basePre + "sv3_user_qqsyncedit";
		public final static String user_wxsyncedit = basePre + "sv3_user_wxsyncedit";
		public final static String fansadd = basePre + "sv3_user_fansadd";
		public final static String fanscancel = basePre + "sv3_user_fanscancel";
		public final static String fanslist = basePre + "sv3_user_fanslist";
		public final static String attentionlist = basePre + "sv3_user_attentionlist";
		
		public final static String collect = basePre + "sv3_user_collect";
		public final static String mycollect = basePre + "sv3_user_collectlist";
		public final static String collectdel = basePre + "sv3_user_collectdel";

		/**
		 * The field name and the path it targets differ (postslist). Callers refer to the field,
		 * so renaming either one must keep them paired.
		 */
		public final static String userdiscuss = basePre + "sv3_user_postslist";
		
		public final static String uploadheadpic = basePre + "sv3_user_uploadheadpic";
		
		
		public final static String kefuchatlist = basePre + "sv3_user_chatlist";
		public final static String kefuchat = basePre + "sv3_user_chatadd";
		public final static String uploadface = basePre + "sv3_user_uploadfaceimg";
		
		
		/**
		 * Reminder messages live under the msg path even though they are grouped with the user
		 * endpoints.
		 */
		public final static String sysmsgs = basePre + "sv3_msg_remindlist";
		
		public final static String visitlist = basePre + "sv3_user_visitlist";
		
		public final static String chatindex = basePre + "sv3_user_chatindex";
		
		public final static String friendsharelist = basePre + "sv3_user_attentiondnamic";
		
		public final static String wxlogin = basePre + "sv3_user_wxsynclogin";
		public final static String qqlogin = basePre + "sv3_user_qqsynclogin";
		
		
		public final static String threadslist = basePre + "sv3_user_threadslist";
		
		//用户分享列表
		public final static String sharelist = basePre + "sv3_wshare_contentuserlist";
		
		
		
		
	}

	/**
	 * News endpoints for the home page and the news list.
	 */
	public static class Info {
		// 资讯首页
		public final static String info_index = basePre + "sv3_index_home";
		//首页新闻列表
		public final static String newslist = basePre + "sv3_cms_newslist";
		
		
	}

	/**
	 * Mall endpoints. The exchange entry sits under the user path, not the cms path.
	 */
	public static class Mail {
		// 首页
		public final static String mail_index = basePre + "sv3_cms_mallhome";
		//积分兑换
		public final static String mobile_user_exchange = basePre + "sv3_user_exchange";
		
	}
	
	/**
	 * Property endpoints: home recommendations, news, group-buy, map listing and new-home listing,
	 * all under the house path.
	 */
	public static class House{
		//首页楼盘推荐列表
		public final static String flaglist = basePre + "sv3_house_home";
		//首页新闻列表
		public final static String cmslist = basePre + "sv3_house_cmslist";
		//首页团购列表
		public final static String tuanlist = basePre + "sv3_house_grouplist";
		//楼盘地图列表
		public final static String mapxflist = basePre + "sv3_house_mapxflist";
		//新房列表
		public final static String xinfanglist = basePre + "sv3_house_xflist";
		
		
	}
	/**
	 * Local service list endpoints, all under the cms path.
	 */
	public static class OtherList{
		//会员活动列表
		public final static String activitylist = basePre + "sv3_cms_activitylist";
		//外卖列表
		public final static String takeoutlist = basePre + "sv3_cms_takeoutlist";
		//便民服务列表
		public final static String servicelist = basePre + "sv3_cms_servicelist";
		//找服务列表
		public final static String serviceconfig = basePre + "sv3_cms_serviceconfig";
		//便民图集列表
		public final static String picshowlist = basePre + "sv3_cms_picshowlist";
		//包车团购列表
		public final static String grouplist = basePre + "sv3_cms_grouplist";
		//订餐列表
		public final static String dingcanlist = basePre + "sv3_cms_dingcanlist";
		//快递列表
		public final static String expresslist = basePre + "sv3_cms_expresslist";
		
	}
	
	/**
	 * Endpoints for user shares: lists, labels, posting, comments, deletion, likes and detail
	 * views.
	 */
	public static class Share{
		//分享评论列表
		public final static String commentlist = basePre + "sv3_wshare_commentlist";
		/**
		 * Same path as indexnavi below, so either field reaches the same endpoint.
		 */
		public final static String headerlist = basePre + "sv3_wshare_headerlist";
		
		//用户删除评论
		public final static String delcomment = basePre + "sv3_wshare_commentdel";
		
		
		
		
		public final static String indexlist = basePre + "sv3_wshare_indexlist";
		public final static String lablelist = basePre + "sv3_wshare_lablelist";
		public final static String add = basePre + "sv3_wshare_add";
		public final static String comment = basePre + "sv3_wshare_comment";
		public final static String del = basePre + "sv3_wshare_del";
		public final static String indexnavi = basePre + "sv3_wshare_headerlist";
		public final static String detailview = basePre + "sv3_wshare_view";
		public final static String applaud = basePre + "sv3_wshare_applaud";
		
		public final static String contenthotlist = basePre + "sv3_wshare_contenthotlist";
		public final static String contentlabellist = basePre + "sv3_wshare_contentlabellist";
		public final static String contentnewlist = basePre + "sv3_wshare_contentnewlist";
		public final static String contentlist = basePre + "sv3_wshare_contentlist";
		
		
		
		
		
		
		
		
	}
	
	public static class Discuss{
		public final static String forumindex = basePre + "sv3_bbs_forumindex";
		public final static String forumlist = basePre + "sv3_bbs_forumlist";
		public final static String forumview = basePre + "sv3_bbs_forumview";
		public final static String foruminfo = basePre + "sv3_bbs_foruminfo";
		public final static String contentlist = basePre + "sv3_bbs_contentlist";
		/**
		 * A prefix rather than a full endpoint: append a post id to it. For example, id 42 gives
		 * basePre + "bbs-42".
		 */
		public final static String contentView = basePre + "bbs-";	//+id
		public final static String bbsadd = basePre + "sv3_bbs_add";
		public final static String commentadd = basePre + "sv3_bbs_commentadd";
		public final static String grouplist = basePre + "sv3_bbs_grouplist";
		/**
		 * The help list uses the cms path although it is grouped with the forum endpoints.
		 */
		public final static String helplist = basePre + "sv3_cms_helplist";
		public final static String follow = basePre + "sv3_bbs_follow";
		public final static String followlist = basePre + "sv3_bbs_followlist";
		public final static String groupfollowlist = basePre + "sv3_bbs_groupfollowlist";
	}


}
