/*
 * A connection failure; when dispatched, it passes its tag, unchanged, to the listener's net-error
 * callback.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class NetConnectionException extends NetException {

	private static final long serialVersionUID = 1466257649896176152L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onNetError(tag);
	}
}
