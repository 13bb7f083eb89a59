/*
 * Builds the request URL from a host and IParams, sends it through HttpNetConnection according to
 * the params' request type, and parses the response with the params' parser. It then turns certain
 * result codes into thrown NetExceptions. getResultByParams is the only entry point apart from the
 * constructor. It returns null when there is no action to request, no stream or no parser, and
 * throws for null arguments, parse errors and mapped codes. Each instance owns one connection
 * built from a non-null Context.
 */
package cn.dorrarel.framework.task;

import android.content.Context;
import android.text.TextUtils;

import cn.dorrarel.framework.json.IParser;
import cn.dorrarel.framework.json.JSONParseException;
import cn.dorrarel.framework.net.HttpNetConnection;
import cn.dorrarel.framework.net.OnDownloadProgressListener;
import cn.dorrarel.framework.net.OnUploadProgressListener;
import cn.dorrarel.framework.net.exception.InvalidTokenException;
import cn.dorrarel.framework.net.exception.LoginOtherNoticeException;
import cn.dorrarel.framework.net.exception.NetArgumentException;
import cn.dorrarel.framework.net.exception.NetConnectionException;
import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.net.exception.NoNetException;
import cn.dorrarel.framework.net.exception.ServiceStopException;
import cn.dorrarel.framework.net.exception.SpecifyStatusCodeException;
import cn.dorrarel.framework.net.exception.TimeoutException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.util.FUtils;
import cn.dorrarel.framework.util.Log;

import java.io.InputStream;
import java.util.Map;

/**
 * 
 * This is a helper class used to request server. It will return you need the
 * result data which you does extend IResult.
 * 
 */
class DataServiceLinker {
	private static final String TAG = "DataServiceLinker";

	private HttpNetConnection mConn;
	
	DataServiceLinker(Context context) {
		if(context == null) {
			throw new IllegalArgumentException("context must not be null.");
		}
		mConn = new HttpNetConnection(context);
	}
	
	IResult getResultByParams(IParams params, String host, String encoding,
			OnUploadProgressListener upload, OnDownloadProgressListener download)
			throws NetException {
		InputStream is = null;
		// Null params or host throw here; AsyncDataTask then reports this as an argument error.
		if(params == null || host == null) {
			Log.e(TAG, "params or host is null. params: " +params+", host: "+host);
			throw new NetArgumentException("params or host must not be null.");
		}
		String url = params.getAction();
		Log.d(TAG, "host: "+host+"\nurl: " + url);
		if(!host.endsWith("?")) {
			StringBuilder sb = new StringBuilder(host.length() + 1);
			sb.append(host).append("?");
			host = sb.toString();
		}
		Log.i(TAG, "host: "+host+"\nurl: " + url);
		if(params.isAbsoluteUrl()){
			host = url;
			Log.d("may", "you set absolute address. host: " +host);
			if(TextUtils.isEmpty(url)) {
				Log.w(TAG, "WARN: the url is null, nothing to do.");
				return null;
			}
			if (!host.contains("?")) {
				host += "?";
			}
		} else {
			if (TextUtils.isEmpty(host)) {
				Log.w(TAG, "WARN: you must set the host address before request.");
				return null;
			}
			StringBuilder sb = new StringBuilder(127);
			sb.append(host).append(url);
			// A trailing '&' lets later parameters be appended directly.
			if (!url.endsWith("&")) {
				sb.append("&");
			}
			host = sb.toString();
			Log.d("may", "all url: "+host);
		}

		if (!host.endsWith("&") && !host.endsWith("?")) {
			host += "&";
		}
		// Every request carries platform=1 and the params' version; a null version appears as the
		// text "null".
		host += "platform=1&version=" + params.getVersion();
		// Do_DEFAULT is sent as a POST; any type not listed leaves is null, so parseResult returns
		// null and so does this method.
		switch(params.getDoType()) {
		case IParams.DO_POST:
			is = doPost(params, host, encoding);
			break;
		case IParams.DO_GET:
			is = doGet(params, host);
			break;
		case IParams.DO_UPLOAD:
			is = doUpload(params, host, encoding, upload);
			break;
		case IParams.DO_DOWNLOAD:
			is = doDownload(params, host, encoding, download);
			break;
		case IParams.Do_DEFAULT:
			is = doPost(params, host, encoding);
			break;
		}
		
		// Without a global tag the final URL is used instead, both on the result and on a
		// JSONParseException.
		Object tag = params.getTag();
		if(tag == null) {
			tag = host;
		}
		IResult result = null;
		try {
			result = parseResult(params, is);
		} catch (JSONParseException e) {
			Log.w(e.getMessage(), e);
			e.tag = tag;
			throw e;
		}
		if (result != null) {
			result.setTag(tag);
			NetException exception = null;
			// Codes -2, -99 and -19 become InvalidToken, LoginOtherNotice and ServiceStop
			// exceptions, each thrown with the result's Message as tag; other codes return the
			// result normally.
			switch (result.Result) {
			case -2:
				exception = new InvalidTokenException();
				break;
			case -99:
				exception = new LoginOtherNoticeException();
				break;
			case -19:
				exception = new ServiceStopException();
				break;
			default:
				int[] stateCodes = new int[] {};
				final int size = stateCodes.length;
				for(int i = 0; i<size; i++) {
					if(stateCodes[i] == result.Result) {
						exception = new SpecifyStatusCodeException();
						exception.tag = result.Result;
						exception.arg1 = result.Message;
						Log.w(TAG, "result: "+result.Result+", msg: "+result.Message+", \nexception request url: "+host);
						throw exception;
					}
				}
				break;
			}
			if(exception != null) {
				Log.w(TAG, "result: "+result.Result+", msg: "+result.Message+", \nexception request url: "+host);
				exception.tag = result.Message;
				throw exception;
			}
		}
		
		Log.d(TAG, "result: " + result);
		return result;
	}
	
	private InputStream doGet(IParams params, String host) throws NoNetException, NetConnectionException, TimeoutException {
		// GET passes the raw global tag, which may be null, whereas upload, download and POST fall
		// back to the URL.
		String url = map2Url4Get(params, host);
		return mConn.doGet(params.getTag(), url);
	}
	
	/**
	 * Adds a separating '&' after the host, then the query string from
	 * FUtils.params2UrlExludeAction.
	 */
	private String map2Url4Get(IParams params, String host) {
		StringBuilder sb = new StringBuilder(23);
		sb.append(host);
		if(!host.endsWith("&")) {
			sb.append("&");
		}
		sb.append(FUtils.params2UrlExludeAction(params));
		return sb.toString();
	}
	
	private InputStream doPost(IParams params, String url, String encoding) throws NoNetException, NetConnectionException, TimeoutException {
		// POST fields come from FUtils.object2Map(params), not from the URL's query string.
		Map<String, Object> map = postParams(params);
		Object tag = params.getTag();
		return mConn.doPost(tag==null ? url : tag, url, map, encoding);
	}
	
	private InputStream doUpload(IParams params, String host, String encoding, OnUploadProgressListener upload) throws NoNetException, NetConnectionException, TimeoutException {
		String url = map2Url4Get(params, host);
		Object tag = params.getTag();
		return mConn.doUpload(tag==null ? url : tag, url, encoding, upload, params.getFileName(), params.isFile(), params.getBlocks());
	}
	
	private InputStream doDownload(IParams params, String host, String encoding, OnDownloadProgressListener download) throws NoNetException, NetConnectionException, TimeoutException {
		// Upload and download also put parameters in the URL, like GET, and pass the params' file
		// name to the connection.
		String url = map2Url4Get(params, host);
		Object tag = params.getTag();
		return mConn.doDownload(tag==null ? url : tag, url, encoding, download, params.getFileName());
	}
	
	private Map<String, Object> postParams(IParams params) {
		Map<String, Object> map = FUtils.object2Map(params);
		return map;
	}
	
	/**
	 * Returns null without parsing when the stream or the parser is missing; otherwise the parser
	 * gets the result class, then the stream, before getParseResult is called.
	 */
	private IResult parseResult(IParams params, InputStream stream) throws JSONParseException {
		IParser parser = params.getParser();
		if(stream == null || parser == null) {
			Log.w(TAG, "WARN: the parser is null or the inputStream is null. parser: "+parser+", inputstream: "+stream);
			return null;
		}
		parser.setResultClass(params.getResultClass());
		parser.setInputStream(stream, params);
		return parser.getParseResult();
	}
}
