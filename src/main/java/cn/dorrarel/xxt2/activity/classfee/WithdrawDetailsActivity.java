/*
 * Shows a paged list of withdrawal transfers for the class id passed in the cid extra, driven by
 * pull-to-refresh. Pull-down and pull-up both call loadingData, which sends command 58 with a
 * paging index and the current flag. The result comes back through onHttpApolloResponse, which
 * either replaces or extends mData and then refreshes DetailAdapter. flag is shared between the
 * request and the response handler, so a response is applied according to the most recent pull's
 * mode. Every network callback ends the refresh animation.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.TClassTransferList;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqClassFeeClassTransferList;
import com.qt.Apollo.TRespClassFeeClassTransferList;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 提现明细
 */
public class WithdrawDetailsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	private Context mContext;
	private PullToRefreshListView mPullListView;
	private ListView mListView;
	private DetailAdapter mAdapter;
	/**
	 * 1 means refresh (replace mData) and 2 means load more (append); it is read when the response
	 * arrives, not when the request is sent.
	 */
	private int flag = 1;
	private List<TClassTransferList> mData = new ArrayList<TClassTransferList>();
	private LinearLayout mEmptyLlay;
	
	/**
	 * Stays 0 when the intent carries no cid extra.
	 */
	private int   cid ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_withdraw_details);
		mContext = this;
		// initData runs before the automatic pull-down so that the first request carries the cid
		// from the intent.
		initViews();
		initData();
		mPullListView.startAutoPullDownRefresh();
	}
	
	private void initViews() {
		setTopTitle(R.string.withdraw_detail);
		showLeftIconButton();
		getLeftIconButton().setText("");
		mPullListView = (PullToRefreshListView)findViewById(R.id.pulllistView);
		mPullListView.setOnRefreshListener(this);
		mListView = mPullListView.getRefreshableView();
		mAdapter = new DetailAdapter();
		mListView.setAdapter(mAdapter);
		mEmptyLlay = (LinearLayout)findViewById(R.id.llay_no_info);
		mListView.setEmptyView(mEmptyLlay);
	}
	
	private void initData() {
		Intent it = getIntent();
		cid  =it.getIntExtra("cid",0);
	}
	
	
	
	private void loadingData(long index){
		// index is the paging cursor: 0 for the first page, or the index field of the last loaded
		// record when loading more.
		TReqClassFeeClassTransferList reqc = new TReqClassFeeClassTransferList(getCurrentIdentityId(),index, flag, cid);
		// The request id is a random int taken from a UUID's hash; command 58 is matched again in
		// onHttpApolloResponse.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(58, reqc, UUID.randomUUID().hashCode(),this.createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext,"http://api.service.example:80/classaccount", httpPackage,this);
		
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		flag = 1; // 刷新
		loadingData(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		flag = 2; // 加载
		// Load more continues from the last record's index, so with three records it sends
		// mData.get(2).getIndex(); with no records it falls back to a full refresh and resets flag
		// to 1.
		if (!StringUtil.listIsEmpty(mData)) {
			int index = mData.size() - 1;
			loadingData(mData.get(index).getIndex());
		} else {
			flag = 1;
			loadingData(0);
		}
		
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Ended before the result is checked, so the spinner stops even on an error result or a
		// null package.
		mPullListView.onRefreshComplete();
		if(respPackage!=null){
			switch (respPackage.getNCMDID()) {
			case 58:
				if (respPackage.getIResult() == 0) {
					TRespClassFeeClassTransferList tc=JceUtils.fromJce(respPackage.getVecData(),TRespClassFeeClassTransferList.class);
					if (null != tc) {
						List<TClassTransferList> list = tc.getVClassTransferList();
						// Only a non-empty page changes mData; in refresh mode the old rows are
						// cleared first, and in load-more mode the page is appended after them.
						if (!StringUtil.listIsEmpty(list)) {
							if (1 == flag) {
								mData.clear();
							}
							mData.addAll(list);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					ToastUtil.showErrorMessageToast(this,
							respPackage.getSMessage());
				}
				break;
			default:
				break;
			}
		}
		
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
	
	class DetailAdapter extends BaseAdapter{
		
		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null instead of throwing when nothing has been loaded yet.
			if (StringUtil.listIsEmpty(mData)) {
				return null;
			}
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when there is no recycled view; ViewHolder.getView then
				// looks up each child on the row being bound.
				convertView = View.inflate(mContext,
						R.layout.layout_withdraw_detail_item, null);
			}
			
			TextView tvTime = ViewHolder.getView(convertView, R.id.tv_time);
			TextView tvType = ViewHolder.getView(convertView, R.id.tv_withdraw_type);
			TextView tvUsername = ViewHolder.getView(convertView, R.id.tv_username);
			TextView tvWithdrawMoney = ViewHolder.getView(convertView, R.id.tv_money);
			TextView tvBank = ViewHolder.getView(convertView, R.id.tv_bank);
			TextView tvArriveTime = ViewHolder.getView(convertView, R.id.tv_arrive_time);
			TClassTransferList tct = mData.get(position);
		
			if (null != tct) {
				// Times are formatted only when positive and are otherwise cleared, so a recycled
				// row never shows an earlier record's time.
				tvTime.setText(tct.getTransferTime()>0?DateUtil.getTimeByDayx(String.valueOf(tct.getTransferTime())):"");
				tvUsername.setText(tct.getName());
				// Money is stored in hundredths, so 1250 shows as 12.5.
				tvWithdrawMoney.setText(String.valueOf(tct.getMoney()/100.0));
				tvBank.setText(tct.getBankName());
				tvArriveTime.setText(tct.getArriveTime()>0?DateUtil.getTimeByLongNoSecoundEx(String.valueOf(tct.getArriveTime())):"");
			}

			return convertView;
		}
	}
}
