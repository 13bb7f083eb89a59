/*
 * Reply type for AddFamily, holding the returned Family card on top of what Resphonse carries.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class AddFamilyResponse extends Resphonse {
	
	public UserCard Family;

}
