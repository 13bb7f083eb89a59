/*
 * Reply to a sent comment, giving the sender's name and the new comment id as a string.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

public class NoticeSendCommentRespose extends Resphonse {

	public String Sendername;// 姓名
	public String Did;// 评论id

}
