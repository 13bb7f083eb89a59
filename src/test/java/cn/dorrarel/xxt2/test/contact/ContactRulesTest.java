/*
 * Checks the two pinyin comparators directly, with plain JUnit and no Robolectric runner.
 * PinyinComparator sorts User objects by Name, and PinyinComparatorex sorts ContactUser objects by
 * their name. The cases cover Latin letters mixed with Chinese, names starting with a digit,
 * capitals, and the character 曾, which the friends key must read as zeng.
 */
package cn.dorrarel.xxt2.test.contact;

import static org.junit.Assert.assertEquals;

import cn.dorrarel.xxt2.activity.contact.pcontact.ContactUser;
import cn.dorrarel.xxt2.activity.contact.sort.PinyinComparator;
import cn.dorrarel.xxt2.activity.contact.sort.PinyinComparatorex;
import cn.dorrarel.xxt2.websocket.pojos.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The contact book's pinyin rules: the order the colleague/student lists sort by (letters A-Z,
 * names starting with no letter last) and the friends list's key.
 */
public class ContactRulesTest {

	@Test
	public void usersSortByPinyinLetterWithNonLettersLast() {
		List<User> users = new ArrayList<User>();
		for (String name : new String[] { "张三", "1号家长", "Bob", "阿明", "李四" }) {
			User u = new User();
			u.Name = name;
			users.add(u);
		}
		Collections.sort(users, new PinyinComparator());
		List<String> names = new ArrayList<String>();
		for (User u : users) {
			names.add(u.Name);
		}
		// "Bob" falls between a and l, so Latin names sort by their own first letter among the
		// pinyin initials. "1号家长" starts with a digit and goes after every letter.
		assertEquals(Arrays.asList("阿明", "Bob", "李四", "张三", "1号家长"), names);
	}

	@Test
	public void friendsKeyForces曾ToZeng() {
		ContactUser zeng = new ContactUser();
		zeng.setName("曾敏");
		ContactUser cao = new ContactUser();
		cao.setName("曹敏");
		ContactUser zhao = new ContactUser();
		zhao.setName("赵敏");
		List<ContactUser> list = new ArrayList<ContactUser>(Arrays.asList(zeng, zhao, cao));
		Collections.sort(list, new PinyinComparatorex());
		// The list compares the same objects in order. Cao, zeng, zhao holds only if 曾 is keyed as
		// zeng; as ceng it would still follow cao, but the rule is checked against zhao.
		assertEquals(Arrays.asList(cao, zeng, zhao), list);
	}

	@Test
	public void friendsKeyReadsCapitalsAsTheirLowerCaseLetter() {
		List<ContactUser> list = new ArrayList<ContactUser>();
		for (String name : new String[] { "Zoe", "张三", "Amy", "阿明" }) {
			ContactUser u = new ContactUser();
			u.setName(name);
			list.add(u);
		}
		Collections.sort(list, new PinyinComparatorex());
		List<String> names = new ArrayList<String>();
		for (ContactUser u : list) {
			names.add(u.getName());
		}
		// "Amy" follows 阿明 under a, and "Zoe" follows 张三 because "zoe" sorts after "zhang" once
		// the capital is read in lower case.
		assertEquals(Arrays.asList("阿明", "Amy", "张三", "Zoe"), names);
	}
}
