/*
 * Lazily creates one shared MsgDao that owns its own SqliteHelper and the message DAO taken from
 * it. The context of the first getInstance call is the one used; later calls return the same
 * object and ignore their argument.
 */
package cn.dorrarel.xxt2.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

@SuppressWarnings({"unused","unchecked"})
public final class MsgDao {
	private SqliteHelper helper;
	private Dao msgDao;	
	public static MsgDao instance;
	private MsgDao(Context context){
		helper=new SqliteHelper(context.getApplicationContext());
		msgDao=helper.getMessageDao();
	}
	/**
	 * 
	 * @return 数据库实例
	 */
	public static MsgDao getInstance(Context context){
		if(instance==null){
			synchronized (MsgDao.class) {
				instance=new MsgDao(context);
			}
		}
		return instance;
	}
	public Dao getMsgDao(){
		return msgDao;
	}
	public SqliteHelper getSqliteHelper(){
		return helper;
	}
}
