/*
 * Shows a paged list of wallet balance records. onCreate builds the pull-down list and starts a
 * first refresh. onRefresh and onLoadMore each send a request for 10 records, and
 * onHttpApolloResponse merges the reply into feelogList, which the adapter also reads. The
 * isLoading flag lets only one request run at a time and tells the response handler whether to
 * replace or append. Tapping a row opens the single-record screen with that record's sNumber, and
 * every way out returns RESULT_OK with a fee extra.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PullDownListView;

import com.qt.Apollo.TBalanceInfo;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqBalanceInfo;
import com.qt.Apollo.TRespBalanceInfo;
import com.qt.Apollo.TRespPackage;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 钱包余额明细页面
 */
public class WalletBalanceDetailActivity extends BaseActivity implements PullDownListView.OnRefreshListener {
	
	private ListView mListView;
	private PullDownListView mPullDownListView;
	
	private WalletBalanceDetailAdapter feeDetailAdapter;
	/**
	 * The adapter holds this same list by reference, so it is only changed in place with clear and
	 * addAll and never reassigned; the adapter shows the changes after notifyDataSetChanged.
	 */
	private List<TBalanceInfo> feelogList = new LinkedList<TBalanceInfo>();// 余额明细记录
	/**
	 * Set back to 0 by changeRefreshView on success and by each failure callback; while it is
	 * non-zero, further pull-down or load-more events are closed at once and ignored.
	 */
	private int isLoading = 0;// 是否正在加载数据 (0:正常状态(没有下拉刷新或加载更多)1:正在下拉刷新中，2:正在加载更多)
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_wallet_balance_detail);
		initUI();
		initData();
		// The first load goes through onRefresh, so isLoading becomes 1 and the reply replaces the
		// list rather than appending to it.
		onRefresh();
	}

	private void initUI() {
		setTopTitle("钱包明细");
		setLeftIconButtonText(R.string.blank_space);
		
		mPullDownListView = (PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setMore(true);
		mPullDownListView.setAutoLoadMore(true);
		mPullDownListView.setRefreshListener(this);
		mListView = mPullDownListView.mListView;
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// id comes from the adapter's getItemId, which returns the position, so it indexes
				// feelogList directly; the bounds check skips any id outside the list.
				if (0 <= id && id < feelogList.size()) {
					Intent intent = new Intent(WalletBalanceDetailActivity.this,WalletOneBalanceDetailActivity.class);
					intent.putExtra("sNumber", feelogList.get((int) id).getSNumber());
					startActivity(intent);
				}
				
			}
		});
	}
	
	private void initData() {
		updateUI();
	}
	
	/**
	 * Switches between the empty view and the list, then creates the adapter over feelogList on
	 * the first call and only notifies it on later calls.
	 */
	synchronized private void updateUI() {
		if (feelogList.size() == 0) {
			findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
			mPullDownListView.setVisibility(View.GONE);
		} else {
			findViewById(R.id.empty_view).setVisibility(View.GONE);
			mPullDownListView.setVisibility(View.VISIBLE);
		}
		if (feeDetailAdapter == null) {
			feeDetailAdapter = new WalletBalanceDetailAdapter(WalletBalanceDetailActivity.this, feelogList);
			mListView.setAdapter(feeDetailAdapter);
		} else {
			feeDetailAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh() {
		// A request is already running: both indicators are closed so the widget does not stay
		// spinning, and this event is dropped.
		if (isLoading != 0) {
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			return;
		}
		isLoading = 1;
		// A starting cursor of "0" with direction 1 asks for the first page.
		doTReqBalanceInfo("0", 1);
	}

	@Override
	public void onLoadMore() {
		if (isLoading != 0) {
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			return;
		}
		isLoading = 2;
		if (feelogList != null && feelogList.size() > 0) {
			// Pages by cursor: the sNumber of the last record held is sent as the starting point,
			// so the reply continues after it.
			doTReqBalanceInfo(feelogList.get(feelogList.size() - 1).sNumber, 1);
		}
	}

	@Override
	protected void onLeftIconButtonClick(Button leftIconImageButton) {
		backResult();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * The top-left button, the back key and onBackPressed all end here, so the caller always
	 * receives RESULT_OK with the fee extra.
	 */
	private void backResult() {
		Intent intent = new Intent();
		intent.putExtra("fee", fee);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		backResult();
	};
	
	int fee = 0;
	
	
	
	private void doTReqBalanceInfo(String sNumber,int direction) {
		// The page size is fixed at 10; the response handler compares against the same 10 to
		// decide whether more pages may follow.
		TReqBalanceInfo tReqBalanceInfo = new TReqBalanceInfo(sNumber, direction, 10);
		// The request id is a UUID's hash code; the command id set here is checked again when the
		// reply arrives.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(0x60E, tReqBalanceInfo, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(WalletBalanceDetailActivity.this, "http://bean.example:80/bean", httpPackage, WalletBalanceDetailActivity.this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpRequest) {
		super.onHttpApolloResponse(respPackage, httpRequest);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		if (respPackage.getIResult() == 0 && 0x60E == respPackage.getNCMDID()) {
			TRespBalanceInfo tRespBalanceInfo = JceUtils.fromJce(respPackage.getVecData(), TRespBalanceInfo.class);
			// On refresh the old records are dropped; on load-more the new page is appended after
			// them.
			if (1 == isLoading)
				feelogList.clear();
			feelogList.addAll(tRespBalanceInfo.balanceInfos);
			updateUI();
			// A short page means the end was reached: a reply of 10 records keeps auto load-more
			// on, while 7 records turns it off and clears the more state.
			changeRefreshView(tRespBalanceInfo.balanceInfos.size() < 10 ? false : true);
		}else {
			// On failure the current list stays as it is and further requests are unlocked.
			isLoading = 0;
			ToastUtil.showErrorMessageToast(WalletBalanceDetailActivity.this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpRequest) {
		super.onHttpApolloTimeout(httpRequest);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		isLoading = 0;
		ToastUtil.showErrorMessageToast(WalletBalanceDetailActivity.this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpRequest) {
		super.onHttpApolloNetUnavialable(httpRequest);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		isLoading = 0;
		ToastUtil.showErrorMessageToast(WalletBalanceDetailActivity.this, TipsUtils.getTips(this, "1000101"));
	}

	/**
	 * Closes both indicators and sets whether more pages can load; isLoading is cleared last so a
	 * new request can start.
	 */
	private void changeRefreshView(boolean isMore) {
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		if (isMore) {
			mPullDownListView.setAutoLoadMore(true);
		} else {
			mPullDownListView.setAutoLoadMore(false, false);
		}
		isLoading = 0;
		mPullDownListView.setMore(isMore);
	}
}
