/*
 * Reuses the class fee detail screen unchanged, and replaces its title after the parent's onCreate
 * has set its own.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.os.Bundle;

/**
 * 捐献历史（捐献班费页右上角进来，extra "classfee" 是 ClassFeeInfo：班级 id、名字、余额）：
 * 这个班的班费收支记录，同班费明细。
 */
public class ClassFeeDonationDetailActivity extends ClassFeeDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopTitle("捐献历史");
	}
}
