/*
 * Sends Thrift-encoded request packages to the server over HTTP and decodes the reply into a
 * RespHttpPackage. createHttpPackage wraps a Thrift body with the caller's command id, sequence
 * and common parameters. sendShort does a blocking POST. sendHttpApolloRequest runs the exchange
 * in a ThriftHttpApolloTask. ThriftUtil does the byte conversion both ways.
 */
package cn.dorrarel.xxt2.framework.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.concurrent.TimeUnit;

import org.apache.thrift.TBase;

import zeus.E_CLIENT_TYPE;
import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

public class ThriftHttpApolloUtils {

	/**
	 * Blocks the calling thread until the reply arrives. It returns null on a non-success HTTP
	 * status and on any exception, such as a timeout or a decode failure.
	 */
	public static RespHttpPackage sendShort(String HTTP_URL, byte[] postContent) {
		try {
			RequestBody requestBody = RequestBody.create(
					MediaType.parse("application/*; charset=utf-8"), postContent);
			// The caller's path is turned into a full address by Constant.toServerUrl.
			Request request = new Request.Builder().url(Constant.toServerUrl(HTTP_URL))
					.post(requestBody).build();
			OkHttpClient client = new OkHttpClient();

			// Only the connect and write timeouts are set, at 20 seconds each.
			client.setConnectTimeout(20000, TimeUnit.MILLISECONDS);
			client.setWriteTimeout(20000, TimeUnit.MILLISECONDS);

			Call call = client.newCall(request);

			Response response = call.execute();
			if (response.isSuccessful()) {
				return ThriftUtil.ByteToObject(response.body().bytes(),
						RespHttpPackage.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The tBase body is serialized with the Thrift binary protocol and wrapped into a ByteBuffer.
	 * Version, uid and token come from commParams, so it must not be null.
	 */
	public static ReqHttpPackage createHttpPackage(int nCMDID, TBase<?, ?> tBase,
			long iSequence, THttpPackageCommonParams commParams) {
		return new ReqHttpPackage(commParams.getVer(),
				E_CLIENT_TYPE.ANDROID.getValue(), commParams.getUid(), nCMDID,
				iSequence, ThriftUtil.ByteToByteBuffer(ThriftUtil
						.ObjectToByte(tBase)), commParams.getToken());
	}

	@SuppressLint("NewApi")
	public static ThriftHttpApolloTask sendHttpApolloRequest(Context context,
			String HTTP_URL, ReqHttpPackage reqHttpPackage,
			ThriftHttpApolloTaskListener event) {
		ThriftHttpApolloTask httpApolloTask = new ThriftHttpApolloTask(context,
				HTTP_URL, reqHttpPackage, event);
		// From API 11 on, plain execute() runs tasks one at a time, so the thread pool executor is
		// used to let requests run in parallel.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			httpApolloTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			httpApolloTask.execute();
		}
		return httpApolloTask;
	}

}
