/*
 * Shows the current identity's class groups in an expandable list with every group expanded, or an
 * empty-state panel when there are none. The list comes from up to three places in turn: the copy
 * held by App, then the API cache entry for command 303 read by LoadLocalDataTask, then a network
 * request whose decoded response LoadDataTask writes back to that cache and to App before
 * redrawing. The field classGroups is shared by the child-click handler, both tasks and the
 * response callback, and list redraws go through updateUI, which ends by setting the empty view.
 * Pull-down, a tap on the empty panel and every onResume start a new request, while pull-up only
 * ends its animation.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassListAdapter;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.widget.PullToRefreshView;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespPackage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 班级列表界面
 */
public class ClassListActivity extends BaseActivity implements
		View.OnClickListener, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private LinearLayout activity_empty_layout;
	private ExpandableListView mListView;
	private ClassListAdapter mAdapter;
	private ImageView empty_iv;
	private TextView empty_tv;
	/**
	 * List that onChildClick indexes into; LoadLocalDataTask writes it off the main thread and
	 * LoadDataTask writes it on the main thread.
	 */
	List<TClassGroup> classGroups;
	private PullToRefreshView pullToRefreshView;
	String key = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_contact_class_ex);
		initImageFetcher(
				(int) getResources()
						.getDimension(R.dimen.comm_icon_size),
				R.drawable.icon_user);
		initView();
		showRightTextButton();
		// 读取班级列表
		classGroups = ((App) getApplication()).getClassGroups();
		// With no list in App, the cache is read in the background and that task calls getData
		// itself; otherwise the list is drawn at once, and the onResume that follows onCreate
		// still requests fresh data.
		if (classGroups == null) {
			new LoadLocalDataTask(this).execute();
		} else {
			updateUI(classGroups);
		}
	}

	/*
	 * 获取Http数据
	 */
	public void getData() {
		// The bar is hidden again by updateUI or by any of the three network callbacks.
		showTopProgressBar();
		doGetClassGroups();
	}

	/*
	 * 按钮初始化方法
	 */
	private void initView() {
		setTopTitle("我的班级");
		setRightTextButton("添加");


		activity_empty_layout = (LinearLayout) findViewById(R.id.activity_empty_layout);
		activity_empty_layout.setOnClickListener(this);

		empty_iv = (ImageView) findViewById(R.id.empty_iv);

		empty_tv = (TextView) findViewById(R.id.empty_tv);

		mListView = (ExpandableListView) findViewById(R.id.list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);


		pullToRefreshView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

	}

	/*
	 * 班级孩子的信息展示
	 * 
	 * @see
	 * android.widget.ExpandableListView.OnChildClickListener#onChildClick(android
	 * .widget.ExpandableListView, android.view.View, int, int, long)
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Positions index the field classGroups, so it must match what the adapter shows. The
		// group's child id is set on the copy so ClassDetailActivity receives it with the class.
		TClass tClass = classGroups.get(groupPosition).getVClasses()
				.get(childPosition);
		Intent intent = new Intent(this, ClassDetailActivity.class);
		TClassCopy classCopy = new TClassCopy(tClass);
		classCopy.setChildId(classGroups.get(groupPosition).getChildId());
		intent.putExtra("TClassCopy", classCopy);
		startActivity(intent);
		return false;
	}

	/*
	 * 班级组的展开与关闭
	 * 
	 * @see
	 * android.widget.ExpandableListView.OnGroupClickListener#onGroupClick(android
	 * .widget.ExpandableListView, android.view.View, int, long)
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false leaves the click unconsumed, so ExpandableListView still expands or
		// collapses the group itself.
		return false;
	}

	/*
	 * 上拉列表刷新
	 * 
	 * @see
	 * cn.dorrarel.xxt2.widget.PullToRefreshView.OnFooterRefreshListener#onFooterRefresh
	 * (cn.dorrarel.xxt2.widget.PullToRefreshView)
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// Nothing is loaded on pull-up; the footer animation is simply ended.
		pullToRefreshView.onFooterRefreshComplete();
	}

	/*
	 * 下啦列表刷新
	 * 
	 * @see
	 * cn.dorrarel.xxt2.widget.PullToRefreshView.OnHeaderRefreshListener#onHeaderRefresh
	 * (cn.dorrarel.xxt2.widget.PullToRefreshView)
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The header shows the local time at which this refresh started.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		pullToRefreshView.setHeaderUpdateTime(sdf.format(new Date()));
		getData();
	}

	/*
	 * 页面UI展示
	 */
	private void updateUI(List<TClassGroup> classGroups) {
		hideTopProgressBar();
		// An existing adapter is not handed the argument here; it only redraws the list it already
		// holds, which LoadDataTask replaces through setClassGroups before calling this.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter = new ClassListAdapter(this, classGroups, imageLoader,
					options);
			mListView.setAdapter(mAdapter);
		}
		// Each group is expanded. The exceptions are caught inside the loop, so one failed expand
		// does not stop the rest. Every caller in this class checks the list for null before
		// calling.
		for (int i = 0; i < classGroups.size(); i++) {
			try {
				mListView.expandGroup(i);
			} catch (IndexOutOfBoundsException e) {
			} catch (NullPointerException e) {
			}
		}
		EmptyView(classGroups);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 读取班级列表
		List<TClassGroup> classGroups = ((App) getApplication())
				.getClassGroups();
		if (classGroups != null) {
			updateUI(classGroups);
		}
		// Runs on every resume, so on a cold start with no App list this request goes out
		// alongside the one LoadLocalDataTask starts in onPostExecute.
		getData();
	}

	/*
	 * 点击事件
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Tapping the empty panel retries the network request.
		switch (v.getId()) {
		case R.id.activity_empty_layout:
			getData();
			break;

		default:
			break;
		}
	}

	/*
	 * 判断是否为空，展示空白提示或班级列表
	 */
	private void EmptyView(List<TClassGroup> classGroups) {
		
			// Null and empty lists are treated the same: the hint panel is shown and the list
			// hidden.
			if (classGroups == null) {
				activity_empty_layout.setVisibility(View.VISIBLE);
				empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);
				empty_tv.setText("你还未加入班级");
				pullToRefreshView.setVisibility(View.GONE);

			}
			if (classGroups != null) {
				if (classGroups.size() <= 0) {
					activity_empty_layout.setVisibility(View.VISIBLE);
					empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);
					empty_tv.setText("你还未加入班级");
					pullToRefreshView.setVisibility(View.GONE);
				} else {
					activity_empty_layout.setVisibility(View.GONE);
					pullToRefreshView.setVisibility(View.VISIBLE);
				}
			}
		
	}

	/*
	 * (非 Javadoc) 按下添加之后跳转到添加班级页面
	 * 
	 * @see
	 * cn.dorrarel.xxt2.framework.BaseActivity#onRightTextButtonClick(android
	 * .widget.Button)
	 */
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		Intent intent = new Intent(this, AddClassActivity.class);
		// Extras are passed to AddClassActivity as they stand.
		intent.putExtra("flag_tag", 1);
		intent.putExtra("flag_id", 3);
		startActivity(intent);
	}

	/*
	 * （非 Javadoc） 拿取本地显示的数据
	 */
	public class LoadLocalDataTask extends AsyncTask<Void, Void, String> {
		private Context context;

		public LoadLocalDataTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		@Override
		protected String doInBackground(Void... params) {
			// Reads the stored response for command 303 under the current identity id.
			TRespClassGroups respClassGroups = HttpApolloUtils
					.getResultCacheByCmd(303,
							TRespClassGroups.class, apiCache,
							getCurrentIdentityId());
			if (respClassGroups != null) {
				List<TClassGroup> temp = respClassGroups.getVClassGroups();
				if (temp != null) {
					// Written on the worker thread; AsyncTask runs onPostExecute on the main
					// thread after this returns, so the new value is visible there.
					classGroups = temp;
					// "" marks a usable cached list; null marks no cache entry or no groups in it.
					return "";
				} else {
					return null;
				}
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				updateUI(classGroups);
			}
			// Called whether or not the cache hit, so cached data is always followed by a server
			// request.
			getData();
		}

	}

	/*
	 * 拿去服务器的信息，然后刷新本地的班级数据
	 */
	public class LoadDataTask extends AsyncTask<Void, Void, String> {
		private Context context;
		private TRespClassGroups respClassGroups;

		public LoadDataTask(Context context, TRespClassGroups respClassGroups) {
			this.context = context;
			this.respClassGroups = respClassGroups;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... params) {
			// Stores the server response so the next LoadLocalDataTask can show it before the
			// network answers. Always returns "", so the non-null branch in onPostExecute is
			// always taken.
			HttpApolloUtils.setResultCacheByCmd(303,
					respClassGroups, apiCache, getCurrentIdentityId());
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			// App's copy is updated so later onCreate and onResume calls draw this list without
			// reading the cache.
			classGroups = respClassGroups.getVClassGroups();
			((App) getApplication()).setClassGroups(classGroups);
			if (result != null) {
				if (mAdapter != null) {
					// The adapter gets the new list before updateUI so its notifyDataSetChanged
					// redraws the new data.
					mAdapter.setClassGroups(classGroups);
				}
			}
			updateUI(classGroups);

		}

	}

	/*
	 * (非 Javadoc)请求班级分组数据
	 */
	private void doGetClassGroups() {
		showTopProgressBar();
		// Command 303 with no body; the request id is the hash of a random UUID.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				303, null, UUID.randomUUID()
						.hashCode(), this.createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.school.example:80/httpclass",
				httpPackage, this);
	}

	/*
	 * （非 Javadoc） 理取班级数据的回调方法
	 * 
	 * @see
	 * cn.dorrarel.xxt2.framework.BaseActivity#onHttpApolloResponse(Apollo
	 * .TRespPackage, Apollo.THttpPackage)
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		// The pull-down header is closed on any response, success or failure.
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
		// Only command 303 with result code 0 counts as success; anything else just hides the bar
		// and keeps the current list.
		if (303 == respPackage.getNCMDID()

				&& 0 == respPackage.getIResult()) {
			// 执行成功
			TRespClassGroups respClassGroups = JceUtils.fromJce(
					respPackage.getVecData(), TRespClassGroups.class);
			if (respClassGroups != null
					&& respClassGroups.getVClassGroups() != null) {
				// The cache write happens off the main thread in LoadDataTask; the bar stays until
				// its updateUI.
				new LoadDataTask(this, respClassGroups).execute();
			} else {
				hideTopProgressBar();
			}
		} else {
			// 执行失败
			hideTopProgressBar();
		}

	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see
	 * cn.dorrarel.xxt2.framework.BaseActivity#onHttpApolloTimeout(Apollo.THttpPackage
	 * )
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Timeout and no-network both close the bar and the header so the pull-down does not stay
		// in its refreshing state.
		hideTopProgressBar();
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see
	 * cn.dorrarel.xxt2.framework.BaseActivity#onHttpApolloNetUnavialable(Apollo
	 * .THttpPackage)
	 */
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		hideTopProgressBar();
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
	}

}
