/*
 * Sends the heartbeat broadcast through the application and checks whether a start of
 * GetMsgService was recorded, once with an identity saved in preferences and once without. No
 * helper or server is involved; each test works on Robolectric's application directly.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.service.GetMsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the heartbeat broadcast GetMsgService sends reaches MyBroadcastReceiver (manifest), which
 * starts GetMsgService again while an identity is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	/**
	 * Must match the action the manifest registers for the receiver, or the broadcast reaches
	 * nothing.
	 */
	private static final String HEARTBEAT = "android.intent.action.xxtparent.Heartbeat";

	@Test
	public void heartbeatRestartsTheMessageServiceForTheChosenIdentity() {
		Application app = RuntimeEnvironment.getApplication();
		new PreferencesHelper(app).setString("select_identityId", "10001");
		app.sendBroadcast(new Intent(HEARTBEAT));
		// Broadcast delivery is queued on the main looper, so the looper is idled before the
		// started services are inspected.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records service starts instead of running them, and the next recorded start
		// must name GetMsgService.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GetMsgService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void heartbeatWithoutIdentityStartsNothing() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(HEARTBEAT));
		shadowOf(Looper.getMainLooper()).idle();
		// With no identity stored, nothing is recorded, and getNextStartedService returns null.
		assertNull(shadowOf(app).getNextStartedService());
	}
}
