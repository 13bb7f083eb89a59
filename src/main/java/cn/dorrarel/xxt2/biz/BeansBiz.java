/*
 * Caches bean task rows per user. saveBeanTask replaces the whole table with a fresh list tagged
 * with the user id, updateBeansTask adds a change amount to one task's Current counter, and
 * getBeansTasks reads a user's rows back.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.activity.hotpoint.pojos.PetitsChange;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.websocket.pojos.Beans;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class BeansBiz {
	
	
	private SqliteHelper sqliteHelper;
	
	private Dao<Beans, ?> mBeansDao;
	
	public BeansBiz(Context context) {
		sqliteHelper = new SqliteHelper(context.getApplicationContext());
		mBeansDao = sqliteHelper.getBeansTaskDao();
	}
	
	/**
	 * 保存任务数据库
	 * @param bts
	 */
	public void saveBeanTask(List<Beans> bts,String uid){
		try {
			// All rows are removed regardless of UId, so saving for one user also drops rows
			// stored for any other user.
			List<Beans> mlist= mBeansDao.queryForAll();
			for(Beans bt : mlist){
				mBeansDao.delete(bt);
			}
			for(Beans beanTask : bts){
				beanTask.UId= uid;
				mBeansDao.createOrUpdate(beanTask);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 更新豆豆任务数量
	 * @param pc
	 */
	public void updateBeansTask(PetitsChange pc,String uid){
		try {
			QueryBuilder<Beans, ?> query = mBeansDao.queryBuilder();
			query.where().eq("Taskid", pc.Taskid).and().eq("UId", uid);
			Beans bt= query.queryForFirst();
			if(bt!=null){
				// Adds the delta to the stored count, e.g. Current 3 with Number 2 becomes 5;
				// nothing is written when no row matches both Taskid and uid.
				bt.Current+=pc.Number;
				mBeansDao.update(bt);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public List<Beans> getBeansTasks(String uid){
		List<Beans> bts =null;
		try {
			QueryBuilder<Beans, ?> query = mBeansDao.queryBuilder();
			query.where().eq("UId", uid);
			// Stays null, not an empty list, if the query throws.
			bts = query.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bts;
	}

}
