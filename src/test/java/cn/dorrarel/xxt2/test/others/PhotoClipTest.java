/*
 * Drives the crop screen through the shared OthersTestSupport helper. One test writes a real image
 * file, opens ClipPhotoActivity with its path, confirms, and checks the result handed back. The
 * other opens the screen with no intent at all. Each test gets a fresh helper in setUp that is
 * closed in tearDown, so no state carries from one test to the next.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.dorrarel.xxt2.activity.comm.photo.ClipPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Cropping a picture: the clipped image is written and its path goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PhotoClipTest {

	private OthersTestSupport t;

	@Before
	public void setUp() {
		t = new OthersTestSupport();
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void clippedPictureIsWrittenAndHandedBack() throws Exception {
		// The source goes in the app's cache directory so the activity can read it by absolute
		// path. A 400 by 300 solid blue bitmap is enough for the crop to produce a non-empty file.
		File source = new File(t.walker.app().getCacheDir(), "camera.png");
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(source)) {
			// PNG is lossless, so the quality argument of 100 is ignored. The try-with-resources
			// closes the stream before the screen reads the file.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// as PersonInfoActivity hands a camera picture on for cropping
		Intent intent = new Intent().putExtra("path", source.getAbsolutePath());
		ClipPhotoActivity clip = (ClipPhotoActivity) t.open(ClipPhotoActivity.class, intent);
		t.walker.click("top_bar_right_btn"); // 确定
		assertTrue(clip.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
		// The result path is read from the same "path" extra name that the screen took as input.
		File clipped = new File(shadowOf(clip).getResultIntent().getStringExtra("path"));
		assertTrue(clipped.getPath(), clipped.exists() && clipped.length() > 0);
	}

	@Test
	public void noPictureClosesTheCropScreen() {
		// A null intent carries no "path" extra, and the screen is expected to finish straight
		// away.
		ClipPhotoActivity clip = (ClipPhotoActivity) t.open(ClipPhotoActivity.class, null);
		assertTrue(clip.isFinishing());
	}
}
