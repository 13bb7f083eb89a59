/*
 * Lists pending members by name and phone from the list the activity owns and refills. Every row
 * except the top one shows a divider.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.qt.Apollo.TMemberBaseInfo;

import java.util.List;

public class ClassOneKeyUnInviteAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds the activity's pending-member list, not the activated list its name suggests.
	 */
	private List<TMemberBaseInfo> mInviterList;

	public ClassOneKeyUnInviteAdapter(Context context, List<TMemberBaseInfo> mInviterList){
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
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.class_one_key_uninvite_item, null);
			holder.line = view.findViewById(R.id.line);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.des = (TextView) view.findViewById(R.id.des);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		TMemberBaseInfo baseInfo = mInviterList.get(position);
		holder.name.setText(baseInfo.getCodeName());
		holder.des.setText(baseInfo.getMobilePhone());
		
		// The divider is set both ways because a recycled row may come from a different position.
		if(position == 0){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

	class ViewHolder {
		TextView name,des;
		View line;
	}

}
