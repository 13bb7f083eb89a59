/*
 * Offers three ways to find a class: scanning a class code, searching through the class adviser's
 * contacts, or a custom search. The last two receive the flag_id and flag_tag values this screen
 * was opened with.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class SearchClassActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentViewWithTop(R.layout.activity_search_class);
	initView();
	type = getIntent().getIntExtra("flag_tag", 0);
	from = getIntent().getIntExtra("flag_id", 0);
	 managerCommon.pushActivity(this);
    }

    private void initView() {
	setTopTitle("查找班级");

	findViewById(R.id.share_by_sms).setOnClickListener(this);
	findViewById(R.id.share).setOnClickListener(this);
	findViewById(R.id.to_custom_search).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.share:
	    startActivity(new Intent(this, ScanClassCodeActivity.class));
	    break;
	case R.id.share_by_sms:
	    Intent intent = new Intent(this, SearchByClassAdviserActivity.class);
	    intent.putExtra("flag_id", from);
	    intent.putExtra("flag_tag", type);
	    startActivity(intent);
	    break;
	case R.id.to_custom_search:
	    intent = new Intent(this, SearchClassByCustomActivity.class);
	    intent.putExtra("flag_id", from);
	    intent.putExtra("flag_tag", type);
	    startActivity(intent);
	    break;
	}
    }
    /**
     * Filled in onCreate after initView. Clicks only arrive after onCreate returns, so by then
     * these hold the intent's values.
     */
    int type=0;
    int from=0;
}
