/*
 * Content of one public-account message: its text, rejection reason, view, like and poke counts,
 * Close flag and review State. It is exposed both as public fields and through plain accessors.
 */
package cn.dorrarel.xxt2.websocket.pojos;

/**
 * 公众号信息内容
 */
public class PublicMesageContent{
	
	public String Mid;//消息ID
	public String Content;//消息内容
	public String Reason;//不通过原因
	public int Viewcount;//浏览量
	public int Likecount;//赞
	public int Pokecount;//表态
	public int Close;//	Int	0显示内容， 1完整内容
	public int State;//	Int	审核状态
	
	public int getState() {
		return State;
	}
	public void setState(int state) {
		State = state;
	}
	public int getClose() {
		return Close;
	}
	public void setClose(int close) {
		Close = close;
	}
	public int getViewcount() {
		return Viewcount;
	}
	public void setViewcount(int viewcount) {
		Viewcount = viewcount;
	}
	public int getLikecount() {
		return Likecount;
	}
	public void setLikecount(int likecount) {
		Likecount = likecount;
	}
	public int getPokecount() {
		return Pokecount;
	}
	public void setPokecount(int pokecount) {
		Pokecount = pokecount;
	}
	public String getMid() {
		return Mid;
	}
	public void setMid(String mid) {
		Mid = mid;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getReason() {
		return Reason;
	}
	public void setReason(String reason) {
		Reason = reason;
	}
	/**
	 * Leaves Viewcount, Likecount, Pokecount, Close and State at 0.
	 */
	public PublicMesageContent(String mid, String content, String reason) {
		super();
		Mid = mid;
		Content = content;
		Reason = reason;
	}
	/**
	 * Kept alongside the three-argument constructor so an empty instance can be made and then
	 * filled field by field.
	 */
	public PublicMesageContent() {
		super();
	}
	

}
