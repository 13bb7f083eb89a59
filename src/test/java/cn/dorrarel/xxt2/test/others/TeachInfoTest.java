/*
 * Tests the teaching news comment flow against the test server, whose comment lists and taken
 * sessions are reached through OthersCommands on t.server.state(). setUp logs in and keeps the
 * user, whose name and uid the tests compare against. Tests open either InfoDetailActivity with
 * the item under TeachFragment.TEACH_TAG, or TeachCommentActivity with the item under
 * "teach_comment". They then poll the comment list's row count, since loading and sending finish
 * asynchronously.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.LoginOtherDialog;
import cn.dorrarel.xxt2.activity.teachinfo.InfoDetailActivity;
import cn.dorrarel.xxt2.activity.teachinfo.TeachCommentActivity;
import cn.dorrarel.xxt2.activity.teachinfo.TeachFragment;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.OthersCommands;
import stubs.server.State;

/**
 * Teaching news: a news item's page, its comments from the server stand-in (TeachInfoBiz's
 * requests), sending a comment, the empty-comment rule and a session taken by another device.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachInfoTest {

	private OthersTestSupport t;
	private State.User parent;

	@Before
	public void setUp() {
		t = new OthersTestSupport();
		parent = t.logIn("13800000001");
	}

	@After
	public void tearDown() {
		t.close();
	}

	/** The item as TeachFragment hands it on (TEACH_TAG). */
	private Intent newsIntent() {
		// Newsid "9002" is the id that commentsOf is queried with, so seeding and reading back use
		// the same list.
		NewsListResult.NewsList news = new NewsListResult.NewsList();
		news.Newsid = "9002";
		news.Cid = "1";
		news.Title = "如何培养孩子的阅读习惯";
		news.Desc = "每天二十分钟亲子共读";
		news.Commcount = "0";
		// NewsList goes in as a Serializable extra. The other tests pull it back out with
		// getSerializableExtra to put it under a different key.
		return new Intent().putExtra(TeachFragment.TEACH_TAG, news);
	}

	/**
	 * Counts only comment rows, because the adapter also counts header and footer views. Before an
	 * adapter is set, the count is 0.
	 */
	private static int rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void commentSentFromTheNewsPageIsStoredAndListed() throws Exception {
		OthersCommands.Comment earlier = new OthersCommands.Comment();
		earlier.Commentid = "1";
		earlier.Newsid = "9002";
		earlier.Postname = "李老师";
		earlier.Content = "欢迎大家分享经验";
		earlier.Createtime = "1765400100";
		// The earlier comment is added before the screen opens, so the first load shows exactly
		// one row.
		OthersCommands.commentsOf(t.server.state(), "9002").add(earlier);

		InfoDetailActivity detail = (InfoDetailActivity) t.open(InfoDetailActivity.class, newsIntent());
		assertEquals("如何培养孩子的阅读习惯", ((TextView) detail.findViewById(R.id.info_detail_title)).getText().toString());
		t.walker.click("info_detail_comment");
		assertTrue(t.walker.current() instanceof TeachCommentActivity);
		final ListView list = (ListView) t.walker.current().findViewById(R.id.teach_comment_list);
		t.waitFor(() -> rows(list) == 1);

		t.walker.type("teach_comment_et", "谢谢老师");
		t.walker.click("teach_comment_btn");
		// After sending, the list must reload to show both comments, with the new one appended
		// after the earlier one on the server.
		t.waitFor(() -> rows(list) == 2);
		List<OthersCommands.Comment> stored = OthersCommands.commentsOf(t.server.state(), "9002");
		assertEquals(2, stored.size());
		assertEquals("谢谢老师", stored.get(1).Content);
		// The server stores the comment under the logged-in user's name, not under any name
		// entered on the screen.
		assertEquals(parent.name, stored.get(1).Postname);
		boolean shown = false;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			// Only NewsComment items are compared, since the adapter may also hold items of other
			// types.
			shown |= item instanceof NewsCommentResult.NewsComment
					&& "谢谢老师".equals(((NewsCommentResult.NewsComment) item).Content);
		}
		assertTrue(shown);
	}

	@Test
	public void emptyCommentIsNotSent() throws Exception {
		Intent intent = new Intent().putExtra("teach_comment", newsIntent().getSerializableExtra(TeachFragment.TEACH_TAG));
		t.open(TeachCommentActivity.class, intent);
		// Lets the screen's initial load finish before typing.
		t.walker.settle(500);
		// Spaces alone count as empty: a toast appears and nothing reaches the test server.
		t.walker.type("teach_comment_et", "   ");
		t.walker.click("teach_comment_btn");
		assertTrue(t.walker.newToasts().contains("内容不能为空"));
		assertTrue(OthersCommands.commentsOf(t.server.state(), "9002").isEmpty());
	}

	/** A comment that cannot reach the server stays in the input, to be sent again. */
	@Test
	public void commentThatCannotBeSentStaysInTheInput() throws Exception {
		Intent intent = new Intent().putExtra("teach_comment", newsIntent().getSerializableExtra(TeachFragment.TEACH_TAG));
		TeachCommentActivity screen = (TeachCommentActivity) t.open(TeachCommentActivity.class, intent);
		t.walker.settle(500);
		// The server is stopped only after the screen has loaded, so it is the send alone that
		// fails.
		t.server.stop();
		t.walker.type("teach_comment_et", "谢谢老师");
		t.walker.click("teach_comment_btn");
		t.waitFor(() -> t.walker.newToasts().contains("网络不可用，请检查网络"));
		// The typed text is still in the field after the failure toast.
		assertEquals("谢谢老师", ((TextView) screen.findViewById(R.id.teach_comment_et)).getText().toString());
	}

	@Test
	public void sessionTakenElsewhereOpensTheLoginOtherDialog() throws Exception {
		// Marking the user's uid as taken makes the test server answer this user as logged in
		// elsewhere, which the screen's first load runs into.
		OthersCommands.takenSessions(t.server.state()).add(parent.uid);
		Intent intent = new Intent().putExtra("teach_comment", newsIntent().getSerializableExtra(TeachFragment.TEACH_TAG));
		t.open(TeachCommentActivity.class, intent);
		// walker.describe() is the failure message, so a timeout reports what was on screen.
		assertTrue(t.walker.describe(), t.walker.waitFor(LoginOtherDialog.class, 8000));
		assertEquals("您的账号已在其他设备登录",
				((TextView) t.walker.current().findViewById(R.id.login_dialog_tv)).getText().toString());
	}
}
