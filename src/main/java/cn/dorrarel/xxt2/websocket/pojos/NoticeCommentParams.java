/*
 * Request for comments keyed by notice id Nid. It also carries optional reply-target fields, a
 * class id and an Isrealid value, and is paired with NoticeCommentResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 *信息评论
 */
public class NoticeCommentParams extends Request {
	public String Nid;//通知信息ID
	public String Targetnid;//回复Nid
	public String Targetid;//回复者ID，只有回复有值，否则为null
    public int Cid;//班级id；如果是校领导端必须指定，否则为0
    /**
     * Starts at 0 unless the caller sets it.
     */
    public int Isrealid = 0;

	@Override
	public Class<? extends IResult> getResultClass() {
		return NoticeCommentResponse.class;
	}

}
