/*
 * Shows a paged list of users who gave a like, loaded from the zone service. onCreate builds the
 * views, reads the intent extra and starts an automatic pull-down, which reaches
 * onPullDownToRefresh and then loadingData. The reply comes back in onHttpApolloResponse, which
 * either replaces or appends to mData, refreshes PraiseAdapter and switches between the list and
 * the empty placeholder. The field flag is shared by the request and the response: it is set just
 * before a request and read again when the reply arrives to decide between clearing and appending.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqPersonHomePageLikeList;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPersonHomePageLikeList;
import com.qt.Apollo.TZoneLikerListUser;
import com.qt.Apollo.TZoneLikerObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 赞过列表页
 */

public class UserLikeListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{
	
	/**
	 * 数据集合
	 */
	private List<TZoneLikerListUser> mData = new ArrayList<TZoneLikerListUser>();
	/**
	 * ListView
	 */
	private ListView mListView;
	/**
	 * 下拉刷新控件
	 */
	private PullToRefreshListView mPullListView;
	/**
	 * 赞列表适配器
	 */
	private PraiseAdapter mAdapter;
	/**
	 * 内容为空时的显示
	 */
	private View mEmptyView;
	/**
	 * 上下文对象
	 */
	private Context mContext;
	
	/**
	 * 接口调用参数
	 */
	private int flag = 1;
	
	/**
	 * 记录上个界面传递过来的id
	 */
	private long userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run before startAutoPullDownRefresh, because it registers this activity
		// as the refresh listener and creates the adapter that the response fills.
		setContentViewWithTop(R.layout.pulltorefre_listview_no_title_no_divider_activity);
		this.mContext = this;
		initViews();
		initData();
		// The first load goes through the pull-down path rather than calling loadingData directly,
		// so the refresh spinner shows and flag is reset to 1.
		mPullListView.startAutoPullDownRefresh();
	}
	
	/**
	 * 初始化View
	 */
	private void initViews(){
		showLeftIconButton();
		setTopTitle(R.string.person_like_title);
		
		mPullListView = (PullToRefreshListView)findViewById(R.id.pulllistView);
		mListView  = mPullListView.getRefreshableView();
		mPullListView.setOnRefreshListener(this);
		
		mEmptyView = findViewById(R.id.no_data);
		iniNoDataView();
		
		mAdapter = new PraiseAdapter();
		mListView.setAdapter(mAdapter);
	}
	
	private void initData(){
		// Missing extra yields 0.
		userId = getIntent().getLongExtra("msgid", 0);
	}
	
	private void iniNoDataView(){
		ImageView iv = (ImageView) findViewById(R.id.empty_iv);
		iv.setBackgroundResource(R.drawable.profile_default02);
		TextView tv = (TextView)findViewById(R.id.empty_tv);
		tv.setText("还没有人注意到你");
	}
	
	/**
	 * 加载列表数据
	 * @param msgId
	 */
	private void loadingData(long msgId) {
		// flag 1 asks for the first page and flag 2 for a following page; msgId is the cursor, 0
		// for a first page or the index of the last loaded item.
		TReqPersonHomePageLikeList tReqPersonHomePageLikeList = new TReqPersonHomePageLikeList(flag, msgId);
		// Each request gets a fresh id from the hash of a random UUID.
		THttpPackage tHttpPackage = HttpApolloUtils.createHttpPackage(632, 
				tReqPersonHomePageLikeList, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.service.example:80/zone", tHttpPackage, this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting flag to 1 makes the response handler clear mData before adding the new page.
		flag = 1;
		loadingData(0);
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The next page is keyed on the last row's getIndex, so with 20 rows loaded the value from
		// mData.get(19) is sent with flag 2. With nothing loaded, a pull-up falls back to a
		// first-page load.
		if(!StringUtil.listIsEmpty(mData)){
			flag = 2;
			loadingData(mData.get(mData.size() - 1).getIndex());
		}else {
			flag = 1;
			loadingData(0);
		}
		
	}
	
	/**
	 * 处理内容为空时的显示及隐藏
	 */
	private void refreView() {
		// Hides the whole pull list while it is empty, so the empty view replaces it rather than
		// overlaying it.
		if (mData == null || mData.size() == 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			mPullListView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			mPullListView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Stops the spinner for every response, including error results and other command ids.
		mPullListView.onRefreshComplete();
		switch (respPackage.getNCMDID()) {
			case 632:
				if (respPackage.getIResult() == 0) {
					TRespPersonHomePageLikeList respGetLikeUsers = JceUtils.fromJce(respPackage.getVecData(), TRespPersonHomePageLikeList.class);
					if (respGetLikeUsers != null) {
						List<TZoneLikerListUser> data = respGetLikeUsers.getLikes();
						// flag is read when the reply arrives, not stored with the request, so it
						// reflects whichever pull was started last.
						if (flag == 1) {
							mData.clear();
						}
						// An empty page leaves mData as it is; after a first-page clear this
						// leaves the list empty and refreView shows the placeholder.
						if (!StringUtil.listIsEmpty(data)) {
							mData.addAll(data);
						}
					}
					mAdapter.notifyDataSetChanged();
				} else {
					// On a non-zero result mData is left unchanged and only a toast is shown.
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				
				// Runs on both success and error so the empty view always matches mData.
				refreView();
				break;
		}
		
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullListView.onRefreshComplete();
		// The message is looked up by tip key; nothing else changes in the list.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void finish() {
		super.finish();
		// Plays the push-right animation pair when leaving.
		overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);

	}
	
	/**
	 *赞列表适配器
	 */
	class PraiseAdapter extends BaseAdapter {
		
		@Override
		public int getCount() {
			// The adapter reads mData directly, so every change to the list must be followed by
			// notifyDataSetChanged.
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflates a row only when there is no recycled view; ViewHolder.getView then
				// resolves the child views on the reused row.
				convertView = View.inflate(mContext, R.layout.layout_praise_list_item, null);
			}
			EmojiTextView tvName = ViewHolder.getView(convertView, R.id.tv_name);
			TextView tvTime = ViewHolder.getView(convertView, R.id.tv_time);
			ImageView imgPhoto = ViewHolder.getView(convertView, R.id.img_photo);
			ImageView imgV = ViewHolder.getView(convertView, R.id.img_v);
			View line = ViewHolder.getView(convertView, R.id.view_line);
			
			TZoneLikerListUser likerListUser = mData.get(position);
			if (likerListUser != null) {
				TZoneLikerObject likerObject = likerListUser.getUserObj();
				if (likerObject != null) {
					UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, likerObject.getPhoto()), imgPhoto, R.drawable.icon_user, 360);
					// Only authentication value 2 shows the badge; any other value hides it on the
					// recycled row.
					if (likerObject.getAuthentication() == 2) {
						imgV.setVisibility(View.VISIBLE);
					} else {
						imgV.setVisibility(View.GONE);
					}
					
					tvName.setText(likerObject.getName());
					// A send time of 0 or less hides the time but keeps its space, because
					// INVISIBLE still takes part in layout.
					if (likerObject.getSendTime() > 0) {
						tvTime.setVisibility(View.VISIBLE);
						tvTime.setText(DateUtil.GetDateStringMethodEx2(likerObject.getSendTime()));
					} else {
						tvTime.setVisibility(View.INVISIBLE);
					}
					
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)line.getLayoutParams();
					// Every row except the last gets a 58dp indented divider. With 5 rows,
					// positions 0 to 3 are indented and position 4 runs flush to the left.
					if(position < mData.size() - 1){
						params.leftMargin = CommonUtils.dip2px(mContext, 58);
					}else {
						params.leftMargin =  0;
					}
					line.setLayoutParams(params);
				}
			}
			
			return convertView;
		}

		
	}

}
