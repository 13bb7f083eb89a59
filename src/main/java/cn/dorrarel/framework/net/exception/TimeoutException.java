/*
 * Reports its tag and bytesTransferred to the listener's timeout callback; bytesTransferred is
 * public and stays 0 unless the creator sets it.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class TimeoutException extends NetException {

	private static final long serialVersionUID = -6589276231467774554L;
	
	public int bytesTransferred;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onTimeout(tag, bytesTransferred);
	}
}
