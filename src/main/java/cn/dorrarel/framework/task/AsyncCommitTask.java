/*
 * Sends the params in the background through DataServiceLinker and delivers the result on the UI
 * thread. The host is mPriorityHostName when it is set and mHostName otherwise. A non-null result
 * goes to preResolveResult first, and resolveResultData gets it only when that returns false.
 */
package cn.dorrarel.framework.task;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;

/**
 * 提交数据的任务：与 AsyncLoadTask 同一流程(后台请求、进度框、异常交给回调的 Handler)，
 * 只是提示语为提交。
 */
public class AsyncCommitTask<Params extends IParams> extends AsyncDataTask<Params, Void, IResult> {

	private String mCommitMsg = "正在提交数据，请稍候...";

	public AsyncCommitTask(AsyncTaskCallBack activity, boolean isShowProgress, boolean isCancelable) {
		super(activity, isShowProgress, isCancelable);
	}

	public AsyncCommitTask(AsyncTaskCallBack activity, boolean isShowProgress) {
		// Without the flag the task stays cancelable. The one-argument constructor also shows the
		// progress dialog.
		this(activity, isShowProgress, true);
	}

	public AsyncCommitTask(AsyncTaskCallBack activity) {
		this(activity, true, true);
	}

	@Override
	protected String getMessage() {
		return mCommitMsg;
	}

	@Override
	protected IResult handleBackground(Params params) throws NetException {
		DataServiceLinker serviceLinker = new DataServiceLinker(mContext.getContext());
		// The last two arguments are always null in this task.
		return serviceLinker.getResultByParams(params, (mPriorityHostName == null) ? mHostName : mPriorityHostName, mEncoding,
				null, null);
	}

	@Override
	protected void onPostExecute(IResult result) {
		// A null result reaches neither callback.
		if (result != null && !mContext.preResolveResult(result)) {
			mContext.resolveResultData(result);
		}
	}
}
