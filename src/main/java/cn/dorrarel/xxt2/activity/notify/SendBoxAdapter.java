/*
 * Feeds the send-box list, one row per MessageData. getView branches on sendType to fill the
 * title, the summary (falling back to a placeholder when the content is empty) and the image
 * indicator. It then applies shared handling for the time and receiver, a status-driven progress
 * or failure marker, and read/comment counts capped at "999+". sendSuccess and setDataFaith write
 * a new status through NoticeBiz and into the in-memory item, then redraw. addWegit separately
 * builds a score table from ExamInfo entries.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.ScoreContent;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SendBoxAdapter extends BaseAdapter {

	
	private Activity context;
	private LayoutInflater inflater;
	private List<MessageData> datas;
	private NoticeBiz biz;
	/**
	 * A null list becomes an empty ArrayList, so getCount never sees null.
	 */
	public SendBoxAdapter(Activity context,
			List<MessageData> datas) {
		super();
		this.context = context;
		biz = new NoticeBiz(this.context);
		inflater = LayoutInflater.from(this.context);
		if (datas == null) {
			this.datas = new ArrayList<MessageData>();
		} else {
			this.datas = datas;
		}
	}
	/**
	 * Returns the live list held by the adapter, so changes to it show after the next
	 * notifyDataSetChanged.
	 */
	public List<MessageData> getDatas() {
		return datas;
	}
	/**
	 * A null argument clears the current list in place. That list may be one the caller passed in
	 * earlier. A non-null argument replaces the reference.
	 */
	public void setDatas(List<MessageData> datas) {
		if (datas == null) {
			this.datas.clear();
		}else{
			this.datas = datas;
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public MessageData getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MessageData md = datas.get(position);
		Holder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sendbox_list_item, null);
			holder = new Holder();
			initView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		// Types 0, 1, 2, 3, 4, 5, 7 and 8 have branches. Any other value only gets the resets just
		// below and the shared steps after the chain.
		final int sendType = md.sendType;
		// The colour is reset on each bind because type 4 turns the name red, and a recycled row
		// would otherwise keep that colour.
		holder.box_name.setTextColor(convertView.getResources()
				.getColor(R.color.black));
		holder.box_content.setVisibility(View.VISIBLE);
		if (sendType == 0) {
			holder.box_send_name.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			// The placeholder covers both null and empty content.
			String content = "【无摘要】";
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
			// The image indicator is shown only when picPath is non-null and non-empty. For
			// example, "" hides it.
			if(md.picPath != null){
				if (md.picPath!=null && md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
			
		}else if(sendType == 1){
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.box_send_name.setVisibility(View.GONE);
			String content = "【无摘要】";
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
			if(md.picPath != null){
				if (md.picPath!=null && md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
			
		} else if (sendType == 2) {
			holder.box_send_name.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			if(md.picPath != null){
				if (md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
			String content = "【无摘要】";
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
		} else if (sendType == 3) {
			holder.box_send_name.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.performance_bottomname.setVisibility(View.GONE);
			holder.notify_layout3.setBackgroundColor(convertView.getResources().getColor(R.color.transparent));
			holder.box_time.setVisibility(View.VISIBLE);
			// md.date must hold a number as text. Long.parseLong throws NumberFormatException on
			// anything else, including null.
			holder.box_time.setText(DateUtil.GetDateStringMethod(Long.parseLong(md.date), this.context));
			holder.box_receive_name.setText(md.Receivername);
			holder.box_content.setText(md.content);
			if(md.picPath != null){
				if (md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
			holder.box_name.setText(md.functionName);
		}else if (sendType == 4) {
			holder.box_send_name.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			String content = "【无摘要】";
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
			// Only this type colours the title red. The reset above undoes it for rows of other
			// types.
			holder.box_name.setTextColor(convertView.getResources().getColor(R.color.red));
		} else if (sendType == 8) {
			String content = "【无摘要】";
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.box_photo.setVisibility(View.VISIBLE);
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
			if(md.picPath != null){
				if (md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
		}else if (sendType == 5) {
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.box_send_name.setVisibility(View.GONE);
			holder.box_name.setText("考试成绩");
			holder.box_content.setText("这是您发送的成绩通知，具体内容请登陆网页查看");
			if(md.picPath != null){
				if (md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
		} else if (sendType == 7) {
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.box_send_name.setVisibility(View.GONE);
			String content = "【无摘要】";
			if (md.getContent() != null && !TextUtils.isEmpty(md.getContent())) {
				content = md.getContent();
			}
			holder.box_content.setText(content);
			holder.box_name.setText(md.functionName);
			if(md.picPath != null){
				if (md.picPath.length() > 0) {
					holder.img_status.setVisibility(View.VISIBLE);
				} else {
					holder.img_status.setVisibility(View.GONE);
				}
			}else{
				holder.img_status.setVisibility(View.GONE);
			}
		}
		
		
		
		// Shared setup for every type except 3: hide the sender, show the receiver, clear the
		// background and fill in the formatted time.
		if (sendType != 3) {
			holder.box_send_name.setVisibility(View.GONE);
			holder.box_receive_name.setVisibility(View.VISIBLE);
			if (holder.performance_time != null)
				holder.performance_time.setVisibility(View.GONE);
			holder.performance_bottomname.setVisibility(View.GONE);
			holder.notify_layout3.setBackgroundColor(convertView.getResources().getColor(R.color.transparent));
			holder.box_time.setVisibility(View.VISIBLE);
			holder.box_time.setText(DateUtil.GetDateStringMethod(Long.parseLong(md.date), this.context));
			holder.box_receive_name.setText(md.Receivername);
		}
		
		
		// 1: sending, 3: send failed
		if (holder.box_progress != null)
			holder.box_progress.setVisibility(md.status == 1 ? View.VISIBLE : View.GONE);
		// box_photo doubles as the failure marker. Its visibility is decided here for every row,
		// so it overrides anything a branch above set.
		if (md.status == 3) {
			holder.box_photo.setVisibility(View.VISIBLE);
		}else{
			holder.box_photo.setVisibility(View.GONE);
		}
		
		
		if(holder.discuss != null){
			if(md.commentcount >= 1000){
				holder.discuss.setText("999+");
			}else{
				holder.discuss.setText(md.commentcount+"");
			}
		}
		
		// Counts of 1000 or more collapse to "999+". For example, 1500 shows "999+" and 999 shows
		// "999".
		if(md.readCount >= 1000){
			holder.read.setText("999+");
		}else{
			holder.read.setText(md.readCount+"");
		}
		
		return convertView;
	}
	
	
	
	/**
	 * Filled by initView from sendbox_list_item and stored as the row's tag. Fields that initView
	 * does not assign stay null.
	 */
	private static class Holder {
		ImageView box_photo;
		
		TextView read;
		/**
		 * sendbox_list_item has no view for discuss, box_progress or performance_time, so initView
		 * leaves them null and getView skips them.
		 */
		TextView discuss;
	
		TextView box_name;
		TextView box_content;
		TextView box_time;
		TextView box_send_name;
		TextView box_receive_name;
		LinearLayout sound_img_layout;
		ImageView img_status;
		ImageView sound_status;
		View img_sound_line;
		RelativeLayout time_layout;
		TextView item_time;
		ProgressBar box_progress;
		RelativeLayout notify_layout3;
		TextView performance_time;
		TextView performance_bottomname;
	}
	/**
	 * Binds every view that getView uses unconditionally. box_progress and performance_time are
	 * not assigned, which is why getView null-checks them.
	 */
	private void initView(Holder holder, View view) {
		holder.box_photo = (ImageView) view.findViewById(R.id.box_photo);
		holder.read = (TextView) view.findViewById(R.id.readtv);
		holder.box_name = (TextView) view.findViewById(R.id.box_name);
		holder.box_content = (TextView) view.findViewById(R.id.box_content);
		holder.box_time = (TextView) view.findViewById(R.id.box_time);
		holder.box_send_name = (TextView) view
				.findViewById(R.id.box_send_name);
		holder.box_receive_name = (TextView) view
				.findViewById(R.id.box_receive_name);
		holder.sound_img_layout = (LinearLayout) view
				.findViewById(R.id.sound_img_layout);
		holder.img_status = (ImageView) view.findViewById(R.id.img_status);
		holder.sound_status = (ImageView) view.findViewById(R.id.sound_status);
		holder.img_sound_line = (View) view.findViewById(R.id.img_sound_line);
		holder.time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
		holder.item_time = (TextView) view.findViewById(R.id.item_time);
		holder.notify_layout3 = (RelativeLayout)view.findViewById(R.id.notify_layout3);
		holder.performance_bottomname = (TextView)view.findViewById(R.id.performance_bottomname);
	}
	
	
	/**
	 * The stored record is updated with status 2 and the returned nid first. The same values are
	 * then copied into the in-memory item, so the redraw hides the progress bar without reloading
	 * the list.
	 */
	public void sendSuccess(int position, String nid){
		biz.updateMsgStatus(datas.get(position).Mid, 2,nid);
		datas.get(position).Nid = nid;
		datas.get(position).status =2;
		this.notifyDataSetChanged();
	}
	
	public void coreSend(final MessageData md,final int position){
	}
	
	/**
	 * Marks the message as failed (status 3) in storage and in memory, so the next bind shows
	 * box_photo and hides the progress bar.
	 */
	public void setDataFaith(final int position){
		MessageData md = datas.get(position);
		biz.updateMsgStatus(md.Mid, 3);
		md.status = 3;
		this.notifyDataSetChanged();
	}

	/**
	 * Rebuilds the table from scratch. Clearing it first stops repeated calls from stacking rows.
	 * Because tablerowsize is 1, exactly one row is built, so exams must hold at least one entry.
	 */
	public void addWegit(List<ScoreContent.ExamInfo> exams,TableLayout table) {
		table.setStretchAllColumns(true);
		table.removeAllViews();
		
		int tablerowsize = 1;
		int margin = 12;
		int margin_big = 15;
		int height = 1;

		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// Each cell starts with a divider view whose height is 1 pixel, since LayoutParams sizes
		// are in pixels.
		LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams1.setMargins(0, margin, 0, margin);
		
		LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams12.setMargins(0, margin_big, 0, margin_big);
		
		for (int i = 0; i < tablerowsize; i++) {
			TableRow tablerow = new TableRow(context);
			for (int j = 0; j < 2; j++) {
				// The inner loop reads exams.get(i), so both cells of a row describe the same
				// exam. The left cell shows the score, and the right cell shows the class average.
				ScoreContent.ExamInfo exam = exams.get(i);
				LinearLayout layout = new LinearLayout(context);
				layout.setLayoutParams(layoutParams);
				layout.setOrientation(LinearLayout.VERTICAL);
				
				View view = new View(context);
				view.setLayoutParams(vParams);
				view.setBackgroundColor(Color.parseColor("#e9e3de"));
				layout.addView(view);
				
				if(j == 0){
					String score = "";
					// When Score is empty, Level is used instead. For example, a Score of "" with
					// a Level of "A" displays "A".
					if(!TextUtils.isEmpty(exam.Score)){
						score = exam.Score;
					}else{
						score = exam.Level;
					}
				
					LinearLayout top_layout = new LinearLayout(context);
					top_layout.setLayoutParams(layoutParams1);
					top_layout.setOrientation(LinearLayout.HORIZONTAL);
					top_layout.setGravity(Gravity.CENTER_VERTICAL);
					
					TextView tv = new TextView(context);
					tv.setLayoutParams(layoutParams11);
					tv.setTextColor(Color.parseColor("#6C6965"));
					tv.setText(exam.Subject+"：");
					tv.setGravity(Gravity.CENTER_VERTICAL);
					top_layout.addView(tv);
					
					TextView tv2 = new TextView(context);
					tv2.setLayoutParams(layoutParams11);
					tv2.setTextColor(Color.parseColor("#FF8E0F"));
					tv2.setText(score);
					// TextView.setTextSize(float) takes scaled pixels, so the score stays larger
					// than the subject label as the font scale changes.
					tv2.setTextSize(20);
					top_layout.addView(tv2);
					
					layout.addView(top_layout);
				}else{
				
					TextView tv2 = new TextView(context);
					tv2.setLayoutParams(layoutParams12);
					// The average label is filled only when Average is non-empty. The cell is
					// still added, keeping its margins so the row height does not change.
					if(!TextUtils.isEmpty(exam.Average)){
						tv2.setText("班级平均分:"+exam.Average);
					}
					tv2.setTextColor(Color.parseColor("#6C6965"));
					tv2.setGravity(Gravity.RIGHT);
					layout.addView(tv2);
				}
				
				tablerow.addView(layout);
			}
			table.addView(tablerow,new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

}
