/*
 * A city picker screen. On create it loads cities from TipsUtils.getCitys, buckets them under
 * first-letter headers, and shows them in an expandable list with every group expanded. Typing in
 * the search box rebuilds a filtered copy of the buckets and posts message 2 so the handler swaps
 * it into the adapter. Tapping a city returns its code under "cityCode" and closes the screen.
 * groupListData and childListDataUser are shared, index-aligned state: entry i of one is the
 * header for bucket i of the other. The same grouping is also reused by SetDataTask, which builds
 * buckets from phone contacts.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ContactsInfo;
import cn.dorrarel.xxt2.activity.contact.adapter.SelectCityAdapter;
import cn.dorrarel.xxt2.activity.contact.pojos.City;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

	
	private ExpandableListView mListView;
	private SelectCityAdapter mAdapter;
	/**
	 * Letter headers, index-aligned with childListDataUser; getChildDataUser appends to this list
	 * rather than replacing it.
	 */
	private ArrayList<String> groupListData=new ArrayList<String>();
	private ArrayList<List<City>> childListDataUser;
	private EditText sl_searchName;
	private Button del_btn;
	private String Name;
	/**
	 * Filtered headers and buckets written by filterData; when the filter is empty they alias the
	 * full lists instead of copying them.
	 */
	ArrayList<String> groupName;
	ArrayList<List<City>> childList;
	View search_first_line,search_second_line,search_hint;
	TextView  empty_tv,search_empty_tv;

	private ProgressDialog dialog;
	
	String key="";
	int type = 0;
	int from = 0;
	String class_adviser_phone;
	PullToRefreshView mPullRefreshScrollView;
	/** 班级ID  */
	private int sectionid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViewWithTop(R.layout.activity_share_class_by_sms);
		// Defaults to -1 when the extra is absent; only onHeaderRefresh reads it.
		sectionid=getIntent().getIntExtra("flag_id", -1);
		Name=getIntent().getStringExtra("flag_name");
		
		initView();
		hideRightTextButton();
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);
		mPullRefreshScrollView.setOnFooterRefreshListener(this);
		// Both pull views are switched off here, so the refresh callbacks below are not reached
		// through these views as configured.
		mPullRefreshScrollView.setEnableFooterView(false);
		mPullRefreshScrollView.setEnableHeaderView(false);

		this.type = this.getIntent().getIntExtra("flag_tag", 0);
		this.from = this.getIntent().getIntExtra("flag_id", 0);

		// Grouping runs before the adapter is built because getChildDataUser fills groupListData
		// as a side effect, and the adapter is given both lists.
		this.childListDataUser=getChildDataUser(TipsUtils.getCitys(this));
		if (mAdapter == null) {
			mAdapter = new SelectCityAdapter(this,
					groupListData, childListDataUser,
					imageLoader, getOptions());
		}
	
		
		// Posted rather than handled inline, so case 4 runs after onCreate returns; it attaches
		// the adapter and expands all groups, or shows the empty state when no cities were
		// grouped.
		handler.sendEmptyMessage(4);


	}
	
	private void initView() {
		
		setTopTitle("选择城市");
		showLeftTextButton();
		setLeftTextButton("关闭");
		hideLeftIconButton();
		
		mListView=(ExpandableListView)findViewById(R.id.colleague_list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		// Runs on every keystroke; it reads the trimmed field text instead of s, so leading or
		// trailing spaces never change the filter or the clear button.
		sl_searchName.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						// 未输入时不显示右侧清空按钮
						String name = sl_searchName.getText().toString().trim();
						if (name.length() == 0) {
							del_btn.setVisibility(View.GONE);
						} else {
							del_btn.setVisibility(View.VISIBLE);
						}

						// 按输入内容过滤列表
						filterData(name);

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
					}

				});
		
		del_btn = (Button) findViewById(R.id.del_btn);
		// Clearing the text fires the watcher with an empty string, which hides this button and
		// restores the full list.
		del_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sl_searchName.setText("");
			}
		});
		initViewSearch(sl_searchName);
		search_first_line=this.findViewById(R.id.search_first_line);
		search_second_line=this.findViewById(R.id.search_second_line);
		search_hint=this.findViewById(R.id.search_hint);
		search_empty_tv=(TextView)this.findViewById(R.id.search_empty_tv);
		search_empty_tv.setText("无查找城市");
		empty_tv=(TextView)this.findViewById(R.id.empty_tv);

	}
	
	/**
	 * Rebuilds groupName/childList from the full data. A city matches if its lowercased name
	 * contains the filter, or its pinyin or lowercased first letter starts with it. For example,
	 * with filter "Bei" lowered to "bei", a city with pinyin "beijing" matches. Pinyin is compared
	 * as stored, without lowercasing.
	 */
	private void filterData(String filterStr){

		groupName=new ArrayList<String>();
		childList=new ArrayList<List<City>>();

		if (childListDataUser != null) {
			if (TextUtils.isEmpty(filterStr)) {
				groupName =groupListData;
				childList =childListDataUser;
			} else {
				childList.clear();
				groupName.clear();
				for (int i = 0; i < childListDataUser.size(); i++) {
					ArrayList<City> childListdata = new ArrayList<City>();
					for (City sortModel : childListDataUser.get(i)) {
						String name = sortModel.getName().toLowerCase();
						filterStr = filterStr.toLowerCase();
						if (name.contains(filterStr)
								|| sortModel.getPinyin().startsWith(filterStr)
									|| sortModel.getFirstletter().toLowerCase().startsWith(filterStr)) {
							childListdata.add(sortModel);
						}
					}

					// Buckets with no matches are dropped, so a filtered group index no longer
					// equals the full-list index; onChildClick relies on this to pick its source.
					if (null != childListdata&&childListdata.size() > 0) {
						groupName.add(groupListData.get(i));
						childList.add(childListdata);
					}
				}
			}

			// groupName and childList are already assigned, so the handler sees the finished
			// result when it runs later.
			handler.sendEmptyMessage(2);

			// Empty filter hides the whole search header. A filter with no matches shows the
			// "无查找城市" message. A filter with matches shows only the first line and the hint.
			if (TextUtils.isEmpty(filterStr)) {

				search_first_line.setVisibility(View.GONE);
				search_second_line.setVisibility(View.GONE);
				search_hint.setVisibility(View.GONE);
				search_empty_tv.setVisibility(View.GONE);

			} else {

				if (childList.size() <= 0) {

					search_first_line.setVisibility(View.VISIBLE);
					search_second_line.setVisibility(View.VISIBLE);
					search_hint.setVisibility(View.VISIBLE);
					search_empty_tv.setVisibility(View.VISIBLE);

				} else {

					search_first_line.setVisibility(View.VISIBLE);
					search_second_line.setVisibility(View.GONE);
					search_hint.setVisibility(View.VISIBLE);
					search_empty_tv.setVisibility(View.GONE);

				}
			}

			// Hides the list when no bucket survives, which also covers an empty full list with an
			// empty filter.
			if (childList.size() <= 0) {
				mListView.setVisibility(View.GONE);
			} else {
				mListView.setVisibility(View.VISIBLE);
				mPullRefreshScrollView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Chooses the full or filtered lists by whether the search box is blank, because the filter
	 * changes group indices. Out-of-range positions return false instead of throwing. -1 is
	 * Activity.RESULT_OK, and the caller reads the selected city from the "cityCode" extra.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		
		City cUser;
		if(TextUtils.isEmpty(sl_searchName.getText().toString().trim())){
		if(groupPosition<childListDataUser.size()){
			if(childPosition<childListDataUser.get(groupPosition).size()){
				cUser=childListDataUser.get(groupPosition).get(childPosition);
			}else{
				return false;
			}
		}else{
			return false;
		}
		}else{
			if(groupPosition<childList.size()){
				if(childPosition<childList.get(groupPosition).size()){
					cUser=childList.get(groupPosition).get(childPosition);
				}else{
					return false;
				}
			}else{
				return false;
			}
		}
		if(cUser!=null){
    		Intent intent =new Intent();
    		intent.putExtra("cityCode", cUser.getCode());
    		setResult(-1,intent);
    		finish();
    	}
		return false;
	}

	/**
	 * Returning false leaves expand and collapse to the list's default handling.
	 */
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

	/**
	 * Reads every phone-number row from the contacts provider into one ContactsInfo each, so a
	 * contact with two numbers yields two entries. localList is a field, so each call appends to
	 * the same list.
	 */
	public class GetContactsInfo {

		Context context;
		List<ContactsInfo> localList = new ArrayList<ContactsInfo>();
		List<ContactsInfo> SIMList = new ArrayList<ContactsInfo>();
		ContactsInfo contactsInfo;
		ContactsInfo SIMContactsInfo;
		
		public GetContactsInfo(Context context) {
			this.context = context;
		}
		
		/**
		 * 获取本地信息,得到手机通讯录联系人信息
		 * **/
		public List<ContactsInfo> getLocalContactsInfos() {
			ContentResolver cr = context.getContentResolver();
			String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
			
			Cursor cur =  cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
					projection, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					contactsInfo = new ContactsInfo();
					String phone = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					contactsInfo.setPhone(phone);
					String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					contactsInfo.setName(name);
					localList.add(contactsInfo);
				}
				cur.close();
			}
			return localList;
		}
	}


	/**
	 * 构造分组数据
	 * @param groups
	 */
	private ArrayList<List<City>> getChildDataUser(List<City> groups) {
		ArrayList<List<City>> groupList = new ArrayList<List<City>>();
		if (groups != null) {

			for (City contactsInfo : groups) {

				/**
				 * 为姓名构造首页字符（A-Z ,非字母，#）
				 */
				String letter;

				if(TextUtils.isEmpty(contactsInfo.getFirstletter())){
					letter="#";
				}else{
					// Keeps the first character with its original case, so "b" and "B" form
					// separate headers.
					letter = contactsInfo.getFirstletter().substring(0, 1);
				}

				if (!groupListData.contains(letter)) {
					groupListData.add(letter);
					groupList.add(new ArrayList<City>());
				}
				groupList.get(groupListData.size() - 1).add(contactsInfo);
			}
		}
		return groupList;
	}
	
	/**
	 *获取本地联系人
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
			
			List<City> localList=new ArrayList<City>();
			ContentResolver cr = context.getContentResolver();
			String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
			
			Cursor cur =  cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
					projection, null, null, null);
			// 如果找回任何数据，从Cursor开始循环才能获得。 
			if (cur != null && cur.getCount() > 0) {
				if (cur.moveToFirst()) {
					
					String phone = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					String name = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					// Only the first row's phone is checked. If it is empty no rows are added;
					// otherwise every later row is added whatever its phone.
					if(!TextUtils.isEmpty(phone)){
						City contactsInfo=new City();
						contactsInfo.setName(name);
						localList.add(contactsInfo);
						while(cur.moveToNext()){

							City contact=new City();
							String name_contact=cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							contact.setName(name_contact);
							localList.add(contact);

						}
					}
					
				}
			}
			if(cur!=null){
				cur.close();
			}


			// Reassigns the buckets, while groupListData keeps any headers added earlier, since
			// getChildDataUser only appends to it.
			childListDataUser =getChildDataUser(localList);
			if (mAdapter == null) {
				mAdapter = new SelectCityAdapter(SelectCityActivity.this,
						groupListData, childListDataUser,
						imageLoader, getOptions());
			}
			return "";
		}

		@Override
		protected void onPostExecute(String msgId) {
			if(mAdapter != null){
				handler.sendEmptyMessage(4);
			}
		}
	}
	
	
	/**
	 * What codes: 1 ends a header refresh, 2 applies filtered data, 3 applies full data (creating
	 * the adapter if needed), and 4 does the first display or shows the empty state.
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
						mAdapter.setGroupData(groupName);
						mAdapter.setChildData(childList);
						mAdapter.notifyDataSetChanged();
						ExpandLists(groupName);
					}
					break;
				
				case 3:
					LogUtil.debug("zwh", "发送在这里");
					if (mAdapter==null) {
						mAdapter = new SelectCityAdapter(SelectCityActivity.this,
								groupListData, childListDataUser,
								imageLoader, getOptions());
						mListView.setAdapter(mAdapter);
						ExpandLists(groupListData);
						LogUtil.debug("zwh", "发送在这里3");
					}else{
						mAdapter.setGroupData(groupListData);
						mAdapter.setChildData(childListDataUser);
						mAdapter.notifyDataSetChanged();
						ExpandLists(groupListData);
						LogUtil.debug("zwh", "发送在这里1");
					}
					break;
				case 4:
					hideTopProgressBar();
					
					// Empty state: white background, the empty image, and a message saying no
					// contact data was read.
					if(childListDataUser==null||childListDataUser.size()<=0){
						findViewById(R.id.root_view).setBackgroundColor(getResources().getColor(R.color.white));
						findViewById(R.id.empty_iv).setVisibility(View.VISIBLE);
						empty_tv.setText("没有读取到联系人数据");
					}else{
						mPullRefreshScrollView.setVisibility(View.VISIBLE);
						findViewById(R.id.no_data).setVisibility(View.GONE);
						if(mAdapter != null&&mListView!=null)
						{
							mListView.setAdapter(mAdapter);
							ExpandLists(groupListData);
						}
					}
					
					break;
			}

		}
	};
	
	/*
	 * 展开所有分组
	 */
	private void ExpandLists(ArrayList<String> groupListData){
		if(groupListData!=null){
			for (int i = 0; i <groupListData.size(); i++) {
				try {
					if(mListView==null){
						return;
					}
					mListView.expandGroup(i);
				} catch (IndexOutOfBoundsException e) {
				}
				
			}
		}
	}
	/**
	 * Orders contacts by getNamePY with String.compareTo, which compares UTF-16 code units, so
	 * uppercase sorts before lowercase.
	 */
	public class ContactsInfoComparator implements Comparator<ContactsInfo>	{      
	    public int compare(ContactsInfo lhs, ContactsInfo rhs) {  
	        String lhsPY = lhs.getNamePY();  
	        String rhsPY = rhs.getNamePY(); 
	        return lhsPY.compareTo(rhsPY);  
	    }  
	} 

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Completes at once without loading anything, so the footer never fetches more rows.
		mPullRefreshScrollView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Sends the current identity id and the section id from "flag_id" to ContactApi.
		// Integer.parseInt throws NumberFormatException if the identity id is not numeric.
		ContactApi.getInstance(this,mConnect).GetSection(Integer.parseInt(getCurrentIdentityId()), sectionid);
	}
}
