/*
 * Feeds a notice inbox list, drawing each MessageData row from a recycled boxnotice_list_item view
 * whose child widgets are cached in a Holder, with the row's content picked by the message's
 * sendType. Both the constructor and setDatas walk the list in order and set isitemtime on each
 * message whose date falls on a different day from the message before it, so the list must already
 * be in date order for this to mark the first message of each day. sendSuccess and setDataFaith
 * write a new status through NoticeBiz and copy it onto the in-memory message before refreshing
 * the list. addWegit separately fills a TableLayout with exam score cells.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.FoodMenu;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.NotificationContent;
import cn.dorrarel.xxt2.activity.notify.pojos.SchoolContent;
import cn.dorrarel.xxt2.activity.notify.pojos.ScoreContent;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BoxNoticeAdapter extends BaseAdapter{
	/**
	 * Holds the caller's own list object whenever one is passed in, so changes made here to
	 * isitemtime, Nid or status are seen by anyone else holding that list.
	 */
	private List<MessageData> datas;
	private LayoutInflater inflater;
	/**
	 * Date of the previous message seen while marking day boundaries; it starts at 0, so the first
	 * message is compared against the value 0.
	 */
	private long oldtime;
	private BaseActivity context;
	private NoticeBiz biz;
	/**
	 * Returns the adapter's live list rather than a copy, so edits to it appear on the next
	 * notifyDataSetChanged.
	 */
	public List<MessageData> getDatas() {
		return datas;
	}

	/**
	 * A null list becomes an empty ArrayList, so getCount and setDatas(null) can rely on datas
	 * being non-null. Each message date must parse as a long, or Long.parseLong throws
	 * NumberFormatException.
	 */
	public BoxNoticeAdapter(BaseActivity context,List<MessageData> data,int actionMsgType){
		this.context = context;		
		this.biz = new NoticeBiz(context);
		this.inflater = LayoutInflater.from(this.context);
		if(data!=null){
			for (int i = 0; i < data.size(); i++) {
				// Example: for dates d1 and d2 on day A and d3 on day B, items 0 and 2 get the
				// flag, while item 1 shares day A with item 0 and keeps its current flag value.
				if(!DateUtil.areSameDay(Long.parseLong(data.get(i).date), oldtime))
				{
					data.get(i).isitemtime=true;
				}
				// Updated after every item, not only after flagged ones, so each comparison is
				// against the immediate predecessor.
				oldtime=Long.parseLong(data.get(i).date);
			}
			this.datas = data;
		}else{
			this.datas = new ArrayList<MessageData>();
		}
	}
	/**
	 * 刷新适配器数据，并标记每天的第一条消息
	 */
	public void setDatas(List<MessageData> data)
	{
		// Reset so the new list is not compared against the last date of the previous list;
		// without this, a first item on the same day as the old list's last item would go
		// unmarked.
		oldtime=0;
		if(data!=null)
		{
			for (int i = 0; i < data.size(); i++) {
				if(!DateUtil.areSameDay(Long.parseLong(data.get(i).date), oldtime))
				{
					data.get(i).isitemtime=true;
				}
				oldtime=Long.parseLong(data.get(i).date);
			}
			this.datas = data;
		}
		else
		{
			// Empties the current list in place instead of replacing it, so a list that came from
			// a caller is emptied for that caller too.
			this.datas.clear();
		}
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return this.datas.size();
	}

	@Override
	public MessageData getItem(int position) {
		return this.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id refers to a different message once setDatas
		// swaps the list.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		MessageData data = this.datas.get(position);
		Holder holder = null;
		// A fresh row gets a new Holder stored as its tag, and a recycled row reads that Holder
		// back, so findViewById runs only once per inflated row.
		if (v == null) {
			// 初始化界面
			v = this.inflater.inflate(R.layout.boxnotice_list_item, null);
			holder = new Holder();		
			this.initView(holder, v);
			v.setTag(holder);
		}else{
			holder = (Holder)v.getTag();
			
		}
		
		
		// Rows are recycled, so any widget a branch below changes must be reset for the others.
		// These defaults do that: a row last drawn as sendType 108 has a red box_name, and the
		// black colour set next undoes it for any other type.
		holder.sound_img_layout.setVisibility(View.VISIBLE);
		
		
		int sendType = data.sendType;
		
		holder.box_name.setTextColor(v.getResources().getColor(R.color.black));
		holder.box_content.setVisibility(View.VISIBLE);
		
		// The 110, 101 and 102 branches render a NotificationContent the same way and differ only
		// in the icon: a notice drawable for 110 and none for 101 and 102.
		if(sendType==110)
		{
			holder.performance_titlename.setVisibility(View.GONE);
			holder.performance_bottomname.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
		
			holder.box_photo.setImageResource(R.drawable.inbox_icon_notice2);
			
			NotificationContent noti = data.getNotification();
			// The voice and photo markers are shown independently, and the separator between them
			// only when both URLs are non-empty. For example, a voice URL with an empty photo URL
			// shows only sound_status.
			if(!TextUtils.isEmpty(noti.getVoiceurl()))
			{
				holder.sound_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.sound_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.img_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getVoiceurl())&&!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_sound_line.setVisibility(View.VISIBLE);			
			}else
			{
				holder.img_sound_line.setVisibility(View.GONE);	
			}
			
			
			String content = noti.getMsgcontent();
			if(content!=null&&!TextUtils.isEmpty(content))
			{
				holder.box_content.setText(content);
			}else
			{
				// Placeholder text used when the message content is null or empty.
				holder.box_content.setText("【无摘要】");
			}
			
			holder.box_name.setText(data.functionName);
			
		}else if(sendType==101)
		{
			holder.performance_titlename.setVisibility(View.GONE);
			holder.performance_bottomname.setVisibility(View.GONE);
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			holder.box_photo.setImageDrawable(null);
			
			NotificationContent noti = data.getNotification();
			if(!TextUtils.isEmpty(noti.getVoiceurl()))
			{
				holder.sound_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.sound_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.img_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getVoiceurl())&&!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_sound_line.setVisibility(View.VISIBLE);			
			}else
			{
				holder.img_sound_line.setVisibility(View.GONE);	
			}
			
			
			String content = noti.getMsgcontent();
			if(content!=null&&!TextUtils.isEmpty(content))
			{
				holder.box_content.setText(content);
			}
			else
			{
				holder.box_content.setText("【无摘要】");
			}
			
			holder.box_name.setText(data.functionName);
			
		}else if (sendType==102)
		{
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			holder.box_photo.setImageDrawable(null);
			NotificationContent noti = data.getNotification();

			if(!TextUtils.isEmpty(noti.getVoiceurl()))
			{
				holder.sound_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.sound_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_status.setVisibility(View.VISIBLE);	
			}else
			{
				holder.img_status.setVisibility(View.GONE);	
			}
			
			if(!TextUtils.isEmpty(noti.getVoiceurl())&&!TextUtils.isEmpty(noti.getPhotourl()))
			{
				holder.img_sound_line.setVisibility(View.VISIBLE);			
			}else
			{
				holder.img_sound_line.setVisibility(View.GONE);	
			}
			
			
			String content = noti.getMsgcontent();
			if(content!=null&&!TextUtils.isEmpty(content))
			{
				holder.box_content.setText(content);
			}else
			{
				holder.box_content.setText("【无摘要】");
			}
			
			holder.box_name.setText(data.functionName);
			
			
		}else if (sendType==103)//在校评价
		{
			// School evaluation rows set the time and sender here, because the shared block after
			// the branches skips sendType 103. The title is fixed text rather than functionName.
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			holder.box_time.setVisibility(View.VISIBLE);
			holder.box_send_name.setVisibility(View.VISIBLE);
			
			holder.performance_titlename.setVisibility(View.GONE);
			holder.performance_bottomname.setVisibility(View.GONE);
			// The date string is parsed as a long and formatted by DateUtil using the activity as
			// context.
			holder.box_time.setText(DateUtil.GetDateStringMethod(Long.parseLong(data.date), context));
			SchoolContent schoolContent = data.getSchoolContent();
			holder.box_name.setText("在校评价");
			
			if(schoolContent.getResult()==0)
			{
				holder.box_photo.setImageResource(R.drawable.inbox_icon_notice3);
			}else
			{
				holder.box_photo.setImageResource(R.drawable.inbox_icon_notice3);
			}
			
			
			holder.box_send_name.setText(data.sendedName);
			
			String content = schoolContent.getComment();
			if(content!=null&&!TextUtils.isEmpty(content))
			{
				holder.box_content.setText(content);
			}else
			{
				holder.box_content.setText("【无摘要】");
			}
			holder.sound_status.setVisibility(View.GONE);	
			holder.img_status.setVisibility(View.GONE);	
			holder.img_sound_line.setVisibility(View.GONE);
		}else if (sendType==108)
		{
			// Reads the message's own content rather than a NotificationContent and colours the
			// name red. The black default set before the branches restores the colour when the
			// view is reused.
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			holder.box_photo.setImageResource(R.drawable.inbox_icon_notice4);
			
			String content = data.getContent();
			if(content!=null&&!TextUtils.isEmpty(content))
			{
				holder.box_content.setText(content);
			}else
			{
				holder.box_content.setText("【无摘要】");
			}
			holder.box_name.setText(data.functionName);
			holder.box_name.setTextColor(v.getResources().getColor(R.color.red));
			holder.sound_status.setVisibility(View.GONE);	
			holder.img_status.setVisibility(View.GONE);	
			holder.img_sound_line.setVisibility(View.GONE);
		}else if (sendType==109)//菜单食谱
		{
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			holder.box_photo.setImageResource(R.drawable.inbox_icon_notice1);
			
			FoodMenu foodMenu = data.getFoodMenu();
			// Shows the title, then a line break, a coloured "星期一：" label and the Text of the
			// first menu entry only. For example, a title T and a first entry X render as T, then
			// the label followed by X on a new line. A null or empty menu falls back to the
			// placeholder.
			if(foodMenu!=null&&foodMenu.menu!=null&&foodMenu.menu.size()>0)
			{
				String title = data.Title;
				String content = foodMenu.menu.get(0).Text;
				String dayStr = "<br><font color=\"#f59201\">"+"星期一"+"："+"</font>"+content;
				holder.box_content.setText(Html.fromHtml(title+dayStr));
			}else
			{
				holder.box_content.setText("【无摘要】");
			}
			
			holder.box_name.setText(data.functionName);
			holder.sound_status.setVisibility(View.GONE);	
			holder.img_status.setVisibility(View.GONE);	
			holder.img_sound_line.setVisibility(View.GONE);
		}else if(sendType==105){//考试成绩
			
			// Score rows use a fixed title and render ScoreText as HTML markup in box_content.
			holder.sound_img_layout.setVisibility(View.VISIBLE);
			
			holder.score_linear.setVisibility(View.GONE);
			holder.box_photo.setImageResource(R.drawable.inbox_icon_notice5);
			holder.box_name.setText("考试成绩");
			if(!TextUtils.isEmpty(data.Receivername))
			{
				String title = data.Receivername;
			}
			holder.sound_status.setVisibility(View.GONE);	
			holder.img_status.setVisibility(View.GONE);	
			holder.img_sound_line.setVisibility(View.GONE);
			holder.box_content.setText(Html.fromHtml(data.ScoreText));
			
		}
		
		
		// Shared fields for every type except 103, which sets its own time and sender. This also
		// resets the notify_layout3 background to transparent for a reused row.
		if(sendType!=103)
		{
			holder.box_send_name.setVisibility(View.VISIBLE);
			holder.performance_titlename.setVisibility(View.GONE);
			holder.performance_bottomname.setVisibility(View.GONE);
			holder.notify_layout3.setBackgroundColor(v.getResources().getColor(R.color.transparent));
			holder.box_time.setVisibility(View.VISIBLE);
			holder.box_time.setText(DateUtil.GetDateStringMethod(Long.parseLong(data.date), context));
			holder.box_send_name.setText(data.sendedName);
		}
		

		// score_linear is hidden here for every other type and by the 105 branch itself, so this
		// method leaves it hidden in every case. box_photo is forced visible for all types except
		// 105.
		if(sendType!=105){
			holder.score_linear.setVisibility(View.GONE);
			holder.box_photo.setVisibility(View.VISIBLE);
			
		}

		// The comment marker shows only when commentcount is above zero.
		if(data.commentcount>0)
			holder.comment_status.setVisibility(View.VISIBLE);
		else
			holder.comment_status.setVisibility(View.GONE);
		// An unread message (readStatus 0) shows the dot. INVISIBLE rather than GONE keeps the
		// dot's space, so the row does not shift when a message changes between read and unread.
		if(data.readStatus==0)
		{
			holder.box_dote.setVisibility(View.VISIBLE);
		}else
		{
			holder.box_dote.setVisibility(View.INVISIBLE);
		}
		
		return v;
	}

	/**
	 * Each id must exist in boxnotice_list_item; otherwise findViewById returns null and the
	 * matching Holder field stays null.
	 */
	private void initView(Holder holder, View v) {
		holder.box_photo = (ImageView) v.findViewById(R.id.box_photo);
		holder.box_name = (TextView) v.findViewById(R.id.box_name);
		holder.box_content = (TextView) v.findViewById(R.id.box_content);
		holder.box_time = (TextView) v.findViewById(R.id.box_time);
		holder.box_send_name = (TextView) v.findViewById(R.id.box_send_name);
		holder.sound_img_layout = (LinearLayout) v.findViewById(R.id.sound_img_layout);
		holder.img_status= (ImageView) v.findViewById(R.id.img_status);
		holder.sound_status= (ImageView) v.findViewById(R.id.sound_status);
		holder.img_sound_line = v.findViewById(R.id.img_sound_line);
		holder.time_layout = (RelativeLayout) v.findViewById(R.id.time_layout);
		holder.item_time = (TextView) v.findViewById(R.id.item_time);
		holder.notify_layout3 = (RelativeLayout) v.findViewById(R.id.notify_layout3);
		holder.performance_titlename = (TextView) v.findViewById(R.id.performance_titlename);
		holder.performance_bottomname = (TextView) v.findViewById(R.id.performance_bottomname);
		holder.score_linear = (LinearLayout) v.findViewById(R.id.score_linear);
		holder.score_titlename = (TextView) v.findViewById(R.id.score_titlename);
		holder.tablelayout = (TableLayout) v.findViewById(R.id.tablelayout);
		holder.box_dote = (ImageView) v.findViewById(R.id.box_dote);
		holder.comment_status = (ImageView) v.findViewById(R.id.comment_status);
		
	}
	
	/**
	 * Persists status 2 and nid for the message's Mid, then copies both onto the in-memory
	 * message, so the row matches storage without a reload.
	 */
	public void sendSuccess(int position, String nid) {
		// 更新状态为成功
		this.biz.updateMsgStatus(this.datas.get(position).Mid, 2, nid);
		this.datas.get(position).Nid = nid;
		this.datas.get(position).status = 2;
		this.notifyDataSetChanged();
	}

	public void coreSend(MessageData msg, int pos) {
	}
	/**
	 * Follows the same pattern as sendSuccess, but stores status 3 and leaves Nid unchanged.
	 */
	public void setDataFaith(int position){
		MessageData data = this.datas.get(position);
		biz.updateMsgStatus(data.Mid, 3);
		data.status = 3;
		this.notifyDataSetChanged();
	}
	/**
	 * Per-row cache of child views, attached to the row as its tag.
	 */
	private static class Holder
	{
		ImageView box_photo;
		TextView box_name;
		TextView box_content;
		TextView box_time;
		TextView box_send_name;
		LinearLayout sound_img_layout;
		ImageView img_status,sound_status;
		View img_sound_line;
		RelativeLayout time_layout,notify_layout3;
		TextView item_time;
		TextView performance_titlename;
		TextView performance_bottomname;
		LinearLayout score_linear;
		TextView score_titlename;
		TableLayout tablelayout;
		ImageView box_dote;
		ImageView comment_status;
		
		
	}
	
	/**
	 * Rebuilds the table from scratch: removeAllViews runs first, so repeated calls replace the
	 * rows rather than add to them. Only examInfos.get(0) is read, so the list must hold at least
	 * one entry or get throws IndexOutOfBoundsException.
	 */
	public void addWegit(final List<ScoreContent.ExamInfo> examInfos,TableLayout table)
	{
		
		table.setStretchAllColumns(true);
		table.removeAllViews();
		TableRow.LayoutParams rowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A divider one pixel high that is placed at the top of each cell.
		LinearLayout.LayoutParams verticallineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				1);
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, as are those on textParams_2.
		llParams.setMargins(0, 12, 0, 12);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams textParams_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams_2.setMargins(0, 15, 0, 15);
	    // r covers only 0, so there is exactly one row. i picks the cell: 0 is the subject and
	    // score, and 1 is the class average.
	    for (int r = 0; r < 1; r++) 
	    {
	        TableRow tablerow = new TableRow(context);
	        for (int i=0; i < 2; i++)
	        {
	            ScoreContent.ExamInfo examInfo = examInfos.get(r);
	            LinearLayout linearLayout = new LinearLayout(context);
	            linearLayout.setLayoutParams(rowParams);
	            linearLayout.setOrientation(LinearLayout.VERTICAL);
	            
	            View verticalline = new View(context);
	            verticalline.setLayoutParams(verticallineParams);
	            verticalline.setBackgroundColor(Color.parseColor("#e9e3de"));
	            linearLayout.addView(verticalline);
	            if(i==0)
	            {
	            	String aveScore = "";
	            	// Falls back to Level when Score is empty. For example, Score "" with Level
	            	// "A" shows A.
	            	if(!TextUtils.isEmpty(examInfo.Score))
	            	{
	            		aveScore = examInfo.Score;
	            	}else{
	            		aveScore = examInfo.Level; 
	            	}
	            	LinearLayout tv_ll = new LinearLayout(context);
	            	tv_ll.setLayoutParams(llParams);
	            	tv_ll.setOrientation(LinearLayout.HORIZONTAL);
	            	tv_ll.setGravity(Gravity.CENTER_VERTICAL);
	            	
	            	TextView txtview = new TextView(context);
	            	txtview.setLayoutParams(textParams);
		            txtview.setTextColor(Color.parseColor("#6C6965"));
		            txtview.setText(examInfo.Subject+"："); 
		            txtview.setGravity(Gravity.CENTER_VERTICAL);
		            tv_ll.addView(txtview);
		            
		            TextView txtview_2 = new TextView(context);
		            txtview_2.setLayoutParams(textParams);
		            txtview_2.setTextColor(Color.parseColor("#FF8E0F"));
		            txtview_2.setText(aveScore);
		            // The size is interpreted as 20 sp.
		            txtview_2.setTextSize(20);
		            tv_ll.addView(txtview_2);
		            linearLayout.addView(tv_ll);
		        }else
		        {
		        	 TextView txtview = new TextView(context);
		        	 txtview.setLayoutParams(textParams_2);
		        	 // When Average is empty, the TextView is still added with no text, which
		        	 // keeps the two-cell layout.
		        	 if(!TextUtils.isEmpty(examInfo.Average))
		        	 {
		        		 txtview.setText("班级平均分:"+examInfo.Average); 
		        	 }
		        	 txtview.setTextColor(Color.parseColor("#6C6965"));
		        	 txtview.setGravity(Gravity.RIGHT);
		        	 linearLayout.addView(txtview);
		        }
				tablerow.addView(linearLayout);
			}
	        table.addView(tablerow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
	    }
	}
	
}
