/*
 * Runs a background queue that publishes posts (type 0) and comments (type 1), uploading any
 * attached images first. Each start intent becomes a RequestMsg; only the head of requestList is
 * worked on, and every step reads it through requestList.get(0). For a head with images, a token
 * is fetched, each image is compressed on a worker thread and uploaded through mHandler, and the
 * returned keys collect in alreadyUpImages. The post or comment is then sent with those keys. The
 * server reply either cleans up (message 1) or goes to uploadFail, and both paths drop the head
 * and start the next request or stop the service.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import cn.dorrarel.xxt2.biz.TopicUnsentBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSendComment;
import com.qt.Apollo.TReqSendZoneMsg;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSendComment;
import com.qt.Apollo.TRespSendZoneMsg;
import com.qt.Apollo.TZoneAction;
import com.qt.Apollo.TZoneCommentContent;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZoneObject;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.qt.Apollo.TZoneVideo;

import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class PublishService extends Service{
	public static final String MSG_RECEIVER_ACTION = "cn.dorrarel.xxt2.discovery.publishservice";
	private boolean cancelSend = false;
	/**
	 * Keys returned by each successful upload for the head request, in upload order;
	 * getPictureText pairs entry i with list i and scaleList i, so it is cleared whenever a
	 * request finishes or fails.
	 */
	private ArrayList<String> alreadyUpImages = new ArrayList<String>();
	private String token;
	private PreferencesHelper helper;
	/**
	 * FIFO of pending requests; the head stays in place until it succeeds or fails, so every
	 * callback refers to it by index 0.
	 */
	private List<RequestMsg> requestList = new ArrayList<RequestMsg>();

	class PublishBinder extends Binder {
		public PublishService getPublishService() {
			return PublishService.this;
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if(!cancelSend){
					RequestMsg requestMsg = requestList.get(0);
					ArrayList<String> lists = requestMsg.list;
					if (!StringUtil.listIsEmpty(lists)) {
						// Moves to the next image or publishes. With three images, indexes 0, 1
						// and 2 upload in turn; after the third upload index is 2, which equals
						// size-1, so the request is published.
						if(requestMsg.index < (lists.size()-1)){
							requestMsg.index++;
							// A token stored by an earlier fetch is reused here; only an empty
							// token triggers a new fetch.
							if(token!=null){
								uploadImgs();
							}else{
								getQiNiuToken();
							}
						}else{
							//上传完毕准备提交服务器
							requestMsg.index = 0;
							publish(requestList.get(0));
						}
					}
				}
				
				break;
			case 1:
				alreadyUpImages.clear();
				// Deletes only compressed copies: a path counts as one when it lies under
				// YOUJIAOPIC_PATH and differs from the original at the same index, so user files
				// in that folder survive.
				for(int i = 0;i<requestList.get(0).scaleList.size();i++){
					String path = requestList.get(0).scaleList.get(i);
					//判断该路径是否为压缩后的路径，如果为压缩路径，就删除
					if(!TextUtils.isEmpty(path)&&path.contains(Constant.Common.YOUJIAOPIC_PATH)){
						if(!path.equals(requestList.get(0).list.get(i))){
							File file = new File(path);
							file.delete();
						}
					}
				}
				
				//说明上传成功并且服务器已经返回，可以删除此条信息了
				RequestMsg requestMsg = requestList.remove(0);
				//删除数据库表中的未发送失败信息
				new TopicUnsentBiz(getApplication()).deleteUnsentTopic(requestMsg.mid);
				if(!StringUtil.listIsEmpty(requestList)){
					startPublish();
				}else{
					stopSelf();
				}
				break;
			case 2:
				//上传图片
				final String path = (String) msg.obj;
				final File file = new File(path);
				String keys = file.getName();
				// The greedy match stops before the last dot, so "IMG_1.jpg" becomes "yjxx_" plus
				// the current millis plus ".jpg". A name without a dot is left unchanged.
				keys = keys.replaceFirst(".*(?=\\.)", "yjxx_"+System.currentTimeMillis());
				final RequestMsg uploadMsg = requestList.get(0);
				UploadManager uploadManager = new UploadManager();
				if(!cancelSend){
					uploadManager.put(file, keys, token, new UpCompletionHandler() {
						
						@Override
						public void complete(String key, ResponseInfo info, JSONObject response) {
							if(info.isOK()){
								// 上传成功，将七牛返回的key存入集合中
								alreadyUpImages.add(key);
								sendEmptyMessage(0);
							}else{
								// The upload callback reports failure through uploadFail, which
								// drops the head request and stores it as unsent.
								uploadFail(requestList.get(0));
							}
						}
					},null);
				}else{
					uploadFail(requestList.get(0));
				}
				break;

			default:
				break;
			}
		}
	};
	

	@Override
	public IBinder onBind(Intent intent) {
		return new PublishBinder();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		helper = new PreferencesHelper(getApplicationContext());
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY can restart the service with a null intent, so only real intents add
		// requests.
		if(intent!=null){
			ArrayList<String> list = null;
			TZoneTargeterObjcet receiver = null;
			if(intent.getStringArrayListExtra("list")!= null){
				list = intent.getStringArrayListExtra("list");
			}
			if(intent.getSerializableExtra("receiver") != null){
				receiver = (TZoneTargeterObjcet) intent.getSerializableExtra("receiver");
			}
			
			String text = intent.getStringExtra("text");
			long mid = intent.getLongExtra("mid", 0);
			// The "id" extra becomes the request's tid, the target id of the post or comment;
			// missing extras default to 0.
			long id = intent.getLongExtra("id", 0);
			int type = intent.getIntExtra("type", 0);
			long commid = intent.getLongExtra("cid", 0);
			
			RequestMsg msg = new RequestMsg(list,id,mid,commid,text,type,receiver);
			//如果队列不为空则只加入队列，否则加入后立即开始发送
			if(!StringUtil.listIsEmpty(requestList)){
				requestList.add(msg);
			}else{
				requestList.add(msg);
				startPublish();
			}
		}
		return START_STICKY;
	}
	
	/**
	 * 每次开始一次发送任务时调用此方法
	 */
	private void startPublish(){
		// A request with no images skips the token fetch and upload steps and is published at
		// once.
		RequestMsg msg = requestList.get(0);
		if(!StringUtil.listIsEmpty(msg.list)){
			getQiNiuToken();
		}else{
			publish(msg);
		}
	}
	
	/**
	 * 获取七牛token
	 */
	private void getQiNiuToken(){
		// Command 703 carries no body; the account id and session code from preferences go into
		// the common parameters.
		THttpPackage getTokenHttpPacket = HttpApolloUtils.createHttpPackage(
				703,//协议编号
				null, // 请求不带参数
				UUID.randomUUID().hashCode(),//32bit 随机数
				new THttpPackageCommonParams(((App)getApplication()).VERSION, // 客户端版本
						helper.getId(), // 当前登录账号
						helper.getString("sessioncode", ""))); // 登录有效证书码
		HttpApolloUtils.sendHttpApolloRequest(PublishService.this, "http://api.example:80/omsproxy", getTokenHttpPacket, httpliListener);
	}
	/**
	 * 发送申请七牛需要的回调
	 */
	HttpApolloTaskListener httpliListener = new HttpApolloTaskListener() {
		@Override
		public void onHttpApolloTimeout(THttpPackage httpppack) {
			uploadFail(requestList.get(0));
		}
		
		@Override
		public void onHttpApolloResponse(TRespPackage resp, THttpPackage reqHp) {
			switch (resp.getNCMDID()) {
			case 703:
				if(resp.getIResult() == 0){

					TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils.fromJce(resp.getVecData(),TRespGetQiniuUpToken.class);
					// When the reply decodes to null, neither uploadImgs nor uploadFail is called.
					if(null != respGetQiniuUpToken){
						token = respGetQiniuUpToken.getToken();
						uploadImgs();
					}
				}else{
					uploadFail(requestList.get(0));
				}
				break;
			case 600:

				if(resp.getIResult() == 0){//成功
					TRespSendZoneMsg trsendZoneMsg = JceUtils.fromJce(resp.getVecData(), TRespSendZoneMsg.class);
					//发送广播更新
					sendResultsBroadcast(trsendZoneMsg.getMsgid(), requestList.get(0).tid, trsendZoneMsg.getIndex(), requestList.get(0).mid, 0, true);
					//发送图片已经上传成功的Handler重置数据集和变量
					mHandler.sendEmptyMessage(1);
				}else{
					uploadFail(requestList.get(0));
				}

				break;
			case 604:

				if(resp.getIResult() == 0){//成功
					TRespSendComment respSendComment = JceUtils.fromJce(resp.getVecData(), TRespSendComment.class);
					//发送广播更新
					sendResultsBroadcast(respSendComment.getCommentId(), requestList.get(0).tid, respSendComment.getIndex(), requestList.get(0).mid, 1, true);
					//发送图片已经上传成功的Handler重置数据集和变量
					mHandler.sendEmptyMessage(1);
				}else{
					uploadFail(requestList.get(0));
				}

				break;
			default:
				
				break;
			}

		}

		@Override
		public void onHttpApolloNetUnavialable(THttpPackage reqHp) {
			uploadFail(requestList.get(0));
		}
	};
	/**
	 * 当四图片数组中仍有路径的集合时，将调用此方法上传图片
	 */
	private void uploadImgs(){
		final RequestMsg msg = requestList.get(0);
		//第一次进来index值为0
		if(msg.index <= (msg.list.size() - 1)){
			final String path = msg.list.get(msg.index);
			final File file = new File(path);
			// A missing file fails the whole request, not just that image.
			if(!file.exists()){
				uploadFail(msg);
			}else{
				// Compression runs off the handler's thread; the result goes back as message 2, so
				// the upload starts on the handler.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						//调用压缩方法
						String scalePath = "";
						// Each compressed copy is named by the current millis with a .png suffix
						// inside YOUJIAOPIC_PATH.
						StringBuffer temp = new StringBuffer();
						temp.append(Constant.Common.YOUJIAOPIC_PATH);
						temp.append(File.separator+System.currentTimeMillis()+".png");
						String destPath = temp.toString();
						try {
							scalePath  = BitmapUtil.compressBitmap(path, destPath);
							//添加压缩后的路径到压缩图片数组
							msg.scaleList.add(scalePath);
						} catch (Exception e) {
							e.printStackTrace();
							// The empty entry keeps scaleList in step with list, so index i
							// matches in both even when compression fails.
							msg.scaleList.add("");
						}
						//上传压缩后路径
						mHandler.obtainMessage(2,TextUtils.isEmpty(scalePath)?path:scalePath).sendToTarget();
					}
				}).start();
			}
		}
	}
	/**
	 * 当token和图片数组路径为空时可以直接调用此方法发布贴子以及评论
	 */
	private void publish(RequestMsg msg){
		/*发表评论  type = 1,发云朵 type = 0*/
		switch (msg.type) {
		case 0:
			TReqSendZoneMsg sendZoneMsg = new TReqSendZoneMsg();
			sendZoneMsg.setSenderId(helper.getString("select_identityId", ""));//我
			sendZoneMsg.setLocation(-1);//我的位置
			TZoneMsgContent content = new TZoneMsgContent();
			// tid, taken from the "id" extra, serves as the tag id for posts and as the message id
			// for comments.
			content.setTagid(String.valueOf(msg.tid));//圈子id
			TZoneObject _class = new TZoneObject();

			_class.setAction(new TZoneAction());
			_class.setSender(new TZoneSenderObject());
			content.setToClass(_class);//圈子分组
			content.setContent(getPictureText(alreadyUpImages, msg.text));
			sendZoneMsg.setContent(content);
			THttpPackage sendZoneMsgPacket = HttpApolloUtils.createHttpPackage(
					600,//协议编号
					sendZoneMsg, 
					UUID.randomUUID().hashCode(),//32bit 随机数
					new THttpPackageCommonParams(((App)getApplication()).VERSION, // 客户端版本
							helper.getId(), // 当前登录账号
							helper.getString("sessioncode", "")));
			HttpApolloUtils.sendHttpApolloRequest(getApplication(), "http://api.example:80/zone", sendZoneMsgPacket, httpliListener);
			break;
		case 1:
			TReqSendComment reqSendComment = new TReqSendComment();
			//未评论就回复 未评论就回复不需要这个字段，所以可以设置位置为-1
			reqSendComment.setLocation(-1);
			//回复方式设置，如果commid不为0那么是回复此评论的某人否则为直接回复
			reqSendComment.setCommentId(msg.commid>0?msg.commid:0);
			
			TZoneCommentContent commentContent = new TZoneCommentContent();
			commentContent.setMsgId(String.valueOf(msg.tid));//帖子id
			
			TZoneSenderObject zoneSenderObject = new TZoneSenderObject();
			zoneSenderObject.setSenderId(helper.getString("select_identityId", ""));
			commentContent.setSender(zoneSenderObject);
			if(msg.targeterObjcet != null){
				commentContent.setTargeter(msg.targeterObjcet);
			}else{
				// When no receiver was supplied, an empty targeter object is sent.
				commentContent.setTargeter(new TZoneTargeterObjcet());
			}
			commentContent.setContent(getPictureText(alreadyUpImages, msg.text));
			// The short description comes from TopicUtils.getStrBetweenIndex, applied to the raw
			// text.
			commentContent.setSimpleDesp(""+TopicUtils.getStrBetweenIndex(msg.text));
			
			reqSendComment.setContent(commentContent);
			THttpPackage commentHttpPackage = HttpApolloUtils.createHttpPackage(
					604, 
					reqSendComment, 
					UUID.randomUUID().hashCode(), 
					new THttpPackageCommonParams(((App) getApplication()).VERSION, 
							helper.getId(), 
							helper.getString("sessioncode", "")));
			HttpApolloUtils.sendHttpApolloRequest(getApplicationContext(), "http://api.example:80/zone", commentHttpPackage, httpliListener);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 将字符串数组转化成网络图片路径集合
	 * @param picList
	 * @param text
	 * @return
	 */
	private ArrayList<TZonePictureText> getPictureText(List<String> picList,String text){
		ArrayList<TZonePictureText> ptList = new ArrayList<TZonePictureText>();
		if(!StringUtil.listIsEmpty(picList)){
			for(int i=0;i<picList.size();i++){
					TZonePictureText pt  = new TZonePictureText();
					// Only the first entry carries the text, so with images the text is sent once,
					// next to the first picture.
					if(i == 0){
						if(!TextUtils.isEmpty(text)){
							pt.setText(text);
						}
					}
					TZonePicture picture = new TZonePicture();
					picture.setUrl(picList.get(i));
					// Dimensions come from the compressed copy when one exists, otherwise from the
					// original at the same index.
					String info = requestList.get(0).scaleList.get(i);
					if(TextUtils.isEmpty(info)){
						info = requestList.get(0).list.get(i);
					}
					if(!TextUtils.isEmpty(info)){
						BitmapFactory.Options opts = new BitmapFactory.Options(); 
						// Reads only the image header, so width and height are known without
						// loading the pixels.
						opts.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(info, opts);
						picture.setWidth(opts.outWidth);
						picture.setHeight(opts.outHeight);
					}
					
					pt.setPicture(picture);
					pt.setVideo(new TZoneVideo());
					ptList.add(pt);
			}
		}else{
			// Without uploaded images a single entry carries the text, with an empty picture and
			// an empty video.
			TZonePictureText pt = new TZonePictureText();
			if(!TextUtils.isEmpty(text)){
				pt.setText(text);
			}
			pt.setPicture(new TZonePicture());
			pt.setVideo(new TZoneVideo());
			ptList.add(pt);
		}
		return ptList;
	}
	/**
	 * 上传失败后的处理以及未上传成功的图片集合
	 * @param msg
	 */
	private void uploadFail(RequestMsg msg){
		// Failure broadcasts carry no id, index or key list, only tid, type, mid and the false
		// flag.
		sendResultsBroadcast(0, msg.tid, 0, msg.mid, msg.type, false);
		TTopicUnsentInfo info = new TTopicUnsentInfo();
		info.set_id(msg.mid);
		info.setTargetid(msg.tid);
		info.setType(msg.type);
		info.setTime(System.currentTimeMillis());
		PreferencesHelper helper = new PreferencesHelper(getApplicationContext());
		info.setCurrentUserId(helper.getString("select_identityId", ""));
		if(msg.targeterObjcet != null){
			if(!StringUtil.isEmpty(msg.targeterObjcet.getTuid())){
				info.setReceiverUid(msg.targeterObjcet.getTuid());
			}
			if(!StringUtil.isNullOrEmpty(msg.targeterObjcet.getTName())){
				info.setReceiverName(msg.targeterObjcet.getTName());
			}
		}
		if(!TextUtils.isEmpty(msg.text)){
			info.setContent(msg.text);
		}
		// The original paths, not the compressed ones, are saved as JSON so the request can be
		// retried later.
		ArrayList<String> list = msg.list;
		if(!StringUtil.listIsEmpty(list)){
			String json = JsonMapper.toNormalJson(list);
			info.setPicjson(json);
		}
		TopicUnsentBiz biz = new TopicUnsentBiz(getApplicationContext());
		biz.insertUnsentTopic(info);
		// Already-uploaded keys are dropped, so a retry uploads every image again.
		alreadyUpImages.clear();
		//检测上传失败的队列，已经预加载相关操作
		requestList.remove(0);
		if(!StringUtil.listIsEmpty(requestList)){
			startPublish();
		}else{
			stopSelf();
		}
	}
	/**
	 * 用来分配本次操作的task的type以及task的id和新评论的id
	 * @param id
	 * @param tid
	 * @param index
	 * @param mid
	 * @param type
	 * @param isSuccessed
	 */
	private void sendResultsBroadcast(long id,long tid,long index,long mid,int type,boolean isSuccessed){
		Intent intent = new Intent();
		if(isSuccessed){
			intent.putExtra("id", id);
			intent.putExtra("index", index);
			// Attaches the uploaded keys only on success and only when there are some.
			if(!StringUtil.listIsEmpty(alreadyUpImages)){
				intent.putStringArrayListExtra("list", alreadyUpImages);
			}
		}
		intent.putExtra("tid", tid);
		intent.putExtra("type", type);
		intent.putExtra("issucc", isSuccessed);
		intent.putExtra("mid", mid);
		intent.setAction(MSG_RECEIVER_ACTION);
		
		sendBroadcast(intent);
	}
	
	/**
	 * Returns the live queue that the service itself changes, not a copy.
	 */
	public List<RequestMsg> getRequestList(){
		return requestList;
	}
	
	/**
	 * One queued publish request. list holds the original image paths; scaleList fills in parallel
	 * as each image is compressed, with "" where compression failed; index is the list position of
	 * the image now being handled.
	 */
	class RequestMsg{
		ArrayList<String> list;
		long tid;
		long mid;
		long commid;
		String text;
		int type;
		TZoneTargeterObjcet targeterObjcet;
		int index;
		ArrayList<String> scaleList = new ArrayList<String>();
		public RequestMsg(ArrayList<String> list, long tid,long mid,Long commid, String text,int type,TZoneTargeterObjcet targeterObjcet) {
			super();
			this.list = list;
			this.tid = tid;
			this.mid = mid;
			this.commid = commid;
			// A null text becomes "", so later code can read it without a null check.
			this.text = text==null?"":text;
			this.type = type;
			this.targeterObjcet = targeterObjcet;
		}
		
	}
}
