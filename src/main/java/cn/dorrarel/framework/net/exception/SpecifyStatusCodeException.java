/*
 * Passes tag as the status code and arg1 as the message; tag must be a non-null Integer and arg1 a
 * String or null, or the cast or unboxing fails.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class SpecifyStatusCodeException extends NetException {

	private static final long serialVersionUID = 8774541011955756930L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onSpecifyStatusCodeException((Integer) tag, (String) arg1);
	}
}
