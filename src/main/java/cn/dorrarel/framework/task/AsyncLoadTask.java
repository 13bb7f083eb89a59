/*
 * Loads one IParams request in the background through a new DataServiceLinker and hands the parsed
 * IResult to the callback on the UI thread. The two shorter constructors always show the progress
 * dialog. Failures reach the callback's Handler through the base class rather than through
 * onPostExecute.
 */
package cn.dorrarel.framework.task;

import cn.dorrarel.framework.net.OnDownloadProgressListener;
import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;

public class AsyncLoadTask extends AsyncDataTask<IParams, Void, IResult> {

	private String mLoadingMsg = "正在加载数据，请稍候...";
	private OnDownloadProgressListener mListener;

	public AsyncLoadTask(AsyncTaskCallBack activity, boolean isShowProgress, boolean isCancelable) {
		super(activity, isShowProgress, isCancelable);
	}
	
	public AsyncLoadTask(AsyncTaskCallBack activity) {
		this(activity, true, true);
	}
	
	public AsyncLoadTask(AsyncTaskCallBack activity, boolean isCancelable) {
		this(activity, true, isCancelable);
	}
	
	@Override
	protected String getMessage() {
		return mLoadingMsg;
	}

	public void setLoadingMessage(String loadingMsg) {
		mLoadingMsg = loadingMsg;
	}

	public void setOnDownloadProgressListener(OnDownloadProgressListener l) {
		mListener = l;
	}

	@Override
	protected IResult handleBackground(IParams params) throws NetException {
		// A null context makes the linker constructor throw IllegalArgumentException, which
		// doInBackground reports as an OccurException. A per-task host wins over the shared static
		// one, and no upload listener is passed.
		DataServiceLinker serviceLinker = new DataServiceLinker(mContext.getContext());
		return serviceLinker.getResultByParams(params, (mPriorityHostName == null) ? mHostName : mPriorityHostName, mEncoding,
				null, mListener);
	}

	@Override
	protected void onPostExecute(IResult result) {
		// Null means a failure, or no stream or parser, so nothing is resolved; when
		// preResolveResult returns true, resolveResultData is skipped.
		if (result != null && !mContext.preResolveResult(result)) {
			mContext.resolveResultData(result);
		}
	}
}
