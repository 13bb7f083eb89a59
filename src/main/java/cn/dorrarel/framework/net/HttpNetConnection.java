/*
 * Performs blocking HTTP requests with Apache HttpClient: form POST, multipart upload, download to
 * a file, and GET. Each tagged request first checks that a network is available, then goes through
 * connect, which sets 20-second timeouts, rewrites the URI through Constant.toServerUrl and
 * accepts only status 200. Low-level failures become NetConnectionException or TimeoutException
 * carrying the caller's tag, and progress listeners hear of a failure before the exception is
 * thrown. Upload progress lives in instance fields, so concurrent uploads on one instance would
 * share them.
 */
package cn.dorrarel.framework.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import cn.dorrarel.framework.net.exception.NetConnectionException;
import cn.dorrarel.framework.net.exception.NoNetException;
import cn.dorrarel.framework.net.exception.TimeoutException;
import cn.dorrarel.framework.util.FUtils;
import cn.dorrarel.framework.util.Log;
import cn.dorrarel.xxt2.common.Constant;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("deprecation")
public class HttpNetConnection {


    public static final String DEFAULT_ENCODING = "UTF-8";

	private final static String TAG = "HttpNetConnection";

	private final Context mContext;

	/**
	 * Total size of the current multipart form and the bytes written so far. doUpload sets them,
	 * and its progress listener and notifyUploadError read them, so they always describe the
	 * latest upload on this instance.
	 */
	private long mFormLength;
	private long mTransferred;

	public HttpNetConnection(Context context) {
		mContext = context;
	}

	//连接网络前通过该方法检测网络环境
	private void checkNet(Object tag) throws NoNetException {
		// Throws NoNetException, tagged for the caller, when the connectivity service is missing,
		// no network is active, or the active one reports itself unavailable.
		ConnectivityManager conn = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null || conn.getActiveNetworkInfo() == null
				|| !conn.getActiveNetworkInfo().isAvailable()) {
			NoNetException ex = new NoNetException();
			ex.tag = tag;
			throw ex;
		}
	}

	//网络连接
	private HttpEntity connect(HttpUriRequest request)
			throws ClientProtocolException, NetConnectionException, IOException {
		// A new client is made for each call, so no cookies or pooled connections are shared
		// between requests.
		DefaultHttpClient client = new DefaultHttpClient();
		// 客户端超时设置
		HttpParams params = client.getParams();
		// 连接超时
		HttpConnectionParams.setConnectionTimeout(params, 20 * 1000);
		// 请求超时
		HttpConnectionParams.setSoTimeout(params, 20 * 1000);
		// 发往应用当前设置的服务器地址，路径和参数不变
		if (request instanceof HttpRequestBase) {
			((HttpRequestBase) request).setURI(URI.create(Constant.toServerUrl(request.getURI().toString())));
		}
		HttpEntity entity;
        try {
            HttpResponse response = client.execute(request);
            // Only status 200 yields the entity. Any other status, such as 404 or 500, becomes a
            // NetConnectionException without the body being read.
            int code = response.getStatusLine().getStatusCode();

            Log.d(TAG, "code: " + code + ", length: " + response.getEntity().getContentLength());
            if (code == 200) {
                entity = response.getEntity();
            } else {
                throw new NetConnectionException();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // An OutOfMemoryError during execution is caught, and connect then returns a null
            // entity.
            entity = null;
        }
		return entity;
	}

	public InputStream doPost(Object tag, String url, Map<String, Object> values, String op)
			throws NoNetException, NetConnectionException, TimeoutException {

	    Log.d(TAG, "post url: " + url);
		// The network check runs before the request is built, so with no network nothing is sent
		// and NoNetException carries the caller's tag.
		checkNet(tag);
		HttpPost postRequest = new HttpPost(url);
		try {
		    // The full query string is built only when logging is on, which avoids the map
		    // conversion otherwise.
		    if (Log.isEnabled()) {
		        Log.d(TAG, "post to url: " + new StringBuilder(url).append("&")
		                .append(FUtils.map2Url(values)).toString());
		    }
			// op is the charset of the url-encoded form. An unknown charset name raises
			// UnsupportedEncodingException, which is mapped to NetConnectionException below.
			postRequest.setEntity(new UrlEncodedFormEntity(mapToHttpParams(values), op));
            HttpEntity entity = connect(postRequest);

			return entity.getContent();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw connectError(tag);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw connectError(tag);
		} catch (InterruptedIOException e) {
			// InterruptedIOException, which covers socket timeouts, must be caught before
			// IOException because it is a subclass; in the other order, timeouts would be reported
			// as connection errors.
			throw timeoutException(tag, e.bytesTransferred);
		} catch (IOException e) {
			e.printStackTrace();
			throw connectError(tag);
		}
	}

	public InputStream doUpload(Object tag, String url, String op, final OnUploadProgressListener upload, String filename, boolean isFile, byte[] bytes) 
			throws NoNetException, NetConnectionException, TimeoutException {
		
		Log.d(TAG, "upload url: " + url);
		checkNet(tag);
		Log.d(TAG, "upload filename: " + filename);
		// An empty name, or a path with no existing file, reports STATE_NOT_FOUND and returns null
		// instead of throwing. The file must exist even when bytes are sent, because this check
		// runs before the isFile choice.
		if(TextUtils.isEmpty(filename)) {
            Log.w("dev", "file name is null.");
            notifyUploadError(upload, OnUploadProgressListener.STATE_NOT_FOUND, tag);
            return null;
        }
        File file = new File(filename);
        if (file == null || !file.exists()) {
            Log.w(TAG, "file not exist.");
            notifyUploadError(upload, OnUploadProgressListener.STATE_NOT_FOUND, tag);
            return null;
        }

		HttpPost postRequest = new HttpPost(url);

		try {
			// Each count is stored in mTransferred and compared with mFormLength. For a 1000-byte
			// form, a count of 400 reports STATE_OK and a count of 1000 reports STATE_FINISH.
			// Nothing is recorded when upload is null.
			CustomMultiPartEntity body = new CustomMultiPartEntity(new OnUploadListener() {
				@Override
				public void uploaded(long count) {
                    if (upload != null) {
                        mTransferred = count;
                        int state = mFormLength == count ? OnProgressListener.STATE_FINISH
                                : OnProgressListener.STATE_OK;
                        upload.onUpload(mFormLength, tag, count, state);
                    }
				}
			});
			if(isFile) {
				body.addPart("upfile", new FileBody(file));
			}else {
				body.addPart("upfile", new ByteArrayBody(bytes, filename));
			}
			// The length is read after the part is added and before the request runs, and
			// mTransferred is reset, because the listener reads both during writeTo.
			mFormLength = body.getContentLength();
            mTransferred = 0;
			postRequest.setEntity(body);
			HttpEntity entity = connect(postRequest);
			
			return entity.getContent();
		} catch (UnsupportedEncodingException e) {
            notifyUploadError(upload, OnUploadProgressListener.STATE_ERROR, tag);
	        e.printStackTrace();
	        throw connectError(tag);
		} catch (ClientProtocolException e) {
            notifyUploadError(upload, OnUploadProgressListener.STATE_ERROR, tag);
			e.printStackTrace();
			throw connectError(tag);
		} catch (InterruptedIOException e) {
            // Each failure first reports a state code (timeout, no net or error) with the last
            // transferred count, then throws the mapped exception.
            notifyUploadError(upload, OnUploadProgressListener.STATE_TIME_OUT, tag);
			throw timeoutException(tag, e.bytesTransferred);
		} catch (IOException e) {
            notifyUploadError(upload, OnUploadProgressListener.STATE_NO_NET, tag);
			e.printStackTrace();
			throw connectError(tag);
		} catch (Exception e) {
            // Any other exception, including runtime ones raised while building the body, is
            // reported as STATE_ERROR and becomes a NetConnectionException.
            notifyUploadError(upload, OnUploadProgressListener.STATE_ERROR, tag);
            e.printStackTrace();
            throw connectError(tag);
        }
	}

    /**
     * Reports the form length and bytes sent as of the failure. These can still hold an earlier
     * upload's values, or 0, if the failure happens before the body is built.
     */
    private void notifyUploadError(OnUploadProgressListener uploader, int state, Object tag) {
        if (uploader != null) {
            uploader.onUpload(mFormLength, tag, mTransferred, state);
        }
    }

    /**
     * Download failures carry no size information, so length and transferred are both reported as
     * 0.
     */
    private void notifyDownloadError(OnDownloadProgressListener download, int state, Object tag) {
        if(download != null) {
            download.onDownload(0, tag, 0, state);
        }
    }

	public InputStream doDownload(Object tag, String url, String op, 
			OnDownloadProgressListener download, String fullFileName) 
					throws NoNetException, NetConnectionException, TimeoutException {
		
		Log.d(TAG, "download url: " + url);
		checkNet(tag);

		// A GET whose body is streamed into fullFileName rather than returned.
		HttpGet postRequest = new HttpGet(url);
        BufferedOutputStream bos = null;
		BufferedInputStream bis = null;

		try {
			HttpEntity entity = connect(postRequest);
			InputStream is = entity.getContent();

            // Only the parent directory is created. If it is missing and mkdirs fails, the
            // response stream is closed, STATE_NO_WRITABLE is reported, and null is returned.
            File fileDir = new File(fullFileName);
            fileDir = fileDir.getParentFile();

            Log.i(TAG, "file name: " + fullFileName + ", dir: " + fileDir
                    .getAbsolutePath());
            boolean flag = fileDir.exists();
            if (!flag) {
                Log.w(TAG, "dir is not exist, mkdirs: " + flag);

                if (!fileDir.mkdirs()) {
                    is.close();
                    Log.w(TAG, "store memory can't writable.");
                    notifyDownloadError(download, OnProgressListener.STATE_NO_WRITABLE, tag);
					return null;
                }
            }

			// 保存文件
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(new FileOutputStream(fullFileName));
			
			// Copies at most 1024 bytes per read and reports the running total after each read.
			// For a 2500-byte body read in full chunks, transferred goes 1024, 2048, 2500. length
			// is the entity's Content-Length, which is negative when the server sends none.
			byte[] buffer = new byte[1024]; 
			long length = entity.getContentLength();
			long transferred = 0;
			int len;
			while((len = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
				transferred += len;
				if(download != null)
					download.onDownload(length, tag, transferred, OnProgressListener.STATE_OK);
			}
			// onFinish is called before the streams are closed, once the buffered bytes are
			// flushed to the file.
			bos.flush();
			if(download != null)
				download.onFinish(fullFileName);
			bis.close();
			bos.close();
			
			// A successful download also returns null; the data is in the file, and completion is
			// signalled through onFinish.
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			notifyDownloadError(download, OnProgressListener.STATE_ERROR, tag);
			throw connectError(tag);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			notifyDownloadError(download, OnProgressListener.STATE_ERROR, tag);
			throw connectError(tag);
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			notifyDownloadError(download, OnProgressListener.STATE_TIME_OUT, tag);
			throw timeoutException(tag, e.bytesTransferred);
		} catch (IOException e) {
			e.printStackTrace();
			notifyDownloadError(download, OnProgressListener.STATE_NO_NET, tag);
			throw connectError(tag);
		}finally{
			// The streams are closed again here so they are released on every exit path, including
			// exceptions. On the early mkdirs return they are still null.
			try {
				if(bis != null) bis.close();
				if(bos != null) bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the raw response stream. A null tag is replaced by the url only after the network
	 * check, so NoNetException carries the original tag while later exceptions carry the url.
	 */
	public InputStream doGet(Object tag, String url) throws NoNetException, NetConnectionException,
			TimeoutException {

	    Log.d(TAG, "get url: " + url);
		checkNet(tag);

		if (tag == null) {
			tag = url;
		}

		HttpGet getRequest = new HttpGet(url);
		try {
			HttpEntity entity = connect(getRequest);
			
			return entity.getContent();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw connectError(tag);
		} catch (InterruptedIOException e) {
			throw timeoutException(tag, e.bytesTransferred);
		} catch (IOException e) {
			e.printStackTrace();
			throw connectError(tag);
		}
	}
	
	/**
	 * Has no network check and no exception mapping: HttpClient exceptions and
	 * NetConnectionException propagate, and the entity is returned unread.
	 */
	public HttpEntity doGet(String url) throws NetConnectionException, ClientProtocolException, IOException {
		 HttpGet getRequest = new HttpGet(url);
		 return connect(getRequest);
	}
	
	/**
	 * Entries with a null or empty key are dropped, and null values are sent as empty strings; for
	 * example, {a=1, b=null} gives a=1 and b with an empty value. A null or empty map yields an
	 * empty list.
	 */
	private static ArrayList<NameValuePair> mapToHttpParams(Map<String, Object> map) {
		ArrayList<NameValuePair> mValues = new ArrayList<NameValuePair>((map == null) ? 0 : map.size());
		if(map != null && !map.isEmpty()) {
			Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object> entry = it.next();
				if(!TextUtils.isEmpty(entry.getKey())) {
					Object value = entry.getValue();
					BasicNameValuePair valuePair = new BasicNameValuePair(entry.getKey(), 
					        (value == null) ? "" : entry.getValue().toString());
					mValues.add(valuePair);
				}
			}
		}
		return mValues;
	}
	
	/**
	 * Builds and logs the exception but returns it, so callers write throw connectError(tag) and
	 * each catch branch visibly ends.
	 */
	private NetConnectionException connectError(Object tag) {
	    NetConnectionException ex = new NetConnectionException();
	    ex.tag = tag;
	    Log.w(TAG, "an error occur, tag: " + tag);
	    return ex;
	}
	
	/**
	 * Stores the byte count that InterruptedIOException reports for the point of the timeout,
	 * along with the tag.
	 */
	private TimeoutException timeoutException(Object tag, int bytesTranslated) {
	    TimeoutException ex = new TimeoutException();
	    ex.bytesTransferred = bytesTranslated;
	    ex.tag = tag;
	    Log.w(TAG, "an timeout exception occur, tag: " + tag);
	    return ex;
	}

}
