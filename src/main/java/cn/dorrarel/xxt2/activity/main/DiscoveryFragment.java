package cn.dorrarel.xxt2.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.discovery.CardHelpActivity;
import cn.dorrarel.xxt2.activity.discovery.DiscoveryActivity;
import cn.dorrarel.xxt2.activity.discovery.SlideShowView;
import cn.dorrarel.xxt2.activity.discovery.SlideShowView.OnPageClickListener;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils.Status;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils.Type;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivityListAdapter;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivsDetialActivity;
import cn.dorrarel.xxt2.activity.discovery.activs.ActivsListActivity;
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.ReqHttpPackage;
import zeus.RespDiscoveryHomePage;
import zeus.RespHttpPackage;
import zeus.TActivity;
import zeus.TTopAd;

public class DiscoveryFragment extends BaseFragmentTemp implements
		android.view.View.OnClickListener, OnRefreshListener2<ListView> {

	private MyBroadcastReciver myBroadcastReciver;

	private ArrayList<TTopAd> mTopList = new ArrayList<TTopAd>();
	private ArrayList<TTopAd> mTopicList = new ArrayList<TTopAd>();
	private ArrayList<TActivity> mData = new ArrayList<TActivity>();
	private boolean isFirstRefresh = true;

	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ActivityListAdapter mAdapter;
	private SlideShowView mShowView;
	private View mHeaderView;

	private ImageView[] mHotTopicImgViews = new ImageView[4];

	private View mView;

	private long mRefreshTime;

	@Override
	protected void onRightImageClick(ImageView v) {
		// Opening the help screen clears the per-identity unread count, then broadcasts the same
		// action this fragment listens for, so every listener redraws its badge before the
		// activity starts.
		noClearPreHelper.setInt("TZoneMessage_count"
				+ getCurrentIdentityId(), 0);
		Intent intent = new Intent("cn.dorrarel.xxtparent.msg.notice.card.help.new.msg");
		getActivity().sendBroadcast(intent);
		intent = new Intent(getActivity(), CardHelpActivity.class);
		startActivity(intent);

	}

	private RelativeLayout mNetErrorRly;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		// The base class builds the root view; setContentViewWithTop must come after it, and
		// initView after both, because initView looks views up in mView.
		mView = super.onCreateView(inflater, container, saveInstanceState);
		this.setContentViewWithTop(R.layout.find_layout);
		
		initView();
		refreshNoRed();
		return mView;

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Until the first pull-down has run, showing the tab starts the initial load; hiding it
		// records nothing.
		if (isFirstRefresh) {
			if (!hidden) {
				mPullToRefreshListView.startAutoPullDownRefresh();
			}
		} else {
			// After the first load, hiding stamps the time, and showing again reloads only if more
			// than 300000 ms (five minutes) have passed since then.
			if (hidden) {
				mRefreshTime = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - mRefreshTime > 300000L) {
				mPullToRefreshListView.startAutoPullDownRefresh();
			}
		}

		// The badge is refreshed on every show or hide, since the count may change while the tab
		// is hidden.
		refreshNoRed();
	}

	public void refresh() {
		// A refresh is only started from the idle RESET state, so a pull already running is not
		// restarted.
		if (mPullToRefreshListView.getState() == State.RESET) {
			mListView.setSelection(0);
			mPullToRefreshListView.startAutoPullDownRefresh();
		}
	}

	private void initView() {
		this.setTopTitle(R.string.discovery_title);
		showRightImg();
		showRightBBImg();
		hideLeftIconButton();
		hideRightBBImg();
		mNetErrorRly = (RelativeLayout) this.findViewById(R.id.net_error_rly);
		mNetErrorRly.setVisibility(View.GONE);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View mFooterView = inflater.inflate(R.layout.empty_foot_view, null);

		mHeaderView = inflater.inflate(R.layout.discovery_headerview, null);

		mShowView = (SlideShowView) mHeaderView.findViewById(R.id.slideview);
		mHeaderView.findViewById(R.id.hot_topic_more_btn).setOnClickListener(
				this);
		mHeaderView.findViewById(R.id.hot_activity_more_btn)
				.setOnClickListener(this);

		this.findViewById(R.id.net_error_btn).setOnClickListener(this);

		mHotTopicImgViews[0] = (ImageView) mHeaderView
				.findViewById(R.id.hot_topic_img1);
		mHotTopicImgViews[1] = (ImageView) mHeaderView
				.findViewById(R.id.hot_topic_img2);
		mHotTopicImgViews[2] = (ImageView) mHeaderView
				.findViewById(R.id.hot_topic_img3);
		mHotTopicImgViews[3] = (ImageView) mHeaderView
				.findViewById(R.id.hot_topic_img4);
		for (int i = 0; i < mHotTopicImgViews.length; i++) {
			mHotTopicImgViews[i].setOnClickListener(this);
		}

		mPullToRefreshListView = (PullToRefreshListView) mView
				.findViewById(R.id.pulllistView);

		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setMode(Mode.PULL_FROM_START);
		mListView = mPullToRefreshListView.getRefreshableView();
		mListView.setOnItemClickListener(itemClickListener);
		// Header and footer must be added before changeAdapter first calls setAdapter.
		mListView.addHeaderView(mHeaderView);
		mListView.addFooterView(mFooterView);

		int width = DipUtil.getWindowWidth(getActivity());
		// Tile sizes are fractions of the window width; at 1080 px, tile 0 is 432 x 540, tile 1 is
		// 648 x 216, and tiles 2 and 3 are 324 x 324.
		mHotTopicImgViews[0].getLayoutParams().width = width * 2 / 5;
		mHotTopicImgViews[0].getLayoutParams().height = width / 2;

		mHotTopicImgViews[1].getLayoutParams().width = width * 3 / 5;
		mHotTopicImgViews[1].getLayoutParams().height = width * 1 / 5;

		mHotTopicImgViews[2].getLayoutParams().width = width * 3 / 10;
		mHotTopicImgViews[2].getLayoutParams().height = width * 3 / 10;

		mHotTopicImgViews[3].getLayoutParams().width = width * 3 / 10;
		mHotTopicImgViews[3].getLayoutParams().height = width * 3 / 10;

	}

	private void upDataView() {
		upNetUI();
		if (!StringUtil.listIsEmpty(mTopList)) {
			mShowView.startSliding(mTopList);
			mShowView.setOnPageClickListener(pageClickListener);
		}

		if (!StringUtil.listIsEmpty(mTopicList)) {
			for (int i = 0; i < mHotTopicImgViews.length; i++) {
				// Only as many tiles as there are topics get a target; extra tiles keep their last
				// tag and image.
				if (i < mTopicList.size()) {
					TTopAd tTopAd = mTopicList.get(i);
					mHotTopicImgViews[i].setTag(tTopAd.getUrl());
					UniversalImageLoadTool.disPlay(
							TopicUtils.convertPicPrefix(getActivity(),
									tTopAd.getPic()), mHotTopicImgViews[i],
							R.drawable.f2f2f2);
					// This listener replaces the one set in initView, so a tile with a topic opens
					// its tagged link and no longer reaches onClick.
					mHotTopicImgViews[i].setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							String url = (String) v.getTag();
							TopicUtils.gotoByInnerLink(getActivity(), url);

						}
					});
				}
			}
		}

	}

	/**
	 * The error panel shows only when both the banner list and the topic list are empty, so
	 * activities alone do not hide it.
	 */
	private void upNetUI() {
		if (StringUtil.listIsEmpty(mTopList)
				&& StringUtil.listIsEmpty(mTopicList)) {
			mPullToRefreshListView.setVisibility(View.GONE);
			mNetErrorRly.setVisibility(View.VISIBLE);
		} else {
			mPullToRefreshListView.setVisibility(View.VISIBLE);
			mNetErrorRly.setVisibility(View.GONE);
		}
	};

	private void initData() {
		doGetDiscoveryData();
	}

	private void changeAdapter() {
		// The adapter is made once over mData, and later responses refill that same list in place.
		if (mAdapter == null) {
			mAdapter = new ActivityListAdapter(getActivity(), mData);
			mListView.setAdapter(mAdapter);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerBoradcastReceiver();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering can throw if the receiver was never registered or the activity is gone;
		// the error is swallowed so teardown goes on.
		if (myBroadcastReciver != null) {
			try {
				getActivity().unregisterReceiver(myBroadcastReciver);
			} catch (Exception e) {
			}
		}
	}

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("cn.dorrarel.xxtparent.msg.notice.card.help.new.msg");
		// 注册广播
		myBroadcastReciver = new MyBroadcastReciver();
		getActivity().registerReceiver(myBroadcastReciver, myIntentFilter);
	}

	private class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public synchronized void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("cn.dorrarel.xxtparent.msg.notice.card.help.new.msg")) {
				refreshNoRed();
			}
		}

	}

	private void refreshNoRed() {
		int noRedNum = noClearPreHelper.getInt(
				"TZoneMessage_count" + getCurrentIdentityId(), 0);
		String photoUrl = noClearPreHelper.getString(
				"TZoneMessage_photo" + getCurrentIdentityId(), "");
		photoUrl = NetUtiles.getPhotoUrl(photoUrl, noClearPreHelper.getString(
				"QiNiuUrl", "http://cdn.example/"));
		// With unread messages the right icon shows the stored photo and the badge; otherwise it
		// falls back to the default icon.
		if (noRedNum > 0) {
			imageLoader.displayImage(photoUrl, getRightImg(), getOptions());
			showRightBBImg();
		} else {
			setRightImgSrc(R.drawable.card_help_msg_normal_btn_selector);
			hideRightBBImg();
		}

	}

	private void doGetDiscoveryData() {

		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils
				.createHttpPackage(
						E_HTTP_COMMAND.ECMD_DISCOVERY_HOME_PAGE.getValue(),
						null, UUID.randomUUID().hashCode(),
						this.createTHttpPackageCommonParams());
		ThriftHttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://proxy.example:80/httpproxy", reqHttpPackage,
				this);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.hot_topic_more_btn:
			intent = new Intent(getActivity(), DiscoveryActivity.class);
			startActivity(intent);
			break;
		case R.id.hot_activity_more_btn:
			intent = new Intent(getActivity(), ActivsListActivity.class);
			startActivity(intent);
			break;
		case R.id.net_error_btn:
			doGetDiscoveryData();
			break;
		}
	}

	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// List positions include the header views, so they are shifted to mData indexes; the
			// footer and header give indexes outside the range and are ignored.
			int index = position - mListView.getHeaderViewsCount();
			if (index >= 0 && index < mData.size()) {
				TActivity hot = mData.get(index);
				Intent intent = new Intent(getActivity(),
						ActivsDetialActivity.class);
				intent.putExtra("Aid", hot.getAid());
				startActivity(intent);

			}

		}
	};
	OnPageClickListener pageClickListener = new OnPageClickListener() {

		@Override
		public void onPageClickListener(TTopAd obj) {
			TopicUtils.gotoByInnerLink(getActivity(), obj.getUrl());
			TopicUtils.talkingData(getActivity(), getCurrentIdentityId(),
					obj.getAid(), Status.CLICK, Type.ADV,
					createTHttpPackageCommonParams(), null);

		}
	};

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The first pull goes through initData and clears the first-load flag that onHiddenChanged
		// checks.
		if (isFirstRefresh) {
			initData();
			isFirstRefresh = false;
		} else {
			doGetDiscoveryData();
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The mode is PULL_FROM_START, so this only ends the refresh state.
		mPullToRefreshListView.onRefreshComplete();

	}

	@Override
	public void onThriftHttpApolloResponse(RespHttpPackage respPackage,
			ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloResponse(respPackage, httpPackage);
		// The spinner is stopped before the command is checked, so it always ends whatever the
		// response is.
		mPullToRefreshListView.onRefreshComplete();
		if (respPackage.getNCMDID() == E_HTTP_COMMAND.ECMD_DISCOVERY_HOME_PAGE
				.getValue()) {
			if (respPackage.getResult() == 0) {
				byte[] byttes = respPackage.getBuf();
				RespDiscoveryHomePage query = ThriftUtil.ByteToObject(byttes,
						RespDiscoveryHomePage.class);
				if (query != null) {
					// Each list is replaced only when the response brings items for it; an empty
					// or missing list keeps the data shown before.
					if (!StringUtil.listIsEmpty(query.getVTopAds())) {
						mTopList.clear();
						mTopList.addAll(query.getVTopAds());
					}
					if (!StringUtil.listIsEmpty(query.getVHotTopics())) {
						mTopicList.clear();
						mTopicList.addAll(query.getVHotTopics());
					}

					if (!StringUtil.listIsEmpty(query.getVActivities())) {
						mData.clear();
						mData.addAll(query.getVActivities());
					}
					upDataView();
					changeAdapter();
				}
			} else {
				ToastUtil.showErrorMessageToast(getActivity(),
						respPackage.getSMessage());
			}
		}

	}

	@Override
	public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloTimeout(httpPackage);
		mPullToRefreshListView.onRefreshComplete();
		if (getActivity() != null) {
			ToastUtil.showMessage(getActivity(),
					TipsUtils.getTips(getActivity(), "1000102"));
		}
		// On failure, any data already loaded stays; the error panel shows only if nothing was
		// ever loaded.
		upNetUI();
	}

	@Override
	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
		super.onThriftHttpApolloNetUnavialable(httpPackage);
		mPullToRefreshListView.onRefreshComplete();
		if (getActivity() != null) {
			ToastUtil.showMessage(getActivity(),
					TipsUtils.getTips(getActivity(), "1000101"));
		}
		upNetUI();
	}
}
