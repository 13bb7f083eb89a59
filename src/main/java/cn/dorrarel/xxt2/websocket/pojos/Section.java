/*
 * ORMLite row of table "_section" describing one section of a school for an owner Uid: its id,
 * school id, name, code and icon, under a generated key that no accessor exposes.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A section (department or class group) of a school's contact book, stored per identity (Uid).
 */
@DatabaseTable(tableName = "_section")
public class Section {

	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * The only column reachable solely through accessors; the rest are public fields too.
	 */
	@DatabaseField
	private int Uid;
	@DatabaseField
	public int Sectionid;
	/**
	 * Links the section to the school row with the same Schoolid value.
	 */
	@DatabaseField
	public int Schoolid;
	@DatabaseField
	public String Name;
	@DatabaseField
	public String Code;
	/**
	 * Stored as plain text; nothing here loads it.
	 */
	@DatabaseField
	public String Icon;

	/**
	 * ORMLite needs this no-arg constructor to build rows it reads.
	 */
	public Section() {
	}

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
	}

	public int getSectionid() {
		return Sectionid;
	}

	public void setSectionid(int sectionid) {
		Sectionid = sectionid;
	}

	public int getSchoolid() {
		return Schoolid;
	}

	public void setSchoolid(int schoolid) {
		Schoolid = schoolid;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}
}
