package cn.dorrarel.framework.task;

import cn.dorrarel.framework.net.exception.NetException;

public interface ConnectExceptionListener {

	/**
	 * no net, and do request, this method will be called.
	 * @param tag maybe url
	 */
	void onNoNet(Object tag);
	
	/**
	 * connect net error. like: remote address was unreachable.
	 * @param tag global tag, maybe url when tag was null.
	 */
	void onNetError(Object tag);
	
	/**
	 * connect net timeout.
	 * @param tag global tag, maybe url when tag was null.
	 * @param bytesTransferred if has
	 */
	void onTimeout(Object tag, int bytesTransferred);
	
	/**
	 * net occurs unknown exception. like: NullPointerException and so on.
	 * @param ex IOException
	 */
	void onNetExceptionOccur(NetException ex);
	
	/**
	 * request arguments are invalid, like: params or host is null.
	 */
	void onArguemntException();
	
	/**
	 * parse error.
	 * @param tag
	 * @return
	 */
	boolean onParseException(Object tag);
	
	/**
	 * server service was stoped.
	 * @param tips
	 */
	void onServiceStopException(String tips);
	
	/**
	 * trigger login other place and leave this.
	 * @param msg
	 */
	void onLoginOtherNotice(String msg);
	
	/**
	 * you token has expired and invalid. Need login again.
	 */
	void onInvalidTokenException();

	/**
	 * maybe server define some status code, you should override
	 * this method to fetch the Message.
	 * @param code status code. equals the result filed.
	 * @param msg status message. equals the message filed.
	 */
	void onSpecifyStatusCodeException(int code, String msg);
}
