/*
 * Binds a list of class fee log entries to list rows, and reuses each row's child views through a
 * holder kept in the view's tag. For each row, getView fills the notes, the name and event label,
 * a signed amount colored by direction, an optional balance and the time. The time is shown only
 * where a day begins, and a connecting line is shown when the next entry is on the same day. Both
 * checks compare neighbouring list entries, so same-day entries are grouped only when they sit
 * next to each other.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.widget.CustomConnectTextView;

import com.qt.Apollo.TClassFeeLog;

import java.util.List;

public class ClassFeeDetailAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<TClassFeeLog> feelogList;
	private ClassFeeInfo classFeeInfo;
	private Context context;
	
	public ClassFeeDetailAdapter(Context context,List<TClassFeeLog> feelogList,ClassFeeInfo classFeeInfo)
	{
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.feelogList=feelogList;
		this.classFeeInfo=classFeeInfo;
	}
	@Override
	public int getCount()
	{
		return feelogList.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return feelogList.size()>0?feelogList.get(arg0):classFeeInfo;
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup vg)
	{
		ViewHolder holder;
		if (view == null) 
		{
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.classfee_detail_item, null);
			holder.line=view.findViewById(R.id.line);
			holder.name=(TextView) view.findViewById(R.id.name);
			holder.des=(TextView) view.findViewById(R.id.des);
			holder.type=(TextView) view.findViewById(R.id.type);
			holder.time=(TextView) view.findViewById(R.id.time);
			holder.money=(TextView) view.findViewById(R.id.money);
			holder.fee=(TextView) view.findViewById(R.id.fee);
			holder.container=(CustomConnectTextView) view.findViewById(R.id.container);
			// These lines point name and type at the container's two inner text views, replacing
			// the lookups above, so the backgrounds set later land on the container's second text.
			holder.name=(TextView) holder.container.findViewById(R.id.first_tv);
			holder.type=(TextView) holder.container.findViewById(R.id.second_tv);
			view.setTag(holder);
		}else 
		{
			holder = (ViewHolder) view.getTag();
		}
		TClassFeeLog classFeeLog=(TClassFeeLog) feelogList.get(position);
		// A recycled row may still hold an earlier entry's notes, so both branches set visibility
		// and text.
		if(TextUtils.isEmpty(classFeeLog.getNotes())){
			holder.des.setVisibility(View.GONE);
			holder.des.setText("");
		}else {
			holder.des.setVisibility(View.VISIBLE);
			holder.des.setText(classFeeLog.getNotes());
		}
		holder.container.setContent(classFeeLog.getStrName(), classFeeLog.getSEventName());
		// A getPm of 1 is shown as a deduction. Amounts are in hundredths, so a value of 1250
		// displays as "-12.5"; any other getPm gives "+12.5" with the add color.
		if(classFeeLog.getPm()==1){
			holder.money.setTextColor(context.getResources().getColor(R.color.class_fee_num_cut));
			holder.money.setText("-"+classFeeLog.getDValue()/100.0);
			holder.type.setBackgroundResource(R.drawable.round_bule_light_all_3_bg);
		}else {
			holder.money.setTextColor(context.getResources().getColor(R.color.class_fee_num_add));
			holder.money.setText("+"+classFeeLog.getDValue()/100.0);
			holder.type.setBackgroundResource(R.drawable.round_yellow_all_3_bg);
		}
		// Event ID 13 overrides the direction-based background set just above, so this check must
		// run after it.
		if(classFeeLog.getSEventID()==13){
			holder.type.setBackgroundResource(R.drawable.round_green_all_3_bg);
		}
		// The balance arrives as a string and is parsed as a double in hundredths, so "3000"
		// displays as 30.0. A non-numeric string would throw NumberFormatException.
		if (!TextUtils.isEmpty(classFeeLog.getBalance())) {
			holder.fee.setVisibility(View.VISIBLE);
			holder.fee.setText("\u4f59\u989d:"+Double.valueOf(classFeeLog.getBalance())/100.0);
		}else {
			holder.fee.setVisibility(View.GONE);
			holder.fee.setText("");
		}
		// the time is shown only on the first entry of each day
		if(position!=0 && DateUtil.areSameDay(feelogList.get(position-1).getTimestamp(), classFeeLog.getTimestamp())){
			holder.time.setVisibility(View.GONE);
		}else {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(DateUtil.GetDateWithHM(classFeeLog.getTimestamp()));
		}
		// The last row has no next entry to compare with, so its line is hidden. On other rows the
		// line is shown only when the next entry falls on the same day.
		if(position<(getCount()-1)){
			if (DateUtil.areSameDay(feelogList.get(position+1).getTimestamp(),classFeeLog.getTimestamp())) {
				holder.line.setVisibility(View.VISIBLE);
			}else {
				holder.line.setVisibility(View.GONE);
			}
		}else{
			holder.line.setVisibility(View.GONE);
		}
		switch (classFeeLog.getSEventID()) {
			case 8:
				break;
			case 9:
				break;
			default:
				break;
		}
		return view;
	}
	
	/**
	 * Caches a row's child views so that recycled rows skip repeated findViewById lookups.
	 */
	class ViewHolder 
	{
		TextView name;
		TextView des;
		TextView type;
		TextView time;
		TextView money;
		TextView fee;
		View line;
		CustomConnectTextView container;
	}
}
