/*
 * Reply type with no fields of its own; all it carries comes from Resphonse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class AmendPublicMesageContentResponse extends Resphonse{

}
