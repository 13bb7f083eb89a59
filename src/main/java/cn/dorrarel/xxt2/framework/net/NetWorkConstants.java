/*
 * Network timeout and server flag values used by the networking code.
 */
package cn.dorrarel.xxt2.framework.net;

/**
 * 网络错误码
 */
public class NetWorkConstants {
	/**
	 * Timeout in milliseconds, 20 seconds, used for OkHttp connect and write and for Apache
	 * connect and socket.
	 */
	public final static int TIME_OUT = 20 * 1000;

	/**
	 * 非法token,需重新登录
	 */
	public final static int FLAG_INVALID_TOKEN = -2;
	
	/**
	 * 账号在其他设备上登录，被强制踢下线
	 */
	public final static int FLAG_LOGIN_OTHER = -99;
	
	/**
	 * 账号已禁用
	 */
	public final static int FLAG_ACCOUNT_FORBID = -19;
	
}
