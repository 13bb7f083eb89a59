/*
 * Stores, queries, flags and deletes card-help entries through an ORMLite DAO taken from
 * SqliteHelper. Methods print SQL errors instead of throwing, and queries then return null, as
 * they also do when the DAO is null.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;
import android.util.Log;

import cn.dorrarel.xxt2.activity.discovery.CardHelpInfo;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public class CardhelpBiz {

	private SqliteHelper mSqliteHelper;
	/**
	 * Null when SqliteHelper supplies none; most methods then do nothing.
	 */
	private Dao<CardHelpInfo, Integer> dao = null;

	public CardhelpBiz(Context context) {
		mSqliteHelper = new SqliteHelper(context);
		dao = mSqliteHelper.getCardHelpDao();
	}

	public void insertCardHelpInfo(CardHelpInfo info) {
		if (dao != null) {
			try {
				dao.create(info);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Newest first by _id and capped at 100 rows; updateCardHelpInfo2NotNew is what sets isNew to
	 * 0.
	 */
	public List<CardHelpInfo> queryCardHelpInfo(String targetid, int isNew) {// 根据目标用户Id和是否新消息查询，最多100条
		if (dao != null) {
			try {
				QueryBuilder<CardHelpInfo, Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq("targetUserId", targetid).and().eq("isNew", isNew);
				queryBuilder.orderBy("_id", false);
				queryBuilder.limit(100L);
				List<CardHelpInfo> list = queryBuilder.query();
				return list;
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public CardHelpInfo queryCardHelpInfoById(String uid, long id,
			CardHelpInfo.TYPE type) {// 根据_id、用户和类型查询
		if (dao != null) {
			try {
				// All three conditions must match; the first row found is returned, otherwise
				// null.
				List<CardHelpInfo> list = dao.queryBuilder().where()
						.eq("currentUserId", uid).and().eq("_id", id).and()
						.eq("type", type.getValue()).query();
				if (!StringUtil.listIsEmpty(list)) {
					return list.get(0);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public void updateCardHelpInfo2NotNew(long _id) {// 将指定消息标记为非新
		try {
			UpdateBuilder<CardHelpInfo,Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.where().eq("_id", _id);
			// Marks one row as not new by _id; an id with no row changes nothing.
			updateBuilder.updateColumnValue("isNew", 0);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	/** 根据_Id删除Card */
	public void deleteCardHelpInfo(long id) {

		if (dao != null) {
			try {
				DeleteBuilder<CardHelpInfo, Integer> delete = dao.deleteBuilder();
				delete.where().eq("_id", id);
				// The number of deleted rows is only logged, not returned.
				int count = delete.delete();
				Log.i("delete unsent :", count + "/ id:" + id);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/** 根据UserId清空Card */
	public void CleanCardHelpInfo(String uid) {

		if (dao != null) {
			try {
				DeleteBuilder<CardHelpInfo, Integer> delete = dao.deleteBuilder();
				// Removes every row whose targetUserId equals uid, whatever its isNew value.
				delete.where().eq("targetUserId", uid);
				int count = delete.delete();
				Log.i("delete unsent :", count + "/ id:" + uid);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
