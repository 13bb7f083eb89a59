/*
 * Stores public-account messages per user and per Infoid in the local database, and sends a
 * network request for them. The insert methods upsert rows keyed by Uid, Mid and Infoid. The
 * update methods either mark unread rows read or change view, like and poke counts. The query
 * methods count unread rows, list rows by send time and delete rows. getactivitys instead writes a
 * command object through the hosting activity's connection.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.dao.MsgDao;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.GetPublicMesage;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class PublicBiz {
	
	private Dao publicDao;
	
	private SqliteHelper sqliteHelper;
	
	/**
	 * Set only by the BaseActivity constructor; the Context constructor leaves it null, so
	 * getactivitys needs an instance built from a BaseActivity.
	 */
	private BaseActivity context;
	
	public PublicBiz(Context context) {
		// Reuses the helper held by the MsgDao singleton, while the BaseActivity constructor below
		// builds its own SqliteHelper.
		sqliteHelper=MsgDao.getInstance(context).getSqliteHelper();
		publicDao = sqliteHelper.getpublciMesageDao();
	}

	public PublicBiz(BaseActivity context) {
		sqliteHelper = new SqliteHelper(context.getApplicationContext());
		publicDao = sqliteHelper.getpublciMesageDao();
		this.context=context;
	}
	
	public void getactivitys(long publicid, String Index) {
		GetPublicMesage params = new GetPublicMesage();
		params.Command = 14003;
		params.Type = 1;
		params.Publicid = publicid;
		params.Index = Index;
		// Each request carries a fresh identifier from StringUtil.getUUID.
		params.Number = StringUtil.getUUID();
		// Turns the connection's dialog off before writing, so this fetch runs without it.
		context.mConnect.setShowDialog(false);
		context.mConnect.writeText(params, context);
	}
	
	/**
	 * 插入活动
	 */
	public void insertPublicMesages(List<PublicMesage> infosList,long Infoid,
			int readStatus, String Uid) {
		QueryBuilder qb = publicDao.queryBuilder();
		try {
			for (int i = 0; i < infosList.size(); i++) {
					PublicMesage info = infosList.get(i);
					info.Uid = Uid;
					// Every item is forced to the Infoid argument, so this overload files the
					// whole list under one Infoid, whatever the items carried.
					info.Infoid= Infoid;
					info.readStatus = readStatus;
					// A row is matched on Uid, Mid and Infoid together; no match creates a new
					// row, and a match has the fields below copied onto the stored row.
					qb.where().eq("Uid", info.Uid).and().eq("Mid", info.Mid)
					.and().eq("Infoid", Infoid);
					PublicMesage publicInfo = (PublicMesage) qb.queryForFirst();
					if (publicInfo == null) {
						publicDao.create(info);
					} else {
						// readStatus is not among the copied fields, so an already stored message
						// keeps its stored read state; only newly created rows take the readStatus
						// argument.
						publicInfo.Uid = Uid;
						publicInfo.Mid = info.Mid;
						publicInfo.Logo = info.Logo;
						publicInfo.Name = info.Name;
						publicInfo.Picurl= info.Picurl;
						publicInfo.Title= info.Title;
						publicInfo.Subhead= info.Subhead;
						publicInfo.Infoid= info.Infoid;
						publicInfo.Byinfoid= info.Byinfoid;
						publicInfo.Author= info.Author;
						publicInfo.Viewcount= info.Viewcount;
						publicInfo.Likecount= info.Likecount;
						publicInfo.Pokecount= info.Pokecount;
						publicInfo.State= info.State;
						publicDao.update(publicInfo);
					}

				}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 插入活动
	 */
	public void insertPublicMesages(List<PublicMesage> infosList,
			int readStatus, String Uid) {
		QueryBuilder qb = publicDao.queryBuilder();
		try {
			for (int i = 0; i < infosList.size(); i++) {
					PublicMesage info = infosList.get(i);
					info.Uid = Uid;
					info.readStatus = readStatus;
					qb.where().eq("Uid", info.Uid).and().eq("Mid", info.Mid)
					.and().eq("Infoid", info.Infoid);
					PublicMesage publicInfo = (PublicMesage) qb.queryForFirst();
					if (publicInfo == null) {
						publicDao.create(info);
					} else {
						publicInfo.Uid = Uid;
						publicInfo.Mid = info.Mid;
						publicInfo.Logo = info.Logo;
						publicInfo.Name = info.Name;
						publicInfo.Picurl= info.Picurl;
						publicInfo.Title= info.Title;
						publicInfo.Subhead= info.Subhead;
						publicInfo.Infoid= info.Infoid;
						publicInfo.Byinfoid= info.Byinfoid;
						publicInfo.Author= info.Author;
						publicInfo.Viewcount= info.Viewcount;
						publicInfo.Likecount= info.Likecount;
						publicInfo.Pokecount= info.Pokecount;
						publicInfo.State= info.State;
						publicDao.update(publicInfo);
					}
				}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 更新活动状态 0=>1
	 * @param Uid
	 */
	public void updatePublicMesages(String Uid,long Infoid) {
		QueryBuilder qb = publicDao.queryBuilder();
		try {
			// Only rows still at readStatus 0 are loaded, and each is set to 1 with its own update
			// call.
			qb.where().eq("Uid", Uid).and().eq("Infoid", Infoid).and().eq("readStatus", 0);
			List<PublicMesage> ActivitysInfos = qb.query();
			if (ActivitysInfos != null) {
				for (int i = 0; i < ActivitysInfos.size(); i++) {
					PublicMesage activitysInfo = ActivitysInfos.get(i);
					activitysInfo.readStatus = 1;
					publicDao.update(activitysInfo);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新活动的浏览、点赞、戳数量，传 -1 表示不修改
	 * @param Uid
	 */
	public void updatePublicMesages(String Uid,long Infoid,String mid,int ViewCount,int LikeCount,int PokeCount) {
		QueryBuilder qb = publicDao.queryBuilder();
		try {
			qb.where().eq("Uid", Uid).and().eq("Infoid", Infoid).and().eq("Mid", mid);
			PublicMesage ActivitysInfos = (PublicMesage) qb.queryForFirst();
			// A value of -1 leaves that count untouched. A like count also sets State 1 and a poke
			// count sets State 2; the poke check runs last, so (-1, 5, 3) ends with State 2.
			// Nothing is written if no row matches.
			if (ActivitysInfos != null) {
				if(ViewCount!=-1){
					ActivitysInfos.Viewcount = ViewCount;
				}
				if(LikeCount!=-1){
					ActivitysInfos.Likecount = LikeCount;
					ActivitysInfos.State=1;
				}
				if(PokeCount!=-1){
					ActivitysInfos.Pokecount = PokeCount;
					ActivitysInfos.State=2;
				}
				publicDao.update(ActivitysInfos);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询未读活动条数
	 * @param Uid
	 */
	public int selPublicMesagesCount(String Uid,long Infoid) {
		QueryBuilder qb = publicDao.queryBuilder();
		int Acount = 0;
		try {
			qb.where().eq("Uid", Uid).and().eq("Infoid", Infoid).and().eq("readStatus", 0);
			List<PublicMesage> ActivitysInfos = qb.query();
			if (ActivitysInfos != null) {
				// Counts by loading the matching rows and taking the list size; stays 0 if the
				// query throws.
				Acount = ActivitysInfos.size();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Acount;
	}
	
	/**
	 * 查询活动
	 * @param Uid
	 */
	public List<PublicMesage> queryPublicMesages(String Uid,long Infoid) {
		QueryBuilder qb = publicDao.queryBuilder();
		List<PublicMesage> ActivitysInfos =null;
		try {
			qb.where().eq("Uid", Uid).and().eq("Infoid", Infoid);
			// Ascending by Sendtime, so the oldest message comes first; the result is null if the
			// query throws.
			qb.orderBy("Sendtime", true);
			ActivitysInfos = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ActivitysInfos;
	}
	
	/**
	 * 删除活动
	 * @param Uid
	 */
	public void delPublicMesages(String Uid,long Infoid) {
		QueryBuilder qb = publicDao.queryBuilder();
		try {
			qb.where().eq("Uid", Uid).and().eq("Infoid", Infoid);
			// Matching rows are loaded first and then deleted one at a time.
			List<PublicMesage> ActivitysInfos = qb.query();
			if(ActivitysInfos!=null){
				for(int i=0;i<ActivitysInfos.size();i++){
					publicDao.delete(ActivitysInfos.get(i));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
