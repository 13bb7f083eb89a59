/*
 * The "Me" tab: shows the user's name, mobile and photo from stored preferences and links to
 * profile, children, password, settings, about and a web page. Each onResume sends a user-info
 * request over mConnect; a reply with Result 0 saves the new values to preferences, then initData
 * redraws the screen from them. Back sends the app to the home screen instead of closing this
 * screen.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.webview.TeachOnlineActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;

import de.tavendo.autobahn.pojos.IResult;

/**
 * Description: 我
 */
public class MeActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected final void onCreate(Bundle instanceState) {
		super.onCreate(instanceState);
		setContentViewWithTop(R.layout.activity_me);
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		initView();
		initData();
	}

	/**
	 * Asks the server for the current identity's user info; each request gets a fresh UUID in
	 * Number, and the reply arrives in onReceived.
	 */
	private void getUserinfo() {
		UserInfoParams userInfoParams = new UserInfoParams();
		userInfoParams.Command = 11015;
		userInfoParams.Type = 1;
		userInfoParams.Number = StringUtil.getUUID();
		userInfoParams.Userid = getCurrentIdentityId();
		mConnect.setShowDialog(false);
		mConnect.writeText(userInfoParams, this);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_pic_layout:
			ActivityTools.skipActivity(this, PersonInfoActivity.class);
			break;
		case R.id.me_share:
		     // Share and child-tag entries only show a "not yet available" toast.
		     ToastUtil.showMessage(this, "功能暂未开通");
			break;
		case R.id.me_child_tag: {
			ToastUtil.showMessage(this, "功能暂未开通");
			break;
		}
		case R.id.me_beans: {
			Intent intent = new Intent( this, TeachOnlineActivity.class );
			// Opens the web page for the current identity's account, passing its id as the uid
			// query value.
			intent.putExtra( "Value", "http://web.campus.example/mobile/my_petits?uid=" + getCurrentIdentityId() );
			intent.putExtra( "Name", "我的青豆" );
			startActivity( intent );
		}
			break;
		case R.id.me_mychild:
			ActivityTools.skipActivity( this, MyChildrenActivity.class );
			break;
		case R.id.me_modify_password: 
			ActivityTools.skipActivity( this, ModifyPasswordActivity.class );
			break;
		case R.id.me_set: { 
			ActivityTools.skipActivity( this, SettingActivity.class );
			break;
		}
		case R.id.me_about:
			ActivityTools.skipActivity( this, AboutActivity.class );
			break;
		default:
			break;
		}
	}

	private ImageView mPhotoImg;

	private TextView mPhone, mName;

	private void initView() {
		hideLeftIconButton();
		setTopTitle(R.string.me);

		initRelativeLayout(R.id.set_pic_layout);
		initRelativeLayout(R.id.me_share);
		initRelativeLayout(R.id.me_child_tag);
		initRelativeLayout(R.id.me_beans);
		initRelativeLayout(R.id.me_modify_password);
		initRelativeLayout(R.id.me_mychild);
		initRelativeLayout(R.id.me_set);
		initRelativeLayout(R.id.me_about);

		mPhotoImg = (ImageView) findViewById(R.id.user_photo);
		mPhone = (TextView) findViewById(R.id.me_phone);
		mName = (TextView) findViewById(R.id.me_name);
	}

	/**
	 * Registers this activity as the click handler for the view with that id; the id must exist in
	 * activity_me or findViewById returns null.
	 */
	private void initRelativeLayout(int s) {
		findViewById(s).setOnClickListener(this);
	}

	private void initData() {
		// Missing preference keys show as empty text.
		mPhone.setText(mPreHelper.getString("Mobile", ""));
		mName.setText(mPreHelper.getString("Name", ""));
		setUserPhoto(this, mPhotoImg);
	}

	@Override
	protected void onRestart() {
		// Refreshes the fields from preferences before the restart completes, in case another
		// screen changed them.
		initData();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getUserinfo();
	}

	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		if (response instanceof UserInfoResponse) {
			UserInfoResponse userResponse = (UserInfoResponse) response;
			if (userResponse != null) {
				switch (userResponse.Result) {
				case 0: {
					User user = userResponse.User;
					if (user != null) {
						mPreHelper.setString("Name", user.Name);
						mPreHelper.setInt("Photo", user.Photo);
						mPreHelper.setInt("Sex", user.Sex);
						// A user type of 0 is stored as 2.
						if (user.Usertype == 0) {
							user.Usertype = 2;
						}
						mPreHelper.setInt("Usertype", user.Usertype);
						// Also saves the photo in the store named noClearPreHelper, under a key
						// built from the user's mobile number.
						noClearPreHelper.setInt(
								"re_login_photo_"
										+ user.Mobile, user.Photo);
						initData();
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.launchHome();
			// Back is consumed here. Back sends the user to the home screen instead of
			// closing this screen, and all other keys get the default handling.
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}
