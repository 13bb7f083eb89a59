/*
 * Shows a list of TStudent names, one row per student from select_district_item, and reuses
 * inflated rows through a ViewHolder stored as the row's tag. The last row hides the divider
 * "line" and shows "line1"; every other row does the reverse.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.qt.Apollo.TStudent;

import java.util.List;

public class SelectDistrictAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The caller's list is kept directly, so changes to it appear after the caller calls
	 * notifyDataSetChanged.
	 */
	private List<TStudent> classFeeList;
	
	public SelectDistrictAdapter(Context context, List<TStudent> classFellList) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.classFeeList = classFellList;
	}

	@Override
	public int getCount() {
		return classFeeList.size();
	}

	@Override
	public Object getItem(int position) {
		return classFeeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.select_district_item, null);
			holder=new ViewHolder();
			holder.mName=(TextView) convertView.findViewById(R.id.title);
			holder.line=(ImageView) convertView.findViewById(R.id.line);
			holder.line1=(View) convertView.findViewById(R.id.line1);
			holder.image=(ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		// With 3 students position 2 gets the end-of-list divider; both views are set every time
		// because recycled rows keep their old visibility.
		if(getCount()-1==position){
			holder.line.setVisibility(View.GONE);
			holder.line1.setVisibility(View.VISIBLE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
			holder.line1.setVisibility(View.GONE);
		}
		
		TStudent area=classFeeList.get(position);
		String name=area.getName();
		holder.mName.setText(name);
		
		return convertView;
	}

	class ViewHolder {
		private ImageView image,line;
		private View line1;
		private TextView mName;
	}
}
