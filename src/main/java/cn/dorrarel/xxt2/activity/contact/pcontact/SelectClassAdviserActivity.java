/*
 * Lets the current class adviser hand the class over to another teacher in the same class. The
 * teacher list is shown in two steps. LoadLocalDataTask shows a cached member list first, then
 * doGetClassTeacherList asks the server for fresh members (command 306). DPTask sorts that reply,
 * caches it and shows it. In both paths the current user is removed from the list. A transfer
 * needs a row to be selected and confirmed, then sends command 308. On success the local class
 * record is marked and the screen closes.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.SelectClassAdviserAdapter;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Family;
import cn.dorrarel.xxt2.websocket.pojos.UserCard;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TSchool;
import com.qt.Apollo.TTeacher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 选择新班主任
 */
public class SelectClassAdviserActivity extends BaseActivity{

	/**
	 * Teachers shown in the list, with the current user already removed. The adapter gets this
	 * same list object, so an adapter position indexes it directly, which quitConfirm relies on.
	 */
	List<TTeacher> teacherList;
	private ListView list;
	private Button bt_add;
	private SelectClassAdviserAdapter adapter;
	/**
	 * Class passed in as the "TClassCopy" extra. Its cid keys both member requests, and its
	 * school, join-verify flag and name are sent back unchanged in the transfer request.
	 */
	TClassCopy classCopy;
	/**
	 * Created on the first transfer and then reused. Only the command 308 paths ever show or
	 * dismiss it.
	 */
	ProgressDialog progressDialog;
	private LinearLayout activity_empty_layout;
	private ImageView empty_iv;
	private TextView empty_tv;
	private Family family;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_select_class_adviser);
		family = (Family) getIntent().getSerializableExtra("family_child");
		family = new Family();
		family.Name = "a11";
		List<UserCard> guardians = new ArrayList<UserCard>();
		UserCard u = new UserCard();
		u.Name = "aa";
		u.Identity = "aa";
		u.Remark = "aAnda";
		guardians.add(u);
		UserCard u2 = new UserCard();
		u2.Name = "aa";
		u2.Identity = "aa";
		u2.Remark = "aAnda";
		guardians.add(u2);
		family.Guardians = guardians;
		
		setTopTitle("选择新班主任");
		list = (ListView) findViewById(R.id.list);
		bt_add = (Button) findViewById(R.id.top_bar_right_btn);
		bt_add.setText("转让");
		bt_add.setVisibility(View.VISIBLE);
		bt_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getSelect() below 0 means no row has been chosen. The adapter stays null until
				// the first member list arrives, so tapping before then only shows the toast.
				if(adapter!=null&&adapter.getSelect()>=0)
					quitConfirm();
				else
					ToastUtil.showMessage(SelectClassAdviserActivity.this, "请选择一位老师");
			}
		});
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Records the tapped position as the single selection, and the redraw moves the
				// mark off any row chosen before.
				adapter.setSelect(arg2);
				adapter.notifyDataSetChanged();
			}
		});
		activity_empty_layout = (LinearLayout) findViewById(R.id.no_data);
		empty_iv = (ImageView) findViewById(R.id.empty_iv);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		empty_tv.setText("没有可转让的任课老师,快去添加吧");
		
		// Has to be set before the task below starts, because both doInBackground methods read
		// classCopy.getCid().
		classCopy = (TClassCopy) getIntent()
				.getSerializableExtra("TClassCopy");
		
		// Cached data is shown first. This task's onPostExecute then starts the network refresh.
		new LoadLocalDataTask().execute();
	}
	
	public class LoadLocalDataTask extends AsyncTask<Void, Void, String> {

		private TRespGetClassMember respGetClassMember;

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		@Override
		protected String doInBackground(Void... params) {
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(
					classCopy.getCid(), 1);
			// This local variable shadows the field. The field is set only when the cache holds a
			// teacher vector, so a "" result means usable data and null means a cache miss.
			TRespGetClassMember respGetClassMember = HttpApolloUtils
					.getResultCache(reqGetClassMember,
							TRespGetClassMember.class, apiCache,
							getCurrentIdentityId());
			if (respGetClassMember != null
					&& respGetClassMember.getVTeachers() != null) {
				this.respGetClassMember = respGetClassMember;
				return "";
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// On a cache miss teacherList keeps its earlier value (null on first start), so
			// EmptyView shows the empty hint until the server answers.
			if (result != null) {
				teacherList = respGetClassMember.getVTeachers();
				int myIndex = -1;
				String myUid = getCurrentIdentityId();
				// Finds the first entry whose uid is the current identity. Example: [A, me, B]
				// gives myIndex 1, and the list becomes [A, B], so the adviser can never pick
				// themselves.
				for (int i = 0; i < teacherList.size(); i++) {
					if (teacherList.get(i).getUid().equals(myUid)) {
						myIndex = i;
						break;
					}
				}
				if (myIndex >= 0)
					teacherList.remove(myIndex);
				if (adapter == null) {
					adapter = new SelectClassAdviserAdapter(
							SelectClassAdviserActivity.this, teacherList,
							imageLoader, getOptions(), getCurrentIdentityId(),true, null);
					list.setAdapter(adapter);
				} else {
					adapter.setData(teacherList);
					adapter.notifyDataSetChanged();
				}
			}
			// Runs on a miss as well, so the hint and the disabled button appear. The network
			// fetch then always starts, whether the cache hit or not.
			EmptyView(teacherList);
			
			updataBtAdd();
			doGetClassTeacherList();
		}
	}

	/**
	 * 是否有 班级老师
	 * 
	 * @param teacherList
	 */
	private void EmptyView(List<TTeacher> teacherList) {
		// A null list and an empty list both show the hint image and hide the list. Only a
		// non-empty list shows rows.
		if (teacherList == null) {
			activity_empty_layout.setVisibility(View.VISIBLE);
			empty_iv.setBackgroundResource(R.drawable.me_03_default03);
			list.setVisibility(View.GONE);
		}
		if (teacherList != null) {
			if (teacherList.size() > 0) {
				activity_empty_layout.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
			} else {
				activity_empty_layout.setVisibility(View.VISIBLE);
				empty_iv.setBackgroundResource(R.drawable.me_03_default03);
				list.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 转让确认
	 */
	private void quitConfirm() {
		NotiDialog dialog = new NotiDialog(SelectClassAdviserActivity.this,
				"点击“确定”后，你会从班主任变成任课老师，确定要这样做吗？");
		dialog.show();
		dialog.setOkButtonText("确定");
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the selection when the user confirms. The index is valid in teacherList
				// because the adapter shares that list.
				doSetClassChangeClassAdviser(teacherList.get(adapter.getSelect()).getUid());
			}
		});
		dialog.setNegativeListener(null);
	}

	/**
	 * 有可选老师时才启用转让按钮
	 */
	private void updataBtAdd() {
		// With only the current user in the class, the filtered list is empty and the button stays
		// disabled.
		if (teacherList != null && teacherList.size() != 0)
			bt_add.setEnabled(true);
		else
			bt_add.setEnabled(false);
	}

	/**
	 * 获取班级老师
	 */
	private void doGetClassTeacherList() {
		// 306 班级成员
		showTopProgressBar();
		// Same request as the cache key, so DPTask can store the reply under it. The reply comes
		// back through onHttpApolloResponse as command 306.
		TReqGetClassMember reqGetClassMember = new TReqGetClassMember(
				classCopy.getCid(), 1);
		THttpPackage request = HttpApolloUtils.createHttpPackage(306,
				reqGetClassMember, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());

		HttpApolloUtils
				.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", request,this);
	}

	/**
	 * 班主任转让
	 */
	private void doSetClassChangeClassAdviser(String adviser) {
		if(progressDialog == null)
			progressDialog = new WaitingDialog(SelectClassAdviserActivity.this,R.style.cancel_dialog_style, "正在转让班主任");
		if (!progressDialog.isShowing())
			progressDialog.show();
		TSchool tSchool =  classCopy.getTSchool();
		// 308 班级更新
		TReqSetClass reqSetClass = new TReqSetClass(classCopy.getCid(), 3, tSchool, classCopy.getJoinverify(),classCopy.getName(), 
				adviser, 0, 0);
		// A random UUID hash serves as the package serial. The new adviser's uid is the only value
		// taken from the user's choice.
		THttpPackage request = HttpApolloUtils.createHttpPackage(308, reqSetClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils
				.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", request, this);

	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage request) {
		super.onHttpApolloResponse(respPackage, request);
		// The waiting dialog closes on any 308 reply, success or error, before the result code is
		// checked.
		if(308 == respPackage.getNCMDID()){
			if(progressDialog!=null)
				progressDialog.dismiss();
		}
		if (respPackage.getIResult() == 0) {
			if(306 == (respPackage.getNCMDID())){
				// Sorting and caching run off the UI thread in DPTask, which also hides the top
				// bar. When there is no teacher vector, the bar is hidden here instead and the
				// cached list stays shown.
				TRespGetClassMember respGetClassMember = JceUtils.fromJce(
						respPackage.getVecData(), TRespGetClassMember.class);
				if (respGetClassMember != null
						&& respGetClassMember.getVTeachers() != null){
					new DPTask(SelectClassAdviserActivity.this, respGetClassMember)
					.execute();
				}else{
					hideTopProgressBar();
				}
			}else if(308 == (respPackage.getNCMDID())){
				
				// 本人降为任课老师，并保存班级信息
				TClass tClass = ((App)getApplication()).getTClassByTClass(classCopy);
				// If the app holds no matching class, nothing is saved locally, but the screen
				// still closes.
				if(tClass != null){
					tClass.setAuthority(2);
					((App)getApplication()).saveClassGroups();
				}
				finish();
				ToastUtil.showMessage(this, "转让成功");
			}
		} else {
			if(306 == (respPackage.getNCMDID())){
				hideTopProgressBar();
			}else if(308 == (respPackage.getNCMDID())){
				// On failure the server message is shown and the screen stays open, so the user
				// can choose again.
				ToastUtil.showErrorMessageToast(SelectClassAdviserActivity.this,respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage request) {
		super.onHttpApolloTimeout(request);
		// A timed-out transfer closes the waiting dialog, and any other command (the 306 fetch)
		// hides the top bar. In both cases a tip from TipsUtils is shown.
		if(308 == (request.getNCMDID())){
			if(progressDialog!=null)
				progressDialog.dismiss();
		}else{
			hideTopProgressBar();
		}
		ToastUtil.showMessage(this,TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage request) {
		super.onHttpApolloNetUnavialable(request);
		// Same split as the timeout handler, with a different tip.
		if(308 == (request.getNCMDID())){
			if(progressDialog!=null)
				progressDialog.dismiss();
		}else{
			hideTopProgressBar();
		}
		ToastUtil.showMessage(this,TipsUtils.getTips(this, "1000101"));
	}
	
	/**
	 * Handles a fresh 306 reply. It sorts the teachers by the pinyin of their names and writes the
	 * reply into the cache in the background, then filters out the current user and refreshes the
	 * list on the UI thread.
	 */
	public class DPTask extends AsyncTask<Void, Void, String> {

		private TRespGetClassMember respGetClassMember;
		private Context context;

		public DPTask(Context context,
				TRespGetClassMember respGetClassMember) {
			this.context = context;
			this.respGetClassMember = respGetClassMember;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... params) {
			// Ascending order by String.compareTo on CommonUtils.getPingYin of each name, so the
			// order follows the converted text, not the raw characters.
			Comparator<TTeacher> comparator = new Comparator<TTeacher>() {
				public int compare(TTeacher s1, TTeacher s2) {
					// 升序
					String str1 = CommonUtils.getPingYin(s1.getName());
					String str2 = CommonUtils.getPingYin(s2.getName());
					return str1.compareTo(str2);
				}
			};

			Collections.sort(respGetClassMember.getVTeachers(),
					comparator);
			// 缓存
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(
					classCopy.getCid(), 1);
			// The cache gets the sorted list before onPostExecute removes the current user. That
			// is why LoadLocalDataTask filters again on every load.
			HttpApolloUtils.setResultCache(reqGetClassMember,
					respGetClassMember, apiCache, getCurrentIdentityId());

			return "";

		}

		@Override
		protected void onPostExecute(String result) {
			hideTopProgressBar();
			// Same filtering and adapter handling as LoadLocalDataTask, so the cached view and the
			// fresh view list the same teachers.
			teacherList = respGetClassMember.getVTeachers();
			int myIndex = -1;
			String myUid = getCurrentIdentityId();
			for (int i = 0; i < teacherList.size(); i++) {
				if (teacherList.get(i).getUid().equals(myUid)) {
					myIndex = i;
					break;
				}
			}
			if (myIndex >= 0)
				teacherList.remove(myIndex);
			if (adapter == null) {
				adapter = new SelectClassAdviserAdapter(
						SelectClassAdviserActivity.this, teacherList,
						imageLoader, getOptions(), getCurrentIdentityId(),true, null);
				list.setAdapter(adapter);
			} else {
				adapter.setData(teacherList);
				adapter.notifyDataSetChanged();
			}
			
			EmptyView(teacherList);
			updataBtAdd();
		}
	}
}
