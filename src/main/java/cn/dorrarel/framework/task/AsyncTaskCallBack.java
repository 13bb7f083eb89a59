/*
 * Supplies a task's Context and failure Handler and receives its results; if preResolveResult
 * returns true, resolveResultData is skipped.
 */
package cn.dorrarel.framework.task;

import android.content.Context;
import android.os.Handler;

import cn.dorrarel.framework.pojos.IResult;

public interface AsyncTaskCallBack {

	void resolveResultData(IResult result);
	boolean preResolveResult(IResult result);
	Context getContext();
	Handler getCallbackHandler();
}
