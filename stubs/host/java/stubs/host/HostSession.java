package stubs.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.qt.Apollo.TChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ChatCommands;
import stubs.server.StubServer;

/**
 * Part of the host: one interactive session. Starts the server stand-in on 127.0.0.1, sets its
 * address through the app's own setting (SetIpActivity), starts the launcher activity, then prints
 * each screen and runs the steps typed on standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class HostSession {

	private static final String HELP = "steps: type ID TEXT | click ID-or-TEXT (a button, a list row) | click ID N (row N of the list ID)"
			+ " | back"
			+ " | hold ID-or-TEXT MS (press and hold) | scroll ID-or-TEXT (a list a screen down / until TEXT shows)"
			+ " | pull ID (pull a list down to refresh) | swipe ID left|right (turn a pager a page)"
			+ " | pick ID INDEX-or-TEXT (turn a wheel) | wait [ms] | show"
			+ " | code MOBILE (the verify code the stand-in \"sent\") | launch (bring the app back from the background, or start"
			+ " it again once it has no screen left) | close (end the app, as removing it from the recent apps does)"
			+ " | help | quit";
	private int servicesShown;
	private int serverLogShown;
	private int chatShown;
	private final java.util.Map<String, Integer> heartbeatsShown = new java.util.HashMap<String, Integer>();
	private int externalShown;
	private String sharedShown;

	@Test
	public void session() throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		StubServer server = StubServer.start(Integer.getInteger("stubs.port", 0));
		AppWalker walker = new AppWalker(server);
		try {
			out.println("server stand-in on " + server.host() + ":" + server.port());
			walker.setServerAddress();
			out.println("server address set through SetIpActivity; toasts: " + walker.newToasts());
			// alarms go off as the clock passes, and the clock follows the wall clock (the tests
			// leave both: there the looper's clock races ahead on screens that animate without end)
			org.robolectric.shadows.ShadowAlarmManager.setAutoSchedule(true);
			AppWalker.followWallClock();
			walker.launch();
			walker.settle(3000);
			show(walker, out);
			out.println(HELP);
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			String line;
			out.print("> ");
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty()) {
					out.print("> ");
					continue;
				}
				String[] parts = line.split("\\s+", 3);
				String cmd = parts[0];
				try {
					if (cmd.equals("quit") || cmd.equals("exit")) {
						break;
					} else if (cmd.equals("help")) {
						out.println(HELP);
					} else if (cmd.equals("type") && parts.length == 3) {
						walker.type(parts[1], parts[2]);
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("type") && parts.length == 2) {
						walker.type(parts[1], "");
						show(walker, out);
					} else if (cmd.equals("click") && parts.length >= 2) {
						boolean row = parts.length == 3 && parts[2].matches("\\d+") && walker.app().getResources()
								.getIdentifier(parts[1], "id", walker.app().getPackageName()) != 0;
						if (!(row ? walker.click(parts[1], Integer.parseInt(parts[2]))
								: walker.click(line.substring(line.indexOf(' ') + 1).trim()))) {
							out.println("(disabled: not clicked)");
						}
						walker.settle(1500);
						show(walker, out);
					} else if (cmd.equals("hold") && parts.length == 3) {
						walker.hold(parts[1], Long.parseLong(parts[2]));
						walker.settle(1000);
						show(walker, out);
					} else if (cmd.equals("scroll") && parts.length >= 2) {
						walker.scroll(line.substring(line.indexOf(' ') + 1).trim());
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("pull") && parts.length == 2) {
						walker.pull(parts[1]);
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("swipe") && parts.length == 3 && parts[2].matches("left|right")) {
						walker.swipe(parts[1], parts[2]);
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("pick") && parts.length == 3) {
						walker.pick(parts[1], parts[2]);
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("back")) {
						walker.back();
						walker.settle(800);
						show(walker, out);
					} else if (cmd.equals("wait")) {
						walker.settle(parts.length > 1 ? Long.parseLong(parts[1]) : 1000);
						show(walker, out);
					} else if (cmd.equals("show")) {
						show(walker, out);
					} else if (cmd.equals("launch") && (walker.current() == null || walker.inBackground())) {
						walker.launch();
						walker.settle(3000);
						show(walker, out);
					} else if (cmd.equals("close")) {
						out.println("(ended) " + walker.close());
						walker.settle(500);
						show(walker, out);
					} else if (cmd.equals("code") && parts.length >= 2) {
						out.println("code for " + parts[1] + ": " + server.state().lastVerifyCode(parts[1]));
					} else {
						out.println(HELP);
					}
				} catch (RuntimeException e) {
					out.println("! " + e);
				}
				if (walker.current() == null) {
					out.println("(the app has no screen left: launch starts it again, as its icon does)");
				}
				out.print("> ");
			}
		} finally {
			walker.close();
			server.stop();
		}
	}

	/** New answers of the server stand-in, services started, what was shared, toasts, the screen. */
	private void show(AppWalker walker, PrintStream out) {
		for (; serverLogShown < walker.server().log.size(); serverLogShown++) {
			out.println("(server) " + walker.server().log.get(serverLogShown));
		}
		List<TChatMessage> chat = ChatCommands.chat(walker.server().state()).messages;
		for (; chatShown < chat.size(); chatShown++) {
			TChatMessage m = chat.get(chatShown);
			out.println("(server) chat message " + m.senderid + " -> " + m.targeterid + ", type " + m.type + ": " + m.content);
		}
		for (java.util.Map.Entry<String, Integer> beats : ChatCommands.chat(walker.server().state()).heartbeats.entrySet()) {
			if (!beats.getValue().equals(heartbeatsShown.put(beats.getKey(), beats.getValue()))) {
				out.println("(server) heartbeats answered for " + beats.getKey() + ": " + beats.getValue());
			}
		}
		for (; servicesShown < walker.startedServices.size(); servicesShown++) {
			out.println("(service started) " + walker.startedServices.get(servicesShown));
		}
		for (; externalShown < walker.external.size(); externalShown++) {
			android.content.Intent intent = walker.external.get(externalShown);
			out.println("(started outside the app) " + intent.getAction() + " " + intent.getDataString() + " " + intent.getType()
					+ (intent.getExtras() == null ? "" : " " + intent.getExtras()));
		}
		String shared = com.umeng.socialize.controller.UMSocialService.getLastShared();
		if (shared != null && !shared.equals(sharedShown)) {
			out.println("(shared, the share stand-in) " + (sharedShown = shared));
		}
		for (String toast : walker.newToasts()) {
			out.println("(toast) " + toast);
		}
		out.println(walker.describe());
	}
}
