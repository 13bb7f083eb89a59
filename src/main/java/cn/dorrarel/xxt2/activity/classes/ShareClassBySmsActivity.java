/*
 * Lets the user pick phone contacts and opens the messaging app addressed to them, with a text
 * passed in by the launching Intent as the body. onCreate reads the extras and starts SetDataTask,
 * which reads phone numbers from the contacts provider on a background thread, sorts them by
 * getNamePY and buckets them into groupListData (first letters) and childListDataUser (the
 * contacts under each letter, same index). The handler then shows the list or an empty message on
 * the UI thread. Typing in the search box calls filterData, which builds the filtered groupName
 * and childList and posts message 2 so the adapter shows them. The right button joins the
 * adapter's selection into one smsto: URI.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.ShareClassBySmsAdapter;
import cn.dorrarel.xxt2.activity.classes.pojo.ContactsInfo;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactApi;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareClassBySmsActivity extends BaseActivity implements
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Both header and footer pulls are disabled in onCreate, so the refresh callbacks below fire
	 * only if something enables them.
	 */
	PullToRefreshView mPullRefreshScrollView;
	private ShareClassBySmsAdapter mAdapter;
	private ExpandableListView mListView;
	private EditText sl_searchName;
	private Button del_btn;
	/**
	 * Taken from the "flag_id" extra, -1 when absent; read only by onHeaderRefresh.
	 */
	private int sectionid;
	private String Name;
	private Button cancel;
	TextView empty_tv;
	/**
	 * Full grouped contacts: entry i holds the contacts whose getNamePY starts with
	 * groupListData.get(i). It stays null until SetDataTask finishes, and filterData does nothing
	 * while it is null.
	 */
	private ArrayList<List<ContactsInfo>> childListDataUser;
	private ArrayList<String> groupListData = new ArrayList<String>();
	
	String key="";
	/**
	 * Expands groups 0 to size-1 so every contact row is visible without tapping a header. An
	 * index error for a group the adapter does not have is swallowed, so the loop goes on with the
	 * next index.
	 */
	private void ExpandLists(ArrayList<String> group) {
		if (group != null) {
			for (int i = 0; i < group.size(); i++) {
				try {
					if (mListView == null) {
						return ;
					}
					mListView.expandGroup(i);
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}
	}
	String shareContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_share_class_by_sms);
		sectionid = getIntent().getIntExtra("flag_id", -1);
		Name = getIntent().getStringExtra("flag_name");
		initView();
		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(this);
		mPullRefreshScrollView.setOnFooterRefreshListener(this);
		mPullRefreshScrollView.setEnableFooterView(false);
		mPullRefreshScrollView.setEnableHeaderView(false);
		shareContent=getIntent().getStringExtra("shareContent");
		// Loading starts after initView, so the list, search box and empty view exist by the time
		// results arrive through the handler.
		new SetDataTask(this).execute();
	}

	private void initView() {
		setTopTitle("\u624b\u673a\u901a\u8baf\u5f55");
		setRightTextButton("\u9080\u8bf7");
		cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(ShareClassBySmsActivity.this);
				finish();
			}
		});
		mListView = (ExpandableListView) findViewById(R.id.colleague_list);
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);

		// Each edit re-filters the list, so results follow the text as it is typed.
		sl_searchName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The field is read and trimmed rather than using s, so text of only spaces counts
				// as empty, hides the clear button and shows the full list.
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
			public void onClick(View v) {
				// Clearing the text fires onTextChanged with an empty string, which hides this
				// button and restores the full list through filterData.
				sl_searchName.setText("");
			}
		});
		initViewSearch(sl_searchName);

		// 初始化 为空时的画面显示

		empty_tv = (TextView) findViewById(R.id.empty_tv);
		// The no-data panel shows a loading message until message 4 either hides it or switches it
		// to the empty state.
		findViewById(R.id.no_data).setVisibility(View.VISIBLE);
		ImageView imageView = (ImageView) findViewById(R.id.empty_iv);
		imageView.setBackgroundResource(R.drawable.class_icon006);
		imageView.setVisibility(View.GONE);
		empty_tv.setText("\u6b63\u5728\u8bfb\u53d6\u8054\u7cfb\u4eba...");
	}
	/**
	 * Filtered data read by handler case 2 and by onChildClick while the search box is not empty.
	 */
	ArrayList<String> groupName;
	ArrayList<List<ContactsInfo>> childList;
	/**
	 * An empty filter makes groupName and childList point at the full lists themselves, not
	 * copies. Otherwise each group keeps the contacts whose uppercased name or phone contains the
	 * uppercased trimmed filter, and groups with no match are dropped. Example: groups A, B, C and
	 * filter "13" matching one contact under B give groupName [B] and childList [[that contact]],
	 * so positions no longer line up with the full lists.
	 */
	private void filterData(String filterStr) {
		groupName = new ArrayList<String>();
		childList = new ArrayList<List<ContactsInfo>>();

		if(childListDataUser != null) {
			if (TextUtils.isEmpty(filterStr)) {
				groupName = groupListData;
				childList = childListDataUser;
			} else {
				childList.clear();
				groupName.clear();
				for (int i = 0; i < childListDataUser.size(); i++) {
					ArrayList<ContactsInfo> childListdata = new ArrayList<ContactsInfo>();
					for (ContactsInfo sortModel : childListDataUser.get(i)) {
						String name = sortModel.getName().toUpperCase();
						String phone = sortModel.getPhone().toUpperCase();
						if (name.contains(filterStr.toString().trim()
								.toUpperCase())) {
							childListdata.add(sortModel);
						} else if (phone.contains(filterStr.toString().trim()
								.toUpperCase())) {
							childListdata.add(sortModel);
						}
					}

					// A null pinyin in the comparator throws NullPointerException; it is caught so
					// the group keeps its current order.
					if (childListdata != null && childListdata.size() > 0) {
						try {
							Comparator<ContactsInfo> cmp = new ContactsInfoComparator();
							Collections.sort(childListdata, cmp);
						}catch (NullPointerException e){
						}

						// Group index i of the full lists pairs with the same i in groupListData,
						// which is why the letter is fetched by i.
						groupName.add(groupListData.get(i));
						childList.add(childListdata);
					}
				}
			}

			// Message 2 hands groupName and childList to the adapter and re-expands the groups.
			handler.sendEmptyMessage(2);

			if (childList.size() <= 0) {
				mListView.setVisibility(View.GONE);
			} else {
				mListView.setVisibility(View.VISIBLE);
				mPullRefreshScrollView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Picks the source that matches what the adapter shows: the full lists when the search box is
	 * empty, the filtered ones otherwise, since filtered positions differ. Both positions are
	 * bounds-checked before the contact is passed to the adapter, and every path returns false so
	 * the list's own click handling still runs.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		if (TextUtils.isEmpty(sl_searchName.getText().toString().trim())) {
			if (groupPosition < childListDataUser.size()) {
				if (childPosition < childListDataUser.get(groupPosition).size()) {
					ContactsInfo cUser = childListDataUser.get(groupPosition).get(childPosition);
					if(cUser != null) {
						mAdapter.onChildClick(cUser);
					}
					return false;
				}
			} else {
				return false;
			}
		} else {
			if (groupPosition < childList.size()) {
				if (childPosition < childList.get(groupPosition).size()) {
					ContactsInfo cUser = childList.get(groupPosition).get(childPosition);
					if(cUser != null) {
						mAdapter.onChildClick(cUser);
					}
					return false;
				}
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return false;
	}

	/**
	 * Orders contacts by getNamePY with String.compareTo, so the order is lexical and
	 * case-sensitive.
	 */
	public class ContactsInfoComparator implements Comparator<ContactsInfo> {
		@Override
		public int compare(ContactsInfo ContactsInfo1,
				ContactsInfo ContactsInfo2) {
			String str1 = ContactsInfo1.getNamePY();
			String str2 = ContactsInfo2.getNamePY();
			return str1.compareTo(str2);
		}
	}

	/**
	 * 获取本地联系人数据
	 * 
	 */

	public class GetContactsInfo {

		List<ContactsInfo> localList = new ArrayList<ContactsInfo>();
		List<ContactsInfo> SIMList = new ArrayList<ContactsInfo>();
		Context context;
		ContactsInfo contactsInfo;
		ContactsInfo SIMContactsInfo;

		public GetContactsInfo(Context context) {
			this.context = context;
		}

		/**
		 * Queries every phone row in the contacts provider and makes one ContactsInfo per row, so
		 * a contact with two numbers appears twice. Results are appended to the localList field,
		 * so repeated calls on one instance return the earlier rows too.
		 */
		public List<ContactsInfo> getLocalContactsInfos() {

			ContentResolver cr = context.getContentResolver();
			String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID// 头像ID
			};
			Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					projection, null, null, null);

			if (cur != null) {
				while (cur.moveToNext()) {
					contactsInfo = new ContactsInfo();
					contactsInfo.setPhone(cur.getString(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
					contactsInfo.setName(cur.getString(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
					localList.add(contactsInfo);
				}
				cur.close();
			}
			return localList;
		}
	}

	/**
	 * Only ends the footer animation; no more data is loaded.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		mPullRefreshScrollView.onFooterRefreshComplete();
	}

	/**
	 * Integer.parseInt throws NumberFormatException if the current identity id is not numeric.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		ContactApi.getInstance(this, mConnect).GetSection(
				Integer.parseInt(getCurrentIdentityId()), sectionid);

	}

	/**
	 * Message codes: 1 ends a header refresh, 2 shows the filtered data, 3 shows the full data and
	 * creates the adapter if needed, 4 finishes the first load. Built with no Looper argument in a
	 * field initializer, it is bound to the thread that creates the activity.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {

				hideTopProgressBar();
				mPullRefreshScrollView.onHeaderRefreshComplete();
				break;
			}
			case 2: {

				if (mListView != null) {
					mAdapter.setGroupData(groupName);
					mAdapter.setChildData(childList);
					mAdapter.notifyDataSetChanged();
					ExpandLists(groupName);
				}

				break;
			}
			case 3: {
				LogUtil.debug("zwh","发送在这里");
				if (mAdapter != null) {
					mAdapter.setGroupData(groupListData);
					mAdapter.setChildData(childListDataUser);
					mAdapter.notifyDataSetChanged();
					ExpandLists(groupListData);
					LogUtil.debug("zwh","发送在这里1");
				} else {
					mAdapter = new ShareClassBySmsAdapter(ShareClassBySmsActivity.this,
							groupListData, childListDataUser, imageLoader,
							getOptions());
					mListView.setAdapter(mAdapter);
					ExpandLists(groupListData);
					LogUtil.debug("zwh","发送在这里3");
				}
				break;
			}
			case 4: {

				hideTopProgressBar();
				// Non-empty data: hide the placeholder, attach the adapter built in the background
				// and enable the send button.
				if (null != childListDataUser && 0 < childListDataUser.size()) {
					mPullRefreshScrollView.setVisibility(View.VISIBLE);
					findViewById(R.id.no_data).setVisibility(View.GONE);
					if (mAdapter != null && mListView != null) {
						mListView.setAdapter(mAdapter);
						ExpandLists(groupListData);
					}
					showRightTextButton();

					// 取联系人数据为空
				} else {
					// No contacts read: keep the placeholder but show the empty image and message.
					findViewById(R.id.root_view).setBackgroundColor(
							getResources().getColor(R.color.white));
					findViewById(R.id.empty_iv).setVisibility(View.VISIBLE);
					empty_tv.setText("\u6ca1\u6709\u8bfb\u53d6\u5230\u8054\u7cfb\u4eba\u6570\u636e");
				}
				break;
			}
			default:
				break;
			}

		}
	};

	/**
	 * Reads contacts off the main thread; the result string is unused and the real output is
	 * childListDataUser and mAdapter.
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

			List<ContactsInfo> localList = new ArrayList<ContactsInfo>();
			ContentResolver cr = context.getContentResolver();
			String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.PHOTO_ID// 头像ID
			};
			Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					projection, null, null, null);
			// Only the first row's number is checked. If it is empty, no row is loaded at all;
			// rows after it are added even with an empty number.
			if (cur != null && cur.getCount() > 0) {
				if (cur.moveToFirst()) {
					String phone = cur.getString(cur
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					String name = cur
							.getString(cur
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					if (!TextUtils.isEmpty(phone)) {
						ContactsInfo contactsInfo = new ContactsInfo();
						contactsInfo.setPhone(phone);
						contactsInfo.setName(name);
						localList.add(contactsInfo);
						while (cur.moveToNext()) {
							contactsInfo = new ContactsInfo();
							contactsInfo
									.setPhone(cur.getString(cur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
							contactsInfo
									.setName(cur.getString(cur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
							localList.add(contactsInfo);

						}
					}
				}
			}
			// The cursor is closed whether or not any rows were read.
			if (cur != null) {
				cur.close();
			}
			// Grouping runs here on the background thread and appends to groupListData.
			childListDataUser = getChildDataUser(localList);
			// The adapter is only built here; it is attached to the list in handler case 4 on the
			// UI thread.
			if (mAdapter == null) {
				mAdapter = new ShareClassBySmsAdapter(ShareClassBySmsActivity.this, groupListData,
						childListDataUser, imageLoader, getOptions());
			}

			return "";
		}

		@Override
		protected void onPostExecute(final String msgId) {

			// onPostExecute runs on the UI thread, and message 4 moves the rest of the work onto
			// the handler.
			if (mAdapter != null) {
				handler.sendEmptyMessage(4);

			}
		}
	}

	/**
	 * Sorts by getNamePY, then walks the contacts in that order. When a first letter is not yet in
	 * groupListData, it appends the letter and a new empty list, and each contact goes into the
	 * list at the last group index. The sort keeps equal first letters adjacent. Example: "an",
	 * "bo", "bu" give groups [a, b] and lists [[an], [bo, bu]]. groupListData is appended to, not
	 * cleared.
	 */
	private ArrayList<List<ContactsInfo>> getChildDataUser(
			List<ContactsInfo> childlist) {
		ArrayList<List<ContactsInfo>> ChildList = new ArrayList<List<ContactsInfo>>();
		if (childlist != null) { // 排序
			try {
				Comparator<ContactsInfo> cmp = new ContactsInfoComparator();
				Collections.sort(childlist, cmp);
			}catch (NullPointerException e){
			}

			for (ContactsInfo contactsInfo : childlist) {
				if (!groupListData.contains(contactsInfo.getNamePY()
						.substring(0, 1))) {
					groupListData.add(contactsInfo.getNamePY()
							.substring(0, 1));
					ChildList.add(new ArrayList<ContactsInfo>());
				}
				ChildList.get(groupListData.size() - 1).add(contactsInfo);
			}
		}

		return ChildList;
	}

	/**
	 * An empty selection shows a toast with the tip for code "1202001". Otherwise each phone is
	 * appended with ";" and the trailing one is cut off: phones 111 and 222 give "smsto:111;222;",
	 * which becomes "smsto:111;222". ACTION_SENDTO with the sms_body extra opens the messaging app
	 * with shareContent as the draft.
	 */
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		List<ContactsInfo> contactsInfos = mAdapter.getSelectList();
		if (contactsInfos.size() == 0) {
			ToastUtil.showMessage(ShareClassBySmsActivity.this, TipsUtils.getTips(this, "1202001"));
		} else {
			String sendTo = "smsto:";
			for (ContactsInfo contactsInfo : contactsInfos) {
				sendTo += contactsInfo.getPhone()+";";
			}
			Uri smsToUri = Uri.parse(sendTo.substring(0, sendTo.length()-1));
			Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
			intent.putExtra("sms_body", shareContent);
			startActivity(intent);
		}
	
	}
}
