/*
 * Lets the user pay a class fee, either for their own notice message (from == 1) or as an advance
 * for another member (any other from), and then shows the outcome. onCreate builds the views and
 * reads the notice from the intent. The confirm button calls doGetSendNotice, which sends a
 * charge-create request (command 1030) with the chosen channel and amount. onHttpApolloResponse
 * passes the returned charge to PaymentActivity with request code 16, and onActivityResult turns
 * its pay_result into a new state. updateVisibility redraws the screen from state, and leaving
 * after a success hands the result back to the caller.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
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

/**
 * 三个状态：待支付，支付成功，支付失败
 *
 */
public class ClassFeeCollectPayActivity extends BaseActivity implements View.OnClickListener {
	private TNoticeMessageCopy noticeMessageCopy;
	private TNoticeCopy noticeCopy;
	/**
	 * Amount in fen, as the display divides it by 100 and labels it 元. It is sent undivided in the
	 * charge request.
	 */
	private int perCapitaFee;
	private String tagidName;
	private TextView time;
	private TextView class_name;
	private TextView class_fee_count;
	private TextView notice_content;
	// 微信:wx,支付宝:alipay,银行卡:upacp
	private static final String CHANNEL_ALIPAY = "alipay";
	private static final String CHANNEL_WECHAT = "wx";
	private static final String CHANNEL_UPACP = "upacp";
	ProgressDialog progressDialog;
	/**
	 * A value of 1 means the user pays their own notice message, and only noticeMessageCopy is
	 * filled. Any other value, including the default 0 when the extra is missing, means an advance
	 * payment, which uses noticeCopy and the objUserID and strName extras.
	 */
	private int from;
	private String targteid;
	private String objUserID;
	private String strName;
	private TextView help_content;
	private EditText relation_edit;
	// payMode: 选中的支付方式控件id; state: 0支付 1支付成功 2支付失败
	int payMode = -1,state=0;
	TextView pay_count,pay_name;
	ImageView pay_wx, pay_zfb, pay_bank;
	/**
	 * Set only in advance mode after a successful payment, as a millisecond string. It is returned
	 * to the caller under the "paidtime" extra.
	 */
	private String paidtime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop( R.layout.activity_class_fee_collect_pay );
		initView();
		initData();
	}

	private ImageView imageView;
	private TextView message;

	private void initView() {
		setLeftTextButton("完成");
		setLeftIconButtonText(R.string.blank_space);
		controlKeyboardLayout(findViewById(R.id.container), findViewById(R.id.entrance_to_login));
		pay_count =  (TextView) findViewById( R.id.beans);
		pay_name =  (TextView) findViewById( R.id.verify_status);

		pay_bank = (ImageView) findViewById( R.id.pay_bank);
		pay_wx = (ImageView) findViewById( R.id.pay_wx);
		pay_zfb = (ImageView) findViewById( R.id.pay_zfb);

		findViewById( R.id.me_teacher_verify).setOnClickListener( this );
		findViewById( R.id.me_invite).setOnClickListener( this );
		findViewById( R.id.me_normal_problems).setOnClickListener( this );

		entrance_to_login = (Button) findViewById( R.id.entrance_to_login );
		findViewById( R.id.entrance_to_login ).setOnClickListener( this );
		class_name = (TextView) findViewById(R.id.class_name);
		class_fee_count = (TextView) findViewById(R.id.class_fee_count);
		time= (TextView) findViewById(R.id.time);
		relation_edit = (EditText) findViewById(R.id.relation_edit);
		imageView = (ImageView) findViewById(R.id.imageView);
		message = (TextView) findViewById(R.id.message);
		help_content = (TextView) findViewById(R.id.help_content);
		notice_content = (TextView) findViewById(R.id.notice_content);
	}

	private void initData() {
		// from must be read first because it decides which serialized extra is present. The caller
		// must supply TNoticeCopy when from != 1 and TNoticeMessageCopy when from == 1, otherwise
		// the field reads below fail on null.
		from = getIntent().getIntExtra("from", 0);
		targteid = getIntent().getStringExtra("targteid");

		long lSendTime;
		String endTime;
		String content;

		// Advance mode shows the relation field. Its text is sent as the extra field of the charge
		// and is shown again as help text on the result screen.
		if (1 != from) {
			findViewById(R.id.hint).setVisibility(View.VISIBLE);
			relation_edit.setVisibility(View.VISIBLE);
			noticeCopy = (TNoticeCopy) getIntent().getSerializableExtra("TNoticeCopy");
			perCapitaFee = noticeCopy.perCapitaFee;
			tagidName = getIntent().getStringExtra("tagidName");
			lSendTime = noticeCopy.lSendTime;
			endTime = noticeCopy.endTime;
			content = noticeCopy.content;
			objUserID = getIntent().getStringExtra("objUserID");
			strName = getIntent().getStringExtra("strName");
		}
		else {
			noticeMessageCopy = (TNoticeMessageCopy) getIntent().getSerializableExtra("TNoticeMessageCopy");
			perCapitaFee = noticeMessageCopy.perCapitaFee;
			tagidName = noticeMessageCopy.tagidName;
			lSendTime = noticeMessageCopy.lSendTime;
			endTime = noticeMessageCopy.endTime;
			content = noticeMessageCopy.content;
		}

		pay_bank.setImageResource(R.drawable.bb_icon02_opt_s);
		pay_wx.setImageResource(R.drawable.bb_icon02_opt);
		pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
		// WeChat is the preselected channel before any tap.
		payMode = R.id.pay_wx;
		pay_wx.setImageResource(R.drawable.bb_icon02_opt_s);
		pay_zfb.setImageResource(R.drawable.bb_icon02_opt);

		updateVisibility();

		// Dividing by 100f forces float division, so 1250 becomes 12.5 and is shown as "12.50元".
		float fPerCapitaFee = perCapitaFee / 100f;
		pay_count.setText( String.format("%.2f", fPerCapitaFee) + "元");
		pay_name.setText( tagidName);

		class_name.setText(tagidName + ":");
		class_fee_count.setText(getString(R.string.rmb)+ String.format("%.2f", fPerCapitaFee));

		// A null endTime is passed to DateUtil as an empty string instead of "null".
		this.time.setText("上缴时间: " + DateUtil.getTimeByDayx("" + lSendTime) + " --- "+ DateUtil.getTimeByDayx((null == endTime) ? "" : endTime));
		notice_content.setText(content);
	}
	
	/**
	 * Redraws the screen from state. Every change to state must be followed by this call, because
	 * nothing else updates the views. State 0 shows the channel layout with a confirm button, 1
	 * hides both and shows the success card, and 2 shows the failure card with a retry button.
	 */
	void updateVisibility() {
		switch (state) {
		case 0:
			entrance_to_login.setText( "确认支付");
			findViewById( R.id.layout).setVisibility( View.VISIBLE );

			findViewById(R.id.class_fee_card).setVisibility(View.GONE);
			setTopTitle(1 == from ? "缴班费" : "垫付班费" );
			break;
		case 1:
			entrance_to_login.setVisibility(View.GONE);
			findViewById(R.id.layout).setVisibility(View.GONE);
			findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
			setTopTitle("支付成功");
			imageView.setImageResource(R.drawable.bb_2_succeed01);

			if (1 != from) {
				findViewById( R.id.help).setVisibility( View.VISIBLE );
				help_content.setVisibility(View.VISIBLE);
				// Copies whatever relation text was typed at the moment the result is shown.
				help_content.setText(relation_edit.getText().toString());
				message.setText("班费垫付成功");
			}
			else message.setText("班费支付成功");

			message.setTextColor(getResources().getColor(R.color.class_fee_clolect));
			break;
		case 2:
			entrance_to_login.setText( "继续支付");
			findViewById( R.id.layout).setVisibility( View.GONE );

			findViewById(R.id.class_fee_card).setVisibility(View.VISIBLE);
			setTopTitle( "支付失败" );
			imageView.setImageResource(R.drawable.bb_2_failure01);

			if (1 != from) {
				findViewById( R.id.help).setVisibility( View.VISIBLE );
				help_content.setVisibility(View.VISIBLE);
				help_content.setText(relation_edit.getText().toString());
				message.setText("班费垫付失败");
			}
			else message.setText("班费支付失败");

			message.setTextColor(getResources().getColor(R.color.class_fee_num_cut));
			break;
		default:
			break;
		}
	}
	private Button entrance_to_login;

	// 软键盘弹出时把根布局滚到底部，收起时复位
	private void controlKeyboardLayout(final View root, final View scrollToView) {
		// Runs on every layout pass of the window. Hidden height is the root view's height minus
		// the bottom of the visible frame, and it is compared with InvisibleHeight so the code
		// acts only when that height changes.
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						Rect rect = new Rect();
						root.getWindowVisibleDisplayFrame(rect);

						int rootInvisibleHeight = root.getRootView()
								.getHeight() - rect.bottom;
						if (rootInvisibleHeight != InvisibleHeight) {

							// More than 100 px hidden is treated as the soft keyboard being open.
							// The root is then scrolled far down in a posted Runnable, which runs
							// after the current layout pass.
							if (rootInvisibleHeight > 100) {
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

	/**
	 * The last hidden height seen by the layout listener. 0 means the keyboard is treated as
	 * closed.
	 */
	int InvisibleHeight;

	@Override
	public void onClick(View v) {
		// Three rows select the channel: me_invite sets WeChat, me_normal_problems sets Alipay,
		// and me_teacher_verify sets bank card. Each row sets payMode and marks only its own icon
		// as selected.
		switch ( v.getId() ) {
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
				// In state 0 the request is started but state stays 0 until the payment result
				// arrives. State 2 goes back to 0 so the channel layout returns, and state 1 does
				// nothing.
				switch (state) {
					case 0://确认支付
						doGetSendNotice();
						break;
					case 1://支付成功
						break;
					case 2:
						state = 0;
						break;
				}
				updateVisibility();
				break;
			case R.id.me_teacher_verify:
				pay_bank.setImageResource(R.drawable.bb_icon02_opt_s);
				pay_wx.setImageResource(R.drawable.bb_icon02_opt);
				pay_zfb.setImageResource(R.drawable.bb_icon02_opt);
				payMode = R.id.pay_bank;
				break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// RESULT_OK is set only after a success. Otherwise the activity finishes without setting a
		// result. In own-payment mode the message gets status 2, is saved through noticeBiz and is
		// returned as an extra, while advance mode returns paidtime instead.
		if (1 == state) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			if (1 == from) {
				noticeMessageCopy.status = 2;
				bundle.putSerializable( "TNoticeMessageCopy", noticeMessageCopy );
				noticeBiz.updateTNoticeMessageCopy(noticeMessageCopy);
			} else intent.putExtra("paidtime", paidtime);

			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}

		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 16 matches the startActivityForResult call in onHttpApolloResponse. The
		// click listener is reattached here because it was removed when PaymentActivity was
		// launched, which blocks a second charge while one is in progress.
		if (requestCode == 16) {

			entrance_to_login.setOnClickListener( this );
			if (resultCode == RESULT_OK) {
				// If resultCode is not RESULT_OK, state and the screen stay as they were. Any
				// pay_result other than "success" gives state 2, except "invalid" with WeChat
				// selected, which goes back to state 0 and shows a dialog saying WeChat is not
				// installed.
				String result = data.getExtras().getString("pay_result");
				// 处理交易结果
				if ( "success".equals( result ) ) {
					state = 1;

					// The paid time is recorded locally as the current time in milliseconds, in
					// decimal string form.
					if (1 == from) noticeMessageCopy.paidtime = "" + System.currentTimeMillis();
					else paidtime = "" + System.currentTimeMillis();

					showLeftTextButton();
					hideLeftIconButton();
				} else {
					state = 2;

					if ( R.id.pay_wx == payMode && "invalid".equals( result ) ) {
						state = 0;
						NotiDialog dialog = new LoginDialog(this).showDialog("", "您尚未安装微信", "取消", "确定");
						dialog.setNegativeListener(null);
						dialog.setPositiveListener(new View.OnClickListener() {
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
	 * Builds one message from the title plus msg1 and msg2 on separate lines, skipping either one
	 * when it is null or empty.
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
	protected void onLeftTextButtonClick(Button v) {
		// Hides the keyboard first, then returns the same result as onBackPressed.
		CommonUtils.hintKb(ClassFeeCollectPayActivity.this, relation_edit);
		if (1 == state) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();

			if (1 == from) {
				noticeMessageCopy.status = 2;
				bundle.putSerializable( "TNoticeMessageCopy", noticeMessageCopy );
				noticeBiz.updateTNoticeMessageCopy(noticeMessageCopy);
			} else intent.putExtra("paidtime", paidtime);

			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		finish();
	}
	
	/**
	 * 获取手机的ip地址
	 */
	public static String getPhoneIp() {
		// Returns the first non-loopback IPv4 address, scanning interfaces and their addresses in
		// enumeration order. If none is found or any exception occurs, it returns an empty string.
		// The value is sent as the client IP of the charge.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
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
	
	void doGetSendNotice() {
		// The waiting dialog is created once and reused by later requests. It is dismissed in
		// every response, timeout and no-network callback.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,"正在发送");
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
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
		}

		String userName = mPreHelper.getString("Name", "");
		String tagName = tagidName;
		String cid = "";
		String noticeid = "";
		String tagid = "";
		String objUserID = "";
		String objUserName = "";
		String extra = "";

		// Advance mode takes cid from the first receiver of the notice, so vReceiver must not be
		// empty. It also sends the relation text and the member named by the intent. Own-payment
		// mode leaves objUserID, objUserName and extra empty.
		if (1 != from) {
			cid = noticeCopy.vReceiver.get(0).objectId;
			noticeid = "" + noticeCopy.iNoticeId;
			tagid = targteid;
			extra = relation_edit.getText().toString();
			objUserID = this.objUserID;
			objUserName = strName;
		}
		else{
			cid = noticeMessageCopy.objectid;
			noticeid = "" + noticeMessageCopy.iNoticeId;
			tagid = noticeMessageCopy.targteid;
		}

		String des = "";

		if (1 == from) des = "班费缴纳";
		else des = "垫付班费";

		// chargeType is 1 for paying one's own fee and 3 for an advance, sent as a short.
		int chargeType = 0;
		if (1 == from) chargeType = 1;
		else chargeType = 3;

		// perCapitaFee goes in unchanged, as fen, with currency "cny". The same description text
		// fills both description fields.
		TReqPingPPChargeCreate reqPingPPChargeCreate = new TReqPingPPChargeCreate(perCapitaFee, channel, "cny", getPhoneIp(), des, des, (short)chargeType, "");
		TReqBanbanChargeCreate reqClassIncomeCreate = new TReqBanbanChargeCreate(reqPingPPChargeCreate, userName, cid, (short)(13), noticeid, tagid, tagName, objUserID, objUserName, extra, "");

		// The request id is the hash code of a random UUID. Command id 1030 is the one
		// onHttpApolloResponse checks.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				1030, reqClassIncomeCreate, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://pay.example:80/paymentproxy", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
	                                    THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Only command 1030 is handled. A zero result with a non-null charge string opens
		// PaymentActivity and removes the button listener until onActivityResult. Anything else
		// shows the server message as a toast and leaves state at 0, so the user can tap confirm
		// again.
		if (1030 == respPackage.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				TRespPingPPJosn respPingPPJosn = JceUtils.fromJce( respPackage.getVecData(), TRespPingPPJosn.class );
				if ( null != respPingPPJosn && null != respPingPPJosn.result ) {
					entrance_to_login.setOnClickListener( null );
					Intent intent = new Intent(this, PaymentActivity.class);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", respPingPPJosn.result );
					startActivityForResult(intent, 16);
				}
				else {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					ToastUtil.showErrorMessageToast( this, respPackage.getSMessage() );
				}
			}
			else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				ToastUtil.showErrorMessageToast( this, respPackage.getSMessage() );
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// state is unchanged, so the confirm button can resend the request.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
