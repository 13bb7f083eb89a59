/*
 * Tests the customer-service evaluation dialog that opens through Unicorn.openServiceActivity on a
 * bare Activity. The dialog submits through the MsgService.Local obtained from NIMClient. That
 * service records sent messages and fails sends while failCode is nonzero. Because the same
 * service is fetched in every test, setUp clears its recorded messages and failCode, and tearDown
 * resets failCode again. Each test idles the main looper after opening or submitting, so posted
 * work such as showing the dialog or handling the send result has run before any assertion.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service rating: the service (stand-in) asks for it with the SDK's star and dialog;
 * choose a level, submit through the message-service stand-in; a failed send keeps the dialog open
 * for a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

	/**
	 * Shared with the evaluation code; sent() lists delivered messages and failCode makes sends
	 * fail.
	 */
	private MsgService.Local service;
	private Activity activity;

	@Before
	public void setUp() {
		service = (MsgService.Local) NIMClient.getService(MsgService.class);
		service.sent().clear();
		service.failCode = 0;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		service.failCode = 0;
	}

	/** The customer service opened for the user sessionId (the stand-in asks for the rating). */
	private void openDialog(String sessionId) {
		YSFUserInfo user = new YSFUserInfo();
		user.userId = sessionId;
		Unicorn.setUserInfo(user);
		Unicorn.openServiceActivity(activity, "班班客服", null);
		// The dialog is shown through main-looper work, so the looper is idled before the dialog
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the most recent dialog and fails the test unless it exists and is showing.
	 */
	private static Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d != null && d.isShowing());
		return d;
	}

	@Test
	public void chosenLevelIsSubmittedAndTheSessionIsRatedOnce() throws Exception {
		openDialog("session-1");
		Dialog dialog = shown();
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_satisfied).performClick();
		((TextView) dialog.findViewById(R.id.ysf_evaluation_dialog_et_remark)).setText("回复很快");
		dialog.findViewById(R.id.ysf_btn_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, service.sent().size());
		// The message content is JSON with the score and remark fields read below.
		JSONObject body = new JSONObject(service.sent().get(0).getContent());
		assertEquals(80, body.getInt("score")); // 满意 in the five-level panel
		assertEquals("回复很快", body.getString("remark"));
		assertEquals("session-1", service.sent().get(0).getSessionId());
		assertFalse(dialog.isShowing());

		// Opening the same session again only shows a toast. assertSame shows the latest dialog is
		// still the first one.
		openDialog("session-1");
		assertEquals("您已评价过本次服务", ShadowToast.getTextOfLatestToast());
		assertSame(dialog, ShadowDialog.getLatestDialog()); // no second dialog
	}

	@Test
	public void failedSendKeepsTheDialogForARetry() {
		// A nonzero failCode makes the submit fail, so the retry state can be checked.
		service.failCode = 408;
		openDialog("session-2");
		Dialog dialog = shown();
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_much_dissatisfied).performClick();
		dialog.findViewById(R.id.ysf_btn_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// After the failure, the dialog stays open, submit is re-enabled with its label back to
		// 提交, and nothing is recorded as sent.
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.ysf_btn_submit).isEnabled());
		assertEquals("提交", ((TextView) dialog.findViewById(R.id.ysf_btn_submit)).getText().toString());
		assertEquals("评价提交失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(service.sent().isEmpty());
	}

	@Test
	public void submitIsOffUntilALevelIsChosen() {
		openDialog("session-3");
		Dialog dialog = shown();
		// Submit is disabled on a new dialog and is enabled only once a level is selected.
		assertFalse(dialog.findViewById(R.id.ysf_btn_submit).isEnabled());
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_common).performClick();
		assertTrue(dialog.findViewById(R.id.ysf_btn_submit).isEnabled());
		assertTrue(dialog.findViewById(R.id.ysf_evaluation_dialog_tv_common).isSelected());
	}
}
