/*
 * Converts between bytes and Jce structs using UTF-8 server encoding on both sides, and packs ints
 * into big-endian byte arrays.
 */
package cn.dorrarel.xxt2.framework.net;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class JceUtils {

	public static int bytesToInt(byte[] bt, int start, int count) {
		int iOutcome = 0;

		if(bt == null || count > bt.length || count < 0) return iOutcome;
		if(start < 0) start = 0;
		// Reads count bytes starting at start. For example, {0x01,0x02} with start 0 and count 2
		// gives 258; a range that runs past the array end gives 0.
		if(bt.length < (start + count)) return iOutcome;

		for (int i = 0; i < count; i++) {

			byte bLoop = bt[start + i];
			iOutcome += (bLoop & 0xFF) << (8 * (count - 1 - i));
		}

		return iOutcome;
	}

	/**
	 * Big-endian: 258 gives {0x00, 0x00, 0x01, 0x02}, which bytesToInt(result, 0, 4) reads back as
	 * 258.
	 */
	public static byte[] intToByteArray(int i) {
		byte[] result = new byte[4];

		result[0] = (byte) ((i >> 24) & 0xFF);
		result[1] = (byte) ((i >> 16) & 0xFF);
		result[2] = (byte) ((i >> 8) & 0xFF);
		result[3] = (byte) (i & 0xFF);
		return result;
	}


	public static byte[] jceStructToBytes(JceStruct jceStruct){

		// A null struct encodes to an empty array rather than throwing.
		if(jceStruct == null) return new byte[0];

		JceOutputStream jos = new JceOutputStream();
		jos.setServerEncoding("utf-8");
		jceStruct.writeTo(jos);
		return jos.toByteArray();
	}


	public static <T extends JceStruct> T fromJce(byte[] data, Class<T> classOfT){
		try{
			// Needs a public no-argument constructor. Reflection or read failures are logged, and
			// the method returns null.
			T t = classOfT.newInstance();
			JceInputStream jis = new JceInputStream(data);
			jis.setServerEncoding("utf-8");
			t.readFrom(jis);
			return t;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	
	
}
