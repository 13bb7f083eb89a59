/*
 * Callback for a tap on one class application, given its list position and data.
 */
package cn.dorrarel.xxt2.activity.classes;

import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;

/**
 * 
 * 类功能描述：班级申请列表每一条申请的点击事件
 *
 */
public interface ApplyListenner {
	
	public void onApplyClick(int position , ApplyInfo info);

}
