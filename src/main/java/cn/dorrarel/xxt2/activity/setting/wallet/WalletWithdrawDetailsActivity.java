/*
 * Shows the user's withdrawal records as a paged list, and opens the detail screen for a record
 * when its row is tapped. A pull-down refresh asks for the first page. Load-more asks for the page
 * after the last loaded record's sNumber. Each successful response goes into feelogList, the same
 * list the adapter draws from. isLoading lets only one request run at a time: 1 is a refresh, 2 is
 * a load-more and 0 is idle. Each response path sets it back to 0 and closes the list's spinners.
 * The left icon, the back key and onBackPressed all end the screen with RESULT_OK.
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

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqWithdrawCashRecord;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespWithdrawCashRecord;
import com.qt.Apollo.TWithdrawCashInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class WalletWithdrawDetailsActivity extends BaseActivity implements PullDownListView.OnRefreshListener {
	private ListView mListView;
    private PullDownListView mPullDownListView;
    private WalletWithdrawDetailsAdapter feeDetailAdapter;
    /**
     * The adapter holds this same list object, so changes made here appear once
     * notifyDataSetChanged runs.
     */
    private List<TWithdrawCashInfo> feelogList = new LinkedList<TWithdrawCashInfo>();
    /** 1 下拉刷新  2加载更多*/
    private int isLoading = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_wallet_withdraw_details);
		// initData runs before the first fetch, so the empty view shows until records arrive.
		initUI();
		initData();
		onRefresh();
	}
	
	private void initUI() {
    	setTopTitle("提现记录");  
    	setLeftIconButtonText(R.string.blank_space);
    	mPullDownListView=(PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setMore(true);
		mPullDownListView.setAutoLoadMore(true);
		mPullDownListView.setRefreshListener(this);
		// The adapter's getItemId returns the row position, so the id passed to onItemClick is
		// used directly as an index into feelogList.
		mListView=mPullDownListView.mListView;
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				TWithdrawCashInfo withdrawCashInfo=feelogList.get((int)arg3);
    			Intent intent=new Intent();
    			intent.putExtra("money", withdrawCashInfo.money);
    			intent.putExtra("sNumber", withdrawCashInfo.sNumber);
    			intent.putExtra("time", withdrawCashInfo.time);
    			intent.setClass(WalletWithdrawDetailsActivity.this, WalletOneWithdrawDetailsActivity.class);
    			startActivity(intent);
			}
		});
    }

    private void initData() {
		updateUI();
	}

	/**
	 * Hides the list and shows the empty view when there are no records. The adapter is created on
	 * the first call and only notified on later ones.
	 */
	private synchronized void updateUI() {
		if(feelogList.size()==0){
    		//显示暂无提现记录界面
    		findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    		mPullDownListView.setVisibility(View.GONE);
    	}else{
    		findViewById(R.id.empty_view).setVisibility(View.GONE);
    		mPullDownListView.setVisibility(View.VISIBLE);
    	}
	
		if(feeDetailAdapter==null){
			feeDetailAdapter=new WalletWithdrawDetailsAdapter(WalletWithdrawDetailsActivity.this,feelogList);
			mListView.setAdapter(feeDetailAdapter);
		}else{
			feeDetailAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
    
    @Override
	public void onRefresh() {
		// While a request is in flight, the new gesture is just closed and ignored, so a second
		// request cannot overwrite isLoading.
		if(isLoading!=0){
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			return;
		}else{
			isLoading=1;
			// A fresh load starts from sNumber "0" and asks for one page.
			doTReqWithdrawCashRecord("0", 1);
		}
	}
	@Override
	public void onLoadMore() {
		if(isLoading!=0){
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			return;
		}else{
			isLoading=2;
			// Paging continues from the sNumber of the last loaded record. A request is sent only
			// when at least one record is loaded.
			if(feelogList!=null&&feelogList.size()>0)
			doTReqWithdrawCashRecord(feelogList.get(feelogList.size()-1).sNumber, 1);
		}
	}
    
	@Override
	protected void onLeftIconButtonClick(Button left) {
		backResult();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			backResult();
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	/**
	 * Returns an empty intent, so the caller gets RESULT_OK and no data.
	 */
	private void backResult() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
	
	
	@Override
	public void onBackPressed() {
		backResult();
	}
	
	/**
	 *  查询提现记录
	 */
	private void doTReqWithdrawCashRecord(String sNumber, int direction){
		// Asks for a page of 10 records. Command 1500 is the value onHttpApolloResponse checks
		// for.
		TReqWithdrawCashRecord tReqWithdrawCashRecord=new TReqWithdrawCashRecord(sNumber, direction, 10);
		THttpPackage hp=HttpApolloUtils.createHttpPackage(1500, tReqWithdrawCashRecord, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/bean", hp, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage tResp, THttpPackage httpPackage) {
		super.onHttpApolloResponse(tResp, httpPackage);
		// Success requires command 1500 and result 0. Anything else closes the spinners, clears
		// isLoading and shows the server's message.
		if (1500 == tResp.getNCMDID() && tResp.getIResult() == 0) {
			TRespWithdrawCashRecord tRespWithdrawCashRecord=JceUtils.fromJce(tResp.getVecData(), TRespWithdrawCashRecord.class);
			// A refresh replaces the whole list. A load-more keeps the existing records and
			// appends after them.
			if(1==isLoading){
				feelogList.clear();
			}
			// A full page of 10 means more may follow. A page of 7, for example, turns off auto
			// load-more and keeps the no-more state shown.
			changeRefreshView(tRespWithdrawCashRecord.records.size()==10?true:false);
			feelogList.addAll(tRespWithdrawCashRecord.records);
			updateUI();
		}else {
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			isLoading=0;
			ToastUtil.showErrorMessageToast(this,tResp.getSMessage());
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		isLoading=0;
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		isLoading=0;
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
    /**
     * Closes both spinners, then sets auto load-more and the "more" footer from isHasNext.
     */
    private void changeRefreshView(boolean isHasNext){
    	mPullDownListView.onRefreshComplete();
    	mPullDownListView.onLoadMoreComplete();
    	if(isHasNext){
    		mPullDownListView.setAutoLoadMore(true);//如果有更多再打开自动加载开关
    	}else{
    		mPullDownListView.setAutoLoadMore(false,false);//如果没有更多再关闭自动加载开关。保留显示无更多
    	}
		// Reset here after a successful response; the error, timeout and no-network paths
		// reset it and close the spinners too.
		isLoading=0;
		mPullDownListView.setMore(isHasNext);
	}
}
