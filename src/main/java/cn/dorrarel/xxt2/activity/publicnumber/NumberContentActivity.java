/*
 * Lists the messages of one public account, given by the "publicid" extra, in a pull-to-refresh
 * XListView. initData posts a delayed handler message that starts the first auto refresh. Each
 * refresh calls PublicBiz.getactivitys, and the reply arrives in onReceived. There the messages
 * are written to local storage through biz, then read back into datas, which is the list instance
 * the adapter holds. The olddata flag picks between adding to the stored messages and replacing
 * them. Tapping a row opens NumberDetailedAcitvity, and this screen finishes when that one returns
 * RESULT_OK or result code 4.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.PublicBiz;
import cn.dorrarel.xxt2.biz.XXTBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicMesageResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NumberContentActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private TextView titleTv;
	private LinearLayout zao_layout;
	private XListView mListView;
	private NumberContentAdapter doingsAdapter;
	private List<PublicMesage> datas;
	private LinearLayout nodata;
	/**
	 * Set to 1 by onLoadMore so that an empty reply hides the footer; a reply carrying messages
	 * sets it back to 0.
	 */
	private int page = 0;
	/**
	 * Stays false until the first pull refresh. The first auto refresh therefore takes the
	 * replacing branch in onReceived, and later pull refreshes take the adding branch.
	 */
	private boolean olddata = false;
	private String name;
	private long publicid;
	private PublicBiz biz;
	/**
	 * Screen width minus 36 px; hight is width / 1.8. Both are handed to the adapter to size image
	 * URLs.
	 */
	private float width;
	private float hight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_number_content);
		initView();
		initData();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		zao_layout = (LinearLayout) findViewById(R.id.zao_layout);
		nodata = (LinearLayout)  findViewById(R.id.no_layout);
		mListView = (XListView) findViewById(R.id.doings_listview);

		mListView.setHeaderDividersEnabled(false);
		mListView.setHeaderMode(1);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setOnItemClickListener(this);
		mListView.setDivider(null);
		mListView
				.setXListViewListener(new XListView.ExternalListViewListener() {
					@SuppressLint("SimpleDateFormat")
					@Override
					public void onRefresh() {
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						mListView.setRefreshTime(format.format(new Date()));
						// With at least 10 items shown, the request passes the index of the first
						// message instead of "0".
						if (datas != null && datas.size() >= 10) {
							biz.getactivitys(publicid, datas.get(0).getIndex());
							olddata = true;
						} else {
							biz.getactivitys(publicid, "0");
							olddata = true;
						}
					}

					@Override
					public void onLoadMore() {
						if (datas != null) {

							page = 1;
							biz.getactivitys(publicid, "0");
						} else {
							mListView.hideFootView();
						}
					}

					@SuppressLint("SimpleDateFormat")
					@Override
					public void onFirstAutoRefresh() {
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						mListView.setRefreshTime(format.format(new Date()));
						// The request is sent only when checkNet passes, and the progress bar is
						// shown only then.
						if (checkNet()) {
							biz.getactivitys(publicid, "0");
							showTopProgressBar();
						}
					}
				});
		// The header takes the first list position, which is why onItemClick goes by id rather
		// than position.
		View headviewer = View.inflate(NumberContentActivity.this,
				R.layout.search_edit, null);
		mListView.addHeaderView(headviewer);
	}

	private void initData() {
		WindowManager wm = this.getWindowManager();
		width = wm.getDefaultDisplay().getWidth() - 36;
		hight = width / 1.8f;
		name = this.getIntent().getStringExtra("name");
		publicid = getIntent().getLongExtra("publicid", 0);
		titleTv.setText(name);
		// The adapter keeps this exact list, so later code clears and refills it in place rather
		// than assigning a new list.
		datas = new ArrayList<PublicMesage>();
		biz = new PublicBiz(this);
		zao_layout.setVisibility(View.GONE);
		mListView.setVisibility(View.VISIBLE);
		doingsAdapter = new NumberContentAdapter(NumberContentActivity.this,
				datas, width, hight, imageLoader);
		mListView.setAdapter(doingsAdapter);
		// Integer.MAX_VALUE marks the auto-refresh message in the handler; any other what, such as
		// 0 from onTimeOut, just stops the indicators.
		handler.sendEmptyMessageDelayed(Integer.MAX_VALUE, 100);
	};

	@Override
	public void onReceived(IResult response) {
		super.onReceived(response);
		hideTopProgressBar();
		if (response instanceof GetPublicMesageResponse) {
			GetPublicMesageResponse result = (GetPublicMesageResponse) response;
			if (result != null && result.Result == 0) {
				if (result.Messages != null && result.Messages.size() > 0) {
					nodata.setVisibility(View.GONE);
					// A reply whose first message has a different infoid from publicid is dropped
					// without touching the list or storage.
					if(publicid!=result.Messages.get(0).getInfoid()){
						return;
					}
					// Adding branch: new messages are inserted on top of what is stored, and the
					// whole stored set for this account is shown.
					if (olddata) {
						biz.insertPublicMesages(result.Messages,
								publicid,
								1,
								getCurrentIdentityId());
						page = 0;
						if (datas == null) {
							datas = new ArrayList<PublicMesage>();
						} else {
							datas.clear();
						}
						List<PublicMesage> list = biz.queryPublicMesages(
								getCurrentIdentityId(),
								publicid);
						if (list != null && list.size() > 0) {
							datas.addAll(list);
						} else {
							datas.addAll(result.Messages);
						}
						updateList();
					} else {
						// Replacing branch: stored messages for this account and identity are
						// deleted first, so only this reply's messages remain.
						biz.delPublicMesages(getCurrentIdentityId(),
								publicid);
						biz.insertPublicMesages(result.Messages,
								publicid,
								1,
								getCurrentIdentityId());
						page = 0;
						if (datas == null) {
							datas = new ArrayList<PublicMesage>();
						} else {
							datas.clear();
						}
						List<PublicMesage> list = biz.queryPublicMesages(
								getCurrentIdentityId(),
								publicid);
						if (list != null && list.size() > 0) {
							if(list.size()>10){
								// keep only the latest 10 messages
								int excess = list.size()-10;
								// Removes from the front. For example, with 13 stored, three
								// removals leave the last 10 entries.
								for(int i=0;i<excess;i++){
									list.remove(0);
								}
							}
							datas.addAll(list);
						} else {
							datas.addAll(result.Messages);
						}
						updateList();
						try {
							// Scrolls to the last row; the NullPointerException is swallowed so a
							// missing view cannot stop the update.
							mListView.setSelection(mListView.getCount() - 1);
						} catch (NullPointerException e) {
						}
						if (list != null && list.size() > 0) {
							// The last entry of the stored list is handed to XXTBiz as the summary
							// for this account, then addMainMessage is called.
							XXTBiz xxtBiz = new XXTBiz(getCurrentIdentityId(), this);
							xxtBiz.setReceiveXXTEntity(
									"210",
									list.get(list.size() - 1).Title, name,
									list.get(list.size() - 1)
											.getSendtime(),
									list.get(list.size() - 1)
											.getInfoid()
											+ "", 2,list.get(list.size() - 1).getLogo());
							xxtBiz.addMainMessage();
						}
					}
				} else {
					// An empty reply to a pull refresh while items are shown only stops the
					// indicators and keeps the list.
					if (olddata && datas.size() > 0) {
						resetListView();
						return;
					}else if(result.Messages != null && result.Messages.size() == 0){
						List<PublicMesage> list = biz
								.queryPublicMesages(
										getCurrentIdentityId(),
										publicid);
						if (list != null && list.size() > 0) {
							XXTBiz xxtBiz = new XXTBiz(
									getCurrentIdentityId(), this);
							xxtBiz.setReceiveXXTEntity(
									"210", "", name,
									"", publicid+"",
									2);
							xxtBiz.addMainMessage();
							datas.clear();
							updateList();
							biz.delPublicMesages(
									getCurrentIdentityId(),
									publicid);
						}
						nodata.setVisibility(View.VISIBLE);
					}
					if (page == 1) {
						mListView.hideFootView();
					}
				}
				// Stops both the refresh and load-more indicators after any successful reply.
				resetListView();
			}
		}
	}

	/**
	 * Does nothing when datas is empty. Otherwise it shows the list and notifies the adapter, or
	 * creates one if none exists.
	 */
	private synchronized void updateList() {
		if (datas != null && datas.size() > 0) {
			zao_layout.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			if (doingsAdapter != null) {
				doingsAdapter.notifyDataSetChanged();
			} else {
				doingsAdapter = new NumberContentAdapter(
						NumberContentActivity.this, datas, width, hight,
						imageLoader);
				mListView.setAdapter(doingsAdapter);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// ListView gives header rows an id of -1, so header taps are skipped. For data rows the id
		// equals the adapter position, which comes from NumberContentAdapter.getItemId, so it
		// indexes datas directly.
		int flag = (int) id;
		if (flag >= 0) {
			ImageView view = (ImageView) itemView.findViewById(R.id.item_img);
			PublicMesage activitys = datas.get(flag);
			Bundle bundle = new Bundle();
			Intent intent = new Intent(NumberContentActivity.this,
					NumberDetailedAcitvity.class);
			bundle.putSerializable("activitys", activitys);
			bundle.putLong("publicid", publicid);
			bundle.putBoolean("isxxt", getIntent().getBooleanExtra("isxxt", false));
			intent.putExtras(bundle);
			// Request code 1 is the one checked in onActivityResult.
			startActivityForResult(intent, 1);
		}

	}

	private synchronized void resetListView() {
		try {
			mListView.stopRefresh();
			mListView.stopLoadMore();
		} catch (NullPointerException e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onTimeOut(Request received) {
		super.onTimeOut(received);
		// Goes through the handler with what 0, which stops the indicators and hides the progress
		// bar.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads from storage only when items were already shown, and only replaces them if
		// storage returns some.
		if (datas != null && datas.size() > 0) {
			resetListView();
			List<PublicMesage> msg = biz.queryPublicMesages(
					getCurrentIdentityId(),
					publicid);
			if (msg != null && msg.size() > 0) {
				datas.clear();
				for (int i = 0; i < msg.size(); i++) {
					datas.add(msg.get(i));
				}
				updateList();
			}
		}
	}

	/**
	 * Created during activity construction, so it handles messages on the main thread's looper.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == Integer.MAX_VALUE) {
				mListView.startAutoRefresh();
			} else {
				resetListView();
				hideTopProgressBar();
			}
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both RESULT_OK and result code 4 from the detail screen close this list.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			finish();
		}
		if (requestCode == 1 && resultCode == 4) {
			finish();
		}

	}
}
