/*
 * Reply listing comment counts, with one CommentCount entry pairing a Noticeid with its Count.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

/**
 *通知评论数返回
 */
public class CommentCountResponse extends Resphonse{
	public List<CommentCount> Noticescount;
	
	
	public static class CommentCount {
		public int Count;	//评论数量
		public String Noticeid;	//通知id
		
	}

}
