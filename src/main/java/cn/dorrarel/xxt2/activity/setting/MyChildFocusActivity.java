/*
 * Shows the people following one child as a list that always ends with a synthetic "add" row whose
 * uid is "-1", and lets the user add or remove followers. Input arrives in the launching intent
 * under "focuslist", "child" and "max". The add row opens AddChildFocusActivity for a result. Each
 * remove button asks for confirmation and then sends command 343, carrying the row position as the
 * request sequence. The response callback uses that sequence to drop the row, and finish() strips
 * the add row and returns the remaining followers under "list".
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TChildFocusUser;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDelChildFocusUser;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;

public class MyChildFocusActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Request code for AddChildFocusActivity, matched again in onActivityResult.
	 */
	private static final int REQUEST_01 = 0xf100;
	private TMyChildCopy mChild;
	/**
	 * Real follower entries followed by exactly one sentinel entry with uid "-1"; new followers
	 * are inserted at index 0 so the sentinel stays last, which the position checks below rely on.
	 */
	private ArrayList<TChildFocusUserCopy> mData = new ArrayList<TChildFocusUserCopy>();
	private ListView mListView;
	private FocusAdapter mAdapter;
	private Context mContext;
	private ProgressDialog dialog;
	/**
	 * Upper limit of real followers, read from the "max" extra; without that extra it is 0 and the
	 * add row only ever shows the limit message.
	 */
	private int max;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_my_child_focus);
		mContext = this;
		// initData must run before initAdapter because the adapter reads mData; initViews must
		// come first because initAdapter attaches to mListView.
		initViews();
		initData();
		initAdapter();
	}

	private void initViews() {
		hideRightIconButton();
		showLeftIconButton();
		setLeftIconButtonText(R.string.back);
		setTopTitle(R.string.child_info_focus_title);
		mListView = (ListView) ViewHolder.generateViewById(this, R.id.listview);
		mListView.setOnItemClickListener(this);
	}

	private void initData() {
		max = getIntent().getIntExtra("max", 0);
		// The passed list replaces the default empty one only when the extra is present; otherwise
		// the screen starts with just the add row.
		if (getIntent().getParcelableArrayListExtra("focuslist") != null)
			mData = getIntent().getParcelableArrayListExtra("focuslist");
		if (getIntent().getSerializableExtra("child") != null)
			mChild = (TMyChildCopy) getIntent().getSerializableExtra("child");
		// Builds the sentinel add row, titled with the add-follower string and marked by uid "-1".
		TChildFocusUser user = new TChildFocusUser();
		user.setName(getResources().getString(
				R.string.child_add_focus_title));
		user.setUid("-1");
		TChildFocusUserCopy copy = new TChildFocusUserCopy(user);
		mData.add(copy);
	}

	private void initAdapter() {
		mAdapter = new FocusAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mData.get(position) != null) {
			// Only the sentinel row reacts to item clicks; real rows act through their own remove
			// buttons.
			if (mData.get(position).getChildFocusUser().getUid().equals("-1")) {
				// 添加
				if(mData.size() - 1 < max){
					Intent intent = new Intent();
					intent.setClass(this, AddChildFocusActivity.class);
					// Needs mChild, which is only assigned when the "child" extra was supplied.
					intent.putExtra("childid", mChild.getUid());
					startActivityForResult(intent, REQUEST_01);
				}else{
			        ToastUtil.showErrorMessageDialog(
			                this,getResources().getString(R.string.child_add_focus_limit_tips,max));	
				}
			}
		}
	}

	/**
	 * Combines the app VERSION, the given uid and the stored "sessioncode" preference (empty
	 * string when unset) into the common request parameters.
	 */
	private THttpPackageCommonParams getHttpPackageParams(String uid) {
		THttpPackageCommonParams httpCommonParams = new THttpPackageCommonParams(
				((App) getApplication()).VERSION, uid, mPreHelper.getString(
						"sessioncode", ""));
		return httpCommonParams;
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The waiting dialog is dismissed for every response, whatever its command id.
		dismissDialog();
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			case 343:
				if (respPackage.getIResult() == 0) {
					// The sequence is the list position handed to createHttpPackage by the remove
					// confirmation, so it names the row to delete.
					int position = (int) respPackage.getISequence();
					// The upper bound of size() - 1 keeps the sentinel from ever being removed,
					// e.g. with 2 followers plus the sentinel only positions 0 and 1 pass.
					if (position >= 0 && position < mData.size() - 1) {
						mData.remove(position);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					// On a non-zero result the server message is shown and the list is left
					// unchanged.
					ToastUtil.showErrorMessageDialog(
							this,respPackage.getSMessage());
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		// Network failure also has to close the waiting dialog, then shows the tip looked up by
		// code.
		dismissDialog();
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000101"));
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Timeouts are handled the same way as an unavailable network, with a different tip code.
		dismissDialog();
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000102"));
	}

	/**
	 * 自定义对话框
	 */
	private void showDialog() {
		// The dialog is created once and reused; the isShowing check keeps repeated calls from
		// showing it twice.
		if (dialog == null)
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					getResources().getString(R.string.request_loading));
		if (!dialog.isShowing())
			dialog.show();
	}

	private void dismissDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	public void finish() {
		// Removes every sentinel row; i-- re-examines the index after remove() shifts later
		// entries down.
		for (int i = 0; i < mData.size(); i++) {
			if (mData.get(i).getChildFocusUser().getUid().equals("-1")) {
				mData.remove(i);
				i--;
			}
		}
		Intent intent = new Intent();
		// The caller receives only real followers, and always with RESULT_OK, even when the user
		// just backs out.
		intent.putParcelableArrayListExtra("list", mData);
		setResult(RESULT_OK, intent);
		super.finish();
	}

	/**
	 * Reads the activity's mData directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	class FocusAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so both branches below must reset every view's visibility and
			// colour instead of relying on defaults.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.layout_my_child_item, null);
			}
			ImageView imgPhoto = (ImageView) ViewHolder.getView(convertView,
					R.id.img_photo);
			EmojiTextView tvName = (EmojiTextView) ViewHolder.getView(convertView,
					R.id.tv_name);
			TextView tvRela = (TextView) ViewHolder.getView(convertView,
					R.id.tv_class);
			TextView tvRemove = (TextView) ViewHolder.getView(convertView,
					R.id.tv_btn);
			View line =  ViewHolder.getView(convertView,
					R.id.line);
			tvRela.setEnabled(true);
			final TChildFocusUserCopy copy = mData.get(position);
			if (copy != null) {
				tvName.setText(copy.getChildFocusUser().getName());
				if (!copy.getChildFocusUser().getUid().equals("-1")) {
					UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext,copy.getChildFocusUser().getPhoto()), imgPhoto,
							R.drawable.icon_user, 360);
					tvName.setTextColor(mContext.getResources().getColor(
							R.color.black));
					tvRela.setText(copy.getChildFocusUser().getRole());
					tvRela.setVisibility(View.VISIBLE);
					line.setVisibility(View.VISIBLE);
                    // Stores the row position for removeListener, which is shared by all rows and
                    // reads it back from the tag.
                    tvRemove.setTag(position);
					tvRemove.setVisibility(View.VISIBLE);
					tvRemove
							.setBackgroundResource(R.drawable.btn_focus_remove_bg);
					tvRemove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
					tvRemove.setText(getResources().getString(R.string.remove));
					tvRemove.setPadding(CommonUtils.dip2px(mContext, 10),
							CommonUtils.dip2px(mContext, 2), CommonUtils
									.dip2px(mContext, 10), CommonUtils.dip2px(
									mContext, 2));
					tvRemove.setOnClickListener(removeListener);
				} else {
					// An empty address with the add selector as placeholder shows the add icon on
					// the sentinel row.
					UniversalImageLoadTool.disPlay("", imgPhoto,
							R.drawable.add_my_child_icon_selector, 360);
					tvName.setTextColor(mContext.getResources().getColor(
							R.color.maintheme));
					tvRela.setVisibility(View.GONE);
					tvRemove.setVisibility(View.GONE);
					line.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		View.OnClickListener removeListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final int position = (Integer) v.getTag();
				// Ignores the sentinel position; only real followers can be removed.
				if (position < mData.size() - 1) {
					final String[] nameStrings = {mData.get(position)
							.getChildFocusUser().getName(), mChild.getName()};
					String text = getResources().getString(
							R.string.child_info_focus_remove_tips,
							nameStrings[0], nameStrings[1]);
					// Colours each non-empty name, plus one character on either side of it, in the
					// theme colour, e.g. a 3-letter name found at index 5 gets the span 4 to 9;
					// indexOf marks only the first occurrence.
					SpannableString builder = new SpannableString(text);
					for (String str : nameStrings) {
						if (!TextUtils.isEmpty(str)) {
							builder.setSpan(
									new ForegroundColorSpan(getResources()
											.getColor(R.color.maintheme)),
									text.indexOf(str) - 1,
									text.indexOf(str) + str.length() + 1,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
					NotiDialog notiDialog = new NotiDialog(mContext, builder);
					notiDialog.show();
					notiDialog.setPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Sends nothing when the row's uid is empty.
							if (mData.get(position) != null
									&& !StringUtil.isNullOrEmpty(
											mData.get(position).getChildFocusUser().getUid())) {
								showDialog();
								TReqDelChildFocusUser request = new TReqDelChildFocusUser(
										mChild.getUid(), mData.get(position).getChildFocusUser().getUid());
								// The position becomes the request sequence so
								// onHttpApolloResponse can find the row to remove.
								THttpPackage httpPackage = HttpApolloUtils
										.createHttpPackage(
												343,
												request, position,
												createTHttpPackageCommonParams());
								HttpApolloUtils.sendHttpApolloRequest(mContext,
										"http://api.example:80/httpclass", httpPackage,
										MyChildFocusActivity.this);
							}
						}
					});
					notiDialog.setNegativeListener(null);
				}
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled, so a cancelled add leaves the list as it was.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_01:
				if (data.getSerializableExtra("user") != null) {
					TChildFocusUser user = (TChildFocusUser) data
							.getSerializableExtra("user");
					// Inserting at index 0 keeps the sentinel last, which the size() - 1 checks
					// rely on.
					mData.add(0, new TChildFocusUserCopy(user));
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	}
}
