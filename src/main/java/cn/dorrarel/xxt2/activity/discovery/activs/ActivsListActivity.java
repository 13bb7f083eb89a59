/*
 * Shows a paged list of recommended activities with pull-to-refresh and automatic load-more, and
 * opens ActivsDetialActivity with the tapped item's Aid. doGetDiscoveryData sends cursor 0 for the
 * first page or the last loaded Aid for the next one. onThriftHttpApolloResponse clears mData when
 * the echoed request cursor was 0, appends the results and notifies the adapter. changeRefreshView
 * stops both spinners and turns load-more off once a page comes back shorter than
 * mOneTimeDataCount, and upNetUI swaps the list for the error layout whenever mData is empty.
 */
package cn.dorrarel.xxt2.activity.discovery.activs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PullDownListView;

import java.util.ArrayList;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.ReqDiscoveryActivityList;
import zeus.ReqHttpPackage;
import zeus.RespDiscoveryActivityList;
import zeus.RespHttpPackage;
import zeus.TActivity;

/**
 * @Description:推荐活动列表
 */
public class ActivsListActivity extends BaseActivity  implements PullDownListView.OnRefreshListener,View.OnClickListener{
	
	private ListView mListView;
	private ActivityListBigPicAdapter mAdapter;
	private PullDownListView mPullDownListView;
	/**
	 * Shared by the adapter and the click handler; it changes only in the response handler, which
	 * then calls notifyDataSetChanged.
	 */
	private ArrayList<TActivity> mData = new ArrayList<TActivity>();
	/**
	 * The page size, and also the threshold for deciding whether more pages exist.
	 */
	private int mOneTimeDataCount = 20;
	private RelativeLayout mNetErrorRly;//网络错误重试
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_discover_list);
		initView();
		initData();
	}
	
	private void initView() {
		setTopTitle("推荐活动");
		hideRightBBImg();
		
		//网络错误重试
		mNetErrorRly = (RelativeLayout) findViewById(R.id.net_error_rly);
		mNetErrorRly.setVisibility(View.GONE);
		findViewById(R.id.net_error_btn).setOnClickListener(this);
		
		//activity list适配器
		mAdapter = new ActivityListBigPicAdapter(this, mData);
		//listview设置
		mPullDownListView = (PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setMore(true);
		mPullDownListView.setAutoLoadMore(true);
		mPullDownListView.setRefreshListener(this);
		mListView = mPullDownListView.mListView;
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Positions count the list's header rows, so the header count is subtracted to
				// index into mData.
				TActivity hot = mData.get(position-mListView.getHeaderViewsCount());
				//打开活动详情
  				Intent intent = new Intent(ActivsListActivity.this, ActivsDetialActivity.class);
				intent.putExtra("Aid", hot.getAid());
			    startActivity(intent);
			}
		});
	}
	
	private void initData() {
		doGetDiscoveryData(true);
	}
	
	//网络错误处理
	private void upNetUI() {
		// Only an empty list swaps to the error layout; once items exist, later failures keep them
		// on screen.
		if(StringUtil.listIsEmpty(mData)){
			mPullDownListView.setVisibility(View.GONE);
			mNetErrorRly.setVisibility(View.VISIBLE);
		}else{
			mPullDownListView.setVisibility(View.VISIBLE);
			mNetErrorRly.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.net_error_btn://重新加载数据
			doGetDiscoveryData(true);
			break;
			
		default:
			break;
		}
	}
	
	//获取活动列表
	private void doGetDiscoveryData(boolean isFirst) {
		// Without a network no request is sent, so both spinners are stopped here, since no
		// callback will arrive to stop them.
		if(!checkNet()){
			upNetUI();
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
			return;
		}
		long adid = 0;//0表示获取最新的
		// Load-more sends the last item's Aid as its cursor and a refresh sends 0; for example,
		// after 20 items whose last Aid is 87, the next request uses 87.
		if(mData.size()>0 && !isFirst)//加载更多时从最后一条开始
			adid = mData.get(mData.size() - 1).getAid();
		
 		ReqDiscoveryActivityList ReqDiscoveryActivityList = new ReqDiscoveryActivityList(adid,mOneTimeDataCount,2);
 		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils.createHttpPackage(
 				E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_LIST.getValue(), ReqDiscoveryActivityList, 
 				UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());

 		ThriftHttpApolloUtils.sendHttpApolloRequest(this,
 				"http://proxy.example:80/httpproxy",
 				reqHttpPackage, this);
	}
	
	@Override
	public void onRefresh() {
		doGetDiscoveryData(true);
	}

	@Override
	public void onLoadMore() {
		// With nothing loaded there is no cursor, so load-more only stops the spinners.
		if (mData!=null && mData.size() > 0) {
			doGetDiscoveryData(false);
		}else{
			mPullDownListView.onRefreshComplete();
			mPullDownListView.onLoadMoreComplete();
		}
	}
	
	@Override
	public void onThriftHttpApolloResponse(RespHttpPackage respPackage, ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloResponse(respPackage, httpPackage);
		if (respPackage.getNCMDID() == E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_LIST.getValue()){
			if (respPackage.getResult() == 0) {
				RespDiscoveryActivityList query = ThriftUtil
						.ByteToObject(respPackage.getBuf(), RespDiscoveryActivityList.class);
				ReqDiscoveryActivityList reqQuery = ThriftUtil
						.ByteToObject(httpPackage.getBuf(),
								ReqDiscoveryActivityList.class);

				if (query!=null && query.getVActivities() != null) {//成功
					
					//判断是结束刷新或者加载更多
					if (query.getVActivities().size()<mOneTimeDataCount) {
						changeRefreshView(false);//没有未加载数据的
					}else {
						changeRefreshView(true);
					}
					
					// The cursor is read back from the echoed request, so a refresh replaces the
					// list while a load-more appends.
					if (reqQuery.getAid() == 0) {
						mData.clear();
					}
					mData.addAll(query.getVActivities());
					//刷新适配器数据
					mAdapter.notifyDataSetChanged();
				}else{
					// On an empty or unreadable payload, load-more stays enabled so the user can
					// try again.
					changeRefreshView(true);
				}
			}else{
				changeRefreshView(true);	
			}
			//网络错误显示
			upNetUI();
		}
	}
	
	@Override
	public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloTimeout(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		changeRefreshView(true);
		upNetUI();
	}

	@Override
	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		changeRefreshView(true);
		upNetUI();
	}
	/**
	 * 
	 * 刷新更多接口
	 * 
	 */
	private void changeRefreshView(boolean hasMore) {
		// Both spinners are stopped every time because the caller does not track whether a refresh
		// or a load-more was running.
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		if (hasMore) {
			mPullDownListView.setAutoLoadMore(true);
		} else {
			mPullDownListView.setAutoLoadMore(false, false);
		}
		mPullDownListView.setMore(hasMore);
	}
}
