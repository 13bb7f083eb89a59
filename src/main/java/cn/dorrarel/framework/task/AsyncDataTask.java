/*
 * Base for background tasks that may show a ProgressDialog, run handleBackground off the UI thread
 * and report failures through the callback's Handler. onPreExecute shows the dialog first.
 * doInBackground then calls handleBackground with the first param and turns every thrown exception
 * into a NetException. Afterwards sendMessage always runs to dismiss the dialog and post that
 * exception, which is null on success. Host name and encoding are static, so all tasks share them.
 */
package cn.dorrarel.framework.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;

import cn.dorrarel.framework.net.exception.NetArgumentException;
import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.net.exception.OccurException;
import cn.dorrarel.framework.util.Log;

abstract class AsyncDataTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	private static final String TAG = AsyncDataTask.class.getName();
	
	/**
	 * Static, so setHostName affects every task in the process; AsyncLoadTask falls back to it
	 * when mPriorityHostName is null.
	 */
	protected static String mHostName;
	protected static String mEncoding = "UTF-8";
	
	protected String mPriorityHostName;
	
	protected AsyncTaskCallBack mContext;
	private boolean mIsShowProgress = true;
	private boolean mIsCancelable;
	private ProgressDialog mProgress;
	private DialogInterface.OnCancelListener mCancelListener;
	protected Handler mHandler;

	AsyncDataTask(AsyncTaskCallBack activity, boolean show, boolean isCancelable) {
		mContext = activity;
		mIsShowProgress = show;
		mIsCancelable = isCancelable;
		// The handler is read only once, here, so the callback must already supply it when the
		// task is built; with a null handler no failure is ever posted.
		mHandler = activity.getCallbackHandler();
	}

	public static void setHostName(String host) {
		mHostName = host;
	}
	
	public void setPriorityHostName(String host) {
		mPriorityHostName = host;
	}

	public static void setEncoding(String encoding) {
		mEncoding = encoding;
	}

	protected String getMessage() {
		return "";
	}

	/**
	 * Shows a dialog only when the context is an Activity that is not finishing; any other
	 * context, or a finishing Activity, yields null, and no dialog is shown.
	 */
	protected ProgressDialog getProgressDialog() {
		boolean flag = false;
		ProgressDialog progress = null;
		Context context = mContext.getContext();
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				flag = true;
			} else {
				flag = false;
			}
		}
		progress = flag ? ProgressDialog
				.show(mContext.getContext(), null, getMessage()) : progress;
		return progress;
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener l) {
		mCancelListener = l;
	}

	@Override
	protected void onPreExecute() {
		if (mIsShowProgress) {
			// Drops any dialog still held before a new one is created.
			dismiss();

			mProgress = getProgressDialog();
			if(mProgress != null) {
				mProgress.setCancelable(mIsCancelable);
	
				DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
	
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog interrupts the task; isCancelled() is then true,
						// so sendMessage posts no failure afterwards.
						AsyncDataTask.this.cancel(true);
						if (mCancelListener != null) {
							mCancelListener.onCancel(mProgress);
						}
					}
				};
				mProgress.setOnCancelListener(listener);
			}
		}
	}

	@Override
	protected Result doInBackground(Params... params) {
		// A return from inside the try still runs the finally block, so sendMessage also fires on
		// success, with ex still null.
		NetException ex = null;
		try {
			if (params.length != 0)
				return handleBackground(params[0]);
			else
				throw new NetArgumentException("params length must not be 0.");
		} catch (NetException e) {
			ex = e;
			Log.w(TAG, e);
		} catch (IllegalStateException e) {
			// An IllegalStateException is reported as an argument error and keeps its message.
			ex = new NetArgumentException(e.getMessage());
			Log.w(TAG, e);
		} catch (Exception e) {
			// Any other exception becomes an OccurException, which does not carry the original
			// message.
			ex = new OccurException();
			Log.w(TAG, e);
		} finally {
			sendMessage(ex);
		}
		// Reached only after a failure, so onPostExecute receives null instead of a result.
		return null;
	}
	
	public void dismiss() {
		if (mProgress != null && mProgress.isShowing()) {
			mProgress.dismiss();
			mProgress = null;
		}
	}

	/**
	 * Posts a message with what 0 and ex as obj; AsyncTaskCallbackProxy's handler ignores a null
	 * obj, so posts after a success have no effect there.
	 */
	protected void sendMessage(NetException ex) {
		dismiss();
		if (!isCancelled() && mHandler != null) {
			mHandler.obtainMessage(0, ex).sendToTarget();
		}
	}

	/**
	 * Runs on the background thread with params[0]; throwing a NetException routes a typed failure
	 * to the callback's handler.
	 */
	protected abstract Result handleBackground(Params params)
			throws NetException;
}
