/*
 * Copies a server-sent TUserBase profile into local storage off the UI thread: the preferences, a
 * second preference store written through NoClearPreHelper, the contact database and the app-wide
 * current user. onPreExecute raises the static isSaving flag. doInBackground runs saveTUserBase
 * and then CommonUtils.saveTChildCopyByTUserBase. onPostExecute clears the flag and broadcasts the
 * userbase update action, so listeners can re-read the stored values. saveTUserBase first builds a
 * UserInfoResponse through getUserResponse, which also writes the teacherauth and city
 * preferences, and then stores its fields together with the labels, third-party accounts and
 * friends.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.setting.BindThirdAccountActivity;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.User;

import com.qt.Apollo.TThirdAccount;
import com.qt.Apollo.TUserBase;
import com.qt.Apollo.TUserLabel;

import java.util.ArrayList;

public class SaveUserBaseTask extends AsyncTask<Void, Void, Boolean>{
	TUserBase userBase;
	Context context;
	PreferencesHelper mPreHelper;
	NoClearPreHelper noClearPreHelper;
	/**
	 * Shared by every instance: true from onPreExecute until onPostExecute of the most recent
	 * task.
	 */
	public static boolean isSaving=false;

	public SaveUserBaseTask(Context context,TUserBase userBase ){
		this.userBase = userBase;
		this.context = context;
		mPreHelper = new PreferencesHelper(context);
		noClearPreHelper=new NoClearPreHelper(context);
	}
	/**
	 * Joins label ids and label texts into the labelIds and labelTexts preference strings.
	 */
	public static final String SPLIT_LABEL_STR = "%abc%";
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isSaving=true;
			}
	@Override
	protected Boolean doInBackground(Void... params) {
			
		// The profile is saved before the child copy, and both finish before onPostExecute sends
		// the broadcast.
		saveTUserBase(userBase);
		CommonUtils.saveTChildCopyByTUserBase(userBase,
				new UserBiz(context),
				userBase.getTUser().getUid());
		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		isSaving=false;
		Intent intent = new Intent(
				"cn.dorrarel.xxtparent.msg.userbase.update.success");
		context.sendBroadcast(intent);
			}
	/**
	 * The contact rows are written against the numeric uid of the TUser, parsed from its string
	 * form.
	 */
	void saveTUserBase(TUserBase userBase) {
		ContactDao cDao = ContactDao.getInstance(context);
 		UserInfoResponse response = getUserResponse(userBase);
 		String uid=userBase.getTUser().getUid();
			// 保存用户信息
			if (response.User != null) {
				User user = response.User;
				// usertype 为 0 时按家长处理
				if(user.Usertype==0){
					user.Usertype=2;
				}
				// Publishes the converted user app-wide before its fields are copied into the
				// preferences.
				App.getInstance().setUser(response.User);
				mPreHelper.setInt("Userid", user.Userid);
				mPreHelper.setString("Mobile",
						user.Mobile);
				mPreHelper.setString("Name", user.Name);
				mPreHelper.setInt("Photo", user.Photo);
				mPreHelper.setString("Icon", user.Icon);
				mPreHelper.setInt("Sex", user.Sex);
				mPreHelper.setInt("Type", user.Type);
				mPreHelper.setInt("Usertype",
						user.Usertype);
				mPreHelper.setString("Position",
						user.Position);
				noClearPreHelper.setString("select_identityId", uid);
				// The last_login entry and the per-number re_login keys use the phone number from
				// TUser.
				user.Mobile= userBase.getTUser().getMobilephone();
				noClearPreHelper.setString("last_login", user.Mobile);
				try {
					// If uid is not numeric, the NumberFormatException skips both the contact
					// insert and the re_login keys, and the method continues with the steps below.
					cDao.insertUser2(user,Integer.parseInt(uid));
					if(user.Userid==Integer.parseInt(uid)){
                        noClearPreHelper.setInt("re_login_photo_"+user.Mobile,user.Photo);
                        noClearPreHelper.setInt("re_login_userid_"+user.Mobile,user.Userid);
                    }
                } catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}

			mPreHelper.setString("Signature",
					userBase.userdesc);
			// A null label list leaves the previously stored label strings unchanged.
			saveLabelsToPre(userBase.vLabels);
			mPreHelper.setString("banban",
					userBase.banban);
			mPreHelper.setInt("canSetBanBanNo",
					userBase.canSetBanBanNo);
			ArrayList<TThirdAccount>	TThirdAccounts=
					userBase.getVThirdAccounts();
		// Only the flag of an account that is present is set to "1"; an existing qq_flag or
		// wechat_flag is never cleared here.
		if(null!=TThirdAccounts&&TThirdAccounts.size()>0){
			for (final TThirdAccount thirdAccount: TThirdAccounts) {
				if(thirdAccount.flag== BindThirdAccountActivity.AccountType_QQ) {
					mPreHelper.setString("qq_nickname", thirdAccount.threeusername);
					mPreHelper.setString("qq_flag", "1");
				}else if(thirdAccount.flag== BindThirdAccountActivity.AccountType_WECHAT){
					mPreHelper.setString("wechat_nickname",
							thirdAccount.threeusername);
					mPreHelper.setString("wechat_flag",
							"1");
				}
			}
		}
			// 保存好友
			if (response.Friends != null) {
				for (User friendUser: response.Friends) {
					Friend friend;
					// This parse is outside a try, so a non-numeric uid ends the task here with a
					// NumberFormatException.
					friend = new Friend(Integer.parseInt(uid),
							"" + friendUser.Userid);
					cDao.insertFriend(friend);

					cDao.insertUser2(friendUser,Integer.parseInt(uid));
				}

			}
			mPreHelper.setInt("isRelatedClass", userBase.getIsRelatedClass());
			mPreHelper.setLong("bitStatus",userBase.bitStatus);

	}

	/**
	 * Builds two parallel strings in which the n-th id matches the n-th text. For example, labels
	 * (3,"a"), (5,""), (7,"b") give labelIds "3%abc%7" and labelTexts "a%abc%b".
	 */
	private void saveLabelsToPre(ArrayList<TUserLabel> vLabels) {
		if (vLabels != null) {
			String ids = "";
			String labels = "";
			for (int i = 0; i < vLabels.size(); i++) {
				TUserLabel label = vLabels.get(i);
				// Labels with empty text are skipped in both strings, so the two strings keep the
				// same number of entries.
				if (!StringUtil.isEmpty(label.text)) {
					// The separator goes only before the second and later entries, so neither
					// string starts with it.
					if (ids.length() > 0) {
						ids += SPLIT_LABEL_STR + label.id;
						labels += SPLIT_LABEL_STR + label.text;
					} else {
						ids += label.id;
						labels += label.text;
					}
				}
			}
			mPreHelper.setString("labelIds", ids);
			mPreHelper.setString("labelTexts", labels);
		}
	}


	private ArrayList<TUserLabel> saveLabelsToPre() {
		String[] labelIds = mPreHelper.getString("labelIds", "").split(SPLIT_LABEL_STR);
		String[] labelTx = mPreHelper.getString("labelTexts", "").split(SPLIT_LABEL_STR);
		ArrayList<TUserLabel> vLabels = new ArrayList<TUserLabel>();
		if (labelIds.length != labelTx.length || labelIds.length == 0 || labelTx.length == 0) {
			return vLabels;
		}
		for (int i = 0; i < labelIds.length; i++) {
			TUserLabel label = new TUserLabel();
			if (!StringUtil.isEmpty(labelTx[i])) {
				label.id = Integer.parseInt(labelIds[i]);
				label.text = labelTx[i];
				vLabels.add(label);
			}
		}
		return vLabels;
	}
	

	/**
	 * Maps TUser into a User whose Uid and Userid both come from the parsed uid, falling back to 0
	 * when uid is not numeric.
	 */
	UserInfoResponse  getUserResponse(TUserBase userBase){
		UserInfoResponse response = new UserInfoResponse();
		response.User = new User();
		int userId=0;
		String uid=userBase.getTUser().getUid();
		try {
			userId=Integer.parseInt(uid);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		response.User.setUid(userId);
		response.User.setUserid(userId);
		response.User.setName(userBase.getTUser().getName());
		response.User.setMobile(userBase.getTUser().getMobilephone());
		response.User.setSex(userBase.getTUser().getSex());
		response.User.setIcon(userBase.getTUser().getIcon());
		// Identity 0, 4 and any unlisted value become Usertype 2; 1 becomes Usertype 1 and 5
		// becomes Usertype 3.
		switch (userBase.getTUser().getIdentity()) {
		case 0:// 家长
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		case 1:// 老师
			response.User.setIdentity("老师");
			response.User.setUsertype(1);
			break;
			case 4:// 家长
				response.User.setIdentity("家长");
				response.User.setUsertype(2);
				break;
			case 5:// 既是家长又是老师
				response.User.setIdentity("既是家长又是老师");
				response.User.setUsertype(3);
				break;
		default:
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		}
		// These two preferences are written as a side effect of the conversion, before
		// saveTUserBase stores anything.
		mPreHelper.setInt("teacherauth", userBase.getTUser()
				.getTeacherauth());
		mPreHelper.setString("city", ""+userBase.getTUser().getAddressId());
		return response;
	}
}
