/*
 * When dispatched, passes this exception's tag unchanged to the listener's no-net callback.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class NoNetException extends NetException {

	private static final long serialVersionUID = 1436962619919213420L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onNoNet(tag);
	}
}
