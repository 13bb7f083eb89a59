/*
 * Checks the class fee list against the stub server with user 10001 logged in. The activity is
 * built, the test waits until the server's reply fills the list with one class, and it checks the
 * row's name. A tap must then start the fee manager with that class and the child it came with. A
 * fresh server is started before each test and stopped after it.
 */
package cn.dorrarel.xxt2.test.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.qt.Apollo.TClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeListActivity;
import cn.dorrarel.xxt2.activity.classfee.ClassFeeManagerActivity;
import stubs.server.StubServer;

/**
 * The class fee screen of the find menu lists the user's classes from the server and opens the
 * chosen class's fee management for the child the class came with.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeeListActivityTest {

	private StubServer server;

	@Before
	public void setUp() {
		server = MainTestSupport.startServer();
		MainTestSupport.logIn(server, "10001");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void parentSeesChildsClassAndOpensItsFeeManagementForThatChild() throws Exception {
		ClassFeeListActivity a = Robolectric.buildActivity(ClassFeeListActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.class_fee_list);
		// The list fills only after the reply arrives on a background thread, so waitFor keeps
		// idling the main looper until the adapter holds exactly one row.
		MainTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.class_fee_item_name);
		assertEquals("一年级(1)班", name.getText().toString());

		// Robolectric records a started activity instead of launching it, so
		// getNextStartedActivity returns the intent the click produced.
		list.performItemClick(null, 0, 0);
		Intent next = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(ClassFeeManagerActivity.class.getName(), next.getComponent().getClassName());
		// Class 30001 and child "20001" are what the stub server's state gives user 10001.
		assertEquals(30001, ((TClass) next.getSerializableExtra("class")).getCid());
		assertEquals("20001", next.getStringExtra("childId"));
	}
}
