/*
 * Keeps one app-version record in the app-info table held by the shared MsgDao helper:
 * insertAppInfo empties the table and then writes, and getAppInfo reads the last row back.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.dao.MsgDao;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.pojos.AppInfo;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class AppUpdateBiz {
	
	private Dao appInfoDao;
	
	private SqliteHelper sqliteHelper;
	
	public AppUpdateBiz(Context context){
		// With a null context both fields stay null, so the other methods only work on an instance
		// built with a real context.
		if(context!=null){
			sqliteHelper=MsgDao.getInstance(context).getSqliteHelper();
			appInfoDao=sqliteHelper.getAppInfoDao();
		}
	}
	
	
	/**
	 * 插入app版本信息
	 */
	public void insertAppInfo(AppInfo appInfo){
		QueryBuilder appInfoqb = appInfoDao.queryBuilder();
		try {
			// Every stored row is deleted before the create below, so the table holds at most the
			// record written here.
			List<AppInfo> appinfolist= appInfoqb.query();
			if(appinfolist!=null && appinfolist.size()>0){
				for(int i=0;i<appinfolist.size();i++){
					appInfoDao.delete(appinfolist.get(i));
				}
			}
			appInfoDao.create(appInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取最新的app更新信息
	 */
	public AppInfo getAppInfo(){
		QueryBuilder appInfoqb = appInfoDao.queryBuilder();
		try {
			List<AppInfo> appinfolist= appInfoqb.query();
			if(appinfolist!=null && appinfolist.size()>0){
				// Takes the last element of the unordered query, e.g. index 2 of a three-row list;
				// null when the table is empty or the query throws.
				return appinfolist.get(appinfolist.size()-1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
