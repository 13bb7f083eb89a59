package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 * 修改用户信息返回
 */
public class ModifyPersonResponse extends Resphonse {

}
