/*
 * Lets the user type a class code or a head-teacher phone number, sends a class search request for
 * the typed text and routes the result to the next step of the join-class flow. The text watcher
 * mirrors the input into two tappable result rows, and each row starts the search in its own mode.
 * A successful reply with exactly one class and no carried child opens JoinClassActivity directly;
 * every other non-empty result opens SelectClassActivity with the whole list. The flag_tag and
 * flag_id extras are read once in onCreate and forwarded unchanged to whichever screen opens next.
 * One lazily created waiting dialog is shared by the request and all three network callbacks.
 */
package cn.dorrarel.xxt2.activity.classes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.contact.MyChildrenActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClassCardInfo;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSearchClass;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSearchClass;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SearchClassByCustomActivity extends BaseActivity implements
		View.OnClickListener {
	EditText searchEditText;
	View searchContainer;
	Button delBtn;
	TextView classCode, classAdviserPhoneNumber;
	private ProgressDialog dialog;
	/**
	 * Filled from the flag_tag and flag_id extras in onCreate; type is only forwarded to later
	 * screens, while from also decides what cancel does.
	 */
	int type = 0;
	int from = 0;
	boolean isRefreshMyCchild = false;// 是否刷新我的孩子列表
	TSameChildInClassCopy child;// 若创建孩子来找班级，携带创建孩子过来，供选择班级后重新创建孩子关联此班级
	LinearLayout mTipsLLayout;
	@Override
	protected void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		this.setContentView(R.layout.activity_search_class_by_custom);
		initView();
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		isRefreshMyCchild = getIntent().getBooleanExtra("isfresh", false);
		if (getIntent().getParcelableExtra("child") != null) {
			child = getIntent().getParcelableExtra("child");
		}
		// Registers this screen with managerCommon, whose finishActivity calls in
		// SelectClassActivity name this class when the join flow is closed.
		managerCommon.pushActivity(this);
	}

	/**
	 * 初始化视图控件
	 */
	private void initView() {
		this.setTopTitle("查找班级");
		mTipsLLayout = (LinearLayout) findViewById(R.id.llay_search_empty);
		searchEditText = (EditText) findViewById(R.id.sl_searchName);
		searchEditText.setSelectAllOnFocus(true);
		searchEditText.requestFocus();
		classCode = (TextView) findViewById(R.id.class_code);// 班级代码
		classAdviserPhoneNumber = (TextView) findViewById(R.id.classadviser_phonenumber);// 班主任手机号
		searchContainer = findViewById(R.id.search_container);// 搜索结果条
		delBtn = (Button) findViewById(R.id.del_btn);
		delBtn.setOnClickListener(this);
		findViewById(R.id.search_by_classadviser_phonenumber).setOnClickListener(this);
		findViewById(R.id.search_by_class_code).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);

		// 设置搜索条件监听器
		searchEditText.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Any non-empty text, even a single space, shows the rows, although
						// doSearchClass trims the text before sending it.
						if (s.toString().length() > 0) {
							delBtn.setVisibility(View.VISIBLE);
							searchContainer.setVisibility(View.VISIBLE);
							classCode.setText(s.toString());
							classAdviserPhoneNumber.setText(s.toString());
							mTipsLLayout.setVisibility(View.GONE);
						} else {
							delBtn.setVisibility(View.INVISIBLE);
							searchContainer.setVisibility(View.INVISIBLE);
							mTipsLLayout.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.del_btn:
			// Clearing the field runs afterTextChanged with empty text, which hides the result
			// rows and the delete button again.
			searchEditText.setText("");
			break;
		case R.id.cancel:
			CommonUtils.hideInputMethod(this);// 隐藏输入法 若在使用中
			// With isfresh set, MyChildrenActivity is brought back unless from is 2 or 3, and
			// CreateChildActivity is always closed; CLEAR_TOP with SINGLE_TOP reuses an existing
			// instance and removes the screens above it.
			if (isRefreshMyCchild) {
				if (2 != from && 3 != from) {
					Intent temp2 = new Intent();
					temp2.setClass(this, MyChildrenActivity.class);
					temp2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(temp2);
				}
				managerCommon.finishActivity(CreateChildActivity.class);
			}
			this.finish();
			break;
		case R.id.search_by_class_code:
			this.doSearchClass((short) 1);
			break;
		case R.id.search_by_classadviser_phonenumber:
			this.doSearchClass((short) 2);
			break;
		default:
			break;
		}
	}

	/**
	 * The short parameter shadows the type field: 1 means search by class code and 2 means search
	 * by phone. The dialog is built once and reused, and it is shown only when hidden so that
	 * repeated taps do not show it twice; the reply arrives in onHttpApolloResponse.
	 */
	private void doSearchClass(short type) {
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在查找班级");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		TReqSearchClass reqSearchClass = new TReqSearchClass(searchEditText
				.getText().toString().trim(), type);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(301, reqSearchClass,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.school.example:80/httpclass",
				httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		// A reply counts as a success only when its command id is 301 and its result is 0; any
		// other command id or result toasts the server message.
		if (301 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			TRespSearchClass respSearchClass = JceUtils.fromJce(
					respPackage.getVecData(), TRespSearchClass.class);
			if (respSearchClass != null && respSearchClass.getVecClass() != null) {
				if (respSearchClass.getVecClass().size() == 0) {
					ToastUtil.showMessage(this, TipsUtils.getTips(this, "1203101"));
				} else {
					List<TClassCardInfo> classCardInfoList = respSearchClass.getVecClass();
					ArrayList<ClassCardInfo> classCardInfos = new ArrayList<ClassCardInfo>();
					ClassCardInfo classCardInfo = null;
					// After the loop, classCardInfo holds the last element, which is the only
					// element when the list has size 1, and the single-result branch relies on
					// that.
					for (TClassCardInfo tClassCardInfo : classCardInfoList) {
						classCardInfo = new ClassCardInfo(tClassCardInfo);
						classCardInfos.add(classCardInfo);
					}
					// Example: one class and no child goes to JoinClassActivity; one class with a
					// carried child, or three classes, goes to SelectClassActivity so the child
					// can still be linked there.
					if (1 == classCardInfos.size() && child == null) {
						// 跳转到加班界面
						Intent intent = new Intent(this, JoinClassActivity.class);
						intent.putExtra("classCardInfo", classCardInfo);
						intent.putExtra("flag_id", from);
						intent.putExtra("flag_tag", this.type);
						startActivity(intent);
					} else {
						// 跳转到选择界面
						Intent intent = new Intent(this, SelectClassActivity.class);
						// The trimmed search text is sent under this key for both search modes;
						// SelectClassActivity uses it for its banner only when more than one class
						// came back.
						intent.putExtra("class_adviser_phone",
								this.searchEditText.getText().toString().trim());
						Bundle bundle = new Bundle();
						bundle.putParcelableArrayList("classCardInfoList", classCardInfos);
						intent.putExtras(bundle);
						if (child != null) {
							intent.putExtra("child", child);//重新创建孩子关联班级
						}
						intent.putExtra("flag_id", from);
						intent.putExtra("flag_tag", this.type);
						startActivity(intent);
					}
					// The keyboard is hidden only after a navigation, not when the list is empty
					// or the reply is an error.
					CommonUtils.hideInputMethod(this);// 隐藏输入法 若在使用中
				}
			} else {
				// Reached when the payload fails to decode or has no class list.
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
			}
		} else {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		// The dialog is dismissed but kept, so the next search reuses it.
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
