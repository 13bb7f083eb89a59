package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.activity.evaluation.EvaluationStar;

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
 * The customer-service rating: tap the star, choose a level, submit through the message-service
 * stand-in; a failed send keeps the dialog open for a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

	private MsgService.Local service;
	private Activity activity;
	private LinearLayout item;

	@Before
	public void setUp() {
		service = (MsgService.Local) NIMClient.getService(MsgService.class);
		service.sent().clear();
		service.failCode = 0;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		item = new LinearLayout(activity);
		ImageView star = new ImageView(activity);
		star.setId(R.id.ysf_evaluation_star);
		TextView text = new TextView(activity);
		text.setId(R.id.ysf_evaluation_text);
		item.addView(star);
		item.addView(text);
		activity.setContentView(item);
	}

	@After
	public void tearDown() {
		service.failCode = 0;
	}

	private EvaluationStar openDialog(String sessionId) {
		EvaluationStar star = new EvaluationStar(activity, item, sessionId);
		star.evaluable = true;
		star.refresh();
		item.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return star;
	}

	private static Dialog shown() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d != null && d.isShowing());
		return d;
	}

	@Test
	public void chosenLevelIsSubmittedAndTheStarShowsEvaluated() throws Exception {
		EvaluationStar star = openDialog("session-1");
		Dialog dialog = shown();
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_satisfied).performClick();
		((TextView) dialog.findViewById(R.id.ysf_evaluation_dialog_et_remark)).setText("回复很快");
		dialog.findViewById(R.id.ysf_btn_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, service.sent().size());
		JSONObject body = new JSONObject(service.sent().get(0).getContent());
		assertEquals(80, body.getInt("score")); // 满意 in the five-level panel
		assertEquals("回复很快", body.getString("remark"));
		assertEquals("session-1", service.sent().get(0).getSessionId());
		assertFalse(dialog.isShowing());

		star.refresh();
		assertEquals("已评价", ((TextView) item.findViewById(R.id.ysf_evaluation_text)).getText().toString());
		item.performClick();
		assertEquals("您已评价过本次服务", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedSendKeepsTheDialogForARetry() {
		service.failCode = 408;
		openDialog("session-2");
		Dialog dialog = shown();
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_much_dissatisfied).performClick();
		dialog.findViewById(R.id.ysf_btn_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();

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
		assertFalse(dialog.findViewById(R.id.ysf_btn_submit).isEnabled());
		dialog.findViewById(R.id.ysf_evaluation_dialog_ll_common).performClick();
		assertTrue(dialog.findViewById(R.id.ysf_btn_submit).isEnabled());
		assertTrue(dialog.findViewById(R.id.ysf_evaluation_dialog_tv_common).isSelected());
	}
}
