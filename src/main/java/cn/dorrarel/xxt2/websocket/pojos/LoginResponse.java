/*
 * Login reply whose Sessioninfo holds the user id, the server and the session code as an
 * Onlineinfo.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class LoginResponse extends Resphonse {
	
	public Onlineinfo Sessioninfo;

	public Onlineinfo getSessioninfo() {
		return Sessioninfo;
	}

	public void setSessioninfo(Onlineinfo sessioninfo) {
		Sessioninfo = sessioninfo;
	}

	@Override
	public String toString() {
		return "LoginResponse [Sessioninfo=" + Sessioninfo + ", Beaninfo="
				+ "]";
	}
	
	
}
