/*
 * Shows a list of recommended public numbers. On creation it sends a request over the shared
 * connection, and onReceived sorts the returned institutions by the first letter of their names
 * and hands them to a RecommendAdapter. A letter side bar jumps the list to the first row of the
 * touched letter. Text in the search box narrows the list through filterData, which swaps the
 * adapter's data and rebinds the row click so that a tapped position indexes the filtered list.
 * Timeouts and errors post a message to hd, which hides the top progress bar.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactApi;
import cn.dorrarel.xxt2.activity.contact.sort.NewPinyinComparatorex;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumber;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberResponse;
import cn.dorrarel.xxt2.websocket.pojos.GetSection;
import cn.dorrarel.xxt2.websocket.pojos.GetSectionResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserGroup;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private LinearLayout noLayout;
	private ListView mListView;
	private RecommendAdapter mAdapter;
	private List<PublicInstitutison> publiclist;
	private NewPinyinComparatorex pingying;
	private EditText searchName;
	private Button del_btn;
	private SideBar sideBar;
	private TextView dialog;
	private Button cancel;
	/**
	 * SetDataTask appends group names here and never clears the list.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>();
	private ArrayList<List<User>> childListDataUser;
	private List<UserGroup> sections;
	private int sectionid;
	GetSectionResponse resopnse;
	String key = "";
	/**
	 * Holds the rows shown after the last search. When the search text is empty it is the same
	 * list object as publiclist, not a copy.
	 */
	private List<PublicInstitutison> filterDateList;
	private String Name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_recommend);
		initImageFetcher((int) getResources()
				.getDimension(R.dimen.comm_icon_size), R.drawable.icon_user);
		initView();
		hideRightTextButton();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(searchName.getText().toString() != null){
			Intent intent = new Intent(RecommendActivity.this, NumberInfoActivity.class);
			intent.putExtra("user", filterDateList.get(position));
			startActivity(intent);
		}else{
			Intent intent = new Intent(RecommendActivity.this, NumberInfoActivity.class);
			intent.putExtra("user", publiclist.get(position));
			startActivity(intent);
		}
	}
	private void initView(){
		setTopTitle("推荐号");
		noLayout = (LinearLayout) findViewById(R.id.recommend_no_ly);
		sideBar = (SideBar) findViewById(R.id.recommend_sidrbar);
		dialog = (TextView) findViewById(R.id.recommend_dialog);
		sideBar.setTextView(dialog);
		sideBar
		.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				if (mAdapter != null) {
					// The touched letter is passed as its char code, which matches the adapter's
					// sections (the char code of each row's sort letter). A result of -1 means no
					// row has that letter.
					int position = mAdapter
							.getPositionForSection(s.charAt(0));
					if (position != -1) {
						mListView.setSelection(position);
					}
				}
			}
		});
		cancel=(Button)findViewById(R.id.top_bar_left_btn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(RecommendActivity.this);
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.recommend_list);
		
		// Rows first map to publiclist. Once the adapter exists, filterData replaces this listener
		// so that positions index filterDateList instead.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(RecommendActivity.this,NumberInfoActivity.class);
				intent.putExtra("user", publiclist.get(position));
				startActivity(intent);
			}

		});
		publiclist = new ArrayList<PublicInstitutison>();
		pingying = new NewPinyinComparatorex();
		searchName = (EditText) findViewById(R.id.sl_searchName);
		searchName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The trimmed text drives both the clear button and the filter, so whitespace-only
				// input counts as empty and restores the full list.
				String name = searchName.getText().toString().trim();
				if (name.length() == 0){
					del_btn.setVisibility(View.GONE);
				}else{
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
		initViewSearch(searchName);
		del_btn = (Button) findViewById(R.id.del_btn);
		del_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				searchName.setText("");
			}
		});
		// The request is sent only when a network connection is available. Otherwise the list
		// stays empty and no progress bar is shown.
		if (checkNet()) {
			GetPublicNumber param = new GetPublicNumber();
			param.Command = 14001;
			param.Type = 1;
			param.Flag = 1;
			param.Matefield = "";
			param.Number = StringUtil.getUUID();
			mConnect.setShowDialog(false);
			// This activity is the callback, so the reply arrives in onReceived, or in onTimeOut
			// or onError.
			mConnect.writeText(param, this);
			showTopProgressBar();
		}
	}
	
	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		if (response instanceof GetPublicNumberResponse) {
			GetPublicNumberResponse result = (GetPublicNumberResponse) response;
			// Only a Result of 0 fills the list. Any other code leaves the previous rows in place,
			// with the progress bar already hidden.
			if (result != null && result.Result == 0) {
				setlistdata(result.Institutions);
			}
		}
	}
	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		hd.sendEmptyMessage(1);
	}

	@Override
	public void onError(int id, String raw, int classId, int logic) {
		super.onError(id, raw, classId, logic);
		hd.sendEmptyMessage(1);
	}

	/**
	 * Built during activity construction, so this handler runs on the UI thread. A message with
	 * what 1 hides the progress bar, and onTimeOut and onError both route through it.
	 */
	public Handler hd = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				hideTopProgressBar();
				break;
			}
		}
	};
	
	/**
	 * Rebuilds publiclist in place, so any filterDateList that aliases it sees the new rows. A
	 * null list only clears publiclist and does not notify the existing adapter.
	 */
	private void setlistdata(List<PublicInstitutison> list) {
		publiclist.clear();
		if (list != null) {
			for (PublicInstitutison pi : list) {
				// Only the first character of the name is converted; an empty name sorts under "#".
				if (TextUtils.isEmpty(pi.getName())) {
					pi.setSortLetters("#");
				} else {
					String pinyin = new NewPinyinComparatorex().getPingYin(pi.getName().substring(0, 1));
					pi.setSortLetters(NewPinyinComparatorex.getAlpha(pinyin));
				}
				publiclist.add(pi);
			}
			// A NullPointerException from the comparator is swallowed, leaving publiclist possibly
			// unsorted.
			try {
				NewPinyinComparatorex comparator = new NewPinyinComparatorex();
				Collections.sort(publiclist, comparator);
			} catch (NullPointerException e) {
			}
			// Each successful response builds a new adapter rather than updating the old one.
			mAdapter = new RecommendAdapter(this, publiclist, imageLoader);
			mListView.setAdapter(mAdapter);
			
		}
	}
	
	/**
	 * A row matches when the upper-cased query occurs in its upper-cased name or open id, or when
	 * the pinyin of its upper-cased name starts with the query as typed. For example, query "ab"
	 * matches open id "x1ab9" because both become "AB" and "X1AB9" before indexOf. Every row must
	 * have a non-null name and open id here.
	 */
	private void filterData(String filterStr) {
		filterDateList = new ArrayList<PublicInstitutison>();
		if (TextUtils.isEmpty(filterStr)) {
			noLayout.setVisibility(View.GONE);
			filterDateList = publiclist;
		} else {
			filterDateList.clear();
			for (PublicInstitutison sortModel : publiclist) {
				String name = sortModel.getName().toUpperCase();
				String id = sortModel.getOpenid().toUpperCase();
				if (name.indexOf(filterStr.toString().trim().toUpperCase()) != -1
						|| pingying
								.getPingYin(name)
								.startsWith(filterStr.toString())
						|| id.indexOf(filterStr.toString().toUpperCase()) != -1) {
					filterDateList.add(sortModel);
				}
			}
			if(filterDateList == null){
				noLayout.setVisibility(View.VISIBLE);
				return;
			}
			if (filterDateList == null || filterDateList.size() == 0) {
				noLayout.setVisibility(View.VISIBLE);
			}else{
				noLayout.setVisibility(View.GONE);
			}
		}
		// With an empty query this sorts publiclist itself, because filterDateList aliases it.
		Collections.sort(filterDateList, new NewPinyinComparatorex());
		// Before the first response there is no adapter, so typing only toggles noLayout.
		if (mAdapter != null) {
			mAdapter.updateListView(filterDateList);
			// The listener is rebound on every search so that clicks index the list currently
			// shown.
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Intent intent = new Intent(RecommendActivity.this,NumberInfoActivity.class);
					intent.putExtra("user", filterDateList.get(position));
					startActivity(intent);
				}

			});
		}
	}
	
	/**
	 * In the background, reads a cached section response for sectionid and the current identity,
	 * storing its user groups in sections and appending their names to groupListData. Afterwards
	 * it reattaches the existing adapter, if any, and asks ContactApi for the same section over
	 * the connection.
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
			ApiCache api = new ApiCache(RecommendActivity.this);
			GetSection get = new GetSection();
			get.Command = 11019;
			get.Type = 1;
			get.Number = "0";
			// getCurrentIdentityId must be a decimal integer, or parseInt throws on the background
			// thread.
			get.Userid = Integer.parseInt(getCurrentIdentityId());
			get.Sectionid = sectionid;
			// The cache is queried with this JSON form of the request, and a null result leaves
			// sections and groupListData unchanged.
			String param = JsonMapper.toLogJson(get);
			resopnse = (GetSectionResponse) api.getResultCache(param, GetSectionResponse.class);
			if (resopnse != null) {
				sections = resopnse.Users;
				if (resopnse.Users != null) {
					for (UserGroup s : resopnse.Users) {
						groupListData.add(s.Name);
					}
				}
			}
			return "";
		}

		@Override
		protected void onPostExecute(String msgId) {
			hideTopProgressBar();
			if (mAdapter == null) {
				ContactApi.getInstance(RecommendActivity.this, mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()), sectionid);
			} else {
				mListView.setAdapter(mAdapter);
				ContactApi.getInstance(RecommendActivity.this, mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()), sectionid);
			}
		}
	}
}
