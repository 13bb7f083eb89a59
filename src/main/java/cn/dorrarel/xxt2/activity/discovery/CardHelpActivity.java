/*
 * Shows the list of post reminder messages for the current user. On open it reads rows from the
 * local CardhelpBiz store, and it asks the server for the first page only when there are none.
 * Pull-down refresh replaces the list with the newest page. Load-more asks for messages after the
 * last held mid, using the fixed sequence in down, and onHttpApolloResponse tells an append from a
 * replace by that sequence. isLoading blocks overlapping requests, and needLoadMore decides
 * whether load-more may run. The right button clears all messages on the server and then in the
 * local store.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.biz.CardhelpBiz;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PullDownListView;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCleanallZoneMessageBox;
import com.qt.Apollo.TReqZoneMessages;
import com.qt.Apollo.TRespCleanallZoneMessageBox;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespZoneMessages;
import com.qt.Apollo.TZoneMessage;
import com.qt.Apollo.TZoneSenderObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CardHelpActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		PullDownListView.OnRefreshListener, View.OnClickListener {

	private PullDownListView mPullDownListView;
	private ListView mListView;
	private CardHelpAdapter adapter;
	/**
	 * This is the same list object the adapter was given, so each change is followed by
	 * notifyDataSetChanged.
	 */
	private List<TZoneMessage> applys;
	/**
	 * A random value fixed for the life of the activity and used as the sequence of every
	 * load-more request. A reply with this sequence is appended. Any other sequence (the first
	 * load, a refresh or the no-data retry) replaces the list.
	 */
	private int down = UUID.randomUUID().hashCode();
	/**
	 * While it is non-zero, onRefresh and onLoadMore return at once. It is reset on failure,
	 * timeout, loss of network and a reply that leaves the list non-empty.
	 */
	private int isLoading = 0;// 是否正在加载中，0表示未加载，1下拉刷新，2加载更多
	/**
	 * Set to false when a load-more reply brings fewer than 10 messages.
	 */
	private boolean needLoadMore = true;// 默认true表示需要加载更多
	private LinearLayout nodata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_card_help);
		setTopTitle("提醒");
		showRightTextButton();
		setRightTextButton("清空");
		applys = new ArrayList<TZoneMessage>();
		mPullDownListView = (PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setMore(true);// 默认提供加载更多功能
		mPullDownListView.setmMode(2);
		mPullDownListView.setFootClickTxt("查看更早的消息",R.color.card_helper_foot__txt_color);
		mPullDownListView.setFootBackgroundColor(Color.parseColor("#F5F5F3"));
		mPullDownListView.setRefreshListener(this);
		mListView = mPullDownListView.mListView;
		mListView.setOnItemClickListener(this);
		adapter = new CardHelpAdapter(CardHelpActivity.this, applys, getCurrentIdentityId(), imageLoader);
		mListView.setAdapter(adapter);
		nodata = (LinearLayout) findViewById(R.id.no_data);
		nodata.setOnClickListener(this);
		// Set before the local read. If cached rows are found it returns to 0. If not, the server
		// request starts with the value still 1, so its reply ends the refresh spinner.
		isLoading = 1;// 标记为加载中，本地数据加载期间不响应刷新和加载更多
		getApplyListFromSql();
		iniNoDataView();
	}

	/**初始化无数据界面*/
	private void iniNoDataView(){
		ImageView empty_iv = (ImageView)findViewById(R.id.empty_iv);
		empty_iv.setBackgroundResource(R.drawable.interact_default01);
		TextView empty_tv =(TextView)findViewById(R.id.empty_tv);
		empty_tv.setText("暂无消息内容");
	}
	@Override
	protected void onRightTextButtonClick(Button v) {
		NotiDialog dialog = new NotiDialog(this, "清除所有帖子消息？");
		dialog.show();
		dialog.setOkButtonText("确定");
		dialog.setPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each clear request gets a fresh random sequence. Its reply is matched by command
				// 626 alone.
				cleanAllMsg(UUID.randomUUID().hashCode());
			}
		}).setNegativeListener(null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// applys is indexed by the row id, not by position. The method returns for a negative or
		// out-of-range id and for an empty list.
		if(id<0 || applys == null || id >= applys.size() || applys.size() == 0){
			return;
		}
		TZoneMessage msg = applys.get((int)id);
		if(!TextUtils.isEmpty(msg.getMsgid())){
			long topicId = 0;
			// Types 0, 1 and 2 parse msgid as a number, and a failed parse is swallowed, so the
			// tap does nothing. Type 0 also ignores an id of 0. Type 3 opens a web view built from
			// msgid and the identity id. Type 4 treats msgid as an inner link. Any other type is
			// ignored.
			switch (msg.getType()) {
			case 0:
				try {
					topicId = Long.parseLong(msg.getMsgid());
					if (topicId != 0) {
						PageEnter.gotoTopicActivity(this, topicId);
					}
				} catch (Exception e) {
				}
				break;
			case 1:
				try {
					topicId = Long.parseLong(msg.getMsgid());
					PageEnter.gotoCardActivity(this, Long.parseLong(msg
							.getMsgid()), null, 1, null,0);
				} catch (Exception e) {
				}
				break;
			case 2:
				try {
					topicId = Long.parseLong(msg.getMsgid());
					PageEnter.gotoCardActivity(this, Long.parseLong(msg
							.getMsgid()), null, 1, null,0);
				} catch (Exception e) {
				}
				break;
			case 3:
				String identityId = getCurrentIdentityId();
				Intent activityIntent;
				activityIntent = new Intent(CardHelpActivity.this, WebViewActivity.class);
				activityIntent.putExtra("Value", Constant.Share.getActivityUrl(msg.getMsgid(), identityId));
				activityIntent.putExtra("Name", "");
				activityIntent.putExtra("webview_share_url", Constant.Share.getShareActivityUrl(msg.getMsgid(), identityId));
				startActivity(activityIntent);
				break;
			case 4:
				TopicUtils.gotoByInnerLink(CardHelpActivity.this,msg.getMsgid());
				break;
			}
		}
	}

	/**
	 * Ends the spinner that matches the current mode. With isLoading at 0 it does nothing.
	 */
	private void changeRefreshView() {
		if (isLoading == 1) {
			mPullDownListView.onRefreshComplete();
		} else if (isLoading == 2) {
			mPullDownListView.onLoadMoreComplete();
		}
	}

	/**
	 * 本地获取消息列表
	 */
	private void getApplyListFromSql() {
		CardhelpBiz biz = new CardhelpBiz(getApplicationContext());
		// Queries by the current user's id. The second argument, 1, is passed as it stands.
		List<CardHelpInfo> infos = biz.queryCardHelpInfo(mPreHelper.getId(), 1);
		if (null != infos && infos.size() != 0) {
			for (CardHelpInfo info : infos) {
				// Rebuilds protocol objects from the cached rows. The topic id becomes the string
				// msgid through concatenation, so for example 12 becomes "12".
				TZoneSenderObject senderobj = new TZoneSenderObject(
						info.getUserId(), info.getUserNickname(),
						info.getUserHeaderUrl(), info.getIdentity(), "", "");
				TZoneMessage msg = new TZoneMessage(info.getMid(),
						info.getType(), info.getIdentity(), info.getTopicid()+"", info.getContent(),
						senderobj, info.getTime(), info.getIsNew());
				applys.add(msg);
			}
			// Called with the _id of the first cached row only.
			biz.updateCardHelpInfo2NotNew(infos.get(0).get_id());
			adapter.notifyDataSetChanged();
			isLoading = 0;// 表示加载完毕，即本地数据加载完毕
			mPullDownListView.setVisibility(View.VISIBLE);
		} else {
			// Automatic load-more is switched on here only when the cache is empty; onLoadMore
			// switches it on after the first manual load.
			mPullDownListView.setAutoLoadMore(true);// 本地无数据才允许系统自动加载更多功能
			// mid 0 with query type 1 asks for the newest page. The fresh random sequence makes
			// the reply a replace.
			getApplyList(0, 1, UUID.randomUUID().hashCode());
		}
	}

	/**
	 * 网络获取消息列表
	 */
	private void getApplyList(long mid, int queryType, long down) {
		// mid is 0 for the newest page, or the last held mid for load-more. The parameter down
		// hides the field of the same name. The reply's sequence is compared with the field to
		// choose between append and replace.
		TReqZoneMessages req = new TReqZoneMessages(queryType, mid);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(623, req, down, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.apollo.example:80/zone", httpPackage, this);
	}

	/**
	 * 清空
	 */
	private void cleanAllMsg(long seq) {
		// The clear request carries the current user's id, and its reply is handled under command
		// 626.
		TReqCleanallZoneMessageBox req = new TReqCleanallZoneMessageBox(mPreHelper.getId());
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(626, req, seq, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.apollo.example:80/zone", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage pkg, THttpPackage httpPackage) {
		LogUtil.debug("apollo","调用这里applo接口"+pkg.getNCMDID()+"result="+pkg.getIResult());
		if (623 == pkg.getNCMDID()) {// 请求消息返回
			changeRefreshView();
			if(httpPackage.iSequence == 1){
				needLoadMore = true;
			}
			// 返回失败
			if (pkg.getIResult() != 0) {
				isLoading = 0;
				// 无缓存数据
				if (applys.size() == 0) {
					nodata.setVisibility(View.VISIBLE);
					mPullDownListView.setVisibility(View.GONE);
					findViewById(R.id.top_bar_right_btn).setEnabled(false);
				}
				return;
			}
			TRespZoneMessages tRespZoneMessages = JceUtils.fromJce(pkg.getVecData(),TRespZoneMessages.class);
			if(tRespZoneMessages!=null && tRespZoneMessages.getMessages().size() !=0){
				int size = tRespZoneMessages.getMessages().size();//记录接口返回的数据大小
				if(tRespZoneMessages.getMessages().size()>0){
					nodata.setVisibility(View.GONE);
					mPullDownListView.setVisibility(View.VISIBLE);
				}else{
					nodata.setVisibility(View.VISIBLE);
					mPullDownListView.setVisibility(View.GONE);
				}

				// Load-more reply: fewer than 10 messages marks the last page. If the first
				// returned mid equals the last held one, it is dropped. For example, a list ending
				// at mid 500 and a reply of [500, 499, ...] appends only from 499.
				if(down == pkg.getISequence()){
					if(tRespZoneMessages.getMessages() == null || tRespZoneMessages.getMessages().size() < 10){
						needLoadMore = false;
					}else{
						needLoadMore = true;
					}
					if(applys.size()>0 && applys.get(applys.size()-1).mid == tRespZoneMessages.getMessages().get(0).mid){
						tRespZoneMessages.getMessages().remove(0);
					}
					applys.addAll(tRespZoneMessages.getMessages());
				}else{
					needLoadMore = true;
					long localMaxMid = tRespZoneMessages.getMessages().get(size-1).getMid();
					String currIdentityId = getCurrentIdentityId();// 当前身份id
					if(applys != null ){
						if(tRespZoneMessages.getMessages().size() < 10){
							needLoadMore = false;
						}
						applys.clear();
						applys.addAll(tRespZoneMessages.getMessages());
					}
				}

				adapter.setList(applys);
				adapter.notifyDataSetChanged();
				if(down == pkg.getISequence()){
					// This counts the reply after any overlap was dropped. A 9-message load-more
					// reply with an overlap sets needLoadMore to false (9 < 10), leaves 8, and
					// shows the toast. A 10-message reply with an overlap leaves 9 and shows no
					// toast.
					if(tRespZoneMessages.getMessages() == null || tRespZoneMessages.getMessages().size()<9 ){
						ToastUtil.showMessage(CardHelpActivity.this,"暂无更多");
					}
				}
				// Ends the active spinner and shows the load-more footer only if needLoadMore
				// allows it.
				if (isLoading == 1) {
					mPullDownListView.onRefreshComplete();
					mPullDownListView.setMore(needLoadMore);
				} else if (isLoading == 2) {
					mPullDownListView.onLoadMoreComplete();
					mPullDownListView.setMore(needLoadMore);
				}
				if (applys.size() == 0) {
					nodata.setVisibility(View.VISIBLE);
					mPullDownListView.setVisibility(View.GONE);
					findViewById(R.id.top_bar_right_btn).setEnabled(false);
				} else {
					isLoading = 0;
					mPullDownListView.setVisibility(View.VISIBLE);
				}

			}else{
				// An empty or unparsable reply to load-more shows the toast and turns load-more
				// off. For any other request it switches to the no-data view only when nothing is
				// held.
				isLoading = 0;
				if(down == pkg.getISequence()){//如果没有数据可以加载更多了,Toast给用户提示，并且不让加载更多
					ToastUtil.showMessage(CardHelpActivity.this,"暂无更多");
					needLoadMore = false;
				}else{
					if (applys.size() == 0) {
						nodata.setVisibility(View.VISIBLE);
						mPullDownListView.setVisibility(View.GONE);
						findViewById(R.id.top_bar_right_btn).setEnabled(false);
					}
				}
			}
		} else if (626 == pkg.getNCMDID()) {// 清空所有消息返回
			// Only a successful clear wipes the in-memory list and the local store, shows the
			// no-data view and disables the clear button. A failure leaves everything as it was.
			if (pkg.getIResult() == 0) {
				TRespCleanallZoneMessageBox tRespCleanallZoneMessageBox = JceUtils.fromJce(pkg.getVecData(), TRespCleanallZoneMessageBox.class);
				applys.clear();
				adapter.notifyDataSetChanged();
				mPullDownListView.setVisibility(View.GONE);
				nodata.setVisibility(View.VISIBLE);
				CardhelpBiz biz = new CardhelpBiz(getApplicationContext());
				biz.CleanCardHelpInfo(mPreHelper.getId());
				findViewById(R.id.top_bar_right_btn).setEnabled(false);
			}
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Ends the spinner and resets isLoading so refresh and load-more work again. The inner
		// list or the no-data view is then chosen by whether any messages are held.
		changeRefreshView();
		isLoading = 0;

		ToastUtil.showMessage(CardHelpActivity.this,
				TipsUtils.getTips(CardHelpActivity.this,
						"1000102"));
		if (applys != null && applys.size() > 0) {
			nodata.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		}else{
			nodata.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		changeRefreshView();
		isLoading = 0;
		ToastUtil.showMessage(CardHelpActivity.this,
				TipsUtils.getTips(CardHelpActivity.this,
						"1000101"));
		if (applys != null && applys.size() > 0) {
			nodata.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
		} else {
			nodata.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.no_data:
				// Tapping the no-data view requests the first page again with a fresh sequence, so
				// the reply replaces the list.
				getApplyList(0, 1, UUID.randomUUID().hashCode());
				break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh that arrives while loading ends its spinner at once instead of queueing a
		// second request.
		if (isLoading != 0) {// 表示当前正在刷新数据，return
			mPullDownListView.onRefreshComplete();
			mPullDownListView.setMore(true);
			return;
		}
		isLoading = 1;// 加载中
		getApplyList(0, 1, UUID.randomUUID().hashCode());
	}

	@Override
	public void onLoadMore() {
		if (isLoading != 0) {// 表示当前正在刷新数据，return
			mPullDownListView.onLoadMoreComplete();
			mPullDownListView.setMore(true);
			return;
		}
		// Requests messages after the last held mid with query type 2 and the fixed down sequence,
		// so the reply is appended. Otherwise the footer is stopped and load-more is hidden.
		if (needLoadMore && applys != null && applys.size() > 0) {
			isLoading = 2;// 加载更多中
			getApplyList(applys.get(applys.size() - 1).getMid(), 2, down);
		} else {
			mPullDownListView.onLoadMoreComplete();
			mPullDownListView.setMore(false);
		}
		// After the first load-more call, later ones run automatically.
		if (!mPullDownListView.getAutoLoadMore()) {
			mPullDownListView.setAutoLoadMore(true);
		}
	}
}
