/*
 * Lets the user pick up to three class members into a committee list and save that list to the
 * server. onCreate builds the views, copies the current list from ClassFragment, reads the
 * TClassCopy from the intent, requests class info (command 304) and starts a pull-down refresh.
 * The first refresh shows the cached member list and then fetches from the network (command 306).
 * LoadDataTask sorts the response and caches it, then setMembers buckets it by initial letter and
 * updateMemberUI shows it. Child taps edit mFamilyMemberList, and the right button sends it as
 * command 1100; success writes it back to ClassFragment and finishes with result -1.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.SelectClassMemberAdapter;
import cn.dorrarel.xxt2.activity.contact.pcontact.ModifyTeachingSubjectsActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.ClassMember;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.ContactIndexView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.qt.Apollo.TChangeCommitteeMembers;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqChangeCommitteeMembers;
import com.qt.Apollo.TReqClassInfo;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespClassInfo;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TStudent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The activity is its own click, group, child and pull-to-refresh listener. It also gets every
 * HTTP reply through the BaseActivity callbacks, which tell requests apart by command ID.
 */
public class SelectClassMemberActivity extends BaseActivity implements View.OnClickListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        PullToRefreshBase.OnRefreshListener2<ExpandableListView> {

    private PullToRefreshExpandableListView mExpandableListView;

    private SelectClassMemberAdapter mAdapter;
    private ExpandableListView mListView;
    /**
     * Parallel to groupListData: entry i of each list is the same letter group. setMembers
     * rebuilds both in place, so the adapter keeps pointing at the same instances.
     */
    private List<List<ClassMember>> mClassMembers = new ArrayList<List<ClassMember>>();
    /**
     * Holds only letters that have at least one member, in alphatables order.
     */
    private ArrayList<String> groupListData = new ArrayList<String>();
    private ProgressDialog progressDialog;

    private ContactIndexView contactIndexView;

    /**
     * Working copy of the selected members. onChildClick edits it, setMembers marks check boxes
     * from it and doUpdataClassMembers sends it. It is handed back to ClassFragment only after a
     * successful 1100 reply, and onChildClick never lets it grow past three.
     */
    private List<TQueryCommitteeMembers> mFamilyMemberList;
    String subject;

    /**
     * True until the first pull-down, so only the first refresh goes through the local cache.
     */
    private boolean isFrist = true;

    /**
     * Filled on the background thread by LoadLocalDataTask and read in its onPostExecute.
     * LoadDataTask keeps its own field of the same name.
     */
    private TRespGetClassMember respGetClassMember;

    /**
     * Fixes the group order. "#" comes first and collects names whose pinyin initial is not A to
     * Z.
     */
    private String[] alphatables = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    /**
     * Replaced in onResume and after a successful 304 reply. childId is copied across by hand each
     * time.
     */
    TClassCopy classCopy;

    @Override
    protected final void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        setContentViewWithTop(R.layout.activity_select_class_members);
        initView();
        initData();
        // Must be read before doGetClassInfo, which takes cid, authority and childId from it.
        // initView and initData do not use it.
        classCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
        doGetClassInfo();
        setTopTitle("添加成员");
        setRightTextButton("确定");
        showRightTextButton();
        // 触发刷新请求
        mExpandableListView.autoRefresh();

    }

    /**
     * Pushes the grouped data to the side index and the adapter, then expands every group. The
     * adapter built in initView normally exists, so the setData branch is the usual path.
     */
    private void updateMemberUI() {
        hideTopProgressBar();
        if (this.mClassMembers != null) {
            // 设置侧栏
            if (this.groupListData != null && this.groupListData.size() > 0) {
                contactIndexView.setIndex(groupListData, 0);
                contactIndexView.setVisibility(View.VISIBLE);
                contactIndexView.invalidate();
            } else {
                contactIndexView.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.setData(groupListData, mClassMembers);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new SelectClassMemberAdapter(this, groupListData, mClassMembers, imageLoader,
                        getOptionsChild());
                mListView.setAdapter(mAdapter);
                mExpandableListView.onRefreshComplete();
            }
            for (int i = 0; i < mClassMembers.size(); i++) {
                List<ClassMember> list = mClassMembers.get(i);
                int size = list.size();
            }
            // All groups are opened here because onGroupClick consumes group taps, so the user
            // could not open them otherwise.
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.teaching_subjects_layout: {
            // Passes the current subject and class id from classCopy, with request code 1.
            Intent intent = new Intent(this, ModifyTeachingSubjectsActivity.class);
            intent.putExtra("subject", classCopy.getSubject());
            intent.putExtra("classId", classCopy.getCid());
            startActivityForResult(intent, 1);
        }
            break;
        default:
            break;
        }
    }

    /**
     * The index bar jumps the list to the group matching the touched letter. The adapter is bound
     * to the same empty lists that setMembers later fills.
     */
    private void initView() {

        mExpandableListView = (PullToRefreshExpandableListView) findViewById(R.id.pulllistView);
        mExpandableListView.setOnRefreshListener(this);
        mListView = mExpandableListView.getRefreshableView();
        mListView.setOnChildClickListener(this);
        mListView.setOnGroupClickListener(this);
        mListView.setGroupIndicator(null);
        contactIndexView = (ContactIndexView) findViewById(R.id.index);
        contactIndexView.setBlankRight(8);

        contactIndexView.setOnTouchIndexChangedListener(new ContactIndexView.OnTouchIndexListener() {

            @Override
            public void onTouchingIndexChanged(String index) {
                int groupPositon;

                // The index entry "师" stands for the "老师" group; any other entry is matched to a
                // group name directly, e.g. "Z" to "Z".
                if (index.equals("师")) {
                    groupPositon = groupListData.indexOf("老师");

                } else {
                    groupPositon = groupListData.indexOf(index);

                }

                // indexOf gives -1 for a letter with no members, and then the list is not moved.
                if (groupPositon >= 0) {
                    mListView.setSelectedGroup(groupPositon);
                }
            }

            @Override
            public void onDismissOverlay() {
            }
        });
        mAdapter = new SelectClassMemberAdapter(this, groupListData, mClassMembers, imageLoader, getOptionsChild());
        mListView.setAdapter(mAdapter);

    }

    /**
     * Each entry is cloned into a new list, so adding or removing entries here leaves
     * ClassFragment's list unchanged until the 1100 reply succeeds.
     */
    private void initData() {
        mFamilyMemberList = new ArrayList<TQueryCommitteeMembers>();
        for (int i = 0; i < ClassFragment.getFamilyMemberList().size(); i++) {
            TQueryCommitteeMembers queryCommitteeMembers = (TQueryCommitteeMembers) ((TQueryCommitteeMembers) ClassFragment
                    .getFamilyMemberList().get(i)).clone();
            mFamilyMemberList.add(queryCommitteeMembers);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen. It picks up the App's current
        // TClass for this class and closes the screen if the App no longer holds it.
        TClass tCls = ((App) getApplication()).getTClassByTClass(classCopy);
        if (tCls != null) {
            String childId = classCopy.getChildId();
            classCopy = new TClassCopy(tCls);
            classCopy.setChildId(childId);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes away so its window does not outlive it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onRightTextButtonClick(Button v) {
        doUpdataClassMembers();
    }

    /**
     * Only sid and uid of each selected entry go into the request, in mFamilyMemberList order.
     */
    private ArrayList<TChangeCommitteeMembers> getUpdataListFromFamilyMemberList() {
        ArrayList<TChangeCommitteeMembers> updataMemberList = new ArrayList<TChangeCommitteeMembers>();
        for (int i = 0; i < mFamilyMemberList.size(); i++) {
            TChangeCommitteeMembers changeCommitteeMembers = new TChangeCommitteeMembers();
            TQueryCommitteeMembers queryCommitteeMembers = mFamilyMemberList.get(i);
            changeCommitteeMembers.sid = queryCommitteeMembers.sid;
            changeCommitteeMembers.uid = queryCommitteeMembers.uid;
            updataMemberList.add(changeCommitteeMembers);
        }
        return updataMemberList;
    }

    private void doGetClassInfo() {
        TReqClassInfo req = new TReqClassInfo(classCopy.getCid(), classCopy.getAuthority(), classCopy.getChildId());
        // Command 304 with a random request id; the reply is matched by command ID in
        // onHttpApolloResponse.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(304, req,
                UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", httpPackage, this);
    }

    private void doGetClassMemberList() {
        // The request (cid, 2) is also the cache key in both AsyncTasks, so all three places must
        // build it the same way.
        TReqGetClassMember tReqGetClassMember = new TReqGetClassMember(classCopy.getCid(), 2);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(306,
                tReqGetClassMember, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/httpclass", httpPackage, this);
    }

    private void doUpdataClassMembers() {
        // A new dialog is made only when none is showing. Every response, timeout and no-network
        // callback closes it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在加载");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        ArrayList<TChangeCommitteeMembers> list = getUpdataListFromFamilyMemberList();

        // Sends the full selection, not just the changes, as command 1100.
        TReqChangeCommitteeMembers req = new TReqChangeCommitteeMembers(classCopy.cid, list);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1100,
                req, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils
                .sendHttpApolloRequest(this, "http://http.app.example:80/committee", httpPackage, this);

    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
        // When 304 succeeds, every field of the returned TClass is copied into the instance the
        // App holds and then saved. Other screens share that instance, so they see the new data.
        if (304 == respPackage.getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                TRespClassInfo respClassInfo = JceUtils.fromJce(respPackage.getVecData(), TRespClassInfo.class);
                if (respClassInfo != null && respClassInfo.getTClass() != null) {
                    TClass tCls = respClassInfo.getTClass();
                    String childId = classCopy.getChildId();
                    classCopy = new TClassCopy(respClassInfo.getTClass());
                    classCopy.setChildId(childId);
                    // Looked up with the fresh classCopy so the match uses the server's values.
                    TClass tClass = ((App) getApplication()).getTClassByTClass(classCopy);
                    if (tClass != null) {
                        tClass.setCid(tCls.cid);
                        tClass.setName(tCls.name);
                        tClass.setCode(tCls.code);
                        tClass.setTSchool(tCls.tSchool);
                        tClass.setAuthority(tCls.authority);
                        tClass.setStudentTotal(tCls.studentTotal);
                        tClass.setTeacherTotal(tCls.teacherTotal);
                        tClass.setSubject(tCls.subject);
                        tClass.setYear(tCls.year);
                        tClass.setStid(tCls.stid);
                        tClass.setType(tCls.type);
                        tClass.setMasterName(tCls.masterName);
                        tClass.setJoinverify(tCls.joinverify);
                        tClass.setCreateType(tCls.createType);
                        tClass.setChildName(tCls.childName);
                        tClass.setClassFee(tCls.classFee);
                        ((App) getApplication()).saveClassGroups();
                    }
                }

            } else {

                // 班级已不存在
                if (3041 == respPackage.getIResult()) {
                    // Removes the stored class from its group, drops the group if it becomes
                    // empty, saves and closes. The error toast below is still shown.
                    TClass tClass = ((App) getApplication()).getTClassByTClass(classCopy);
                    TClassGroup tClassGroup = ((App) getApplication()).getClassGroupByTClass(classCopy);
                    if (tClass != null && tClassGroup != null && tClassGroup.getVClasses() != null) {
                        tClassGroup.getVClasses().remove(tClass);
                        if (tClassGroup.getVClasses().size() == 0) {
                            ((App) getApplication()).removeClassGroup(tClassGroup);
                        }
                        ((App) getApplication()).saveClassGroups();
                    }
                    finish();
                }
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
            }

        }
        else if (306 == respPackage.getNCMDID()) {
            // The refresh spinner stops whatever the result is.
            mExpandableListView.onRefreshComplete();
            if (respPackage.getIResult() == 0) {
                TRespGetClassMember respGetClassMember = JceUtils.fromJce(respPackage.getVecData(),
                        TRespGetClassMember.class);
                if (respGetClassMember != null && respGetClassMember.getVStudents() != null) {
                    // An empty list still goes through LoadDataTask, so the cache and the screen
                    // are reset to empty.
                    if (respGetClassMember.getVStudents().size() == 0) {

                        ToastUtil.showMessage(this, "暂无班级成员");
                    }
                    // Sorting and caching run off the UI thread; the lists are rebuilt when the
                    // task finishes.
                    new LoadDataTask(this, respGetClassMember).execute();

                } else {
                    ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
                }

            } else {
                hideTopProgressBar();
            }
        }

        else if (1100 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
            // Only now does the edited selection replace ClassFragment's list. -1 is
            // Activity.RESULT_OK, returned with the original intent.
            ClassFragment.setFamilyMemberList(mFamilyMemberList);
            ToastUtil.showErrorMessageToast(this, "更新成功");
            Intent intent = getIntent();
            this.setResult(-1, intent);
            finish();

        } else {
            // Reached by any failed command other than 304 and 306, and by failed 1100 replies.
            // For code 11002 the message is shown as a dialog as well as the toast.
            if (1100 == respPackage.getNCMDID() && 11002 == respPackage.getIResult()) {
                ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());

            }
            ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout( httpPackage);
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
        if (306 == httpPackage.getNCMDID()) {
            this.mExpandableListView.onRefreshComplete();
        }
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable( httpPackage);
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
        if (306 == httpPackage.getNCMDID()) {
            this.mExpandableListView.onRefreshComplete();
        }

        mExpandableListView.onRefreshComplete();
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
    }

    /**
     * Wraps each TStudent in a ClassMember, then makes one pass over all members for each of the
     * 27 letters. Each pass keeps the members whose uppercased first pinyin letter matches and
     * marks them as checked if their sid is in mFamilyMemberList.
     */
    private void setMembers(TRespGetClassMember respGetClassMember) {
        mClassMembers.clear();
        groupListData.clear();
        List<TStudent> memberList = respGetClassMember.getVStudents();
        List<ClassMember> members = new ArrayList<ClassMember>();
        for (TStudent tStu : memberList) {
            ClassMember member = new ClassMember(tStu);
            members.add(member);
        }

        for (int i = 0; i < alphatables.length; i++) {
            List<ClassMember> membersTemp = new ArrayList<ClassMember>();
            for (int j = 0; j < members.size(); j++) {
                ClassMember classMember = members.get(j);

                // For example "zhang" gives "Z". A first character outside A to Z, such as "1",
                // falls into "#".
                String namePY = classMember.getNamePY().toUpperCase().substring(0, 1); // 首字母

                if (namePY.charAt(0) < 'A' || namePY.charAt(0) > 'Z') {
                    namePY = "#";
                }

                if (namePY.equals(alphatables[i])) {
                    // Stops at the first sid match with check set to true; each non-match before
                    // that sets it to false. With an empty list the loop does not run, and check
                    // keeps whatever the ClassMember already had. The sids are compared as
                    // strings.
                    for (int k = 0; k < mFamilyMemberList.size(); k++) {
                        TQueryCommitteeMembers queryCommitteeMembers = mFamilyMemberList.get(k);
                        if (("" + queryCommitteeMembers.getSid()).equals(classMember.getSid())) {
                            classMember.setCheck(true);
                            break;
                        } else {
                            classMember.setCheck(false);
                        }
                    }
                    membersTemp.add(classMember);
                }

            }
            // Letters with no members are skipped, so groupListData and mClassMembers stay the
            // same length and in step.
            if (membersTemp.size() > 0) {
                groupListData.add(alphatables[i]);
                mClassMembers.add(membersTemp);
            }

        }
    }

    /**
     * On the background thread, reads the last cached 306 response for this class and the current
     * identity. If it is found it is shown, and in every case the network request follows, so
     * cached data is soon replaced by fresh data.
     */
    public class LoadLocalDataTask extends AsyncTask<Void, Void, String> {

        public LoadLocalDataTask(Context context) {

        }

        @Override
        protected void onPreExecute() {

            showTopProgressBar();
        }

        @Override
        protected String doInBackground(Void... v) {
            TReqGetClassMember tReqGetClassMember = new TReqGetClassMember(classCopy.getCid(), 2);

            respGetClassMember = HttpApolloUtils.getResultCache(tReqGetClassMember, TRespGetClassMember.class,
                    apiCache, getCurrentIdentityId());
            if (respGetClassMember != null && respGetClassMember.getVStudents() != null) {
                // An empty string marks a cache hit; null means there is nothing usable.
                return "";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String mSuccessCount) {
            if (mSuccessCount != null) {
                setMembers(respGetClassMember);
                updateMemberUI();
            }
            doGetClassMemberList();
        }
    }

    /**
     * Sorts the received students, stores the sorted response as the cache that LoadLocalDataTask
     * reads next time, then rebuilds the groups on the UI thread.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, TReqGetClassMember> {
        private TRespGetClassMember respGetClassMember;

        public LoadDataTask(Context context, TRespGetClassMember respGetClassMember) {
            this.respGetClassMember = respGetClassMember;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected TReqGetClassMember doInBackground(Void... v) {

            Comparator<TStudent> comp = new Comparator<TStudent>() {
                @Override
                public int compare(TStudent lhs, TStudent rhs) {
                    // Students are ordered by lowercase pinyin of the name, and a pinyin of "#" is
                    // put first.
                    String l = CommonUtils.getPingYin(lhs.getName()).toLowerCase();
                    String r = CommonUtils.getPingYin(rhs.getName()).toLowerCase();
                    if ("#".equals(l))
                        return -1;
                    return "#".equals(r) ? 1 : l.compareTo(r);
                }
            };
            Collections.sort(respGetClassMember.getVStudents(), comp);

            TReqGetClassMember tReqGetClassMember = new TReqGetClassMember(classCopy.getCid(), 2);
            HttpApolloUtils.setResultCache(tReqGetClassMember, respGetClassMember, apiCache, getCurrentIdentityId());

            return tReqGetClassMember;

        }

        @Override
        protected void onPostExecute(TReqGetClassMember result) {
            // doInBackground always returns a request, so this branch runs whenever the task
            // finishes normally.
            if (result != null) {
                setMembers(respGetClassMember);
                updateMemberUI();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // 首次先加载本地缓存，之后再请求网络
        if (isFrist) {
            new LoadLocalDataTask(this).execute();
            // After the first pull-down, every later one goes straight to the network.
            isFrist = !isFrist;
        } else {
            doGetClassMemberList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

    }

    /**
     * Tapping yourself (uid equal to the current identity) only shows a toast. Tapping a checked
     * member removes it from the selection by uid. Tapping an unchecked member adds it only while
     * fewer than three are selected. For example, with three selected, tapping an unchecked member
     * shows "最多选三个" and changes nothing, while tapping a checked one brings the count to two.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String currentUid = getCurrentIdentityId();
        ClassMember classMember = mClassMembers.get(groupPosition).get(childPosition);

        if (currentUid != null && currentUid.equals(classMember.getUid())) {
            ToastUtil.showMessage(this, "你自己");
        } else {

            if (classMember.isCheck() || mFamilyMemberList.size() < 3) {
                if (classMember.isCheck()) {
                    for (int i = 0; i < mFamilyMemberList.size(); i++) {

                        if (classMember.getUid().equals("" + mFamilyMemberList.get(i).getUid())) {
                            mFamilyMemberList.remove(i);
                        }

                    }
                } else {
                    // The new entry carries sid, name, photo, uid and relation, so setMembers can
                    // match it by sid and the 1100 request can send its sid and uid.
                    TQueryCommitteeMembers queryCommitteeMembers = new TQueryCommitteeMembers(classMember.getSid(),
                            classMember.getName(), classMember.getPhoto(), classMember.getUid(),
                            classMember.getRelation());
                    mFamilyMemberList.add(queryCommitteeMembers);
                }
                // The flag is flipped after the list is changed, so the check mark and list
                // membership agree.
                classMember.setCheck(!classMember.isCheck());

            } else {
                if (mFamilyMemberList.size() == 3 && !classMember.isCheck()) {
                    ToastUtil.showMessage(this, "最多选三个");
                }

            }

            // Redraws the check marks after any tap other than on yourself.
            mAdapter.notifyDataSetChanged();
        }

        return false;
    }

    /**
     * Returning true consumes the tap, so groups stay as updateMemberUI expanded them.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

}
