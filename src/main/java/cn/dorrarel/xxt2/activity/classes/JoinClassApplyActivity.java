/*
 * Shows the current identity's class-join applications, keeping a local copy in MainPageDao and
 * syncing it through audit-record queries (command 401) sent over HTTP. Pull-to-refresh, header
 * refresh and tapping the empty view each ask for the first page with a fresh random sequence.
 * Load-more asks for records after the last shown index, using the fixed sequence in down.
 * onHttpApolloResponse tells the two kinds of reply apart by that sequence, merges the records
 * into the database, and rebuilds applys from it before handing the list to the adapter. Tapping
 * an item opens ClassApplyDetailActivity with the application's fields as extras.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.adapter.JoinClassAdapter;
import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import com.qt.Apollo.TAuditRecord;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqQueryAuditRecord;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespQueryAuditRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 进班申请列表
 */
public class JoinClassApplyActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener, ApplyListenner, PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
    private XListView mListView;
    private JoinClassAdapter adapter;
    /**
     * Rows currently shown; the reference is often replaced by fresh database query results (in
     * onResume and after each reply), so the adapter is given the new list with setList each time.
     */
    private List<ApplyInfo> applys;
    private MainPageDao mainDao = null;
    private LinearLayout nodata;
    /**
     * Fixed random sequence used by every load-more request; refresh requests draw a new random
     * value each time, so a reply whose sequence equals down is handled as a next-page reply.
     */
    private int down = UUID.randomUUID().hashCode();
    private boolean needLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_join_class_apply);
        setTopTitle("进班申请");
        mListView = (XListView) findViewById(R.id.box_listview);
        mainDao = MainPageDao.getInstance(getApplicationContext());
        // Marks this identity's applications as read in the local store as soon as the screen
        // opens.
        mainDao.clearUnread(getCurrentIdentityId());
        applys = new ArrayList<ApplyInfo>();
        // The adapter starts on an empty list; rows appear only once a reply arrives or onResume
        // reloads from the database.
        adapter = new JoinClassAdapter(this, applys, getCurrentIdentityId(), imageLoader, this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setHeaderDividersEnabled(false);
        mListView.setXListViewListener(this);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.setDivider(null);
        mListView.setFooterLeftMargin(2.24f);
        nodata = (LinearLayout) findViewById(R.id.no_data);
        nodata.setOnClickListener(this);
        // Index 0 with flag 1 asks for the first page; the random sequence differs from down, so
        // the reply is handled as a refresh.
        getApplyList(0, 1, UUID.randomUUID().hashCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the database, asking for as many rows as are already shown, e.g. 20 shown
        // rows ask for a limit of 20; with nothing shown it reads from offset 0.
        if (applys != null && applys.size() > 0) {
            applys = mainDao.findApplyInfoByLimit(getCurrentIdentityId(), applys.size());
        } else {
            applys = mainDao.findApplyInfoByOffset(getCurrentIdentityId(), 0);
        }
        if ((adapter != null)) {
            adapter.setList(applys);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is used as the index into applys; ids outside the list are
        // ignored.
        if (id < 0 || applys == null || id >= applys.size() || applys.size() == 0) {
            return;
        }
        ApplyInfo apply = applys.get((int) id);
        logUtil.debug("zwh", "查看审核信息status" + apply.getStutas());
        logUtil.debug("zwh", "查看审核信息name" + apply.getName());
        logUtil.debug("zwh", "查看审核信息phone" + apply.getMobile());
        logUtil.debug("zwh", "查看审核信息aid" + apply.getAid());
        logUtil.debug("zwh", "查看审核信息desc" + apply.getDesc());
        // Each field goes to the detail screen as its own extra, under the same keys that
        // onApplyClick uses.
        Intent i = new Intent(this, ClassApplyDetailActivity.class);
        i.putExtra("desc", apply.getDesc());
        i.putExtra("name", apply.getName());
        i.putExtra("phone", apply.getMobile());
        i.putExtra("time", apply.getTime());
        i.putExtra("aid", apply.getAid());
        i.putExtra("status", apply.getStutas());
        i.putExtra("userid", apply.getUserid());
        i.putExtra("cid", apply.getCid());
        startActivity(i);
    }

    private void getApplyList(long index, int flag, long requestId) {
        // Callers pass flag 1 with index 0 for the first page, or flag 2 with the last shown
        // record's index for the next page.
        TReqQueryAuditRecord req = new TReqQueryAuditRecord(getCurrentIdentityId(), index, flag);
        // requestId is the sequence that the response handler later compares against down.
        THttpPackage pkg = HttpApolloUtils.createHttpPackage(401, req, requestId, createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://apollo.example:80/audit", pkg, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpRequest) {
        logUtil.debug("zwh", "调用这里applo接口" + respPackage.getNCMDID() + "result=" + respPackage.getIResult());
        // Both pull indicators and the top progress bar are stopped before the result is examined,
        // so they stop on error replies too.
        mListView.stopRefresh();
        mListView.stopLoadMore();
        handler.sendEmptyMessage(2);
        if (401 == respPackage.getNCMDID()) {
            // A non-zero result shows the empty view and the server message, leaving the local
            // data untouched.
            if (respPackage.getIResult() != 0) {
                nodata.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                return;
            }

            TRespQueryAuditRecord respJoinClass = JceUtils.fromJce(respPackage.getVecData(), TRespQueryAuditRecord.class);
            if (respJoinClass == null || respJoinClass.getVAuditRecord().size() == 0) {
                // An empty next-page reply only hides the footer; an empty refresh reply switches
                // to the empty view.
                if (down == respPackage.getISequence()) {
                    mListView.hideFootView();
                    ToastUtil.showMessage(this, "没有更多申请了");
                } else {
                    nodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                return;
            }
            int recordSize = respJoinClass.getVAuditRecord().size();
            if (respJoinClass.getVAuditRecord().size() > 0) {
                nodata.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }

            // 下拉刷新 清空原来的数据
            if (down != respPackage.getISequence()) {
                // On refresh, the last record of the reply is compared with the first cached row.
                // E.g. a reply ending at index 11 with a cached head of 5 gives 6 > 1, so the
                // whole cache is wiped; with a cached head of 12 it gives -1, so cached rows 12
                // and 11 are deleted until one below 11 is met.
                long sensor = respJoinClass.getVAuditRecord().get(recordSize - 1).getIndex();
                String uid = getCurrentIdentityId();
                // With nothing cached there is nothing to reconcile.
                if (applys != null && applys.size() > 0) {
                    long sensor2 = applys.get(0).getIndex();
                    // 间断了
                    if (sensor - sensor2 > 1) {
                        mainDao.clearAllApplyInfo(getCurrentIdentityId());
                        applys.clear();
                    } else {
                        // 没有间断，清空原有的相同的数据
                        while (applys.size() > 0) {
                            // Stops at the first cached row whose index is below the reply's last
                            // index; rows at or above it are removed from both the database and
                            // the list.
                            long sensor3 = applys.get(0).getIndex();
                            if (sensor3 < sensor) {
                                break;
                            }
                            mainDao.deleteApplyInfoByIndex(uid, applys.get(0).getIndex());
                            applys.remove(0);
                        }
                    }
                }
            }
            // limit is taken after reconciliation, so it counts the reply plus the cached rows
            // that survive, e.g. 10 new rows and 15 kept rows reload 25 rows.
            int limit = recordSize + (applys == null ? 0 : applys.size());
            if (applys != null) {
                // The in-memory list is emptied because it is rebuilt from the database after the
                // inserts.
                applys.clear();
            }
            for (TAuditRecord record : respJoinClass.getVAuditRecord()) {
                ApplyInfo item = new ApplyInfo();
                item.setAid(record.id);
                item.setName(record.getUserName());
                item.setMobile(record.phone);
                item.setDesc(record.content);
                item.setPhoto(record.photo);
                item.setTime(record.getCreateTime() + "");
                item.setUserid(record.getUid());
                item.setuId(getCurrentIdentityId());
                item.setStutas(record.status + "");
                item.setCid(record.cid);
                item.setIndex(record.index);
                item.setRead(true);
                // Each record is stored as already read and tagged with the current identity.
                mainDao.addApplyInfo(item);
            }

            // Reading back from the database merges new and kept rows in the DAO's order, instead
            // of appending the reply by hand.
            applys = mainDao.findApplyInfoByLimit(getCurrentIdentityId(), limit);
            if (applys != null && applys.size() > 0) {
                ApplyInfo apply = applys.get(0);
                if (apply != null) {
                    // The first row after the reload supplies the description and time passed to
                    // AddEnterTrends.
                    mainDao.AddEnterTrends(getCurrentIdentityId(), apply.getDesc(), apply.getTime());
                }
            }
            adapter.setList(applys);
            adapter.notifyDataSetChanged();

            if (down == respPackage.getISequence()) {
                // A next-page reply of 10 or more records keeps the footer; a shorter one hides it
                // and says there are no more.
                if (respJoinClass.getVAuditRecord() != null && respJoinClass.getVAuditRecord().size() >= 10) {
                    mListView.showFootView();
                } else {
                    mListView.hideFootView();
                    ToastUtil.showMessage(this, "没有更多申请了");
                }
            }
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpRequest) {
        super.onHttpApolloTimeout(httpRequest);
        mListView.stopRefresh();
        mListView.stopLoadMore();
        handler.sendEmptyMessage(2);
        // With no reply, the view falls back on whatever is cached: the list if it has rows, the
        // empty view otherwise.
        if (applys != null && applys.size() > 0) {
            nodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        if (401 == httpRequest.getNCMDID()) {
            // The tip text is looked up by key, and only command 401 requests produce it.
            ToastUtil.showMessage(this, TipsUtils.getTips(JoinClassApplyActivity.this, "1000102"));
        }
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpRequest) {
        super.onHttpApolloNetUnavialable(httpRequest);
        mListView.stopRefresh();
        mListView.stopLoadMore();
        handler.sendEmptyMessage(2);
        // Same fallback as onHttpApolloTimeout, with its own tip key for the toast below.
        if (applys != null && applys.size() > 0) {
            nodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        if (401 == httpRequest.getNCMDID()) {
            ToastUtil.showMessage(this, TipsUtils.getTips(JoinClassApplyActivity.this, "1000101"));
        }
    }

    @Override
    public void onApplyClick(int position, ApplyInfo apply) {
        // Only the position is bounds-checked; the extras come from the apply passed in by the
        // adapter, not from applys.
        if (position < 0 || applys == null || position >= applys.size() || applys.size() == 0) {
            return;
        }
        Intent i = new Intent(this, ClassApplyDetailActivity.class);
        i.putExtra("desc", apply.getDesc());
        i.putExtra("name", apply.getName());
        i.putExtra("phone", apply.getMobile());
        i.putExtra("time", apply.getTime());
        i.putExtra("aid", apply.getAid());
        i.putExtra("status", apply.getStutas());
        i.putExtra("userid", apply.getUserid());
        i.putExtra("cid", apply.getCid());

        startActivity(i);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (applys != null && applys.size() > 0) {
            // Asks for records after the last shown index under the down sequence, so the reply is
            // handled as a next page; with an empty list nothing is sent.
            getApplyList(applys.get(applys.size() - 1).getIndex(), 2, down);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Like onRefresh and the empty-view click, starts over from index 0 with a fresh sequence.
        getApplyList(0, 1, UUID.randomUUID().hashCode());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data:
                getApplyList(0, 1, UUID.randomUUID().hashCode());
                break;
        }
    }

    @Override
    public void onRefresh() {
        getApplyList(0, 1, UUID.randomUUID().hashCode());
    }

    @Override
    public void onLoadMore() {
        // A row count that is not a multiple of the page size of 10 goes straight to the server,
        // e.g. 23 rows ask for records after the 23rd row's index.
        if (applys != null && applys.size() > 0 && applys.size() % 10 != 0) {
            getApplyList(applys.get(applys.size() - 1).getIndex(), 2, down);
            return;
        }

        // Otherwise the next page is first looked for in the database at an offset equal to the
        // row count, e.g. 20 rows read from offset 20.
        int offset = applys == null ? 0 : applys.size();
        List<ApplyInfo> moreApplys = mainDao.findApplyInfoByOffset(getCurrentIdentityId(), offset);
        if (moreApplys != null && moreApplys.size() > 0) {
            if (applys != null) {
                applys.addAll(moreApplys);
            } else {
                applys = moreApplys;
            }
            // The spinner is stopped here because no network reply will arrive to stop it.
            mListView.stopLoadMore();
            if (adapter != null) {
                adapter.setList(applys);
                adapter.notifyDataSetChanged();
            }
        } else {
            if (applys != null && applys.size() > 0) {
                // Nothing more is stored locally, so the server is asked for records after the
                // last index; with no rows at all the spinner is simply stopped.
                getApplyList(applys.get(applys.size() - 1).getIndex(), 2, down);
            } else {
                mListView.stopLoadMore();
            }
        }
    }

    @Override
    protected void onLeftIconButtonClick(Button leftButton) {
        // When isToMain allows it, the global User is rebuilt from stored preferences, with -1, 0
        // or empty defaults for missing keys, before MainTabActivity opens with flag_tag 1; the
        // parent handling runs either way.
        if (managerCommon.isToMain(JoinClassApplyActivity.this)) {
            User user = new User();
            user.Userid = mPreHelper.getInt("Userid", -1);
            user.Mobile = mPreHelper.getString("Mobile", "");
            user.Name = mPreHelper.getString("Name", "");
            user.Photo = mPreHelper.getInt("Photo", 0);
            user.Sex = mPreHelper.getInt("Sex", -1);
            user.Type = mPreHelper.getInt("Type", -1);
            user.Usertype = mPreHelper.getInt("Usertype", -1);
            user.Position = mPreHelper.getString("Position", "");
            App.getInstance().setUser(user);
            Intent i = new Intent(this, MainTabActivity.class);
            i.putExtra("flag_tag", 1);
            startActivity(i);
        }
        super.onLeftIconButtonClick(leftButton);

    }

    @Override
    public void onBackPressed() {
        // Same hand-off to the main screen as the title bar's left button, followed by the normal
        // back handling.
        if (managerCommon.isToMain(JoinClassApplyActivity.this)) {
            User user = new User();
            user.Userid = mPreHelper.getInt("Userid", -1);
            user.Mobile = mPreHelper.getString("Mobile", "");
            user.Name = mPreHelper.getString("Name", "");
            user.Photo = mPreHelper.getInt("Photo", 0);
            user.Sex = mPreHelper.getInt("Sex", -1);
            user.Type = mPreHelper.getInt("Type", -1);
            user.Usertype = mPreHelper.getInt("Usertype", -1);
            user.Position = mPreHelper.getString("Position", "");
            App.getInstance().setUser(user);
            Intent i = new Intent(this, MainTabActivity.class);
            i.putExtra("flag_tag", 1);
            startActivity(i);
        }
        super.onBackPressed();
    }

    /**
     * 自定义handler
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 shows the top progress bar; any other value, including the 2 sent after each
            // reply or failure, hides it.
            switch (msg.what) {
                case 1:
                    showTopProgressBar();
                    break;
                default:
                    hideTopProgressBar();
                    break;
            }
        }
    };
}
