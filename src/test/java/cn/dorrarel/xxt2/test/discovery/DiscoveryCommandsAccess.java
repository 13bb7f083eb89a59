/*
 * Finds posts in the stub server's discovery state, first by message id, then by the text of the
 * first content item; both hold the state's lock while scanning and return null when nothing
 * matches.
 */
package cn.dorrarel.xxt2.test.discovery;

import stubs.server.DiscoveryCommands;

/** The server stand-in's discovery state, looked up for checks. */
final class DiscoveryCommandsAccess {

	private DiscoveryCommandsAccess() {
	}

	static DiscoveryCommands.Post post(DiscoveryFlow flow, long msgId) {
		synchronized (flow.disc()) {
			for (DiscoveryCommands.Post p : flow.disc().posts) {
				if (p.msgId == msgId) {
					return p;
				}
			}
		}
		return null;
	}

	static DiscoveryCommands.Post postWithText(DiscoveryFlow flow, String text) {
		synchronized (flow.disc()) {
			for (DiscoveryCommands.Post p : flow.disc().posts) {
				// Posts with no content are skipped, so get(0) never runs on an empty list.
				if (!p.content.isEmpty() && text.equals(p.content.get(0).getText())) {
					return p;
				}
			}
		}
		return null;
	}
}
