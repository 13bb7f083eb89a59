/*
 * Application object that holds process-wide state and also receives socket callbacks. onCreate
 * sets the static instance, reads screen metrics and the version name, and picks the server
 * address from stored settings, falling back to the defaults. Class groups and child lists are
 * cached in memory, backed by preferences or the database under the selected identity id. When the
 * socket opens it sends the handshake; text messages go to the offline queue, and pushed packages
 * are saved by a background task.
 */
package cn.dorrarel.xxt2.common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.dorrarel.framework.FrameworkLoader;
import cn.dorrarel.xxt2.activity.contact.pojos.CityHolder;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.LocalCache;
import cn.dorrarel.xxt2.framework.SaveTClientPackageTask;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.pojos.AppInfo;
import cn.dorrarel.xxt2.service.OffLineMsgQueue;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.websocket.pojos.User;
import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 * 应用入口：当前用户、服务器地址、屏幕参数、离线消息队列、班级分组、孩子列表等全局数据。
 * 长连接（SocketConnect）在没有界面接收时把消息交给这里。
 */
public class App extends Application implements SocketListenner {

	/** 服务器地址的默认值（SetIpActivity 保存的 apollo_tcp_ip / apollo_tcp_port 优先） */
	public static final String DEFAULT_IP = "203.0.113.10";
	public static final String DEFAULT_PORT = "8100";

	/**
	 * Set in onCreate, so getInstance returns null before the Application has been created.
	 */
	private static App instance;

	/** 版本号（versionName） */
	public String VERSION = "1.0";
	/** 屏幕宽、高（像素） */
	public int WIDTH;
	public int HEIGHT;
	/** 屏幕密度 */
	public float PIXEL_DENSITY = 1.0f;

	/**
	 * The address in use. setCurrentIp and setCurrentPort also push it into Constant, so the two
	 * stay in step.
	 */
	private String currentIp = DEFAULT_IP;
	private String currentPort = DEFAULT_PORT;

	private User user;
	private PreferencesHelper helper;
	/**
	 * One queue for the whole process; onRawTextMessage is the only method here that fills it.
	 */
	private final OffLineMsgQueue offLineMsgQueue = new OffLineMsgQueue();
	private boolean haveChat;
	private boolean haveNoty;
	/** 1 已激活，2 尚需激活设备 */
	private int reqDeviceActived = 2;
	private boolean isfoodupdate;

	private List<TClassGroup> classGroups;
	private List<TChildCopy> childCopies;

	private String imgpath;
	private String newimgpath;
	private TNoticeCopy notice;
	private boolean sendNotice;

	private AppInfo appInfo;
	private JSONObject jsonTips;
	private CityHolder cityHolder;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so the setup steps below, and anything they call, can reach
		// App.getInstance().
		instance = this;
		new LocalCache(this);
		FrameworkLoader.init(this);
		helper = new PreferencesHelper(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		WIDTH = dm.widthPixels;
		HEIGHT = dm.heightPixels;
		PIXEL_DENSITY = dm.density;
		// If the package info cannot be read, VERSION keeps "1.0".
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			if (info.versionName != null) {
				VERSION = info.versionName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 服务器地址：SetIpActivity 保存的设置
		NoClearPreHelper noClearPreHelper = new NoClearPreHelper(this);
		// An empty or missing stored value falls back to the default, so both ip and port are
		// always set.
		String ip = noClearPreHelper.getString("apollo_tcp_ip", null);
		String port = noClearPreHelper.getString("apollo_tcp_port", null);
		setCurrentIp(TextUtils.isEmpty(ip) ? DEFAULT_IP : ip);
		setCurrentPort(TextUtils.isEmpty(port) ? DEFAULT_PORT : port);
	}

	public String getCurrentIp() {
		return currentIp;
	}

	public void setCurrentIp(String currentIp) {
		this.currentIp = currentIp;
		Constant.setServer(currentIp);
	}

	public String getCurrentPort() {
		return currentPort;
	}

	public void setCurrentPort(String currentPort) {
		this.currentPort = currentPort;
		Constant.setPort(currentPort);
	}

	public void setUser(User user) {
		this.user = user;
	}

	public PreferencesHelper getHelper() {
		return helper;
	}

	public OffLineMsgQueue getOffLineMsgQueue() {
		return offLineMsgQueue;
	}

	/** 消息主页在前台时的刷新接收者（离开时置空） */
	private android.content.BroadcastReceiver xxtBroadcastReceiver;

	public void setXxtBroadcastReceiver(android.content.BroadcastReceiver xxtBroadcastReceiver) {
		this.xxtBroadcastReceiver = xxtBroadcastReceiver;
	}

	public boolean isHaveChat() {
		return haveChat;
	}

	public void setHaveChat(boolean haveChat) {
		this.haveChat = haveChat;
	}

	public boolean isHaveNoty() {
		return haveNoty;
	}

	public void setHaveNoty(boolean haveNoty) {
		this.haveNoty = haveNoty;
	}

	public int getReqDeviceActived() {
		return reqDeviceActived;
	}

	public void setReqDeviceActived(int reqDeviceActived) {
		this.reqDeviceActived = reqDeviceActived;
	}

	public boolean getIsfoodupdate() {
		return isfoodupdate;
	}

	public void setIsfoodupdate(boolean isfoodupdate) {
		this.isfoodupdate = isfoodupdate;
	}

	public String getImgpath() {
		return imgpath;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public String getNewimgpath() {
		return newimgpath;
	}

	public void setNewimgpath(String newimgpath) {
		this.newimgpath = newimgpath;
	}

	public TNoticeCopy getNotice() {
		return notice;
	}

	public void setNotice(TNoticeCopy notice) {
		this.notice = notice;
	}

	public boolean isSendNotice() {
		return sendNotice;
	}

	public void setSendNotice(boolean sendNotice) {
		this.sendNotice = sendNotice;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/** 提示语（assets/tips.json） */
	public JSONObject getJsonTips() {
		// Loaded from assets on first use, then cached.
		if (jsonTips == null) {
			jsonTips = TipsUtils.getTipsJson(this, "tips.json");
		}
		return jsonTips;
	}

	/** 城市列表（assets/city.json） */
	public CityHolder getCityHolder() {
		// Loaded once, the same way as the tips.
		if (cityHolder == null) {
			cityHolder = TipsUtils.getCityHolder(this, "city.json");
		}
		return cityHolder;
	}

	/**
	 * Key suffix for per-identity data. The same id selects class groups, child lists and the
	 * handshake user.
	 */
	private String currentIdentityId() {
		return helper.getString("select_identityId", "");
	}

	// ---------------- 班级分组 ----------------

	public List<TClassGroup> getClassGroups() {
		// Read from preferences only while no list is cached; after that the cached list is
		// returned as is. It stays null if nothing is stored or the JSON fails to parse.
		if (classGroups == null) {
			String json = helper.getString("class_groups_" + currentIdentityId(), null);
			if (!TextUtils.isEmpty(json)) {
				try {
					classGroups = new Gson().fromJson(json, new TypeToken<ArrayList<TClassGroup>>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return classGroups;
	}

	public void setClassGroups(List<TClassGroup> classGroups) {
		this.classGroups = classGroups;
		saveClassGroups();
	}

	/** 班级分组改动后存起来 */
	public void saveClassGroups() {
		if (helper == null) {
			return;
		}
		// A null list is stored as empty text, which getClassGroups treats as nothing stored, so
		// null survives a reload.
		helper.setString("class_groups_" + currentIdentityId(),
				classGroups == null ? "" : new Gson().toJson(classGroups));
	}

	public void removeClassGroup(TClassGroup group) {
		if (classGroups != null) {
			// Removal uses the group's equals, and the change is saved at once.
			classGroups.remove(group);
			saveClassGroups();
		}
	}

	public TClass getTClassByTClass(TClassCopy classCopy) {
		TClassGroup group = getClassGroupByTClass(classCopy);
		if (group == null) {
			return null;
		}
		// getClassGroupByTClass only returns a group whose class list holds this cid, so the loop
		// finds the class there.
		for (TClass tClass : group.getVClasses()) {
			if (tClass.getCid() == classCopy.getCid()) {
				return tClass;
			}
		}
		return null;
	}

	/** App 保存的该班级，带上 classCopy 的孩子 ID；App 没有该班级时为 null */
	public TClassCopy getTClassCopy(TClassCopy classCopy) {
		TClass tclass = getTClassByTClass(classCopy);
		if (tclass == null) {
			return null;
		}
		// Built from the stored TClass, then given the argument's child id.
		TClassCopy saved = new TClassCopy(tclass);
		saved.setChildId(classCopy.getChildId());
		return saved;
	}

	public TClassGroup getClassGroupByTClass(TClassCopy classCopy) {
		List<TClassGroup> groups = getClassGroups();
		// The first matching group wins, and groups with no class list are skipped.
		if (groups == null || classCopy == null) {
			return null;
		}
		for (TClassGroup group : groups) {
			if (group.getVClasses() == null) {
				continue;
			}
			for (TClass tClass : group.getVClasses()) {
				if (tClass.getCid() == classCopy.getCid()) {
					return group;
				}
			}
		}
		return null;
	}

	public TClassGroup getTClassGroupByChildId(String childId) {
		List<TClassGroup> groups = getClassGroups();
		if (groups == null || childId == null) {
			return null;
		}
		for (TClassGroup group : groups) {
			// Calling equals on childId handles a group whose child id is null.
			if (childId.equals(group.getChildId())) {
				return group;
			}
		}
		return null;
	}

	// ---------------- 孩子 ----------------

	public List<TChildCopy> getChildCopies() {
		if (childCopies == null) {
			List<TChildCopy> list = new UserBiz(this).getTChildCopy(currentIdentityId());
			// Wrapped in a new ArrayList, so the removals below only touch this cache. An empty
			// result is cached too, so the database is read once until setChildCopies(null).
			childCopies = list == null ? new ArrayList<TChildCopy>() : new ArrayList<TChildCopy>(list);
		}
		return childCopies;
	}

	/** null 表示下次从数据库重新读 */
	public void setChildCopies(List<TChildCopy> childCopies) {
		this.childCopies = childCopies;
	}

	public List<TChildCopy> getMyChildCopies() {
		// Not cached: each call queries the database, and so does every hasMyChild call.
		List<TChildCopy> list = new UserBiz(this).getMyTChildCopy(currentIdentityId());
		return list == null ? new ArrayList<TChildCopy>() : list;
	}

	public boolean hasMyChild() {
		return getMyChildCopies().size() > 0;
	}

	public void deleteTChildCopy(String currentUserId, String childId) {
		new UserBiz(this).deleteTChildCopy(currentUserId, childId);
		if (childCopies != null) {
			// Walks backward so a removal does not shift an unchecked element. With matches at 1
			// and 2, index 2 is removed, then index 1, and both go.
			for (int i = childCopies.size() - 1; i >= 0; i--) {
				if (childCopies.get(i).getSid().equals(childId)) {
					childCopies.remove(i);
				}
			}
		}
	}

	public void updateTChildCopyName(String currentUserId, String childId, String name) {
		new UserBiz(this).updateTChildCopyName(currentUserId, childId, name);
		if (childCopies != null) {
			// The database is updated first, then any cached entries with that sid, so the cache
			// matches the stored change. If nothing is cached, the next getChildCopies reads the
			// new value.
			for (TChildCopy copy : childCopies) {
				if (copy.getSid().equals(childId)) {
					copy.setName(name);
				}
			}
		}
	}

	public void updateTChildCopyIcon(String currentUserId, String childId, String icon) {
		new UserBiz(this).updateTChildCopyIcon(currentUserId, childId, icon);
		if (childCopies != null) {
			for (TChildCopy copy : childCopies) {
				if (copy.getSid().equals(childId)) {
					copy.setIcon(icon);
				}
			}
		}
	}

	// ---------------- 长连接（没有界面接收时） ----------------

	@Override
	public void onBinaryMessage(byte[] payload) {
	}

	/** 文本消息（JSON）放进离线消息队列，首页再取出处理 */
	@Override
	public void onRawTextMessage(byte[] payload) {
		if (payload != null) {
			// The bytes are decoded with the platform default charset.
			offLineMsgQueue.put(new String(payload));
		}
	}

	@Override
	public void onReceived(IResult IResult) {
	}

	/** 推送包先存库 */
	@Override
	public void onServiceMessage(TClientPackage clientPackage) {
		String currentId = currentIdentityId();
		// Needs a current identity; without one the package is dropped.
		if (clientPackage != null && !TextUtils.isEmpty(currentId)) {
			new SaveTClientPackageTask(this, clientPackage, currentId).execute();
		}
	}

	/**
	 * 长连接（2 = SocketConnect）连上后先握手（命令 4，TReqAuth：版本、设备号、登录时的
	 * sessioncode）；认证成功前 SocketConnect 只发握手。退出登录或还没有身份时不握手。
	 */
	@Override
	public void onOpen(int type) {
		// isOutLogin is read with false as its default, so a device with no stored logout flag
		// goes on to the handshake.
		if (type != 2 || new NoClearPreHelper(this).isOutLogin(false)) {
			return;
		}
		String identityId = currentIdentityId();
		try {
			// The identity must parse as a whole number; otherwise nothing is sent.
			Integer.parseInt(identityId);
		} catch (NumberFormatException e) {
			return;
		}
		// Fields come from preferences, with empty text or 0 when missing.
		TReqAuth reqAuth = new TReqAuth(VERSION, (short) 1, helper.getString("deviceID", ""),
				helper.getString("sessioncode", ""), helper.getLong("Auth_iTime", 0), "");
		TMsgBody msgBody = new TMsgBody((short) 4, (short) 1, JceUtils.jceStructToBytes(reqAuth), 0, "");
		CommonRequestSocket hand = new CommonRequestSocket();
		hand.Command = 10001;
		hand.Number = StringUtil.getUUID();
		hand.Type = 1;
		hand.setClientPackage(new TClientPackage(identityId, System.currentTimeMillis(), msgBody));
		SocketConnect socketConnect = SocketConnect.getInstance(this);
		// The handshake is sent without showing a waiting dialog.
		socketConnect.setShowDialog(false);
		socketConnect.writeText(hand, null);
	}

	@Override
	public void onTimeOut(Request param) {
	}

	@Override
	public void onError(int code, String reason, int type, int type2) {
	}

	@Override
	public void onError(int code, String reason, int type, int type2, List<Request> params) {
	}

	@Override
	public void onHandDone() {
	}
}
