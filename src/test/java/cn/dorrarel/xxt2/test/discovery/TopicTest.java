/*
 * Walks the discovery entry points down to a single post: the discovery tab, the topic list, a
 * topic's posts, a post page with its like, and the list of likers. Each test starts with a parent
 * logged in. addPosts puts extra posts into the server's Disc, under its lock, before anything
 * opens, so the ordering and scroll checks see them. openSeedPost goes from the topic to the seed
 * post and waits for its first 606. tap sends real touch events at a character's measured place,
 * which is why the finger test runs in native graphics mode.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.CardActivity;
import cn.dorrarel.xxt2.activity.discovery.DiscoveryActivity;
import cn.dorrarel.xxt2.activity.discovery.PraiseListActivity;
import cn.dorrarel.xxt2.activity.discovery.TopicActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneVideo;
import stubs.server.DiscoveryCommands;

/**
 * Discovery home and topics: the discovery tab (thrift 201), the topic list (609), a topic with its posts (615), a post (606) and
 * its like (603), and who liked it (627).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

	private DiscoveryFlow flow;

	@Before
	public void setUp() {
		flow = new DiscoveryFlow();
		flow.logIn(DiscoveryFlow.PARENT);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * The discovery tab (201): hot topics follow the server's topics (most posts first), activities
	 * show their date and address; a hot topic opens its topic.
	 */
	@Test
	public void homeHotTopicOpensItsTopic() throws Exception {
		// Two extra posts in the closed zone put it first among the hot topics, which is why the
		// title checked at the end is that zone's.
		addPosts(DiscoveryFlow.CLOSED_ZONE, 2);
		// The extra selects the discovery tab of MainTabActivity.
		flow.open(flow.intent(MainTabActivity.class).putExtra("MainTabActivity", R.id.find));
		assertTrue(flow.waitAnswered("thrift 201 -> 0", 1, 8000));
		flow.walker.settle(300);
		android.view.View home = flow.walker.find("hot_topic_img1");
		// Climbs from the first hot topic image to the ListView that holds the whole home page.
		while (!(home instanceof ListView)) {
			home = (android.view.View) home.getParent();
		}
		flow.layout((ListView) home);
		String rows = DiscoveryFlow.texts(home);
		// One activity's date-and-address line is shown, while the other named activity is not
		// listed.
		assertTrue(rows, rows.contains("开始-学校操场") && !rows.contains("春季植树"));
		flow.walker.click("hot_topic_img1");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(TopicActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 615 -> 0", 1, 5000));
		flow.walker.settle(200);
		assertEquals("校园公告", ((TextView) flow.walker.find("top_bar_titleTv")).getText().toString());
	}

	/** DiscoveryFragment's "more topics" opens the topic list; a zone opens its topic with its posts. */
	@Test
	public void topicListOpensATopicWithItsPosts() throws Exception {
		flow.open(flow.intent(DiscoveryActivity.class));
		assertTrue(flow.waitAnswered("jce 609 -> 0", 1, 5000));
		String rows = flow.listTexts();
		assertTrue(rows, rows.contains("亲子阅读") && rows.contains("校园公告"));

		flow.walker.scroll("亲子阅读");
		flow.walker.click("亲子阅读");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(TopicActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 615 -> 0", 1, 5000));
		flow.walker.settle(200);
		assertEquals("亲子阅读", ((TextView) flow.walker.find("top_bar_titleTv")).getText().toString());
		assertTrue(flow.listTexts(), flow.listTexts().contains("这周我们班一起读了《小王子》"));
	}

	/**
	 * A post opened from its topic, below newer ones, is liked from the bottom bar; back hands it to
	 * the topic row, and the topic's list stands where it was.
	 */
	@Test
	public void likeAPostFromItsPage() throws Exception {
		// Five newer posts push the seed post down the topic, so coming back checks that the list
		// keeps its place.
		addPosts(DiscoveryFlow.ZONE, 5);
		openSeedPost();
		DiscoveryCommands.Post post = DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST);
		// The seed post starts with one like, so the tap brings it to two.
		assertEquals(1, post.likes.size());

		DiscoveryFlow.child(flow.walker.find("llay_comment"), "rlly_praise").performClick();
		assertTrue(flow.waitAnswered("jce 603 -> 0", 1, 5000));
		flow.walker.settle(200);
		// post is the server's own object, so its likes list grows in place without being fetched
		// again.
		assertEquals(2, post.likes.size());
		assertEquals("2", ((TextView) flow.walker.find("txt_praise")).getText().toString());

		flow.walker.back();
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		flow.walker.find("这周我们班一起读了《小王子》");
		String row = DiscoveryFlow.texts(flow.row("这周我们班一起读了《小王子》"));
		// The row's like count now reads 2, handed back from the post page.
		assertTrue(row, row.contains("|2|"));
	}

	/** Liking twice takes the like back (status 0): the server's count goes back down. */
	@Test
	public void secondTapTakesTheLikeBack() throws Exception {
		openSeedPost();
		DiscoveryCommands.Post post = DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST);
		DiscoveryFlow.child(flow.walker.find("llay_comment"), "rlly_praise").performClick();
		assertTrue(flow.waitAnswered("jce 603 -> 0", 1, 5000));
		flow.walker.settle(200);
		// The second tap takes the like back, so the count returns from two to one.
		DiscoveryFlow.child(flow.walker.find("llay_comment"), "rlly_praise").performClick();
		assertTrue(flow.waitAnswered("jce 603 -> 0", 2, 5000));
		flow.walker.settle(200);
		assertEquals(1, post.likes.size());
		assertEquals("1", ((TextView) flow.walker.find("txt_praise")).getText().toString());
	}

	/** The likers' page, with the extras CardActivity's praise area gives it. */
	@Test
	public void praiseListShowsWhoLiked() throws Exception {
		// Opened with the extras the praise area passes: type, the post id, and a total of one,
		// which the title shows.
		flow.open(flow.intent(PraiseListActivity.class).putExtra("type", 1).putExtra("msgid", DiscoveryFlow.POST)
				.putExtra("total", 1));
		assertTrue(flow.waitAnswered("jce 627 -> 0", 1, 5000));
		flow.walker.settle(200);
		ListView list = flow.list();
		assertTrue(flow.listTexts(), flow.listTexts().contains("赵老师"));
		assertEquals("赞(1)", ((TextView) flow.walker.find("top_bar_titleTv")).getText().toString());
		// Counts adapter rows minus the header and footer views, leaving exactly one liker.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	/**
	 * A finger on a post's text, through the window as on a phone (the text measured for real, so
	 * the link stands where it shows): off its link the touch goes to the row and opens the post;
	 * on the link it opens the link's page.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fingerOnAPostsTextOpensThePostAndOnItsLinkThePage() throws Exception {
		// A link sits between ordinary words, so one tap can land off it and another on it.
		String text = "看看这个 http://127.0.0.1/Help/index.html 好看";
		DiscoveryCommands.Disc disc = flow.disc();
		// Post 41200, written by the teacher, is added to the zone under the Disc's lock before
		// the topic loads.
		synchronized (disc) {
			DiscoveryCommands.Post p = new DiscoveryCommands.Post();
			p.msgId = 41200;
			p.zid = DiscoveryFlow.ZONE;
			p.uid = DiscoveryFlow.TEACHER;
			p.content.add(new TZonePictureText(text, new TZonePicture(), new TZoneVideo()));
			disc.posts.add(p);
		}
		flow.open(flow.intent(TopicActivity.class).putExtra("id", DiscoveryFlow.ZONE));
		assertTrue(flow.waitAnswered("jce 615 -> 0", 1, 5000));
		flow.walker.settle(200);
		flow.walker.scroll(text);
		// Tapping the first word, off the link, opens the post.
		tap((TextView) flow.walker.find(text), text.indexOf("看看"));
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CardActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 606 -> 0", 1, 5000));

		flow.walker.back();
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		// Tapping inside the host name hits the link; the 606 count staying at one shows the post
		// page did not open again.
		tap((TextView) flow.walker.find(text), text.indexOf("127.0.0.1"));
		assertTrue(flow.walker.describe(), flow.walker.waitFor(WebViewActivity.class, 3000));
		assertEquals(1, flow.answered("jce 606 -> 0"));
	}

	/** A finger's tap on the character at offset of the shown text view, through its screen's window. */
	private void tap(TextView v, int offset) {
		// Finds the character's centre. X is the view's place in the window plus its padding, plus
		// halfway between the character's left edge and the next one's. Y is halfway between its
		// line's top and bottom. For example, with the view at x 0, padding 10 and edges at 40 and
		// 52, x comes to 10 + 46 = 56.
		int[] at = new int[2];
		v.getLocationInWindow(at);
		android.text.Layout layout = v.getLayout();
		int line = layout.getLineForOffset(offset);
		float x = at[0] + v.getTotalPaddingLeft()
				+ (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
		float y = at[1] + v.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
		Activity screen = flow.walker.current();
		long down = SystemClock.uptimeMillis();
		// Down and up come fifty milliseconds apart at the same point, and go through the activity
		// so normal touch dispatch decides whether the link or the row handles them.
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		flow.walker.settle(300);
	}

	/** Adds count newer posts of another teacher to the zone. */
	private void addPosts(long zid, int count) {
		DiscoveryCommands.Disc disc = flow.disc();
		synchronized (disc) {
			for (int i = 0; i < count; i++) {
				DiscoveryCommands.Post p = new DiscoveryCommands.Post();
				// Ids run from 41100 upward, one per post, and are the same on every call.
				p.msgId = 41100 + i;
				p.zid = zid;
				p.uid = DiscoveryFlow.OTHER_TEACHER;
				p.content.add(new TZonePictureText("公告", new TZonePicture(), new TZoneVideo()));
				disc.posts.add(p);
			}
		}
	}

	/**
	 * Same path as in the other tests, except it taps the post's text rather than its row, relying
	 * on that tap reaching the row.
	 */
	private void openSeedPost() throws Exception {
		flow.open(flow.intent(TopicActivity.class).putExtra("id", DiscoveryFlow.ZONE));
		assertTrue(flow.waitAnswered("jce 615 -> 0", 1, 5000));
		flow.walker.settle(200);
		flow.walker.scroll("这周我们班一起读了《小王子》");
		// the post's text, most of its row: its tap is the row's
		flow.walker.click("这周我们班一起读了《小王子》");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(CardActivity.class, 3000));
		assertTrue(flow.waitAnswered("jce 606 -> 0", 1, 5000));
		flow.walker.settle(300);
	}
}
