/*
 * Shows a school's sections as an expandable list, with each SchoolContact's name as a group
 * header and its Section items as the children. On creation a background task first loads a cached
 * response. Its completion then calls getData to request fresh data over the connection. Replies
 * reach onReceived and are reshaped by a second task. Both tasks write the shared fields
 * groupListData, childListDataUser and sections, then post message 1 to the handler, which builds
 * or refreshes the adapter, expands the groups and toggles the empty view. Errors and timeouts
 * post 3 or 2 to stop the progress indicators.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ContactSchoolAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.GetSchoolContact;
import cn.dorrarel.xxt2.websocket.pojos.GetSchoolContactResponse;
import cn.dorrarel.xxt2.websocket.pojos.SchoolContact;
import cn.dorrarel.xxt2.websocket.pojos.Section;
import cn.dorrarel.xxt2.widget.PullToRefreshView;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *@description 学校
 */

public class ContactSchoolActivity extends BaseActivity implements
		View.OnClickListener, ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Group titles, one per SchoolContact name. Index i matches index i of childListDataUser.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>();

	/**
	 * Child rows per group, in the same order as groupListData. It stays null until one of the
	 * tasks finishes with data, and onChildClick indexes into it directly.
	 */
	private ArrayList<List<Section>> childListDataUser;
	String key = "";
	private Button leftBtn;
	private ExpandableListView mListView;

	private ContactSchoolAdapter mAdapter;

	private LinearLayout activity_empty_layout;

	private ImageView empty_iv;

	private TextView empty_tv;

	private PullToRefreshView pullToRefreshView;
	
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
		// The cache task runs first. Its onPostExecute calls getData, so the network request
		// follows whatever the cache could show.
		new LoadLocalDataTask(this, getContactDao()).execute();
	}

	public void getData() {
		// The identity id is parsed as an int, so a non-numeric id throws NumberFormatException.
		// The reply comes back through onReceived, onError or a timeout callback.
		ContactApi.getInstance(this, mConnect).GetSchoolContact(Integer.parseInt(getCurrentIdentityId()));
		showTopProgressBar();
	}

	private void initView() {
		setTopTitle("班级");
		setRightTextButton("添加班级");

		activity_empty_layout = (LinearLayout) findViewById(R.id.activity_empty_layout);
		activity_empty_layout.setOnClickListener(this);
		empty_iv = (ImageView) findViewById(R.id.empty_iv);
		empty_tv = (TextView) findViewById(R.id.empty_tv);
		leftBtn = (Button) findViewById(R.id.top_bar_left_btn);
		leftBtn.setVisibility(View.GONE);
		mListView = (ExpandableListView) findViewById(R.id.list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);

		pullToRefreshView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Group and child positions index straight into childListDataUser, which holds the same
		// lists the adapter was built from or given.
		Section section = childListDataUser.get(groupPosition).get(childPosition);
		Intent intent = new Intent(this, ContactColleagueActivity.class);
		intent.putExtra("flag_id", section.Sectionid);
		intent.putExtra("flag_name", section.Name);
		startActivity(intent);

		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			long id) {

		// Returning false lets the list run its default expand/collapse on group clicks.
		return false;
	}

	/**
	 * Last SchoolContact list taken from a successful, non-empty response. It is written on a
	 * task's background thread and read by EmptyView on the UI thread, and it is null until such a
	 * response arrives.
	 */
	private List<SchoolContact> sections;

	/**
	 * 将每个学校分组的 Section 收集为子列表
	 */
	private ArrayList<List<Section>> getChildDataUser(ContactDao cDao,
			List<SchoolContact> list) {
		// Builds one child list per SchoolContact, in input order. A null list yields an empty
		// result. Every sc.Items must be non-null, or the inner loop throws. Example: two schools
		// with 3 and 0 items give [[a,b,c],[]].
		ArrayList<List<Section>> groupList = new ArrayList<List<Section>>();

		if (list != null) {
			for (SchoolContact sc : list) {
				ArrayList<Section> childList = new ArrayList<Section>();
				childList.clear();
				for (Section section : sc.Items) {
					childList.add(section);
				}
				groupList.add(childList);
			}
		}
		return groupList;
	}

	@Override
	public void onError(int code, String msg, int staticCode, int isMain) {

		super.onError(code, msg, staticCode, isMain);
		// Message 3 hides the progress bar, ends the header refresh and re-checks the empty view.
		handler.sendEmptyMessage(3);
	}


	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		// The header refresh is ended for every response type, not only school-contact replies.
		pullToRefreshView.onHeaderRefreshComplete();
		if (response instanceof GetSchoolContactResponse) {
			GetSchoolContactResponse result = (GetSchoolContactResponse) response;
			new LoadDataTask(this, result, getContactDao()).execute();
		}
	}


	@Override
	public void onTimeout(Object tag, int bytesTranslated) {
		super.onTimeout(tag, bytesTranslated);
		handler.sendEmptyMessage(2);
	}

	/**
	 * Created with the default constructor on the UI thread, so handleMessage runs there and may
	 * touch views. Codes: 1 data ready, 2 timeout, 3 error.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				hideTopProgressBar();
				// The adapter is built once from the current lists. Later refreshes rely on
				// LoadDataTask having already handed it the new lists through
				// setChildData/setGroupData.
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				} else {

					mAdapter = new ContactSchoolAdapter(ContactSchoolActivity.this,
							groupListData, childListDataUser,imageLoader,options);
					mListView.setAdapter(mAdapter);
				}
				//自动展开班级列表
				for (int i = 0; i < groupListData.size(); i++) {
					// Exceptions from expandGroup are swallowed so that one failing group does not
					// stop the others from expanding.
					try {
						mListView.expandGroup(i);
					} catch (IndexOutOfBoundsException e) {

					} catch (NullPointerException e) {

					}
				}
				//校验EmptyView的显示
				EmptyView(sections);
				break;
			case 2:

				hideTopProgressBar();
				pullToRefreshView.onHeaderRefreshComplete();
				break;
			case 3:
				hideTopProgressBar();
				if (pullToRefreshView != null)
					pullToRefreshView.onHeaderRefreshComplete();
				EmptyView(sections);
				break;
			}
		}
	};

	/**
	 * Loads the cached response off the UI thread, builds the group and child lists, and publishes
	 * them only when doInBackground returned a non-null result ("" means success).
	 */
	public class LoadLocalDataTask extends AsyncTask<Void, Void, String> {

		private Context context;
		private ContactDao cDao;

		public LoadLocalDataTask(Context context, ContactDao cdao) {
			this.context = context;
			this.cDao = cdao;
		}

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		/**
		 * Per-task buffers, filled in the background and assigned to the activity fields only in
		 * onPostExecute, on the UI thread.
		 */
		private ArrayList<String> gs = new ArrayList<String>();
		private ArrayList<List<Section>> cs = new ArrayList<List<Section>>();

		@Override
		protected String doInBackground(Void... params) {

			String result = null;
			GetSchoolContactResponse resopnse = getResponse(context);
			if (resopnse != null && resopnse.Sections != null
					&& resopnse.Sections.size() > 0) {
				// Data counts only if the list is non-empty and Result is 0. Otherwise sections
				// keeps its earlier value and null is returned.
				if (resopnse.Result == 0) {
					System.out.println("result==0");
					sections = resopnse.Sections;
					if (sections != null) {
						System.out.println("resopnse.Sections!=null");
						for (SchoolContact s : sections) {
							System.out.println("name=" + s.Name);
							gs.add(s.Name);
						}
						cs = getChildDataUser(cDao, resopnse.Sections);
						return "";
					}
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				childListDataUser = cs;
				groupListData = gs;
				handler.sendEmptyMessage(1);
			}
			// Runs whether or not the cache held usable data, so the network request always
			// follows.
			getData();
		}
	}

	/**
	 * Reshapes a live GetSchoolContactResponse the same way as the cache task, but also pushes the
	 * new lists into an existing adapter.
	 */
	public class LoadDataTask extends AsyncTask<Void, Void, String> {

		private Context context;
		private GetSchoolContactResponse result;
		private ContactDao cDao;

		public LoadDataTask(Context context, GetSchoolContactResponse resopnse,
				ContactDao cdao) {
			this.context = context;
			this.result = resopnse;
			this.cDao = cdao;
		}

		@Override
		protected void onPreExecute() {

		}

		private ArrayList<String> gs = new ArrayList<String>();
		private ArrayList<List<Section>> cs = new ArrayList<List<Section>>();

		@Override
		protected String doInBackground(Void... params) {

			String ret = null;
			if (result != null && result.Sections != null
					&& result.Sections.size() > 0) {
				if (result.Result == 0) {
					System.out.println("result==0");
					sections = result.Sections;
					if (sections != null) {
						System.out.println("resopnse.Sections!=null");
						for (SchoolContact s : sections) {
							System.out.println("name=" + s.Name);
							gs.add(s.Name);
						}
						cs = getChildDataUser(cDao, sections);
						return "";
					}
				}
			}
			return ret;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				childListDataUser = cs;
				groupListData = gs;

				// When no adapter exists yet, handler case 1 builds one from the fields just
				// assigned.
				if(mAdapter != null){
					mAdapter.setChildData(childListDataUser);
					mAdapter.setGroupData(groupListData);
				}
			}

			// Sent even when the response carried nothing usable. The list and empty view are then
			// redrawn from the previous data.
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 *@description 上拉刷新
	 *@param view
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Pull-up ends at once; this screen does no paging.
		pullToRefreshView.onFooterRefreshComplete();
	}

	/**
	 * 下拉刷新
	 *@param view
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getData();
	}

	/**
	 *@description 从本地拿取获取学校好友列表成功的返回数据
	 *@param context
	 *@return
	 */
	private GetSchoolContactResponse getResponse(Context context) {
		// The cache key is the log JSON of a request with command 11017, type 1, number "0" and
		// the current user id, so each identity looks up its own entry. The result is null when
		// nothing is cached.
		ApiCache apiCache = new ApiCache(context);
		GetSchoolContact param = new GetSchoolContact();
		param.Command = 11017;
		param.Type = 1;
		param.Number = "0";
		param.Userid=Integer.parseInt(getCurrentIdentityId());
		String key = JsonMapper.toLogJson(param);
		GetSchoolContactResponse resopnse = (GetSchoolContactResponse) apiCache
				.getResultCache(key, GetSchoolContactResponse.class);
		return resopnse;
	}

	@Override
	protected void onResume() {
		super.onResume();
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

	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		handler.sendEmptyMessage(3);
	}
	
	/**
	 * A null or empty list shows the reload prompt and hides the list; tapping the prompt calls
	 * getData through onClick. A non-empty list reverses both.
	 */
	private void EmptyView(List<SchoolContact> sections) {
		
		if (sections == null) {
			activity_empty_layout.setVisibility(View.VISIBLE);
			empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);
			empty_tv.setText(R.string.click_reload);
			pullToRefreshView.setVisibility(View.GONE);
		}

		if (sections != null) {
			if (sections.size() <= 0) {
				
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
	
	/**添加班级**/
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		Intent intent = new Intent(this,AddClassActivity.class);
		// Passes flag_tag 1 to the class-adding screen, which reads it there.
		intent.putExtra("flag_tag", 1);
		startActivity(intent);
	}
}
