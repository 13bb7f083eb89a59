/*
 * Lets the user pick receiver classes from a server-supplied list shown as an expandable list,
 * with one group per school group and one child row per class. initData loads the earlier
 * selection from preferences, or from an intent extra in class-fee mode, and then requests the
 * class list. onHttpApolloResponse turns the reply into ClassResult objects, pre-checks classes
 * whose cid is in the earlier selection and fixes stale names. A tap on a row updates the isCheck
 * flags in sections and goes straight to onRightTextButtonClick. That method either returns the
 * checked classes to the caller with the first class's authority, or saves them to the
 * notice_receiver_list preference.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.TClassWrapper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.pojos.result.ClassResult;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.NetWorkJudge;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRecSchoolGroup;
import com.qt.Apollo.TReqGetRecSchoolClass;
import com.qt.Apollo.TRespGetRecSchoolClass;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 点击添加发送对象列表
 */
public class SelectClassFeeReceiverActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {

    /**
     * Created only after a successful class response; onChildClick refreshes it after changing
     * isCheck flags.
     */
    private SelClassFeeReceiverAdapter mAdapter;
    private ExpandableListView mListView;
    /**
     * Maps group position to group name; its size sets how many groups are expanded after loading.
     */
    private Map<Integer, String> groupListData;
    /**
     * Class rows per group, in the same order as groupListData. Null until a successful response,
     * which onRightTextButtonClick checks before reading it.
     */
    private ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> sections = null;
    /**
     * Read from per-identity preferences in initData.
     */
    private int calssid;
    private String classname;
    /**
     * Kept from the last successful response so onRightTextButtonClick can look up the authority
     * of the chosen class.
     */
    private TRespGetRecSchoolClass respGetRecSchoolClass;
    /**
     * Earlier selection used to pre-check rows; it may be null or empty, and both cases are
     * checked before use.
     */
    private List<TClassWrapper> selectClassWrappers;
    private int sid;
    private View functionView;
    private WaitingDialog progressDialog;
    /**
     * Taken from the "type" intent extra (0 if absent) and sent as the request parameter.
     */
    private short type;

    private LinearLayout activity_empty_layout;
    private ImageView empty_iv;
    private TextView empty_tv;
    /**
     * Highest number of checked classes: 10 by default and 1 in class-fee mode, where a new tap
     * replaces the old choice.
     */
    int limit = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because initData uses the top bar button and the list view.
        setContentViewWithTop(R.layout.activity_selreceiver);
        initView();
        initData();
    }

    private void initView() {
        showLeftTextButton();
        setLeftTextButton("取消");
        hideLeftIconButton();
        setTopTitle("选择班级");
        mListView = (ExpandableListView) findViewById(R.id.activity_sel_listview);
        mListView.setOnChildClickListener(this);

        activity_empty_layout = (LinearLayout) findViewById(R.id.no_data);

        empty_iv = (ImageView) findViewById(R.id.empty_iv);

        empty_tv = (TextView) findViewById(R.id.empty_tv);
        empty_tv.setText("没有任何任课班级");

        // The empty layout stays visible until a response with data swaps it for the list.
        EmptyView();
    }

    private void initData() {
        // Each key is suffixed with the current identity id, so every identity keeps its own
        // values.
        calssid = mPreHelper.getInt("school_notify_send_classid"
                + getCurrentIdentityId(), -1);
        classname = mPreHelper.getString("school_notify_send_name"
                + getCurrentIdentityId(), "");
        sid = mPreHelper.getInt("school_notify_send_sid" + getCurrentIdentityId(),
                -1);

        // Pretty printing and HTML escaping only affect serialisation; here g is only used to
        // parse.
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setPrettyPrinting();
        gsonb.disableHtmlEscaping();
        Gson g = gsonb.create();
        selectClassWrappers = g.fromJson(mPreHelper.getString("notice_receiver_list", ""),
                new TypeToken<List<TClassWrapper>>() {
                }.getType());
        // In class-fee mode the caller's selection replaces the stored one and only a single class
        // may be chosen.
        if(getIntent().getBooleanExtra("class_fee_collect", false)){
            limit =1;
            selectClassWrappers = g.fromJson(getIntent().getStringExtra("class_fee_collect_class"),
                    new TypeToken<List<TClassWrapper>>() {
                    }.getType());
        }
        // The confirm button starts enabled only when there is an earlier selection to confirm.
        if (null != selectClassWrappers && selectClassWrappers.size() > 0) {
            findViewById(R.id.top_bar_right_btn).setEnabled(true);
        } else {
            findViewById(R.id.top_bar_right_btn).setEnabled(false);
        }

        type = (short) getIntent().getIntExtra("type", 0);

        // Without a network the request is skipped and the empty view remains.
        if (NetWorkJudge.checkNet(this)) {
            doAsyncGetClass();
        }
    }

    private void EmptyView() {
        activity_empty_layout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    @Override
    protected void onLeftTextButtonClick(Button v) {
        finish();
    }

    /**
     * 初始化组列表数据
     */
    private Map<Integer, String> initGroupData(ClassResult classResult) {

        // Keys run 0..n-1 in server order, matching the positions the adapter and the expandGroup
        // loop use.
        int index = 0;
        Map<Integer, String> groupData = new HashMap<Integer, String>();

        for (int i = 0; i < classResult.Classes.size(); i++) {
            String name = classResult.Classes.get(i).Name;
            groupData.put(index, name);
            index++;
            LogUtil.debug("SelectClass", "加入一个班级标题：" + name);
        }
        return groupData;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // First counts every checked row across all groups; tmp ends as the last checked row
        // found.
        ClassResult.SchoolClass.ClasseInfo info = sections.get(groupPosition).get(childPosition);
        ClassResult.SchoolClass.ClasseInfo tmp = null;
        int sum = 0;
        for(List<ClassResult.SchoolClass.ClasseInfo> l:sections){
            for(ClassResult.SchoolClass.ClasseInfo f:l){
                if(f.isCheck){
                    sum ++;
                    tmp = f;
                }
            }
        }
        // Example with limit 1: class A is checked and B is tapped, so sum is 1 and A is unchecked
        // before B is checked. With limit 10 and ten rows checked, an eleventh tap shows a toast
        // and changes nothing.
        if(sum >= limit && !info.isCheck){
            if(1 == limit){//单选
                tmp.isCheck = false;
            } else {
                ToastUtil.showMessage(this, "最多只能选择10班级");
                return false;
            }
        }
        info.isCheck = true;
        mAdapter.notifyDataSetChanged();

        boolean enable = false;
        // Unchecks every row whose Cid differs from the tapped one, so only rows sharing the
        // tapped class's Cid stay checked.
        for(List<ClassResult.SchoolClass.ClasseInfo> l:sections){
            for(ClassResult.SchoolClass.ClasseInfo f: l){
                if(f.isCheck && f.Cid != info.Cid){
                    f.isCheck = false;
                }
            }
        }
        findViewById(R.id.top_bar_right_btn).setEnabled(enable);
        // The tap also confirms: onRightTextButtonClick gathers the checked rows and finishes the
        // screen.
        onRightTextButtonClick(null);
        return false;
    }

    /**
     * Builds one child list per group in group order. A group whose class list is null or empty
     * still gets an empty list, so group positions stay aligned with initGroupData.
     */
    private ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> getChildDataUser(ClassResult classResult) {

        ArrayList<List<ClassResult.SchoolClass.ClasseInfo>> groupList = new ArrayList<List<ClassResult.SchoolClass.ClasseInfo>>();

        for (int j = 0; j < classResult.Classes.size(); ++j) {
            List<ClassResult.SchoolClass.ClasseInfo> childList = new ArrayList<ClassResult.SchoolClass.ClasseInfo>();

            ClassResult.SchoolClass schoolClass = classResult.Classes.get(j);

            List<ClassResult.SchoolClass.ClasseInfo> Classes = schoolClass.Classes;
            if (Classes != null && Classes.size() > 0) {
                for (int z = 0; z < Classes.size(); z++) {
                    ClassResult.SchoolClass.ClasseInfo contactInfo = Classes.get(z);
                    // Copies the group's Sid onto each class row.
                    contactInfo.Sid = schoolClass.Sid;

                    childList.add(contactInfo);
                }
            }
            groupList.add(childList);
        }
        return groupList;
    }

    void doAsyncGetClass() {
        // The dialog is created once and reused on later requests.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在获取班级");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The request carries command id 323 and a random request id; the reply comes back to
        // onHttpApolloResponse because this activity is passed as listener.
        TReqGetRecSchoolClass reqGetRecSchoolClass = new TReqGetRecSchoolClass(type);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(323,
                reqGetRecSchoolClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(SelectClassFeeReceiverActivity.this, "http://service.example:80/httpclass", httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage rsp, THttpPackage req) {
        super.onHttpApolloResponse(rsp, req);
        // Dismissed before the result is checked, so the dialog closes on success and on error
        // alike.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only a zero result with the matching command id is treated as the class list; anything
        // else shows the server message.
        if (rsp.getIResult() == 0 && 323 == rsp.getNCMDID()) {
            respGetRecSchoolClass = JceUtils.fromJce(rsp.getVecData(), TRespGetRecSchoolClass.class);
            // A missing body or group list returns early, leaving the empty view and a null
            // sections.
            if (respGetRecSchoolClass == null || respGetRecSchoolClass.getVRecSchoolGroups() == null) {
                return;
            }
            ClassResult classResult = new ClassResult();
            classResult.Classes = new ArrayList<ClassResult.SchoolClass>();

            // Set when a stored selection's name differs from the server's current name for that
            // cid.
            boolean needfixName = false;
            ClassResult.SchoolClass.ClasseInfo classtemp = new ClassResult.SchoolClass.ClasseInfo();
            int i = 0;
            for (TRecSchoolGroup f : respGetRecSchoolClass.getVRecSchoolGroups()) {

                ClassResult.SchoolClass schoolClass = new ClassResult.SchoolClass();
                schoolClass.isCheck = false;
                schoolClass.Name = f.name;
                schoolClass.Sid = f.sid;
                schoolClass.Classes = new ArrayList<ClassResult.SchoolClass.ClasseInfo>();


                List<TClass> vClass = f.getVClass();
                for (TClass j : vClass) {
                    ClassResult.SchoolClass.ClasseInfo classInfo = new ClassResult.SchoolClass.ClasseInfo();
                    classInfo.Cid = j.cid;
                    classInfo.isCheck = false;

                    classInfo.Master = j.masterName;
                    classInfo.Name = j.name;
                    classInfo.SchoolName = f.name;
                    classInfo.Sid = f.sid;
                    // Row total is teachers plus students.
                    classInfo.Total = j.teacherTotal + j.studentTotal;
                    classInfo.Type = j.type;
                    // A class is pre-checked when its cid appears in the earlier selection; the
                    // first match ends the search.
                    if (selectClassWrappers != null && selectClassWrappers.size() > 0) {
                        OUT_LOOP:
                        for (TClassWrapper temp : selectClassWrappers) {
                            if (temp.cid == j.cid) {
                                if(!temp.name.equals(j.getName())){
                                    temp.name = j.getName();
                                    needfixName = true;
                                }
                                classInfo.isCheck = true;
                                break OUT_LOOP;
                            }
                        }
                    }
                    schoolClass.Classes.add(classInfo);
                    i++;
                }
                classResult.Classes.add(schoolClass);
            }

            // The corrected list is written to notice_receiver_list even when it came from the
            // class-fee intent extra.
            if(needfixName){
                mPreHelper.setString("notice_receiver_list",
                        JsonMapper.toNormalJson(selectClassWrappers));
            }
            groupListData = initGroupData(classResult);
            sections = getChildDataUser(classResult);

            mAdapter = new SelClassFeeReceiverAdapter(this, initGroupData(classResult), sections);
            mListView.setAdapter(mAdapter);
            // Expands every group so all classes are visible without tapping headers.
            for (int j = 0; j < groupListData.size(); j++) {
                mListView.expandGroup(j);
            }

            mListView.setOnChildClickListener(this);

            // Data has arrived, so the list replaces the empty layout.
            activity_empty_layout.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showErrorMessageToast(this, rsp.getSMessage());
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage req) {
        super.onHttpApolloTimeout(req);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The message text is looked up by tip code.
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage req) {
        super.onHttpApolloNetUnavialable(req);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
    }

    @Override
    protected void onRightTextButtonClick(Button v) {
        super.onRightTextButtonClick(v);
        // Before a successful response there is nothing to return, so the button does nothing and
        // the screen stays open.
        if (sections == null) {
            return;
        }
        // Checked classes are collected in group-then-row order; that order decides which one is
        // "first" below.
        List<TClassWrapper> list = new ArrayList<TClassWrapper>();
        for(List<ClassResult.SchoolClass.ClasseInfo> l:sections){
            for(ClassResult.SchoolClass.ClasseInfo f:l){
                if(f.isCheck){
                    list.add(new TClassWrapper(true, f.Cid, f.Name));
                }
            }
        }

        if(getIntent().getBooleanExtra("class_fee_collect", false)){
            Intent data = new Intent();
            // This takes the authority of the first selected class from the server data. It
            // requires respGetRecSchoolClass to be loaded; an empty selection puts no authority.
            for(TRecSchoolGroup f : respGetRecSchoolClass.getVRecSchoolGroups()){
                List<TClass> vClass = f.getVClass();
                OUT_LOOP:for(TClass j : vClass){
                    if(!list.isEmpty() && list.get(0).cid == j.cid){
                        data.putExtra("authority",j.authority);
                        break OUT_LOOP;
                    }
                }
            }
            // The selection goes back to the caller as JSON with RESULT_OK.
            data.putExtra("class_fee_collect_class",JsonMapper.toNormalJson(list));
            setResult(Activity.RESULT_OK,data);
            finish();
        }else {
            // Outside class-fee mode the selection is saved as JSON under notice_receiver_list
            // instead of returned.
            mPreHelper.setString("notice_receiver_list",
                    JsonMapper.toNormalJson(list));
            finish();
        }
    }
}
