/*
 * Collects feedback text of up to 200 characters and submits it over HTTP as command 21. Each text
 * change updates the remaining-character counter and the shared length field. The back button and
 * the submit path both read that field. Submitting hides the keyboard, checks
 * ActivityTools.isMobileConnected and that the trimmed text is non-empty, appends a period, shows
 * a waiting dialog and sends the request. The response, timeout and no-network callbacks dismiss
 * the dialog and show a toast; the screen finishes only on success.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.pojos.SendFeedbackResult;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.DialogUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRequestFeedback;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.UUID;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener,TextWatcher {
	private EditText mFeedBackEt;
	private Button top_bar_left_btn;
	private Button mTopRightBtn;
	private TextView mTitleTv;
	private TextView mNumTv;
	/**
	 * Limit used by the remaining-character counter; it matches the input filter's cap.
	 */
	private final int mSmsMaxCount = 200;
	/**
	 * Untrimmed text length as of the last afterTextChanged call; it stays 0 until the first edit,
	 * so the back button closes at once.
	 */
	int length;
	private WaitingDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_feed_back);
		initView();
	}

	private void initView() {
		mFeedBackEt = (EditText) findViewById(R.id.feed_back_et);
		// Text typed or pasted past 200 characters is cut off here, before it reaches the watcher.
		mFeedBackEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});  	
		top_bar_left_btn = (Button) findViewById(R.id.top_bar_left_btn);
		mTopRightBtn = (Button) findViewById(R.id.top_bar_right_btn);
		mTitleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		mNumTv = (TextView) findViewById(R.id.feed_back_et_num);
		
		mTopRightBtn.setVisibility(View.VISIBLE);
		mTitleTv.setText(R.string.feed_back);
		mTopRightBtn.setText(R.string.comm_commit);
		mTopRightBtn.setOnClickListener(this);
		mFeedBackEt.addTextChangedListener(this);
		top_bar_left_btn.setOnClickListener(this);
		CommonUtils.openKb(this, mFeedBackEt);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_left_btn:
			// Uses the untrimmed length, so text made only of spaces still brings up the discard
			// prompt.
			if (length >0 ) {
				DialogUtil.showSelectDialog(this, getString(R.string.comm_notice), "是否放弃当前编辑？", "取消", "放弃");
			} else{
				CommonUtils.hintKb(this, mFeedBackEt);
				finish();
			}
			break;
	
		case R.id.top_bar_right_btn:
			sendFeelBack();
			break;
		}
	}

	private void sendFeelBack() {
		CommonUtils.hintKb(this, mFeedBackEt);
		// The empty check uses this trimmed text, but the over-limit check below reads the
		// untrimmed length field.
		final String content = mFeedBackEt.getText().toString().trim();
		if (ActivityTools.isMobileConnected(this)) {
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showMessage(this, R.string.me_please_input_content);
			} else{
				if (length > 200) {
					DialogUtil.showFeedbackDialog(this, getString(R.string.comm_notice), "当前内容超过限定字数，清除超出部分并提交？", "取消", "立即提交", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							String idea = content;
							// Drops one trailing character per pass until 200 remain; for example,
							// 203 characters take three passes.
							while(idea.length() > 200){
								idea = idea.substring(0, idea.length() - 1);
							}
							doAsyncFeedBack(idea + ".");
						}
					});
				}else{
					// A period is appended, so the sent text can reach 201 characters.
					doAsyncFeedBack(content + ".");
				}
				
			} 
		} else {
			ToastUtil.showMessage(this, R.string.comm_noNetwork_available);
		}
	}

	private void doAsyncFeedBack(String content) {
		doFeedback(content);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onReceived(IResult response) {
		// Only a SendFeedbackResult with Result 0 counts as success here; any other result is
		// ignored without a message.
		if (response instanceof SendFeedbackResult) {
			SendFeedbackResult result = (SendFeedbackResult) response;
			if (result != null && result.Result == 0) {
				ToastUtil.showMessage(this, R.string.comm_success);
				finish();
			}
		}
	}
	@Override
	public void afterTextChanged(Editable s) {
		mNumTv.setText(mFeedBackEt.getText().toString().trim()
				.length() + "");

		String content = mFeedBackEt.getText().toString();
		length = content.length();

		// Replaces the trimmed count set just above with the characters left; for example, 150
		// characters shows 50.
		mNumTv.setText((mSmsMaxCount - length) + "");

		if (length <= mSmsMaxCount) {
			isshow = true;
		} else if (isshow && length > mSmsMaxCount) {
			isshow = false;
		}
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	private boolean isshow = true;
	
	
	private void doFeedback(String content ) {	
		// The dialog is built once and reused, and show is skipped while it is visible, so
		// repeated submits reuse a single dialog.
		if(progressDialog  == null){
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,"正在提交反馈");
		}
		if(!progressDialog.isShowing()){
			progressDialog.show();
		}
		TRequestFeedback requestFeedback = new TRequestFeedback(content);
		// Command 21 must match the check in onHttpApolloResponse; the request id is the hash of a
		// random UUID.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(21, requestFeedback, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.feedback.example:80/upgrade", httpPackage, FeedBackActivity.this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The dialog is closed before the outcome is reported, whatever the result.
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		// Success needs both command 21 and result 0; anything else shows the server's message as
		// an error toast.
		if(21 == respPackage.getNCMDID() && (respPackage.getIResult() == 0 )){
			finish();
			ToastUtil.showMessage(this, "提交反馈成功");
		}else{
			ToastUtil.showErrorMessageToast(FeedBackActivity.this,respPackage.getSMessage());
		}
	}
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		// The timeout text is looked up by tip code through TipsUtils.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
