/*
 * Socket-layer constants: time intervals in milliseconds, framing sizes and the text encoding. The
 * content limit 8185 equals 8192 minus the 7-byte header.
 */
package cn.dorrarel.xxt2.framework.net.socket;

public class SocketConstants {

	/**
	 * 1000 * 60 * 60 = 3,600,000 ms.
	 */
	public static final int ONE_HOUR = 1000 * 60 * 60;

	public static final int CHECK_HEARTBEAT_INTERVAL = 30 * 1000;

	public static final int HEARTBEAT_INTERVAL = 15 * 1000;

	public static final int INVALID = -1;

	public static final String INDEX = "index";
	public static final String REQUEST = "request";
	public static final String DATA = "data";

	public static final String ENCODING = "gb2312";
	public static final String TAG = "TeachHelper";

	public static final int CONTENT_MAX_LENGTH = 8185;
	public static final int PACKET_MAX_LENGTH = 8192;

	public static final int HEAD_LENGTH = 7;

	public static final byte FLAG_RESPONSE = 0x59;

}
