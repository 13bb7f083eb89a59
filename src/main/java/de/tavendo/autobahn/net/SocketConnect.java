/*
 * Keeps one shared TCP connection to the server and matches the server's replies to the requests
 * sent over it. startService or startServiceHeart opens the connection. The TcpConnection
 * callbacks only post messages to customHandler, and handlerListener then runs doResponse, onPush,
 * onOpen or doClose, so all request bookkeeping goes through that dispatcher. writeText records a
 * request in paramMap under its sequence number and may start a TimeoutThread in map before
 * sending the request with a length prefix. doResponse uses each reply's sequence to cancel that
 * timer and find the request and its per-request listener. The static listenner gets open, push,
 * response, timeout and close events, and isAuth holds back every command except 0x0004 until an
 * auth reply with result 0 arrives.
 */
package de.tavendo.autobahn.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.MyLog;

import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TRespAuth;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.net.tcp.TcpConnection;
import de.tavendo.autobahn.net.tcp.TcpConnectionListener;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.DataUtils;
import de.tavendo.autobahn.utils.JsonMapper;
import de.tavendo.autobahn.utils.NestedException;
import de.tavendo.autobahn.utils.TimeoutThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SocketConnect extends BaseConnect {

	/**
	 * Static and shared by every instance; most connection events go only to this listener, and
	 * they are skipped when it is null.
	 */
	private static SocketListenner listenner;
	private TcpConnection mConnection;
	private static SocketConnect socketConnect;

	private ApiCache cache;

	private String TAG = SocketConnect.class.getName();


	private Context context;
	private boolean showDialog = true;
	private String dialogText = "加载中...";
	/**
	 * Handed to each TimeoutThread that writeText creates, so a change affects only requests sent
	 * afterwards.
	 */
	private int timeOut = 30 * 1000;
	public static final int PUSH = 0;
	public static final int RESPONSE = 1;
	public static final int ON_OPEN = 2;
	public static final int ON_CLOSE = 3;
	public static final int TIMEOUT = 4;
	CustomHandler customHandler = new CustomHandler();

	private String VERSION;

	private PreferencesHelper preferencesHelper;

	private NoClearPreHelper noClearPreHelper;


	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public String getDialogText() {
		return dialogText;
	}

	public void setDialogText(String dialogText) {
		this.dialogText = dialogText;
	}

	/**
	 * Looks the text up as a string resource of the stored context; when context is null the
	 * NullPointerException resets the text to the default instead of propagating.
	 */
	public void setDialogText(int DialogText) {
		try {
			dialogText = context.getString(DialogText);
		} catch (NullPointerException e) {
			dialogText = "加载中...";
		}
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	/**
	 * Private so that getInstance is the only way to get an instance. It creates the lookup maps
	 * shared with BaseConnect and wires customHandler to handlerListener before any connection
	 * exists. VERSION stays null if the package name is not found.
	 */
	private SocketConnect(Context context) {
		super();
		this.cache = new ApiCache(context);
		this.context = context;
		map = new HashMap<Long, TimeoutThread>();
		requests = new ArrayList<Request>();

		listennerMap = new HashMap<Long, SocketListenner>();
		paramMap = new HashMap<Long, Request>();
		customHandler.setHandlerListener(handlerListener);
		PackageManager manager = context.getPackageManager();
		try {
			VERSION = manager.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		preferencesHelper = new PreferencesHelper(context);
		noClearPreHelper = new NoClearPreHelper(context);
	}

	/**
	 * The context from the first call is kept for the life of the singleton; contexts passed on
	 * later calls are ignored.
	 */
	public static synchronized SocketConnect getInstance(Context context) {
		if (null == socketConnect) {
			socketConnect = new SocketConnect(context);
		}

		return socketConnect;
	}

	public static void setListenner(SocketListenner listenner) {
		SocketConnect.listenner = listenner;
	}

	private void addListenner(SocketListenner listenner) {
		addListenner(listenner, param);

	}

	private void addListenner(Request param, SocketListenner listenner) {
		addListenner(listenner, param);
	}

	/**
	 * Does nothing while the logout flag is set, when no session code is stored, or while a
	 * connection is already open or opening. Otherwise it closes the old connection and resets
	 * isAuth, so the new socket sends only command 0x0004 until doResponse sees a successful auth
	 * reply. A non-numeric port makes Integer.parseInt throw before a socket is created.
	 */
	public void startService() {
		Log.e("socketConnect", "startService start");
		if (noClearPreHelper.isOutLogin(false)) {
			MyLog.e("socketConnect", "startService noClearPreHelper.isOutLogin(false) true");
			return;
		}
		if (preferencesHelper.getString("sessioncode", null) == null) {
			MyLog.e("socketConnect", "startService preferencesHelper.getString(Constant.Login.ONLINE_SESSIONCODE,null) == null true");
			return;
		}
		if (null != mConnection && (mConnection.isSocketConnected() || mConnection.isSocketConnecting())) {
			MyLog.e("socketConnect", "null != mConnection && (mConnection.isSocketConnected() || mConnection.isSocketConnecting()) true");
			return;
		}
		if (null != mConnection) {
			mConnection.close();
		}
		isAuth = false;
		mConnection = new TcpConnection(getIp(), Integer.parseInt(getPort()), new TcpConnectionListener() {

			@Override
			public void onReceive(byte[] data) {
				// Packages that fail to decode come back as null and are dropped; decoded ones go
				// to doReceived, which only posts them to customHandler.
				TClientPackage clientPackage = DataUtils.fromJce(data, TClientPackage.class);
				if (null != clientPackage) {
					doReceived(clientPackage);
				}

			}

			@Override
			public void onOpen() {
				Log.e("SocketConnect", "onOpen");
				Log.e("SocketConnect", "onOpen: " + context.getApplicationInfo().name);
				Log.e("SocketConnect", "onOpen: " + String.valueOf(listenner));
				// Posted rather than called directly, so opening is handled by handlerListener
				// like every other event.
				customHandler.obtainMessage(ON_OPEN).sendToTarget();
			}

			@Override
			public void onClose() {
				Log.e("SocketConnect", "onClose");
				customHandler.obtainMessage(ON_CLOSE).sendToTarget();
			}

		});
		mConnection.open();
	}

	/**
	 * 开启服务 心跳
	 */

	public void startServiceHeart() {
		MyLog.e("socketConnect", "startServiceHeart start");
		if (null != mConnection && mConnection.shouldNotDisconnect()) {
			MyLog.e("socketConnect", "null != mConnection && mConnection.shouldDisconnect() true");
			return;
		}
		if (preferencesHelper.getString("sessioncode", null) == null) {
			MyLog.e("socketConnect", "startServiceHeart preferencesHelper.getString(Constant.Login.ONLINE_SESSIONCODE,null) == null true");
			return;
		}
		if (noClearPreHelper.isOutLogin(false)) {
			noClearPreHelper.setOutLogin(false);
		}
		if (null != mConnection) {
			mConnection.close();
		}
		isAuth = false;
		mConnection = new TcpConnection(getIp(), Integer.parseInt(getPort()), new TcpConnectionListener() {

			@Override
			public void onReceive(byte[] data) {
				TClientPackage clientPackage = DataUtils.fromJce(data, TClientPackage.class);
				if (null != clientPackage) {
					doReceived(clientPackage);
				}

			}

			@Override
			public void onOpen() {
				Log.e("SocketConnect", "onOpen");
				Log.e("SocketConnect", "onOpen: " + context.getApplicationInfo().name);
				Log.e("SocketConnect", "onOpen: " + String.valueOf(listenner));
				customHandler.obtainMessage(ON_OPEN).sendToTarget();
			}

			@Override
			public void onClose() {
				Log.e("SocketConnect", "onClose");
				customHandler.obtainMessage(ON_CLOSE).sendToTarget();
			}

		});
		mConnection.open();
	}

	/**
	 * A connection that is still opening is left open; only isAuth is reset.
	 */
	public void disConnect() {
		isAuth = false;
		if (null != mConnection) {
			if (mConnection.isSocketConnecting()) {
			} else {
				mConnection.close();
			}
		}
	}

	public boolean isConnected() {
		if (null == mConnection)
			return false;
		return mConnection.isSocketConnected();
	}

	/**
	 * Dismisses each showing dialog in the shared DialogList and swallows IllegalArgumentException
	 * from dismiss, so one failing dialog does not stop the loop. The dialogs stay in the list.
	 */
	public synchronized void dismissDialog() {
		List<ProgressDialog> list = DialogList.getInstance().getDialogs();
		Iterator<ProgressDialog> iterator = list.iterator();
		while (iterator.hasNext()) {
			ProgressDialog dialog = (ProgressDialog) iterator.next();
			if (null != dialog) {
				if (dialog.isShowing()) {
					try {
						dialog.dismiss();
					} catch (IllegalArgumentException e) {
					}
				}
			}
		}
	}

	/**
	 * Single dispatch point for the codes posted to customHandler by the socket callbacks and by
	 * TimeoutThread (code 100).
	 */
	HandlerListener handlerListener = new HandlerListener() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESPONSE:
				doResponse((TClientPackage) msg.obj);
				break;
			// timeout message posted by TimeoutThread
			case 100:
				Request param = (Request) msg.obj;
				if (null != listenner) {
					listenner.onTimeOut(param);
				}
				break;
			case PUSH:
				onPush((TClientPackage) msg.obj);
				break;
			case ON_OPEN:
				onOpen();
				break;
			case ON_CLOSE:
				// The static listener is notified only when one has been set.
				doClose(0, "1");
				isAuth = false;
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Sequence number to timeout thread, filled only for requests of Type 1; doResponse removes an
	 * entry when its reply arrives.
	 */
	private Map<Long, TimeoutThread> map;
	private List<Request> requests;
	/**
	 * Sequence number to each request written while connected; doResponse removes the entry when
	 * it matches a reply.
	 */
	private Map<Long, Request> paramMap;
	/**
	 * Last request passed through the connected branch of writeText; doResponse falls back to it
	 * when a reply's sequence is not in paramMap.
	 */
	private Request param;
	/**
	 * Set true only by an auth reply with result 0; reset by 0x0007 replies, ON_CLOSE, disConnect
	 * and each new connection.
	 */
	boolean isAuth = false;

	/**
	 * Does nothing when the request has no client package. The listener is registered before the
	 * connection check.
	 */
	public void writeText(Request param, SocketListenner listenner) {

		if (null != param.getClientPackage()) {

			addListenner(param, listenner);
			if (null != mConnection && mConnection.isSocketConnected()) {
				// A thread is created on each connected call but is stored and started only for
				// Type 1, so only those requests can time out or be reported by doClose.
				TimeoutThread t = new TimeoutThread(timeOut, customHandler, param, listennerMap);
				if (param.Type == 1) {
					map.put(param.getClientPackage().getISequence(), t);
					t.start();

				}
				// Recorded even when the send below is skipped for lack of authentication.
				paramMap.put(param.getClientPackage().getISequence(), param);
				SocketConnect.this.param = param;

				String json = JsonMapper.toLogJson(param);
				Log.d("framework", "从服务器发送字符串：" + json);

				Log.e("SocketConnect", "write cmd: " + param.getClientPackage().getMsgBody().getNCMDID());

				// only the auth command may be sent before authentication succeeded
				if (isAuth || 0x0004 == param.getClientPackage().getMsgBody().getNCMDID()) {
					mConnection.send(encodeClientPackage(param.getClientPackage()));
				}
			} else if (null != listenner || null != listennerMap) {
				// Not connected: the passed listener and the one stored under this sequence both
				// get error -99. The stored one is then removed so it fires once.
				if (null != listenner) {
					listenner.onError(-99, "未连接服务器", -1, 2);
				}
				SocketListenner l = listennerMap.get(param.getClientPackage().getISequence());

				if (null != l) {
					l.onError(-99, "未连接服务器", -1, 2);
					listennerMap.remove(param.getClientPackage().getISequence());
				}

			}

		}
	}

	/**
	 * Runs on ON_CLOSE with code 0 and reason "1". The static listener gets the plain onError
	 * first, then each per-request listener of a timed request is notified, then the static
	 * listener gets the list of those timed requests. listennerMap is cleared afterwards, so
	 * listeners of untimed requests are dropped without a callback.
	 */
	private void doClose(int code, String reason) {
		requests = new ArrayList<Request>();
		if (null != listenner) {
			listenner.onError(code, reason, -1, 2);
		}
		Iterator<Map.Entry<Long, TimeoutThread>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Long, TimeoutThread> entry = (Map.Entry<Long, TimeoutThread>) iter.next();
			TimeoutThread val = (TimeoutThread) entry.getValue();
			if (null != val) {
				// requests starts empty on each close, so only the current timed requests are
				// reported.
				requests.add(val.getParam());
				SocketListenner l = listennerMap.get(val.getParam().Number);
				if (null != l) {
					l.onError(code, reason, -1, 2);
				}

			}
		}
		if (null != listennerMap) {
			listennerMap.clear();
		}
		if (null != listenner) {
			listenner.onError(code, reason, -1, 2, requests);
		}
		Log.d("framework", "从服务器连接关闭=code:" + code + " reason:" + reason);
		dismissDialog();
	}

	/**
	 * Message type 0x0003 is dispatched as PUSH; every other type is handled as a reply to a
	 * request.
	 */
	private void doReceived(TClientPackage clientPackage) {

		if (0x0003 == clientPackage.getMsgBody().getNMsgType()) {
			customHandler.obtainMessage(PUSH, clientPackage).sendToTarget();
		} else {
			customHandler.obtainMessage(RESPONSE, clientPackage).sendToTarget();
		}
	}

	/**
	 * Frames a package as two length bytes followed by the encoded package. The length counts the
	 * prefix too, so a 10-byte body is sent as 12 bytes whose prefix holds 12.
	 */
	private byte[] encodeClientPackage(TClientPackage clientPackage) {

		Log.e("encodeClientPackage", "cmd: " + clientPackage.getMsgBody().getNCMDID() + " , sequence: " + clientPackage.getISequence());

		byte[] byteToSend = DataUtils.jceStructToBytes(clientPackage);

		byte[] total = new byte[byteToSend.length + 2];

		byte[] length = DataUtils.intToByteArray(byteToSend.length + 2);

		// two-byte length prefix (low bytes of the total length)
		total[0] = length[2];
		total[1] = length[3];

		System.arraycopy(byteToSend, 0, total, 2, byteToSend.length);
		return total;
	}

	/**
	 * Updates isAuth from commands 0x0004 and 0x0007, then stops the timer for the reply's
	 * sequence. It finds the request sent with that sequence and builds an instance of the
	 * request's result class holding both packages and the request's tag. The static listener sees
	 * the result through onResponse; the per-request listener is called once and then removed.
	 */
	private void doResponse(TClientPackage clientPackage) {

		if (0x0004 == clientPackage.getMsgBody().getNCMDID()) {
			TRespAuth respAuth = JceUtils.fromJce(clientPackage.getMsgBody().getVMsgData(), TRespAuth.class);
			if ((null != respAuth) && (0 == respAuth.getIRet())) {
				isAuth = true;
			} else {
				isAuth = false;
			}
		}
		
		if (0x0007 == clientPackage.getMsgBody().getNCMDID()) {
			isAuth = false;
		}

		Log.e("SocketConnect", "doResponse msgcmd: " + clientPackage.getMsgBody().getNCMDID() + " , sequence: " + clientPackage.getISequence());

		IResult response = null;
		TimeoutThread t = map.get(clientPackage.getISequence());
		if (null != t) {
			t.cancel();
			map.remove(clientPackage.getISequence());
		}

		Request request = null;
		long key = -1;

		// Linear search by sequence. key stays -1 when nothing matches, so the remove below then
		// changes nothing.
		Iterator<Map.Entry<Long, Request>> iter = paramMap.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Long, Request> entry = (Map.Entry<Long, Request>) iter.next();
			long num = entry.getKey();
			if (num == clientPackage.getISequence()) {
				request = entry.getValue();
				key = num;
				break;
			}
		}

		if (null == request) {
			// An unmatched reply borrows the last request written, so its result class and tag
			// come from that request.
			request = this.param;
		}
		paramMap.remove(key);

		long Number = 0;

		try {
			response = (IResult) request.getResultClass().newInstance();
			response.setReqClientPackage(request.getClientPackage());
			response.setClientPackage(clientPackage);
			response.setTag(request.getTag());

			// Number keys the per-request listener; with the fallback request it is that request's
			// sequence, not the reply's.
			Number = request.getClientPackage().getISequence();
			onResponse(response);

			Log.d("zzx", "这里返回一次" + request.Command);
			// Only for command 0x2712 does the static listener get onHandDone, when one is set.
			if (response.Command == 0x02712 && null != listenner)
				listenner.onHandDone();

			SocketListenner l = listennerMap.get(Number);
			if (null != l) {
				l.onReceived(response);
				Log.d("zzx", "这里返回一次" + request.Command);
				listennerMap.remove(Number);

			}

		} catch (NestedException ex) {
			// In each catch, response is null if newInstance failed, and Number is still 0 if the
			// failure came before it was set. Listeners may then receive null, or no per-request
			// listener is found.
			Log.e("framework", ex.toString());
			onResponse(response);
			SocketListenner l = listennerMap.get(Number);
			if (null != l) {
				l.onReceived(response);
				listennerMap.remove(Number);
			}
		} catch (NullPointerException e) {
			// After a NullPointerException nothing is delivered unless the static listener is set.
			if (null != listenner) {
				onResponse(response);
				SocketListenner l = listennerMap.get(Number);
				if (null != l) {
					l.onReceived(response);
					listennerMap.remove(Number);
				}

			}
		} catch (Exception e) {
			onResponse(response);
			SocketListenner l = listennerMap.get(Number);
			if (null != l) {
				l.onReceived(response);
				listennerMap.remove(Number);
			}
		}
	}

	private void onPush(TClientPackage clientPackage) {
		Log.e("SocketConnect", "onPush msgcmd: " + clientPackage.getMsgBody().getNCMDID());
		if (null != listenner) {
			listenner.onServiceMessage(clientPackage);
		}

	}

	private void onOpen() {
		if (null != listenner) {
			listenner.onOpen(2);
		}
	}

	private void onResponse(IResult result) {
		if (null != listenner) {
			listenner.onReceived(result);
		}
	}
}
