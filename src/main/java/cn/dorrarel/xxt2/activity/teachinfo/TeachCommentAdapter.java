/*
 * List adapter that shows one comment per row from a list of NewsComment. It reuses row views
 * through a ViewHolder stored as the view's tag.
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;

import java.util.List;

/**
 * 教学资讯评论列表：评论人、时间、内容。
 */
public class TeachCommentAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * May be null; getCount then reports 0, so no rows are requested.
	 */
	private List<NewsCommentResult.NewsComment> mComments;

	public TeachCommentAdapter(Context context, List<NewsCommentResult.NewsComment> comments) {
		this.mInflater = LayoutInflater.from(context);
		this.mComments = comments;
	}

	public void setNewsComments(List<NewsCommentResult.NewsComment> comments) {
		// Only swaps the list; the caller must call notifyDataSetChanged for the list to redraw.
		this.mComments = comments;
	}

	@Override
	public int getCount() {
		return mComments == null ? 0 : mComments.size();
	}

	@Override
	public Object getItem(int position) {
		return mComments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Views are inflated only for new rows, and the holder saves the three lookups.
			convertView = mInflater.inflate(R.layout.teach_comment_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.teach_comment_item_name);
			holder.time = (TextView) convertView.findViewById(R.id.teach_comment_item_time);
			holder.content = (TextView) convertView.findViewById(R.id.teach_comment_item_content);
			convertView.setTag(holder);
		} else {
			// Recycled rows reuse the holder. Every field is set again below, so no text from a
			// previous comment remains.
			holder = (ViewHolder) convertView.getTag();
		}
		NewsCommentResult.NewsComment comment = mComments.get(position);
		holder.name.setText(comment.Postname);
		holder.time.setText(comment.Createtime);
		holder.content.setText(comment.Content);
		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView time;
		TextView content;
	}
}
