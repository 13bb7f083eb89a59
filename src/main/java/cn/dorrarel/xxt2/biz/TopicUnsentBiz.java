/*
 * Stores topics that have not been sent yet in a local table, so they can be listed by owner,
 * target and receive type, fetched by row id, and removed by id. Each instance opens its own
 * SqliteHelper. Every method checks the DAO for null first and does nothing, or returns null, when
 * it is missing. SQL errors are printed and the method falls through to that same no-op or null.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;
import android.util.Log;

import cn.dorrarel.xxt2.activity.discovery.TTopicUnsentInfo;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class TopicUnsentBiz {
	private Dao<TTopicUnsentInfo,Integer> dao = null;
	private SqliteHelper mSqliteHelper;
	
	public TopicUnsentBiz(Context context){
		mSqliteHelper = new SqliteHelper(context);
		dao = mSqliteHelper.getTTopicUnsentDao();
	}
	
	/**
	 * 插入未发送的消息到本地数据库
	 * @param info
	 */
	public void insertUnsentTopic(TTopicUnsentInfo info){
		if(dao != null){
			try {
				dao.create(info);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 根据投递人ID、接收类型、接收人ID，查找属于自己的未发送话题
	 * @param currentUserId
	 * @param targeterid
	 * @param type  ReceiveType
	 * @return
	 */
	public List<TTopicUnsentInfo> queryUnsentTopic(String currentUserId,long targeterid,TTopicUnsentInfo.TYPE type){
		if(dao != null){
			try {
				QueryBuilder<TTopicUnsentInfo,Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq("currentUserId", currentUserId).and().eq("targetid", targeterid).and().eq("type",type.getValue());
				queryBuilder.orderBy("_id", true);
				return queryBuilder.query();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 根据ID查找属于自己的记录
	 * @param id
	 * @return
	 */
	public TTopicUnsentInfo queryUnsentInfoById(String currentUserId,long id,TTopicUnsentInfo.TYPE type){
		if(dao != null){
			try {
				// The row must belong to this user and have this type as well as this id; an empty
				// result gives null.
				List<TTopicUnsentInfo> ts = dao.queryBuilder().where().eq("currentUserId", currentUserId).and().eq("_id",id).and().eq("type", type.getValue()).query();
				if(!StringUtil.listIsEmpty(ts)){
					return ts.get(0);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 删除本地记录
	 * @param id
	 */
	public void deleteUnsentTopic(long id){
		if(dao != null){
			try {
				DeleteBuilder<TTopicUnsentInfo,Integer> delete = dao.deleteBuilder();
				delete.where().eq("_id", id);
				// i is the number of rows removed, 0 when no row has this id; it is logged with
				// the id.
				int i = delete.delete();
				Log.i("delete unsent :", i+"/ id:"+id);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
