/*
 * Process-wide singleton that holds the DAO handlers for MessageData and CacheBean and runs a
 * response cache on the CacheBean table. Cache rows are matched by the MD5 of the request params
 * from FUtils.getParamsMD5, together with the params' cache type. getCacheObject deserializes the
 * matching row, updateCache rewrites its data column as JSON, and deleteCache removes rows by
 * result class name or removes all rows. SQL errors are printed and turned into null, false or 0
 * instead of being thrown.
 */
package cn.dorrarel.xxt2.dao;

import cn.dorrarel.framework.pojos.CacheBean;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.util.FUtils;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class DataDaoHelper {
	/**
	 * Nothing in this class adds to mHandlers. getDaoHandlers hands out this same mutable list.
	 */
	private ArrayList<Class<? extends Object>> mHandlers = new ArrayList<Class<? extends Object>>();

	private static DataDaoHelper mHelper = new DataDaoHelper();

	private DataDaoHandler<MessageData> mMessage = new DataDaoHandler<MessageData>(
			MessageData.class);
	
	private DataDaoHandler<CacheBean> mAllCache=new DataDaoHandler<CacheBean>(CacheBean.class);

	private DataDaoHelper() {
	}

	/**
	 * 获取所有的Dao
	 * 
	 * @return
	 */
	public ArrayList<Class<? extends Object>> getDaoHandlers() {
		return mHandlers;
	}
	
	public DataDaoHandler<MessageData> getMessageDao() {
		return mMessage;
	}

	public static DataDaoHelper getInstance() {
		return mHelper;
	}

	public IResult getCacheObject(IParams params) {
		QueryBuilder<CacheBean, Integer> queryBuilder = mAllCache.getQueryBuilder();
		try {
			// Several rows may share one md5. The loop below returns the first row whose type
			// equals params.getCacheType(), or null if none does or the list is empty.
			queryBuilder.where().eq("md5", FUtils.getParamsMD5(params));
			List<CacheBean> list = queryBuilder.query();
			if(!list.isEmpty()) {
				int type = params.getCacheType();
				for (CacheBean cacheObject : list) {
					if(cacheObject.type == type) {
						return  FUtils.deserializeCache(cacheObject);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean updateCache(IParams params,  IResult result) {
		boolean flag = false;
		// Only existing rows are rewritten; this method never inserts one.
		UpdateBuilder<CacheBean, Integer> updateBuilder = mAllCache.updateBuilder();
		try {
			updateBuilder.updateColumnValue("data", FUtils.object2JSON(result));
			updateBuilder.where().eq("md5", FUtils.getParamsMD5(params)).and().eq("type", params.getCacheType());
			// With no row for this md5 and type, cout is 0 and false is returned.
			int cout = updateBuilder.update();
			if(cout > 0){
				flag = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Returns the number of deleted rows. It returns 0 on SQLException and stays -1 when a
	 * NullPointerException is caught, for example when result is null.
	 */
	public int deleteCache(IResult result) {
		int cout = -1;
		DeleteBuilder<CacheBean, Integer> deleteBuilder = mAllCache.deleteBuilder();
		try{
			// Matches on the result's class name alone, so every cached entry of that result type
			// is removed, whatever params produced it.
			deleteBuilder.where().eq("name",result.getClass().getName());
			cout = deleteBuilder.delete();
		}catch (NullPointerException e) {
			
		}catch (SQLException e) {
			e.printStackTrace();
			cout = 0;
		}
		
		return cout;
	}

	/**
	 * Deletes every CacheBean row, with the same return values as deleteCache(IResult).
	 */
	public int deleteCache() {
		int cout = -1;
		DeleteBuilder<CacheBean, Integer> deleteBuilder = mAllCache.deleteBuilder();
		try {
			cout = deleteBuilder.delete();
		} catch (NullPointerException e) {

		} catch (SQLException e) {
			e.printStackTrace();
			cout = 0;
		}
		return cout;
	}
}
