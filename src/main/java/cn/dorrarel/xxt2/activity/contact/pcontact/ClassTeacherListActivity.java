/*
 * Shows the teachers of one class, passed in as a TClassCopy extra, first from the API cache and
 * then from the server. LoadLocalDataTask reads the cache, fills the adapter and then calls
 * doGetClassTeacherList. The 306 reply goes to DPTask, which sorts the list, writes it back to the
 * cache and refreshes the adapter and the shared teachers field. Tapping a row opens a call or
 * chat dialog. In edit mode the adapter's delete buttons go through deleteConfirm to a 307
 * request, and its success removes the teacher from teachers. Leaving the screen stores the
 * teacher count in the App's class group.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassTeacherListAdapter;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDeleteClassMember;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TTeacher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 班老师界面
 * 
 * 
 */
public class ClassTeacherListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener {

	private ListView list;
	private ClassTeacherListAdapter adapter;
	private SettingDialog dialog;
	/**
	 * Items offered when a call is possible; showOperationDialog replaces the first label through
	 * setItemSS with one built from the tapped teacher's own number.
	 */
	private String[] selectPicsForTeacher =new String[] { "打电话（13800138000）", "私聊" };
	/**
	 * With this single-item array, position 0 is chat, which the dialog listener reaches through
	 * its else branch.
	 */
	private String[] selectPicsForGuardian =new String[] {"私聊" };
	private Family family;
	private Button bt_add;
	PullToRefreshView mPullRefreshScrollView;
	ProgressDialog progressDialog;
	/**
	 * Rows are indexed by position in the click and delete handlers; this stays null until cache
	 * or server data arrives.
	 */
	List<TTeacher> teachers;
	/**
	 * Filled by a successful delete and emptied again by toNormal when edit mode ends.
	 */
	List<TTeacher> deleteTeachers = new ArrayList<TTeacher>();
	/**
	 * While true, pull-to-refresh requests are ignored in onHeaderRefresh.
	 */
	boolean isEdit = false;
	/**
	 * Source of the class id, authority and createType used by every request and permission check
	 * here.
	 */
	TClassCopy classCopy;
	/**
	 * Target of the pending delete: set by deleteOnClickListener, then read by deleteConfirm and
	 * by the 307 success branch.
	 */
	TTeacher teacher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_teacher_list);
		setTopTitle("老师");
		list = (ListView) findViewById(R.id.list);
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);;
		list.setAdapter(adapter);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()  //  老师列表点击监听
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				String currentUid = getCurrentIdentityId();
				// Tapping your own row only shows a toast; the uid of the current identity is
				// compared with the row's teacher.
				if(currentUid!=null&&currentUid.equals(teachers.get(arg2).getUid()))
				{
					ToastUtil.showMessage(ClassTeacherListActivity.this, "你自己");
					return;
				}
				showOperationDialog(teachers.get(arg2));
			}
		});
		classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		bt_add = (Button) findViewById(R.id.top_bar_right_btn);
		// Cached data is shown first, and the network fetch starts only from this task's
		// onPostExecute.
		new LoadLocalDataTask().execute();
	}
	
	View.OnClickListener editOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			toEdit();
		}
	};

	View.OnClickListener finishOnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toNormal();
			}
	};

	/**
	 * Leaves edit mode: restores the button label and handler and the left icon, turns off
	 * selection in the adapter and turns pull refresh back on.
	 */
	protected void toNormal() {
		bt_add.setText("编辑");
		bt_add.setOnClickListener(editOnClickListener);
		showLeftIconButton();
		adapter.setSelect(false);
		if(deleteTeachers.size()>0){
			deleteTeachers.clear();
		}

		mPullRefreshScrollView.setEnableHeaderView(true);
		isEdit = false;
	}

	/**
	 * Enters edit mode; the header view is disabled so no refresh can be started while rows are
	 * being deleted.
	 */
	protected void toEdit() {
		bt_add.setText("完成");
		bt_add.setOnClickListener(finishOnClickListener);
		hideLeftIconButton();
		adapter.setSelect(true);
		mPullRefreshScrollView.setEnableHeaderView(false);
		isEdit = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void updateEditButton() {
		// Editing is offered only when authority and createType are both 1 and a list is loaded.
		// For example, a list holding only one teacher of type 1 hides the button, while two
		// teachers show "编辑".
		if ((1 == classCopy.getAuthority()) && (1==classCopy.getCreateType()) && teachers!=null) {
			if (teachers.size() == 0|| (1 == teachers.size() && 1 == teachers.get(0).getType()))
				hideRightTextButton();
			else {
				bt_add.setText("编辑");
				bt_add.setVisibility(View.VISIBLE);
				bt_add.setOnClickListener(editOnClickListener);
			}
		}
	}
	
	public class LoadLocalDataTask extends AsyncTask<Void, Void, String>
	{
		private TRespGetClassMember respGetClassMember;
		
		@Override
		protected void onPreExecute() 
		{
			showTopProgressBar();
		}
		
		@Override
		protected String doInBackground(Void... params) 
		{
			//从缓存中取出数据进行显示
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(classCopy.getCid(),1);
			// The cache entry is keyed by this request and the identity id; DPTask builds the same
			// request to store, so its writes land where this read looks.
			TRespGetClassMember respGetClassMember = (TRespGetClassMember)HttpApolloUtils.getResultCache(reqGetClassMember, TRespGetClassMember.class, apiCache, getCurrentIdentityId());
			
			if(null!=respGetClassMember&&null!=respGetClassMember.getVTeachers())
			{
				this.respGetClassMember = respGetClassMember;
				// An empty string marks a cache hit; null means nothing usable was cached, and the
				// adapter is then left untouched.
				return "";
			}
			else
				return null;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			if(null!=result)
			{
				if(adapter==null)
				{
					adapter = new ClassTeacherListAdapter(ClassTeacherListActivity.this,respGetClassMember.getVTeachers(),imageLoader,getOptions(), getCurrentIdentityId(),false,deleteOnClickListener);
					list.setAdapter(adapter);
				}
				else
				{
					adapter.setData(respGetClassMember.getVTeachers());
					adapter.notifyDataSetChanged();
				}
				teachers = respGetClassMember.getVTeachers();
			}
			// Runs on both a hit and a miss, so the server list is always requested after the
			// cache step.
			updateEditButton();
			doGetClassTeacherList();
		}
	}
	
	public class DPTask extends AsyncTask<Void, Void, String> {
		private Context context;
		private TRespGetClassMember respGetClassMember;

		public DPTask(Context _context,TRespGetClassMember _respGetClassMember) 
		{
			context = _context;
			respGetClassMember = _respGetClassMember;
		}
		
		@Override
		protected void onPreExecute() 
		{
			
		}
		
		@Override
		protected String doInBackground(Void... arg0) {
			
			// 进行排序
			Comparator cmp = new Comparator() 
			{
				// Teachers of type 1 sort first; any other pair is ordered by comparing the
				// strings CommonUtils.getPingYin returns for their names.
				public int compare(Object o1, Object o2) 
				{
					TTeacher f1 = (TTeacher) o1;
					TTeacher f2 = (TTeacher) o2;
					if (1==f1.getType()) 
					{
						return -1;
					} 
					else if (1==f2.getType()) 
					{
						return 1;
					} 
					else 
					{
						String s1 = CommonUtils.getPingYin(f1.getName());
						String s2 = CommonUtils.getPingYin(f2.getName());
						return s1.compareTo(s2);
					}
				}
			};
			// The list is sorted in place off the UI thread, before the adapter sees it, so the
			// cached copy is sorted too.
			Collections.sort(respGetClassMember.getVTeachers(),cmp);
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(classCopy.getCid(),1);
			HttpApolloUtils.setResultCache(reqGetClassMember, respGetClassMember, apiCache, getCurrentIdentityId());
			return "";
		}

		@Override
		protected void onPostExecute(String result) 
		{
			// Hides the bar that doGetClassTeacherList showed, once the sorted list is ready.
			hideTopProgressBar();
			
			if (adapter == null){
				adapter = new ClassTeacherListAdapter(ClassTeacherListActivity.this,respGetClassMember.getVTeachers(),imageLoader,getOptions(), getCurrentIdentityId(),false,deleteOnClickListener);
				list.setAdapter(adapter);
			}else{
				adapter.setData(respGetClassMember.getVTeachers());
				adapter.notifyDataSetChanged();
			}
			teachers = respGetClassMember.getVTeachers();
			updateEditButton();
		}
	}
	
	View.OnClickListener deleteOnClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) {
			// The tag holds the row index into teachers, which the adapter uses as its data.
			int index = (Integer) v.getTag();
			teacher = teachers.get(index);
			deleteConfirm();
		}
	};
	
	private void deleteConfirm() {
		String str1 = "你确定要将老师“";
		String str2 = teacher.getName();
		String str3 = "”从班级内移除吗？";
		SpannableString ss = new SpannableString(str1+str2+str3);
		// The colour covers only the name. str1 is 8 characters long, so for a 2-character name
		// the span runs from 8 to 10.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), str1.length(),str1.length()+str2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        
        NotiDialog dialog = new NotiDialog(this, ss);
        dialog.show();
        dialog.setOkButtonText("删除");
        dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Reads the teacher field when OK is pressed, so it deletes whichever row last
				// opened a confirmation.
				doDeleteClassMember(teacher.getUid());
			}
        }).setNegativeListener(null);
        
	}
	
	/**
	 * Holds the row the operation dialog was opened for, and is read later by that dialog's
	 * listener.
	 */
	TTeacher ItemTeacher ;
	private void showOperationDialog(TTeacher teacher) {
		    ItemTeacher  = teacher;
			AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, View view,final int position, long id) 
				{
					switch (position)
					{
					case 0:
						// The same test that chose the two-item dialog decides here whether
						// position 0 is the call item or the lone chat item.
						if((1 == classCopy.getAuthority() || 2==classCopy.getAuthority()) && !TextUtils.isEmpty(ItemTeacher.getMobilePhone()))
						{
							//打电话
							Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + ItemTeacher.getMobilePhone()));  
							startActivity(intent); 
						}
						else
						{
							Intent intent = new Intent(ClassTeacherListActivity.this,ChatActivity.class);
							intent.putExtra("flag_id", ItemTeacher.getUid() + "");
							intent.putExtra("flag_name", ItemTeacher.getName());
							intent.putExtra("flag_tag", 0);
							intent.putExtra("fromInfo", true);
							intent.putExtra("flag_photo", ItemTeacher.getPhoto());
							startActivity(intent);
						}
						break;
					case 1:
						Intent intent = new Intent(ClassTeacherListActivity.this,ChatActivity.class);
						intent.putExtra("flag_id", ItemTeacher.getUid() + "");
						intent.putExtra("flag_name", ItemTeacher.getName());
						intent.putExtra("flag_tag", 0);
						intent.putExtra("fromInfo", true);
						intent.putExtra("flag_photo", ItemTeacher.getPhoto());
						startActivity(intent);
						break;
					}
					// Dismisses the SettingDialog stored in the dialog field just before show().
					dialog.dismiss();
				}
			};
		// Authority 1 or 2 together with a non-empty mobile number gives the call-plus-chat
		// dialog.
		if( (1 == classCopy.getAuthority() || 2==classCopy.getAuthority()) && !TextUtils.isEmpty(teacher.getMobilePhone()))
		{
			dialog = new SettingDialog(this, "",selectPicsForTeacher, thListener);
			String str1 = "打电话";
			String str2 = "(" + teacher.getMobilePhone() + ")";
			SpannableString ss = new SpannableString(str1+str2);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), str1.length(),str1.length()+str2.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			// Replaces the first item with "打电话(number)", with the bracketed number coloured in
			// the theme colour.
			dialog.setItemSS(new SpannableString[] { ss });
		}
		else
		{
			dialog = new SettingDialog(this, "",selectPicsForGuardian, thListener);
		}
		dialog.show();
	}
	
	//获取班级老师列表
	private void doGetClassTeacherList(){
		showTopProgressBar();
		TReqGetClassMember reqGetClassMember = new TReqGetClassMember(classCopy.getCid(),1);
		// Command 306 is the one the response and timeout handlers match for this list request;
		// the hash of a random UUID serves as the package id.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(306, reqGetClassMember, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(ClassTeacherListActivity.this, "http://http.service.example:19801/httpclass", httpPackage, ClassTeacherListActivity.this);
	}
	
	private void doDeleteClassMember(String uid) {
		// One waiting dialog is created lazily and reused for later deletes.
		if (progressDialog==null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在删除老师");
		}
		if(!progressDialog.isShowing()){ 
			progressDialog.show();
		}
		ArrayList<String> uids = new ArrayList<String>();
		uids.add(uid);
		// Always sends a one-element uid list, so only one teacher is removed per request.
		TReqDeleteClassMember reqDeleteClassMember = new TReqDeleteClassMember(classCopy.getCid(),1,uids);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(307, reqDeleteClassMember, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(ClassTeacherListActivity.this, "http://http.service.example:19801/httpclass", httpPackage, ClassTeacherListActivity.this);
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		super.onLeftIconButtonClick(left);
		// The App's class entry gets the current teacher count, including deletions made here, and
		// is saved.
		TClass tClass = ((App)getApplication()).getTClassByTClass(classCopy);
		if(null != tClass&&null!=teachers)
		{
			tClass.setTeacherTotal(teachers.size());
			((App)getApplication()).saveClassGroups();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		TClass tClass = ((App)getApplication()).getTClassByTClass(classCopy);
		if(null != tClass&&null!=teachers)
		{
			tClass.setTeacherTotal(teachers.size());
			((App)getApplication()).saveClassGroups();
		}
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Any reply ends the pull-refresh animation, whichever command it answers.
		mPullRefreshScrollView.onHeaderRefreshComplete();
		//获取班级老师列表
		if (306 == respPackage.getNCMDID()) {
			if (0 == respPackage.getIResult()) {
				TRespGetClassMember respGetClassMember = JceUtils.fromJce(respPackage.getVecData(),TRespGetClassMember.class);
				
				// A reply with no teacher list shows a tip and keeps what is already on screen.
				if(null==respGetClassMember || null==respGetClassMember.getVTeachers())
				{
					ToastUtil.showMessage(ClassTeacherListActivity.this, TipsUtils.getTips(this, "1000102"));
						hideTopProgressBar();
				}
				else
				{
					new DPTask(this,respGetClassMember).execute();
				}
			}
			else
			{
				hideTopProgressBar();
			}
		}
		//删除班级成员
		else if(307 == respPackage.getNCMDID()){
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			if(0==respPackage.getIResult())
			{
				// teachers comes from the same getVTeachers() list that was handed to the adapter,
				// so removing from it and notifying refreshes the rows.
				teachers.remove(teacher);
				deleteTeachers.add(teacher);
				adapter.notifyDataSetChanged();
				
				// Same rule as updateEditButton: once no teacher, or only a single type-1 teacher,
				// is left, edit mode ends and the button is hidden.
				if(teachers.size()==0||(1==teachers.size() && 1==teachers.get(0).getType())){
					toNormal();
					hideRightTextButton();
				}
				ToastUtil.showMessage(ClassTeacherListActivity.this, "删除老师成功");
			}
			else
			{
				ToastUtil.showErrorMessageToast(ClassTeacherListActivity.this, respPackage.getSMessage());
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// A timeout resets the UI state of whichever request it belongs to, then shows the same
		// tip for both.
		if (306 == httpPackage.getNCMDID()) {
			hideTopProgressBar();
			mPullRefreshScrollView.onHeaderRefreshComplete();
		}else if(307 == httpPackage.getNCMDID()){
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
		}
		ToastUtil.showMessage(ClassTeacherListActivity.this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (306 == httpPackage.getNCMDID()) {
			hideTopProgressBar();
			mPullRefreshScrollView.onHeaderRefreshComplete();
		}else if(307 == httpPackage.getNCMDID()){
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
		}
		// Uses a different tip key from the timeout case.
		ToastUtil.showMessage(ClassTeacherListActivity.this, TipsUtils.getTips(this, "1000101"));
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// In edit mode a pull is ignored, which backs up the disabled header view.
		if (!isEdit) {
			doGetClassTeacherList();
		}
	}

}
