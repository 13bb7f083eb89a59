/*
 * Shows the sender's notice box: rows come from the local database through BoxBiz, with failed or
 * unsent rows placed first, and the first page is refreshed from the notice history service.
 * Pull-to-refresh and load-more go through getNoticeData, and resolveResultData routes each reply
 * by result type. A failed row can be retried: its images upload one at a time (token request,
 * then UploadImgs, then a handler message that advances to the next url), and the notice is sent
 * with sendNoticeData once urls is empty. The static datas list is shared by the adapter, the
 * handler and every callback, and each reload replaces it. The cancelSend flag is checked before
 * each step of a send.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.NoticeParams;
import cn.dorrarel.xxt2.activity.notify.pojos.NoticeParams.ImageInfo;
import cn.dorrarel.xxt2.activity.notify.pojos.NoticeParams.ReceiverType;
import cn.dorrarel.xxt2.activity.notify.pojos.NoticeParams.ReceiverType.ReceiverInfo;
import cn.dorrarel.xxt2.activity.notify.pojos.NoticeResult;
import cn.dorrarel.xxt2.biz.BoxBiz;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.CommentCountResponse;
import cn.dorrarel.xxt2.websocket.pojos.CommentCountResponse.CommentCount;
import cn.dorrarel.xxt2.websocket.pojos.GetNoticeParams;
import cn.dorrarel.xxt2.websocket.pojos.GetNoticeResult;
import cn.dorrarel.xxt2.websocket.pojos.GetNoticeResult.NoticeInfo;
import cn.dorrarel.xxt2.websocket.pojos.QiniuTokenParams;
import cn.dorrarel.xxt2.websocket.pojos.QiniuTokenResult;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.xListView.XListView;
import cn.dorrarel.xxt2.widget.xListView.XListView.IXListViewListener;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 已发送箱
 * 
 */
@SuppressLint("HandlerLeak")
public class SendBoxActivity extends BaseActivity implements OnItemClickListener,
		OnClickListener, IXListViewListener{
	/**
	 * Values of enterType, read from the "flag_tag" extra: 0 is the default entry, and 1
	 * (SEND_NOTI_ENTER) means the screen was opened right after composing a notice.
	 */
	private static final int XXTENTITY_ENTER = 0;
	private static final int SEND_NOTI_ENTER = 1;
	/** 已发送通知箱 */
	public static final int SENED_BOX = 0;
	/** 已接收通知箱 */
	public static final int RECEVIE_BOX = 1;
	
	/**
	 * Decides how status-0 rows are labelled on each reload (1 when entering from the send screen,
	 * otherwise 3), whether the first refresh runs, and whether timeouts fail in-flight rows.
	 */
	private int enterType = XXTENTITY_ENTER;
	private SendBoxAdapter myAdapter;
	private XListView mListView;
	/** 空视图 */
	private LinearLayout LEmpty;
	/** 已发送通知/收到的通知 */
	private MessageData data;
	/** 通知列表 存放类型，通知id ，时间*/
	public static List<MessageData> datas = null;

	/** 上次刷新时间 */
	private String refreshStr = "从未";
	private BoxBiz boxBiz;
	private NoticeBiz noticeBiz;
	/** 存放图片url */
	private ArrayList<String>urls;
	/** 七牛Token */
	private String Token = null;
	/** 发送失败的通知 */
	public static List<MessageData> fdatas = null;
	/** 班级id */
	private int calssid;
	/** 班级名 */
	private String classname;
	/**
	 * Dialog for rows with status 3; its item positions follow nosends.
	 */
	private SettingDialog dialog;
	/**
	 * Dialog for rows with status 1; its item positions follow cancelSends.
	 */
	private SettingDialog cancelDialog;
	/**
	 * Position 0 retries the send and position 1 deletes the row, as handled in onItemClick.
	 */
	private String[] nosends = {"重新发送","删除"};
	/**
	 * Position 0 deletes the row and position 1 sets cancelSend and marks the row failed.
	 */
	private String[] cancelSends = {"删除","取消发送"};
	/** 学校id */
	private int sid;
	/** 通知ID */
	private String mid;
	/** 是否取消发送完成状态为失败 */
	private boolean cancelSend = false;
	
	/** 图片信息封装 */
	private List<ImageInfo> images = new ArrayList<NoticeParams.ImageInfo>();
	/** 请求页数 */
	private int page = 0;
	/** 是否加载更多多的去传Nid  */
	boolean isLoadMore = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_box);
		LogUtil.debug("zwh","进入已发通知界面");
		noticeBiz = new NoticeBiz(getApplicationContext());
		boxBiz = new BoxBiz(this.getApplicationContext());
		
		// initView has to run before initData, because initData sets the adapter and the footer
		// and empty-view visibility on the views it finds.
		initView();
		initData();
	}

	/**
	 * The footer starts visible; initData hides it again when fewer than a full page of rows is
	 * loaded.
	 */
	private void initView() {
		mListView = (XListView) findViewById(R.id.box_listview);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(refreshStr);
		mListView.setHeaderDividersEnabled(false);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setDivider(null);
		/** 显示加载更多底部 */
		mListView.showFootView();
		LEmpty = (LinearLayout) findViewById(R.id.activity_box_empty_layout);
		LEmpty.setOnClickListener(this);
	}
	
	private void initData() {
		/** 获取Id  */
		mid = this.getIntent().getStringExtra("mid");
		// With no extra the default is 0, so the screen behaves as XXTENTITY_ENTER.
		enterType = this.getIntent().getIntExtra("flag_tag", 0);
		setTopTitle("已发通知");
			// Failed or unsent rows are loaded separately and prepended at index 0, so they always
			// head the list above the paged sent rows. Rows still at status 0 become 1 (sending)
			// when entering from the send screen, and 3 (failed) otherwise.
			fdatas = boxBiz.getSendedMessagesOfTypeFailure();
			datas = new ArrayList<MessageData>();
			// The empty list from the previous line is replaced by the query result, so datas is
			// whatever getSendedMessagesOfType returns for the current page.
			datas = boxBiz.getSendedMessagesOfType(page);
			if(fdatas != null){
				if(enterType == 1){
					//从发通知界面进入：未发送的标为正在发送
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status =1;
						}
					}
				}else{
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status = 3 ;
						}
					}
				}
			//发送失败放在首位
			datas.addAll(0, fdatas);
			}
			myAdapter = new SendBoxAdapter(this,datas);
			mListView.setAdapter(myAdapter);
			
			//从发通知界面进入时传递的图片
			urls = this.getIntent().getStringArrayListExtra("urls");
			if (datas != null && datas.size() > 0) {
				// 10 matches the Limit of "10" in getNoticeData. Fewer rows than that means there
				// is no further page to load, so the footer is hidden.
				if(datas.size()>=10){
					mListView.showFootView();
				}else{
					mListView.hideFootView();
				}
			} else {
				LEmpty.setVisibility(View.VISIBLE);
			}
			if(enterType == 1){
				if(datas != null && datas.size()> 0){
					for(MessageData data:datas){
						if(data.status == 1){
						}
					}
				}
			}
			//已发送通知进入，刷新
			if(enterType != SEND_NOTI_ENTER){
				showTopProgressBar();
				// The "0","0" cursor asks for the newest page, and the SENED_BOX tag makes
				// saveHistoryNotice reload the whole list from the database afterwards.
				this.getNoticeData("0","0",	SENED_BOX);
			}
	}
	

	
	/**
	 * 获取七牛Token
	 */
	private void GetQniuToken(MessageData data){
		QiniuTokenParams params = new QiniuTokenParams();
		params.setTag(data);
		AsyncLoadTask loadTask = new AsyncLoadTask(this,true,false);
		loadTask.setPriorityHostName("http://notice-demo.example/index.php/api/app/getqntoken");
		loadTask.execute(params);
	}
	
	/** 上传图片 
	 * @param Token 七牛token
	 * @param urls 
	 * @param data 
	 * */ 
	private void UploadImgs(final MessageData data,ArrayList<String> urls,String Token){
		
		String path = urls.get(0);
		File file = new File(path) ;
		// When the file is missing, the method only logs: no handler message is posted and the row
		// status is left as it is.
		if(!file.exists()){
			LogUtil.debug("zwh","文件不存在");
		}else{
		// The bare file name is used as the upload key. That same key is what complete() stores in
		// ImageInfo.Url.
		String key = file.getName();
		UploadManager uploadManager = new UploadManager();
		// If the send was cancelled from the dialog, the row is marked failed instead of
		// uploading.
		if(!cancelSend){
		uploadManager.put(file, key, Token
			    , new UpCompletionHandler() {
			        @Override
			        public void complete(String key, ResponseInfo info, JSONObject response) {
			        	// On success the key is added to the shared images list, and a what=0
			        	// message carrying the row is posted so handleMessage drives the next
			        	// step.
			        	if(info.isOK()){
							LogUtil.debug("qiniu", "上传OK key="+key);
							LogUtil.debug("qiniu", "上传OK response="+response);
							ImageInfo imageKey = new ImageInfo();
							imageKey.Url = key;
							images.add(imageKey);
							Message message = new Message();
							message.what = 0;
							Bundle b = new Bundle();
							b.putSerializable("msgData", data);
							message.setData(b);
							handler.sendMessage(message);
			        	}else{
			        		setFaulureMsg(data);
							LogUtil.debug("qiniu", "上传失败");
						}
			        }
			    } ,null);
		}else{
			setFaulureMsg(data);
		}
		}
	}

	/**
	 * Builds one ReceiverType holding a single ReceiverInfo whose Value is classids, for school
	 * sid. noticeId is the local Mid and is used as the tag so the NoticeResult can find the row
	 * again.
	 */
	public void sendNoticeData(List<ImageInfo> images,int type, String Content,String classids,String classnames,int sid, String noticeId) {
		
		NoticeParams params = new NoticeParams();
		params.setTag(noticeId);
		params.Userid = this.getCurrentIdentityId();
		params.Noticetype = type;
		
		params.Content = Content;
		
		// Images is set only when at least one upload succeeded; otherwise that field keeps its
		// default in NoticeParams.
		if (images != null && images.size() > 0) {
			params.Images = images;
		}
		
		List<ReceiverType> receiversTypes = new ArrayList<NoticeParams.ReceiverType>();
		List<ReceiverInfo> receiverInfos = new ArrayList<NoticeParams.ReceiverType.ReceiverInfo>();
		ReceiverInfo receiverInfo = new ReceiverInfo();
		receiverInfo.Key = 1;
		receiverInfo.Value = classids;
		receiverInfos.add(receiverInfo);
		ReceiverType receiverType = new ReceiverType();
		receiverType.Sid = sid + "";
		receiverType.Receivers = receiverInfos;
		receiverType.Receivernames = classnames;
		receiversTypes.add(receiverType);
		params.Receiver = receiversTypes;
		params.Client = "1";
		AsyncLoadTask loadTask = new AsyncLoadTask(this,false,false);
		loadTask.setPriorityHostName("http://notice-demo.example/index.php/api/app/sendnotice");
		// On cancel, setFaulureMsg is given the field data (the row last clicked in onItemClick),
		// not the noticeId parameter.
		if(!cancelSend){
		loadTask.execute(params);
		}else{
			setFaulureMsg(data);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-binds datas each time the screen returns, because another screen or a handler reload
		// may have replaced the static list.
		updateList();
	}
	
	/**
	 * 更新数据
	 */
	private void updateList() {
		
		// With no rows the list is hidden entirely and the empty layout is shown.
		if (datas == null || datas.size() == 0) {
			mListView.setVisibility(View.GONE);
			LEmpty.setVisibility(View.VISIBLE);			
		} else {
			if (myAdapter != null) {
				myAdapter.setDatas(datas);
			}else{
				mListView.setPullLoadEnable(true);
				myAdapter = new SendBoxAdapter(this, datas);
				mListView.setAdapter(myAdapter);	
			}
		}
	}
	
	/** 上传图片失败设置状态 */
	private void setFaulureMsg(MessageData data){
		// Marks every row whose Mid matches as status 3, both in memory and in the database
		// through noticeBiz, then refreshes the adapter.
		if(data == null || datas == null){
			return;
		}
		for(MessageData d:datas){
			if(d.Mid.equals(data.Mid)){
				d.status = 3;
				noticeBiz.updateMsgStatus(d.Mid, 3);
			}
		}
		myAdapter.notifyDataSetChanged();
		LogUtil.debug("qiniu", "上传失败");
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void resolveResultData(IResult response) {
		LogUtil.debug("zwh","不能发送会来这里？");
		// Replies are told apart by class: the image-upload token, the send result, and the
		// history page.
		if(response instanceof QiniuTokenResult){
			QiniuTokenResult result = (QiniuTokenResult)response;
			//0表示成功
			if(result != null){
				MessageData data = (MessageData)result.getTag();
				if(result.Result == 0){
					LogUtil.debug("zwh","七牛Token获取成功");
					LogUtil.debug("zwh","七牛Token:"+ result.ImgUrl);
					// ImgUrl is stored in noClearPreHelper under "QiNiuUrl". The token is cached
					// in Token so the handler can upload the remaining images without asking
					// again.
					noClearPreHelper.setString("QiNiuUrl", result.ImgUrl);
					Token = result.Token;
					UploadImgs(data,urls,result.Token);
				}else{
					setFaulureMsg(data);
					
				}
			}
		}else if(response instanceof NoticeResult){
			NoticeResult noticeResult = (NoticeResult)response;
			if(noticeResult != null){
				// The tag set in sendNoticeData, i.e. the local Mid of the row that was sent.
				String Mid = (String)noticeResult.getTag();
				//0表示成功
				if(noticeResult.Result == 0){
					//清空草稿箱
					mPreHelper.setString("notice_send_content" + getCurrentIdentityId(),"");
					mPreHelper.setBoolean("notice_send_cbo" + getCurrentIdentityId(), false);
					if(datas != null && datas.size()> 0){
						for(MessageData data:datas){
							if(data.Mid.equals(Mid)){
								//发送成功
								data.status = 2;
								// The server's Noticeid becomes the row's Nid; later history
								// merges and comment-count pushes match rows by this value.
								data.Nid = noticeResult.Noticeid + "";
							}
						}
					}
					noticeBiz.updateMsg(Mid, 2,noticeResult.Noticeid + "");
					// Message 100 rebuilds the list from the database, so the sent row moves to
					// its stored place among the sent notices.
					handler.sendEmptyMessage(100);
					ToastUtil.showMessage(this, "发送成功");
				}else{
					ToastUtil.showMessage(this, "发送失败");
					if(datas != null && datas.size()> 0){
						for(MessageData data:datas){
							if(data.Mid.equals(Mid)){
								//发送失败
								data.status = 3;
							}
						}
					}
					noticeBiz.updateMsgStatusEx(Mid, 3);
					myAdapter.notifyDataSetChanged();
				}
			}
		}else if(response instanceof GetNoticeResult){
			GetNoticeResult noticeResult = (GetNoticeResult)response;
			// Message 1 stops the refresh and load-more spinners before the reply is processed.
			handler.sendEmptyMessage(1);
			if(noticeResult != null){
				if(noticeResult.Result == 0){
					// 列表为空
					if (noticeResult.Notices != null
							&& noticeResult.Notices.size() == 0 && isLoadMore) {
						mListView.hideFootView();
						ToastUtil.showMessage(this, "没有更多通知了");
					}
					// Only Result 0 saves notices. For -6, the shown code only ends an empty
					// load-more.
					this.saveHistoryNotice(noticeResult);
				}else if(noticeResult.Result == -6){
					if (noticeResult.Notices != null
							&& noticeResult.Notices.size() == 0 && isLoadMore) {
						mListView.hideFootView();
						ToastUtil.showMessage(this, "没有更多通知了");
					}
				}
				// isLoadMore only marks the reply to the load-more request in progress, so it is
				// cleared after any history reply.
				if(isLoadMore){
					isLoadMore = false;
				}
			}
		}
	}
	
	/**
	 * 历史通知
	 * @param noticeResult
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	private void saveHistoryNotice(GetNoticeResult noticeResult) {
		LogUtil.debug("zwh","saveHistoryNotice");
		if(noticeResult.Notices == null){
			return;
		}
		// The tag set in getNoticeData: 0 for a refresh, 1 for load-more.
		int type = (Integer)noticeResult.getTag();
		int count = 0;
		if(datas == null){
			datas = new ArrayList<MessageData>();
		}
		//先把enterSend里面的数据保存进数据库,在新的列表清空之前
		if(noticeResult.Notices != null && noticeResult.Notices.size() > 0 && datas.size()>0 && datas.get(0)!= null){
			MessageData data = datas.get(0);
			mainDao.AddEnterSend(this.getCurrentIdentityId(),data);
		}
		for (NoticeInfo notice : noticeResult.Notices) {
			// A fresh UUID is used as Mid only when the notice is new to the database; an existing
			// record keeps its own Mid.
			String uuid = UUID.randomUUID().toString();
			int sendType = notice.Noticetype;
			// Noticetype 7 is stored and titled as type 2.
			if(sendType == 7){
				sendType = 2;
			}
			MessageData data = new MessageData();
			data.Uid = this.getCurrentIdentityId();
			data.Nid = notice.Noticeid;
			data.sendTime = notice.Sendtime;
			data.functionName = StringUtil.getTitleByFunctionIdEx(sendType);
			data.commentcount = notice.Comments;
			data.sendedName = mPreHelper.getString("select_name", "");
			data.sendType = sendType;
			data.recevierIds ="";
			/** 班级名 */
			data.recevierNames = notice.Receivename;
			data.Receivername = notice.Receivename;
			data.readCount = notice.Read;
			data.Platform = notice.Platform;
			String imgPaths = "";
			// Non-null image urls are joined with commas. For example, urls a, null, b give "a,b".
			if(notice.Images != null && notice.Images.size() > 0){
				for (GetNoticeResult.ImageInfo imfo : notice.Images) {
					if(imgPaths.length() == 0){
						if(imfo.url != null){
							imgPaths = imfo.url;
                        }
					}else{
						if(imfo.url != null){
							imgPaths = imgPaths + "," + imfo.url;
                        }
					}
				}
			}
			data.picPath = imgPaths;
			data.Sid = this.sid;
			data.status = 2;
			data.readStatus = 1;
			data.sendedId = this.getCurrentIdentityId();
			data.Mid = uuid;
			data.date =  notice.Sendtime;
			data.content = notice.Content;
			// Deduplicates by Nid and identity: for an already stored notice, only sendTime,
			// comment count and read count are updated.
			MessageData d = noticeBiz.selMessageDatafindById(data.Nid,this.getCurrentIdentityId());
			if(d == null){
				noticeBiz.insertMessagedataEx(data);
			}else{
				d.sendTime = data.sendTime;
				d.commentcount = data.commentcount;
				d.readCount = data.readCount;
				noticeBiz.updateMsgOne(d);
			}
			// In load-more, only the first notice of the page is compared with the current last
			// row. A matching Nid updates that row instead of adding a duplicate, and every later
			// notice is appended.
			if(type == 1){
				if(count== 0){
					if(datas.size()>0){
					//加载更多，第一条与列表末条重复则更新末条
					if(datas.size()-1 < 0 || datas.get(datas.size() - 1) == null){
						// This returns from the whole method, so the rest of the page and the list
						// rebuild below are skipped.
						return;
					}
					if(datas.get(datas.size() - 1).Nid == null){
						// continue skips count++, so the next notice is also treated as the first
						// one and compared with the last row.
						continue;
					}
					if(!datas.get(datas.size() - 1).Nid.equals(data.Nid)){
					datas.add(data);
					}else{
						//同一条通知，修改评论数目
						datas.get(datas.size() - 1).sendTime = data.sendTime;
						datas.get(datas.size() - 1).commentcount = data.commentcount;
						datas.get(datas.size() - 1).readCount = data.readCount;
					}
					}else{
						datas.add(data);
					}
				}else{
					datas.add(data);
				}
			count++;
			}
		}
		// After a refresh, the list is rebuilt from the database in the same way as initData:
		// failed rows first, then the sent page. A new adapter is set on the list.
		if (enterType != SEND_NOTI_ENTER && type == SENED_BOX) {
			/** 从数据库查询全部 */
			fdatas = boxBiz.getSendedMessagesOfTypeFailure();
			datas = new ArrayList<MessageData>();
			datas = boxBiz.getSendedMessagesOfType(page);
			if (fdatas != null) {
				if(enterType == 1){
					//从发通知界面进入：未发送的标为正在发送
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status =1;
						}
					}
				}else{
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status = 3 ;
						}
					}
				}
				datas.addAll(0, fdatas);
			}
			if (datas != null && datas.size() > 0) {
				LEmpty.setVisibility(View.GONE);
				//下拉刷新的第一条消息也应该保存数据库
				if(datas.size()>0 && datas.get(0)!= null){
				MessageData data = datas.get(0);
				mainDao.AddEnterSend(this.getCurrentIdentityId(),data);
				}
				mListView.setVisibility(View.VISIBLE);
			} else {
				mListView.setVisibility(View.GONE);
				LEmpty.setVisibility(View.VISIBLE);
			}
			myAdapter = new SendBoxAdapter(this,datas);
			mListView.setAdapter(myAdapter);
		}else if(type == SENED_BOX){
			/** 从数据库查询全部 */
			fdatas = boxBiz.getSendedMessagesOfTypeFailure();
			datas = new ArrayList<MessageData>();
			datas = boxBiz.getSendedMessagesOfType(page);
			if (fdatas != null) {
				if(enterType == 1){
					//从发通知界面进入：未发送的标为正在发送
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status =1;
						}
					}
				}else{
					for(MessageData d:fdatas){
						if(d.status == 0){
							d.status = 3 ;
						}
					}
				}
				datas.addAll(0, fdatas);
			}
			if (datas != null && datas.size() > 0) {
				LEmpty.setVisibility(View.GONE);
				//下拉刷新的第一条消息也应该保存数据库
				if(datas.size()>0 && datas.get(0)!= null){
				MessageData data = datas.get(0);
				mainDao.AddEnterSend(this.getCurrentIdentityId(),data);
				}
				mListView.setVisibility(View.VISIBLE);
			} else {
				mListView.setVisibility(View.GONE);
				LEmpty.setVisibility(View.VISIBLE);
			}
			myAdapter = new SendBoxAdapter(this,datas);
			mListView.setAdapter(myAdapter);
		}else{
			// In the load-more case, rows were appended to datas in the loop above, so notifying
			// the adapter is enough.
			if(myAdapter != null){
				myAdapter.notifyDataSetChanged();
			}
		}
	}
	

	
	@Override
	public void onTimeout(Object tag, int bytesTranslated) {
		super.onTimeout(tag, bytesTranslated);
		if(enterType == SEND_NOTI_ENTER){
			if(myAdapter != null){
				for(int i = 0; i< myAdapter.getCount();i++){
					if(myAdapter.getItem(i).status == 1){
						myAdapter.getItem(i).status = 3;
						noticeBiz.updateMsgStatus(myAdapter.getItem(i).Mid, 3);
					}
				}
				myAdapter.notifyDataSetChanged();
			}
			ToastUtil.showMessage(this, "发送失败，请稍后重试");
		}
		handler.sendEmptyMessage(2);
		if(isLoadMore){
			isLoadMore = false;
		}
	}
	
	@Override
	public void onNetExceptionOccur(NetException e) {
		super.onNetExceptionOccur(e);
		if(enterType == SEND_NOTI_ENTER){
			if(myAdapter != null){
				for(int i = 0; i< myAdapter.getCount();i++){
					if(myAdapter.getItem(i).status == 1){
						myAdapter.getItem(i).status = 3;
						noticeBiz.updateMsgStatus(myAdapter.getItem(i).Mid, 3);
					}
				}
				myAdapter.notifyDataSetChanged();
			}
			ToastUtil.showMessage(this, "发送失败，请稍后重试");
		}
		handler.sendEmptyMessage(2);
		if(isLoadMore){
			isLoadMore = false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			final long id) {
	
		// id, not position, is cast to int and used as the index into datas. The bounds check
		// returns early when it is out of range.
		final int number =(int)id;
		if (datas == null || number >= datas.size() || datas.size() == 0) {
			return;
		}
		data = datas.get(number);
		// Status 1 means a send is in progress, so the only choices are delete or cancel.
		if(data.status == 1){
			cancelDialog = new SettingDialog(this, "", cancelSends, new AdapterView.OnItemClickListener(){
			
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						cancelDialog.dismiss();
						if(position == 0){
							// The row is removed from the list only when the database delete does
							// not return -1.
							if(noticeBiz.delMessagedata(data) != -1){
								datas.remove(number);
							}
							myAdapter.notifyDataSetChanged();
						}else if(position == 1){
							// The upload and send steps check cancelSend and mark the row failed
							// instead of continuing.
							cancelSend = true;
							if(myAdapter.getItem(number).status == 1){
								myAdapter.getItem(number).status = 3;
								noticeBiz.updateMsgStatus(myAdapter.getItem(number).Mid, 3);
							}
							myAdapter.notifyDataSetChanged();
						}
					}
			});
			cancelDialog.show();
		}else{
		// Rows with status 2 or 4 open the detail screen with their index and the row.
		if( data.status == 2 || data.status == 4){
			Intent intent = new Intent(this, SendNoticeInfoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("index",number);
			bundle.putSerializable("messageData", data);
			intent.putExtras(bundle);
			startActivity(intent);
		}else if(data.status == 3){
			dialog = new SettingDialog(this,"",nosends,new OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					dialog.dismiss();
					if(position == 0){
						//判断网络连接，有图片先上传图片，否则直接发送
						cancelSend = false;
						boolean flag = ActivityTools.isMobileConnected(SendBoxActivity.this);
						if(flag){
							data.status = 1;
							datas.set(number,data);
							myAdapter.notifyDataSetChanged();
							// When image paths came with the intent, they are uploaded first
							// (token, then UploadImgs); otherwise the notice is sent right away
							// with the current images list.
							if(urls != null && urls.size()>0){
						          	LogUtil.debug("zwh","有图片，图片数量为：" + urls.size());
									GetQniuToken(data);
								}else{
							sendNoticeData(images,data.sendType,data.content,data.recevierIds,data.Receivername,data.Sid,data.Mid);
								}
						}
						else{
							ToastUtil.showMessage(SendBoxActivity.this, "无网络链接");
						}
					}else if(position == 1){
						if(noticeBiz.delMessagedata(data) != -1 ){
							datas.remove(number);
						}
						      myAdapter.notifyDataSetChanged();
					    }
						
					}
				});
			dialog.show();
			}
		}
	}
	

	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 一张图片上传完成
			case 0:
				// One image finished uploading. Example with 3 urls: the head is removed, leaving
				// 2; the next one uploads with the cached Token; after the third, urls is empty
				// and sendNoticeData runs with all collected keys.
				MessageData data = (MessageData)msg.getData().getSerializable("msgData");
				if(cancelSend){
					setFaulureMsg(data);
				}else{
				if (urls != null && urls.size() > 0) {
				        urls.remove(0);
				        if(urls.size()>0){
				        	//首次有token在一张一张上传
				        	 if(Token != null){
				        		UploadImgs(data,urls,Token);
				        	  }else{
				        		  GetQniuToken(data);
				        	  } 
				        }else{
				        	sendNoticeData(images,data.sendType,data.content,data.recevierIds,data.Receivername,data.Sid,data.Mid);
				        }
				}
				}
				break;
			// 停止刷新和加载
			case 1:
				hideTopProgressBar();
				if (mListView != null) {
					mListView.stopRefresh();
					mListView.stopLoadMore();
				}
				break;
			case 2:
				hideTopProgressBar();
				if (mListView != null) {
					mListView.stopRefresh();
					mListView.stopLoadMore();
				}
				break;
				
			 // Case 100 is posted after a successful send and reloads the list from the database,
			 // with failed rows first.
			 case 100:
					/** 从数据库查询全部 */
					fdatas = boxBiz.getSendedMessagesOfTypeFailure();
					datas = new ArrayList<MessageData>();
					datas = boxBiz.getSendedMessagesOfType(page);
					if(fdatas != null){
						if(enterType == 1){
							//从发通知界面进入：未发送的标为正在发送
							for(MessageData d:fdatas){
								if(d.status == 0){
									d.status =1;
								}
							}
						}else{
							for(MessageData d:fdatas){
								if(d.status == 0){
									d.status = 3 ;
								}
							}
						}
					//发送失败放在首位
					datas.addAll(0, fdatas);
					}
				 myAdapter = new SendBoxAdapter(SendBoxActivity.this,datas);
				 mListView.setAdapter(myAdapter);
				 break;
			}
		}

	};

	@Override
	public void onClick(View v) {
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// datas is static, so clearing it here drops the list so it does not outlive this
		// activity.
		datas =null;
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		if (ActivityTools
				.isMobileConnected(this)) {
			if (datas != null && datas.size() > 0) {
				MessageData d = datas.get(datas.size() - 1);
				// The last row's Nid and sendTime serve as the paging cursor. The RECEVIE_BOX tag
				// (1) makes saveHistoryNotice append instead of reloading.
				getNoticeData(d.Nid, d.sendTime,RECEVIE_BOX);
				isLoadMore = true;
			}
		} else {
			// RECEVIE_BOX equals 1, so this message hits handler case 1 and stops the load-more
			// spinner.
			handler.sendEmptyMessage(RECEVIE_BOX);
			ToastUtil.showMessage(this, "网络不可用");
		}
	}

	/**
	 * 刷新数据
	 */
	@Override
	public void onRefresh() {
		showTopProgressBar();
		// Same request as the first load: "0","0" asks for the newest page.
		this.getNoticeData("0", "0", SENED_BOX);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The label shows the time the refresh started, not the time the reply arrived.
		mListView.setRefreshTime(format.format(new Date()));
	}
	
	/**
	 * 收到评论数推送，更新列表和数据库
	 * @param response
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void onReceived(
			de.tavendo.autobahn.pojos.IResult response) {
		super.onReceived(response);
        // Each pushed count above zero updates the first row with the same Nid, and it is written
        // to the database even when no row in the list matches.
        if(response instanceof CommentCountResponse){
        	CommentCountResponse commentCount = (CommentCountResponse)response;
        	if(commentCount.Result == 0 && commentCount != null && commentCount.Noticescount != null && commentCount.Noticescount.size()>0){
        		for(int i = 0; i < commentCount.Noticescount.size();i++){
        			CommentCount commentInfo = commentCount.Noticescount.get(i);
        			if(commentInfo.Count > 0){
	        			//更新数据库和列表
        			if(datas != null){
	        			for (int j = 0;j <datas.size();j++){
	        				if(datas.get(j).Nid != null && datas.get(j).Nid.equals(commentInfo.Noticeid)){
	        					datas.get(j).commentcount = commentInfo.Count;
	        					break;
	        				}
	        			}
	        		}
        				noticeBiz.updateMsgCommentcount(commentInfo.Noticeid,commentInfo.Count);
        			}
        		}
	        	myAdapter.notifyDataSetChanged();
        	}
        }
	}
	
	/**
	 * 获取历史消息记录
	 */
	public void getNoticeData(String Nid,String sendTime,int type){
		GetNoticeParams params = new GetNoticeParams();
		// The type tag travels with the request so saveHistoryNotice knows whether to reload or
		// append. Limit "10" is the page size the footer check in initData relies on.
		params.setTag(type);
		params.Sender = this.getCurrentIdentityId();
		params.Lastid = Nid;
		params.Lasttime = sendTime;
		params.Limit = "10";
		AsyncLoadTask loadTask = new AsyncLoadTask(this,false,false);
		loadTask.setPriorityHostName("http://notice-demo.example/index.php/api/app/noticehistory");
		loadTask.execute(params);
	}
	
	public static class FlagInfo{
		public int position;
		public int tag;
	}
}
