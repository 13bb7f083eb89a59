/*
 * Builds a dialog around an inflated layout with up to three text fields, each with its own clear
 * button, plus a left and a right button. It reports button taps, back taps and outside touches to
 * one listener, passing the trimmed text of all three fields. Construction inflates the layout,
 * wires the click handlers and text watchers, and sets the window gravity and animation. The view
 * is only attached when showDialog is called, so callers set titles, texts and row visibility
 * through the getters first. Each text change toggles that field's clear button and recomputes
 * which buttons are enabled.
 */
package cn.dorrarel.xxt2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;

/**
 * 自定义带输入框的Dialog.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {

	/**
	 * Inflated once in iniData and kept; it is not attached to the dialog until showDialog calls
	 * setContentView.
	 */
	private View dialogView;
	/**按钮0：点击Dialog外部*/
	public final static int TYPE_OUT = 0;
	/**按钮1：左取消*/
	public final static int TYPE_CANCLE = 1;
	/**按钮2：左按钮*/
	public final static int TYPE_LEFT = 2;
	/**按钮3：右按钮*/
	public final static int TYPE_RIGHT = 3;
	/**
	 * May stay null, in which case setDialogOnClickContent reports nothing.
	 */
	private CustomDialogLisTener mDialogLisTener;
	private TextView mTitleTv;
	private RelativeLayout mItemRly1,mItemRly2,mItemRly3;
	private EditText mItemEtv1,mItemEtv2,mItemEtv3;
	private TextView mLeftBtn,mRightBtn;
	private Context context;
	private View mLineView;
	
	/**
	 * Dialog构造方法
	 * @param context
	 */ 
	public CustomDialog(Context context) {
		super(context);
		this.context = context;
		iniData();
	}
	
	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		iniData();
	}

	/**
	 * Runs from both constructors after the context field is set, because the inflation and
	 * DipUtil calls read it. Both buttons start disabled since every field starts empty; the
	 * watchers enable them later.
	 */
	void iniData() {
		dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_login,null);
		mTitleTv = (TextView) dialogView.findViewById(R.id.title_tv);
		setmItemRly1(((RelativeLayout) dialogView.findViewById(R.id.item_rly1)));
		setmItemRly2((RelativeLayout) dialogView.findViewById(R.id.item_rly2));
		setmItemRly3((RelativeLayout) dialogView.findViewById(R.id.item_rly3));
		mItemEtv1 = (EditText) dialogView.findViewById(R.id.account);
		mItemEtv2 = (EditText) dialogView.findViewById(R.id.pw_etx);
		mItemEtv3 = (EditText) dialogView.findViewById(R.id.item3_etx);
		mLeftBtn = (TextView) dialogView.findViewById(R.id.left_btn);
		mRightBtn = (TextView) dialogView.findViewById(R.id.right_btn);
		mLineView = dialogView.findViewById(R.id.bottom_divider_line);
		dialogView.findViewById(R.id.back_btn).setOnClickListener(this);
		dialogView.findViewById(R.id.account_dbtn).setOnClickListener(this);
		dialogView.findViewById(R.id.pw_dbtn).setOnClickListener(this);
		dialogView.findViewById(R.id.item3_dbtn).setOnClickListener(this);
		dialogView.findViewById(R.id.pw_show).setOnClickListener(this);
		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		mLeftBtn.setEnabled(false);
		mRightBtn.setEnabled(false);
		mRightBtn.getPaint().setFakeBoldText(true);
		// Shows the field's clear button while it has text and hides it once emptied, then
		// re-evaluates the button states.
		getmItemEtv1().addTextChangedListener(new OnTextWatcherListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				if (s.length() > 0) {
					dialogView.findViewById(R.id.account_dbtn).setVisibility(View.VISIBLE);
				}else {
					dialogView.findViewById(R.id.account_dbtn).setVisibility(View.GONE);
				}
				upDataBtnStateByEtv();
			}
			
		});
		getmItemEtv2().addTextChangedListener(new OnTextWatcherListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				if (s.length() > 0) {
					dialogView.findViewById(R.id.pw_dbtn).setVisibility(View.VISIBLE);
				}else {
					dialogView.findViewById(R.id.pw_dbtn).setVisibility(View.GONE);
				}
				upDataBtnStateByEtv();
			}
			
		});
		getmItemEtv3().addTextChangedListener(new OnTextWatcherListener() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				if (s.length() > 0) {
					dialogView.findViewById(R.id.item3_dbtn).setVisibility(View.VISIBLE);
				}else {
					dialogView.findViewById(R.id.item3_dbtn).setVisibility(View.GONE);
				}
				upDataBtnStateByEtv();
			}
			
		});
		// The window already exists here because the Dialog super constructor has run.
		Window window = this.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialog_animation_top_in_top_out);
	}
	
	/**
	 * Each setText("") fires that field's watcher, so the clear buttons hide and the buttons are
	 * disabled again.
	 */
	public void cleanDialogEtv(){
		mItemEtv1.setText("");
		mItemEtv2.setText("");
		mItemEtv3.setText("");
	}
	
	/**
	 * Chooses the required fields from row visibility. With rows 2 and 3 visible, all three fields
	 * must be non-empty. With only row 2 visible, fields 1 and 2 must be non-empty. Otherwise only
	 * field 1 counts, including when row 3 is visible but row 2 is hidden. Example: row 2 visible,
	 * row 3 gone, field 1 "a", field 2 empty gives isHasTxt false, so the right button is
	 * disabled.
	 */
	void upDataBtnStateByEtv(){
		if (getmItemRly2().getVisibility() == View.VISIBLE && getmItemRly3().getVisibility() == View.VISIBLE) {
			boolean isHasTxt = (getmItemEtv1().getText().length() > 0) && (getmItemEtv2().getText().length() > 0) && (getmItemEtv3().getText().length() > 0);
			// The left button keeps its current enabled state when its text contains "S" or "重新".
			// The right button always follows isHasTxt.
			if (!mLeftBtn.getText().toString().contains("S") && 
					!mLeftBtn.getText().toString().contains("重新")) {
				mLeftBtn.setEnabled(isHasTxt);
			}
			mRightBtn.setEnabled(isHasTxt);
		}else if(getmItemRly2().getVisibility() == View.VISIBLE){
			boolean isHasTxt = (getmItemEtv1().getText().length() > 0) && (getmItemEtv2().getText().length() > 0);
			if (!mLeftBtn.getText().toString().contains("S") && 
					!mLeftBtn.getText().toString().contains("重新")) {
				mLeftBtn.setEnabled(isHasTxt);
			}
			mRightBtn.setEnabled(isHasTxt);
		}else{
			boolean isHasTxt = (getmItemEtv1().getText().length() > 0);
			if (!mLeftBtn.getText().toString().contains("S") &&
					!mLeftBtn.getText().toString().contains("重新")) {
				mLeftBtn.setEnabled(isHasTxt);
			}
			mRightBtn.setEnabled(isHasTxt);
		}
	}
	
	@Override
	/**
	 * 关闭dialog
	 */
	public void dismiss() {
		super.dismiss();
	}
	
	/**
	 *  设置完显示dialog.
	 */
	public void showDialog() {
		// The width comes from getViewWidth and the height wraps content; the dialog is cancelable
		// by back and by outside touch.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				getViewWidth(),
				getViewHeight());
		setContentView(dialogView,params);
		this.setCanceledOnTouchOutside(true);
		this.setCancelable(true);
		this.show();
	}
	

	public void setAnminStyle(int animID) {
		Window window = this.getWindow();
		window.setWindowAnimations(animID);
	}
	
	/**
	 * 设置只有一个按钮的文字
	 * @param txt 文字内容
	 */
	public void setOneBtnTxt(String txt){
		mLeftBtn.setText(txt);
		mRightBtn.setVisibility(View.GONE);
		mLineView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Only reports TYPE_CANCLE; it does not dismiss, so closing the dialog is left to the
		// listener.
		case R.id.back_btn:
			setDialogOnClickContent(TYPE_CANCLE);
			break;
		case R.id.account_dbtn:
			// Clearing the text also triggers the watcher, which hides this button again and
			// updates the button states.
			getmItemEtv1().setText("");
			v.setVisibility(View.GONE);
			break;
		// The toggle's selected state records whether the password is shown. If it is selected,
		// the field is masked again; otherwise plain text is shown. The cursor index is saved
		// before the method changes and restored after, so the cursor stays where it was.
		case R.id.pw_show:
			boolean isSelect = v.isSelected();
			int index = getmItemEtv2().getSelectionStart();
			if (isSelect) {
				getmItemEtv2().setTransformationMethod(PasswordTransformationMethod.getInstance());
			}else {
				getmItemEtv2().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			v.setSelected(!isSelect);
			getmItemEtv2().setSelection(index);
			break;
		case R.id.pw_dbtn:
			getmItemEtv2().setText("");
			v.setVisibility(View.GONE);
			break;
		case R.id.item3_dbtn:
			getmItemEtv3().setText("");
			v.setVisibility(View.GONE);
			break;
		// The left and right buttons also only notify the listener and never dismiss the dialog.
		case R.id.left_btn:
			setDialogOnClickContent(TYPE_LEFT);
			break;
		case R.id.right_btn:
			setDialogOnClickContent(TYPE_RIGHT);
			break;
		default:
			break;
		}

	}

	/**
	 * Sends all three fields' trimmed text whatever the row visibility, so hidden fields arrive as
	 * whatever they last held.
	 */
	private void setDialogOnClickContent(int type) {
		if (mDialogLisTener != null) {
			mDialogLisTener.onClick(type,
					mItemEtv1.getText().toString().trim(), mItemEtv2.getText()
							.toString().trim(),mItemEtv3.getText()
							.toString().trim());
		}
	}

	/**
	 * 获取dialog宽度
	 * 
	 * @return
	 */
	private int getViewWidth() {
		// The window width minus a 10dp margin on each side. Example: a 1080px window at density 3
		// gives 1080 - 60 = 1020px.
		int viewWidth = DipUtil.getWindowWidth(context) - DipUtil.dip2px(context, 20);
		DipUtil.getWindowWidth(context);
		return viewWidth;
	}

	/**
	 * 获取dialog高度
	 * 
	 * @return
	 */
	private int getViewHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * An outside touch resets the window animation and reports TYPE_OUT. super.onTouchEvent still
	 * runs, and it applies the cancel-on-outside-touch behaviour set in showDialog.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isOutOfBounds(getContext(), event)) {
			setAnminStyle(R.style.dialog_animation_top_in_top_out);//出现和消失动画
			setDialogOnClickContent(TYPE_OUT);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Event coordinates are relative to the decor view, and the window touch slop lets touches
	 * just past the edge still count as inside. Example: with a slop of 8 and a width of 1020, x =
	 * 1025 is inside and x = 1030 is outside.
	 */
	private boolean isOutOfBounds(Context context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = getWindow().getDecorView();
		return (x < -slop) || (y < -slop)
				|| (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	// **************************************************
	// Monitor setting
	// **************************************************

	public TextView getmTitleTv() {
		return mTitleTv;
	}

	public EditText getmItemEtv1() {
		return mItemEtv1;
	}

	public EditText getmItemEtv2() {
		return mItemEtv2;
	}

	public EditText getmItemEtv3() {
		return mItemEtv3;
	}

	public TextView getmLeftBtn() {
		return mLeftBtn;
	}

	public TextView getmRightBtn() {
		return mRightBtn;
	}

	public RelativeLayout getmItemRly1() {
		return mItemRly1;
	}

	public void setmItemRly1(RelativeLayout mItemRly1) {
		this.mItemRly1 = mItemRly1;
	}

	public RelativeLayout getmItemRly2() {
		return mItemRly2;
	}

	public void setmItemRly2(RelativeLayout mItemRly2) {
		this.mItemRly2 = mItemRly2;
	}

	public RelativeLayout getmItemRly3() {
		return mItemRly3;
	}

	public void setmItemRly3(RelativeLayout mItemRly3) {
		this.mItemRly3 = mItemRly3;
	}

	public void setmDialogLisTener(CustomDialogLisTener mDialogLisTener) {
		this.mDialogLisTener = mDialogLisTener;
	}

	public interface CustomDialogLisTener {
		/**
		 * @param which TYPE_OUT 点击Dialog外部, TYPE_CANCLE 取消, TYPE_LEFT 左按钮, TYPE_RIGHT 右按钮
		 * @param txt1 第一个输入框内容
		 * @param txt2 第二个输入框内容
		 * @param txt3 第三个输入框内容
		 */
		void onClick(int which,String txt1,String txt2,String txt3);
	}
}
