/*
 * Holds one piece of notice text behind a plain getter and setter.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class UrgentNotice {
	private String Content;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	
}
