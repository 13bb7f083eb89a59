/*
 * Shows one child's profile (photo, name, sex, age, relation, followers and classes). The owner
 * can edit each field or delete the child; a follower can only view it and cancel following. Every
 * edit is written to mChild and sent to the server at once, while mCloneChild keeps the last state
 * the server accepted, so a rejected save rolls both the screen and the model back to it. All
 * requests go through HttpApolloUtils with this activity as the callback, and onHttpApolloResponse
 * dispatches each reply by the command number its request was built with.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.biz.AddChildBiz;
import cn.dorrarel.xxt2.activity.setting.biz.AddChildBiz.FLAG;
import cn.dorrarel.xxt2.activity.setting.biz.AddChildBiz.SelectPhotoListener;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.date.SelectDateDialog;
import cn.dorrarel.xxt2.widget.date.SelectDateDialog.UpdateDate;

import com.qt.Apollo.TChildFocusUser;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMyChildClass;
import com.qt.Apollo.TReqDelChild;
import com.qt.Apollo.TReqDelFocusChild;
import com.qt.Apollo.TReqGetChildFocusUser;
import com.qt.Apollo.TReqSetChildInfo;
import com.qt.Apollo.TRespGetChildFocusUser;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Also the click listener for the editable rows; initListener registers it only for the owner's
 * child, so onClick never runs for a followed child.
 */
public class ChildInfoActivity extends BaseActivity implements OnClickListener {
	Context mContext;
	/**
	 * Working copy that every edit writes to before the request is sent; handed to AddChildBiz in
	 * initData.
	 */
	TMyChildCopy mChild;
	/**
	 * Snapshot of the last state the server accepted. It is refreshed after a successful save and
	 * used by compareChildInfo to undo a rejected one.
	 */
	TMyChildCopy mCloneChild;
	ImageView mImgPhoto;
	EmojiTextView mTxtName;
	TextView mTxtSex;
	TextView mTxtAge;
	EmojiTextView mTxtRela;
	TextView mTxtKeeper;
	ListView mListView;
	ClassesAdapter mAdapter;
	ProgressDialog dialog;
	AddChildBiz mChildBiz;
	/**
	 * Passed to compressBitmapAsync on each photo pick and uploaded once the token reply arrives;
	 * cleared before every new pick.
	 */
	Map<String, String> imageMap = new HashMap<String, String>();
	/**
	 * Followers of the child. Filled from the follower-list reply, replaced by the list
	 * MyChildFocusActivity returns, and passed to it as a parcelable list.
	 */
	ArrayList<TChildFocusUserCopy> focusList=new ArrayList<TChildFocusUserCopy>();
	/**
	 * Follower limit taken from the server's reply and forwarded to MyChildFocusActivity; static,
	 * so the last value is shared by every instance.
	 */
	static int max;
	String token = "";
	/**
	 * Read from the "ismine" extra, defaulting to false; chooses owner mode (edit, delete) or
	 * follower mode (view, cancel following).
	 */
	boolean isMyChild = true;
	/**
	 * Set once anything changed on the server; back navigation then reopens MyChildrenActivity
	 * instead of a plain back.
	 */
	boolean isUpdate=false;
	private String mChildName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_my_child_info);
		mContext = this;
		initData();
		initViews();
	}

	/**
	 * Reads the child from the "child" extra and clones it for rollback; without the extra, both
	 * are blank objects. Must run before initViews, which reads mChild and isMyChild.
	 */
	private void initData() {
		if(getIntent().getSerializableExtra("child")!=null){
			mChild = (TMyChildCopy) getIntent().getSerializableExtra("child");
			try {
				mCloneChild=(TMyChildCopy) mChild.clone();	
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				mCloneChild=new TMyChildCopy();
			}
		}else{
			mChild = new TMyChildCopy();
			mCloneChild=new TMyChildCopy();
		}
		isMyChild=getIntent().getBooleanExtra("ismine",false);
		mChildName = mChild.getName();
		mChildBiz = new AddChildBiz(this);
		mChildBiz.setChild(mChild);
		mChildBiz.setSelectPhotoListener(selectPhotoListener);
	}
	
	/**
	 * The popup is shown here rather than in onCreate because a PopupWindow needs the activity
	 * window attached. On first visit the guide is shown and the follower list loads once it is
	 * dismissed; later visits load the list directly. A followed child never loads followers.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(isMyChild){
			if(noClearPreHelper.getBoolean("is_first_child_focus", true)){
				showFocusGuideWindow();
			}else{
				loadingFocusData();
			}
		}	
	}
	/**
	 * Full-screen popup placed below the status bar height. The interceptor dismisses it on the
	 * first touch of any kind and consumes that touch. Dismissal loads the followers and clears
	 * the first-visit flag, so the guide appears only once.
	 */
	private void showFocusGuideWindow() {
	  View view=	View.inflate(mContext, R.layout.layout_child_focus_guide, null);
	 final PopupWindow window=new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
	 window.setBackgroundDrawable(new BitmapDrawable());
	 window.showAtLocation((View) findViewById(R.id.rootview), Gravity.NO_GRAVITY, 0, CommonUtils.statusH(mContext));
	 window.setOnDismissListener(new OnDismissListener() {
		
		@Override
		public void onDismiss() {
			loadingFocusData();
			noClearPreHelper.setBoolean("is_first_child_focus", false);
		}
	});
	 window.setTouchable(true);
	 window.setTouchInterceptor(new OnTouchListener() {
	
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			window.dismiss();
			return true;
		}
	});
	 
		
	}
	/**
	 * Asks for the child's followers; the reply comes back as command 340 in onHttpApolloResponse,
	 * which also closes the waiting dialog opened here.
	 */
	private void loadingFocusData() {
		showMultiDialog(R.string.request_loading);	
		TReqGetChildFocusUser request = new TReqGetChildFocusUser(mChild.getUid());
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(340, request, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.service.example:80/httpclass", httpPackage, this);
		
	}
	/**
	 * Title and right button depend on ownership. The adapter is built on the child's own class
	 * list, so removals made in onActivityResult appear after notifyDataSetChanged. The list
	 * height is then recalculated from its rows.
	 */
	private void initViews() {
		if (isMyChild) {
			setTopTitle(R.string.my_child);
			setRightTextButton(R.string.delete);
		} else {
			setTopTitle(R.string.me_atten_child);
			setRightTextButton(R.string.cancel_atten);
		}
		hideLeftTextButton();
		showLeftIconButton();
		showRightTextButton();

		mImgPhoto = (ImageView) ViewHolder.generateViewById(this, R.id.img_stu_photo);
		mTxtName = (EmojiTextView) ViewHolder.generateViewById(this, R.id.txt_name);
		mTxtSex = (TextView) ViewHolder.generateViewById(this, R.id.txt_sex);
		mTxtAge = (TextView) ViewHolder.generateViewById(this, R.id.txt_age);
		mTxtRela = (EmojiTextView) ViewHolder.generateViewById(this, R.id.txt_realation);
		mTxtKeeper=(TextView) ViewHolder.generateViewById(this, R.id.txt_keeper);
		mListView = (ListView) ViewHolder.generateViewById(this, R.id.lv_classes);
		
		
		initChangeArrow();
		initChangeNormalInfo();
		initListener();
		mAdapter = new ClassesAdapter(mChild.getListClasses());
		mListView.setAdapter(mAdapter);
		TopicUtils.setListViewHeightBasedOnChildren(mListView);
	}
	
	/**
	 * Nothing is registered for a followed child, so its rows and photo do nothing when tapped.
	 */
	private void initListener() {
		if(isMyChild){
			mListView.setOnItemClickListener(itemClickListener);
			mImgPhoto.setOnClickListener(this);
			ViewHolder.generateViewById(this, R.id.rlly_name).setOnClickListener(this);
			ViewHolder.generateViewById(this, R.id.rlly_sex).setOnClickListener(this);
			ViewHolder.generateViewById(this, R.id.rlly_age).setOnClickListener(this);
			ViewHolder.generateViewById(this, R.id.rlly_realation).setOnClickListener(this);
			ViewHolder.generateViewById(this, R.id.rlly_keeper).setOnClickListener(this);
		}
	}

	/**
	 * For a followed child, hides the edit arrows and the follower row with its divider.
	 */
	private void initChangeArrow() {
		if(!isMyChild){
			ViewHolder.generateViewById(this, R.id.arrow).setVisibility(View.GONE);
			ViewHolder.generateViewById(this, R.id.arrow1).setVisibility(View.GONE);
			ViewHolder.generateViewById(this, R.id.arrow2).setVisibility(View.GONE);
			ViewHolder.generateViewById(this, R.id.arrow3).setVisibility(View.GONE);
			ViewHolder.generateViewById(this, R.id.rlly_keeper).setVisibility(View.GONE);
			ViewHolder.generateViewById(this, R.id.line_relation).setVisibility(View.GONE);
		}
		
	}

	/**
	 * Fills the screen from mChild. Sex 0 and birthday 0 mean not filled; sex 1 shows male and any
	 * other value female. If getAge throws, the age is left blank. The follower count shows 0 here
	 * and is updated when the follower reply arrives.
	 */
	private void initChangeNormalInfo() {
		mTxtName.setText(mChild.getName());
		mTxtRela.setText(mChild.getRole());
		UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, mChild.getPhoto()), mImgPhoto, R.drawable.icon_child, 360);
		if (mChild.getSex() == 0) {
			mTxtSex.setText(R.string.not_filled);
		}else{
			mTxtSex.setText((mChild.getSex() == 1 ? R.string.male : R.string.female));
		}
		if (0 == mChild.getBirthday()) {
			mTxtAge.setText(R.string.not_filled);
		}else{
			try {
				mTxtAge.setText(String.valueOf(mChild.getAge()));
			} catch (Exception e) {
				e.printStackTrace();
				mTxtAge.setText("");
			}
		}
		TextView classNumTv=(TextView) ViewHolder.generateViewById(this, R.id.txt_classes_title);
		classNumTv.setText(getResources().getString(R.string.child_info_classes_num_tips, mChild.getListClasses().size()));
		
		mTxtKeeper.setText(getResources().getString(R.string.child_info_keeper_num_tips, focusList.size()));
		
	}
	/**
	 * Undoes a rejected edit on screen by showing the clone's value for each field where mChild
	 * differs from mCloneChild. It must run before mChild is replaced by a copy of the clone, or
	 * no difference would be found. Name and relation compare ignoring case, so an edit that only
	 * changes letter case is not reverted on screen.
	 */
	private void compareChildInfo(){
		if(!mChild.getName().equalsIgnoreCase(mCloneChild.getName())){
			mTxtName.setText(mCloneChild.getName());
		} 
		if(!mChild.getRole().equalsIgnoreCase(mCloneChild.getRole())){
			mTxtRela.setText(mCloneChild.getRole());
		} 
		if(!mChild.getPhoto().equalsIgnoreCase(mCloneChild.getPhoto())){
			UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, mCloneChild.getPhoto()), mImgPhoto, R.drawable.icon_child, 360);
		} 
		if(mChild.getSex() != mCloneChild.getSex()){
			if (mCloneChild.getSex() == 0) {
				mTxtSex.setText(R.string.not_filled);
			}else{
				mTxtSex.setText((mCloneChild.getSex() == 1 ? R.string.male : R.string.female));
			}
		} 
		if(mChild.getBirthday() != mCloneChild.getBirthday()){
			if (0 == mCloneChild.getBirthday()) {
				mTxtAge.setText(R.string.not_filled);
			}else{
				try {
					mTxtAge.setText(String.valueOf(mCloneChild.getAge()));
				} catch (Exception e) {
					e.printStackTrace();
					mTxtAge.setText("");
				}
			}
		} 
	}
	
	/**
	 * After any change, starts MyChildrenActivity with CLEAR_TOP and SINGLE_TOP. When that
	 * activity is already in the task, this closes it and every screen above it, including this
	 * one. Without changes it acts as a normal back.
	 */
	@Override
	protected void onLeftIconButtonClick(Button left) {
		if(isUpdate){
			Intent intent = new Intent();
			intent.setClass(mContext, MyChildrenActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);
		}else{
			super.onLeftIconButtonClick(left);
		}
		
	}

	/**
	 * Sends the system back key through the same isUpdate check as the top back button.
	 */
	@Override
	public void onBackPressed() {
		onLeftIconButtonClick(getLeftIconButton());
	}
	/**
	 * Asks for confirmation before the destructive action. The owner deletes the child (command
	 * 336); a follower cancels following (command 335). Both show a waiting dialog, and the reply
	 * is handled in onHttpApolloResponse.
	 */
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		String hint;
		if(isMyChild){
			hint=getResources().getString(R.string.delete_child_hint);
		}else{
			hint=getResources().getString(R.string.cancel_atten_hint);
		}
		NotiDialog notiDialog = new NotiDialog(mContext, hint);
		notiDialog.show();
		notiDialog.setPositiveListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击确定
				if(isMyChild){
					showMultiDialog(R.string.request_delete);
					TReqDelChild request = new TReqDelChild(mChild.getUid());
					THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(336, request, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
					HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.service.example:80/httpclass", httpPackage, ChildInfoActivity.this);
				}else{
					showMultiDialog(R.string.request_cancel_atten);								
					TReqDelFocusChild request=new TReqDelFocusChild(mChild.getUid());
					THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(335, request, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
					HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.service.example:80/httpclass", httpPackage, ChildInfoActivity.this);
				}								
			}
		});
		notiDialog.setNegativeListener(null);
	}
	/**
	 * Sends every field of mChild, with the flag telling the server which one changed, so callers
	 * must set the field on mChild first. The reply is command 334, where the flag is read back
	 * from the sent package.
	 */
	private void updateChildInfo(final FLAG flag) {
		TReqSetChildInfo request=new TReqSetChildInfo(mChild.getUid(), flag.getValue(), mChild.getPhoto(), mChild.getName(),mChild.getSex(), mChild.getRole(), mChild.getBirthday());
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(334, request, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext, "http://http.service.example:80/httpclass", httpPackage, this);		
	}

	/**
	 * Requests an upload token with no request body; its reply (703) starts the actual image
	 * upload.
	 */
	private void doGetQniuToken() {
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703, null, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.service.example:80/omsproxy", httpPackage,this);
	}


	/**
	 * A row with cid -1 is the no-class placeholder and opens class search. For a real class, a
	 * TClass is built with an authority that depends on ownership and is tagged with the child id.
	 * If the app does not know the class yet, it is added to the child's existing group or to a
	 * new group named after the child. ClassDetailActivity is then opened for result 9999.
	 */
	OnItemClickListener itemClickListener=new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			if(!StringUtil.listIsEmpty(mChild.getListClasses())){
				TMyChildClass clazz=mChild.getListClasses().get(position);
				if(clazz!=null){
					if(-1==clazz.getCid()){
						TSameChildInClassCopy copy=new TSameChildInClassCopy(mChild.getUid(),mChild.getName(),mChild.getPhoto(),"",mChild.getRole());
						PageEnter.gotoSearchClassByCustomActivity(mContext, copy, false, -1, -1);
						return;
					}
						TClass claz=new TClass();
						claz.setCid(clazz.getCid());
						claz.setAuthority(isMyChild?3:4);
						claz.setName(clazz.getCName());
						
						TClassCopy classCopy=new TClassCopy(claz);
						classCopy.setChildId(mChild.getUid());//家长当前孩子ID
						// 判断是否已存在本班级
						TClass tClass=((App)getApplication()).getTClassByTClass(classCopy);
						// 判断是否存在分组，不存在则创建分组插入该班级，已存在则插入班级
						TClassGroup classGroup=((App)getApplication()).getTClassGroupByChildId(mChild.getUid());
						if(tClass==null){
							if(classGroup==null){
								ArrayList<TClass> vClasses=new ArrayList<TClass>();
								vClasses.add(claz);
								TClassGroup group=new TClassGroup(mChild.getName(),vClasses,mChild.getUid());
								List<TClassGroup> classGroups;
								if(((App)getApplication()).getClassGroups()==null){									
									classGroups=new ArrayList<TClassGroup>();
									((App)getApplication()).setClassGroups(classGroups);
								}else{
									classGroups=((App)getApplication()).getClassGroups();
								}
								classGroups.add(group);
								
							}else{
								ArrayList<TClass> vClasses=classGroup.getVClasses();
								if(vClasses==null){
									vClasses=new ArrayList<TClass>();
								}
								vClasses.add(claz);
							}
						}
						
						Intent intent=new Intent( ChildInfoActivity.this, ClassDetailActivity.class);
						intent.putExtra("TClassCopy", classCopy);
						startActivityForResult(intent, 9999);
				}
			}
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_stu_photo:
			mChildBiz.doSetUserPhoto();
			break;
		case R.id.rlly_name:
			mChildBiz.doSetNameOrRelation(this, mTxtName.getText().toString(), 0, 99);
			break;
		case R.id.rlly_sex:
			mChildBiz.doSetUserSex();
			break;
		case R.id.rlly_age:
			Calendar calendar = Calendar.getInstance();
			// Birthdays are stored in seconds. The dialog starts at the stored date, or at today
			// when none is set. The cast to long comes first, so the multiply runs in 64 bits; for
			// example, 1,000,000,000 s becomes 1,000,000,000,000 ms.
			if (0 != mChild.getBirthday()) 
				calendar.setTimeInMillis((long) mChild.getBirthday() * 1000);			
			SelectDateDialog dialog = new SelectDateDialog(this, mTxtAge, calendar, new UpdateDate() {
				@Override
				public void upadteDateTime(Date date) {
					// A negative age from DateUtil.getAge is refused with a toast. Otherwise the
					// birthday is saved in seconds, so a date at 1,000,000,000,000 ms is stored as
					// 1,000,000,000 and sent with the BIRTHDAY flag.
					try {
						int age = DateUtil.getAge(date);
						if (age < 0) {
							ToastUtil.showMessage(mContext, R.string.create_child_date_tips);
						} else {
							mTxtAge.setText(String.valueOf(age));
											
							//更新年龄
							mChild.setBirthday(date.getTime()/1000);
							updateChildInfo(FLAG.BIRTHDAY);
						}

					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showMessage(mContext, R.string.create_child_date_tips);
					}

				}
			});

			dialog.show();
			break;
		case R.id.rlly_realation:
			mChildBiz.doSetUserRelation();
			break;
		// Opens the follower editor with the current list, the limit and the child; the edited
		// list comes back under request code 99999.
		case R.id.rlly_keeper:
			Intent intent=new Intent();
			intent.setClass(this, MyChildFocusActivity.class);
			intent.putParcelableArrayListExtra("focuslist", focusList);
			intent.putExtra("max", max);
			intent.putExtra("child", mChild);
			startActivityForResult(intent, 99999);
			break;
		default:
			break;
		}

	}

	/**
	 * Every reply first closes the waiting dialog. A null reply package is ignored, and any
	 * command not listed falls through with no effect.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		dismissDialog();
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			// The save was accepted, so a new snapshot is taken for later rollback. The saved
			// field is found by decoding the sent request's own data. Only name and photo saves
			// update the app cache, and only a name save is broadcast.
			case 334:
				if (respPackage.getIResult() == 0) {
					isUpdate = true;
					try {
						mCloneChild=(TMyChildCopy) mChild.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					ToastUtil.showMessage(mContext, R.string.modify_success);
					TReqSetChildInfo reqSetChildInfo=JceUtils.fromJce(httpPackage.getVecData(), TReqSetChildInfo.class);
					if (FLAG.NAME.getValue() == reqSetChildInfo.getFlag()) {
						((App) getApplication()).updateTChildCopyName(getCurrentIdentityId(),mChild.getUid(), mChild.getName());
						Intent i = new Intent("cn.dorrarel.xxtparent.msg.modify.name.child.success");
						i.putExtra("NAME_CHILD", mChild.getName());
						i.putExtra("ID_CHILD", mChild.getUid());
						ChildInfoActivity.this.sendBroadcast(i);						
					} else if (FLAG.PHOTO.getValue() == reqSetChildInfo.getFlag()) {
						((App) getApplication()).updateTChildCopyIcon(getCurrentIdentityId(),mChild.getUid(), mChild.getPhoto());
					}
				} else {
					// A rejected save shows a dialog for 3342 and a toast for any other code. Both
					// restore the screen and then reset mChild to a copy of the last accepted
					// state.
					if (respPackage.getIResult() == 3342) {
						ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());
						try {
							compareChildInfo();
							mChild=(TMyChildCopy) mCloneChild.clone();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					} else {
						ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
						try {
							compareChildInfo();
							mChild=(TMyChildCopy) mCloneChild.clone();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}	
				}
				break;
			// The token reply keeps the token, stores the returned URL in preferences, and uploads
			// imageMap when it holds anything. A reply with no body counts as an upload failure.
			case 703:
				if (respPackage.getIResult() == 0) {
					TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils.fromJce(respPackage.getVecData(), TRespGetQiniuUpToken.class);
					if (respGetQiniuUpToken != null) {
						token = respGetQiniuUpToken.getToken();
						noClearPreHelper.setString("QiNiuUrl", respGetQiniuUpToken.getUrl());					
						if (imageMap != null && imageMap.size() > 0) {
							mChildBiz.UploadImgs(imageMap, token);
						}
					} else {
						selectPhotoListener.onUploadPhotoFail();
					}					
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				break;
				
			// Cancel following succeeded: removes the child from the app cache, broadcasts the
			// removal and returns to the children list, the same steps as a deletion.
			case 335:
				if (respPackage.getIResult() == 0) {
					isUpdate = true;
					((App)getApplication()).deleteTChildCopy(getCurrentIdentityId(), mChild.getUid());
					Intent i = new Intent("cn.dorrarel.xxtparent.msg.delete.child.success");
					i.putExtra("ID_CHILD", mChild.getUid());
					ChildInfoActivity.this.sendBroadcast(i);
					Intent intent = new Intent();
					intent.setClass(mContext, MyChildrenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					this.startActivity(intent);
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				break;
			// Deletion succeeded. Unlike case 335, isUpdate is left unchanged here.
			case 336:
				if (respPackage.getIResult() == 0) {
					((App) getApplication()).deleteTChildCopy(getCurrentIdentityId(), mChild.getUid());
					Intent i = new Intent("cn.dorrarel.xxtparent.msg.delete.child.success");
					i.putExtra("ID_CHILD", mChild.getUid());
					ChildInfoActivity.this.sendBroadcast(i);
					Intent intent = new Intent();
					intent.setClass(mContext, MyChildrenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					this.startActivity(intent);
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				break;
			// Stores the follower limit and replaces focusList only when the server sent at least
			// one follower. An empty reply leaves the list and the shown count unchanged.
			case 340:
				if(respPackage.getIResult() == 0){
					TRespGetChildFocusUser response=JceUtils.fromJce(respPackage.getVecData(), TRespGetChildFocusUser.class);
					if(response!=null){
						max = response.getMaxCount();
						if(!StringUtil.listIsEmpty(response.getVFocusUseres())){
							focusList.clear();
							for(TChildFocusUser user:response.getVFocusUseres()){
								focusList.add(new TChildFocusUserCopy(user));
							}
							mTxtKeeper.setText(getResources().getString(R.string.child_info_keeper_num_tips, focusList.size()));						
						}
					}
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				break;
			}
		}
	}

	/**
	 * Closes the waiting dialog and shows a tip looked up by its key.
	 */
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		dismissDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	/**
	 * Same handling as an unavailable network, with a different tip key.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		dismissDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	/**
	 * Callbacks registered with AddChildBiz for the photo, sex and relation pickers. A photo
	 * change runs as a chain: onSelectPhoto previews the image and starts compression,
	 * onCompressPhotoComplete fetches a token when a compressed path exists, and the 703 reply
	 * starts the upload. onUploadPhotoComplete then saves the returned key as the photo.
	 */
	SelectPhotoListener selectPhotoListener = new SelectPhotoListener() {
		@Override
		public void onUploadPhotoFail() {
			dismissDialog();
			ToastUtil.showMessage(mContext, R.string.modify_fail);
		}

		@Override
		public void onUploadPhotoComplete(String key) {
			// The uploaded key replaces the photo before saving; if the save is rejected,
			// compareChildInfo restores the previous photo on screen.
			mChild.setPhoto(key);
			updateChildInfo(FLAG.PHOTO);
		}

		@Override
		public void onSelectPhoto(String path) {
			showMultiDialog(R.string.request_modify);
			UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, path), mImgPhoto, R.drawable.icon_child, 360);
			imageMap.clear();
			mChildBiz.compressBitmapAsync(imageMap, path);
		}

		@Override
		public void onCompressPhotoComplete() {
			super.onCompressPhotoComplete();
			if (!TextUtils.isEmpty(mChildBiz.getNew_pic_path())) 
				doGetQniuToken();
			 else 
				onUploadPhotoFail();
		}

		@Override
		public void onSelectSex(String sex) {
			if (!TextUtils.isEmpty(sex)) {
				mTxtSex.setText(sex);
				// Sex becomes 1 when the picked text equals the male label and 2 otherwise,
				// matching how initChangeNormalInfo reads it back.
				mChild.setSex((short) ((sex.equals(mContext.getResources().getString(R.string.male)) ? 1 : 2)));		
				updateChildInfo(FLAG.SEX);
			}
		}

		@Override
		public void onSelectRelation(String rela) {
			// An empty pick is ignored, so no request is sent.
			if (!TextUtils.isEmpty(rela)){
				mTxtRela.setText(rela);
				mChild.setRole(rela);
				updateChildInfo(FLAG.RELATION);
			}
		}
	};

	/**
	 * Applies the local side effects of an edit that needs no request from this screen; the built
	 * request only carries the flag. A name edit updates the app cache and is broadcast, and a
	 * photo edit updates the cached icon. Any other flag, such as RELATION, does nothing.
	 */
	private void sendNotiBroadcast(FLAG flag) {		
		TReqSetChildInfo reqSetChildInfo=new TReqSetChildInfo(mChild.getUid(), flag.getValue(), mChild.getPhoto(), mChild.getName(),mChild.getSex(), mChild.getRole(), mChild.getBirthday());
		if (FLAG.NAME.getValue() == reqSetChildInfo.getFlag()) {
			((App) getApplication()).updateTChildCopyName(getCurrentIdentityId(),mChild.getUid(), mChild.getName());
			Intent i = new Intent("cn.dorrarel.xxtparent.msg.modify.name.child.success");
			i.putExtra("NAME_CHILD", mChild.getName());
			i.putExtra("ID_CHILD", mChild.getUid());
			ChildInfoActivity.this.sendBroadcast(i);
		} else if (FLAG.PHOTO.getValue() == reqSetChildInfo.getFlag()) {
			((App) getApplication()).updateTChildCopyIcon(getCurrentIdentityId(),mChild.getUid(), mChild.getPhoto());
		}
	}
	
	/**
	 * Only RESULT_OK results are handled, and codes not listed go to AddChildBiz. Name and
	 * relation results set both mChild and mCloneChild, so a later rollback keeps them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 99:
				isUpdate = true;
				String name = data.getStringExtra("name");
				if (!TextUtils.isEmpty(name)) {
					mTxtName.setText(name);
					//更新姓名
					mChild.setName(name);
					mCloneChild.setName(name);
					sendNotiBroadcast(FLAG.NAME);
				}
				break;
			case 999:
				isUpdate = true;
				String rela = data.getStringExtra("rela");
				if (!TextUtils.isEmpty(rela)) {
					mTxtRela.setText(rela);
					//更新关系
					mChild.setRole(rela);
					mCloneChild.setRole(rela);
					sendNotiBroadcast(FLAG.RELATION);
					}
				break;
				// When the class detail screen returns a cid, the first matching class is removed.
				// The loop stops right after the removal, so indexes stay valid. If this empties
				// an owner's list, the -1 placeholder row is added back.
				case 9999://查看班级返回
				int cid=data.getIntExtra("cid",-1);
				if(cid!=-1){
					for(int i=0;i<mChild.getListClasses().size();i++){
						if(mChild.getListClasses().get(i)!=null){
							if(cid==mChild.getListClasses().get(i).getCid()){
								mChild.getListClasses().remove(i);
								//更新班级列表
								isUpdate = true;
								if(StringUtil.listIsEmpty(mChild.getListClasses()) && isMyChild){
									TMyChildClass cla=new TMyChildClass();
									cla.setCid(-1);
									cla.setCName(mContext.getResources().getString(R.string.no_join_class_tips));
									mChild.getListClasses().add(cla);
								}
								mAdapter.notifyDataSetChanged();
								TopicUtils.setListViewHeightBasedOnChildren(mListView);
								break;
							}
						}
						
					}
					
				}
				break;
				
			// The returned list replaces focusList entirely; a missing or empty list clears it and
			// the count shows 0.
			case 99999:
				ArrayList<TChildFocusUserCopy> list=data.getParcelableArrayListExtra("list");
				focusList.clear();
				if(!StringUtil.listIsEmpty(list)){
					focusList.addAll(list);
				}
				mTxtKeeper.setText(getResources().getString(R.string.child_info_keeper_num_tips, focusList.size()));
				break;
				
			default:
				mChildBiz.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	/**
	 * Closes only the most recent dialog, because showMultiDialog replaces the field on every
	 * call.
	 */
	private void dismissDialog() {
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	/**
	 * Lists the child's classes. For an empty list, a placeholder row with cid -1 and the no-class
	 * text is added to the passed list itself.
	 */
	class ClassesAdapter extends BaseAdapter {
		List<TMyChildClass> mList;

		public ClassesAdapter(List<TMyChildClass> list) {
			if(!StringUtil.listIsEmpty(list)){
				this.mList = list;
			}else{
				TMyChildClass cla=new TMyChildClass();
				cla.setCid(-1);
				cla.setCName(mContext.getResources().getString(R.string.no_join_class_tips));
				list.add(cla);
				this.mList=list;
			}	
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows reuse convertView. The arrow shows only for the owner's child, and the divider is
		 * hidden on the last row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.child_class_list_item, null);
			}
			EmojiTextView className = (EmojiTextView) ViewHolder.getView(convertView, R.id.txt_name);
			View arrowView=ViewHolder.getView(convertView, R.id.arrow);
			View lineView=ViewHolder.getView(convertView, R.id.item_line);
			

			TMyChildClass clazz = mList.get(position);
			if (clazz != null) {
				if(!TextUtils.isEmpty(clazz.getCName())){
					className.setText(clazz.getCName());
				}				
				className.setTextColor(mContext.getResources().getColor(R.color.black));
				
                    if(isMyChild){
                    		arrowView.setVisibility(View.VISIBLE);
					}else{
						arrowView.setVisibility(View.GONE);
					}   
					if(position==mList.size()-1){
	    				lineView.setVisibility(View.GONE);
	    			}else{
	    				lineView.setVisibility(View.VISIBLE);
	    			}
				
			}
			return convertView;
		}

	}//ClassesAdapter

	/**
	 * Creates a new waiting dialog on each call and keeps it in dialog for dismissDialog.
	 */
	private void showMultiDialog(int resId) {
		dialog = new WaitingDialog(this,R.style.cancel_dialog_style ,getResources().getString(resId));
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
