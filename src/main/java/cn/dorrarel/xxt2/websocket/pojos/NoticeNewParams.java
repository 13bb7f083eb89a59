/*
 * Paging request anchored at notice Nid, with Flag choosing the direction. Its reply is read as
 * ServiceNoticeResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 *最新的信息
 */
public class NoticeNewParams extends Request {
	public String Nid;//信息ID
	public int Flag;//标记（1 代表下拉，大于这个通知，2 代表上滑，小于这个通知. ）

	@Override
	public Class<? extends IResult> getResultClass() {
		return ServiceNoticeResponse.class;
	}

}
