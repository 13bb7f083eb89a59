/*
 * Shows the order number and amount for a paid activity sign-up. Tapping pay asks the payment
 * proxy to create a charge with command 1030, and the charge that comes back is handed to
 * PaymentActivity through startActivityForResult. onActivityResult reads that page's pay_result,
 * and only "success" sets RESULT_OK and closes this page, so the caller learns whether payment
 * finished. A timeout or a missing network only hides the progress bar and shows a tip, and the
 * user can tap again.
 */
package cn.dorrarel.xxt2.activity.discovery.activs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StrUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.pingplusplus.android.PaymentActivity;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqBanbanChargeCreate;
import com.qt.Apollo.TReqPingPPChargeCreate;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPingPPJosn;

import java.util.UUID;

/**
 * 发现 -> 报名模块 -> 付费活动的支付页：extras "fee"（分）、"mOrderID"（报名返回的订单号）；
 * 命令 1030 建支付单交给支付页，支付成功返回 RESULT_OK。
 */
public class ActivsPayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code that ties the PaymentActivity result back to onActivityResult; results with any
	 * other request code are ignored there.
	 */
	private static final int REQUEST_PAY = 16;

	private int fee;
	private String mOrderID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_activs_pay);
		setTopTitle("支付订单");
		hideRightBBImg();
		// Amount in fen; for example 1250 is divided to 12.5 before format2f builds the label, and
		// a missing extra yields 0, which is still what the charge request sends.
		fee = getIntent().getIntExtra("fee", 0);
		mOrderID = StrUtil.nullToStr(getIntent().getStringExtra("mOrderID"));
		((TextView) findViewById(R.id.order_tv)).setText(mOrderID);
		((TextView) findViewById(R.id.money_tv)).setText("￥" + StrUtil.format2f(fee / 100d));
		findViewById(R.id.pay_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// checkNet() is only evaluated for the pay button; when it fails nothing is sent and no
		// progress bar appears.
		if (v.getId() == R.id.pay_btn && checkNet()) {
			showTopProgressBar();
			TReqPingPPChargeCreate charge = new TReqPingPPChargeCreate(fee, "wx", "cny", "127.0.0.1", "活动报名",
					"活动报名", (short) 2, mOrderID);
			TReqBanbanChargeCreate req = new TReqBanbanChargeCreate(charge, mPreHelper.getString("Name", ""), "",
					(short) 0, "", "", "", "", "", "", "");
			// A fresh random request id is drawn for every tap; the response handler tells
			// requests apart by command id, not by this id.
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1030, req, UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(this, "http://pay.service.example:80/paymentproxy", httpPackage, this);
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideTopProgressBar();
		// The progress bar is hidden before this check, so a response to another command still
		// clears it but is otherwise ignored.
		if (1030 != respPackage.getNCMDID()) {
			return;
		}
		// A non-zero result skips decoding, so resp stays null and the server's message is shown
		// as an error, as it is when the decoded charge is empty.
		TRespPingPPJosn resp = respPackage.getIResult() == 0
				? JceUtils.fromJce(respPackage.getVecData(), TRespPingPPJosn.class) : null;
		if (resp != null && resp.result != null) {
			Intent intent = new Intent(this, PaymentActivity.class);
			intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", resp.result);
			startActivityForResult(intent, REQUEST_PAY);
		} else {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or data-less result is ignored silently; any pay_result other than "success"
		// leaves the user on this page to retry.
		if (requestCode == REQUEST_PAY && resultCode == RESULT_OK && data != null) {
			if ("success".equals(data.getStringExtra("pay_result"))) {
				ToastUtil.showMessage(this, "支付成功");
				setResult(RESULT_OK);
				finish();
			} else {
				ToastUtil.showMessage(this, "支付未完成");
			}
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
