/*
 * ORMLite row pairing an integer owner Uid with a string Userid; the generated id is the primary
 * key and has no accessor.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 好友关系：Uid 的联系人里有 Userid（联系人资料另存在 User 表）。
 */
@SuppressWarnings("serial")
public class Friend implements Serializable {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int Uid;
	@DatabaseField
	private String Userid;

	public Friend() {
	}

	/**
	 * Leaves id at 0 so ORMLite assigns it on insert.
	 */
	public Friend(int uid, String userid) {
		this.Uid = uid;
		this.Userid = userid;
	}

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public String getUserid() {
		return Userid;
	}

	public void setUserid(String userid) {
		Userid = userid;
	}
}
