/*
 * Base network exception carrying free-form tag and argument values. Each subclass implements
 * onOccur by calling the listener callback that matches it.
 */
package cn.dorrarel.xxt2.framework.net.exception;

import java.io.IOException;

public abstract class NetException extends IOException {

	private static final long serialVersionUID = -3806347767836847479L;

	/**
     * 扩展参数 tag，method，index等等 任意对象类型
     */
    public Object tag;
    public Object arg1;
    public Object arg2;


    public NetException(String message) {
        super(message);
    }

    public NetException() {

    }

    public abstract void onOccur(ConnectExceptionListener proxy);
}
