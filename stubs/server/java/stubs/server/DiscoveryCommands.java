package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TReqCleanallZoneMessageBox;
import com.qt.Apollo.TReqCommentList;
import com.qt.Apollo.TReqGetLikeUsers;
import com.qt.Apollo.TReqSendComment;
import com.qt.Apollo.TReqSendZoneMsg;
import com.qt.Apollo.TReqUpdateZoneStatus;
import com.qt.Apollo.TReqZoneAccusation;
import com.qt.Apollo.TReqZoneDetail;
import com.qt.Apollo.TReqZoneMessages;
import com.qt.Apollo.TReqZoneMsg;
import com.qt.Apollo.TReqZoneMsgDetail;
import com.qt.Apollo.TReqZones;
import com.qt.Apollo.TRespCleanallZoneMessageBox;
import com.qt.Apollo.TRespCommentList;
import com.qt.Apollo.TRespGetLikeUsers;
import com.qt.Apollo.TRespSendComment;
import com.qt.Apollo.TRespSendZoneMsg;
import com.qt.Apollo.TRespUpdateZoneStatus;
import com.qt.Apollo.TRespZoneDetail;
import com.qt.Apollo.TRespZoneMain;
import com.qt.Apollo.TRespZoneMessages;
import com.qt.Apollo.TRespZoneMsg;
import com.qt.Apollo.TRespZoneMsgDetail;
import com.qt.Apollo.TRespZones;
import com.qt.Apollo.TZoneAction;
import com.qt.Apollo.TZoneAdv;
import com.qt.Apollo.TZoneComment;
import com.qt.Apollo.TZoneCommentContent;
import com.qt.Apollo.TZoneLikerListUser;
import com.qt.Apollo.TZoneLikerObject;
import com.qt.Apollo.TZoneMessage;
import com.qt.Apollo.TZoneMsg;
import com.qt.Apollo.TZoneMsgContent;
import com.qt.Apollo.TZoneObject;
import com.qt.Apollo.TZonePicture;
import com.qt.Apollo.TZonePictureText;
import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;
import com.qt.Apollo.TZoneVideo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import zeus.E_HTTP_COMMAND;
import zeus.ReqDiscoveryActivityDetails;
import zeus.ReqDiscoveryActivityJoin;
import zeus.ReqDiscoveryActivityList;
import zeus.RespDiscoveryActivityDetails;
import zeus.RespDiscoveryActivityJoin;
import zeus.RespDiscoveryActivityList;
import zeus.TActivity;

/**
 * Part of the server stand-in: discovery (zones = topics, their posts, comments, likes, shares,
 * reports, the reply message box) and the zeus activities.
 * JCE: 600 publish a post, 601 posts of a zone (flag 1 newest page, 2 older than index),
 * 603 status of a post/comment (2 like, 0 unlike, 3 share, 5 cancel share (source > 0) or delete
 * (source 0, own content only), 1 read, 4 click), 604 comment, 605 comments of a post,
 * 606 post detail, 609 zone list, 610 zones after a zid, 615 zone detail with its newest posts,
 * 621 report, 623 reply message box (flag 1 newest, 2 older than index), 626 clear that box,
 * 627 likers of a post or comment.
 * Thrift: 202 activity list (cursor aid), 203 activity details, 204 join an activity.
 * State: everything in the bag "discovery" (a Disc), seeded from seed.json "discovery".
 * What a post publishes is what 601/615 then list, and its writer's page (630, SettingCommands) too;
 * likes and comments add to the owner's box.
 */
public class DiscoveryCommands implements Commands {

	/** Bag key of this part's state. */
	public static final String BAG = "discovery";
	/** Page sizes. */
	static final int ZONE_PAGE = 10;
	static final int POST_PAGE = 10;
	static final int COMMENT_PAGE = 10;
	static final int MESSAGE_PAGE = 10;
	static final int LIKER_PAGE = 20;

	public static final class Zone {
		public long zid;
		public String title = "";
		public String summary = "";
		public String pic = "";
		public String ownerUid = "";
		public String actionText = "";
		public int opentype;
		public int shareNum;
		public long createTime;
	}

	public static final class Like {
		public String uid;
		public long time;
		public long index;
	}

	public static final class Post {
		public long msgId;
		public long index;
		public long zid;
		public String uid;
		public ArrayList<TZonePictureText> content = new ArrayList<TZonePictureText>();
		public long time;
		public int shareNum;
		public int viewNum;
		public final List<Like> likes = new ArrayList<Like>();
	}

	public static final class Comment {
		public long commentId;
		public long index;
		public long msgId;
		public String uid;
		public TZoneTargeterObjcet targeter;
		public ArrayList<TZonePictureText> content = new ArrayList<TZonePictureText>();
		public String simpleDesp = "";
		public long time;
		public int shareNum;
		public final List<Like> likes = new ArrayList<Like>();
	}

	public static final class Join {
		public String uid;
		public String name;
		public String phone;
		public int count;
		public int fee;
		public String orderno;
	}

	/** All of this part's state; lock on it. */
	public static final class Disc {
		public final List<Zone> zones = new ArrayList<Zone>();
		/** newest last */
		public final List<Post> posts = new ArrayList<Post>();
		/** newest last */
		public final List<Comment> comments = new ArrayList<Comment>();
		/** uid -> box, newest last */
		public final Map<String, List<TZoneMessage>> boxes = new LinkedHashMap<String, List<TZoneMessage>>();
		public final List<TReqZoneAccusation> reports = new ArrayList<TReqZoneAccusation>();
		public final List<TActivity> activities = new ArrayList<TActivity>();
		/** aid -> joins */
		public final Map<Long, List<Join>> joins = new LinkedHashMap<Long, List<Join>>();
	}

	public static Disc disc(State state) {
		return state.bag(BAG, () -> load(state));
	}

	static Disc load(State state) {
		Disc d = new Disc();
		JsonObject seed = state.seed().has(BAG) ? state.seed().getAsJsonObject(BAG) : new JsonObject();
		for (JsonElement e : array(seed, "zones")) {
			JsonObject o = e.getAsJsonObject();
			Zone z = new Zone();
			z.zid = o.get("zid").getAsLong();
			z.title = str(o, "title");
			z.summary = str(o, "summary");
			z.pic = str(o, "pic");
			z.ownerUid = str(o, "ownerUid");
			z.actionText = str(o, "actionText");
			z.opentype = o.has("opentype") ? o.get("opentype").getAsInt() : 0;
			d.zones.add(z);
		}
		for (JsonElement e : array(seed, "posts")) {
			JsonObject o = e.getAsJsonObject();
			Post p = new Post();
			p.msgId = o.get("msgId").getAsLong();
			p.index = state.newId();
			p.zid = o.get("zid").getAsLong();
			p.uid = str(o, "uid");
			p.time = o.get("time").getAsLong();
			List<String> pics = new ArrayList<String>();
			for (JsonElement pic : array(o, "pics")) {
				pics.add(pic.getAsString());
			}
			p.content = pictureTexts(str(o, "text"), pics);
			for (JsonElement like : array(o, "likes")) {
				Like l = new Like();
				l.uid = like.getAsString();
				l.time = p.time;
				l.index = state.newId();
				p.likes.add(l);
			}
			d.posts.add(p);
		}
		for (JsonElement e : array(seed, "comments")) {
			JsonObject o = e.getAsJsonObject();
			Comment c = new Comment();
			c.commentId = o.get("commentId").getAsLong();
			c.index = state.newId();
			c.msgId = o.get("msgId").getAsLong();
			c.uid = str(o, "uid");
			c.time = o.get("time").getAsLong();
			c.content = pictureTexts(str(o, "text"), new ArrayList<String>());
			c.simpleDesp = str(o, "text");
			d.comments.add(c);
		}
		for (JsonElement e : array(seed, "activities")) {
			JsonObject o = e.getAsJsonObject();
			TActivity a = new TActivity();
			a.setAid(o.get("aid").getAsLong());
			a.setTitle(str(o, "title"));
			a.setDes(str(o, "des"));
			List<String> pics = new ArrayList<String>();
			if (!str(o, "pic").isEmpty()) {
				pics.add(str(o, "pic"));
			}
			a.setVPic(pics);
			a.setStartTime(o.get("start").getAsLong());
			a.setEndTime(o.get("end").getAsLong());
			a.setAddress(str(o, "address"));
			a.setArea(str(o, "area"));
			a.setHotNum(0);
			a.setType(o.get("type").getAsInt());
			a.setPrice(o.get("price").getAsInt());
			a.setMin(o.get("min").getAsInt());
			a.setMax(o.get("max").getAsInt());
			a.setNotice(str(o, "notice"));
			a.setGraphicDetails(str(o, "graphicDetails"));
			d.activities.add(a);
		}
		return d;
	}

	@Override
	public void register(Registry r) {
		r.jce(609, call -> {
			Disc d = disc(call.state());
			ArrayList<TZoneObject> hots = new ArrayList<TZoneObject>();
			synchronized (d) {
				for (Zone z : d.zones) {
					if (hots.size() < ZONE_PAGE) {
						hots.add(zoneObject(call.state(), d, z));
					}
				}
			}
			return Reply.ok(new TRespZoneMain(new ArrayList<TZoneAdv>(), hots));
		});

		r.jce(610, call -> {
			TReqZones req = call.req(TReqZones.class);
			Disc d = disc(call.state());
			ArrayList<TZoneObject> zones = new ArrayList<TZoneObject>();
			synchronized (d) {
				boolean after = false;
				for (Zone z : d.zones) {
					if (after && zones.size() < ZONE_PAGE) {
						zones.add(zoneObject(call.state(), d, z));
					}
					if (z.zid == req.getZid()) {
						after = true;
					}
				}
			}
			return Reply.ok(new TRespZones(zones));
		});

		r.jce(615, call -> {
			TReqZoneDetail req = call.req(TReqZoneDetail.class);
			State.User me = call.user();
			Disc d = disc(call.state());
			synchronized (d) {
				Zone z = zone(d, req.getZid());
				if (z == null) {
					return Reply.error(6151, "话题不存在");
				}
				return Reply.ok(new TRespZoneDetail(posts(call.state(), d, me, z.zid, 1, 0), zoneObject(call.state(), d, z)));
			}
		});

		r.jce(601, call -> {
			TReqZoneMsg req = call.req(TReqZoneMsg.class);
			State.User me = call.user();
			Disc d = disc(call.state());
			long zid;
			try {
				zid = Long.parseLong(req.getTagid());
			} catch (NumberFormatException e) {
				return Reply.error(6011, "话题不存在");
			}
			synchronized (d) {
				if (zone(d, zid) == null) {
					return Reply.error(6011, "话题不存在");
				}
				return Reply.ok(new TRespZoneMsg(posts(call.state(), d, me, zid, req.getFlag(), req.getIndex())));
			}
		});

		r.jce(600, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqSendZoneMsg req = call.req(TReqSendZoneMsg.class);
			TZoneMsgContent content = req.getContent();
			long zid;
			try {
				zid = Long.parseLong(content.getTagid());
			} catch (Exception e) {
				return Reply.error(6001, "话题不存在");
			}
			if (isEmpty(content.getContent())) {
				return Reply.error(6002, "内容不能为空");
			}
			Disc d = disc(call.state());
			synchronized (d) {
				Zone z = zone(d, zid);
				if (z == null) {
					return Reply.error(6001, "话题不存在");
				}
				if (z.opentype != 0) {
					return Reply.error(6003, "该话题暂不开放发帖");
				}
				Post p = new Post();
				p.msgId = call.state().newId();
				p.index = call.state().newId();
				p.zid = zid;
				p.uid = me.uid;
				p.content = content.getContent();
				p.time = System.currentTimeMillis();
				d.posts.add(p);
				return Reply.ok(new TRespSendZoneMsg(p.msgId, p.index));
			}
		});

		r.jce(604, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqSendComment req = call.req(TReqSendComment.class);
			TZoneCommentContent content = req.getContent();
			if (content == null || isEmpty(content.getContent())) {
				return Reply.error(6042, "内容不能为空");
			}
			Disc d = disc(call.state());
			synchronized (d) {
				Post p;
				try {
					p = post(d, Long.parseLong(content.getMsgId()));
				} catch (NumberFormatException e) {
					p = null;
				}
				if (p == null) {
					return Reply.error(6041, "帖子不存在");
				}
				Comment c = new Comment();
				c.commentId = call.state().newId();
				c.index = call.state().newId();
				c.msgId = p.msgId;
				c.uid = me.uid;
				TZoneTargeterObjcet t = content.getTargeter();
				c.targeter = t != null && t.getTuid() != null && !t.getTuid().isEmpty() ? t : null;
				c.content = content.getContent();
				c.simpleDesp = content.getSimpleDesp() == null ? "" : content.getSimpleDesp();
				c.time = System.currentTimeMillis();
				d.comments.add(c);
				String desc = c.simpleDesp.isEmpty() ? "评论了你的帖子" : c.simpleDesp;
				notify(call.state(), d, p.uid, me, 1, String.valueOf(p.msgId), desc);
				if (c.targeter != null && !c.targeter.getTuid().equals(p.uid)) {
					notify(call.state(), d, c.targeter.getTuid(), me, 2, String.valueOf(p.msgId), desc);
				}
				return Reply.ok(new TRespSendComment(c.commentId, c.index));
			}
		});

		r.jce(605, call -> {
			TReqCommentList req = call.req(TReqCommentList.class);
			State.User me = call.user();
			Disc d = disc(call.state());
			synchronized (d) {
				Post p = post(d, req.getMsgId());
				if (p == null) {
					return Reply.error(6051, "帖子不存在");
				}
				return Reply.ok(new TRespCommentList(comments(call.state(), d, me, p.msgId, req.getFlag(), req.getIndex()),
						hotComments(call.state(), d, me, p.msgId), count(d, p.msgId), p.likes.size(), likers(call.state(), p.likes)));
			}
		});

		r.jce(606, call -> {
			TReqZoneMsgDetail req = call.req(TReqZoneMsgDetail.class);
			State.User me = call.user();
			Disc d = disc(call.state());
			synchronized (d) {
				Post p = post(d, req.getMsgid());
				if (p == null) {
					return Reply.error(6061, "帖子已删除");
				}
				p.viewNum++;
				TZoneMsgContent content = new TZoneMsgContent(p.content, zoneObjectOf(call.state(), d, p.zid), 0,
						String.valueOf(p.zid));
				return Reply.ok(new TRespZoneMsgDetail(content, comments(call.state(), d, me, p.msgId, 1, 0),
						likers(call.state(), p.likes), zoneMsg(call.state(), d, p, me), hotComments(call.state(), d, me, p.msgId)));
			}
		});

		r.jce(603, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqUpdateZoneStatus req = call.req(TReqUpdateZoneStatus.class);
			Disc d = disc(call.state());
			synchronized (d) {
				return updateStatus(call.state(), d, me, req);
			}
		});

		r.jce(621, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqZoneAccusation req = call.req(TReqZoneAccusation.class);
			Disc d = disc(call.state());
			synchronized (d) {
				d.reports.add(req);
			}
			return Reply.ok();
		});

		r.jce(623, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqZoneMessages req = call.req(TReqZoneMessages.class);
			Disc d = disc(call.state());
			ArrayList<TZoneMessage> page = new ArrayList<TZoneMessage>();
			synchronized (d) {
				List<TZoneMessage> box = box(d, me.uid);
				for (int i = box.size() - 1; i >= 0 && page.size() < MESSAGE_PAGE; i--) {
					TZoneMessage m = box.get(i);
					if (req.getFlag() == 2 && req.getIndex() > 0 && m.getMid() >= req.getIndex()) {
						continue;
					}
					page.add(m);
				}
			}
			return Reply.ok(new TRespZoneMessages(page));
		});

		r.jce(626, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			call.req(TReqCleanallZoneMessageBox.class);
			Disc d = disc(call.state());
			synchronized (d) {
				box(d, me.uid).clear();
			}
			return Reply.ok(new TRespCleanallZoneMessageBox());
		});

		r.jce(627, call -> {
			TReqGetLikeUsers req = call.req(TReqGetLikeUsers.class);
			Disc d = disc(call.state());
			synchronized (d) {
				List<Like> likes;
				if (req.getType() == 2) {
					Comment c = comment(d, req.getMsgid());
					likes = c == null ? null : c.likes;
				} else {
					Post p = post(d, req.getMsgid());
					likes = p == null ? null : p.likes;
				}
				if (likes == null) {
					return Reply.error(6271, "内容不存在");
				}
				ArrayList<TZoneLikerListUser> page = new ArrayList<TZoneLikerListUser>();
				for (int i = likes.size() - 1; i >= 0 && page.size() < LIKER_PAGE; i--) {
					Like l = likes.get(i);
					if (req.getFlag() == 2 && req.getIndex() > 0 && l.index >= req.getIndex()) {
						continue;
					}
					page.add(new TZoneLikerListUser(l.index, liker(call.state(), l)));
				}
				return Reply.ok(new TRespGetLikeUsers(page, likes.size()));
			}
		});

		r.thrift(E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_LIST.getValue(), call -> {
			ReqDiscoveryActivityList req = call.req(ReqDiscoveryActivityList.class);
			State.User me = call.user();
			Disc d = disc(call.state());
			List<TActivity> page = new ArrayList<TActivity>();
			int max = req.getCount() > 0 ? req.getCount() : 20;
			synchronized (d) {
				boolean take = req.getAid() == 0;
				for (TActivity a : d.activities) {
					if (take && page.size() < max) {
						page.add(activity(d, a, me));
					}
					if (a.getAid() == req.getAid()) {
						take = true;
					}
				}
			}
			return Reply.ok(new RespDiscoveryActivityList(page));
		});

		r.thrift(E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_DETAILS.getValue(), call -> {
			ReqDiscoveryActivityDetails req = call.req(ReqDiscoveryActivityDetails.class);
			Disc d = disc(call.state());
			synchronized (d) {
				TActivity a = activityById(d, req.getAid());
				if (a == null) {
					return Reply.error(2031, "活动不存在");
				}
				return Reply.ok(new RespDiscoveryActivityDetails(activity(d, a, call.user())));
			}
		});

		r.thrift(E_HTTP_COMMAND.ECMD_DISCOVERY_ACTIVITY_JOIN.getValue(), call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			ReqDiscoveryActivityJoin req = call.req(ReqDiscoveryActivityJoin.class);
			Disc d = disc(call.state());
			synchronized (d) {
				TActivity a = activityById(d, req.getAid());
				if (a == null) {
					return Reply.error(2041, "活动不存在");
				}
				if (a.getEndTime() < System.currentTimeMillis()) {
					return Reply.error(2042, "活动已结束");
				}
				if (req.getCount() < a.getMin() || req.getCount() > a.getMax()) {
					return Reply.error(2043, "报名人数不对");
				}
				int fee = a.getType() == 0 ? req.getCount() * a.getPrice() : 0;
				if (req.getFee() != fee) {
					return Reply.error(2044, "费用不对");
				}
				Join j = new Join();
				j.uid = me.uid;
				j.name = req.getName();
				j.phone = req.getPhone();
				j.count = req.getCount();
				j.fee = fee;
				j.orderno = "A" + call.state().newId();
				joins(d, a.getAid()).add(j);
				return Reply.ok(new RespDiscoveryActivityJoin(j.orderno));
			}
		});
	}

	// ---- status (603) ----

	static Reply updateStatus(State state, Disc d, State.User me, TReqUpdateZoneStatus req) {
		int status = req.getStatus();
		if (req.getType() == 3) {
			// 广告的阅读、点击统计：不记内容
			return Reply.ok(new TRespUpdateZoneStatus(0, ""));
		}
		boolean isComment = req.getType() == 2;
		Post p = isComment ? null : post(d, req.getId());
		Comment c = isComment ? comment(d, req.getId()) : null;
		boolean zoneShare = !isComment && req.getHot() == 0 && (status == 3 || (status == 5 && req.getSource() > 0));
		if (zoneShare) {
			Zone z = zone(d, req.getId());
			if (z == null) {
				return Reply.error(6031, "内容不存在");
			}
			z.shareNum = status == 3 ? z.shareNum + 1 : Math.max(0, z.shareNum - 1);
			return Reply.ok(new TRespUpdateZoneStatus(0, ""));
		}
		if (p == null && c == null) {
			return Reply.error(6031, "内容不存在");
		}
		List<Like> likes = p != null ? p.likes : c.likes;
		String owner = p != null ? p.uid : c.uid;
		switch (status) {
		case 2: // 赞
			if (likeOf(likes, me.uid) == null) {
				Like l = new Like();
				l.uid = me.uid;
				l.time = System.currentTimeMillis();
				l.index = state.newId();
				likes.add(l);
				long msgId = p != null ? p.msgId : c.msgId;
				notify(state, d, owner, me, isComment ? 2 : 1, String.valueOf(msgId),
						isComment ? "赞了你的评论" : "赞了你的帖子");
			}
			break;
		case 0: // 取消赞
			Like l = likeOf(likes, me.uid);
			if (l != null) {
				likes.remove(l);
			}
			break;
		case 3: // 分享
			if (p != null) {
				p.shareNum++;
			} else {
				c.shareNum++;
			}
			break;
		case 5:
			if (req.getSource() > 0) { // 分享取消
				if (p != null) {
					p.shareNum = Math.max(0, p.shareNum - 1);
				} else {
					c.shareNum = Math.max(0, c.shareNum - 1);
				}
			} else { // 删除：只能删自己的
				if (!me.uid.equals(owner)) {
					return Reply.error(6032, "只能删除自己发的内容");
				}
				if (p != null) {
					d.posts.remove(p);
					d.comments.removeIf(x -> x.msgId == p.msgId);
				} else {
					d.comments.remove(c);
				}
			}
			break;
		case 1: // 阅读
		case 4: // 点击
			if (p != null) {
				p.viewNum++;
			}
			break;
		default:
			return Reply.error(6033, "未知操作");
		}
		return Reply.ok(new TRespUpdateZoneStatus(0, ""));
	}

	// ---- lists ----

	/** Posts of a zone, newest first: flag 2 = older than index, else the newest page. */
	static ArrayList<TZoneMsg> posts(State state, Disc d, State.User me, long zid, int flag, long index) {
		ArrayList<TZoneMsg> page = new ArrayList<TZoneMsg>();
		for (int i = d.posts.size() - 1; i >= 0 && page.size() < POST_PAGE; i--) {
			Post p = d.posts.get(i);
			if (p.zid != zid) {
				continue;
			}
			if (flag == 2 && index > 0 && p.index >= index) {
				continue;
			}
			page.add(zoneMsg(state, d, p, me));
		}
		return page;
	}

	/** Comments of a post, newest first: flag 2 = older than index, else the newest page. */
	static ArrayList<TZoneComment> comments(State state, Disc d, State.User me, long msgId, int flag, long index) {
		ArrayList<TZoneComment> page = new ArrayList<TZoneComment>();
		for (int i = d.comments.size() - 1; i >= 0 && page.size() < COMMENT_PAGE; i--) {
			Comment c = d.comments.get(i);
			if (c.msgId != msgId) {
				continue;
			}
			if (flag == 2 && index > 0 && c.index >= index) {
				continue;
			}
			page.add(zoneComment(state, d, c, me, 0));
		}
		return page;
	}

	/** Hot comments: those with at least 3 likes, most liked first, at most 3. */
	static ArrayList<TZoneComment> hotComments(State state, Disc d, State.User me, long msgId) {
		List<Comment> hot = new ArrayList<Comment>();
		for (Comment c : d.comments) {
			if (c.msgId == msgId && c.likes.size() >= 3) {
				hot.add(c);
			}
		}
		hot.sort((a, b) -> b.likes.size() - a.likes.size());
		ArrayList<TZoneComment> list = new ArrayList<TZoneComment>();
		for (Comment c : hot) {
			if (list.size() < 3) {
				list.add(zoneComment(state, d, c, me, 1));
			}
		}
		return list;
	}

	static int count(Disc d, long msgId) {
		int n = 0;
		for (Comment c : d.comments) {
			if (c.msgId == msgId) {
				n++;
			}
		}
		return n;
	}

	// ---- conversions ----

	static TZoneMsg zoneMsg(State state, Disc d, Post p, State.User me) {
		TZoneMsg m = new TZoneMsg();
		m.setMsgId(p.msgId);
		m.setIndex(p.index);
		m.setSenderObject(sender(state, p.uid));
		Zone z = zone(d, p.zid);
		m.setTitle(z == null ? "" : z.title);
		StringBuilder text = new StringBuilder();
		ArrayList<TZonePicture> pics = new ArrayList<TZonePicture>();
		for (TZonePictureText pt : p.content) {
			if (pt.getText() != null) {
				text.append(pt.getText());
			}
			if (pt.getPicture() != null && pt.getPicture().getUrl() != null && !pt.getPicture().getUrl().isEmpty()) {
				pics.add(pt.getPicture());
			}
		}
		m.setPicurl(new ArrayList<String>());
		m.setDescribe(text.toString());
		m.setOpenStatus(0);
		m.setCreateTime(p.time);
		m.setLikeNum(p.likes.size());
		m.setViewNum(p.viewNum);
		m.setCommentNum(count(d, p.msgId));
		m.setShareNum(p.shareNum);
		m.setLikeStatus(me != null && likeOf(p.likes, me.uid) != null ? 1 : 0);
		m.setPublishTime(p.time);
		m.setHot(p.likes.size() >= 3 ? 1 : 0);
		m.setPicurls(pics);
		m.setVideourls(new ArrayList<TZoneVideo>());
		return m;
	}

	static TZoneComment zoneComment(State state, Disc d, Comment c, State.User me, int hot) {
		TZoneCommentContent content = new TZoneCommentContent();
		content.setMsgId(String.valueOf(c.msgId));
		content.setSender(sender(state, c.uid));
		content.setTargeter(c.targeter != null ? c.targeter : new TZoneTargeterObjcet());
		content.setContent(c.content);
		content.setLikeCount(c.likes.size());
		content.setSharecount(c.shareNum);
		content.setSimpleDesp(c.simpleDesp);
		TZoneComment tc = new TZoneComment();
		tc.setCommentId(c.commentId);
		tc.setContent(content);
		tc.setSendTime(c.time);
		tc.setHot(hot);
		tc.setIndex(c.index);
		tc.setLikeStatus(me != null && likeOf(c.likes, me.uid) != null ? 1 : 0);
		return tc;
	}

	static TZoneSenderObject sender(State state, String uid) {
		State.User u = state == null ? null : state.userById(uid);
		if (u == null) {
			return new TZoneSenderObject(uid == null ? "" : uid, "", "", 0, "", "");
		}
		return new TZoneSenderObject(u.uid, u.name, u.icon, u.teacherauth == 1 ? 2 : 0, "", "");
	}

	static TZoneObject zoneObject(State state, Disc d, Zone z) {
		TZoneAction action = new TZoneAction();
		action.setText(z.actionText);
		int msgNum = 0;
		for (Post p : d.posts) {
			if (p.zid == z.zid) {
				msgNum++;
			}
		}
		TZoneObject o = new TZoneObject();
		o.setZid(z.zid);
		o.setTitle(z.title);
		o.setSummary(z.summary);
		o.setPic(z.pic);
		o.setIcon(z.pic);
		o.setShareNum(z.shareNum);
		o.setMsgNum(msgNum);
		o.setUrl("xxt://topic?id=" + z.zid);
		o.setUrlType(3);
		o.setAction(action);
		o.setPublishTime(z.createTime);
		o.setSender(sender(state, z.ownerUid));
		o.setTag(String.valueOf(z.zid));
		o.setOpentype(z.opentype);
		return o;
	}

	static TZoneObject zoneObjectOf(State state, Disc d, long zid) {
		Zone z = zone(d, zid);
		return z == null ? new TZoneObject() : zoneObject(state, d, z);
	}

	static ArrayList<TZoneLikerObject> likers(State state, List<Like> likes) {
		ArrayList<TZoneLikerObject> list = new ArrayList<TZoneLikerObject>();
		for (int i = likes.size() - 1; i >= 0; i--) {
			list.add(liker(state, likes.get(i)));
		}
		return list;
	}

	static TZoneLikerObject liker(State state, Like l) {
		State.User u = state.userById(l.uid);
		return new TZoneLikerObject(l.uid, u == null ? "" : u.name, u == null ? "" : u.icon,
				u != null && u.teacherauth == 1 ? 2 : 0, l.time);
	}

	static TActivity activity(Disc d, TActivity a, State.User me) {
		TActivity copy = a.deepCopy();
		int hot = 0;
		boolean joined = false;
		for (Join j : joins(d, a.getAid())) {
			hot += j.count;
			if (me != null && me.uid.equals(j.uid)) {
				joined = true;
			}
		}
		copy.setHotNum(hot);
		copy.setBJoin(joined);
		copy.setBOver(a.getEndTime() < System.currentTimeMillis());
		return copy;
	}

	/** One text-and-pictures content: the text goes with the first picture. */
	static ArrayList<TZonePictureText> pictureTexts(String text, List<String> pics) {
		ArrayList<TZonePictureText> list = new ArrayList<TZonePictureText>();
		if (pics.isEmpty()) {
			list.add(new TZonePictureText(text, new TZonePicture(), new TZoneVideo()));
		}
		for (int i = 0; i < pics.size(); i++) {
			TZonePicture pic = new TZonePicture();
			pic.setUrl(pics.get(i));
			list.add(new TZonePictureText(i == 0 ? text : "", pic, new TZoneVideo()));
		}
		return list;
	}

	// ---- look-ups ----

	static Zone zone(Disc d, long zid) {
		for (Zone z : d.zones) {
			if (z.zid == zid) {
				return z;
			}
		}
		return null;
	}

	static Post post(Disc d, long msgId) {
		for (Post p : d.posts) {
			if (p.msgId == msgId) {
				return p;
			}
		}
		return null;
	}

	static Comment comment(Disc d, long commentId) {
		for (Comment c : d.comments) {
			if (c.commentId == commentId) {
				return c;
			}
		}
		return null;
	}

	static TActivity activityById(Disc d, long aid) {
		for (TActivity a : d.activities) {
			if (a.getAid() == aid) {
				return a;
			}
		}
		return null;
	}

	static List<Join> joins(Disc d, long aid) {
		List<Join> list = d.joins.get(aid);
		if (list == null) {
			list = new ArrayList<Join>();
			d.joins.put(aid, list);
		}
		return list;
	}

	static List<TZoneMessage> box(Disc d, String uid) {
		List<TZoneMessage> box = d.boxes.get(uid);
		if (box == null) {
			box = new ArrayList<TZoneMessage>();
			d.boxes.put(uid, box);
		}
		return box;
	}

	static Like likeOf(List<Like> likes, String uid) {
		for (Like l : likes) {
			if (l.uid.equals(uid)) {
				return l;
			}
		}
		return null;
	}

	/** A line in the owner's reply box (not for his own actions). type 1 post, 2 comment: msgid is the post. */
	static void notify(State state, Disc d, String toUid, State.User from, int type, String msgid, String content) {
		if (toUid == null || toUid.equals(from.uid)) {
			return;
		}
		box(d, toUid).add(new TZoneMessage(state.newId(), type, 0, msgid, content, sender(state, from.uid),
				System.currentTimeMillis(), 1));
	}

	static boolean isEmpty(List<TZonePictureText> content) {
		if (content == null) {
			return true;
		}
		for (TZonePictureText pt : content) {
			if (pt.getText() != null && !pt.getText().trim().isEmpty()) {
				return false;
			}
			if (pt.getPicture() != null && pt.getPicture().getUrl() != null && !pt.getPicture().getUrl().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	private static JsonArray array(JsonObject o, String key) {
		return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
	}

	private static String str(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}
}
