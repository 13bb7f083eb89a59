package stubs.server;

/**
 * Part of the server stand-in (a test-only HTTP server on 127.0.0.1 that answers the app's JCE
 * and Thrift posts): one implementation per part (LoginCommands, ...) registers that part's
 * commands. Every class of package stubs.server whose simple name ends in "Commands" and that
 * implements this interface is found and registered when a server starts.
 */
public interface Commands {

	void register(Registry r);
}
