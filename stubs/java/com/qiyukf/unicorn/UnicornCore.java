/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the SDK core; holds the one
 * SessionManager.
 */
package com.qiyukf.unicorn;

import com.qiyukf.unicorn.session.SessionManager;

public class UnicornCore {
	private static final SessionManager SESSION_MANAGER = new SessionManager();

	public static SessionManager getSessionManager() {
		return SESSION_MANAGER;
	}
}
