/*
 * Detail page that first shows the summary passed in from the list. It then asks TeachInfoBiz for
 * the article body and replaces the fields when resolveResultData receives a NewsContentResult.
 * The comment button passes the same NewsList item on to the comment page.
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.TeachInfoBiz;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.pojos.result.NewsContentResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;

/**
 * 教学资讯详情：显示 TeachFragment 传来的资讯（标题、摘要），再按 Newsid 取正文；
 * “评论”进入 TeachCommentActivity。
 */
public class InfoDetailActivity extends BaseActivity implements View.OnClickListener {
	private NewsListResult.NewsList mNewsList;
	private TextView mTitle;
	private TextView mContent;
	private Button mComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_info_detail);
		setTopTitle("资讯详情");
		mTitle = (TextView) findViewById(R.id.info_detail_title);
		mContent = (TextView) findViewById(R.id.info_detail_content);
		mComment = (Button) findViewById(R.id.info_detail_comment);
		mComment.setOnClickListener(this);
		// The item arrives as a Serializable extra under TeachFragment.TEACH_TAG.
		mNewsList = (NewsListResult.NewsList) getIntent().getSerializableExtra(TeachFragment.TEACH_TAG);
		// Without it there is nothing to show or fetch, so the page closes before any request is
		// sent.
		if (mNewsList == null) {
			finish();
			return;
		}
		mTitle.setText(mNewsList.Title);
		mContent.setText(mNewsList.Desc);
		// A null count is shown as 0, giving "评论(0)".
		mComment.setText("评论(" + (mNewsList.Commcount == null ? "0" : mNewsList.Commcount) + ")");
		new TeachInfoBiz(this).doAsyncGetNewsContent(mNewsList.Newsid, this);
	}

	@Override
	public void resolveResultData(IResult result) {
		super.resolveResultData(result);
		// Other result types are left to the base class. Each field of the content result replaces
		// the summary only when present.
		if (result instanceof NewsContentResult) {
			NewsContentResult content = (NewsContentResult) result;
			if (content.Title != null) {
				mTitle.setText(content.Title);
			}
			if (content.Content != null) {
				// The body is HTML and is rendered as styled text.
				mContent.setText(android.text.Html.fromHtml(content.Content));
			}
			if (content.Postcount != null) {
				mComment.setText("评论(" + content.Postcount + ")");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the comment button has this listener, so no id check is needed.
		Intent intent = new Intent(this, TeachCommentActivity.class);
		intent.putExtra("teach_comment", mNewsList);
		startActivity(intent);
	}
}
