/*
 * Signals a data-parsing failure; when dispatched it calls the listener's onParseException with
 * its own tag and ignores the boolean result.
 */
package cn.dorrarel.framework.json;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.task.ConnectExceptionListener;

/**
 * 数据解析时发生异常
 */
public class JSONParseException extends NetException {

	private static final long serialVersionUID = -2598010870047873074L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onParseException(tag);
	}

}
