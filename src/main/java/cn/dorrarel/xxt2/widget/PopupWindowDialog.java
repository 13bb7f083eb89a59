/*
 * Shows a narrow dialog, two-fifths of the screen wide, holding a text and an arrow, and places it
 * next to a target view like a guide tip. The content constructors inflate the layout and use the
 * align mode to choose the top or bottom arrow. showPopupDialog shows the dialog and then posts a
 * task. That task reads the target's screen position, works out x through getDialogX (kept inside
 * the screen, with the arrow shifted to match) and y from a fixed distance or the align mode, and
 * hands both to windowDeploy. Distance, padding and gravity are read only inside that task, so
 * setting them before showPopupDialog is enough.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.utils.DipUtil;

/**
 * 类似于popupwindow弹窗
 * 
 * 
 * 可以根据view的坐标，确定弹窗的位置。 有向上显示推荐的逻辑。类似于引导提示框的逻辑
 */
public class PopupWindowDialog extends Dialog {


	private View dialogView;
	
	private View mTargetView;//显示窗口的触发view
	private TextView mContentTv;//内容textview	
	private String mContent;//内容str
	private Context context;
	
	/**
	 * 窗口显示的宽度
	 */
	private int mDialogWidth;
	
	/**
	 * 向上或者向下
	 */
	private View mArrTop;//向上view
	private View mArrBottom;//向下view
	
	public static final int AlignModelTop = 1;//位移以弹窗的上边为标准
	public static final int AlignModelBottom = 2;//位移以窗口的下边为标准
	/**
	 * The default -1 matches neither constant, so init and the show task show the bottom arrow,
	 * while the switch in the show task leaves y at 0 unless a distance is set.
	 */
	private int mAlignModel = -1;//1为向上，2为向下
	
	/**
	 * 屏幕宽
	 */
	private int mScreenWidth;
	/**
	 * 弹窗的距离，与targetView不相关，直接确定在距离屏幕上上边或者下边的距离
	 */
	private int mDistance = -1;
	
	/**
	 * 指示箭头居中之后，错开的位置
	 */
	private int mPadding = 0;
	
	/**
	 * 窗口的重心方式
	 */
	private int mCustomGravity;
	
	public PopupWindowDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	public PopupWindowDialog(Context context,String content) {
		super(context, R.style.mbasedialog_style);
		this.context = context;
		this.mContent = content;
		init();
	}
	
	public PopupWindowDialog(Context context, String content,View targetView) {
		super(context, R.style.mbasedialog_style);
		this.context = context;
		this.mTargetView = targetView;
		this.mContent = content;
		init();
	}
	
	/**
	 * 创建一个popup弹窗
	 * @param context
	 * @param content 内容
	 * @param targetView 触发源view
	 * @param mAlignModel 显示方式,1为向上，2为向下
	 */
	public PopupWindowDialog(Context context, String content,View targetView,int mAlignModel) {
		super(context, R.style.mbasedialog_style);
		this.context = context;
		this.mTargetView = targetView;
		this.mAlignModel = mAlignModel;
		this.mContent = content;
		// init comes last because it writes mContent into the text view and picks the arrow from
		// mAlignModel.
		init();
	}
	
	
	private void init() {
		mCustomGravity = Gravity.TOP | Gravity.LEFT;//左上角为0，0起点
		dialogView = LayoutInflater.from(context).inflate(R.layout.mbasesimpledialog_layout, null);
		
		mContentTv = (TextView) dialogView.findViewById(R.id.content_tv);
		mContentTv.setText(mContent);
		
		mArrTop = dialogView.findViewById(R.id.arr_top);
		mArrBottom = dialogView.findViewById(R.id.arr_bottom);
		
		//不获取焦点，可触摸外部
		getWindow().setFlags(8, 8);
		//设置显示方式
		if (mAlignModel == AlignModelTop) {
			// Before showing, the chosen arrow is INVISIBLE rather than GONE, so it still takes
			// layout space and the wrap-content height already includes it; the other arrow is
			// GONE and takes none.
			mArrTop.setVisibility(View.INVISIBLE);
			mArrBottom.setVisibility(View.GONE);
		}else {
			mArrTop.setVisibility(View.GONE);
			mArrBottom.setVisibility(View.INVISIBLE);
		}
		
		iniWidth();
	}
	
	public void showPopupDialog(){
		// Width is two-fifths of the screen from iniWidth, and height is WRAP_CONTENT from
		// getViewHeight.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mDialogWidth, getViewHeight());
		this.setContentView(dialogView, layoutParams);
		this.show();
		
		//在show之后，进行相应的位置的调整
		//异步
		mContentTv.post(new Runnable() {		
			// The position code runs in a task posted to the text view, so it runs later on the UI
			// thread, after show() has attached the content and the text view can report a height.
			@Override
			public void run() {
				mContentTv.setVisibility(View.VISIBLE);
				//箭头在view的上边
				if (mAlignModel == AlignModelTop) {
					mArrTop.setVisibility(View.VISIBLE);
					mArrBottom.setVisibility(View.GONE);
				}else {
					mArrTop.setVisibility(View.GONE);
					mArrBottom.setVisibility(View.VISIBLE);
				}

				//contentView相对于整个屏幕的边缘处
				int[] location = new int[2];
				// The two constructors without a target view leave mTargetView null; the location
				// then stays at 0,0.
				if (mTargetView != null) {
					mTargetView.getLocationOnScreen(location); 
				}
				int mTargetViewY = location[1]; 
				//获得当前窗口对于整个屏幕的xy。排除的虚拟键的高度
				Rect frame = new Rect();
				// 应用区域  
		        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		        // 状态栏高度  
		        int statusBarHeight = frame.top;
		        // getDialogX needs the target's width, so it is called only with a target; it also
		        // moves the arrow when the target is near a screen edge.
		        int dialogX = mTargetView != null ? getDialogX(location) : 0;
		        
		        int dialogY = 0;
		        // -1 marks the distance as unset; any other value from setmDistance becomes y
		        // directly and the align mode is ignored.
		        if (mDistance != -1) {
					dialogY = mDistance;
				}else {
			        switch (mAlignModel) {	
			        
					// Example with target y 500, status bar 60, text height 100 and 10dp at
					// density 3 = 30: top gives 500-60+100-30 = 510, bottom gives 500-60-100-30 =
					// 310.
					case AlignModelTop:
						dialogY = mTargetViewY - statusBarHeight  + mContentTv.getHeight() - DipUtil.dip2px(context, 10);
						break;
					case AlignModelBottom:
						dialogY = mTargetViewY - statusBarHeight - mContentTv.getHeight() - DipUtil.dip2px(context, 10);
						break;
					}
				}
		        
		        windowDeploy(dialogX, dialogY);
			}
		});
		
		
	}
	
	public int getmDistance() {
		return mDistance;
	}

	/**
	 * 直接设定popwindow的距离
	 * ##### 如果设置了此项数据，AlignModel就没有功能了
	 * @param mDistance
	 */
	public void setmDistance(int mDistance) {
		this.mDistance = mDistance;
	}

	private void iniWidth() {
		mScreenWidth = CommonUtils.getWindowWidth(context);
		// Integer math, so a 1080-pixel screen gives 1080*2/5 = 432.
		mDialogWidth = mScreenWidth * 2/5;
	}
	
	/**
	 * 通过高度计算方案计算高度
	 * @return
	 */
	private int getViewHeight() {
		// WRAP_CONTENT is a layout constant telling the layout to size the dialog to its content,
		// not a pixel count.
		int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;//暂时直接写死
		return dialogHeight;
	}
	
	/**
	 * 获得对话框的x坐标
	 * @return
	 */
	private int getDialogX(int[] location){
		int dialogX = 0;
		
		int mTargetViewX = location[0];
		//判断居中的关键，算出指定view的中心点坐标，与窗体的宽度的一半进行比较
		int targetCenterX = mTargetViewX + mTargetView.getWidth() / 2;
		// Three zones by the target's centre x, for screen 1000 and dialog 400 (half 200): centre
		// 120 is below 200, so x is 0 and the arrow shifts by 120-200 = -80; centre 500 lies in
		// 200..800, so x is 300 and the arrow stays put; centre 900 is past 800, so x is 600 and
		// the arrow shifts by 900-1000+200 = 100.
		if (mDialogWidth / 2 > targetCenterX) {
			//left
			dialogX = 0;
			//arrow
			reSetArrView(targetCenterX - mDialogWidth /2);
		}else if (targetCenterX >= mDialogWidth / 2 && targetCenterX <= mScreenWidth - mDialogWidth / 2  ) {
			//center
			dialogX = targetCenterX - mDialogWidth /2;
			
		}else if (targetCenterX > mScreenWidth - mDialogWidth / 2) {
			//right
			//arrow
			reSetArrView(targetCenterX - mScreenWidth + mDialogWidth / 2 );
			dialogX = mScreenWidth - mDialogWidth ;
		}
		
		return dialogX;
	}
	
	public int getmPadding() {
		return mPadding;
	}

	/**
	 * 设置padding
	 * 问题：指示箭头指示在定点view的中心与窗口view的中心位置不一致时，箭头会被挤不全的问题。
	 * 给箭头个错开，可以解决掉这个问题,当通过设置定点view的中点来进行窗口居中的策略的时候，
	 * 不设置padding，非居中部分会被块屏幕宽度，导致左右留有空位
	 * @param mPadding 默认为0
	 */
	public void setmPadding(int mPadding) {
		// Read only when getDialogX shifts the arrow, which happens in the two edge zones.
		this.mPadding = mPadding;
	}

	/**
	 * 设置箭头
	 * @param dialogX 箭头的位置
	 */
	private void reSetArrView(int dialogX) {
        //默认为居中
		View visableView = getVisableArrView();
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)visableView.getLayoutParams();
		// Only the leftMargin of the arrow chosen by the align mode changes, and mPadding is added
		// to every shift; the cast requires the arrow's parent to be a LinearLayout.
		lp.leftMargin = mPadding + dialogX;
	}
	
	private View getVisableArrView() {
		View visableView = null;
		// Any mode other than top, including the unset -1, picks the bottom arrow, the same one
		// init and the show task display.
		if (mAlignModel == AlignModelTop) {//在上边
			visableView = this.mArrTop;
		}else {
			visableView = this.mArrBottom;
		}
		return visableView;
	}
	
	/**
	 * 窗口属性设置
	 * @param xIndex 横坐标，距离左上角
	 * @param yIndex 纵坐标， 距离左上脚
	 */
	public void windowDeploy(int xIndex, int yIndex) {  
        //重心，左上角为0，0起点
		Window window = getWindow(); // 得到对话框  
        // With the default TOP|LEFT gravity, x and y are offsets from the top-left corner; another
        // gravity from setmCustomGravity changes what they are measured from.
        window.setGravity(mCustomGravity); // 设置重心  
        WindowManager.LayoutParams wl = window.getAttributes();  
        wl.x = xIndex; 
        wl.y = yIndex;  
        window.setAttributes(wl);  
    }
	
	/**
	 * 
	 * @param mCustomGravity <pre> 左上角为0，0起点。具体参照：Gravity
	 */
	public void setmCustomGravity(int mCustomGravity) {
		// Used only by windowDeploy, so it takes effect if set before the task posted by
		// showPopupDialog runs.
		this.mCustomGravity = mCustomGravity;
	}
	
}
