/*
 * Reply holding a list of Identity entries, each pairing an int Identityid with a Role string.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class IdentityRespose extends Resphonse {
	
	public List<Identity> Identitys;
	
	
	public static class Identity {
		public int Identityid;
		public String Role;
	}

}
