/*
 * Backs a list that can hold two kinds of fee notice. TNoticeSCopy items are sent notices and show
 * how many receivers have paid; TNoticeMessageSCopy items are received notices and show paid or
 * unpaid. getView picks the content by instanceof. Unpaid received notices get a donate button
 * that hands the message to the registered OnDonateForUncallListener. setEnd marks the last page
 * as loaded, which shows an end marker under the final row. setData does not notify the list, so
 * callers call notifyDataSetChanged themselves.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.TNoticeMessageSCopy;
import cn.dorrarel.xxt2.activity.classfee.pojo.TNoticeSCopy;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 班费管理列表：老师发出的收班费通知（TNoticeSCopy）或家长收到的收班费通知（TNoticeMessageSCopy）；
 * 未缴的收到通知有“缴费”按钮（OnDonateForUncallListener）。
 */
public class ClassFeeManageAdapter extends BaseAdapter {

	public interface OnDonateForUncallListener {
		void onDonateListener(TNoticeMessage msg);
	}

	private final Context mContext;
	private final LayoutInflater mInflater;
	/**
	 * Typed with a wildcard so that either notice list can be passed in.
	 */
	private List<?> mData = new ArrayList<Object>();
	private boolean isEnd;
	private OnDonateForUncallListener mListener;

	public ClassFeeManageAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setOnDonateForUncallListener(OnDonateForUncallListener listener) {
		mListener = listener;
	}

	public List<?> getData() {
		return mData;
	}

	public void setData(List<?> data) {
		// Null becomes an empty list, so getCount and getView never see null.
		mData = data == null ? new ArrayList<Object>() : data;
	}

	/** 已加载到最后一页 */
	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.classfee_manage_item, parent, false);
		}
		TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
		TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
		TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
		TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
		Button btnDonate = (Button) convertView.findViewById(R.id.btn_donate);
		TextView tvEnd = (TextView) convertView.findViewById(R.id.tv_end);

		Object item = mData.get(position);
		// Hidden on every bind because rows are recycled: a row that showed the button for an
		// unpaid notice may now hold a paid or sent one.
		btnDonate.setVisibility(View.GONE);
		if (item instanceof TNoticeSCopy) {
			com.qt.Apollo.TNotice notice = ((TNoticeSCopy) item).getNotice();
			tvTitle.setText(notice.getReceiverTitle());
			tvContent.setText(content(notice.getTContent()));
			tvTime.setText(DateUtil.GetDateStringMethod(notice.getLSendTime(), mContext));
			// For 5 payers out of 30 receivers this reads 已缴 5/30.
			tvStatus.setText("已缴 " + notice.getDonateNum() + "/" + notice.getReceiverNum());
		} else if (item instanceof TNoticeMessageSCopy) {
			final TNoticeMessage msg = ((TNoticeMessageSCopy) item).getMsg();
			tvTitle.setText(msg.getSSenderTitle());
			tvContent.setText(content(msg.getTContent()));
			tvTime.setText(DateUtil.GetDateStringMethod(msg.getLSendTime(), mContext));
			// Status 0 counts as unpaid; any other value shows as paid.
			if (msg.getStatus() == 0) {
				tvStatus.setText("未缴");
				btnDonate.setVisibility(View.VISIBLE);
				// A fresh listener is made on each bind and captures this row's msg, so a tap
				// reports the notice shown now, not one from an earlier bind.
				btnDonate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps before a listener is registered do nothing.
						if (mListener != null) {
							mListener.onDonateListener(msg);
						}
					}
				});
			} else {
				tvStatus.setText("已缴");
			}
		}
		// The end marker shows only under the last row, and only after setEnd(true).
		tvEnd.setVisibility(isEnd && position == mData.size() - 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private static String content(TNoticeText text) {
		// A missing text body renders as an empty string.
		if (text == null) {
			return "";
		}
		String s = text.getContent();
		// The per-person fee is in cents and is prepended only when positive; 1500 gives 每人 15.00
		// 元 in front of the text.
		if (text.getClassFee() != null && text.getClassFee().getPerCapitaFee() > 0) {
			s = "每人 " + String.format(Locale.CHINA, "%.2f", text.getClassFee().getPerCapitaFee() / 100d) + " 元  " + s;
		}
		return s;
	}
}
