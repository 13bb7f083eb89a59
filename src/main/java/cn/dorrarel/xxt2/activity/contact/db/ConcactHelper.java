/*
 * Creates and manages the SQLite database "_qtxx_parent_contact.db" through ORMLite, with one
 * table per entity class. onCreate creates twelve tables, and onUpgrade drops those same twelve
 * and then calls onCreate, so any version change discards all stored data. Each DAO getter fetches
 * its DAO from ORMLite on the first call and caches it in a field for later calls. dropDb drops
 * tables without creating them again.
 */
package cn.dorrarel.xxt2.activity.contact.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.dorrarel.xxt2.websocket.pojos.ClassStudent;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.School;
import cn.dorrarel.xxt2.websocket.pojos.Section;
import cn.dorrarel.xxt2.websocket.pojos.Student;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.websocket.pojos.UserClassIdentity;
import cn.dorrarel.xxt2.websocket.pojos.UserSchoolRelation;
import cn.dorrarel.xxt2.websocket.pojos.UserStudentRelation;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class ConcactHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "_qtxx_parent_contact.db";

	/**
	 * Raising this number makes onUpgrade run, which empties every table by dropping and
	 * recreating it.
	 */
	private static final int DATABASE_VERSION = 1;

	private Dao teacherDao = null;

	private Dao userDao2;

	private Dao classinfoDao2;

	private Dao studentDao2;

	private Dao userClassIdentityDao2;

	private Dao classStudentDao2;

	private Dao userStudentRelationDao2;

	private Dao beansDao;

	private Dao userSchoolRelationDao;

	private Dao userSetDao = null;

	private Dao schoolDao = null;

	private Dao friendDao=null;

	private Dao sectionDao=null;

	public ConcactHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

		try {
			// ClassInfo and Teacher are not imported, so they come from this package; this
			// ClassInfo is a different class from the websocket ClassInfo below, and each gets its
			// own table.
			TableUtils.createTable(connectionSource, ClassInfo.class);
			TableUtils.createTable(connectionSource, Teacher.class);
			TableUtils.createTable(connectionSource, User.class);
			TableUtils.createTable(connectionSource, cn.dorrarel.xxt2.websocket.pojos.ClassInfo.class);
			TableUtils.createTable(connectionSource, Student.class);
			TableUtils.createTable(connectionSource, UserClassIdentity.class);
			TableUtils.createTable(connectionSource, ClassStudent.class);
			TableUtils.createTable(connectionSource, UserStudentRelation.class);
			TableUtils.createTable(connectionSource, UserSchoolRelation.class);
			TableUtils.createTable(connectionSource, School.class);
			TableUtils.createTable(connectionSource, Section.class);
			TableUtils.createTable(connectionSource, Friend.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
						  int oldVersion, int newVersion) {
		try {
			// The table drop list mirrors the create list in onCreate, so update both when
			// adding an entity.
			TableUtils.dropTable(connectionSource, ClassInfo.class, true);
			TableUtils.dropTable(connectionSource, Teacher.class, true);
			TableUtils.dropTable(connectionSource, User.class, true);
			TableUtils.dropTable(connectionSource, cn.dorrarel.xxt2.websocket.pojos.ClassInfo.class, true);
			TableUtils.dropTable(connectionSource, Student.class, true);
			TableUtils.dropTable(connectionSource, UserClassIdentity.class, true);
			TableUtils.dropTable(connectionSource, ClassStudent.class, true);
			TableUtils.dropTable(connectionSource, UserStudentRelation.class, true);
			TableUtils.dropTable(connectionSource, UserSchoolRelation.class, true);
			TableUtils.dropTable(connectionSource, School.class, true);
			TableUtils.dropTable(connectionSource, Section.class, true);
			TableUtils.dropTable(connectionSource, Friend.class, true);
			// Recreates the schema from scratch once the old tables are gone.
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Besides closing the connection, this clears three cached DAOs so their getters fetch new
	 * ones; the other cached DAOs keep their references.
	 */
	@Override
	public void close() {
		super.close();
		teacherDao = null;
		userSetDao = null;
		schoolDao = null;
	}

	/**
	 * Fetches the DAO from ORMLite on the first call and reuses the cached instance afterwards;
	 * the getters below follow the same pattern.
	 */
	public Dao getTeacherDataDao() throws SQLException {
		if (teacherDao == null) {
			teacherDao = getDao(Teacher.class);
		}
		return teacherDao;
	}

	public Dao getUserDao2() throws SQLException {
		if (userDao2 == null) {
			userDao2 = getDao(User.class);
		}
		return userDao2;
	}

	public Dao getClassinfoDao2() throws SQLException {
		if (classinfoDao2 == null) {
			classinfoDao2 = getDao(cn.dorrarel.xxt2.websocket.pojos.ClassInfo.class);
		}
		return classinfoDao2;
	}

	public Dao getStudentDao2() throws SQLException {
		if (studentDao2 == null) {
			studentDao2 = getDao(Student.class);
		}
		return studentDao2;
	}

	public Dao getUserClassIdentityDao2() throws SQLException {
		if (userClassIdentityDao2 == null) {
			userClassIdentityDao2 = getDao(UserClassIdentity.class);
		}
		return userClassIdentityDao2;
	}

	public Dao getClassStudentDao2() throws SQLException {
		if (classStudentDao2 == null) {
			classStudentDao2 = getDao(ClassStudent.class);
		}
		return classStudentDao2;
	}

	public Dao getUserStudentRelationDao2() throws SQLException {
		if (userStudentRelationDao2 == null) {
			userStudentRelationDao2 = getDao(UserStudentRelation.class);
		}
		return userStudentRelationDao2;
	}

	public Dao getUserSchoolRelationDao() throws SQLException {
		if (userSchoolRelationDao == null) {
			userSchoolRelationDao = getDao(UserSchoolRelation.class);
		}
		return userSchoolRelationDao;
	}

	public Dao getFriendDataDao() throws SQLException {
		if (friendDao == null) {
			friendDao = getDao(Friend.class);
		}
		return friendDao;
	}

	public Dao getSchoolDao() throws SQLException {
		if (schoolDao == null) {
			schoolDao = getDao(School.class);
		}
		return schoolDao;
	}

	public Dao getSectionDao() throws SQLException {
		if (sectionDao == null) {
			sectionDao = getDao(Section.class);
		}
		return sectionDao;
	}

	/**
	 * 销毁DB
	 */
	public void dropDb(){
		// Each drop ignores errors, and no table is recreated, so the DAOs need their tables
		// created again before they are used.
		try {
			TableUtils.dropTable(connectionSource, Teacher.class, true);
			TableUtils.dropTable(connectionSource, User.class, true);
			TableUtils.dropTable(connectionSource, cn.dorrarel.xxt2.websocket.pojos.ClassInfo.class, true);
			TableUtils.dropTable(connectionSource, Student.class, true);
			TableUtils.dropTable(connectionSource, UserClassIdentity.class, true);
			TableUtils.dropTable(connectionSource, ClassStudent.class, true);
			TableUtils.dropTable(connectionSource, UserStudentRelation.class, true);
			TableUtils.dropTable(connectionSource, UserSchoolRelation.class, true);
			TableUtils.dropTable(connectionSource, School.class, true);
			TableUtils.dropTable(connectionSource, Section.class, true);
			TableUtils.dropTable(connectionSource, Friend.class, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
