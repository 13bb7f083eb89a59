package stubs.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Part of the host (listed for every test in robolectric.properties): a back press as the phone's
 * system answers it. Android hands the press to the system, which has the activity finish itself
 * (finishAfterTransition, and so the activity's own finish()); Robolectric's ShadowActivity marks
 * the activity finished past an overridden finish().
 */
@Implements(Activity.class)
public class BackPress extends ShadowActivity {

	@RealObject
	private Activity activity;

	/**
	 * Unlike Activity.onBackPressed, this never pops the activity's fragment back stack first;
	 * every back press finishes the activity.
	 */
	@Implementation
	@Override
	protected void onBackPressed() {
		activity.finishAfterTransition();
	}
}
