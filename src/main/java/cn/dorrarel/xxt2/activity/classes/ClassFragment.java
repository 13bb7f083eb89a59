/*
 * Shows the user's classes. It fetches class groups from the server (command 303) and flattens
 * them into header rows and class rows for a drop-down picker. It then fills the panel for the
 * selected class: title, code, balance, member count and committee avatars. A second request
 * (command 726) switches the store entry's empty image, and a photo-wall query fills a per-class
 * photo set that is downloaded to disk and rotated through one large and two small image views on
 * a 6000 ms timer. The field mIndex, an index into mClasses, is the selection that every click
 * handler, the picker and updateUI read and write.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeDetailActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeManagerActivity;
import cn.dorrarel.xxt2.activity.classfee.MakeFeeAcitvity;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassDetailActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ClassManageActivity;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.DownLoadUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimerUtil;
import cn.dorrarel.xxt2.utils.pojos.DownloadFile;
import cn.dorrarel.xxt2.widget.PopupWindowDialog;
import cn.dorrarel.xxt2.widget.ZoomAnimImageView;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqGetMallActivated;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespGetMallActivated;
import com.qt.Apollo.TRespPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.PhotoProperty;
import zeus.ReqHttpPackage;
import zeus.ReqPhotoWallQuery;
import zeus.RespHttpPackage;
import zeus.RespPhotoWallQuery;

public class ClassFragment extends BaseFragmentTemp implements View.OnClickListener {

    /**
     * Log tag, also used by the download callbacks inside PhotoWallSrcs.
     */
    private final String TAG = "ClassFragment";
    private View mFragmentView;
    private LinearLayout mFamilyMemberLLY;
    /**
     * Static, so it is shared by every instance. initData resets it to an empty list, and
     * updateFamilyUI replaces it with the current class's committee members.
     */
    private static List<TQueryCommitteeMembers> mFamilyMemberList;
    private TimerUtil mTimerUtil;
    /**
     * Photo lists keyed by class id, filled each time a photo-wall reply arrives.
     */
    private HashMap<Integer, List<PhotoProperty>> mPhotoWallSrcMap;
    private ImageView mTitleArror;
    /**
     * Flat picker rows: one header (type 0) per group, followed by one row (type 1) per class in
     * that group. Header rows have a null tClass, so any code that reads
     * mClasses.get(mIndex).tClass relies on mIndex pointing at a class row.
     */
    private List<CusTClass> mClasses;
    /**
     * Raw groups from the latest 303 reply, assigned on the LoadDataTask worker thread.
     */
    private List<TClassGroup> mClasseClassGroups;
    private LinearLayout mParentLLY;

    /**
     * Photo state for the class currently shown in the header; its cid tells which class the
     * loaded photos belong to.
     */
    private PhotoWallSrcs mPhotoWallSrcs;
    private ZoomAnimImageView mAnimImageView;
    private ImageView mAnimImageViewRightTop;
    private ImageView mAnimImageViewRightBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View v = inflater.inflate(R.layout.fragment_myclass, container, false);
        onCreateViewFromChild(inflater, v);
        // The findViewById override reads this field and returns null until it is set, so initView
        // and every later lookup must run after onCreateView.
        mFragmentView = v;
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initView caches the views, initData creates the collections, and
        // iniClassFamilySetLly1 sizes the header views that initView has just found.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        iniClassFamilySetLly1();
    }

    /**
     * Sets the header to the single-image layout before any photo data exists. Height is 3/4 of
     * the window width, for example 1080 px wide gives 810 px tall. The separator is hidden and
     * both side images are collapsed to 0 by 0.
     */
    private void iniClassFamilySetLly1() {
        if (isAdded()) {
            int width = DipUtil.getWindowWidth(getActivity());
            int height = width * 3 / 4;
            View view = findViewById(R.id.class_top_header_rly);
            view.getLayoutParams().height = height;
            findViewById(R.id.ls2).setVisibility(View.GONE);
            mAnimImageView.getLayoutParams().width = width;
            mAnimImageView.getLayoutParams().height = height;
            mAnimImageViewRightTop.getLayoutParams().width = 0;
            mAnimImageViewRightTop.getLayoutParams().height = 0;
            mAnimImageViewRightBottom.getLayoutParams().width = 0;
            mAnimImageViewRightBottom.getLayoutParams().height = 0;
        }
    }

    /**
     * Creates the list on first use, so callers get a list instead of null even after
     * setFamilyMemberList(null).
     */
    public static List<TQueryCommitteeMembers> getFamilyMemberList() {
        if (mFamilyMemberList == null) {
            mFamilyMemberList = new ArrayList<TQueryCommitteeMembers>();
        }
        return mFamilyMemberList;
    }

    public static void setFamilyMemberList(List<TQueryCommitteeMembers> pFamilyMemberList) {
        mFamilyMemberList = pFamilyMemberList;
    }

    /**
     * Rebuilds mClasses in place, keeping the same list object, so an adapter already wrapping it
     * sees the new rows after notifyDataSetChanged. For example, groups holding 2 classes and 1
     * class give five rows: header, class, class, header, class. Synchronized with updateUI, which
     * reads the same list and mIndex.
     */
    private synchronized void setClassesFromClassGroup(List<TClassGroup> classgroups) {
        if (mClasses == null) {
            mClasses = new ArrayList<CusTClass>();
        }
        // The previous row count is kept to decide below whether the selection must be reset.
        int pre = mClasses.size();
        mClasses.clear();
        for (int i = 0; i < classgroups.size(); i++) {
            List<TClass> classes = classgroups.get(i).vClasses;
            CusTClass cusTClass = new CusTClass();
            // A group with a child id gets a fixed label in title1 and the group name in title2. A
            // group without one shows its own name as title1 and no second line.
            if (!TextUtils.isEmpty(classgroups.get(i).getChildId())) {
                cusTClass.ChildId = classgroups.get(i).getChildId();
                cusTClass.title2 = classgroups.get(i).getName();
                cusTClass.title1 = "我的孩子";
                // Only the first class's authority is checked, and a value of 4 changes the label
                // for the whole group. An empty class list keeps the default label.
                if (classes.size() > 0 && classes.get(0).authority == 4) {
                    cusTClass.title1 = "我关注的孩子";
                }

            } else {
                cusTClass.ChildId = "";
                cusTClass.title2 = "";
                cusTClass.title1 = classgroups.get(i).getName();
            }
            cusTClass.type = 0;
            mClasses.add(cusTClass);
            for (int j = 0; j < classes.size(); j++) {
                cusTClass = new CusTClass();
                cusTClass.ChildId = "";
                if (!TextUtils.isEmpty(classgroups.get(i).getChildId())) {
                    TClass tClass = classes.get(j);
                    // Writes the group name onto the shared TClass object itself, so later intents
                    // and copies of that class carry the child name.
                    tClass.childName = classgroups.get(i).getName() + "";
                    cusTClass.ChildId = classgroups.get(i).getChildId();
                }
                cusTClass.tClass = classes.get(j);
                cusTClass.title2 = "";
                cusTClass.title1 = "";
                cusTClass.type = 1;
                mClasses.add(cusTClass);
            }
        }
        // Only a change in row count resets the selection, to 1, the first class row after the
        // first header. If the count is unchanged, the old index is kept even when the rows now
        // differ.
        if (pre != mClasses.size()) {
            mIndex = 1;
        }
        // The adapter exists only after the picker has been opened once.
        if (mTitleClassListAdapter != null) {
            mTitleClassListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View findViewById(int id) {
        // Looks only inside this fragment's own root view, not the host activity's views.
        return mFragmentView == null ? null : mFragmentView.findViewById(id);
    }

    /**
     * With true, the top bar becomes transparent with white text so it sits over the photo header.
     * With false, the bar is white, shows its bottom line and uses theme and black text for the
     * empty state.
     */
    private void setTitleTheme(boolean isTran) {
        if (isTran) {
            findViewById(R.id.top_bar_common_head).setBackgroundColor(getResources().getColor(R.color.transparent));
            findViewById(R.id.top_line_view).setVisibility(View.GONE);
            ((Button) findViewById(R.id.top_bar_right_btn)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) findViewById(R.id.top_bar_titleTv)).setTextColor(getResources().getColor(R.color.white));
        } else {
            findViewById(R.id.top_bar_common_head).setBackgroundColor(getResources().getColor(R.color.white));
            findViewById(R.id.top_line_view).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.top_bar_right_btn)).setTextColor(getResources().getColor(R.color.maintheme));
            ((TextView) findViewById(R.id.top_bar_titleTv)).setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void initView() {
        // Sets up the top bar: title, a right text button and no left icon.
        setTopTitle("班级");
        setRightTextButton("添加");
        showRightTextButton();
        hideLeftIconButton();

        mFamilyMemberLLY = (LinearLayout) findViewById(R.id.class_man_setting_member_lly);
        mAnimImageView = (ZoomAnimImageView) findViewById(R.id.anim_image);
        mAnimImageViewRightTop = (ImageView) findViewById(R.id.anim_image1);
        mAnimImageViewRightBottom = (ImageView) findViewById(R.id.anim_image2);
        mParentLLY = (LinearLayout) findViewById(R.id.class_parent_lly);
        mTitleArror = ((ImageView) findViewById(R.id.top_bar_noti_pull));
        // The title arrow and the class panel start hidden; updateUI shows them once a class
        // exists.
        mTitleArror.setImageResource(R.drawable.ic_arrows_white);
        findViewById(R.id.titleLy_click).setBackgroundResource(R.drawable.title_selector_t_5t_r);
        mTitleArror.setVisibility(View.GONE);
        mParentLLY.setVisibility(View.GONE);
        // Each tappable area routes to onClick, which switches on the view id.
        findViewById(R.id.titleLy_click).setOnClickListener(this);
        findViewById(R.id.anim_lly).setOnClickListener(this);
        findViewById(R.id.me_store).setOnClickListener(this);
        findViewById(R.id.class_fee_card).setOnClickListener(this);
        findViewById(R.id.class_fee).setOnClickListener(this);
        findViewById(R.id.class_fee_rly).setOnClickListener(this);
        findViewById(R.id.class_member_count_rly).setOnClickListener(this);
        findViewById(R.id.class_man_rly).setOnClickListener(this);
        findViewById(R.id.class_set_rly).setOnClickListener(this);
        // The store entry starts in the hidden state until the 726 reply decides.
        hidStore();
    }

    /**
     * Creates new collections on every activity creation, which also clears the static
     * family-member list shared across instances.
     */
    private void initData() {
        mClasses = new ArrayList<>();
        mClasseClassGroups = new ArrayList<>();
        mFamilyMemberList = new ArrayList<TQueryCommitteeMembers>();
        mTimerUtil = new TimerUtil();
        mPhotoWallSrcMap = new HashMap<>();
        mPhotoWallSrcs = new PhotoWallSrcs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Work is started only while the fragment is shown. Each visible resume refetches the
        // groups and the store flag and restarts the zoom animation and the 6000 ms photo-rotation
        // timer; onPause stops them again.
        if (!isHidden()) {
            doGetClassGroups();
            doGetStoreIsShowFromServer();
            mAnimImageView.startAnim();
            mTimerUtil.startTime(6000, new timerRunable());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the class picker so it is not left open over a paused screen.
        if (mTitleClassListDialog != null && mTitleClassListDialog.isShowing()) {
            mTitleClassListDialog.dismiss();
        }
        // Mirrors onResume, stopping the animation and timer only in the not-hidden case that
        // started them.
        if (!isHidden()) {
            mAnimImageView.stopAnim();
            mTimerUtil.stopTime();
        }
    }

    /**
     * True while the fragment is hidden, or after the add button is pressed. The delayed hint in
     * showHelpDialog checks it at run time before appearing.
     */
    boolean mSShow;
    /**
     * Hint popup anchored to the right button. It is set to null when the fragment hides, so
     * showHelpDialog can create it again.
     */
    PopupWindowDialog mClassTopDialog;

    /**
     * When the fragment is shown again, it refetches data and offers the hint. The timer starts
     * only if it is not already running, which avoids a second runnable. The animation restarts
     * only if an image has already been set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.info(TAG, "onHiddenChanged-->" + hidden);
        mSShow = hidden;
        if (!hidden) {
            doGetClassGroups();
            doGetStoreIsShowFromServer();
            showHelpDialog();
            if (!mTimerUtil.isRun()) {
                mTimerUtil.startTime(6000, new timerRunable());
            }
            if (mAnimImageView.getmBitmap() != null) {
                mAnimImageView.startAnim();
            }
        } else {
            if (mClassTopDialog != null) {
                mClassTopDialog.dismiss();
                mClassTopDialog = null;
            }
            mAnimImageView.stopAnim();
        }

    }

    /**
     * Reads the string under a fixed key from the app's manifest meta-data. Returns null when the
     * activity is null, the meta-data is missing or the package lookup throws
     * NameNotFoundException.
     */
    public static String getChannelName(Activity ctx) {
        if (ctx == null) {
            return null;
        } else {
            String channelName = null;
            try {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return channelName;
        }
    }

    private void showHelpDialog() {
        // The stored flag defaults to true and becomes false only in onRightTextButtonClick, so
        // the hint keeps appearing until the add button is used.
        if (noClearPreHelper.getBoolean("function_help_class_top_can_show", true)) {
            if (mClassTopDialog == null) {
                // Posted 1500 ms later on the anchor view. If the fragment was hidden in the
                // meantime, the mSShow check inside the runnable skips it.
                findViewById(R.id.right_rl).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mSShow) {
                            mClassTopDialog = new PopupWindowDialog(getActivity(), "加入班级后，才可以收到老师发送的通知以及参加班级活动哦！",
                                    findViewById(R.id.right_rl), 1);
                            // Distance and padding are given in dp and converted to pixels; 40 dp
                            // and 15 dp at density 2 become 80 px and 30 px.
                            mClassTopDialog.setmDistance(DipUtil.dip2px(getActivity(), 40));
                            mClassTopDialog.setmPadding(DipUtil.dip2px(getActivity(), 15));

                            mClassTopDialog.showPopupDialog();
                        }
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every class-related branch reads mClasses.get(mIndex), relying on updateUI or a picker
        // tap having left mIndex on a class row.
        switch (v.getId()) {

            case R.id.class_fee:
                if (mClasses.size() >= 1) {
                    Intent intent = new Intent(getActivity(), MakeFeeAcitvity.class);
                    Bundle bundle1 = new Bundle();
                    // Passes the selected class to the fee-making screen as a Serializable bundle
                    // extra.
                    bundle1.putSerializable("tClass", mClasses.get(mIndex).tClass);
                    intent.putExtras(bundle1);
                    startActivity(intent);

                }

                break;
            case R.id.class_fee_card:

                // The fee-card branch also guards against a null row and a null class before
                // reading committee members.
                if (!StringUtil.listIsEmpty(mClasses) && mClasses.get(mIndex) != null) {
                    TClass tClass = mClasses.get(mIndex).tClass;
                    if (tClass != null) {
                        List<TQueryCommitteeMembers> memLists = tClass.getCommitteeMembers();
                        boolean isCommittee = false;
                        for (TQueryCommitteeMembers t : memLists) {
                            // The user counts as a committee member only if their uid, compared as
                            // a string with the identity id, is in the committee list and the
                            // class authority is 3. Both conditions must hold.
                            if (String.valueOf(t.getUid()).equals(getCurrentIdentityId())
                                    && tClass.authority == 3) {
                                isCommittee = true;
                                break;
                            }
                        }

                        Intent intent = new Intent();
                        intent.putExtra("isCommittee", isCommittee);
                        intent.putExtra("class", mClasses.get(mIndex).tClass);
                        // Child id of the selected row, or an empty string when its group has no
                        // child.
                        intent.putExtra("childId", getChildIdByClasseClassGroups());
                        intent.setClass(getActivity(), ClassFeeManagerActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.me_store:
                // Builds the store page address from the uid, a token from
                // StringUtil.getMd5PasNoCK applied to the identity id followed by the saved
                // session code, the app version, and client type 2. The page is then opened in the
                // web view screen.
                StringBuilder builder = new StringBuilder();
                builder.append("http://mall.school-app.example/remote");
                builder.append("?uid=" + getCurrentIdentityId());
                builder.append("&token=" + StringUtil.getMd5PasNoCK(getCurrentIdentityId()
                        + mPreHelper.getString("sessioncode", null)));
                builder.append("&v=" + CommonUtils.getVersionName());
                builder.append("&clienttype=2");

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("Value", builder.toString());
                intent.putExtra("Name", "校园商城");
                startActivity(intent);
                break;
            // Opens the photo wall with the same committee rule as the fee card: a matching uid
            // and authority 3.
            case R.id.anim_lly:

                if (mClasses.size() >= 1) {
                    List<TQueryCommitteeMembers> memLists = mClasses.get(mIndex).tClass.getCommitteeMembers();
                    boolean isCommittee = false;
                    for (TQueryCommitteeMembers t : memLists) {
                        if (String.valueOf(t.getUid()).equals(getCurrentIdentityId())
                                && mClasses.get(mIndex).tClass.authority == 3) {
                            isCommittee = true;
                            break;
                        }
                    }
                    intent = new Intent(getActivity(), ClassPhotoWallActivity.class);
                    intent.putExtra("isCommittee", isCommittee);
                    intent.putExtra("TClass", mClasses.get(mIndex).tClass);
                    startActivity(intent);
                }
                break;
            // Opens the fee detail screen for the selected class.
            case R.id.class_fee_rly:
                goFeeDe();
                break;
            // Sends a TClassCopy rather than the TClass so the child id travels with the class.
            case R.id.class_man_rly:
                if (mClasses.size() >= 1) {
                    TClass tClass = mClasses.get(mIndex).tClass;
                    Intent ClassFamilySetsIntent = new Intent(getActivity(), ClassFamilySetActivity.class);
                    TClassCopy classCopy = new TClassCopy(tClass);
                    classCopy.setChildId(getChildIdByClasseClassGroups());
                    ClassFamilySetsIntent.putExtra("TClassCopy", classCopy);
                    startActivity(ClassFamilySetsIntent);
                }

                break;
            case R.id.class_member_count_rly:
                if (mClasses.size() >= 1) {

                    TClass tClass = mClasses.get(mIndex).tClass;
                    Intent ClassDetailActivityIntent = new Intent(getActivity(), ClassDetailActivity.class);
                    TClassCopy classCopy = new TClassCopy(tClass);
                    classCopy.setChildId(getChildIdByClasseClassGroups());
                    ClassDetailActivityIntent.putExtra("TClassCopy", classCopy);
                    // The member-count screen is opened with its settings entry turned off.
                    ClassDetailActivityIntent.putExtra("isShowSet", false);
                    startActivity(ClassDetailActivityIntent);
                }

                break;
            case R.id.class_set_rly:
                if (mClasses.size() >= 1) {
                    Intent ClassSetsIntent = new Intent(getActivity(), ClassManageActivity.class);
                    TClass tClass = mClasses.get(mIndex).tClass;
                    TClassCopy classCopy = new TClassCopy(tClass);
                    classCopy.setChildId(getChildIdByClasseClassGroups());
                    ClassSetsIntent.putExtra("TClassCopy", classCopy);
                    // Opened with request code 2.
                    startActivityForResult(ClassSetsIntent, 2);
                }

                break;

            case R.id.titleLy_click:
                // The picker opens only when at least one row exists; the passed width is the
                // screen width stored in App.
                if (mClasses.size() >= 1) {
                    showPopupWindow(App.getInstance().WIDTH, add_top, 1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds a ClassFeeInfo from the selected class: its id, its raw classFee value as the
     * balance, and its name. It is opened with request code 10.
     */
    private void goFeeDe() {

        if (mClasses.size() >= 1) {
            Intent intent3 = new Intent(getActivity(), ClassFeeDetailActivity.class);
            Bundle bundle = new Bundle();
            ClassFeeInfo info = new ClassFeeInfo();
            info.setCid(mClasses.get(mIndex).tClass.getCid());
            info.setdBalance(mClasses.get(mIndex).tClass.getClassFee());
            info.setCname(mClasses.get(mIndex).tClass.getName());

            bundle.putSerializable("classfee", info);
            intent3.putExtras(bundle);
            startActivityForResult(intent3, 10);
        }
    }

    @Override
    protected void onRightTextButtonClick(Button v) {
        super.onRightTextButtonClick(v);
        // Permanently turns off the join-class hint, closes it if shown, and sets mSShow so a hint
        // still pending in its 1500 ms delay will not appear.
        noClearPreHelper.setBoolean("function_help_class_top_can_show", false);
        if (mClassTopDialog != null && mClassTopDialog.isShowing()) {
            mClassTopDialog.dismiss();
        }
        mSShow = true;
        Intent intent = new Intent(getActivity(), AddClassActivity.class);
        // Fixed flag extras, 1 and 3, tell the add screen how it was reached.
        intent.putExtra("flag_tag", 1);
        intent.putExtra("flag_id", 3);
        startActivity(intent);

    }

    private String getChildIdByClasseClassGroups() {
        // Reads the selected row, so mIndex must be inside mClasses. It returns an empty string
        // instead of null when the row has no child id.
        CusTClass cusTClass = mClasses.get(mIndex);
        return cusTClass != null && !TextUtils.isEmpty(cusTClass.ChildId) ? cusTClass.ChildId : "";
    }

    /**
     * Picker popup, rebuilt each time showPopupWindow runs.
     */
    private PopupWindow mTitleClassListDialog;
    /**
     * Wraps mClasses directly, so setClassesFromClassGroup refreshes an open picker with
     * notifyDataSetChanged.
     */
    private CategoryListAdapter mTitleClassListAdapter;

    /**
     * Builds the class picker as a focusable drop-down. The list area is 3/5 of the passed width
     * (1080 gives 648 px), while the window itself spans the full width. The host window is dimmed
     * to 0.9 while it is open and restored to 1 on dismiss.
     */
    private void showPopupWindow(int width, View v, int type) {
        if (mClasses != null) {
            mTitleArror.setImageResource(R.drawable.ic_arrows_white_s);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.class_list_layout, null);
            ListView ListView1 = (ListView) layout.findViewById(R.id.childcategory);
            FrameLayout frameLayout = (FrameLayout) layout.findViewById(R.id.child_lay);
            frameLayout.getLayoutParams().width = width * 3 / 5;
            mTitleClassListAdapter = new CategoryListAdapter(getActivity(), mClasses);

            ListView1.setAdapter(mTitleClassListAdapter);
            FrameLayout flChild = (FrameLayout) layout.findViewById(R.id.child_lay);
            flChild.setVisibility(View.VISIBLE);
            mTitleClassListAdapter.notifyDataSetChanged();
            mTitleClassListDialog = new PopupWindow(layout, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Header rows (type 0) have no class, so taps on them are ignored and the
                    // picker stays open.
                    CusTClass temp = mClasses.get(position);
                    if (temp.type != 0) {
                        if (mTitleClassListDialog != null) {
                            mTitleClassListDialog.dismiss();
                        }
                        // Selecting a class updates the panel, then resets the photo state to no
                        // photos for the new cid. Defaults are shown until the photo-wall reply
                        // for that class arrives.
                        mIndex = position;
                        updateUI();
                        mPhotoWallSrcs.ini(null, temp.tClass.cid);
                        iniClassFamilySetLly();
                        doGetPhotoWall();
                    }
                }
            });
            // A non-null background lets the popup react to outside touches and the back key.
            mTitleClassListDialog.setBackgroundDrawable(new BitmapDrawable());
            // The -20 px vertical offset pulls the drop-down up over the bottom of the anchor.
            mTitleClassListDialog.showAsDropDown(v, 0, -20);
            mTitleClassListDialog.update();
            mTitleClassListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTitleArror.setImageResource(R.drawable.ic_arrows_white);
                    backgroundAlpha(1f);
                }
            });
            backgroundAlpha(0.9f);
            // Taps on the popup's outer container, outside the list, close it.
            layout.findViewById(R.id.popup_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mTitleClassListDialog != null) {
                        mTitleClassListDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Dims or restores the whole host window: 1f is fully opaque and 0.9f slightly dimmed. It
     * needs the fragment to be attached, because it reads getActivity().
     */
    void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Renders mClasses with two layouts. A type 0 header shows the group label and, when a child
     * id is present, the child name. A type 1 class row shows the class name, highlights itself
     * when its position equals mIndex, and shows an info label when authority is 1.
     */
    class CategoryListAdapter extends BaseAdapter {

        /**
         * Defaults that the constructor replaces with resource colors.
         */
        int colorW = 0xff000000;
        int colorM = 0xffffffff;
        int colorT = 0x00000000;
        private Context context;
        private List<CusTClass> itemList;
        boolean needCenter;

        public CategoryListAdapter(Context context, List<CusTClass> item) {
            this.context = context;
            colorW = context.getResources().getColor(R.color.black);
            colorM = context.getResources().getColor(R.color.maintheme);
            colorT = context.getResources().getColor(R.color.notice_type_select_color_sss);
            itemList = item;
        }

        public void setItemList(List<CusTClass> itemList) {
            this.itemList = itemList;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returns the row's type, 0 or 1, which getViewTypeCount bounds to two layouts. A recycled
         * view is therefore always of the same layout, and the holder fields used below exist.
         */
        @Override
        public int getItemViewType(int position) {

            CusTClass cusTClass = itemList.get(position);
            return cusTClass.type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        private class ViewHolder {
            public TextView mTitle;
            public TextView mNameTextView;
            public TextView mBan;
            public View container;
            public View container_line;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CusTClass cusTClass = itemList.get(position);
            ViewHolder holder;
            int type = getItemViewType(position);
            if (convertView == null) {
                holder = new ViewHolder();
                if (type == 0) {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.cate_list_item_title, null);
                    holder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
                    holder.mTitle = (TextView) convertView.findViewById(R.id.title1);
                    holder.container_line = convertView.findViewById(R.id.contacts_line);
                } else {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.cate_list_item_content, null);
                    holder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
                    holder.mBan = (TextView) convertView.findViewById(R.id.info);
                    holder.container = convertView.findViewById(R.id.container);
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (cusTClass.type == 0) {
                // The first header hides its separator line, so no line appears above the list.
                if (position == 0) {
                    holder.container_line.setVisibility(View.GONE);
                } else {
                    holder.container_line.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(cusTClass.ChildId)) {
                    holder.mTitle.setText(cusTClass.title1 + "");
                    holder.mNameTextView.setVisibility(View.GONE);
                } else {
                    holder.mTitle.setText(cusTClass.title1 + "");
                    holder.mNameTextView.setVisibility(View.VISIBLE);
                    holder.mNameTextView.setText(cusTClass.title2 + "");
                }
            } else {
                holder.mNameTextView.setText(cusTClass.tClass.name); // 内容
                holder.mNameTextView.setVisibility(View.VISIBLE);
                holder.mNameTextView.getPaint();
                // Reads mIndex live, so the highlight follows the current selection each time the
                // list redraws.
                if (mIndex == position) {
                    holder.container.setBackgroundResource(R.drawable.notice_type_select_bg_42_selected);
                } else {
                    // Clears the background, because a recycled class row may still carry the
                    // previous highlight.
                    holder.container.setBackgroundColor(0);
                }
                // The info label is shown only for authority 1.
                if (cusTClass.tClass.authority == 1) {
                    holder.mBan.setVisibility(View.VISIBLE);
                } else {
                    holder.mBan.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Index into mClasses for the selected class. It starts at 0, which is a header row, until
     * updateUI or setClassesFromClassGroup moves it.
     */
    private int mIndex = 0; // 当前班级位置

    /**
     * Moves mIndex onto a valid class row, then switches the screen between the empty state and
     * the class state. Synchronized with setClassesFromClassGroup so the rows do not change
     * mid-read.
     */
    private synchronized void updateUI() {
        if (isAdded()) {
            mParentLLY.setVisibility(View.VISIBLE);
            // An out-of-range index or a header row triggers a scan from 0 to the first class row.
            // Rows [header, class] give 1. With only [header], the scan stops at 0, getNowClass
            // returns null and the empty layout shows. The size - 1 bound keeps the index in range
            // even when no class row exists.
            if (mIndex < 0 || mIndex >= mClasses.size() || mClasses.get(mIndex).tClass == null) {
                mIndex = 0;
                while (mIndex < mClasses.size() - 1 && mClasses.get(mIndex).tClass == null) {
                    mIndex++;
                }
            }
            if (getNowClass() == null) {
                findViewById(R.id.class_top_header_rly).setVisibility(View.GONE);
                findViewById(R.id.class_set_rly).setVisibility(View.GONE);
                findViewById(R.id.class_man_rly).setVisibility(View.GONE);
                findViewById(R.id.class_hide_lly).setVisibility(View.GONE);
                findViewById(R.id.store_iv).setVisibility(View.VISIBLE);
                findViewById(R.id.ls1).setVisibility(View.VISIBLE);
                findViewById(R.id.class_member_count_rly).setVisibility(View.GONE);
                findViewById(R.id.me_empty).setVisibility(View.VISIBLE);
                mTitleArror.setVisibility(View.GONE);
                setTopTitle("班级");
                setTitleTheme(false);
            } else {
                findViewById(R.id.store_iv).setVisibility(View.GONE);
                findViewById(R.id.ls1).setVisibility(View.GONE);
                findViewById(R.id.class_set_rly).setVisibility(View.VISIBLE);
                findViewById(R.id.class_top_header_rly).setVisibility(View.VISIBLE);

                findViewById(R.id.class_man_rly).setVisibility(View.VISIBLE);
                findViewById(R.id.class_hide_lly).setVisibility(View.VISIBLE);
                findViewById(R.id.class_member_count_rly).setVisibility(View.VISIBLE);
                findViewById(R.id.me_empty).setVisibility(View.GONE);
                mTitleArror.setVisibility(View.VISIBLE);
                TClass tClass = mClasses.get(mIndex).tClass;
                // Names longer than 4 characters are shown as their first 3 plus "...", so
                // "ABCDEF" becomes "ABC..."; names of 4 or fewer characters are shown whole.
                if (tClass.getName().length() > 4) {
                    setTopTitle(tClass.getName().substring(0, 3) + "...");
                } else {
                    setTopTitle(tClass.getName());
                }
                // The balance divides classFee by 100 as a double, so 12345 shows as 123.45 in an
                // orange font through Html. In the member-count line, student and teacher totals
                // are added as ints before the unit text, because + evaluates left to right.
                String balance = "余额:  <font color=\"#f59201\">" + (tClass.getClassFee() / 100d) + "</font>";

                ((TextView) findViewById(R.id.class_code_tv)).setText("代码:" + tClass.getCode());
                ((TextView) findViewById(R.id.class_fee_count)).setText(Html.fromHtml(balance));
                ((TextView) findViewById(R.id.class_member_count_des))
                        .setText(tClass.getStudentTotal() + tClass.getTeacherTotal() + "人");
                ((TextView) findViewById(R.id.class_name_tv)).setText(tClass.getName());
                updateFamilyUI();
                setTitleTheme(true);
                // Resets the photo state for the current cid without downloading. Because no photo
                // list is passed, the header falls back to the default images until a photo-wall
                // reply arrives.
                if (mPhotoWallSrcs != null) {
                    mPhotoWallSrcs.ini(null, mClasses.get(mIndex).tClass.cid, false);
                }

            }
        }
    }

    /**
     * 更新family关系用户的显示
     */
    private void updateFamilyUI() {
        // Each child of mFamilyMemberLLY is an avatar slot filled by position. With 2 members and
        // 5 slots, slots 0 and 1 show photos and slots 2 to 4 are hidden; members beyond the slot
        // count are not shown.
        TClass t = getNowClass();
        if (t != null) {
            mFamilyMemberList = t.getCommitteeMembers();
            // With no committee members, all slots are hidden and a description is shown. The
            // manage row stays visible only when the class authority is 1.
            if (mFamilyMemberList == null || mFamilyMemberList.size() <= 0) {
                for (int i = 0; i < mFamilyMemberLLY.getChildCount(); i++) {
                    mFamilyMemberLLY.getChildAt(i).setVisibility(View.GONE);
                }
                findViewById(R.id.class_man_setting_des).setVisibility(View.VISIBLE);
                if (t != null && t.getAuthority() == 1) {
                    findViewById(R.id.class_man_rly).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.class_man_rly).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.class_man_setting_des).setVisibility(View.GONE);
                for (int i = 0; i < mFamilyMemberLLY.getChildCount(); i++) {
                    if (mFamilyMemberList.size() > i) {
                        ImageView img = (ImageView) mFamilyMemberLLY.getChildAt(i);
                        img.setVisibility(View.VISIBLE);
                        String url = mFamilyMemberList.get(i).photo;
                        if (!TextUtils.isEmpty(url)) {
                            // A stored photo is a path appended to a prefix kept in preferences,
                            // with a built-in default. An empty photo value is passed through as
                            // is, so the loader shows the child icon placeholder.
                            url = noClearPreHelper.getString("QiNiuUrl",
                                    "http://cdn.school-app.example/")
                                    + mFamilyMemberList.get(i).photo;
                        }
                        imageLoader.displayImage(url, img, getOptions(R.drawable.icon_child));
                    } else {
                        mFamilyMemberLLY.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void doGetPhotoWall() {
        // Queries the photo wall of the current class, if any, with a random request id.
        // onThriftHttpApolloResponse reads the cid back from the echoed request, so replies are
        // matched by class, not by request.
        TClass t = getNowClass();
        if (t != null) {
            ReqPhotoWallQuery query = new ReqPhotoWallQuery(0, t.cid, 30, 0);
            ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils.createHttpPackage(
                    E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue(), query, UUID.randomUUID().hashCode(),
                    createTHttpPackageCommonParams());
            ThriftHttpApolloUtils.sendHttpApolloRequest(getActivity(),
                    "http://zeusproxy.school-app.example:80/httpproxy", reqHttpPackage, this);
        }
    }

    /**
     * 获取当前选中的classe
     */
    private TClass getNowClass() {
        // Returns null when the list is missing, mIndex is out of range, or the selected row is a
        // header.
        if (mClasses == null) {
            return null;
        } else if (mIndex >= 0 && mIndex < mClasses.size()) {
            TClass t = mClasses.get(mIndex).tClass;
            if (t != null) {
                return t;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private void doGetClassGroups() {
        // Command 303 is sent with no body; the reply is handled in onHttpApolloResponse.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(303, null, UUID.randomUUID().hashCode(),
                createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(getActivity(), "http://http.school-app.example:80/httpclass",
                httpPackage, this);
    }

    private void doGetStoreIsShowFromServer() {
        // 获取当前设备的设备ID
        String deviceId = null;
        // The telephony device id is used first, then the subscriber id if it is empty. A
        // SecurityException is swallowed and leaves deviceId as null.
        TelephonyManager tmt = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (tmt != null) {
            try {
                if (tmt.getDeviceId() != null) {
                    deviceId = tmt.getDeviceId();
                    if (StringUtil.isEmpty(deviceId))
                        deviceId = tmt.getSubscriberId();
                }
            } catch (SecurityException exp) {

            }
        }
        // When no id is available, or the id equals "unknow", a new random UUID is used, so that
        // case sends a different id on every call.
        if (TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase("unknow")) {
            deviceId = "" + UUID.randomUUID();
        }
        // The request carries the device id and "manufacturer:model" under command 726.
        TReqGetMallActivated activated = new TReqGetMallActivated(deviceId, Build.MANUFACTURER + ":" + Build.MODEL);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(726, activated, UUID.randomUUID().hashCode(),
                createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(getActivity(), "http://http.school-app.example:80/omsproxy",
                httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);

        // Only successful replies (result 0) are handled. For 726, mallactivated 1 shows the
        // store, while 0, any other value or a failed parse hides it.
        if (respPackage.getIResult() == 0 && 726 == respPackage.getNCMDID()) {
            TRespGetMallActivated obj = JceUtils.fromJce(respPackage.getVecData(), TRespGetMallActivated.class);
            if (obj != null) {
                if (obj.mallactivated == 0) {
                    hidStore();
                } else if (obj.mallactivated == 1) {
                    showStore();
                } else {
                    hidStore();
                }
            } else {
                hidStore();
            }

            return;
        } else if (respPackage.getIResult() == 0 && 303 == respPackage.getNCMDID()) {
            TRespClassGroups respClassGroups = JceUtils.fromJce(respPackage.getVecData(), TRespClassGroups.class);

            if (respClassGroups != null && respClassGroups.getVClassGroups() != null) {
                setClassesFromClassGroup(respClassGroups.getVClassGroups());
                updateUI();

                if (getNowClass() != null) {

                    // The header layout is redone when the photo state belongs to a different
                    // class than the one now selected.
                    if (mPhotoWallSrcs != null && mPhotoWallSrcs.getCid() != getNowClass().cid) {
                        iniClassFamilySetLly();
                    }
                    // Caching and publishing the groups run on a background task, while the
                    // photo-wall request is sent only if the fragment is still attached.
                    new LoadDataTask(getActivity(), respClassGroups).execute();

                    if (getActivity() != null) {
                        doGetPhotoWall();
                    }
                }
            }
        }
    }

    /**
     * Background step for a 303 reply. It saves the reply in the API cache under the current
     * identity and publishes the groups to the Application object. Its pre and post hooks do
     * nothing.
     */
    public class LoadDataTask extends AsyncTask<Void, Void, String> {

        private TRespClassGroups respClassGroups;
        private Context context;

        public LoadDataTask(Context context, TRespClassGroups respClassGroups) {
            this.context = context;
            this.respClassGroups = respClassGroups;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpApolloUtils.setResultCacheByCmd(303, respClassGroups, apiCache, getCurrentIdentityId());
            // Assigned on the worker thread; a null group list is replaced by an empty one so App
            // never receives null.
            mClasseClassGroups = respClassGroups.getVClassGroups();
            if (mClasseClassGroups == null) {
                mClasseClassGroups = new ArrayList<TClassGroup>();
            }
            try {
                // Any exception while updating App is swallowed, so the task always finishes.
                if (getActivity() != null) {
                    ((App) getActivity().getApplication()).setClassGroups(mClasseClassGroups);
                }
            } catch (Exception e) {

            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        }

    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
    }

    /**
     * Only successful photo-wall replies are handled. The request buffer is decoded too, because
     * the reply alone does not give the cid used here. Photos are cached by cid, the photo state
     * is re-initialised with downloads enabled, and the header is laid out again.
     */
    @Override
    public void onThriftHttpApolloResponse(RespHttpPackage respPackage, ReqHttpPackage httpPackage) {
        if (respPackage.getResult() == 0
                && E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue() == respPackage.getNCMDID()) {
            RespPhotoWallQuery respQuery = ThriftUtil.ByteToObject(respPackage.getBuf(), RespPhotoWallQuery.class);
            ReqPhotoWallQuery query = ThriftUtil.ByteToObject(httpPackage.getBuf(), ReqPhotoWallQuery.class);
            if (respQuery != null && query != null) {
                mPhotoWallSrcMap.put(query.cid, respQuery.getPhotos());

                mPhotoWallSrcs.ini(respQuery.getPhotos(), query.cid);
                iniClassFamilySetLly();
            }
        }
    }

    @Override
    public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
        super.onThriftHttpApolloTimeout(httpPackage);
    }

    @Override
    public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
        super.onThriftHttpApolloNetUnavialable(httpPackage);
    }

    /**
     * Both store states keep the store entry visible; they differ only in whether me_empty_iv is
     * shown, which here it is.
     */
    private void hidStore() {
        findViewById(R.id.me_store).setVisibility(View.VISIBLE);
        findViewById(R.id.me_empty_iv).setVisibility(View.VISIBLE);
    }

    /**
     * 显示商城
     */
    private void showStore() {

        // Same store entry as in hidStore, but with the empty image hidden.
        findViewById(R.id.me_store).setVisibility(View.VISIBLE);
        findViewById(R.id.me_empty_iv).setVisibility(View.GONE);

    }

    /**
     * One timer tick. In the single-view layout, a new bitmap replaces the large view. Otherwise a
     * random slot index, bounded by 2 and 0, picks which view changes, and only slot 0 restarts
     * the zoom animation. A null bitmap leaves the slot unchanged.
     */
    private void setNextBItmap() {
        if (mPhotoWallSrcs.isOneView()) {
            Bitmap bitmap = mPhotoWallSrcs.getNextBitmap(0);
            if (bitmap != null) {
                mAnimImageView.setImage(bitmap);
            }
        } else {
            int index = CommonUtils.getRandomNumByTopAndBottom(2, 0);
            Bitmap bitmap = mPhotoWallSrcs.getNextBitmap(index);

            if (bitmap != null) {

                switch (index) {
                    case 0:
                        mAnimImageView.setImage(bitmap);
                        mAnimImageView.startAnim();
                        break;
                    case 1:
                        mAnimImageViewRightTop.setImageBitmap(bitmap);
                        break;
                    case 2:
                        mAnimImageViewRightBottom.setImageBitmap(bitmap);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Timer body. The image changes only while the fragment is shown, but updataTime is called on
     * every tick, hidden or not.
     */
    class timerRunable implements Runnable {

        @Override
        public void run() {
            if (!isHidden()) {
                setNextBItmap();
            }
            mTimerUtil.updataTime();
        }
    }

    /**
     * 设置班级圈样式
     */
    private void iniClassFamilySetLly() {
        // Lays out the header from the photo state. In one-view mode, the large image takes the
        // full width. Otherwise the large image takes 2/3 of the width minus 1 dp and the two
        // small ones 1/3 width by half the height, the bottom one minus 1 dp. At 1080 px wide, the
        // height is 810, the small views are 360 by 405, and the large view is 720 px minus 1 dp.
        if (isAdded()) {
            int width = DipUtil.getWindowWidth(getActivity());
            int height = width * 3 / 4;
            View view = findViewById(R.id.class_top_header_rly);
            view.getLayoutParams().height = height;
            if (mPhotoWallSrcs.isOneView()) {
                findViewById(R.id.ls2).setVisibility(View.GONE);
                mAnimImageView.getLayoutParams().width = width;
                mAnimImageView.getLayoutParams().height = height;
                mAnimImageViewRightTop.getLayoutParams().width = 0;
                mAnimImageViewRightTop.getLayoutParams().height = 0;
                mAnimImageViewRightBottom.getLayoutParams().width = 0;
                mAnimImageViewRightBottom.getLayoutParams().height = 0;
                Bitmap bitmap = mPhotoWallSrcs.getNextBitmap(0);
                mAnimImageView.invalidate();
                mAnimImageViewRightTop.invalidate();
                mAnimImageViewRightBottom.invalidate();
                findViewById(R.id.anim_lly).invalidate();
                if (bitmap != null) {
                    // The first setImage flag is true only while the fragment is visible, so a
                    // hidden fragment gets its image without starting the animation.
                    if (isVisible()) {
                        mAnimImageView.setImage(bitmap, true, false);
                    } else {
                        mAnimImageView.setImage(bitmap, false, false);
                    }
                }
            } else {
                findViewById(R.id.ls2).setVisibility(View.VISIBLE);
                mAnimImageView.getLayoutParams().width = width * 2 / 3 - DipUtil.dip2px(getActivity(), 1);
                mAnimImageView.getLayoutParams().height = height;
                mAnimImageViewRightTop.getLayoutParams().width = width * 1 / 3;
                mAnimImageViewRightTop.getLayoutParams().height = height / 2;
                mAnimImageViewRightBottom.getLayoutParams().width = width * 1 / 3;
                mAnimImageViewRightBottom.getLayoutParams().height = height / 2
                        - DipUtil.dip2px(getActivity(), 1);
                // Each of the three getNextBitmap calls advances changeCount and records its slot
                // in mSrcUseds, so the slots pick different photos when enough are available.
                Bitmap bitmap = mPhotoWallSrcs.getNextBitmap(0);
                mAnimImageView.invalidate();
                mAnimImageViewRightTop.invalidate();
                mAnimImageViewRightBottom.invalidate();
                findViewById(R.id.anim_lly).invalidate();
                if (bitmap != null) {
                    if (isVisible()) {
                        mAnimImageView.setImage(bitmap, true, false);
                    } else {
                        mAnimImageView.setImage(bitmap, false, false);
                    }
                }
                bitmap = mPhotoWallSrcs.getNextBitmap(1);
                if (bitmap != null) {
                    mAnimImageViewRightTop.setImageBitmap(bitmap);
                }
                bitmap = mPhotoWallSrcs.getNextBitmap(2);
                if (bitmap != null) {
                    mAnimImageViewRightBottom.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * One picker row. Type 0 is a header, using title1 for the label and title2 for the child
     * name. Type 1 is a class with tClass set and empty titles. ChildId is empty when the group
     * has no child.
     */
    class CusTClass {
        int type;
        TClass tClass;
        String title1;
        String title2;
        String ChildId;
    }

    /**
     * Photo state for one class. mServerPhotos holds every photo from the server, mNowPhotos those
     * already saved in the class directory, and mNowDowloadPhotos those still missing, downloaded
     * one at a time. isDefault is true when no photo is saved locally, and bundled images are then
     * shown instead.
     */
    class PhotoWallSrcs {
        private boolean isDefault = true;
        private List<PhotoProperty> mServerPhotos;
        private List<PhotoProperty> mNowPhotos;
        private List<PhotoProperty> mNowDowloadPhotos;
        private DownLoadUtil mDownLoadUtil;
        /**
         * -1 until the first ini, so it matches no real class id.
         */
        private int cid = -1;
        /**
         * Photo index currently shown in each slot (large, top right, bottom right), used to avoid
         * picking the same photo twice.
         */
        private int[] mSrcUseds = {-1, -1, -1};
        /**
         * The first two entries are drawables. The third is not a resource: it remembers which of
         * the two was used last, 0 or 1.
         */
        private int[] defaultSrcs = {R.drawable.img_class_default_01, R.drawable.img_class_default_02, 0};
        /**
         * Counts getNextBitmap calls since the last ini.
         */
        private int changeCount = 0;

        public void ini(List<PhotoProperty> serverPhotos, int _cid) {
            ini(serverPhotos, _cid, true);
        }

        /**
         * Records the class and ensures its directory exists. A null or empty photo list switches
         * to defaults with empty lists. Otherwise the photos are split into local and missing
         * ones, and downloads start only when needDown is true.
         */
        public synchronized void ini(List<PhotoProperty> serverPhotos, int _cid, boolean needDown) {
            this.cid = _cid;
            mServerPhotos = serverPhotos;
            changeCount = 0;
            FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH + File.separator + _cid);
            if (serverPhotos == null || serverPhotos.isEmpty()) {
                mSrcUseds[0] = 0;
                isDefault = true;
                mServerPhotos = new ArrayList<>();
                mNowPhotos = new ArrayList<>();
                mNowDowloadPhotos = new ArrayList<>();
            } else {
                verifyNoDownload(needDown);
            }
        }

        public int getCid() {
            return cid;
        }

        /**
         * Three views are used only when more than 3 photos are local and not in default mode: 4
         * local photos give false, 3 give true.
         */
        public boolean isOneView() {
            if (mNowPhotos == null)
                mNowPhotos = new ArrayList<>();
            if (mNowPhotos.size() > 3 && !isDefault) {
                return false;
            } else {
                return true;
            }

        }

        /**
         * Returns the next image for slot i. In default mode, it alternates between the two
         * bundled images: the stored toggle 0 gives index 1 and stores 1, and the next call gives
         * index 0. It returns null when the fragment is not attached.
         */
        public Bitmap getNextBitmap(int i) {
            int count = 0;
            changeCount++;
            if (!isDefault) {
                // With exactly one local photo, calls after the second return null, so the
                // existing image is not redrawn on every tick.
                if (changeCount > 2 && mNowPhotos.size() == 1) {
                    return null;
                }
                int num = 0;
                // 随机挑一张当前未在显示的本地图片，最多尝试1000次
                do {
                    num = CommonUtils.getRandomNumByTopAndBottom(mNowPhotos.size() - 1, 0);
                    count++;
                } while (ifHasIndexInArray(num) && count <= 1000);

                // Guards against an index outside the local list before it is used.
                if (num >= mNowPhotos.size()) {
                    return null;
                }
                mSrcUseds[i] = num;
                Bitmap bitmap = null;
                String path = Constant.Common.YOUJIAOPIC_PATH + File.separator + cid + File.separator
                        + FileUtil.getFileName(mNowPhotos.get(num).photoUrl);
                bitmap = BitmapFactory.decodeFile(path);
                // A saved file that fails to decode falls back to the two bundled images,
                // alternating through mSrcUseds[0], which also overwrites slot 0's recorded index.
                if (bitmap == null) {
                    if (isAdded()) {
                        mSrcUseds[0] = mSrcUseds[0] == 0 ? 1 : 0;
                        bitmap = BitmapFactory.decodeResource(getResources(), defaultSrcs[mSrcUseds[0]]);
                    }
                }
                return bitmap;
            } else {
                int dex = 0;
                if (defaultSrcs[2] == 0) {
                    dex = 1;
                } else {
                    dex = 0;
                }

                Bitmap bitmap = null;
                if (isAdded()) {
                    defaultSrcs[2] = dex;
                    bitmap = BitmapFactory.decodeResource(getResources(), defaultSrcs[dex]);
                }
                return bitmap;
            }

        }

        /**
         * In one-view mode, only slot 0 counts as in use; otherwise all three slots are checked.
         */
        private boolean ifHasIndexInArray(int num) {
            boolean result = false;
            if (isOneView()) {
                result = num == mSrcUseds[0];
            } else {
                result = num == mSrcUseds[0] || num == mSrcUseds[1] || num == mSrcUseds[2];
            }
            return result;
        }

        /**
         * A server photo counts as local when its file name, taken from the URL, equals a file
         * already in the class directory. One local photo is enough to leave default mode. Only
         * the first missing photo is requested here; the rest follow through removeByid.
         */
        private void verifyNoDownload(boolean needDown) {
            List<String> fileNameLists = FileUtil.getDirFile(Constant.Common.YOUJIAOPIC_PATH + File.separator
                    + cid);
            mNowPhotos = new ArrayList<>();
            mNowDowloadPhotos = new ArrayList<>();
            for (int i = 0; i < mServerPhotos.size(); i++) {
                PhotoProperty p = mServerPhotos.get(i);
                boolean hase = false;
                for (int j = 0; j < fileNameLists.size(); j++) {
                    if (FileUtil.getFileName(p.photoUrl).equals(fileNameLists.get(j))) {
                        hase = true;
                    }
                }
                if (hase) {
                    mNowPhotos.add(p);
                } else {
                    mNowDowloadPhotos.add(p);
                }
            }
            if (mNowPhotos.size() == 0) {
                isDefault = true;
            } else {
                isDefault = false;
            }
            if (mNowDowloadPhotos.size() > 0 && needDown) {
                downloadImg(mNowDowloadPhotos.get(0));
            }
        }

        /**
         * Fetches one photo through the prefix converter plus a fixed 800x800 thumbnail suffix. It
         * saves the file under the same name that verifyNoDownload looks for, and tags the
         * download with the photo id so removeByid can match the callback.
         */
        private void downloadImg(PhotoProperty photoProperty) {
            if (mDownLoadUtil == null) {
                mDownLoadUtil = new DownLoadUtil();
            }
            String locaPath = Constant.Common.YOUJIAOPIC_PATH + File.separator + cid + File.separator;
            String url = TopicUtils.convertPicPrefix(getActivity(), photoProperty.photoUrl)
                    + "?imageMogr2/thumbnail/800x800";
            DownloadFile downloadFile = new DownloadFile(url, locaPath
                    + FileUtil.getFileName(photoProperty.photoUrl), photoProperty.getPhotoid());
            mDownLoadUtil.Down(downloadFile, new DownLoadUtil.DownLoadCallback() {
                @Override
                public void callBack(int result, DownloadFile file) {
                    // Success (1), already present (2) and failure all remove the item, so the
                    // chain always advances; a failed photo is not retried in this run.
                    if (result == 1) {
                        LogUtil.info(TAG, "下载成功");
                        removeByid(file);
                    } else if (result == 2) {
                        LogUtil.info(TAG, "文件已存在");
                        removeByid(file);
                    } else {
                        LogUtil.info(TAG, "下载失败" + file.getmDownloadUrl());
                        removeByid(file);
                    }

                }

            });

        }

        /**
         * Removes the finished photo by id and starts the next one. When none remain, it re-runs
         * ini without downloading so the new files move into mNowPhotos, then lays out the header
         * again.
         */
        private void removeByid(DownloadFile file) {

            for (int i = 0; i < mNowDowloadPhotos.size(); i++) {
                if (file.getmDownloadID() == mNowDowloadPhotos.get(i).getPhotoid()) {
                    mNowDowloadPhotos.remove(i);
                    break;
                }
            }
            if (mNowDowloadPhotos.size() > 0) {
                downloadImg(mNowDowloadPhotos.get(0));
            } else {
                ini(mServerPhotos, cid, false);
                iniClassFamilySetLly();
            }
        }
    }
}
