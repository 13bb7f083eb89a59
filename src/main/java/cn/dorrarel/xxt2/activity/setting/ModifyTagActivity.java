/*
 * Shows the user's labels, at most five, as wrapped rows with an add button after the last one,
 * and adds or deletes labels through command 344. mTagList is loaded from preferences. userLabel
 * holds the one label being added or deleted between the click and the server reply. On success
 * the reply handler updates mTagList, saves it back to preferences and rebuilds the rows through
 * updateTag.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqEditLabel;
import com.qt.Apollo.TRespEditLabel;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TUserLabel;

import java.util.ArrayList;
import java.util.UUID;

/***
 * 
 * 修改标签
 *
 */
public class ModifyTagActivity extends BaseActivity implements View.OnClickListener {
	private ArrayList<TUserLabel> mTagList;

	String[] items = { "123", "jsdjfi", "四大家盛大积分个", "收到收到官方" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_tag);
		iniView();
		initData();

	}

	private void iniView() {
	}

	private void initData() {
		setTopTitle("个人标签");
		mTagList = getLabelsFromPre();
		initag();
		updateTag();

	}

	private void initag() {

	}

	// 显示提示消息
	private void showTipMessage() {
		try {
			// Any exception from building or showing the dialog is printed and swallowed.
			new LoginDialog(ModifyTagActivity.this).showDialog_onebtn("", "最多拥有5个标签", getString(R.string.i_know))
					.setKnowListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Rebuilds the whole tag area from mTagList on each call. Tags are wrapped into horizontal
	 * rows that each fit the screen width taken from App. The add button is created once per call
	 * and placed after the last tag.
	 */
	void updateTag() {
		final LinearLayout layout = (LinearLayout) findViewById(R.id.tag_lly);
		layout.removeAllViews();
		final LayoutInflater layoutInflater = LayoutInflater.from(this);
		final View receiveAdd = layoutInflater.inflate(R.layout.user_tag_add, null);

		receiveAdd.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At five labels the add button only shows the limit tip instead of opening the
				// editor.
				if (5 == mTagList.size()) {
					showTipMessage();
				}else{
					TagEditDialog dialog = new TagEditDialog(ModifyTagActivity.this, new TagEditDialog.OnBtnClickListener() {
						
						@Override
						public void onSureListener(String text) {
							// The new label gets id -3 until the server reply supplies its real
							// id.
							userLabel = new TUserLabel(-3,text);
							doModifyTag(0);
						}
					});
					
					dialog.show();
				}
			}
		});

		if (mTagList == null || mTagList.size() == 0) {
			layout.addView(receiveAdd);
			return;
		} else if (mTagList.size() > 5) {
			for(int i=mTagList.size()-1;i>4;i--){
				mTagList.remove(i);
			}
		}
		int disW = App.getInstance().WIDTH;
		layout.removeAllViews();
		int lineTotal = 0;
		receiveAdd.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int receiveAddW = receiveAdd.getMeasuredWidth();
		LinearLayout linearLayout;
		LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(ll);
		int size = mTagList.size();
		for (int i = 0; i < size; i++) {
			View view = layoutInflater.inflate(R.layout.user_tag_item, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			name.setText(mTagList.get(i).text);
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			int measureW = view.getMeasuredWidth();
			final View delete = view.findViewById(R.id.delete);
			// The row index is stored on the delete view so the listener can tell which label was
			// tapped.
			delete.setTag(i);
			delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int index = (Integer) v.getTag();
					userLabel = mTagList.get(index);
					doModifyTag(1);
				}
			});
			// lineTotal is the width already used on the current row, and a tag that would push it
			// past the screen width starts a new row. The last tag also needs room for the add
			// button. With a width of 720, tags 300 wide and an add button 150 wide, tag 0 fits
			// and lineTotal becomes 300. Tag 1, the last, brings the total to 600, which fits. But
			// 600 plus 150 is 750, so tag 1 joins the first row and the add button goes on a row
			// of its own.
			if (lineTotal + measureW > disW) {
				if (size - 1 == i) {
					// The last tag is starting a fresh row. If it and the add button together
					// exceed the width, each gets its own row; otherwise they share one.
					if (measureW + receiveAddW > disW) { // 当前标签的长度大于剩余长度
						layout.addView(linearLayout);
						LinearLayout linearLayout1 = new LinearLayout(this);
						LayoutParams l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout1.setLayoutParams(l);

						linearLayout1.addView(view);
						layout.addView(linearLayout1);

						linearLayout = new LinearLayout(this);
						l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setLayoutParams(l);

						linearLayout.addView(receiveAdd);
						layout.addView(linearLayout);
					} else {
						layout.addView(linearLayout);
						linearLayout = new LinearLayout(this);
						LayoutParams l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setLayoutParams(l);
						linearLayout.addView(view);
						linearLayout.addView(receiveAdd);
						layout.addView(linearLayout);
					}
				} else {
					layout.addView(linearLayout);
					linearLayout = new LinearLayout(this);
					LayoutParams l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					linearLayout.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.setLayoutParams(l);
					linearLayout.addView(view);
					lineTotal = measureW;
				}
			} else {
				if (size - 1 == i) {
					if (lineTotal + measureW + receiveAddW > disW) { // 当前标签的长度大于剩余长度
						linearLayout.addView(view);
						layout.addView(linearLayout);
						linearLayout = new LinearLayout(this);
						LayoutParams l = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						linearLayout.setOrientation(LinearLayout.HORIZONTAL);
						linearLayout.setLayoutParams(l);

						linearLayout.addView(receiveAdd);
						layout.addView(linearLayout);
					} else {
						linearLayout.addView(view);
						linearLayout.addView(receiveAdd);
						layout.addView(linearLayout);
					}
				} else {
					linearLayout.addView(view);
					lineTotal += measureW;
				}
			}
		}
	}

	TUserLabel userLabel;
	private WaitingDialog progressDialog;

	// flag 0 is add tag, 1 is delete tag
	private void doModifyTag(int flag) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new WaitingDialog(ModifyTagActivity.this, R.style.cancel_dialog_style, flag == 0?"正在添加":"正在删除");

		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		TReqEditLabel reqEditLabel = new TReqEditLabel(userLabel.id, flag, userLabel.text);

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(344, reqEditLabel, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.server.example:80/httpclass", httpPackage,this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage request) {
		super.onHttpApolloResponse(respPackage, request);
		// The dialog is dismissed for every response, before the command id is checked.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (344 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			// The flag is read back from the sent request, so the branch matches the request this
			// reply answers.
			TReqEditLabel reqEditLabel = JceUtils.fromJce(request.getVecData(), TReqEditLabel.class);
			if (reqEditLabel.flag == 0) {
				TRespEditLabel respEditLabel = JceUtils.fromJce(respPackage.getVecData(), TRespEditLabel.class);
				if (respEditLabel != null) {
					// The temporary id is replaced before the label joins the list. A reply body
					// that does not decode leaves the list unchanged.
					userLabel.id = respEditLabel.id;
					mTagList.add(userLabel);
				} else {
					userLabel = null;
				}
			} else {
				// This removes the list entry equal to userLabel. For deletes, that is the object
				// taken from mTagList itself.
				mTagList.remove(userLabel);
				userLabel = null;
			}
			saveLabelsToPre(mTagList);
			updateTag();
		} else {
			// Any other command id, or a non-zero result, shows the server message.
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ModifyTagActivity.this, TipsUtils.getTips(this,"1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ModifyTagActivity.this, TipsUtils.getTips(this,"1000101"));
	}

	@Override
	public void finish() {
		// Every exit that goes through finish returns RESULT_OK with tag set to true, so the
		// caller can refresh.
		Intent intent = new Intent();
		intent.putExtra("tag", true);
		setResult(Activity.RESULT_OK, intent);
		super.finish();
	}
}
