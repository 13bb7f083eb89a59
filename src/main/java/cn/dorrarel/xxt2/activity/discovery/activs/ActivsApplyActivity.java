/*
 * Shows the sign-up form for one TActivity, which is read from the intent extra "Value". The user
 * picks a headcount that is kept between getMin and getMax and enters a phone number and a name.
 * doJoinActivs checks these fields and then sends a join request as a Thrift HTTP package. When a
 * successful reply arrives, activities of type 0 open ActivsPayActivity with the fee and the order
 * number, and other types show a success toast and close the screen. Timeouts and a missing
 * network each show a tip message.
 */
package cn.dorrarel.xxt2.activity.discovery.activs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.utils.StrUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.ReqDiscoveryActivityJoin;
import zeus.ReqHttpPackage;
import zeus.RespDiscoveryActivityJoin;
import zeus.RespHttpPackage;
import zeus.TActivity;

/**
 * 发现 -> 报名模块 -> 提交订单页
 */
public class ActivsApplyActivity extends BaseActivity implements View.OnClickListener {

    /** 活动的实体 */
    private TActivity mTActivity = null;
    /** 人数 */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_activs_apply);
        // Registered here and removed in onDestroy, so the two calls must stay paired.
        managerCommon.pushActivity(this);

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        managerCommon.popActivity(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTopTitle("报名信息");
        hideRightBBImg();
        setLeftIconButtonText("");
    }


    private void initData() {
        try {
            // If the extra is missing or cannot be cast, the screen closes before upDataUI runs,
            // so the code after this point can assume mTActivity is non-null.
            mTActivity = (TActivity) getIntent().getSerializableExtra("Value");
        } catch (Exception e) {
            finish();
            return;
        }
        if (mTActivity == null) {
            finish();
        } else {
            // Starting at the minimum headcount means the minus button starts disabled.
            count = mTActivity.getMin();
            upDataUI();
        }
    }

    private void upDataUI() {
        ((TextView) findViewById(R.id.title_tv)).setText(mTActivity.getTitle());
        ((TextView) findViewById(R.id.done_btn)).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_tv)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.tv_count)).getPaint().setFakeBoldText(true);
        ((TextView) findViewById(R.id.tips_tv)).setText(StrUtil.nullToStr(mTActivity.getNotice()));
        ((TextView) findViewById(R.id.count_down_tv)).setOnClickListener(this);
        ((TextView) findViewById(R.id.count_up_tv)).setOnClickListener(this);
        ((TextView) findViewById(R.id.type_tv)).setTextColor(getResources().getColor(R.color.syallbus_name));
        upCountUI();
    }

    private void upCountUI() {
        ((TextView) findViewById(R.id.tv_count)).setText(count + "");
        // The minus button is enabled only while count is above getMin, and the plus button only
        // while count is below getMax.
        if (count <= mTActivity.getMin()) {
            ((TextView) findViewById(R.id.count_down_tv)).setEnabled(false);
        } else {
            ((TextView) findViewById(R.id.count_down_tv)).setEnabled(true);
        }

        if (count >= mTActivity.getMax()) {
            ((TextView) findViewById(R.id.count_up_tv)).setEnabled(false);
        } else {
            ((TextView) findViewById(R.id.count_up_tv)).setEnabled(true);
        }

        // Prices are divided by 100 for display: with a price of 2550 and a count of 3, the total
        // shows 76.50 and the per-person label shows 25.50. For other types these two labels are
        // left as the layout has them.
        if (mTActivity.getType() == 0) {
            ((TextView) findViewById(R.id.money_tv)).setText("￥" + StrUtil.format2f(count * mTActivity.getPrice() / 100d));
            ((TextView) findViewById(R.id.type_tv)).setText("￥" + StrUtil.format2f((mTActivity.getPrice()) / 100d) + "/人");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down_tv:
                // These guards keep count within getMin to getMax whatever the enabled state of
                // the buttons.
                if (count > mTActivity.getMin()) {
                    count--;
                    upCountUI();
                }
                break;
            case R.id.count_up_tv:
                if (count < mTActivity.getMax()) {
                    count++;
                    upCountUI();
                }
                break;
            case R.id.done_btn:
                doJoinActivs();
                break;
        }

    }

    private void doJoinActivs() {
        String phone = StrUtil.nullToStr(((EditText) findViewById(R.id.edit_phone)).getText()).trim();
        String name = StrUtil.nullToStr(((EditText) findViewById(R.id.edit_name)).getText()).trim();
        // The checks run in this order and only the first failure is shown: an empty phone, a
        // phone that StrUtil.isPhone rejects, then an empty name. The request is built only if
        // checkNet() also returns true.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showMessage(this, "手机号不能为空");
        } else if (!StrUtil.isPhone(phone)) {
            ToastUtil.showMessage(this, "手机号有误");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showMessage(this, "姓名不能为空");
        } else if (checkNet()) {
            // The total sent is count times the raw price, not divided by 100; for a count of 3
            // and a price of 2550 that is 7650.
            ReqDiscoveryActivityJoin Join = new ReqDiscoveryActivityJoin(mTActivity.getAid(), name, phone, count, count * mTActivity.getPrice());
            // A random int taken from a UUID's hash code is passed as the third argument of the
            // package.
            ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils.createHttpPackage(
                    E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_JOIN.getValue(), Join, UUID.randomUUID().hashCode(),
                    createTHttpPackageCommonParams());
            ThriftHttpApolloUtils.sendHttpApolloRequest(this, "http://gateway.example:80/httpproxy", reqHttpPackage, this);
        }
    }

    @Override
    public void onThriftHttpApolloResponse(RespHttpPackage respPackage, ReqHttpPackage httpPackage) {
        super.onThriftHttpApolloResponse(respPackage, httpPackage);

        // Replies for other commands, replies with a non-zero result, and bodies that decode to
        // null are all ignored.
        if (respPackage.getNCMDID() == E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_JOIN.getValue() && respPackage.getResult() == 0) {
            final RespDiscoveryActivityJoin query = ThriftUtil.ByteToObject(respPackage.getBuf(), RespDiscoveryActivityJoin.class);
            final ReqDiscoveryActivityJoin join = ThriftUtil.ByteToObject(httpPackage.getBuf(), ReqDiscoveryActivityJoin.class);
            if (query != null) {
                // For type 0 the fee passed to payment is worked out again from the current count
                // in the same raw units as the request, and the order number comes from the reply;
                // other types finish at once.
                if (mTActivity.getType() == 0) {
                    Intent intent = new Intent(this, ActivsPayActivity.class);
                    intent.putExtra("fee", (count * mTActivity.getPrice()));
                    intent.putExtra("mOrderID", query.getOrderno());
                    startActivityForResult(intent, 0);
                } else {
                    ToastUtil.showMessage(this, "报名成功");
                    finish();
                }
            }
        }
    }

    @Override
    public void onThriftHttpApolloTimeout(ReqHttpPackage httpPackage) {
        super.onThriftHttpApolloTimeout(httpPackage);
        // The timeout and no-network callbacks each show a tip looked up by its own code through
        // TipsUtils.
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onThriftHttpApolloNetUnavialable(ReqHttpPackage httpPackage) {
        super.onThriftHttpApolloNetUnavialable(httpPackage);
        ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
    }
}
