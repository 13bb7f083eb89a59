/*
 * Shows what a class earned today: it takes a TClass from the "tClass" intent extra and, on every
 * onResume, requests command 61 with the class cid and the current identity id. A successful reply
 * sets the total amount and rebuilds two sections of card rows, class cards and personal cards,
 * from make_fee_item. Tapping a row resolves the card's url through TopicUtils.getInnerLinkIntent
 * and opens it with tClass attached.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.qt.Apollo.TCardInfo;
import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqTodayReward;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespTodayReward;

import java.util.ArrayList;
import java.util.UUID;

public class MakeFeeAcitvity extends BaseActivity {

	/**
	 * Replaced by the server's lists on each reply; a null list becomes an empty one, so
	 * updataUiByData can always call size().
	 */
	private ArrayList<TCardInfo> mClassfeeCardInfos;
	private ArrayList<TCardInfo> mPersionCardInfos;

	private LinearLayout mClassLLY, mPersionLLY;
	private String userid;
	private boolean isReloadData = true;

	/**
	 * Must be present in the intent: updataUI and getData both dereference it.
	 */
	private TClass tClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViewWithTop(R.layout.activity_make_fee);
		initUI();
		initData();
		// initUI finds the containers and initData reads tClass before updataUI uses both.
		updataUI();
	}

	private void initUI() {
		setTopTitle("挣班费");
		mClassLLY = (LinearLayout) findViewById(R.id.class_content_lly);
		mPersionLLY = (LinearLayout) findViewById(R.id.persion_content_lly);
	}

	private void initData() {
		userid = getCurrentIdentityId();
		tClass = (TClass) getIntent().getSerializableExtra("tClass");
		mClassfeeCardInfos = new ArrayList<TCardInfo>();
		mPersionCardInfos = new ArrayList<TCardInfo>();
	}

	private void updataUI() {
		((TextView) findViewById(R.id.class_name)).setText(tClass.getName()
				+ "  今日获得奖励");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting on every resume refreshes the rewards when the user returns from a card's
		// link.
		getData();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void getData() {
		TReqTodayReward reqTodayReward = new TReqTodayReward(tClass.getCid(),
				userid);
		THttpPackage httpReq = HttpApolloUtils.createHttpPackage(
				61, reqTodayReward,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.service.example:80/classaccount", httpReq, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respHttpPackage,
			THttpPackage reqHttpPackage) {
		super.onHttpApolloResponse(respHttpPackage, reqHttpPackage);
		// Any nonzero result is ignored without a message, so the screen keeps its previous
		// content.
		if (respHttpPackage.getIResult() != 0) {
			return;
		}
		switch (respHttpPackage.getNCMDID()) {
		case 61:
			TRespTodayReward todayReward = JceUtils.fromJce(
					respHttpPackage.getVecData(), TRespTodayReward.class);
			((TextView) findViewById(R.id.class_fee)).setText(todayReward
					.getTotalMoney() / 100.00 + "");

			mClassfeeCardInfos = todayReward.getVClassCardInfo();
			mPersionCardInfos = todayReward.getVPersonCardInfo();
			if (mClassfeeCardInfos == null)
				mClassfeeCardInfos = new ArrayList<TCardInfo>();

			if (mPersionCardInfos == null)
				mPersionCardInfos = new ArrayList<TCardInfo>();
			updataUiByData();
			break;

		default:
			break;
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage reqHttpPackage) {
		super.onHttpApolloTimeout(reqHttpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage reqHttpPackage) {
		super.onHttpApolloNetUnavialable(reqHttpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	private void updataUiByData() {
		// Clearing both containers first keeps repeated replies from duplicating rows.
		mClassLLY.removeAllViews();
		mPersionLLY.removeAllViews();
		// Each section header is shown only when its list has cards.
		if (mClassfeeCardInfos.size() > 0) {
			findViewById(R.id.class_title_lly).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.class_title_lly).setVisibility(View.GONE);
		}
		if (mPersionCardInfos.size() > 0) {
			findViewById(R.id.persion_title_lly).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.persion_title_lly).setVisibility(View.GONE);
		}
		addItemByData();

	}

	private void addItemByData() {
		for (int i = 0; i < mClassfeeCardInfos.size(); i++) {
			TCardInfo tCardInfo = mClassfeeCardInfos.get(i);
			// The index is passed so the first row of each section can drop its divider.
			View item = getItemViewByData(tCardInfo, i);
			mClassLLY.addView(item);
		}

		for (int i = 0; i < mPersionCardInfos.size(); i++) {
			TCardInfo tCardInfo = mPersionCardInfos.get(i);
			View item = getItemViewByData(tCardInfo, i);
			mPersionLLY.addView(item);
		}
	}

	private View getItemViewByData(TCardInfo tCardInfo, int i) {
		View localVIew = LayoutInflater.from(this).inflate(
				R.layout.make_fee_item, null);

		// A money value of -1 hides the amount; otherwise 50 shows as "+0.5".
		if (tCardInfo.getMoney() == -1) {
			((TextView) localVIew.findViewById(R.id.right_count_tv))
					.setVisibility(View.GONE);
		} else {
			((TextView) localVIew.findViewById(R.id.right_count_tv))
					.setVisibility(View.VISIBLE);
			((TextView) localVIew.findViewById(R.id.right_count_tv))
					.setText("+" + tCardInfo.getMoney() / 100.00);
		}

		((TextView) localVIew.findViewById(R.id.title))
				.setText(tCardInfo.getTitle());
		((TextView) localVIew.findViewById(R.id.content))
				.setText(tCardInfo.getContent());
		TextView right_txt_view = (TextView) localVIew
				.findViewById(R.id.right_txt);
		ImageView imgV = (ImageView) localVIew.findViewById(R.id.img);

		imageLoader.displayImage(tCardInfo.getPicture(), imgV);
		TextView right_btn_View = (TextView) localVIew
				.findViewById(R.id.right_btn);
		// The button shows only when haveButton is exactly 1.
		if (tCardInfo.getHaveButton() == 1) {
			right_btn_View.setVisibility(View.VISIBLE);
			right_btn_View.setText(tCardInfo.getButtonText());
		} else {
			right_btn_View.setVisibility(View.GONE);
		}

		// The tip text shows only when it is non-empty.
		if (!TextUtils.isEmpty(tCardInfo.getTipText())) {
			right_txt_view.setVisibility(View.VISIBLE);
			right_txt_view.setText(tCardInfo.getTipText());
		} else {
			right_txt_view.setVisibility(View.GONE);
		}

		if (i == 0) {
			localVIew.findViewById(R.id.line_view).setVisibility(View.GONE);
		}

		// The url is kept as the row's tag, so the listener reads it from the clicked view.
		localVIew.findViewById(R.id.content_rly).setTag(tCardInfo.getUrl());
		localVIew.findViewById(R.id.content_rly).setClickable(true);
		localVIew.findViewById(R.id.content_rly).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = TopicUtils.getInnerLinkIntent(
								MakeFeeAcitvity.this, v.getTag().toString(),
								getCurrentIdentityId());
						// When TopicUtils gives no intent for the url, the tap does nothing.
						if (intent != null) {
							
							intent.putExtra("tClass", tClass);
							startActivity(intent);
						}
					}
				});
		return localVIew;
	}
}
