package stubs.host;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Part of the host (listed for every test in robolectric.properties): Robolectric's own shadow of
 * the app's contexts, which also notes each intent of startService, so that AppWalker runs the
 * started services (Robolectric lists bindService intents with them).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class StartedServices extends ShadowContextImpl {

	private static final List<Intent> STARTED = new ArrayList<Intent>();

	@Implementation
	@Override
	protected ComponentName startService(Intent service) {
		synchronized (STARTED) {
			STARTED.add(service);
		}
		return super.startService(service);
	}

	/** The oldest started intent not yet taken, or null. */
	static Intent next() {
		synchronized (STARTED) {
			return STARTED.isEmpty() ? null : STARTED.remove(0);
		}
	}

	static void clear() {
		synchronized (STARTED) {
			STARTED.clear();
		}
	}
}
