/*
 * Collects a child's name, sex, birth date, relation and optional photo, then creates the child on
 * the server. The name and relation rows open an editor screen whose results return with request
 * codes 99 and 999. The sex, relation and photo pickers run inside AddChildBiz and report back
 * through selectPhotoListener, and every returned value re-runs checkBtnEnable. On confirm, a
 * photo makes the flow two-step: request an upload token (command 703), let AddChildBiz upload the
 * compressed image, then call uploadChildInfo with the returned key. Without a photo,
 * uploadChildInfo("") runs at once. A successful command 322 stores the child locally, adds it to
 * the App list, broadcasts it, and either returns the uid or opens class search.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.biz.AddChildBiz;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.date.SelectDateDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCreateChild;
import com.qt.Apollo.TRespCreateChild;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CreateChildActivity extends BaseActivity implements View.OnClickListener{

	private AddChildBiz mChildBiz;//创建孩子的业务逻辑类
	
	ImageView mImgPhoto;
	Button mBtnSure;
	EmojiTextView mTxtName;
	TextView mTxtSex;
	TextView mTxtAge;
	EmojiTextView mTxtRela;
	RelativeLayout mRllyName;
	RelativeLayout mRllyAge;
	RelativeLayout mRllySex;
	RelativeLayout mRllyRela;
	int charSum = 0;
	/**
	 * Birth date from the picker. It is null until a date giving a non-negative age is chosen, and
	 * uploadChildInfo reads it for the birthday field.
	 */
	Date date;
	private ProgressDialog dialog;
	/**
	 * From extra "flag_id". Value 3 with need_to_join false makes a successful create return the
	 * uid to the caller instead of opening class search.
	 */
	int from = 0;
	/**
	 * From extra "flag_tag" and only passed on to the class search screen.
	 */
	int type = 0;
	boolean need_to_join = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_create_child);
		initView();
		// Extras are read after initView; none of the views depend on them.
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		need_to_join = getIntent().getBooleanExtra("need_to_join", false);
		managerCommon.pushActivity(this);
		
	}
	
	
	private void initView(){
		setTopTitle(R.string.add_child);
		setLeftIconButtonText(R.string.back);
		showLeftIconButton();
		
		mImgPhoto = (ImageView) findViewById(R.id.img_stu_photo);
		mBtnSure = (Button) findViewById(R.id.btn_sure);
		mTxtName = (EmojiTextView) findViewById(R.id.txt_name);
		mTxtSex = (TextView) findViewById(R.id.txt_sex);
		mTxtAge = (TextView) findViewById(R.id.txt_age);
		mTxtRela = (EmojiTextView) findViewById(R.id.txt_realation);
		mRllyName = (RelativeLayout) findViewById(R.id.rlly_name);
		mRllyAge = (RelativeLayout) findViewById(R.id.rlly_age);
		mRllySex = (RelativeLayout) findViewById(R.id.rlly_sex);
		mRllyRela = (RelativeLayout) findViewById(R.id.rlly_realation);
		
		mImgPhoto.setOnClickListener(this);
		mRllyName.setOnClickListener(this);
		mRllyAge.setOnClickListener(this);
		mRllySex.setOnClickListener(this);
		mRllyRela.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);
		
		
		// The biz object and its listener are set up here so that every click handler and the
		// default onActivityResult branch can rely on them.
		mChildBiz = new AddChildBiz(this);
		mChildBiz.setSelectPhotoListener(selectPhotoListener);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_stu_photo:/*选择照片*/
			mChildBiz.doSetUserPhoto();
			break;
		case R.id.rlly_name:/*输入姓名*/
			// Passes the current trimmed name for prefilling the editor; its result comes back
			// through request code 99 in onActivityResult.
			mChildBiz.doSetNameOrRelation(this, mTxtName.getText().toString().trim(), 0, 99);
			break;
		case R.id.rlly_sex:/*选择性别*/
			mChildBiz.doSetUserSex();
			break;
		case R.id.rlly_age:/*选择出生年月*/
			// The calendar starts at today unless a date was already accepted, so reopening the
			// picker shows the previous choice.
			Calendar cal = Calendar.getInstance();
			if(date != null){
				cal.setTime(date);
			}
			SelectDateDialog dialog = new SelectDateDialog(CreateChildActivity.this,mTxtAge,cal,
					new SelectDateDialog.UpdateDate() {
						
				@Override
				public void upadteDateTime(Date time) {
					int age;
					try {
						// A negative age means a date in the future. Both that case and any
						// exception show the same tip and keep the old date and age text.
						age = DateUtil.getAge(time);
						if(age < 0){
							ToastUtil.showMessage(CreateChildActivity.this, R.string.create_child_date_tips);
						}else{
							mTxtAge.setText(String.valueOf(age));
							// The date is stored only together with a valid age text, so the age
							// row and the date never disagree.
							CreateChildActivity.this.date = time;
							checkBtnEnable();
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showMessage(CreateChildActivity.this, R.string.create_child_date_tips);
					}
				}
			});
			dialog.show();
			break;
		case R.id.rlly_realation:/*输入和孩子的关系*/
			mChildBiz.doSetUserRelation();
			break;
		case R.id.btn_sure:/*确定*/
			doCreateChild();
			break;
		default:
			break;
		}
	}
	
	
	
	
	/**
	 * 检查保存按钮的状态
	 */
	private void checkBtnEnable(){
		// The confirm button is enabled only when name, age, sex and relation all hold non-blank
		// text; the photo is optional.
		if(TextUtils.isEmpty(mTxtName.getText().toString().trim())){
			mBtnSure.setEnabled(false);
			return ;
		}else if(TextUtils.isEmpty(mTxtAge.getText().toString().trim())){
			mBtnSure.setEnabled(false);
			return ;
		}else if(TextUtils.isEmpty(mTxtSex.getText().toString().trim())){
			mBtnSure.setEnabled(false);
			return ;
		}else if(TextUtils.isEmpty(mTxtRela.getText().toString().trim())){
			mBtnSure.setEnabled(false);
			return ;
		}
		
		mBtnSure.setEnabled(true);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so cancelling a picker leaves every field unchanged.
		if(RESULT_OK == resultCode){
			switch (requestCode) {
			case 6:
				if(data != null){
					TClassCopy tClassCopy = (TClassCopy) data.getSerializableExtra("TClassCopy");
				}
				break;
			case 99:
				String name = data.getStringExtra("name");
				// An empty returned name keeps the old text, but the button state is still
				// rechecked.
				if(!TextUtils.isEmpty(name)){
					mTxtName.setText(name);
				}
				checkBtnEnable();
				break;
			case 999:
				String rela = data.getStringExtra("rela");
				if(!TextUtils.isEmpty(rela)){
					mTxtRela.setText(rela);
				}
				checkBtnEnable();
				break;
			default:
				// All other request codes (photo selection) go to AddChildBiz, which ends in
				// selectPhotoListener.onSelectPhoto.
				mChildBiz.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	
	
	//选择图片的监听事件
	AddChildBiz.SelectPhotoListener selectPhotoListener = new AddChildBiz.SelectPhotoListener(){
		@Override
		public void onSelectPhoto(String path) {
			super.onSelectPhoto(path);
			//设置头像
			UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(CreateChildActivity.this, path), mImgPhoto, R.drawable.icon_child, 360);
			// The map is cleared so that only the latest picked photo is compressed into it and
			// uploaded when the token arrives.
			imageMap.clear();
			mChildBiz.compressBitmapAsync(imageMap, path);
			if(!TextUtils.isEmpty(path)){
				// The placeholder cover and hint text are hidden only once a real path exists.
				ViewHolder.generateViewById(CreateChildActivity.this, R.id.img_stu_photo_cover).setVisibility(View.GONE);
				ViewHolder.generateViewById(CreateChildActivity.this, R.id.img_stu_photo_txt).setVisibility(View.GONE);
			}
		}

		@Override
		public void onSelectSex(String sex) {
			super.onSelectSex(sex);
			if(!TextUtils.isEmpty(sex)){
				mTxtSex.setText(sex);
			}
			checkBtnEnable();
		}

		@Override
		public void onSelectRelation(String rela) {
			super.onSelectRelation(rela);
			if(!TextUtils.isEmpty(rela)){
				mTxtRela.setText(rela);
			}
			checkBtnEnable();
		}

		@Override
		public void onUploadPhotoComplete(String key) {
			super.onUploadPhotoComplete(key);
			//头像上传完成后保存孩子信息
			uploadChildInfo(key);
		}

		@Override
		public void onUploadPhotoFail() {
			super.onUploadPhotoFail();
			// Closes the waiting dialog opened by doCreateChild, so a failed upload does not leave
			// it on screen.
			if(dialog != null){
				dialog.dismiss();
			}
			ToastUtil.showMessage(CreateChildActivity.this, R.string.create_child_fail);
		}
		
	};
	
	
	/**
	 * Key sent with the last create request; the 322 response uses it as the photo of the stored
	 * TChildCopy.
	 */
	String photo ="";
	String token = "";
	
	/**
	 * 创建孩子
	 */
	private void doCreateChild(){
		
		// One dialog is reused across confirm taps, and the isShowing check avoids showing it
		// twice.
		if(dialog == null){
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources().getString(R.string.building_child_now));
		}
		if(!dialog.isShowing()){
			dialog.show();
		}
		// A new picture path from AddChildBiz chooses between the token-then-upload flow and the
		// direct create.
		if(!TextUtils.isEmpty(mChildBiz.getNew_pic_path())){
			doGetQniuToken();
		}else{
			uploadChildInfo("");
		}
	}
	
	
	private void doGetQniuToken(){
		// Command 703 carries no body; the hash of a random UUID serves as the request's sequence
		// id.
		THttpPackage reqPackage = HttpApolloUtils.createHttpPackage(703, null, UUID
				.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/omsproxy", reqPackage, this);
	}
	
	/**
	 * Filled asynchronously by compressBitmapAsync and read when the 703 token response arrives.
	 */
	Map<String, String> imageMap =  new HashMap<String, String>();
	
	
	/**
	 * 保存孩子到服务器
	 */
	public void uploadChildInfo(String key){
		// Sex code: 1 when the text equals the male string ignoring case, 2 for female, otherwise
		// 0.
		short sex = 0;
		if(mTxtSex.getText().toString().equalsIgnoreCase(getResources().getString(R.string.male))){
			sex = 1;
		}else if(mTxtSex.getText().toString().equalsIgnoreCase(getResources().getString(R.string.female))){
			sex = 2;
		}
		if(!TextUtils.isEmpty(key)){
			photo = key;
		}else{
			photo = "";
		}
		// The birthday is sent in seconds: a getTime of 1,000,000,000,000 ms becomes
		// 1,000,000,000.
		TReqCreateChild reqCreateChild = new TReqCreateChild(getCurrentIdentityId(), 
																mTxtName.getText().toString(), 
																mTxtRela.getText().toString(), 
																key, sex, date.getTime()/1000);
		THttpPackage reqPackage = HttpApolloUtils.createHttpPackage(322, 
				reqCreateChild, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", reqPackage, this);
	}
	
	
	/************************************************网络访问地方*******************************************************/
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage reqPackage) {
		super.onHttpApolloResponse(respPackage, reqPackage);
		// Responses are routed by command id, matching the two requests this screen sends (322
		// create, 703 token).
		switch (respPackage.getNCMDID()) {
		case 322:
			if(dialog != null){
				dialog.dismiss();
			}
			if(respPackage.getIResult() == 0){/*创建孩子成功*/
				//从网络返回中获取幼儿的UId
				TRespCreateChild respCreateChild = JceUtils.fromJce(respPackage.getVecData(), TRespCreateChild.class);
				if(respCreateChild == null){
					ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
					return;
				}
				// The local copy combines the server's student uid with the screen's name, the
				// saved photo key and the current identity.
				TChildCopy childCopy = new TChildCopy(respCreateChild.getStudentUid(), 
									mTxtName.getText().toString(), photo, 1, getCurrentIdentityId());
				UserBiz userBiz = new UserBiz(this);
				userBiz.insertTChildCopy(childCopy);
				
				((App)getApplication()).getChildCopies().add(childCopy);
				/**发送广播*/
				Intent i = new Intent("cn.dorrarel.xxtparent.msg.create.child.success");
				i.putExtra("TChildCopy", childCopy);
				sendBroadcast(i);
				
				
				// With from == 3 and no join required, the caller receives studentUid; every other
				// case opens class search with the new child and relation.
				if(3 == from && !need_to_join){
					Intent intent = new Intent();
					intent.putExtra("studentUid", respCreateChild.getStudentUid());
					setResult(RESULT_OK, intent);
					finish();
				}else{
					
					TSameChildInClassCopy tSameChildInClassCopy = new TSameChildInClassCopy(respCreateChild.getStudentUid(), 
							mTxtName.getText().toString().trim(), photo, "", mTxtRela.getText().toString().trim());
					/**跳转到群中搜索*/
					PageEnter.gotoSearchClassByCustomActivity(CreateChildActivity.this, 
							tSameChildInClassCopy, true, type, from);
					finish();
				}
			}else{
				// Result 3223 shows its server message as a dialog; other failures use a toast.
				if(3223 == respPackage.getIResult()){
					ToastUtil.showErrorMessageDialog(CreateChildActivity.this, respPackage.getSMessage());
				}else{
					ToastUtil.showErrorMessageToast(CreateChildActivity.this, respPackage.getSMessage());
				}
			}
			break;
		case 703:
			if (respPackage.getIResult() == 0) {
				TRespGetQiniuUpToken getQiniuUpToken = JceUtils.fromJce(respPackage.getVecData(), TRespGetQiniuUpToken.class);
				if(getQiniuUpToken != null){
					token = getQiniuUpToken.getToken();
					// Stores the URL from the token response under "QiNiuUrl" in noClearPreHelper
					// before the upload starts.
					noClearPreHelper.setString("QiNiuUrl", getQiniuUpToken.getUrl());
					if(imageMap != null && imageMap.size() > 0){
						// Upload starts only when the map already holds compressed entries;
						// completion arrives in onUploadPhotoComplete.
						mChildBiz.UploadImgs(imageMap, token);
					}
				}else{
					// A missing token payload goes through the same failure path as a failed
					// upload: dismiss the dialog and toast.
					selectPhotoListener.onUploadPhotoFail();
				}
			}else{
				if(dialog != null){
					dialog.dismiss();
				}
				ToastUtil.showErrorMessageToast(CreateChildActivity.this, respPackage.getSMessage());
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage req) {
		super.onHttpApolloTimeout(req);
		// Timeout and no-network both close the dialog; they differ only in the tip key shown.
		if(dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage req) {
		super.onHttpApolloNetUnavialable(req);
		if(dialog != null){
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	
}
