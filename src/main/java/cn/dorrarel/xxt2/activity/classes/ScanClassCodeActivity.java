package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

/**
 * Screen titled for scanning a class QR code. It reuses the create-class layout.
 */
public class ScanClassCodeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_create_class);
		initView();
	}
	
	private void initView(){
		setTopTitle("扫描二维码");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the share view opens the join-class screen. No listener is set on it in this class.
		case R.id.share:
			startActivity(new Intent(this,JoinClassActivity.class));
			break;
		}
	}

}
