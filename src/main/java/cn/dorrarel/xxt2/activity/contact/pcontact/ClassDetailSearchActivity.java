/*
 * Lets the user search the members of one class by name and act on a chosen member: call them,
 * open a private chat or delete them from the class. On creation the member list is pulled from
 * the live ClassDetailActivity instance and flattened into mClassMembers; each text change runs
 * filterData, which builds a fresh match list for the adapter. Tapping a row opens a SettingDialog
 * whose options depend on the class authority, and a delete goes through a confirm dialog and a
 * command 307 request. A successful response removes the row, and hasRefresh makes the back or
 * cancel exit return RESULT_OK so the caller can reload.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.ClassMember;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDeleteClassMember;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ClassDetailSearchActivity extends BaseActivity implements
		OnClickListener {
	private EditText sl_searchName;
	private TextView mCancleBtn;
	private ListView mListView;
	private CustomListAdapter adapter;
	/**
	 * Full, flattened member list searched by filterData; the adapter only ever holds filtered
	 * results built from it.
	 */
	private List<ClassMember> mClassMembers = new ArrayList<ClassMember>();
	private ClassDetailActivity mDetailActivity;
	private SettingDialog dialog;
	private TClassCopy classCopy;
	private ProgressDialog progressDialog;
	private boolean isFamilyMan;
	private Button del_btn;
	private TextView mShowTv;
	private LinearLayout nodata;

	/**
	 * Runs on the main thread so the soft keyboard is requested from the UI thread after the
	 * delayed post in initView.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			ShowKeyboard(sl_searchName);
		};
	};
	/**
	 * Set only after a successful delete, so an exit returns RESULT_OK only when the class
	 * actually changed.
	 */
	private boolean hasRefresh = false;

	@Override
	protected final void onCreate(Bundle instanceState) {
		super.onCreate(instanceState);
		setContentView(R.layout.activity_class_detail_search);
		initView();
		initData();
		// The intent extras are read after initData, so classCopy and isFamilyMan are not set
		// while the views are built; they are first used when a row's dialog is opened.
		classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		isFamilyMan = getIntent().getBooleanExtra("isFamilyMan", false);
		managerCommon.pushActivity(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		managerCommon.popActivity(this);
	};

	private void initView() {
		mListView = (ListView) findViewById(R.id.listView);
		adapter = new CustomListAdapter();
		nodata = (LinearLayout) findViewById(R.id.no_data);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions index the adapter's filtered list, not mClassMembers. Tapping your own
				// entry shows a toast instead of the dialog; with a null current id the dialog
				// always opens.
				ClassMember classMember = null;
				String currentUid=getCurrentIdentityId();
				classMember = adapter.getData().get(position);
				if(currentUid!=null&&currentUid.equals(classMember.getUid())){
					  ToastUtil.showMessage(ClassDetailSearchActivity.this,"你自己");
				}else{
					 showOperationDialog(classMember);
				}
			}
		});
		mShowTv = (TextView) findViewById(R.id.show_tv);
		mCancleBtn = (TextView) findViewById(R.id.cancle_btn);
		mCancleBtn.setOnClickListener(this);
		del_btn = (Button) findViewById(R.id.del_btn);
		del_btn.setOnClickListener(this);
		sl_searchName = (EditText) findViewById(R.id.sl_searchName);
		sl_searchName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty or all-space query hides the list, the no-data view and the clear
				// button and shows the prompt again instead of matching every member.
				String name = sl_searchName.getText().toString().trim();
				if (name.length() == 0) {
					mShowTv.setVisibility(View.VISIBLE);
					mShowTv.setText("请输入你要查找的人员名字");
					mListView.setVisibility(View.GONE);
					nodata.setVisibility(View.GONE);
					del_btn.setVisibility(View.GONE);
				} else {
					filterData(name);
					del_btn.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		sl_searchName.requestFocus();
		// Focus is requested at once, but the keyboard is shown 500 ms later through the handler.
		sl_searchName.postDelayed(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		}, 500);
		iniNoDataView();
	}

	private void iniNoDataView() {
		ImageView iv = (ImageView) findViewById(R.id.empty_iv);
		iv.setBackgroundResource(R.drawable.me_03_default04);
		TextView tv = (TextView) findViewById(R.id.empty_tv);
		tv.setText("没找到结果");
	}

	protected void ShowKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}

	private void initData() {
		// The detail activity is read through its static getInstance, so this screen depends on
		// that activity still holding its grouped lists.
		if (mDetailActivity == null) {
			mDetailActivity = ClassDetailActivity.getInstance();
		}
		List<List<ClassMember>> classMemberTemps = mDetailActivity
				.getmClassMembers();
		// When the source returns null, mClassMembers keeps whatever it held before, for example
		// on a restart.
		if (classMemberTemps != null) {
			mClassMembers.clear();
			// Flattens the grouped lists in order, wrapping each member in a new ClassMember built
			// from it, so the search sees one list across all groups.
			for (int i = 0; i < classMemberTemps.size(); i++) {
				List<ClassMember> classMemberTemp = classMemberTemps.get(i);
				for (int j = 0; j < classMemberTemp.size(); j++) {
					ClassMember member = new ClassMember(classMemberTemp.get(j));
					mClassMembers.add(member);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.del_btn:
			// Clearing the text fires onTextChanged, which resets the screen to its prompt state.
			sl_searchName.setText("");
			break;
		case R.id.cancle_btn:
			mClassMembers = new ArrayList<ClassMember>();
			hintKb(this, sl_searchName);
			// An empty result intent is enough; the caller only checks the result code.
			if (hasRefresh) {
				Intent intent = new Intent();
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		if (hasRefresh) {
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

	// 隐藏键盘
	public void hintKb(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	protected void onRestart() {
		// Reloads the member list before super.onRestart so that a search after returning uses
		// current data.
		initData();
		super.onRestart();
	}

	private void showOperationDialog(final ClassMember classMember) {
		OnItemClickListener thListener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Dialog positions are one ahead of selectList: position 1 is selectList entry 0.
				// Which action a position means depends on which options iniDialog added, so each
				// case checks the label text.
				switch (arg2) {
				case 1:
					// With a phone number the first entry is the call option; otherwise the first
					// entry is the private chat.
					if (selectList.get(arg2 - 1).contains("电话")) {
						Intent intent = new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:"
										+ classMember.getMobilePhone()));
						startActivity(intent);
					} else {
						Intent intent = new Intent(ClassDetailSearchActivity.this,
								ChatActivity.class);
						intent.putExtra("flag_id", "" + classMember.getUid());
						intent.putExtra("flag_name", classMember.getChatName());
						intent.putExtra("flag_tag", 0);
						intent.putExtra("fromInfo", true);
						intent.putExtra("flag_photo", classMember.getPhoto());
						startActivity(intent);
					}
					break;
				case 2:
					// Position 2 is the chat when the list starts with a call option, as in [call,
					// chat] or [call, chat, delete]; it is the delete in [chat, delete].
					if (selectList.get(arg2 - 1).contains("私聊")) {
						Intent intent = new Intent(ClassDetailSearchActivity.this,
								ChatActivity.class);
						intent.putExtra("flag_id", "" + classMember.getUid());
						intent.putExtra("flag_name", classMember.getChatName());
						intent.putExtra("flag_tag", 0);
						intent.putExtra("fromInfo", true);
						intent.putExtra("flag_photo", classMember.getPhoto());
						startActivity(intent);
					} else {
						delMember(classMember);
					}
					break;
				case 3:
					// Position 3 exists only in the three-entry list [call, chat, delete], so it
					// is always the delete.
					delMember(classMember);
					break;
				}
				// Every choice closes the dialog, including a delete, whose own confirm dialog was
				// already shown.
				dialog.dismiss();
			}
		};
		iniDialog(classMember, thListener);
		dialog.show();
	}

	private List<String> selectList = new ArrayList<String>();

	private void iniDialog(ClassMember classMember,
			OnItemClickListener thListener) {
		// Options are rebuilt for each tapped member. For example, authority 1 with a phone gives
		// [call, chat, delete]; authority 2 gives [call, chat]; any other authority without
		// isFamilyMan gives only [chat].
		selectList.clear();
		if ((1 == classCopy.getAuthority() || 2 == classCopy.getAuthority() || isFamilyMan)
				&& !TextUtils.isEmpty(classMember.getMobilePhone())) {
			selectList.add("打电话(" + classMember.getMobilePhone() + ")");
		}
		selectList.add("私聊");
		if (1 == classCopy.getAuthority()) {
			selectList.add("删除");
		}
		dialog = new SettingDialog(this, getDialogTitle(classMember),
				selectList, thListener);
		dialog.setSetTextDelRed(false);
	}

	private String getDialogTitle(ClassMember classMember) {
		String title = "";
		// Type 0 is a teacher; any other type is titled as a parent, using the relation text when
		// it is set.
		if (classMember.getType() == 0) {
			title = classMember.getName() + "老师";
		} else {
			if (TextUtils.isEmpty(classMember.getRelation())) {
				title = classMember.getName() + "的家长";
			} else {
				title = classMember.getName() + "的" + classMember.getRelation();
			}
		}
		return title;
	}

	private void delMember(ClassMember classMember) {
		// Teachers and students use different confirm texts and requests; the student path passes
		// the sid, the teacher path the uid.
		if (classMember.getType() == 0) {
			deleteConfirmTeacher(classMember);
		} else {
			deleteConfirmChild(classMember);
		}
	}

	private void deleteConfirmChild(final ClassMember classMember) {
		String str1 = "删除意味着学生“";
		String str2 = classMember.getName();
		SpannableString ss = new SpannableString(str1 + str2
				+ "”的所有家长无法再看到班级内的通知。你确定要这么做吗？");
		// Colours only the name: the span starts at the end of str1 and covers str2's length, so a
		// name of length 3 after a prefix of length 8 covers characters 8 to 11.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.maintheme)), str1.length(), str1.length()
				+ str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		NotiDialog dialog = new NotiDialog(this, ss);
		dialog.show();
		dialog.setOkButton(getResources().getColor(R.color.notify_content));
		dialog.setOkButtonText("删除");
		dialog.setPositiveListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doDeleteClassMemberChild(classMember.getSid());
			}
		}).setNegativeListener(null);
	}

	private void deleteConfirmTeacher(final ClassMember classMember) {
		String str1 = "你确定要将老师“";
		String str2 = classMember.getName();
		SpannableString ss = new SpannableString(str1 + str2 + "”从班级内移除吗？");
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.maintheme)), str1.length(), str1.length()
				+ str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		NotiDialog dialog = new NotiDialog(this, ss);
		dialog.show();
		dialog.setOkButton(getResources().getColor(R.color.notify_content));
		dialog.setOkButtonText("删除");
		dialog.setPositiveListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doDeleteClassMember(classMember.getUid());
			}
		}).setNegativeListener(null);
	}

	private void doDeleteClassMemberChild(String uid) {
		if (progressDialog == null) {
			// The waiting dialog is created once and reused, so later deletes show whatever
			// message it was created with.
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在删除学生");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		ArrayList<String> strings = new ArrayList<String>();
		strings.add(uid);
		// The member type argument is 0 for this student request and 1 for the teacher request,
		// and the single id in the list is the student's sid.
		TReqDeleteClassMember reqDeleteClassMember = new TReqDeleteClassMember(classCopy.getCid(), 0, strings);
		// Command 307 is also the id checked in onHttpApolloResponse; a random UUID's hash is
		// passed as the third argument.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(307, reqDeleteClassMember, UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());
		// This activity is passed as the callback, so the result arrives in onHttpApolloResponse,
		// onHttpApolloTimeout or onHttpApolloNetUnavialable.
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.classapp.example:80/httpclass", httpPackage,this);
	}

	private void doDeleteClassMember(String uid) {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在删除老师");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		ArrayList<String> strings = new ArrayList<String>();
		strings.add(uid);
		TReqDeleteClassMember reqDeleteClassMember = new TReqDeleteClassMember(classCopy.getCid(), 1, strings);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(307, reqDeleteClassMember, UUID.randomUUID().hashCode(),createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.classapp.example:80/httpclass", httpPackage,this);
	}

	/**
	 * Shows the current search results; setData swaps in the list that filterData builds, and the
	 * delete response removes entries from that same list.
	 */
	class CustomListAdapter extends BaseAdapter {
		private List<ClassMember> classMembers = new ArrayList<ClassMember>();
		LayoutInflater inflater = LayoutInflater
				.from(ClassDetailSearchActivity.this);

		public CustomListAdapter() {

		}

		@Override
		public int getCount() {
			return classMembers.size();
		}

		public void setData(List<ClassMember> classMembers) {
			// Keeps the caller's list without copying it, so later changes to that list show up in
			// the rows.
			this.classMembers = classMembers;
		}

		public List<ClassMember> getData() {
			return classMembers;
		}

		@Override
		public Object getItem(int arg0) {
			return classMembers.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View view, ViewGroup vg) {
			GViewHolder holder;
			if (view == null) {
				view = inflater.inflate(R.layout.class_member_item_view, null);
				holder = new GViewHolder();
				holder.photoIv = (ImageView) view.findViewById(R.id.image);
				holder.nameTv = (TextView) view.findViewById(R.id.title);
				holder.mHint = (TextView) view.findViewById(R.id.hint);
				holder.mInfo = (TextView) view.findViewById(R.id.info);
				holder.line = view.findViewById(R.id.contacts_line);
				view.setTag(holder);
			} else {
				holder = (GViewHolder) view.getTag();
			}
			ClassMember classMember = classMembers.get(position);
			// Teachers show their subject, or a not-set hint, and the extra info view only when
			// teacherType is 1; other members show their relation and never the info view.
			if (classMember.getType() == 0) {
				if (TextUtils.isEmpty(classMember.getSubject())) {
					holder.mHint.setText("未设置");
				} else {
					holder.mHint.setText(classMember.getSubject());
				}
				if (classMember.getTeacherType() == 1) {
					holder.mInfo.setVisibility(View.VISIBLE);
				} else {
					holder.mInfo.setVisibility(View.GONE);
				}
			} else {
				holder.mInfo.setVisibility(View.GONE);
				if (TextUtils.isEmpty(classMember.getRelation())) {
					holder.mHint.setText("未设置身份");
				} else {
					holder.mHint.setText(classMember.getRelation());
				}
			}
			// Hides the divider under the last row only.
			if (position == getCount() - 1) {
				holder.line.setVisibility(View.GONE);
			} else {
				holder.line.setVisibility(View.VISIBLE);
			}
			// The name is rendered as HTML from getReplaceStr, which lets the matched part of the
			// name carry font markup.
			holder.nameTv.setText(Html.fromHtml(classMember.getReplaceStr()) );
			// The avatar URL is the stored base URL, or a fixed default when none is stored,
			// followed by the member's photo path.
			String url = noClearPreHelper.getString("QiNiuUrl",
					"http://media.classapp.example/")
					+ classMember.getPhoto();
			imageLoader.displayImage(url, holder.photoIv, getOptions(), null);
			return view;
		}

		class GViewHolder {
			private ImageView photoIv;
			private TextView nameTv;
			private TextView mHint;
			private TextView mInfo;
			private View line;
		}
	}

	/**
	 * Replaces every occurrence of subString with a coloured font tag, for example ("Li Na", "Na")
	 * gives "Li <font color=\"#f59201\">Na</font>".
	 */
	private String StringToSpan(String str, String subString) {
		String text = str.replace(subString, "<font color=\"#f59201\">"
				+ subString + "</font>");
		return text;
	}

	/**
	 * 判断字符是否为英文字母，是返回true,反之返回false.
	 * 
	 * @param letter
	 * @return true/false
	 */
	private boolean customIsLetter(char letter) {
		// Only ASCII letters count, so accented Latin letters or full-width letters make the query
		// go down the name-matching path.
		if ((letter >= 'a' && letter <= 'z') || (letter >= 'A' && letter <= 'Z')) {
			return true;
		} else {
			return false;
		}
	}

	private void filterData(String filterStr) {
		List<ClassMember> classMembers = new ArrayList<ClassMember>();
		char[] input = filterStr.toCharArray();
		// A query of letters only is treated as pinyin and matched against getNamePY; any other
		// character, including a space inside the query, matches against the plain name.
		boolean isAllLetter = true;
		for (int i = 0; i < input.length; i++) {
			if (!customIsLetter(input[i])) {
				isAllLetter = false;
				break;
			}
		}
		if (isAllLetter) {
			for (int i = 0; i < mClassMembers.size(); i++) {
				ClassMember member = mClassMembers.get(i);
				if (member.getNamePY().contains(filterStr)) {
					// The match offset in the pinyin is applied to the plain name with the query's
					// length, and that slice of the name is passed on with the match; for "zs"
					// found at 0, the first two characters of the name are used.
					int index = member.getNamePY().indexOf(filterStr);
					ClassMember memberTrue = new ClassMember(member, member
							.getName().substring(index,
									index + filterStr.length()));
					classMembers.add(memberTrue);
				}
			}
		} else {
			for (int i = 0; i < mClassMembers.size(); i++) {
				ClassMember member = mClassMembers.get(i);
				if (member.getName().contains(filterStr)) {
					// For a name match the query itself is the text passed on with the match.
					ClassMember memberTrue = new ClassMember(member, filterStr);
					classMembers.add(memberTrue);
				}
			}
		}
		// The adapter is only updated when something matched; with no matches it keeps its old
		// list, but the list view is hidden behind the no-data view.
		if (classMembers.size() > 0) {
			mShowTv.setVisibility(View.GONE);
			nodata.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			adapter.setData(classMembers);
			adapter.notifyDataSetChanged();
		} else {
			mListView.setVisibility(View.GONE);
			nodata.setVisibility(View.VISIBLE);
			mShowTv.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		// The dialog is dismissed for any response, before the command id is checked.
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (307 == respPackage.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				// The deleted id is read back from the echoed request rather than the response, so
				// the row can be found without extra state.
				TReqDeleteClassMember classMembers = JceUtils.fromJce(httpPackage.getVecData(), TReqDeleteClassMember.class);
				outer:for(int i=0;i<adapter.getData().size();i++){
					ClassMember classMember = adapter.getData().get(i);
					// Compares against uid for teachers and sid for others, the same ids the two
					// delete requests sent; only the first match is removed.
					if(classMembers.getVMemberIds().get(0).equals(classMember.getType() == 0 ? classMember.getUid() : classMember.getSid())){
						adapter.getData().remove(i);
						adapter.notifyDataSetChanged();
						break outer;
					}
				}
				// Marked even if no row matched, so the caller is still told to reload.
				hasRefresh=true;
				ToastUtil.showMessage(this, "删除成功");
			} else {
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A timeout and an unavailable network each show their own tip looked up by key, after
		// closing the waiting dialog.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

}
