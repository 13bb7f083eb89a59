/*
 * Joins a result callback and an exception listener, either of which may be null, into one
 * TaskCallbackExceptionListener for building tasks. Its own ErrorHandler is the Handler that tasks
 * post failures to. Each posted NetException dispatches itself back into this proxy, which
 * forwards the call to the listener. With no callback, getContext returns null and
 * preResolveResult returns false, so resolveResultData runs and does nothing.
 */
package cn.dorrarel.framework.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.net.exception.OccurException;
import cn.dorrarel.framework.pojos.IResult;

import java.lang.ref.SoftReference;

public class AsyncTaskCallbackProxy implements TaskCallbackExceptionListener {

	private final AsyncTaskCallBack mCallback;
	private final ConnectExceptionListener mException;
	private final ErrorHandler mHandler;

	public AsyncTaskCallbackProxy(AsyncTaskCallBack call,
			ConnectExceptionListener error) {
		mCallback = call;
		mException = error;
		// A no-argument Handler binds to the constructing thread's Looper, so the proxy must be
		// built on a thread that has one; failure callbacks then run on that thread.
		mHandler = new ErrorHandler(this);
	}

	@Override
	public void resolveResultData(IResult result) {
		if (mCallback != null) {
			mCallback.resolveResultData(result);
		}
	}

	@Override
	public boolean preResolveResult(IResult result) {
		return mCallback == null ? false : mCallback.preResolveResult(result);
	}

	@Override
	public Context getContext() {
		return mCallback == null ? null : mCallback.getContext();
	}

	@Override
	public Handler getCallbackHandler() {
		return mHandler;
	}

	@Override
	public void onNoNet(Object tag) {
		if (mException != null) {
			mException.onNoNet(tag);
		}
	}

	@Override
	public void onNetError(Object tag) {
		if (mException != null) {
			mException.onNetError(tag);
		}
	}

	@Override
	public void onTimeout(Object tag, int bytesTransferred) {
		if (mException != null) {
			mException.onTimeout(tag, bytesTransferred);
		}
	}

	@Override
	public void onNetExceptionOccur(NetException ex) {
		if (mException != null) {
			mException.onNetExceptionOccur(ex);
		}
	}

	@Override
	public void onLoginOtherNotice(String msg) {
		if (mException != null) {
			mException.onLoginOtherNotice(msg);
		}
	}

	@Override
	public void onArguemntException() {
		if (mException != null) {
			mException.onArguemntException();
		}
	}

	@Override
	public boolean onParseException(Object tag) {
		// With no listener, parse errors are reported as not handled (false).
		return mException == null ? false : mException.onParseException(tag);
	}

	@Override
	public void onServiceStopException(String msg) {
		if (mException != null) {
			mException.onServiceStopException(msg);
		}
	}

	@Override
	public void onInvalidTokenException() {
		if (mException != null) {
			mException.onInvalidTokenException();
		}
	}

	@Override
	public void onSpecifyStatusCodeException(int code, String msg) {
		if (mException != null) {
			mException.onSpecifyStatusCodeException(code, msg);
		}
	}

	private static class ErrorHandler extends Handler {

		/**
		 * Held softly, so once the proxy is collected, posted failures are dropped without any
		 * callback.
		 */
		private final SoftReference<AsyncTaskCallbackProxy> mProxy;

		public ErrorHandler(AsyncTaskCallbackProxy proxy) {
			mProxy = new SoftReference<AsyncTaskCallbackProxy>(proxy);
		}

		@Override
		public void handleMessage(Message msg) {
			Object obj = msg.obj;
			// A null obj, as sent after a success, and any object that is not a NetException are
			// ignored.
			if (obj instanceof NetException) {
				NetException ex = (NetException) obj;
				AsyncTaskCallbackProxy proxy = mProxy == null ? null : mProxy
						.get();
				if (proxy != null) {
					// onOccur calls the matching specific method; every type except OccurException
					// then also gets onNetExceptionOccur, so an OccurException triggers it once,
					// not twice. For example, a TimeoutException calls onTimeout, then
					// onNetExceptionOccur.
					ex.onOccur(proxy);
					if(!(ex instanceof OccurException)) {
						proxy.onNetExceptionOccur(ex);
					}
				}
			}
		}
	}
	
}
