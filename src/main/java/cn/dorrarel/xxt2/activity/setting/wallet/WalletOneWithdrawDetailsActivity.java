/*
 * Shows the details of one withdrawal. The amount in cents, a serial number and the apply time
 * come from the launching Intent. initData sends one request keyed by the serial number, and
 * initViews builds the list and its header. A successful reply is wrapped into unselected copies
 * that are appended to mSendList, which the adapter renders as one row per part. A waiting dialog
 * covers the request: it opens before sending and closes on reply, timeout or network loss. The
 * activity also forwards a notice message to the payment screen and lets back dismiss an overlay
 * view first.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.notify.ClassFeeCollectPayActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.activity.setting.pojos.TWithdrawCashToAccountInfoCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TReqWithdrawCashDetail;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespWithdrawCashDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WalletOneWithdrawDetailsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, View.OnClickListener, AdapterView.OnItemClickListener, WalletOneWithdrawDetailsAdapter.OnDonateForUncallListener {
    private Context mContext;
    /**
     * Entries from each successful reply are appended here, and this same list object is handed to
     * the adapter, so the adapter reads it directly.
     */
    private List<TWithdrawCashToAccountInfoCopy> mSendList = new ArrayList<>();
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    private WalletOneWithdrawDetailsAdapter mAdapter;
    private ProgressDialog mDialog;
    private double mFee;
    private View functionView;
    private TextView mTvFeeBalance;
    private LinearLayout mHeaderInfoLlay;
    /**
     * Starts true and is cleared after the first tip animation, so the tip in
     * updateClassFeeDueTips plays at most once per activity instance.
     */
    private boolean isShowUnpaid = true;
    private TextView des;
    /**
     * Withdrawal amount in cents, read from the Intent; it defaults to 0 when the extra is
     * missing.
     */
    private int money;
    private String sNumber;
    /**
     * Apply time passed to DateUtil.getTimeBySecond as a string; 0 (the default) leaves the time
     * text blank.
     */
    private long time;

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow for a single
     * broadcast action.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getSerializableExtra("TNoticeMessageCopy") != null) {
                TNoticeMessageCopy mCopy = (TNoticeMessageCopy) intent.getSerializableExtra("TNoticeMessageCopy");
            }
        }
    };
    private LinearLayout mEmptyLayout;
    private PopupWindow mPopupWindow;
    boolean reEnd = false;
    boolean sendEnd = false;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentViewWithTop(R.layout.activity_wallet_one_withdraw_details);
        mContext = this;
        // initData sends the request before initViews creates mPullListView, mAdapter and des,
        // which the response callbacks use, so those callbacks rely on the reply arriving after
        // onCreate has finished.
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Missing extras give 0, null and 0, so the header shows 0.00 and the request carries a
        // null serial number.
        money = getIntent().getIntExtra("money", 0);
        sNumber = getIntent().getStringExtra("sNumber");
        time = getIntent().getLongExtra("time", 0l);
        doTReqWithdrawCashDetail();
    }

    private void initViews() {
        setTopTitle("提现详情");
        showLeftIconButton();
        getLeftIconButton().setText("");
        mPullListView = (PullToRefreshListView) ViewHolder.generateViewById(this, R.id.pulllistView);
        mListView = mPullListView.getRefreshableView();
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        addHeaderView();
        mAdapter = new WalletOneWithdrawDetailsAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mPullListView.setOnItemClickListener(this);
    }

    private void addHeaderView() {
        View mHeaderView = View.inflate(this, R.layout.wallet_one_withdraw_details_header, null);
        mTvFeeBalance = (TextView) mHeaderView.findViewById(R.id.tv_fee);
        des = (TextView) mHeaderView.findViewById(R.id.des);
        mEmptyLayout = (LinearLayout) mHeaderView.findViewById(R.id.llay_no_info);
        mHeaderInfoLlay = (LinearLayout) mHeaderView.findViewById(R.id.llay_info);
        // Amount is in cents; show it with two decimals and an enlarged integer part
        String fee = money / 100.0 + "";
        String feeInt = "";
        String feeDouble = "00";
        // Worked values: money 12345 gives "123.45"; money 1230 gives "12.3", which is padded to
        // "12.30"; money 100 gives "1.0", which becomes "1.00".
        if (fee.indexOf(".") > -1) {
            feeInt = fee.substring(0, fee.indexOf("."));
            feeDouble = fee.substring(fee.indexOf(".") + 1, fee.length());
            if (feeDouble.length() == 1) {
                feeDouble += "0";
            }
        } else {
            feeInt = fee;
        }
        String totalFee = feeInt + "." + feeDouble;
        SpannableString spannableString = new SpannableString(totalFee);
        // Only the integer part, indices 0 up to feeInt.length(), is drawn at 1.6 times the size;
        // the dot and the decimals keep the normal size.
        spannableString.setSpan(new RelativeSizeSpan(1.6f), 0, feeInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvFeeBalance.setText(spannableString);
        TextView time = (TextView) mHeaderView.findViewById(R.id.time);
        time.setText("申请时间: " + ((this.time > 0) ? DateUtil.getTimeBySecond(this.time + "") : ""));
        // Left empty until a successful reply fills in the part count.
        des.setText("");
        mListView.addHeaderView(mHeaderView);
        // Runs before each draw, when the info block already has a measured height; isMeasure
        // limits the resize to the first pass. The empty-state block gets screen height minus
        // status bar minus info height, for example 1920 - 60 - 500 = 1360 px. Returning true lets
        // the draw go ahead.
        mHeaderInfoLlay.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isMeasure) {
                    int height = mHeaderInfoLlay.getMeasuredHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyLayout.getLayoutParams();
                    int screenH = mContext.getResources().getDisplayMetrics().heightPixels;
                    int noLlayH = screenH - CommonUtils.statusH(mContext) - height;
                    params.height = noLlayH;
                    mEmptyLayout.setLayoutParams(params);
                    isMeasure = true;
                }
                return true;
            }
        });
        // The empty-state block starts hidden, and nothing in this class shows it again.
        mEmptyLayout.setVisibility(View.GONE);
    }

    private boolean isMeasure;


    @SuppressLint("NewApi")
    private void updateClassFeeDueTips(int count) {
        if (isShowUnpaid) {
            final TextView tv = (TextView) ViewHolder.generateViewById(this, R.id.tv_due_in_tips);
            tv.setText(getResources().getString(R.string.classfee_due_in_tips, count));
            tv.setAlpha(0);
            tv.animate().alpha(1).setDuration(3000).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    tv.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv.animate().alpha(0).setDuration(3000).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    tv.setVisibility(View.GONE);
                                }
                            }).start();
                        }
                    }, 3000);
                }
            }).start();
            isShowUnpaid = false;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDonateListener(TNoticeMessage msg) {

        // A null message is ignored; otherwise it is wrapped with its target id and the current
        // identity and opened in the payment screen under request code 1, with from set to 1.
        if (msg != null) {
            TNoticeMessageCopy mCopy = new TNoticeMessageCopy(msg, msg.getTargteid(), getCurrentIdentityId());
            Intent intent = new Intent(this, ClassFeeCollectPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TNoticeMessageCopy", mCopy);
            intent.putExtras(bundle);
            intent.putExtra("from", 1);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, and data is then dereferenced without a
        // null check.
        if (1 == requestCode && RESULT_OK == resultCode) {
            if (data.getSerializableExtra("TNoticeMessageCopy") != null) {
                TNoticeMessageCopy mCopy = (TNoticeMessageCopy) data.getSerializableExtra("TNoticeMessageCopy");
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach so that each register call has one
        // matching unregister call.
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.dorrarel.xxtparent.msg.notice.message.have.paid");
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.function_extend:
                mainframelayout.removeView(functionView);
                functionView = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay view is attached, back removes it instead of closing the activity.
        if (functionView != null) {
            mainframelayout.removeView(functionView);
            functionView = null;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the popup when the activity pauses so it is not left showing over another
        // screen.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    }


    private void doTReqWithdrawCashDetail() {
        showProDialog();
        TReqWithdrawCashDetail mRequest = new TReqWithdrawCashDetail(sNumber);
        // Command id 1501 is the one the response handler matches; the request id is a random
        // UUID's hashCode. This activity is passed as the callback target for the reply, timeout
        // and network-loss handlers below.
        THttpPackage mPackage = HttpApolloUtils.createHttpPackage(1501, mRequest, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://http.service.example:80/bean", mPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage tRespPackage, THttpPackage tHttpPackage) {
        super.onHttpApolloResponse(tRespPackage, tHttpPackage);
        // Every outcome (reply, timeout, no network) ends the pull indicator and closes the
        // waiting dialog, so neither stays up.
        mPullListView.onRefreshComplete();
        hideProDialog();

        // Success needs both the matching command id and a result of 0; anything else shows the
        // server's message as an error toast.
        if (1501 == tRespPackage.getNCMDID() && tRespPackage.getIResult() == 0) {
            TRespWithdrawCashDetail mResp = JceUtils.fromJce(tRespPackage.getVecData(), TRespWithdrawCashDetail.class);
            for (int i = 0; i < mResp.accountInfos.size(); i++) {
                // Each entry starts with its select flag false, so every row is first shown
                // collapsed.
                mSendList.add(new TWithdrawCashToAccountInfoCopy(mResp.accountInfos.get(i), false));
            }

            mAdapter.setData(mSendList);
            mAdapter.notifyDataSetChanged();

            // Reports how many parts the withdrawal was split into, using the size of the
            // accumulated list.
            des.setText("提现金额分为以下" + mSendList.size() + "笔处理");
        } else {
            ToastUtil.showErrorMessageToast(this, tRespPackage.getSMessage());
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage tHttpPackage) {
        super.onHttpApolloTimeout(tHttpPackage);
        mPullListView.onRefreshComplete();
        hideProDialog();
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage tHttpPackage) {
        super.onHttpApolloNetUnavialable(tHttpPackage);
        mPullListView.onRefreshComplete();
        hideProDialog();
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
    }

    private void showProDialog() {
        // The dialog is created lazily once and reused; the isShowing check stops a second show
        // call when requests overlap.
        if (mDialog == null) {
            mDialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources().getString(R.string.request_loading));
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void hideProDialog() {
        // Safe to call before any dialog exists, because a null or already hidden dialog is left
        // untouched.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }


}
