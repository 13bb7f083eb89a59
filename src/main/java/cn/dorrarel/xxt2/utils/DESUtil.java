/*
 * Encrypts strings with DES in ECB mode with PKCS5 padding under a fixed key, and returns Base64
 * text on a single line. The key is built once in the constructor; getDES creates a new Cipher on
 * each call.
 */
package cn.dorrarel.xxt2.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import android.util.Base64;

/**
 * DES 加密（ECB/PKCS5Padding，Base64 输出），给网页传手机号、时间用。
 */
public class DESUtil {

	private static final String KEY = "xxt2des!";

	private final javax.crypto.SecretKey secretKey;

	public DESUtil() {
		javax.crypto.SecretKey k = null;
		try {
			k = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		secretKey = k;
	}

	/** 加密 */
	public String getDES(String str) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			// NO_WRAP keeps line breaks out of the Base64 output.
			return Base64.encodeToString(cipher.doFinal(str.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
