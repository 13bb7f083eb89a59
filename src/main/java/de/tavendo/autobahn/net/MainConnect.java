/*
 * Process-wide singleton that tracks outgoing requests and passes server replies to one shared
 * listener. writeText checks the socket, shows or reuses a progress dialog, starts a timeout for
 * type-1 requests and records the request by Command. doReceived matches a type-3 reply back to
 * that request, cancels its timeout, parses and caches the payload and calls onReceived.
 * setListenner must be called first, as most paths use the listener without a null check.
 */
package de.tavendo.autobahn.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.BaseResult;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;
import de.tavendo.autobahn.utils.NestedException;
import de.tavendo.autobahn.utils.TimeoutThread;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 主连接
 *
 */
public class MainConnect {
	private String TAG = MainConnect.class.getName();
	
	private static MainConnect socketConnect = null;
	private Request param;
	/**
	 * Static, so one listener receives every callback from the singleton.
	 */
	private static SocketListenner listenner;
	
	private String port;
	private String ip;
	
	private final Socket mConnection = new Socket();
	ApiCache cache;
	
	private boolean showDialog = true;
	private String dialogText = "加载中...";
	private int timeOut = 30000;
	private boolean cancelAble = true;
	
	private ProgressDialog dialog;
	
	/**
	 * Context from the first getInstance call, which writeText compares against to decide whether
	 * to replace the dialog.
	 */
	Context c;
	
	/**
	 * Timeout threads keyed by request Number, added for type-1 requests and removed when a
	 * matching type-3 reply arrives.
	 */
	private Map<String, TimeoutThread> map;

	private List<Request> requests;

	/**
	 * Sent requests keyed by Command, where a newer request with the same Command overwrites the
	 * older one.
	 */
	private Map<Integer, Request> paramMap;
	
	private MainConnect(Context c) {
		cache = new ApiCache<Object>(c); 
		this.c=c;
		map = new HashMap<String, TimeoutThread>();
		requests= new ArrayList<Request>();
		paramMap=new HashMap<Integer, Request>();
	}
	
	public boolean isCancelAble() {
		return cancelAble;
	}

	public void setCancelAble(boolean cancelAble) {
		this.cancelAble = cancelAble;
	}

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

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}

	/**
	 * Later calls ignore their context argument and return the instance built from the first one.
	 */
	public static synchronized MainConnect getInstance(Context c) {
		if (socketConnect == null) {
			socketConnect = new MainConnect(c);
		}
		return socketConnect;
	}
	
	public static void  setListenner(SocketListenner listenner){
		MainConnect.listenner=listenner;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void startService() {
		final String wsuri;
		if (mConnection.isConnected()) {
			listenner.onOpen(1);
		} else {
			wsuri = "ws://" + ip + ":" + port;
			Log.i("Status:", " Connecting to " + wsuri + "..");
			dismissDialog();
		}
	}
	
	public void setParam(Request param) {
		this.param = param;
	}

	public Request getParam() {
		return this.param;
	}
	
	public void disConnect() {
		try {
			mConnection.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Socket getmConnection() {
		return mConnection;
	}
	
	public boolean isConnected() {
		return mConnection.isConnected();
	}
	
	public synchronized void dismissDialog() {
		List<ProgressDialog> dialogs = DialogList.getInstance().getDialogs();
		// An IllegalArgumentException from dismiss is swallowed so the remaining dialogs are still
		// dismissed.
		for (ProgressDialog dialog : dialogs) {
			if (dialog != null && dialog.isShowing()) {
				try {
					dialog.dismiss();
				} catch (IllegalArgumentException e) {
					
				}
				
			}
		}
	}
	
	public void writeText(Request param, Context c) {
			if (!mConnection.isConnected()) {
				listenner.onError(-99, "未连接服务器", -1, 1);
				return;
			}
			/*
			 * 如果对话框还未关闭，重新执行命令，不在显示对话框
			 */
			if (showDialog) {
				if (dialog != null) {
					// The constructor's context never changes, so calls from any other context
					// replace the dialog each time.
					if(this.c!= c){
						if(dialog.isShowing()){
							dialog.dismiss();
						}
						DialogList.getInstance().getDialogs().remove(dialog);
						dialog = ProgressDialog.show(c, null,"加载中...");
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(false);
						DialogList.getInstance().getDialogs().add(dialog);
					}else{
						if (!dialog.isShowing()) {
							dialog.show();
						}
					}
				} else {
					dialog = ProgressDialog.show(c, null,"加载中...");
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					DialogList.getInstance().getDialogs().add(dialog);
				}

			}
			// A timeout is built for every call but registered only for type-1 requests; the
			// lookup below starts whatever thread is stored under this Number, if any.
			TimeoutThread t = new TimeoutThread(timeOut, null, param, null);
			if (param.Type == 1) {
				map.put(param.Number, t);
			}
			TimeoutThread tt = map.get(param.Number);
			if (tt != null) {
				tt.start();
			}
			paramMap.put(param.Command, param);
			this.param=param;
			String json = JsonMapper.toLogJson(param);
			Log.d("framework", "主服务器发送字符串：" + json);
	}
	
	private void doClose(int code, String reason) {
		listenner.onError(code, reason, -1, 1);
		// Collects the request held by each pending timeout, so the second onError call receives
		// them.
		Iterator<Map.Entry<String, TimeoutThread>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, TimeoutThread> entry = iter.next();
			TimeoutThread val = entry.getValue();
			if (val != null) {
				requests.add(val.getParam());
			}
		}
		listenner.onError(code, reason, -1, 1, requests);
		Log.d("framework", "主服务器连接关闭=code:" +code + " reason:" + reason);
		dismissDialog();
	}
	
	private void doReceived(String payload) {
		// Resets the dialog flag so the next writeText shows a dialog again.
		setShowDialog(true);
		Log.d("framework", payload);
		System.out.println("消息返回="+payload);
		// Parsed first as BaseResult only to read Type, Number and Command before the
		// class-specific parse.
		IResult baseResult = (IResult) JsonMapper.fromJson(payload, BaseResult.class);
		if (baseResult.Type == 1) {
		} else if (baseResult.Type == 3) {
			IResult response=null;
			TimeoutThread t = map.get(baseResult.Number);
			if (t != null) {
				t.cancel();
				System.out.println("取消超时"+baseResult.Number);
				map.remove(baseResult.Number);
			}
			
			Request request = null;
		    int key=-1;
			Iterator<Map.Entry<Integer, Request>> iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Request> entry = (Map.Entry<Integer, Request>) iter.next();
			    int num=entry.getKey();
			    // A reply carries its request's Command plus one, e.g. a request sent with Command
			    // 100 is matched by a reply with Command 101.
			    if(num+1==baseResult.Command){
			    	request=entry.getValue();
			    	key=num;
			    	break;
			    }
			}
			if(request==null){
				request=getParam();
			}
			// When nothing matched, key stays -1 and nothing is removed unless a request was
			// stored under -1.
			paramMap.remove(key);
			try {
				// Parsed with the matched request's result class, or the last sent one if none matched.
				response = (IResult) JsonMapper.fromJson(payload, request.getResultClass());
				response.setTag(request.getTag());
				// Same key as the first write in ApiCache.cacheParam, so the latest reply replaces
				// the cached one for that result class.
				cache.setJson(request.getResultClass().toString(), payload);
				listenner.onReceived(response);
			} catch (NestedException e) {
				Log.e("framework", e.toString());
				listenner.onReceived(response);
			} catch (NullPointerException e) {
				if (listenner != null) {
					listenner.onReceived(response);
				}
			} catch (Exception e) {
				listenner.onReceived(response);
			}
		} else if (baseResult.Type == 2) {
		}
		dismissDialog();
	}
}
