package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TFamily;
import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeMessageBox;
import com.qt.Apollo.TNoticeRedPackageClassTop;
import com.qt.Apollo.TNoticeReplyBox;
import com.qt.Apollo.TNoticeReplyByTaget;
import com.qt.Apollo.TNoticeReplyByTagetList;
import com.qt.Apollo.TNoticeReplyMessage;
import com.qt.Apollo.TNoticeText;
import com.qt.Apollo.TReceiverObject;
import com.qt.Apollo.TRecSchoolGroup;
import com.qt.Apollo.TReqAckNoticeStatus;
import com.qt.Apollo.TReqAppSendNoticeDetail;
import com.qt.Apollo.TReqBanbanChargeCreate;
import com.qt.Apollo.TReqBatchAckNoticeStatus;
import com.qt.Apollo.TReqGetNoticeMsg;
import com.qt.Apollo.TReqGetNoticeboxs;
import com.qt.Apollo.TReqGetSendedClassFeeNoticeDetail;
import com.qt.Apollo.TReqGetSendedNotices;
import com.qt.Apollo.TReqGetSingleNoticeMsg;
import com.qt.Apollo.TReqGetSingleSendedNotice;
import com.qt.Apollo.TReqNoticeAppendSMSCheck;
import com.qt.Apollo.TReqNoticeRedPackageClassTop;
import com.qt.Apollo.TReqNoticeRedPackageGet;
import com.qt.Apollo.TReqNoticeReplyDetail;
import com.qt.Apollo.TReqNoticeReplySend;
import com.qt.Apollo.TReqSendNotice;
import com.qt.Apollo.TRespClientSendNoticeDetail;
import com.qt.Apollo.TRespGetNoticeMsg;
import com.qt.Apollo.TRespGetNoticeboxs;
import com.qt.Apollo.TRespGetRecSchoolClass;
import com.qt.Apollo.TRespGetSendedClassFeeNoticeDetail;
import com.qt.Apollo.TRespGetSendedNotices;
import com.qt.Apollo.TRespGetSingleNoticeMsg;
import com.qt.Apollo.TRespGetSingleSendedNotice;
import com.qt.Apollo.TRespNoticeAppendSMSCheck;
import com.qt.Apollo.TRespNoticeRedPackageActivityInfo;
import com.qt.Apollo.TRespNoticeRedPackageClassTop;
import com.qt.Apollo.TRespNoticeRedPackageGet;
import com.qt.Apollo.TRespNoticeReplyDetail;
import com.qt.Apollo.TRespNoticeReplySend;
import com.qt.Apollo.TRespPingPPJosn;
import com.qt.Apollo.TRespSendNotice;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TStudentInfo;
import com.qt.Apollo.TTeacher;
import com.qt.Apollo.TTeacherInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in: the notify part's notice commands (JCE).
 * A notice the teacher sends (501) to classes (TReceiverObject.objectId = class id) becomes one
 * message per receiver: for each student of the class, his parent gets a message whose target is
 * the student (targteid = sid); each other teacher of the class gets one targeted at himself,
 * except for a class fee (type 9), which only students pay. These messages are the receivers
 * that ReceiverNum (501), the read statistics' total (516) and the paid/unpaid lists (517) count.
 * What one request stores the next reads:
 * - 323 the classes the teacher may send to, by school; 347 SMS cost check (seed
 *   "notify": {"smsPrice": fen per SMS, "classFeeBalance": {classId: fen}});
 * - 501 send; 503 the sender's notices; 511 one of them; 516 read statistics and reply boxes;
 *   517 class-fee paid/unpaid;
 * - 505 the receiver's boxes ("0" = all, his own uid, each child); 502 one box page;
 *   510 one message; 507 read receipt; 513 mark all read;
 * - 1300 send a reply, 1301 a reply thread (flag 1 first page, 2 older than replyid);
 * - 1352 the red packet activity (seed "notify": {"redPackage": {...}}), 1350 open a red
 *   packet (once per receiver), 1351 a class's red packet ranking;
 * - 1030 create a payment charge (TReqBanbanChargeCreate; the charge is kept in the bag
 *   "pay.charges", and the payment stand-in answers it; any part's 1030 goes here).
 */
public class NotifyCommands implements Commands {

	/** Bag key: the notice store. */
	public static final String NOTICES = "notify.notices";
	/** Bag key: List of created charges (JsonObject). */
	public static final String CHARGES = "pay.charges";

	static final int PAGE = 10;

	/** One receiver's copy of a notice. */
	public static final class Msg {
		public String receiverUid;
		public String targetId;
		public String targetName;
		public String targetPhoto = "";
		public String objectId;
		public int read;
		public long readTime;
		public int status;
		public String paidtime = "";
		public int isGetRedPackage;
	}

	/** A sent notice, its receivers' messages and its replies. */
	public static final class Sent {
		public TNotice notice;
		public final List<Msg> msgs = new ArrayList<Msg>();
		public final List<TNoticeReplyMessage> replies = new ArrayList<TNoticeReplyMessage>();
		/** reply id -> uids that have read it (the sender has). */
		public final Map<Long, Set<String>> replyReadBy = new LinkedHashMap<Long, Set<String>>();
	}

	public static final class Store {
		public final List<Sent> notices = new ArrayList<Sent>();
		public long nextIndex = 1;
		/** class id -> red packets taken (TNoticeRedPackageClassTop). */
		public final Map<String, List<TNoticeRedPackageClassTop>> redTops = new LinkedHashMap<String, List<TNoticeRedPackageClassTop>>();
	}

	public static Store store(State state) {
		return state.bag(NOTICES, Store::new);
	}

	static JsonObject seed(State state) {
		return state.seed().has("notify") ? state.seed().getAsJsonObject("notify") : new JsonObject();
	}

	static String str(String s) {
		return s == null ? "" : s;
	}

	static Sent find(Store st, long noticeId) {
		for (Sent s : st.notices) {
			if (s.notice.iNoticeId == noticeId) {
				return s;
			}
		}
		return null;
	}

	static Sent find(Store st, String noticeId) {
		try {
			return find(st, Long.parseLong(noticeId.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static boolean teaches(State state, State.SchoolClass c, String uid) {
		return ContactCommands.teachers(state, c).containsKey(uid);
	}

	static TNoticeMessage toMessage(Sent s, Msg m) {
		TNotice n = s.notice;
		return new TNoticeMessage(n.iNoticeId, n.sSenderId, n.sSenderPhoto, n.sSenderTitle, m.receiverUid,
				m.targetId, m.targetName, m.targetPhoto, n.iType, n.tContent, n.lSendTime, n.index, m.read, 0,
				n.action, n.teacherauth, m.status, m.paidtime, m.objectId, n.isChat, n.isBlueBubble,
				n.isRedPackage, m.isGetRedPackage);
	}

	/** The receiver's messages, newest first; target "0" (or null) means all of them. */
	static List<Object[]> messagesOf(Store st, String uid, String target) {
		List<Object[]> out = new ArrayList<Object[]>();
		for (Sent s : st.notices) {
			for (Msg m : s.msgs) {
				if (uid.equals(m.receiverUid) && (target == null || "0".equals(target) || target.equals(m.targetId))) {
					out.add(new Object[] { s, m });
				}
			}
		}
		Collections.sort(out, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				return Long.compare(((Sent) b[0]).notice.index, ((Sent) a[0]).notice.index);
			}
		});
		return out;
	}

	/** Replies not sent by uid and not yet read by him, on notices he sent or received. */
	static TNoticeReplyByTagetList replyCounts(Store st, String uid) {
		Map<String, Integer> byTarget = new LinkedHashMap<String, Integer>();
		int total = 0;
		for (Sent s : st.notices) {
			boolean sender = uid.equals(s.notice.sSenderId);
			Set<String> myTargets = new HashSet<String>();
			for (Msg m : s.msgs) {
				if (uid.equals(m.receiverUid)) {
					myTargets.add(m.targetId);
				}
			}
			for (TNoticeReplyMessage r : s.replies) {
				if (uid.equals(r.senderid) || s.replyReadBy.get(r.replyid).contains(uid)) {
					continue;
				}
				if (sender) {
					total++;
				} else if (myTargets.contains(r.childid)) {
					total++;
					Integer n = byTarget.get(r.childid);
					byTarget.put(r.childid, n == null ? 1 : n + 1);
				}
			}
		}
		ArrayList<TNoticeReplyByTaget> list = new ArrayList<TNoticeReplyByTaget>();
		list.add(new TNoticeReplyByTaget("0", total));
		for (Map.Entry<String, Integer> e : byTarget.entrySet()) {
			list.add(new TNoticeReplyByTaget(e.getKey(), e.getValue()));
		}
		return new TNoticeReplyByTagetList(list, total);
	}

	static TNoticeMessageBox box(Store st, String uid, String target) {
		List<Object[]> all = messagesOf(st, uid, target);
		int unread = 0;
		ArrayList<TNoticeMessage> page = new ArrayList<TNoticeMessage>();
		for (Object[] o : all) {
			if (((Msg) o[1]).read == 0) {
				unread++;
			}
			if (page.size() < PAGE) {
				page.add(toMessage((Sent) o[0], (Msg) o[1]));
			}
		}
		return new TNoticeMessageBox(unread, all.size(), page, target);
	}

	static void markRead(Sent s, Msg m) {
		if (m.read == 0) {
			m.read = 1;
			m.readTime = System.currentTimeMillis();
			int read = 0;
			for (Msg x : s.msgs) {
				if (x.read != 0) {
					read++;
				}
			}
			s.notice.readedNum = read;
		}
	}

	static ArrayList<TFamily> families(State state, State.Child ch) {
		return contact(state.userById(ch.parentUid), "家长");
	}

	/** The user as the receiver's contact (guardian type 1, the one the app calls and chats with). */
	static ArrayList<TFamily> contact(State.User p, String relation) {
		ArrayList<TFamily> out = new ArrayList<TFamily>();
		if (p != null) {
			out.add(new TFamily(p.uid, str(p.name), str(p.icon), relation, 1, str(p.mobile), 0, 1, 0, 0));
		}
		return out;
	}

	@Override
	public void register(Registry r) {
		// 323: classes the teacher may send notices to, grouped by school
		r.jce(323, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			State state = call.state();
			Map<String, TRecSchoolGroup> groups = new LinkedHashMap<String, TRecSchoolGroup>();
			synchronized (state.classes) {
				for (State.SchoolClass c : state.classes) {
					if (!teaches(state, c, me.uid)) {
						continue;
					}
					TRecSchoolGroup g = groups.get(c.schoolId);
					if (g == null) {
						State.School school = state.schoolById(c.schoolId);
						g = new TRecSchoolGroup();
						g.sid = Integer.parseInt(c.schoolId);
						g.name = school == null ? "" : school.name;
						g.vClass = new ArrayList<TClass>();
						groups.put(c.schoolId, g);
					}
					g.vClass.add(ContactCommands.toTClass(state, c, me, ContactCommands.authority(state, c, me), null));
				}
			}
			return Reply.ok(new TRespGetRecSchoolClass(new ArrayList<TRecSchoolGroup>(groups.values())));
		});

		// 347: SMS append check: number of SMS (one per parent, 70 characters each), cost, balance
		r.jce(347, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqNoticeAppendSMSCheck req = call.req(TReqNoticeAppendSMSCheck.class);
			State state = call.state();
			State.SchoolClass c = state.classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			if (!teaches(state, c, me.uid)) {
				return Reply.error(12350, "您不是该班级的老师，无法使用短信通知");
			}
			int parents = 0;
			synchronized (state.children) {
				for (State.Child ch : state.children) {
					if (c.id.equals(ch.classId)) {
						parents++;
					}
				}
			}
			int length = str(req.content).length() + str(req.uidName).length() + 2;
			int pieces = Math.max(1, (length + 69) / 70);
			JsonObject seed = seed(state);
			int price = seed.has("smsPrice") ? seed.get("smsPrice").getAsInt() : 10;
			int balance = 0;
			if (seed.has("classFeeBalance") && seed.getAsJsonObject("classFeeBalance").has(c.id)) {
				balance = seed.getAsJsonObject("classFeeBalance").get(c.id).getAsInt();
			}
			int sms = parents * pieces;
			return Reply.ok(new TRespNoticeAppendSMSCheck(balance, sms, sms * price));
		});

		// 501: send a notice to classes
		r.jce(501, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TNotice n = call.req(TReqSendNotice.class).notice;
			if (n == null || n.vReceiver == null || n.vReceiver.isEmpty()) {
				return Reply.error(2, "请选择接收人");
			}
			TNoticeText text = n.tContent == null ? new TNoticeText() : n.tContent;
			boolean media = (text.vPhotos != null && !text.vPhotos.isEmpty())
					|| (text.vVoices != null && !text.vVoices.isEmpty());
			if (str(text.content).trim().isEmpty() && !media) {
				return Reply.error(3, "内容不能为空");
			}
			State state = call.state();
			Sent s = new Sent();
			for (TReceiverObject o : n.vReceiver) {
				State.SchoolClass c = state.classById(str(o.objectId));
				if (c == null) {
					return Reply.error(2, "班级不存在");
				}
				if (!teaches(state, c, me.uid)) {
					return Reply.error(4, "您不是" + c.name + "的老师");
				}
				synchronized (state.children) {
					for (State.Child ch : state.children) {
						if (c.id.equals(ch.classId)) {
							Msg m = new Msg();
							m.receiverUid = ch.parentUid;
							m.targetId = ch.sid;
							m.targetName = ch.name;
							m.targetPhoto = str(ch.icon);
							m.objectId = c.id;
							s.msgs.add(m);
						}
					}
				}
				for (String t : ContactCommands.teachers(state, c).keySet()) {
					State.User u = state.userById(t);
					if (u == null || t.equals(me.uid) || n.iType == 9) {
						continue;
					}
					Msg m = new Msg();
					m.receiverUid = t;
					m.targetId = t;
					m.targetName = str(u.name);
					m.targetPhoto = str(u.icon);
					m.objectId = c.id;
					s.msgs.add(m);
				}
			}
			JsonObject red = seed(state).has("redPackage") ? seed(state).getAsJsonObject("redPackage") : null;
			Store st = store(state);
			synchronized (st) {
				n.iNoticeId = state.newId();
				n.sSenderId = me.uid;
				n.sSenderTitle = str(me.name);
				n.sSenderPhoto = str(me.icon);
				n.lSendTime = System.currentTimeMillis();
				n.index = st.nextIndex++;
				n.ReceiverNum = s.msgs.size();
				n.readedNum = 0;
				n.teacherauth = (short) me.teacherauth;
				if (red != null && !"0".equals(red.get("id").getAsString())) {
					n.isRedPackage = 1;
				}
				n.tContent = text;
				s.notice = n;
				st.notices.add(s);
			}
			return Reply.ok(new TRespSendNotice(n));
		});

		// 503: notices the user sent, newest first (flag 2: older than index)
		r.jce(503, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetSendedNotices req = call.req(TReqGetSendedNotices.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				List<TNotice> mine = new ArrayList<TNotice>();
				for (Sent s : st.notices) {
					if (uid.equals(s.notice.sSenderId)) {
						mine.add(s.notice);
					}
				}
				Collections.sort(mine, (a, b) -> Long.compare(b.index, a.index));
				ArrayList<TNotice> page = new ArrayList<TNotice>();
				for (TNotice n : mine) {
					if (req.flag == 2 && n.index > req.index) {
						continue;
					}
					if (page.size() < PAGE) {
						page.add(n);
					}
				}
				return Reply.ok(new TRespGetSendedNotices(page, mine.size(), replyCounts(st, uid)));
			}
		});

		// 511: one sent notice
		r.jce(511, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetSingleSendedNotice req = call.req(TReqGetSingleSendedNotice.class);
			Store st = store(call.state());
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				if (s == null) {
					return Reply.error(2, "通知不存在");
				}
				return Reply.ok(new TRespGetSingleSendedNotice(s.notice));
			}
		});

		// 516: read statistics (students and teachers, read and unread) and reply boxes
		r.jce(516, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqAppSendNoticeDetail req = call.req(TReqAppSendNoticeDetail.class);
			State state = call.state();
			Store st = store(state);
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				if (s == null) {
					return Reply.error(2, "通知不存在");
				}
				ArrayList<TStudentInfo> studentRead = new ArrayList<TStudentInfo>();
				ArrayList<TStudent> studentUnread = new ArrayList<TStudent>();
				// the app counts the teacher lists too but lists only these two: a receiving teacher
				// is listed here, as his own contact
				for (Msg m : s.msgs) {
					State.User u = state.userById(m.targetId);
					State.Child ch = ClassesCommands.child(state, m.targetId);
					ArrayList<TFamily> fam = u != null && m.targetId.equals(m.receiverUid) ? contact(u, "老师")
							: ch == null ? new ArrayList<TFamily>() : families(state, ch);
					if (m.read != 0) {
						studentRead.add(new TStudentInfo(m.targetId, fam, m.targetName, m.targetPhoto, "", "", 0, m.readTime));
					} else {
						studentUnread.add(new TStudent(m.targetId, fam, m.targetName, m.targetPhoto, "", "", 0));
					}
				}
				ArrayList<TNoticeReplyBox> boxs = new ArrayList<TNoticeReplyBox>();
				Map<String, List<TNoticeReplyMessage>> threads = new LinkedHashMap<String, List<TNoticeReplyMessage>>();
				for (TNoticeReplyMessage rm : s.replies) {
					threads.computeIfAbsent(rm.childid, k -> new ArrayList<TNoticeReplyMessage>()).add(rm);
				}
				for (List<TNoticeReplyMessage> t : threads.values()) {
					TNoticeReplyMessage last = t.get(t.size() - 1);
					int unread = 0;
					for (TNoticeReplyMessage rm : t) {
						if (!me.uid.equals(rm.senderid) && !s.replyReadBy.get(rm.replyid).contains(me.uid)) {
							unread++;
						}
					}
					boxs.add(0, new TNoticeReplyBox(last, unread, "家长"));
				}
				return Reply.ok(new TRespClientSendNoticeDetail(new ArrayList<TTeacherInfo>(), new ArrayList<TTeacher>(), studentRead, studentUnread, s.msgs.size(), boxs));
			}
		});

		// 517: class-fee notice: students paid (status 2) and not paid
		r.jce(517, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetSendedClassFeeNoticeDetail req = call.req(TReqGetSendedClassFeeNoticeDetail.class);
			State state = call.state();
			Store st = store(state);
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				if (s == null) {
					return Reply.error(2, "通知不存在");
				}
				ArrayList<TStudentInfo> paid = new ArrayList<TStudentInfo>();
				ArrayList<TStudent> unpaid = new ArrayList<TStudent>();
				for (Msg m : s.msgs) {
					if (m.targetId.equals(m.receiverUid)) {
						continue;
					}
					State.Child ch = ClassesCommands.child(state, m.targetId);
					ArrayList<TFamily> fam = ch == null ? new ArrayList<TFamily>() : families(state, ch);
					if (m.status == 2) {
						long t = m.paidtime.isEmpty() ? 0 : Long.parseLong(m.paidtime);
						paid.add(new TStudentInfo(m.targetId, fam, m.targetName, m.targetPhoto, "", "", 0, t));
					} else {
						unpaid.add(new TStudent(m.targetId, fam, m.targetName, m.targetPhoto, "", "", 0));
					}
				}
				return Reply.ok(new TRespGetSendedClassFeeNoticeDetail(paid, unpaid));
			}
		});

		// 505: the receiver's boxes: "0" (all), his own uid and each child
		r.jce(505, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetNoticeboxs req = call.req(TReqGetNoticeboxs.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				ArrayList<TNoticeMessageBox> boxes = new ArrayList<TNoticeMessageBox>();
				boxes.add(box(st, uid, "0"));
				boxes.add(box(st, uid, uid));
				if (req.vChild != null) {
					for (String sid : req.vChild) {
						boxes.add(box(st, uid, sid));
					}
				}
				return Reply.ok(new TRespGetNoticeboxs(boxes, replyCounts(st, uid)));
			}
		});

		// 502: one box page (flag 2: older than index, else the newest)
		r.jce(502, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetNoticeMsg req = call.req(TReqGetNoticeMsg.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				List<Object[]> all = messagesOf(st, uid, req.targetid);
				ArrayList<TNoticeMessage> page = new ArrayList<TNoticeMessage>();
				int unread = 0;
				for (Object[] o : all) {
					Sent s = (Sent) o[0];
					Msg m = (Msg) o[1];
					if (m.read == 0) {
						unread++;
					}
					if (req.flag == 2 && s.notice.index > req.index) {
						continue;
					}
					if (page.size() < PAGE) {
						page.add(toMessage(s, m));
					}
				}
				return Reply.ok(new TRespGetNoticeMsg(page, unread, all.size()));
			}
		});

		// 510: one received message
		r.jce(510, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetSingleNoticeMsg req = call.req(TReqGetSingleNoticeMsg.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				if (s != null) {
					for (Msg m : s.msgs) {
						if (uid.equals(m.receiverUid) && (str(req.targetid).isEmpty() || "0".equals(req.targetid) || req.targetid.equals(m.targetId))) {
							return Reply.ok(new TRespGetSingleNoticeMsg(toMessage(s, m)));
						}
					}
				}
				return Reply.error(2, "通知不存在");
			}
		});

		// 507: read receipt of one message
		r.jce(507, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqAckNoticeStatus req = call.req(TReqAckNoticeStatus.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				boolean found = false;
				if (s != null) {
					for (Msg m : s.msgs) {
						if (uid.equals(m.receiverUid) && (str(req.tagid).isEmpty() || "0".equals(req.tagid) || req.tagid.equals(m.targetId))) {
							markRead(s, m);
							found = true;
						}
					}
				}
				return found ? Reply.ok() : Reply.error(2, "通知不存在");
			}
		});

		// 513: mark every message of the user read
		r.jce(513, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqBatchAckNoticeStatus req = call.req(TReqBatchAckNoticeStatus.class);
			String uid = req.uid == null || req.uid.isEmpty() ? me.uid : req.uid;
			Store st = store(call.state());
			synchronized (st) {
				for (Sent s : st.notices) {
					for (Msg m : s.msgs) {
						if (uid.equals(m.receiverUid)) {
							markRead(s, m);
						}
					}
				}
				return Reply.ok();
			}
		});

		// 1300: a reply on a notice thread (one thread per child / target)
		r.jce(1300, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TNoticeReplyMessage m = call.req(TReqNoticeReplySend.class).message;
			if (m == null || str(m.content).trim().isEmpty()) {
				return Reply.error(3, "内容不能为空");
			}
			Store st = store(call.state());
			synchronized (st) {
				Sent s = find(st, m.noticeid);
				if (s == null) {
					return Reply.error(2, "通知不存在");
				}
				if (s.notice.isChat != 1) {
					return Reply.error(5, "该通知不允许回复");
				}
				m.replyid = call.state().newId();
				m.senderid = me.uid;
				if (str(m.sendtime).isEmpty()) {
					m.sendtime = "" + System.currentTimeMillis();
				}
				s.replies.add(m);
				Set<String> readBy = new HashSet<String>();
				readBy.add(me.uid);
				s.replyReadBy.put(m.replyid, readBy);
				return Reply.ok(new TRespNoticeReplySend(m.replyid));
			}
		});

		// 1301: a reply thread, newest first (flag 2: older than replyid); read by the asker
		r.jce(1301, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqNoticeReplyDetail req = call.req(TReqNoticeReplyDetail.class);
			Store st = store(call.state());
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				if (s == null) {
					return Reply.error(2, "通知不存在");
				}
				ArrayList<TNoticeReplyMessage> out = new ArrayList<TNoticeReplyMessage>();
				for (int i = s.replies.size() - 1; i >= 0; i--) {
					TNoticeReplyMessage m = s.replies.get(i);
					if (!str(req.childId).isEmpty() && !req.childId.equals(m.childid)) {
						continue;
					}
					if (req.flag == 2 && m.replyid >= req.replyid) {
						continue;
					}
					if (out.size() < PAGE) {
						out.add(m);
						s.replyReadBy.get(m.replyid).add(me.uid);
					}
				}
				return Reply.ok(new TRespNoticeReplyDetail(out));
			}
		});

		// 1352: the red packet activity ("0" = none)
		r.jce(1352, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			JsonObject red = seed(call.state()).has("redPackage") ? seed(call.state()).getAsJsonObject("redPackage") : null;
			if (red == null) {
				return Reply.ok(new TRespNoticeRedPackageActivityInfo("0", "", "", "", "", ""));
			}
			return Reply.ok(new TRespNoticeRedPackageActivityInfo(red.get("id").getAsString(), red.get("redname").getAsString(),
					red.get("sccuesscontext").getAsString(), red.get("fialcontext").getAsString(),
					red.get("logo").getAsString(), red.get("pic").getAsString()));
		});

		// 1350: open the red packet of a received notice (once; amounts from the seed list in turn)
		r.jce(1350, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqNoticeRedPackageGet req = call.req(TReqNoticeRedPackageGet.class);
			State state = call.state();
			JsonObject red = seed(state).has("redPackage") ? seed(state).getAsJsonObject("redPackage") : null;
			Store st = store(state);
			synchronized (st) {
				Sent s = find(st, req.noticeid);
				Msg msg = null;
				if (s != null) {
					for (Msg m : s.msgs) {
						if (me.uid.equals(m.receiverUid) && (str(req.tagid).isEmpty() || req.tagid.equals(m.targetId))) {
							msg = m;
						}
					}
				}
				if (msg == null || s.notice.isRedPackage != 1 || red == null) {
					return Reply.error(2, "没有红包");
				}
				if (msg.isGetRedPackage == 1) {
					return Reply.error(3, "红包已领取");
				}
				List<TNoticeRedPackageClassTop> tops = st.redTops.computeIfAbsent(msg.objectId, k -> new ArrayList<TNoticeRedPackageClassTop>());
				JsonArray amounts = red.getAsJsonArray("money");
				if (tops.size() >= amounts.size()) {
					return Reply.error(4, red.get("fialcontext").getAsString());
				}
				int money = amounts.get(tops.size()).getAsInt();
				msg.isGetRedPackage = 1;
				tops.add(new TNoticeRedPackageClassTop(me.uid, str(req.uidName), str(me.icon), "家长", msg.targetId,
						msg.targetName, money, (short) me.teacherauth, msg.targetPhoto));
				return Reply.ok(new TRespNoticeRedPackageGet(money));
			}
		});

		// 1351: red packets taken in a class, biggest first
		r.jce(1351, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqNoticeRedPackageClassTop req = call.req(TReqNoticeRedPackageClassTop.class);
			Store st = store(call.state());
			synchronized (st) {
				ArrayList<TNoticeRedPackageClassTop> tops = new ArrayList<TNoticeRedPackageClassTop>();
				List<TNoticeRedPackageClassTop> got = st.redTops.get(str(req.cid));
				if (got != null) {
					tops.addAll(got);
				}
				Collections.sort(tops, (a, b) -> Integer.compare(b.dmoney, a.dmoney));
				return Reply.ok(new TRespNoticeRedPackageClassTop(tops));
			}
		});

		// 1030: create a payment charge; the app hands its JSON to the payment SDK
		r.jce(1030, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqBanbanChargeCreate req = call.req(TReqBanbanChargeCreate.class);
			if (req.tChargeCreate == null || req.tChargeCreate.amount <= 0) {
				return Reply.error(2, "金额不正确");
			}
			JsonObject charge = new JsonObject();
			charge.addProperty("id", "ch_" + call.state().newId());
			charge.addProperty("object", "charge");
			charge.addProperty("paid", false);
			charge.addProperty("amount", req.tChargeCreate.amount);
			charge.addProperty("channel", str(req.tChargeCreate.channel));
			charge.addProperty("currency", str(req.tChargeCreate.currency));
			charge.addProperty("subject", str(req.tChargeCreate.subject));
			charge.addProperty("order_no", "" + call.state().newId());
			charge.addProperty("uid", me.uid);
			charge.addProperty("noticeid", str(req.noticeid));
			charge.addProperty("tagid", str(req.tagid));
			charge.addProperty("cid", str(req.cid));
			List<JsonObject> charges = call.state().bag(CHARGES, () -> Collections.synchronizedList(new ArrayList<JsonObject>()));
			charges.add(charge);
			return Reply.ok(new TRespPingPPJosn(charge.toString()));
		});
	}

	/** For tests and other parts: the notices a user sent. */
	public static List<TNotice> sentBy(State state, String uid) {
		Store st = store(state);
		synchronized (st) {
			List<TNotice> out = new ArrayList<TNotice>();
			for (Sent s : st.notices) {
				if (uid.equals(s.notice.sSenderId)) {
					out.add(s.notice);
				}
			}
			return out;
		}
	}
}
