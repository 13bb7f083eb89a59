/*
 * Carries a heartbeat reply's time, type and uid on top of BaseResult.
 */
package cn.dorrarel.xxt2.framework.net.socket.pojos;

import cn.dorrarel.xxt2.pojos.result.BaseResult;

public class HeartbeatResult extends BaseResult {

	public long time ;
	
	public int type ;
	
	public String uid ;
}
