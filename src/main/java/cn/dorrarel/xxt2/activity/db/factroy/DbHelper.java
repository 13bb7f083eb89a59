/*
 * Opens the app's SQLite database through ORMLite. On first install it creates the TopUser,
 * ChatMessage, XXTEntity and ApplyInfo tables, and in onUpgrade it migrates older schemas step by
 * step. Each getter builds its per-entity Dao on first use and caches it in a field until close
 * clears it. dropDb removes all four tables without recreating them.
 */
package cn.dorrarel.xxt2.activity.db.factroy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.activity.db.TopUser;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DbHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Raising this makes the platform call onUpgrade with the stored old version, so each new
	 * schema step needs a matching oldVersion check there.
	 */
	public static final int DATABASE_VERSION = 5;

	private Dao mapDao = null;
	private Dao topUserDao = null;
	private Dao userSetDao = null;
	private Dao homeWkDao = null;
	private Dao mainDao = null;
	private Dao applyDao = null;

	public DbHelper(Context context) {
		super(context, "_qtxx_parent.db", null, DATABASE_VERSION);
	}

	/**
	 * Runs only when the database file does not exist yet. A failure is logged and swallowed, so
	 * the app continues with whichever tables were created.
	 */
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, TopUser.class);
			TableUtils.createTable(connectionSource, ChatMessage.class);
			TableUtils.createTable(connectionSource, XXTEntity.class);
			TableUtils.createTable(connectionSource, ApplyInfo.class);
		} catch (SQLException e) {
			Log.e(ChatMessage.class.getName(), "创建数据库失败", e);
			e.printStackTrace();
		}
	}

	/**
	 * The checks are separate ifs, not else-ifs, so an old database runs every later step in
	 * order. For example, from version 2 it adds the TopUser title column, then the ApplyInfo
	 * table, then the version 5 columns. Any SQL error is rethrown as a RuntimeException, so the
	 * upgrade fails loudly instead of continuing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			if(oldVersion < 3){
				getTopUserDao().executeRaw("ALTER TABLE TopUser ADD COLUMN title TEXT");
			}
			if(oldVersion < 4){
				TableUtils.createTable(connectionSource, ApplyInfo.class);
			}
			if(oldVersion < 5){
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN clientType INT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN tMid INT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN banbanDaily_mid INT4");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN banbanDaily_type INT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN banbanDaily_msgid TEXT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN title TEXT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN picUrl TEXT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN picHeight INT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN picWidth INT");
				getHomeWkDataDao().executeRaw("ALTER TABLE ChatMessage ADD COLUMN teacherauth INT");
				
				getHomeWkDataDao().executeRaw("ALTER TABLE XXTEntity ADD COLUMN teacherauth INT");
			}
			
		} catch (SQLException e) {
			Log.e(ChatMessage.class.getName(), "更新数据库失败", e);
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clearing the cached Daos after closing makes each getter ask ORMLite for a new Dao on its
	 * next use.
	 */
	@Override
	public void close() {
		super.close();
		mapDao = null;
		topUserDao = null;
		homeWkDao = null;
		mainDao = null;
		userSetDao = null;
		applyDao = null;
	}

	/**
	 * Builds the Dao on first use and reuses it afterwards. If getDao fails, the error is only
	 * printed and null is returned. The other Dao getters follow the same pattern.
	 */
	public Dao getTopUserDao() {
		if (topUserDao == null) {
			try {
				topUserDao = getDao(TopUser.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return topUserDao;
	}

	public Dao getHomeWkDataDao() {
		if (homeWkDao == null) {
			try {
				homeWkDao = getDao(ChatMessage.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return homeWkDao;
	}

	public Dao getMainDataDao() {
		if (mainDao == null) {
			try {
				mainDao = getDao(XXTEntity.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return mainDao;
	}
	
	public Dao getApplyDataDao() {
		if (applyDao == null) {
			try {
				applyDao = getDao(ApplyInfo.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return applyDao;
	}

	/**
	 * The true flag asks ORMLite to ignore drop errors, such as a table that is already missing.
	 */
	public void dropDb() {
		try {
			TableUtils.dropTable(connectionSource, TopUser.class, true);
			TableUtils.dropTable(connectionSource, ChatMessage.class, true);
			TableUtils.dropTable(connectionSource, XXTEntity.class, true);
			TableUtils.dropTable(connectionSource, ApplyInfo.class, true);
		} catch (SQLException e) {
			Log.e(ChatMessage.class.getName(), "删除数据库失败", e);
			e.printStackTrace();
		}
	}

}
