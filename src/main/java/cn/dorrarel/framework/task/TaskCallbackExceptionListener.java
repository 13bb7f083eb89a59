/*
 * Joins result callbacks and connection-failure callbacks in one type, which
 * AsyncTaskCallbackProxy implements.
 */
package cn.dorrarel.framework.task;

public interface TaskCallbackExceptionListener extends AsyncTaskCallBack, ConnectExceptionListener {

}
