/*
 * Lets the user file a report against an item identified by intent extras. The user fills a text
 * box, optionally by tapping preset hashtag labels that append themselves, and the commit button
 * in the top bar stays disabled while the trimmed text is empty. On commit, after a network check,
 * it sends one report request built from the uid, id and type extras to the zone service. It then
 * shows a success toast and closes with a slide animation, without waiting for a reply.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.emoji.view.EmojiEditText;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.NetUtility;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqZoneAccusation;

import java.util.UUID;

public class CardReportActivity extends BaseActivity {
	private EmojiEditText editText;
	private AutoFillView autoFillView;
	/**
	 * Preset labels shown as tappable chips; each tap appends the label text to the box.
	 */
	private String[] items = new String[] { "#垃圾广告", "#不良信息", "#骚扰信息" };
	private Context mContext;
	private String uid;
	private int msgid;
	private int type;
	private InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.discovery_layout_report);
		mContext = this;
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initData();
		initViews();
	}

	/**
	 * Missing extras fall back to id 0 and type 1; uid stays null if it is absent.
	 */
	private void initData() {
		uid = getIntent().getStringExtra("uid");
		msgid = getIntent().getIntExtra("id", 0);
		type = getIntent().getIntExtra("type", 1);
	}

	private void initViews() {
		setTopTitle(R.string.discovery_topic_report);
		hideLeftIconButton();
		showLeftTextButton();
		showRightTextButton();
		setLeftTextButton(R.string.cancel);
		setRightTextButton(R.string.discovery_report_commit);
		// Hides the two extra right-side top-bar buttons so only the text commit button shows.
		findViewById(R.id.top_bar_right_btn_ex).setVisibility(View.GONE);
		findViewById(R.id.top_bar_right_btn_s).setVisibility(View.GONE);
		editText = (EmojiEditText) findViewById(R.id.edit);
		autoFillView = (AutoFillView) findViewById(R.id.tips_autofillview);
		editText.addTextChangedListener(watcher);
		editText.requestFocus();
		addLabel(items);
		// Run once here so the commit button starts disabled for the empty box; after this the
		// watcher keeps it in sync.
		checkContent();
	}

	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Re-evaluated on every edit, including the appends made by label taps.
			checkContent();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@SuppressLint("ResourceAsColor")
	private void checkContent() {
		// Whitespace-only input counts as empty, so a box holding only spaces keeps the button
		// disabled.
		if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
			setRightTextBtnClickable(true);
			setRightTextBtnColor(R.drawable.right_btn);
		} else {
			setRightTextBtnClickable(false);
			setRightTextBtnColor(R.color.discovery_text_gray);
		}
	}

	@Override
	protected void onLeftTextButtonClick(Button v) {
		super.onLeftTextButtonClick(v);
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		// Nothing is sent while offline; the screen and the typed text stay as they are.
		if (!NetUtility.isNetworkAvailable(mContext)) {
			ToastUtil.showMessage(mContext, R.string.no_network_msg);
			return;
		}
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		// The request carries only the values read in initData; msgid is sent as its decimal
		// string, e.g. 42 becomes "42".
		TReqZoneAccusation request = new TReqZoneAccusation(uid, String.valueOf(msgid), type);
		// The hash of a random UUID serves as the package's request id, and this activity is
		// handed to the sender as the receiver of the reply.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				621, request, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext,
				"http://zone.service.example:80/zone", httpPackage, this);
		// The success toast and finish() run right after sending, so the screen closes before any
		// reply arrives.
		ToastUtil.showMessage(mContext, R.string.discovery_report_success_tips);
		finish();
	}

	private void addLabel(String[] labels) {
		autoFillView.removeAllViews();
		if (labels != null && labels.length > 0) {
			for (int j = 0; j < labels.length; j++) {
				TextView tv = new TextView(mContext);
				// The tag keeps the raw label so the click handler can append it without reading
				// the view's text.
				tv.setTag(labels[j]);
				// Empty labels get no chip.
				if (!TextUtils.isEmpty(labels[j])) {
					tv.setText(labels[j]);
					tv.setTextColor(mContext.getResources().getColor(
							R.color.discovery_text_gray));
					tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					tv.setGravity(Gravity.CENTER_VERTICAL);
					tv.setBackgroundResource(R.drawable.discovery_reply_bg_selector);
					tv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							String text = (String) v.getTag();
							editText.append(text);
						}
					});
					autoFillView.addView(tv);
				}
			}
			// If every label was empty, the chip area is hidden rather than left blank.
			if (autoFillView.getChildCount() <= 0) {
				autoFillView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Applied on every finish() call, including the one after commit.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
