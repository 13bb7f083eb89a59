package stubs.host;

import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the host (listed for every test in robolectric.properties): animation time follows the
 * wall clock, as on a device. Under Robolectric's paused looper the SystemClock stands still while
 * the looper idles, so a Scroller never ends, and a view that re-posts itself until its scroll ends
 * (PullDownListView's fling) kept ActivityController.setup()'s own idle busy for ever. With
 * wall-clock animation time the scroll ends after its duration.
 */
@Implements(AnimationUtils.class)
public class WallClockAnimationUtils {

	@Implementation
	protected static long currentAnimationTimeMillis() {
		// Unlike the platform's value, which is on the SystemClock.uptimeMillis base,
		// System.nanoTime has an arbitrary origin, so don't compare these times with SystemClock
		// or event times.
		return System.nanoTime() / 1000000L;
	}
}
