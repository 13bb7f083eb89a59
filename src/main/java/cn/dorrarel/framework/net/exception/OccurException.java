/*
 * Catch-all failure that dispatches itself to the listener's general exception callback;
 * AsyncDataTask wraps unexpected exceptions in it.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class OccurException extends NetException {

	private static final long serialVersionUID = 6324982123685907836L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onNetExceptionOccur(this);
	}
}
