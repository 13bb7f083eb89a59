/*
 * Static helpers shared across screens: hiding and showing the soft keyboard, dp and screen-size
 * maths, padding second timestamps to milliseconds, turning Chinese text into pinyin index
 * letters, mapping notice types to icons and names, and copying server objects into local storage
 * through the biz objects passed in. The keyboard calls all end in hintKb(Context, View). closeKB
 * picks the focused view, or the decor view when nothing has focus, and hands it down for its
 * window token. Settings are read through PreferencesHelper and NoClearPreHelper.
 * doReqDeviceActived moves the App's activation state from 2 to 1 once the server answers with
 * result 0.
 */
package cn.dorrarel.xxt2.common;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.qt.Apollo.TChild;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeMessageBox;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TReqDeviceActived;
import com.qt.Apollo.TReqPushNoticeboxs;
import com.qt.Apollo.TUserBase;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.BoxBiz;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.websocket.pojos.ServiceNoticeResponse;

import com.qt.Apollo.EHTTP_COMMAND;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

/**
 * 公共小工具：键盘、尺寸、拼音、时间补位、通知与孩子的本地保存、设备激活等。
 */
public class CommonUtils {

	// ---------------- 键盘 ----------------

	/** 收起 view 的软键盘 */
	public static void hintKb(Context context, View view) {
		// getSystemService may return null, and the view may be null; either way the call does
		// nothing instead of throwing.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			// Only the view's window token is used, so any view in the same window closes the
			// keyboard.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** 收起界面上的软键盘 */
	public static void hintKb(Context context) {
		// Only an Activity has a focus and a window to work with; any other Context leaves the
		// keyboard as it is.
		if (context instanceof Activity) {
			closeKB((Activity) context);
		}
	}

	/** 给 view 弹出软键盘 */
	public static void openKb(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			// showSoftInput acts only on the view that currently has input focus, so focus is
			// requested first.
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/** 收起界面当前焦点的软键盘 */
	public static void closeKB(Activity activity) {
		View view = activity.getCurrentFocus();
		// With nothing focused, the decor view still carries the window token needed to hide the
		// keyboard.
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		hintKb(activity, view);
	}

	public static void hideInputMethod(Context context) {
		if (context instanceof Activity) {
			closeKB((Activity) context);
		}
	}

	// ---------------- 尺寸 ----------------

	public static int dip2px(Context context, float dpValue) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 3dp at density 1.5 is 4.5 +
		// 0.5 = 5.0, giving 5.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getWindowWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 状态栏高度 */
	public static int statusH(Context context) {
		// Looks up the platform dimen by name; if it is not found the id is 0 and the height is
		// reported as 0.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	// ---------------- 文字、数字 ----------------

	/** 秒级时间补成毫秒（不足13位在后面补0） */
	public static String addZeroForNum(String str) {
		// Pads on the right to 13 characters. For example "1400000000" (10 digits, seconds)
		// becomes "1400000000000" (milliseconds). Strings already 13 or longer are kept. An empty
		// or blank string stays empty because the loop needs length > 0.
		if (str == null) {
			return "0";
		}
		StringBuilder sb = new StringBuilder(str.trim());
		while (sb.length() > 0 && sb.length() < 13) {
			sb.append('0');
		}
		return sb.toString();
	}

	/** 秒或毫秒的时间统一成毫秒 */
	public static long convertMillisForNum(long time) {
		// Zero and negative times are returned unchanged. A positive value with fewer than 13
		// digits is padded, which multiplies it by a power of ten: 1400000000 becomes
		// 1400000000000.
		if (time <= 0) {
			return time;
		}
		try {
			return Long.parseLong(addZeroForNum(String.valueOf(time)));
		} catch (NumberFormatException e) {
			return time;
		}
	}

	public static boolean isChinese(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// Besides ideographs, this also accepts general punctuation, CJK symbols and
		// half-width/full-width forms, so a full-width comma counts too.
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/** 名称只能是汉字、字母、数字 */
	public static boolean isValidName(String name) {
		// The character range is the basic CJK block only. Empty strings fail because of the +,
		// and null returns false.
		return name != null && name.matches("[\\u4E00-\\u9FA5A-Za-z0-9]+");
	}

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/** [bottom, top] 之间的随机整数 */
	public static int getRandomNumByTopAndBottom(int top, int bottom) {
		// The arguments are (top, bottom). When top < bottom, bottom is returned with no
		// randomness. For top 5, bottom 3: nextInt(3) gives 0..2, plus 3 gives 3..5 inclusive.
		if (top < bottom) {
			return bottom;
		}
		return new Random().nextInt(top - bottom + 1) + bottom;
	}

	/**
	 * Lower case, no tone marks, ü written as v, so 绿 becomes "lv".
	 */
	private static HanyuPinyinOutputFormat pinyinFormat() {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		return format;
	}

	/** 汉字转全拼（其他字符原样） */
	public static String getPingYin(String input) {
		if (input == null) {
			return "";
		}
		HanyuPinyinOutputFormat format = pinyinFormat();
		StringBuilder sb = new StringBuilder();
		for (char c : input.trim().toCharArray()) {
			String[] arr = null;
			// Only characters in the basic CJK block are looked up. Everything else, and any
			// character pinyin4j throws on or returns no reading for, is appended unchanged.
			if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
				try {
					arr = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (Exception e) {
					arr = null;
				}
			}
			// For a character with several readings, the first one in the array is used.
			sb.append(arr != null && arr.length > 0 ? arr[0] : Character.toString(c));
		}
		return sb.toString();
	}

	/** 首字母（大写），不是字母的归为 # */
	public static String getPingYinFirst(String input) {
		// Input is trimmed inside getPingYin. "张三" gives "zhangsan" and so "Z"; "123" gives "#";
		// null or blank input gives "" and so "#".
		String py = getPingYin(input);
		if (py.length() == 0) {
			return "#";
		}
		String first = py.substring(0, 1).toUpperCase();
		return first.matches("[A-Z]") ? first : "#";
	}

	// ---------------- 应用 ----------------

	public static PackageInfo getPackageInfo() {
		App app = App.getInstance();
		try {
			// If the lookup throws, a blank PackageInfo is returned with only versionName filled
			// from App.VERSION.
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		} catch (Exception e) {
			PackageInfo info = new PackageInfo();
			info.versionName = app.VERSION;
			return info;
		}
	}

	public static String getVersionName() {
		return App.getInstance().VERSION;
	}

	/** 打开系统网络设置的 Intent */
	public static Intent openNetSetting() {
		return new Intent(Settings.ACTION_WIRELESS_SETTINGS);
	}

	/** 用下载地址升级：交给系统打开 */
	public static void updateApp(Context context, String url) {
		// A null or empty url is ignored.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 本应用是否已不在前台 */
	public static boolean isRunBackground(Context context, ActivityManager activityManager) {
		// Returns false, meaning foreground, when the manager or process list is null or no
		// process has the package name. Any importance other than FOREGROUND, for example VISIBLE,
		// counts as background.
		if (activityManager == null) {
			return false;
		}
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	/** 当前身份id */
	public static String getIdentityId(Context context) {
		// Goes through PreferencesHelper, so after clear() the value may come from the no-clear
		// file.
		return new PreferencesHelper(context).getString("select_identityId", "");
	}

	/** 用户头像地址（文件服务，按用户id和头像号取） */
	public static String getPhotoPath(String id, int photo) {
		// The host is the stored upload_url, falling back to Constant.HOST_FILE_URL. Id "42" with
		// photo 3 gives host + "?ac=getfile&Type=1&Name=42_3&Thumbnail=1".
		String host = new NoClearPreHelper(App.getInstance()).getString("upload_url", Constant.HOST_FILE_URL);
		return host + "?ac=getfile&Type=1&Name=" + id + "_" + photo + "&Thumbnail=1";
	}

	/** 图片文件读不出来（坏了） */
	public static boolean isBitmapInjured(String path) {
		if (path == null || !new File(path).exists()) {
			return true;
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Only the header is read, so no pixel memory is allocated. A file whose header will not
		// decode reports a non-positive size and counts as damaged.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		return opt.outWidth <= 0 || opt.outHeight <= 0;
	}

	/** 录音音量（分贝）显示成图片的级别 */
	public static void recording(ImageView view, double db) {
		if (view == null) {
			return;
		}
		// NaN, infinite and negative values map to level 0. Other values are truncated, so 37.8
		// becomes drawable level 37.
		int level = Double.isInfinite(db) || Double.isNaN(db) || db < 0 ? 0 : (int) db;
		view.setImageLevel(level);
	}

	// ---------------- 通知 ----------------

	/** 通知类型的图标 */
	public static int getFunctionResourceId(int iType) {
		switch (iType) {
		// Types 2, 3, 4, 6, 7 and 8 share one icon; any type outside 0–9 gets the unknown icon.
		case 0:
			return R.drawable.icon_system;
		case 1:
			return R.drawable.icon_homework;
		case 2:
		case 3:
		case 4:
		case 6:
		case 7:
		case 8:
			return R.drawable.icon_notice;
		case 5:
			return R.drawable.icon_score;
		case 9:
			return R.drawable.icon_classfee;
		default:
			return R.drawable.icon_unknown;
		}
	}

	/** 通知类型的名称（有标题用标题） */
	public static String getFunctionName(int iType, TNoticeText content) {
		// A non-empty subject always takes precedence over the type name.
		if (content != null && !TextUtils.isEmpty(content.subject)) {
			return content.subject;
		}
		switch (iType) {
		case 0:
			return "系统消息";
		case 1:
			return "作业";
		case 2:
			return "家长通知";
		case 3:
			return "在校表现";
		case 4:
			return "紧急通知";
		case 5:
			return "成绩";
		case 6:
			return "邀请";
		case 7:
			return "老师通知";
		case 8:
			return "食谱";
		case 9:
			return "班费";
		default:
			return "新类型消息，请升级";
		}
	}

	public static void saveTNoticeCopy(TNoticeCopy copy, NoticeBiz noticeBiz) {
		noticeBiz.insertTNoticeCopy(copy);
	}

	public static void saveTNoticeMessageCopy(TNoticeMessageCopy copy, NoticeBiz noticeBiz) {
		noticeBiz.insertTNoticeMessageCopy(copy);
	}

	/** 推送来的通知盒子：每条消息按盒子的 targeterid 存 */
	public static void saveTNoticeMessageCopyByBox(TReqPushNoticeboxs boxs, NoticeBiz noticeBiz, String currentId) {
		// A null box list, or a box with a null message list, is skipped. Each message is stored
		// under its box's targeterid and the current user id.
		if (boxs == null || boxs.vNoticeBoxs == null) {
			return;
		}
		for (TNoticeMessageBox box : boxs.vNoticeBoxs) {
			if (box.vNoticeMsgs == null) {
				continue;
			}
			for (TNoticeMessage message : box.vNoticeMsgs) {
				saveTNoticeMessageCopy(new TNoticeMessageCopy(message, box.targeterid, currentId), noticeBiz);
			}
		}
	}

	/** 登录资料里的孩子存到本地：自己的孩子 realtion 1，关注的孩子 realtion 2 */
	public static void saveTChildCopyByTUserBase(TUserBase userBase, UserBiz userBiz, String currentUserId) {
		// Main children are stored with relation 1 and followed children with relation 2, all in
		// one insert call, even when the list is empty.
		List<TChildCopy> copies = new ArrayList<TChildCopy>();
		if (userBase.vChildrenMain != null) {
			for (TChild child : userBase.vChildrenMain) {
				copies.add(new TChildCopy(child, 1, currentUserId));
			}
		}
		if (userBase.vChildrenForcus != null) {
			for (TChild child : userBase.vChildrenForcus) {
				copies.add(new TChildCopy(child, 2, currentUserId));
			}
		}
		userBiz.insertTChildCopyList(copies);
		// The App's child list is reset to null only after the new rows are inserted.
		if (App.getInstance() != null) {
			App.getInstance().setChildCopies(null);
		}
	}

	/** 服务器返回的通知存进本地消息表（flag 0 为刷新第一页） */
	public static void saveNoticeSession(Context context, BoxBiz boxBiz,
			List<ServiceNoticeResponse.NoticeInfo> notices, PreferencesHelper helper,
			ContactDao contactDao, String currentId, NoticeBiz noticeBiz, MainPageDao mainDao, int flag) {
		// Each NoticeInfo becomes one MessageData. Mid reuses Nid, the sender id is stored as
		// text, and Uid is the current user. All rows go to boxBiz in one insert.
		if (notices == null) {
			return;
		}
		List<MessageData> datas = new ArrayList<MessageData>();
		for (ServiceNoticeResponse.NoticeInfo info : notices) {
			MessageData data = new MessageData();
			data.Nid = info.Nid;
			data.Mid = info.Nid;
			data.Name = info.Name;
			data.Title = info.Title;
			data.content = info.Text;
			data.targetNid = info.Targetnid;
			data.sendTime = info.Time;
			data.Receiverid = info.Receiverid;
			data.sendedId = String.valueOf(info.Senderid);
			data.sendedName = info.Sendername;
			data.commentcount = info.Commentcount;
			data.Evaluation = info.Evaluation;
			data.readStatus = info.Read;
			data.Uid = currentId;
			datas.add(data);
		}
		boxBiz.insertNewDatas(datas);
	}

	// ---------------- 设备激活 ----------------

	/** 向服务器报告本设备（设备号、机型、渠道）；成功后不再报 */
	public static void doReqDeviceActived() {
		final App app = App.getInstance();
		// Runs only while the App's state is 2. Success sets it to 1, so later calls return early.
		// Timeouts and network failures leave it at 2, so the next call tries again.
		if (app == null || app.getReqDeviceActived() != 2) {
			return;
		}
		PreferencesHelper helper = new PreferencesHelper(app);
		// Uses the stored deviceID, else ANDROID_ID; a null result is sent as "".
		String deviceId = helper.getString("deviceID", "");
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		TReqDeviceActived req = new TReqDeviceActived(deviceId == null ? "" : deviceId, Build.MODEL, "android");
		// The package carries the current time, the app version, the current identity id and the
		// stored session code.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(EHTTP_COMMAND._ECMD_OMS_COUNT_DEVICEACTIVED, req,
				System.currentTimeMillis(), new THttpPackageCommonParams(app.VERSION, helper.getId(),
						helper.getString("sessioncode", "")));
		HttpApolloUtils.sendHttpApolloRequest(app, Constant.getApolloUrl(), httpPackage, new HttpApolloTaskListener() {
			@Override
			public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
				// Only result 0 counts as activated.
				if (respPackage != null && respPackage.getIResult() == 0) {
					app.setReqDeviceActived(1);
				}
			}

			@Override
			public void onHttpApolloTimeout(THttpPackage httpPackage) {
			}

			@Override
			public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
			}
		});
	}
}
