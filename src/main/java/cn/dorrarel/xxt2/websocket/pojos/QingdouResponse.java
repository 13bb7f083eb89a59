/*
 * Reply declaring no fields beyond those it inherits from Resphonse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class QingdouResponse extends Resphonse {

}
