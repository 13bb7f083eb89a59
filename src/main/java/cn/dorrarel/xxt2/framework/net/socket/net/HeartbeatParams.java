/*
 * Builds the heartbeat request packet. The constructor fixes the header values. getPacket puts
 * uids, time and code into a JSON object, encodes it as content and frames it with the base
 * header.
 */
package cn.dorrarel.xxt2.framework.net.socket.net;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import cn.dorrarel.xxt2.framework.net.socket.SocketConstants;

public class HeartbeatParams extends INetParams {

	public static final int FLAG_MSG_NOTICE = 1;

	public static final int FLAG_MSG_CHAT = 2;

	/**
	 * 3 equals FLAG_MSG_NOTICE | FLAG_MSG_CHAT.
	 */
	public static final int FLAG_MSG_ALL = 3;

	public String uids;

	public long time;

	public String code;

	public HeartbeatParams() {
		sn = PACKET_REQUEST_HEARTBEAT;
		group = 0;
		// Stored in a byte, so the header carries 0xFF.
		type = -1;
	}

	@Override
	public byte[] getPacket() {

		System.out.println("udp包头：" + "==sn:" + sn + "--group:" + group
				+ "--type:" + type);

		JSONObject obj = new JSONObject();
		try {
			obj.put("uids", uids);
			obj.put("time", time);
			obj.put("code", code);
			// If encoding fails, content keeps its previous value.
			content = obj.toString().getBytes(SocketConstants.ENCODING);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return super.getPacket();
	}
}
