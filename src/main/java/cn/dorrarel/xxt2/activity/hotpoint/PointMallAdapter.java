package cn.dorrarel.xxt2.activity.hotpoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.websocket.pojos.Beans;
import cn.dorrarel.xxt2.websocket.pojos.PetitsTask;

import java.util.List;

/**
 * Feeds point_item rows to a ListView from a list that may hold PetitsTask or Beans objects, mixed
 * freely. getView reuses row views through a ViewHolder kept in the view's tag, then fills the
 * name, statistics and encourage text according to the element's type. The divider line is hidden
 * only on the last row.
 */
public class PointMallAdapter extends BaseAdapter {

	/**
	 * The list is typed as List<?> so it can take either the server's rules or the tasks from
	 * BeansBiz.
	 */
	List<?> beans;

	Context context;

	LayoutInflater inflater;

	/**
	 * A single holder field is overwritten on each getView call, so it is only valid within that
	 * call.
	 */
	ViewHolder holder;

	public PointMallAdapter(Context context, List<?> beans) {
		this.context = context;
		this.beans = beans;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is no view to recycle; recycled rows get their
		// holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.point_item, null);
			holder.encourage = (TextView) convertView.findViewById(R.id.point_item_encourage);
			holder.statistics = (TextView) convertView.findViewById(R.id.point_item_statistics);
			holder.name = (TextView) convertView.findViewById(R.id.point_item_name);
			holder.line = (ImageView) convertView.findViewById(R.id.point_item_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The element's class decides which fields fill the three text views.
		if (beans.get(position) instanceof PetitsTask) {
			PetitsTask pt = (PetitsTask) beans.get(position);
			holder.name.setText(pt.Name);
			holder.statistics.setText(pt.Statistics);
			holder.encourage.setText(pt.Encourage);
		} else if (beans.get(position) instanceof Beans) {
			Beans bt = (Beans) beans.get(position);
			holder.name.setText(bt.Name);
			// Current 3 and Max 5 show as "3/5".
			holder.statistics.setText(bt.Current + "/" + bt.Max);
			holder.encourage.setText(bt.Unit);
		} else {
			return null;
		}
		// With 4 rows, only position 3 hides its line. Earlier rows set VISIBLE explicitly because
		// a recycled view may still be GONE.
		if (position == getCount() - 1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Caches the four child views of a row so findViewById runs once per inflated view.
	 */
	public class ViewHolder {
		private TextView name;
		private ImageView line;
		private TextView statistics;
		private TextView encourage;
	}

}
