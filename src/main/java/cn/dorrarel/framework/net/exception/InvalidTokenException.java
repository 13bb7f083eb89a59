/*
 * Thrown when a parsed result has code -2; when dispatched, it calls the listener's invalid-token
 * callback.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class InvalidTokenException extends NetException {

	private static final long serialVersionUID = -1316236826933211700L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onInvalidTokenException();
	}
}
