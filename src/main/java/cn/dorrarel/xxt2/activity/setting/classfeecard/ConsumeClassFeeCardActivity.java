/*
 * Shows one class fee card passed in by the launching screen and lets the user pick a class and
 * spend the card on it. onCreate builds the views, fills in the card's look from its status and
 * category, and restores the class last used for the current identity from preferences. Picking a
 * class goes through SelectFeeCardClassActivity and comes back in onActivityResult. Submitting
 * sends a command-71 request, and the request callbacks close the shared waiting dialog. On
 * success the chosen class is saved under identity-keyed preference entries so the next visit
 * starts with it selected.
 */
package cn.dorrarel.xxt2.activity.setting.classfeecard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassFeeCard;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqConsume;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class ConsumeClassFeeCardActivity extends BaseActivity implements View.OnClickListener

{

	private EditText first_name;

	private EditText last_name;

	private EditText relation_edit;

	private Button btn1;

	private Button btn2;

	private Button btn3;

	ImageView help;

	PopupWindow helpWindow;

	TextView name;

	/**
	 * Weighted length last computed by whichever of the three text watchers ran most recently; all
	 * three watchers read and write this one field.
	 */
	int charSum = 0;

	TClass selectedClass;

	private TextView className;

	private TextView classCode;

	private TextView classAdviserName;

	private ProgressDialog dialog;

	TClassFeeCard classFeeCard;

	/**
	 * Chooses which input block initData hides: 1 hides the teacher container, any other value
	 * hides the guarder container.
	 */
	int type = 0;
	int from =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_consume_classfeecard);
		// initView must run before initData and the restore below, because both look up and write
		// to views and fields that initView sets up.
		initView();
		initData();

		from = getIntent().getIntExtra("flag_id", 0);
		String currentId = getCurrentIdentityId();
		// Preference keys carry the identity id as a suffix, so each identity has its own
		// last-used class; -1 means none has been saved yet.
		int cid = mPreHelper.getInt("consume_class_id" + currentId, -1);
		String name = mPreHelper.getString("consume_class_name" + currentId, "");
		if (-1 != cid) {
			// The restored class holds only the cid and name that were saved, which is all
			// doConsume and the label need.
			selectedClass = new TClass();
			selectedClass.setCid(cid);
			selectedClass.setName(name);
			// The field is qualified with this because the local String name hides it here.
			this.name.setText(selectedClass.getName());
			// The submit button is enabled only once a class is known, either restored here or
			// returned by the selection screen.
			findViewById(R.id.entrance_to_login).setEnabled(true);
		}
	}

	private void initData() {
		type = getIntent().getIntExtra("flag_tag", 0);
		type = 1;
		// The card is taken from the launching Intent and is not null-checked; every later read of
		// classFeeCard relies on it being present.
		classFeeCard = (TClassFeeCard) getIntent().getSerializableExtra("TClassFeeCard");

		// The holder only groups the card's views for the setup below and is not kept after this
		// method.
		ViewHolder holder = new ViewHolder();

		holder.container = (RelativeLayout) findViewById(R.id.container);
		holder.money = (TextView) findViewById(R.id.money);
		holder.name = (TextView) findViewById(R.id.name);
		holder.end_time_label = (TextView) findViewById(R.id.end_time_label);
		holder.end_time = (TextView) findViewById(R.id.end_time);
		holder.unusable_text = (TextView) findViewById(R.id.unusable_text);
		holder.unusable_icon = (ImageView) findViewById(R.id.unusable_icon);

		// Status 0 shows the card as usable, with a background chosen by category (1, 2, or
		// anything else). Any other status greys it out, and status 1 gets one label and icon
		// while every other value gets the other.
		if (classFeeCard.getStatus() == 0) {
			if (1 == classFeeCard.getCategory()) {
				holder.container.setBackgroundResource(R.drawable.me_07_yellow01_selector);
			} else {
				if (2 == classFeeCard.getCategory()) {
					holder.container.setBackgroundResource(R.drawable.me_07_yellow02_selector);
				} else {
					holder.container.setBackgroundResource(R.drawable.me_07_yellow03_selector);
				}
			}

			holder.money.setTextColor(getResources().getColor(R.color.maintheme));
			holder.name.setTextColor(getResources().getColor(R.color.black));
			holder.end_time_label.setVisibility(View.VISIBLE);
			holder.unusable_text.setVisibility(View.GONE);
			holder.unusable_icon.setVisibility(View.GONE);
		} else {
			holder.container.setBackgroundResource(R.drawable.me_07_yellow_no);
			holder.money.setTextColor(getResources().getColor(R.color.about_bg_press));
			holder.name.setTextColor(getResources().getColor(R.color.about_bg_press));
			holder.end_time_label.setVisibility(View.GONE);
			holder.unusable_text.setVisibility(View.VISIBLE);
			holder.unusable_icon.setVisibility(View.VISIBLE);

			if (1 == classFeeCard.getStatus()) {
				holder.unusable_text.setText("已使用");
				holder.unusable_icon.setImageResource(R.drawable.me_07_icon02);
			} else {
				holder.unusable_text.setText("已过期");
				holder.unusable_icon.setImageResource(R.drawable.me_07_icon03);
			}
		}

		// Money is stored in hundredths, so a stored 1250 is shown as 12.5.
		holder.money.setText((classFeeCard.getMoney() / 100.0) + "");
		holder.name.setText(classFeeCard.getName());
		holder.end_time.setText(DateUtil.getTimeByDayLong(classFeeCard.getEndtime()));
		if(1 == type){
			findViewById(R.id.teacher_container).setVisibility(View.GONE);
		} else {
			findViewById(R.id.guarder_container).setVisibility(View.GONE);
		}
	}

	private void initView() {
		setTopTitle("使用班费卡");

		Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				CommonUtils.hideInputMethod(ConsumeClassFeeCardActivity.this);
				finish();

			}
		});

		first_name = (EditText) findViewById(R.id.teaching_subjects_edit);
		last_name = (EditText) findViewById(R.id.student_name_edit);
		relation_edit = (EditText) findViewById(R.id.relation_edit);
		btn1 = (Button) findViewById(R.id.teaching_subjects_edit_dbtn);
		btn2 = (Button) findViewById(R.id.student_name_edit_dbtn);
		btn3 = (Button) findViewById(R.id.relation_edit_dbtn);
		className = (TextView) findViewById(R.id.class_name);
		classCode = (TextView) findViewById(R.id.class_code);
		classAdviserName = (TextView) findViewById(R.id.class_adviser_name);
		help = (ImageView) findViewById(R.id.help);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		help.setOnClickListener(this);
		// 添加监听器
		first_name.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// temp is replaced again in afterTextChanged before it is used, so this assignment
				// has no effect on the limit.
				if (charSum <= 20)
					temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Chinese characters count 2 and all others count 1, against a limit of 20. For 11
				// Chinese characters the weight reaches 22 at index 10, so the first 10 characters
				// (weight 20) are written back and the cursor moves to their end.
				int max = 0;
				boolean needCahnge = false;
				for (int i = 0; i < s.length(); i++) {
					if (CommonUtils.isChinese(s.charAt(i)))
						max += 2;
					else
						max++;

					if (max > 20) {
						temp = s.subSequence(0, i);
						// setText runs this watcher again on the shortened text, and that pass
						// updates the clear button's visibility.
						first_name.setText(temp);
						first_name.setSelection(temp.length());
						max = 20;
						needCahnge = true;
					}
				}
				charSum = max;

				// The clear button is shown only while the field has text, and is left unchanged
				// on a pass that truncated.
				if (!needCahnge) {

					if (s.toString().length() > 0) {
						btn1.setVisibility(View.VISIBLE);
					} else {
						btn1.setVisibility(View.INVISIBLE);
					}
				}

			}
		});

		// 添加监听器
		last_name.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (charSum <= 20)
					temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same weighted 20-unit limit as the first name field, applied to this field and
				// its clear button.
				int max = 0;
				boolean needCahnge = false;
				for (int i = 0; i < s.length(); i++) {
					if (CommonUtils.isChinese(s.charAt(i)))
						max += 2;
					else
						max++;

					if (max > 20) {
						temp = s.subSequence(0, i);
						last_name.setText(temp);
						last_name.setSelection(temp.length());
						max = 20;
						needCahnge = true;
					}
				}
				charSum = max;

				if (!needCahnge) {

					if (s.toString().length() > 0) {
						btn2.setVisibility(View.VISIBLE);
					} else {
						btn2.setVisibility(View.INVISIBLE);
					}
				}

			}
		});

		// 添加监听器
		relation_edit.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (charSum <= 20)
					temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same weighted 20-unit limit as the first name field, applied to this field and
				// its clear button.
				int max = 0;
				boolean needCahnge = false;
				for (int i = 0; i < s.length(); i++) {
					if (CommonUtils.isChinese(s.charAt(i)))
						max += 2;
					else
						max++;

					if (max > 20) {
						temp = s.subSequence(0, i);
						relation_edit.setText(temp);
						relation_edit.setSelection(temp.length());
						max = 20;
						needCahnge = true;
					}
				}
				charSum = max;

				if (!needCahnge) {

					if (s.toString().length() > 0) {
						btn3.setVisibility(View.VISIBLE);
					} else {
						btn3.setVisibility(View.INVISIBLE);
					}
				}

			}
		});

		findViewById(R.id.select_child).setOnClickListener(this);
		findViewById(R.id.entrance_to_login).setOnClickListener(this);
		name = (TextView) findViewById(R.id.child_name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.teaching_subjects_edit_dbtn:
			first_name.setText("");
			break;
		case R.id.select_child:
			Intent intent_select_class = new Intent(this, SelectFeeCardClassActivity.class);
			intent_select_class.putExtra("cityCode", "513200");
			// Request code 10 is not checked in onActivityResult, which handles any result the
			// same way.
			startActivityForResult(intent_select_class, 10);
			break;

		case R.id.student_name_edit_dbtn:
			last_name.setText("");
			break;
		case R.id.relation_edit_dbtn:
			relation_edit.setText("");
			break;
		case R.id.entrance_to_login:
			doConsume();
			break;
		case R.id.help:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// If the input method is active, the keyboard is hidden first and the popup is shown
			// 200 ms later through handlerJoin, so it is measured and placed after the keyboard is
			// gone.
			boolean isOpen = imm.isActive();
			if (isOpen) {
				CommonUtils.hideInputMethod(this);
				handlerJoin.sendEmptyMessageDelayed(1, 200);
			} else {
				showHelp();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelling the selection screen leaves the current class
		// unchanged.
		if (-1 == resultCode) {
				TClass tClass = (TClass) data.getSerializableExtra("TClass");
				if(tClass != null) {
					selectedClass = tClass;
					name.setText(selectedClass.getName());
					findViewById(R.id.entrance_to_login).setEnabled(true);
				}
		}
	}

	/**
	 * Only message 1 is handled; it opens the help popup after the delay set in onClick.
	 */
	Handler handlerJoin = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showHelp();
				break;
			default:
				break;
			}
		}
	};

	private void showHelp() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_student_name_help, null);
		String helpContent = TipsUtils.getTips(this, "1205003");
		// If no tip text is found, the help text from the layout is kept.
		if (!TextUtils.isEmpty(helpContent)) {
			TextView textView = (TextView) layout.findViewById(R.id.help_content);
			textView.setText(helpContent);
		}
		// Measuring with UNSPECIFIED gives the content's natural height before it is shown, which
		// the upward offset below needs.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int popWidth = -1;
		// A width of -1 equals MATCH_PARENT. Passing focusable true together with a background
		// drawable lets a touch outside the popup dismiss it.
		helpWindow = new PopupWindow(layout, popWidth, LayoutParams.WRAP_CONTENT, true);
		helpWindow.setBackgroundDrawable(new BitmapDrawable());
		int popHeight = layout.getMeasuredHeight();
		int helpHeight = help.getMeasuredHeight();
		// show the popup above the help icon
		int yoff = popHeight + (int) (helpHeight * 1.8);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float density = metrics.density;
		int j = -yoff;
		helpWindow.showAsDropDown(help, 0, j);
		helpWindow.update();
	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
	}

	private void doConsume() {
		// Submitting without a class only shows a toast and sends nothing.
		if(selectedClass == null){
			ToastUtil.showMessage(this, "请选择班级");
			return;
		}

		// The waiting dialog is created once and reused; every callback below dismisses it.
		if (dialog == null) {
			dialog = new WaitingDialog(ConsumeClassFeeCardActivity.this, R.style.cancel_dialog_style, "正在充班费");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}

		// The request carries the identity id, the stored "Name" preference, the card id, a fixed
		// 1, and the selected class cid.
		TReqConsume reqConsume = new TReqConsume(getCurrentIdentityId(), mPreHelper.getString("Name", ""), classFeeCard.getCardid(), 1, selectedClass.getCid());
		// The package is sent as command 71 with a request id taken from a random UUID's hashCode;
		// the response handler checks for that same 71.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(71, reqConsume, UUID
				.randomUUID().hashCode(), createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.classfee.example:80/classfeecard",
				httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (null != dialog) {
			dialog.dismiss();
		}

		// Success requires both command 71 and result 0. Anything else shows the server's message
		// and keeps the screen open so the user can try again.
		if (71 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			String currentId = getCurrentIdentityId();
			// Saving the class here is what onCreate reads back next time to preselect it.
			mPreHelper.setInt("consume_class_id" + currentId, selectedClass.getCid());
			mPreHelper.setString("consume_class_name" + currentId, selectedClass.getName());
			ToastUtil.showMessage(this, "充班费成功");
			finish();
		} else {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (null != dialog) {
			dialog.dismiss();
		}

		// On a timeout the dialog is closed and a stored tip is shown; the screen stays open.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (null != dialog) {
			dialog.dismiss();
		}

		// When the network is unavailable the dialog is closed and a different stored tip is
		// shown.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	class ViewHolder {
		RelativeLayout container;
		TextView money;
		TextView name;
		TextView end_time_label;
		TextView end_time;
		ImageView unusable_icon;
		TextView unusable_text;
	}
}
