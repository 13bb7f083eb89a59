/*
 * Shows one class's details and members. The class comes from the Intent, is replaced by the App's
 * saved copy when one exists, and is drawn at once. Request 306 then loads members asynchronously,
 * and its response rebuilds the teacher and student groups, updates the counts and expands the
 * list. A static instance lets the search screen read the current members. Every return from a
 * child screen re-fetches members, and RESULT_OK also passes the result up and reloads the class.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.adapter.ClassMemberListAdapter;
import cn.dorrarel.xxt2.activity.contact.pojos.ClassMember;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TTeacher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 班级详情：显示 "TClassCopy" 所指班级的信息（App 保存有该班级时取 App 的）
 * 和成员（306 取老师和学生，分"老师""学生"两组），
 * 并进入学生列表、老师列表、成员搜索（ClassDetailSearchActivity 经 getInstance() 读本界面的成员）
 * 和班级设置。
 */
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and cleared in onDestroy only if it still points to this screen. A newer
	 * screen created before the old one is destroyed therefore keeps its reference.
	 */
	private static ClassDetailActivity instance;

	private TClassCopy classCopy;
	private ExpandableListView mListView;
	private ClassMemberListAdapter mAdapter;
	private List<String> groupListData = new ArrayList<String>();
	private List<List<ClassMember>> mClassMembers = new ArrayList<List<ClassMember>>();

	public static ClassDetailActivity getInstance() {
		return instance;
	}

	/**
	 * Returns the live list from the last response, not a copy. Each response replaces the list
	 * rather than changing it, so a held reference goes stale after a refresh.
	 */
	public List<List<ClassMember>> getmClassMembers() {
		return mClassMembers;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentViewWithTop(R.layout.activity_class_detail_contact);
		// The caller must supply this extra, because initData falls back to it and updateUI
		// dereferences it.
		classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		hideRightTextButton();
		findViewById(R.id.class_detail_students).setOnClickListener(this);
		findViewById(R.id.class_detail_teachers).setOnClickListener(this);
		findViewById(R.id.class_detail_search).setOnClickListener(this);
		findViewById(R.id.class_detail_manage).setOnClickListener(this);
		findViewById(R.id.class_detail_manage).setVisibility(getIntent().getBooleanExtra("isShowSet", true) ? View.VISIBLE : View.GONE);
		mListView = (ExpandableListView) findViewById(R.id.class_detail_list);
		// The adapter starts on the two empty lists. Each response later hands it new lists
		// through setData instead of filling these.
		mAdapter = new ClassMemberListAdapter(this, groupListData, mClassMembers, imageLoader, getOptions(),
				getOptionsChild());
		mListView.setAdapter(mAdapter);
		// Local data is drawn first, so names and counts are visible while the member request is
		// in flight.
		initData();
		doGetClassMember();
	}

	/** 取 App 保存的该班级（有学校、班主任、班级代码），保留调用方给的孩子 ID，再显示 */
	private void initData() {
		// When the App returns null, the Intent's object is kept; otherwise the App's object
		// replaces it entirely.
		TClassCopy saved = ((App) getApplication()).getTClassCopy(classCopy);
		if (saved != null) {
			classCopy = saved;
		}
		updateUI();
	}

	private void updateUI() {
		setTopTitle(classCopy.getName());
		((TextView) findViewById(R.id.class_detail_name)).setText(classCopy.getName());
		String school = classCopy.getTSchool() == null ? null : classCopy.getTSchool().getName();
		((TextView) findViewById(R.id.class_detail_school)).setText(TextUtils.isEmpty(school) ? "未设置" : school);
		((TextView) findViewById(R.id.class_detail_master)).setText(
				TextUtils.isEmpty(classCopy.getMasterName()) ? "" : classCopy.getMasterName());
		((TextView) findViewById(R.id.class_detail_code)).setText(
				TextUtils.isEmpty(classCopy.getCode()) ? "" : classCopy.getCode());
		((TextView) findViewById(R.id.class_detail_student_count)).setText(classCopy.getStudentTotal() + "");
		((TextView) findViewById(R.id.class_detail_teacher_count)).setText(classCopy.getTeacherTotal() + "");
	}

	/** 306 取班级老师和学生（flag 2） */
	private void doGetClassMember() {
		showTopProgressBar();
		// Built from the current classCopy's cid, so after initData swaps in the App's copy, the
		// request uses that copy's id.
		TReqGetClassMember request = new TReqGetClassMember(classCopy.getCid(), 2);
		// A random number from a UUID hash tags the package. The response below is matched by
		// command id 306, not by this number.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(306, request, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.example:19801/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideTopProgressBar();
		// A null package or a response for another command is ignored. The progress bar is hidden
		// before this check, so it clears on any response.
		if (respPackage == null || 306 != respPackage.getNCMDID()) {
			return;
		}
		if (respPackage.getIResult() != 0) {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			return;
		}
		TRespGetClassMember resp = JceUtils.fromJce(respPackage.getVecData(), TRespGetClassMember.class);
		if (resp == null) {
			return;
		}
		List<String> groups = new ArrayList<String>();
		List<List<ClassMember>> members = new ArrayList<List<ClassMember>>();
		List<ClassMember> teachers = new ArrayList<ClassMember>();
		// A null teacher or student vector counts as an empty group, so a class with no students
		// still shows 学生(0).
		if (resp.getVTeachers() != null) {
			for (TTeacher t : resp.getVTeachers()) {
				teachers.add(new ClassMember(t));
			}
		}
		List<ClassMember> students = new ArrayList<ClassMember>();
		if (resp.getVStudents() != null) {
			for (TStudent s : resp.getVStudents()) {
				students.add(new ClassMember(s));
			}
		}
		// Teachers are always group 0 and students group 1, and each title carries its count. For
		// example, 3 teachers and 40 students give 老师(3) and 学生(40).
		groups.add("老师(" + teachers.size() + ")");
		members.add(teachers);
		groups.add("学生(" + students.size() + ")");
		members.add(students);
		groupListData = groups;
		mClassMembers = members;
		// The fetched sizes overwrite the counts in classCopy, so the header numbers match the
		// list and child screens receive the updated object.
		classCopy.setTeacherTotal(teachers.size());
		classCopy.setStudentTotal(students.size());
		updateUI();
		mAdapter.setData(groupListData, mClassMembers);
		mAdapter.notifyDataSetChanged();
		// Both groups are expanded after every refresh, so a group the user collapsed opens again.
		for (int i = 0; i < groupListData.size(); i++) {
			mListView.expandGroup(i);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.class_detail_students:
			intent = new Intent(this, ClassStudentListActivity.class);
			break;
		case R.id.class_detail_teachers:
			intent = new Intent(this, ClassTeacherListActivity.class);
			break;
		case R.id.class_detail_search:
			intent = new Intent(this, ClassDetailSearchActivity.class);
			break;
		case R.id.class_detail_manage:
			intent = new Intent(this, ClassManageActivity.class);
			break;
		default:
			return;
		}
		intent.putExtra("TClassCopy", classCopy);
		// Only the settings screen gets request code 1, but onActivityResult never reads the code.
		startActivityForResult(intent, v.getId() == R.id.class_detail_manage ? 1 : 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// 班级信息或成员有改动：转给调用方，并从 App 保存的班级和服务器重读本界面
			setResult(Activity.RESULT_OK, data);
			initData();
		}
		// Runs after every return, whether cancelled or not, so the member list is always fetched
		// again.
		doGetClassMember();
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
