package stubs.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The host's entry point (stubs/host/run.sh): runs HostSession, the interactive walk through the
 * app under Robolectric against the server stand-in, reading steps from standard input.
 */
public class Host {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(HostSession.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
