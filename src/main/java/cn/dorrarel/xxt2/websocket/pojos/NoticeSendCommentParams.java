/*
 * Request wrapping one nested Comment (target notice, text and optional reply target) plus an
 * Isrealid value, paired with NoticeSendCommentRespose.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 *发送评论
 */
public class NoticeSendCommentParams extends Request {
	
	public Comment Comment;
	public int Isrealid = 0;	

	@Override
	public Class<? extends IResult> getResultClass() {
		return NoticeSendCommentRespose.class;
	}
	
	
	
	/**
	 * A different type from NoticeCommentResponse.Comment; this one holds only the fields that are
	 * sent.
	 */
	public static class Comment {
		public String Nid;
		public String Content;
		public String Targetid;
		
	}

}
