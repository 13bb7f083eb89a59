/*
 * Session details from login: a numeric user id, a server string and a session code, read from
 * LoginResponse.Sessioninfo. The getters and setters wrap the same public fields, so either way of
 * access reaches the same values.
 */
package cn.dorrarel.xxt2.websocket.pojos;

public class Onlineinfo {

	public int Userid;
	
	public String Server;
	
	public String Sessioncode;

	public int getUserid() {
		return Userid;
	}

	public void setUserid(int userid) {
		Userid = userid;
	}

	public String getServer() {
		return Server;
	}

	public void setServer(String server) {
		Server = server;
	}

	public String getSessioncode() {
		return Sessioncode;
	}

	public void setSessioncode(String sessioncode) {
		Sessioncode = sessioncode;
	}

	@Override
	public String toString() {
		return "Onlineinfo [Userid=" + Userid + ", Server=" + Server
				+ ", Sessioncode=" + Sessioncode + "]";
	}
	
	
	
	
}
