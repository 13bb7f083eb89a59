/*
 * Signals bad request input, such as null params or host, or an empty params array; when
 * dispatched, it calls the listener's argument callback and drops the message.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class NetArgumentException extends NetException {

	private static final long serialVersionUID = 6235808351330654630L;
	
	public NetArgumentException() {}
	
	public NetArgumentException(String msg) {
		super(msg);
	}

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onArguemntException();
	}
}
