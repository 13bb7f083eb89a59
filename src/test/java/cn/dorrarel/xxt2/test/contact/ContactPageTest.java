/*
 * Opens a contact's page and the service team's page under Robolectric with the extras their
 * callers pass. The tests check the shown fields and the chat intent that "发消息" starts. setUp logs
 * in as user 10002 before every test. The first test stores the contact in ContactDao under that
 * owner, so the page's database lookup finds it.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.contact.XXInfoActivity;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactInfoActivity;
import cn.dorrarel.xxt2.websocket.pojos.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A contact's page: shown from the local contact database the way the colleague list opens it,
 * with the caller's remark and identity; "发消息" opens the chat with that user.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPageTest {

	private ContactTestSupport t;

	@Before
	public void setUp() {
		t = new ContactTestSupport();
		// Both tests run as the user logged in as 13800000002, whose id 10002 is the owner used
		// below.
		t.logIn("13800000002");
	}

	@After
	public void tearDown() {
		t.close();
	}

	@Test
	public void showsTheStoredContactAndOpensAChat() {
		User parent = new User();
		parent.Userid = 10001;
		parent.Name = "王家长";
		parent.Identity = "家长";
		parent.Remark = "";
		// The stored Remark is empty while the intent carries a remark, so the remark assertion
		// proves the page shows the remark from the intent.
		ContactDao.getInstance(t.walker.app()).insertUser2(parent, 10002);

		// as ContactColleagueActivity.onChildClick opens it
		ContactInfoActivity page = (ContactInfoActivity) t.open(ContactInfoActivity.class, new Intent()
				.putExtra("user_id", "10001").putExtra("user_remark", "王小明的爸爸").putExtra("Identity", "家长"));
		assertEquals("王家长", ((TextView) page.findViewById(R.id.contact_name)).getText().toString());
		assertEquals("王小明的爸爸", ((TextView) page.findViewById(R.id.contact_remark)).getText().toString());
		assertEquals("家长", ((TextView) page.findViewById(R.id.contact_type)).getText().toString());

		page.findViewById(R.id.sendText).performClick();
		// getNextStartedActivity returns the intent the click started, without running the chat
		// screen.
		Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("10001", chat.getStringExtra("flag_id"));
		assertEquals("王家长", chat.getStringExtra("flag_name"));
		// flag_tag 0 is what an ordinary contact's chat gets; the default -1 would show the extra
		// was missing.
		assertEquals(0, chat.getIntExtra("flag_tag", -1));
	}

	@Test
	public void theServiceTeamPageOpensItsChatUnlessItCameFromThere() {
		// as ContactActivity opens the team entry of the friends group
		XXInfoActivity page = (XXInfoActivity) t.open(XXInfoActivity.class, new Intent()
				.putExtra("flag_id", "10000").putExtra("flag_name", "校信团队").putExtra("flag_tag", 3));
		page.findViewById(R.id.xx_sendText).performClick();
		Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The team page passes its flag_tag 3 on to the chat unchanged.
		assertEquals(3, chat.getIntExtra("flag_tag", -1));

		XXInfoActivity fromChat = (XXInfoActivity) t.open(XXInfoActivity.class, new Intent()
				.putExtra("flag_id", "10000").putExtra("flag_name", "校信团队").putExtra("fromeChat", true));
		fromChat.findViewById(R.id.xx_sendText).performClick();
		assertTrue(fromChat.isFinishing());
	}
}
