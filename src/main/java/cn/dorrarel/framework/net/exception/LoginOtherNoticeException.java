/*
 * Thrown for result code -99; when dispatched, it gives the listener the tag as a string, or an
 * empty string when the tag is null.
 */
package cn.dorrarel.framework.net.exception;

import cn.dorrarel.framework.task.ConnectExceptionListener;

public class LoginOtherNoticeException extends NetException {

	private static final long serialVersionUID = -7565824692172537742L;

	@Override
	public void onOccur(ConnectExceptionListener proxy) {
		proxy.onLoginOtherNotice(tag==null ? "" : tag.toString());
	}
}
