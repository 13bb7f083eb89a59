/*
 * Serializable holder that pairs a TZonePerson with its like status, like count and record count,
 * so all four values can be passed around as one object.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import com.qt.Apollo.TZonePerson;

import java.io.Serializable;

public class TZonePersonCopy implements Serializable {

	private static final long serialVersionUID = 1L;
	private TZonePerson person;
	private int likeStatus;
	private int liekNums;
	private int recordNums;
	
	
	public TZonePersonCopy(){ }
	/**
	 * Sets all four fields at once; the no-argument constructor leaves person null and the counts
	 * at zero.
	 */
	public TZonePersonCopy(TZonePerson person, int likeStatus, int liekNums, int recordNums){
		this.person = person;
		this.likeStatus = likeStatus;
		this.liekNums = liekNums;
		this.recordNums = recordNums;
	}
	
	public int getRecordNums() {
		return recordNums;
	}
	public void setRecordNums(int recordNums) {
		this.recordNums = recordNums;
	}
	public TZonePerson getPerson() {
		return person;
	}
	public void setPerson(TZonePerson person) {
		this.person = person;
	}
	public int getLikeStatus() {
		return likeStatus;
	}
	public void setLikeStatus(int likeStatus) {
		this.likeStatus = likeStatus;
	}
	public int getLiekNums() {
		return liekNums;
	}
	public void setLiekNums(int liekNums) {
		this.liekNums = liekNums;
	}
	
	
}
