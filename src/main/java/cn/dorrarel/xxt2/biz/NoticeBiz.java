/*
 * Keeps the local notice store in step with the server and sends notice requests over the long
 * connection. MessageData rows are written, looked up and patched through one ORMLite DAO, mostly
 * by the Mid column. TNoticeCopy and TNoticeMessageCopy rows are mirrored per current user with
 * insert-or-update and ten-row paging. The constructor wires every DAO from the SqliteHelper
 * returned by MsgDao.getInstance, so all methods share that database. Each database method catches
 * SQLException and only prints it, so a database failure reaches callers as a null result, a -1,
 * or an unchanged table.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.notify.pojos.ClassStudentInfo;
import cn.dorrarel.xxt2.activity.notify.pojos.GroupStudentInfo;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.NotificationContent;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.MsgDao;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.dao.SqliteHelper;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.websocket.pojos.CommentCountParams;
import cn.dorrarel.xxt2.websocket.pojos.IdentityParams;
import cn.dorrarel.xxt2.websocket.pojos.NoticeSingleParams;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.qt.Apollo.TNoticeReplyReadStatus;

import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.SocketListenner;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class NoticeBiz {
	private MessageData data;
	private String[] picurls;
	private int status = 0;
	private MainPageDao mainDao = null;
	private NoClearPreHelper noClearPreHelper;
	
	private SqliteHelper helper;
	/**
	 * Raw Dao, so every row read through it is cast to MessageData by the methods below.
	 */
	private Dao msgDao;
	private Dao<TNoticeMessageCopy,Integer> noticeMessageCopyDao = null;
	private Dao<TNoticeCopy,Integer> noticeCopyDao = null;
	private PreferencesHelper helperPres;
	/**
	 * Taken from SocketConnect.getInstance in the constructor; the three request methods at the
	 * end write through it.
	 */
	private SocketConnect socketConnect;
	private Context context;
	
	/**
	 * The socket is fetched first, then initData fills the DAOs; until initData has run, every DAO
	 * field is null and any database method would fail.
	 */
	public NoticeBiz(Context context) {
		socketConnect = SocketConnect.getInstance(context);
		initData(context);
	}
	
	private void initData(Context context) {
		this.context = context;
		// The notice DAOs below come from this same helper, so MessageData and the two copy tables
		// live in one database.
		helper = MsgDao.getInstance(context).getSqliteHelper();
		msgDao = helper.getMessageDao();
		helperPres = new PreferencesHelper(context);
		noClearPreHelper = new NoClearPreHelper(context);
		new DbHelper(context);
		mainDao = MainPageDao.getInstance(context);
		noticeMessageCopyDao = helper.getTNoticeMessageCopyDao();
		noticeCopyDao = helper.getTNoticeCopyDao();
	}

	/**
	 * 构造studentId 、studentname
	 * 
	 * @param student_list
	 * @return
	 */
	public String[] buildStudentId(List<ClassStudentInfo.Student> student_list) {
		// Returns a two-slot array of comma-joined ids and names in list order, e.g. students (7,
		// Li) and (9, Wang) give ["7,9", "Li,Wang"]. On a null or empty list both slots stay null.
		String[] strings = new String[2];
		StringBuilder studentIds = new StringBuilder();
		StringBuilder studentNames = new StringBuilder();
		if (student_list != null && student_list.size() > 0) {
			for (ClassStudentInfo.Student student : student_list) {
				studentIds.append(student.Studentid).append(",");
				studentNames.append(student.Name).append(",");
			}
			// Drops the trailing comma left by the loop; this is safe here because the list had at
			// least one entry.
			studentIds.deleteCharAt(studentIds.length() - 1);
			studentNames.deleteCharAt(studentNames.length() - 1);

			strings[0] = studentIds.toString();
			strings[1] = studentNames.toString();
		}
		return strings;

	}

	/**
	 * 构造班级id 、班级名称 、标签id、 标签name
	 * 
	 * @param groupStudents
	 * @return
	 */
	public String[] buildSelectedClassId(
			List<GroupStudentInfo.GroupStudent> groupStudents) {
		// Splits groups by type: type 0 goes to the class slots [0] and [1], any other type goes
		// to the tag slots [2] and [3]. For example, (3, A, 0), (5, B, 1) and (6, C, 1) give ["3",
		// "A", "5,6", "B,C"]. On a null or empty list all four slots stay null.
		String[] strings = new String[4];
		StringBuilder classIds = new StringBuilder();
		StringBuilder classNames = new StringBuilder();

		StringBuilder tagIds = new StringBuilder();
		StringBuilder tagNames = new StringBuilder();
		if (groupStudents != null && groupStudents.size() > 0) {
			for (GroupStudentInfo.GroupStudent groupStudent : groupStudents) {
				if (groupStudent.type == 0) {
					classIds.append(groupStudent.id).append(",");
					classNames.append(groupStudent.groupName).append(",");
				} else {
					tagIds.append(groupStudent.id).append(",");
					tagNames.append(groupStudent.groupName).append(",");
				}
			}

			if (classIds.length() > 0) {
				classIds.deleteCharAt(classIds.length() - 1);
				classNames.deleteCharAt(classNames.length() - 1);
			} else {
				// With no class groups the id slot becomes the literal text "null" while the name
				// slot stays an empty string; the tag branch below does the same.
				classIds.append("null");
			}

			if (tagIds.length() > 0) {
				tagIds.deleteCharAt(tagIds.length() - 1);
				tagNames.deleteCharAt(tagNames.length() - 1);
			} else {
				tagIds.append("null");
			}

			strings[0] = classIds.toString();
			strings[1] = classNames.toString();
			strings[2] = tagIds.toString();
			strings[3] = tagNames.toString();

		}
		return strings;
	}

	/**
	 * 插入MessageData到表
	 * 
	 * @param messageData
	 */
	public void insertMessagedata(MessageData messageData) {
		// Sender id and name come from preferences and default to "" when unset. Status is forced
		// to 0 here, whereas insertMessagedataEx keeps the caller's status.
		String Myidentity = helperPres.getString("select_identityId", "");
		String myName = helperPres.getString("Name", "");
		messageData.sendedName = myName;
		messageData.sendedId = Myidentity;
		messageData.status = 0;
		try {
			msgDao.create(messageData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void insertMessagedataEx(MessageData messageData) {
		String Myidentity = helperPres.getString("select_identityId", "");
		String myName = helperPres.getString("Name", "");
		messageData.sendedName = myName;
		messageData.sendedId = Myidentity;
		try {
			msgDao.create(messageData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first row whose Nid and Uid both match, or null when none matches or the query
	 * fails.
	 */
	public MessageData selMessageDatafindById(String nId, String uId) {
		try {
			QueryBuilder sBuilder = msgDao.queryBuilder();
			sBuilder.where().eq("Nid", nId).and().eq("Uid", uId);
			MessageData msg = (MessageData) sBuilder.queryForFirst();
			if (msg != null) {
				return msg;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 接收通知后处理插入到本地数据库
	 * 
	 * @param messageData
	 * @param targetid
	 * @param modul
	 */
	public void insertReceiveMessagedata(MessageData messageData,
			String targetid, long modul) {
		// A received notice counts as already stored when Nid, recevierIds and Receiverid all
		// match; note that modul is compared against the Receiverid column.
		try {
			QueryBuilder sBuilder = msgDao.queryBuilder();
			sBuilder.where().eq("Nid", messageData.Nid).and()
					.eq("recevierIds", targetid).and()
					.eq("Receiverid", modul);
			MessageData msg = (MessageData) sBuilder.queryForFirst();
			// First arrival stores the whole object. A repeat only copies commentcount, and only
			// when the incoming count is above 0, so other fields of the stored row are kept.
			if (msg == null) {
				msgDao.create(messageData);
			} else {
				if (messageData.commentcount > 0) {
					msg.commentcount = messageData.commentcount;
					msgDao.update(msg);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 删除MessageData
	 * 
	 * @param messageData
	 * @return
	 */
	public int delMessagedata(MessageData messageData) {
		// -1 means the delete threw; otherwise this is the count ORMLite reports, 0 when no stored
		// row had this object's id.
		int i = -1;
		try {
			i = msgDao.delete(messageData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 修改MessageData状态
	 * 
	 * @param Mid
	 * @param status
	 */
	public void updateMsgStatus(String Mid, int status) {
		// A single UPDATE keyed on Mid: every row with that Mid changes, and no match is not an
		// error.
		try {
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("status", status);
			// 更新数据库
			msgbuBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改读取状态
	 * 
	 * @param Mid
	 * @param readStatus
	 */
	public void updateReadStatus(String Mid, int readStatus) {
		try {
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("readStatus", readStatus);
			// 更新数据库
			msgbuBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 修改MessageData表的status和Nid
	 * 
	 * @param Mid
	 * @param status
	 * @param Nid
	 */
	public void updateMsg(String Mid, int status, String Nid) {
		try {
			// Status and Nid change in the same statement, so no row is left with one updated and
			// not the other.
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("status", status);
			msgbuBuilder.updateColumnValue("Nid", Nid);
			// 更新数据库
			msgbuBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 修改MessageData表status
	 * 
	 * @param Mid
	 * @param status
	 */
	public void updateMsgStatusEx(String Mid, int status) {
		// Runs the same statement as updateMsgStatus(String, int).
		try {
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("status", status);
			// 更新数据库
			msgbuBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 修改原通知的评论数目
	 * 
	 * @param Mid
	 * @param commentcount
	 */
	public void updateMsgCommentcount(String Mid, int commentcount) {
		// Sets an absolute count on every row with this Mid; the overload below adds one instead.
		try {
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("commentcount", commentcount);
			// 更新数据库
			msgbuBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read-modify-write on the first row with this Mid only: a stored count of 4 becomes 5.
	 * Nothing happens when no row matches.
	 */
	public void updateMsgCommentcount(String Mid) {
		QueryBuilder sBuilder = msgDao.queryBuilder();
		try {
			sBuilder.where().eq("Mid", Mid);
			MessageData msg = (MessageData) sBuilder.queryForFirst();
			if (msg != null) {
				msg.commentcount++;
				msgDao.update(msg);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same columns as updateMsg, with the Nid argument taking the last position.
	 */
	public void updateMsgStatus(String Mid, int status, String toNid) {
		try {
			UpdateBuilder msgbuBuilder = msgDao.updateBuilder();
			// 设置列名和要修改的值,这里的列名是数据库中的字段
			msgbuBuilder.where().eq("Mid", Mid);
			msgbuBuilder.updateColumnValue("Nid", toNid);
			msgbuBuilder.updateColumnValue("status", status);
			// 更新数据库
			msgbuBuilder.update();

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更改MessageData表中的content内容
	 * 
	 * @param Mid
	 * @param conNotificationContent
	 */
	public void updateContentStatus(String Mid,
			NotificationContent conNotificationContent) {
		// Loads the first matching row, swaps its content through setContent, then writes the
		// whole row back.
		QueryBuilder sBuilder = msgDao.queryBuilder();
		try {
			sBuilder.where().eq("Mid", Mid);
			MessageData msg = (MessageData) sBuilder.queryForFirst();
			if (msg != null) {
				msg.setContent(conNotificationContent);
				msgDao.update(msg);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * messagedata表修改
	 * 
	 * @param messageData
	 */
	public void updateMsgOne(MessageData messageData) {
		// A null argument is ignored; otherwise the row is updated by the object's id.
		if (messageData != null) {
			try {
				msgDao.update(messageData);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public File getVoicePathByFileName(String fileName) {
		// Only builds the path under the sound directory; the file is not checked for existence or
		// created.
		String voicePath = Constant.Common.YOUJIAOSOUND_PATH + File.separator
				+ fileName;
		File file = new File(voicePath);

		return file;
	}

	/**
	 * 更新本地数据库中已有的记录
	 * 
	 * @param tNoticeMessageCopy
	 */
	public void updateTNoticeMessageCopy(TNoticeMessageCopy tNoticeMessageCopy) {
		// A row matches on index, targeterid and currentUserId. The stored _id is copied onto the
		// caller's object, so the update overwrites every column of that row with the caller's
		// values. With no match, nothing is written.
		try {
			QueryBuilder<TNoticeMessageCopy, Integer> queryBuilder = noticeMessageCopyDao
					.queryBuilder();
			queryBuilder.where().eq("index", tNoticeMessageCopy.getIndex())
					.and().eq("targeterid", tNoticeMessageCopy.getTargeterid()).and().eq("currentUserId", tNoticeMessageCopy.currentUserId);
			TNoticeMessageCopy t = queryBuilder.queryForFirst();
			if (t != null) {
				tNoticeMessageCopy._id = t._id;
				noticeMessageCopyDao.update(tNoticeMessageCopy);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Flips each of the user's rows with read 0 to 1, one UPDATE per row.
	 */
	public void updateTNoticeMessageCopyReadStatus(String currentUserId) {
		try {
			QueryBuilder<TNoticeMessageCopy, Integer> queryBuilder = noticeMessageCopyDao
					.queryBuilder();
			queryBuilder.where().eq("read", 0).and().eq("currentUserId", currentUserId);
			List<TNoticeMessageCopy> tList = queryBuilder.query();
			if(tList != null){
				for (TNoticeMessageCopy tNoticeMessageCopy :tList) {
					tNoticeMessageCopy.read = 1;
					noticeMessageCopyDao.update(tNoticeMessageCopy);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 插入本地数据库,已存在则更新
	 * 
	 * @param tNoticeMessageCopy
	 */
	public void insertTNoticeMessageCopy(TNoticeMessageCopy tNoticeMessageCopy) {
		try {
			QueryBuilder<TNoticeMessageCopy, Integer> queryBuilder = noticeMessageCopyDao
					.queryBuilder();
			// Like updateTNoticeMessageCopy, this lookup matches on index, targeterid and
			// currentUserId, so each user keeps its own row.
			queryBuilder.where().eq("index", tNoticeMessageCopy.getIndex())
					.and().eq("targeterid", tNoticeMessageCopy.getTargeterid()).and().eq("currentUserId", tNoticeMessageCopy.currentUserId);
			TNoticeMessageCopy t = queryBuilder.queryForFirst();
			if (t == null) {
				// No row for this user and key yet, so the object is inserted. In the other
				// branch, taking the stored _id turns the write into a full overwrite of that row.
				noticeMessageCopyDao.create(tNoticeMessageCopy);
			} else {
				tNoticeMessageCopy._id = t._id;
				noticeMessageCopyDao.update(tNoticeMessageCopy);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询本地数据库
	 * 
	 * @param currentUserId
	 * @param targeterid
	 */
	public List<TNoticeMessageCopy> getTNoticeMessageCopy(String currentUserId, String targeterid) {
		// Newest first by lSendTime; returns null when the query throws.
		List<TNoticeMessageCopy> ts = null;
		try {
			QueryBuilder<TNoticeMessageCopy, Integer> queryBuilder = noticeMessageCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("targeterid",targeterid);
			queryBuilder.orderBy("lSendTime", false);
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}
	
	/**
	 * Ten rows per page; the offset is index*10, so index 2 returns rows 20 to 29.
	 */
	public List<TNoticeMessageCopy> getTNoticeMessageCopyByPage(int index, String currentUserId, String targeterid) {
		List<TNoticeMessageCopy> ts = null;
		try {
			QueryBuilder<TNoticeMessageCopy, Integer> queryBuilder = noticeMessageCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId).and().eq("targeterid",targeterid);
			// Pages are ordered by the index column, descending, so page 0 holds the highest index
			// values.
			queryBuilder.orderBy("index", false);
			queryBuilder.offset((long)(index*10)).limit((long)(10));
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}
	
	/**
	 * 插入本地数据库,已存在且计数或气泡状态变化时更新
	 * 
	 * @param tNoticeCopy
	 */
	public void insertTNoticeCopy(TNoticeCopy tNoticeCopy) {
		// Unlike the other copy methods, this lookup matches on index alone.
		try {
			QueryBuilder<TNoticeCopy, Integer> queryBuilder = noticeCopyDao
					.queryBuilder();
			queryBuilder.where().eq("index", tNoticeCopy.getIndex());
			TNoticeCopy t = queryBuilder.queryForFirst();
			if (t == null) {
				noticeCopyDao.create(tNoticeCopy);
			} else {
				// Only readedNum, receiverNum, donateNum and isBlueBubble are compared and copied;
				// other stored fields are kept. The write is skipped when all four are equal, e.g.
				// a stored readedNum of 3 against an incoming 4 triggers one update.
				if(    t.getReadedNum() != tNoticeCopy.getReadedNum() || t.getReceiverNum() != tNoticeCopy.getReceiverNum() 
						|| t.getDonateNum() != tNoticeCopy.getDonateNum() || t.getIsBlueBubble() != tNoticeCopy.getIsBlueBubble() ){
					
					t.setReadedNum(tNoticeCopy.getReadedNum());
					t.setReceiverNum(tNoticeCopy.getReceiverNum());
					t.setDonateNum(tNoticeCopy.getDonateNum());
					t.setIsBlueBubble(tNoticeCopy.getIsBlueBubble());
					
					noticeCopyDao.update(t);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 更新TNoticeCopy
	 * @param tNoticeCopy
	 */
	public void updateTNoticeCopy(TNoticeCopy tNoticeCopy) {
		try {
			QueryBuilder<TNoticeCopy, Integer> queryBuilder = noticeCopyDao
					.queryBuilder();
			// A row matches on index and sSenderId. The caller's object then takes the stored _id
			// and replaces the whole row.
			queryBuilder.where().eq("index", tNoticeCopy.getIndex())
			.and().eq("sSenderId", tNoticeCopy.getSSenderId());
			TNoticeCopy t = queryBuilder.queryForFirst();
			if (t != null) {
				tNoticeCopy._id = t._id;
				noticeCopyDao.update(tNoticeCopy);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void updateTNoticeCopyReadStatus(String currentUserId) {
		try {
			QueryBuilder<TNoticeCopy, Integer> queryBuilder = noticeCopyDao
					.queryBuilder();
			// Rows with isBlueBubble 1 are the ones reset to 0 for this user, one UPDATE per row.
			queryBuilder.where().eq("isBlueBubble", 1).and().eq("currentUserId", currentUserId);
			List<TNoticeCopy> tList = queryBuilder.query();
			if(tList != null){
				for (TNoticeCopy tNoticeMessageCopy :tList) {
					tNoticeMessageCopy.isBlueBubble = 0;
					noticeCopyDao.update(tNoticeMessageCopy);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 查询本地数据库,分页查询,每页10条记录
	 * 
	 * @param index
	 * @param currentUserId
	 */
	public List<TNoticeCopy> getTNoticeCopyByPage(int index ,String currentUserId) {
		List<TNoticeCopy> ts = null;
		try {
			QueryBuilder<TNoticeCopy, Integer> queryBuilder = noticeCopyDao.queryBuilder();
			queryBuilder.where().eq("currentUserId", currentUserId);
			// Highest index first, ten rows per page: index 1 skips 10 rows and returns the next
			// 10.
			queryBuilder.orderBy("index", false);
			queryBuilder.offset((long)(index*10)).limit((long)(10));
			ts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ts;
	}
	
	public void updateNoticeReplyReadStutas(String currentUserId,List<TNoticeReplyReadStatus> noticeReplyReadStatusList){
		try {
			// One builder is reused for every notice; clear() before each where() keeps conditions
			// from the previous notice from piling onto the next query.
			QueryBuilder<TNoticeCopy, Integer> queryBuilder = noticeCopyDao.queryBuilder();
			for (TNoticeReplyReadStatus tNoticeReplyReadStatus : noticeReplyReadStatusList) {
				// Type 1 entries flag the matching TNoticeCopy rows. Type 2 entries are handled in
				// the second loop, against TNoticeMessageCopy. Entries of any other type change
				// nothing.
				if(1 == tNoticeReplyReadStatus.type){
					queryBuilder.clear();
					queryBuilder.where().eq("iNoticeId", tNoticeReplyReadStatus.noticeid).and().eq("currentUserId", currentUserId);
					List<TNoticeCopy> tList = queryBuilder.query();
					if(tList != null){
						for (TNoticeCopy tNoticeMessageCopy :tList) {
							tNoticeMessageCopy.isBlueBubble = 1;
							noticeCopyDao.update(tNoticeMessageCopy);
						}
					}
				}
			}

			QueryBuilder<TNoticeMessageCopy, Integer> _queryBuilder = noticeMessageCopyDao.queryBuilder();
			for (TNoticeReplyReadStatus tNoticeReplyReadStatus : noticeReplyReadStatusList) {
				if(2 == tNoticeReplyReadStatus.type){
					_queryBuilder.clear();
					_queryBuilder.where().eq("iNoticeId", tNoticeReplyReadStatus.noticeid).and().eq("currentUserId", currentUserId);
					List<TNoticeMessageCopy> tList = _queryBuilder.query();
					if(tList != null){
						for (TNoticeMessageCopy tNoticeMessageCopy :tList) {
							tNoticeMessageCopy.isBlueBubble = 1;
							noticeMessageCopyDao.update(tNoticeMessageCopy);
						}
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 旧长连接协议的命令号（代码里没有给出，取 110xx 段里未用的号） */
	private static final int CMD_NOTICE_SINGLE = 11011, CMD_IDENTITYS = 11013, CMD_COMMENT_COUNT = 11009;

	/**
	 * 按主题取通知（旧长连接协议），回复是 ServiceNoticeResponse，tag 为 "flag,source"。
	 * @param targetNid 参照通知 id（"-1" 取最新）
	 * @param flag 0 刷新，1 加载更多
	 * @param showDialog 是否显示等待框
	 * @param listenner 回复的接收者
	 * @param source 调用方标记（回复里原样带回）
	 * @param targetId 主题（接收人）id
	 */
	public void getNoticeSingleNew(String targetNid, int flag, boolean showDialog,
			SocketListenner listenner, int source, String targetId) {
		NoticeSingleParams params = new NoticeSingleParams();
		// The reply tag carries flag and source back to the listener: flag 1 with source 3 gives
		// "1,3".
		params.Command = CMD_NOTICE_SINGLE;
		params.Type = 1;
		// Each request gets a fresh UUID as its Number.
		params.Number = StringUtil.getUUID();
		params.Targetnid = targetNid;
		params.Targetid = targetId;
		// The wire flag is 1 for flag 0, and 2 for every other value, not only for 1.
		params.Flag = flag == 0 ? 1 : 2;
		params.setTag(flag + "," + source);
		// The dialog setting is applied before writeText, so it governs this request.
		socketConnect.setShowDialog(showDialog);
		socketConnect.writeText(params, listenner);
	}

	/** 取当前用户的身份列表（旧长连接协议），回复 IdentityRespose 交给 SocketConnect 的监听者 */
	public void getIdentitys(boolean showDialog) {
		IdentityParams params = new IdentityParams();
		params.Command = CMD_IDENTITYS;
		params.Type = 1;
		params.Number = StringUtil.getUUID();
		socketConnect.setShowDialog(showDialog);
		// No per-request listener is passed here.
		socketConnect.writeText(params, null);
	}

	/** 取通知的评论数，noticeIds 为 "a,b,c"（旧长连接协议），回复 CommentCountResponse 交给 SocketConnect 的监听者 */
	public void CommentCount(String noticeIds) {
		CommentCountParams params = new CommentCountParams();
		params.Command = CMD_COMMENT_COUNT;
		params.Type = 1;
		params.Number = StringUtil.getUUID();
		params.Noticeids = noticeIds;
		// The comment-count request never shows a waiting dialog.
		socketConnect.setShowDialog(false);
		socketConnect.writeText(params, null);
	}
}
