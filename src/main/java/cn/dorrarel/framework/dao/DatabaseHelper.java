package cn.dorrarel.framework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库帮助类
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DATABASE_NAME = "dorrarel";

	/**
	 * Entity classes whose tables are created on first open and dropped on upgrade; null means
	 * neither happens.
	 */
	private List<Class<? extends Object>> mClazzs;

	/**
	 * Not synchronized, so getClassDao must not race from several threads.
	 */
	private Map<Class<? extends Object>, RuntimeExceptionDao> mCaches = new HashMap<Class<? extends Object>, RuntimeExceptionDao>();

	public DatabaseHelper(Context context, int version,
			List<Class<? extends Object>> clazzs) {
		// may create a corresponding database or open the existing one if
		// version a newer version than the last opened version.
		super(context, DATABASE_NAME, null, version);
		mClazzs = clazzs;
	}

	/** 创建表格 **/
	public void onCreate(SQLiteDatabase arg0, ConnectionSource arg1) {
		if (mClazzs == null)
			return;
		try {
			for (Class<? extends Object> clazz : mClazzs)
				TableUtils.createTable(connectionSource, clazz);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 更新表格 **/
	public void onUpgrade(SQLiteDatabase arg0, ConnectionSource conn,
			int oldVer, int newVer) {
		// Tables are dropped here and then recreated, so their data does not survive a version
		// bump; table errors are printed and swallowed.
		if (mClazzs == null)
			return;
		try {
			for (Class<? extends Object> clazz : mClazzs)
				TableUtils.dropTable(conn, clazz, true);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		onCreate(arg0, conn);
	}

	/** RuntimeExceptionDao 的缓存 **/
	@SuppressWarnings("unchecked")
	<T> RuntimeExceptionDao<T, Integer> getClassDao(Class<T> clzz) {
		// Looks in the cache first so each entity class builds its DAO only once.
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mCaches
				.get(clzz);
		if (dao == null) {
			dao = getRuntimeExceptionDao(clzz);
			mCaches.put(clzz, dao);
		}
		return dao;
	}

	/**
	 * After close both fields are null, so a later getClassDao throws NullPointerException; the
	 * helper cannot be reused.
	 */
	@Override
	public void close() {
		super.close();
		if (mClazzs != null) {
			mClazzs.clear();
			mClazzs = null;
		}
		mCaches.clear();
		mCaches = null;
	}
}
