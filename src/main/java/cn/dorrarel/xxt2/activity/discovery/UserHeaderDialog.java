/*
 * Shows a sender's profile card in a dialog: avatar, VIP badges, name, city and address, filled in
 * onCreate from the TZoneSenderObject given to the constructor. Only the constructor that takes a
 * sender sets one. The other two leave it null, so the card shows the layout's defaults. Tapping
 * the remove icon or outside the dialog closes it.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.contact.pojos.City;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.TipsUtils;

import com.qt.Apollo.TZoneSenderObject;

public class UserHeaderDialog extends Dialog implements android.view.View.OnClickListener {

    private TZoneSenderObject sender;
    private Context mContext;

    public UserHeaderDialog(Context context, TZoneSenderObject senderObject) {
        // Uses the normal_dialog style and keeps the sender for initView.
        super(context, R.style.normal_dialog);
        mContext = context;
        sender = senderObject;
    }

    public UserHeaderDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public UserHeaderDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_header_dialog);
        initView();
        // Taps outside the dialog cancel it, in addition to the remove icon.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Each field changes the layout only when its data is present. Optional views are switched to
     * VISIBLE and never hidden, so the layout's own defaults show for any missing data.
     */
    private void initView(){
        ImageView imgHeader = generateFindViewById(R.id.img_header);
        ImageView imgVip    = generateFindViewById(R.id.img_vip);
        EmojiTextView tvName   = generateFindViewById(R.id.tv_name);
        TextView tvAddr     = generateFindViewById(R.id.tv_addr);
        TextView tvInfo     = generateFindViewById(R.id.tv_info);
        ImageView imgInfoVip = generateFindViewById(R.id.img_info_vip);
        LinearLayout llayInfo = generateFindViewById(R.id.llay_info);
        ImageView imgRemove   = generateFindViewById(R.id.img_remove);
        imgRemove.setOnClickListener(this);

        if (sender != null){
            if (!TextUtils.isEmpty(sender.getPhoto())){
                UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, sender.getPhoto()), imgHeader, R.drawable.icon_user, 360);
            }
            if (sender.getIdentity() == 2){
                imgVip.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(sender.getSenderName())){
                tvName.setText(sender.getSenderName());
            }
            if (!TextUtils.isEmpty(sender.getCity())){
                // The city is stored as a code and resolved through TipsUtils, which takes an
                // Activity, so the context must be one. The address line appears only when a named
                // city is found.
                City city = TipsUtils.getCityByCode((Activity)mContext, sender.getCity());
                if ((city != null) && (!TextUtils.isEmpty(city.getName()))){
                    tvAddr.setText(city.getName());
                    tvAddr.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(sender.getAddress())){
                tvInfo.setText(sender.getAddress());
                llayInfo.setVisibility(View.VISIBLE);
                // The second VIP badge sits in the info row, so it shows only when there is an
                // address and the identity is 2.
                if (sender.getIdentity() == 2){
                    imgInfoVip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only imgRemove registers this listener, so any call here closes the dialog.
        this.dismiss();
    }

    @SuppressWarnings("unchecked")
    private <T extends View>T generateFindViewById(int id)
    {
        // The unchecked cast lets callers assign the result to any View subtype. If the id's view
        // is of another type, a ClassCastException is thrown at the assignment.
        return (T) this.findViewById(id);
    }

}
