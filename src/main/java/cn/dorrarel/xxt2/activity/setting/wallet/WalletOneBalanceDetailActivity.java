/*
 * Shows the details of a single balance record. onCreate reads the sNumber extra passed by the
 * list screen, binds the text views and requests that record. The response handler decodes the
 * reply and fills the views through updateUI. A failed reply, a timeout or a lost network only
 * shows a toast and leaves the views as laid out.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqBalanceDetail;
import com.qt.Apollo.TRespBalanceDetail;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 *零钱明细详情页
 *
 */
public class WalletOneBalanceDetailActivity extends BaseActivity {

	private WaitingDialog progressDialog;
	private TextView descTv, notice_jsr2;
	private TextView mobileTv;
	private TextView timeTv;
	private TextView nameTv;
	private String  loadingStatus="0";
	private MainPageDao mainDao = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_wallet_one_balance_detail);
		mainDao = MainPageDao.getInstance(getApplicationContext());
		setTopTitle("明细详情");
		setLeftIconButtonText(R.string.blank_space);

		nameTv = (TextView) findViewById(R.id.notice_name);
		notice_jsr2 = (TextView) findViewById(R.id.notice_jsr2);
		descTv = (TextView) findViewById(R.id.notice_content);
		mobileTv = (TextView) findViewById(R.id.notice_mobile);
		timeTv = (TextView) findViewById(R.id.notice_time);
		
		// A missing extra becomes an empty string, so the request is still sent instead of failing
		// on null.
		String sNumber = getIntent().getStringExtra("sNumber");
		if(sNumber==null)
			sNumber="";

		doTReqBalanceDetail(sNumber);
	}

	void updateUI(TRespBalanceDetail noticeVo) {
		// money is in hundredths and is shown with two decimals after the currency symbol, so 500
		// shows as 5.00.
		nameTv.setText(getString(R.string.rmb)+ String.format("%.2f", (float)noticeVo.money/100));
		// Same flag rule as the list rows: 0 is money going out, any other value is money coming
		// in.
		if(noticeVo.flag==0){
			notice_jsr2.setText("出   账");
		}else{
			notice_jsr2.setText("入   账");
		}
		descTv.setText(noticeVo.type);
		// The time value is turned into a string before it is formatted.
		timeTv.setText(DateUtil.getTimeByHHMMx(noticeVo.time+""));
		//订单编号为空时隐藏container，否则显示订单编号
		if(!StringUtil.isEmpty(noticeVo.orderNumber)){
			findViewById(R.id.container).setVisibility(View.VISIBLE);
			mobileTv.setText(noticeVo.orderNumber);
		}else{
			findViewById(R.id.container).setVisibility(View.GONE);
		}
		

	}
	
	private void doTReqBalanceDetail(String sNumber){
		TReqBalanceDetail tReqBalanceDetail = new TReqBalanceDetail(sNumber);
		// This command id must match the one checked in onHttpApolloResponse, or the reply is
		// handled as an error.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(0x60F, tReqBalanceDetail, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(WalletOneBalanceDetailActivity.this, "http://bean.example:80/bean", httpPackage, WalletOneBalanceDetailActivity.this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpRequest) {
		super.onHttpApolloResponse(respPackage, httpRequest);
		// Every result path first closes the waiting dialog if one exists.
		if (progressDialog != null)
			progressDialog.dismiss();
		// Both the command id and a zero result code must match; any other reply shows the
		// server's message instead.
		if (0x60F == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			TRespBalanceDetail tRespBalanceDetail = JceUtils.fromJce(respPackage.getVecData(), TRespBalanceDetail.class);
			updateUI(tRespBalanceDetail);
		}else {
			ToastUtil.showErrorMessageToast(WalletOneBalanceDetailActivity.this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpRequest) {
		super.onHttpApolloTimeout(httpRequest);
		if (progressDialog != null)
			progressDialog.dismiss();
		// Timeout and no-network show a plain message toast with a tip looked up by code, rather
		// than the error toast used for server failures.
		ToastUtil.showMessage(WalletOneBalanceDetailActivity.this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpRequest) {
		super.onHttpApolloNetUnavialable(httpRequest);
		if (progressDialog != null)
			progressDialog.dismiss();
		ToastUtil.showMessage(WalletOneBalanceDetailActivity.this, TipsUtils.getTips(this, "1000101"));
	}

}
