/*
 * Thrift counterpart of HttpApolloTask. It serializes a ReqHttpPackage with ThriftUtil, posts it
 * through ThriftHttpApolloUtils.sendShort off the UI thread, and on completion calls the listener
 * with the response. When the response is null, it calls the timeout or no-network callback
 * depending on NetUtility.isNetworkAvailable.
 */
package cn.dorrarel.xxt2.framework.net;

import android.content.Context;
import android.os.AsyncTask;

import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

public class ThriftHttpApolloTask extends AsyncTask<Void, Void, RespHttpPackage>{

	Context context;

	String url;

	ReqHttpPackage httpPackage;

	ThriftHttpApolloTaskListener httpApolloTaskListener;

	public ThriftHttpApolloTask(
			Context context, 
			String url,
			ReqHttpPackage httpPackage,
			ThriftHttpApolloTaskListener httpApolloTaskListener){

		this.context = context;
		this.url = url;
		this.httpPackage = httpPackage;
		this.httpApolloTaskListener = httpApolloTaskListener;
	}

	@Override
	protected RespHttpPackage doInBackground(Void... params) {
		// A null result is treated as failure in onPostExecute, which then chooses timeout or no
		// network from the connectivity check.
		RespHttpPackage tRespPackage = ThriftHttpApolloUtils.sendShort(url, ThriftUtil.ObjectToByte(httpPackage));

		return tRespPackage;
	}

	@Override
	protected void onPostExecute(RespHttpPackage result) {
		super.onPostExecute(result);

		if(httpApolloTaskListener != null){
			if(result != null){
				httpApolloTaskListener.onThriftHttpApolloResponse(result,this.httpPackage);
			}else{
				// A null context makes isNetworkAvailable return true, so such failures are
				// reported as timeouts.
				if(NetUtility.isNetworkAvailable(this.context)){
					// time out
					httpApolloTaskListener.onThriftHttpApolloTimeout(this.httpPackage);
				}else{
					// net unavilable
					httpApolloTaskListener.onThriftHttpApolloNetUnavialable(this.httpPackage);
				}
			}
		}
	}
}
