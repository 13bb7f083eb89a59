package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.TMyChild;
import com.qt.Apollo.TMyChildClass;
import com.qt.Apollo.TQueryCommitteeMembers;
import com.qt.Apollo.TReqClassInfo;
import com.qt.Apollo.TReqDeleteClassMember;
import com.qt.Apollo.TReqExitClass;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TReqSetSubject;
import com.qt.Apollo.TRespClassGroups;
import com.qt.Apollo.TRespClassInfo;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TRespGetParentChildren;
import com.qt.Apollo.TSchool;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TTeacher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the server stand-in: the contact part's class commands (JCE). A class is a
 * State.SchoolClass (teacherUid = the adviser); its students are the State.Child rows whose
 * classId is the class; what the seed does not hold (teachers and their subjects, the class code,
 * join verification, the school set on the class) is kept per class in state.bag(CLASS_INFO).
 * - 303 class groups of the user: "我的班级" (classes he teaches) and one group per child.
 * - 304 class info; 305 exit class; 306 class members (flag 0 students, 1 teachers, 2 both);
 *   307 delete members (flag 0 students, 1 teachers; the adviser only); 308 set class (flag 0
 *   school, 1 name, 2 join verification, 3 adviser, 4 dismiss; the adviser only);
 *   315 set a teacher's subject; 318 the parent's children.
 * Other parts that add members (join class) use teachers(state, cid) / Child.classId.
 */
public class ContactCommands implements Commands {

	/** Bag key: Map classId -> ClassExtra. */
	public static final String CLASS_INFO = "contact.classes";

	/** Per class data the seed has no field for. */
	public static final class ClassExtra {
		/** Teacher uids in join order, subject by uid ("" = not set). */
		public final Map<String, String> teachers = new LinkedHashMap<String, String>();
		public String code = "";
		public int joinverify;
		/** The school set through 308 flag 0 (null: the seed's school). */
		public TSchool school;
	}

	public static ClassExtra extra(State state, State.SchoolClass c) {
		Map<String, ClassExtra> all = state.bag(CLASS_INFO, () -> new ConcurrentHashMap<String, ClassExtra>());
		synchronized (all) {
			ClassExtra e = all.get(c.id);
			if (e == null) {
				e = new ClassExtra();
				e.code = "C" + c.id;
				if (c.teacherUid != null && !c.teacherUid.isEmpty()) {
					e.teachers.put(c.teacherUid, "");
				}
				// seed.json "contact": {"classTeachers": {classId: {uid: subject}}}
				JsonObject seed = state.seed().has("contact") ? state.seed().getAsJsonObject("contact") : null;
				if (seed != null && seed.has("classTeachers") && seed.getAsJsonObject("classTeachers").has(c.id)) {
					for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("classTeachers")
							.getAsJsonObject(c.id).entrySet()) {
						e.teachers.put(t.getKey(), t.getValue().getAsString());
					}
				}
				all.put(c.id, e);
			}
			return e;
		}
	}

	/** Teacher uids of a class with their subjects (live map: add to join a teacher). */
	public static Map<String, String> teachers(State state, State.SchoolClass c) {
		return extra(state, c).teachers;
	}

	static List<State.Child> students(State state, State.SchoolClass c) {
		List<State.Child> result = new ArrayList<State.Child>();
		synchronized (state.children) {
			for (State.Child ch : state.children) {
				if (c.id.equals(ch.classId)) {
					result.add(ch);
				}
			}
		}
		return result;
	}

	static TSchool school(State state, State.SchoolClass c) {
		ClassExtra e = extra(state, c);
		if (e.school != null) {
			return e.school;
		}
		State.School s = c.schoolId == null ? null : state.schoolById(c.schoolId);
		if (s == null) {
			return new TSchool(0, "", "", "", 0);
		}
		return new TSchool(parse(s.id), s.name, "", "", s.addressId);
	}

	static TClass toTClass(State state, State.SchoolClass c, State.User me, int authority, State.Child child) {
		ClassExtra e = extra(state, c);
		State.User master = c.teacherUid == null ? null : state.userById(c.teacherUid);
		TClass t = new TClass();
		t.setCid(parse(c.id));
		t.setName(c.name);
		t.setCode(e.code);
		t.setTSchool(school(state, c));
		t.setAuthority(authority);
		t.setStudentTotal(students(state, c).size());
		t.setTeacherTotal(e.teachers.size());
		String subject = me == null ? null : e.teachers.get(me.uid);
		t.setSubject(subject == null ? "" : subject);
		t.setMasterName(master == null ? "" : master.name);
		t.setMasterUid(master == null ? "" : master.uid);
		t.setJoinverify(e.joinverify);
		t.setCreateType(1);
		t.setChildName(child == null ? "" : child.name);
		t.setGrade(c.grade);
		t.setCommitteeMembers(ClassesCommands.committee(state, c.id));
		t.setCashClassFee(ClassfeeCommands.cash(state, c.id));
		t.setWelfareClassFee(ClassfeeCommands.welfare(state, c.id));
		t.setClassFee(t.getCashClassFee() + t.getWelfareClassFee());
		return t;
	}

	/** 1 adviser, 2 teacher, 3 parent of a child in the class, 0 none. */
	static int authority(State state, State.SchoolClass c, State.User me) {
		if (me.uid.equals(c.teacherUid)) {
			return 1;
		}
		if (teachers(state, c).containsKey(me.uid)) {
			return 2;
		}
		for (State.Child ch : state.childrenOf(me.uid)) {
			if (c.id.equals(ch.classId)) {
				return 3;
			}
		}
		return 0;
	}

	/** A child as 318 lists it: role and birthday as setting keeps them (322 / 334). */
	static TMyChild myChild(State state, State.Child ch) {
		ArrayList<TMyChildClass> classes = new ArrayList<TMyChildClass>();
		State.SchoolClass c = ch.classId == null || ch.classId.isEmpty() ? null : state.classById(ch.classId);
		if (c != null) {
			TMyChildClass mc = new TMyChildClass();
			mc.setCid(parse(c.id));
			mc.setCName(c.name);
			classes.add(mc);
		}
		SettingCommands.ChildExtra extra = SettingCommands.childExtra(state, ch.sid);
		return new TMyChild(ch.sid, ch.name, str(ch.icon), (short) ch.sex, extra.birthday, str(extra.role), classes, 0);
	}

	static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String str(String s) {
		return s == null ? "" : s;
	}

	@Override
	public void register(Registry r) {
		r.jce(303, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			State state = call.state();
			ArrayList<TClassGroup> groups = new ArrayList<TClassGroup>();
			ArrayList<TClass> mine = new ArrayList<TClass>();
			synchronized (state.classes) {
				for (State.SchoolClass c : state.classes) {
					int a = authority(state, c, me);
					if (a == 1 || a == 2) {
						mine.add(toTClass(state, c, me, a, null));
					}
				}
			}
			if (!mine.isEmpty()) {
				groups.add(new TClassGroup("我的班级", mine, ""));
			}
			for (State.Child ch : state.childrenOf(me.uid)) {
				ArrayList<TClass> classes = new ArrayList<TClass>();
				State.SchoolClass c = ch.classId == null ? null : state.classById(ch.classId);
				if (c != null) {
					classes.add(toTClass(state, c, me, 3, ch));
				}
				groups.add(new TClassGroup(ch.name, classes, ch.sid));
			}
			return Reply.ok(new TRespClassGroups(groups));
		});

		r.jce(304, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqClassInfo req = call.req(TReqClassInfo.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			State.Child child = null;
			for (State.Child ch : call.state().childrenOf(me.uid)) {
				if (ch.sid.equals(req.childId)) {
					child = ch;
				}
			}
			int authority = authority(call.state(), c, me);
			return Reply.ok(new TRespClassInfo(toTClass(call.state(), c, me, authority, child)));
		});

		r.jce(305, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqExitClass req = call.req(TReqExitClass.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			if (req.flag == 1) {
				for (State.Child ch : call.state().childrenOf(me.uid)) {
					if (ch.sid.equals(req.studentId) && c.id.equals(ch.classId)) {
						ch.classId = null;
						return Reply.ok();
					}
				}
				return Reply.error(3, "孩子不在这个班级");
			}
			if (me.uid.equals(c.teacherUid)) {
				return Reply.error(4, "班主任不能退出班级，请先转让班主任");
			}
			if (teachers(call.state(), c).remove(me.uid) == null) {
				return Reply.error(3, "你不在这个班级");
			}
			return Reply.ok();
		});

		r.jce(306, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqGetClassMember req = call.req(TReqGetClassMember.class);
			State state = call.state();
			State.SchoolClass c = state.classById(String.valueOf(req.getCid()));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			ArrayList<TStudent> students = new ArrayList<TStudent>();
			ArrayList<TTeacher> teachers = new ArrayList<TTeacher>();
			if (req.getFlag() != 1) {
				for (State.Child ch : students(state, c)) {
					students.add(new TStudent(ch.sid, NotifyCommands.families(state, ch), ch.name, str(ch.icon), "", "", 0));
				}
			}
			if (req.getFlag() != 0) {
				for (Map.Entry<String, String> t : new ArrayList<Map.Entry<String, String>>(
						teachers(state, c).entrySet())) {
					State.User u = state.userById(t.getKey());
					if (u != null) {
						teachers.add(new TTeacher(u.uid, u.name, str(u.icon), str(u.mobile),
								u.uid.equals(c.teacherUid) ? 1 : 0, str(t.getValue()), (short) u.teacherauth));
					}
				}
			}
			return Reply.ok(new TRespGetClassMember(students, teachers));
		});

		r.jce(307, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqDeleteClassMember req = call.req(TReqDeleteClassMember.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			if (!me.uid.equals(c.teacherUid)) {
				return Reply.error(5, "只有班主任可以删除班级成员");
			}
			List<String> ids = req.vMemberIds == null ? new ArrayList<String>() : req.vMemberIds;
			if (req.flag == 1) {
				if (ids.contains(c.teacherUid)) {
					return Reply.error(4, "不能删除班主任");
				}
				for (String id : ids) {
					teachers(call.state(), c).remove(id);
				}
			} else {
				for (State.Child ch : students(call.state(), c)) {
					if (ids.contains(ch.sid)) {
						ch.classId = null;
					}
				}
			}
			return Reply.ok();
		});

		r.jce(308, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqSetClass req = call.req(TReqSetClass.class);
			State state = call.state();
			State.SchoolClass c = state.classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			if (!me.uid.equals(c.teacherUid)) {
				return Reply.error(5, "只有班主任可以修改班级");
			}
			ClassExtra e = extra(state, c);
			switch (req.flag) {
			case 0:
				if (req.tSchool == null || req.tSchool.getName() == null || req.tSchool.getName().trim().isEmpty()) {
					return Reply.error(6, "学校名称不能为空");
				}
				e.school = req.tSchool;
				break;
			case 1:
				if (req.cName == null || req.cName.trim().isEmpty()) {
					return Reply.error(6, "班级名称不能为空");
				}
				c.name = req.cName;
				break;
			case 2:
				e.joinverify = req.validate;
				break;
			case 3:
				if (!e.teachers.containsKey(req.uid)) {
					return Reply.error(7, "新班主任必须是本班老师");
				}
				c.teacherUid = req.uid;
				break;
			case 4:
				for (State.Child ch : students(state, c)) {
					ch.classId = null;
				}
				state.classes.remove(c);
				break;
			default:
				return Reply.error(8, "未知操作 " + req.flag);
			}
			return Reply.ok();
		});

		r.jce(315, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqSetSubject req = call.req(TReqSetSubject.class);
			State.SchoolClass c = call.state().classById(String.valueOf(req.cid));
			if (c == null) {
				return Reply.error(2, "班级不存在");
			}
			String teacher = req.teacherId == null || req.teacherId.isEmpty() ? me.uid : req.teacherId;
			Map<String, String> teachers = teachers(call.state(), c);
			if (!teachers.containsKey(teacher)) {
				return Reply.error(3, "你不在这个班级");
			}
			if (req.newSubject == null || req.newSubject.trim().isEmpty()) {
				return Reply.error(6, "任教科目不能为空");
			}
			teachers.put(teacher, req.newSubject);
			return Reply.ok();
		});

		r.jce(318, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			ArrayList<TMyChild> mine = new ArrayList<TMyChild>();
			for (State.Child ch : call.state().childrenOf(me.uid)) {
				mine.add(myChild(call.state(), ch));
			}
			// followed children (setting keeps them: 333 / 341)
			ArrayList<TMyChild> focus = new ArrayList<TMyChild>();
			List<String> followed = SettingCommands.followedChildren(call.state()).get(me.uid);
			if (followed != null) {
				synchronized (call.state().children) {
					for (State.Child ch : call.state().children) {
						if (followed.contains(ch.sid)) {
							focus.add(myChild(call.state(), ch));
						}
					}
				}
			}
			return Reply.ok(new TRespGetParentChildren(mine, focus));
		});
	}
}
