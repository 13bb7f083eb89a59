/*
 * Concrete AsyncCommitTask that passes a callback and optional show-progress and cancelable flags
 * straight to the matching parent constructors.
 */
package cn.dorrarel.xxt2.framework.net.task;

import android.app.ProgressDialog;

import cn.dorrarel.framework.task.AsyncCommitTask;
import cn.dorrarel.framework.task.AsyncTaskCallBack;

@SuppressWarnings("rawtypes")
public class AsyncTaskCommitter extends AsyncCommitTask {

	public AsyncTaskCommitter(AsyncTaskCallBack aTaskCallBack) {
		super(aTaskCallBack);
	}

	public AsyncTaskCommitter(AsyncTaskCallBack aTaskCallBack,
			boolean isShowProgress) {
		super(aTaskCallBack, isShowProgress);
	}

	public AsyncTaskCommitter(AsyncTaskCallBack aTaskCallBack,
			boolean isShowProgress, boolean isCancelable) {
		super(aTaskCallBack, isShowProgress, isCancelable);
	}
	
	/**
	 * Overrides only to delegate, so callers get exactly the dialog the parent supplies.
	 */
	@Override
	protected ProgressDialog getProgressDialog() {
		return super.getProgressDialog();
	}
	
}
