/*
 * Stores and queries chat messages in a local ORMLite table through one shared instance that
 * getInstance builds on first use from the application context. Most queries filter rows by the
 * "uId" column and, for a conversation, by a targetType rule: when targetType is 1 they match on
 * toId alone, otherwise they match messages in either direction between meid and heId.
 * findMsgByMsgId, keyed on msgId plus uId, is what insertMsg, updateMsgStatic, updateMsgFileUrl
 * and UpdateReadStatic use to find their row. SQL errors are printed and turned into null, 0,
 * false or no change, except in clearMsgReadAbleSize, which throws them.
 */
package cn.dorrarel.xxt2.activity.db;

import android.content.Context;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.factroy.AbstractDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.utils.LogUtil;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class MessageDao extends AbstractDao {

	private DbHelper dbHelper;
	/**
	 * Table access obtained from dbHelper.getHomeWkDataDao(); every query in this class runs
	 * against it, and setDao swaps it for all later calls on the shared instance.
	 */
	private Dao dao;
	public static MessageDao instance;

	/**
	 * Builds the instance only while the static field is null; after that the context argument is
	 * ignored and the same object is returned.
	 */
	public static MessageDao getInstance(Context context) {
		if (instance == null) {
			synchronized (MessageDao.class) {
				instance = new MessageDao(context);
			}
		}
		return instance;
	}

	public Dao getMessageDao() {
		return dao;
	}

	private MessageDao(Context context) {
		// Taking the application context means the helper keeps no reference to a short-lived
		// caller context such as an Activity.
		dbHelper = new DbHelper(context.getApplicationContext());
		dao = dbHelper.getHomeWkDataDao();
	}

	public Dao<ChatMessage, ?> getDao() {
		return dao;
	}

	public void setDao(Dao<ChatMessage, ?> dao) {
		this.dao = dao;
	}

	/**
	 * 查询返回一定数量的聊天记录
	 * 
	 * @param heId
	 *            聊天对象id
	 * @param meid
	 *            我的id
	 */
	public List<ChatMessage> findAllMsgLast(String meid, String heId,
			String uid, long startRow, long litmit, int targetType) {

		// Pages through one conversation oldest first: rows are sorted by ascending time, startRow
		// are skipped and at most litmit returned. Example: startRow 40 and litmit 20 give the
		// 41st to 60th messages by time. Returns null if the query fails.
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {

			// In the targetType 1 branch heId is not used and rows are kept when toId equals meid;
			// in the other branch both (meid to heId) and (heId to meid) rows are kept, all under
			// the same uId and targetType.
			if (targetType == 1) {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", meid));
			} else {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}

			qb.limit(litmit);
			qb.offset(startRow);
			qb.orderBy("time", true);
			List<ChatMessage> cs = qb.query();

			return cs;
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * 查询返回一定数量的聊天记录
	 * 
	 * @param heId
	 *            聊天对象id
	 * @param meid
	 *            我的id
	 */
	public List<ChatMessage> findAllMsg(String meid, String heId, String uid,
			long startRow, int targetType) {

		// Same conversation filter as findAllMsgLast but newest first with a fixed page of 20.
		// Example: startRow 0 returns the 20 latest messages, startRow 20 the 20 before those.
		// Stays null if the query fails.
		List<ChatMessage> hwLists = null;

		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {

			if (targetType == 1) {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", meid));
			} else {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}

			qb.limit(20L);
			qb.offset(startRow);
			qb.orderBy("time", false);
			hwLists = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return hwLists;
	}

	/**
	 * 查询返回所有聊天记录
	 * 
	 * @param heId
	 *            聊天对象id
	 * @param meid
	 *            我的id
	 */
	public List<ChatMessage> findAllMsgs(String meid, String heId, String uid,
			long startRow, int targetType) {

		// Returns every message of the conversation, oldest first, with no limit or offset
		// applied; null if the query fails.
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			if (targetType == 1) {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", meid));
			} else {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}
			qb.orderBy("time", true);
			hwLists = qb.query();

		} catch (SQLException e) {
			e.printStackTrace();

		}
		return hwLists;
	}

	/**
	 * Counts by loading all matching rows and taking the list size, so cost grows with the
	 * conversation; 0 means either no rows or a failed query.
	 */
	public int MsgSize(String meid, String heId, String uid, int targetType) {
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			if (targetType == 1) {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", meid));
			} else {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}
			List<ChatMessage> cs = qb.query();

			return cs.size();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		return 0;
	}

	/**
	 * Finds the largest tMid in the conversation by sorting tMid descending with a limit of 1.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int getTMid(String meid, String heId, String uid, int targetType) {
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {

			if (targetType == 1) {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", meid));
			} else {
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}
			qb.limit(1L);
			qb.orderBy("tMid", false);
			hwLists = qb.query();
		} catch (SQLException e) {
			e.printStackTrace();

		}
		// An empty result and a failed query both give 0, the same value a stored tMid of 0 would
		// give.
		if(hwLists == null || hwLists.size() == 0 ){
			return 0; 
		}
		return hwLists.get(0).gettMid();
	}

	/**
	 * 插入数据库
	 * 
	 * @param cMsg
	 * @return 是否新插入
	 */
	public boolean insertMsg(ChatMessage cMsg) {
		// Deduplicates on msgId plus uId: if such a row exists it is left as it is and false is
		// returned. True only when create ran without error, so a failing create also returns
		// false. Example: inserting the same message twice gives true, then false.
		boolean success = false;
		try {
			ChatMessage c = findMsgByMsgId(cMsg.getMsgId(), cMsg.getuId());
			if (c == null) {
				LogUtil.debug("zwh", "聊天消息入库(对象)：" + cMsg);
				dao.create(cMsg);
				success = true;
			} else {
				LogUtil.debug("zwh", "聊天消息入库(对象已存在数据)：" + c);
				success = false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return success;
	}

	/***
	 * 更新消息状态
	 * 
	 * @param msgId
	 *            假的id
	 * @param msgStatic
	 *            状态
	 * @param uid
	 *            自己id
	 * @param serverMsgid
	 *            服务器返回的消息id
	 */
	public void updateMsgStatic(String msgId, int msgStatic, String uid,
			String serverMsgid) {
		// Finds the row by the temporary msgId, sets the status, then replaces its msgId with
		// serverMsgid before writing; afterwards findMsgByMsgId finds it only by the server id.
		// Does nothing when no row matches.
		ChatMessage c = findMsgByMsgId(msgId, uid);
		if (c != null) {
			c.setMsgStatic(msgStatic);
			try {
				c.setMsgId(serverMsgid);
			} catch (NullPointerException e) {
			}
			try {
				dao.update(c);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
	/***
	 * 更新消息链接
	 * 
	 * @param msgId
	 *            id
	 * @param item
	 *            链接值
	 */
	public void updateMsgFileUrl(String msgId, String item, String uid) {
		// Sets fileUrl on the row found by msgId and uid, then writes it back.
		ChatMessage c = findMsgByMsgId(msgId, uid);
		if (c != null) {
			c.setFileUrl(item);
		}
		try {
			dao.update(c);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 查找所有聊天记录
	 */
	public List<ChatMessage> findOtherHomeWork(
			Dao<ChatMessage, ?> homeWkDao, String sid) {

		// Queries the whole table with no where clause, so rows of every uId are returned; null if
		// the query fails.
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		try {
			hwLists = qb.query();

		} catch (SQLException e) {
			e.printStackTrace();

		}
		return hwLists;

	}

	// 根据消息的Id查询数据
	public ChatMessage findMsgByMsgId(String msgId, String uId) {
		// Both msgId and uId must match, so one msgId stored under two uId values is two separate
		// rows; queryForFirst gives the first match or null when there is none.
		ChatMessage message = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		try {
			qb.where().eq("msgId", msgId).and().eq("uId", uId);
			message = qb.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * 删除聊天对象
	 * 
	 * @param meid
	 *            自己的id
	 * @param heId
	 *            对方id
	 * @param uid
	 *            身份id
	 */
	public void delAllMsgById(final String meid, final String heId,
			String uid, int targetType) {

		// Deletes a conversation by first loading the matching rows and then handing that list to
		// dao.delete. Unlike the read queries above, the targetType 1 branch matches toId against
		// heId rather than meid.
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			if (targetType == 1) {
				System.out.println("删除群组");
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType),
						where.eq("toId", heId));
			} else {
				System.out.println("删除个人");
				where.and(where.eq("uId", uid),
						where.eq("targetType", targetType), where.or(
								where.and(where.eq("fromId", meid),
										where.eq("toId", heId)),
								where.and(where.eq("fromId", heId),
										where.eq("toId", meid))));
			}
			dao.delete(qb.query());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有聊天记录
	 * 
	 * @param uid
	 *            身份id
	 */
	public void delAllMessage(final String uid) {
		// Removes every message stored under the given uId, across all conversations.
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where<ChatMessage, ?> where = qb.where();
		try {

			where.eq("uId", uid);
			dao.delete(qb.query());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 根据自己id查询会话列表
	public List<ChatMessage> findUserId(String myId) {
		// Returns all rows with direction 0 under myId, across every conversation; null if the
		// query fails.
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 0),
					where.eq("uId", myId));
			hwLists = qb.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return hwLists;
	}

	// 根据对方id查询发送失败的消息
	public ChatMessage findFailueMsgByUserId(String whoId, int targetType) {

		// First row sent with direction 1 to whoId whose msgStatic is 0 for this targetType; there
		// is no ordering and no uId filter, so which match comes first is left to the database.
		ChatMessage message = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 1),
					where.eq("toId", whoId),
					where.eq("msgStatic", 0),
					where.eq("targetType", targetType));
			message = qb.queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return message;
	}

	// 根据对方id查询最后一条发出的消息
	public ChatMessage findLastIsFailueMsgByUserId(String whoId, int targetType) {

		// Takes the row with the highest mId among direction 1 rows to whoId for this targetType,
		// whatever its msgStatic; an IllegalStateException is swallowed and leaves the result
		// null.
		ChatMessage message = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {

			where.and(where.eq("direction", 1),
					where.eq("toId", whoId),
					where.eq("targetType", targetType));

			qb.orderBy("mId", false);
			message = qb.queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
		}
		return message;
	}

	// 根据对方的id查询聊天记录
	public List<ChatMessage> findThisUserAllMsg(String fromId, String myId) {
		// All direction 0 rows from fromId stored under myId, in database order.
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 0),
					where.eq("fromId", fromId), where.eq("uId", myId));
			hwLists = qb.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return hwLists;
	}

	/**
	 * 根据聊天对象查询最后一条消息
	 * 
	 * @param heId
	 * @param myId
	 */
	public ChatMessage findThisUserLastMsg(String heId, String myId) {
		// Picks the direction 0 row from heId under myId with the highest mId, or null when there
		// is none.
		ChatMessage message = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();

		try {
			where.and(where.eq("direction", 0),
					where.eq("fromId", heId), where.eq("uId", myId));
			qb.orderBy("mId", false);
			message = qb.queryForFirst();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return message;

	}

	/**
	 * 取消某条消息未读
	 * 
	 * @param msgId
	 * @param uid
	 */
	public void UpdateReadStatic(String msgId, String uid) {
		// Sets Read to 0 on the row found by msgId and uid; the unread counts below select Read =
		// 1, so this takes the message out of them.
		ChatMessage c = findMsgByMsgId(msgId, uid);
		if (c != null) {
			c.setRead(0);
		}
		try {
			dao.update(c);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清除未读消息-- 查询并全部已读
	 * 
	 * @param fromId
	 * @throws SQLException
	 */
	public void clearMsgReadAbleSize(String fromId, String functionId,
			String uid, int targetType) throws SQLException {

		// Loads the rows from fromId under uid with Read 1 and this targetType, then sets each to
		// Read 0 with one update per row. SQLException is passed to the caller, so a failure part
		// way through leaves the earlier rows already marked read.
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		where.and(where.eq("fromId", fromId), where.eq("uId", uid),
				where.eq("Read", 1),
				where.eq("targetType", targetType));
		List<ChatMessage> cs = qb.query();
		if (cs != null) {
			LogUtil.debug("zwh", "未读数-消息列表不为null");
		} else {
			LogUtil.debug("zwh", "未读数-消息列表为null");
		}

		for (ChatMessage c : cs) {
			if (c != null) {
				LogUtil.debug("zwh", "清除-聊天未读消息(对象)" + c);
				c.setRead(0);
				dao.update(c);
			}
		}

	}

	// 根据对方id查询出自己未读消息数目
	public int FindAllNoReadSizeByUserId(String whoId, String myId,
			int targetType, String toId) {
		// Counts unread (Read 1) direction 0 rows under myId. With targetType 1 it matches only
		// toId, so whoId is not used; otherwise it also needs fromId equal to whoId. Returns 0 on
		// SQL error or IllegalStateException.
		int size = 0;
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			if (targetType == 1) {
				LogUtil.debug("zwh", "群聊-数据库获取未读数");
				where.and(where.eq("direction", 0),
						where.eq("toId", toId), where.eq("uId", myId),
						where.eq("Read", 1),
						where.eq("targetType", targetType));
			} else {
				LogUtil.debug("zwh", "单聊-数据库获取未读数");
				where.and(where.eq("direction", 0),
						where.eq("fromId", whoId), where.eq("uId", myId),
						where.eq("toId", toId),
						where.eq("Read", 1),
						where.eq("targetType", targetType));
			}
			hwLists = qb.query();

			size = hwLists.size();

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
		}
		return size;
	}

	// 查询出自己所有未读消息数目
	public int FindAllNoReadSizeByUserIdEx(String myId, int targetType) {
		// Total of Read 1, direction 0 rows under myId for one targetType, over all conversations;
		// 0 if the query fails.
		int size = 0;
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 0),
					where.eq("uId", myId),
					where.eq("Read", 1),
					where.eq("targetType", targetType));
			hwLists = qb.query();
			size = hwLists.size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 将未读的变为已读
	 * 
	 * @param whoId
	 * @param myId
	 */
	public void UpdateAllReadByUserId(String whoId, String myId, int TargetType) {
		// Selects unread direction 0 rows, matching whoId against toId for targetType 1 and
		// against fromId (with toId equal to myId) otherwise, then passes each to
		// UpdateReadStatic, which fetches the row again by msgId before writing: two statements
		// per message.
		List<ChatMessage> hwLists = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			if (TargetType == 1) {
				where.and(where.eq("direction", 0),
						where.eq("toId", whoId), where.eq("uId", myId),
						where.eq("targetType", TargetType),
						where.eq("Read", 1));
			} else {
				where.and(where.eq("direction", 0),
						where.eq("fromId", whoId), where.eq("uId", myId),
						where.eq("toId", myId),
						where.eq("targetType", TargetType),
						where.eq("Read", 1));
			}
			hwLists = qb.query();

			for (ChatMessage c : hwLists) {
				UpdateReadStatic(c.getMsgId(), myId);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 根据id删除插入进来的一条聊天记录
	public void delOneMSG(int mid) {
		// Looks up the row whose mId equals mid and deletes it.
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		try {
			qb.where().eq("mId", mid);
			dao.delete(qb.queryForFirst());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the given object through dao.delete, which in ORMLite matches on the entity's id
	 * field.
	 */
	public void delMSG(ChatMessage message) {
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();

		try {
			dao.delete(message);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 将发给对方的状态为2的消息统统改为发送失败
	public void SetAllMsgFalureStatic(String whoId, String myId) {

		// Every direction 1 row to whoId under myId whose msgStatic is 2 is set to 0, the status
		// findFailueMsgByUserId searches for; one update per row.
		List<ChatMessage> chatMessages = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 1),
					where.eq("toId", whoId), where.eq("uId", myId),
					where.eq("msgStatic", 2));

			chatMessages = qb.query();

			for (ChatMessage c : chatMessages) {
				c.setMsgStatic(0);
				dao.update(c);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 将老师这边发送的聊天记录全部改为 这个老师发来的消息 以便查询 列表
	 * 
	 * @param whoId
	 * @param myId
	 * @param sid
	 */
	public void setSid(String whoId, String myId, String sid) {
		// Copies sid onto each direction 0 row from whoId under myId whose userType column is the
		// string "0", updating them one at a time.
		List<ChatMessage> chatMessages = null;
		QueryBuilder<ChatMessage, ?> qb = dao.queryBuilder();
		Where where = qb.where();
		try {
			where.and(where.eq("direction", 0),
					where.eq("fromId", whoId), where.eq("uId", myId),
					where.eq("userType", "0"));

			chatMessages = qb.query();

			for (ChatMessage c : chatMessages) {
				c.setSid(sid);
				dao.update(c);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes all columns of an already stored message back to its row; a failure is only printed.
	 */
	public void updateMessage(ChatMessage c) {
		try {
			dao.update(c);
		} catch (SQLException e) { 
			e.printStackTrace();
		}
	}
}
