package cn.dorrarel.xxt2.common;

import java.io.File;

import android.os.Environment;

/**
 * 常量：服务器地址、本地目录、分享链接。
 * 地址都由 App 当前的服务器地址拼出（App.setCurrentIp / setCurrentPort 时刷新），不写死主机。
 */
public class Constant {

	/** 数据库升级过（SqliteHelper 置位，首页读） */
	public static boolean isupdate = false;
	/** 是否在登录界面 */
	public static boolean islogin = false;

	/** 当前服务器主机和端口（HTTP 与长连接同一个），App 设置地址时同步 */
	private static String host = App.DEFAULT_IP;
	/**
	 * host and port must stay above HOST_FILE_URL and SERVICE_URL. Static initializers run in text
	 * order, so moving them below would build those URLs from a null host and port.
	 */
	private static String port = App.DEFAULT_PORT;

	/** 文件服务地址（头像、文件下载，?ac=getfile&...），可被 upload_url 设置替换 */
	public static String HOST_FILE_URL = buildHttpUrl("/file");
	/** 业务服务地址 */
	public static String SERVICE_URL = buildHttpUrl("/service");

	/** 由 App 在服务器地址变化时调用，重新拼出各地址 */
	static void setServer(String ip) {
		// Package-private, so only code in this package can change the server.
		host = ip;
		rebuild();
	}

	/** 由 App 在服务器端口变化时调用 */
	static void setPort(String serverPort) {
		port = serverPort;
		rebuild();
	}

	/**
	 * Only the two stored URLs need refreshing; every other address is computed on demand.
	 */
	private static void rebuild() {
		HOST_FILE_URL = buildHttpUrl("/file");
		SERVICE_URL = buildHttpUrl("/service");
	}

	public static String getHost() {
		return host;
	}

	private static String buildHttpUrl(String path) {
		return "http://" + host + ":" + port + path;
	}

	/**
	 * 把网址的 scheme://主机[:端口] 换成当前服务器 http://ip:port，路径和参数不变；
	 * 不是 http(s) 网址的原样返回。
	 */
	public static String toServerUrl(String url) {
		if (url == null) {
			return null;
		}
		// The scheme check ignores case, and an https address comes back as plain http.
		String lower = url.toLowerCase();
		int start;
		if (lower.startsWith("http://")) {
			start = 7;
		} else if (lower.startsWith("https://")) {
			start = 8;
		} else {
			return url;
		}
		int end = url.length();
		for (int i = start; i < url.length(); i++) {
			char c = url.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				end = i;
				break;
			}
		}
		return "http://" + host + ":" + port + url.substring(end);
	}

	/** JCE（THttpPackage）请求地址 */
	public static String getApolloUrl() {
		return buildHttpUrl("/receive");
	}

	/** Thrift（ReqHttpPackage）请求地址 */
	public static String getThriftUrl() {
		return buildHttpUrl("/thrift");
	}

	/** 上传地址 */
	public static String getUploadUrl() {
		return buildHttpUrl("/files");
	}

	/** 聊天长连接主机 */
	public static String getSocketHost() {
		// The chat connection uses the same host as HTTP.
		return host;
	}

	/** 聊天长连接端口 */
	public static String getSocketPort() {
		return port;
	}

	/**
	 * The paths are fixed when this class first loads, from the external storage directory at that
	 * moment, and all sit under one root folder.
	 */
	public static class Common {
		/** 聊天一条消息的最大字数 */
		public static final int CHAT_SIZE = 500;
		/** 应用在SD卡上的根目录 */
		public static final String YOUJIAO_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "xxt";
		/** 图片 */
		public static final String YOUJIAOPIC_PATH = YOUJIAO_PATH + File.separator + "pic";
		/** 语音 */
		public static final String YOUJIAOSOUND_PATH = YOUJIAO_PATH + File.separator + "sound";
		/** 升级包 */
		public static final String YOUJIAOUPDATE_PATH = YOUJIAO_PATH + File.separator + "update";
		/** 教学图片 */
		public static final String YOUTEACHIMAGE_PATH = YOUJIAO_PATH + File.separator + "teachimage";
		/** 教学缓存 */
		public static final String YOUTEACHCACHE_PATH = YOUJIAO_PATH + File.separator + "teachcache";
	}

	public static class Login {
		public static final String ONLINE_SESSIONCODE = "sessioncode";

		/** 网页地址带的登录参数 */
		public static String getParam(String uid, String version) {
			// Values are joined without encoding: uid "7", version "2.1" gives
			// "uid=7&v=2.1&client=android".
			return "uid=" + uid + "&v=" + version + "&client=android";
		}
	}

	/** 分享、网页的链接 */
	public static class Share {
		/**
		 * Every share link lives under /web on the current server.
		 */
		private static String web(String path) {
			return buildHttpUrl("/web" + path);
		}

		/** type: 1微信 2朋友圈 3QQ 4其他 */
		public static String getCardUrl(String uid, String version, Object shareId, int type) {
			return web("/card?id=" + shareId + "&type=" + type + "&" + Login.getParam(uid, version));
		}

		public static String getTopicUrl(String uid, String version, Object shareId, int type) {
			return web("/topic?id=" + shareId + "&type=" + type + "&" + Login.getParam(uid, version));
		}

		/** 给已有的分享链接加上分享渠道 */
		public static String getCommonShareUrl(String url, int type) {
			if (url == null) {
				return null;
			}
			// Appends with & if the url already has a query, otherwise with ?. For example
			// ".../a?x=1" with type 2 gives ".../a?x=1&type=2".
			return url + (url.contains("?") ? "&" : "?") + "type=" + type;
		}

		public static String getActivityUrl(Object id, String uid) {
			return web("/activity?id=" + id + "&uid=" + uid);
		}

		public static String getShareActivityUrl(Object id, String uid) {
			return web("/activity/share?id=" + id + "&uid=" + uid);
		}

		public static String getActivityShareUrl(String uid, int type, Object aid) {
			return web("/activity/share?id=" + aid + "&type=" + type + "&uid=" + uid);
		}

		public static String getChildFocusShareUrl(String uid, Object childId, int type) {
			return web("/childfocus?childid=" + childId + "&type=" + type + "&uid=" + uid);
		}

		public static String getTeacherVerifyUrl(String uid, String version) {
			return web("/teacherverify?" + Login.getParam(uid, version));
		}
	}
}
