/*
 * Holds a message payload as five strings: the text, its data type, the sender type, the client
 * type and the receiver type. It can be filled through the full constructor or through setters.
 */
package cn.dorrarel.xxt2.activity.chat.pojos;

public class Content {
	/**
	 * 信息
	 */
	private String Content;
	/**
	 * 信息类型
	 */
	private String Datatype;
	/**
	 * 发送者类型 0 用户 1 群组 2 系统消息
	 */
	private String From;
	/**
	 * 客户端类型
	 */
	private String Src;
	/**
	 * 接收者类型 0 用户 1 群组
	 */
	private String Des;

	public Content() {
		super();
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getDatatype() {
		return Datatype;
	}

	public void setDatatype(String datatype) {
		Datatype = datatype;
	}

	public String getFrom() {
		return From;
	}

	public void setFrom(String from) {
		From = from;
	}

	public String getSrc() {
		return Src;
	}

	public void setSrc(String src) {
		Src = src;
	}

	public String getDes() {
		return Des;
	}

	public void setDes(String des) {
		Des = des;
	}

	/**
	 * Arguments map one-to-one, in order, onto Content, Datatype, From, Src and Des.
	 */
	public Content(String content, String datatype, String from, String src,
			String des) {
		super();
		Content = content;
		Datatype = datatype;
		From = from;
		Src = src;
		Des = des;
	}

}
