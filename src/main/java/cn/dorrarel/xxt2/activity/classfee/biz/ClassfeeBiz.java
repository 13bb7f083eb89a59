/*
 * Wraps two ORMLite DAOs, one for class fee summaries and one for their detail rows, both taken
 * once from a SqliteHelper built on the application context. Summaries are either replaced
 * wholesale from a list or upserted one at a time by cid. Detail rows are replaced per cid and
 * read back by cid. Each method catches SQLException and only prints it, so callers see a failed
 * read the same as an empty one: null.
 */
package cn.dorrarel.xxt2.activity.classfee.biz;

import android.content.Context;

import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeDetail;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.dao.SqliteHelper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class ClassfeeBiz {
	private SqliteHelper sqliteHelper;
	
	private Dao classFeeDao;
	private Dao classFeeDetailDao;
	
	
	public ClassfeeBiz(Context context) {
		sqliteHelper = new SqliteHelper(context.getApplicationContext());
		classFeeDao = sqliteHelper.getClassFeeInfoDao();
		classFeeDetailDao = sqliteHelper.geClassFeeDetailDao();
	}
	
	/**
	 * Deletes every stored summary row, not only those of one identityId, then inserts the given
	 * list; an empty list leaves the table empty.
	 */
	public void insertClassSection(List<ClassFeeInfo> classSections){
		
		QueryBuilder builder = classFeeDao.queryBuilder();
		
		List<ClassFeeInfo> list;
		try {
			list = builder.query();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					classFeeDao.delete(list.get(i));
				}
			}
			for (int i = 0; i <classSections.size(); i++) {
				classFeeDao.create(classSections.get(i));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Upserts by cid: a row that already exists keeps its own id and other fields and only takes
	 * the four balance values, otherwise the whole object is inserted.
	 */
	public void insertClassSection(ClassFeeInfo classFeeInfo){
		try {
			QueryBuilder builder = classFeeDao.queryBuilder();
			builder.where().eq("cid", classFeeInfo.getCid());
			ClassFeeInfo info = (ClassFeeInfo) builder.queryForFirst();
			if (info != null) {
				info.setdBalance(classFeeInfo.getdBalance());
				info.setdMax(classFeeInfo.getdMax());
				info.setdToday(classFeeInfo.getdToday());
				info.setdTotalIncome(classFeeInfo.getdTotalIncome());
				classFeeDao.update(info);
			}
			// 第一次查询不到
			else {
				classFeeDao.create(classFeeInfo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Filters on the identityId column and returns null, not an empty list, when nothing matches
	 * or the query fails.
	 */
	public List<ClassFeeInfo> getClassSectionList(String currentUid){
		QueryBuilder builder = classFeeDao.queryBuilder();
		try {
			builder.where().eq("identityId", currentUid);
			List<ClassFeeInfo> list = builder.query();
			if (list != null && list.size() > 0) {
				return list;
			}else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Replaces the detail rows of one cid: the rows already stored under that cid are deleted
	 * first, then the given list is inserted as is, so each item should already carry that cid.
	 */
	public void insertClassFeeDetail(List<ClassFeeDetail> classFeeDetails,int cid){
		try {
			QueryBuilder builder = classFeeDetailDao.queryBuilder();
			builder.where().eq("cid", cid);
			List<ClassFeeInfo> list = builder.query();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					classFeeDetailDao.delete(list.get(i));
				}
			}
			for (int i = 0; i < classFeeDetails.size(); i++) {
				classFeeDetailDao.create(classFeeDetails.get(i));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null for no rows as well as for an SQL error.
	 */
	public List<ClassFeeDetail> getClassFeeDetailList(int cid){
		try {
			QueryBuilder builder = classFeeDetailDao.queryBuilder();
			builder.where().eq("cid", cid);
			List<ClassFeeDetail> list = builder.query();
			if (list != null && list.size() > 0) {
				return list;
			}else {
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
