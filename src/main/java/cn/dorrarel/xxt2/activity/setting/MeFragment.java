/*
 * Shows the signed-in user's profile page: phone number, name, photo and teacher verification
 * state read from stored preferences, plus a fee card count and a bean balance fetched over HTTP.
 * initData and onResume send three requests through HttpApolloUtils with this fragment as
 * callback, and onHttpApolloResponse routes each reply by command id into the labels or into App's
 * class groups. Row clicks open other activities, web pages or the Unicorn customer service
 * screen, whose user data is built from the stored class groups. A broadcast receiver, registered
 * while the view is created and removed in onDestroy, refreshes the verification label. One-time
 * help popups appear after a delay unless the mTShow or mSShow flags say the user has left.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.setting.classfeecard.MyClassFeeCardActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.PersonalWalletActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.Function;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.PopupWindowDialog;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAcquireBeanInfo;
import com.qt.Apollo.TReqCardList;
import com.qt.Apollo.TRespAcquireBeanInfo;
import com.qt.Apollo.TRespCardList;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.List;
import java.util.UUID;

/**
 * Each clickable row is bound to this listener by initRelativeLayout, so onClick is the single
 * dispatch point for the page.
 */
public class MeFragment extends BaseFragmentTemp implements View.OnClickListener {

	private TextView mPhone;
	private ImageView mPhotoImg;
	private TextView mName;
	/**
	 * These popups stay null until a delayed runnable in showHelpDialog builds them, and
	 * hideDialog sets them back to null so a later showHelpDialog can build a new one.
	 */
	PopupWindowDialog mClassTopStudentDialog;
	PopupWindowDialog mClassTopTeacherDialog;

    TextView classfeecard;
	TextView beans;
	/**
	 * Raw bean amount as returned by the server, in hundredths of the displayed value; 1234 is
	 * shown as 12.34 but passed unconverted to the wallet page.
	 */
	int bean = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		View v = super.onCreateView(inflater, container, saveInstanceState);
		// The content view must be set before initView looks up children, and initView must run
		// before initData writes into mPhone, mName and mPhotoImg.
		setContentViewWithTop(R.layout.fragment_me);
		initView();
		initData();
		registerBoradcastReceiver();
		return v;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreateView, so the receiver no longer touches this
		// fragment's views once it is destroyed.
		getActivity().unregisterReceiver(broadcastReceiver);
	};
	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Only broadcasts carrying this action reach the receiver below.
		myIntentFilter.addAction("cn.dorrarel.xxtparent.msg.userbase.update.success");
		//注册广播
		getActivity().registerReceiver(broadcastReceiver, myIntentFilter);
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
		    // A teacherauth of 2 shows the verified badge and label, 1 shows the in-progress
		    // label, and any other value shows the unverified label.
		    int teacherauth = mPreHelper.getInt("teacherauth", 0);
		    TextView verify_status = (TextView) findViewById(R.id.verify_status);
	        if(2 == teacherauth){
	            findViewById(R.id.already_verification).setVisibility(View.VISIBLE);
	            verify_status.setText("已认证");
	        }else{
	            findViewById(R.id.already_verification).setVisibility(View.INVISIBLE);
	            if(1 == teacherauth)
	                verify_status.setText("认证中");
	            else
	                verify_status.setText("未认证");
	        }
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_right_img:
			ActivityTools.skipActivity(getActivity(), SettingActivity.class);
			break;
		case R.id.me_mychild:
			// Dismisses the student help popup, saves a flag so it never shows again, and sets
			// mSShow so a runnable that is still pending does not show it.
			hideDialog(mClassTopStudentDialog,false);
			noClearPreHelper.setBoolean("function_help_me_student_can_show", false);
			mSShow = true;
            ActivityTools.skipActivity(getActivity(),
                    MyChildrenActivity.class);
            break;
        case R.id.me_teacher_verify:
        	// Same steps as the children row, for the teacher popup and its saved flag.
        	hideDialog(mClassTopTeacherDialog,true);
        	mTShow = true;
            noClearPreHelper.setBoolean("function_help_me_teacher_can_show", false);
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The query string comes from Constant.Login.getParam for the current identity and app
            // version; WebViewActivity reads the page address from "Value" and its title from
            // "Name".
            intent.putExtra("Value","http://web.classapp.example/mobile/teachercertify?" + Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
            intent.putExtra("Name",
                    "教师认证");
            startActivity(intent);
            break;
		case R.id.set_pic_layout:
			PageEnter.gotoPersonalActivity(getActivity(), getCurrentIdentityId());
			break;
		case R.id.me_classfeecard:
			Intent intent3 = new Intent(getActivity(),
                    MyClassFeeCardActivity.class);
            startActivity(intent3);
            getActivity().overridePendingTransition(R.anim.in_rightleft,
                    R.anim.fade_out);
			break;
        case R.id.me_beans:
            Intent beansIntent = new Intent(getActivity(), PersonalWalletActivity.class);
            beansIntent.putExtra("bean",bean);
            startActivity(beansIntent);
            break;
        case R.id.me_beans_cash:
        	toBeansConversion();
        	break;
		case R.id.me_invite:
            Intent intent4 = new Intent(getActivity(), WebViewActivity.class);
            intent4.putExtra("Value","http://web.classapp.example/mobile/appinv?" + Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
            intent4.putExtra("Name",
                    "邀请有礼");
            startActivity(intent4);
			break;
		case R.id.me_normal_problems:
            Intent problemsIntent = new Intent(getActivity(), WebViewActivity.class);
            problemsIntent.putExtra("Value","http://schoolseason.classapp.example/Help/index.html?" + Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
            problemsIntent.putExtra("Name",
                    "常见问题");
            startActivity(problemsIntent);
			break;
        case R.id.me_store:
            Intent intent14 = new Intent(getActivity(), WebViewActivity.class);
            String storeUrl = "http://mall.classapp.example/remote?" + Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION);
            // The store token is the StringUtil.getMd5PasNoCK hash of the identity id followed by
            // the stored session code.
            String token = StringUtil.getMd5PasNoCK(getCurrentIdentityId() + mPreHelper.getString("sessioncode", null));
            storeUrl += "&token=" + token;
            intent14.putExtra("Value",storeUrl);
            intent14.putExtra("Name",
                    "班班商城");
            startActivity(intent14);
		    break;
		case R.id.image:
            String title = "班班客服";
        	List<TChildCopy> list = new UserBiz(getActivity()).getTChildCopy(getCurrentIdentityId());
        	String child = "";
			String class_string = "";
			// Pushes the last fetched list into App before reading it back; if no 303 reply has
			// arrived yet, App's earlier value is used instead.
			if (classGroupList != null) {
				App.getInstance().setClassGroups(classGroupList);
			}
			List<TClassGroup> classGroupList1 = App.getInstance()
					.getClassGroups();
			if (classGroupList1 != null) {
				// Joins the names of classes whose authority is 1 or 2 with "、"; classes A (1), B
				// (0) and C (2) give "A、C".
				for (TClassGroup classGroup : classGroupList1) {
					for (TClass tClass : classGroup.getVClasses()) {
						if ((1 == tClass.authority) || (2 == tClass.authority)) {
							if (TextUtils.isEmpty(class_string)) {
								class_string = class_string + tClass.getName();
							} else {
								class_string = class_string + "、"
										+ tClass.getName();
							}
						}
					}
				}
			}
        	// Builds one entry per child as name(class). If App has no groups, each child gets
        	// empty brackets. A child n in classes X and Y gives "n(X)、n(Y)", and a child with no
        	// classes gives "n()".
        	if (list != null && list.size() > 0) {
				List<TClassGroup> classGroups = App.getInstance()
						.getClassGroups();
				if (classGroups == null) {
					for (TChildCopy it : list) {
						if (TextUtils.isEmpty(child)) {
							child = child + it.name + "()";
						} else {
							child = child + "、" + it.name + "()";
						}
					}
				} else {
					for (TChildCopy it : list) {
						String temp_child = "";
				        TClassGroup temp_user = App.getInstance().getTClassGroupByChildId(it.getSid());
				        if(temp_user != null && temp_user.getVClasses() != null && temp_user.getVClasses().size() != 0){
				        	for(TClass temp : temp_user.getVClasses()){
				        		if (TextUtils.isEmpty(temp_child)) {
				        			temp_child = temp_child + it.name + "(" + temp.getName() + ")";
						  		} else {
						  			temp_child = temp_child + "、" + it.name + "(" + temp.getName() + ")";
						  		}
				        	}
				        }else{
				        	temp_child = temp_child + it.name + "()";
				        }
						if (TextUtils.isEmpty(child)) {
							child = child + temp_child;
						} else {
							child = child + "、" + temp_child;
						}
					}
				}
			}
        	// Each entry in userInfo.data has a key and a value, and the child and class entries
        	// also carry a label.
        	ConsultSource source = new ConsultSource("cn.dorrarel.xxt2.activity.setting.MeFragment", "更多", null);
        	YSFUserInfo userInfo = new YSFUserInfo();
        	userInfo.userId = getCurrentIdentityId();
			userInfo.data = "[{\"key\":\"real_name\", \"value\":\""
					+ mPreHelper.getString("Name", "") + "\"},"
					+ "{\"key\":\"mobile_phone\", \"value\":\""
					+ mPreHelper.getString("Mobile", "") + "\"},"
					+ "{\"key\":\"child\", \"label\":\""
					+ "孩子" + "\", \"value\":\"" + child + "\"},"
					+ "{\"key\":\"class\", \"label\":\""
					+ "班级" + "\", \"value\":\"" + class_string
					+ "\"}" + "]";
			// The user info must be set before opening the service screen so the session carries
			// this profile.
			Unicorn.setUserInfo(userInfo);
			Unicorn.openServiceActivity(getActivity(), title, source);
			break;
		default:
			break;
		}
	}
	
	private void initView(){
		hideLeftIconButton();
		setTopTitle(R.string.me);
		initRelativeLayout(R.id.set_pic_layout);
		initRelativeLayout(R.id.me_mychild);
		initRelativeLayout(R.id.me_classfeecard);
		initRelativeLayout(R.id.me_beans);
		initRelativeLayout(R.id.me_teacher_verify);
		initRelativeLayout(R.id.me_invite);
		initRelativeLayout(R.id.me_normal_problems);
		initRelativeLayout(R.id.image);
		mPhotoImg = (ImageView) findViewById(R.id.user_photo);
		mPhone = (TextView) findViewById(R.id.me_phone);
		mName = (TextView) findViewById(R.id.me_name);
		setRightTextButton("设置");
		showRightTextButton();
		
		((TextView)findViewById(R.id.me_beans_tv)).setText("个人钱包");
		classfeecard = (TextView)findViewById(R.id.arrow_classfeecard_count);
		beans = (TextView)findViewById(R.id.beans);
	}
    
	/**
	 * When true, a pending help popup runnable does nothing. They are set by hiding the fragment
	 * or by opening the children or verification row, and cleared when the fragment is shown
	 * again.
	 */
	boolean mTShow,mSShow;
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Both flags follow the hidden state, so showing the fragment re-enables the delayed
		// popups and hiding it cancels them.
		mTShow = hidden;
		mSShow = hidden;
		if (!hidden) {
			showHelpDialog();
		} else {
			hideDialog(mClassTopTeacherDialog,true);
			hideDialog(mClassTopStudentDialog,false);
		}
	}
	
	/**
	 * The matching field is cleared even when the popup was not showing, so the next
	 * showHelpDialog starts from null.
	 */
	private void hideDialog(PopupWindowDialog popupDialog,boolean teacher) {
		if (popupDialog != null && popupDialog.isShowing()) {
			popupDialog.dismiss();
		}
		if (teacher) {
			mClassTopTeacherDialog = null;
		} else {
			mClassTopStudentDialog = null;
		}
	}
	
	private void showHelpDialog() {
		// A missing Usertype counts as 2, which is not a teacher type, so the student popup is
		// used.
		int userType = mPreHelper.getInt("Usertype", 2);
		if (userType == 3 || userType == 1) {// 老师
			final int teacherauth = mPreHelper.getInt("teacherauth", 0);
			// The teacher popup appears only while the user is neither verified nor in progress
			// and the saved flag is still true.
			if (2 != teacherauth && 1 != teacherauth
					&& noClearPreHelper.getBoolean("function_help_me_teacher_can_show",true)) {
				if (mClassTopTeacherDialog == null) {
					// The popup is posted 1500 ms later on its anchor view, and the flag is
					// checked at run time because the user may have moved away in the meantime.
					findViewById(R.id.imageView5).postDelayed(new Runnable() {

						@Override
						public void run() {
							//在Toast时跳过到其他页面时不再显示
							if (!mTShow) {
								mClassTopTeacherDialog = new PopupWindowDialog(getActivity(), "进行教师认证，可以获得更多福利哦！", findViewById(R.id.imageView5), 2);
								mClassTopTeacherDialog.showPopupDialog();
							}
						}
					}, 1500);
				}
			}
		} else {
			if (noClearPreHelper.getBoolean("function_help_me_student_can_show", true)) {
				if (mClassTopStudentDialog == null) {
					findViewById(R.id.imageView_child).postDelayed(new Runnable() {

						@Override
						public void run() {
							//在Toast时跳过到其他页面时不再显示
							if (!mSShow) {
								mClassTopStudentDialog = new PopupWindowDialog(getActivity(), "孩子管理、关注人都在这里哦！", findViewById(R.id.imageView_child), 2);
								mClassTopStudentDialog.showPopupDialog();
							}
						}
					}, 1500);
				}
			}
		}
	}

	/**
	 * Returns the package versionName, or "50" if the package lookup throws.
	 */
	public String getVersion() {
		String version = "";
		try {
			PackageManager manager = getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(getActivity()
					.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = "50";
		}
		return version;
	}

	private void initRelativeLayout(int layoutId) {
		findViewById(layoutId).setOnClickListener(this);
	}

	/**
	 * Fills the labels from preferences and sends the fee card, bean and class group requests,
	 * whose replies arrive in onHttpApolloResponse.
	 */
	private void initData() {
		mPhone.setText("班班号：" + mPreHelper.getString("banban", ""));
		mName.setText(mPreHelper.getString("Name", ""));
		setUserPhoto(getActivity(), mPhotoImg);

		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		TextView verify_status = (TextView) findViewById(R.id.verify_status);
		if (2 == teacherauth) {
			findViewById(R.id.already_verification).setVisibility(
					View.VISIBLE);
			verify_status.setText("已认证");
		} else {
			findViewById(R.id.already_verification).setVisibility(
					View.INVISIBLE);
			if (1 == teacherauth)
				verify_status.setText("认证中");
		}
		doGetCardList();
		doGetBeans();
		doGetClassGroups();
	}
	@Override
	public void onResume() {
		super.onResume();
		mPhone.setText("班班号：" + mPreHelper.getString("banban", ""));
		mName.setText(mPreHelper.getString("Name", ""));
		setUserPhoto(getActivity(), mPhotoImg);		
		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		if(2 == teacherauth){
			findViewById(R.id.already_verification).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.already_verification).setVisibility(View.INVISIBLE);
		}
		
		int userType = mPreHelper.getInt("Usertype", 2);
		if (userType == 3 || userType == 1) {
			findViewById(R.id.me_teacher_verify).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.me_teacher_verify).setVisibility(View.GONE);
		}
		doGetCardList();
		doGetBeans();
		doGetClassGroups();
	}


	@Override
	public void onReceived(IResult result) {
		super.onReceived(result);
		if (result instanceof UserInfoResponse) {
			UserInfoResponse userInfo = (UserInfoResponse) result;
			// Replies with a non-zero Result or no User are ignored, so stored preferences stay
			// unchanged.
			if (userInfo == null || userInfo.Result != 0 || userInfo.User == null) {
				return;
			}
			User user = userInfo.User;
			mPreHelper.setString("Name", user.Name);
			mPreHelper.setInt("Photo", user.Photo);
			mPreHelper.setInt("Sex", user.Sex);
			// A Usertype of 0 is stored as 2, the same default used when Usertype is read back.
			if (user.Usertype == 0) {
				user.Usertype = 2;
			}
			int userType = user.Usertype;
			mPreHelper.setInt("Usertype", userType);
			// Also saved in noClearPreHelper under a key built from the mobile number.
			noClearPreHelper
					.setInt("re_login_photo_" + user.Mobile,
							user.Photo);
			
			// Redraws the page from the newly stored values and sends the three requests again.
			initData();
		}
	}

	void toBeansConversion(){
		Intent intent = new Intent();
		// The bean exchange page gets the identity id as uid and the app version as v in its query
		// string.
		String url = "http://shop.classapp.example/api.aspx?&uid=" + getCurrentIdentityId() + "&v=" + App.getInstance().VERSION;
		intent.putExtra("Value", url);
		intent.putExtra("Name", "青豆派兑");
		intent.setClass(getActivity(), WebViewActivity.class);
		startActivity(intent);		
	}
	
	/** 根据功能点id跳转到相应页面 **/
	private Intent getSkipIntent(int type, Function func) {
		// Only type 199 builds a web page intent from func.Params; any other type returns null, so
		// callers must check for it.
		Intent intent = new Intent();

		switch (type) {
		case 199:// Web网页
			String url = getUrl(func.Params);
			intent.putExtra("Value", url);
			intent.putExtra("Name", func.Name);
			intent.setClass(getActivity(), WebViewActivity.class);
			break;
		default:
			intent = null;
			break;
		}

		return intent;
	}

	private String getUrl(List<Function.Params> params) {
		// Returns "" for a null or empty list.
		String url = "";
		if (params == null || params.size() == 0)
			return url;
		// The first entry's Value is the base. Later entries are appended as Key then Value with
		// no separator, and entries with an empty Key or Value are skipped. Values "p?", ("&uid=",
		// "x") and ("&a=", "1") give "p?&uid=" plus the current identity id, then "&a=1".
		url = params.get(0).Value;
		if (params.size() > 1) {
			StringBuffer sb = new StringBuffer();
			sb.append(url);
			for (int i = 0; i < params.size(); i++) {
				if (i > 0) {
					if (TextUtils.isEmpty(params.get(i).Key)
							|| TextUtils.isEmpty(params.get(i).Value))
						continue;
					if(params.get(i).Key.contains("uid")){
						sb.append(params.get(i).Key).append(getCurrentIdentityId());
					}else{
						sb.append(params.get(i).Key).append(params.get(i).Value);
					}
				}
			}
			url = sb.toString();
		}
		return url;
	}

    @Override
    protected void onRightTextButtonClick(Button v) {
        // The right text button opens settings, the same target as the top bar image case in
        // onClick.
        super.onRightTextButtonClick(v);
        ActivityTools.skipActivity(getActivity(), SettingActivity.class);
    }

	// 获取缴费卡列表
	private void doGetCardList(){
		// Each request gets a random id from a UUID hash, is sent as command 70, and its reply is
		// matched by that command id in onHttpApolloResponse.
		TReqCardList reqCardList = new TReqCardList(getCurrentIdentityId(), 0L, -1);
		THttpPackage httpRequest = HttpApolloUtils.createHttpPackage(
				70, reqCardList,
				UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://http.classapp.example:80/classfeecard",
				httpRequest,
				this);
	}
	
	
	private void doGetBeans(){
		TReqAcquireBeanInfo reqAcquireBeanInfo = new  TReqAcquireBeanInfo(getCurrentIdentityId());
		THttpPackage httpRequest = HttpApolloUtils.createHttpPackage(
				101, reqAcquireBeanInfo,
				UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://http.classapp.example:80/bean",
				httpRequest,
				this);
	}

	/**
	 * Stays null until a successful 303 reply arrives; the customer service click reads it.
	 */
	private List<TClassGroup> classGroupList;
	private void doGetClassGroups() {
		THttpPackage httpRequest = HttpApolloUtils.createHttpPackage(
				303, null,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://http.classapp.example:80/httpclass", httpRequest,
				this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage org_hpkg) {
		super.onHttpApolloResponse(respPackage,org_hpkg);
		// Replies are routed by command id, and only replies with an IResult of 0 are used. For
		// 70, the label shows how many usable cards there are, or 0 if that list is null.
		if(70 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			TRespCardList hrespCardList = JceUtils.fromJce(respPackage.getVecData(), TRespCardList.class);
			if(hrespCardList != null){
				int nNum = 0;
				if(hrespCardList.getUsableCards() != null){
					nNum += hrespCardList.getUsableCards().size();
				}
				classfeecard.setText(nNum + "");
			}
		}else if(101 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			TRespAcquireBeanInfo respAcquireBeanInfo = JceUtils.fromJce(respPackage.getVecData(), TRespAcquireBeanInfo.class);
			if(respAcquireBeanInfo != null){
				// For 101, the bean amount is divided by 100 and shown with two decimals, so 1234
				// becomes "12.34"; the raw value is kept for the wallet page.
				beans.setText(String.format("%.2f",(respAcquireBeanInfo.getBean() / 100f)));
				bean = respAcquireBeanInfo.getBean();
			}
		}else if (respPackage.getIResult() == 0
				&& 303 == respPackage
						.getNCMDID()) {
			TRespClassGroups respClassGroups = JceUtils.fromJce(
					respPackage.getVecData(), TRespClassGroups.class);
			if (respClassGroups != null) {
				if (respClassGroups != null
						&& respClassGroups.getVClassGroups() != null) {
					// For 303, the groups replace both the field and App's copy, but only when the
					// reply contains a group list.
					classGroupList = respClassGroups.getVClassGroups();
					// 存为App的班级分组，我的孩子进入的班级页取其学校、班主任、班级代码
					App.getInstance().setClassGroups(classGroupList);
				}
			}
		}
	}
	@Override
	public void onHttpApolloTimeout(THttpPackage org_hpkg) {
		// A timeout only calls the base handler, and the labels keep their previous values.
		super.onHttpApolloTimeout(org_hpkg);
	}
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage org_hpkg) {
		// When the network is unavailable, only the base handler runs, and the labels keep their
		// previous values.
		super.onHttpApolloNetUnavialable(org_hpkg);
	}
}
