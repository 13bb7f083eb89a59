/*
 * Shows the notices stored locally for one receiver, taken from the intent's "receiverId", and
 * keeps them in sync with the server. BoxBiz reads pages of ten rows from local storage, and
 * NoticeBiz sends server requests whose answers come back through the BaseActivity callbacks
 * onReceived, onTimeOut and onError. Each server result is saved through CommonUtils, then the
 * static datas list is re-read from BoxBiz using the current filter and pushed to BoxNoticeAdapter
 * by updateList. The shared handler stops the pull-to-refresh and load-more indicators, stamps the
 * refresh time and hides the top progress bar. Load-more is guarded by the isclickmore and
 * isLoadMore flags so only one server page request runs at a time.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.activity.notify.pojos.ListItem;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.biz.BoxBiz;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.websocket.pojos.CommentCountResponse;
import cn.dorrarel.xxt2.websocket.pojos.IdentityRespose;
import cn.dorrarel.xxt2.websocket.pojos.SendNotifyParams;
import cn.dorrarel.xxt2.websocket.pojos.SendNotifyResponse;
import cn.dorrarel.xxt2.websocket.pojos.ServiceNoticeResponse;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发件箱
 *
 */
public class SendNoticeActivity  extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener,XListView.IXListViewListener {
	/**
	 * Values for action; only RECEVIE_BOX triggers comment-count queries and the empty layout in
	 * initData, and action is also passed to BoxNoticeAdapter and NoticeInfoActivity.
	 */
	public static final int RECEVIE_BOX=1, SENED_BOX=0;
	private String refreshStr="从未";
	private String[] nosends={"重新发送","删除"};
	private TopUtiles topUtiles;
	private XListView mListView;
	/**
	 * Static, so the list outlives any one instance until onDestroy sets it to null; most code
	 * replaces it with a fresh query result rather than editing it in place.
	 */
	public static List<MessageData>datas=new ArrayList<MessageData>();
	private NoticeBiz noticeBiz;
	/**
	 * Zero-based page index passed to the BoxBiz queries; onRefresh, a flag-0 server result and
	 * the popup choice reset it to 0, and onLoadMore increments it.
	 */
	private int page=0;
	private BoxNoticeAdapter myAdapter;
	private BoxBiz boxBiz;
	private MessageData data;
	private SettingDialog dialog;
	private int action=0;
	private PopupWindow mPopWin;
	private LinearLayout add_top;//添加在顶部的子菜单
	private List<ListItem> itemList = new ArrayList<ListItem>();
	private List<ListItem> childItem = new ArrayList<ListItem>();
	private List<ListItem> notifyItem = new ArrayList<ListItem>();
	/**
	 * A nonzero value here or in sel_notify_id switches saveNoticeSession from paged loading to
	 * the filtered queries.
	 */
	private int sel_child_id=0;//选择的子身份
	private int sel_notify_id = 0;//选择通知
	private ImageView titleArror;
	private TextView titleTv,receiverNameTv;
	private LinearLayout  titleLy,subTitle;
	private LinearLayout layout ,LEmpty;
	private ListView childList;
	private FrameLayout flChild;
	private String receiverName,receiverId;
	/**
	 * Gate for onLoadMore: it is cleared when a page request starts and set again on a
	 * ServiceNoticeResponse, or on a timeout or error while loading.
	 */
	private boolean isclickmore=true;
	/**
	 * Set once a later page comes back with fewer than ten notices, so the popup handler no longer
	 * shows the load-more footer.
	 */
	private boolean isshowmore=false;
	/**
	 * True while a load-more request is waiting on the server; it decides whether the "no more
	 * notices" toast is shown and whether timeouts and errors reset the loading state.
	 */
	boolean isLoadMore=false;
	private boolean isChild=true;
	private String type;
	/**
	 * initView must run before initData because initData writes to the views it looks up; the
	 * first server request starts only when a mobile connection is reported.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_box);
		 noticeBiz=new NoticeBiz(getApplicationContext());
		 boxBiz = new BoxBiz(getApplicationContext());
		 topUtiles=TopUtiles.getInstance(getApplicationContext());
		 mainDao=MainPageDao.getInstance(getApplicationContext());
		 initView();
		 initData();
		 if(ActivityTools.isMobileConnected(this)){
			 showTopProgressBar();
			 noticeBiz.getNoticeSingleNew("-1", 0, false,this, 2,receiverId);
		 }

		 else
			 ToastUtil.showMessage(this, "网络不可用");
	}

	/**
	 * Replaces the shown list and mode from the new intent without querying anything; the
	 * following onResume calls updateList, which displays them.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent!=null){
			datas = (List<MessageData>) intent.getSerializableExtra("messageDatas");
			if (datas == null)
				datas = new ArrayList<MessageData>();
			action = intent.getIntExtra("action", 0);
		}
	}

	private void initView() {
		titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		receiverNameTv = (TextView) findViewById(R.id.top_bar_titleTv_su_name);
		titleLy = (LinearLayout) findViewById(R.id.titleLy);
		titleLy.setOnClickListener(this);
		subTitle = (LinearLayout) findViewById(R.id.top_bar_noti_subtitle);
		subTitle.setVisibility(View.VISIBLE);
		subTitle.setPadding(0, 0, 0, 0);
		titleArror=(ImageView) findViewById(R.id.top_bar_noti_pull);
		titleArror.setVisibility(View.VISIBLE);
		mListView=(XListView) findViewById(R.id.box_listview);
		mListView.setHeaderDividersEnabled(false);
		mListView.setXListViewListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		mListView.setDivider(null);
		mListView.setRefreshTime(refreshStr);
		add_top = (LinearLayout) findViewById(R.id.add_top);
		LEmpty = (LinearLayout) findViewById(R.id.activity_box_empty_layout);
		LEmpty.setOnClickListener(this);
	}
	/**
	 * Reads the receiver from the intent, clears the unread counter for that receiver in mainDao,
	 * loads any passed-in messages and then fills childItem with identities from the cache or the
	 * server.
	 */
	private void initData(){
		page=0;
		getIntent().getStringExtra("titleName");
		receiverId = getIntent().getStringExtra("receiverId");
		LogUtil.debug("zwh","当前用户id="+getCurrentIdentityId());
		LogUtil.debug("zwh","通知接收人id="+receiverId);
		receiverName = getIntent().getStringExtra("receiverName");
		if (receiverName!=null) {
			receiverNameTv.setText(receiverName);
		}
		XXTEntity xx = mainDao.findReciveNoticeByFunctionid(receiverId, 1, getCurrentIdentityId());
		if(xx!=null)
		{
			xx.setReadableSize(0);
			mainDao.UpdateSingle(xx);
		}
		titleTv.setText("所有通知");
		titleTv.setOnClickListener(this);
		datas = (List<MessageData>) getIntent().getSerializableExtra("messageDatas");
		if (datas == null)
			datas = new ArrayList<MessageData>();
		action = getIntent().getIntExtra("action", 0);
		if(action == RECEVIE_BOX){
			if(datas!=null&&datas.size()>0){
				// Builds a comma-separated id list for CommentCount, skipping blank ids and the
				// literal text "null"; for Nids "5", "null", "" and "7" the loop gives "5,7," and
				// the trailing comma is removed, leaving "5,7".
				StringBuilder noticeid_value = new StringBuilder();
				for(int i=0;i<datas.size();i++){
					if(!"null".equals(datas.get(i).Nid)&&!StringUtil.isEmpty(datas.get(i).Nid))
						noticeid_value.append(datas.get(i).Nid).append(",");
				}
				if(noticeid_value.length()>0){
					noticeid_value.deleteCharAt(noticeid_value.length()-1);
					noticeBiz.CommentCount(noticeid_value.toString());
				}
				// Ten is the page size used everywhere here, so a full first page means there may
				// be more to load.
				if (datas.size()>=10)
					mListView.showFootView();
				else
					mListView.hideFootView();
			}
			else
				LEmpty.setVisibility(View.VISIBLE);
		}
		initDataType();
		// The timestamp is stored when the request is sent, not when it succeeds, so a failed
		// fetch still counts as fresh for the next hour.
		if(isHour()){//如果已经超过一个小时请求获取身份信息
			noticeBiz.getIdentitys(false);
			mPreHelper.setLong("notice_now_time", System.currentTimeMillis());
		}else{//如果没有超过一个小时直接调用缓存的数据补充到childItem数组中
			// Cached identities are turned into childItem rows: a selected "所有接收人" entry first,
			// then one row per identity role.
			ApiCache apiCache = new ApiCache<IdentityRespose>(this);
			IdentityRespose response = (IdentityRespose) apiCache.getResultCache(IdentityRespose.class.toString(),
					IdentityRespose.class);
			if (response!=null) {
				if (response.Identitys!=null&&response.Identitys.size()>0)
				{
					ListItem ident_item1 = new ListItem();
					ident_item1.setName("所有接收人");
					ident_item1.setType(0);
					ident_item1.setIssel(true);
					childItem.add(ident_item1);
					for(int i=0;i<response.Identitys.size();i++)
					{
						IdentityRespose.Identity identity = response.Identitys.get(i);
						ListItem ident_item = new ListItem();
						ident_item.setName(identity.Role);
						ident_item.setType(0);
						childItem.add(ident_item);
					}
				}
				else
					noticeBiz.getIdentitys(false);
			}else{
				noticeBiz.getIdentitys(false);
			}

		}
	}

	private void initDataType() {
	}

	/**
	 * 判断是否超过一个小时
	 */
	private boolean isHour() {
		// True when no time was stored (0) or the stored time is earlier than now minus one hour;
		// for example, stored 10:00 and now 11:30 gives a cutoff of 10:30, which is later than
		// 10:00, so it returns true.
		long oldTime = mPreHelper.getLong("notice_now_time", 0);
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.HOUR, -1);
		long newTime = c.getTime().getTime();
		return oldTime==0||newTime>oldTime;
	}

	/**
	 * Redraws the list on every return to the screen, so changes such as readStatus set in
	 * onItemClick become visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateList();
		if(myAdapter!=null)
		myAdapter.notifyDataSetChanged();
	}
	@Override
	public void onOpen(int isMain) {

		super.onOpen(isMain);
	}

	/**
	 * Synchronized on the activity; an empty or null list is replaced with a new empty list and
	 * the empty layout is shown, and the adapter is created lazily on the first non-empty list. It
	 * always ends by stopping the refresh and load-more indicators.
	 */
	private synchronized void updateList() {
		if (datas != null && datas.size() != 0) {
			LEmpty.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			if(myAdapter!=null)
				myAdapter.setDatas(datas);
			else{
				myAdapter=new BoxNoticeAdapter(this,datas,action);
				mListView.setAdapter(myAdapter);
			}
		} else {
			datas = new ArrayList<MessageData>();
			if (myAdapter != null){
				myAdapter.setDatas(datas);
				myAdapter.notifyDataSetChanged();
			}
			LEmpty.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
		handler.sendEmptyMessage(0);
	}

	/**
	 * Handles four response types, each identified by its class; every path ends by hiding the top
	 * progress bar.
	 */
	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		if(response instanceof SendNotifyResponse){//收到服务器返回的是否成别的通知信息
			SendNotifyResponse sendResponse=(SendNotifyResponse) response;
			// The tag's first comma-separated field is the list position of the notice that was
			// sent, and the server Nid is stored on that row when Result is 0.
			int position = Integer.parseInt(sendResponse.getTag().toString().split(",")[0]);
			if(sendResponse.Result==0)//成功
			{
				myAdapter.sendSuccess(position, sendResponse.Nid);
				datas.get(position).Nid=sendResponse.Nid;
				mainDao.updateMsgStatus(getCurrentIdentityId(),false);
			}
			else//失败
			{
				myAdapter.setDataFaith(position);
			}
		}else if(response instanceof IdentityRespose){//返回的身份信息
			// Identity rows are appended to childItem with the same layout as the cached path in
			// initData; the popup opens here only when isChild was false.
			IdentityRespose identityResponse = (IdentityRespose) response;
			if (identityResponse.Result==0) {
				if (identityResponse.Identitys!=null&&identityResponse.Identitys.size()>0)
				{
					ListItem ident_item1 = new ListItem();
					ident_item1.setName("所有接收人");
					ident_item1.setIssel(true);
					ident_item1.setType(0);
					childItem.add(ident_item1);
					for(int i=0;i<identityResponse.Identitys.size();i++)
					{
						IdentityRespose.Identity identity = identityResponse.Identitys.get(i);
						ListItem ident_item = new ListItem();
						ident_item.setName(identity.Role);
						ident_item.setType(0);
						childItem.add(ident_item);
					}
					if(!isChild&&childItem!=null&&childItem.size()>0){
						isChild=true;
						titleArror.setImageResource(R.drawable.bb_arrowhead01);
						showPopupWindow(App.getInstance().WIDTH,titleTv,0);
					}

				}
			}
		}else if(response instanceof ServiceNoticeResponse){
			isclickmore=true;
			ServiceNoticeResponse noticeResponse=(ServiceNoticeResponse) response;
			if(noticeResponse.Result==0)
			{//服务器通知请求成功
				handler.sendEmptyMessage(0);
				// The tag holds "flag,type": flag 0 means refresh and 1 means load-more, and only
				// results of type "2" are saved into the list.
				String[] parts = noticeResponse.getTag().toString().split(",");
				int flag =Integer.parseInt(parts[0]);//0刷新1加载
				if("2".equals(parts[1])){
					if(noticeResponse.Notices!=null&&noticeResponse.Notices.size()>0)
						LEmpty.setVisibility(View.GONE);
					saveNoticeSession(noticeResponse.Notices,flag);
				}
			}
			isLoadMore=false;
		}else if(response instanceof CommentCountResponse){//返回评论数量
			// For each positive comment count, the first row whose Nid matches gets the count in
			// memory, and the count is also stored through noticeBiz.
			CommentCountResponse commentCount=(CommentCountResponse) response;
			if(commentCount.Result==0)//成功
			if(commentCount!=null&&commentCount.Noticescount!=null&&commentCount.Noticescount.size()>0){
				for(int i=0;i<commentCount.Noticescount.size();i++){
					CommentCountResponse.CommentCount commentInfo = commentCount.Noticescount.get(i);
					if(commentInfo.Count>0)
					{
						if(datas!=null)
							for(int j=0;j<datas.size();j++){
								if(datas.get(j).Nid!=null&&datas.get(j).Nid.equals(commentInfo.Noticeid))
								{
									datas.get(j).commentcount=commentInfo.Count;
									break;
								}
							}
						noticeBiz.updateMsgCommentcount(commentInfo.Noticeid, commentInfo.Count);
					}
				}
				myAdapter.notifyDataSetChanged();
			}

		}
		handler.sendEmptyMessage(2);
	}

	/**
	 * Resets page on a refresh, saves the notices through CommonUtils, then re-reads datas from
	 * BoxBiz using the active filter and redraws the list.
	 */
	public void saveNoticeSession(List<ServiceNoticeResponse.NoticeInfo> notices,int flag) {
		if(flag==0)
			this.page=0;
		// A short later page (fewer than ten) means the server has no older notices; the toast and
		// footer removal apply only when this answers a load-more.
		if(page>0&&(notices!=null&&notices.size()<10)){
			isshowmore = true;
			if(isLoadMore){
				mListView.hideFootView();
				ToastUtil.showMessage(this, "没有更多通知了");
			}
		}
		CommonUtils.saveNoticeSession(this, boxBiz, notices, mPreHelper, getContactDao(), getCurrentIdentityId(), noticeBiz, mainDao,flag);
		if(this.sel_notify_id!=0){//如果选择按通知过滤
			datas = boxBiz.getRecevieMessagesOfType(this.sel_notify_id,0,receiverId);
		}
		else if(this.sel_child_id!=0){//如果选择按身份过滤
			datas = boxBiz.getRecevieMessagesOfReceiverid(Integer.parseInt(receiverId));
		}else{
			// On later pages a list shorter than ten is reloaded from page 0; otherwise the query
			// result for the current page is appended. For example, with page 2 and 20 rows shown,
			// the page-2 rows are added after them.
			if(page>0)
			{
				if(datas!=null)
				{
					List<MessageData> list;
					if(datas.size()<10){
						datas.clear();
						page=0;
						list = boxBiz.getRecevieMessagesOfType(page, receiverId);
					}
					else
						list = boxBiz.getRecevieMessagesOfType(page, receiverId);
					if(list!=null&&list.size()>0)
						datas.addAll(list);
				}
			}else{
				isshowmore=false;
				datas = boxBiz.getRecevieMessagesOfType(page, receiverId);
				if(datas!=null&&datas.size()>=10)
					mListView.showFootView();
			}
		}
		updateList();
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		int number = (int)arg3;
		if(number<0||datas==null||number>=datas.size()||datas.size()==0)
			return;
		datas = myAdapter.getDatas();
		data = datas.get(number);
		data.readStatus = 1;
		Intent intent = new Intent(this, NoticeInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("action", action);
		bundle.putInt("index", number);
		bundle.putSerializable("messageData", data);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onTimeOut(Request received) {
		if(received instanceof SendNotifyParams){//回调发送通知超时没有连接上服务器
			SendNotifyParams notifyParams = (SendNotifyParams) received;
			final int position = Integer.parseInt(notifyParams.getTag().toString().split(",")[0]);
			//发送不成功
			runOnUiThread(new Runnable() {
				public void run() {
					if(myAdapter!=null)
					myAdapter.setDataFaith(position);
				}
			});
		}
		if(isLoadMore){
			isLoadMore=false;
			isclickmore=true;
			handler.sendEmptyMessage(0);
		}
		handler.sendEmptyMessage(2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		datas = null;
	}

	@Override
	public void onLoadMore() {
		LogUtil.debug("zwh", "onLoadMore");
		if(ActivityTools.isMobileConnected(this))
		{
			if(isclickmore)
			{
				isclickmore=false;
				page++;
				if(datas!=null&&datas.size()>0){
					List<MessageData> list = boxBiz.getRecevieMessagesOfType(page, receiverId);
					if(list!=null&&list.size()>0)
					{
						if(list.size()==10)
						{
							// Comment counts are requested for the rows already shown, before the
							// new page is appended.
							StringBuilder noticeid_value = new StringBuilder();
							for(int i=0;i<datas.size();i++){
								if(!"null".equals(datas.get(i).Nid)&&!StringUtil.isEmpty(datas.get(i).Nid))
									noticeid_value.append(datas.get(i).Nid).append(",");
							}
							if(noticeid_value.length()>0){
								noticeid_value.deleteCharAt(noticeid_value.length()-1);
								noticeBiz.CommentCount(noticeid_value.toString());
							}
							datas.addAll(list);
							updateList();
							isclickmore=true;
							return;
						}
						else{
							// The server request uses the last item's targetNid and Receiverid
							// with flag 1; isclickmore stays false until the response or a failure
							// resets it.
							setListenner(this);
							noticeBiz.getNoticeSingleNew(datas.get(datas.size()-1).targetNid+"",1,false,this, 2,datas.get(datas.size()-1).Receiverid+"");
							isLoadMore=true;
						}
					}else{
						setListenner(this);
						noticeBiz.getNoticeSingleNew(datas.get(datas.size()-1).targetNid+"",1,false,this, 2,datas.get(datas.size()-1).Receiverid+"");
						isLoadMore=true;
					}

				}
			}
		}
		else{
			handler.sendEmptyMessage(0);
			ToastUtil.showMessage(this, "网络不可用");
		}

	}

	@Override
	public void onRefresh() {
		LogUtil.debug("zwh", "onRefresh");
		if(ActivityTools.isMobileConnected(this)){
			page=0;
			handler.sendEmptyMessage(1);
			List<MessageData> list = boxBiz.getRecevieMessagesOfType(0, receiverId);
			if(list!=null&&list.size()>0){
				setListenner(this);
				noticeBiz.getNoticeSingleNew(list.get(0).targetNid+"",0,false,this, 2,list.get(0).Receiverid+"");
			}
		}
		else{
			handler.sendEmptyMessage(0);
			ToastUtil.showMessage(this, "网络不可用");
		}
	}
	/**
	 * Created while the activity is constructed on the main thread, so it runs on the main looper.
	 * Message 0 stops the refresh and load-more animations, 1 stamps the refresh time and 2 hides
	 * the top progress bar.
	 */
	private Handler handler= new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch(msg.what){
			//停止刷新和加载更多
			case 0:
				if(mListView!=null){
					mListView.stopRefresh();
					mListView.stopLoadMore();
				}
				break;
			case 1:
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				mListView.setRefreshTime(format.format(new Date()));
				break;
				//隐藏顶部进度条
			case 2:
				hideTopProgressBar();
				break;
			}

		}

	};

	@Override
	public void onError(int code, String msg ,int staticCode,int isMain) {
		super.onError(code, msg,staticCode,isMain);
		if(myAdapter!=null&&datas!=null&&datas.size()>0)
		{
			runOnUiThread(new Runnable() {
				public void run() {
					if(myAdapter!=null&&datas!=null&&datas.size()>0)
					{
						MessageData data = datas.get(0);
						if(data.status==1)
						{
							data.status = 3;
							datas.set(0, data);
							myAdapter.notifyDataSetChanged();
						}
					}

				}
			});
		}
		if(isLoadMore){
			isLoadMore=false;
			isclickmore=true;
			handler.sendEmptyMessage(0);
		}
		handler.sendEmptyMessage(2);
	}
	@Override
	public void onClick(View v) {


		switch (v.getId()) {
			// Tapping the empty layout repeats the first-page request from onCreate.
			case  R.id.activity_box_empty_layout:
				if(ActivityTools.isMobileConnected(this))
				{
					showTopProgressBar();
					noticeBiz.getNoticeSingleNew("-1", 0, false,this, 2,receiverId);
				}

				else
					ToastUtil.showMessage(this, "网络不可用");
				break;

			// The category popup opens only when notifyItem has entries.
			case R.id.titleLy://点击通知头部切换主tab内容
			case R.id.top_bar_titleTv:

				if(notifyItem!=null&&notifyItem.size()>0) {
					titleArror.setImageResource(R.drawable.bb_arrowhead01_s);
					showPopupWindow(App.getInstance().WIDTH, add_top, 1);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 显示头部弹出窗口
	 */
	private void showPopupWindow(int width,View v,int type) {
		// itemList is the copy that both the popup adapter and its click handler index, so the
		// copy is made before the adapter is built.
		itemList.clear();
		itemList.addAll(notifyItem);

		// 一个自定义的布局，作为显示的内容
		layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_category, null);
		childList = (ListView)layout.findViewById(R.id.childcategory);
		flChild = (FrameLayout) layout.findViewById(R.id.child_lay);
		final CategoryListAdapter cla = new CategoryListAdapter(this, itemList);
		// 更新列表数据
		childList.setAdapter(cla);
		flChild.setVisibility(View.VISIBLE);
		cla.notifyDataSetChanged();
		mPopWin = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The choice clears the notice filter, reloads page 0 (or the receiver-based list
				// when an identity filter is set), marks the matching notifyItem entry selected by
				// id and puts its name in the title.
				ListItem item = itemList.get((int)arg3);
				sel_notify_id = 0;
				if (sel_child_id==0)
				{
					page = 0;
					datas = boxBiz.getRecevieMessagesOfType(page, receiverId);
				}else
					datas = boxBiz.getRecevieMessagesOfReceiverid(Integer.parseInt(receiverId));
				updateList();
				if (mPopWin != null)
					mPopWin.dismiss();
				for(int i=0;i<notifyItem.size();i++) {
					if(item.getId()==notifyItem.get(i).getId()) {
						notifyItem.get(i).setIssel(true);
					}else{
						notifyItem.get(i).setIssel(false);
					}
				}
				titleTv.setText(item.getName());
				titleArror.setImageResource(R.drawable.bb_arrowhead01);
				// The footer is shown only when no filter is set, the list is not exhausted and at
				// least ten rows are loaded.
				if(sel_notify_id==0&&sel_child_id==0){
					if(!isshowmore&&datas!=null&&datas.size()>=10)
						mListView.showFootView();
				}else{
					mListView.hideFootView();
				}

			}
		});
		// A background drawable lets the popup close when the user touches outside it.
		mPopWin.setBackgroundDrawable(new BitmapDrawable());
		mPopWin.showAsDropDown(v,5,1);
		mPopWin.update();
		mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				titleArror.setImageResource(R.drawable.bb_arrowhead01);
			}
		});

	}
	//设置listview高度（用不到）
	private int getTotalHeightofListView(ListView listView) {

		// Measures at most the first six rows, but counts dividers for every row; with 8 rows of
		// 40px and 1px dividers it gives 6×40 + 7 = 247. It also writes that height into the
		// list's layout params.
		ListAdapter mAdapter = listView .getAdapter();
		if (mAdapter == null) {
			return 0;
		}
		int totalHeight = 0;
		int size = mAdapter.getCount();
		if(size>6)
			size=6;
		for (int i = 0; i < size; i++) {
			View mView = mAdapter.getView(i, null, listView);
			mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += mView .getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (mAdapter .getCount() - 1));
		return params.height;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled here: it cancels all of the app's notifications, finishes the activity
		// and returns true so the default handling is skipped.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			backResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private void backResult() {
		NotificationManager nm=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.cancelAll();
		finish();
	}
	/**
	 * Clears the receiver's unread counter again so notices that arrived while this screen was
	 * open are not counted as unread.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mainDao != null) {
			XXTEntity xx =	mainDao.findReciveNoticeByFunctionid(receiverId, 1, this.getCurrentIdentityId());
			if (xx!=null)
			{
				xx.setReadableSize(0);
				mainDao.UpdateSingle(xx);
			}
		}
	}

	/**
	 * Plain holder that pairs a list position with an int tag.
	 */
	public static class FlagInfo {
		public int position;
		public int tag;
	}
}
