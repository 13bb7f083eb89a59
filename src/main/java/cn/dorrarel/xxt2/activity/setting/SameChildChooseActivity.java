/*
 * Shows a row of candidate children passed in through the intent and lets the user either follow
 * one of them or join the class as the child from the "child" extra. initData reads the extras and
 * works out how many avatars fit in a row, then initViews wires the two buttons and builds the
 * avatar row. Each avatar's tag and the parallel viewList of selection markers let onClick and
 * changePhotoStatus track the chosen index in design. Both actions show a waiting dialog held in
 * dialog and send a request tagged 302 (join) or 333 (focus). onHttpApolloResponse switches on
 * that command id to store results and navigate, while the timeout and no-network callbacks only
 * dismiss the dialog and toast a tip.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.classes.JoinClassActivity;
import cn.dorrarel.xxt2.activity.classes.SearchByClassAdviserActivity;
import cn.dorrarel.xxt2.activity.classes.SearchClassActivity;
import cn.dorrarel.xxt2.activity.classes.SearchClassByCustomActivity;
import cn.dorrarel.xxt2.activity.classes.SelectClassActivity;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassListActivity;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqFocusInChild;
import com.qt.Apollo.TReqJoinClass;
import com.qt.Apollo.TRespJoinClass;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 同名孩子选择页：可关注已有的孩子，或加入班级
 */
public class SameChildChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only when the "child" extra is present; the join request reads its name, role and
     * student uid.
     */
    TSameChildInClassCopy mChild;

    String classCode = "";

    /**
     * Never null after initData; avatar tags hold indices into this list, and design indexes it
     * again when focusing and when the focus response arrives.
     */
    ArrayList<TSameChildInClassCopy> mChildList;

    LinearLayout mHorizLlay;
    TextView     mFocusTv;
    TextView     mJoinTv;

    /**
     * Index of the last tapped avatar; it stays 0 until an avatar is tapped.
     */
    int                   design;
    Context               context;
    ProgressDialog        dialog;
    /**
     * Holds one selection-marker image per non-null child, in the order they were inflated;
     * changePhotoStatus toggles them by position.
     */
    List<ImageView>       viewList;

    /**
     * type comes from "flag_tag" and from comes from "flag_id", both -1 when absent; together they
     * choose where to navigate after a successful request.
     */
    int type;
    int from;
    int classId;
    /**
     * Computed in initData; the row is centred only when the child count is at most this value.
     */
    static int maxNum;// 最大显示数目

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_same_child_choose);
        // context must be assigned before initData, because computeNumOfScreenByPhoto passes it to
        // dip2px.
        context = this;
        // initData must run first, since initHorizontalView iterates mChildList and reads maxNum.
        initData();
        initViews();
    }

    private void initData() {
        // Falling back to an empty list keeps later size() and get() calls off null; with no
        // children no avatars are drawn.
        if (getIntent().getParcelableArrayListExtra("samechild") != null) {
            mChildList = getIntent().getParcelableArrayListExtra("samechild");
        } else {
            mChildList = new ArrayList<>();
        }
        if (getIntent().getParcelableExtra("child") != null) {
            mChild = getIntent().getParcelableExtra("child");
        }

        type = getIntent().getIntExtra("flag_tag", -1);
        from = getIntent().getIntExtra("flag_id", -1);
        classCode = getIntent().getStringExtra("classCode");
        classId = getIntent().getIntExtra("classId", 0);
        // Created here because initHorizontalView clears it before adding markers.
        viewList = new ArrayList<>();
        maxNum = computeNumOfScreenByPhoto();
    }

    private void initViews() {
        setTopTitle("");
        setLeftTextButton(R.string.cancel);
        showLeftTextButton();
        hideLeftIconButton();
        
        mHorizLlay = (LinearLayout) findViewById(R.id.llay_horiz);
        mFocusTv = (TextView) findViewById(R.id.tv_focus);
        mJoinTv = (TextView) findViewById(R.id.tv_join);
        mFocusTv.setOnClickListener(this);
        mJoinTv.setOnClickListener(this);
        initHorizontalView();
    }


    /**
     * 计算一行能够完整显示的图片数量
     * 40 为列表左右的margin
     * 20 为图片之间的间距
     */
    private int computeNumOfScreenByPhoto() {
        // 屏幕的宽度
        int screen = ((App) getApplication()).WIDTH;
        // Each avatar slot is 90dp, a 70dp photo plus a 20dp gap; one gap is added back because
        // the last avatar has no right margin. Example at density 3 on a 1080px screen: (1080 -
        // 120 + 60) / 270 = 1020 / 270 = 3 by integer division.
        return (screen - CommonUtils.dip2px(context, 40) + CommonUtils.dip2px(context, 20)) / (CommonUtils
                .dip2px(context, 90));
    }

    private void initHorizontalView() {
        viewList.clear();
        // total counts null entries too, so sizing, margins and centring treat them as present
        // even though no view is made for them.
        int total = mChildList.size();
        for (int i = 0; i < mChildList.size(); i++) {
            if (mChildList.get(i) != null) {
                View view = View.inflate(this, R.layout.layout_same_child_header, null);
                ImageView img = (ImageView) view.findViewById(R.id.img_photo);
                ImageView imgSel = (ImageView) view.findViewById(R.id.img_select);
                TextView tv = (TextView) view.findViewById(R.id.txt_name);
                tv.setTextSize(18);// 默认的大小
                // Sizes are in dp; a single child gets a 100dp photo and 18sp text, and more than
                // one child shrinks these to 70dp and 15sp.
                int photoW = 100;// 默认的大小
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, photoW),
                        CommonUtils.dip2px(this, photoW));
                // This edits the inflated label's existing layout params in place, so the label
                // width tracks the photo width.
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                params2.width = CommonUtils.dip2px(this, photoW);
                if (total > 1) {
                    photoW = 70;
                    tv.setTextSize(15);
                    params = new RelativeLayout.LayoutParams(CommonUtils.dip2px(this, photoW),
                            CommonUtils.dip2px(this, photoW));
                    params2.width = CommonUtils.dip2px(this, photoW);
                }
                // Every avatar except the last gets a 20dp right margin, matching the gap assumed
                // in computeNumOfScreenByPhoto.
                if (i < total - 1) {
                    params.rightMargin = CommonUtils.dip2px(context, 20);
                }
                // 如果总数没有超出screen 则居中显示
                if (total <= maxNum) {
                    if (i == 0) {
                        params.leftMargin = (((App) getApplication()).WIDTH - CommonUtils.dip2px(context, 40)
                                - CommonUtils.dip2px(context, total * photoW + 20 * (total - 1))) / 2;
                        params2.leftMargin = params.leftMargin;
                    }
                }
                img.setLayoutParams(params);
                tv.setLayoutParams(params2);
                // The photo path goes through convertPicPrefix before loading, and icon_child is
                // passed as the default image.
                UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(context, mChildList.get(i).getPhoto()),
                        img, R.drawable.icon_child, 360);
                tv.setText(mChildList.get(i).getName().trim());
                tv.setGravity(Gravity.CENTER);
                mHorizLlay.addView(view);
                // The list stores the selection marker, not the photo; the photo's tag carries
                // index i into mChildList.
                viewList.add(imgSel);
                img.setSelected(false);
                img.setTag(i);
                img.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo:
                // 切换对应的头像状态
                design = (Integer) v.getTag();
                // The index is kept in design so the focus button and the focus response can find
                // the same child later.
                changePhotoStatus(design);
                break;
            case R.id.tv_focus:
                // This reads the child at design, which is 0 if no avatar has been tapped yet.
                final TSameChildInClassCopy child = mChildList.get(design);
                if (child != null) {
                    // attenChild runs only when the user confirms in this dialog.
                    CommonEditDialog dialog = new CommonEditDialog(this, child,
                            new CommonEditDialog.OnBtnClickListener() {
                                @Override
                                public void onSureListener() {
                                    attenChild(child);
                                }
                            });
                    dialog.show();

                }
                break;
            case R.id.tv_join:
                // Reusing the dialog field means the response and failure callbacks dismiss
                // whichever waiting dialog was shown last.
                this.dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在加入班级...");
                this.dialog.show();
                // The request combines classId, the current user id, a constant 1, classCode and
                // mChild's name, role and student uid.
                TReqJoinClass reqJoinClass = new TReqJoinClass(classId, mPreHelper.getId(),
                        (short) 1, classCode, mChild.getName(),
                        mChild.getRole(), "", mChild.getStudentuid());
                // The random UUID hash serves as the package id; command 302 is what routes the
                // reply to the join branch.
                THttpPackage httpPackage = HttpApolloUtils.createHttpPackage
                        (302, reqJoinClass, UUID.randomUUID().hashCode(),
                                createTHttpPackageCommonParams());
                HttpApolloUtils.sendHttpApolloRequest(this, "http://server.example:80/httpclass", httpPackage, this);
                break;
        }

    }

    private void changePhotoStatus(int position) {
        // Does nothing when either list is empty, so a tag can't index an empty viewList.
        if (StringUtil.listIsEmpty(mChildList) || StringUtil.listIsEmpty(viewList)) {
            return;
        }
        // 如果当前的position不是被选中状态，那么需要关闭所有的选项
        if (!viewList.get(position).isSelected()) {
            for (ImageView v : viewList) {
                v.setSelected(false);
            }
        }
        // 切换当前位置的
        viewList.get(position).setSelected(!viewList.get(position).isSelected());
        // The focus button is enabled exactly when the tapped marker ends up selected.
        if (viewList.get(position).isSelected()) {
            mFocusTv.setEnabled(true);
        } else {
            mFocusTv.setEnabled(false);
        }
    }

    /**
     * 关注该孩子
     */
    private void attenChild(TSameChildInClassCopy child) {
        dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "关注中...");
        dialog.show();
        // The focus request carries only the chosen child's student uid and an empty string.
        TReqFocusInChild requestChild = new TReqFocusInChild(child.getStudentuid(), "");

        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(333,
                requestChild, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        // Command 333 routes the reply to the focus branch of onHttpApolloResponse.
        HttpApolloUtils.sendHttpApolloRequest(context, "http://server.example:80/httpclass", httpPackage, this);

    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        // Dismissed before any branching, so the dialog closes whatever the result or command.
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null package is ignored after the dialog closes.
        if (respPackage != null) {
            switch (respPackage.getNCMDID()) {
                case 302:
                    // A result of 0 means the server accepted the join; the payload in vecData is
                    // then decoded into TRespJoinClass.
                    if (respPackage.getIResult() == 0) {
                        TRespJoinClass respJoinClass = JceUtils.fromJce(respPackage.getVecData(),
                                TRespJoinClass.class);
                        if (respJoinClass == null) {
                            // 解析异常，也是提示超时
                            ToastUtil.showMessage(this, TipsUtils.getTips(this,
                                    "1000102"));
                        } else {
                            // Success is judged by a non-empty student id; an empty id shows
                            // nothing and leaves this screen open.
                            if (!TextUtils.isEmpty(respJoinClass.getStudentId())) {
                                ToastUtil.showMessage(this, "加入成功");
                                // With no flag_tag and from other than 4, MyChildrenActivity is
                                // brought forward with CLEAR_TOP and SINGLE_TOP. Otherwise the
                                // class-search screens are closed, this one finishes, and from
                                // picks the next screen: 2 opens ClassListActivity, 3 opens
                                // nothing, and anything else opens MyChildrenActivity.
                                if (type == -1 && from != 4) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, MyChildrenActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                } else {
                                    managerCommon.finishActivity(JoinClassActivity.class);
                                    managerCommon.finishActivity(SelectClassActivity.class);
                                    managerCommon.finishActivity(SearchClassByCustomActivity.class);
                                    managerCommon.finishActivity(AddClassActivity.class);
                                    managerCommon.finishActivity(SearchByClassAdviserActivity.class);
                                    managerCommon.finishActivity(SearchClassActivity.class);
                                    managerCommon.finishActivity(CreateChildActivity.class);
                                    finish();
                                    if (2 == from || 3 == from) {
                                        if (2 == from) {
                                            startActivity(new Intent(this, ClassListActivity.class));
                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(this, MyChildrenActivity.class);
                                        startActivity(intent);
                                    }
                                }

                            }
                        }
                    } else {
                        // 服务器返回3025时的处理
                        if (3025 == respPackage.getIResult()) {
                            ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                            if (type == -1 && from != 4) {
                                Intent intent = new Intent();
                                intent.setClass(this, MyChildrenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            } else {
                                managerCommon.finishActivity(JoinClassActivity.class);
                                managerCommon.finishActivity(SelectClassActivity.class);
                                managerCommon.finishActivity(SearchClassByCustomActivity.class);
                                managerCommon.finishActivity(AddClassActivity.class);
                                managerCommon.finishActivity(SearchByClassAdviserActivity.class);
                                managerCommon.finishActivity(SearchClassActivity.class);
                                managerCommon.finishActivity(CreateChildActivity.class);
                                finish();
                                if (2 == from || 3 == from) {
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(this, MyChildrenActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Any other failure shows the server message in a dialog and keeps
                            // this screen open.
                            ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());
                        }
                    }
                    break;
                case 333:
                    if (respPackage.getIResult() == 0) {
                        // design is read again here, so the stored child is whichever index is
                        // current when the reply arrives.
                        TSameChildInClassCopy child = mChildList.get(design);
                        if (child != null) {
                            // The new TChildCopy is saved through UserBiz, added to the app's
                            // in-memory child list and broadcast with the action string so other
                            // screens can pick it up.
                            TChildCopy childCopy = new TChildCopy(child.getStudentuid(), child
                                    .getName(), child.getPhoto(), 2, getCurrentIdentityId());
                            new UserBiz(this).insertTChildCopy(childCopy);
                            ((App) getApplication()).getChildCopies().add(childCopy);
                            Intent i = new Intent("cn.dorrarel.xxtparent.msg.create.child.success");
                            i.putExtra("TChildCopy", childCopy);
                            sendBroadcast(i);
                        }

                        ToastUtil.showMessage(this, R.string.atten_child_success);
                        // Navigation after a successful focus follows the same rule as a
                        // successful join.
                        if (type == -1 && from != 4) {
                            Intent intent = new Intent();
                            intent.setClass(this, MyChildrenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            managerCommon.finishActivity(JoinClassActivity.class);
                            managerCommon.finishActivity(SelectClassActivity.class);
                            managerCommon.finishActivity(SearchClassByCustomActivity.class);
                            managerCommon.finishActivity(AddClassActivity.class);
                            managerCommon.finishActivity(SearchByClassAdviserActivity.class);
                            managerCommon.finishActivity(SearchClassActivity.class);
                            managerCommon.finishActivity(CreateChildActivity.class);
                            finish();
                            if (2 == from || 3 == from) {
                                if (2 == from) {
                                    startActivity(new Intent(this, ClassListActivity.class));
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(this, MyChildrenActivity.class);
                                startActivity(intent);
                            }
                        }


                    } else {
                        // On failure only the server message is toasted, and the screen stays
                        // open.
                        ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());

                    }
                    break;

            }
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Shows the tip text looked up by this key; the join branch uses the same key when the
        // payload can't be decoded.
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Unlike a timeout, the missing-network case looks up a different tip key.
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
    }
}
