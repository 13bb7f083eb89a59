/*
 * Static helpers that convert between ints and big-endian bytes and that serialize JceStruct
 * objects to and from byte arrays, both using UTF-8 as the server encoding.
 */
package de.tavendo.autobahn.utils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DataUtils {
	
	/**
	 * 把字节型数据（大端）转成整型
	 * @param bRefArr
	 * @param iOffset
	 * @param iLength
	 * @return
	 */
	public final static int bytesToInt(byte[] bRefArr, int iOffset, int iLength)
	{
		int iOutcome = 0;
		byte bLoop;

		// Null input, a negative length or a range past the end returns 0; a negative offset gets
		// past this check and is clamped to 0 below.
		if (bRefArr == null
				|| iLength > bRefArr.length
				|| iLength < 0
				|| iOffset > bRefArr.length - iLength) {
			return iOutcome;
		}
		if (iOffset < 0) {
			iOffset = 0;
		}
		
		for (int i = 0; i < iLength; i++) {
			bLoop = bRefArr[iOffset + i];
			int v = bLoop & 0xFF;
			// Big-endian: bytes 01 2C with length 2 give (1 << 8) + 44 = 300.
			iOutcome += (v << (8 * (iLength - 1 - i)));
		}
		return iOutcome;
	}
	
	/**
	 * int类型转byte数组
	 * @param i
	 * @return
	 */
	public final static byte[] intToByteArray(final int i) {
		// Writes the most significant byte first, so 300 becomes 00 00 01 2C, the inverse of
		// bytesToInt with length 4.
		byte[] result = new byte[4];    
		result[0] = (byte)((i >> 24) & 0xFF);    
		result[1] = (byte)((i >> 16) & 0xFF);
		result[2] = (byte)((i >> 8) & 0xFF);
		result[3] = (byte)(i & 0xFF);
		return result;
	}
	
	/**
	 * 把jce结构序列化为字节数组
	 * @param st
	 * @return
	 */
	public final static byte[] jceStructToBytes(JceStruct st) {

		JceOutputStream os = new JceOutputStream();
		// 指定服务器端字符集编码
		os.setServerEncoding("utf-8");
		st.writeTo(os);

		return os.toByteArray();
	}
	
	/**
	 * 把字节数组解析为jce结构
	 * @param data
	 * @param cls
	 * @return 如果无法创建实例返回null
	 */
	public final static <T extends JceStruct> T fromJce(byte[] data, Class<T> cls) {
		T obj = null;
		try {
			// Returns null only when the instance cannot be created; if readFrom fails, the partly
			// filled object is still returned.
			obj = cls.newInstance();
			JceInputStream is = new JceInputStream(data);
			// 指定服务器端字符集编码
			is.setServerEncoding("utf-8");
			obj.readFrom(is);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
