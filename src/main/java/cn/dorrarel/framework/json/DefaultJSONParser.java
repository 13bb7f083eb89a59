/*
 * Reads the whole response stream into memory, always closes it, decodes the bytes as UTF-8 and
 * hands the text to FUtils.json2Object, storing the object in mResult. The result class must be
 * set before setInputStream is called, or a JSONParseException is thrown before anything is read.
 */
package cn.dorrarel.framework.json;

import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.util.FUtils;
import cn.dorrarel.framework.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把返回的 JSON 流解析为 {@link #setResultClass(Class)} 设置的结果类。
 */
public class DefaultJSONParser extends IParser {

	private static final String TAG = "DefaultJSONParser";

	private static final String ENCODING = "UTF-8";

	@Override
	public void setInputStream(InputStream in, IParams params) throws JSONParseException {
		this.in = in;
		if (mClazz == null) {
			Log.w(TAG, "the result class is not set.");
			throw new JSONParseException();
		}
		String json;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// Copies the stream in chunks of up to 1024 bytes until read returns -1.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoding only after every byte has been collected keeps a multi-byte UTF-8 character
			// intact when it is split across two chunks.
			json = out.toString(ENCODING);
		} catch (IOException e) {
			Log.w(TAG, e);
			// The IOException is attached as the cause, so callers only ever see
			// JSONParseException.
			JSONParseException ex = new JSONParseException();
			ex.initCause(e);
			throw ex;
		} finally {
			try {
				// The close runs in finally on both success and failure, and a failing close is
				// only logged.
				in.close();
			} catch (IOException e) {
				Log.w(TAG, e);
			}
		}
		Log.d(TAG, "json: " + json);
		// An empty body makes json2Object throw JSONParseException, and so does text it cannot
		// map.
		mResult = FUtils.json2Object(json, mClazz);
	}
}
