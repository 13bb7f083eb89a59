/*
 * Abstract base for request failures, each subclass turning itself into one listener call in
 * onOccur. The public tag, arg1 and arg2 fields carry that call's data.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

import java.io.IOException;

public abstract class NetException extends IOException {

	private static final long serialVersionUID = -3806347767836847479L;
	
	public Object tag;
	public Object arg1;
	public Object arg2;

	public NetException() {
		super();
	}
	
	public NetException(String description) {
		super(description);
	}
	
	public abstract void onOccur(ConnectExceptionListener proxy);
}
