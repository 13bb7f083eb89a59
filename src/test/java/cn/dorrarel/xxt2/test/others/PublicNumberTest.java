/*
 * Robolectric tests of the public-account screens, run through OthersTestSupport after logging in.
 * setUp writes a followed-list response into the app's ApiCache under the key built from the list
 * request, so the screens find two accounts there. The tests check the list order with its pinned
 * entry, search filtering and the empty note, opening an account and entering it, and opening an
 * account from a message.
 */
package cn.dorrarel.xxt2.test.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.main.FindActivity;
import cn.dorrarel.xxt2.activity.publicnumber.NumberContentActivity;
import cn.dorrarel.xxt2.activity.publicnumber.NumberDetailedAcitvity;
import cn.dorrarel.xxt2.activity.publicnumber.NumberInfoActivity;
import cn.dorrarel.xxt2.activity.publicnumber.PublicNumberActivity;
import cn.dorrarel.xxt2.activity.publicnumber.RecommendActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumber;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicNumberResponse;
import cn.dorrarel.xxt2.websocket.pojos.PublicInstitutison;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Public accounts: the followed list (as the app keeps it in its cache) with the pinned
 * recommendation entry, the search filter, an account's page and entering it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicNumberTest {

	private OthersTestSupport t;

	@Before
	public void setUp() {
		t = new OthersTestSupport();
		t.logIn("13800000001");
		// the followed accounts as the list request's cache entry holds them
		GetPublicNumber key = new GetPublicNumber();
		// The cache key is the JSON of this request, so these fields must equal those of the list
		// screen's own request; any difference makes a different key and the entry is not found.
		key.Command = 14001;
		key.Type = 1;
		key.Flag = 0;
		key.Matefield = "";
		key.Number = "0";
		GetPublicNumberResponse cached = new GetPublicNumberResponse();
		cached.Result = 0;
		cached.Institutions = new ArrayList<PublicInstitutison>();
		// Inserted with Y first; the test expects the list to show B first.
		cached.Institutions.add(account(501, "阳光小学", "yangguang", "学校通知与活动"));
		cached.Institutions.add(account(502, "北京教育", "bjjy", "教育资讯"));
		new ApiCache<GetPublicNumberResponse>(t.walker.app()).setResultCache(JsonMapper.toLogJson(key), cached);
	}

	@After
	public void tearDown() {
		t.close();
	}

	/**
	 * Builds an account with the given id, name, summary and Openid, leaving the two remaining
	 * constructor strings empty.
	 */
	private static PublicInstitutison account(long id, String name, String openid, String summary) {
		PublicInstitutison p = new PublicInstitutison(id, name, summary, "", "");
		p.Openid = openid;
		return p;
	}

	/**
	 * Every row, the pinned one included, is read as a PublicInstitutison.
	 */
	private static String nameAt(ListView list, int i) {
		return ((PublicInstitutison) list.getAdapter().getItem(i)).getName();
	}

	@Test
	public void followedAccountIsListedSearchedAndEntered() throws Exception {
		t.open(FindActivity.class, null);
		t.walker.click("function_public");
		assertTrue(t.walker.current() instanceof PublicNumberActivity);
		ListView list = (ListView) t.walker.current().findViewById(R.id.activity_contact_listview);
		// The pinned entry plus the two cached accounts make three rows.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("推荐公众号", nameAt(list, 0));
		assertEquals("北京教育", nameAt(list, 1)); // B before Y
		assertEquals("阳光小学", nameAt(list, 2));

		t.walker.type("sl_searchName", "yang");
		// The same list object now holds only the match, and the pinned entry is dropped too.
		assertEquals(1, list.getAdapter().getCount());
		// Clicks with a real row view built by getView, not a null view.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		t.walker.idle();
		assertTrue(t.walker.current() instanceof NumberInfoActivity);
		BaseActivity info = (BaseActivity) t.walker.current();
		assertEquals("阳光小学", ((TextView) info.findViewById(R.id.contact_name)).getText().toString());
		assertEquals("学校通知与活动", ((TextView) info.findViewById(R.id.number_info_introduce)).getText().toString());
		// The account's page offers 进入, which leads to its content screen.
		assertEquals("进入", ((TextView) info.findViewById(R.id.sendText)).getText().toString());

		t.walker.click("sendText");
		assertTrue(t.walker.current() instanceof NumberContentActivity);
		// The content screen's title is the account's name.
		assertEquals("阳光小学", ((BaseActivity) t.walker.current()).getTopTitle());
	}

	@Test
	public void searchWithNoMatchShowsTheEmptyNote() {
		PublicNumberActivity screen = (PublicNumberActivity) t.open(PublicNumberActivity.class, null);
		t.walker.type("sl_searchName", "不存在的号");
		// With no match, the note is shown and the list is empty.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.public_number_no_ly).getVisibility());
		assertEquals(0, ((ListView) screen.findViewById(R.id.activity_contact_listview)).getAdapter().getCount());
	}

	@Test
	public void pinnedEntryOpensTheRecommendations() {
		PublicNumberActivity screen = (PublicNumberActivity) t.open(PublicNumberActivity.class, null);
		ListView list = (ListView) screen.findViewById(R.id.activity_contact_listview);
		// Row 0 is the pinned entry, which opens the recommendations rather than an account page.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		t.walker.idle();
		assertTrue(t.walker.current() instanceof RecommendActivity);
	}

	/** A message's 查看公众号 (isxxt) opens its account by the message's Infoid, one not followed. */
	@Test
	public void messageOpensItsAccountByInfoid() {
		// Infoid 503 matches neither cached account (501 and 502).
		PublicMesage m = new PublicMesage("m1", "", "河北教育", "", "开学通知", "", 503, 0, 0, 0, 0, 0);
		t.open(NumberDetailedAcitvity.class, new Intent().putExtra("activitys", m).putExtra("publicid", 503L)
				.putExtra("isxxt", true));
		// The top-bar button shows the menu that holds 查看公众号.
		t.walker.click("top_bar_right_btn");
		t.walker.click("查看公众号");
		assertTrue(t.walker.describe(), t.walker.current() instanceof NumberInfoActivity);
	}
}
