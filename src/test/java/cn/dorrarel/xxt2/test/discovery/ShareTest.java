/*
 * Checks sharing from a post's page, reached through openSeedPost with the parent logged in, by
 * tapping the icons on the share panel. The WeChat path is checked on both sides: the post's
 * shareNum on the server and the last share recorded by UMSocialService. With the WeChat package
 * removed from Robolectric's package manager, the same taps must send no 603 and leave the count
 * alone, while copying the link still works. The last test shows the sender's card through
 * PageEnter and closes it.
 */
package cn.dorrarel.xxt2.test.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dorrarel.xxt2.activity.discovery.CardActivity;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicActivity;
import com.qt.Apollo.TZoneSenderObject;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Sharing a post from its page (ShareDialog, ShareUtil through the share stand-in; 603 status 3
 * counts it), copying its link, and the sender's card (UserHeaderDialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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
	public void shareToWeChatIsPostedAndCounted() throws Exception {
		openSeedPost();

		flow.walker.click("img_share");
		flow.walker.click("img_wechat");
		// The count rises after the share has been posted, so it is polled; shareNum goes from
		// zero to one.
		flow.waitUntil("share counted", () -> DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST).shareNum == 1, 5000);
		String shared = UMSocialService.getLastShared();
		// The recorded share begins with the platform name and carries the post's card link with
		// type=1, where the copied link below has type=4.
		assertTrue(shared, shared.startsWith("WEIXIN|") && shared.contains("/web/card?id=41001&type=1"));
	}

	/** Without the client (a phone without WeChat) its share buttons do nothing; the link is still copied. */
	@Test
	public void withoutWeChatOnlyTheLinkIsCopied() throws Exception {
		// Removed before the post is opened, so the share panel is built without the client.
		shadowOf(flow.walker.app().getPackageManager()).removePackage("com.tencent.mm");
		openSeedPost();
		flow.walker.settle(300);
		// Counts every 603 answer whatever its code, taken after the page has settled, so the
		// comparison below sees only the taps' effect.
		int before = flow.answered("jce 603 ");
		flow.walker.click("img_share");
		flow.walker.click("img_wechat");
		flow.walker.settle(300);
		assertEquals(before, flow.answered("jce 603 "));
		assertEquals(0, DiscoveryCommandsAccess.post(flow, DiscoveryFlow.POST).shareNum);

		// the greyed icon takes no tap: the panel stays
		flow.walker.click("img_link");
		// The copied link is read back from the system clipboard's first item.
		ClipboardManager clipboard = (ClipboardManager) flow.walker.app().getSystemService(Context.CLIPBOARD_SERVICE);
		String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(link, link.contains("/web/card?id=41001&type=4"));
	}

	/** The sender's card shows his name and closes on its close mark. */
	@Test
	public void userHeaderDialogShowsTheSender() throws Exception {
		openSeedPost();
		PageEnter.showUserHeaderDialog(flow.walker.current(),
				new TZoneSenderObject(DiscoveryFlow.TEACHER, "李老师", "", 2, "实验小学", ""));
		flow.walker.idle();
		assertEquals("李老师", ((TextView) flow.walker.find("tv_name")).getText().toString());
		assertEquals("实验小学", ((TextView) flow.walker.find("tv_info")).getText().toString());
		flow.walker.click("img_remove");
		// The dialog is null once the close mark has dismissed the card.
		assertTrue(flow.walker.dialog() == null);
	}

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
