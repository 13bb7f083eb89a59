/*
 * Request with a single Flag selector, paired with PullNoticeResponse as its result type.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 * 获取家长的消息
 *
 */
public class GetNoticeAllParams extends Request {
	
	public int Flag; //标记（1：班级通知	2：反馈通知	3：班级通知和反馈通知	）

	@Override
	public Class<? extends IResult> getResultClass() {
		return PullNoticeResponse.class;
	}


}
