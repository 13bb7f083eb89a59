/*
 * ORMLite row of table "_school": an owner Uid plus a school's id and name, keyed by a generated
 * id that no accessor exposes.
 */
package cn.dorrarel.xxt2.websocket.pojos;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A school of the contact book, stored per identity (Uid) in the contact database.
 */
@DatabaseTable(tableName = "_school")
public class School {

	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * Uid is reachable only through getUid and setUid, while the other columns are public fields
	 * as well as accessors.
	 */
	@DatabaseField
	private int Uid;
	@DatabaseField
	public int Schoolid;
	@DatabaseField
	public String Name;

	/**
	 * ORMLite needs this no-arg constructor to build rows it reads.
	 */
	public School() {
	}

	public int getUid() {
		return Uid;
	}

	public void setUid(int uid) {
		Uid = uid;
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
}
