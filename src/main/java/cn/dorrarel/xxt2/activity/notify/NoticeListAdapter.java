/*
 * Adapts a mixed list of received notices (TNoticeMessageCopy) and sent notices (TNoticeCopy) into
 * rows of a notification list, choosing the binder per row by runtime type. Each row's content
 * text and action button share one click listener. On the content text it forwards to the caller's
 * item listener. On the action button it either opens the notice's action URL, or, for notice
 * types the app cannot render, starts an asynchronous upgrade check. That check posts a request,
 * shows a waiting dialog, and handles the reply in a listener that dismisses the dialog. Whenever
 * the backing list holds fewer than ten entries, the supplied Handler receives an empty message
 * with what=10.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TResponseUpgrade;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uses the view-holder pattern: each inflated row keeps its Holder in the row view's tag, so a
 * recycled row is rebound without repeating findViewById.
 */
public class NoticeListAdapter extends BaseAdapter {
	private Activity context;
	private LayoutInflater inflater;
	/**
	 * Holds either TNoticeMessageCopy or TNoticeCopy elements; getView casts every element that is
	 * not a TNoticeMessageCopy to TNoticeCopy, so any other type throws ClassCastException.
	 */
	private List<? extends Object> datas;
	/**消息消息点击事件*/
	View.OnClickListener onItemClickListener;
	/**重新获取消息事件*/
	Handler handler;
	PreferencesHelper preferencesHelper;
	/**
	 * Colour values resolved once in the constructor so that binding a row does not look up
	 * resources again.
	 */
	int mainTheme;
	int classFee;
	int notify_content;
	/**
	 * A single Animation instance is shared by the bubble image of every row that shows it.
	 */
	private final Animation animation;
	/**
	 * The handler must not be null, because the constructor may message it immediately. A null
	 * datas becomes a new empty list, which always triggers the what=10 message.
	 */
	public NoticeListAdapter(Activity context,
			List<? extends Object> datas,Handler handler,View.OnClickListener onitemListener,PreferencesHelper preferencesHelper) {
		super();
		this.handler=handler;
		this.onItemClickListener=onitemListener;
		this.context = context;
		this.preferencesHelper=preferencesHelper;
		this.inflater = LayoutInflater.from(context);
		if (datas == null) {
			this.datas = new ArrayList<Object>();
		}else{
			this.datas = datas;
		}
		// With fewer than 10 entries, for example 3, the handler gets what=10 before any row is
		// drawn.
		if ( this.datas.size()<10 ) {
			handler.sendEmptyMessage(10);
		}
		mainTheme = context.getResources().getColor(R.color.maintheme);
		classFee = context.getResources().getColor(R.color.class_fee_clolect);
		notify_content = context.getResources().getColor(R.color.notify_content);
		animation=AnimationUtils.loadAnimation(context, R.anim.notice_reply);
	}

	public List<? extends Object> getDatas() {
		return datas;
	}

	/**
	 * A null argument clears the current list in place rather than replacing it. That list is the
	 * same object the constructor or an earlier call stored. The size check then always fires,
	 * because the size is 0.
	 */
	public void setDatas(List<? extends Object> datas) {
		if (datas == null) {
			this.datas.clear();
		}else{
			this.datas = datas;
		}
		if ( this.datas.size()<10 ) {
			handler.sendEmptyMessage(10);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		Object obj = datas.get(position);
		
		// A recycled convertView already carries its Holder in its tag. Only a fresh inflate needs
		// initView.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.notice_list_item, null);
			holder = new Holder();
			initView(holder, convertView);
			
			convertView.setTag(holder);
		} else
			holder = (Holder) convertView.getTag();
		if(obj instanceof TNoticeMessageCopy){
			updateTNoticeMessageCopy(holder,(TNoticeMessageCopy)obj,position);
		}else{
			updateTNotice(holder, (TNoticeCopy) obj, position);
		}
		
		return convertView;
	}
	/**
	 * Each call sets the row position as the view's tag and attaches the shared listener. The
	 * listener dispatches by view id, so box_content clicks go to the item listener rather than
	 * the action branch.
	 */
	void addLink(TextView view,String content,int position){
		view.setText(content);
		view.setMovementMethod(EmojiTextView.LocalLinkMovementMethod.getInstance());
		view.setTag(position);
		view.setOnClickListener(onClickListener);
	} 
	
	/**
	 * Binds a received notice. Unread items (read==0) show box_photo and a red title, and read
	 * items use the notify_content colour. The sender line is always visible, and the read counter
	 * is hidden.
	 */
	void updateTNoticeMessageCopy(Holder holder,TNoticeMessageCopy tnotice,int position){
		holder.notice_icon.setImageResource(CommonUtils.getFunctionResourceId(tnotice.iType));
		holder.box_photo.setVisibility(tnotice.read==0?View.VISIBLE:View.GONE);
		holder.box_name.setText(CommonUtils.getFunctionName(tnotice.iType, tnotice.getTContent()));
		holder.box_name.setTextColor(tnotice.read==0?Color.RED:notify_content);
		// The attachment marker is visible when the content has at least one photo or one voice
		// entry. A null list counts as empty.
		holder.img_status.setVisibility(tnotice.getTContent().getVPhotos()!=null&&tnotice.getTContent().getVPhotos().size()>0||tnotice.getTContent().getVVoices()!=null&&tnotice.getTContent().getVVoices().size()>0?View.VISIBLE:View.GONE);
		holder.action.setTag(position);
		holder.action.setOnClickListener(onClickListener);
		// For type 5 with at least one score entry, the text becomes the tag name plus the first
		// score title, in place of the raw content.
		if (5 == tnotice.iType&& tnotice.getTContent().getVScore().size()>0) {
			addLink(holder.box_content, tnotice.getTagidName()+" 同学本次 "+tnotice.getTContent().getVScore().get(0).getTitle()+" 的最终成绩是:", position);
		}else{
			addLink(holder.box_content, tnotice.getTContent().getContent(), position);
		}
		// An unknown icon resource marks a type this build cannot render. The tag is overwritten
		// to -1 so the click handler requests an upgrade instead of reading a URL. The content is
		// also replaced with an upgrade notice.
		if (R.drawable.icon_unknown==CommonUtils.getFunctionResourceId(tnotice.iType)) {
			holder.action.setTag(-1);
			holder.action.setVisibility(View.VISIBLE);
			holder.action.setText("立即升级");
			holder.box_content.setText("因当前版本过低，消息内容无法显示，请立刻升级当前版本。");
		}else if (1==tnotice.getAction()||2==tnotice.getAction()) {
			holder.action.setVisibility(View.VISIBLE);
			holder.action.setText(tnotice.getTContent().getActionText());
		}else {
			holder.action.setVisibility(View.GONE);
		}
		holder.box_time.setText(DateUtil.GetDateStringMethod(tnotice.lSendTime, context));
		holder.box_receive_name.setText("来自 "+tnotice.getSSenderTitle());
		holder.box_receive_name.setVisibility(View.VISIBLE);
		
		holder.read.setVisibility(View.GONE);
		// Visibility and animation are both reset on every bind. Without clearAnimation, a
		// recycled row could keep animating a bubble that is no longer shown.
		holder.imageView.setVisibility(1==tnotice.isBlueBubble?View.VISIBLE:View.GONE);
		if (1==tnotice.isBlueBubble) {
			holder.imageView.startAnimation(animation);
		}else {
			holder.imageView.clearAnimation();
		}
	}
	
	/**
	 * Binds a sent notice. It never shows box_photo, always uses the plain title colour, and shows
	 * a progress counter in place of the sender line.
	 */
	void updateTNotice(Holder holder,TNoticeCopy tnotice,int position){
		holder.notice_icon.setImageResource(CommonUtils.getFunctionResourceId(tnotice.iType));
		holder.box_photo.setVisibility(View.GONE);
		holder.box_name.setText(CommonUtils.getFunctionName(tnotice.iType, tnotice.getTContent()));
		holder.box_name.setTextColor(notify_content);
		holder.img_status.setVisibility(tnotice.getTContent().getVPhotos()!=null&&tnotice.getTContent().getVPhotos().size()>0||tnotice.getTContent().getVVoices()!=null&&tnotice.getTContent().getVVoices().size()>0?View.VISIBLE:View.GONE);
		holder.action.setTag(position);
		holder.action.setOnClickListener(onClickListener);
		// A sent type-5 notice with scores gets a fixed confirmation sentence built from the first
		// score title.
		if (tnotice.iType == 5&& tnotice.getTContent().getVScore().size()>0) {
			addLink(holder.box_content, tnotice.getTContent().getVScore().get(0).getTitle()+"的成绩已发送成功。如果你需要查看已发送的“考试成绩”详情，请登录班班网页端进行查看。", position);
		}else{
			addLink(holder.box_content, tnotice.getTContent().getContent(), position);
		}
		if (R.drawable.icon_unknown==CommonUtils.getFunctionResourceId(tnotice.iType)) {
			holder.action.setTag(-1);
			holder.action.setVisibility(View.VISIBLE);
			holder.action.setText("立即升级");
			holder.box_content.setText("因当前版本过低，消息内容无法显示，请立刻升级当前版本。");
		}else if (1==tnotice.getAction()||2==tnotice.getAction()) {
			holder.action.setVisibility(View.VISIBLE);
			holder.action.setText(tnotice.getTContent().getActionText());
		}else {
			holder.action.setVisibility(View.GONE);
		}
		holder.box_time.setText(DateUtil.GetDateStringMethod(tnotice.lSendTime, context));
		// The receiver text is set but the view is then hidden, so it has no visible effect in
		// this binding.
		holder.box_receive_name.setText("发送给 "+tnotice.receiverTitle);
		holder.box_receive_name.setVisibility(View.GONE);
		
		holder.read.setVisibility(View.VISIBLE);
		// Type 9 shows a paid count, for example donateNum 12 of ReceiverNum 30 gives "已缴: 12/30".
		// Every other type shows readedNum over ReceiverNum in the main theme colour.
		if (9==tnotice.iType) {
			holder.read.setTextColor(classFee);
			holder.read.setText("已缴: "+tnotice.donateNum+"/"+tnotice.ReceiverNum);
		}else {
			holder.read.setTextColor(mainTheme);
			holder.read.setText("已读: "+tnotice.readedNum+"/"+tnotice.ReceiverNum);
		}
		holder.imageView.setVisibility(1==tnotice.isBlueBubble?View.VISIBLE:View.GONE);
		if (1==tnotice.isBlueBubble) {
			holder.imageView.startAnimation(animation);
		}else {
			holder.imageView.clearAnimation();
		}
	}
	
	private void initView(Holder holder, View v) {
		holder.action=(TextView)v.findViewById(R.id.action);
		holder.notice_icon=(ImageView)v.findViewById(R.id.notice_icon);
		holder.box_photo=(ImageView)v.findViewById(R.id.box_photo);
		holder.read=(TextView)v.findViewById(R.id.readtv);
		holder.box_name=(TextView)v.findViewById(R.id.box_name);
		holder.box_content=(TextView)v.findViewById(R.id.box_content);
		holder.box_time=(TextView)v.findViewById(R.id.box_time);
		holder.box_receive_name=(TextView)v.findViewById(R.id.box_receive_name);
		holder.img_status=(ImageView)v.findViewById(R.id.img_status);
		holder.notify_layout3=(RelativeLayout)v.findViewById(R.id.notify_layout3);
		holder.notify_layout1=(RelativeLayout)v.findViewById(R.id.notify_layout1);
		holder.imageView=(ImageView)v.findViewById(R.id.imageView);
	
	}
	
	/**
	 * View references for one row, filled once by initView and reused whenever the row view is
	 * recycled.
	 */
	private static class Holder {
		TextView action;
		ImageView notice_icon;
		ImageView box_photo;
		TextView box_name;
		TextView box_content;
		TextView box_time;
		ImageView img_status;
		RelativeLayout  notify_layout3;
		public RelativeLayout notify_layout1;
		TextView box_receive_name;
		TextView read;
		ImageView imageView;
	}

	/**
	 * Rebuilds the table as one row with two stretched columns, each headed by a 1-pixel divider
	 * line. It reads only examInfos.get(0), so the list must not be empty.
	 */
	public void addWegit(
			List<cn.dorrarel.xxt2.activity.notify.pojos.ScoreContent.ExamInfo> examInfos,
			TableLayout table) {
		String score = "";
		table.setStretchAllColumns(true);
		table.removeAllViews();
		TableRow.LayoutParams trParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtParams.setMargins(0, 12, 0, 12);
		LinearLayout.LayoutParams txtParamsSub = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams txtParamsbj = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtParamsbj.setMargins(0, 15, 0, 15);		

			for (int i = 0; i < 1; i++) {
				TableRow tablerow = new TableRow(context);
				/* 创建2列 */
				for (int j = 0; j < 2; j++) {
					cn.dorrarel.xxt2.activity.notify.pojos.ScoreContent.ExamInfo eInfo = examInfos.get(i);
					if(j == 0){
						// Column 0 shows the subject and the score. When Score is empty the Level
						// text is shown instead, for example Score "" and Level "A" gives "A".
						if(TextUtils.isEmpty(eInfo.Score)){
							score = eInfo.Level;
						}else{
							score = eInfo.Score;
						}
						
					}
					LinearLayout ll = new LinearLayout(context);
					ll.setLayoutParams(trParams);
					ll.setOrientation(LinearLayout.VERTICAL);
					View viewBottom = new View(context);
					viewBottom.setLayoutParams(viewParams);
					viewBottom.setBackgroundColor(Color.parseColor("#e9e3de"));

					ll.addView(viewBottom);
					if (j == 0) {
						LinearLayout lay = new LinearLayout(context);
						lay.setLayoutParams(txtParams);
						lay.setOrientation(LinearLayout.HORIZONTAL);
						lay.setGravity(Gravity.CENTER_VERTICAL);
						
						TextView subTV = new TextView(context);
						subTV.setLayoutParams(txtParamsSub);
						subTV.setTextColor(Color.parseColor("#6C6965"));
						subTV.setText(eInfo.Subject+"：");
						subTV.setGravity(Gravity.CENTER_VERTICAL);
						TextView scoreTV = new TextView(context);
						scoreTV.setLayoutParams(txtParamsSub);
						scoreTV.setTextColor(Color.parseColor("#FF8E0F"));
						scoreTV.setText(score);
						scoreTV.setTextSize(20);
						lay.addView(subTV); 
						lay.addView(scoreTV);
						ll.addView(lay);
					} else {
						TextView subTV = new TextView(context);
						subTV.setLayoutParams(txtParamsbj);
						// Column 1 shows the class average only when Average is non-empty.
						// Otherwise the TextView stays blank but still occupies the column.
						if(!TextUtils.isEmpty(eInfo.Average)){
							subTV.setText("班级平均分:"+eInfo.Average);
						}
						subTV.setTextColor(Color.parseColor("#6C6965"));
						subTV.setGravity(Gravity.RIGHT);
						ll.addView(subTV);
					}
					tablerow.addView(ll);
				}
				table.addView(tablerow, new TableLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

	
	}
	/**
	 * While true, the next content click is swallowed and the flag is reset. A later click then
	 * reaches onItemClickListener.
	 */
	protected boolean isClick;
	
	/**
	 * Shared by every row's content text and action button, and dispatches on view id. Both views
	 * carry the row position in their tag, and -1 on the action button means an unknown type.
	 */
	View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.box_content:
				if (isClick) {
					isClick=false;
				}else {
					if (onItemClickListener!=null) {
						onItemClickListener.onClick(v);
					}
				}
				
				break;
			case R.id.action:
				// The tag was set by updateTNotice or updateTNoticeMessageCopy, so it is always an
				// Integer for action views.
				int position=(Integer) v.getTag();
				if (-1==position) {//如果是不能识别的类型
						doReqUpgrade(App.getInstance().VERSION);
				}else {
					// The URL is read from the item's content with the same type split as getView.
					// Any element that is not a TNoticeMessageCopy must be a TNoticeCopy.
					Object obj=datas.get(position);
					String  url;
					if (obj instanceof TNoticeMessageCopy) {
						url=((TNoticeMessageCopy) obj).getTContent().getActionUrl();
					}else {
						url=((TNoticeCopy) obj).getTContent().getActionUrl();
					}
					// Upgrade inner links go straight to updateApp, and only when a non-empty
					// download URL can be extracted. Every other URL becomes an Intent built with
					// the value 3 and the user id. The Intent is started only if it is not null.
					if(TopicUtils.isUpgradeInnerLink(url)){
						String updateUrl = TopicUtils.getUpgradeInnerLinkUrl(url);
						if(!TextUtils.isEmpty(updateUrl)){
							CommonUtils.updateApp(context, updateUrl);
						}
					}else{
						Intent intent=TopicUtils.getSkipIntent(context, 3, url,preferencesHelper.getId());
						if (intent!=null) {
							context.startActivity(intent);
						}
					}
				}
				
				break;
			default:
				break;
			}
			
		}
	};
	private WaitingDialog progressDialog;
	/**
	 * Reuses one lazily created dialog and shows it only when it is not already showing, so
	 * repeated taps do not stack dialogs. The reply arrives in httpApolloTaskListener, which
	 * dismisses it on every outcome.
	 */
	private void doReqUpgrade(String strAppVer) {
		if(progressDialog == null){
			progressDialog = new WaitingDialog(context,R.style.cancel_dialog_style, "正在检测升级");
		}
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
		PreferencesHelper pf=new PreferencesHelper(context);
		
		TReqUpgrade req = new TReqUpgrade(1, strAppVer, pf.getId());
		// The request uses command id 0x14, which the response handler checks again, and a random
		// request id derived from a UUID hash. It also carries the user id and the stored session
		// code, or an empty string when none is stored.
		THttpPackage pHttpPackage = HttpApolloUtils.createHttpPackage(0x14, req, UUID.randomUUID().hashCode(), new THttpPackageCommonParams(App.getInstance().VERSION, pf.getId(), pf.getString("sessioncode", "")));
		HttpApolloUtils.sendHttpApolloRequest(context, "http://http.school-notice.example:80/upgrade", pHttpPackage, httpApolloTaskListener);
		
	}
	HttpApolloTaskListener httpApolloTaskListener = new HttpApolloTaskListener() {
		
		@Override
		public void onHttpApolloResponse(TRespPackage pTRespPackage,
				THttpPackage pHttpPackage) {
			if (null!=progressDialog) {
				progressDialog.dismiss();
			}
			// Only a reply with command 0x14 and result 0 is decoded. Any other reply shows the
			// server's message as an error toast.
			if(0x14 == pTRespPackage.getNCMDID()&&pTRespPackage.getIResult()==0){//升级应答
				TResponseUpgrade tResponseUpgrade = JceUtils.fromJce(pTRespPackage.getVecData(), TResponseUpgrade.class);
				if(tResponseUpgrade != null ){
					// The decoded reply is stored through NoClearPreHelper before it is acted on,
					// so it is saved even when the check is reported as failed.
					new NoClearPreHelper(context).setUpgrade(tResponseUpgrade);
					try{
						// Upgrade type 2, or an empty download URL, is reported as a failed check.
						// Otherwise updateApp starts the download. Exceptions here are printed and
						// not rethrown.
						if(2 == tResponseUpgrade.getSUpgradeType() || TextUtils.isEmpty(tResponseUpgrade.getStrDownUrl())){
							ToastUtil.showMessage(context, "检测升级失败");
						}else{
							CommonUtils.updateApp(context, tResponseUpgrade.getStrDownUrl());
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}else{ToastUtil.showMessage(context, "检测升级失败");}
			}else{
				ToastUtil.showErrorMessageToast(context, pTRespPackage.getSMessage());
			}
		}
		
		@Override
		public void onHttpApolloTimeout(THttpPackage pHttpPackage) {
			if (null!=progressDialog) {
				progressDialog.dismiss();
			}
			ToastUtil.showMessage(context, TipsUtils.getTips(context, "1000102"));
		}
		
		@Override
		public void onHttpApolloNetUnavialable(THttpPackage pHttpPackage) {
			if (null!=progressDialog) {
				progressDialog.dismiss();
			}
			ToastUtil.showMessage(context, TipsUtils.getTips(context, "1000101"));
		}
	};
}
