/*
 * Static helpers that read and write ConfigurationInfo rows through ORMLite, one identity at a
 * time via the uid column. Each call builds its own ConfigurationSqliteHelper and takes the DAO
 * from it. SQL errors are printed, and the method then returns null, 0 or nothing instead of
 * throwing. Within one uid, rows are told apart by the name column, which both query methods use.
 */
package cn.dorrarel.xxt2.framework.dao;

import android.content.Context;

import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.pojos.ConfigurationInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ConfigurationManager {

	/**
	 * Returns the identity's settings keyed by name. A later row with the same name replaces an
	 * earlier one, and no rows or a SQL error give null rather than an empty map.
	 */
	public static HashMap<String, ConfigurationInfo> queryAllById(
			Context context, String identityId) {
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(
				context);
		Dao<ConfigurationInfo, Integer> configurationDao = helper.getConfigurationDao();
		List<ConfigurationInfo> list;
		HashMap<String, ConfigurationInfo> datas;
		try {
			list = configurationDao.queryForEq("uid", identityId);
			if (CommonUtils.isEmpty(list)) {
				return null;
			}
			datas = new HashMap<String, ConfigurationInfo>(list.size());
			for (ConfigurationInfo entry : list) {
				datas.put(entry.name, entry);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}finally{
			// Runs on every path, including the early null return, so the helper is closed after
			// each query.
			helper.close();
		}
		return datas;
	}
	
	public static ConfigurationInfo queryByFlag(Context context, String identityId, String flag) {
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		try {
			// Filters on both uid and name; if several rows match, only the first one is returned.
			List<ConfigurationInfo> config = dao.queryBuilder().distinct().where()
					.eq("uid", identityId).and().eq("name", flag).query();
			if(CommonUtils.isEmpty(config)) return null;
			else return config.get(0);
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			helper.close();
		}
		// Reached only after a SQLException.
		return null;
	}
	
	public static int insert(Context context, ConfigurationInfo obj) {
		int code = 0;
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		try {
			// Creates the row when none matches, otherwise updates it.
			code = dao.createOrUpdate(obj).getNumLinesChanged();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			helper.close();
		}
		return code;
	}

	/**
	 * Each row is created or updated on its own, so one failure is printed and the rest go on; the return
	 * value is always 0.
	 */
	public static int insert(Context context, Collection<ConfigurationInfo> set) {
		int code = 0;
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		for (ConfigurationInfo rra : set) {
			try {
				dao.createOrUpdate(rra);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		helper.close();
		return code;
	}

	/**
	 * Same as insert, since createOrUpdate covers both new and existing rows.
	 */
	public static int update(Context context, ConfigurationInfo e) {
		return insert(context, e);
	}

	public static int delete(Context context, ConfigurationInfo e) {
		int code = 0;
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		try {
			// ORMLite matches the row by the object's id field and returns the number of rows
			// removed, 0 on error.
			code = dao.delete(e);
		} catch (SQLException e1) {
			e1.printStackTrace();
		} finally {
			helper.close();
		}
		return code;
	}

	/**
	 * Removes every row with this uid. It returns nothing, so callers cannot tell how many rows
	 * were removed.
	 */
	public static void deleteById(Context context, String identityId) {
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		try {
			DeleteBuilder<ConfigurationInfo, Integer> builder = dao.deleteBuilder();
			builder.where().eq("uid", identityId);
			builder.delete();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	public static int deleteAll(Context context) {
		int code = 0;
		ConfigurationSqliteHelper helper = new ConfigurationSqliteHelper(context);
		Dao<ConfigurationInfo, Integer> dao=helper.getConfigurationDao();
		try {
			// The builder has no where clause, so rows of every identity are removed; the count
			// deleted is returned.
			code = dao.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return code;
	}
}
