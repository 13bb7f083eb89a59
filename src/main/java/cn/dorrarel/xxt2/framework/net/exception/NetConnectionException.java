/*
 * Reports itself to the listener as a general network error, passing along its tag.
 */
package cn.dorrarel.xxt2.framework.net.exception;

/**
 * 连接异常
 */
public class NetConnectionException extends NetException {

	private static final long serialVersionUID = 1466257649896176152L;

	@Override
    public void onOccur(ConnectExceptionListener proxy) {
        proxy.onNetError(tag);
    }
}
