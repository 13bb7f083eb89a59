package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TAuditRecord;
import com.qt.Apollo.TChangeCommitteeMembers;
import com.qt.Apollo.TClassCardInfo;
import com.qt.Apollo.TClassFeeLog;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqChangeCommitteeMembers;
import com.qt.Apollo.TReqChildTestJoinClass;
import com.qt.Apollo.TReqClassFeeDetail;
import com.qt.Apollo.TReqCreateClass;
import com.qt.Apollo.TReqJoinClass;
import com.qt.Apollo.TReqQueryCommitteeMembers;
import com.qt.Apollo.TReqSearchClass;
import com.qt.Apollo.TReqVerifyJoinClass;
import com.qt.Apollo.TRespChildTestJoinClass;
import com.qt.Apollo.TRespClassFeeDetail;
import com.qt.Apollo.TRespCreateClass;
import com.qt.Apollo.TRespGetMallActivated;
import com.qt.Apollo.TRespJoinClass;
import com.qt.Apollo.TRespQueryCommitteeMembers;
import com.qt.Apollo.TRespSearchClass;
import com.qt.Apollo.TSameNameChildInClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zeus.E_HTTP_COMMAND;
import zeus.PhotoProperty;
import zeus.ReqPhotoWallQuery;
import zeus.RespPhotoWallQuery;

/**
 * Part of the server stand-in: the classes part's commands.
 * - JCE 300 create class: the user becomes its adviser (State.SchoolClass, teacherUid = him), so
 *   303 (contact) lists it under "我的班级"; the class code is ContactCommands' code ("C" + id).
 * - JCE 301 search class: type 1 by class code, type 2 by the adviser's mobile.
 * - JCE 302 join class, by the class's join verification (308 flag 2): 0 joins at once (the answer's
 *   studentId is the child's), 1 stores the request as a TAuditRecord (status 0) in MainCommands'
 *   audit records, which the adviser reads with 401 (studentId "": waiting), 2 refuses (3024).
 * - JCE 332 child test join: same-name children already in the class (3321: already in it).
 * - JCE 309 verify join: the adviser sets the record to 1 (agree: the child or teacher joins) or 2.
 * - JCE 1101 / 1100 query / change the class committee (at most three, set by the adviser); 303
 *   reads them through committee(state, cid).
 * - JCE 726 mall activated, JCE 52 class fee detail, zeus 301 photo wall: from seed.json "classroom"
 *   ({"mallActivated": 1, "feeLogs": {cid: [...]}, "photoWall": {cid: [...]}}); 52 answers the
 *   class's fee log as ClassfeeCommands keeps it (seeded from "feeLogs").
 */
public class ClassesCommands implements Commands {

	/** Bag key: Map classId -> committee members. */
	static final String COMMITTEE = "classes.committee";
	/** Bag key: Map audit record id -> the join request waiting for it. */
	static final String JOINS = "classes.joins";
	/** Bag key: Map classId -> photo wall (newest first). */
	static final String PHOTOS = "classes.photos";

	static final int MAX_COMMITTEE = 3;

	static Map<String, List<TQueryCommitteeMembers>> committees(State state) {
		return state.bag(COMMITTEE, () -> new ConcurrentHashMap<String, List<TQueryCommitteeMembers>>());
	}

	/** The committee of a class (a copy), as 303 and 1101 answer it. */
	public static ArrayList<TQueryCommitteeMembers> committee(State state, String classId) {
		List<TQueryCommitteeMembers> list = committees(state).get(classId);
		return list == null ? new ArrayList<TQueryCommitteeMembers>() : new ArrayList<TQueryCommitteeMembers>(list);
	}

	/** The join requests waiting for the adviser, by audit record id. */
	public static Map<String, TReqJoinClass> joins(State state) {
		return state.bag(JOINS, () -> new ConcurrentHashMap<String, TReqJoinClass>());
	}

	static JsonObject seed(State state) {
		return state.seed().has("classroom") ? state.seed().getAsJsonObject("classroom") : new JsonObject();
	}

	static List<PhotoProperty> photos(State state, String classId) {
		Map<String, List<PhotoProperty>> all = state.bag(PHOTOS, () -> {
			Map<String, List<PhotoProperty>> m = new ConcurrentHashMap<String, List<PhotoProperty>>();
			JsonObject walls = seed(state).has("photoWall") ? seed(state).getAsJsonObject("photoWall") : new JsonObject();
			for (Map.Entry<String, JsonElement> e : walls.entrySet()) {
				List<PhotoProperty> list = new ArrayList<PhotoProperty>();
				for (JsonElement p : e.getValue().getAsJsonArray()) {
					JsonObject o = p.getAsJsonObject();
					PhotoProperty photo = new PhotoProperty(o.get("photoid").getAsLong(), o.get("url").getAsString());
					photo.setCreateTime(o.get("time").getAsLong());
					photo.setUploadName(o.has("by") ? o.get("by").getAsString() : "");
					list.add(photo);
				}
				m.put(e.getKey(), list);
			}
			return m;
		});
		List<PhotoProperty> list = all.get(classId);
		return list == null ? new ArrayList<PhotoProperty>() : list;
	}

	static State.SchoolClass classByCode(State state, String code) {
		synchronized (state.classes) {
			for (State.SchoolClass c : state.classes) {
				if (ContactCommands.extra(state, c).code.equalsIgnoreCase(code)) {
					return c;
				}
			}
		}
		return null;
	}

	static TClassCardInfo card(State state, State.SchoolClass c) {
		State.User master = c.teacherUid == null ? null : state.userById(c.teacherUid);
		ContactCommands.ClassExtra e = ContactCommands.extra(state, c);
		return new TClassCardInfo(ContactCommands.parse(c.id), c.name, e.code, master == null ? "" : master.name,
				(short) e.joinverify);
	}

	static State.Child child(State state, String sid) {
		synchronized (state.children) {
			for (State.Child ch : state.children) {
				if (ch.sid.equals(sid)) {
					return ch;
				}
			}
		}
		return null;
	}

	/** Puts the child (type 1) or the teacher of a join request into the class. */
	static void admit(State state, State.SchoolClass c, TReqJoinClass join, String uid) {
		if (join.getType() == 1) {
			State.Child ch = child(state, join.getStudentId());
			if (ch != null) {
				ch.classId = c.id;
			}
		} else {
			ContactCommands.teachers(state, c).put(uid, ContactCommands.str(join.getSubject()));
		}
	}

	@Override
	public void register(Registry r) {
		r.jce(300, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqCreateClass req = call.req(TReqCreateClass.class);
			String name = req.getName() == null ? "" : req.getName().trim();
			if (name.isEmpty()) {
				return Reply.error(3001, "班级名称不能为空");
			}
			State state = call.state();
			State.SchoolClass c = new State.SchoolClass();
			c.id = String.valueOf(state.newId());
			c.name = name;
			c.schoolId = req.getSid() > 0 ? String.valueOf(req.getSid()) : me.schoolId;
			c.teacherUid = me.uid;
			c.grade = req.getGrade();
			state.classes.add(c);
			return Reply.ok(new TRespCreateClass(card(state, c)));
		});

		r.jce(301, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqSearchClass req = call.req(TReqSearchClass.class);
			State state = call.state();
			String content = req.getContent() == null ? "" : req.getContent().trim();
			ArrayList<TClassCardInfo> found = new ArrayList<TClassCardInfo>();
			if (!content.isEmpty()) {
				if (req.getType() == 1) {
					State.SchoolClass c = classByCode(state, content);
					if (c != null) {
						found.add(card(state, c));
					}
				} else {
					State.User adviser = state.userByMobile(content);
					synchronized (state.classes) {
						for (State.SchoolClass c : state.classes) {
							if (adviser != null && adviser.uid.equals(c.teacherUid)) {
								found.add(card(state, c));
							}
						}
					}
				}
			}
			return Reply.ok(new TRespSearchClass(found));
		});

		r.jce(332, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqChildTestJoinClass req = call.req(TReqChildTestJoinClass.class);
			State state = call.state();
			State.SchoolClass c = state.classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(3021, "班级不存在");
			}
			ArrayList<TSameNameChildInClass> same = new ArrayList<TSameNameChildInClass>();
			for (State.Child ch : ContactCommands.students(state, c)) {
				if (ch.sid.equals(req.getStudentuid())) {
					return Reply.error(3321, "已经加入此班级");
				}
				if (ch.name.equals(req.getStudentname())) {
					State.User parent = ch.parentUid == null ? null : state.userById(ch.parentUid);
					same.add(new TSameNameChildInClass(ch.sid, ContactCommands.str(ch.icon),
							parent == null ? "" : ContactCommands.str(parent.mobile), "家长"));
				}
			}
			return Reply.ok(new TRespChildTestJoinClass(same));
		});

		r.jce(302, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqJoinClass req = call.req(TReqJoinClass.class);
			State state = call.state();
			State.SchoolClass c = req.getCid() > 0 ? state.classById(String.valueOf(req.getCid()))
					: classByCode(state, ContactCommands.str(req.getClassCode()).trim());
			if (c == null) {
				return Reply.error(3021, "班级不存在，请确认班级代码");
			}
			String content;
			if (req.getType() == 1) {
				State.Child ch = child(state, req.getStudentId());
				if (ch == null || !me.uid.equals(ch.parentUid)) {
					return Reply.error(3022, "请先选择孩子");
				}
				if (c.id.equals(ch.classId)) {
					return Reply.error(3025, ch.name + "已经在" + c.name + "了");
				}
				content = me.name + "申请让孩子" + ch.name + "加入" + c.name
						+ (ContactCommands.str(req.getRelation()).isEmpty() ? "" : "（" + req.getRelation() + "）");
			} else {
				if (ContactCommands.teachers(state, c).containsKey(me.uid)) {
					return Reply.error(3025, "你已经是" + c.name + "的老师了");
				}
				content = me.name + "申请以" + ContactCommands.str(req.getSubject()) + "老师身份加入" + c.name;
			}
			int verify = ContactCommands.extra(state, c).joinverify;
			if (verify == 2) {
				return Reply.error(3024, c.name + "不允许任何人加入");
			}
			if (verify == 0) {
				admit(state, c, req, me.uid);
				return Reply.ok(new TRespJoinClass(req.getType() == 1 ? req.getStudentId() : ""));
			}
			List<TAuditRecord> records = MainCommands.auditRecords(state);
			synchronized (records) {
				for (TAuditRecord a : records) {
					TReqJoinClass waiting = joins(state).get(a.getId());
					if (a.getStatus() == 0 && waiting != null && me.uid.equals(a.getUid()) && a.getCid() == ContactCommands.parse(c.id)
							&& (waiting.getType() == 1) == (req.getType() == 1)
							&& ContactCommands.str(waiting.getStudentId()).equals(ContactCommands.str(req.getStudentId()))) {
						return Reply.error(3025, "已经申请过了，请等待班主任审核");
					}
				}
				long index = state.newId();
				String id = "A" + index;
				req.setCid(ContactCommands.parse(c.id));
				joins(state).put(id, req);
				records.add(new TAuditRecord(id, me.uid, me.name, ContactCommands.str(me.mobile),
						ContactCommands.str(me.icon), ContactCommands.parse(c.id), content, 0,
						System.currentTimeMillis() / 1000, index));
			}
			return Reply.ok(new TRespJoinClass(""));
		});

		r.jce(309, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqVerifyJoinClass req = call.req(TReqVerifyJoinClass.class);
			State state = call.state();
			List<TAuditRecord> records = MainCommands.auditRecords(state);
			synchronized (records) {
				TAuditRecord record = null;
				for (TAuditRecord a : records) {
					if (a.getId().equals(req.getAuditRecordId())) {
						record = a;
					}
				}
				if (record == null) {
					return Reply.error(3091, "申请不存在");
				}
				State.SchoolClass c = state.classById(String.valueOf(record.getCid()));
				if (c == null) {
					return Reply.error(3021, "班级不存在");
				}
				if (!me.uid.equals(c.teacherUid)) {
					return Reply.error(3092, "只有班主任可以审核进班申请");
				}
				if (record.getStatus() != 0) {
					return Reply.error(3093, "该申请已经处理过了");
				}
				if (req.getFlag() != 1 && req.getFlag() != 2) {
					return Reply.error(3094, "审核结果不对");
				}
				TReqJoinClass join = joins(state).remove(record.getId());
				if (req.getFlag() == 1 && join != null) {
					admit(state, c, join, record.getUid());
				}
				record.setStatus(req.getFlag());
			}
			return Reply.ok();
		});

		r.jce(1101, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqQueryCommitteeMembers req = call.req(TReqQueryCommitteeMembers.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(3021, "班级不存在");
			}
			return Reply.ok(new TRespQueryCommitteeMembers(req.getCid(), committee(call.state(), c.id)));
		});

		r.jce(1100, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqChangeCommitteeMembers req = call.req(TReqChangeCommitteeMembers.class);
			State state = call.state();
			State.SchoolClass c = state.classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(3021, "班级不存在");
			}
			if (!me.uid.equals(c.teacherUid)) {
				return Reply.error(11001, "只有班主任可以设置家委会");
			}
			List<TChangeCommitteeMembers> changes = req.getChangeMemberInfo() == null
					? new ArrayList<TChangeCommitteeMembers>() : req.getChangeMemberInfo();
			if (changes.size() > MAX_COMMITTEE) {
				return Reply.error(11002, "家委会最多" + MAX_COMMITTEE + "人");
			}
			ArrayList<TQueryCommitteeMembers> members = new ArrayList<TQueryCommitteeMembers>();
			for (TChangeCommitteeMembers m : changes) {
				State.Child ch = child(state, m.sid);
				if (ch == null || !c.id.equals(ch.classId)) {
					return Reply.error(11003, "家委会成员须是本班学生的家长");
				}
				State.User parent = state.userById(ContactCommands.str(m.uid));
				members.add(new TQueryCommitteeMembers(ch.sid, ch.name,
						parent == null ? "" : ContactCommands.str(parent.icon), ContactCommands.str(m.uid), "家长"));
			}
			committees(state).put(c.id, members);
			return Reply.ok();
		});

		r.jce(726, call -> {
			JsonObject seed = seed(call.state());
			return Reply.ok(new TRespGetMallActivated(seed.has("mallActivated") ? seed.get("mallActivated").getAsInt() : 0));
		});

		r.jce(52, call -> {
			if (call.user() == null) {
				return Reply.error(1, "未登录");
			}
			TReqClassFeeDetail req = call.req(TReqClassFeeDetail.class);
			ClassfeeCommands.Account a = ClassfeeCommands.account(call.state(), String.valueOf(req.getICid()));
			ArrayList<TClassFeeLog> list = new ArrayList<TClassFeeLog>();
			synchronized (a) {
				for (TClassFeeLog l : a.log) {
					if (req.getLOrderNum() > 0 && l.lOrderNum >= req.getLOrderNum()) {
						continue;
					}
					if (req.getINum() > 0 && list.size() >= req.getINum()) {
						break;
					}
					list.add(l);
				}
			}
			return Reply.ok(new TRespClassFeeDetail(list));
		});

		r.thrift(E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue(), call -> {
			ReqPhotoWallQuery req = call.req(ReqPhotoWallQuery.class);
			List<PhotoProperty> wall = photos(call.state(), String.valueOf(req.getCid()));
			List<PhotoProperty> page = new ArrayList<PhotoProperty>();
			synchronized (wall) {
				for (PhotoProperty p : wall) {
					if (req.getLastPhotoid() > 0 && p.getPhotoid() >= req.getLastPhotoid()) {
						continue;
					}
					if (req.getCount() > 0 && page.size() >= req.getCount()) {
						break;
					}
					page.add(p);
				}
			}
			return Reply.ok(new RespPhotoWallQuery(page));
		});
	}
}
