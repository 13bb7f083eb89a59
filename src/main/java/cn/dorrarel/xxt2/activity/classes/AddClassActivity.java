/*
 * Shows three ways to join a class: create one, search for one as a teacher, or search for one as
 * a guardian. Each path first checks a prerequisite. The teacher and create paths need a bound
 * mobile number in preferences, and the guardian path needs at least one child in the App. If the
 * prerequisite is missing, a dialog's positive button opens the screen that supplies it, marked
 * with need_to_join. The incoming flag_id is kept in from and forwarded on every outgoing Intent,
 * and a value of 1 also turns the top bar into a skip flow that can go straight to
 * MainTabActivity.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.VerifyForBindPhoneActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.widget.NotiDialog;

/**
 * 
 * 类功能描述：创建或加入班级
 *
 */
public class AddClassActivity extends BaseActivity  implements View.OnClickListener{
	
	/**
	 * Copied from the flag_id extra in initView, 0 when absent; every later Intent forwards it so
	 * the next screens see the same entry mode.
	 */
	int from = 0 ;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_add_class);
		initView();
		managerCommon.pushActivity(this);
	}

	private void initView()
	{
		setTopTitle("添加班级");
		from = getIntent().getIntExtra("flag_id",0);
		// When from is 1 the back icon is hidden and a skip text button is offered instead, so the
		// user leaves either by picking an option or by confirming the skip; any other value keeps
		// a back button labelled 返回.
		if(1 == from)
		{
			hideLeftIconButton();
			setRightTextButton("跳过");
			showRightTextButton();
		}
		else
		{
			((Button)findViewById(R.id.top_bar_left_btn)).setText("返回");
		}
		findViewById(R.id.class_adviser).setOnClickListener(this);
		findViewById(R.id.teacher).setOnClickListener(this);
		findViewById(R.id.guarder).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		//创建班级
		case R.id.class_adviser:
			//判断账号是否绑定手机号，尚未绑定则弹出提示框提示用户绑定手机号后添加班级
			if(TextUtils.isEmpty(mPreHelper.getString("Mobile", "")))
			{
				NotiDialog dialog1 = new LoginDialog(AddClassActivity.this).showDialog("", "请先绑定手机号，才能创建班级，现在就绑定吗？", "好", "去绑定");
				dialog1.setNegativeListener(null);
				dialog1.setPositiveListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(AddClassActivity.this,VerifyForBindPhoneActivity.class);
						i.putExtra("flag_id",from);
						i.putExtra("need_to_join", true);
						AddClassActivity.this.startActivity(i);
					}
				});
			}
			//否则跳转创建班级
			else
			{
				intent = new Intent(this, CreateClassActivity.class);
				intent.putExtra("flag_id",from);
				startActivity(intent);
			}
			break;
		//搜索班级
		case R.id.teacher:
			if(TextUtils.isEmpty(mPreHelper.getString("Mobile", "")))
			{
				NotiDialog dialog2 = new LoginDialog(AddClassActivity.this).showDialog("", "请先绑定手机号，才能作为老师加入班级，现在就绑定吗？", "好", "去绑定");
				dialog2.setNegativeListener(null);
				dialog2.setPositiveListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(AddClassActivity.this,VerifyForBindPhoneActivity.class);
						i.putExtra("flag_id",from);
						// The teacher path puts flag_tag 2 on both the bind-phone Intent and the
						// search Intent, while the guardian path uses 1, so the next screen can
						// tell the two roles apart.
						i.putExtra("flag_tag",2);
						i.putExtra("need_to_join", true);
						AddClassActivity.this.startActivity(i);
					}
				});
			}
			else
			{
				intent = new Intent(this, SearchClassByCustomActivity.class);
				intent.putExtra("flag_id",from);
				intent.putExtra("flag_tag",2);
				startActivity(intent);
			}
			break;
		case R.id.guarder:
			//判断当前账号是否已创建孩子
			//没有则弹出提示框提示用户先创建孩子后再申请加入班级
			if(((App) getApplication()).getMyChildCopies().size() == 0)
			{
				NotiDialog dialog = new LoginDialog(AddClassActivity.this).showDialog("", "你需要先创建自己的孩子才能将其加入班级，现在就创建吗？", "取消","去创建"); 
				dialog.setNegativeListener(null);
				dialog.setPositiveListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent i = new Intent(AddClassActivity.this,CreateChildActivity.class);
						i.putExtra("flag_id",from);
						i.putExtra("flag_tag",1);
						i.putExtra("need_to_join", true);
						AddClassActivity.this.startActivity(i);
					}
				});

			}
			//有则跳到加入班级页面
			else
			{
				intent = new Intent(this, SearchClassByCustomActivity.class);
				intent.putExtra("flag_id",from);
				intent.putExtra("flag_tag",1);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onRightTextButtonClick(Button small) {
		super.onRightTextButtonClick(small);
		// Pressing skip always asks for confirmation first instead of leaving directly.
		skipConfirm();
	}

	//是否跳过的确认
	private void skipConfirm()
	{
		String msg = "如果不加入一个班级，你只能使用班班的部分功能。你确定要这么做吗？";
		NotiDialog dialog = new NotiDialog(this,msg);
		dialog.show();
		dialog.setOkButtonText("跳过");
		dialog.setCancelButtonText("我再看看");
		dialog.setPositiveListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Confirming opens MainTabActivity with flag_tag 1 and finishes this screen so it
				// is not left underneath the main tabs.
				Intent intent = new Intent(AddClassActivity.this, MainTabActivity.class);
				intent.putExtra("flag_tag", 1);
				startActivity(intent);
				finish();
			}
		})
		.setNegativeListener(null);
	}
}
