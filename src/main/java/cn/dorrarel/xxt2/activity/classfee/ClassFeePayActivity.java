/*
 * Runs a class fee donation payment. It reads the class, a whole-yuan amount and an anonymity flag
 * from the intent, shows them, and on the button tap sends command 1030 to create a charge. A
 * successful reply's charge result is passed to the Ping++ PaymentActivity. When that returns
 * RESULT_OK, its pay_result decides whether DonationClassFeeResultActivity opens as a success or a
 * failure. The progress bar is shown when the request goes out and hidden on every reply, timeout
 * or network failure.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.pingplusplus.android.PaymentActivity;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqBanbanChargeCreate;
import com.qt.Apollo.TReqPingPPChargeCreate;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPingPPJosn;

import java.util.Locale;
import java.util.UUID;

/**
 * 捐献班费支付页：extra "mTClassCopy"（班级）、"mClassFee"（元）、"isNoName"（匿名）；
 * 命令 1030 建支付单，交给支付页，结果进 DonationClassFeeResultActivity。
 */
public class ClassFeePayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code that onActivityResult checks to pick out the payment page's reply.
	 */
	private static final int REQUEST_PAY = 16;
	private static final int REQUEST_RESULT = 17;

	private TClassCopy mTClassCopy;
	private int mClassFee;
	private boolean isNoName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_classfee_pay);
		setTopTitle("捐献班费");
		mTClassCopy = (TClassCopy) getIntent().getSerializableExtra("mTClassCopy");
		// Defaults to 0 when the extra is absent.
		mClassFee = getIntent().getIntExtra("mClassFee", 0);
		isNoName = getIntent().getBooleanExtra("isNoName", false);
		if (mTClassCopy == null) {
			// Without a class there is nothing to show or pay for, so the screen closes before any
			// view is filled.
			finish();
			return;
		}
		((TextView) findViewById(R.id.class_name)).setText(mTClassCopy.getName());
		((TextView) findViewById(R.id.money)).setText(getString(R.string.rmb) + String.format(Locale.CHINA, "%.2f", (double) mClassFee));
		findViewById(R.id.entrance_to_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the entrance_to_login view starts the charge.
		if (v.getId() == R.id.entrance_to_login) {
			doCreateCharge();
		}
	}

	private void doCreateCharge() {
		showTopProgressBar();
		String des = "捐献班费";
		// Anonymous donations send an empty user name; otherwise the saved Name preference is
		// used, with an empty default.
		String userName = isNoName ? "" : mPreHelper.getString("Name", "");
		// The amount is sent in cents: mClassFee 20 becomes 2000. Multiplying by a long keeps
		// large amounts from overflowing int.
		TReqPingPPChargeCreate reqPingPPChargeCreate = new TReqPingPPChargeCreate(mClassFee * 100L, "wx", "cny",
				"127.0.0.1", des, des, (short) 2, "");
		// The class id is sent as text.
		TReqBanbanChargeCreate req = new TReqBanbanChargeCreate(reqPingPPChargeCreate, userName, "" + mTClassCopy.getCid(),
				(short) 13, "", "", "", "", "", "", "");
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1030, req, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://pay.service.example:80/paymentproxy", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideTopProgressBar();
		if (1030 != respPackage.getNCMDID()) {
			return;
		}
		// The payload is decoded only when the result is 0. A failed result, a null payload or a
		// null charge all fall through to the error toast with the server message.
		TRespPingPPJosn resp = respPackage.getIResult() == 0
				? JceUtils.fromJce(respPackage.getVecData(), TRespPingPPJosn.class) : null;
		if (resp != null && resp.result != null) {
			Intent intent = new Intent(this, PaymentActivity.class);
			// The charge is placed under the extra key that PaymentActivity reads.
			intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", resp.result);
			startActivityForResult(intent, REQUEST_PAY);
		} else {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled return or one with no data does nothing, and the user stays on this screen.
		if (requestCode == REQUEST_PAY && resultCode == RESULT_OK && data != null) {
			// Only a pay_result of exactly "success" counts as paid; any other value, including
			// null, opens the result page as failed.
			boolean succ = "success".equals(data.getStringExtra("pay_result"));
			Intent intent = new Intent(this, DonationClassFeeResultActivity.class);
			intent.putExtra("mTClassCopy", mTClassCopy);
			intent.putExtra("isSucc", succ);
			intent.putExtra("isMoney", true);
			startActivityForResult(intent, REQUEST_RESULT);
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		hideTopProgressBar();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		hideTopProgressBar();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
