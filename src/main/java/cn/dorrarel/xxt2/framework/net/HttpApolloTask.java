/*
 * Runs one serialized request package as a background HTTP post and sorts the outcome into three
 * callbacks on the UI thread. doInBackground serializes the package with JceUtils and posts it
 * through HttpApolloUtils.sendShort. onPostExecute then passes a decoded response to the listener,
 * or, when the response is null, asks NetUtility whether any network is connected to choose
 * between the timeout and no-network callbacks.
 */
package cn.dorrarel.xxt2.framework.net;

import android.content.Context;
import android.os.AsyncTask;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

public class HttpApolloTask extends AsyncTask<Void, Void, TRespPackage>{

	Context context;

	String url;

	THttpPackage httpPackage;

	HttpApolloTaskListener httpApolloTaskListener;

	public HttpApolloTask(
			Context context, 
			String url,
			THttpPackage httpPackage,
			HttpApolloTaskListener httpApolloTaskListener){

		this.context = context;
		this.url = url;
		this.httpPackage = httpPackage;
		this.httpApolloTaskListener = httpApolloTaskListener;
	}


	@Override
	protected TRespPackage doInBackground(Void... params) {

		// sendShort returns null on any exception or non-success status, so null here means every
		// failure kind, not only a timeout.
		TRespPackage tRespPackage = HttpApolloUtils.sendShort(url, JceUtils.jceStructToBytes(httpPackage));

		return tRespPackage;
	}


	@Override
	protected void onPostExecute(TRespPackage result) {
		super.onPostExecute(result);

		if(httpApolloTaskListener != null){
			if(result != null){
				httpApolloTaskListener.onHttpApolloResponse(result,this.httpPackage);
			}else{
				// A null response is reported as a timeout whenever a network is connected. A null
				// context also counts as connected here, because isNetworkAvailable returns true
				// for it.
				if(NetUtility.isNetworkAvailable(this.context)){
					// time out
					httpApolloTaskListener.onHttpApolloTimeout(this.httpPackage);
				}else{
					// net unavilable
					httpApolloTaskListener.onHttpApolloNetUnavialable(this.httpPackage);
				}
			}
		}
	}
}
