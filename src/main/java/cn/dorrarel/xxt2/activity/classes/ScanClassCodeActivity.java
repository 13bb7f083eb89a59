/*
 * Reads a typed class code and opens JoinClassActivity with a ClassCardInfo carrying it; a blank
 * code only shows a prompt.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ToastUtil;

public class ScanClassCodeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_create_class);
		initView();
	}
	
	private void initView(){
		setTopTitle("扫描二维码");
		findViewById(R.id.share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the share view opens the join-class screen, with the class code typed in.
		case R.id.share:
			// trim makes whitespace-only input count as empty, so it gets the prompt.
			String code = ((EditText) findViewById(R.id.create_class_edit)).getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				ToastUtil.showMessage(this, "请输入班级代码");
				break;
			}
			ClassCardInfo classCardInfo = new ClassCardInfo();
			classCardInfo.setClassCode(code);
			// The ClassCardInfo travels as an Intent extra under the key classCardInfo.
			startActivity(new Intent(this,JoinClassActivity.class).putExtra("classCardInfo", classCardInfo));
			break;
		}
	}

}
