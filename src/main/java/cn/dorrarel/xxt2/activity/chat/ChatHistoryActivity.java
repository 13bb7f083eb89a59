/*
 * Shows one sender's daily-paper message history and pages backwards through it with
 * pull-to-refresh. onCreate takes a ChatMessage from the intent extra "data" and finishes if it is
 * absent. Otherwise it builds the XListView and adapter around the shared mMessages list and
 * requests the first page. Each request for command 629 carries the mid of the top list entry, and
 * each reply is converted into ChatMessage objects that are inserted at the top. mCanRefresh
 * blocks overlapping requests until a reply, timeout or network failure arrives, and haveHistory
 * discards replies once a page shorter than ten has been seen.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDailyPaperMessages;
import com.qt.Apollo.TRespDailyPaperMessages;
import com.qt.Apollo.TRespPackage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressLint("NewApi")
public class ChatHistoryActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private XListView chatting_history_lv;
	private ChatMessage mChatMessage;
	private ChatHistoryAdapter adapter;
	private List<ChatMessage> mMessages = new ArrayList<ChatMessage>();
	private String refreshStr = "从未";
	private final SimpleDateFormat fomat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Starts false because onCreate sends the first request itself; it becomes true once any reply
	 * or failure arrives.
	 */
	private boolean mCanRefresh = false;
	private boolean haveHistory = true;// 是否存在历史消息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_chat_history);
		iniData();
		// iniData has already called finish, so building the UI or sending a request would be
		// pointless.
		if (mChatMessage == null) {
			return;
		}
		iniUI();
		loadDataHistory();
	}

	private void iniData() {
		mChatMessage = getIntent().getParcelableExtra("data");
		if (mChatMessage == null) {
			finish();
			return;
		}
		mPreHelper = new PreferencesHelper(this);
	}

	private void iniUI() {
		setTopTitle("查看历史消息");
		chatting_history_lv = (XListView) findViewById(R.id.chatting_history_lv);
		chatting_history_lv.setTranscriptMode(XListView.TRANSCRIPT_MODE_NORMAL);
		chatting_history_lv.postDelayed(new Runnable() {
			public void run() {
				chatting_history_lv.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}
		}, 3000);// 先用TRANSCRIPT_MODE_NORMAL正常模式，3秒后改为TRANSCRIPT_MODE_ALWAYS_SCROLL总是往下顶
		chatting_history_lv.setXListViewListener(this);
		chatting_history_lv.setPullLoadEnable(false);
		chatting_history_lv.setRefreshTime(refreshStr);
		chatting_history_lv.setHeaderMode(1);
		adapter = new ChatHistoryAdapter(this, mMessages, mPreHelper, this,
				imageLoader, getOptions());
		chatting_history_lv.setAdapter(adapter);
		chatting_history_lv.setSelection(1000);
		chatting_history_lv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View view,
							int position, long arg3) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Shows the header spinner by hand, then takes the same path as a pull gesture.
		case R.id.xlistview_header_exly:
			// 点击列表页下拉的效果
			ProgressBar progressBar = (ProgressBar) chatting_history_lv
					.findViewById(R.id.xlistview_header_progressbar_ex);
			TextView hintView = (TextView) chatting_history_lv
					.findViewById(R.id.xlistview_header_hint_textview_ex);
			progressBar.setVisibility(View.VISIBLE);
			hintView.setVisibility(View.INVISIBLE);
			onRefresh();
			break;

		default:
			break;
		}
	}

	/**
	 * 更新每一条记录(listView)
	 * 
	 * @param scrollBottom 是否滚动到底部
	 */
	private synchronized void updateList(boolean scrollBottom) {
		LogUtil.debug("chat", "ChatActivity-updateList");
		if (adapter != null) {
			chatting_history_lv.requestLayout();
			adapter.notifyDataSetChanged();
			// smoothScrollByOffset exists only from API 11; older versions jump with setSelection,
			// and a NoSuchMethodError falls back the same way.
			if (StringUtil.getSDKVersionNumber() >= 11) {
				if (scrollBottom) {
					try {
						chatting_history_lv.smoothScrollByOffset(chatting_history_lv
								.getHeight());
						LogUtil.debug("chat",
								"ChatActivity-updateList getSDKVersionNumber()>=11");
					} catch (NoSuchMethodError e) {
						chatting_history_lv
								.setSelection(chatting_history_lv.getBottom());
					}// 没有找到相应的version的api
				}
			} else {
				if (scrollBottom)
					chatting_history_lv
							.setSelection(chatting_history_lv.getBottom());
			}
		}
	}

	@Override
	public void onRefresh() {
		// A request is still pending, so the pull is ended at once without sending another.
		if (mCanRefresh) {
			mCanRefresh = false;
			loadDataHistory();
		} else {
			if (chatting_history_lv != null) {
				chatting_history_lv.stopRefresh();
				chatting_history_lv.stopLoadMore();
			}
		}
	}

	@Override
	public void onLoadMore() {

	}

	// 判断消息是否已经存在于列表中
	public boolean msgExist(List<ChatMessage> list, ChatMessage message) {
		// Sorts the caller's list in place; the binary search below is only correct if this
		// comparator orders by ascending mId.
		Collections.sort(list, new MessageComparator());
		long search = message.getmId();
		// 折半查找
		int lower = 0, temp = list.size() - 1, index;
		while (lower <= temp) {
			index = (lower + temp) / 2; // 查找中点
			long currentValue = list.get(index).getmId();
			if (currentValue == search) {// 找到该消息
				return true;
			} else if (currentValue < search) {
				lower = index + 1; // 在后半部分
			} else {
				temp = index - 1; // 在前半部分
			}
		}
		return false;
	}

	/**
	 * 暂时关闭自动滚动，1秒后恢复为总是往下顶
	 */
	public void unabledTranscriptMode() {
		// Acts only while auto-scroll is on, so a call during the one-second pause, or before the
		// first three seconds pass, schedules no extra restore.
		if (chatting_history_lv.getTranscriptMode() == XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL) {
			chatting_history_lv
					.setTranscriptMode(XListView.TRANSCRIPT_MODE_DISABLED);
			chatting_history_lv.postDelayed(new Runnable() {
				public void run() {
					chatting_history_lv
							.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				}
			}, 1000);
		}
	}

	/**
	 * 下滑到最后一条
	 */
	private void scrollLast() {
		try {
			chatting_history_lv.setSelection(chatting_history_lv.getBottom());
		} catch (Exception e) {
			LogUtil.debug(ChatHistoryActivity.class.getSimpleName(),
					"输入框获取焦点后无法强行滚动到最后一条数据：" + e.toString());
		}
	}

	/**
	 * The constructor ignores its message; running the task only refreshes the list and scrolls to
	 * the bottom on the UI thread.
	 */
	class AddItem extends AsyncTask<String, Integer, String> {
		public AddItem(ChatMessage m) {

		}

		@Override
		protected String doInBackground(String... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			updateList(true);
		}
	}

	private void loadDataHistory() {
		// 加载历史数据
		long id = 0;
		// Element 0 is the top of the list, and its mid is the paging cursor; 0 is sent when
		// nothing is loaded yet.
		if (mMessages.size() > 0) {
			id = (mMessages.get(0)).getBanbanDaily_mid();
		}
		TReqDailyPaperMessages tReqDailyPaperMessages = new TReqDailyPaperMessages(
				mChatMessage.getFromId(), 2, id);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				629, tReqDailyPaperMessages, UUID
						.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "https://api.server.example/zone", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Only a zero result for command 629 is treated as the history reply; anything else stops
		// the pull and shows the server's message.
		if (respPackage.getIResult() == 0
				&& 629 == respPackage.getNCMDID()) {
			TRespDailyPaperMessages tRespDailyPaperMessages = JceUtils
					.fromJce(respPackage.getVecData(),
							TRespDailyPaperMessages.class);
			saveTBanbanDailyPaperMessage(mPreHelper.getId(),
					tRespDailyPaperMessages.getMessages());
		} else {
			reSetListView();
			ToastUtil.showErrorMessageToast(this,
					respPackage.getSMessage());
		}
		// Set in both branches, so the next pull can request another page.
		mCanRefresh = true;
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		reSetListView();
		ToastUtil.showMessage(this, TipsUtils.getTips(this,
				"1000102"));
	}

	/**
	 * Shared by every failure path and the reply path: it allows the next request and closes the
	 * header and footer indicators.
	 */
	private void reSetListView() {
		mCanRefresh = true;
		if (chatting_history_lv != null) {
			chatting_history_lv.stopRefresh();
			chatting_history_lv.stopLoadMore();
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		// 返回网络不可用信息
		super.onHttpApolloNetUnavialable(httpPackage);
		reSetListView();
		ToastUtil.showMessage(this, TipsUtils.getTips(this,
				"1000101"));
	}

	public void saveTBanbanDailyPaperMessage(String identitiId,
			ArrayList<TBanbanDailyPaperMessage> list) {
		// Once a short page has been seen, later replies are dropped and only the indicators are
		// stopped.
		if (!haveHistory) {
			reSetListView();
			return;
		}
		// A reply with fewer than ten items counts as the last page; e.g. a reply of 7 is still
		// shown but marks the history as exhausted.
		if (list.size() < 10) {
			haveHistory = false;
		}
		for (TBanbanDailyPaperMessage banbanDailyPaperMessage : list) {
			// msgId is -1 minus mid, as text: mid 5 gives "-6" and mid 0 gives "-1".
			String msgId = (-1 - banbanDailyPaperMessage.mid) + "";
			ChatMessage message = new ChatMessage(mPreHelper.getId(), 0,
					banbanDailyPaperMessage.content,
					banbanDailyPaperMessage.channelId, identitiId,
					4, banbanDailyPaperMessage.senderName+"",
					CommonUtils.addZeroForNum(banbanDailyPaperMessage.sendertime
							+ ""), 1, msgId,
					1);
			message.setTargetType(0);
			message.setSid(banbanDailyPaperMessage.senderPicUrl);
			message.setbanbanDaily_mid(banbanDailyPaperMessage.mid);
			message.setBanbanDaily_type(banbanDailyPaperMessage.type);
			message.setBanbanDaily_msgid(banbanDailyPaperMessage.msgid);
			message.setTitle(banbanDailyPaperMessage.title);
			message.setPicUrl(banbanDailyPaperMessage.picUrl);
			message.setPicHeight(banbanDailyPaperMessage.picHeight);
			message.setPicWidth(banbanDailyPaperMessage.picWidth);
			// Inserting each item at index 0 reverses the reply order; the last reply item ends up
			// at the top and becomes the next cursor.
			mMessages.add(0,message);
		}
		reSetListView();
		adapter.notifyDataSetChanged();
		// Equal sizes mean this was the first page, e.g. 10 and 10, so only then does the list
		// jump to the bottom; after a second page of 10 the sizes are 20 and 10 and the position
		// is kept.
		if (list.size() > 0 && mMessages.size()==list.size()) {
			scrollLast();
		}
	}
}
