/*
 * Reply with a list of Comment entries and a separate Count. Count is an independent int and is
 * not tied to the list's size.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

/**
 *评论返回
 */
public class NoticeCommentResponse extends Resphonse {
	
	public List<Comment> Comments;//评论内容
	public int  Count ;//评论数量
	
	/**
	 * One comment record, whose ids mix types: Did is an int, while Nid and Targetid are strings.
	 */
	public static class Comment {
		public int Did;//评论ID
		public String Nid;//被评论消息ID
		public String Content;//评论内容
		public int Senderid;
		public String Sendername;
		public String Targetid;//被回复ID
		public String Time;
		
	}

	
	
}
