/*
 * Drives the discovery publishing screens end to end under Robolectric, against the server that
 * DiscoveryFlow runs and can stop and restart. A parent logs in before every test, and the flow is
 * closed after it. Each test opens a topic through openTopic and walks to PublishCardActivity with
 * the walker. It then checks both what the screen shows and what the server stored, polling with
 * waitUntil because storing happens after the screen has already moved on. pickPicture hands a
 * picked picture back to the publish screen, and picture writes the file for it from bytes the
 * server already holds.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.dorrarel.xxt2.activity.comm.photo.PhotoActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.discovery.PublishCardActivity;
import cn.dorrarel.xxt2.activity.discovery.TTopicUnsentInfo;
import cn.dorrarel.xxt2.activity.discovery.TopicActivity;
import cn.dorrarel.xxt2.biz.TopicUnsentBiz;
import stubs.server.DiscoveryCommands;

/**
 * Publishing a post with text and a picture (PublishCardActivity, PublishService: upload token
 * 703, the picture to /files/KEY, then 600), the post then listed in its topic (601/615), and a
 * post that could not be sent kept as a draft (TopicUnsentBiz) and sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

	/**
	 * Fresh for each test; setUp logs in as PARENT, so every post here is published as that user.
	 */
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

	@Test
	public void postWithTextAndPictureShowsInTheTopic() throws Exception {
		openTopic(DiscoveryFlow.ZONE);
		flow.walker.click("btn_publish");
		assertTrue(flow.walker.describe(), flow.walker.current() instanceof PublishCardActivity);
		// The typed text later identifies both the row in the topic and the post stored on the
		// server.
		flow.walker.type("edit", "周末去了图书馆");
		// Picked after typing, while PublishCardActivity is still current, because pickPicture
		// delivers the result to that activity.
		pickPicture(flow.walker.current(), picture());
		flow.walker.click("top_bar_right_btn");
		// The screen returns to TopicActivity before the server has stored anything, so the row is
		// already listed as sending.
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		String rows = flow.listTexts();
		assertTrue("shown as sending at once: " + rows, rows.contains("周末去了图书馆"));

		// Exactly one publish was started; this is checked before waiting on the server.
		assertEquals(1, flow.publishes());
		// The post is stored after the screen has changed, so the lookup is polled for up to ten
		// seconds and then run once more to get the post itself.
		flow.waitUntil("post stored", () -> DiscoveryCommandsAccess.postWithText(flow, "周末去了图书馆") != null, 10000);
		DiscoveryCommands.Post post = DiscoveryCommandsAccess.postWithText(flow, "周末去了图书馆");
		assertEquals(DiscoveryFlow.ZONE, post.zid);
		assertEquals(DiscoveryFlow.PARENT, post.uid);
		// The picture URL in the stored post is the key of the uploaded file in the server's
		// files, so the upload and the post refer to the same bytes.
		String key = post.content.get(0).getPicture().getUrl();
		assertTrue(key, flow.server.state().files().containsKey(key));
		// the service's broadcast gives the row its server id: the like bar shows
		flow.waitUntil("row sent", () -> DiscoveryFlow.texts(flow.row("周末去了图书馆")).contains("赞"), 5000);

		// the topic read again lists it from the server
		flow.walker.click("top_bar_left_btn");
		// Reopening waits for a fresh 615 answer, so the row now comes from the server rather than
		// from the local sending entry.
		openTopic(DiscoveryFlow.ZONE);
		assertTrue(flow.listTexts(), flow.listTexts().contains("周末去了图书馆"));
	}

	/** A topic that is not open (opentype 1) has no publishing. */
	@Test
	public void closedTopicRefusesPublishing() throws Exception {
		openTopic(DiscoveryFlow.CLOSED_ZONE);
		// toasts is read here and again after the tap; the exact comparison with a one-element
		// list relies on this first read having taken any earlier toasts.
		flow.toasts();
		flow.walker.click("btn_publish");
		// The tap leaves TopicActivity current, so no publish screen opens for a closed topic.
		assertTrue(flow.walker.current() instanceof TopicActivity);
		assertEquals("[该话题暂不开放发帖]", flow.toasts().toString());
	}

	/** Nothing written and no picture: nothing is sent. */
	@Test
	public void emptyPostIsNotSent() throws Exception {
		openTopic(DiscoveryFlow.ZONE);
		flow.walker.click("btn_publish");
		// Read after entering the publish screen, so that only the toast from the send tap is
		// compared below.
		flow.toasts();
		flow.walker.click("top_bar_right_btn");
		// Staying on PublishCardActivity with a publish count of zero shows the send was refused
		// before any publish began.
		assertTrue(flow.walker.current() instanceof PublishCardActivity);
		assertEquals("[请输入内容或选择图片]", flow.toasts().toString());
		assertEquals(0, flow.publishes());
	}

	/** With the server away the post stays as a draft; tapping its mark sends it again. */
	@Test
	public void unsentPostIsKeptAndSentAgain() throws Exception {
		openTopic(DiscoveryFlow.ZONE);
		flow.walker.click("btn_publish");
		flow.walker.type("edit", "没发出去的帖子");
		// Stopped after typing but before the send, so it is the publish itself that fails.
		flow.stopServer();
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.waitFor(TopicActivity.class, 3000));
		// The failed send still counts as one publish.
		assertEquals(1, flow.publishes());
		TopicUnsentBiz biz = new TopicUnsentBiz(flow.walker.app());
		// The draft is saved after the screen has changed, so the query is polled for up to
		// fifteen seconds; isEmpty treats a null result the same as an empty one.
		flow.waitUntil("draft saved", () -> !isEmpty(biz.queryUnsentTopic(DiscoveryFlow.PARENT, DiscoveryFlow.ZONE,
				TTopicUnsentInfo.TYPE.TOPIC)), 15000);
		TTopicUnsentInfo draft = biz.queryUnsentTopic(DiscoveryFlow.PARENT, DiscoveryFlow.ZONE, TTopicUnsentInfo.TYPE.TOPIC)
				.get(0);
		assertEquals("没发出去的帖子", draft.getContent());
		// img_unsent on the row is the draft's mark, and tapping it is what sends the draft again.
		View unsent = DiscoveryFlow.child(flow.row("没发出去的帖子"), "img_unsent");
		assertEquals(View.VISIBLE, unsent.getVisibility());

		// The retry begins only once the server is back and the parent has logged in again.
		flow.restartServer();
		flow.logIn(DiscoveryFlow.PARENT);
		unsent.performClick();
		flow.walker.idle();
		assertEquals(1, flow.publishes());
		flow.waitUntil("post stored", () -> DiscoveryCommandsAccess.postWithText(flow, "没发出去的帖子") != null, 10000);
		// Once the resent post is stored, the draft is deleted and the unsent query becomes empty
		// again.
		flow.waitUntil("draft removed", () -> isEmpty(biz.queryUnsentTopic(DiscoveryFlow.PARENT, DiscoveryFlow.ZONE,
				TTopicUnsentInfo.TYPE.TOPIC)), 5000);
	}

	/**
	 * Waits for one more successful 615 answer than had been counted before opening, so it works
	 * even when the topic was already opened earlier in the same test; the settle gives the list
	 * time to show its rows.
	 */
	private void openTopic(long zid) {
		int before = flow.answered("jce 615 -> 0");
		flow.open(flow.intent(TopicActivity.class).putExtra("id", zid));
		assertTrue(flow.waitAnswered("jce 615 -> 0", before + 1, 5000));
		flow.walker.settle(200);
	}

	/** What PhotoActivity hands back when the user picks one picture. */
	private void pickPicture(Activity publish, File file) {
		PhotoInfo info = new PhotoInfo();
		info.setPath_absolute(file.getAbsolutePath());
		ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
		list.add(info);
		// Tapping img_add starts the picker: either the start is recorded for
		// getNextStartedActivity, or the walker has already brought PhotoActivity up.
		flow.walker.click("img_add");
		Intent photo = shadowOf(flow.walker.app()).getNextStartedActivity();
		if (photo == null) {
			// the walker already opened the picker: close it, as the user's pick does
			Activity picker = flow.walker.current();
			assertTrue(picker instanceof PhotoActivity);
			// The picks travel under the key "list"; setResult must come before finish for the
			// result to reach the publish screen.
			picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", list));
			picker.finish();
			flow.walker.idle();
		} else {
			// Delivers the same result straight to the publish activity, as the answer to the
			// recorded picker intent.
			shadowOf(publish).receiveResult(photo, Activity.RESULT_OK,
					new Intent().putParcelableArrayListExtra("list", list));
		}
		assertNotNull(publish);
	}

	/**
	 * Copies the server's ad_1.png bytes into pick.png in the external cache, or in the internal
	 * cache when there is no external one, so the upload has a real file to read.
	 */
	private File picture() throws Exception {
		File dir = flow.walker.app().getExternalCacheDir();
		if (dir == null) {
			dir = flow.walker.app().getCacheDir();
		}
		File file = new File(dir, "pick.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(flow.server.state().files().get("ad_1.png"));
		out.close();
		return file;
	}

	private static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
