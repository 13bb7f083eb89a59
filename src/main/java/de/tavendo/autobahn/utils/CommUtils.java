/*
 * Holds static helpers only, and the private constructor blocks instantiation.
 */
package de.tavendo.autobahn.utils;

import java.security.MessageDigest;

/**
 * 通用工具方法。
 */
public final class CommUtils {

	private CommUtils() {
	}

	/**
	 * 字符串（UTF-8）的 MD5，32 位小写十六进制；出错时返回空串。
	 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0..255 before formatting, so byte -1 prints
				// "ff" and byte 10 prints "0a" rather than "a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
