/*
 * Request carrying notice ids in one Noticeids string plus an Isrealid value, paired with
 * CommentCountResponse.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 *获取通知评论数
 */
public class CommentCountParams extends Request {

	public String Noticeids; //通知ID集合
	/**
	 * Stays 0 unless the caller sets it before sending.
	 */
	public int Isrealid = 0;
	@Override
	@JsonIgnore
	public Class<? extends IResult> getResultClass() {
		return CommentCountResponse.class;
	}

}
