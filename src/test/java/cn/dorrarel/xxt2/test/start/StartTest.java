/*
 * Runs the app's start-up flows end to end with AppWalker against a StubServer on loopback. Each
 * test starts a fresh server and walker and points the app at the server through its own setting
 * screen. It then taps and types through the screens and checks the resulting activity, the
 * preferences written, and the server's state or log. Waiting is done by polling with settle until
 * a condition holds or eight seconds pass, so a slow background reply does not fail a test.
 * openLogin, logIn and codeFor are the shared steps; codeFor reads the verification code straight
 * from the server state.
 */
package cn.dorrarel.xxt2.test.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.dorrarel.xxt2.AdActivity;
import cn.dorrarel.xxt2.IntroduceActivity;
import cn.dorrarel.xxt2.SetIpActivity;
import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.login.loginnew.EntranceActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.service.GetMsgService;
import cn.dorrarel.xxt2.test.chat.ChatTestSupport;
import cn.dorrarel.xxt2.utils.TipsUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppWalker;
import stubs.server.ChatCommands;
import stubs.server.State;
import stubs.server.StubServer;

/**
 * The start part's jobs, each through the app's own screens against the server stand-in on
 * 127.0.0.1: first start, server address (also from the log-in form), log in, wrong password, empty field, register, reset
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private StubServer server;
	private AppWalker walker;

	@Before
	public void setUp() {
		ChatTestSupport.resetSocketConnect(); // the socket of another test's log-in
		server = StubServer.start();
		walker = new AppWalker(server);
		// Every test begins with the app aimed at this server's host and port.
		walker.setServerAddress();
	}

	@After
	public void tearDown() {
		walker.close();
		server.stop();
	}

	@Test
	public void setServerAddressPointsTheAppAtTheStandIn() {
		NoClearPreHelper settings = new NoClearPreHelper(walker.app());
		assertEquals("127.0.0.1", settings.getString("apollo_tcp_ip", null));
		assertEquals(String.valueOf(server.port()), settings.getString("apollo_tcp_port", null));
		assertEquals("127.0.0.1", App.getInstance().getCurrentIp());
		assertEquals("http://127.0.0.1:" + server.port() + "/login",
				Constant.toServerUrl("http://login.example:80/login"));
	}

	/** Saving the server setting with no address chosen keeps the address set before. */
	@Test
	public void savingTheServerSettingWithNoChoiceKeepsTheAddress() {
		walker.open(new Intent(walker.app(), SetIpActivity.class));
		// okbtn is pressed with no gr04 choice made, so the values saved in setUp must survive.
		walker.click("okbtn");
		walker.settle(200);
		assertEquals("127.0.0.1", new NoClearPreHelper(walker.app()).getString("apollo_tcp_ip", null));
		assertEquals("127.0.0.1", App.getInstance().getCurrentIp());
	}

	/** *#2014# with 123456z in the log-in form opens the server setting; no log-in is sent. */
	@Test
	public void logInFormOpensTheServerSetting() {
		openLogin();
		logIn("*#2014#", "123456z");
		assertTrue(walker.describe(), walker.waitFor(SetIpActivity.class, 8000));
		assertFalse(server.log.toString(), server.log.toString().contains("jce 1 "));
	}

	@Test
	public void freshInstallReachesTheLoginScreen() {
		// On a fresh install, with no saved session, launch() goes to the introduction.
		walker.launch();
		assertTrue(walker.waitFor(IntroduceActivity.class, 8000));
		walker.click("introduce_start");
		assertTrue(walker.current() instanceof EntranceActivity);
		walker.click("entrance_login");
		assertTrue(walker.current() instanceof LoginActivity);
		// Copies the log before searching it for the answer the start-up request should have left.
		assertTrue(new java.util.ArrayList<String>(server.log).contains("thrift 102 -> 0"));
	}

	@Test
	public void parentLogsIn() {
		openLogin();
		logIn("13800000001", "parent123");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
		State.User parent = server.state().userByMobile("13800000001");
		PreferencesHelper prefs = new PreferencesHelper(walker.app());
		// The session token, user id and name the server returned are saved in PreferencesHelper.
		assertEquals(parent.token, prefs.getString("sessioncode", null));
		assertEquals(10001, prefs.getInt("Userid", -1));
		assertEquals("王家长", prefs.getString("Name", null));
		// the main screen starts the message service, whose heartbeat reaches the server
		assertTrue(walker.startedServices.contains(GetMsgService.class.getName()));
		ChatCommands.Chat chat = ChatCommands.chat(server.state());
		for (long end = System.currentTimeMillis() + 8000; !chat.heartbeats.containsKey("10001")
				&& System.currentTimeMillis() < end;) {
			walker.settle(50);
		}
		assertTrue(chat.heartbeats.containsKey("10001"));
	}

	/** The next start with the saved session opens the main screen with the loading ad over it. */
	@Test
	public void savedSessionStartShowsTheAdOverTheMainScreen() {
		openLogin();
		logIn("13800000001", "parent123");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
		// close() finishes the screens but keeps saved data, so the next launch finds the session.
		walker.close();
		walker.launch();
		assertTrue(walker.describe(), walker.waitFor(AdActivity.class, 8000));
		// The ad must have been started after the last MainTabActivity start, so that it lies over
		// the main screen.
		assertTrue(walker.started.indexOf(AdActivity.class.getName()) > walker.started.lastIndexOf(MainTabActivity.class.getName()));
	}

	@Test
	public void wrongPasswordShowsTheServerMessageAndClearsThePassword() {
		openLogin();
		logIn("13800000001", "wrong99");
		List<String> toasts = new java.util.ArrayList<String>();
		// Toasts are gathered across polls because newToasts returns only those not returned
		// before.
		for (long end = System.currentTimeMillis() + 8000; !toasts.contains("密码错误")
				&& System.currentTimeMillis() < end;) {
			walker.settle(50);
			toasts.addAll(walker.newToasts());
		}
		assertTrue(walker.current() instanceof LoginActivity);
		assertTrue(toasts.contains("密码错误"));
		// The password field is emptied after the failed attempt.
		assertEquals("", ((EditText) walker.find("pw_etx")).getText().toString());
	}

	/** With no phone number the log-in button stays disabled: a tap on it sends nothing. */
	@Test
	public void emptyPhoneLeavesLogInDisabled() {
		openLogin();
		walker.click("login_login_btn");
		walker.type("account", "");
		walker.type("pw_etx", "parent123");
		// click returns false when the tapped view is disabled; an empty account with a filled
		// password must leave the button disabled.
		assertFalse(walker.click("left_btn"));
		walker.settle(300);
		// Iterates over a copy of the log; no answered request may be a log-in.
		for (String answered : new java.util.ArrayList<String>(server.log)) {
			assertFalse(answered.startsWith("jce 1 "));
		}
	}

	@Test
	public void registerCreatesTheUserAndLogsIn() {
		openLogin();
		// The register form reuses the account field, first for the phone and then for the code;
		// left_btn asks for the code and right_btn submits.
		walker.click("login_register_btn");
		walker.type("account", "13900000009");
		walker.click("left_btn");
		// Waits until the server has issued a code for this number.
		String code = codeFor("13900000009");
		assertNotNull(code);
		walker.type("account", code);
		walker.type("pw_etx", "abc123");
		walker.type("item3_etx", "新家长");
		walker.click("right_btn");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
		State.User user = server.state().userByMobile("13900000009");
		assertEquals("新家长", user.name);
		// After the automatic log-in, PreferencesHelper.getId() holds the new user's uid.
		assertEquals(user.uid, new PreferencesHelper(walker.app()).getId());
	}

	/**
	 * Registering from the entrance finishes the introduction and the entrance; back on the main
	 * screen then goes to the phone's home screen, and the main screen is all the app has open.
	 */
	@Test
	public void registeredFromTheEntranceBackGoesHome() {
		walker.launch();
		assertTrue(walker.waitFor(IntroduceActivity.class, 8000));
		walker.click("introduce_start");
		walker.click("entrance_register");
		walker.type("phone_number_et", "13900000008");
		walker.click("register_next");
		walker.type("verify_number", codeFor("13900000008"));
		walker.type("password", "abc123");
		walker.type("name", "新家长");
		walker.click("register_next");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
		// Back on the main screen sends the app home, since the introduction and the entrance were
		// already finished.
		walker.back();
		assertTrue(walker.inBackground());
		// close() lists the screens still open, top first, and only MainTabActivity remains.
		assertEquals(java.util.Arrays.asList(MainTabActivity.class.getName()), walker.close());
	}

	@Test
	public void resetPasswordThenLogsInWithTheNewOne() {
		openLogin();
		walker.click("login_forget_pw");
		walker.type("account", "13800000002");
		walker.click("left_btn");
		walker.type("account", codeFor("13800000002"));
		walker.type("pw_etx", "newpass1");
		walker.click("right_btn");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
		// The server stores passwords hashed, so the stored value is compared with State.hash of
		// the new password.
		assertEquals(State.hash("newpass1"), server.state().userByMobile("13800000002").password);
		// The user id saved after log-in is that of the account whose password was reset.
		assertEquals(10002, new PreferencesHelper(walker.app()).getInt("Userid", -1));
	}

	/** 忘记密码 on the entrance: the new password is set, the screen closes with its tip, log-in takes it. */
	@Test
	public void forgottenPasswordIsResetFromTheEntrance() {
		walker.open(new android.content.Intent(walker.app(), EntranceActivity.class));
		walker.click("entrance_forget_pw");
		walker.type("phone_number_et", "13800000001");
		walker.click("register_next");
		walker.type("verify_number", codeFor("13800000001"));
		walker.type("password", "reset123");
		walker.click("register_next");
		// The reset screen closes back to the entrance.
		assertTrue(walker.waitFor(EntranceActivity.class, 8000));
		// The tip must be the text TipsUtils gives for that key in the current screen's context.
		assertTrue(walker.newToasts().contains(TipsUtils.getTips(walker.current(), "1103100")));
		walker.click("entrance_login");
		logIn("13800000001", "reset123");
		assertTrue(walker.waitFor(MainTabActivity.class, 8000));
	}

	/**
	 * Not the first start: LoginActivity opened with the plain intent WelcomeActivity starts it with
	 * (the launch itself, with the welcome screen's two seconds, is freshInstallReachesTheLoginScreen).
	 */
	private LoginActivity openLogin() {
		// Marks the first start as done, and commit writes it at once before the screen opens.
		walker.app().getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
		walker.open(new android.content.Intent(walker.app(), LoginActivity.class));
		assertTrue(walker.waitFor(LoginActivity.class, 8000));
		// Drains earlier toasts so that later newToasts calls report only those raised by the
		// test's own steps.
		walker.newToasts();
		return (LoginActivity) walker.current();
	}

	private void logIn(String mobile, String password) {
		// Opens the log-in form with login_login_btn, fills account and pw_etx, and sends with
		// left_btn; it does not wait for the reply.
		walker.click("login_login_btn");
		walker.type("account", mobile);
		walker.type("pw_etx", password);
		walker.click("left_btn");
	}

	/** The code the server "sent" by SMS, once the app's request has reached it. */
	private String codeFor(String mobile) {
		// Polls until the server has recorded a code for the number or eight seconds pass, and
		// returns null if none came.
		for (long end = System.currentTimeMillis() + 8000; server.state().lastVerifyCode(mobile) == null
				&& System.currentTimeMillis() < end;) {
			walker.settle(50);
		}
		walker.settle(200); // the reply that moves the screen on to the code step
		return server.state().lastVerifyCode(mobile);
	}
}
