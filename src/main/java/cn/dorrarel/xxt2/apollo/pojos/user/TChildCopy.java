/*
 * Stores one child entry as an ORMLite row: the child's sid, name and icon, a relation code, and
 * the owning user id held by the inherited CommonDaoData. It is filled either from a TChild or
 * from separate values, and the empty constructor serves the ORM when it rebuilds rows.
 */
package cn.dorrarel.xxt2.apollo.pojos.user;

import cn.dorrarel.xxt2.activity.notify.pojos.CommonDaoData;

import com.j256.ormlite.field.DatabaseField;
import com.qt.Apollo.TChild;

@SuppressWarnings("serial")
public final class TChildCopy extends CommonDaoData {

	@DatabaseField
	public int realtion;

	@DatabaseField
	public String sid = "";

	@DatabaseField
	public String name = "";

	@DatabaseField
	public String icon = "";

	/**
	 * Leaves sid, name and icon as empty strings, so a row built here holds no null in those
	 * columns until a setter changes them.
	 */
	public TChildCopy() {
		this.setSid(this.sid);
		this.setName(this.name);
		this.setIcon(this.icon);

	}

	/**
	 * cc must be non-null, because its sid, name and icon are read directly.
	 */
	public TChildCopy(TChild cc, int realtion, String currentUserId) {
		this.setRealtion(realtion);
		this.setCurrentUserId(currentUserId);
		this.setSid(cc.sid);
		this.setName(cc.name);
		this.setIcon(cc.icon);

	}

	public TChildCopy(String sid, String name, String icon, int realtion,
			String currentUserId) {
		this.setRealtion(realtion);
		this.setCurrentUserId(currentUserId);
		this.setSid(sid);
		this.setName(name);
		this.setIcon(icon);

	}

	public int getRealtion() {
		return realtion;
	}

	public void setRealtion(int realtion) {
		this.realtion = realtion;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
