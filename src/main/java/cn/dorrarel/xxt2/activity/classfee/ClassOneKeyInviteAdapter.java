/*
 * Renders the activated members with name, phone, install money and teacher auth money. A date
 * line appears on the first row of each calendar day, and a divider appears under a row only when
 * the next row is on the same day. This grouping assumes the list arrives sorted by timestamp.
 * Money values are stored in hundredths, so 150 displays as 1.5.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.DateUtil;

import com.qt.Apollo.TActivatedInfo;
import com.qt.Apollo.TMemberBaseInfo;

import java.util.List;

public class ClassOneKeyInviteAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<TActivatedInfo> mInviterList;

	/**
	 * The list is held by reference; the activity refills it and then sets the adapter again so
	 * the rows refresh.
	 */
	public ClassOneKeyInviteAdapter(Context context, List<TActivatedInfo> mInviterList){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.mInviterList = mInviterList;
	}
	
	public int getCount() {
		return mInviterList.size();
	}

	public Object getItem(int arg0) {
		return mInviterList.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View view, ViewGroup vg) {

		ViewHolder holder = null;
		// Recycled rows reuse their ViewHolder, so every field below is set on each bind to clear
		// values left from an earlier row.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.class_one_key_invite_item, null);
			holder.line = view.findViewById(R.id.line);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.des = (TextView) view.findViewById(R.id.des);
			holder.time = (TextView) view.findViewById(R.id.time);
			holder.money = (TextView) view.findViewById(R.id.money);
			holder.fee = (TextView) view.findViewById(R.id.fee);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		TActivatedInfo activatedInfo = mInviterList.get(position);
		TMemberBaseInfo baseInfo = activatedInfo.getTMemberBaseInfo();
		
		holder.name.setText(baseInfo.getCodeName());
		holder.des.setText(baseInfo.getMobilePhone());
		
		if(activatedInfo.getInstallMoney() == 0){
			holder.money.setText("");
		}else{
			// For example, 250 becomes 2.5 and 300 becomes 3.0.
			holder.money.setText(activatedInfo.getInstallMoney()/100.0+"");
		}

		if(activatedInfo.getTeacherAuthMoney() == 0){
			holder.fee.setVisibility(View.GONE);
			holder.fee.setText("");
		}else{
			holder.fee.setVisibility(View.VISIBLE);
			// The value is converted to double before dividing, so 300 shows as "+3.0", not as an
			// integer.
			holder.fee.setText("教师认证 :  +" + Double.valueOf(activatedInfo.getTeacherAuthMoney())/100);
		}
		
		// Position 0 always gets a date line; later rows get one only when the day differs from
		// the row above.
		if(position == 0 || !DateUtil.areSameDay(mInviterList.get(position-1).getTimestamp(), activatedInfo.getTimestamp())){
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(DateUtil.GetDateWithHM(activatedInfo.getTimestamp())+"激活成员");
		}else{
			holder.time.setVisibility(View.GONE);
		}

		//显示分割线
		if(position < getCount()-1){
			if(DateUtil.areSameDay(mInviterList.get(position+1).getTimestamp(), activatedInfo.getTimestamp())){
				holder.line.setVisibility(View.VISIBLE);
			}else{
				holder.line.setVisibility(View.GONE);
			}
		}else{
			holder.line.setVisibility(View.GONE);
		}
		
		return view;
	}

	class ViewHolder {
		TextView name,des,time,money,fee;
		View line;
	}

}
