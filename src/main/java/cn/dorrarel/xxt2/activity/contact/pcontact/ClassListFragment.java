/*
 * Fragment version of the class list: it shows the current identity's class groups in an
 * expandable list, fully expanded, or an empty panel that retries on tap. Data is taken from App,
 * else from the cached response for command 303 via LoadLocalDataTask, and is then refreshed from
 * the server, with LoadDataTask saving each good response to the cache and to App before
 * redrawing. The view is built in onCreateView, the top bar's left button is hidden, and a
 * response without groups shows a tip toast. The shared field classGroups backs child clicks, and
 * redraws go through updateUI and EmptyView.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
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

public class ClassListFragment extends BaseFragmentTemp implements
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
	 * Indexed by onChildClick; written by LoadLocalDataTask on its worker thread and by
	 * LoadDataTask on the main thread.
	 */
	List<TClassGroup> classGroups;
	private PullToRefreshView pullToRefreshView;
	String key = "";

	private Button leftBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {

		// The base view is returned unchanged; initView's lookups run after setContentViewWithTop
		// has set the layout.
		View v = super.onCreateView(inflater, container, saveInstanceState);
		setContentViewWithTop(R.layout.activity_contact_class_ex);
		initImageFetcher(
				(int) getResources().getDimension(R.dimen.comm_icon_size),
				R.drawable.icon_user);
		initView();
		showRightTextButton();
		// 读取班级列表
		classGroups = ((App) getActivity().getApplication()).getClassGroups();
		// A missing App list is filled from the cache in the background, and that task then starts
		// the network request.
		if (classGroups == null) {
			new LoadLocalDataTask(getActivity()).execute();
		} else {
			updateUI(classGroups);
		}
		return v;
	}

	/**
	 * 获取Http数据
	 * */
	public void getData() {
		showTopProgressBar();
		doGetClassGroups();
	}

	private void initView() {
		setTopTitle("班级");
		setRightTextButton("添加");
		activity_empty_layout = (LinearLayout) findViewById(R.id.activity_empty_layout);
		activity_empty_layout.setOnClickListener(this);
		empty_iv = (ImageView) findViewById(R.id.empty_iv);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		leftBtn = (Button) findViewById(R.id.top_bar_left_btn);
		// The left top-bar button is hidden.
		leftBtn.setVisibility(View.GONE);
		mListView = (ExpandableListView) findViewById(R.id.list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);

		pullToRefreshView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

	}

	/**
	 * 班级孩子的信息展示
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Uses the field classGroups, not the adapter, to map positions to a class; the group's
		// child id travels with the copy to ClassDetailActivity.
		TClass tClass = classGroups.get(groupPosition).getVClasses()
				.get(childPosition);
		Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
		TClassCopy classCopy=new TClassCopy(tClass);
		classCopy.setChildId(classGroups.get(groupPosition).getChildId());
		intent.putExtra("TClassCopy", classCopy);
		startActivity(intent);
		return false;
	}

	/**
	 * 班级组的展开与关闭
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// False lets the list expand or collapse the group by default.
		return false;
	}

	// 上拉列表刷新
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// No paging: the footer is closed straight away.
		pullToRefreshView.onFooterRefreshComplete();
	}

	// 下啦列表刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		pullToRefreshView.setHeaderUpdateTime(sdf.format(new Date()));

		getData();
	}

	/**
	 * 页面UI展示
	 * */
	private void updateUI(List<TClassGroup> classGroups) {
		hideTopProgressBar();
		if (mAdapter != null) {
			// The argument is not given to an existing adapter; it only redraws its current list.
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter = new ClassListAdapter(getActivity(), classGroups,
					imageLoader, options);
			mListView.setAdapter(mAdapter);
		}
		// Exceptions are caught per group, so the remaining groups are still expanded.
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
	public void onResume() {
		super.onResume();
		// 读取班级列表
		List<TClassGroup> classGroups = ((App) getActivity().getApplication())
				.getClassGroups();
		if (classGroups != null) {
			updateUI(classGroups);
		}
		// Every resume also asks the server, after any App list has been drawn.
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_empty_layout:
			getData();
			break;

		default:
			break;
		}
	}

	/**
	 * 判断是否为空，展示空白提示或班级列表
	 * */
	private void EmptyView(List<TClassGroup> classGroups) {
		// Null and empty lists both show the reload hint and hide the list; tapping the panel
		// calls getData.
		if (classGroups == null) {
			activity_empty_layout.setVisibility(View.VISIBLE);
			empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);
			empty_tv.setText(R.string.click_reload);
			pullToRefreshView.setVisibility(View.GONE);

		}
		if (classGroups != null) {
			if (classGroups.size() <= 0) {
				activity_empty_layout.setVisibility(View.VISIBLE);
				empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);
				empty_tv.setText(R.string.click_reload);
				pullToRefreshView.setVisibility(View.GONE);
			} else {
				activity_empty_layout.setVisibility(View.GONE);
				pullToRefreshView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		Intent intent = new Intent(getActivity(), AddClassActivity.class);
		// Only flag_tag is sent here.
		intent.putExtra("flag_tag", 1);
		startActivity(intent);
	}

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
			TRespClassGroups respClassGroups = HttpApolloUtils
					.getResultCacheByCmd(303,
							TRespClassGroups.class, apiCache,
							getCurrentIdentityId());
			if (respClassGroups != null) {
				List<TClassGroup> temp = respClassGroups.getVClassGroups();
				if (temp != null) {
					// Read on the main thread by onPostExecute once this returns.
					classGroups = temp;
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
			// Runs on a cache hit or miss, so a fresh request always follows.
			getData();
		}

	}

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
			// Saves the response under command 303 and the current identity; the constant ""
			// result makes the adapter update below always run.
			HttpApolloUtils.setResultCacheByCmd(303,
					respClassGroups, apiCache, getCurrentIdentityId());
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			classGroups = respClassGroups.getVClassGroups();
			((App) context.getApplicationContext()).setClassGroups(classGroups);
			if (result != null) {
				if (mAdapter != null) {
					// The adapter's list is swapped before updateUI so its notifyDataSetChanged
					// shows the new groups.
					mAdapter.setClassGroups(classGroups);
				}
			}
			updateUI(classGroups);

		}

	}

	/* 请求班级分组数据 */
	private void doGetClassGroups() {
		showTopProgressBar();
		// The request id is the hash of a random UUID.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				303, null, UUID.randomUUID()
						.hashCode(), this.createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://http.school.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The pull-down header is closed whatever the outcome.
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
		// Success means command 303 with result 0; any other result hides the bar and keeps the
		// shown list.
		if (303 == respPackage.getNCMDID()

		&& 0 == respPackage.getIResult()) {
			// 执行成功
			TRespClassGroups respClassGroups = JceUtils.fromJce(
					respPackage.getVecData(), TRespClassGroups.class);
			if (respClassGroups != null
					&& respClassGroups.getVClassGroups() != null) {
				new LoadDataTask(getActivity(), respClassGroups).execute();
			} else {
				// A decoded response without groups shows the tip for code "1000102" and leaves
				// the list as it is.
				ToastUtil.showMessage(getActivity(),
						TipsUtils.getTips(getActivity(), "1000102"));
				hideTopProgressBar();
			}
		} else {
			// 执行失败
			hideTopProgressBar();
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Timeout and no-network both close the bar and the pull-down header.
		hideTopProgressBar();
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		hideTopProgressBar();
		if (pullToRefreshView != null) {
			pullToRefreshView.onHeaderRefreshComplete();
		}
	}

}
