/*
 * Stores one request to join a class as an ORMLite row in table ApplyInfo, holding the applicant,
 * request id, contact details, description, photo, time, status and class id. Rows are tagged with
 * uId so one table can keep requests for several identities. read records whether the request has
 * been seen.
 */
package cn.dorrarel.xxt2.activity.classes.pojo;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 加入班级的申请（本地存，按身份 uId 区分）。
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "ApplyInfo")
public class ApplyInfo implements Serializable {

	/**
	 * generatedId makes ORMLite assign the key on insert, so an object built in memory carries 0
	 * until it is saved.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 当前身份id */
	@DatabaseField
	private String uId;
	/** 申请人 */
	@DatabaseField
	private String userid;
	/** 申请单id */
	@DatabaseField
	private String aid;
	@DatabaseField
	private String name;
	@DatabaseField
	private String mobile;
	@DatabaseField
	private String desc;
	@DatabaseField
	private String photo;
	@DatabaseField
	private String time;
	/** 0 待审核 1 同意 2 拒绝 */
	@DatabaseField
	private String stutas;
	@DatabaseField
	private int cid;
	@DatabaseField
	private long index;
	@DatabaseField
	private boolean read;

	public String getuId() { return uId; }
	public void setuId(String uId) { this.uId = uId; }
	public String getUserid() { return userid; }
	public void setUserid(String userid) { this.userid = userid; }
	public String getAid() { return aid; }
	public void setAid(String aid) { this.aid = aid; }
	/**
	 * Overload for numeric ids; the value is stored as its decimal text, so 42L becomes "42" and
	 * getAid always returns a String.
	 */
	public void setAid(long aid) { this.aid = String.valueOf(aid); }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getPhoto() { return photo; }
	public void setPhoto(String photo) { this.photo = photo; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getStutas() { return stutas; }
	public void setStutas(String stutas) { this.stutas = stutas; }
	public int getCid() { return cid; }
	public void setCid(int cid) { this.cid = cid; }
	public long getIndex() { return index; }
	public void setIndex(long index) { this.index = index; }
	public boolean isRead() { return read; }
	public void setRead(boolean read) { this.read = read; }
}
