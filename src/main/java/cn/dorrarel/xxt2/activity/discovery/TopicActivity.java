/*
 * Shows one topic's message list, where server-fetched messages are merged with the user's own
 * unsent and still-sending posts, under an optional header built from the topic's details. On
 * create it reads the topic id, title and summary from the launching intent, loads locally stored
 * failed posts into mUnsentList, and starts an automatic pull-down; that first pull sends command
 * 615 for topic details and messages, and later pulls send command 601 with an index anchor and a
 * direction flag. Each full reload rebuilds mData in a fixed order: unsent posts, then posts the
 * bound PublishService is still sending, then server messages. A broadcast receiver, activity
 * results, praise failures and share callbacks then patch rows of mData by message id and refresh
 * the adapter. The service binding lasts from onStart to onStop, and the receiver from window
 * attach to detach.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.biz.TopicUnsentBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqZoneDetail;
import com.qt.Apollo.TReqZoneMsg;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespZoneDetail;
import com.qt.Apollo.TRespZoneMsg;
import com.qt.Apollo.TZoneAction;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZoneObject;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 话题明细页面
 * @类名  TopicActivity
 */
public class TopicActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * onActivityResult treats a RESULT_OK under this code as a freshly submitted post and inserts
	 * it as a sending row.
	 */
	public static final int REQUEST_CODE_01 = 1; // 发送请求
	/**
	 * Passed to gotoCardActivity; the result can carry a changed praise state or the code 101 for
	 * a deleted card.
	 */
	public static final int REQUEST_CODE_02 = 16; // 查看card详细
	
	private PullToRefreshListView mPullToRefreshListView; // 上拉刷新控件
	private ListView mListView; // ListView控件，用于显示卡片列表
	private Context mContext; // 上下文环境
	private Button mPublishBtn; // 底部发布卡片按钮
	private TopicAdapter mAdapter; // 卡片列表适配器
	/**
	 * Rows read by the adapter. The code keeps the unsent posts as the first mUnsentList.size()
	 * entries, so a position below that size refers to the same post in both lists.
	 */
	private List<TZoneMsg> mData = new ArrayList<TZoneMsg>(); // 列表数据集合
	/**
	 * Failed posts loaded from local storage, each built with index -2.
	 */
	private List<TZoneMsg> mUnsentList = new ArrayList<TZoneMsg>(); // 未发送失败的话题
	
	/**
	 * Set just before each 601 request and read again when the response arrives, to choose between
	 * replacing the list and appending to it.
	 */
	private int flag = 1; // 上下拉刷新标志，1为下拉，2为上拉
	private String uid; // 用户id
	private View mHeaderView;
	private long topicId; // 话题id
	/**
	 * Becomes false when the zone's opentype is non-zero; publishListener then refuses to open the
	 * publish screen.
	 */
	private boolean openType = true;// 话题开放状态
	private String title; // 话题标题
	private String summary; // 话题摘要
	/**
	 * The first pull-down, fired from onCreate, is routed to the detail request instead of a 601
	 * page request.
	 */
	private boolean isFirstRefresh = true;
	
	/**
	 * Zone details from the 615 response. It is null until that response arrives, and the header
	 * click listeners check for that.
	 */
	private TZoneObject mAdvObject;
	/**
	 * Header picture path; it is also reused as the image when the whole topic is shared.
	 */
	private String actionPic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.topic_list_activity);
		mContext = this;
		initData();
		initViews();
		
		// This fires onPullDownToRefresh, which on its first call sends the detail request.
		mPullToRefreshListView.startAutoPullDownRefresh();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		uid = getCurrentIdentityId();
		// Missing extras become "", so title and summary are never null after this point.
		title = TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
		summary = (TextUtils.isEmpty(getIntent().getStringExtra("summary")) ? "" : getIntent().getStringExtra("summary"));
		// Defaults to 0 when absent, and queryUnsentTopic then skips the local lookup because it
		// requires a positive id.
		topicId = getIntent().getLongExtra("id", 0L);
		// Must run after uid and topicId are set, since the lookup is keyed by both.
		queryUnsentTopic();
	}
	
	/**
	 * 下拉重新加载请求
	 */
	private void loadingData() {
		TReqZoneDetail reqZoneDetail = new TReqZoneDetail(getCurrentIdentityId(), topicId);
		// Command 615. The random UUID hash serves as the request sequence id; the response is
		// handled in the 615 case, which rebuilds the whole list.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(615,
				reqZoneDetail, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.zone.example:80/zone", httpPackage, TopicActivity.this);
	}
	
	/**
	 * 初始化views
	 */
	private void initViews() {
		// Only the share text button stays visible in the top bar; the other two right-hand
		// buttons are hidden.
		setRightTextButton(R.string.share);
		showRightTextButton();
		findViewById(R.id.top_bar_right_btn_s).setVisibility(View.GONE);
		findViewById(R.id.top_bar_right_btn_ex).setVisibility(View.GONE);
		if (title != null) {
			setTopTitle(title);
		}
		
		mPublishBtn = (Button) findViewById(R.id.btn_publish);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pulllistView);
		mListView = mPullToRefreshListView.getRefreshableView();
		
		mPublishBtn.setOnClickListener(publishListener);
		mPullToRefreshListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(itemClickListener);
		
		// Hidden until updateAdv receives zone details.
		mPublishBtn.setVisibility(View.GONE);
		
		// On older platform versions ListView accepts header views only before setAdapter, so the
		// header is added first.
		addHeaderView();
		
		// The adapter receives both lists. Later updates mutate mData and mUnsentList and then
		// call notifyDataSetChanged.
		mAdapter = new TopicAdapter(mContext, mData, mUnsentList);
		mAdapter.setOnCallbackListener(callbackListener);
		mAdapter.setTitle(title);
		mListView.setAdapter(mAdapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Passes the scroll state to the image loader tool, which can act on scrolling
				// while rows fly by.
				UniversalImageLoadTool.onScrollStateChanged(scrollState);
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		// Position -1 shares the topic itself rather than a single card.
		openShareDialog(-1);
	}
	
	/**
	 * 添加广告头部
	 */
	private void addHeaderView() {
		mHeaderView = View.inflate(mContext, R.layout.topic_header_layout, null);
		mListView.addHeaderView(mHeaderView);
		// Added but hidden; updateAdv later either shows it or removes it from the list.
		mHeaderView.setVisibility(View.GONE);
		
		ImageView img = (ImageView) mHeaderView.findViewById(R.id.img_header);
		TextView btn = (TextView) mHeaderView.findViewById(R.id.btn);
		
		img.setOnClickListener(advclicklistener);
		btn.setOnClickListener(advclicklistener);
	}
	
	/**
	 * 更新广告view
	 */
	private void updateAdv() {
		// Made visible before the null check; the null branch at the end removes it again.
		mHeaderView.setVisibility(View.VISIBLE);
		
		ImageView img = (ImageView) mHeaderView.findViewById(R.id.img_header);
		TextView tv = (TextView) mHeaderView.findViewById(R.id.btn);
		LinearLayout llayLayout = (LinearLayout) mHeaderView.findViewById(R.id.llay);
		ImageView imgPhoto = (ImageView) mHeaderView.findViewById(R.id.img_photo);
		ImageView imgVip = (ImageView) mHeaderView.findViewById(R.id.img_vip);
		EmojiTextView txtName = (EmojiTextView) mHeaderView.findViewById(R.id.tv_nickname);
		TextView tvTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
		
		if (mAdvObject != null) {
			
			// An opentype of 0 means the topic is open for posting; any other value closes it.
			openType = mAdvObject.getOpentype() == 0 ? true : false;
			mPublishBtn.setVisibility(View.VISIBLE);
			
			// 更新发布人的view
			boolean isShow = true;
			TZoneSenderObject senderObject = mAdvObject.getSender();
			if (senderObject != null) {
				
				// The sender row is shown only when senderId is a positive number, so values such
				// as "0" or "" hide the row.
				if (!StringUtil.isNullOrEmpty(senderObject.getSenderId())
		    			&& StringUtil.isNumber(senderObject.getSenderId())
		    			&& Integer.parseInt(senderObject.getSenderId()) > 0) {
					llayLayout.setVisibility(View.VISIBLE);
					
					UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, senderObject.getPhoto()), 
							imgPhoto, R.drawable.icon_user, 360);
					// Identity 2 shows the badge image; every other value hides it.
					if (2 == senderObject.getIdentity()) {
						imgVip.setVisibility(View.VISIBLE);
					} else {
						imgVip.setVisibility(View.GONE);
					}
					txtName.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
					txtName.setText(senderObject.getSenderName());
					tvTime.setText(DateUtil.GetDateStringMethodEx(mAdvObject.getPublishTime(), System.currentTimeMillis()));
					imgPhoto.setOnClickListener(advPhotoListener);
					
				} else {
					llayLayout.setVisibility(View.GONE);
					isShow = false;
				}
			} else {
				llayLayout.setVisibility(View.GONE);
				isShow = false;
			}
			
			// A picture keeps the header even when the sender row was hidden. The header is
			// removed only when there is neither a valid sender nor a picture.
			if (!TextUtils.isEmpty(mAdvObject.getPic())) {
				actionPic = mAdvObject.getPic();
				
				// With no action object, the button text keeps whatever visibility the layout gave
				// it.
				if (mAdvObject.getAction() != null) {
					if (!TextUtils.isEmpty(mAdvObject.getAction().getText())) {
						tv.setVisibility(View.VISIBLE);
						tv.setText(mAdvObject.getAction().getText());
					} else {
						tv.setVisibility(View.GONE);
					}
				}
				
				UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, actionPic), img, R.drawable.found_bg01, new SimpleImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						super.onLoadingStarted(imageUri, view);
						// Pre-sizes the image from the server's dimensions so the header has its
						// final height before the bitmap arrives. For example, a 600x300 picture
						// on a 1080-pixel-wide screen gives a height of 540.
						if (mAdvObject.getPicWidth() > 0
								&& mAdvObject.getPicHeight() > 0) {
							int screenW = mContext.getResources()
									.getDisplayMetrics().widthPixels;
							int dstH = (mAdvObject.getPicHeight() * screenW)
									/ mAdvObject.getPicWidth();
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img
									.getLayoutParams();
							params.height = dstH;
							img.setLayoutParams(params);
							img.setScaleType(ImageView.ScaleType.FIT_XY);
						}
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
							// Recomputes the height from the decoded bitmap and switches to
							// FIT_CENTER. For example, an 800x400 bitmap on a 1080-wide screen
							// gives 1080*400/800 = 540; integer division rounds down.
							int w = loadedImage.getWidth();
							int h = loadedImage.getHeight();
							int screenW = mContext.getResources().getDisplayMetrics().widthPixels;
							
							int dstH = (screenW * h) / w;
							RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
							params.height = dstH;
							img.setLayoutParams(params);
							img.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
				});
				isShow = true;
			} else {
				
				img.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
			}
			
			if (!isShow) {
				mListView.removeHeaderView(mHeaderView);
			}
			
			// A server title replaces the intent title in the top bar and the adapter. It is also
			// used later by sharing and by the card screen.
			if (!TextUtils.isEmpty(mAdvObject.getTitle())) {
				title = mAdvObject.getTitle();
				setTopTitle(title);
				if (mAdapter != null) {
					mAdapter.setTitle(title);
				}
			}
			
			// Replaced only when non-empty; the topic share uses it as its content text.
			if (!TextUtils.isEmpty(mAdvObject.getSummary())) {
				summary = mAdvObject.getSummary();
			}
			
		} else {
			// Without zone details the header is dropped entirely.
			mListView.removeHeaderView(mHeaderView);
		}
		
	}
	
	/**
	 * 查询本地未发送失败的话题
	 */
	private void  queryUnsentTopic() {
		
		// Needs a positive topic id and a non-empty user id; otherwise mUnsentList stays as it
		// was, which is empty on creation.
		if (topicId > 0 && !TextUtils.isEmpty(uid)) {
			
			TopicUnsentBiz biz = new TopicUnsentBiz(mContext);
			List<TTopicUnsentInfo> list = biz.queryUnsentTopic(uid, topicId, TTopicUnsentInfo.TYPE.TOPIC);
			
			List<TZoneMsg> data = null;
			if (!StringUtil.listIsEmpty(list)) {
				if (data == null) {
					data = new ArrayList<TZoneMsg>();
				}
				for (TTopicUnsentInfo info : list) {
					
					String picJson = info.getPicjson();
					ArrayList<String> picList = new ArrayList<String>();
					// The stored picture paths are a JSON string list; when none are stored the
					// list stays empty, so createTZoneMsg loops zero times.
					if (!TextUtils.isEmpty(picJson)) {
						picList = (ArrayList<String>) JsonMapper.fromJsonToList(picJson, new TypeToken<List<String>>() {
						});
					}
					
					// The local row id becomes the message id and the stored time becomes the
					// publish time; index -2 marks the row as failed.
					TZoneMsg msg = createTZoneMsg(info.getContent(), picList, info.get_id(), info.getTime(), -2);
					data.add(msg);
				}
				
				// The list is replaced only when storage returned rows.
				mUnsentList.clear();
				mUnsentList.addAll(data);
				
			}
		}
	}
	
	/**
	 * 获得服务中的话题数据
	 */
	private List<PublishService.RequestMsg> getSendingTopicByService() {
		
		// mService stays null until onServiceConnected runs. Callers test the result with
		// listIsEmpty, which they treat like an empty list.
		if (mService != null) {
			return mService.getRequestList();
		}
		
		return null;
	}
	
	/**
	 * 对数据进行过滤
	 */
	private void setFilterServiceData() {
		
		// Callers clear mData first; this call refills the local part of the list before the
		// server rows are appended.
		List<PublishService.RequestMsg> requestMsgs = getSendingTopicByService();
		
		// 过滤掉和上一次加载的本地数据重复的请求
		if (!StringUtil.listIsEmpty(requestMsgs)) {
			// Drops an unsent row whose msgId equals the mid of a request the service is sending
			// for this topic, so a post being resent is not listed twice. The i-- re-checks the
			// element that shifted into slot i. For example, unsent [A,B] with B in the service
			// leaves [A].
			for (int i = 0; i < mUnsentList.size(); i++) {
				for (PublishService.RequestMsg msg : requestMsgs) {
					if (msg.tid == topicId 
							&& i < mUnsentList.size()
							&& mUnsentList.get(i).getMsgId() == msg.mid) {
						mUnsentList.remove(i);
						i--;
						break;
					}
				}
			}
		}
		
		if (!StringUtil.listIsEmpty(mUnsentList)) {
			mData.addAll(mUnsentList);
		}
		
		// 对添加当前正在发送和重新发送的话题数据
		if (!StringUtil.listIsEmpty(requestMsgs)) {
			
			// Each in-flight request for this topic becomes a row with index -1 and time -mid,
			// inserted right after the unsent rows. Because every insert uses that same position,
			// later requests end up above earlier ones: two unsent posts with requests R1 and R2
			// give [U1, U2, R2, R1].
			for (PublishService.RequestMsg msg : requestMsgs) {
				if (msg.tid == topicId) {
					
					TZoneMsg zone = createTZoneMsg(msg.text, msg.list, msg.mid, -msg.mid, -1);
					mData.add(mUnsentList.size() >= 0 ? mUnsentList.size() : 0, zone);
				}
			}
		}
	}
	
	/**
	 * 
	 * 创建TZoneMsg
	 * 
	 * @param text
	 * @param picList
	 * @param msgId
	 * @return
	 */
	private TZoneMsg createTZoneMsg(String text, ArrayList<String> picList, long msgId, long time, int index) {
		// The sender is the current user, with name and icon read from stored preferences and
		// identity 0.
		TZoneMsg msg = new TZoneMsg();
		msg.setSenderObject(new TZoneSenderObject(uid, mPreHelper.getString("Name", ""),
				mPreHelper.getString("Icon", ""), 0, "", ""));

		msg.setDescribe(StringUtil.isEmpty(text) ? "" : text);
		// Only the first picture that exists as a local file gets its size read.
		// inJustDecodeBounds fills outWidth and outHeight without decoding pixels; later pictures
		// keep their default size.
		boolean isRn = true;
		ArrayList<TZonePicture> pictures = new ArrayList<TZonePicture>();
		for (String path : picList) {
			if (!TextUtils.isEmpty(path)) {
				TZonePicture pic = new TZonePicture();
				pic.setUrl(path);
				
				if (new File(path).exists() && isRn) {
					isRn = false;
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(path, options);
					pic.setWidth(options.outWidth);
					pic.setHeight(options.outHeight);
				}
				
				pictures.add(pic);
			}
		}

		msg.setPicurls(pictures);
		msg.setMsgId(msgId);
		msg.setPublishTime(time);
		// Callers pass -2 for failed rows and -1 for rows being sent. Pull-down skips rows with a
		// negative index when it picks its anchor.
		msg.setIndex(index);
		return msg;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		// Consumes the automatic pull started in onCreate and sends only the detail request.
		if (isFirstRefresh) {
			loadingData();
			isFirstRefresh = false;
			return;
		}
		
		flag = 1;
		// mData holds unsent items first (mUnsentList.size() of them), followed by any local
		// items still carrying a negative index; the first item after those is the newest server
		// item, and its index is the anchor for a pull-down request.
		int anchor = mUnsentList.size();
		while (anchor < mData.size() && mData.get(anchor).getIndex() < 0) {
			anchor++;
		}
		// When every row is local or the list is empty there is no server anchor, so the full
		// detail reload runs instead. For example, mData [U, S(-1), M(50)] with one unsent row
		// gives anchor 2 and sends index 50 with flag 1.
		if (!StringUtil.listIsEmpty(mData) && anchor < mData.size()) {
			
			TReqZoneMsg reqZoneMsg = new TReqZoneMsg(uid, mData.get(anchor).getIndex(), 
					flag, 0, String.valueOf(topicId));
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(601,
					reqZoneMsg, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.zone.example:80/zone", httpPackage, TopicActivity.this);
			
		} else {
			loadingData();
		}
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		flag = 2;
		// Needs at least one row beyond the unsent block. The last row's index anchors the request
		// for the following page.
		if (!StringUtil.listIsEmpty(mData) && mData.size() > mUnsentList.size()) {
			
			TReqZoneMsg reqZoneMsg = new TReqZoneMsg(uid, mData.get(mData.size() - 1).getIndex(), 
					flag, 0, String.valueOf(topicId));
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(601,
					reqZoneMsg, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.zone.example:80/zone", httpPackage, TopicActivity.this);
			
		} else {
			loadingData();
		}
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Stops the refresh indicator before dispatch, for every command and result code.
		mPullToRefreshListView.onRefreshComplete();
		
		switch (respPackage.getNCMDID()) {
		case 601: // 上下拉刷新返回
			
			if (respPackage.getIResult() == 0) {
				TRespZoneMsg zonemsg = JceUtils.fromJce(respPackage.getVecData(), TRespZoneMsg.class);
				List<TZoneMsg> list = zonemsg.getVZoneMsg();
				// Removes rows with a non-positive id before they can reach mData.
				filterData(list);
				if (!StringUtil.listIsEmpty(list)) {
					
					// Flag 1 rebuilds the local rows and appends the new page; flag 2 appends the
					// page at the end. An empty page leaves mData and the screen untouched.
					if (1 == flag) {
						mData.clear();
						setFilterServiceData(); // 执行过滤重复数据
						mData.addAll(list);
						
					} else if (2 == flag) {
						mData.addAll(list);
					}
					
					mAdapter.notifyDataSetChanged();
				}
				
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
			break;
			
		case 615: // 下拉刷新标题等元素
			
			if (respPackage.getIResult() == 0) {
				TRespZoneDetail detail = JceUtils.fromJce(respPackage.getVecData(), TRespZoneDetail.class);
				
				List<TZoneMsg> list = detail.getMsgs();
				filterData(list);
				// The zone is applied first, so the title and header are current when the list
				// redraws.
				mAdvObject = detail.getZone();
				updateAdv();
				
				// Rebuilt even when the server returns no messages, leaving only the local rows.
				mData.clear();
				setFilterServiceData(); // 执行过滤重复数据
				if (!StringUtil.listIsEmpty(list)) {
					mData.addAll(list);
				}
				mAdapter.notifyDataSetChanged();
				
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * 删除id为0的错误数据
	 * @param list
	 */
	private void filterData(List<TZoneMsg> list) {
		if (!StringUtil.listIsEmpty(list)) {
			// Removes rows in place, stepping i back after each removal so the shifted element is
			// checked too. For example, ids [0, 5, -1] become [5].
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getMsgId() <= 0) {
					list.remove(i);
					i--;
				}
			}
		}
	}
	
	/**
	 * adapter回调事件
	 */
	TopicAdapter.OnCallbackListener callbackListener = new TopicAdapter.OnCallbackListener() {
		
		@Override
		public void onPraiseClickListener(TextView praiseTv, int position) {
			
			// Position indexes mData directly. It sends 0 when the row is already liked (status 1)
			// and 2 otherwise; a failure is handled by praiseListener.
			TopicUtils.requestPraise(mContext, getCurrentIdentityId(),  mData.get(position).getMsgId(),
					(mData.get(position).getLikeStatus() == 1) ? 0 : 2, 1, position, createTHttpPackageCommonParams(), praiseListener);
			
		}
		
		@Override
		public void onSendUnsentTopic(View img, int position) {
			
			final TZoneMsg msg = mData.get(position);
			
			if (msg != null) {
				
				// Index -1 shows the row as sending. The unchanged msgId lets the receiver find
				// this row again when the service reports back.
				msg.setIndex(-1L);
				mAdapter.notifyDataSetChanged();
				
				ArrayList<String> list = new ArrayList<String>();
				if (msg.getPicurls() != null) {
					for (TZonePicture zpt : msg.getPicurls()) {
						if (!TextUtils.isEmpty(zpt.getUrl())) {
							list.add(zpt.getUrl());
						}
					}
				}
				
				// Resends through the service using the row's picture paths, skipping empty ones,
				// and its text.
				PageEnter.startPublishCardService(mContext, list, msg.getDescribe(), topicId, 0, msg.getMsgId(), null, 0L);
			}
		}
		
		@Override
		public void onOpenShareDialogListener(int position) {
			openShareDialog(position);
		}
	};
	
	/**
	 * 话题item点击事件
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// List positions count header views and the adapter's empty views first; taps on those
			// are ignored, and the offset is subtracted to reach the mData index.
			if (position >= mListView.getHeaderViewsCount() + mAdapter.getEmptyViewCount()) {
				
				// 将话题数据转为card实体，然后传递过去
				TZoneMsg msg = mData.get(position - mListView.getHeaderViewsCount() - mAdapter.getEmptyViewCount());
				CardEntity entity = new CardEntity();
				entity.setSenderObject(msg.getSenderObject());
				entity.setCommNums(msg.getCommentNum());
				entity.setPraiseStatus(msg.getLikeStatus());
				entity.setPraiseNums(msg.getLikeNum());
				entity.setShareNums(msg.getShareNum());
				entity.setTime(msg.getPublishTime());
				
				ArrayList<TZonePicture> list = msg.getPicurls();
				ArrayList<TZonePictureText> picTxts = new ArrayList<TZonePictureText>();
				TZoneMsgContent content = new TZoneMsgContent();
				content.setOpenStatus(msg.getOpenStatus());
				content.setTagid(String.valueOf(msg.getMsgId()));
				
				// The first picture joins the text block and each later picture gets its own
				// block. For example, text with three pictures gives [text+pic1, pic2, pic3].
				TZonePictureText tzpt = new TZonePictureText();
				if (!StringUtil.isEmpty(msg.getDescribe())) {
					tzpt.setText(msg.getDescribe());
				}
				picTxts.add(tzpt);
				
				if (!StringUtil.listIsEmpty(list)) {
					boolean isFirst = true;
					for (TZonePicture tzp : list) {
						if (!StringUtil.isEmpty(tzp.getUrl())) {
							TZonePicture picture = new TZonePicture();
							picture.setUrl(tzp.getUrl());
							if (isFirst) {
								picTxts.get(0).setPicture(picture);
								isFirst = false;
								
							} else {
								TZonePictureText tpt = new TZonePictureText();
								tpt.setPicture(picture);
								picTxts.add(tpt);
							}
						}
					}

				}
				
				content.setContent(picTxts);
				entity.setContent(content);
				
				// 打开卡片详情
				PageEnter.gotoCardActivity((Activity) mContext, msg.getMsgId(), title, 0, entity, REQUEST_CODE_02);
				
				// Records a read event for the opened card.
				TopicUtils.talkingData(mContext, getCurrentIdentityId(), msg.getMsgId(), TopicUtils.Status.READ, 
						TopicUtils.Type.CARD, createTHttpPackageCommonParams(), null);
				
			}
		}
	};
	
	/**
	 * 发布卡片监听事件
	 */
	View.OnClickListener publishListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// 如果为开放模式，才可以发布
			if (openType) {
				PageEnter.gotoPublishCardActivity((Activity) mContext, title, 
						0, topicId, null, 1, 0L);
			} else {
				ToastUtil.showMessage(mContext, R.string.discovery_not_publish_tips);
			}
		}
	};
	
	/**
	 * 圈圈主人头像监听事件
	 */
	View.OnClickListener advPhotoListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if (mAdvObject != null && mAdvObject.getSender() != null) {
				cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(mContext,
						mAdvObject.getSender().getSenderId());
			}
		}
	};
	
	/**
	 * 广告图片点击事件
	 */
	View.OnClickListener advclicklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if (mAdvObject != null) {
				TZoneAction action = mAdvObject.getAction();
				
				// The image uses the action's type and url, while the button uses its separate
				// button type and url.
				switch (v.getId()) {
				case R.id.img_header:
					if (action != null) {
						TopicUtils.gotoByAdv(mContext, action.getType(), action.getUrl(), 0L, 
								getCurrentIdentityId(), createTHttpPackageCommonParams(), null);
					}
					break;

				case R.id.btn:
					if (action != null) {
						TopicUtils.gotoByAdv(mContext, action.getBtnType(), action.getBtnUrl(), 0L, 
								getCurrentIdentityId(), createTHttpPackageCommonParams(), null);
					}
					break;
				}
				
				// talkingData事件统计
				TopicUtils.talkingData(mContext, getCurrentIdentityId(), mAdvObject.getZid(), TopicUtils.Status.CLICK,
						TopicUtils.Type.ADV, createTHttpPackageCommonParams(), null);
			}
			
		}
	};
	
	/**
	 * 点赞网络请求回调函数
	 */
	TopicUtils.OnHttpResponseListener praiseListener = new TopicUtils.OnHttpResponseListener() {
		
		@Override
		public void onHttpResponse(long position) {
			
		}
		
		@Override
		public void onHttpException(long position) {
			// On a failed praise request the row's like state is flipped and the count moved by
			// one, never below zero. For example, liked with 3 becomes not liked with 2.
			TZoneMsg msg = mData.get((int) position);
			if (msg != null) {
				int praise;
				if (msg.getLikeStatus() == 1) {
					praise = msg.getLikeNum() - 1 >= 0 ? msg.getLikeNum() - 1 : 0;
					msg.setLikeNum(praise);
					msg.setLikeStatus(0);
				} else {
					praise = msg.getLikeNum() + 1;
					msg.setLikeNum(praise);
					msg.setLikeStatus(1);
				}
				
				mAdapter.notifyDataSetChanged();
			}
		}
	};
	
	/**
	 * 将发布卡片的返回结果返回给这个页面		REQUEST_CODE_01一定要传过去
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_01:
			if (RESULT_OK == resultCode) {
				
				// 发布一条未发送状态的topic
				ArrayList<String> list = data.getStringArrayListExtra("list");
				String text = data.getStringExtra("text");
				long mid = data.getLongExtra("mid", 0);
				long time = data.getLongExtra("time", 0L);
				
				boolean isRn = true;
				ArrayList<TZonePicture> picurls = new ArrayList<TZonePicture>();
				for (String path : list) {
					if (!TextUtils.isEmpty(path)) {
						TZonePicture picture = new TZonePicture();
						picture.setUrl(path);
						
						// Only the first non-empty path has its bounds read; the file is not
						// checked for existence first.
						if (isRn) {
							
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(path, options);
							picture.setWidth(options.outWidth);
							picture.setHeight(options.outHeight);
							
							isRn = false;
						}
						
						picurls.add(picture);
					}
				}
				
				TZoneMsg msg = new TZoneMsg();
				msg.setDescribe(text);
				msg.setMsgId(mid);
				msg.setPublishTime(time);
				TZoneSenderObject senderObject = new TZoneSenderObject();
				senderObject.setSenderId(getCurrentIdentityId());
				senderObject.setPhoto(mPreHelper.getString("Icon", ""));
				senderObject.setSenderName(mPreHelper.getString("Name", ""));
				senderObject.setIdentity(mPreHelper.getInt("teacherauth", 0));
				msg.setSenderObject(senderObject);
				msg.setPicurls(picurls);
				msg.setIndex(-1L);
				
				// Inserted right after the unsent block, matching where in-flight rows go in
				// setFilterServiceData.
				mData.add(mUnsentList.size(), msg);
				mAdapter.notifyDataSetChanged();
				
				// ListView positions include header views, so the header count is added to reach
				// the new row.
				mListView.setSelection(mUnsentList.size() + mListView.getHeaderViewsCount());
			}
			
			break;
			
		case REQUEST_CODE_02:
			if (RESULT_OK == resultCode) {
				
				// -1 means no praise information. A row is changed only when its state really
				// differs, so the count is never adjusted twice.
				int isPraised = data.getIntExtra("ispraised", -1);
				if (-1 != isPraised) {
					// 将对应的点赞数量更新
					long id = data.getLongExtra("msgid", 0L);
					
					for (TZoneMsg msg : mData) {
						if (id == msg.getMsgId()) {
							
							if (1 == isPraised && 1 != msg.getLikeStatus()) { // 发生了点赞
								
								msg.setLikeStatus(1);
								msg.setLikeNum((msg.getLikeNum() + 1));
								
								mAdapter.notifyDataSetChanged();
								
							} else if (isPraised == 0 && 1 ==  msg.getLikeStatus()) {
								
								msg.setLikeStatus(0);
								msg.setLikeNum(msg.getLikeNum() > 0 ? (msg.getLikeNum() - 1) : 0);
								
								mAdapter.notifyDataSetChanged();
							}
							
							break;
						}
					}
				}
			} else if (101 == resultCode) { // 删除对应的话题
				
				long msgid = data.getLongExtra("msgid", 0L);
				int index = -1;
				for (int i = 0; i < mData.size(); i++) {
					if (msgid == mData.get(i).getMsgId()) {
						index = i;
						break;
					}
				}
				
				if (index > -1) {
					mData.remove(index);
					// A removed row inside the unsent block is also removed from mUnsentList,
					// keeping the two lists aligned.
					if (index <= mUnsentList.size() - 1) {
						mUnsentList.remove(index);
					}
					mAdapter.notifyDataSetChanged();
				}
			}
			
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Stops the refresh indicator and shows the tip stored under this key.
		mPullToRefreshListView.onRefreshComplete();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullToRefreshListView.onRefreshComplete();
 		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	
	/**
	 * Message id of the shared card, or the topic id when sharePosition is -1.
	 */
	long shareId;
	int sharePosition;
	
	/**
	 * 分享成功后更新分享数量
	 */
	private void updateShareNum(boolean isSuccess) {
		// Finds the row by msgId, adds one on success and subtracts one on failure, floored at
		// zero: 1 becomes 0 and 0 stays 0.
		if (shareId > 0) {
			
			for (int i = 0; i < mData.size(); i++) {
				if (shareId == mData.get(i).getMsgId()) {
					if (isSuccess) {
						mData.get(i).setShareNum(mData.get(i).getShareNum() +  1);
					} else {
						mData.get(i).setShareNum(mData.get(i).getShareNum() -  1 > 0 ?
								(mData.get(i).getShareNum() -  1) : 0);
					}
					
					mAdapter.notifyDataSetChanged();
					
					break;
				}
			}
		}
	}
	
	String shareTitle = "";
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;
	
	/**
	 * Makes snsPostListener revert a failed share only once; each share start resets it to false.
	 */
	boolean isRn = false;
	
	/**
	 * 弹出分享对话框，position为话题的下标，
	 * 如果没有发生点击item的操作，则position为-1
	 * @param position
	 */
	private void openShareDialog(int position) {
		
		sharePosition = position;
		// 设置分享参数
		shareUMImage = new UMImage(this, R.drawable.share);
		// Starts from a default image and a title built from the topic title; the card branch
		// below can replace both image and content.
		shareTitle = getResources().getString(R.string.discovery_share_pre_tips, title);
		
		// 分享卡片
		if (position >= 0) {
			
			shareContent = getResources().getString(R.string.discovery_share_image_title);
			if (!TextUtils.isEmpty(mData.get(position).getDescribe())) {
				shareContent = mData.get(position).getDescribe();
			}
			
			if (!StringUtil.listIsEmpty(mData.get(position).getPicurls()) && !StringUtil.isEmpty(
					mData.get(position).getPicurls().get(0).getUrl())) {
				
				// The first picture's relative path gets the prefix stored under "QiNiuUrl". When
				// there is no picture, the first video's cover image is used instead.
				shareUMImage = new UMImage(this, noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/") 
						+ mData.get(position).getPicurls().get(0).getUrl());
				
			} else if (!StringUtil.listIsEmpty(mData.get(position).getVideourls()) && !StringUtil.isNullOrEmpty(
					mData.get(position).getVideourls().get(0).getPictureUrl())) {
				
				shareUMImage = new UMImage(mContext, TopicUtils.convertPicPrefix(mContext, mData.get(position).getVideourls().get(0).getPictureUrl()));
				
			}
			
			shareId = mData.get(position).getMsgId();
		} else { // 分享话题
			
			shareContent = summary;
			shareId = topicId;
			
			if (!TextUtils.isEmpty(actionPic)) {
				shareUMImage = new UMImage(this, noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/") 
						+ actionPic);
			}
		}
		
		ShareDialog dialog = new ShareDialog(mContext, new ShareDialog.ShareListener() {
			
			@Override
			public void onClick(int id) {
				
				switch (id) {

				case R.id.img_wechat: // 分享到微信好友
					
					if (!ShareUtil.isWeChatClientInstalled(TopicActivity.this)) {
						ToastUtil.showMessage(TopicActivity.this, R.string.uninstalled_wechat);
						
					} else {
						// Card shares raise the count before the result is known, and a failure
						// reported later lowers it again; topic shares do not change any row here.
						if (sharePosition >= 0) {
							shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, 
									shareId, 1);
							updateShareNum(true);
						} else {
							shareUrl = Constant.Share.getTopicUrl(uid, App.getInstance().VERSION, 
									shareId, 1);
						}
						// Cleared so that a failure of this new share can be reverted once.
						isRn = false;
						
						TopicUtils.requestShare(TopicActivity.this, uid, shareId, 3,
								sharePosition >= 0 ? 1 : 0, 1, 0L, createTHttpPackageCommonParams(), null); // 3转发，1微信
						
						ShareUtil.toWeChat(TopicActivity.this, shareTitle, shareContent, 
								shareUrl, shareUMImage, snsPostListener);
					}
					
					break;
					
				case R.id.img_qq_friends: // 分享到微信朋友圈
					
					if (!ShareUtil.isWeChatClientInstalled(TopicActivity.this)) {
						ToastUtil.showMessage(TopicActivity.this, R.string.uninstalled_wechat);
						
					} else {
						if (sharePosition >= 0) {
							shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, 
									shareId, 2);
							updateShareNum(true);
						} else {
							shareUrl = Constant.Share.getTopicUrl(uid, App.getInstance().VERSION, 
									shareId, 2);
						}
						isRn = false;
						TopicUtils.requestShare(TopicActivity.this, uid, shareId, 3,
								sharePosition >= 0 ? 1 : 0, 3, 0L, createTHttpPackageCommonParams(), null); // 3转发， 3微信朋友圈
						ShareUtil.toWeChatCircle(TopicActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
					}
					
					break;
					
				case R.id.img_qq:
					
					if (!ShareUtil.isQQClientInstalled(TopicActivity.this)) {
						ToastUtil.showMessage(TopicActivity.this, R.string.uninstalled_qq);
						
					} else {
						if (sharePosition >= 0) {
							shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, 
									shareId, 3);
							updateShareNum(true);
						} else {
							shareUrl = Constant.Share.getTopicUrl(uid, App.getInstance().VERSION, 
									shareId, 3);
						}
						isRn = false;
						TopicUtils.requestShare(TopicActivity.this, uid, shareId, 3,
								sharePosition >= 0 ? 1 : 0, 2, 0L, createTHttpPackageCommonParams(), null); // 3转发， 2QQ
						ShareUtil.toQQ(TopicActivity.this, shareTitle, shareContent, shareUrl, shareUMImage, snsPostListener);
					}
					
					break;
					
				case R.id.img_link: // 复制链接
					
					// Copying a link neither changes the share count nor reports a share to the
					// server.
					if (sharePosition >= 0) {
						shareUrl = Constant.Share.getCardUrl(uid, App.getInstance().VERSION, 
								shareId, 4);
					} else {
						shareUrl = Constant.Share.getTopicUrl(uid, App.getInstance().VERSION, 
								shareId, 4);
					}
					
					StringUtil.CopeText(TopicActivity.this, shareUrl);
					ToastUtil.showMessage(TopicActivity.this, R.string.url_already_copy);
					
					break;

				default:
					break;
				}
				
			}
		});
		// hideRefresh is called on the dialog before it is shown.
		dialog.hideRefresh();
		dialog.show();
	}
	
	/**
	 * 分享结果监听
	 */
	SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {
		
		@Override
		public void onStart() {
			
		}
		
		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode,
				SocializeEntity entity) {
			
			// Any code other than 200 counts as failure. It lowers the share count and reports a
			// cancel (5), with a source derived from the platform.
			if (eCode != 200 && !isRn) {
				isRn = true;
											// 1微信好友， 2QQ，3朋友圈
				int source = platform == SHARE_MEDIA.WEIXIN ? 1 : platform == SHARE_MEDIA.QQ ? 2 : 3; 
				updateShareNum(false);
				TopicUtils.requestShare(TopicActivity.this, uid, shareId, 5, 
						sharePosition < 0 ? 0 : 1, source, 0L, createTHttpPackageCommonParams(), null); // 5取消
			}
			
		}
	};
	
	/**
	 * Null until onServiceConnected; getSendingTopicByService then returns null.
	 */
	PublishService mService; // 发帖service
	ServiceConnection serviceConnection = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (service != null) {
				mService = ((PublishService.PublishBinder) service).getPublishService();
			}
		}
	};

	BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// A broadcast without a type is treated as a post result (0).
			int type = intent.getIntExtra("type", 0);
			switch (type) {
			case 0: // 发送话题
				
				boolean isSucc = intent.getBooleanExtra("issucc", true);
				
				long mid = intent.getLongExtra("mid", 0);
				
				// On success, the row found by the temporary mid takes the server id, index and
				// current time, and its pictures are replaced when a path list is supplied.
				if (isSucc) { // 发布成功
					
					long msgid = intent.getLongExtra("id", 0);
					long index = intent.getLongExtra("index",0);
					TZoneMsg msg = null;
					int position = -1;
					for (int i = 0; i < mData.size(); i ++) {
						if (mid == mData.get(i).getMsgId()) {
							position = i;
							msg = mData.get(position);
							
							msg.setMsgId(msgid);
							msg.setIndex(index);
							msg.setPublishTime(System.currentTimeMillis());
							
							ArrayList<String> list = intent.getStringArrayListExtra("list");
							ArrayList<TZonePicture> picList = new ArrayList<TZonePicture>();
							if (!StringUtil.listIsEmpty(list)) {
								for (String path : list) {
									if (!TextUtils.isEmpty(path)) {
										TZonePicture picture = new TZonePicture();
										picture.setUrl(path);
										picList.add(picture);
									}
								}
								
								msg.setPicurls(picList);
							}
							
							break;
						}
					}
					
					// A row from the unsent block leaves mUnsentList and moves to just after the
					// remaining unsent rows. For example, unsent [A,B] where A succeeds gives
					// unsent [B] and mData [B, A, ...].
					if (position >= 0 && position <= mUnsentList.size() - 1 && msg != null) {
						mUnsentList.remove(position);
						mData.remove(position);
						mData.add(mUnsentList.size(), msg);
						
					} 
					mAdapter.notifyDataSetChanged();
					
				} else { // 发布失败，将该话题移动到未发布列表的第一个
					
					// On failure the row is marked -2 and moved to the top of mData and of
					// mUnsentList, so it leads the unsent block.
					TZoneMsg msg = null;
					int position = -1;
					for (int i = 0; i < mData.size(); i ++) {
						if (mid == mData.get(i).getMsgId()) {
							position  = i;
							msg = mData.get(position);
							msg.setIndex(-2L);
							msg.setPublishTime(System.currentTimeMillis());
							
							break;
						}
					}
					
					if (position >= 0 && position <= mUnsentList.size() - 1 && msg != null) {
						mUnsentList.remove(position);
						mUnsentList.add(0, msg);
						
						mData.remove(position);
						mData.add(0, msg);
						
					} else if (position >= mUnsentList.size() - 1 && msg != null) {
						
						mData.remove(position);
						mData.add(0, msg);
						mUnsentList.add(0, msg);
					}
					
					mAdapter.notifyDataSetChanged();
				}
				
				break;
				
			case 1: // 发送评论
				
				// tid is the id of the message that was commented on. The count goes up on success
				// and down on failure, never below zero.
				long tid = intent.getLongExtra("tid", 0);
				boolean isRn = intent.getBooleanExtra("issucc", false);
				if (tid > 0) {
					for (int i = 0; i < mData.size(); i++) {
						if (tid == mData.get(i).getMsgId()) {
							if (isRn) {
								mData.get(i).setCommentNum(mData.get(i).getCommentNum() + 1);
							} else {
								mData.get(i).setCommentNum(mData.get(i).getCommentNum() > 0 ? (mData.get(i).getCommentNum() - 1)
										: 0);
							}
							
							mAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
				
				break;
				
			// Types 2 and 3 share one lookup by msgid: 2 adds a share and 3 removes one, floored
			// at zero.
			case 2: // 分享卡片
			case 3: // 取消分享
				
				long msgid = intent.getLongExtra("msgid", 0);
				if (msgid > 0) {
					for (int i = 0; i < mData.size(); i++) {
						if (msgid == mData.get(i).getMsgId()) {
							
							if (type == 2) {
								mData.get(i).setShareNum(mData.get(i).getShareNum() + 1);
							} else {
								mData.get(i).setShareNum(mData.get(i).getShareNum() - 1 > 0 ? (mData.get(i).getShareNum() - 1)
										: 0);
							}
							
							mAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
				
				break;

			default:
				break;
			}
			
		}
	};
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Listens for service results on this action for as long as the window is attached;
		// onDetachedFromWindow unregisters the receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.dorrarel.xxt2.discovery.publishservice");
		mContext.registerReceiver(receiver, filter);
		
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mContext.unregisterReceiver(receiver);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE starts the service if needed. The binding is dropped again in onStop.
		bindService(new Intent(TopicActivity.this, PublishService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		unbindService(serviceConnection);
	}
	
	@Override
	public void finish() {
		super.finish();
		
		// Replaces the default exit animation with a slide to the right.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
