/*
 * Covers what users do on one post once it is open: replying to the post or to a comment, reading
 * and clearing the owner's reply box, reporting, deleting, and the hot-comment block. setUp does
 * not log in, because each test acts as whichever user it needs, and one test switches user
 * partway through. openSeedPost is the shared path from the topic to CardActivity. Assertions then
 * read the server's Disc, in synchronized blocks wherever the test changes or walks its lists
 * while the app may be using them. toTeachersBox fills the owner's box directly, without going
 * through the app.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.dorrarel.xxt2.activity.discovery.CardActivity;
import cn.dorrarel.xxt2.activity.discovery.CardHotView;
import cn.dorrarel.xxt2.activity.discovery.CardHelpActivity;
import cn.dorrarel.xxt2.activity.discovery.CardReportActivity;
import cn.dorrarel.xxt2.activity.discovery.PublishCardActivity;
import cn.dorrarel.xxt2.activity.discovery.ReplyCardActivity;
import cn.dorrarel.xxt2.activity.discovery.TopicActivity;
import com.qt.Apollo.TReqZoneAccusation;
import com.qt.Apollo.TZoneMessage;
import com.qt.Apollo.TZoneSenderObject;
import stubs.server.DiscoveryCommands;

/**
 * Replies to a post or to a comment (ReplyCardActivity; PublishCardActivity type 1 -> PublishService -> 604), the owner's reply box
 * (CardHelpActivity 623, cleared with 626), reporting a post (CardReportActivity 621) and
 * deleting one's own post (603 status 5).
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {

	private DiscoveryFlow flow;

	@Before
	public void setUp() {
		// No login here: each test logs in as the user it needs, either PARENT or TEACHER.
		flow = new DiscoveryFlow();
	}

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void replyReachesThePostAndItsOwnersBox() throws Exception {
		flow.logIn(DiscoveryFlow.PARENT);
		openSeedPost();
		// llay_edit is the post page's reply field; tapping it opens PublishCardActivity as a
		// reply.
		flow.walker.click("llay_edit");
		assertTrue(flow.walker.current() instanceof PublishCardActivity);
		flow.walker.type("edit", "写得真好");
		flow.walker.click("top_bar_right_btn");
		// Back on CardActivity the reply is listed at once, before the server has answered 604.
		assertTrue(flow.walker.waitFor(CardActivity.class, 3000));
		assertTrue("shown at once: " + flow.listTexts(), flow.listTexts().contains("写得真好"));
		assertEquals(1, flow.publishes());
		// Waits for the first successful 604 answer; only after it does the server's comment list
		// hold the reply.
		assertTrue(flow.waitAnswered("jce 604 -> 0", 1, 10000));
		flow.walker.settle(300);
		DiscoveryCommands.Disc disc = flow.disc();
		// The new reply is the last comment, after the ones the Disc already held.
		DiscoveryCommands.Comment reply = disc.comments.get(disc.comments.size() - 1);
		// The reply's msgId is the post it answers, and its uid is the user who wrote it.
		assertEquals(DiscoveryFlow.POST, reply.msgId);
		assertEquals(DiscoveryFlow.PARENT, reply.uid);
		assertEquals("写得真好", reply.content.get(0).getText());

		// the post opened again lists it from the server; a plain reply (answering nobody) shows its text alone
		flow.walker.click("top_bar_left_btn");
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		flow.walker.clickRow("这周我们班一起读了《小王子》");
		// Waits for the second 606 answer in this test, since the first one came from
		// openSeedPost.
		assertTrue(flow.waitAnswered("jce 606 -> 0", 2, 5000));
		flow.walker.settle(300);
		// Matching between pipes requires each text to stand alone as a whole, so the reply shows
		// with no addressee before it, next to the seed comment.
		assertTrue(flow.listTexts(), flow.listTexts().contains("|写得真好|") && flow.listTexts().contains("|孩子们很喜欢|"));

		// the post's owner reads it in his reply box, then clears the box
		flow.logIn(DiscoveryFlow.TEACHER);
		flow.open(flow.intent(CardHelpActivity.class));
		assertTrue(flow.waitAnswered("jce 623 -> 0", 1, 5000));
		flow.walker.settle(200);
		assertTrue(flow.listTexts(), flow.listTexts().contains("写得真好") && flow.listTexts().contains("王家长"));
		// the reply's text: its tap is the row's, which opens the post
		flow.walker.click("写得真好");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CardActivity.class, 3000));
		// The third 606 answer in this test, after openSeedPost's and the reopen's.
		assertTrue(flow.waitAnswered("jce 606 -> 0", 3, 5000));
		flow.walker.back();
		assertTrue(flow.walker.waitFor(CardHelpActivity.class, 3000));

		// The right button only asks for confirmation; the dialog's OK is what sends 626.
		flow.walker.click("top_bar_right_btn");
		flow.walker.click("noti_dialog_ok");
		assertTrue(flow.waitAnswered("jce 626 -> 0", 1, 5000));
		flow.walker.settle(200);
		// Read under the Disc's lock, since the server side writes to boxes too.
		synchronized (disc) {
			assertTrue(disc.boxes.get(DiscoveryFlow.TEACHER).isEmpty());
		}
		// With the box emptied, the screen shows its no_data view.
		assertEquals(View.VISIBLE, flow.walker.find("no_data").getVisibility());
	}

	/** The owner's reply box, pulled down, lists a reply that came in after it was opened. */
	@Test
	public void replyBoxPulledDownShowsANewReply() throws Exception {
		flow.logIn(DiscoveryFlow.TEACHER);
		toTeachersBox(1, "孩子们很喜欢");
		flow.open(flow.intent(CardHelpActivity.class));
		assertTrue(flow.waitAnswered("jce 623 -> 0", 1, 5000));
		flow.walker.settle(200);
		// Added after the box has loaded, so only a refresh can bring it onto the screen.
		toTeachersBox(2, "写得真好");
		((CardHelpActivity) flow.walker.current()).onRefresh();
		// onRefresh is called directly, as the pull-down would call it, which moves the 623 count
		// from one to two.
		assertTrue(flow.waitAnswered("jce 623 -> 0", 2, 5000));
		flow.walker.settle(200);
		assertTrue(flow.listTexts(), flow.listTexts().contains("写得真好") && flow.listTexts().contains("孩子们很喜欢"));
	}

	/** A reply of 王家长 to the seed post, in its owner's box on the server. */
	private void toTeachersBox(long mid, String content) {
		// Creates the teacher's list on first use, then appends a reply from PARENT on POST;
		// callers give each message its own id, 1 and 2.
		DiscoveryCommands.Disc disc = flow.disc();
		synchronized (disc) {
			if (!disc.boxes.containsKey(DiscoveryFlow.TEACHER)) {
				disc.boxes.put(DiscoveryFlow.TEACHER, new java.util.ArrayList<TZoneMessage>());
			}
			disc.boxes.get(DiscoveryFlow.TEACHER).add(new TZoneMessage(mid, 1, 0, String.valueOf(DiscoveryFlow.POST), content,
					new TZoneSenderObject(DiscoveryFlow.PARENT, "王家长", "", 1, "", ""), System.currentTimeMillis(), 1));
		}
	}

	/** A comment opened from the post (ReplyCardActivity) is answered: the reply names its writer. */
	@Test
	public void answerAComment() throws Exception {
		flow.logIn(DiscoveryFlow.PARENT);
		openSeedPost();
		flow.walker.scroll("孩子们很喜欢");
		// the comment's text: its tap is the row's (CardActivity.onItemClick)
		flow.walker.click("孩子们很喜欢");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(ReplyCardActivity.class, 3000));
		flow.walker.click("llay_edit");
		assertTrue(flow.walker.current() instanceof PublishCardActivity);
		// The edit hint names the comment's writer, which shows the reply is addressed to that
		// comment and not to the post.
		assertEquals("回复 赵老师", ((android.widget.TextView) flow.walker.find("edit")).getHint().toString());
		flow.walker.type("edit", "同意");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.waitFor(CardActivity.class, 3000));
		assertEquals(1, flow.publishes());
		assertTrue(flow.waitAnswered("jce 604 -> 0", 1, 10000));
		DiscoveryCommands.Disc disc = flow.disc();
		DiscoveryCommands.Comment reply = disc.comments.get(disc.comments.size() - 1);
		assertEquals("同意", reply.content.get(0).getText());
		// The targeter is the comment's writer, OTHER_TEACHER, and not the owner of the post.
		assertEquals(DiscoveryFlow.OTHER_TEACHER, reply.targeter.getTuid());
		// the post's owner and the comment's writer both hear of it
		assertEquals(1, disc.boxes.get(DiscoveryFlow.TEACHER).size());
		assertEquals(1, disc.boxes.get(DiscoveryFlow.OTHER_TEACHER).size());
	}

	/** One's own like or reply puts nothing in one's own box. */
	@Test
	public void ownActionsAreNotInOwnBox() throws Exception {
		flow.logIn(DiscoveryFlow.TEACHER);
		openSeedPost();
		// rlly_praise inside llay_comment is the like control of the post page's bottom bar; here
		// the owner likes his own post.
		DiscoveryFlow.child(flow.walker.find("llay_comment"), "rlly_praise").performClick();
		assertTrue(flow.waitAnswered("jce 603 -> 0", 1, 5000));
		List<TZoneMessage> box = flow.disc().boxes.get(DiscoveryFlow.TEACHER);
		// A box that was never created counts as empty.
		assertTrue(box == null || box.isEmpty());
	}

	/** Someone else's post: the menu offers a report; the report reaches the server. */
	@Test
	public void reportAPost() throws Exception {
		flow.logIn(DiscoveryFlow.PARENT);
		openSeedPost();
		// top_bar_right_btn_s opens the post's menu; on another user's post it offers the report
		// item.
		flow.walker.click("top_bar_right_btn_s");
		flow.walker.click("举报");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CardReportActivity.class, 3000));
		// Sending stays disabled until a reason is picked.
		assertTrue("nothing written yet", !flow.walker.find("top_bar_right_btn").isClickable());
		flow.walker.click("#垃圾广告");
		assertTrue(flow.walker.find("top_bar_right_btn").isClickable());
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.waitAnswered("jce 621 -> 0", 1, 5000));
		// The first report the server received; it carries the post's id as a string.
		TReqZoneAccusation report = flow.disc().reports.get(0);
		assertEquals(String.valueOf(DiscoveryFlow.POST), report.getMsgid());
		assertEquals(1, report.getType());
	}

	/** One's own post: the menu offers delete; it goes from the server and from the topic. */
	@Test
	public void deleteOwnPost() throws Exception {
		flow.logIn(DiscoveryFlow.TEACHER);
		openSeedPost();
		flow.walker.click("top_bar_right_btn_s");
		flow.walker.click("删除");
		// The delete goes out as 603; the page then returns to the topic, which no longer lists
		// the post.
		assertTrue(flow.waitAnswered("jce 603 -> 0", 1, 5000));
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		// The lookup returns null once the server has dropped the post.
		assertNull(DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST));
		assertTrue(flow.listTexts(), !flow.listTexts().contains("这周我们班一起读了《小王子》"));
	}

	/** Someone else's post cannot be deleted on the server. */
	@Test
	public void othersCannotDeleteAPost() throws Exception {
		flow.logIn(DiscoveryFlow.PARENT);
		openSeedPost();
		// Sends the delete directly through TopicUtils, bypassing the menu, with the parent's id
		// and the page's common params. The server then answers 603 with code 6032 instead of 0,
		// and the post remains.
		cn.dorrarel.xxt2.activity.discovery.TopicUtils.talkingData(flow.walker.current(), DiscoveryFlow.PARENT,
				DiscoveryFlow.POST, cn.dorrarel.xxt2.activity.discovery.TopicUtils.Status.DELETE,
				cn.dorrarel.xxt2.activity.discovery.TopicUtils.Type.CARD,
				((CardActivity) flow.walker.current()).createTHttpPackageCommonParams(), null);
		assertTrue(flow.waitAnswered("jce 603 -> 6032", 1, 5000));
		assertTrue(DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST) != null);
	}

	/** A hot comment's text (CardHotView: three likes) opens the comment, as its row does. */
	@Test
	public void hotCommentsTextOpensIt() throws Exception {
		flow.logIn(DiscoveryFlow.PARENT);
		// Three likes from three different users are put on the first comment, under the Disc's
		// lock, before the post is opened.
		DiscoveryCommands.Disc disc = flow.disc();
		synchronized (disc) {
			for (String uid : new String[] {DiscoveryFlow.PARENT, DiscoveryFlow.TEACHER, "10004"}) {
				DiscoveryCommands.Like like = new DiscoveryCommands.Like();
				like.uid = uid;
				disc.comments.get(0).likes.add(like);
			}
		}
		openSeedPost();
		flow.walker.scroll("孩子们很喜欢");
		View hot = flow.walker.find("孩子们很喜欢"); // the first shown one stands in the hot replies
		// Climbing from the text to a CardHotView asserts that the first match sits in the hot
		// block; if there is none, the walk runs out of views and the test fails with an
		// exception.
		while (!(hot instanceof CardHotView)) {
			hot = (View) hot.getParent();
		}
		// The tap on that text opens ReplyCardActivity, just as a comment row's tap does.
		flow.walker.click("孩子们很喜欢");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(ReplyCardActivity.class, 3000));
	}

	/**
	 * Opens the topic and waits for its first 615, then scrolls to the seed post's row and taps
	 * it. It waits for CardActivity and its first 606, so callers count later 606 answers from
	 * one.
	 */
	private void openSeedPost() throws Exception {
		flow.open(flow.intent(TopicActivity.class).putExtra("id", DiscoveryFlow.ZONE));
		assertTrue(flow.waitAnswered("jce 615 -> 0", 1, 5000));
		flow.walker.settle(200);
		flow.walker.scroll("这周我们班一起读了《小王子》");
		flow.walker.clickRow("这周我们班一起读了《小王子》");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CardActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 606 -> 0", 1, 5000));
		flow.walker.settle(300);
	}
}
