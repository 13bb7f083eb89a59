/*
 * Lets the user pick one of three sex values and hands the pick back to the caller. The starting
 * value comes from the MODIFY_SEX intent extra. Each row click overwrites the sex field and
 * redraws the check icons. The save button returns the field as MODIFY_RETURN_SEX with RESULT_OK.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

/*
 * 修改性别
 */
public class ModifySexActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The values 0, 1 and 2 are what the extras carry in both directions, and SEX_SECRET is also
	 * the default when the caller passes none.
	 */
	private final int SEX_SECRET = 0;
	private final int SEX_BOY = 1;
	private final int SEX_GIRL = 2;
	
	private int sex ;
	private Button bt_save ;
	
	private ImageView iv_secret,iv_boy,iv_girl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_sex);
		init();
	}

	private void init(){
		sex = getIntent().getIntExtra("MODIFY_SEX", SEX_SECRET);
		bt_save = (Button) findViewById(R.id.top_bar_right_btn);
		bt_save.setVisibility(View.VISIBLE);
		bt_save.setText(R.string.comm_save);
		bt_save.setOnClickListener(this);
		setTopTitle(R.string.modify_sex);
		Button bt_cancel = (Button) findViewById(R.id.top_bar_left_btn);
		bt_cancel.setText(R.string.comm_cancel);
		initLayout(R.id.me_modify_sex_secret);
		initLayout(R.id.me_modify_sex_boy);
		initLayout(R.id.me_modify_sex_girl);
		
		iv_secret = (ImageView) findViewById(R.id.me_modify_sex_secret_icon);
		iv_boy = (ImageView) findViewById(R.id.me_modify_sex_boy_icon);
		iv_girl = (ImageView) findViewById(R.id.me_modify_sex_girl_icon);
		
		// This runs after the three icon views are found, because changeSexShow dereferences them.
		changeSexShow();
	}
	
	private void initLayout(int res){
		View lay = findViewById(res);
		lay.setOnClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_right_btn:
			Intent intent = new Intent();
			intent.putExtra("MODIFY_RETURN_SEX", sex);
			setResult(Activity.RESULT_OK, intent);
			finish();
			// The method returns here instead of breaking, so the icons are not redrawn after
			// finish.
			return;
		case R.id.me_modify_sex_secret:
			sex = SEX_SECRET;
			break;
		case R.id.me_modify_sex_boy:
			sex = SEX_BOY;
			break;
		case R.id.me_modify_sex_girl:
			sex = SEX_GIRL;
			break;
		}
		changeSexShow();
	}
	
	void changeSexShow(){
		// Exactly one icon shows for 0, 1 or 2, and any other value hides all three. INVISIBLE
		// keeps each row's space, so the layout does not shift.
		iv_secret.setVisibility(sex == SEX_SECRET ? View.VISIBLE : View.INVISIBLE);
		iv_boy.setVisibility(sex == SEX_BOY ? View.VISIBLE : View.INVISIBLE);
		iv_girl.setVisibility(sex == SEX_GIRL ? View.VISIBLE : View.INVISIBLE);
	}
}
