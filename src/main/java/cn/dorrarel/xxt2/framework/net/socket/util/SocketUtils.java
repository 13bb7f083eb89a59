/*
 * Splits a 16-bit header value into its high and low bytes. For example, 0x1234 gives 0x12 and
 * 0x34.
 */
package cn.dorrarel.xxt2.framework.net.socket.util;

/**
 * 包头里 16 位数值(长度、sn)的拆分：高 8 位与低 8 位。
 */
public class SocketUtils {

	public static byte getHigh8Byte(int value) {
		return (byte) ((value >> 8) & 0xFF);
	}

	public static byte getLow8Byte(int value) {
		return (byte) (value & 0xFF);
	}
}
