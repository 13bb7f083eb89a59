/*
 * Shows the users of one contact section as an expandable list of groups and their members, with a
 * search box that narrows the list. The section id and title come from the launching intent.
 * Message 10 on the handler first looks for a cached section reply keyed by the request JSON. A
 * non-empty cache is loaded by SetDataTask; otherwise the server is asked, and onReceived fills
 * the full lists, stores the users through SaveDataTask and posts message 3. filterData derives
 * the displayed lists from the full data, and child clicks open a contact detail screen.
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
import cn.dorrarel.xxt2.common.CommonUtils;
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
 * 同事界面
 */
public class ContactColleagueActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	private ExpandableListView mListView;
	private ContactColleagueAdapter mAdapter;

	/**
	 * Group titles, index-aligned with childListDataUser: entry i is the title of the user list at
	 * index i.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>(); // 第一层列表数据（用户分组）
	private Button cancel;
	

	/** 获取分组系统返回的响应体 */
	GetSectionResponse resopnse;
	/**  系统分组名称得数组 */
	private List<UserGroup> sections;

	
	/**
	 * Taken from the "flag_id" extra, or -1 when it is absent; used both in the server request and
	 * in the cache key.
	 */
	private int sectionid;
	private String Name;
	
	
	
	/**
	 * Filtered view built by filterData. When the query is empty these are the very same list
	 * objects as groupListData and childListDataUser.
	 */
	ArrayList<String> groupName;
	ArrayList<List<User>> childList;
	private ArrayList<List<User>> childListDataUser; // 第二层列表数据（用户分组$所包含的用户）
	//搜索功能
	private EditText sl_searchName;
	private Button del_btn;
	private LinearLayout mEmptyView;
	
	String key="";
	
	PullToRefreshView mPullRefreshScrollView;
	/**
	 * Message codes: 1 ends the progress and refresh after an error or timeout, 2 pushes the
	 * filtered lists, 3 pushes the full server data, 4 attaches the adapter built by SetDataTask,
	 * and 10 starts loading.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				hideTopProgressBar();
				mPullRefreshScrollView.onHeaderRefreshComplete();
				break;
			case 2:
				if(mListView!=null){
					// The set of groups can shrink or grow with the query, so groups are expanded
					// again after each data swap.
					mAdapter.setGroupData(groupName);
					mAdapter.setChildData(childList);
					mAdapter.notifyDataSetChanged();
					ExpandLists(groupName);
				}
				break;
			case 3:
				Log.d("zwh","发送在这里");
				if (mAdapter!= null) {
					mAdapter.setGroupData(groupListData);
					mAdapter.setChildData(childListDataUser);
					mAdapter.notifyDataSetChanged();
					ExpandLists(groupListData);
					Log.d("zwh","发送在这里1");
				} else {
					mAdapter = new ContactColleagueAdapter(ContactColleagueActivity.this, groupListData, childListDataUser,imageLoader,getOptions());
					mListView.setAdapter(mAdapter);
					ExpandLists(groupListData);
					Log.d("zwh","发送在这里3");
				}
				// Reapplies whatever is already typed so a query entered before the data arrived
				// still filters the fresh data; filterData then posts message 2.
				filterData(sl_searchName.getText().toString().trim());
				break;
			case 4:
				hideTopProgressBar();

				if(mAdapter!=null && mListView!=null){
					mListView.setAdapter(mAdapter);
					ExpandLists(groupListData);
				}
				break;
				
			case 10:
				// The cache key is the JSON of the same request the server call sends, so a stored
				// reply for this user and section is found again.
				ApiCache apiCache = new ApiCache<>(ContactColleagueActivity.this);
				final GetSection param = new GetSection();
				param.Command = 11019;
				param.Type = 1;
				param.Number = "0";
				param.Userid = Integer.parseInt(getCurrentIdentityId());
				param.Sectionid = sectionid;
				String json = JsonMapper.toLogJson(param);
				resopnse = (GetSectionResponse) apiCache.getResultCache(json,GetSectionResponse.class);
				// The cache is used only when it holds at least one group; otherwise the progress
				// bar shows and the server reply arrives in onReceived.
				if (resopnse != null&&resopnse.Users!=null&&resopnse.Users.size()>0) {
					new SetDataTask(ContactColleagueActivity.this).execute();
				} else {
					showTopProgressBar();
					ContactApi.getInstance(ContactColleagueActivity.this,mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()),sectionid);
				}
				break;
			}
		}
	};

	/**
	 * Expands every group index so children are visible without tapping; it stops if the list view
	 * is gone, and an index beyond the adapter's groups is ignored.
	 */
	private void ExpandLists(ArrayList<String> groupListData) {
		if (groupListData != null) {
			for (int i = 0; i < groupListData.size(); i++) {
				try {
					if (mListView == null) {
						return;
					}
					mListView.expandGroup(i);
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_contact_colleague);
		initImageFetcher((int) getResources().getDimension(R.dimen.comm_icon_size), R.drawable.icon_user);
		sectionid = getIntent().getIntExtra("flag_id", -1);
		Name = getIntent().getStringExtra("flag_name");
		initView();
		hideRightTextButton();
		// Queued rather than run now, so the pull-to-refresh view found below is already set when
		// case 10 runs on the main thread.
		handler.sendEmptyMessage(10);
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);
		mPullRefreshScrollView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onError(int code,String msg,int staticCode,int isMain) {
		super.onError(code, msg, staticCode, isMain);
		handler.sendEmptyMessage(1);
	}
	private void initView() {

		setTopTitle(Name);
		cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CommonUtils.hideInputMethod(ContactColleagueActivity.this);
				finish();
			}
		});
		mListView = (ExpandableListView)findViewById(R.id.colleague_list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		
		//搜索功能
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		sl_searchName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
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
			public void onClick(View arg0) {
				sl_searchName.setText("");
			}
		});

		initViewSearch(sl_searchName);		
		mEmptyView = (LinearLayout) findViewById(R.id.no_ly);
	}
	/**
	 * 数据过滤
	 * 
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// New lists are made on every call so an earlier filtered result is not changed. With no
		// full data yet, it returns with empty lists and posts nothing.
		groupName = new ArrayList<String>();
		childList = new ArrayList<List<User>>();
		if (childListDataUser == null) {
			return;
		}
		// An empty query shows the full data unchanged.
		if (TextUtils.isEmpty(filterStr)) {
			groupName = groupListData;
			childList = childListDataUser;
		}else{
			childList.clear();
			groupName.clear();
			for (int i = 0; i < childListDataUser.size(); i++) {
				ArrayList<User>childListdata = new ArrayList<User>();
				// In the group titled "家长" users match on remark, and a null remark never matches;
				// other groups match on name. Matching is a case-insensitive substring test, so
				// query "li" matches the name "Li Ming" via "LI".
				if(groupListData.get(i).equals("家长")){
					for (User sortModel : childListDataUser.get(i)) {
						String remark= sortModel.getRemark();
						if ( remark!=null&&remark.toUpperCase().contains(filterStr.toString().trim().toUpperCase())) {
							childListdata.add(sortModel);
						}
					}
				}else{
					for (User sortModel : childListDataUser.get(i)) {
						String name = sortModel.getName().toUpperCase();
						if (name.contains(filterStr.toString().trim().toUpperCase())) {
							childListdata.add(sortModel);
						}
					}
				}
				// Only groups with at least one match are kept, so indexes shift. For example,
				// full groups A, B, C with matches only in C give groupName [C] at index 0.
				if(childListdata!=null&&childListdata.size()>0){
					try {
						// Sorts by PinyinComparator; a NullPointerException while sorting leaves
						// the matches in their found order.
						PinyinComparator comparator = new PinyinComparator();
						Collections.sort(childListdata,comparator);
					} catch (NullPointerException e) {
					}
					groupName.add(groupListData.get(i));
					childList.add(childListdata);
				}	
			}
		}
		// The adapter update runs later on the main thread, while visibility is switched
		// immediately from the new childList size.
		handler.sendEmptyMessage(2);
		if (childList.size() <= 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}else{
			mEmptyView.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			mPullRefreshScrollView.setVisibility(View.VISIBLE);
		}		
	}
	public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
		User cUser;
		// Positions refer to the lists on screen, so the full lists are used when the search is
		// empty and the filtered ones otherwise. Out-of-range positions return false.
		if(TextUtils.isEmpty(sl_searchName.getText().toString().trim())){
			if (groupPosition < childListDataUser.size()
					&& childPosition < childListDataUser.get(groupPosition).size()) {
				cUser = childListDataUser.get(groupPosition).get(childPosition);
			} else {
				return false;
			}
		}else{
			if (groupPosition < childList.size()
					&& childPosition < childList.get(groupPosition).size()) {
				cUser = childList.get(groupPosition).get(childPosition);
			} else {
				return false;
			}
		}
		if (cUser != null) {

			Intent intent = new Intent(ContactColleagueActivity.this,
									   ContactInfoActivity.class);
			intent.putExtra("user_id", cUser.Userid + "");
			intent.putExtra("user_remark",cUser.Remark);
			intent.putExtra("Identity", cUser.getIdentity());
			startActivity(intent);
		}
		// Returns false whether or not a screen was opened.
		return false;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
		// Returning false leaves the default expand and collapse behaviour in place.
		return false;
	}
	
	/** 获取分组下数据（用户名称） **/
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

	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		ArrayList<String> gs = new ArrayList<String>();
		ArrayList<User> childList = new ArrayList<User>();
		// The refresh header is closed for every reply, whatever its type or result.
		mPullRefreshScrollView.onHeaderRefreshComplete();
		if (response instanceof GetSectionResponse) {
			GetSectionResponse result = (GetSectionResponse) response;
			// Result 0 is treated as success; any other result leaves the shown data as it was.
			if (result.Result == 0) {
				sections = result.Users;
				if (result.Users != null) {
					// Users are saved in the background while the display lists are built from the
					// same sections on this thread.
					new SaveDataTask(sections,getContactDao()).execute();
					for (UserGroup s : result.Users) {
						gs.add(s.Name);
					}
					ArrayList<List<User>> cs = getChildDataUser(getContactDao());
					// An empty section list keeps the previously shown data.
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
	 * Stores every user of every group with insertUser2 under the current identity id, skipping
	 * all writes when the DAO is null.
	 */
	public class SaveDataTask extends AsyncTask<Void, Void, String> {
		private Context context;
		private List<UserGroup> userGroups;
		private ContactDao contactDao;
		public SaveDataTask(List<UserGroup> userg ,ContactDao cDao) {
			this.userGroups = userg;
			this.contactDao = cDao;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Void... params) {
			for (UserGroup sc : userGroups) {
				for (User section : sc.Items) {
					if (contactDao != null) {
						contactDao.insertUser2(section, Integer.parseInt(getCurrentIdentityId()));
					}
				}
			}
			return "";
		}
		@Override
		protected void onPostExecute(String tag) {
		}
	}
	/**
	 * Rebuilds the full lists from the cached reply off the main thread, creates the adapter if
	 * there is none, and posts message 4 to attach it on the main thread.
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
		protected String doInBackground(Void... params) {
			ApiCache apiCache = new ApiCache<>(ContactColleagueActivity.this);
			final GetSection param = new GetSection();
			param.Command = 11019;
			param.Type = 1;
			param.Number = "0";
			param.Userid = Integer.parseInt(getCurrentIdentityId());
			param.Sectionid = sectionid;
			String json = JsonMapper.toLogJson(param);
			resopnse = (GetSectionResponse) apiCache.getResultCache(json,GetSectionResponse.class);
			if (resopnse != null) {
				sections = resopnse.Users;
				if (resopnse.Users != null) {
					for (UserGroup s : resopnse.Users) {
						// Names are appended to the existing list rather than replacing it.
						groupListData.add(s.Name);
					}
					childListDataUser = getChildDataUser(null);
					if (mAdapter== null) {
						mAdapter = new ContactColleagueAdapter(ContactColleagueActivity.this, groupListData, childListDataUser,
											imageLoader, getOptions());
					}
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String msgId) {

			if(mAdapter!=null){
				handler.sendEmptyMessage(4);
			}
			
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The footer has nothing more to load, so it is closed at once.
		mPullRefreshScrollView.onFooterRefreshComplete();
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A pull on the header always asks the server and bypasses the cache; the reply in
		// onReceived closes the header.
		ContactApi.getInstance(ContactColleagueActivity.this,mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()),sectionid);
	}
	@Override
	public void onTimeout(Object tag, int bytesTranslated) {
		super.onTimeout(tag, bytesTranslated);
		handler.sendEmptyMessage(1);
	}
}
