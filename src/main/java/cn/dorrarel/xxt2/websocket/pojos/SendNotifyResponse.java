/*
 * Reply to SendNotifyParams, adding an Nid string to the inherited Resphonse fields.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class SendNotifyResponse extends Resphonse {
	public String Nid;

}
