/*
 * Long-running Android service that keeps a socket session alive with a heartbeat and dispatches
 * message work on the main thread. onStart lazily sets up the image loader, DAOs, business
 * helpers, a preference flag and a broadcast receiver, then arms a repeating 30 second
 * AlarmManager broadcast once. On each heartbeat broadcast, when the network is available, it
 * increments a shared counter and sends a heartbeat packet. A successful heartbeat reply in
 * onReceived resets the counter, and three unanswered beats trigger a heartbeat reconnect to the
 * stored server. The Handler turns numbered messages into voice inserts, broadcasts and queued
 * task runs.
 */
package cn.dorrarel.xxt2.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.comm.LoginOtherDialog;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.biz.BoxBiz;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.NetUtility;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MyLog;
import cn.dorrarel.xxt2.utils.SendUtiles;

import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;

import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.Request;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class GetMsgService extends BaseService implements SocketListenner {
	public static final String TAG = GetMsgService.class.getSimpleName();
	
	private Context context;
	/**
	 * Interval in milliseconds; onStart sets it to three minutes when the app is in the
	 * background, else fifteen seconds.
	 */
	private long sec = 1000 * 15;
	private ImageLoaderConfiguration config;
	private Dao<ChatMessage, ?> dao = null;
	private MessageDao msgDao = null;
	private MainPageDao mainDao = null;
	/**
	 * Queue of pending AsyncTasks drained one per 4004 message; msgQueue plays the same role for
	 * message 4007.
	 */
	private MsgQueue mq = null;
	/**
	 * Cleared when a task from mq is started.
	 */
	private boolean ready = true;
	private String tempLastDate = "";
	private Timer timer = new Timer();
	private TimerTask task = null;
	// 单例
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private MsgQueue msgQueue = new MsgQueue();
	private boolean isReady = true;
	// 处理语音入库、单条消息广播、图片下载通知及消息队列调度
	private Handler handler = new Handler() {
		// Created with no Looper argument, so it runs on the thread that built the service, the
		// main thread for a service; each numbered what value selects one branch below.
		@Override
		public synchronized void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 4000) {
				// Message 4000 hands its Bundle (path, ids, time, names, source) to SetVoiceToDb,
				// which stores the voice message off the main thread and then broadcasts.
				new SetVoiceToDb(context, msg.getData(), dao, msgDao, mPreHelper).execute();
			} else if (msg.what == 4001) {
				// Message 4001 rebroadcasts the parcelled message under the key OneMsgReceiver.
				cn.dorrarel.xxt2.activity.chat.pojos.Message oneMessage = (cn.dorrarel.xxt2.activity.chat.pojos.Message) msg
						.getData().getParcelable("OneMsgReceiver");
				SendUtiles.sendBroadcast(context, "OneMsgReceiver", oneMessage,
						"android.intent.action.xxtparent.OneMsgBroadcast");
			} else if (msg.what == 4003) {
				// Message 4003 announces that the image for this message id has been downloaded.
				String msgId = msg.getData().getString("msgId");
				Intent intent = new Intent("android.intent.action.xxtparent.DownLoadImgBroadcast");
				intent.putExtra("msgId", msgId);
				sendBroadcast(intent);
			} else if (msg.what == 4004) {
				// Only one task starts per 4004 message, and only if the queue is not empty.
				if (!mq.empty()) {
					ready = false;
					mq.get().execute();
				}
			} else if (msg.what == 4006) {
				// Message 4006 broadcasts a general message update with type 1.
				Bundle bundle = new Bundle();
				bundle.putString("type", "1");
				Intent intent = new Intent("android.intent.action.xxtparent.MsgBroadcast");
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
			} else if (msg.what == 4007 && !msgQueue.empty()) {
				isReady = false;
				msgQueue.get().execute();
			}
		}
	};
	private String mIdentityId;
	private BoxBiz boxBiz;
	private NoticeBiz noticeBiz;

	private String currentIp="203.0.113.1";
	private String currentPort="8100";
	/**
	 * Static, so the count of unanswered heartbeats is shared across service instances; it is
	 * reset to zero in onReceived when a heartbeat reply with return code 0 arrives.
	 */
	private static int stephttp = 0; //用于心跳计数，
	private static final long HEARTBEAT_INTERVAL = 30000; //30秒时间间隔
	private static final long day = 86400000; //24小时时间间隔
	private AlarmManager mAlarmManager;
	private PendingIntent mPendingIntent;
	public SocketConnect mConnect;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("unused")
	@SuppressLint("NewApi")
	@Override
	public void onStart(Intent intent, int startId) {
		System.out.println("开启消息服务");
		// 得到imageLoader管理类的实例，并进行初始化
		File cacheDir = StorageUtils.getOwnCacheDirectory(this,
				Constant.Common.YOUJIAOPIC_PATH);

		if (config == null) {
			config = new ImageLoaderConfiguration.Builder(this)
					.threadPoolSize(5)
					.threadPriority(Thread.NORM_PRIORITY)
					.discCacheFileNameGenerator(new Md5FileNameGenerator())
					.discCache(new UnlimitedDiscCache(cacheDir))
					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.writeDebugLogs().build();
			imageLoader.init(config);
		}

		context = this;

		// 初始化数据库
		if (mainDao == null) {
			mainDao = MainPageDao.getInstance(context.getApplicationContext());
		}
		if (msgDao == null) {
			msgDao = MessageDao.getInstance(getApplicationContext());
		}
		
		if (boxBiz == null) {
			boxBiz = new BoxBiz(context.getApplicationContext());
		}
		if (noticeBiz == null) {
			noticeBiz = new NoticeBiz(context.getApplicationContext());
		}

		// mPreHelper is normally built in BaseService.onCreate; this guard covers the case where
		// it is still null.
		if (mPreHelper == null) {
			mPreHelper = new PreferencesHelper(this);

		}
		// 设置服务是否开启
		mPreHelper.setBoolean("isServiceRunning", true);
		// 获取所在id的身份id
		mIdentityId = mPreHelper.getId();
		// 初始化消息队列
		if (mq == null) {
			mq = new MsgQueue();
		}

		// 根据手机状态分情况设置间隔拉取时间
		if (mPreHelper.isBackground()) {
			// 180000 ms while in the background, against 15000 ms in the foreground.
			sec = 1000 * 60 * 3;
		} else {
			sec = 1000 * 15;
		}
		// 注册广播监听器
		registerBoradcastReceiver();
		LogUtil.info("zzx", "启动心跳=="+mAlarmManager);
		// mAlarmManager doubles as a once-only flag: later onStart calls reuse the alarm that is
		// already armed.
		if (mAlarmManager==null) { //防止服务多次启动时重复启动心跳
			mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			Intent intentHeart = new Intent("android.intent.action.xxtparent.Heartbeat");//心跳
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the alarm fires
			// the same Heartbeat action that registerBoradcastReceiver listens for.
			mPendingIntent = PendingIntent.getBroadcast(this, 0, intentHeart, PendingIntent.FLAG_UPDATE_CURRENT);
			long triggerAtTime = SystemClock.elapsedRealtime() + HEARTBEAT_INTERVAL;
			// First fire is 30000 ms after now, then roughly every 30000 ms; ELAPSED_REALTIME is
			// not a wakeup type, so a sleeping device is not woken for it.
			mAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, HEARTBEAT_INTERVAL, mPendingIntent);
			
			// 立即发送一次心跳广播
			Intent intent1 = new Intent("android.intent.action.xxtparent.Heartbeat");
			context.sendBroadcast(intent1);
			
		}
	
		
	}

	@Override
	public void onDestroy() {

		// If an identity is still selected, the service starts itself again as it is destroyed, so
		// it keeps running while a user identity exists.
		String id = mPreHelper.getString("select_identityId", ""); //身份id
        if(!TextUtils.isEmpty(id)){
        	Intent localIntent = new Intent();
            localIntent.setClass(this, GetMsgService.class);
            startService(localIntent);//启动消息服务
        }
		
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which is ignored here, for example when onStart never ran.
			unregisterReceiver(myBroadcastReciver);
		} catch (IllegalArgumentException e) {

		}
	}

	@Override
	public synchronized void resolveResultData(IResult result) {
	}

	@Override
	public void onNetExceptionOccur(NetException e) {
	}

	private MyBroadcastReciver myBroadcastReciver;

	/**
	 * 注册广播监听
	 */
	private void registerBoradcastReceiver() {
		// 注册广播监听
		IntentFilter myIntentFilter = new IntentFilter();
		// Only these two actions are added to the filter, and the receiver is created and
		// registered once, guarded by the null check.
		myIntentFilter.addAction("cn.dorrarel.xxtparent.msg.manager.action");
		//增加与心跳的Alarm的关联
		myIntentFilter.addAction("android.intent.action.xxtparent.Heartbeat");
		if (myBroadcastReciver == null) {
			// 注册广播
			myBroadcastReciver = new MyBroadcastReciver();
			registerReceiver(myBroadcastReciver, myIntentFilter);
		}
	}

	// 消息轮询重连函数
	private class MyBroadcastReciver extends BroadcastReceiver {
		@Override
		public synchronized void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Builds a TimerTask that restarts the secondary connection with the ip and port last
			// saved on App; any IllegalArgumentException from Timer.schedule is swallowed.
			if (action.equals("android.intent.action.xxtparent.NetClosedBroadcast")) {//
				System.out.println("断网后受到广播重新连接从");
				if (null == timer) {
					timer = new java.util.Timer();
					task = new TimerTask() {
						@Override
						public void run() {
							startSecondService(
									App.getInstance().getCurrentIp(),App.getInstance().getCurrentPort()
							);
							Log.e(TAG,"task run" + SystemClock.currentThreadTimeMillis());
						}
					};
					try {
						timer.schedule(task, 5000, 0);
					} catch (java.lang.IllegalArgumentException e) {
					}
				}
				
			} else if (action.equals("android.intent.action.xxtparent.NetOpenedBroadcast")) {//
				// Cancelling the Timer stops any pending reconnect task.
				timer.cancel();
			}else if (action.equals("android.intent.action.xxtparent.Heartbeat")) {
				// Heartbeats are skipped while offline, so the counter does not grow without a
				// network.
				if(NetUtility.isNetworkAvailable(GetMsgService.this)){
					stephttp ++;
					getHeartbeat(); //心跳包发送
					LogUtil.info("zzx", "stephttp=="+stephttp);
					// Example: three alarm ticks without a successful reply give stephttp 3, so a
					// heartbeat reconnect runs with the stored apollo_tcp_ip and port (8325 if
					// unset); nothing here resets the counter, so every later tick reconnects too
					// until a reply arrives.
					if (stephttp >= 3) {
						startSecondServiceHeart(mPreHelper.getString("apollo_tcp_ip", ""), mPreHelper.getInt("apollo_tcp_port", 8325)+"");
					}
				}
				
			}
			
		}
	}
	
	public void getHeartbeat() {
		//0x3心跳消息0x1心跳保持消息
		TMsgBody msgBody = new TMsgBody((short) 3, (short) 1, new byte[]{}, 0, "");
		// The package is stamped with the selected identity id and the current time.
		TClientPackage clientPackage = new TClientPackage(getCurrentIdentityId(), System.currentTimeMillis(), msgBody);
		SocketConnect socketConnect = SocketConnect.getInstance(this);
		CommonRequestSocket noticeNewParams = new CommonRequestSocket();
		noticeNewParams.Command = 10006;
		// The package sequence number doubles as the request number.
		noticeNewParams.Number = "" + clientPackage.getISequence();// 序列号
		noticeNewParams.setClientPackage(clientPackage);
		noticeNewParams.Type = 1;
		socketConnect.setShowDialog(false);
		// This service is passed as the listener, so the reply arrives in onReceived; no dialog is
		// shown for this background write.
		socketConnect.writeText(noticeNewParams, this);
	}
	

	/**
	 * Points the SocketConnect singleton at the given server, saves the endpoint in the fields and
	 * on App, and makes the App the socket listener before restarting the heartbeat connection.
	 */
	private void startSecondServiceHeart(String ip,String port){
		MyLog.e("getmsgservice", "startSecondServiceHeart start stephttp: " + stephttp);
    	if (mConnect==null) {
    		mConnect=SocketConnect.getInstance(this);
		}
    	currentIp=ip;
    	currentPort=port;
    	App.getInstance().setCurrentIp(currentIp);
    	App.getInstance().setCurrentPort(currentPort);
		mConnect=SocketConnect.getInstance(this);
		SocketConnect.setListenner((App)GetMsgService.this.getApplication());

		mConnect.setIp(ip);
		mConnect.setPort(port);
		// The heartbeat connection starts only while LoginOtherDialog is not active; otherwise
		// only the endpoint is updated.
		if (ActivityManagerCommon.getScreenManager().isActivityNotActive(
					LoginOtherDialog.class)) {
			mConnect.startServiceHeart();
		}
		
		
    }

	@Override
	public void onBinaryMessage(byte[] data) {
		
	}

	@Override
	public void onError(int errorCode, String errorDescription, int command, int errorType) {
		
	}

	@Override
	public void onError(int errorCode, String errorDescription, int command, int errorType, List<Request> listRequest) {
		
	}
	@Override
	public void onHandDone() {
		
	}

	@Override
	public void onOpen(int reconnet) {
		
	}

	@Override
	public void onRawTextMessage(byte[] data) {
		
	}

	@Override
	public void onReceived(de.tavendo.autobahn.pojos.IResult response) {
		TClientPackage clientPackage = response.getClientPackage();
		// Only replies to command 3 with return code 0 reset the counter; other responses leave it
		// unchanged.
		if (3 == clientPackage.getMsgBody().getNCMDID()) {
			if (clientPackage.getMsgBody().getIRet() == 0) {
				/**
				 * 尝试，在应收到的情况下清零
				 */
				stephttp = 0; //收到心跳回应，清零处理
			}
		}
		
	}

	@Override
	public void onServiceMessage(TClientPackage clientPackage) {
		
	}

	@Override
	public void onTimeOut(Request request) {
		
	}
}
