/*
 * Shows the current identity's class fee cards, fetched from the server, and lets the user act on
 * a usable one. Each onResume sends a card-list request (command 70). onHttpApolloResponse copies
 * the returned usable and unusable cards into their own lists, and updateUI merges them into the
 * single list the adapter displays. Tapping a usable card either opens ConsumeClassFeeCardActivity
 * or, when teacherauth is 2, offers a choice whose first option confirms and sends a consume
 * request (command 71); the list is then fetched again. One waiting dialog is shared by both
 * requests and is closed by every response, timeout or network callback.
 */
package cn.dorrarel.xxt2.activity.setting.classfeecard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.MyListViewTo;
import cn.dorrarel.xxt2.widget.MyScrollView;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClassFeeCard;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAddClassFeeCard;
import com.qt.Apollo.TReqCardList;
import com.qt.Apollo.TReqConsume;
import com.qt.Apollo.TRespCardList;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyClassFeeCardActivity extends BaseActivity implements
		OnItemClickListener, OnClickListener {
	private MyListViewTo classfee_list;
	private TextView banner_text;
	private MyScrollView myscorollView;
	private View mEmptyView;
	public final static int TO_CLASSFEE_DETAIL = 100;
	private MyClassFeeCardAdapter classFeeAdapter = null;
	/**
	 * The card last tapped in onItemClick. showConsumeDialog's handlers and doConsume read it
	 * later, so it must be set before either of them runs.
	 */
	private TClassFeeCard classFeeCard;
	/**
	 * Built lazily by whichever of doConsume or doGetCardList runs first, so its message stays the
	 * one that caller passed; later calls only show it again.
	 */
	private WaitingDialog dialog;
	/**
	 * Option order matters: showConsumeDialog maps position 0 to the wallet transfer and position
	 * 1 to the ConsumeClassFeeCardActivity screen.
	 */
	String[] selectPics = { "转入个人钱包", "捐给班级" };
	private SettingDialog settingDialog;
	private int teacherauth;
	int type = 0;
	int from = 0;

	/**
	 * Filled only from the card-list response. updateUI concatenates these two lists into cards,
	 * usable cards first.
	 */
	List<TClassFeeCard> usableCards = new ArrayList<TClassFeeCard>();
	List<TClassFeeCard> unusableCards = new ArrayList<TClassFeeCard>();
	/**
	 * Handed to the adapter by reference, so updateUI refills it in place rather than replacing
	 * it; item click ids index into it.
	 */
	List<TClassFeeCard> cards = new ArrayList<TClassFeeCard>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_my_classfeecard);
		initUI();
		initData();
		// Both extras default to 0 and are only forwarded unchanged to
		// ConsumeClassFeeCardActivity.
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		managerCommon.pushActivity(this);
		// A value of 2 decides that tapping a usable card shows the choice dialog instead of
		// opening the consume screen directly.
		teacherauth = mPreHelper.getInt("teacherauth", 0);

		iniNoDataView();
	}

	@Override
	protected void onResume() {
		myscorollView.smoothScrollTo(0, 0);
		super.onResume();

		// Refetching on every resume means the list reflects changes made in
		// ConsumeClassFeeCardActivity once the user comes back.
		doGetCardList();

	}

	private void initUI() {
		setTopTitle("我的班费卡");

		myscorollView = (MyScrollView) findViewById(R.id.myscorollView);
		mEmptyView = findViewById(R.id.no_data);
		classfee_list = (MyListViewTo) findViewById(R.id.classfee_list);
		classfee_list.setOnItemClickListener(this);
		banner_text = (TextView) findViewById(R.id.banner_text);

		findViewById(R.id.help).setOnClickListener(this);
	}

	private void initData() {
		// Runs before any fetch, while both source lists are still empty, so the empty view shows
		// until the first card-list response arrives.
		updateUI();
		String class_adviser_phone = getIntent().getStringExtra(
				"class_adviser_phone");
		if (!TextUtils.isEmpty(class_adviser_phone)) {
			banner_text = (TextView) findViewById(R.id.banner_text);
			String str1 = "手机号为 ";
			String str2 = class_adviser_phone;
			String str3 = " 的老师当前担任多个班级的班主任，请选择您要加入的班级";
			SpannableString ss = new SpannableString(str1 + str2 + str3);
			// The span covers just the phone number. For an 11-digit number it runs from index 5,
			// the length of str1, to 16, and colors those characters in the main theme color.
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.maintheme)), str1.length(), str1.length()
					+ str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			banner_text.setText(ss);
		}
	}

	private void iniNoDataView() {
		((ImageView) findViewById(R.id.empty_iv))
				.setBackgroundResource(R.drawable.me_07_default01);

		TextView empty_tv = (TextView) findViewById(R.id.empty_tv);
		empty_tv.setText("没有可使用的班费卡  ");

		String url_0_text = "如何赚取更多的班费卡?";

		SpannableString spStr = new SpannableString(url_0_text);

		spStr.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);

			}

			@Override
			public void onClick(View widget) {

				gotoHelp();

			}
		}, 0, url_0_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// A transparent highlight hides the pressed background that the clickable span would
		// otherwise draw when tapped.
		empty_tv.setHighlightColor(Color.TRANSPARENT);

		empty_tv.append(spStr);

		// Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
		// the help link would not respond.
		empty_tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void updateUI() {
		// Clearing and then refilling keeps the adapter's list object the same, which is why
		// notifyDataSetChanged is enough after the first call.
		cards.clear();
		cards.addAll(usableCards);
		cards.addAll(unusableCards);
		if (classFeeAdapter == null) {
			classFeeAdapter = new MyClassFeeCardAdapter(this, cards,
					mPreHelper);
			classfee_list.setAdapter(classFeeAdapter);
		} else {
			classFeeAdapter.notifyDataSetChanged();
		}
		// The empty view and the scroll view are mutually exclusive: one of the two is always
		// GONE.
		if (cards.size() == 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			myscorollView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			myscorollView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's getItemId returns the position, so id indexes cards directly.
		classFeeCard = cards.get((int) id);
		// Only status 0 cards react; used or expired entries ignore taps.
		if (classFeeCard.getStatus() == 0) {
			if (2 == teacherauth) {
				showConsumeDialog();
			} else {
				Intent intent = new Intent(this,
						ConsumeClassFeeCardActivity.class);
				intent.putExtra("flag_id", from);
				intent.putExtra("flag_tag", type);
				intent.putExtra("TClassFeeCard", classFeeCard);
				startActivity(intent);
			}

		}

	}

	/**
	 * 消费
	 */
	private void showConsumeDialog() {
		// The positions handled here follow the order of selectPics.
		OnItemClickListener thListener = new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					// getMoney is in hundredths of a yuan, so a value of 1250 appears as 12.5 in
					// the question.
					NotiDialog dialog = new LoginDialog(MyClassFeeCardActivity.this).showDialog("", "你确定要将" + classFeeCard.getMoney()/100.0 +"元班费转入个人钱包吗？", "取消", "确定");
					dialog.setNegativeListener(null);
					dialog.setPositiveListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							doConsume();

						}
					});
					break;
				case 1:
					Intent intent = new Intent(MyClassFeeCardActivity.this,
							ConsumeClassFeeCardActivity.class);
					intent.putExtra("flag_id", from);
					intent.putExtra("flag_tag", type);
					intent.putExtra("TClassFeeCard", classFeeCard);
					startActivity(intent);
					break;
				}

				// Runs after either option, so the choice dialog closes even while the
				// confirmation dialog opened by option 0 stays up.
				settingDialog.dismiss();
			}

		};
		settingDialog = new SettingDialog(this, "", selectPics, thListener);
		settingDialog.show();
	}

	private void doCreateCardList() {
		TReqAddClassFeeCard reqAddClassFeeCard = new TReqAddClassFeeCard(
				getCurrentIdentityId(), 0, "其他", 100613, 123456789);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				72, reqAddClassFeeCard,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.schoolapp.example:80/classfeecard", httpPackage,
				MyClassFeeCardActivity.this);
		
		reqAddClassFeeCard = new TReqAddClassFeeCard(
				getCurrentIdentityId(), 1, "班费", 966616, 123456789);
		httpPackage = HttpApolloUtils.createHttpPackage(
				72, reqAddClassFeeCard,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.schoolapp.example:80/classfeecard", httpPackage,
				MyClassFeeCardActivity.this);

		reqAddClassFeeCard = new TReqAddClassFeeCard(
				getCurrentIdentityId(), 2, "活动", 88980618, 123456789);
		httpPackage = HttpApolloUtils.createHttpPackage(
				72, reqAddClassFeeCard,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.schoolapp.example:80/classfeecard", httpPackage,
				MyClassFeeCardActivity.this);
	}

	/**
	 * 兑换青豆
	 */
	private void doConsume() {
		if (dialog == null) {
			dialog = new WaitingDialog(MyClassFeeCardActivity.this,
					R.style.cancel_dialog_style, "正在兑换青豆");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Sends the selected card's id together with the current identity and the saved display
		// name. The result comes back as command 71 in onHttpApolloResponse.
		TReqConsume reqConsume = new TReqConsume(getCurrentIdentityId(),
				mPreHelper.getString("Name", ""),
				classFeeCard.getCardid(), 0, 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				71, reqConsume,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.schoolapp.example:80/classfeecard", httpPackage,
				MyClassFeeCardActivity.this);
	}

	private void doGetCardList() {
		if (dialog == null) {
			dialog = new WaitingDialog(MyClassFeeCardActivity.this,
					R.style.cancel_dialog_style, "正在获取班费卡");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}

		// The result comes back as command 70 in onHttpApolloResponse.
		TReqCardList reqCardList = new TReqCardList(getCurrentIdentityId(), 0,
				-1);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				70, reqCardList,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.schoolapp.example:80/classfeecard", httpPackage,
				MyClassFeeCardActivity.this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		// Dismissed for any response, whichever request it answers.
		if (dialog != null) {
			dialog.dismiss();
		}
		// Responses are routed by command id: 70 carries the card list and 71 the consume result.
		if (70 == respPackage
				.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				TRespCardList respCardList = JceUtils.fromJce(
						respPackage.getVecData(), TRespCardList.class);
				// When one of the lists is missing from the response, its previous contents stay
				// in place instead of being cleared.
				if (respCardList != null) {
					if (respCardList.getUsableCards() != null) {
						usableCards.clear();
						usableCards.addAll(respCardList.getUsableCards());
					}
					if (respCardList.getUnusableCards() != null) {
						unusableCards.clear();
						unusableCards
								.addAll(respCardList.getUnusableCards());
					}
					updateUI();

				}
			} else {
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			}
		}
		if (71 == respPackage
				.getNCMDID()) {
			if (respPackage.getIResult() == 0) {
				// The refetch brings the transferred card back with its new status, and it shows
				// again the waiting dialog that was just dismissed.
				doGetCardList();
				ToastUtil.showMessage(MyClassFeeCardActivity.this, "转入个人钱包成功");
			} else {
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			}
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);

		if (dialog != null) {
			dialog.dismiss();
		}
		// Tip texts are looked up by key through TipsUtils, here for the timeout case.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(MyClassFeeCardActivity.this,
				TipsUtils.getTips(MyClassFeeCardActivity.this, "1000101"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			gotoHelp();
			break;
		default:
			break;
		}
	}

	private void gotoHelp() {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The rule page URL carries the current identity and app version as query parameters built
		// by Constant.Login.getParam.
		intent.putExtra(
				"Value",
				"http://web.schoolapp.example/mobile/classfeecardrule?"
						+ Constant.Login.getParam(this.getCurrentIdentityId(),
								App.getInstance().VERSION));
		intent.putExtra("Name", "班费卡使用说明");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_bottom_in, R.anim.fade_out);
	}

	@Override
	protected void onLeftIconButtonClick(Button left) {
		super.onLeftIconButtonClick(left);
		// Replaces the base handling's transition with the same fade-and-slide exit animation that
		// onBackPressed uses.
		overridePendingTransition(R.anim.fade_in, R.anim.out_leftright);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.out_leftright);
	}
}
