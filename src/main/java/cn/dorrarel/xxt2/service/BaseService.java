/*
 * Base Android service that builds the preference helpers and the shared ContactDao in onCreate,
 * so subclasses must call super.onCreate before using them. It answers framework callbacks with
 * defaults: no binding and no pre-resolution of results. Specific status codes go first through
 * the overridable onSpecifyStatusCode hook and only then through its own fallback.
 * startSecondService records the target ip and port on App and starts the SocketConnect singleton
 * with them.
 */
package cn.dorrarel.xxt2.service;

import android.content.Intent;
import android.os.IBinder;

import cn.dorrarel.framework.DefaultService;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import de.tavendo.autobahn.net.SocketConnect;

public class BaseService extends DefaultService {
	protected PreferencesHelper mPreHelper;
	NoClearPreHelper noClearPreHelper;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mPreHelper = new PreferencesHelper(this);
		noClearPreHelper = new NoClearPreHelper(this);
		cDao = ContactDao.getInstance(getApplicationContext());
	}
	

	protected String getCurrentIdentityId() {
		// Returns an empty string when no identity has been selected.
		return mPreHelper.getString("select_identityId", "");
	}
	
	/**
	 * 获取preference操作辅助类
	 * 
	 * @return
	 */
	protected PreferencesHelper getPreferencesHelper() {
		return mPreHelper;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public boolean preResolveResult(IResult result) {
		return false;
	}

	@Override
	public void onArguemntException() {
		  PreferencesHelper mPreferencesHelper=new PreferencesHelper(this);
		  String id=mPreferencesHelper.getId();
		  // On an argument exception the global Constant.SERVICE_URL is replaced with the URL
		  // stored for the current id.
		  String url=mPreferencesHelper.getServiceURLById(id);
		  Constant.SERVICE_URL = url;
	}

	@Override
	public void onInvalidTokenException() {
		
	}
	@Override
	public void onServiceStopException(String msg) {
		serverException(msg);
	}
	
	@Override
	public void onLoginOtherNotice(String msg) {
		serverException(msg);
	}
	
	private void serverException(String msg) {
	}
	
	
	
	@Override
	public final void onSpecifyStatusCodeException(int code, String msg) {
		// A subclass returning true from onSpecifyStatusCode suppresses the default handling
		// below; for example, code -18 then never reaches onLoginOtherNotice.
		boolean isResolve = onSpecifyStatusCode(code, msg);

		if (!isResolve) {

			switch (code) {
			case -18:
				onLoginOtherNotice(msg);
				break;
			default:
				break;
			}
		}
	}

	protected boolean onSpecifyStatusCode(int stauts, String msg) {

		return false;
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	  //第二个方法，重新发起连接，也就是重复调用第一步的代码
    public void startSecondService(String ip,String port){
    	System.out.println("开启从服务"+ip+":"+port);
    	App.getInstance().setCurrentIp(ip);
		App.getInstance().setCurrentPort(port);
		mConnect=SocketConnect.getInstance(this);
		// The singleton gets the new endpoint before startService, so the connection it opens uses
		// this ip and port.
		mConnect.setIp(ip);
		mConnect.setPort(port);
		mConnect.startService();
    }
    private SocketConnect mConnect;
	private ContactDao cDao = null;
	
	//这里获取一个dao对象，然后在下面的具体业务逻辑中进行操作
	public ContactDao getContactDao(){
		return cDao;
	}
}
