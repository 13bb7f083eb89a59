package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 * 关注的应答
 */
public class PublicConcernResponse  extends  Resphonse{

}
