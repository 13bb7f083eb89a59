/*
 * Lets the user type a recharge amount, pick a payment channel and pay for it. The amount goes to
 * the server as a charge request. The reply's charge payload is handed to PaymentActivity, and
 * that activity's result comes back to onActivityResult. The field state (0 entry, 1 success, 2
 * failure) drives two things: updateVisibility, which switches between the entry layout and the
 * result card, and the single main button, whose click recharges, returns the result or goes back
 * to entry. payMode holds the view id of the chosen channel and is turned into a channel code only
 * when the request is built. On success the caller gets the amount in cents as the "bean" extra.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.pingplusplus.android.PaymentActivity;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqBanbanChargeCreate;
import com.qt.Apollo.TReqPingPPChargeCreate;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPingPPJosn;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	private TextView message;
	private TextView money;
	ImageView pay_bank;
	ImageView pay_wx;
	ImageView pay_zfb;
	private ImageButton pswdbtn;
	private Button entrance_to_login;
	private EditText relation_edit;
	private final static String CHANNEL_WECHAT = "wx";
	private final static String CHANNEL_ALIPAY = "alipay";
	private final static String CHANNEL_UPACP = "upacp";
	/**
	 * View id of the selected channel (R.id.pay_wx, pay_zfb or pay_bank), or -1 until initData
	 * picks WeChat; doRecharge maps it to a channel code, and an unmatched value leaves the
	 * channel empty.
	 */
	int payMode = -1;
	private ImageView imageView;
	ProgressDialog progressDialog;
	/**
	 * Covered height last acted on by the layout listener in controlKeyboardLayout, so scrolling
	 * happens only when that height changes.
	 */
	int InvisibleHeight;
	// 0 初始状态 ，1 支付成功 2支付失败
	int state = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_recharge);
		initView();
		initData();

	}

	private void initView() {
		setLeftIconButtonText(R.string.blank_space);
		controlKeyboardLayout(findViewById(R.id.container),
				findViewById(R.id.entrance_to_login));
		pay_bank = (ImageView) findViewById(R.id.pay_bank);
		pay_wx = (ImageView) findViewById(R.id.pay_wx);
		pay_zfb = (ImageView) findViewById(R.id.pay_zfb);
		findViewById(R.id.me_teacher_verify).setOnClickListener(this);
		findViewById(R.id.me_invite).setOnClickListener(this);
		findViewById(R.id.me_normal_problems).setOnClickListener(this);

		entrance_to_login = (Button) findViewById(R.id.entrance_to_login);
		findViewById(R.id.entrance_to_login).setOnClickListener(this);
		relation_edit = (EditText) findViewById(R.id.relation_edit);
		imageView = (ImageView) findViewById(R.id.imageView);
		message = (TextView) findViewById(R.id.message);
		money = (TextView) findViewById(R.id.money);
		relation_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			// Each fix deletes one character and returns, and the deletion fires this method
			// again, so it repeats until the text is valid: a leading "00" loses a zero, a leading
			// dot is removed, a third decimal digit is cut ("12.345" has posDot 2 and 3 decimals,
			// so index 5 goes and "12.34" stays), and the integer part is capped at 4 digits
			// ("12345.6" becomes "12345." then "12345" then "1234").
			@Override
			public void afterTextChanged(Editable s) {
				String temp = s.toString();
				if (temp.startsWith("00")) {
					s.delete(0, 1);
					return;
				} else {
					int posDot = temp.indexOf(".");
					if (posDot >= 0) {
						if (posDot == 0) {
							s.delete(0, 1);
							return;
						} else if (temp.length() - posDot - 1 > 2) {
							s.delete(posDot + 3, posDot + 4);
							return;
						}
						if (temp.length() > 4 && posDot > 4) {
							s.delete(temp.length() - 1, temp.length());
							return;
						}
					} else {
						if (temp.length() > 4) {
							s.delete(temp.length() - 1, temp.length());
							return;
						}
					}
					// Reached only when no character was trimmed; the clear button shows and the
					// main button is enabled only while the text is non-empty.
					if (relation_edit.getText().toString() != null
							&& !relation_edit.getText().toString().equals("")) {
						pswdbtn.setVisibility(View.VISIBLE);
					} else {
						pswdbtn.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(relation_edit.getText().toString())) {
						entrance_to_login.setEnabled(true);
					} else {
						entrance_to_login.setEnabled(false);
					}
				}
			}
		});
		pswdbtn = (ImageButton) findViewById(R.id.psw_dbtn);
		pswdbtn.setOnClickListener(this);
	}

	private void initData() {
		relation_edit.setVisibility(View.VISIBLE);
		pay_bank.setImageResource(R.drawable.bb_icon02_opt_s);
		pay_wx.setImageResource(R.drawable.bb_icon02_opt);
		pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
		// WeChat is the default channel when the screen opens.
		payMode = R.id.pay_wx;
		pay_wx.setImageResource(R.drawable.bb_icon02_opt_s);
		pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
		updateVisibility();
		CommonUtils.openKb(this, relation_edit);

	}

	/**
	 * Redraws the screen for the current state. State 0 shows the entry layout. States 1 and 2
	 * hide it and show the result card with the amount to two decimals ("12.5" shows as the rmb
	 * string plus "12.50"). Those states parse the edit text, so they rely on it still holding the
	 * amount that was charged.
	 */
	void updateVisibility() {
		switch (state) {
		case 0:
			entrance_to_login.setText("确定");
			findViewById(R.id.layout).setVisibility(View.VISIBLE);
			findViewById(R.id.class_fee_card).setVisibility(View.GONE);
			setTopTitle("充值金额");
			break;
		case 1:
			entrance_to_login.setText("完成");
			findViewById(R.id.layout).setVisibility(View.GONE);
			findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
			setTopTitle("充值");
			imageView.setImageResource(R.drawable.bb_2_succeed01);
			message.setText("充值成功");
			message.setTextColor(getResources().getColor(
					R.color.class_fee_clolect));
			money.setText(getString(R.string.rmb)
					+ String.format("%.2f",
							Float.parseFloat(relation_edit.getText().toString())));
			CommonUtils.hintKb(this, relation_edit);
			break;
		case 2:
			entrance_to_login.setText("继续充值");
			findViewById(R.id.layout).setVisibility(View.GONE);
			findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
			setTopTitle("充值");
			imageView.setImageResource(R.drawable.bb_2_failure01);
			message.setText("充值失败");
			message.setTextColor(getResources().getColor(
					R.color.class_fee_num_cut));
			money.setText(getString(R.string.rmb)
					+ String.format("%.2f",
							Float.parseFloat(relation_edit.getText().toString())));
			break;
		default:
			break;
		}
	}

	/**
	 * On every layout pass, measures how much of the root view lies below the visible window
	 * frame. More than 100 pixels is treated as the soft keyboard, and the root is scrolled far
	 * down so the lower controls stay visible; less scrolls it back to the top. The
	 * InvisibleHeight check skips passes where the covered height has not changed.
	 */
	private void controlKeyboardLayout(final View root, final View scrollToView) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						root.getWindowVisibleDisplayFrame(rect);
						int rootInvisibleHeight = root.getRootView()
								.getHeight() - rect.bottom;
						if (rootInvisibleHeight != InvisibleHeight) {
							if (rootInvisibleHeight > 100) {
								// Posted so the scroll runs after the current layout pass has
								// finished.
								root.post(new Runnable() {

									@Override
									public void run() {
										root.scrollTo(0, 10000);
									}
								});
								InvisibleHeight = rootInvisibleHeight;
							} else {
								root.scrollTo(0, 0);
								InvisibleHeight = 0;
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.me_invite:
			pay_bank.setImageResource(R.drawable.bb_icon02_opt);
			pay_wx.setImageResource(R.drawable.bb_icon02_opt_s);
			pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
			payMode = R.id.pay_wx;
			break;
		case R.id.me_normal_problems:
			pay_bank.setImageResource(R.drawable.bb_icon02_opt);
			pay_wx.setImageResource(R.drawable.bb_icon02_opt);
			pay_zfb.setImageResource(R.drawable.bb_icon02_opt_s);
			payMode = R.id.pay_zfb;
			break;
		case R.id.entrance_to_login:
			switch (state) {
			case 0:
				// The button is enabled only for non-empty text and the watcher removes a leading
				// dot, so the text parses here; amounts such as "0" or "0.00" are refused before
				// any request is sent.
				if (Float.parseFloat(relation_edit.getText().toString()) <= 0) {
					ToastUtil.showMessage(this, "充值金额不能为0，请重新输入");
					return;
				}
				doRecharge();
				break;
			case 1:
				Intent intent = new Intent();
				// Amount in cents, rounded so float error in the product does not lose a cent
				// ("12.34" gives 1234).
				intent.putExtra("bean", Math.round(Float.parseFloat(relation_edit
						.getText().toString()) * 100));
				setResult(RESULT_OK, intent);
				finish();
				break;
			case 2:
				// After a failure, the user goes back to the entry screen with the typed amount
				// kept.
				state = 0;
				updateVisibility();
				break;
			default:
				break;
			}
			break;
		case R.id.me_teacher_verify:
			pay_bank.setImageResource(R.drawable.bb_icon02_opt_s);
			pay_wx.setImageResource(R.drawable.bb_icon02_opt);
			pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
			payMode = R.id.pay_bank;
			break;
		case R.id.psw_dbtn:
			relation_edit.setText("");
			break;
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}

	/**
	 * Request code 16 is the one used to start PaymentActivity in onHttpApolloResponse. The click
	 * listener removed before that launch is restored first. A result code other than RESULT_OK
	 * leaves the state as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 支付页面返回处理
		if (requestCode == 16) {
			entrance_to_login.setOnClickListener(this);
			if (resultCode == RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				/**
				 * 处理返回值 "success" - payment succeed "fail" - payment failed
				 * "cancel" - user canceld "invalid" - payment plugin not
				 * installed
				 */
				if ("success".equals(result)) {
					state = 1;
				} else {
					/** 处理返回值 */
					state = 2;
					// A missing WeChat client is not treated as a failed payment: state goes back
					// to 0 so the entry screen stays, and a notice dialog is shown whose listeners
					// do nothing further.
					if (R.id.pay_wx == payMode && "invalid".equals(result)) {
						state = 0;
						LoginDialog promptFailureDialog = new LoginDialog(this);
						NotiDialog dialog = promptFailureDialog.showDialog("",
								"您尚未安装微信", "取消", "确定");
						dialog.setNegativeListener(null);
						dialog.setPositiveListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View v) {
							}
						});
					}
				}
				updateVisibility();
			}
		}

	}

	/**
	 * Joins the title with each non-null, non-empty message on its own line ("A", null, "C" gives
	 * "A\nC") and shows the text in an alert with one OK button.
	 */
	public void showMsg(String title, String msg1, String msg2) {
		String str = title;
		if (null != msg1 && msg1.length() != 0) {
			str += "\n" + msg1;
		}
		if (null != msg2 && msg2.length() != 0) {
			str += "\n" + msg2;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str);
		builder.setTitle("提示");
		builder.setPositiveButton("OK", null);
		builder.create().show();
	}

	@Override
	protected void onLeftIconButtonClick(Button left) {
		CommonUtils.hintKb(this, relation_edit);
		// The top-left button also hands the amount in cents back after a successful payment; the
		// system back key in onBackPressed returns no result.
		if (1 == state) {
			Intent intent = new Intent();
			intent.putExtra("bean", Math.round(Float.parseFloat(relation_edit
					.getText().toString()) * 100));
			setResult(RESULT_OK, intent);
		}
		finish();
		super.onLeftIconButtonClick(left);
	}

	// 获取设备IP
	public static String getPhoneIp() {
		// Returns the first non-loopback IPv4 address found across all interfaces, in enumeration
		// order; no match or any exception gives an empty string, which is then sent as the client
		// IP of the charge.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception ex) {
		}
		return "";
	}

	// do充值动作
	void doRecharge() {
		// A single waiting dialog is created lazily and reused across requests.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					"请稍后");
		}
		if (!progressDialog.isShowing())
			progressDialog.show();
		String channel = "";
		switch (payMode) {
		case R.id.pay_wx:
			channel = CHANNEL_WECHAT;
			break;
		case R.id.pay_zfb:
			channel = CHANNEL_ALIPAY;
			break;
		case R.id.pay_bank:
			channel = CHANNEL_UPACP;
			break;
		default:
			break;
		}
		// Only the stored user name and the amount carry data; the other target fields of the
		// charge are sent empty.
		String userName = mPreHelper.getString("Name", "");
		String cid = "";
		String noticeid = "";
		String tagid = "";
		String tagName = "";
		String objUserID = "";
		String objUserName = "";
		String extra = "";

		String des = "钱包充值";
		short pingppeventid = 5;
		// The amount is sent in cents, rounded the same way as the "bean" result extra.
		TReqPingPPChargeCreate reqPingPPChargeCreate = new TReqPingPPChargeCreate(
				Math.round(Float.parseFloat(relation_edit.getText().toString()) * 100),
				channel, "cny", getPhoneIp(), des, des, pingppeventid, "");

		TReqBanbanChargeCreate reqClassIncomeCreate = new TReqBanbanChargeCreate(
				reqPingPPChargeCreate, userName, cid, (short) 13,
				noticeid, tagid, tagName, objUserID, objUserName, extra, "");
		// Wrapped as command 1030 with a random request id; onHttpApolloResponse recognises the
		// reply by this command id, and replies come back to this activity.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1030,
				reqClassIncomeCreate, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(RechargeActivity.this,
				"http://pay.service.example:80/paymentproxy",
				httpPackage, RechargeActivity.this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null)
			progressDialog.dismiss();
		// Only command 1030 is handled. A successful reply carrying a charge payload opens
		// PaymentActivity; a missing payload or a non-zero result shows the server message
		// instead.
		switch (respPackage.getNCMDID()) {
		case 1030:
			if (respPackage.getIResult() == 0) {// 成功
				TRespPingPPJosn respPingPPJosn = JceUtils.fromJce(
						respPackage.getVecData(), TRespPingPPJosn.class);
				if (respPingPPJosn != null && respPingPPJosn.result != null) {
					// Listener removed so the amount cannot be charged twice while payment is
					// open; onActivityResult restores it.
					entrance_to_login.setOnClickListener(null);
					Intent intent = new Intent(RechargeActivity.this,
							PaymentActivity.class);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
							respPingPPJosn.result);
					startActivityForResult(intent, 16);
				} else {
					if (progressDialog != null)
						progressDialog.dismiss();
					ToastUtil.showErrorMessageToast(this,
							respPackage.getSMessage());
				}
			} else {
				if (progressDialog != null)
					progressDialog.dismiss();
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A timeout only hides the dialog and shows a tip; state stays 0, so the user can press the
	 * button again.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null)
			progressDialog.dismiss();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	/**
	 * No network is handled like a timeout: dialog hidden, a tip shown, state unchanged.
	 */
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null)
			progressDialog.dismiss();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
