/*
 * Shows the comments on one news item, passed in as the serializable extra "teach_comment", and
 * lets the user post new ones. At start it reads stored comments through TeachInfoBiz when
 * offline, or requests the first page from the server when online. Every server page is written to
 * the local store and then re-read, so the list always shows the stored set. A successful post
 * comes back through a Handler message that carries the new comment id, and the comment is then
 * stored locally and the adapter rebuilt. The look flag marks a request in flight and blocks
 * posting until a result, net error or timeout clears it.
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.TeachInfoBiz;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;
import cn.dorrarel.xxt2.pojos.result.SendNewsCommentsResult;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.DESUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教学资讯 评论页
 */
public class TeachCommentActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, XListView.IXListViewListener {
	private XListView mListView;
	private Button mBtnComment; // 发表按钮
	private EditText mCommentEt; // 评论内容
	/**
	 * Page-size threshold: a fetched page with fewer than 20 comments is treated as the last one
	 * and the footer is hidden, while 20 or more enables load-more.
	 */
	private static final int MAX_SIZE = 20;

	private NewsListResult.NewsList mNewsList;
	private List<NewsCommentResult.NewsComment> mComments = new ArrayList<NewsCommentResult.NewsComment>();
	private TeachCommentAdapter mAdapter;
	private TeachInfoBiz mBiz;
	private PreferencesHelper mHelper;
	private String Mobile;
	private String sendName; // 发送者姓名
	/**
	 * Initial refresh-time label shown until the first pull-to-refresh replaces it with a
	 * formatted timestamp.
	 */
	private String refresStr = "从未";
	private String content; // 发送评论内容
	/**
	 * True while a list or send request is pending; onClick refuses to post while it is set.
	 */
	private boolean look = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_teach_comment);
		try {
			// Any failure reading the extra is swallowed, leaving mNewsList unset.
			mNewsList = (NewsListResult.NewsList) getIntent().getExtras().getSerializable(
					"teach_comment");
		} catch (Exception e) {
		}
		initView();
		initData();
	}

	// 初始化控件
	private void initView() {
		setTopTitle("评论");
		mBtnComment = (Button) findViewById(R.id.teach_comment_btn);
		mBtnComment.setOnClickListener(this);
		mListView = (XListView) findViewById(R.id.teach_comment_list);
		mCommentEt = (EditText) findViewById(R.id.teach_comment_et);
		mListView.setOnTouchListener(this);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(refresStr);
	}

	private void initData() {
		mHelper = new PreferencesHelper(this);
		mHelper.getString("select_school_name", "");
		// The stored mobile number is passed through DESUtil.getDES before being sent with every
		// request.
		Mobile = new DESUtil().getDES(mPreHelper.getString("Mobile",
				""));
		sendName = mPreHelper.getString("Name", ""); // 获取发送人名字
		mBiz = new TeachInfoBiz(this);
		// The connection check decides whether to read from the local store or from the server.
		boolean isConnect = ActivityTools.isMobileConnected(this);
		if (!isConnect) {
			// 网络不可用,从数据库读取
			mComments = mBiz.queryByNewsId(mNewsList.Newsid);
			if (mComments == null || mComments.size() == 0)
				return;
			resetListView(mComments);
			updateUI();
		} else {
			showTopProgressBar();
			look = true;
			// A starting comment id of "0" requests the newest page; onLoadMore later passes the
			// last shown id instead.
			mBiz.doAsyncCommentsList(Mobile, mNewsList.Newsid, "0", this, true,
					true, true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.teach_comment_btn: // 评论按钮
			if (!look)
				doSendComment();
			else
				ToastUtil.showMessage(this, "请稍后...");
			break;
		}
	}

	// 评论
	private void doSendComment() {
		content = mCommentEt.getText().toString().trim();
		int length = content.length();
		// The check runs on trimmed text, so whitespace-only input counts as empty; exactly 500
		// characters passes and 501 is rejected.
		if (length == 0) {
			ToastUtil.showMessage(this, "内容不能为空");
			return;
		}
		if (length > 500) {
			ToastUtil.showMessage(this, "字数必须少于500字符");
			return;
		}
		// Set before the request so repeated taps cannot send duplicate comments.
		look = true;
		// The input is cleared only after the send succeeds, so a failed send keeps the typed text.
		CommonUtils.hideInputMethod(this);
		showTopProgressBar();
		mBiz.doAsyncSendComment(Mobile, mNewsList.Newsid, sendName, content,
				this);
	}

	@Override
	public void resolveResultData(IResult data) {
		hideTopProgressBar();
		if (data instanceof NewsCommentResult) {
			NewsCommentResult commentResult = (NewsCommentResult) data;
			List<NewsCommentResult.NewsComment> comments = commentResult.Comments;
			look = false;
			// An empty page still stops the refresh indicators, and the footer is hidden because 0
			// is below MAX_SIZE; a null list skips even that.
			if (comments == null || comments.size() == 0) {
				// 此列表已无更多数据
				if (comments != null)
					resetListView(comments);
				return;
			}

			// Inserting then re-querying makes mComments the full stored list, while resetListView
			// receives only this page so its size alone drives the load-more decision.
			mBiz.insertComments(comments, mNewsList.Newsid);
			mComments = mBiz.queryByNewsId(mNewsList.Newsid);
			resetListView(comments);
			updateUI();
		} else if (data instanceof SendNewsCommentsResult) {
			// 发送评论
			look = false;
			SendNewsCommentsResult commentsResult = (SendNewsCommentsResult) data;
			// A Result of 0 means success; any other value keeps the typed text and only shows a
			// toast.
			if (commentsResult.Result == 0) {
				// 成功
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("commid", commentsResult.Commentid); // 返回的评论ID
				msg.setData(bundle);
				handler.sendMessage(msg);
			} else {
				ToastUtil.showMessage(this, "评论失败");
			}
		}
	}

	/**
	 * Builds the local record from the server-assigned id, the text saved in content, the current
	 * TimeUtil time and the sender name, then rebinds a fresh adapter to the re-queried list.
	 */
	private void doSendCommentSuccess(String Commentid) {
		NewsCommentResult.NewsComment comment = new NewsCommentResult.NewsComment();
		comment.Commentid = Commentid;
		comment.Content = content; // 评论内容
		comment.Createtime = String.valueOf(new TimeUtil(this).getTime());
		comment.Postname = sendName;
		mBiz.insertComment(comment, mNewsList.Newsid);
		mComments = mBiz.queryByNewsId(mNewsList.Newsid);
		mAdapter = new TeachCommentAdapter(this, mComments);
		mListView.setAdapter(mAdapter);
		mListView.setHeaderMode(1);
		mCommentEt.setText("");
		CommonUtils.hideInputMethod(this);
	}

	/**
	 * Created during activity construction, so its messages are handled on the activity's main
	 * looper, where touching views is allowed.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			if (bundle != null) {
				String cId = bundle.getString("commid");
				// Messages without a comment id are ignored.
				if (cId == null)
					return;
				doSendCommentSuccess(cId); // 处理本地评论成功数据
			}
		}
	};

	private synchronized void resetListView(List<NewsCommentResult.NewsComment> comments) {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		if (comments.size() < MAX_SIZE) {
			mListView.hideFootView();
		} else {
			mListView.setPullLoadEnable(true);
		}
	}

	private synchronized void updateUI() {
		// An empty result leaves whatever adapter is already shown unchanged.
		if (mComments == null || mComments.size() == 0)
			return;
		if (mAdapter != null) {
			mAdapter.setNewsComments(mComments);
			mAdapter.notifyDataSetChanged();
		} else {
			mAdapter = new TeachCommentAdapter(this, mComments);
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onNetError(Object tag) {
		// Clearing look here lets the user retry a send after a failed request.
		look = false;
		hideTopProgressBar();
		ToastUtil.showMessage(this, getString(R.string.no_net_error));
	}

	@Override
	public void onTimeout(Object tag, int errCode) {
		look = false;
		hideTopProgressBar();
		ToastUtil.showMessage(this, getString(R.string.no_net_error));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		CommonUtils.hideInputMethod(this);
		// Returning false hides the keyboard but still lets the list scroll on the same touch.
		return false;
	}

	@Override
	public void onRefresh() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mListView.setRefreshTime(df.format(new Date()));
		mBiz.doAsyncCommentsList(Mobile, mNewsList.Newsid, "0", this, false,
				false, false);
	}

	@Override
	public void onLoadMore() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mListView.setRefreshTime(df.format(new Date()));
		// The oldest shown comment's id serves as the paging cursor for the next batch.
		String Commid = mComments.get(mComments.size() - 1).Commentid;
		mBiz.doAsyncCommentsList(Mobile, mNewsList.Newsid, Commid, this, false,
				false, false);
	}

	@Override
	public void onNetExceptionOccur(NetException e) {
		// Stops both the refresh and load-more indicators so the list does not keep spinning after
		// a failed request.
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

}
