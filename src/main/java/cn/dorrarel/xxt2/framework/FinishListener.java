/*
 * Callback that receives a save task's TClientPackage on the UI thread once the task ends.
 */
package cn.dorrarel.xxt2.framework;

import com.qt.Apollo.TClientPackage;

public interface FinishListener {
	public void onFinished(TClientPackage t);
}
