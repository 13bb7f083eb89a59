/*
 * Holds the version, account id and login token carried by every request. The constructor sets
 * them once and they are only read afterwards.
 */
package cn.dorrarel.xxt2.framework.pojos;

/**
 * 每个请求包都带的公共参数：客户端版本、当前登录账号、登录有效证书码(sessioncode)。
 */
public class THttpPackageCommonParams {

	private String ver;

	private String uid;

	private String token;

	public THttpPackageCommonParams(String ver, String uid, String token) {
		this.ver = ver;
		this.uid = uid;
		this.token = token;
	}

	public String getVer() {
		return ver;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
