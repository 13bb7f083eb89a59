/*
 * Paging request anchored at Targetnid and Targetid, with Flag giving the direction. It shares
 * ServiceNoticeResponse as its result type with NoticeNewParams.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

public class NoticeSingleParams extends Request {
	public String Targetnid;//主题id
	public String Targetid;//主题id
	public int Flag;//标记(1 代表下拉，大于这个通知，2 代表上滑，小于这个通知）

	@Override
	public Class<? extends IResult> getResultClass() {
		return ServiceNoticeResponse.class;
	}

}
