/*
 * Helpers for the binary request protocol. They build request packages, post them over OkHttp,
 * start HttpApolloTask, and keep per-user JSON caches of results in an ApiCache.
 */
package cn.dorrarel.xxt2.framework.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;

import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.concurrent.TimeUnit;

public class HttpApolloUtils {


	/**
	 * Blocks the calling thread, so it must run off the UI thread, as HttpApolloTask does. It
	 * returns the decoded response, or null when the call throws or the status is not successful.
	 */
	public static TRespPackage sendShort(String url, byte[] sendContent) { 

		try{

			MediaType mediaType1 =
					MediaType.parse("application/*; charset=utf-8");
			RequestBody requestBody = RequestBody.create(mediaType1, sendContent);
			Request request1 = new Request.Builder()
			.url(Constant.toServerUrl(url))
			.post(requestBody)
			.build();
			// A new client is built on each call, so timeout settings never leak between requests.
			OkHttpClient okHttpClient = new OkHttpClient();
			// Connect and write timeouts are both NetWorkConstants.TIME_OUT, which is 20000 ms.
			okHttpClient.setConnectTimeout(NetWorkConstants.TIME_OUT, TimeUnit.MILLISECONDS);
			okHttpClient.setWriteTimeout(NetWorkConstants.TIME_OUT, TimeUnit.MILLISECONDS);
			Call call = okHttpClient.newCall(request1);
			Response response = call.execute();
			if (response.isSuccessful()) {
				// fromJce also returns null when decoding fails, so callers get null for bad
				// bodies as well.
				return (TRespPackage)JceUtils.fromJce(response.body().bytes(), TRespPackage.class);
			}

		}catch(Exception e){
			e.printStackTrace();

		}

		return null;
	}


	public static byte[] encodeHttpPackageBiz(String sVer, String userid, String token, int iCmdType, JceStruct jceStruct) {

		// The second field is fixed at 1 and the sequence at 0. A null jceStruct gives an empty
		// body, because jceStructToBytes returns byte[0] for it.
		THttpPackage httpPackage = new THttpPackage(
				sVer,
				(short)1,
				userid,
				iCmdType,
				0,
				JceUtils.jceStructToBytes(jceStruct),
				token);

		return JceUtils.jceStructToBytes(httpPackage);
	}

	public static THttpPackage createHttpPackage(int		nCMDID,
			JceStruct jceStruct,
			long 	iSequence,
			THttpPackageCommonParams httpPackageCommonParams){

		// Same layout as encodeHttpPackageBiz, but it takes the caller's sequence number, reads
		// version, uid and token from the common params, and returns the package unserialized.
		return new THttpPackage(
				httpPackageCommonParams.getVer(),
				(short) 1,
				httpPackageCommonParams.getUid(),
				nCMDID,
				iSequence,
				JceUtils.jceStructToBytes(jceStruct),
				httpPackageCommonParams.getToken());
	}

	@SuppressWarnings("deprecation")
	public static HttpApolloTask sendHttpApolloRequest(
			Context context, 
			String url,
			THttpPackage httpPackage,
			HttpApolloTaskListener httpApolloTaskListener) {

		HttpApolloTask task = new HttpApolloTask(context, url, httpPackage, httpApolloTaskListener);
		// From API 11 on, plain execute() runs tasks one after another, so the thread-pool
		// executor is used to let requests run in parallel.
		if (Build.VERSION.SDK_INT >= 11) 
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else 
			task.execute();

		return task;
	}


	public static void setResultCache(
			JceStruct request, 
			JceStruct result, 
			ApiCache apiCache,
			String userId) {

		// The key is the user id, the fixed marker and the request's JSON, so the same request
		// from different users or with different fields lands in separate entries.
		apiCache.setJson(userId + "_EHTTP_COMMAND_" + JsonMapper.toNormalJson(request), JsonMapper.toNormalJson(result));
	}



	public static <T extends JceStruct> T getResultCache(
			JceStruct request, 
			Class<T> resultClassType, 
			ApiCache apiCache,
			String userId) {

		T json = null;
		try {
			// Any exception from the lookup or from parsing is caught and logged, so a missing or
			// unreadable entry gives null.
			json = (T) JsonMapper.fromJson(apiCache.getJson(userId +"_EHTTP_COMMAND_"+ JsonMapper.toNormalJson(request), ""), resultClassType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}


	public static void setResultCacheByCmd(
			int cmd, 
			Object result, 
			ApiCache apiCache,
			String userId) {

		// Key example: userId "u1" and cmd 5 give "u1_EHTTP_COMMAND_5". One entry per command per
		// user means each new result overwrites the last.
		apiCache.setJson(userId + "_EHTTP_COMMAND_" + cmd, JsonMapper.toNormalJson(result));
	}



	public static <T extends JceStruct> T getResultCacheByCmd(
			int cmd, 
			Class<T> resultClassType, 
			ApiCache apiCache,
			String userId) {

		T json = null;
		try {
			json = (T) JsonMapper.fromJson(apiCache.getJson(userId +"_EHTTP_COMMAND_" + cmd, ""), resultClassType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
