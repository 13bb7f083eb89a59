/*
 * News article reply with an id, title, picture URL, comment count and content. It also lists
 * NewsComments, each holding the poster's name, the comment text and its time.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.List;

public class NewsContentResult extends BaseResult{

	/** 新闻id */
	public String Newsid;
	/** 新闻标题 */
	public String Title;
	/** 新闻图片url */
	public String Pic;
	/** 评论数 */
	public String Postcount;
	/** 新闻内容 */
	public String Content;
	public List<NewsComments> Comments;
	public static class NewsComments{
		/** 评论人名称 */
		public String Postname;
		/** 评论内容 */
		public String Content;
		/** 评论时间 */
		public String Createtime;
	}
}
