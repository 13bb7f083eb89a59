/*
 * Frames an outgoing packet as a 7-byte header followed by the content bytes. The header holds the
 * flag, content length, type, group and sn.
 */
package cn.dorrarel.xxt2.framework.net.socket.net;

import cn.dorrarel.xxt2.framework.net.socket.SocketConstants;
import cn.dorrarel.xxt2.framework.net.socket.util.SocketUtils;

/**
 * udp网络请求 数据包
 *
 */
public class INetParams implements INet {

	public int sn;
	public byte group;
	public byte type;
	public byte[] content;

	protected byte[] getMsgHeader() {
        byte[] buffer = new byte[SocketConstants.HEAD_LENGTH];
        buffer[0] = SocketConstants.FLAG_RESPONSE;
        // A null content is sent as length 0, giving a header-only packet.
        int len = (content != null) ? content.length : 0;
        // The length and sn take two header bytes each, split by the SocketUtils high and low byte
        // helpers.
        buffer[1] = SocketUtils.getHigh8Byte(len);
        buffer[2] = SocketUtils.getLow8Byte(len);
        buffer[3] = type;
        buffer[4] = group;
        buffer[5] = SocketUtils.getHigh8Byte(sn);
        buffer[6] = SocketUtils.getLow8Byte(sn);
        return buffer;
	}

	public byte[] getPacket() {
		byte[] buffer = null;
		if (content == null) {
			buffer = getMsgHeader();
		} else {
			int contentLen = content.length;
			// For example, 20 content bytes give a 27-byte packet with the header at 0–6 and the
			// content from index 7.
			int len = contentLen + SocketConstants.HEAD_LENGTH;
			buffer = new byte[len];
            byte[] header = getMsgHeader();
            int headerLen = header.length;
            System.arraycopy(header, 0, buffer, 0, headerLen);
            System.arraycopy(content, 0, buffer, headerLen, contentLen);
		}
		return buffer;
	}

    @Override
    public String toString() {
        return Integer.toHexString(sn) + ", ";
    }
}
