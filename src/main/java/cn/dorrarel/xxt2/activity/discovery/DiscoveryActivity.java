/*
 * Shows a pull-to-refresh list of topics fetched from the zone service and opens the tapped one.
 * First creation, pulling down and the retry button all send a main-list request, and its filtered
 * result replaces mData. Pulling up sends a page request keyed by the last item's zid, and its
 * result is appended. Replies, timeouts and network failures all arrive in the onHttpApollo
 * callbacks, which end the refresh animation and then call upNetUI, so the error panel appears
 * whenever mData is empty.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqZoneMain;
import com.qt.Apollo.TReqZones;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespZoneMain;
import com.qt.Apollo.TRespZones;
import com.qt.Apollo.TZoneObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DiscoveryActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> , View.OnClickListener{
	private static final String CACHE_NAME = "_discovery";
	private PullToRefreshListView pullToRefreshListView;
	private DiscoveryMainAdapter mAdapter;
	private ListView mListView;
	private RelativeLayout mNetErrorRly;
	/**
	 * Backing list shared with DiscoveryMainAdapter; it is changed in place with clear/addAll and
	 * the adapter is notified, never reassigned.
	 */
	private ArrayList<TZoneObject> mData = new ArrayList<TZoneObject>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 this.setContentViewWithTop(R.layout.find_layout);
		 initView();
		 initData();
	}
	
	void refresh(){
		// Only restarts a refresh when none is running, so repeated calls don't stack requests.
		if(pullToRefreshListView.getState()==PullToRefreshBase.State.RESET){
			mListView.setSelection(0);
			pullToRefreshListView.startAutoPullDownRefresh();
		}
	}
	
	private void initView() {
		setTopTitle("话题列表");
		hideRightBBImg();
		findViewById(R.id.net_error_btn).setOnClickListener(this);
		mNetErrorRly = (RelativeLayout) findViewById(R.id.net_error_rly);
		mNetErrorRly.setVisibility(View.GONE);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulllistView);
		pullToRefreshListView.setOnRefreshListener(this);
		mListView = pullToRefreshListView.getRefreshableView();
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions count header views too, so they are shifted back to mData
				// indices.
				TZoneObject hot = mData.get(position-mListView.getHeaderViewsCount());
				TopicUtils.gotoByAdv(DiscoveryActivity.this,
						hot.getUrlType(), hot.getUrl(),hot.getZid(),
						getCurrentIdentityId(),
						createTHttpPackageCommonParams(), null);
			}
		});
	}

	/**
	 * Driven only by whether mData is empty: a failed refresh while older data is still loaded
	 * keeps the list visible.
	 */
	private void upNetUI() {
		if (StringUtil.listIsEmpty(mData)) {
			pullToRefreshListView.setVisibility(View.GONE);
			mNetErrorRly.setVisibility(View.VISIBLE);
		} else {
			pullToRefreshListView.setVisibility(View.VISIBLE);
			mNetErrorRly.setVisibility(View.GONE);
		}
	}

	private void initData() {
		initLoadingData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.net_error_btn:
			initLoadingData();
			break;
		}
	}

	private void initLoadingData() {
		// Offline, the request is skipped but the refresh indicator is still ended so a pull-down
		// doesn't keep spinning.
		if (!checkNet()) {
			upNetUI();
			pullToRefreshListView.onRefreshComplete();
		} else {
			TReqZoneMain requst = new TReqZoneMain(getCurrentIdentityId());
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					609, requst,
					UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(DiscoveryActivity.this,
					"http://zone.service.example:80/zone", httpPackage, this);
		}
	}

	private void changeAdapter() {
		// The adapter is created and bound once; later calls only notify it, since it reads mData
		// directly.
		if (mAdapter == null) {
			mAdapter = new DiscoveryMainAdapter(this,mData);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		initLoadingData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// load more data
		if (mData.size() > 0) {
			// The last loaded zid is the paging cursor, cast to int for the request; with nothing
			// loaded no request is sent.
			TReqZones reqzones = new TReqZones(getCurrentIdentityId(),
					(int) mData.get(mData.size() - 1).getZid());
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					610, reqzones, UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(DiscoveryActivity.this,
					"http://zone.service.example:80/zone", httpPackage, this);
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		pullToRefreshListView.onRefreshComplete();
		hideTopProgressBar();

		// Replies are told apart by the same command ids the requests were built with.
		switch (respPackage.getNCMDID()) {
		case 609:
			if (respPackage.getIResult() == 0) {
				TRespZoneMain respZoneMain = JceUtils.fromJce(
						respPackage.getVecData(), TRespZoneMain.class);
				ArrayList<TZoneObject> data = respZoneMain.getVHots();
				// Filtering runs before the emptiness check, so a reply holding only zid <= 0
				// entries leaves the current list untouched.
				filterData(data);
				if (!StringUtil.listIsEmpty(data)) {
					mData.clear();
					mData.addAll(data);
					changeAdapter();
				}
			} else
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			break;
		case 610:
			if (respPackage.getIResult() == 0) {
				TRespZones resp = JceUtils.fromJce(respPackage.getVecData(),
						TRespZones.class);
				ArrayList<TZoneObject> list = resp.getZones();
				filterData(list);
				if (!StringUtil.listIsEmpty(list)) {
					mData.addAll(list);
					// mAdapter is non-null here: a page request needs a non-empty mData, which is
					// only filled in the 609 branch just before changeAdapter() runs.
					mAdapter.notifyDataSetChanged();
				}
			} else
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			break;
		}
		// Runs after success and error results alike.
		upNetUI();
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		pullToRefreshListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		upNetUI();
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		pullToRefreshListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		upNetUI();
	}
	
	/**
	 * Removes entries with zid <= 0 in place; j steps back after each removal because the next
	 * entry shifts into slot j. E.g. zids [5, 0, 0, 7]: at j=1 the first 0 is removed, j comes
	 * back to 1 and the second 0 is removed, leaving [5, 7].
	 */
	private void filterData(List<TZoneObject> list){
		if (!StringUtil.listIsEmpty(list)) {
			for (int j = 0; j < list.size(); j++) {
				if(list.get(j).getZid()<=0){
					list.remove(j);
					j--;
				}
			}
		}
	}
}
