/*
 * Caches child records in the TChildCopy table, scoped by currentUserId and looked up by the sid
 * column. Each UserBiz opens its own SqliteHelper and DAO in the constructor. Single-row edits and
 * deletes act on the first row matching user and sid. The list insert first empties the whole
 * table. SQL errors are printed, and the read methods then return null.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.dao.SqliteHelper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class UserBiz {
	private SqliteHelper helper;
	private Dao<TChildCopy,Integer> childCopyDao = null;
	private Context context;
	
	public UserBiz(Context context) {
		this.context = context;
		initData(context);
	}
	
	private void initData(Context context) {
		this.context = context;
		helper = new SqliteHelper(context);
		childCopyDao = helper.getTChildCopyDao();
	}

	
	/**
	 * 数据保存到本地数据库
	 * @param tChildCopy
	 */
	public void insertTChildCopy(TChildCopy tChildCopy) {
		try {
			childCopyDao.create(tChildCopy);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 修改child的name
	 * @param currentUserId
	 * @param childId
	 * @param name
	 */
	public void updateTChildCopyName(String currentUserId ,String childId,String name) {
		// Only the first row matching user and sid is renamed; nothing happens when none matches.
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("sid",childId);
			TChildCopy t = queryBuilder.queryForFirst();
			if (t != null) {
				t.setName(name);
				childCopyDao.update(t);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 修改child的icon
	 * @param currentUserId
	 * @param childId
	 * @param icon
	 */
	public void updateTChildCopyIcon(String currentUserId ,String childId,String icon) {
		// Same lookup as the rename, but it sets the icon.
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("sid",childId);
			TChildCopy t = queryBuilder.queryForFirst();
			if (t != null) {
				t.setIcon(icon);
				childCopyDao.update(t);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 清空表后将数据保存到本地数据库
	 * @param tChildCopies
	 */
	public void insertTChildCopyList(List<TChildCopy> tChildCopies) {
		try {
			// The delete has no condition, so it clears the rows of every user, not just one. If a
			// later create throws, the rows inserted before it stay and the rest are skipped.
			childCopyDao.deleteBuilder().delete();
			for (TChildCopy tChildCopy : tChildCopies) {
				childCopyDao.create(tChildCopy);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询本地数据库
	 * @param currentUserId
	 */
	public List<TChildCopy> getTChildCopy(String currentUserId) {
		// Returns all of the user's rows in database order, or null if the query throws.
		List<TChildCopy> ts = null;
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId);
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}
	
	public void deleteTChildCopy(String currentUserId ,String childId) {
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("sid", childId);
			// Removes only the first matching row.
			TChildCopy t = queryBuilder.queryForFirst();
			if (t != null) {
				childCopyDao.delete(t);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public List<TChildCopy> getMyTChildCopy(String currentUserId) {
		List<TChildCopy> ts = null;
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			// Keeps only rows whose realtion column is 1.
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("realtion", 1);
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}
	
	/**
	 * This overload takes childId first and currentUserId second, the reverse of the other
	 * methods. It returns null when no row with realtion 1 matches.
	 */
	public TChildCopy getMyTChildCopy(String childId ,String currentUserId) {
		TChildCopy copy = null;
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("realtion", 1).and().eq("sid", childId);
			copy = queryBuilder.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return copy;
	}
	
	/**
	 * Ten rows per page, newest lSendTime first: index 2 skips 20 rows and returns the next 10.
	 */
	public List<TChildCopy> getTNoticeMessageCopyByPage(int index, String currentUserId) {
		List<TChildCopy> ts = null;
		try {
			QueryBuilder<TChildCopy, Integer> queryBuilder = childCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId);
			queryBuilder.orderBy("lSendTime", false);
			queryBuilder.offset((long)(index*10)).limit((long)(10));
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}

	
}
