package cn.dorrarel.xxt2.activity.notify;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.ListItem;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseFragmentTemp;
import cn.dorrarel.xxt2.framework.SaveTRespPackageTask;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PullDownListView;
import cn.dorrarel.xxt2.widget.PullToRefreshView;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeMessageBox;
import com.qt.Apollo.TNoticeReplyByTaget;
import com.qt.Apollo.TNoticeReplyByTagetList;
import com.qt.Apollo.TNoticeReplyReadStatus;
import com.qt.Apollo.TNoticeReplyReadStatusList;
import com.qt.Apollo.TReqAckNoticeStatus;
import com.qt.Apollo.TReqBatchAckNoticeStatus;
import com.qt.Apollo.TReqGetNoticeMsg;
import com.qt.Apollo.TReqGetNoticeboxs;
import com.qt.Apollo.TReqGetSendedNotices;
import com.qt.Apollo.TReqPushNoticeboxs;
import com.qt.Apollo.TRespGetNoticeMsg;
import com.qt.Apollo.TRespGetNoticeboxs;
import com.qt.Apollo.TRespGetSendedNotices;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shows notices received per target and notices sent by the current identity. targetId selects the
 * view: "0" is the combined received list, "-1" the sent list, and any other value one identity's
 * received list. groupList keeps one message list per target id, and the "0" list holds a second
 * copy of each message that also sits in its own target's list.
 */
public class NoticeListFragment extends BaseFragmentTemp implements
		AdapterView.OnItemClickListener, View.OnClickListener, XListView.IXListViewListener {
	TextView receive;
	TextView send;
	private LinearLayout LEmpty;
	private PullToRefreshView mPullRefreshScrollView;
	private TextView footView;
	private String refreshStr = "从未";
	PullDownListView mPullDownListView;

	private NoticeListAdapter myAdapter;
	private ListView mListView;
	public List<TNoticeMessageCopy> datas = new ArrayList<TNoticeMessageCopy>();
	public List<TNoticeCopy> noticeCopies = new ArrayList<TNoticeCopy>();
	private PopupWindow mPopWin;
	private WaitingDialog progressDialog;
	boolean isLoadMore = false;
	String targetId = "0";
	private ImageView titleArror;
	private PopupWindow morePop;
	private BbPopupMoreListAdapter moreAdapter;
	private boolean switchTag = true;
	private NoticeBiz noticeBiz;

	TNoticeMessageBox noticeMessageBox;
	/**
	 * Fixed request sequence that marks a sent-notice request as a "load more" page.
	 * onHttpApolloResponse and the failure callbacks compare against it to tell paging from
	 * refresh, so every paging request must reuse this value.
	 */
	int loadMore = UUID.randomUUID().hashCode();
	HashMap<String, List<TNoticeMessageCopy>> groupList = new HashMap<String, List<TNoticeMessageCopy>>();
	HashMap<String, Boolean> noMoreReceiveMap = new HashMap<String, Boolean>();
	boolean noMoreSend = false;
	boolean noMoreReceive = false;

	/**
	 * Message codes: 1 ends both pull-to-refresh and load-more, 2 only hides the top progress bar,
	 * 10 marks the footer as having no more notices.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 载入完成
				hideTopProgressBar();
				mPullDownListView.onRefreshComplete();
				mPullDownListView.onLoadMoreComplete();
				break;
			case 2:
				hideTopProgressBar();
				break;
			case 10:
				footView.setText("没有更多通知");
				break;
			}
		}
	};

	/**
	 * Forwards taps on an item's text to onItemClick, with the view tag as both position and id.
	 * The tap is ignored while the text has a selection, so selecting text does not open the
	 * notice.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			TextView tv = (TextView) v;
			if (tv.getSelectionStart() == -1 && tv.getSelectionEnd() == -1) {
				onItemClick(mListView, v, (Integer) v.getTag(),
						(Integer) v.getTag());
			}
		}
	};
	protected List<TChildCopy> childCopies = new ArrayList<TChildCopy>();
	private CategoryListAdapter cla;
	TNoticeReplyByTagetList tagidList;
	int padd;
	int colorWhite;
	int colorMaintheme;
	/**
	 * Keeps the cached lists, unread counts and child list in line with events broadcast by other
	 * screens. Each branch changes the shared lists in place and then refreshes the view.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action
					.equals("cn.dorrarel.xxtparent.msg.notice.receive.success")) {
				TReqPushNoticeboxs arg = (TReqPushNoticeboxs) intent
						.getSerializableExtra("TReqPushNoticeboxs");
				if (arg != null && arg.getVNoticeBoxs() != null
						&& arg.getVNoticeBoxs().size() > 0) {
					// Pushed boxes are merged into the cached list of their target. A list that
					// was empty takes every message. Otherwise only messages with a higher index
					// than the newest cached one are added. Looping from the last pushed message
					// and inserting at 0 each time leaves the pushed order at the head, newest
					// first.
					String currentId = getCurrentIdentityId();
					for (TNoticeMessageBox b : arg.getVNoticeBoxs()) {
						// Only the "0" box carries the overall unread count.
						if ("0".equals(b.getTargeterid())) {
							noticeMessageBox.count = b.count;
							saveCount();
						}

						List<TNoticeMessageCopy> copies = groupList.get(b
								.getTargeterid());
						if (copies == null) {
							copies = new ArrayList<TNoticeMessageCopy>();
						}

						if (copies.size() == 0) {
							for (TNoticeMessage m : b.getVNoticeMsgs()) {
								TNoticeMessageCopy copy = new TNoticeMessageCopy(
										m, b.getTargeterid(), currentId);
								copies.add(copy);
							}
						} else {
							for (int i = b.getVNoticeMsgs().size() - 1; i >= 0; i--) {
								if (b.getVNoticeMsgs().get(i).getIndex() > copies
										.get(0).getIndex()) {
									TNoticeMessageCopy copy = new TNoticeMessageCopy(
											b.getVNoticeMsgs().get(i),
											b.getTargeterid(), currentId);
									copies.add(0, copy);
								}
							}
						}

						// An existing list has already been updated in place, so only a newly
						// created list needs to be stored.
						if (!groupList.containsKey(b.getTargeterid())) {
							groupList.put(b.getTargeterid(), copies);
						}

					}

					updateSwitch(switchTag);

					updatePageTab();

				}

			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.usertype.update.success")
					|| action
							.equals("cn.dorrarel.xxtparent.msg.userbase.update.success")) {
				// Usertype 3 or 1, or bit 0 of bitStatus, enables the send button and the extended
				// filter menu. The same test appears in initData, initDataType and the
				// delete-child branch.
				if (mPreHelper.getInt("Usertype", 2) == 3
						|| mPreHelper.getInt("Usertype", 2) == 1
						|| 1 == (mPreHelper.getLong("bitStatus", 0) & 1)) {
					switchTag = true;
					updateSwitch(switchTag);

					if (getActivity() != null) {
						updateSendBtnVisibility(View.VISIBLE);
					}
				} else {
					switchTag = true;
					updateSwitch(switchTag);
					if (getActivity() != null) {
						updateSendBtnVisibility(View.GONE);
					}
				}

				updatePageTab();

				if (action
						.equals("cn.dorrarel.xxtparent.msg.userbase.update.success")) {
					if (childCopies == null) {
						childCopies = new ArrayList<TChildCopy>();
					}

					if (getActivity() != null) {
						childCopies.clear();
						childCopies.addAll(new UserBiz(getActivity())
								.getTChildCopy(NoticeListFragment.this
										.getCurrentIdentityId()));
						// Rebuilds the open filter popup so it shows the new child names.
						if (mPopWin != null && mPopWin.isShowing()
								&& cla != null) {
							List<ListItem> notifyItem = new ArrayList<ListItem>();
							initDataType(notifyItem);
							{
								cla.setItemList(notifyItem);
								cla.notifyDataSetChanged();
							}
						}

					}

					if (targetId.equals(NoticeListFragment.this
							.getCurrentIdentityId())) {
						setTopTitle(mPreHelper.getString("Name",
								""));
					}
				}
			} else if (action.equals("cn.dorrarel.xxtparent.msg.notice.have.read")) {
				TNoticeMessageCopy data = (TNoticeMessageCopy) intent
						.getSerializableExtra("TNoticeMessageCopy");

				// The message can appear both in its own target list and in the "0" list. These
				// flags make sure the unread count and the reply counter drop only once for the
				// two copies.
				boolean haveReduce = false;
				boolean haveReduce1 = false;
				List<TNoticeMessageCopy> noticeMessageCopies = groupList
						.get(data.getTargteid());

				if (noticeMessageCopies != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies) {
						if (n.iNoticeId == data.iNoticeId) {
							if (1 != n.read) {
								n.read = 1;

								// The count never goes below zero, even when a read event arrives
								// for a message that was already counted as read.
								if (noticeMessageBox.count > 0) {
									noticeMessageBox.count--;
									saveCount();
									haveReduce = true;
								}
							}

							if (n.isBlueBubble != 0) {
								n.isBlueBubble = 0;
								haveReduce1 = true;
								updateTagetList(data.getTargteid());
							}

							break;
						}
					}
				}

				List<TNoticeMessageCopy> noticeMessageCopies1 = groupList
						.get("0");

				if (noticeMessageCopies1 != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies1) {
						// Notice ids alone are not unique in the "0" list, since one notice can
						// reach several targets, so the target id must match too.
						if (n.iNoticeId == data.iNoticeId
								&& n.getTargteid().equals(data.getTargteid())) {
							if (1 != n.read) {
								n.read = 1;

								if (noticeMessageBox.count > 0 && !haveReduce) {
									noticeMessageBox.count--;
									saveCount();
								}
							}

							if (n.isBlueBubble != 0) {
								n.isBlueBubble = 0;

								if (!haveReduce1) {
									updateTagetList(data.getTargteid());
								}

							}

							break;
						}
					}
				}

				updatePageTab();

				myAdapter.notifyDataSetChanged();

			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.create.child.success")) {
				// The new child gets no cached message list here. It only appears in groupList
				// after initPageTab runs again or the server returns a box for it.
				TChildCopy childCopy = (TChildCopy) intent
						.getSerializableExtra("TChildCopy");
				if (childCopies == null) {
					childCopies = new ArrayList<TChildCopy>();
				}
				childCopies.add(childCopy);

			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.modify.name.child.success")) {
				String name = intent.getStringExtra("NAME_CHILD");
				String id = intent.getStringExtra("ID_CHILD");
				if (childCopies == null) {
					childCopies = new ArrayList<TChildCopy>();
				}

				for (TChildCopy t : childCopies) {
					if (t.getSid().equals(id)) {

						t.setName(name);

						if (targetId.equals(id)) {
							setTopTitle(name);
						}

						break;
					}
				}
			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.delete.child.success")) {
				String id = intent.getStringExtra("ID_CHILD");

				TChildCopy removedChild = null;
				if (childCopies == null) {
					childCopies = new ArrayList<TChildCopy>();
				}
				for (TChildCopy t : childCopies) {
					if (t.getSid().equals(id)) {

						removedChild = t;

						break;
					}
				}

				if (removedChild != null) {
					childCopies.remove(removedChild);
				}
				// If the deleted child was the current filter, the view falls back to the combined
				// received list, with the title that matches the user's type.
				if (targetId.equals(id)) {
					if (mPreHelper.getInt("Usertype", 2) == 3
							|| mPreHelper.getInt("Usertype", 2) == 1
							|| 1 == (mPreHelper.getLong("bitStatus", 0) & 1)) {
						setTopTitle("我接收到的");
					} else {
						setTopTitle("全部");
					}
					targetId = "0";

					updateSwitch(true);
				}
			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.notice.message.have.paid")) {
				TNoticeMessageCopy data = (TNoticeMessageCopy) intent
						.getSerializableExtra("TNoticeMessageCopy");

				List<TNoticeMessageCopy> noticeMessageCopies = groupList
						.get(data.getTargteid());

				if (noticeMessageCopies != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies) {
						if (n.iNoticeId == data.iNoticeId) {
							n.status = 2;
							n.paidtime = data.paidtime;

							break;
						}
					}
				}

				List<TNoticeMessageCopy> noticeMessageCopies1 = groupList
						.get("0");

				if (noticeMessageCopies1 != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies1) {
						if (n.iNoticeId == data.iNoticeId
								&& n.getTargteid().equals(data.getTargteid())) {
							n.status = 2;
							n.paidtime = data.paidtime;

							break;
						}
					}
				}

				myAdapter.notifyDataSetChanged();
			}

			else if (action
					.equals("cn.dorrarel.xxtparent.msg.notice.reply.read.status")) {
				TNoticeReplyReadStatusList list = (TNoticeReplyReadStatusList) intent
						.getSerializableExtra("TNoticeReplyReadStatusList");

				if (list != null && list.list != null && list.list.size() > 0) {

					for (TNoticeReplyReadStatus l : list.list) {
						// Type 2 marks a reply on a received notice, in both the "0" copy and the
						// target's own copy. Any other type marks a reply on a sent notice.
						if (2 == l.type) {
							List<TNoticeMessageCopy> noticeMessageCopies = groupList
									.get("0");

							if (noticeMessageCopies != null) {
								for (TNoticeMessageCopy n : noticeMessageCopies) {
									if (n.iNoticeId == l.noticeid
											&& n.targteid.equals(l.tagid)) {
										n.isBlueBubble = 1;
									}
								}
							}

							List<TNoticeMessageCopy> noticeMessageCopies2 = groupList
									.get(l.tagid);

							if (noticeMessageCopies2 != null) {
								for (TNoticeMessageCopy n : noticeMessageCopies2) {
									if (n.iNoticeId == l.noticeid
											&& n.targteid.equals(l.tagid)) {
										n.isBlueBubble = 1;
									}
								}
							}
						} else {

							if (noticeCopies != null) {
								for (TNoticeCopy n : noticeCopies) {
									if (n.iNoticeId == l.noticeid
											&& n.sSenderId.equals(l.senderId)) {
										n.isBlueBubble = 1;
									}
								}
							}

						}
					}

					// The server's per-target reply counters replace the local ones and are saved
					// before the view and the filter popup are redrawn from them.
					tagidList = list.tagidList;
					saveTagetList();
					updateSwitch(switchTag);
					updatePageTab();
					if (getActivity() != null) {
						if (mPopWin != null && mPopWin.isShowing() && cla != null) {
							List<ListItem> notifyItem = new ArrayList<ListItem>();

							initDataType(notifyItem);
							cla.setItemList(notifyItem);
							cla.notifyDataSetChanged();

						}
					}

				}

			} else if (action
					.equals("cn.dorrarel.xxtparent.msg.notice.get.red.package")) {
				TNoticeMessageCopy data = (TNoticeMessageCopy) intent
						.getSerializableExtra("TNoticeMessageCopy");

				List<TNoticeMessageCopy> noticeMessageCopies = groupList
						.get(data.getTargteid());

				if (noticeMessageCopies != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies) {
						if (n.iNoticeId == data.iNoticeId) {

							n.isGetRedPackage = 1;
							break;
						}
					}
				}

				List<TNoticeMessageCopy> noticeMessageCopies1 = groupList
						.get("0");

				if (noticeMessageCopies1 != null) {
					for (TNoticeMessageCopy n : noticeMessageCopies1) {
						if (n.iNoticeId == data.iNoticeId
								&& n.getTargteid().equals(data.getTargteid())) {

							n.isGetRedPackage = 1;
							break;
						}
					}
				}

				myAdapter.notifyDataSetChanged();
			}
		}
	};

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.usertype.update.success");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.userbase.update.success");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.notice.receive.success");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.create.child.success");
		myIntentFilter.addAction("cn.dorrarel.xxtparent.msg.notice.have.read");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.modify.name.child.success");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.delete.child.success");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.notice.message.have.paid");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.notice.reply.read.status");
		myIntentFilter
				.addAction("cn.dorrarel.xxtparent.msg.notice.get.red.package");

		// From API 33 on, a receiver registered at runtime must state whether it is exported.
		// These broadcasts only come from inside the app, so it is registered as not exported.
		if (Build.VERSION.SDK_INT >= 33) {
			getActivity().registerReceiver(broadcastReceiver, myIntentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(broadcastReceiver, myIntentFilter);
		}

	}

	protected void updateSendBtnVisibility(int visibility) {
		findViewById(R.id.image).setVisibility(visibility);
	}

	/**
	 * The order here matters: the content view must be set before initView looks up views, and
	 * initData needs the list view and the NoticeBiz created here.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		View v = super.onCreateView(inflater, container, saveInstanceState);
		setContentViewWithTop(R.layout.fragment_notice_list);
		LogUtil.debug("nlf", "进入已发通知界面");

		noticeBiz = new NoticeBiz(getActivity().getApplicationContext());

		// Padding and colors are read once, because updateSwitch reapplies them on every switch.
		padd = (int) getResources().getDimension(
				R.dimen.identity_margin_large);
		colorWhite = getResources().getColor(R.color.white);
		colorMaintheme = getResources().getColor(R.color.maintheme);

		initView();
		initData();
		registerBoradcastReceiver();

		return v;
	}

	private void initView() {

		showRightImg();
		setRightImgSrc(R.drawable.bb_icon_more_selector);

		hideLeftIconButton();

		mPullDownListView = (PullDownListView) findViewById(R.id.pulllistView);
		mPullDownListView.setFootViewGone();
		// Load-more from the pull view is left empty. Paging is driven by ScrollListener and
		// onLoadMore instead.
		mPullDownListView.setmMode(1);
		mPullDownListView
				.setFootClickTxt("查看更早的消息", R.color.card_helper_foot__txt_color);

		mPullDownListView.setFootBackgroundColor(Color.parseColor("#F5F5F3"));
		mPullDownListView
				.setRefreshListener(new PullDownListView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						NoticeListFragment.this.onRefresh();
					}

					@Override
					public void onLoadMore() {
					}
				});
		mListView = mPullDownListView.mListView;

		mListView.setOnItemClickListener(this);
		mListView.setOnItemClickListener(this);
		// 不显示分割线
		mListView.setHeaderDividersEnabled(false);

		mListView.setDivider(null);// 设置分割线为空

		footView = (TextView) ((LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.auto_refresh_footer, null);
		// Non-selectable footer that shows the paging state ("loading" or "no more").
		mListView.addFooterView(footView, null, false);

		mListView.setOnScrollListener(new ScrollListener());

		LEmpty = (LinearLayout) findViewById(R.id.activity_box_empty_layout);
		LEmpty.setOnClickListener(this);

		receive = (TextView) findViewById(R.id.left);
		send = (TextView) findViewById(R.id.right);

		receive.setText("接收");
		send.setText("发送");

		receive.setOnClickListener(this);
		send.setOnClickListener(this);

		setTopTitle("班班");

		mPullRefreshScrollView = (PullToRefreshView) findViewById(R.id.teach_fragment_refresh);
		mPullRefreshScrollView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				NoticeListFragment.this.onRefresh();
			}
		});

		findViewById(R.id.image).setOnClickListener(this);

	}

	/**
	 * Starts a load-more request once the last visible row is the last row, which includes the
	 * footer. onLoadMore's isLoadMore guard keeps repeated scroll callbacks from sending duplicate
	 * requests.
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemid = view.getLastVisiblePosition();
			// 滑到最后一项时加载更多
			if ((lastItemid + 1) == totalItemCount) {
				onLoadMore();
			}
		}
	}

	/**
	 * Pushes the unread count to the main tab badge, enables the top right button only while
	 * unread messages exist, and shows the status dot from the reply counter of the "0" entry.
	 */
	private void updatePageTab() {

		int unread = 0;
		if (noticeMessageBox != null) {
			unread = noticeMessageBox.getCount();
		}
		((MainTabActivity) getActivity()).updateNoticeReadableSize(unread);

		if (unread > 0) {
			findViewById(R.id.top_bar_right_btn).setEnabled(true);
		} else {
			findViewById(R.id.top_bar_right_btn).setEnabled(false);
		}

		if (tagidList != null && tagidList.list != null) {
			for (TNoticeReplyByTaget r : tagidList.list) {
				if ("0".equals(r.tagid)) {
					if (r.num > 0) {
						showImgStatus();
					} else {
						hideImgStatus();
					}
					break;
				}
			}
		}
	}

	/**
	 * 数据的初始化
	 */
	private void initData() {
		// The adapter is handed this same list. Later refreshes clear and refill it in place
		// rather than replacing it.
		datas = new ArrayList<TNoticeMessageCopy>();
		myAdapter = new NoticeListAdapter(getActivity(), datas, handler,
				onClickListener, mPreHelper);
		mListView.setAdapter(myAdapter);
		initPageTab();

		if (mPreHelper.getInt("Usertype", 2) == 3
				|| mPreHelper.getInt("Usertype", 2) == 1
				|| 1 == (mPreHelper.getLong("bitStatus", 0) & 1)) {
			switchTag = true;
			updateSwitch(switchTag);

			updateSendBtnVisibility(View.VISIBLE);
		} else {
			updateSendBtnVisibility(View.GONE);
		}

		titleArror = (ImageView) findViewById(R.id.top_bar_noti_pull);
		titleArror.setVisibility(View.VISIBLE);
		findViewById(R.id.titleLy_click).setOnClickListener(this);
	}

	/**
	 * Loads the first page for "0", the current identity and each child from local storage, plus
	 * the sent notices. Counts and reply counters come from preferences stored per identity. The
	 * server is asked when a local list is empty.
	 */
	public void initPageTab() {

		String currentUid = getCurrentIdentityId();

		childCopies.addAll(new UserBiz(getActivity()).getTChildCopy(currentUid));

		{

			groupList.put("0",
					noticeBiz.getTNoticeMessageCopyByPage(0, currentUid, "0"));

			groupList
					.put(currentUid,
							noticeBiz.getTNoticeMessageCopyByPage(0, currentUid,
									currentUid));

			for (int i = 0; i < childCopies.size(); i++) {
				groupList.put(
						childCopies.get(i).getSid(),
						noticeBiz.getTNoticeMessageCopyByPage(0, childCopies
								.get(i).getCurrentUserId(), childCopies.get(i)
								.getSid()));
			}

			// Assumes the "0" entry was just stored above.
			datas.addAll(groupList.get("0"));

		}
		{
			noticeCopies.addAll(noticeBiz.getTNoticeCopyByPage(0, currentUid));
			if (noticeCopies.size() == 0) {
				doGetSendNotice(0, 1);
			}
		}

		int count = noClearPreHelper.getInt("TNoticeMessageBox_count"
				+ currentUid, 0);

		int total = noClearPreHelper.getInt("TNoticeMessageBox_total"
				+ currentUid, 0);

		if (noticeMessageBox == null) {
			noticeMessageBox = new TNoticeMessageBox();
		}
		noticeMessageBox.count = count;
		noticeMessageBox.total = total;

		if (tagidList == null) {
			GsonBuilder builder = new GsonBuilder();
			// Easy reading
			builder.setPrettyPrinting();

			builder.disableHtmlEscaping();
			Gson gson = builder.create();

			// An empty or missing stored value leaves Gson with null, which is then replaced by an
			// empty list object.
			tagidList = gson.fromJson(noClearPreHelper
					.getString("TNoticeReplyByTagetList" + currentUid, ""),
					TNoticeReplyByTagetList.class);

			if (tagidList == null) {
				tagidList = new TNoticeReplyByTagetList();
			}
		}

		// With nothing stored locally, the full box list is requested, and the counts start at
		// zero until the response arrives.
		if (datas.size() == 0) {
			doGetNoticeAll();
			noticeMessageBox.count = 0;
			noticeMessageBox.total = 0;
		}

		updatePageTab();
	}

	/**
	 * 清除通知栏
	 */
	private void cancelNoticeNotifycation() {
		NotificationManager manager = (NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(R.drawable.icon_system); // 清除通知栏
	}

	@Override
	protected void onRightImageClick(ImageView callbackmageView) {
		super.onRightImageClick(callbackmageView);
		showMorePopupWindow(App.getInstance().WIDTH, top_bar_common_head, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A notice sent from NoticeActivity or ClassFeeCollectActivity is shown in the sent list.
		if (((App) getActivity().getApplication()).isSendNotice()) {
			((App) getActivity().getApplication()).setSendNotice(false);
			toNoticeSend();
		}
	}

	/**
	 * In the received view, an unread or replied-to item is acknowledged to the server and marked
	 * read locally, and its twin copy in the other list is updated as well. After that the detail
	 * screen opens. In the sent view, the reply dot is cleared and the sent-notice detail opens.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		boolean isReceive = true;

		// The list id is used as the index into the backing list, with the bounds checked before
		// use.
		int number = (int) id;
		if (targetId.equals("-1")) {
			isReceive = false;
		} else {
			isReceive = true;
		}

		if (isReceive) {
			if (datas != null && number < datas.size() && datas.size() != 0) {
				data = datas.get(number);
				if (data.read != 1 || data.isBlueBubble != 0) {
					if (data.read != 1) {

						if (noticeMessageBox != null
								&& noticeMessageBox.count > 0) {
							noticeMessageBox.count--;

							saveCount();
						}
					}

					if (data.isBlueBubble != 0) {
						updateTagetList(data.getTargteid());
					}

					doAck("" + data.getINoticeId(), data.getTargteid());

					data.read = 1;
					data.isBlueBubble = 0;

					noticeBiz.updateTNoticeMessageCopy(data);

					// targeterid is switched for a moment so getTargeterid finds the twin copy. A
					// "0" item looks in its target's list, and a target item looks in the "0"
					// list. The original value is put back afterwards.
					String targeterid = data.targeterid;

					if ("0".equals(targeterid)) {
						data.targeterid = data.targteid;

						{
							List<TNoticeMessageCopy> noticeMessageCopies = groupList
									.get(data.getTargteid());

							if (noticeMessageCopies != null) {
								for (TNoticeMessageCopy n : noticeMessageCopies) {
									if (n.iNoticeId == data.iNoticeId) {
										if (1 != n.read || n.isBlueBubble != 0) {
											n.read = 1;
											n.isBlueBubble = 0;
											noticeBiz.updateTNoticeMessageCopy(n);
										}

										break;
									}
								}
							}

						}
					} else {
						data.targeterid = "0";

						{
							List<TNoticeMessageCopy> noticeMessageCopies = groupList
									.get(data.getTargeterid());

							if (noticeMessageCopies != null) {
								for (TNoticeMessageCopy n : noticeMessageCopies) {
									if (n.iNoticeId == data.iNoticeId
											&& n.getTargteid().equals(
													data.getTargteid())) {
										if (1 != n.read || n.isBlueBubble != 0) {
											n.read = 1;
											n.isBlueBubble = 0;
											noticeBiz.updateTNoticeMessageCopy(n);
										}

										break;
									}
								}
							}
						}

					}

					data.targeterid = targeterid;

					// Tapping the top item also clears the system notification.
					if (number == 0) {
						cancelNoticeNotifycation();
					}
				}
				Intent intent = new Intent(getActivity(),
						NoticeInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("index", number);
				bundle.putSerializable("TNoticeMessageCopy", data);
				intent.putExtras(bundle);
				startActivity(intent);

				updatePageTab();

				myAdapter.notifyDataSetChanged();
			}

		} else {

			if (noticeCopies != null && number < noticeCopies.size()
					&& noticeCopies.size() != 0) {
				TNoticeCopy data = noticeCopies.get(number);

				// Opening a sent notice with a reply lowers the overall counter and the "0" entry
				// by one each, never below zero.
				if (data.isBlueBubble != 0 && tagidList != null) {
					if (tagidList.num > 0) {
						tagidList.num--;
					}

					if (tagidList.list != null) {
						for (TNoticeReplyByTaget t : tagidList.list) {
							if ("0".equals(t.tagid) && t.num > 0) {
								t.num--;
							}
						}
					}

					saveTagetList();

					updatePageTab();
				}

				data.isBlueBubble = 0;
				noticeBiz.updateTNoticeCopy(data);

				Intent intent = new Intent(getActivity(),
						SendNoticeInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("index", number);
				bundle.putSerializable("TNoticeCopy", data);
				intent.putExtras(bundle);
				startActivity(intent);
				myAdapter.notifyDataSetChanged();

			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mPopWin != null && mPopWin.isShowing()) {
			mPopWin.dismiss();
		}

		if (morePop != null && morePop.isShowing()) {
			morePop.dismiss();
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.left:
			switchTag = true;
			updateSwitch(switchTag);

			break;
		case R.id.right:
			switchTag = false;
			updateSwitch(switchTag);
			break;
		case R.id.image:
			startActivity(new Intent(getActivity(), NoticeActivity.class));
			break;
		case R.id.titleLy_click:
			titleArror.setImageResource(R.drawable.bb_arrowhead01_s);
			showPopupWindow(App.getInstance().WIDTH, top_bar_common_head, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the filter popup entries for the current targetId, with selection and reply counts.
	 * Users who pass the Usertype/bitStatus test get "received", an indented entry for themselves
	 * and each child, and "sent" (id "-1"). Other users get "all" plus unindented entries.
	 */
	private void initDataType(List<ListItem> notifyItem) {

		String currentUid = getCurrentIdentityId();

		{

			{

				if (mPreHelper.getInt("Usertype", 2) == 3
						|| mPreHelper.getInt("Usertype", 2) == 1
						|| 1 == (mPreHelper.getLong("bitStatus", 0) & 1)) {
					ListItem notify = new ListItem();
					notify.setId("0");
					notify.setName("我接收到的");
					notify.setType(0);
					if (targetId.equals("0")) {
						notify.setIssel(true);
					} else {
						notify.setIssel(false);
					}
					notifyItem.add(notify);

					notify = new ListItem();
					notify.setId(currentUid);
					notify.setName("    "
							+ mPreHelper.getString("Name", ""));
					notify.setType(1);
					if (targetId.equals(currentUid)) {
						notify.setIssel(true);
					} else {
						notify.setIssel(false);
					}
					notify.setNum(0);
					if (tagidList != null && tagidList.list != null) {
						for (TNoticeReplyByTaget t : tagidList.list) {
							if (currentUid.equals(t.tagid)) {
								notify.setNum(t.num);
							}
						}
					}

					notifyItem.add(notify);

					for (TChildCopy u : childCopies) {
						notify = new ListItem();
						notify.setId(u.getSid());
						notify.setName("    " + u.getName());
						notify.setType(1);
						if (targetId.equals(u.getSid())) {
							notify.setIssel(true);
						} else {
							notify.setIssel(false);
						}
						notify.setNum(0);

						if (tagidList != null && tagidList.list != null) {
							for (TNoticeReplyByTaget t : tagidList.list) {
								if (u.getSid().equals(t.tagid)) {
									notify.setNum(t.num);
								}
							}
						}

						notifyItem.add(notify);
					}

					notify = new ListItem();
					notify.setId("-1");
					notify.setName("我发送的");
					notify.setType(0);
					if (targetId.equals("-1")) {
						notify.setIssel(true);
					} else {
						notify.setIssel(false);
					}
					notify.setNum(0);
					if (tagidList != null) {
						notify.setNum(tagidList.num);
					}

					notifyItem.add(notify);

				} else {
					ListItem notify = new ListItem();
					notify.setId("0");
					notify.setName("全部");
					notify.setType(1);
					if (targetId.equals("0")) {
						notify.setIssel(true);
					} else {
						notify.setIssel(false);
					}

					notifyItem.add(notify);

					notify = new ListItem();
					notify.setId(currentUid);
					notify.setName(mPreHelper.getString("Name", ""));
					notify.setType(1);
					if (targetId.equals(currentUid)) {
						notify.setIssel(true);
					} else {
						notify.setIssel(false);
					}

					notifyItem.add(notify);

					for (TChildCopy u : childCopies) {
						notify = new ListItem();
						notify.setId(u.getSid());
						notify.setName(u.getName());
						notify.setType(1);
						if (targetId.equals(u.getSid())) {
							notify.setIssel(true);
						} else {
							notify.setIssel(false);
						}
						notify.setNum(0);

						if (tagidList != null && tagidList.list != null) {
							for (TNoticeReplyByTaget t : tagidList.list) {
								if (u.getSid().equals(t.tagid)) {
									notify.setNum(t.num);
								}
							}
						}

						notifyItem.add(notify);
					}
				}
			}
		}
	}

	private void showPopupWindow(int width, View v, int bool) {
		final List<ListItem> notifyItem = new ArrayList<ListItem>();
		initDataType(notifyItem);

		final List<ListItem> itemList = new ArrayList<ListItem>();
		itemList.clear();
		itemList.addAll(notifyItem);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.notice_filter_category, null);
		ListView childList = (ListView) layout.findViewById(R.id.childcategory);
		FrameLayout flChild = (FrameLayout) layout
				.findViewById(R.id.child_lay);

		// The reverse of the Usertype/bitStatus test used elsewhere: Usertype 2 with bit 0 of
		// bitStatus clear.
		boolean isParent = mPreHelper.getInt("Usertype", 2) == 2
				&& 0L == (mPreHelper.getLong("bitStatus", 0L) & 1L);
		cla = new CategoryListAdapter(getActivity(), itemList, isParent);

		childList.setAdapter(cla);
		flChild.setVisibility(View.VISIBLE);
		cla.notifyDataSetChanged();
		mPopWin = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (mPopWin != null) {
					mPopWin.dismiss();
				}
				// Trimmed names longer than 7 characters are cut to 6 plus "...". For example, an
				// 8-character name shows 6 characters and the dots, while a name of exactly 7
				// characters is shown whole.
				if (itemList.get(position).getName().trim().length() > 7) {
					setTopTitle(itemList.get(position).getName().trim()
							.substring(0, 6) + "...");
				} else {
					setTopTitle(itemList.get(position).getName().trim());
				}
				targetId = itemList.get(position).getId();

				updateSwitch(!targetId.equals("-1"));

			}
		});

		// Dims the window while the popup is open. The dismiss listener restores full opacity.
		backgroundAlpha(0.9f);
		mPopWin.setBackgroundDrawable(new BitmapDrawable());
		mPopWin.showAsDropDown(v, 0, -20);
		mPopWin.update();
		mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				titleArror.setImageResource(R.drawable.bb_arrowhead01);
				backgroundAlpha(1f);
			}
		});

		layout.findViewById(R.id.popup_container).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mPopWin != null) {
							mPopWin.dismiss();
						}
					}
				});

	}

	private void showMorePopupWindow(int width, View v, int bool) {
		final List<ListItem> notifyItem = new ArrayList<ListItem>();

		// Bit 0 or bit 2 (value 4) of bitStatus adds the class-fee entry (id "3").
		long bitStatus = mPreHelper.getLong("bitStatus", 0);
		long paymentAdministrator = bitStatus & 1;
		long paymentTreasurer = bitStatus & 4;
		if (0 != paymentAdministrator || 0 != paymentTreasurer) {
			{
				ListItem item = new ListItem();
				item.setId("3");
				item.setName("收班费");
				item.setType(R.drawable.bb_box_cost01);// drawable
				item.setIssel(false);
				notifyItem.add(item);
			}
		}
		{
			ListItem item = new ListItem();
			item.setId("1");
			item.setName("添加孩子");
			item.setType(R.drawable.bb_box_child01);// drawable
			item.setIssel(false);
			notifyItem.add(item);
		}

		int unread = 0;
		if (noticeMessageBox != null) {
			unread = noticeMessageBox.getCount();
		}
		// "Ignore unread" is offered only in a received view that has unread messages.
		if (!targetId.equals("-1") && unread > 0) {
			ListItem item = new ListItem();
			item.setId("2");
			item.setName("忽略未读");
			item.setType(R.drawable.bb_box_unread01);
			item.setIssel(false);
			notifyItem.add(item);
		}

		final List<ListItem> itemList = new ArrayList<ListItem>();
		itemList.clear();
		itemList.addAll(notifyItem);

		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.bb_popup_more, null);
		ListView childList = (ListView) layout.findViewById(R.id.childcategory);
		LinearLayout flChild = (LinearLayout) layout
				.findViewById(R.id.child_lay);
		moreAdapter = new BbPopupMoreListAdapter(getActivity(), itemList);
		childList.setAdapter(moreAdapter);
		flChild.setVisibility(View.VISIBLE);
		moreAdapter.notifyDataSetChanged();
		morePop = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT,
				true);

		childList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (morePop != null) {
					morePop.dismiss();
				}

				String id1 = itemList.get(position).getId();

				// No entry built above has id "0", so this branch is only taken if such an item is
				// added.
				if (id1.equals("0")) {
					Intent addClass = new Intent(getActivity(),
							AddClassActivity.class);
					addClass.putExtra("flag_id", 2);
					startActivity(addClass);
				} else if (id1.equals("1")) {
					Intent it = new Intent(getActivity(),
							CreateChildActivity.class);
					it.putExtra("flag_id", 4);
					startActivity(it);

				} else if (id1.equals("2")) {

					NotiDialog dialog = new LoginDialog(getActivity())
							.showDialog("", "你确认将所有消息标记为已读吗？", "取消", "确定");
					dialog.setNegativeListener(null);
					dialog.setPositiveListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							doReqBatchAckNoticeStatus();
						}
					});

				} else {
					startActivity(new Intent(getActivity(),
							ClassFeeCollectActivity.class));
				}

			}
		});

		backgroundAlpha(0.9f);
		morePop.setBackgroundDrawable(new BitmapDrawable());
		morePop.showAsDropDown(v, 0, -20);
		morePop.update();
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});

		layout.findViewById(R.id.popup_container).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (morePop != null) {
							morePop.dismiss();
						}
					}
				});

	}

	/**
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		getActivity().getWindow().setAttributes(lp);
	}

	@Override
	protected void onRightTextButtonClick(Button rightButton) {
		super.onRightTextButtonClick(rightButton);

		NotiDialog dialog = new LoginDialog(getActivity()).showDialog("",
				"你确认将所有消息标记为已读吗？", "取消", "确定");
		dialog.setNegativeListener(null);
		dialog.setPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doReqBatchAckNoticeStatus();
			}
		});
	}

	/**
	 * true shows the received list, false the sent list ("-1"): targetId moves to "0" or "-1"
	 * when it names the other side. The received side shows the cached list for targetId, or an
	 * empty list if the target has none. datas is refilled in place, so the adapter keeps the
	 * same list.
	 */
	void updateSwitch(boolean switchTag) {
		this.switchTag = switchTag;
		if (switchTag == targetId.equals("-1")) {
			targetId = switchTag ? "0" : "-1";
		}

		receive.setPadding(padd, 0, padd, 0);
		send.setPadding(padd, 0, padd, 0);

		boolean isReceive = true;

		if (targetId.equals("-1")) {
			isReceive = false;
		} else {
			isReceive = true;
		}

		if (isReceive) {
			receive.setBackgroundResource(R.drawable.bb_classify01_01);

			receive.setTextColor(colorWhite);
			send.setBackgroundResource(R.drawable.switch_unselected_right_selector);
			send.setTextColor(colorMaintheme);

			if (groupList.containsKey(targetId)) {
				if (datas == null) {
					datas = new ArrayList<TNoticeMessageCopy>();
				}
				datas.clear();
				datas.addAll(groupList.get(targetId));
			} else {
				if (datas == null) {
					datas = new ArrayList<TNoticeMessageCopy>();
				}
				datas.clear();
			}

			if (myAdapter != null && datas != null) {
				myAdapter.setDatas(datas);
			}

			if (datas == null || datas.size() == 0) {
				mPullDownListView.setVisibility(View.GONE);
				LEmpty.setVisibility(View.VISIBLE);
			} else {
				mPullDownListView.setVisibility(View.VISIBLE);
				LEmpty.setVisibility(View.GONE);
			}

		} else {
			receive.setBackgroundResource(R.drawable.switch_unselected_left_selector);
			receive.setTextColor(colorMaintheme);
			send.setBackgroundResource(R.drawable.bb_classify01);
			send.setTextColor(colorWhite);
			hideRightTextButton();

			if (myAdapter != null && noticeCopies != null) {
				myAdapter.setDatas(noticeCopies);
			}

			if (noticeCopies == null || noticeCopies.size() == 0) {
				mPullDownListView.setVisibility(View.GONE);
				LEmpty.setVisibility(View.VISIBLE);
			} else {
				mPullDownListView.setVisibility(View.VISIBLE);
				LEmpty.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Pages only when at least 10 items are loaded. A shorter list is taken to be complete. The
	 * request starts from the oldest loaded index, and isLoadMore blocks new requests until a
	 * response or failure clears it.
	 */
	@Override
	public void onLoadMore() {

		if (isLoadMore) {
			return;
		}

		boolean isReceive = true;

		if (targetId.equals("-1")) {
			isReceive = false;
		} else {
			isReceive = true;
		}

		if (isReceive) {
			if (datas.size() >= 10) {
				// Set when a page for this target came back empty. Cleared by a full box refresh
				// (505).
				Boolean r = noMoreReceiveMap.get(targetId);
				if (r != null) {
					footView.setText("没有更多通知");
				} else {
					isLoadMore = true;
					doGetNotice(datas.get(datas.size() - 1).getIndex(),
							targetId, 2);

					footView.setText("正在加载");
				}
			} else {
				footView.setText("没有更多通知");
			}
		} else {
			if (noticeCopies.size() >= 10) {
				if (noMoreSend) {
					footView.setText("没有更多通知");
				} else {
					isLoadMore = true;
					doGetSendNotice(noticeCopies.get(noticeCopies.size() - 1)
							.getIndex(), 2);

					footView.setText("正在加载");
				}
			} else {
				footView.setText("没有更多通知");
			}
		}
	}

	@Override
	public void onRefresh() {

		boolean isReceive = true;

		if (targetId.equals("-1")) {
			isReceive = false;
		} else {
			isReceive = true;
		}

		if (isReceive) {
			doGetNoticeAll();
		} else {
			doGetSendNotice(0, 1);
		}

		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Puts the notice held by App at the head of the sent list if it is newer than the current
	 * head, then switches the view to "sent".
	 */
	public void toNoticeSend() {
		View view = new View(getActivity());
		view.setId(R.id.right);

		TNoticeCopy t = ((App) getActivity().getApplication()).getNotice();

		if (t != null) {
			if (noticeCopies.size() == 0) {
				noticeCopies.add(t);
			} else {
				if (t.getIndex() > noticeCopies.get(0).getIndex()) {
					noticeCopies.add(0, t);
				}
			}
		}

		targetId = "-1";
		setTopTitle("我发送的");

		onClick(view);
	}

	/**
	 * Merges a fresh page into datas, which is ordered newest first. The oldest new index is
	 * compared with the newest held index + 1. With head 20: oldest 21 means the page follows on
	 * and is prepended whole. Oldest 23 leaves a gap, so the list is replaced. Oldest 18 overlaps,
	 * so only the messages from index 21 up are prepended.
	 */
	void refreshTNoticeMessageCopy(ArrayList<TNoticeMessage> vNoticeMsg) {

		String currentUid = mPreHelper.getId();

		if (datas.size() == 0) {
			for (int i = 0; i < vNoticeMsg.size(); i++) {
				TNoticeMessageCopy b = new TNoticeMessageCopy(
						vNoticeMsg.get(i), "0", currentUid);
				datas.add(b);
			}
		} else if (vNoticeMsg.get(vNoticeMsg.size() - 1).getIndex() > datas
				.get(0).getIndex() + 1) {
			datas.clear();
			for (int i = 0; i < vNoticeMsg.size(); i++) {
				TNoticeMessageCopy b = new TNoticeMessageCopy(
						vNoticeMsg.get(i), "0", currentUid);
				datas.add(b);
			}
		} else if (vNoticeMsg.get(vNoticeMsg.size() - 1).getIndex() != datas
				.get(0).getIndex() + 1) {
			int positionIndex = -1;
			for (int i = vNoticeMsg.size() - 1; i >= 0; i--) {
				// The first test is implied by the second.
				if (vNoticeMsg.get(i).getIndex() > datas.get(0).getIndex()
						&& vNoticeMsg.get(i).getIndex() == datas.get(0)
								.getIndex() + 1) {
					positionIndex = i;
					break;
				}
			}

			if (-1 != positionIndex) {
				for (int i = positionIndex; i >= 0; i--) {
					TNoticeMessageCopy b = new TNoticeMessageCopy(vNoticeMsg
							.get(i), "0", currentUid);
					datas.add(0, b);
				}
			}
		} else {
			for (int i = vNoticeMsg.size() - 1; i >= 0; i--) {
				TNoticeMessageCopy b = new TNoticeMessageCopy(
						vNoticeMsg.get(i), "0", currentUid);
				datas.add(0, b);
			}
		}

		saveCount();
	}

	void doReqBatchAckNoticeStatus() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(getActivity(),
					R.style.cancel_dialog_style, "正在忽略未读");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		// Command 513 marks every notice read for the current identity. It is handled in
		// onHttpApolloResponse.
		TReqBatchAckNoticeStatus arg = new TReqBatchAckNoticeStatus(
				getCurrentIdentityId());

		THttpPackage httpPackage = HttpApolloUtils
				.createHttpPackage(
						513, arg,
						UUID.randomUUID().hashCode(),
						createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://notice.example:80/receive", httpPackage, this);
	}

	/**
	 * Command 507 acknowledges one notice as read (status 1) for the given target.
	 */
	void doAck(String noticeid, String tagid) {
		TReqAckNoticeStatus arg = new TReqAckNoticeStatus(noticeid,
				getCurrentIdentityId(), tagid, 1);

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				507, arg, UUID
						.randomUUID().hashCode(),
				createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://notice.example:80/receive", httpPackage, this);
	}

	/**
	 * Command 505 asks for the boxes of the current identity and all children. Its response
	 * replaces every cached list.
	 */
	void doGetNoticeAll() {
		ArrayList<String> identityids = new ArrayList<String>();

		if (childCopies.size() > 0) {
			for (int i = 0; i < childCopies.size(); i++) {
				identityids.add(childCopies.get(i).getSid());
			}
		}

		TReqGetNoticeboxs arg = new TReqGetNoticeboxs(getCurrentIdentityId(),
				identityids, -1);

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				505, arg, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://notice.example:80/receive", httpPackage, this);
	}

	/**
	 * Command 502. The index sent is one below the given index, so the page starts just after the
	 * oldest loaded message. A flag of 2 marks a load-more page in the response handler.
	 */
	void doGetNotice(long index, String targetId, int flag) {
		TReqGetNoticeMsg b = new TReqGetNoticeMsg(index - 1, targetId, flag,
				getCurrentIdentityId(), 0);

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				502, b, 0,
				createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://notice.example:80/receive", httpPackage, this);
	}

	/**
	 * Command 503 for sent notices, with the same index - 1 rule. Paging uses the fixed loadMore
	 * sequence so the response can be told apart from a refresh.
	 */
	void doGetSendNotice(long index, int flag) {
		TReqGetSendedNotices t = new TReqGetSendedNotices(flag, index - 1,
				getCurrentIdentityId(), 1, 0);

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				503, t, 2 == flag ? loadMore
						: UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(getActivity(),
				"http://notice.example:80/receive", httpPackage, this);
	}

	private TNoticeMessageCopy data;

	/**
	 * Saves the "all read" state to the database off the main thread after the 513 call succeeds.
	 */
	class UpdateReadStatus extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			noticeBiz.updateTNoticeMessageCopyReadStatus(mPreHelper.getId());

			noticeBiz.updateTNoticeCopyReadStatus(mPreHelper.getId());

			return true;
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);

		// Every response ends the refresh and load-more indicators, whichever command it answers.
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		mPullRefreshScrollView.onHeaderRefreshComplete();

		if (respPackage.getIResult() == 0
				&& 502 == respPackage
						.getNCMDID()) {

			// The flag is read back from the sent request, because the response does not say
			// whether it was a page or a refresh.
			TReqGetNoticeMsg b = JceUtils.fromJce(httpPackage.getVecData(),
					TReqGetNoticeMsg.class);

			if (2 == b.getFlag()) {
				isLoadMore = false;
				TRespGetNoticeMsg resp = JceUtils.fromJce(
						respPackage.getVecData(), TRespGetNoticeMsg.class);

				if (resp == null) {
					return;
				}

				if (resp.getVNoticeMsg() != null
						&& resp.getVNoticeMsg().size() > 0) {
					String currentId = mPreHelper.getId();

					// A page is appended to the end of its target's list, since it holds older
					// messages.
					List<TNoticeMessageCopy> copies = groupList.get(b
							.getTargetid());
					if (copies == null) {
						copies = new ArrayList<TNoticeMessageCopy>();
					}

					for (TNoticeMessage m : resp.getVNoticeMsg()) {
						TNoticeMessageCopy copy = new TNoticeMessageCopy(m,
								b.getTargetid(), currentId);
						copies.add(copy);
					}

					if (!groupList.containsKey(b.getTargetid())) {
						groupList.put(b.getTargetid(), copies);
					}

					updateSwitch(switchTag);

					updatePageTab();
				} else {
					noMoreReceiveMap.put(b.getTargetid(), true);
					footView.setText("没有更多通知");
				}
			} else {
				TRespGetNoticeMsg resp = JceUtils.fromJce(
						respPackage.getVecData(), TRespGetNoticeMsg.class);

				if (resp == null) {
					return;
				}

				if (resp.getVNoticeMsg() != null
						&& resp.getVNoticeMsg().size() > 0) {
					noMoreReceive = false;

					noticeMessageBox.count = resp.count;
					noticeMessageBox.total = resp.total;
					noticeMessageBox.vNoticeMsgs = resp.vNoticeMsg;

					refreshTNoticeMessageCopy(resp.getVNoticeMsg());

					updateSwitch(switchTag);

					updatePageTab();

					String currentId = mPreHelper.getId();
					SaveTRespPackageTask saveTRespPackageTask = new SaveTRespPackageTask(
							getActivity(), respPackage, currentId);
					saveTRespPackageTask.execute();
				}

			}

		} else if (502 == respPackage
				.getNCMDID()) {
			isLoadMore = false;
			ToastUtil.showErrorMessageToast(getActivity(),
					respPackage.getSMessage());
		}

		if (respPackage.getIResult() == 0
				&& 503 == respPackage
						.getNCMDID()) {
			TRespGetSendedNotices resp = JceUtils.fromJce(
					respPackage.getVecData(), TRespGetSendedNotices.class);

			if (resp == null) {
				return;
			}

			String uid = mPreHelper.getId();

			// A paging response is appended to the list. Any other response replaces the list and
			// the reply counters, and is saved locally.
			if (respPackage.getISequence() == loadMore) {
				isLoadMore = false;

				if (resp.getVNotice().size() > 0) {

					for (TNotice n : resp.getVNotice()) {
						TNoticeCopy copy = new TNoticeCopy(n, uid);

						noticeCopies.add(copy);
					}
				} else {
					noMoreSend = true;
					footView.setText("没有更多通知");
				}
			} else {
				if (resp.getVNotice().size() > 0) {
					noMoreSend = false;

					noticeCopies.clear();

					for (TNotice n : resp.getVNotice()) {
						TNoticeCopy copy = new TNoticeCopy(n, uid);

						noticeCopies.add(copy);
					}

					tagidList = resp.tagidList;
					saveTagetList();

					updatePageTab();

					SaveTRespPackageTask saveTRespPackageTask = new SaveTRespPackageTask(
							getActivity(), respPackage, uid);
					saveTRespPackageTask.execute();
				}

			}

			updateSwitch(switchTag);

		} else if (503 == respPackage
				.getNCMDID()) {
			if (respPackage.getISequence() == loadMore) {
				isLoadMore = false;
			}
			ToastUtil.showErrorMessageToast(getActivity(),
					respPackage.getSMessage());
		}

		if (respPackage.getIResult() == 0
				&& 505 == respPackage
						.getNCMDID()) {
			TRespGetNoticeboxs resp = JceUtils.fromJce(respPackage.getVecData(),
					TRespGetNoticeboxs.class);

			if (resp == null) {
				return;
			}

			if (resp.getVNoticeboxs() != null
					&& resp.getVNoticeboxs().size() > 0) {
				String currentId = getCurrentIdentityId();

				tagidList = resp.tagidList;
				saveTagetList();

				for (TNoticeMessageBox b : resp.getVNoticeboxs()) {
					if ("0".equals(b.getTargeterid())) {
						noticeMessageBox.count = b.getCount();
						saveCount();
					}

					List<TNoticeMessageCopy> copies = groupList.get(b
							.getTargeterid());
					if (copies == null) {
						copies = new ArrayList<TNoticeMessageCopy>();
					}

					// The list is refilled in place, so the adapter and datas keep seeing the same
					// object.
					copies.clear();

					for (TNoticeMessage m : b.getVNoticeMsgs()) {
						TNoticeMessageCopy copy = new TNoticeMessageCopy(m,
								b.getTargeterid(), currentId);
						copies.add(copy);
					}

					if (!groupList.containsKey(b.getTargeterid())) {
						groupList.put(b.getTargeterid(), copies);
					}

				}

				updateSwitch(switchTag);

				updatePageTab();

				// A full refresh may bring newer data, so every "no more" mark is dropped.
				noMoreReceiveMap.clear();

				SaveTRespPackageTask saveTRespPackageTask = new SaveTRespPackageTask(
						getActivity(), respPackage, currentId);
				saveTRespPackageTask.execute();

			}

		} else if (505 == respPackage
				.getNCMDID()) {
			ToastUtil.showErrorMessageToast(getActivity(),
					respPackage.getSMessage());
		}

		// The dialog is closed on success and on failure. On success every cached copy is marked
		// read and all counters are set to zero in memory and in preferences before the view is
		// redrawn.
		if (513 == respPackage
				.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (respPackage.getIResult() == 0) {

				Iterator<Map.Entry<String, List<TNoticeMessageCopy>>> it = groupList
						.entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry<String, List<TNoticeMessageCopy>> entry = it.next();

					List<TNoticeMessageCopy> value = entry.getValue();

					for (TNoticeMessageCopy ccc : value) {
						ccc.setRead(1);
					}
				}

				if (noticeMessageBox != null) {
					noticeMessageBox.setCount(0);

					saveCount();
				}

				if (tagidList != null) {
					tagidList.num = 0;

					if (tagidList.list != null) {
						for (TNoticeReplyByTaget t : tagidList.list) {
							t.num = 0;
						}
					}

					saveTagetList();
				}

				updateSwitch(switchTag);

				updatePageTab();

				new UpdateReadStatus().execute();

			} else {
				ToastUtil.showErrorMessageToast(getActivity(),
						respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		mPullRefreshScrollView.onHeaderRefreshComplete();

		// Failed paging requests must clear isLoadMore, or onLoadMore would never send another
		// page.
		if (502 == httpPackage.getNCMDID()) {
			isLoadMore = false;
		}

		if (503 == httpPackage
				.getNCMDID()
				&& httpPackage.getISequence() == loadMore) {
			isLoadMore = false;
		}

		if (513 == httpPackage
				.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			ToastUtil.showMessage(getActivity(), "忽略未读失败");
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		mPullDownListView.onRefreshComplete();
		mPullDownListView.onLoadMoreComplete();
		mPullRefreshScrollView.onHeaderRefreshComplete();

		if (502 == httpPackage.getNCMDID()) {
			isLoadMore = false;
		}

		if (503 == httpPackage
				.getNCMDID()
				&& httpPackage.getISequence() == loadMore) {
			isLoadMore = false;
		}

		if (513 == httpPackage
				.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			ToastUtil.showMessage(getActivity(), "忽略未读失败");
		}
	}

	/**
	 * Counts are stored under keys suffixed with the identity id, so each identity keeps its own
	 * values.
	 */
	void saveCount() {

		if (noticeMessageBox != null) {
			String currentUid = getCurrentIdentityId();

			noClearPreHelper.setInt("TNoticeMessageBox_count" + currentUid,
					noticeMessageBox.count);
			noClearPreHelper.setInt("TNoticeMessageBox_total" + currentUid,
					noticeMessageBox.total);
		}
	}

	void saveTagetList() {
		if (tagidList != null) {
			String currentUid = getCurrentIdentityId();

			noClearPreHelper
					.setString("TNoticeReplyByTagetList" + currentUid, JsonMapper
							.toNormalJson(tagidList));
		}
	}

	/**
	 * Lowers by one, never below zero, both the counter for this target and the "0" total, then
	 * saves them and redraws the badges.
	 */
	void updateTagetList(String tagid) {

		if (tagidList != null && tagidList.list != null) {
			for (TNoticeReplyByTaget t : tagidList.list) {
				if (tagid.equals(t.tagid) || "0".equals(t.tagid)) {
					if (t.num > 0) {
						t.num--;
					}

				}
			}

			saveTagetList();
			updatePageTab();
		}

	}
}
