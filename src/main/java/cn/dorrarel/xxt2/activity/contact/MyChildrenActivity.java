/*
 * Lists the signed-in parent's own children and the children they follow, loaded by one server
 * request, and lets the user open a child, add a child or join a class. onCreate builds the views
 * and then either sends the request or, when the app reports no child, opens the create screen and
 * closes itself. The response handler rebuilds mData from scratch in a fixed order: own children,
 * then an add-child row, then followed children. It then puts a new adapter over that list. The
 * item and join listeners read mData by position. The list reloads after a successful result from
 * another screen or a clear-top relaunch.
 */
package cn.dorrarel.xxt2.activity.contact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.MyChildStickyAdapter;
import cn.dorrarel.xxt2.activity.setting.PageEnter;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.handmark.stickylistheaders.StickyListHeadersListView;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMyChild;
import com.qt.Apollo.TRespGetParentChildren;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyChildrenActivity extends BaseActivity {
	public static final String ACTION_REFRESH_MYCHILD = "action_refresh_mychild";

	StickyListHeadersListView mStickyListview;
	MyChildStickyAdapter mAdapter;
	/**
	 * Backing list shared with the adapter and the click listener; row positions index straight
	 * into it, so it must keep the order insertData builds.
	 */
	List<TMyChildCopy> mData = new ArrayList<>();
	/**
	 * Created on the first request and reused; the response, timeout and no-network callbacks all
	 * dismiss it.
	 */
	ProgressDialog dialog;
	private LinearLayout no_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_my_child_list);
		initView();
		initData();
	}

	private void initData() {
		// With no child on record there is nothing to list, so the user goes to the create screen
		// and this activity finishes instead of showing an empty page.
		if (((App) getApplication()).hasMyChild()) {
			doGetMyChild();
		} else {
			startActivity(new Intent(this, CreateChildActivity.class));
			finish();
		}
	}

	private void initView() {
		this.setTopTitle(R.string.mychild);
		no_layout = (LinearLayout) this.findViewById(R.id.no_layout);
		mStickyListview = (StickyListHeadersListView) findViewById(R.id.listview);
		mStickyListview.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return triggers a reload; a cancelled screen leaves the current list as
		// it is.
		if (Activity.RESULT_OK == resultCode) {
			doGetMyChild();
		}
	}

	private void doGetMyChild() {
		if (dialog == null)
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					this.getResources().getString(R.string.request_loading));
		dialog.show();
		// Builds command 318 with no payload and a fresh int taken from a random UUID's hash; this
		// activity is passed as the callback, so the reply comes back to onHttpApolloResponse.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(318, null,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.schoolapp.example:80/httpclass",
				httpPackage, this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The flags must equal exactly CLEAR_TOP plus SINGLE_TOP; an intent that carries any other
		// flag as well does not reload.
		if ((Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP) == intent.getFlags()) {
			doGetMyChild();
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Dismissed before the result is inspected, so the dialog closes whatever the outcome.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			case 318:// get my child
				if (respPackage.getIResult() == 0) {
					TRespGetParentChildren resp = JceUtils.fromJce(
							respPackage.getVecData(),
							TRespGetParentChildren.class);
					if (resp != null) {

						// Cleared first so that a repeated reload replaces the rows instead of
						// appending duplicates.
						mData.clear();

						// Own children go in first, and insertData then appends the add-child row,
						// so followed children always come after that row.
						insertData(resp.getVMyChildren(), 0);

						List<TMyChild> others = resp.getVFocusChildren();

						if (!StringUtil.listIsEmpty(others)) {
							insertData(others, 1);
						}

						if (!StringUtil.listIsEmpty(mData)) {
							no_layout.setVisibility(View.GONE);
							// A new adapter is made on each load and given the join listener
							// before it is attached.
							mAdapter = new MyChildStickyAdapter(this, mData);
							mAdapter.setOnJoinListener(joinClassListener);
							mStickyListview.setAdapter(mAdapter);
						} else {
							mStickyListview.setEmptyView(no_layout);
							no_layout.setVisibility(View.VISIBLE);
						}

						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}
					}
				} else {
					ToastUtil.showErrorMessageToast(this,
							respPackage.getSMessage());
				}
				break;
			}
		}
	}

	/**
	 * 0 for parent , 1 for focus(other)
	 * 
	 * @param list
	 * @param type
	 */
	private void insertData(List<TMyChild> list, int type) {

		for (TMyChild t : list) {
			TMyChildCopy copy = new TMyChildCopy();
			copy.setName(t.getName());
			copy.setPhoto(t.getPhoto());
			copy.setRole(t.getRole());
			copy.setSex(t.getSex());
			copy.setBirthday(t.getBirthday());
			copy.setUid(t.getUid());
			copy.setAge(t.getAge());
			// Rows of type 0 carry the marker aa, which the click listener later reads to tell own
			// children from followed ones.
			if (type == 0) {
				copy.setSelecteName("aa");
			}
			// Classes are copied only when the list is non-empty; otherwise the copy's list is
			// left unset.
			if (!StringUtil.listIsEmpty(t.getVClasses())) {
				copy.setListClasses(t.getVClasses());
			}
			mData.add(copy);
		}

		// Adds one synthetic row per own-children batch, with uid -1 and the add_child label,
		// placed after the real children; the click listener recognises it by that uid.
		if (type == 0) {
			TMyChildCopy copy = new TMyChildCopy();
			copy.setSelecteName("aa");
			copy.setName(this.getResources().getString(R.string.add_child));
			copy.setUid("-1");
			mData.add(copy);
		}
	}

	MyChildStickyAdapter.OnJoinClassListener joinClassListener = new MyChildStickyAdapter.OnJoinClassListener() {

		@Override
		public void onJoinClass(TMyChildCopy child) {
			// The fourth field is passed empty; uid, name, photo and role come from the tapped
			// row.
			TSameChildInClassCopy copy = new TSameChildInClassCopy(
					child.getUid(), child.getName(), child.getPhoto(), "",
					child.getRole());
			PageEnter.gotoSearchClassByCustomActivity(
					MyChildrenActivity.this, copy, false, -1,
					4);
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			if (!StringUtil.listIsEmpty(mData)) {
				// position is used directly as an index into mData, which holds because the
				// adapter was built over this same list.
				TMyChildCopy child = mData.get(position);
				if (child != null) {
					// The uid -1 row opens the create screen; every other row opens child info,
					// with true passed only for rows marked aa, the parent's own children.
					if (child.getUid().equalsIgnoreCase("-1")) {
						startActivity(new Intent(MyChildrenActivity.this,
								CreateChildActivity.class));
					} else {
						PageEnter.gotoChildInfoActivity(
								MyChildrenActivity.this, child,
								child.getSelecteName().equalsIgnoreCase("aa"));
					}
				}
			}

		}
	};

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// The timeout and no-network callbacks each show a fixed tip looked up by its code.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
