/*
 * Shows a single row of liker avatars, as many as fit in the measured width. setChild copies the
 * list and sends a message, and the handler rebuilds the children later from the message queue,
 * using the width recorded in onMeasure.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.qt.Apollo.TZoneLikerObject;

import java.util.ArrayList;
import java.util.List;

public class PraiseLinerlayout extends LinearLayout {

	private List<TZoneLikerObject> likeList = new ArrayList<TZoneLikerObject>();
	private Context mContext;
	/**
	 * Static, so every instance shares it and it holds the width last measured by any of them.
	 * Until a measure pass runs it is 0, and then no avatars are added.
	 */
	private static int width;

	public PraiseLinerlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setOrientation(HORIZONTAL);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width=getMeasuredWidth();
	}

	public void setChild(List<TZoneLikerObject> list) {
		if (!StringUtil.listIsEmpty(list)) {
			likeList.clear();
			likeList.addAll(list);
			mHandler.sendEmptyMessage(0);
		}
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (getChildCount() > 0) {
				removeAllViews();
			}
			int size = CommonUtils.dip2px(mContext, 38);
			int marginLeft = CommonUtils.dip2px(mContext, 10);
			// Each slot is 38dp plus a 10dp left margin. For example, 144 px slots in 1080 px give
			// 7. The count is then capped at the list size.
			int nums = width/ (size + marginLeft);
			int total = nums >= likeList.size() ? likeList.size() : nums;
			if (total > 0) {
				for (int i = 0; i < total; i++) {
					final TZoneLikerObject object = likeList.get(i);
					View view = View.inflate(mContext, R.layout.card_header_praise_header_layout, null);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(marginLeft, 0, 0, 0);
					view.setLayoutParams(params);
					addView(view);
					final ImageView img = (ImageView) view.findViewById(R.id.img_header);
					ImageView vip=(ImageView) view.findViewById(R.id.img_vip);
					// An authentication value of 2 shows the badge, and any other value hides it.
					if(2==object.getAuthentication()){
						vip.setVisibility(VISIBLE);
					}else{
						vip.setVisibility(GONE);
					}
					
					// Each avatar image starts loading 200 ms after the row is built.
					view.postDelayed(new Runnable() {
						
						public void run() {
							UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, object.getPhoto()), img, R.drawable.icon_user, 360);
						}
					}, 200);
				}
			}
		};
	};

}
