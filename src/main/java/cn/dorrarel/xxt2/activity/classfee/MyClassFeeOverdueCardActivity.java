/*
 * Shows a pull-to-refresh list of class-fee cards that are fetched with request command 87, and an
 * empty-state view whose link opens a help web page. The field isLoading holds the request mode: 0
 * is idle, 1 is a refresh that replaces the list, and 2 is a load-more that appends cards after
 * the last card's index. onHttpApolloResponse merges the returned cards, and then
 * changeRefreshView ends the matching indicator and decides whether more pages may load. The
 * timeout and no-network handlers reset the same state.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.classfeecard.MyClassFeeCardAdapter;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PullDownListView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClassFeeCard;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqClassFeeCardList;
import com.qt.Apollo.TRespClassFeeCardList;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyClassFeeOverdueCardActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, PullDownListView.OnRefreshListener {

	private PullDownListView mPullDownListView;
	private ListView mListView;
	
	private View mEmptyView;
	private MyClassFeeCardAdapter classFeeAdapter = null;
	private WaitingDialog dialog;
	
	/**
	 * Holds the request mode: 0 idle, 1 refresh pending, 2 load-more pending. onRefresh and
	 * onLoadMore check it so that requests don't overlap, and the response uses it to decide
	 * whether to clear the list first.
	 */
	private int isLoading = 0;

	/**
	 * The adapter is built from this list, and updateUI calls notifyDataSetChanged after each
	 * response changes it.
	 */
	List<TClassFeeCard> cards = new ArrayList<TClassFeeCard>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_select_my_over_classfeecard);
		// initUI must come first, because initData calls updateUI, which uses mListView and
		// mEmptyView.
		initUI();
		initData();
		iniNoDataView();
	}

	private void initUI() {
		setTopTitle("过期班费卡");
		mEmptyView = findViewById(R.id.no_data);
		mPullDownListView = (PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setMore(true);
		mPullDownListView.setFootClickTxt("查看更多",
				R.color.card_helper_foot__txt_color);
		mPullDownListView.setFootBackgroundColor((Color.parseColor("#F5F5F3")));
		mPullDownListView.setRefreshListener(this);
		mListView = mPullDownListView.mListView;
		mListView.setOnItemClickListener(this);
	}

	private void initData() {
		// Runs while the list is still empty, so it creates the adapter and shows the empty view
		// until the first response arrives.
		updateUI();
		isLoading = 1;
		doGetCardList(1);
	}

	private void iniNoDataView() {

		((ImageView) findViewById(R.id.empty_iv)).setBackgroundResource(R.drawable.me_07_default01);
		final TextView empty_tv = (TextView) findViewById(R.id.empty_tv);
		empty_tv.setText("没有可使用的班费卡  ");
		empty_tv.setClickable(true);
		String url_0_text = "如何赚取更多的班费卡?";
		SpannableString spStr = new SpannableString(url_0_text);
		// The span covers the whole link text and is appended after the plain message, so only the
		// appended part opens the help page.
		spStr.setSpan(new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds){
						super.updateDrawState(ds);
					}

					@Override
					public void onClick(View arg0) {
						gotoHelp();
					}
				}, 0, url_0_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A transparent highlight keeps a tap on the link from painting a colored background.
		empty_tv.setHighlightColor(Color.TRANSPARENT);
		empty_tv.append(spStr);
		// Without LinkMovementMethod, the ClickableSpan would never receive taps.
		empty_tv.setMovementMethod(LinkMovementMethod.getInstance());
	
	
	}
	
	private void updateUI() {
		if (classFeeAdapter == null) {
			classFeeAdapter = new MyClassFeeCardAdapter(this, cards,mPreHelper);
			mListView.setAdapter(classFeeAdapter);
		} else {
			classFeeAdapter.notifyDataSetChanged();
		}
		// With zero cards the pull-down list is hidden, so pull-to-refresh can't be reached from
		// the empty state.
		if (cards.size() == 0) {
			mEmptyView.setVisibility(View.VISIBLE);
			mPullDownListView.setVisibility(View.GONE);
		} else {
			mEmptyView.setVisibility(View.GONE);
			mPullDownListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int position,
			long id) {
	}

	private void doGetCardList(int flag) {
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					"正在获取班费卡");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// A refresh (flag 1) starts from index 0. For example, a load-more when the last card has
		// index 57 sends index 57 with flag 2.
		long index = 0;
		// flag 2 = load more: continue after the last card already shown
		if (flag == 2
				&& cards.size() != 0) {
			index = cards.get(cards.size() - 1).index;
		}
		TReqClassFeeCardList reqCardList = new TReqClassFeeCardList(
				getCurrentIdentityId(), index, flag,
				1);
		// The request id is the hash of a random UUID.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				87, reqCardList,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.classfee.example:80/classfeecard", httpPackage, this);

	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {

		super.onHttpApolloResponse(respPackage, httpPackage);
		// The dialog is dismissed before the command check, so any response closes it.
		if (dialog != null) {
			dialog.dismiss();
		}
		if (87 == respPackage.getNCMDID()) {
			// 获取列表返回
			
	
				if (respPackage.getIResult() == 0) {
					TRespClassFeeCardList respCardList = JceUtils.fromJce(
							respPackage.getVecData(), TRespClassFeeCardList.class);
					if (respCardList != null) {
						
						if (respCardList.getCards() != null) {
							// In refresh mode the list is cleared before the cards are added, so
							// it is replaced; in load-more mode the new cards are appended.
							if (isLoading == 1) {
								cards.clear();
							}
							cards.addAll(respCardList.getCards());
			
							// A page of 10 or more cards means more may exist. For example, 10
							// returned keeps "load more" on, while 7 turns it off.
							if(respCardList.getCards().size() >= 10){
								changeRefreshView(true);
							}else{
								changeRefreshView(false);
							}
						}else{
							changeRefreshView(false);
						}
					}else{
						changeRefreshView(false);
					}

				}else{
					// On a nonzero result the loading state is reset and the server's message is
					// shown, and the current list stays as it was.
					changeRefreshView(false);
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				// Runs for every command-87 response, errors included, so the empty view always
				// matches the list.
				updateUI();
			

		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// Both indicators are stopped here whatever the mode was, and resetting to idle lets the
		// next refresh go through; the "more" setting is not changed.
		isLoading = 0;
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		isLoading = 0;
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000101"));

	}

	private void gotoHelp() {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The help URL carries login parameters built from the current identity and the app
		// version.
		intent.putExtra("Value", "http://web.classfee.example/mobile/classfeecardrule?"
				+ Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
		intent.putExtra("Name", "班费卡使用说明");
		startActivity(intent);
		overridePendingTransition(R.anim.pull_bottom_in, R.anim.fade_out);
	}
	
	private void changeRefreshView(boolean isMore) {

		// Only the indicator that matches the pending mode is ended, and then the mode returns to
		// idle.
		if (isLoading == 1) {
			mPullDownListView.onRefreshComplete();
		} else if (isLoading == 2) {
			mPullDownListView.onLoadMoreComplete();
		}

		isLoading = 0;
		mPullDownListView.setMore(isMore);
	}

	@Override
	public void onRefresh() {
		if (isLoading == 0) {
			isLoading = 1;
			doGetCardList(1);
		} else {
			// While a request is pending, a new pull only stops its own indicator and sends
			// nothing.
			mPullDownListView.onRefreshComplete();
			mPullDownListView.setMore(true);
		}
	}

	@Override
	public void onLoadMore() {
		if (isLoading == 0) {
			// With no cards there is no last index to continue from, so the footer stops and "load
			// more" is turned off.
			if (cards != null && cards.size() > 0) {
				isLoading = 2;
				doGetCardList(2);
			} else {
				mPullDownListView.onLoadMoreComplete();
				mPullDownListView.setMore(false);
			}
			// Auto load-more is switched back on after each load-more attempt made while idle.
			if (mPullDownListView.getAutoLoadMore() == false) {
				mPullDownListView.setAutoLoadMore(true);
			}
		} else {
			mPullDownListView.onLoadMoreComplete();
			mPullDownListView.setMore(true);
		}
	}

}
