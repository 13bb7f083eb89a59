/*
 * Constants shared by INetParams and INetResult. Subclasses such as HeartbeatParams use them
 * without qualification.
 */
package cn.dorrarel.xxt2.framework.net.socket.net;

/**
 * 网络相关常量
 *
 */
public interface INet {

	/**
	 * 心跳
	 */
	int PACKET_REQUEST_HEARTBEAT = 0x1001;
	int PACKET_RESPONSE_HEARTBEAT = 0x1002;

	/**
	 * 应用组id
	 */
	byte GROUP_COMMON = (byte) 0xFF;
	byte GROUP_XIAOXIN = 2;

	/**
	 * 网络状态 0xF0000 11110000...
	 */
	int DISCONNECTED = 0x780000;
	int CONNECT_SUCCESS = 0x0F0000;
	int CONNECT_FAILURE = 0x1E0000;
	int EXCEPTION = 0x3C0000;
	int NO_SERVER = 0xF00000;
}
