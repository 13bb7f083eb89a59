/*
 * Maps one contact-database row to ORMLite columns named after its public fields, plus a generated
 * key.
 */
package cn.dorrarel.xxt2.activity.contact.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Teacher rows of the contact database (ConcactHelper's teacher table).
 */
@DatabaseTable(tableName = "_teacher")
public class Teacher {

	/**
	 * Filled in by ORMLite on insert; a new object holds 0 until it is saved.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	public int Uid;
	@DatabaseField
	public int Userid;
	@DatabaseField
	public String Name;
	@DatabaseField
	public String Mobile;

	/**
	 * ORMLite needs this no-arg constructor to build rows it reads.
	 */
	public Teacher() {
	}
}
