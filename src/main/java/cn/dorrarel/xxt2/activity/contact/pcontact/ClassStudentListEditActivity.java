/*
 * Shows one section's students as an expandable list of groups, with a search box that filters the
 * list as the user types. onCreate reads the section id from the intent and posts message 10. If
 * the cache holds a non-empty response, SetDataTask builds the lists and message 4 attaches the
 * adapter. Otherwise a request goes to the server, and onReceived stores the users through
 * SaveDataTask and posts message 3. filterData keeps the filtered lists in groupName/childList,
 * posts message 2 to show them, and onChildClick reads from whichever pair is on screen.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import cn.dorrarel.framework.util.Log;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.ContactColleagueAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.contact.sort.PinyinComparator;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.GetSection;
import cn.dorrarel.xxt2.websocket.pojos.GetSectionResponse;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserGroup;
import cn.dorrarel.xxt2.widget.PullToRefreshView;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Group clicks return false, so the list keeps its default expand and collapse. Footer refresh has
 * nothing to load and completes at once.
 */
public class ClassStudentListEditActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private ExpandableListView mListView;
	private ContactColleagueAdapter mAdapter;
	PullToRefreshView mPullRefreshScrollView;
	/**
	 * Parallel by index to childListDataUser: group i's name is at index i here. filterData and
	 * onChildClick depend on the two staying aligned.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>();
	private LinearLayout mEmptyView;
	private EditText sl_searchName;
	private Button del_btn;
	/**
	 * Stays null until data arrives from the cache or the server. Until then filterData returns
	 * without touching the adapter.
	 */
	private ArrayList<List<User>> childListDataUser;

	String key = "";

	private int sectionid;
	private String Name;

	GetSectionResponse resopnse;

	private List<UserGroup> sections;

	/**
	 * Hold the filtered view. When the search text is empty they refer to the same list objects as
	 * groupListData and childListDataUser.
	 */
	ArrayList<String> groupName;
	ArrayList<List<User>> childList;

	/**
	 * Expands indices 0 to size-1. If an index is beyond what the adapter holds, the
	 * IndexOutOfBoundsException is swallowed, so the loop still tries the rest.
	 */
	private void ExpandLists(ArrayList<String> groupListData) {
		if (groupListData != null) {

			int len = groupListData.size();
			for (int i = 0; i < len; i++) {
				try {
					if (mListView != null) {
						mListView.expandGroup(i);
					} else {
						return;
					}
				} catch (IndexOutOfBoundsException e) {

				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_student_list);
		initImageFetcher(
				(int) getResources().getDimension(R.dimen.comm_icon_size),
				R.drawable.icon_user);
		// -1 when the extra is absent. The value is sent unchanged as Sectionid in every request
		// and cache lookup.
		sectionid = getIntent().getIntExtra("flag_id", -1);
		Name = getIntent().getStringExtra("flag_name");
		initView();
		// The message is queued on the main thread, so it runs after onCreate returns and the
		// pull-to-refresh view below is already assigned.
		handler.sendEmptyMessage(10);
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);
		mPullRefreshScrollView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onError(int tag, String msg, int errorCode, int connectID) {
		super.onError(tag, msg, errorCode, connectID);
		// Message 1 hides the progress bar and ends any header refresh still spinning.
		handler.sendEmptyMessage(1);
	}

	private void initView() {
		setTopTitle("学生");
		setRightTextButton("完成");
		showRightTextButton();
		hideLeftIconButton();
		mListView = (ExpandableListView) findViewById(R.id.colleague_list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		// del_btn is assigned further down. This watcher fires only on later text changes, by
		// which time del_btn is set.
		sl_searchName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The trimmed text decides both whether the clear button shows and what filterData
				// receives, so spaces alone count as an empty search.
				String name = sl_searchName.getText().toString().trim();
				if (name.length() == 0) {
					del_btn.setVisibility(View.GONE);
				} else {
					del_btn.setVisibility(View.VISIBLE);
				}
				filterData(name);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		del_btn = (Button) findViewById(R.id.del_btn);
		del_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				sl_searchName.setText("");
			}
		});

		initViewSearch(sl_searchName);
		mEmptyView = (LinearLayout) findViewById(R.id.no_ly);
	}

	/**
	 * An empty filter reuses the full lists. Otherwise each group is searched case-insensitively,
	 * and groups with no match are dropped, so filtered indices can differ from full ones.
	 * Example: groups [A, 家长] with filter "li". If only one 家长 user's remark contains "LI", the
	 * result is groupName [家长] and childList [[that user]].
	 */
	private void filterData(String filterStr) {
		groupName = new ArrayList<String>();
		childList = new  ArrayList<List<User>>();
		// Called before any data has arrived, this leaves the screen as it is.
		if (childListDataUser == null)
			return;

		if (TextUtils.isEmpty(filterStr)) {
			groupName = groupListData;
			childList = childListDataUser;
		} else {
			childList.clear();
			groupName.clear();

			for (int i = 0; i < childListDataUser.size(); i++) {
				ArrayList<User> childListdata = new ArrayList<User>();
				// 家长分组按备注筛选，其余分组按姓名筛选
				if (groupListData.get(i).equals("家长")) {
					for (User sortModel : childListDataUser.get(i)) {
						String remark = sortModel.getRemark();
						if (remark != null) {
							if (remark.toUpperCase()
									.contains(filterStr.toString().trim().toUpperCase())) {
								childListdata.add(sortModel);
							}
						}
					}
				} else {
					for (User sortModel : childListDataUser.get(i)) {
						String name = sortModel.getName().toUpperCase();
						if (name
								.contains(filterStr.toString().trim().toUpperCase())) {
							childListdata.add(sortModel);
						}
					}
				}

				// A NullPointerException from the comparator is ignored, and the matches are still
				// shown.
				if (childListdata != null && childListdata.size() > 0) {
					try {
						PinyinComparator comparator = new PinyinComparator();
						Collections.sort(childListdata, comparator);
					} catch (NullPointerException e) {

					}
					groupName.add(groupListData.get(i));
					childList.add(childListdata);
				}
			}
		}
		// Message 2 is only queued, so the adapter updates after the visibility changes below.
		handler.sendEmptyMessage(2);
		// The empty view replaces the list when no group has a match, or when the loaded data
		// holds no groups.
		if (childList.size() <= 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			mPullRefreshScrollView.setVisibility(View.VISIBLE);
		}
	}



	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		User cUser = null;
		// Uses the same empty-search test as filterData, so the positions index the lists the
		// adapter is showing. Out-of-range positions return false instead of throwing.
		if (TextUtils.isEmpty(sl_searchName.getText().toString().trim()) ) {
			if (groupPosition >= childListDataUser.size()
					|| childPosition >= childListDataUser.get(groupPosition)
					.size())
				return false;
			cUser = childListDataUser.get(groupPosition).get(childPosition);
		} else {
			if (groupPosition >= childList.size()
					|| childPosition >= childList.get(groupPosition)
					.size())
				return false;
			cUser = childList.get(groupPosition).get(childPosition);
		}

		if (cUser != null) {
			// The user id is passed as a string. The remark and identity go along unchanged.
			Intent intent = new Intent(this, ContactInfoActivity.class);
			intent.putExtra("user_id", cUser.Userid + "");
			intent.putExtra("user_remark", cUser.Remark);
			intent.putExtra("Identity", cUser.getIdentity());
			startActivity(intent);
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

	/**
	 * Builds one list per UserGroup, in the order of sections, and sorts each list with
	 * PinyinComparator. Because the group names are read from the same list, index i of the result
	 * matches group name i. sections must be non-null.
	 */
	private ArrayList<List<User>> getChildDataUser(ContactDao cDao) {
		ArrayList<List<User>> groupList = new ArrayList<List<User>>();
		for (UserGroup sc : sections) {
			ArrayList<User> childList = new ArrayList<User>();
			childList.clear();
			for (User section : sc.Items) {
				childList.add(section);
			}
			try {
				PinyinComparator comparator = new PinyinComparator();
				Collections.sort(childList, comparator);
			} catch (NullPointerException e) {

			}

			groupList.add(childList);
		}

		return groupList;
	}

	/**
	 * Runs the cache read again off the UI thread. It appends group names to groupListData, then
	 * builds the child lists and, only if none exists yet, the adapter. The adapter is attached
	 * later on the UI thread through message 4.
	 */
	public class SetDataTask extends AsyncTask<Void, Void, String> {

		private Context context;

		public SetDataTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			ApiCache<GetSectionResponse> apiCache = new ApiCache<GetSectionResponse>(
					ClassStudentListEditActivity.this);
			GetSection param = new GetSection();
			param.Command = 11019;
			param.Type = 1;
			param.Number = "0";
			param.Userid = Integer.parseInt(getCurrentIdentityId());
			param.Sectionid = sectionid;

			// The request's JSON form is what the cache lookup receives. The parameters match
			// those in message 10, so both reads ask for the same entry.
			String json = JsonMapper.toLogJson(param);

			resopnse = (GetSectionResponse) apiCache.getResultCache(json,
					GetSectionResponse.class);

			if (resopnse != null) {
				sections = resopnse.Users;
				if (resopnse.Users != null) {
					for (UserGroup s : resopnse.Users) {
						groupListData.add(s.Name);
					}

					childListDataUser = getChildDataUser(null);

					// Not attached to the list here because this method runs off the UI thread.
					// onPostExecute posts message 4 to do that.
					if (mAdapter == null) {
						mAdapter = new ContactColleagueAdapter(
								ClassStudentListEditActivity.this,
								groupListData, childListDataUser, imageLoader,
								getOptions());
					}

				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String msgId) {

			if (mAdapter != null) {
				handler.sendEmptyMessage(4);
			}

		}

	}

	@Override
	public void onReceived(final IResult result) {
		// The progress bar and header refresh end for every result, including ones that are not
		// GetSectionResponse or have a non-zero Result.
		super.onReceived(result);
		hideTopProgressBar();
		ArrayList<String> gs = new ArrayList<String>();
		ArrayList<List<User>> cs = new ArrayList<List<User>>();
		mPullRefreshScrollView.onHeaderRefreshComplete();
		if (result instanceof GetSectionResponse) {
			GetSectionResponse s = (GetSectionResponse) result;
			if (s.Result == 0) {
				sections = s.Users;
				if (s.Users != null) {
					// Writes the same sections list to the database in the background while the UI
					// lists are built from it here.
					new SaveDataTask(sections, getContactDao()).execute();

					for (UserGroup sc : s.Users) {
						gs.add(sc.Name);
					}
					// Group names are replaced only together with a non-empty child list. Otherwise
					// both keep their earlier contents.
					cs = getChildDataUser(getContactDao());
					if (cs.size() != 0) {
						groupListData = gs;
						childListDataUser = cs;
						handler.sendEmptyMessage(3);
					}
				}
			}
		}
	}


	/**
	 * Inserts every user of every group under the current identity id. When the DAO is null,
	 * nothing is written.
	 */
	public class SaveDataTask extends AsyncTask<Void, Void, String> {

		private Context context;
		private List<UserGroup> userGroups;
		private ContactDao contactDao;

		public SaveDataTask(List<UserGroup> userg, ContactDao cDao) {
			this.userGroups = userg;
			this.contactDao = cDao;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Void... arg0) {
				for (UserGroup sc : userGroups) {

					for (User section : sc.Items) {
						if (contactDao != null) {
							contactDao.insertUser2(section,
									Integer.parseInt(getCurrentIdentityId()));
						}
					}

				}
			return "";
		}

		@Override
		protected void onPostExecute(String msgId) {

		}

	}

	/**
	 * 1 stops the progress indicators, 2 shows the filtered lists, 3 shows server data, 4 attaches
	 * the cache-built adapter, and 10 starts loading.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {

				// stop refreshing
				case 1:
					hideTopProgressBar();
					mPullRefreshScrollView.onHeaderRefreshComplete();
					break;
				// show filtered data
				case 2:
					if (mListView != null) {
						mAdapter.setGroupData(groupName);
						mAdapter.setChildData(childList);
						mAdapter.notifyDataSetChanged();
						ExpandLists(groupName);
					}
					break;
				// show data received from the server
				case 3:
					Log.d("zwh", "发送在这里");
					if (mAdapter != null) {
						mAdapter.setGroupData(groupListData);
						mAdapter.setChildData(childListDataUser);
						mAdapter.notifyDataSetChanged();
						ExpandLists(groupListData);
						Log.d("zwh", "发送在这里1");
					} else {
						// Reached when the first data came from the server rather than the cache,
						// so no adapter exists yet.
						mAdapter = new ContactColleagueAdapter(
								ClassStudentListEditActivity.this, groupListData,
								childListDataUser, imageLoader, getOptions());
						mListView.setAdapter(mAdapter);
						ExpandLists(groupListData);
						Log.d("zwh", "发送在这里3");
					}
					// Reapplies the current search to the new data. Through message 2, the adapter
					// then ends up holding the filtered lists.
					filterData(sl_searchName.getText().toString().trim());
					break;
				// show data loaded from the cache
				case 4:
					hideTopProgressBar();

					if (mAdapter != null && mListView != null) {
						mListView.setAdapter(mAdapter);
						ExpandLists(groupListData);
					}
					break;
				// load from the cache, or request from the server if nothing is cached
				case 10:
					ApiCache<GetSectionResponse> apiCache = new ApiCache<GetSectionResponse>(
							ClassStudentListEditActivity.this);
					GetSection param = new GetSection();
					param.Command = 11019;
					param.Type = 1;
					param.Number = "0";
					param.Userid = Integer.parseInt(getCurrentIdentityId());
					param.Sectionid = sectionid;

					String json = JsonMapper.toLogJson(param);
					resopnse = (GetSectionResponse) apiCache.getResultCache(
							json, GetSectionResponse.class);
					// A cached response counts only when it has at least one group. A missing or
					// empty one falls through to a server request, whose reply arrives in
					// onReceived.
					if (resopnse != null && resopnse.Users != null && resopnse.Users.size() > 0) {
						new SetDataTask(ClassStudentListEditActivity.this)
								.execute();
					} else {
						showTopProgressBar();
						ContactApi.getInstance(ClassStudentListEditActivity.this,mConnect).GetSection(Integer
								.parseInt(getCurrentIdentityId()), sectionid);
					}

					break;
			}
		}
	};

	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		// Closes the screen and saves nothing.
		finish();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		mPullRefreshScrollView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// Goes straight to the server without checking the cache. The refresh ends in onReceived,
		// or through message 1 on error or timeout.
		ContactApi.getInstance(ClassStudentListEditActivity.this,mConnect).GetSection(Integer
				.parseInt(getCurrentIdentityId()), sectionid);

	}
	@Override
	public void onTimeout(Object tag, int connectID) {
		super.onTimeout(tag, connectID);
		handler.sendEmptyMessage(1);
	}

}
