/*
 * Subclass of AsyncLoadTask that passes each constructor's callback and progress options straight
 * to the parent and keeps the parent's progress dialog.
 */
package cn.dorrarel.xxt2.framework.net.task;

import android.app.ProgressDialog;

import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.framework.task.AsyncTaskCallBack;

public class AsyncTaskLoader extends AsyncLoadTask {

	public AsyncTaskLoader(AsyncTaskCallBack activity) {
		super(activity);
	}

	public AsyncTaskLoader(AsyncTaskCallBack activity, boolean isShowProgress) {
		super(activity, isShowProgress);
	}

	public AsyncTaskLoader(AsyncTaskCallBack activity, boolean isShowProgress,
			boolean isCancelable) {
		super(activity, isShowProgress, isCancelable);
	}

	/**
	 * Only delegates to the parent; a subclass that needs another dialog can override this.
	 */
	@Override
	protected ProgressDialog getProgressDialog() {
		return super.getProgressDialog();
	}

}
