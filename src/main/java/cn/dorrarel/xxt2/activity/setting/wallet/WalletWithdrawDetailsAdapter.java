/*
 * Draws each withdrawal record as a row showing its title, formatted time, amount as a negative
 * two-decimal number, and status. It keeps the list object handed to its constructor, the same one
 * the activity fills, so its counts and rows follow that list's current contents. Rows reuse
 * recycled views through a ViewHolder stored in the view's tag.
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

import com.qt.Apollo.TWithdrawCashInfo;

import java.util.List;

/**
 * 
 * 提现记录列表的adapter
 * 
 */
public class WalletWithdrawDetailsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TWithdrawCashInfo> feelogList;

	public WalletWithdrawDetailsAdapter(Context context, List<TWithdrawCashInfo> feelist) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.feelogList = feelist;
	}

	@Override
	public int getCount() {
		return feelogList.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null when the list is empty. Otherwise it indexes the list directly.
		return feelogList.size()>0?feelogList.get(arg0):null;
	}

	@Override
	public long getItemId(int arg0) {
		// Returns the position as the id. The activity's click handler relies on this to look up
		// the tapped record.
		return arg0;
	}

	@Override
	public View getView(int position, View v, ViewGroup vg) {
		ViewHolder holder=null;
		// A new row is inflated and its child views are cached only when there is no recycled
		// view. A recycled view gets its cached holder back from the tag.
		if(v==null){
			holder=new ViewHolder();
			v=inflater.inflate(R.layout.wallet_balance_detail_item, null);
			holder.line=v.findViewById(R.id.line);
			holder.type=(TextView) v.findViewById(R.id.type);
			holder.time = (TextView) v.findViewById(R.id.time);
			holder.money=(TextView) v.findViewById(R.id.money);
			holder.fee=(TextView) v.findViewById(R.id.fee);
			v.setTag(holder);
		}else{
			holder=(ViewHolder) v.getTag();
		}
		TWithdrawCashInfo classFeeLog=feelogList.get(position);
		holder.type.setText(classFeeLog.title);
		holder.money.setTextColor(context.getResources().getColor(R.color.class_fee_num_cut));
		// The stored money is divided by 100 and shown with two decimals. For example, 1250
		// becomes 12.5 and is shown as "-12.50".
		holder.money.setText("-"+String.format("%.2f",classFeeLog.money/100f));
		holder.time.setText(DateUtil.GetDateStringMethod(classFeeLog.time,context));
		// The record's status text is placed in the view with id fee.
		holder.fee.setText(classFeeLog.status);
		// Every row except the last shows a divider line.
		if(position<getCount()-1){
			holder.line.setVisibility(View.VISIBLE);
		}else{
			holder.line.setVisibility(View.GONE);
		}
		return v;
	}
	class ViewHolder{
		View line;TextView type;TextView time;TextView money;TextView fee;
	}

}
