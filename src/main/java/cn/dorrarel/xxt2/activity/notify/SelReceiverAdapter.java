/*
 * Reuses SelClassFeeReceiverAdapter unchanged for choosing notice receivers, passing the group map
 * and the per-group class lists straight to the parent constructor.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;

import cn.dorrarel.xxt2.pojos.result.ClassResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发通知：选择接收班级的适配器（学校分组、班级勾选），与按班缴费的选择适配器相同。
 */
public class SelReceiverAdapter extends SelClassFeeReceiverAdapter {

	public SelReceiverAdapter(Context context, Map<Integer, String> groups,
			ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> childs) {
		super(context, groups, childs);
	}
}
