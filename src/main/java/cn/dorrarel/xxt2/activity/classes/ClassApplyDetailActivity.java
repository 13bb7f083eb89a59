/*
 * Displays one class join application passed in through Intent extras and lets the reviewer accept
 * or reject it while it is still pending. A button tap records the choice in loadingStatus, shows
 * a waiting dialog and sends a verify request through HttpApolloUtils, with this activity as the
 * callback. A successful reply with the same command id switches the screen to the finished notice
 * and writes the new status into the locally stored ApplyInfo through MainPageDao. Timeouts and a
 * missing network only dismiss the dialog and show a tip. Leaving the screen may first rebuild the
 * current User from preferences and open the message tab of MainTabActivity.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqVerifyJoinClass;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 * 
 * 类功能描述：班级申请详情
 *
 */
public class ClassApplyDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView agressBtn;
	private TextView disAgreeBtn;

	private MainPageDao mainDao = null;
	private TextView nameTv, descTv, mobileTv, timeTv, noticeTv;
	private String desc; 		// 详情
	private String name; 		// 名字
	private String time; 		// 时间
	private String phone; 		// 手机号
	/**
	 * aid is sent as the audit record id and, together with userid and the current identity id,
	 * locates the local ApplyInfo after a successful reply.
	 */
	private String aid; 		// 申请单id
	private String status; 		// 申请单状态
	private String userid;		// 申请用户ID
	private int cid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_apply_detail);
		agressBtn = (TextView) findViewById(R.id.agress);
		disAgreeBtn = (TextView) findViewById(R.id.disagress);
		agressBtn.setOnClickListener(this);
		disAgreeBtn.setOnClickListener(this);
		noticeTv = (TextView) findViewById(R.id.norce_tv);
		mainDao = MainPageDao.getInstance(getApplicationContext());

		setTopTitle("详情");
		nameTv = (TextView) findViewById(R.id.notice_name);
		descTv = (TextView) findViewById(R.id.notice_content);
		mobileTv = (TextView) findViewById(R.id.notice_mobile);
		timeTv = (TextView) findViewById(R.id.notice_time);

		desc = getIntent().getStringExtra("desc");
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		time = getIntent().getStringExtra("time");
		aid = getIntent().getStringExtra("aid");
		status = getIntent().getStringExtra("status");
		userid = getIntent().getStringExtra("userid");
		// Falls back to 0 when the extra is missing, and that value is sent unchanged in the
		// request.
		cid = getIntent().getIntExtra("cid", 0);

		// Status "0" means still pending, so only then are the two buttons shown; any other value
		// hides them, and a value other than "1" or "2" leaves noticeTv with the layout's own
		// text.
		if (!("0".equals(status))) {
			agressBtn.setVisibility(View.GONE);
			disAgreeBtn.setVisibility(View.GONE);
			noticeTv.setVisibility(View.VISIBLE);
			if ("1".equals(status)) {
				noticeTv.setText("已同意该申请");
			} else if ("2".equals(status)) {
				noticeTv.setText("已拒绝该申请");
			}
		} else {
			agressBtn.setVisibility(View.VISIBLE);
			disAgreeBtn.setVisibility(View.VISIBLE);
			noticeTv.setVisibility(View.GONE);
		}
		// Null or empty fields are skipped and keep the layout's default text; time is reformatted
		// by DateUtil before display.
		if (!StringUtil.isEmpty(name)) {
			nameTv.setText(name);
		}
		if (!StringUtil.isEmpty(desc)) {
			descTv.setText(desc);
		}
		if (!StringUtil.isEmpty(phone)) {
			mobileTv.setText(phone);
		}
		if (!StringUtil.isEmpty(time)) {
			timeTv.setText(DateUtil.getTimeByHHMMex(time));
		}
	}

	private WaitingDialog progressDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.disagress:
			// Set before sending so the response handler knows which choice was submitted; the
			// same meaning, 1 for accept and 2 for reject, goes to the server as the status
			// argument.
			loadingStatus = "2";
			agreeApply(aid, 2, cid);
			break;
		case R.id.agress:
			loadingStatus = "1";
			agreeApply(aid, 1, cid);
			break;
		default:
			break;
		}
	}

	/**
	 * Stays "0" until a button is tapped; on success it becomes both the notice text choice and
	 * the status saved locally.
	 */
	private String loadingStatus = "0";

	@Override
	protected void onLeftIconButtonClick(Button left) {
		// When managerCommon.isToMain allows it, the cached User is rebuilt from saved
		// preferences, with -1 or empty defaults for missing keys. MainTabActivity is then opened
		// on its message tab before the normal handling closes this screen.
		if (managerCommon.isToMain(this)) {
			User user = new User();
			user.Userid = mPreHelper.getInt("Userid", -1);
			user.Mobile = mPreHelper.getString("Mobile", "");
			user.Name = mPreHelper.getString("Name", "");
			user.Photo = mPreHelper.getInt("Photo", 0);
			user.Sex = mPreHelper.getInt("Sex", -1);
			user.Type = mPreHelper.getInt("Type", -1);
			user.Usertype = mPreHelper.getInt("Usertype", -1);
			user.Position = mPreHelper.getString("Position", "");

			App.getInstance().setUser(user);

			Intent i = new Intent(this, MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.message);
			startActivity(i);
		}
		super.onLeftIconButtonClick(left);
	}

	@Override
	public void onBackPressed() {
		// Mirrors the left icon handler, so the back key and the top bar button lead to the same
		// place.
		if (managerCommon.isToMain(this)) {
			User user = new User();
			user.Userid = mPreHelper.getInt("Userid", -1);
			user.Mobile = mPreHelper.getString("Mobile", "");
			user.Name = mPreHelper.getString("Name", "");
			user.Photo = mPreHelper.getInt("Photo", 0);
			user.Sex = mPreHelper.getInt("Sex", -1);
			user.Type = mPreHelper.getInt("Type", -1);
			user.Usertype = mPreHelper.getInt("Usertype", -1);
			user.Position = mPreHelper.getString("Position", "");

			App.getInstance().setUser(user);

			Intent i = new Intent(this, MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.message);
			startActivity(i);
		}
		super.onBackPressed();
	}

	private void agreeApply(String auditRecordId, int status, int cid) {
		// A fresh dialog is created per submission and kept in the field so the response, timeout
		// and no-network callbacks can dismiss it.
		progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
				"正在提交");
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TReqVerifyJoinClass reqVerifyJoinClass = new TReqVerifyJoinClass(
				auditRecordId, status, cid);
		// The request id is the hash of a random UUID; the command id 309 is what
		// onHttpApolloResponse later checks to recognise this reply.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				309, reqVerifyJoinClass,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school-app.example:80/httpclass",
				httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Replies with other command ids only dismiss the dialog. A non-zero result shows the
		// server's message and leaves both buttons visible, so the user can submit again.
		if (309 == respPackage.getNCMDID()) {
			if (0 == respPackage.getIResult()) {
				if ("1".equals(loadingStatus)) {
					noticeTv.setText("已同意该申请");
				} else if ("2".equals(loadingStatus)) {
					noticeTv.setText("已拒绝该申请");
				}
				// 更新本地保存的申请单状态
				ApplyInfo info = mainDao.findApplyInfo(getCurrentIdentityId(),
						userid, aid);
				// If no matching local record exists, only the screen is updated; the server-side
				// decision is unaffected.
				if (info != null) {
					info.setStutas(loadingStatus);
					mainDao.updateApplyInfo(info);
				}
				agressBtn.setVisibility(View.GONE);
				disAgreeBtn.setVisibility(View.GONE);
				noticeTv.setVisibility(View.VISIBLE);
			} else
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Timeout and no-network each show a different stored tip and leave the buttons in place
		// for another attempt.
		ToastUtil.showMessage(this, TipsUtils.getTips(this,
				"1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this,
				"1000101"));
	}

}
