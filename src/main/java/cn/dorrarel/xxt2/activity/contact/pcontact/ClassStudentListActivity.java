/*
 * Shows a class's students as a searchable, letter-indexed expandable list, and lets a class
 * creator remove students. A pull-down refresh drives loading. The first pull reads cached
 * class-member data on a background task, and then every pull outside edit mode sends request 306,
 * whose reply is sorted in LoadDataTask, cached, and copied into the shared students list.
 * preUpate builds groupListData as one header entry per student, and updateUI, updateEditUI and
 * filterData all read the two lists by the same index. The edit button swaps adapters, and a
 * confirmed removal sends request 307, whose reply removes the student from students and rebuilds
 * the current mode.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassStudentListAdapter;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassStudentListEditAdapter;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.contact.pojos.TFamilyCopy;
import cn.dorrarel.xxt2.activity.contact.pojos.TStudentCopy;
import cn.dorrarel.xxt2.activity.contact.sort.PinyinComparator;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.GetSectionResponse;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserGroup;
import cn.dorrarel.xxt2.widget.ContactIndexView;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TFamily;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDeleteClassMember;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TStudent;

import de.tavendo.autobahn.pojos.IResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Handles group and child taps itself and acts as the pull-to-refresh listener, so pull events
 * come back to onPullDownToRefresh and onPullUpToRefresh here.
 */
public class ClassStudentListActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

	/**
	 * Item labels for the tap dialog: the teacher set has a call entry at position 0 that
	 * showOperationDialog replaces with a coloured span, and the guardian set has only the chat
	 * entry.
	 */
	private String[] selectPicsForTeacher = new String[] { "打电话（13800138000）", "私聊" };
	private String[] selectPicsForGuardian = new String[] { "私聊" };

	private ClassStudentListAdapter mAdapter;
	private Button cancel, del_btn;
	private EditText sl_searchName;
	private LinearLayout activity_empty_layout;
	private ImageView empty_iv;
	private ExpandableListView mListView;
	private List<UserGroup> sections;
	/**
	 * Runs in parallel with students: entry i is the first letter of student i's pinyin if that
	 * student opens a new letter group, or "" otherwise, so its size always matches students after
	 * preUpate.
	 */
	private ArrayList<String> groupListData = new ArrayList<String>();
	private SettingDialog dialog;
	ContactIndexView contactIndexView;

	String key = "";

	PullToRefreshExpandableListView mExpandableListView;
	ProgressDialog progressDialog;
	TClassCopy classCopy;

	GetSectionResponse resopnse;

	View searchView;

	List<TStudentCopy> students;
	ArrayList<String> groupName;
	List<TStudentCopy> childList;

	View search_first_line, search_second_line, search_hint;
	TextView search_empty_tv;

	/**
	 * Collects students removed during the current edit session; toNormal clears it.
	 */
	List<TStudent> deleteStudents = new ArrayList<TStudent>();
	boolean isEdit = false;
	/**
	 * Filled by filterData with one flag per matched student, true when the match came from a
	 * family member rather than the student.
	 */
	List<Boolean> isContainGuardans = new ArrayList<Boolean>();

	/**
	 * Grouped students that the edit adapter shows, indexed by the group and child positions
	 * stored as tags on each delete button.
	 */
	List<List<TStudent>> studentEditList;

	ClassStudentListEditAdapter classStudentListEditAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_class_student_list);
		initImageFetcher((int) this.getResources().getDimension(R.dimen.comm_icon_size), R.drawable.icon_user);
		mExpandableListView = (PullToRefreshExpandableListView) findViewById(R.id.pulllistView);
		mExpandableListView.setOnRefreshListener(this);
		// The class passed by the caller; its cid, authority and create type decide every request
		// and permission check below.
		classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		initView();
	}

	private void initView() {
		setTopTitle("学生");
		setRightTextButton("编辑");

		cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(ClassStudentListActivity.this);
				// Before closing, the current student count is written back to the application's
				// matching class object and saved, so other screens see the new total after
				// deletions.
				if (null != students) {
					TClass tclass = null;
					tclass = ((App) ClassStudentListActivity.this.getApplication()).getTClassByTClass(classCopy);
					if (null != tclass && students != null) {
						tclass.setStudentTotal(students.size());
						((App) ClassStudentListActivity.this.getApplication()).saveClassGroups();
					}
				}
				finish();
			}
		});

		mListView = mExpandableListView.getRefreshableView();
		mListView.setOnChildClickListener(this);
		mListView.setOnGroupClickListener(this);
		mListView.setGroupIndicator(null);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		sl_searchName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each text change reruns the filter at once and shows the clear button only while
				// the trimmed text is non-empty.
				String name = sl_searchName.getText().toString().trim();
				if (name.length() == 0) {
					del_btn.setVisibility(View.GONE);
				} else {
					del_btn.setVisibility(View.VISIBLE);
				}

				filterData(name);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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

		contactIndexView = (ContactIndexView) findViewById(R.id.index);

		contactIndexView.setOnTouchIndexChangedListener(new ContactIndexView.OnTouchIndexListener() {

			@Override
			public void onTouchingIndexChanged(String index) {
				// Jumps only to letters that head a group; entries stored as "" are never matched
				// because the index view is built from non-empty entries.
				int position = groupListData.indexOf(index);
				if (position >= 0) {
					mListView.setSelectedGroup(position);
				}
			}

			@Override
			public void onDismissOverlay() {

			}
		});

		activity_empty_layout = (LinearLayout) findViewById(R.id.no_data);
		empty_iv = (ImageView) findViewById(R.id.empty_iv);
		searchView = findViewById(R.id.search_ly);
		searchView.setVisibility(View.GONE);

		search_first_line = findViewById(R.id.search_first_line);
		search_second_line = findViewById(R.id.search_second_line);
		search_hint = findViewById(R.id.search_hint);
		search_empty_tv = (TextView) findViewById(R.id.search_empty_tv);
		search_empty_tv.setText("0位学生");
		search_first_line.setVisibility(View.VISIBLE);

		// Starting a refresh at creation is what triggers the first onPullDownToRefresh and so the
		// cached load.
		mExpandableListView.autoRefresh();
	}
	
	/**
	 * Rebuilds groupName and childList from students for the given text and swaps them into the
	 * list adapter. An empty filter reuses groupListData and students as they are, and the side
	 * index is hidden while a search is active.
	 */
	private void filterData(String filterStr) {
		isContainGuardans.clear();
		if (TextUtils.isEmpty(filterStr)) {
			contactIndexView.setVisibility(View.VISIBLE);
		} else {
			contactIndexView.setVisibility(View.GONE);
		}
		// Nothing further happens while students is still null, for example before the cache or
		// network load has finished.
		groupName = new ArrayList<String>();
		childList = new ArrayList<TStudentCopy>();

		if (students != null) {
			if (TextUtils.isEmpty(filterStr)) {
				groupName = groupListData;
				childList = students;
			} else {
				childList.clear();
				groupName.clear();
				String namePY = "";

				// Walks students by index and reads groupListData at the same index, which relies
				// on preUpate having built one entry per student.
				for (int i = 0; i < students.size(); i++) {
					// namePY keeps the last non-empty letter seen, so a student whose own entry is
					// "" still knows the letter group it belongs to.
					if (!TextUtils.isEmpty(groupListData.get(i))) {
						namePY = groupListData.get(i);
					}
					TStudentCopy t = students.get(i);

					boolean isContainGuardan = false;

					List<TFamilyCopy> list = t.getFamilyCopies();
					// Family members are checked first. The pinyin is compared in upper case
					// against the upper-cased filter, while the name must contain the raw filter
					// text. The first hit adds the student once and stops.
					for (TFamilyCopy tFamily : list) {
						String remark = tFamily.getNamePY().toUpperCase();
						if ((remark != null && remark.contains(filterStr.toString().trim().toUpperCase())
								|| tFamily.getFamily().getName().contains(filterStr))) {
							childList.add(t);
							// The first match inside a letter group gets the letter as its header,
							// and later matches in the same group get their own entry. For
							// example, with students "A","","" where only the second and third
							// match, groupName becomes "A","".
							if (groupName.contains(namePY)) {
								groupName.add(groupListData.get(i));
							} else {
								groupName.add(namePY);
							}
							isContainGuardans.add(true);
							isContainGuardan = true;
							break;

						}
					}

					// The student's own pinyin and name are tried only when no family member
					// matched, and this pinyin test is case-sensitive.
					if (!isContainGuardan) {
						if (t.getNamePY().contains(filterStr) || t.getStudent().getName().contains(filterStr)) {
							childList.add(t);
							if (groupName.contains(namePY)) {
								groupName.add(groupListData.get(i));
							} else {
								groupName.add(namePY);
							}
							isContainGuardans.add(false);
						}
					}
				}
			}

			// Search status rows: none for an empty filter, the hint plus the empty message when
			// nothing matched, and the hint alone when there are results.
			if (TextUtils.isEmpty(filterStr)) {
				search_second_line.setVisibility(View.GONE);
				search_hint.setVisibility(View.GONE);
				search_empty_tv.setVisibility(View.GONE);
			} else if (childList.size() <= 0) {
				search_second_line.setVisibility(View.VISIBLE);
				search_hint.setVisibility(View.VISIBLE);
				search_empty_tv.setVisibility(View.VISIBLE);
			} else {
				search_second_line.setVisibility(View.VISIBLE);
				search_hint.setVisibility(View.VISIBLE);
				search_empty_tv.setVisibility(View.GONE);
			}

			if (childList.size() <= 0) {
				mListView.setVisibility(View.GONE);

			}

			else {
				mListView.setVisibility(View.VISIBLE);
				this.mExpandableListView.setVisibility(View.VISIBLE);

				// An existing adapter first gets the full lists back and is then given the
				// filtered lists just below, so the filtered data is what ends up shown.
				if (mAdapter != null) {
					mAdapter.setData(groupListData, students);
					mAdapter.notifyDataSetChanged();
				} else {
					mAdapter = new ClassStudentListAdapter(this, groupListData, students, imageLoader, getOptions());
					mListView.setAdapter(mAdapter);
				}

				mAdapter.setData(groupName, childList);
				mAdapter.notifyDataSetChanged();
				ExpandLists(groupName);

			}
			if (TextUtils.isEmpty(filterStr)) {
				collapseLists(groupName);
			}
		}
	}

	private void ExpandLists(ArrayList<String> groupListData) {
	}

	private void collapseLists(ArrayList<String> groupListData) {
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// A group tap is handled as a tap on that student's first family member, and returning
		// true stops the list from expanding or collapsing the group.
		onChildClick(parent, v, groupPosition, 0, id);
		return true;
	}

	/**
	 * groupPosition indexes straight into students, or into childList while search text is
	 * present, and childPosition indexes that student's family list. Out-of-range positions return
	 * without action, and a missing family entry shows a toast.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		TFamily cUser;
		if (TextUtils.isEmpty(sl_searchName.getText().toString().trim())) {
			if (groupPosition >= students.size()) {
				return false;
			}
			if (childPosition >= students.get(groupPosition).getStudent().getVFamilys().size()) {
				ToastUtil.showMessage(this, "没有找到家长信息");
				return false;
			}
			cUser = students.get(groupPosition).getStudent().getVFamilys().get(childPosition);
		} else {
			if (groupPosition >= childList.size()) {
				return false;
			}
			if (childPosition >= childList.get(groupPosition).getStudent().getVFamilys().size()) {
				ToastUtil.showMessage(this, "没有找到家长信息");
				return false;
			}
			cUser = childList.get(groupPosition).getStudent().getVFamilys().get(childPosition);
		}

		if (cUser == null) {
			ToastUtil.showMessage(this, "没有找到家长信息");
		} else {
			String currentUid = this.getCurrentIdentityId();
			// Tapping the signed-in identity itself only shows a toast instead of the operation
			// dialog.
			if (currentUid != null && currentUid.equals(cUser.getUid())) {
				ToastUtil.showMessage(this, "你自己");
			} else {
				showOperationDialog(cUser);
			}
		}

		return false;
	}
	
	/**
	 * Holds the member chosen for the dialog, so the item listener acts on the latest tapped
	 * person.
	 */
	TFamily family;
	
	private void showOperationDialog(TFamily tuser) {
		family = tuser;
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:
						// Position 0 places a phone call only under the same authority-and-phone
						// test that chose the teacher item set. Otherwise position 0 is the single
						// chat item of the guardian set and opens chat.
						if ((1 == classCopy.getAuthority() || 2 == classCopy.getAuthority()) && !TextUtils.isEmpty(family.getMobilePhone())) {
							Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + family.getMobilePhone()));
							startActivity(intent);
						} else {
							Intent intent = new Intent(ClassStudentListActivity.this, ChatActivity.class);
							intent.putExtra("flag_id", family.getUid() + "");
							intent.putExtra("flag_name", family.getName());
							intent.putExtra("flag_tag", 0);
							intent.putExtra("fromInfo", true);
							intent.putExtra("flag_photo", family.getPhoto());
							startActivity(intent);
						}
						break;
					case 1:
						Intent intent = new Intent(ClassStudentListActivity.this, ChatActivity.class);
						intent.putExtra("flag_id", family.getUid() + "");
						intent.putExtra("flag_name", family.getName());
						intent.putExtra("flag_tag", 0);
						intent.putExtra("fromInfo", true);
						intent.putExtra("flag_photo", family.getPhoto());

						startActivity(intent);
						break;
					default:
						break;
				}
				dialog.dismiss();
			}
		};

		// Authority 1 or 2 together with a non-empty mobile number selects the two-item dialog
		// with a call entry.
		if ((1 == classCopy.getAuthority() || 2 == classCopy.getAuthority()) && !TextUtils.isEmpty(tuser.getMobilePhone())) {
			dialog = new SettingDialog(this, "", selectPicsForTeacher, thListener);

			SpannableString[] spannableStrings = new SpannableString[1];
			String str1 = "打电话";
			String str2 = "(" + tuser.getMobilePhone() + ")";
			SpannableString s = new SpannableString(str1 + str2);
			// Colours only the bracketed number. For a number of n digits, the span runs from 3,
			// the length of the call label, to 3 + n + 2.
			s.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.maintheme)), str1.length(), str1.length() + str2.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableStrings[0] = s;
			dialog.setItemSS(spannableStrings);

		} else {
			dialog = new SettingDialog(this, "", selectPicsForGuardian, thListener);
		}
		dialog.show();

	}

	/**
	 * Copies each received section's users into a new list and sorts it with PinyinComparator. If
	 * sorting throws a NullPointerException, that section stays in received order.
	 */
	private ArrayList<List<User>> getChildDataUser(ContactDao cDao) {
		ArrayList<List<User>> childDatas = new ArrayList<List<User>>();

		for (UserGroup userGroup : sections) {
			List<User> children = new ArrayList<User>();
			children.clear();
			for (User u : userGroup.Items) {
				children.add(u);
			}

			try {
				Comparator<User> pinyinComparator = new PinyinComparator();
				Collections.sort(children, pinyinComparator);
			} catch (NullPointerException e) {
			}
			childDatas.add(children);
		}

		return childDatas;
	}

	/**
	 * Handles the socket-style section response. On result 0 it stores the sections and replaces
	 * groupListData with the section names.
	 */
	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		ArrayList<String> gs = new ArrayList<String>();
		mExpandableListView.onRefreshComplete();

		if (response instanceof GetSectionResponse) {
			GetSectionResponse result = (GetSectionResponse) response;

			if (result.Result == 0) {

				sections = result.Users;

				if (result.Users != null) {

					for (UserGroup userGroup : result.Users) {
						gs.add(userGroup.Name);
					}

					groupListData = gs;
					getChildDataUser(getContactDao());
				}
			}
		}

	}

	/**
	 * Derives the header entries from the already-sorted students. Empty pinyin or a leading digit
	 * groups under "#", and only the first student of each letter gets the letter. For example,
	 * pinyin "li","liu","9x","wang" gives "L","","#","W".
	 */
	private void preUpate(List<TStudentCopy> students) {
		if (null == groupListData) {
			groupListData = new ArrayList<String>();
		}

		groupListData.clear();

		for (TStudentCopy t : students) {
			String namePy = t.getNamePY();
			// substring(0, 1) runs only on non-empty text here, because empty pinyin has already
			// been replaced by "#".
			if (TextUtils.isEmpty(namePy) || "0123456789".contains(namePy.substring(0, 1))) {
				namePy = "#";
			}

			if (!groupListData.contains(namePy.toUpperCase().substring(0, 1))) {
				groupListData.add(namePy.toUpperCase().substring(0, 1));
			} else {
				groupListData.add("");
			}
		}

	}

	/**
	 * Shows the normal list. EmptyView runs first so the empty state and the edit button are set
	 * even when students is null, and the side index is built from the non-empty header entries
	 * only.
	 */
	private void updateUI(List<TStudentCopy> students) {
		hideTopProgressBar();
		searchView.setVisibility(View.VISIBLE);
		EmptyView(students);
		if (null == students) {
			return;
		}

		if (groupListData != null && groupListData.size() > 0) {

			List<String> indexString = new ArrayList<String>();

			for (int i = 0; i < groupListData.size(); i++) {
				if (!TextUtils.isEmpty(groupListData.get(i))) {
					indexString.add(groupListData.get(i));
				}
			}

			if (indexString.size() > 0) {

				contactIndexView.setIndex(indexString);
				contactIndexView.setVisibility(View.VISIBLE);

				contactIndexView.invalidate();
			} else {
				contactIndexView.setVisibility(View.GONE);
			}

		} else {
			contactIndexView.setVisibility(View.GONE);
		}

		// The adapter is created once and reused afterwards. toNormal sets it back on the list
		// after edit mode has replaced it.
		if (mAdapter != null) {
			mAdapter.setData(groupListData, students);
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter = new ClassStudentListAdapter(this, groupListData, students, imageLoader, getOptions());
			mListView.setAdapter(mAdapter);

			mExpandableListView.onRefreshComplete();
		}

	}

	/**
	 * Groups students into one list per letter for the edit adapter, relying on the same
	 * one-entry-per-student invariant as preUpate.
	 */
	private void updateEditUI(List<TStudentCopy> students) {
		List<List<TStudent>> data = new ArrayList<List<TStudent>>();
		List<TStudent> stu = null;
		List<String> indexString = new ArrayList<String>();
		for (int i = 0; i < groupListData.size(); i++) {
			// A non-empty entry starts a new group. The first entry is always a letter for a
			// non-empty list, so stu is set before the first add.
			if (!TextUtils.isEmpty(groupListData.get(i))) {
				stu = new ArrayList<TStudent>();
				data.add(stu);
				indexString.add(groupListData.get(i));
			}
			stu.add(students.get(i).getStudent());
		}

		if (indexString.size() > 0) {

			contactIndexView.setIndex(indexString);
			contactIndexView.setVisibility(View.VISIBLE);

			contactIndexView.invalidate();
		} else {
			contactIndexView.setVisibility(View.GONE);
		}

		studentEditList = data;
		classStudentListEditAdapter = new ClassStudentListEditAdapter(this, indexString, data, imageLoader, getOptions(), onClickListener);
		mListView.setAdapter(classStudentListEditAdapter);

		// Expands every group so each student's delete control is visible. Index and null
		// exceptions from a single group are ignored so the remaining groups still expand.
		for (int i = 0; i < indexString.size(); i++) {
			try {
				mListView.expandGroup(i);
			} catch (IndexOutOfBoundsException e) {

			} catch (NullPointerException e) {

			}

		}

		// The edit/done button stays visible only for a class with authority 1 and create type 1
		// that still has students.
		if (1 == classCopy.getAuthority() && 1 == classCopy.getCreateType() && students.size() > 0) {
			this.showRightTextButton();
		}

	}

	/**
	 * Shared by every delete button in the edit adapter. The tags keyed by R.id.account and
	 * R.id.password carry the group and child positions into studentEditList.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			groupPosition = (Integer) v.getTag(R.id.account);
			childPosition = (Integer) v.getTag(R.id.password);
			student = studentEditList.get(groupPosition).get(childPosition);
			deleteConfirm();
		}
	};

	TStudent student;

	/**
	 * Asks for confirmation with the student's name highlighted. The positive button sends the
	 * deletion for the student held in the student field.
	 */
	private void deleteConfirm() {
		String namePrefix = "删除意味着学生“";
		String studentName = student.getName();
		SpannableString ss = new SpannableString(new StringBuilder(namePrefix).append(studentName)
				.append("”的所有家长无法再看到班级内的通知。你确定要这么做吗？").toString());
		// The coloured span starts right after the prefix and covers exactly the name's length.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), namePrefix.length(),
				namePrefix.length() + studentName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		NotiDialog dialog = new NotiDialog(ClassStudentListActivity.this, ss);
		dialog.show();
		dialog.setOkButtonText("删除");
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doDeleteClassMember(student.getSid());
			}

		}).setNegativeListener(null);

	}

	/**
	 * Shows the empty placeholder and hides the list and search bar for a null or empty list. It
	 * also decides the edit button with the same authority and create-type test as updateEditUI.
	 */
	private void EmptyView(List<TStudentCopy> students) {
		if (null == students) {
			activity_empty_layout.setVisibility(View.VISIBLE);
			empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);

			mExpandableListView.setVisibility(View.GONE);
			searchView.setVisibility(View.GONE);
		}

		if (null != students) {
			if (students.size() <= 0) {
				activity_empty_layout.setVisibility(View.VISIBLE);
				empty_iv.setBackgroundResource(R.drawable.inbox_free_tips);

				mExpandableListView.setVisibility(View.GONE);
				searchView.setVisibility(View.GONE);
			} else {
				activity_empty_layout.setVisibility(View.GONE);
				mExpandableListView.setVisibility(View.VISIBLE);
			}
		}
		
		if (1 == classCopy.getAuthority() && 1 == classCopy.getCreateType() && students!=null && students.size() > 0) {
			this.showRightTextButton();
		} else {
			hideRightTextButton();
		}
		
	}

	@Override
	public void onTimeout(Object tag, int bytesTranslated) {
		super.onTimeout(tag, bytesTranslated);
	}

 

	/**
	 * The same button toggles modes; isEdit records which one is active.
	 */
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		// 编辑
		if (isEdit) {
			toNormal();
		} else {
			toEdit();
		}

	}

	/**
	 * Restores the normal adapter, search bar and left button. It rebuilds the headers from
	 * students so removals made in edit mode are reflected.
	 */
	void toNormal() {
		this.setRightTextButton("编辑");
		mListView.setAdapter(mAdapter);
		this.showLeftIconButton();
		searchView.setVisibility(View.VISIBLE);
		if (deleteStudents.size() > 0) {
			deleteStudents.clear();
		}

		preUpate(students);
		updateUI(students);

		isEdit = false;
	}

	/**
	 * Clearing the search text first makes the TextWatcher rerun filterData with an empty filter,
	 * so the edit list is built from all students.
	 */
	void toEdit() {
		sl_searchName.setText("");
		
		CommonUtils.hideInputMethod(this);
		
		searchView.setVisibility(View.GONE);
		this.setRightTextButton("完成");
		this.hideLeftIconButton();

		preUpate(students);
		updateEditUI(students);
		isEdit = true;
	}

	/**
	 * Writes the student count back to the application's class object, as the top-left button
	 * does.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (null != students) {
			TClass tclass = null;
			tclass = ((App) getApplication()).getTClassByTClass(classCopy);
			if (null != tclass && students != null) {
				tclass.setStudentTotal(students.size());
				((App) getApplication()).saveClassGroups();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * True until the first pull-down, which loads from the cache instead of the network.
	 */
	private boolean isFrist = true;

	/** 获取班级学生列表 */
	private void doGetClassStudentList() {
		// Asks for the members of this class under command 306 with a random request id. The reply
		// arrives in onHttpApolloResponse.
		final TReqGetClassMember request = new TReqGetClassMember(classCopy.getCid(), 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(306, request, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.example:19801/httpclass", httpPackage, this);
	}

	int childPosition, groupPosition;

	/** 删除班级学生 */
	private void doDeleteClassMember(String sid) {
		// Reuses one waiting dialog and shows it only if it is not already showing, so repeated
		// deletions don't stack dialogs.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(ClassStudentListActivity.this, R.style.cancel_dialog_style, "正在删除学生");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		ArrayList<String> list = new ArrayList<String>();

		list.add(sid);
		final TReqDeleteClassMember requsrt = new TReqDeleteClassMember(classCopy.getCid(), 0, list);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(307, requsrt, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.example:19801/httpclass", httpPackage, this);
	}

	/**
	 * Dispatches on the command id echoed in the reply: 306 for the member list and 307 for a
	 * deletion. The refresh spinner is always stopped first.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage pack, THttpPackage httpRequestPackage) {
		super.onHttpApolloResponse(pack, httpRequestPackage);
		mExpandableListView.onRefreshComplete();
		if (306 == pack.getNCMDID()) {
			if (pack.getIResult() == 0) {
				// A decoded reply without a student list counts as a failure and shows a tip
				// looked up by key.
				TRespGetClassMember resp = JceUtils.fromJce(pack.getVecData(), TRespGetClassMember.class);
				if (null != resp && resp.getVStudents() != null) {
					new LoadDataTask(this, resp).execute();
				} else {
					ToastUtil.showMessage(ClassStudentListActivity.this, TipsUtils.getTips(ClassStudentListActivity.this, "1000102"));
					hideTopProgressBar();
				}
			} else {
				hideTopProgressBar();
			}

		} else if (307 == pack.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// 成功
			if (pack.getIResult() == 0) {
				
				TStudentCopy t = null;
				
				// Finds the copy wrapping the deleted TStudent by equals, because students holds
				// TStudentCopy wrappers rather than TStudent objects.
				for (TStudentCopy tt: students) {
					if (tt.getStudent().equals(student)) {
						t = tt;
						break;
					}
				}
				
				if (t != null) {
					students.remove(t);
				}
				
				deleteStudents.add(student);
				// With students left, toEdit rebuilds the edit list in place. When the last
				// student is gone, toNormal shows the empty state and the edit button is hidden.
				if (students.size() > 0) {
					toEdit();
				} else {
					toNormal();
					hideRightTextButton();
				}

				ToastUtil.showMessage(ClassStudentListActivity.this, "删除学生成功");

			} else {
				ToastUtil.showErrorMessageToast(ClassStudentListActivity.this, pack.getSMessage());
				// 请求失败
			}

		}
	}

 

	/**
	 * Prepares a fresh member reply off the main thread. It sorts students and their families,
	 * stores the sorted reply in the cache under the same request key LoadLocalDataTask reads, and
	 * wraps each student in a TStudentCopy.
	 */
	public class LoadDataTask extends AsyncTask<Void, Void, String> {

		private TRespGetClassMember respGetClassMember;
		private List<TStudentCopy> loadedStudents;

		public LoadDataTask(Context context, TRespGetClassMember rGetClassMember) {
			this.respGetClassMember = rGetClassMember;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Void... arg0) {
			// Orders students by lower-cased pinyin of the name, and a pinyin of "#" sorts before
			// every other value.
			Comparator c = new Comparator<TStudent>() {

				@Override
				public int compare(TStudent lhs, TStudent rhs) {
					String s1 = CommonUtils.getPingYin(lhs.getName()).toLowerCase();
					String s2 = CommonUtils.getPingYin(rhs.getName()).toLowerCase();
					return "#".equals(s1) ? ("#".equals(s2) ? 0 : -1) : ("#".equals(s2) ? 1 : s1.compareTo(s2));
				}

			};

			Collections.sort(respGetClassMember.getVStudents(), c);

			Comparator cf = new Comparator<TFamily>() {

				@Override
				public int compare(TFamily lhs, TFamily rhs) {

					// Family members with guardian type 1 are placed ahead of the others. The rest
					// are ordered by pinyin with the same "#"-first rule.
					if (!(1 == lhs.getGuardianType())) {
						if (1 == rhs.getGuardianType()) {
							return 1;
						}
					} else {
						return -1;
					}

					String s1 = CommonUtils.getPingYin(lhs.getName()).toLowerCase();
					String s2 = CommonUtils.getPingYin(rhs.getName()).toLowerCase();
					return "#".equals(s1) ? ("#".equals(s2) ? 0 : -1) : ("#".equals(s2) ? 1 : s1.compareTo(s2));
				}

			};

			for (TStudent tStudent : respGetClassMember.getVStudents()) {
				Collections.sort(tStudent.getVFamilys(), cf);
			}

			// The cache key is a request built from the same cid and 0 that LoadLocalDataTask
			// uses.
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(classCopy.getCid(), 0);
			HttpApolloUtils.setResultCache(reqGetClassMember, respGetClassMember, apiCache, getCurrentIdentityId());

			List<TStudent> listStudents = respGetClassMember.getVStudents();

			loadedStudents = new ArrayList<TStudentCopy>();

			for (TStudent t : listStudents) {
				loadedStudents.add(new TStudentCopy(t));
			}

			// The result is always non-null, so onPostExecute always installs loadedStudents.
			return "";
		}

		/**
		 * students is replaced on the main thread, and the headers are then rebuilt to match the
		 * new list before the UI reads them.
		 */
		@Override
		protected void onPostExecute(String result) {

			if (null != result) {
				students = loadedStudents;
				preUpate(students);
				updateUI(students);
			}

		}

	}

	/**
	 * Loads the last cached member list for this class so the screen has data before the network
	 * answers.
	 */
	public class LoadLocalDataTask extends AsyncTask<Void, Void, String> {

		public LoadLocalDataTask(Context context) {

		}

		@Override
		protected void onPreExecute() {
			showTopProgressBar();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			TReqGetClassMember reqGetClassMember = new TReqGetClassMember(classCopy.getCid(), 0);
			TRespGetClassMember respGetClassMember = HttpApolloUtils.getResultCache(reqGetClassMember, TRespGetClassMember.class, apiCache,
					getCurrentIdentityId());
			if (null != respGetClassMember && respGetClassMember.getVStudents() != null) {
				List<TStudent> listStudents = respGetClassMember.getVStudents();

				// students and groupListData are assigned on the background thread here, before
				// onPostExecute shows them.
				students = new ArrayList<TStudentCopy>();

				for (TStudent t : listStudents) {
					students.add(new TStudentCopy(t));
				}

				preUpate(students);
				return "";
			}
			return null;
		}

		/**
		 * A missing cache shows the empty state. The network request is sent in both cases, so the
		 * cached list is always followed by fresh data.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (null != result) {
				updateUI(students);
			} else {
				EmptyView(students);
			}
			doGetClassStudentList();
		}

	}

	/**
	 * A timed-out member request stops the spinners, a timed-out deletion closes the waiting
	 * dialog, and both show a timeout tip looked up by key.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpRequestPackage) {
		super.onHttpApolloTimeout(httpRequestPackage);
		if (306 == httpRequestPackage.getNCMDID()) {
			hideTopProgressBar();
			mExpandableListView.onRefreshComplete();
		} else if (307 == httpRequestPackage.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	/**
	 * Same handling as a timeout, with a different tip key for an unavailable network.
	 */
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpRequestPackage) {
		super.onHttpApolloNetUnavialable(httpRequestPackage);
		if (306 == httpRequestPackage.getNCMDID()) {
			hideTopProgressBar();
			mExpandableListView.onRefreshComplete();
		} else if (307 == httpRequestPackage.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

 

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// The first pull loads the cache, and that task then issues the network request itself.
		// Later pulls are ignored in edit mode, so the edit list is not replaced under the delete
		// buttons.
		if (isFrist) {
			new LoadLocalDataTask(this).execute();
			isFrist = false;
		} else if (!isEdit) {
			doGetClassStudentList();
		}
	}

 

	/**
	 * There is nothing more to load when pulling up, so the refresh indicator is closed at once.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		mExpandableListView.onRefreshComplete();
	}

}
