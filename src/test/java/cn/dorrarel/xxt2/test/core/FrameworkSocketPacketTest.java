/*
 * Checks the byte layout that HeartbeatParams.getPacket produces: a header of HEAD_LENGTH bytes,
 * then a JSON body in SocketConstants.ENCODING. The test reads each header byte by position and
 * then decodes the body, using the length read from the header.
 */
package cn.dorrarel.xxt2.test.core;

import static org.junit.Assert.assertEquals;

import cn.dorrarel.xxt2.framework.net.socket.SocketConstants;
import cn.dorrarel.xxt2.framework.net.socket.net.HeartbeatParams;
import cn.dorrarel.xxt2.framework.net.socket.net.INet;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The socket packet header: flag, 16-bit body length, type, group, 16-bit sn, then the body.
 */
public class FrameworkSocketPacketTest {

	@Test
	public void heartbeatPacketHeaderFramesItsBody() throws Exception {
		HeartbeatParams params = new HeartbeatParams();
		char[] uids = new char[300];
		Arrays.fill(uids, '9');
		// 300 characters push the body past 255 bytes, so packet[1] is non-zero and a length
		// decoded from packet[2] alone would fail.
		params.uids = new String(uids); // body longer than 255 bytes, so the high length byte counts
		params.time = 5L;
		params.code = "c1";

		byte[] packet = params.getPacket();

		assertEquals(SocketConstants.FLAG_RESPONSE, packet[0]);
		// Big-endian: a body of 300 bytes or more gives packet[1] = 1 or more and packet[2] = the
		// low byte.
		int length = ((packet[1] & 0xFF) << 8) | (packet[2] & 0xFF);
		// The length field counts only the body, never the header bytes.
		assertEquals(packet.length - SocketConstants.HEAD_LENGTH, length);
		// The type byte is checked as 0xFF as a signed byte.
		assertEquals((byte) -1, packet[3]);
		assertEquals(0, packet[4]);
		// The 16-bit sn in bytes 5 and 6 carries the heartbeat command constant, read big-endian
		// like the length.
		assertEquals(INet.PACKET_REQUEST_HEARTBEAT, ((packet[5] & 0xFF) << 8) | (packet[6] & 0xFF));
		JSONObject body = new JSONObject(new String(packet, SocketConstants.HEAD_LENGTH, length, SocketConstants.ENCODING));
		assertEquals(params.uids, body.getString("uids"));
		assertEquals("c1", body.getString("code"));
	}
}
