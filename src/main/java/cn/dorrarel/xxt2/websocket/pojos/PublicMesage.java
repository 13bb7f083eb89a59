/*
 * Serializable message object that is also an ORMLite row, with text fields, long ids and int
 * counts. The twelve-argument constructor fills the content and counts. It leaves Index, Sendtime,
 * Datetime, Author, Uid, readStatus, LogoForwarding and the generated id at null or 0. The
 * no-argument constructor lets ORMLite create instances when reading rows. Accessors read and
 * write the public fields directly, and several use capitalization that differs from the field
 * they touch.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class PublicMesage implements Serializable {
	/**
	 * Assigned by ORMLite on insert and 0 before that; it is package-private, with no accessor.
	 */
	@DatabaseField(generatedId = true, unique = true)
	int id;
	@DatabaseField
	public String Index;
	@DatabaseField
	public String Mid;    // 公众号ID
	@DatabaseField
	public String Logo;   // 公众号头像
	@DatabaseField
	public String Name;   // 公众号名字
	@DatabaseField
	public String Picurl; // 内容图片说明
	@DatabaseField
	public String Title;  // 主标题 
	@DatabaseField
	public String Subhead;// 副标题
	@DatabaseField
	public long Infoid;   // 信息ID
	@DatabaseField
	public long Byinfoid; // 转发的信息ID

	@DatabaseField
	public int Viewcount; // 查看次数
	@DatabaseField
	public int Likecount; // 赞次数
	@DatabaseField
	public int Pokecount; // 踩次数
	@DatabaseField
	public int State;
	@DatabaseField
	public String LogoForwarding;



	/**
	 * setViewCount and setViewcount both write Viewcount, so either spelling gives the same
	 * result.
	 */
	public void setViewCount(int viewCount) {
		Viewcount = viewCount;
	}

	public PublicMesage(String mid, String logo, String name, String picurl,
			String title, String subhead, long infoid, long byinfoid,
			int viewcount, int likecount, int pokecount, int state) {
		super();
		Mid = mid;
		Logo = logo;
		Name = name;
		Picurl = picurl;
		Title = title;
		Subhead = subhead;
		Infoid = infoid;
		Byinfoid = byinfoid;
		Viewcount = viewcount;
		Likecount = likecount;
		Pokecount = pokecount;
		State = state;
	}
	
	@DatabaseField
	public String Sendtime;
	@DatabaseField
	public String Datetime;
	@DatabaseField
	public String Author;
	@DatabaseField
	public String Uid;
	/**
	 * Stored as an int column and 0 for a new object; no accessor in this class touches it.
	 */
	@DatabaseField
	public int  readStatus;

	public String getSendtime() {
		return Sendtime;
	}

	public void setSendtime(String sendtime) {
		Sendtime = sendtime;
	}

	/**
	 * getDateTime and setDateTime read and write the Datetime field despite the capital T.
	 */
	public String getDateTime() {
		return Datetime;
	}
	public void setDateTime(String dateTime) {
		Datetime = dateTime;
	}
	public PublicMesage() {

	}
	public String getMid() {
		return Mid;
	}
	public void setMid(String mid) {
		Mid = mid;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getPicurl() {
		return Picurl;
	}
	public void setPicurl(String picurl) {
		Picurl = picurl;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getSubhead() {
		return Subhead;
	}
	public void setSubhead(String subhead) {
		Subhead = subhead;
	}
	public long getInfoid() {
		return Infoid;
	}
	public void setInfoid(int infoid) {
		Infoid = infoid;
	}
	public long getByinfoid() {
		return Byinfoid;
	}
	public void setByinfoid(long byinfoid) {
		Byinfoid = byinfoid;
	}
	public int getViewCount() {
		return Viewcount;
	}
	public void setViewcount(int viewcount) {
		Viewcount = viewcount;
	}
	public int getLikeCount() {
		return Likecount;
	}
	public void setLikeCount(int likecount) {
		Likecount = likecount;
	}
	public int getPokeCount() {
		return Pokecount;
	}
	public void setPokeCount(int pokecount) {
		Pokecount = pokecount;
	}
	public int getState() {
		return State;
	}
	public void setState(int state) {
		State = state;
	}

	/**
	 * Index is not a constructor parameter, so it is filled through this setter or the public
	 * field.
	 */
	public String getIndex() {
		return Index;
	}

	public void setIndex(String index) {
		this.Index = index;
	}
	
	
	public String getAuthor() {
		return Author;
	}
	public void setAuthor(String author) {
		Author = author;
	}
}
