/*
 * Checks the trimmed class name, shows a waiting dialog and sends command 300 with a
 * TReqCreateClass. The response handler always closes the dialog and ignores other commands. It
 * shows the server message on an error and otherwise decodes a TRespCreateClass. When the response
 * holds a class card, it shows the class name and code, sets the "AddClass" preference, closes
 * AddClassActivity and itself, and opens MainTabActivity when the screen was started with flag_id
 * 1.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClassCardInfo;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCreateClass;
import com.qt.Apollo.TRespCreateClass;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 * 创建班级（AddClassActivity“我是班主任”进来，extra "flag_id" 表示从哪里来）：填班级名称，
 * 命令 300 创建；成功后当前用户是这个班的班主任，班级出现在“我的班级”里。
 */
public class CreateClassActivity extends BaseActivity implements View.OnClickListener {

	private EditText classNameEdit;
	private ProgressDialog dialog;
	/**
	 * Comes from the "flag_id" extra and defaults to 0; only the value 1 changes what happens
	 * after success.
	 */
	int from = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_create_class);
		from = getIntent().getIntExtra("flag_id", 0);
		setTopTitle("创建班级");
		classNameEdit = (EditText) findViewById(R.id.create_class_edit);
		classNameEdit.setHint("请输入班级名称，如：一年级(2)班");
		Button create = (Button) findViewById(R.id.share);
		create.setText("创建班级");
		create.setOnClickListener(this);
		// Registered on the shared activity stack, the same one that later closes
		// AddClassActivity.
		managerCommon.pushActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			// Trimming means a name made only of spaces counts as empty.
			String name = classNameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				ToastUtil.showMessage(this, "请输入班级名称");
				classNameEdit.requestFocus();
			} else {
				doCreateClass(name);
			}
			break;
		default:
			break;
		}
	}

	private void doCreateClass(String name) {
		// One dialog is created and reused, and the isShowing check keeps repeated taps from
		// showing it twice.
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在创建班级");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		TReqCreateClass req = new TReqCreateClass(name, 0, 0);
		// The command number 300 here must match the check in onHttpApolloResponse, or the reply
		// is ignored. The activity itself is passed as the callback target.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(300, req, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-app.example:80/httpclass", httpPackage,
				this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The dialog closes on any response, before the command is checked.
		if (dialog != null) {
			dialog.dismiss();
		}
		if (300 != respPackage.getNCMDID()) {
			return;
		}
		if (respPackage.getIResult() != 0) {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			return;
		}
		// An undecodable body and a reply without a class card are both reported with the same tip
		// as a timeout.
		TRespCreateClass resp = JceUtils.fromJce(respPackage.getVecData(), TRespCreateClass.class);
		TClassCardInfo card = resp == null ? null : resp.getClassCard();
		if (card == null) {
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
			return;
		}
		ToastUtil.showMessage(this, "班级“" + card.getCName() + "”创建成功，班级代码 " + card.getClassCode());
		CommonUtils.hideInputMethod(this);
		mPreHelper.setBoolean("AddClass", true);
		// AddClassActivity is closed through the shared stack before this screen finishes.
		managerCommon.finishActivity(AddClassActivity.class);
		finish();
		// finish() does not end this method, so the MainTabActivity intent is still started when
		// from is 1.
		if (1 == from) {
			Intent intent = new Intent(this, MainTabActivity.class);
			intent.putExtra("flag_tag", 1);
			startActivity(intent);
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		// Like the response handler, the timeout and no-network handlers always close the dialog
		// first. They then show a tip looked up by code.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
