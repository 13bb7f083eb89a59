/*
 * Handshake request carrying a user id and a session code. The constructor sets Version 24 and
 * Client 1, the same values as Hand's default constructor, and leaves Userid and Sessioncode for
 * the caller to fill in.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import cn.dorrarel.framework.annotation.JsonIgnore;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class OnlineHand extends Request {
	
	public int Userid;
	public String Sessioncode;
	public int Version;
	public int Client;
	public OnlineHand(){
		super();
		Version = 24;
		Client = 1;
	}
	
	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return OnlineHandResponse.class;
	}

}
