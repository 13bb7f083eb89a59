/*
 * Thrown for result code -19; when dispatched, it gives the listener its tag as a string, or an
 * empty string when the tag is null.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class ServiceStopException extends NetException {

	private static final long serialVersionUID = 606310493862747506L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onServiceStopException(tag==null ? "" : tag.toString());
	}
}
