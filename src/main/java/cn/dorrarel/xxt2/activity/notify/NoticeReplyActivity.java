/*
 * Shows the reply thread between the current user and one other party about a notice, and lets the
 * user add replies. The notice box arrives as JSON in the intent, initData asks for the first
 * page, and scrolling to the footer pages older replies keyed by the last loaded replyid. Sends
 * and page loads go through HttpApolloUtils, and their answers return to onHttpApolloResponse,
 * which tells them apart by command id 1300 or 1301. The shared noticeReplyMessageList, newest
 * first, backs the adapter, and leaving the screen returns the box with its newest reply when that
 * reply has changed.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNoticeReplyBox;
import com.qt.Apollo.TNoticeReplyMessage;
import com.qt.Apollo.TReqAckNoticeStatus;
import com.qt.Apollo.TReqGetSingleNoticeMsg;
import com.qt.Apollo.TReqNoticeReplyDetail;
import com.qt.Apollo.TReqNoticeReplySend;
import com.qt.Apollo.TRespNoticeReplyDetail;
import com.qt.Apollo.TRespNoticeReplySend;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NoticeReplyActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Newest reply first; the adapter holds this same list object, so adding here and then calling
	 * notifyDataSetChanged is how rows appear.
	 */
	private List<TNoticeReplyMessage> noticeReplyMessageList = new ArrayList<TNoticeReplyMessage>();
	private Button send_comment_btn;
	private EditText notice_comment_et;
	private ListView listView;
	private WaitingDialog progressDialog;
	private NoticeReplyListAdapter noticeReplyListAdapter;
	private TextView footView;
	/**
	 * True while a paging request is in flight; any 1301 response, timeout or no-network callback
	 * clears it, which keeps loadMore from sending duplicates.
	 */
	private boolean isLoadMore;
	/**
	 * Set once a page returns fewer than 10 replies and never reset, so paging stops for the life
	 * of the screen.
	 */
	private boolean isLast;
	private TNoticeReplyBox noticeReplyBox;
	/**
	 * The reply just sent, kept so the 1300 response can stamp it with the server's replyid and
	 * insert it.
	 */
	private TNoticeReplyMessage noticeReplyMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_notice_reply);
		initUI();
		initData();
	}

	private void initUI() {
		setLeftIconButtonText(R.string.blank_space);
		listView = (ListView) findViewById(R.id.listView);
		notice_comment_et = (EditText) findViewById(R.id.notice_comment_et);
		// The send button is enabled only while the field holds at least one character, so an
		// empty reply can't be sent by tapping it.
		notice_comment_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence paramCharSequence,
					int paramInt1, int paramInt2, int paramInt3) {
			}

			@Override
			public void beforeTextChanged(CharSequence paramCharSequence,
					int paramInt1, int paramInt2, int paramInt3) {
			}

			@Override
			public void afterTextChanged(Editable paramEditable) {
				if (paramEditable.toString().length() > 0)
					send_comment_btn.setEnabled(true);
				else
					send_comment_btn.setEnabled(false);
			}
		});
		send_comment_btn = (Button) findViewById(R.id.send_comment_btn);
		send_comment_btn.setOnClickListener(this);
		noticeReplyListAdapter = new NoticeReplyListAdapter(this, imageLoader, getOptionsChild(), false);
		noticeReplyListAdapter.setDatas(noticeReplyMessageList);
		// The footer shows paging status; it is added as non-selectable before setAdapter, and it
		// counts in totalItemCount for the scroll check.
		footView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.auto_refresh_footer, null);
		footView.setText("");
		listView.addFooterView(footView, null, false);
		listView.setAdapter(noticeReplyListAdapter);
		listView.setOnScrollListener(new ScrollListener());
	}

	private void initData() {
		String string = getIntent().getStringExtra("TNoticeReplyBox");
		noticeReplyBox = JsonMapper.fromJson(string, TNoticeReplyBox.class);
		// The title is the child name plus the relation, and the first page request follows right
		// away.
		setTopTitle(noticeReplyBox.message.childname + " "
				+ noticeReplyBox.relation);
		doTReqNoticeReplyDetail();
	}

	@Override
	protected void onLeftIconButtonClick(Button left) {
		CommonUtils.hintKb(this, notice_comment_et);
		if (noticeReplyMessageList.size() > 0
				&& noticeReplyBox.message.replyid != noticeReplyMessageList.get(
						0).replyid) {
			noticeReplyBox.message = noticeReplyMessageList.get(0);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("TNoticeReplyBox", noticeReplyBox);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		super.onLeftIconButtonClick(left);
	}

	@Override
	public void onBackPressed() {
		CommonUtils.hintKb(this, notice_comment_et);
		if (noticeReplyMessageList.size() > 0
				&& noticeReplyBox.message.replyid != noticeReplyMessageList.get(
						0).replyid) {
			noticeReplyBox.message = noticeReplyMessageList.get(0);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("TNoticeReplyBox", noticeReplyBox);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_comment_btn:
			doTReqNoticeReplySend();
			break;
		}
	}

	/**
	 * Acknowledges a notice under command 507 with status value 1 for the current identity,
	 * passing no listener to sendHttpApolloRequest.
	 */
	void doAck(String noticeid, String tagid) {
		TReqAckNoticeStatus req = new TReqAckNoticeStatus(noticeid,
				getCurrentIdentityId(), tagid, 1);
		THttpPackage pkg = HttpApolloUtils.createHttpPackage(507, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.app.example:80/receive", pkg, null);
	}

	/**
	 * Requests one notice message by id, index and target under command 510, with this activity as
	 * listener.
	 */
	void doTReqGetSingleNoticeMsg(TNoticeMessageCopy message) {
		TReqGetSingleNoticeMsg req = new TReqGetSingleNoticeMsg(
				message.iNoticeId, message.index, message.targteid,
				getCurrentIdentityId());
		THttpPackage pkg = HttpApolloUtils.createHttpPackage(510, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.app.example:80/receive", pkg, this);
	}

	/**
	 * The dialog stays up until a response, timeout or no-network callback dismisses it.
	 */
	private void doTReqNoticeReplySend() {
		if (progressDialog == null)
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在发送");
		if (!progressDialog.isShowing())
			progressDialog.show();
		// The other party is the notice target when the current user sent the notice, otherwise
		// the sender. replyid starts at 0, and sendtime is the current time in milliseconds as
		// text, which the adapter later parses as a long.
		noticeReplyMessage = new TNoticeReplyMessage(0, 0, notice_comment_et
				.getText().toString(), 1,
				noticeReplyBox.message.senderid.equals(mPreHelper.getId()) ? noticeReplyBox.message.targetid
						: noticeReplyBox.message.senderid, mPreHelper.getId(),
				mPreHelper.getString("Name", ""),
				mPreHelper.getString("Icon", ""), "" + System.currentTimeMillis(), 1,
				(short) mPreHelper.getInt("teacherauth", 0),
				noticeReplyBox.message.childid, noticeReplyBox.message.childname,
				noticeReplyBox.message.noticeid, noticeReplyBox.message.childphoto);
		TReqNoticeReplySend req = new TReqNoticeReplySend(noticeReplyMessage);
		THttpPackage pkg = HttpApolloUtils.createHttpPackage(1300, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.app.example:80/noticereply", pkg, this);
	}

	/**
	 * First page: the peer is picked as in doTReqNoticeReplySend and the cursor is 0. The next
	 * value is 1 here and 2 in loadMore, and the response handler tells pages apart by the echoed
	 * flag.
	 */
	private void doTReqNoticeReplyDetail() {
		TReqNoticeReplyDetail req = new TReqNoticeReplyDetail(
				noticeReplyBox.message.senderid.equals(mPreHelper.getId()) ? noticeReplyBox.message.targetid
						: noticeReplyBox.message.senderid,
				noticeReplyBox.message.noticeid, noticeReplyBox.message.childid,
				mPreHelper.getId(), 0, 1, 1);
		THttpPackage pkg = HttpApolloUtils.createHttpPackage(1301, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.app.example:80/noticereply", pkg, this);
	}

	/**
	 * Returns early before the first page has filled the list, while a request is pending, or
	 * after the last page; onScroll calls this repeatedly, so these guards keep it to one request
	 * at a time.
	 */
	private void loadMore() {
		if (noticeReplyBox == null || noticeReplyMessageList.size() == 0
				|| isLoadMore || isLast)
			return;
		isLoadMore = true;
		footView.setText("正在加载");
		// The cursor is the replyid of the oldest loaded reply, the list's last entry; the size
		// check is always true after the guard above.
		TReqNoticeReplyDetail req = new TReqNoticeReplyDetail(
				noticeReplyBox.message.senderid.equals(mPreHelper.getId()) ? noticeReplyBox.message.targetid
						: noticeReplyBox.message.senderid,
				noticeReplyBox.message.noticeid, noticeReplyBox.message.childid,
				mPreHelper.getId(), noticeReplyMessageList.size() > 0 ? noticeReplyMessageList
						.get(noticeReplyMessageList.size() - 1).replyid : 0, 2,
				1);
		THttpPackage pkg = HttpApolloUtils.createHttpPackage(1301, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.app.example:80/noticereply", pkg, this);
	}

	@Override
	public void onHttpApolloResponse(final TRespPackage resp, final THttpPackage req) {
		// isLoadMore and the dialog are reset for every result, failures included, before the
		// success branches run.
		super.onHttpApolloResponse(resp, req);
		if (1301 == resp.getNCMDID())
			isLoadMore = false;
		if (progressDialog != null)
			progressDialog.dismiss();
		// On a successful send, the server's replyid is copied onto the local message, which goes
		// to the top of the list; the list scrolls to it and the input is cleared. A failed send
		// keeps the typed text.
		if (resp.getIResult() == 0 && 1300 == resp.getNCMDID()) {
			TRespNoticeReplySend form = JceUtils.fromJce(resp.getVecData(),
					TRespNoticeReplySend.class);
			if (form != null) {
				noticeReplyMessage.replyid = form.replyid;
				noticeReplyMessageList.add(0, noticeReplyMessage);
				noticeReplyListAdapter.notifyDataSetChanged();
				// setSelection is posted so it runs after the list has handled the data change.
				listView.post(new Runnable() {
					@Override
					public void run() {
						listView.setSelection(0);
					}
				});
				notice_comment_et.setText("");
			}
		}
		if (resp.getIResult() == 0 && 1301 == resp.getNCMDID()) {
			// The request is decoded from the echoed package to learn whether this answer is the
			// first page or a later one.
			TReqNoticeReplyDetail echoReq = JceUtils.fromJce(req.getVecData(),
					TReqNoticeReplyDetail.class);
			if (1 == echoReq.flag) {
				TRespNoticeReplyDetail form = JceUtils.fromJce(resp.getVecData(),
						TRespNoticeReplyDetail.class);
				if (form != null && form.messages != null) {
					noticeReplyMessageList.addAll(form.messages);
					noticeReplyListAdapter.notifyDataSetChanged();
					// The page size is taken as 10: a first page of 1 to 9 replies marks the end,
					// and exactly 10 keeps the footer loading. An empty first page leaves the
					// footer blank and isLast false, and loadMore then never sends because the
					// list is empty.
					if (form.messages.size() > 0) {
						if (form.messages.size() < 10) {
							footView.setText("没有更多了");
							isLast = true;
						} else
							footView.setText("正在加载");
					}
				}
			} else {
				isLoadMore = false;
				TRespNoticeReplyDetail form = JceUtils.fromJce(resp.getVecData(),
						TRespNoticeReplyDetail.class);
				if (form != null && form.messages != null) {
					noticeReplyMessageList.addAll(form.messages);
					noticeReplyListAdapter.notifyDataSetChanged();
					// Fewer than 10, including 0, ends paging; for example, after 10 rows a page
					// of 4 brings the list to 14 rows and sets isLast, while a page of 10 keeps
					// the footer at the loading text.
					if (form.messages.size() < 10) {
						footView.setText("没有更多了");
						isLast = true;
					} else
						footView.setText("正在加载");
				}
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage req) {
		super.onHttpApolloTimeout(req);
		if (1301 == req.getNCMDID())
			isLoadMore = false;
		if (progressDialog != null)
			progressDialog.dismiss();
		if (1300 == req.getNCMDID())
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage req) {
		// Same cleanup as a timeout; a failed send shows the tip keyed 1000101.
		super.onHttpApolloNetUnavialable(req);
		if (1301 == req.getNCMDID())
			isLoadMore = false;
		if (progressDialog != null)
			progressDialog.dismiss();
		if (1300 == req.getNCMDID())
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

	// ===============================================此处为滚动监听===============================================

	private final class ScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Fires when the last visible position is the final item, which counts the footer:
			// with 10 rows plus the footer, totalItemCount is 11, and loading starts once position
			// 10 is visible.
			int lastItemid = view.getLastVisiblePosition();
			if ((lastItemid + 1) == totalItemCount)
				loadMore();
		}
	}

}
