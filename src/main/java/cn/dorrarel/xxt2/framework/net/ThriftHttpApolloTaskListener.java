/*
 * Callbacks ThriftHttpApolloTask makes on the UI thread, each given the request package that was
 * sent, so callers can match replies to requests.
 */
package cn.dorrarel.xxt2.framework.net;

import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

public interface ThriftHttpApolloTaskListener {

	public void onThriftHttpApolloResponse(RespHttpPackage respPackage, ReqHttpPackage httpPackage);

	public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage);

	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage);
}
