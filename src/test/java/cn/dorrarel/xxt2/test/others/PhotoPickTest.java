/*
 * Exercises the photo picker end to end. openPicker starts it from a bare caller activity and
 * waits until the grid holds the three device images. Each test then taps rows built from the
 * grid's adapter. The title tracks the number chosen against the limit passed in, as "最近照片n/max".
 * The choice comes back in the caller's result intent as a "list" of PhotoInfo, whose absolute
 * paths are checked by file name.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.framework.BaseActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Photos: the picker lists the device's images, photos are chosen up to the caller's limit, an
 * album narrows the grid, and the choice goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

	private OthersTestSupport t;

	@Before
	public void setUp() throws Exception {
		// the device's pictures (stubs.host.Device): two in Camera, then one in Screenshots
		t = new OthersTestSupport();
	}

	@After
	public void tearDown() {
		t.close();
	}

	/** As PublishCardActivity and NoticeActivity open the picker. */
	private PhotoActivity openPicker(int max) throws Exception {
		// A plain Activity serves as the caller so the picker has somewhere to return its result;
		// the caller's own UI plays no part.
		Activity caller = t.walker.open(new Intent(t.walker.app(), Activity.class));
		PageEnter.gotoPhotoActivity(caller, max, 10);
		t.walker.idle();
		final PhotoActivity picker = (PhotoActivity) t.walker.current();
		final GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// The images load asynchronously, so the grid is polled until its adapter reports all
		// three before any tap.
		t.waitFor(() -> grid.getAdapter().getCount() == 3);
		return picker;
	}

	private static void tapSelector(GridView grid, int position) {
		// A fresh row view is built from the adapter for the position, and only its selector child
		// is clicked. That toggles selection without opening the preview.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.selectImage).performClick();
	}

	@Test
	public void chosenPhotosGoBackToTheCaller() throws Exception {
		PhotoActivity picker = openPicker(9);
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// Positions 0 and 2 are the first Camera picture and the Screenshots picture, so the
		// result list is expected in that order.
		tapSelector(grid, 0);
		tapSelector(grid, 2);
		assertEquals("最近照片2/9", picker.getTopTitle());
		t.walker.click("tv_comfirm");
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		ArrayList<PhotoInfo> list = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("list");
		assertEquals(2, list.size());
		assertTrue(list.get(0).getPath_absolute().endsWith("IMG_0001.png"));
		assertTrue(list.get(1).getPath_absolute().endsWith("Screen_0001.png"));
	}

	@Test
	public void choosingBeyondTheLimitIsRefused() throws Exception {
		PhotoActivity picker = openPicker(1);
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		tapSelector(grid, 0);
		// With a limit of 1, the second tap must be refused with a toast while the title stays at
		// 1/1.
		tapSelector(grid, 1);
		assertTrue(t.walker.newToasts().contains("最多只能选择1张照片"));
		assertEquals("最近照片1/1", picker.getTopTitle());
	}

	@Test
	public void albumNarrowsTheGrid() throws Exception {
		PhotoActivity picker = openPicker(9);
		t.walker.click("top_bar_left_btn"); // 相册
		final Dialog folders = ShadowDialog.getLatestDialog();
		final ListView albums = (ListView) folders.findViewById(R.id.photo_folder_listview);
		// The folder list also loads asynchronously before its rows can be read.
		t.waitFor(() -> albums.getAdapter().getCount() == 3); // latest, Camera, Screenshots
		int screenshots = -1;
		// The Screenshots row is found by its label rather than assumed to sit at a fixed index.
		for (int i = 0; i < albums.getAdapter().getCount(); i++) {
			android.view.View row = albums.getAdapter().getView(i, null, albums);
			if ("Screenshots".equals(((android.widget.TextView) row.findViewById(R.id.info)).getText().toString())) {
				screenshots = i;
			}
		}
		// Clicking by position with a null view is enough for the dialog's item listener to switch
		// the grid to that album.
		albums.performItemClick(null, screenshots, 0);
		t.walker.idle();
		assertEquals("Screenshots", picker.getTopTitle());
		assertEquals(1, ((GridView) picker.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void photoChosenInThePreviewGoesBack() throws Exception {
		PhotoActivity picker = openPicker(9);
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// Clicking the image rather than the selector opens the preview dialog for position 1, the
		// second Camera picture.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView).performClick(); // preview
		t.walker.idle();
		Dialog preview = ShadowDialog.getLatestDialog();
		assertTrue(preview.isShowing());
		preview.findViewById(R.id.btn_right).performClick(); // choose this one
		// Choosing in the preview updates the picker's title while the dialog is still open.
		assertEquals("最近照片1/9", picker.getTopTitle());
		// Completing from the preview finishes the picker itself, with only the one photo chosen.
		preview.findViewById(R.id.tv_complete).performClick();
		t.walker.idle();
		assertTrue(picker.isFinishing());
		ArrayList<PhotoInfo> list = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("list");
		assertEquals(1, list.size());
		assertTrue(list.get(0).getPath_absolute().endsWith("IMG_0002.png"));
	}
}
