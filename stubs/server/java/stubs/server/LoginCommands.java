package stubs.server;

import com.qt.Apollo.TChild;
import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.TReqCommonLogin;
import com.qt.Apollo.TReqLoginReSetPwd;
import com.qt.Apollo.TReqLoginRegister;
import com.qt.Apollo.TRespCommonLogin;
import com.qt.Apollo.TRespLoginRegister;
import com.qt.Apollo.TUser;
import com.qt.Apollo.TUserBase;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the server stand-in (start part): log in, verify codes, register, reset password.
 */
public class LoginCommands implements Commands {

	/** Result codes the app tells apart (LoginActivity clears the password field on 18). */
	static final int WRONG_PASSWORD = 18;
	static final int NO_SUCH_USER = 17;
	static final int BAD_CODE = 19;
	static final int MOBILE_TAKEN = 20;

	private final Random random = new Random();

	@Override
	public void register(Registry r) {
		r.jce(1, this::login);
		r.jce(24, this::sendVerifyCode);
		r.jce(240, this::registerUser);
		r.jce(8, this::resetPassword);
	}

	Reply login(JceCall call) {
		TReqCommonLogin req = call.req(TReqCommonLogin.class);
		State state = call.state();
		State.User user = state.userByMobile(req.getSAccount());
		if (user == null) {
			return Reply.error(NO_SUCH_USER, "该账号不存在");
		}
		if (!user.password.equalsIgnoreCase(req.getSPwd())) {
			return Reply.error(WRONG_PASSWORD, "密码错误");
		}
		user.token = UUID.randomUUID().toString();
		return Reply.ok(new TRespCommonLogin(user.uid, user.token, System.currentTimeMillis() / 1000,
				state.host() + ":" + state.port(), state.host(), String.valueOf(state.port()),
				String.valueOf(state.port()), userBase(state, user)));
	}

	/** type 1: register (number must be free), type 2: reset password (number must exist). */
	Reply sendVerifyCode(JceCall call) {
		TCommonRequestAuth req = call.req(TCommonRequestAuth.class);
		State state = call.state();
		State.User user = state.userByMobile(req.getMobile());
		if (req.getType() == 1 && user != null) {
			return Reply.error(MOBILE_TAKEN, "该手机号已注册");
		}
		// type 3 (setting: bind phone): a number that another account holds asks first (242), flag 1 goes on
		if (req.getType() == 3) {
			if (user != null && user == call.user()) {
				return Reply.error(MOBILE_TAKEN, "该手机号已绑定当前账号");
			}
			if (user != null && req.getFlag() == 0) {
				return Reply.error(242, "该手机号已绑定其他账号，继续绑定将解除原账号的绑定");
			}
		} else if (req.getType() != 1 && user == null) {
			return Reply.error(NO_SUCH_USER, "该手机号未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		state.putVerifyCode(req.getMobile(), code);
		System.err.println("[stub-server] verify code for " + req.getMobile() + ": " + code);
		return Reply.ok();
	}

	Reply registerUser(JceCall call) {
		TReqLoginRegister req = call.req(TReqLoginRegister.class);
		State state = call.state();
		if (state.userByMobile(req.getMobile()) != null) {
			return Reply.error(MOBILE_TAKEN, "该手机号已注册");
		}
		if (!req.getVerifycode().equals(state.lastVerifyCode(req.getMobile()))) {
			return Reply.error(BAD_CODE, "验证码错误");
		}
		State.User user = new State.User();
		user.uid = String.valueOf(state.newId());
		user.mobile = req.getMobile();
		user.password = req.getPwd();
		user.name = req.getUsername();
		user.identity = 0;
		user.banban = user.uid;
		user.token = UUID.randomUUID().toString();
		state.users.add(user);
		state.putVerifyCode(req.getMobile(), null);
		return Reply.ok(new TRespLoginRegister(user.uid, user.token, System.currentTimeMillis() / 1000,
				state.host() + ":" + state.port(), state.host(), String.valueOf(state.port()),
				String.valueOf(state.port()), user.identity, 1, user.banban));
	}

	Reply resetPassword(JceCall call) {
		TReqLoginReSetPwd req = call.req(TReqLoginReSetPwd.class);
		State state = call.state();
		State.User user = state.userByMobile(req.getMobile());
		if (user == null) {
			return Reply.error(NO_SUCH_USER, "该手机号未注册");
		}
		if (!req.getVerifycode().equals(state.lastVerifyCode(req.getMobile()))) {
			return Reply.error(BAD_CODE, "验证码错误");
		}
		user.password = req.getPwd();
		user.token = "";
		state.putVerifyCode(req.getMobile(), null);
		return Reply.ok();
	}

	/** The user as TUserBase: the user, the children, whether a child or the teacher has a class. */
	static TUserBase userBase(State state, State.User user) {
		TUser tUser = new TUser();
		tUser.setUid(user.uid);
		tUser.setName(user.name);
		tUser.setMobilephone(user.mobile);
		tUser.setSex(user.sex);
		tUser.setIcon(user.icon);
		tUser.setIdentity(user.identity);
		tUser.setTeacherauth(user.teacherauth);
		tUser.setAddressId(user.addressId);
		ArrayList<TChild> children = new ArrayList<TChild>();
		boolean related = false;
		for (State.Child child : state.childrenOf(user.uid)) {
			children.add(new TChild(child.sid, child.name, child.icon));
			related |= child.classId != null && !child.classId.isEmpty();
		}
		synchronized (state.classes) {
			for (State.SchoolClass c : state.classes) {
				related |= user.uid.equals(c.teacherUid);
			}
		}
		TUserBase base = new TUserBase();
		base.tUser = tUser;
		base.vChildrenMain = children;
		base.vChildrenForcus = new ArrayList<TChild>();
		base.isRelatedClass = (short) (related ? 1 : 0);
		base.timestamp = System.currentTimeMillis() / 1000;
		base.banban = user.banban;
		base.userdesc = user.userdesc;
		base.bitStatus = user.bitStatus;
		// setting part: the labels a user keeps (command 344) and whether the banban number may still be set (339)
		java.util.List<com.qt.Apollo.TUserLabel> labels = SettingCommands.labels(state).get(user.uid);
		base.vLabels = labels == null ? new ArrayList<com.qt.Apollo.TUserLabel>() : new ArrayList<com.qt.Apollo.TUserLabel>(labels);
		base.canSetBanBanNo = (short) (SettingCommands.banbanSet(state).containsKey(user.uid) ? 1 : 0);
		return base;
	}
}
