/*
 * Turns each TBalanceInfo in the list it was given into one row showing type, formatted time,
 * signed amount and running balance. It keeps the caller's list by reference, so the row count and
 * contents follow that list as it changes. A divider line is shown under every row except the
 * last.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.qt.Apollo.TBalanceInfo;

import java.util.List;

public class WalletBalanceDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<TBalanceInfo> feelogList;

	public WalletBalanceDetailAdapter(Context context, List<TBalanceInfo> list) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.feelogList = list;
	}

	@Override
	public int getCount() {
		return feelogList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is empty; for a non-empty list, an out-of-range position
		// fails in the list's get.
		return feelogList.size() > 0 ? feelogList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which the list screen's click handler uses as an index
		// into the same list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A recycled row reuses the ViewHolder kept in its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.wallet_balance_detail_item, null);
			viewHolder.line = convertView.findViewById(R.id.line);
			viewHolder.type = (TextView) convertView.findViewById(R.id.type);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.money = (TextView) convertView.findViewById(R.id.money);
			viewHolder.fee = (TextView) convertView.findViewById(R.id.fee);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TBalanceInfo sClassFeeLog = feelogList.get(position);
		viewHolder.type.setText(sClassFeeLog.type);
		// flag 0 marks money going out, shown in the cut color with a minus sign; any other flag
		// is an inflow shown with a plus sign. Amounts are in hundredths, so money 1234 shows as
		// -12.34 or +12.34.
		if (sClassFeeLog.flag == 0) {
			viewHolder.money.setTextColor(context.getResources().getColor(R.color.class_fee_num_cut));
			viewHolder.money.setText("-" + String.format("%.2f", (float) sClassFeeLog.money / 100));
		} else {
			viewHolder.money.setTextColor(context.getResources().getColor(R.color.class_fee_num_add));
			viewHolder.money.setText("+" + String.format("%.2f", (float) sClassFeeLog.money / 100));
		}
		viewHolder.time.setText(DateUtil.GetDateStringMethod(sClassFeeLog.time,context));

		// The balance uses the same scaling, so 5000 shows as 50.00.
		viewHolder.fee.setText("余额:" + String.format("%.2f", (float) sClassFeeLog.getBalance() / 100));
		// Only rows before the last one show the divider.
		if (position < getCount() - 1) {
			viewHolder.line.setVisibility(View.VISIBLE);
		} else {
			viewHolder.line.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		View line;
		TextView type;
		TextView time;
		TextView money;
		TextView fee;
	}

}
