/*
 * Base Android service that is its own task-callback exception listener. onCreate creates an
 * AsyncTaskCallbackProxy bound to the service, and getContext returns the service itself. The
 * network, token, parse and status-code callbacks are empty defaults that subclasses override.
 */
package cn.dorrarel.framework;

import android.app.Service;
import android.content.Context;
import android.os.Handler;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncTaskCallbackProxy;
import cn.dorrarel.framework.task.TaskCallbackExceptionListener;

public abstract class DefaultService extends Service implements TaskCallbackExceptionListener {

	private AsyncTaskCallbackProxy mProxy;
	
	@Override
	public void onCreate() {
		// The proxy is created only once and before super.onCreate. getCallbackHandler
		// dereferences it, so that method must not run before onCreate.
		if(mProxy == null)
			mProxy = new AsyncTaskCallbackProxy(this, this);
		super.onCreate();
	}
	
	@Override
	public void resolveResultData(IResult result) {
		
	}

	@Override
	public boolean preResolveResult(IResult result) {
		return false;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Handler getCallbackHandler() {
		return mProxy.getCallbackHandler();
	}

	@Override
	public void onNoNet(Object tag) {}

	@Override
	public void onNetError(Object tag) {}

	@Override
	public void onTimeout(Object tag, int bytesTransferred) {}

	@Override
	public void onNetExceptionOccur(NetException exception) {}

	@Override
	public void onLoginOtherNotice(String err) {}

	@Override
	public void onArguemntException() {}

	@Override
	public boolean onParseException(Object tag) {
		return false;
	}

	@Override
	public void onServiceStopException(String errSaid) {}
	
	@Override
	public void onInvalidTokenException() {}

	@Override
	public void onSpecifyStatusCodeException(int statusCode,
			String errMsg) {
		
	}

}
