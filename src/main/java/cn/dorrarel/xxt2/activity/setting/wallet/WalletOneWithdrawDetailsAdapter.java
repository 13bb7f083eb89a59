/*
 * Renders each part of a withdrawal as a row with two stages. The first stage uses
 * banbanStatusFlag: 0 shows the underway icon, 1 success, 2 failure, and any other value the
 * default icon. The second stage uses accountStatusFlag: 3 is underway, 4 success, 5 failure. It
 * is styled from its flag only after the first stage is 1, and shows defaults otherwise. Tapping a
 * row's arrow flips that item's select flag and redraws the list, which opens or closes the row's
 * detail block. Colours are resolved once in the constructor.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.setting.pojos.TWithdrawCashToAccountInfoCopy;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TNoticeMessage;

import java.util.List;

public class WalletOneWithdrawDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<TWithdrawCashToAccountInfoCopy> mData;
    /**
     * Text and line colours are looked up once here so getView does not fetch resources for every
     * row.
     */
    int colorBanBanVerify;
    int colorBanBanVerifySuccess;
    int colorBanBanVerifyFail;
    int colorBlack;
    int colorLine;
    int colorAccount;
    int colorAccountVerify;

    public void setData(List<TWithdrawCashToAccountInfoCopy> data) {
        // Stores the caller's list reference as is; the caller must call notifyDataSetChanged for
        // the change to show.
        this.mData = data;
    }

    public List<?> getData() {
        return mData;
    }

    public WalletOneWithdrawDetailsAdapter(Context context) {
        this.mContext = context;
        colorBanBanVerify = mContext.getResources().getColor(R.color.maintheme);

        colorBanBanVerifySuccess = mContext.getResources().getColor(R.color.class_fee_num_add);
        colorBanBanVerifyFail = mContext.getResources().getColor(R.color.class_fee_num_cut);
        colorBlack = mContext.getResources().getColor(R.color.black);
        colorLine = mContext.getResources().getColor(R.color.line_color);
        colorAccount = mContext.getResources().getColor(R.color.comm_divider);
        colorAccountVerify = mContext.getResources().getColor(R.color.discovery_text_normal);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so getView is never reached without data.
        return StringUtil.listIsEmpty(mData) ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return StringUtil.listIsEmpty(mData) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled, so every visibility, text, colour and icon below is set on both
        // branches to clear state left by the previous item.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.wallet_one_withdraw_details_item, null);
        }

        TextView account = (TextView) ViewHolder.getView(convertView, R.id.account);
        TextView money = (TextView) ViewHolder.getView(convertView, R.id.money);
        TextView status = (TextView) ViewHolder.getView(convertView, R.id.status);
        ImageView arrow = (ImageView) ViewHolder.getView(convertView, R.id.img_arr);
        ImageView icon1 = (ImageView) ViewHolder.getView(convertView, R.id.imageView1);
        View line = ViewHolder.getView(convertView, R.id.line);
        ImageView icon2 = (ImageView) ViewHolder.getView(convertView, R.id.imageView2);
        TextView bottom_title = (TextView) ViewHolder.getView(convertView, R.id.tv_bottom_tv);

        LinearLayout llay_total_fee = (LinearLayout) ViewHolder.getView(convertView, R.id.llay_total_fee);
        TextView banbanAuditStatus = (TextView) ViewHolder.getView(convertView, R.id.banbanAuditStatus);
        TextView banbanMessage = (TextView) ViewHolder.getView(convertView, R.id.banbanMessage);
        TextView banbanTime = (TextView) ViewHolder.getView(convertView, R.id.banbanTime);
        TextView accountAuditStatus = (TextView) ViewHolder.getView(convertView, R.id.accountAuditStatus);
        TextView accountMessage = (TextView) ViewHolder.getView(convertView, R.id.accountMessage);
        TextView accountTime = (TextView) ViewHolder.getView(convertView, R.id.accountTime);
        // A final copy of the position, captured by the arrow's click listener.
        final int index = position;
        bottom_title.setVisibility(View.GONE);
        TWithdrawCashToAccountInfoCopy item = mData.get(position);
        arrow.setSelected(item.isSelect());

        if (item.isSelect()) {
            llay_total_fee.setVisibility(View.VISIBLE);
        } else {
            llay_total_fee.setVisibility(View.GONE);
        }

        account.setText(item.getWithdrawCashToAccountInfo().whatAccount);
        // money is in cents. For example, 12345 becomes 123.45 through float division and is shown
        // with two decimals after the currency string.
        money.setText(mContext.getString(R.string.rmb) + String.format("%.2f", item.getWithdrawCashToAccountInfo().money / 100f));
        // whoHandle 0 shows the first stage's status text; any other value shows the second
        // stage's text.
        status.setText(item.getWithdrawCashToAccountInfo().whoHandle == 0 ? item.getWithdrawCashToAccountInfo().banbanAuditStatus : item.getWithdrawCashToAccountInfo().accountAuditStatus);
        banbanAuditStatus.setText(item.getWithdrawCashToAccountInfo().banbanAuditStatus);
        banbanMessage.setText(item.getWithdrawCashToAccountInfo().banbanMessage);
        // The first stage time is shown only for the terminal flags 1 or 2, and the second stage
        // time only for 4 or 5.
        if (1 == item.getWithdrawCashToAccountInfo().banbanStatusFlag || 2 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            banbanTime.setVisibility(View.VISIBLE);
            banbanTime.setText(DateUtil.getTimeBySecond(item.getWithdrawCashToAccountInfo().banbanTime + ""));
        } else {
            banbanTime.setVisibility(View.GONE);
        }
        accountAuditStatus.setText(item.getWithdrawCashToAccountInfo().accountAuditStatus);
        accountMessage.setText(item.getWithdrawCashToAccountInfo().accountMessage);
        if (4 == item.getWithdrawCashToAccountInfo().accountStatusFlag || 5 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
            accountTime.setVisibility(View.VISIBLE);
            accountTime.setText(DateUtil.getTimeBySecond(item.getWithdrawCashToAccountInfo().accountTime+""));
        } else {
            accountTime.setVisibility(View.GONE);
        }

        // Failure in either stage takes precedence, then second-stage success, else the theme
        // colour. For example, flags 1/4 show the success colour, and a first-stage 2 shows the
        // failure colour whatever the second flag is.
        if (2 == item.getWithdrawCashToAccountInfo().banbanStatusFlag || 5 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
            status.setTextColor(colorBanBanVerifyFail);
        } else if (4 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
            status.setTextColor(colorBanBanVerifySuccess);
        } else {
            status.setTextColor(colorBanBanVerify);
        }

        // The connector line takes the theme colour only after the first stage has succeeded.
        if (1 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            line.setBackgroundColor(colorBanBanVerify);
        } else {
            line.setBackgroundColor(colorLine);
        }

        if (0 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            icon1.setImageResource(R.drawable.ic_wallet_underway);
            banbanAuditStatus.setTextColor(colorBanBanVerify);

        } else if (2 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            icon1.setImageResource(R.drawable.ic_wallet_defeat);
            banbanAuditStatus.setTextColor(colorBanBanVerifyFail);

        } else if (1 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            icon1.setImageResource(R.drawable.ic_wallet_success);
            banbanAuditStatus.setTextColor(colorBlack);

        } else {
            icon1.setImageResource(R.drawable.ic_wallet_default);
            banbanAuditStatus.setTextColor(colorBlack);

        }

        // With flag 1 the second stage is styled from its own flag; otherwise it gets the muted
        // message colour and the default icon whatever its flag.
        if (1 == item.getWithdrawCashToAccountInfo().banbanStatusFlag) {
            accountMessage.setTextColor(colorAccountVerify);

            if (3 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
                icon2.setImageResource(R.drawable.ic_wallet_underway);
                accountAuditStatus.setTextColor(colorBanBanVerify);
            } else if (4 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
                icon2.setImageResource(R.drawable.ic_wallet_success);
                accountAuditStatus.setTextColor(colorBanBanVerifySuccess);
            } else if (5 == item.getWithdrawCashToAccountInfo().accountStatusFlag) {
                icon2.setImageResource(R.drawable.ic_wallet_defeat);
                accountAuditStatus.setTextColor(colorBanBanVerifyFail);
            } else {
                icon2.setImageResource(R.drawable.ic_wallet_default);
                accountAuditStatus.setTextColor(colorBlack);
            }

        } else {
            accountMessage.setTextColor(colorAccount);
            icon2.setImageResource(R.drawable.ic_wallet_default);
            accountAuditStatus.setTextColor(colorBlack);

        }


        // A new listener is set on each bind; notifyDataSetChanged rebinds the rows so the detail
        // block and the arrow state follow the toggled flag.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TWithdrawCashToAccountInfoCopy item = mData.get(index);
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Implemented by the activity, which takes the notice message and opens it in the payment
     * screen.
     */
    interface OnDonateForUncallListener {
        void onDonateListener(TNoticeMessage item);
    }
}
