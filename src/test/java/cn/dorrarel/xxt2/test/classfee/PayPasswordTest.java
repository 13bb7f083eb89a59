/*
 * Tests of the pay password screens. A parent sets a password: the SMS code sent by the stub
 * server must be typed first, then the password must be entered twice identically. A teacher, who
 * already has one, must pass VerifyPayPasswordActivity before SetPayPasswordActivity opens with
 * the change flag. Wrong input is checked by waiting for its toast and asserting that no next
 * screen was started.
 */
package cn.dorrarel.xxt2.test.classfee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.wallet.SetPayPasswordActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.VerifyCodeActivity;
import cn.dorrarel.xxt2.activity.setting.wallet.VerifyPayPasswordActivity;
import stubs.server.ClassfeeCommands;

/**
 * The pay password: the SMS code first (VerifyCodeActivity), then set twice
 * (SetPayPasswordActivity); changing it asks for the old one (VerifyPayPasswordActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

	private ClassfeeFlow flow;

	@After
	public void tearDown() {
		flow.close();
	}

	@Test
	public void smsCodeThenThePasswordTypedTwiceIsSet() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.PARENT);
		VerifyCodeActivity v = flow.start(VerifyCodeActivity.class, new Intent());
		ClassfeeFlow.click(v, R.id.verify_send_again);
		// The stub server records the last code it sent for the mobile number, and the test reads
		// it from there.
		ClassfeeFlow.waitFor(() -> flow.server.state().lastVerifyCode("13800000001") != null);
		String code = flow.server.state().lastVerifyCode("13800000001");
		// Any code other than the real one works as a wrong code: "111111" when the real one is
		// "000000", otherwise "000000".
		ClassfeeFlow.type(v, R.id.edit_verify_number, "000000".equals(code) ? "111111" : "000000");
		ClassfeeFlow.click(v, R.id.btn_next);
		ClassfeeFlow.waitFor(() -> "验证码错误".equals(ClassfeeFlow.toast()));
		assertNull(Shadows.shadowOf(v).peekNextStartedActivity());
		ClassfeeFlow.type(v, R.id.edit_verify_number, code);
		ClassfeeFlow.click(v, R.id.btn_next);
		Intent set = ClassfeeFlow.waitNext(v, SetPayPasswordActivity.class);

		SetPayPasswordActivity s = flow.start(SetPayPasswordActivity.class, new Intent(set));
		ClassfeeFlow.type(s, R.id.passwordInputView, "123456");
		// One complete six-digit entry moves the screen to its confirmation prompt.
		assertEquals("请确认6位数新密码", ClassfeeFlow.text(s, R.id.tv_tips));
		ClassfeeFlow.type(s, R.id.passwordInputView, "654321");
		assertEquals("两次填写的密码不一致，请重新输入", ClassfeeFlow.toast());
		// A mismatched confirmation sends the screen back to asking for a new password.
		assertEquals("请设置6位数新密码", ClassfeeFlow.text(s, R.id.tv_tips));
		ClassfeeFlow.type(s, R.id.passwordInputView, "246810");
		ClassfeeFlow.type(s, R.id.passwordInputView, "246810");
		// The screen finishes once the server has stored the matching pair.
		ClassfeeFlow.waitFor(() -> s.isFinishing());
		assertEquals("支付密码设置成功", ClassfeeFlow.toast());
		assertTrue(ClassfeeCommands.payPasswordIs(flow.server.state(), ClassfeeFlow.PARENT, "246810"));
	}

	@Test
	public void changingAsksForTheOldPasswordAndAWrongOneIsRefused() throws Exception {
		flow = new ClassfeeFlow(ClassfeeFlow.TEACHER);
		VerifyPayPasswordActivity a = flow.start(VerifyPayPasswordActivity.class, new Intent());
		// The teacher's stored password is "123456", as the accepted entry below shows, so
		// "000000" is refused.
		ClassfeeFlow.type(a, R.id.passwordInputView, "000000");
		ClassfeeFlow.waitFor(() -> "支付密码错误，请重试".equals(ClassfeeFlow.toast()));
		assertNull(Shadows.shadowOf(a).peekNextStartedActivity());
		ClassfeeFlow.type(a, R.id.passwordInputView, "123456");
		Intent set = ClassfeeFlow.waitNext(a, SetPayPasswordActivity.class);
		// The SetPayPasswordActivity intent carries PWD_FLAG_CHANGE under "flag".
		assertEquals(VerifyCodeActivity.PWD_FLAG_CHANGE, set.getIntExtra("flag", 0));
	}
}
