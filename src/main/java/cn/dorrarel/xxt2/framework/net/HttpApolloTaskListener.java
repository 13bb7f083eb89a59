/*
 * Callbacks that HttpApolloTask calls on the UI thread, once per task, with the request package
 * that was sent.
 */
package cn.dorrarel.xxt2.framework.net;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

public interface HttpApolloTaskListener {

	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage);

	public void onHttpApolloTimeout(THttpPackage httpPackage);

	public void onHttpApolloNetUnavialable(THttpPackage httpPackage);
}
