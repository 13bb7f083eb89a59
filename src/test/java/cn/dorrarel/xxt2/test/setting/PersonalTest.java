/*
 * Exercises a user's personal home page: the like button, the list of likers, the list of what the
 * user published, and the rows' own buttons. Pages are opened by intent through
 * SettingFlow.openHomePage, which waits for an answer to 630 first. Some tests write posts and
 * replies straight into the server's discovery state, under its lock, before opening a page.
 * Others switch users by logging out and in again, so the other user sees what the first one left
 * on the server.
 */
package cn.dorrarel.xxt2.test.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import cn.dorrarel.xxt2.activity.discovery.CardActivity;
import cn.dorrarel.xxt2.activity.discovery.ReplyCardActivity;
import cn.dorrarel.xxt2.activity.discovery.TopicActivity;
import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.setting.PersonalActivity;
import cn.dorrarel.xxt2.activity.setting.UserLikeListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView1;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.DiscoveryCommands;

/**
 * The personal home page (PersonalActivity, its header, PersonalDynAdapter) and its likes: one
 * user likes another's page, the owner sees who liked it (UserLikeListActivity); the page lists
 * what its user published in discovery.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

	private SettingFlow flow;

	@Before
	public void setUp() {
		flow = new SettingFlow();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void likeOfAnotherUsersPageIsKeptAndCanBeTakenBack() {
		flow.logIn(SettingFlow.TEACHER, SettingFlow.TEACHER_PWD);
		flow.openHomePage("10001");
		assertEquals("王家长", flow.text("personal_name"));
		assertEquals("赞 0", flow.text("personal_like"));
		// the parent has published nothing
		assertEquals(View.VISIBLE, flow.walker.find("还没有动态").getVisibility());
		flow.walker.click("personal_like");
		assertTrue(flow.waitAnswered(631, 5000));
		flow.walker.settle(300);
		// The like toggles: 赞 0 becomes 已赞 1. Reopening the page shows that the server kept it,
		// and a second tap takes it back to 赞 0.
		assertEquals("已赞 1", flow.text("personal_like"));
		flow.walker.back();
		flow.openHomePage("10001");
		assertEquals("已赞 1", flow.text("personal_like"));
		flow.walker.click("personal_like");
		flow.walker.settle(800);
		assertEquals("赞 0", flow.text("personal_like"));
	}

	@Test
	public void ownerSeesWhoLikedThePage() {
		flow.logIn(SettingFlow.TEACHER, SettingFlow.TEACHER_PWD);
		flow.openHomePage("10001");
		flow.walker.click("personal_like");
		assertTrue(flow.waitAnswered(631, 5000));
		flow.walker.back();
		flow.openSettings();
		flow.walker.click("setting_logout");
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.walker.waitFor(LoginActivity.class, 3000));
		// Logs the parent in from the log-in screen reached after log-out. A fixed settle is used
		// here instead of waitMainStarted.
		flow.logInHere(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.walker.settle(1500);
		flow.openHomePage("10001");
		// On the owner's own page the button shows how many people liked it, not the like state.
		assertEquals("1人赞过我", flow.text("personal_like"));
		flow.walker.click("personal_like");
		assertTrue(flow.walker.current() instanceof UserLikeListActivity);
		assertTrue(flow.waitAnswered(632, 5000));
		flow.walker.settle(300);
		// The liker listed is the teacher, who liked the page before logging out.
		assertEquals("李老师", flow.text("tv_name"));
	}

	/** The parent's own post (two pictures) and reply, newest first; the post's topic card opens the topic; a pull adds no copy; each opens. */
	@Test
	public void pageListsTheUsersPostsAndRepliesNewestFirst() {
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		DiscoveryCommands.Disc disc = DiscoveryCommands.disc(flow.server.state());
		// The post and the reply are added under the Disc lock, because the server can read these
		// lists while the test writes them.
		synchronized (disc) {
			DiscoveryCommands.Post post = new DiscoveryCommands.Post();
			post.msgId = 41101;
			// newId hands out ids in order, so the reply's index, taken later, comes after the
			// post's.
			post.index = flow.server.state().newId();
			post.zid = 40001;
			post.uid = "10001";
			post.time = System.currentTimeMillis();
			for (String pic : new String[] { "ad_1.png", "loading_1.png" }) {
				TZonePicture picture = new TZonePicture();
				picture.setUrl(pic);
				// Only the first picture carries the post's text; the second gets an empty one.
				// This makes a two-picture post, which shows the 多图 mark.
				post.content.add(new TZonePictureText(post.content.isEmpty() ? "我家孩子也读完了小王子" : "", picture, new TZoneVideo()));
			}
			disc.posts.add(post);
			DiscoveryCommands.Comment reply = new DiscoveryCommands.Comment();
			reply.commentId = 42101;
			reply.index = flow.server.state().newId();
			// The reply answers post 41001, not the new post 41101.
			reply.msgId = 41001;
			reply.uid = "10001";
			reply.time = System.currentTimeMillis();
			reply.content.add(new TZonePictureText("写得真好", new TZonePicture(), new TZoneVideo()));
			disc.comments.add(reply);
		}
		flow.openHomePage("10001");
		// One post plus one reply gives a count of 2.
		assertEquals("动态（2）", flow.text("tv_dyn_nums"));
		flow.walker.scroll("我家孩子也读完了小王子");
		String page = flow.walker.describe();
		// describe() lists the page from top to bottom. The reply's text appearing before the
		// post's text therefore means the page is ordered newest first.
		assertTrue(page, page.indexOf("写得真好") < page.indexOf("我家孩子也读完了小王子") && page.contains("#img_pic_more 多图"));
		// the post's row, and not the reply's, shows its topic's card, which opens the topic
		assertTrue(page, page.indexOf("#llay_topic") > page.indexOf("我家孩子也读完了小王子")
				&& page.contains("#etv_topic_title 亲子阅读\n  #etv_topic_summary 晒晒孩子最近读的书"));
		flow.walker.click("llay_topic");
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		assertTrue(flow.waitAnswered(615, 5000));
		assertEquals("亲子阅读", flow.text("top_bar_titleTv"));
		flow.walker.back();
		assertTrue(flow.walker.current() instanceof PersonalActivity);
		// a pull asks for what is older than the last record shown (the host's drag starts under the title bar)
		PullToRefreshListView1 pull = (PullToRefreshListView1) flow.walker.find("pulllistview");
		((PersonalActivity) flow.walker.current()).onRefresh(pull);
		assertTrue(flow.waitAnswered(630, 5000));
		flow.walker.settle(300);
		ListView list = pull.getRefreshableView();
		// The rows, minus header and footer views, must still number 2: loading older records adds
		// no copy of what is already shown.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		flow.walker.click("我家孩子也读完了小王子");
		assertTrue(flow.walker.waitFor(CardActivity.class, 3000));
		assertTrue(flow.waitAnswered(606, 5000));
		// The log line for this 606 answer ends in "-> 0".
		assertTrue(flow.answered().contains("jce 606 -> 0"));
		flow.walker.back();
		flow.walker.click("写得真好");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(ReplyCardActivity.class, 3000));
	}

	/** A tap on the page's header, off its buttons, leaves the page as it is. */
	@Test
	public void tapOnTheHeaderLeavesThePage() {
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openHomePage("10002");
		// clickRow taps the header row around personal_name, not one of its buttons.
		flow.walker.clickRow("personal_name");
		assertTrue(flow.walker.current() instanceof PersonalActivity);
		assertEquals("这周我们班一起读了《小王子》", flow.text("tv_content"));
	}

	/** 赞 on a post's row of 李老师's page likes that post. */
	@Test
	public void likeOnAPostsRowLikesThePost() {
		flow.logIn(SettingFlow.PARENT, SettingFlow.PARENT_PWD);
		flow.openHomePage("10002");
		assertEquals("这周我们班一起读了《小王子》", flow.text("tv_content"));
		flow.walker.click("llay_praise_tv");
		assertTrue(flow.waitAnswered(603, 5000));
		// The first post of 10002 already had one like. The parent's like makes the count 2 and
		// sits at index 1 of the server's like list.
		assertEquals("2", flow.text("tv_praise"));
		DiscoveryCommands.Disc disc = DiscoveryCommands.disc(flow.server.state());
		synchronized (disc) {
			assertEquals("10001", disc.posts.get(0).likes.get(1).uid);
		}
	}
}
