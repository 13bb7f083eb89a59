/*
 * Reads and updates locally stored messages through an ORMLite DAO, filtering them by receiver,
 * sender, status, read state, send type and child. The constructor reads the selected identity id
 * from preferences once, and most queries filter on that stored copy, while getSendMessageByIdenId
 * and insertSendMainPage read it again. Query methods print an SQLException and return null, or 0
 * for counts, so callers must handle null lists. insertSendMainPage also turns a sent message into
 * a main-page record and hands it to MainPageDao.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;
import android.text.TextUtils;

import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.MsgDao;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class BoxBiz {
	private PreferencesHelper helper;
	/**
	 * Captured once at construction; methods that filter on this field do not see a later change
	 * of the selected identity in preferences.
	 */
	private String identityId;

	private MainPageDao mainDao;

	private Context context;
	/**
	 * Raw Dao shared by every query here; single results from queryForFirst are cast to
	 * MessageData.
	 */
	private Dao msgDao;

	/**
	 * Values stored in the readStatus column; getReceiveMsgUnReadCount compares against the
	 * literal 0, which matches NOT_READ.
	 */
	public final static int NOT_READ = 0;
	public final static int IS_READ = 1;

	public BoxBiz(Context context) {
		super();
		this.context = context;
		helper = new PreferencesHelper(context);
		identityId = helper.getString("select_identityId", "");
		msgDao = MsgDao.getInstance(context).getMsgDao();
		this.mainDao = MainPageDao.getInstance(context.getApplicationContext());
	}

	/**
	 * Unread messages addressed to the given id, newest first by date; null when the query throws.
	 */
	public List<MessageData> getUnReadMessage(String identityId) {
		List<MessageData> messageList = null;
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().eq("readStatus", NOT_READ)
					.and().eq("recevierIds", identityId);
			queryBuilder.orderBy("date", false);
			messageList = queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messageList;
	}

	/**
	 * Counts by loading the full list rather than with a count query; a failed query counts as 0.
	 */
	public int getUnReadMessageCount(String identityId) {
		List<MessageData> messageList = getUnReadMessage(identityId);
		if (messageList == null) {
			return 0;
		} else {
			return messageList.size();
		}
	}

	/**
	 * Narrows the unread query to rows with status 4; an IllegalStateException is swallowed and,
	 * like an SQLException, yields null.
	 */
	public List<MessageData> getUnReadMessageOfType(String id) // 得到指定用户的未读消息
	{
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().eq("readStatus", NOT_READ)
					.and().eq("status", 4)
					.and().eq("recevierIds", id);
			queryBuilder.orderBy("date", false);
			List<MessageData> messageList = queryBuilder.query();
			return messageList;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {

		}
		return null;
	}

	/**
	 * Same as the one-argument form plus an exact Receiverid match, e.g. id "u1" with Receiverid 7
	 * returns only unread status-4 rows for "u1" whose Receiverid is 7.
	 */
	public List<MessageData> getUnReadMessageOfType(String uid, long Receiverid) // 得到指定用户指定孩子的未读消息
	{
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().eq("readStatus", NOT_READ)
					.and().eq("status", 4)
					.and().eq("recevierIds", uid)
					.and().eq("Receiverid", Receiverid);
			queryBuilder.orderBy("date", false);
			List<MessageData> messageList = queryBuilder.query();
			return messageList;
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {

		}
		return null;
	}

	public int getUnReadMessageCountOfType(String identityId) // 得到指定用户的未读消息数量
	{
		List<MessageData> messageList = getUnReadMessageOfType(identityId);
		if (messageList == null) {
			return 0;
		} else {
			return messageList.size();
		}
	}

	/**
	 * Returns the first row whose Mid matches, so any further rows with the same Mid are ignored.
	 */
	public MessageData getMessageByMid(String Mid) // 根据传入的Mid返回消息
	{
		MessageData messageData = null;
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().eq("Mid", Mid);
			List<MessageData> messageList = queryBuilder.query();
			if (messageList != null && messageList.size() > 0) {
				messageData = messageList.get(0);
			} else {
				// An unknown Mid surfaces as an unchecked exception rather than null; only an
				// SQLException leads to a null result.
				throw new IllegalArgumentException("传入的mid值不正确。");
			}

		} catch (SQLException e) {

			e.printStackTrace();
		}
		return messageData;
	}

	/**
	 * sendType is compared as the string "101" here, and no ordering is applied, so rows come back
	 * in whatever order the database returns.
	 */
	public List<MessageData> getAllHomeWork() // 返回作业消息列表
	{
		List<MessageData> messageList = null;
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().eq("sendType", "101")
					.and().eq("recevierIds", identityId);
			messageList = queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messageList;
	}

	public int getAllHomeWorkCount() {
		List<MessageData> messageList = getAllHomeWork();
		return messageList != null ? messageList.size() : 0;
	}

	/**
	 * The complement of getAllHomeWork for the same identity; rows with a null sendType match
	 * neither method, since an SQL comparison with null is never true.
	 */
	public List<MessageData> getAllNotification() // 返回非作业消息列表
	{
		List<MessageData> messageList = null;
		try {
			QueryBuilder queryBuilder = msgDao.queryBuilder();
			queryBuilder.where().not().eq("sendType", "101")
					.and().eq("recevierIds", identityId);
			messageList = queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messageList;
	}

	public int getNotificationCount() {
		List<MessageData> messageList = getAllNotification();
		return messageList != null ? messageList.size() : 0;
	}

	/**
	 * Updates every row with this Mid, not just one; an unknown Mid changes nothing and raises no
	 * error.
	 */
	public void updateReadStatus(String mid, int readStatus) {
		UpdateBuilder<MessageData, ?> ub = msgDao.updateBuilder();
		try {
			ub.where().eq("Mid", mid);
			ub.updateColumnValue("readStatus", readStatus);
			ub.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Skips the message when a row with the same Mid already exists, so inserting one message
	 * twice stores it once; on an empty table it is created without the Mid lookup.
	 */
	public void insertNewData(MessageData messageData) {
		try {
			List<MessageData> list = msgDao.queryForAll();
			if (list.size() == 0) {
				msgDao.create(messageData);
			} else {
				QueryBuilder queryBuilder = msgDao.queryBuilder();
				queryBuilder.where().eq("Mid", messageData.Mid);
				MessageData msg = (MessageData) queryBuilder.queryForFirst();
				if (msg == null) {
					msgDao.create(messageData);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public List<MessageData> getSendedMessagesOfTypeFailure() {

		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		List<MessageData> messagelist = null;
		try {
			// where.and(a, where.or(b, c)) builds sendedId = identityId AND (status = 3 OR status
			// = 0), ordered newest first.
			Where<MessageData, Integer> where = queryBuilder.where();
			where.and(
					where.eq("sendedId", identityId),
					where.or(where.eq("status", 3),
							where.eq("status", 0)));
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	/**
	 * Bulk create with no Mid check, unlike insertNewData, so duplicates are stored as given.
	 */
	public void insertNewDatas(List<MessageData> messageDatas) {
		try {
			msgDao.create(messageDatas);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Messages the current identity sent to the given receiver id, newest first.
	 */
	public List<MessageData> getMessageOfRecevierId(String recevierid) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		List<MessageData> messagelist = null;
		try {
			Where<MessageData, Integer> where = queryBuilder.where();
			where.eq("recevierIds", recevierid).and()
					.eq("sendedId", identityId);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	public List<MessageData> getSendMessageByIdenId(int sendType) {
		List<MessageData> list = null;
		// Re-reads the selected identity instead of using the field, so this query follows a
		// change made after construction.
		String identityId = helper.getString("select_identityId", "");
		try {
			QueryBuilder<MessageData, Integer> query = msgDao.queryBuilder();
			Where<MessageData, Integer> builder = query.where();
			// notIn with a single value is equivalent to status != 4.
			builder.eq("sendedId", identityId).and().eq("sendType", sendType)
					.and()
					.notIn("status", 4);
			query.orderBy("date", false);
			list = query.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return list;
	}

	public List<MessageData> getMessagesBySpecial(String sendId) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		List<MessageData> messagelist = null;
		try {
			Where<MessageData, Integer> where = queryBuilder.where();
			where.eq("recevierIds", identityId).and().eq("sendedId", sendId)
					.and().eq("status", 4);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	public File getThumPicPathByFileName(String filename) { // 得到缩略图文件路径，命名方式为大图+"_s"

		// For filename "a.jpg" this yields YOUJIAOPIC_PATH/a.jpg_s; the File is only a path and
		// need not exist on disk.
		String path = Constant.Common.YOUJIAOPIC_PATH + File.separator
				+ filename + "_s";
		File file = new File(path);
		return file;
	}

	public File getPicPathByFileName(String filename) {
		String path = Constant.Common.YOUJIAOPIC_PATH + File.separator
				+ filename;
		File file = new File(path);
		return file;
	}

	/**
	 * Like the picture paths, builds a path under the sound directory without checking that the
	 * file exists.
	 */
	public File getVoicePathByFileName(String filename) {
		String filePath = Constant.Common.YOUJIAOSOUND_PATH + File.separator
				+ filename;
		return new File(filePath);
	}

	public List<MessageData> getSendedMessagesOfType(int page)
	{
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		List<MessageData> messagelist = null;
		try {
			// Keeps the identity's sent rows whose status is none of 0, 1, 3 or 4.
			Where<MessageData, Integer> where = queryBuilder.where();
			where.and(
					where.eq("sendedId", identityId),
					where.and(
							where.not().eq("status", 3),
							where.not().eq("status", 4),
							where.not().eq("status", 1),
							where.not().eq("status", 0)));
			queryBuilder.orderBy("date", false);
			// Pages of 10 from the newest date: page 0 gives rows 0-9, page 2 skips 20 rows and
			// returns rows 20-29; page * 10L is computed as a long.
			queryBuilder.offset(page * 10L);
			queryBuilder.limit(10L);

			messagelist = queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	public List<MessageData> getSendedMessagesOfType()
	{
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> messagelist = null;
		try {
			// Unlike the paged variant this excludes only status 4, so rows with status 0, 1 or 3
			// are included, and no limit is applied.
			queryBuilder.where().not().eq("status", 4)
					.and().eq("sendedId", identityId);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	public List<MessageData> getRecevieMessagesOfType(int page) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> messagelist = null;
		try {
			// Received rows (status 4) for the stored identity, ten per page from the newest.
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId);
			queryBuilder.orderBy("date", false);
			queryBuilder.offset(page * 10L);
			queryBuilder.limit(10L);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	/**
	 * Adds an exact Receiverid match to the paged received query.
	 */
	public List<MessageData> getRecevieMessagesOfType(int page, String receiverId) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> messagelist = null;
		try {
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId)
					.and().eq("Receiverid", receiverId);
			queryBuilder.orderBy("date", false);
			queryBuilder.offset(page * 10L);
			queryBuilder.limit(10L);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	/**
	 * Received rows matching both Receiverid and sendType for the stored identity, newest first.
	 */
	public List<MessageData> getRecevieMessagesOfType(int sendtype, int page, String receiverId) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> messagelist = null;
		try {
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId)
					.and().eq("Receiverid", receiverId)
					.and().eq("sendType", sendtype);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	/**
	 * All received rows for the identity without paging; updateMsgStatus walks this list.
	 */
	public List<MessageData> getRecevieMessagesOfType() {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> messagelist = null;
		try {
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	/**
	 * Receiverid is passed as an int here, while the paged variant passes a String; both go
	 * through eq on the same column.
	 */
	public List<MessageData> getRecevieMessagesOfReceiverid(int receiverid) {
		List<MessageData> messagelist = null;
		try {
			QueryBuilder<MessageData, Integer> queryBuilder = msgDao
					.queryBuilder();

			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId)
					.and().eq("Receiverid", receiverid);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}

	public List<MessageData> getRecevieMessagesOfSendType(int sendtype) {
		List<MessageData> messagelist = null;
		try {
			QueryBuilder<MessageData, Integer> queryBuilder = msgDao
					.queryBuilder();
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", identityId)
					.and().eq("sendType", sendtype);
			queryBuilder.orderBy("date", false);
			messagelist = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return messagelist;
	}



	public List<MessageData> getRecevieMessagesOfChild(long receiverid,
			int type) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		try {
			// type 0 acts as a wildcard: type 0 returns every received row for the child, type 101
			// only rows with that send type.
			if (type != 0) {
				queryBuilder.where().eq("status", 4)
						.and().eq("recevierIds", identityId)
						.and().eq("Receiverid", receiverid)
						.and().eq("sendType", type);
			} else {
				queryBuilder.where().eq("status", 4)
				.and().eq("recevierIds", identityId)
				.and().eq("Receiverid", receiverid);
			}
			queryBuilder.orderBy("date", false);
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<MessageData> getRecevieMessagesOfType(int sendType, int rid) {
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();

		try {
			// rid 0 drops the Receiverid condition, so the result covers every child for that send
			// type.
			if (rid != 0) {
				queryBuilder.where().eq("status", 4)
						.and().eq("recevierIds", identityId)
						.and().eq("sendType", sendType)
						.and().eq("Receiverid", rid);
			} else {
				queryBuilder.where().eq("status", 4)
						.and().eq("recevierIds", identityId)
						.and().eq("sendType", sendType);
			}

			queryBuilder.orderBy("date", false);
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getReceiveMsgUnReadCount(String sendType, String id) {
		int size = 0;
		QueryBuilder<MessageData, Integer> queryBuilder = msgDao
				.queryBuilder();
		List<MessageData> list = null;
		try {
			// Filters on the id argument rather than the stored identity; readStatus 0 is
			// NOT_READ.
			queryBuilder.where().eq("status", 4)
					.and().eq("recevierIds", id)
					.and().eq("sendType", sendType)
					.and().eq("readStatus", 0);

			queryBuilder.orderBy("date", false);
			list = queryBuilder.query();
			size = list.size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return size;
	}

	public void deleteMsgByFunctionId(List<MessageData> list) {
		// Returns early on null or empty input so no delete is issued; otherwise the given rows
		// are deleted by their ids.
		if (list == null || list.size() == 0) {
			return;
		}
		try {
			msgDao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean isSendFaiture(String functionId) // 判断当前用户最近发送的消息是否失败
	{
		QueryBuilder queryBuilder = msgDao.queryBuilder();
		MessageData messageData = null;
		try {
			// Looks only at the identity's most recent sent row by highest _id; true only when its
			// status is 3, false when there is no row or the query fails.
			queryBuilder.where().eq("sendedId", identityId);
			queryBuilder.orderBy("_id", false);
			messageData = (MessageData) queryBuilder.queryForFirst();


		} catch (SQLException e) {
			e.printStackTrace();
		}

		if (messageData == null) {
			return false;
		} else {
			if (messageData.status == 3) {
				return true;
			} else {
				return false;
			}
		}
	}

	public void updateMsgStatus() {

		// Runs on a new thread and returns at once; each received row is updated separately by
		// Mid, so callers get no signal when marking finishes.
		new Thread(new Runnable() {

			@Override
			public void run() {
				List<MessageData> list = BoxBiz.this.getRecevieMessagesOfType();
				if (list != null) {
					for (MessageData data : list) {
						updateReadStatus(data.Mid,BoxBiz.IS_READ);
					}

				}
			}
		}).start();

	}

	public void insertSendMainPage(MessageData data) {
		XXTEntity records = new XXTEntity();
		records.setClassName(data.recevierNames);

		// Placeholder text is set only when content is empty and at least one attachment path is
		// present; with neither path the content stays unset here.
		if (TextUtils.isEmpty(data.content)) {
			if (!TextUtils.isEmpty(data.picPath) && !TextUtils.isEmpty(data.voicePath)) {
				records.setContent("一条【声音】【图片】消息.");
			} else if (!TextUtils.isEmpty(data.picPath) && TextUtils.isEmpty(data.voicePath)) {
				records.setContent("一条【图片】消息.");
			} else if (TextUtils.isEmpty(data.picPath) && !TextUtils.isEmpty(data.voicePath)) {
				records.setContent("一条【声音】消息.");
			}
		}

		String identityId = helper.getString("select_identityId", "");
		records.setFromId(identityId);

		records.setFunctionId(data.sendType + "");
		records.setDrawableId(data.sendType + "");
		records.setTime(data.date);
		String showName = "";
		// The sendType branches then replace the content for 101, 102, 103, 106 and 108, e.g. a
		// 101 with empty content and a picture ends with data.getContent() instead of the
		// placeholder, while 105 keeps any placeholder.
		if (data.sendType == 101) {

			showName = "已布置作业";
			records.setContent(data.getContent());
		} else if (data.sendType == 102) {
			showName = "已发家校通知";
			// getNotification must be non-null for 102 and 103, as must getSchoolContent for 106
			// and getUrgentNotice for 108.
			records.setContent(data.getNotification().getMsgcontent());
		}
		// Starts a separate if-chain; 101 and 102 match none of its cases, so the values set above
		// stand.
		if (data.sendType == 103) {
			showName = "已发校内通知";
			records.setContent(data.getNotification().getMsgcontent());
		} else if (data.sendType == 106) {
			showName = "已发评价";
			records.setContent(data.getSchoolContent().getComment());
		} else if (data.sendType == 105) {
			showName = "已发成绩单";
		} else if (data.sendType == 108) {
			showName = "已发紧急通知";
			records.setContent(data.getUrgentNotice().getContent());
		}
		// Overwrites the className taken from recevierNames at the start, so the stored value is
		// showName, which stays empty for send types not listed above.
		records.setClassName(showName);
		records.setTop(false);
		records.setReadableSize(0);
		records.setuId(identityId);
		records.setDirection(0);
		records.setReceverId(data.recevierIds);
		mainDao.insertSended(records, 2, identityId, showName);
	}
}
