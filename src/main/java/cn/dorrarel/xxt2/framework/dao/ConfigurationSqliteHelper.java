/*
 * ORMLite open helper for a single-table SQLite database of ConfigurationInfo rows. onCreate
 * builds the table and onUpgrade drops and rebuilds it. getConfigurationDao creates the DAO on
 * first use and caches it until close clears the cache.
 */
package cn.dorrarel.xxt2.framework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.dorrarel.xxt2.framework.pojos.ConfigurationInfo;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 应用配置信息库：只有 ConfigurationInfo 一张表。
 */
public class ConfigurationSqliteHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "_configuration.db";

	/**
	 * Raising this number makes onUpgrade drop the table, which deletes every stored configuration
	 * row.
	 */
	private static final int DATABASE_VERSION = 1;

	private Dao<ConfigurationInfo, Integer> configurationDao = null;

	public ConfigurationSqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource source) {
		try {
			TableUtils.createTable(source, ConfigurationInfo.class);
		} catch (SQLException e) {
			// SQLException is checked, so it is wrapped in an unchecked exception to fit the
			// override signature.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
		try {
			// Passing true ignores the error if the table does not exist.
			TableUtils.dropTable(source, ConfigurationInfo.class, true);
			onCreate(database, source);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The DAO is cached after the first call; a SQLException from getDao is rethrown unchecked.
	 */
	public Dao<ConfigurationInfo, Integer> getConfigurationDao() {
		if (configurationDao == null) {
			try {
				configurationDao = getDao(ConfigurationInfo.class);
			} catch (SQLException e) {
				throw new RuntimeException(e);
			}
		}
		return configurationDao;
	}

	@Override
	public void close() {
		super.close();
		// Clearing the cache makes the next getConfigurationDao call fetch a new DAO instead of
		// one tied to the closed connection.
		configurationDao = null;
	}
}
