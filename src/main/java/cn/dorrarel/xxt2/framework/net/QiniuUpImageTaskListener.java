/*
 * Called with the task's result list, whose single element may be null.
 */
package cn.dorrarel.xxt2.framework.net;

import java.util.List;

public interface QiniuUpImageTaskListener {

	public void onQiniuUpImageComplete(List<String> urls);
}
