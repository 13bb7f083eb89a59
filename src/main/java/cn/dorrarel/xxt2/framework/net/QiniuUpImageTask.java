/*
 * Fetches a token with a blocking Apache HTTP post of an empty body to a fixed endpoint on a
 * background thread. It hands the result to a QiniuUpImageTaskListener as a one-element list. The
 * list passed to the constructor is stored but not read by doInBackground.
 */
package cn.dorrarel.xxt2.framework.net;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class QiniuUpImageTask  extends AsyncTask<Void, Void, List<String>> {

	List<String> urls;
	
	QiniuUpImageTaskListener qiniuUpImageTaskListener;
	
	public QiniuUpImageTask(List<String> urls, QiniuUpImageTaskListener qiniuUpImageTaskListener){
		this.urls = urls;
		this.qiniuUpImageTaskListener = qiniuUpImageTaskListener;
	}
	
	@Override
	protected List<String> doInBackground(Void... params) {
		// The list always has exactly one element, the response body, which is null when the
		// request fails.
		List<String> strings = new ArrayList<String>();
		String token = sendShort("http://app-host.example/index.php/api/app/getqntoken", "");
		strings.add(token);
		return strings;
	}

	@Override
	protected void onPostExecute(List<String> result) {
		super.onPostExecute(result);
		
		if(qiniuUpImageTaskListener != null){
			qiniuUpImageTaskListener.onQiniuUpImageComplete(result);
		}
	}
	
	
	/**
	 * Returns the body text only for status 200. Any other status or any exception returns null.
	 */
	String sendShort(String url, String sendContent) { 

		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, NetWorkConstants.TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParams, NetWorkConstants.TIME_OUT);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		// Redirects are followed, and content charset and timeouts are set on the shared params
		// before the client is built.
		HttpClientParams.setRedirecting(httpParams, true);//允许重定向
		HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
		HttpClient httpClient = new DefaultHttpClient(httpParams);

		HttpPost httpRequest = new HttpPost(url);
		StringEntity stringEntity;
		try {
			stringEntity = new StringEntity(sendContent);
			
			httpRequest.setEntity(stringEntity);

			HttpResponse httpResponse = null;

			httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				return strResult;
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (Exception e) { };

		return null;
	}
	
}
