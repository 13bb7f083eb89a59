/*
 * Reply to OnlineHand, with a Fileurl string and an int Time.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class OnlineHandResponse extends Resphonse {
	
	public String Fileurl;
	public int Time;

}
