/*
 * Answers JCE commands about a user's own profile, password, phone, banban number and labels,
 * about children and the users who follow them, about personal home pages and their likes, and
 * about beans, class-fee cards and bad words. register binds each command number to a handler.
 * Each handler decodes its request with call.req, mostly checks the caller from call.user, and
 * answers a Reply with a result code. Data lives in State: partly in its shared users and children
 * lists, partly in named bags created on first use. Beans, cards, bad words and the follower limit
 * come from the seed's setting object.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TChildFocusUser;
import com.qt.Apollo.TClassFeeCard;
import com.qt.Apollo.TReqAcquireBeanInfo;
import com.qt.Apollo.TReqAddChildFocusUser;
import com.qt.Apollo.TReqCardList;
import com.qt.Apollo.TReqContainBadWord;
import com.qt.Apollo.TReqCreateChild;
import com.qt.Apollo.TReqDelChild;
import com.qt.Apollo.TReqDelChildFocusUser;
import com.qt.Apollo.TReqDelFocusChild;
import com.qt.Apollo.TReqEditLabel;
import com.qt.Apollo.TReqFocusInChild;
import com.qt.Apollo.TReqGetChildFocusUser;
import com.qt.Apollo.TReqPersonHomePage;
import com.qt.Apollo.TReqPersonHomePageLike;
import com.qt.Apollo.TReqPersonHomePageLikeList;
import com.qt.Apollo.TReqSetBanBanNo;
import com.qt.Apollo.TReqSetChildInfo;
import com.qt.Apollo.TReqSetMobilePhone;
import com.qt.Apollo.TReqSetPassword;
import com.qt.Apollo.TReqSetPersonalInfo;
import com.qt.Apollo.TRequestFeedback;
import com.qt.Apollo.TRespAcquireBeanInfo;
import com.qt.Apollo.TRespAddChildFocusUser;
import com.qt.Apollo.TRespCardList;
import com.qt.Apollo.TRespCreateChild;
import com.qt.Apollo.TRespEditLabel;
import com.qt.Apollo.TRespGetChildFocusUser;
import com.qt.Apollo.TRespPersonHomePage;
import com.qt.Apollo.TRespPersonHomePageLike;
import com.qt.Apollo.TRespPersonHomePageLikeList;
import com.qt.Apollo.TUserLabel;
import com.qt.Apollo.TZoneLikerListUser;
import com.qt.Apollo.TZoneLikerObject;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZonePerson;
import com.qt.Apollo.TZoneRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in (setting part): the user's own profile, password, bound phone,
 * tags and feedback; children (create, change, delete, follow) and who follows them; the bad-word
 * check; the personal home page and its likes; the beans and class-fee cards that the "me" tab
 * counts. Seed: the "setting" object of seed.json (beans, cards, badWords, maxFocus).
 */
public class SettingCommands implements Commands {

	/** A child's fields the shared State.Child has no room for. */
	public static final class ChildExtra {
		public String role = "";
		public long birthday;
		public final List<TChildFocusUser> focusUsers = Collections.synchronizedList(new ArrayList<TChildFocusUser>());
	}

	/** One like of a home page. */
	static final class Like {
		final String likerUid;
		final long time;
		final long index;

		Like(String likerUid, long time, long index) {
			this.likerUid = likerUid;
			this.time = time;
			this.index = index;
		}
	}

	@Override
	public void register(Registry r) {
		r.jce(21, this::feedback);
		r.jce(70, this::cardList);
		r.jce(101, this::beans);
		r.jce(319, this::setPersonalInfo);
		r.jce(320, this::setPassword);
		r.jce(321, this::setMobilePhone);
		r.jce(322, this::createChild);
		r.jce(333, this::focusChild);
		r.jce(334, this::setChildInfo);
		r.jce(335, this::delFocusChild);
		r.jce(336, this::delChild);
		r.jce(339, this::setBanBanNo);
		r.jce(340, this::getChildFocusUsers);
		r.jce(341, this::addChildFocusUser);
		r.jce(343, this::delChildFocusUser);
		r.jce(344, this::editLabel);
		r.jce(630, this::homePage);
		r.jce(631, this::homePageLike);
		r.jce(632, this::homePageLikeList);
		r.jce(800, this::badWord);
	}

	// ---- state of this part ----

	private static JsonObject seed(State state) {
		JsonObject seed = state.seed();
		return seed.has("setting") ? seed.getAsJsonObject("setting") : new JsonObject();
	}

	public static Map<String, List<TUserLabel>> labels(State state) {
		return state.bag("setting.labels", () -> new ConcurrentHashMap<String, List<TUserLabel>>());
	}

	public static List<String> feedbacks(State state) {
		return state.bag("setting.feedbacks", () -> Collections.synchronizedList(new ArrayList<String>()));
	}

	/** Users who have set their banban number (it may be set once). */
	public static Map<String, Boolean> banbanSet(State state) {
		return state.bag("setting.banbanSet", () -> new ConcurrentHashMap<String, Boolean>());
	}

	/** Children a user follows (not his own): uid -> child ids. */
	public static Map<String, List<String>> followedChildren(State state) {
		return state.bag("setting.followed", () -> new ConcurrentHashMap<String, List<String>>());
	}

	public static ChildExtra childExtra(State state, String sid) {
		Map<String, ChildExtra> map = state.bag("setting.children", () -> new ConcurrentHashMap<String, ChildExtra>());
		synchronized (map) {
			ChildExtra extra = map.get(sid);
			if (extra == null) {
				extra = new ChildExtra();
				map.put(sid, extra);
			}
			return extra;
		}
	}

	/** Beans (in fen) by uid, from the seed's setting.beans. */
	public static Map<String, Integer> beans(State state) {
		return state.bag("setting.beans", () -> {
			Map<String, Integer> map = new ConcurrentHashMap<String, Integer>();
			JsonObject beans = seed(state).getAsJsonObject("beans");
			if (beans != null) {
				for (Map.Entry<String, JsonElement> e : beans.entrySet()) {
					map.put(e.getKey(), e.getValue().getAsInt());
				}
			}
			return map;
		});
	}

	/** Class-fee cards by uid, from the seed's setting.cards. */
	public static Map<String, List<TClassFeeCard>> cards(State state) {
		return state.bag("setting.cards", () -> {
			Map<String, List<TClassFeeCard>> map = new ConcurrentHashMap<String, List<TClassFeeCard>>();
			JsonArray cards = seed(state).getAsJsonArray("cards");
			if (cards != null) {
				for (JsonElement e : cards) {
					JsonObject c = e.getAsJsonObject();
					String uid = c.get("uid").getAsString();
					List<TClassFeeCard> list = map.get(uid);
					if (list == null) {
						list = Collections.synchronizedList(new ArrayList<TClassFeeCard>());
						map.put(uid, list);
					}
					list.add(new TClassFeeCard(c.get("cardid").getAsLong(), c.get("name").getAsString(),
							c.get("money").getAsLong(), c.get("category").getAsInt(), c.get("status").getAsInt(),
							c.get("endtime").getAsLong(), list.size() + 1));
				}
			}
			return map;
		});
	}

	/** Likes of a user's home page: target uid -> likes, oldest first. */
	static Map<String, List<Like>> likes(State state) {
		return state.bag("setting.likes", () -> new ConcurrentHashMap<String, List<Like>>());
	}

	private static int maxFocus(State state) {
		JsonObject seed = seed(state);
		return seed.has("maxFocus") ? seed.get("maxFocus").getAsInt() : 5;
	}

	private static <T> List<T> listOf(Map<String, List<T>> map, String key) {
		synchronized (map) {
			List<T> list = map.get(key);
			if (list == null) {
				list = Collections.synchronizedList(new ArrayList<T>());
				map.put(key, list);
			}
			return list;
		}
	}

	private static State.Child child(State state, String sid) {
		synchronized (state.children) {
			for (State.Child c : state.children) {
				if (c.sid.equals(sid)) {
					return c;
				}
			}
		}
		return null;
	}

	// ---- commands ----

	Reply feedback(JceCall call) {
		TRequestFeedback req = call.req(TRequestFeedback.class);
		if (req.getSContent() == null || req.getSContent().trim().isEmpty()) {
			return Reply.error(211, "反馈内容不能为空");
		}
		feedbacks(call.state()).add(req.getSContent());
		return Reply.ok();
	}

	Reply cardList(JceCall call) {
		TReqCardList req = call.req(TReqCardList.class);
		ArrayList<TClassFeeCard> usable = new ArrayList<TClassFeeCard>();
		ArrayList<TClassFeeCard> unusable = new ArrayList<TClassFeeCard>();
		int amount = 0;
		long now = System.currentTimeMillis() / 1000;
		for (TClassFeeCard card : listOf(cards(call.state()), req.getUid())) {
			if (card.getIndex() <= req.getIndex()) {
				continue;
			}
			if (card.getStatus() == 0 && (card.getEndtime() == 0 || card.getEndtime() > now)) {
				usable.add(card);
				amount += card.getMoney();
			} else {
				unusable.add(card);
			}
		}
		return Reply.ok(new TRespCardList(usable, unusable, usable.size(), amount));
	}

	Reply beans(JceCall call) {
		TReqAcquireBeanInfo req = call.req(TReqAcquireBeanInfo.class);
		Integer bean = beans(call.state()).get(req.getUid());
		return Reply.ok(new TRespAcquireBeanInfo(bean == null ? 0 : bean));
	}

	/** flag: 1 photo, 2 name, 4 sex, 8 city, 16 description. */
	Reply setPersonalInfo(JceCall call) {
		TReqSetPersonalInfo req = call.req(TReqSetPersonalInfo.class);
		State.User user = call.user();
		if (user == null || !user.uid.equals(req.getUid())) {
			return Reply.error(1, "未登录");
		}
		int flag = req.getFlag();
		if ((flag & 2) != 0 && (req.getName() == null || req.getName().trim().isEmpty())) {
			return Reply.error(3191, "姓名不能为空");
		}
		if ((flag & 1) != 0) {
			user.icon = req.getPhoto();
		}
		if ((flag & 2) != 0) {
			user.name = req.getName().trim();
		}
		if ((flag & 4) != 0) {
			user.sex = req.getSex();
		}
		if ((flag & 8) != 0) {
			user.addressId = req.getAddress();
		}
		if ((flag & 16) != 0) {
			user.userdesc = req.getDesc();
		}
		return Reply.ok();
	}

	/** Passwords travel as the app's salted MD5, as log-in compares them. */
	Reply setPassword(JceCall call) {
		TReqSetPassword req = call.req(TReqSetPassword.class);
		State.User user = call.user();
		if (user == null || !user.uid.equals(req.getUid())) {
			return Reply.error(1, "未登录");
		}
		if (!user.password.equalsIgnoreCase(req.getOldPwd())) {
			return Reply.error(3201, "原密码错误");
		}
		user.password = req.getNewPwd();
		return Reply.ok();
	}

	/** flag 2 sets the password too; the code is the last one sent to the new number (command 24). */
	Reply setMobilePhone(JceCall call) {
		TReqSetMobilePhone req = call.req(TReqSetMobilePhone.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null || !user.uid.equals(req.getUid())) {
			return Reply.error(1, "未登录");
		}
		String code = state.lastVerifyCode(req.getMobilePhone());
		if (code == null || !code.equals(req.getCode())) {
			return Reply.error(LoginCommands.BAD_CODE, "验证码错误");
		}
		State.User other = state.userByMobile(req.getMobilePhone());
		if (other != null && other != user) {
			other.mobile = "";
		}
		user.mobile = req.getMobilePhone();
		if (req.getFlag() == 2 && req.getPwd() != null && !req.getPwd().isEmpty()) {
			user.password = req.getPwd();
		}
		state.putVerifyCode(req.getMobilePhone(), null);
		return Reply.ok();
	}

	Reply createChild(JceCall call) {
		TReqCreateChild req = call.req(TReqCreateChild.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		for (State.Child c : state.childrenOf(user.uid)) {
			if (c.name.equals(req.getName())) {
				return Reply.error(3223, "你已经有一个叫" + req.getName() + "的孩子了");
			}
		}
		State.Child child = new State.Child();
		child.sid = String.valueOf(state.newId());
		child.name = req.getName();
		child.icon = req.getPhoto() == null ? "" : req.getPhoto();
		child.sex = req.getSex();
		child.parentUid = user.uid;
		child.classId = "";
		state.children.add(child);
		ChildExtra extra = childExtra(state, child.sid);
		extra.role = req.getRole();
		extra.birthday = req.getBirthday();
		return Reply.ok(new TRespCreateChild(child.sid));
	}

	Reply focusChild(JceCall call) {
		TReqFocusInChild req = call.req(TReqFocusInChild.class);
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		State.Child child = child(call.state(), req.getChildid());
		if (child == null) {
			return Reply.error(3331, "孩子不存在");
		}
		List<String> followed = listOf(followedChildren(call.state()), user.uid);
		if (user.uid.equals(child.parentUid) || followed.contains(child.sid)) {
			return Reply.error(3332, "你已经关注了这个孩子");
		}
		followed.add(child.sid);
		childExtra(call.state(), child.sid).focusUsers
				.add(new TChildFocusUser(user.uid, user.name, user.icon, req.getRole()));
		return Reply.ok();
	}

	/** flag: 1 photo, 2 name, 4 sex, 8 relation, 16 birthday (AddChildBiz.FLAG). */
	Reply setChildInfo(JceCall call) {
		TReqSetChildInfo req = call.req(TReqSetChildInfo.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		State.Child child = child(state, req.getUid());
		if (child == null || !user.uid.equals(child.parentUid)) {
			return Reply.error(3341, "只能修改自己的孩子");
		}
		int flag = req.getFlag();
		if ((flag & 2) != 0) {
			if (req.getName() == null || req.getName().trim().isEmpty()) {
				return Reply.error(3342, "孩子的姓名不能为空");
			}
			String bad = badWordIn(state, req.getName());
			if (bad != null) {
				return Reply.error(3343, "姓名含有敏感词：" + bad);
			}
		}
		ChildExtra extra = childExtra(state, child.sid);
		if ((flag & 1) != 0) {
			child.icon = req.getPhoto();
		}
		if ((flag & 2) != 0) {
			child.name = req.getName().trim();
		}
		if ((flag & 4) != 0) {
			child.sex = req.getSex();
		}
		if ((flag & 8) != 0) {
			extra.role = req.getRole();
		}
		if ((flag & 16) != 0) {
			extra.birthday = req.getBirthday();
		}
		return Reply.ok();
	}

	Reply delFocusChild(JceCall call) {
		TReqDelFocusChild req = call.req(TReqDelFocusChild.class);
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		if (!listOf(followedChildren(call.state()), user.uid).remove(req.getChildid())) {
			return Reply.error(3351, "你没有关注这个孩子");
		}
		removeFocusUser(childExtra(call.state(), req.getChildid()), user.uid);
		return Reply.ok();
	}

	Reply delChild(JceCall call) {
		TReqDelChild req = call.req(TReqDelChild.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		State.Child child = child(state, req.getChildid());
		if (child == null || !user.uid.equals(child.parentUid)) {
			return Reply.error(3361, "只能删除自己的孩子");
		}
		state.children.remove(child);
		return Reply.ok();
	}

	Reply setBanBanNo(JceCall call) {
		TReqSetBanBanNo req = call.req(TReqSetBanBanNo.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null || !user.uid.equals(req.getUid())) {
			return Reply.error(1, "未登录");
		}
		String no = req.getBanbanno() == null ? "" : req.getBanbanno().trim();
		if (no.isEmpty()) {
			return Reply.error(3392, "班班号不能为空");
		}
		synchronized (state.users) {
			for (State.User u : state.users) {
				if (u != user && no.equalsIgnoreCase(u.banban)) {
					return Reply.error(3391, "该班班号已被使用");
				}
			}
		}
		Map<String, Boolean> changed = banbanSet(state);
		if (changed.containsKey(user.uid)) {
			return Reply.error(3393, "班班号只能修改一次");
		}
		user.banban = no;
		changed.put(user.uid, Boolean.TRUE);
		return Reply.ok();
	}

	Reply getChildFocusUsers(JceCall call) {
		TReqGetChildFocusUser req = call.req(TReqGetChildFocusUser.class);
		ChildExtra extra = childExtra(call.state(), req.getChildUid());
		ArrayList<TChildFocusUser> list;
		synchronized (extra.focusUsers) {
			list = new ArrayList<TChildFocusUser>(extra.focusUsers);
		}
		return Reply.ok(new TRespGetChildFocusUser(list, maxFocus(call.state())));
	}

	/** 3411: the number has no account (the app offers to invite); 3412 already follows; 3413 full. */
	Reply addChildFocusUser(JceCall call) {
		TReqAddChildFocusUser req = call.req(TReqAddChildFocusUser.class);
		State state = call.state();
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		State.Child child = child(state, req.getChildUid());
		if (child == null || !user.uid.equals(child.parentUid)) {
			return Reply.error(3414, "只能为自己的孩子添加关注人");
		}
		State.User focus = state.userByMobile(req.getMobilephone());
		if (focus == null) {
			return Reply.error(3411, "该手机号还没有注册");
		}
		ChildExtra extra = childExtra(state, child.sid);
		synchronized (extra.focusUsers) {
			for (TChildFocusUser u : extra.focusUsers) {
				if (u.getUid().equals(focus.uid)) {
					return Reply.error(3412, focus.name + "已经关注了" + child.name);
				}
			}
			if (focus == user || extra.focusUsers.size() >= maxFocus(state)) {
				return Reply.error(3413, focus == user ? "不能添加自己为关注人" : "关注人已达上限");
			}
			TChildFocusUser added = new TChildFocusUser(focus.uid, focus.name, focus.icon, req.getRole());
			extra.focusUsers.add(added);
			List<String> followed = listOf(followedChildren(state), focus.uid);
			if (!followed.contains(child.sid)) {
				followed.add(child.sid);
			}
			return Reply.ok(new TRespAddChildFocusUser(added));
		}
	}

	Reply delChildFocusUser(JceCall call) {
		TReqDelChildFocusUser req = call.req(TReqDelChildFocusUser.class);
		State state = call.state();
		State.User user = call.user();
		State.Child child = child(state, req.getChildid());
		if (user == null || child == null || !user.uid.equals(child.parentUid)) {
			return Reply.error(3431, "只能移除自己孩子的关注人");
		}
		if (!removeFocusUser(childExtra(state, child.sid), req.getFocusUid())) {
			return Reply.error(3432, "该用户没有关注这个孩子");
		}
		listOf(followedChildren(state), req.getFocusUid()).remove(child.sid);
		return Reply.ok();
	}

	private static boolean removeFocusUser(ChildExtra extra, String uid) {
		synchronized (extra.focusUsers) {
			for (int i = 0; i < extra.focusUsers.size(); i++) {
				if (extra.focusUsers.get(i).getUid().equals(uid)) {
					extra.focusUsers.remove(i);
					return true;
				}
			}
		}
		return false;
	}

	/** flag 0 adds a label (the id comes back), 1 deletes the label of that id. */
	Reply editLabel(JceCall call) {
		TReqEditLabel req = call.req(TReqEditLabel.class);
		State.User user = call.user();
		if (user == null) {
			return Reply.error(1, "未登录");
		}
		List<TUserLabel> list = listOf(labels(call.state()), user.uid);
		if (req.getFlag() == 0) {
			String text = req.getUserlabel() == null ? "" : req.getUserlabel().trim();
			if (text.isEmpty()) {
				return Reply.error(3441, "标签不能为空");
			}
			if (list.size() >= 5) {
				return Reply.error(3442, "最多拥有5个标签");
			}
			TUserLabel label = new TUserLabel((int) call.state().newId(), text);
			list.add(label);
			return Reply.ok(new TRespEditLabel(label.getId()));
		}
		synchronized (list) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId() == req.getId()) {
					list.remove(i);
					return Reply.ok();
				}
			}
		}
		return Reply.error(3443, "标签不存在");
	}

	Reply homePage(JceCall call) {
		TReqPersonHomePage req = call.req(TReqPersonHomePage.class);
		State state = call.state();
		State.User me = call.user();
		State.User user = state.userById(req.getUid());
		if (user == null) {
			return Reply.error(6301, "用户不存在");
		}
		TRespPersonHomePage resp = new TRespPersonHomePage();
		resp.person = new TZonePerson(user.uid, user.name, (short) user.sex, user.identity, (short) user.teacherauth,
				"", user.icon, user.userdesc, new ArrayList<TUserLabel>(listOf(labels(state), user.uid)));
		resp.recordContent = new ArrayList<TZoneRecord>();
		List<TZoneRecord> records = homeRecords(state, user, me);
		for (TZoneRecord record : records) {
			// flag 2 pages on after the index of the last record the app holds
			if (req.getFlag() != 2 || record.getIndex() < req.getIndex()) {
				resp.recordContent.add(record);
			}
		}
		resp.recordNum = records.size();
		List<Like> likes = listOf(likes(state), user.uid);
		resp.likeNum = likes.size();
		resp.likeStatus = me != null && likedBy(likes, me.uid) != null ? 1 : 0;
		return Reply.ok(resp);
	}

	/**
	 * What a user published in discovery, newest first: posts (type 2, a TZoneMsg with its topic, as
	 * 606 sends it) and replies (type 1, a TZoneComment with its post's msgId), each titled with its topic.
	 */
	static List<TZoneRecord> homeRecords(State state, State.User user, State.User me) {
		List<TZoneRecord> records = new ArrayList<TZoneRecord>();
		DiscoveryCommands.Disc d = DiscoveryCommands.disc(state);
		synchronized (d) {
			for (DiscoveryCommands.Post p : d.posts) {
				if (user.uid.equals(p.uid)) {
					TZoneMsg msg = DiscoveryCommands.zoneMsg(state, d, p, me);
					records.add(new TZoneRecord(p.index, 2, DiscoveryCommands.zoneObjectOf(state, d, p.zid), null, msg, msg.getTitle()));
				}
			}
			for (DiscoveryCommands.Comment c : d.comments) {
				if (user.uid.equals(c.uid)) {
					DiscoveryCommands.Post p = DiscoveryCommands.post(d, c.msgId);
					DiscoveryCommands.Zone z = p == null ? null : DiscoveryCommands.zone(d, p.zid);
					String title = z == null ? "" : z.title;
					records.add(new TZoneRecord(c.index, 1, null, DiscoveryCommands.zoneComment(state, d, c, me, 0), null, title));
				}
			}
		}
		Collections.sort(records, (a, b) -> Long.compare(b.getIndex(), a.getIndex()));
		return records;
	}

	/** flag 1 likes the page, 2 takes the like back; answers the count and the caller's status. */
	Reply homePageLike(JceCall call) {
		TReqPersonHomePageLike req = call.req(TReqPersonHomePageLike.class);
		State state = call.state();
		State.User me = call.user();
		if (me == null) {
			return Reply.error(1, "未登录");
		}
		if (state.userById(req.getUid()) == null) {
			return Reply.error(6301, "用户不存在");
		}
		List<Like> likes = listOf(likes(state), req.getUid());
		synchronized (likes) {
			Like mine = likedBy(likes, me.uid);
			if (req.getFlag() == 1 && mine == null) {
				likes.add(new Like(me.uid, System.currentTimeMillis() / 1000, state.newId()));
			} else if (req.getFlag() == 2 && mine != null) {
				likes.remove(mine);
			}
			return Reply.ok(new TRespPersonHomePageLike(likes.size(), likedBy(likes, me.uid) != null ? 1 : 0));
		}
	}

	/** Who liked the caller's page, newest first; flag 2 pages on after the given index. */
	Reply homePageLikeList(JceCall call) {
		TReqPersonHomePageLikeList req = call.req(TReqPersonHomePageLikeList.class);
		State state = call.state();
		State.User me = call.user();
		if (me == null) {
			return Reply.error(1, "未登录");
		}
		List<Like> likes = listOf(likes(state), me.uid);
		ArrayList<TZoneLikerListUser> result = new ArrayList<TZoneLikerListUser>();
		synchronized (likes) {
			for (int i = likes.size() - 1; i >= 0; i--) {
				Like like = likes.get(i);
				if (req.getFlag() == 2 && like.index >= req.getIndex()) {
					continue;
				}
				State.User liker = state.userById(like.likerUid);
				if (liker != null) {
					result.add(new TZoneLikerListUser(like.index,
							new TZoneLikerObject(liker.uid, liker.name, liker.icon, liker.teacherauth, like.time)));
				}
			}
			return Reply.ok(new TRespPersonHomePageLikeList(likes.size(), result));
		}
	}

	private static Like likedBy(List<Like> likes, String uid) {
		synchronized (likes) {
			for (Like like : likes) {
				if (like.likerUid.equals(uid)) {
					return like;
				}
			}
		}
		return null;
	}

	/** 8001 with the word when the text holds one of the seed's setting.badWords. */
	Reply badWord(JceCall call) {
		TReqContainBadWord req = call.req(TReqContainBadWord.class);
		String bad = badWordIn(call.state(), req.getContent());
		if (bad != null) {
			return Reply.error(8001, "含有敏感词：" + bad);
		}
		return Reply.ok();
	}

	static String badWordIn(State state, String text) {
		JsonArray words = seed(state).getAsJsonArray("badWords");
		if (words == null || text == null) {
			return null;
		}
		for (JsonElement w : words) {
			if (text.contains(w.getAsString())) {
				return w.getAsString();
			}
		}
		return null;
	}
}
