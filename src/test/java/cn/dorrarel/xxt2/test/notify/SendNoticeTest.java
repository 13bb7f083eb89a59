/*
 * Tests composing and sending a notice as the teacher. setUp logs the teacher in, opens
 * NoticeActivity from the tab's image button and waits for the class list (323), so each test
 * starts on a composer with the class already chosen. chooseSchoolNotice makes a round trip to the
 * type picker. Without it, sending is refused with 请选择通知类型. The sent notice is then read back from
 * the server with NotifyCommands.sentBy for uid 10002.
 */
package cn.dorrarel.xxt2.test.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.notify.NoticeActivity;
import cn.dorrarel.xxt2.activity.notify.SelectHomeworkTypeActivity;
import cn.dorrarel.xxt2.activity.notify.SelectReceiverActivity;

import com.qt.Apollo.TNotice;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.NotifyCommands;

/**
 * Sending a notice: the teacher opens NoticeActivity from the notice tab, the one class the
 * server offers (323) is chosen for him, he picks the type, writes the text and sends; the
 * server keeps the notice for the class's parents and the other teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class SendNoticeTest {

	private NotifyFlow flow;

	@Before
	public void setUp() {
		flow = new NotifyFlow();
		flow.logIn(NotifyFlow.TEACHER, NotifyFlow.TEACHER_PWD);
		flow.openNoticeTab();
		flow.walker.click("image");
		assertTrue(flow.walker.describe(), flow.walker.waitFor(NoticeActivity.class, 20000));
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(323, 1, 15000));
		flow.walker.settle(200);
	}

	@After
	public void tearDown() {
		flow.close();
	}

	/**
	 * Leaves NoticeActivity for SelectHomeworkTypeActivity and returns, waiting on both screens.
	 * Without the wait, the next typing could land on the wrong activity.
	 */
	private void chooseSchoolNotice() {
		flow.walker.click("type_linear");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(SelectHomeworkTypeActivity.class, 20000));
		// the one row ("name") of the first group, 学校通知, below its group header of that title
		flow.walker.click("name");
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeActivity.class, 20000));
	}

	@Test
	public void teacherSendsATextNoticeToHisClass() {
		// the only class he teaches is chosen for him
		assertTrue(flow.walker.describe(), flow.shows("一年级(1)班"));
		chooseSchoolNotice();
		flow.walker.type("recipient_edit", "明天上午开家长会");
		flow.walker.click("top_bar_right_btn");
		// Waits for 501, the send request. The store is read only after its answer.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(501, 1, 20000));
		flow.walker.settle(300);
		List<TNotice> sent = NotifyCommands.sentBy(flow.server.state(), "10002");
		assertEquals(1, sent.size());
		assertEquals("明天上午开家长会", sent.get(0).tContent.content);
		// The type picked in chooseSchoolNotice is stored as iType 2.
		assertEquals(2, sent.get(0).iType);
		// three students' parents and the class's other teacher
		assertEquals(4, sent.get(0).ReceiverNum);
		// The composer is no longer current, so sending closed it.
		assertFalse(flow.walker.current() instanceof NoticeActivity);
		// back on the notice tab, his sent list shows it
		assertTrue(flow.walker.describe(), flow.walker.describe().contains("明天上午开家长会"));
	}

	/** The class removed, 选择接收班级 opens the class list; the class picked again receives the notice. */
	@Test
	public void aRemovedClassIsPickedAgain() {
		// Removes the preselected class. pickClass then goes through SelectReceiverActivity and
		// back to NoticeActivity.
		flow.walker.click("delete");
		flow.pickClass(SelectReceiverActivity.class, 2, NoticeActivity.class);
		chooseSchoolNotice();
		flow.walker.type("recipient_edit", "明天上午开家长会");
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(501, 1, 20000));
		// The first receiver's objectId 30001 is the class that was picked again.
		assertEquals("30001", NotifyCommands.sentBy(flow.server.state(), "10002").get(0).vReceiver.get(0).objectId);
	}

	@Test
	public void picturesAreUploadedAndSentWithTheNotice() throws Exception {
		chooseSchoolNotice();
		flow.walker.type("recipient_edit", "运动会照片");
		flow.walker.click("img_src");
		// The activity current after img_src is clicked is taken as the picker and answered by
		// hand.
		Activity picker = flow.walker.current();
		File png = new File(flow.walker.app().getCacheDir(), "sports.png");
		FileOutputStream out = new FileOutputStream(png);
		// The new .png file gets the same bytes the server holds under ad_1.png.
		out.write(flow.server.state().files().get("ad_1.png"));
		out.close();
		PhotoInfo photo = new PhotoInfo();
		photo.setPath_absolute(png.getAbsolutePath());
		ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
		list.add(photo);
		// The result is a single PhotoInfo in an ArrayList under the extra "list", with RESULT_OK.
		// walker.idle() then delivers it to NoticeActivity.
		picker.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", list));
		picker.finish();
		flow.walker.idle();
		assertTrue(flow.walker.describe() + flow.server.log, flow.walker.waitFor(NoticeActivity.class, 20000));
		flow.walker.click("top_bar_right_btn");
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(501, 1, 20000));
		TNotice notice = NotifyCommands.sentBy(flow.server.state(), "10002").get(0);
		assertEquals(1, notice.tContent.vPhotos.size());
		// the picture went to the server stand-in's files under the key the notice names
		assertTrue(flow.server.state().files().containsKey(notice.tContent.vPhotos.get(0)));
	}

	@Test
	public void anEmptyNoticeIsNotSent() {
		chooseSchoolNotice();
		flow.walker.click("top_bar_right_btn");
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("内容不能为空"));
		// A count of 0 for 501 shows that the empty-text check stops the send before any request.
		assertEquals(0, flow.count(501));
		assertTrue(flow.walker.current() instanceof NoticeActivity);
	}

	@Test
	public void aNoticeWithoutTypeAsksForTheType() {
		flow.walker.type("recipient_edit", "明天上午开家长会");
		flow.walker.click("top_bar_right_btn");
		flow.walker.settle(300);
		assertTrue(flow.walker.newToasts().contains("请选择通知类型"));
		assertEquals(0, flow.count(501));
	}

	@Test
	public void smsSwitchShowsTheCostTheServerCounts() {
		flow.walker.type("recipient_edit", "明天上午开家长会");
		flow.walker.click("message");
		// Switching on the message option asks the server (347) for the count that the cost text
		// is built from.
		assertTrue(flow.walker.describe() + flow.server.log, flow.waitAnswered(347, 1, 15000));
		flow.walker.settle(300);
		// 3 parents, one SMS each at 10 fen; the class has 500 fen
		assertEquals("本次共发送 3 条短信，将消耗 0.3 元班费。", flow.text("textView2"));
		assertEquals("开", flow.text("textView1"));
	}
}
