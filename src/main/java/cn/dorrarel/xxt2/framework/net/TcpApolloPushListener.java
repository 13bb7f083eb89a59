/*
 * Callback for a package pushed over the TCP connection.
 */
package cn.dorrarel.xxt2.framework.net;

import com.qt.Apollo.TClientPackage;

public interface TcpApolloPushListener {

	public void onTcpApolloPush(TClientPackage clientPackage);
}
