package cn.dorrarel.xxt2.activity.db;

import android.content.Context;
import android.text.TextUtils;

import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.activity.db.factroy.AbstractDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.NotificationContent;
import cn.dorrarel.xxt2.activity.notify.pojos.SchoolContent;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * 消息数据操作
 */
public class MainPageDao extends AbstractDao {
    private Dao homeWkDao;
    private DbHelper dbHelper;
    public static MainPageDao instance;
    private Dao applyDao;

    private MainPageDao(Context context) {
        // Holding the application context keeps this process-wide singleton from pinning an
        // Activity after it is destroyed.
        dbHelper = new DbHelper(context.getApplicationContext());
        homeWkDao = dbHelper.getMainDataDao();
        applyDao = dbHelper.getApplyDataDao();
    }

    public Dao getApplyDao() {
        return applyDao;
    }

    /**
     * 清空通知未读
     */
    public void clearUnread(String uid) {
        // Passing false selects rows whose read flag is false; each row is then written back one
        // at a time, so a failure partway leaves earlier rows already marked read.
        List<ApplyInfo> aps = findUnreadApplyInfos(uid, false);
        if (aps != null) {
            for (ApplyInfo info : aps) {
                info.setRead(true);
                updateApplyInfo(info);
            }
        }
    }

    /**
     * 全部删除
     */
    public void clearAllApplyInfo(String uid) {
        // Only the apply rows of the given uid are deleted.
        DeleteBuilder deleteBuilder = applyDao.deleteBuilder();
        if (deleteBuilder != null) {
            try {
                deleteBuilder.where().eq("uId", uid);
                deleteBuilder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据index删除一条记录
     */
    public void deleteApplyInfoByIndex(String uid, long index) {
        // Only the given uid's row with this index is deleted.
        DeleteBuilder deleteBuilder = applyDao.deleteBuilder();
        if (deleteBuilder != null) {
            try {
                deleteBuilder.where().eq("index", index).and().eq("uId", uid);
                deleteBuilder.delete();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据offset 查出ApplyInfo （每次10条）
     */
    public List<ApplyInfo> findApplyInfoByOffset(String uid, long offset) {
        // Stays null when the query throws, so callers must handle null as well as an empty list.
        List<ApplyInfo> aps = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            qb.where().eq("uId", uid);
            qb.orderBy("index", false);
            // Pages are fixed at 10 rows, newest index first; offset 20 returns the third page,
            // rows 21 to 30.
            qb.offset(offset);
            qb.limit(10l);
            aps = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return aps;
    }

    /**
     * 按index倒序查出前limit条ApplyInfo
     */
    public List<ApplyInfo> findApplyInfoByLimit(String uid, long limit) {
        List<ApplyInfo> aps = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            qb.where().eq("uId", uid);
            qb.orderBy("index", false);
            qb.offset(0l);
            qb.limit(limit);
            aps = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return aps;
    }

    /**
     * 根据已读状态查出ApplyInfo
     */
    public List<ApplyInfo> findUnreadApplyInfos(String uid, boolean isread) {
        List<ApplyInfo> aps = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            qb.where().eq("uId", uid).and().eq("read", isread);
            aps = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return aps;
    }

    /**
     * 查询全部
     */
    public List<ApplyInfo> findAllApplyInfos(String uid) {
        List<ApplyInfo> aps = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            qb.where().eq("uId", uid);
            qb.orderBy("time", false);
            aps = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return aps;
    }

    /**
     * Returns 1 only when a new row was inserted and 0 when an existing row was updated; callers
     * can add the result to a new-item count.
     */
    public int addApplyInfo(ApplyInfo x) {
        ApplyInfo info = findApplyInfo(x);
        int newStatus = 0;
        if (info != null) {
            // Copies server fields onto the stored row so its id and read flag are kept; uId and
            // index are not copied because they were part of the match.
            updateApplyInfo(info, x);
        } else {
            insertApplyInfo(x);
            newStatus = 1;
        }
        return newStatus;
    }

    public ApplyInfo findApplyInfo(ApplyInfo x) {
        ApplyInfo ap = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            // Matches on all four keys, so a record with the same uId, userid and aid but a
            // different index counts as new and is inserted beside the old one.
            qb.where().eq("uId", x.getuId()).and().eq("userid", x.getUserid()).and().eq("aid", x.getAid()).and().eq("index", x.getIndex());
            ap = (ApplyInfo) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    public ApplyInfo findApplyInfo(String uId, String userid, String aid) {
        ApplyInfo ap = null;
        QueryBuilder qb = applyDao.queryBuilder();
        try {
            qb.where().eq("uId", uId).and().eq("userid", userid).and().eq("aid", aid);
            ap = (ApplyInfo) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    public void insertApplyInfo(ApplyInfo x) {
        try {
            this.applyDao.create(x);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateApplyInfo(ApplyInfo x) {
        try {
            this.applyDao.update(x);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateApplyInfo(ApplyInfo old, ApplyInfo x) {
        try {
            old.setStutas(x.getStutas());
            old.setPhoto(x.getPhoto());
            old.setDesc(x.getDesc());
            old.setTime(x.getTime());
            old.setName(x.getName());
            old.setAid(x.getAid());
            old.setMobile(x.getMobile());
            old.setUserid(x.getUserid());
            this.applyDao.update(old);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入老师信箱 服务器返回的列表
     */
    public void insertReciveMsg(XXTEntity xxt, String uid, boolean Recive) {
        if (xxt == null) {
            return;
        }
        XXTEntity x = null;
        // Target type 1 is looked up by receiver and function only, so every message in one group
        // folds into a single row; other types match the sender and receiver pair in either
        // direction.
        if (xxt.getTargetType() == 1) {
            // 查询群内容是否存在
            x = findOneMsgGroup(uid, xxt);
        } else {
            // 查询是否存在的数据，有则跟新
            x = findOneMsg(xxt.getFromId(), xxt.getReceverId(), xxt.getFunctionId(), uid, xxt.getTargetType());
        }
        if (x != null) {
            x.setClassName(xxt.getClassName());
            x.setContent(xxt.getContent());
            x.setFunctionId(xxt.getFunctionId());
            x.setDrawableId(xxt.getFunctionId());
            x.setFailureMsg(xxt.isFailureMsg());
            x.setFromId(xxt.getFromId());
            x.setReceverId(xxt.getReceverId());
            x.setDirection(xxt.getDirection());
            // An empty sid in the incoming entity never erases a sid already stored.
            if (!TextUtils.isEmpty(xxt.getSid())) {
                x.setSid(xxt.getSid());
            }
            x.setTime(xxt.getTime());
            // Each new message drops any pin on the row.
            x.setTop(false);// 默认不置顶
            if (Recive) {
                x.setTeacherauth(xxt.getTeacherauth());
                // Unread count accumulates only for received messages: a stored 3 plus an incoming
                // 2 becomes 5; sent messages keep the stored count.
                x.setReadableSize(x.getReadableSize() + xxt.getReadableSize());
            }
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // When no row matches, the incoming entity is stored as is, including its own
                // unread count.
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除一条通知后 修改通知
     */
    public void delInsertReciveMsg(XXTEntity xxt, String uid, boolean Recive) {
        if (xxt == null) {
            return;
        }
        XXTEntity x = null;
        if (xxt.getTargetType() == 1) {
            // 查询群内容是否存在
            x = findOneMsgGroup(uid, xxt);
        } else {
            // 查询是否存在的数据，有则跟新
            x = findOneMsg(xxt.getFromId(), xxt.getReceverId(), xxt.getFunctionId(), uid, xxt.getTargetType());
        }
        if (x != null) {
            // Unlike insertReciveMsg, this keeps sender, receiver, class name and unread count,
            // replacing only the preview fields after a message is removed.
            x.setContent(xxt.getContent());
            x.setFunctionId(xxt.getFunctionId());
            x.setDrawableId(xxt.getFunctionId());
            x.setFailureMsg(xxt.isFailureMsg());
            x.setTime(xxt.getTime());
            x.setTop(false);// 默认不置顶
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入"未读公告"
     */
    public synchronized void insertReciveNotice(XXTEntity xxt, int type, String identityId) {
        if (xxt == null) {
            return;
        }
        // 查询是否存在的数据，有则更新
        XXTEntity x = findReciveNoticeByFunctionid(xxt.getReceverId(), type, identityId);
        if (x != null) {
            x.setFromId(xxt.getFromId());
            x.setFunctionId(xxt.getFunctionId());
            x.setDrawableId(xxt.getFunctionId());
            x.setTime(xxt.getTime());
            x.setClassName(xxt.getClassName());
            x.setContent(xxt.getContent());
            x.setFailureMsg(xxt.isFailureMsg());
            x.setReceverId(xxt.getReceverId());
            x.setType(xxt.getType());
            // Unread counts add up across notices, as in insertReciveMsg.
            x.setReadableSize(x.getReadableSize() + xxt.getReadableSize());
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // Rows created here are always marked received, whatever direction the caller set.
            xxt.setDirection(1);// 接收的
            try {
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入"已发信息"
     */
    public void insertSended(XXTEntity xxt, int type, String identityId, String reciverName) {
        // 查询是否存在的数据，有则更新
        XXTEntity x = findSendedMsgByFunctionid(type, identityId);
        if (x != null) {
            // Sent rows are keyed by type and sender only, so each sender has at most one summary
            // row per type that is rewritten on each send.
            x.setDirection(0);// 发送的
            x.setFailureMsg(xxt.isFailureMsg());
            x.setContent(xxt.getContent());
            x.setTime(xxt.getTime());
            x.setClassName(reciverName);
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            xxt.setDirection(0);// 发送的
            try {
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 0 finds the sent summary by fromId; any other type finds a received one by uId. The
     * type is also written as the direction.
     */
    public void updateHomeMsg(MessageData data, int type, String identityId) {
        XXTEntity x = null;
        if (type == 0) {
            // 查询发送表
            x = findSendedMsgByFunctionid(type, identityId);
        } else {
            x = findReciveNoticeByFunctionid(type, identityId);
        }
        if (x != null) {
            x.setDirection(type);
            // Only status 2 or 4 clears the failure flag; every other status marks the row failed.
            if (data.status != 2 && data.status != 4) {
                x.setFailureMsg(true);
            } else {
                x.setFailureMsg(false);
            }
            if (type == 0) {
                // Sent content depends on sendType 101, 102 or 103; for any other value the old
                // preview stays while the time is still updated.
                if (data.sendType == 101) {
                    x.setContent(data.getContent());
                } else if (data.sendType == 102) {
                    NotificationContent noti = data.getNotification();
                    x.setContent(noti.getMsgcontent());
                } else if (data.sendType == 103) {
                    SchoolContent schoolContent = data.getSchoolContent();
                    x.setContent(schoolContent.getComment());
                }
            } else {
                x.setContent(data.getContent());
            }
            x.setTime(data.date);
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新状态是否发送成功
     */
    public void updateMsgStatus(String identityId, boolean bool) {
        UpdateBuilder updateBuilder;
        try {
            updateBuilder = homeWkDao.updateBuilder();
            // Changes the flag on every type-0 row sent by this identity in one statement, without
            // loading rows.
            updateBuilder.where().eq("type", 0).and().eq("fromId", identityId);
            updateBuilder.updateColumnValue("failureMsg", bool);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入"已收信息"
     */
    public void insertRecevied(XXTEntity xxt, String functionid, String identityId) {
        // 查询是否存在的数据，有则更新
        XXTEntity x = findReceviedMsgByFunctionid(functionid, identityId);
        if (x != null) {
            x.setClassName(xxt.getClassName());
            x.setContent(xxt.getContent());
            x.setTime(xxt.getTime());
            // Here the unread count is replaced, not added; insertReceviedCardHelp adds instead.
            x.setReadableSize(xxt.getReadableSize());
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 插入"帖子助手"
     */
    public void insertReceviedCardHelp(XXTEntity xxt, String functionid, String identityId) {
        // 查询是否存在的数据，有则更新
        XXTEntity x = findReceviedMsgByFunctionid(functionid, identityId);
        if (x != null) {
            x.setClassName(xxt.getClassName());
            x.setContent(xxt.getContent());
            x.setTime(xxt.getTime());
            x.setReadableSize(x.getReadableSize() + xxt.getReadableSize());
            try {
                homeWkDao.update(x);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            try {
                homeWkDao.create(xxt);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public XXTEntity findReciveNoticeByFunctionid(int type, String identityId) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity ap = null;
        try {
            qb.where().eq("type", type).and().eq("uId", identityId);
            ap = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    public XXTEntity findReciveNoticeByFunctionid(String receiverId, int type, String identityId) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity ap = null;
        try {
            qb.where().eq("type", type).and().eq("uId", identityId).and().eq("receverId", receiverId);
            ap = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    /**
     * 根据类型查询已发信息
     */
    public XXTEntity findSendedMsgByFunctionid(int type, String identityId) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity ap = null;
        try {
            qb.where().eq("type", type).and().eq("fromId", identityId);
            ap = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    /**
     * 已收信息
     */
    public XXTEntity findReceviedMsgByFunctionid(String functionid, String identityId) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity ap = null;
        try {
            // Matches on receverId, not uId, and only on received rows (direction 1).
            qb.where().eq("functionId", functionid).and().eq("direction", 1).and().eq("receverId", identityId);
            ap = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ap;
    }

    /**
     * 查询个人聊天信息
     */
    public XXTEntity findOneMsg(String fromId, String toId, String functionId, String uid, int targetType) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        Where where = qb.where();
        try {
            where.and(where.eq("uId", uid), where.eq("functionId", functionId), where.eq("targetType", targetType), where.or(where.and(where.eq("fromId", fromId), where.eq("receverId", toId)), where.and(where.eq("fromId", toId), where.eq("receverId", fromId))));
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 查询班内聊天信息
     */
    public XXTEntity findOneMsg(String fromId, String functionId, String uid, int targetType) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        Where where = qb.where();
        try {
            where.and(where.eq("uId", uid), where.eq("functionId", functionId), where.eq("targetType", targetType), where.eq("fromId", fromId));
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * PublicChat recentPage public班群聊天
     */
    public List<XXTEntity> findPublicMsgs(String functionId, String uid, int targetType) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        List<XXTEntity> list = null;
        Where where = qb.where();
        try {
            where.and(where.eq("uId", uid), where.eq("functionId", functionId), where.eq("targetType", targetType));
            list = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public XXTEntity findOneMsgGroup(String uid, XXTEntity x) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("functionId", x.getFunctionId()).and().eq("receverId", x.getReceverId()).and().eq("uId", uid).and().eq("targetType", x.getTargetType());
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public XXTEntity findOneMsgGroup(String toId, String functionId, String uid, int targetType) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("functionId", functionId).and().eq("receverId", toId).and().eq("uId", uid).and().eq("targetType", targetType);
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public XXTEntity findOneMsgByMsgId(String msgId) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("msgId", msgId);
        return (XXTEntity) qb.queryForFirst();
    }

    public XXTEntity findOneMsgByFunctionId(String functionId, String uid, int direction) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("functionId", functionId).and().eq("direction", direction).and().eq("uId", uid);
        return (XXTEntity) qb.queryForFirst();
    }

    /**
     * 进入单独聊天后，未读数清空(聊天记录)
     */
    public void clearMsgReadAbleSize(String fromId, String functionId, String uid, int targetType) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        try {
            // Function 104 clears one conversation by sender; any other function id resets the
            // first type-1 row for the user, regardless of the given sender.
            if ("104".equals(functionId)) {
                qb.where().eq("fromId", fromId).and().eq("functionId", functionId).and().eq("uId", uid).and().eq("targetType", targetType);
            } else {
                qb.where().eq("type", 1).and().eq("uId", uid);
            }
            XXTEntity xxtEntity = (XXTEntity) qb.queryForFirst();
            if (xxtEntity != null) {
                xxtEntity.setReadableSize(0);
                homeWkDao.update(xxtEntity);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按时间倒序查询全部消息
     */
    public List<XXTEntity> findAllMsg(String uid) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("uId", uid);
        qb.orderBy("time", false);
        return qb.query();
    }

    public void delhot() {
        try {
            QueryBuilder qb = homeWkDao.queryBuilder();
            qb.where().eq("functionId", "119");
            List<XXTEntity> list = qb.query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    homeWkDao.delete(list.get(i));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * (按时间倒序)
     */
    public List<XXTEntity> findAllMsgBy(String uid) {
        List<XXTEntity> xxts = null;
        QueryBuilder qb = homeWkDao.queryBuilder();
        try {
            qb.where().eq("uId", uid);
            qb.orderBy("time", false);
            xxts = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
        }
        return xxts;
    }

    /**
     * (按时间倒序)
     */
    public List<XXTEntity> findAllMsgByChild(String uid) {
        List<XXTEntity> xxts = null;
        QueryBuilder qb = homeWkDao.queryBuilder();
        try {
            // Passing a single value to notIn works as a not-equal test, leaving out the user's
            // own received summary.
            qb.where().eq("uId", uid).and().eq("type", 1).and().notIn("receverId", uid).and().eq("targetType", -1);
            qb.orderBy("time", false);
            xxts = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
        }
        return xxts;
    }

    public List<XXTEntity> findAllMsgNoTopUserId(String uid, int mid) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        // Excludes the row with this mId, the pinned message, from the time-ordered list.
        qb.where().eq("uId", uid).and().notIn("mId", mid);
        qb.orderBy("time", false);
        return qb.query();
    }

    public void delOneMSG(int type, String uid) {
        UpdateBuilder updateBuilder = null;
        try {
            updateBuilder = homeWkDao.updateBuilder();
            if (type == 0) {
                updateBuilder.where().eq("type", type).and().eq("fromId", uid);
                // Rather than deleting, the summary row is reset to its placeholder text so the
                // entry stays on the main page; the type and fromId written equal the values
                // matched.
                updateBuilder.updateColumnValue("fromId", uid);
                updateBuilder.updateColumnValue("functionId", "");
                updateBuilder.updateColumnValue("className", "已发通知");
                updateBuilder.updateColumnValue("content", "查看发给家长的通知");
                updateBuilder.updateColumnValue("readableSize", 0);
                updateBuilder.updateColumnValue("isTop", false);
                updateBuilder.updateColumnValue("failureMsg", false);
                updateBuilder.updateColumnValue("type", 0);
                // An empty time is used for placeholder rows throughout this class.
                updateBuilder.updateColumnValue("time", "");
                updateBuilder.updateColumnValue("direction", 0);
                updateBuilder.update();
            } else if (type == 1) {
                updateBuilder.where().eq("type", type).and().eq("uId", uid);
                updateBuilder.updateColumnValue("fromId", uid);
                updateBuilder.updateColumnValue("functionId", "");
                updateBuilder.updateColumnValue("className", "已收通知");
                updateBuilder.updateColumnValue("content", "查看接收老师的通知");
                updateBuilder.updateColumnValue("readableSize", 0);
                updateBuilder.updateColumnValue("isTop", false);
                updateBuilder.updateColumnValue("failureMsg", false);
                updateBuilder.updateColumnValue("type", 1);
                updateBuilder.updateColumnValue("time", "");
                updateBuilder.updateColumnValue("direction", 1);
                updateBuilder.update();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理接收/发表/公告内消息
     */
    private void clearMainPager(XXTEntity xxtEntity, int funtionId, String name, String content, String mid) throws SQLException {
        xxtEntity.setFunctionId(String.valueOf(funtionId));
        xxtEntity.setClassName(name);
        xxtEntity.setContent(content);
        xxtEntity.setReadableSize(0);
        xxtEntity.setTop(false);
        xxtEntity.setFailureMsg(false);
        xxtEntity.setTime("");
        xxtEntity.setFromId(mid);
        xxtEntity.setDirection(1);
        homeWkDao.update(xxtEntity);
    }

    /**
     * 按关键字搜索消息
     */
    public List<XXTEntity> searchMsg(String key, String uId) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        // The query builder chains these terms left to right without grouping, so the uId test may
        // not bind only to the second like as intended; keep that in mind before changing the
        // chain.
        qb.where().like("content", "%" + key + "%").or().like("className", "%" + key + "%").and().eq("uId", uId);
        // Oldest first, unlike the other time-ordered listings here.
        qb.orderBy("time", true);
        return qb.query();
    }

    /**
     * 判断是否有未读信息
     */
    public boolean isNoReadMsg(String uId) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("uId", uId).and().gt("readableSize", 0);
        XXTEntity x = (XXTEntity) qb.queryForFirst();
        boolean havenoread = false;
        if (x != null) {
            havenoread = true;
        }
        return havenoread;
    }

    /**
     * 返回置顶信息
     */
    public XXTEntity findTopUserIdMsg(String topUserId, int mid, boolean chat) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        // In chat mode the match is by sender alone, across every account and mId.
        if (chat) {
            qb.where().eq("fromId", topUserId);
        } else {
            qb.where().eq("fromId", topUserId).and().eq("mId", mid);
        }
        return (XXTEntity) qb.queryForFirst();
    }

    /**
     * 更新接收消息中的sid
     */
    public void setSid(String whoId, String myId, String sid) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        Where where = qb.where();
        where.and(where.eq("direction", 1), where.eq("fromId", whoId), where.eq("uId", myId), where.eq("userType", "0"));
        List<XXTEntity> xxts = qb.query();
        for (XXTEntity c : xxts) {
            c.setSid(sid);
            homeWkDao.update(c);
        }
    }

    public XXTEntity findEntity(String functionId, String uid) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("functionId", functionId).and().eq("uId", uid);
        XXTEntity xxtEntity = (XXTEntity) qb.queryForFirst();
        return xxtEntity;
    }

    public void insertEntity(XXTEntity x) {
        try {
            this.homeWkDao.create(x);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public XXTEntity findAllEntity(String uid) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("uId", uid);
        XXTEntity xxtEntity = (XXTEntity) qb.queryForFirst();
        return xxtEntity;
    }

    public void upDateEntity(String mid, String msgId) throws SQLException {
        QueryBuilder qb = homeWkDao.queryBuilder();
        qb.where().eq("mId", mid);
        XXTEntity xxtEntity = (XXTEntity) qb.queryForFirst();
        if (xxtEntity != null) {
            xxtEntity.setMsgId(msgId);
            homeWkDao.update(xxtEntity);
        }
    }

    public void UpdateSingle(XXTEntity en) {
        if (en != null) {
            try {
                this.homeWkDao.update(en);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    public void close() {
        dbHelper.close();
    }

    public XXTEntity findOneMsg(String functionId, String uid) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("functionId", functionId).and().eq("uId", uid);
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * @param type 判断家长与孩子聊天记录的
     */
    public XXTEntity findOneMsgByChild(String type, String uid, String receverId) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("type", type).and().eq("uId", uid).and().eq("receverId", receverId);
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public XXTEntity findSendBox(String uid) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("type", 0).and().eq("uId", uid);
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 查询公共人群已有消息
     */
    public XXTEntity findPublicMsg(String fromId, String uid) {
        QueryBuilder qb = homeWkDao.queryBuilder();
        XXTEntity msg = null;
        try {
            qb.where().eq("fromId", fromId).and().eq("uId", uid);
            msg = (XXTEntity) qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Always returns 0, whether or not a row was deleted.
     */
    public int Delete(XXTEntity xxtEntity) {

        if (xxtEntity != null) {
            try {
                this.homeWkDao.delete(xxtEntity);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public int DeleteByFunction(String uid, String functionId) {
        try {
            QueryBuilder qb = homeWkDao.queryBuilder();
            Where where = qb.where();
            where.and(where.eq("uId", uid), where.eq("functionId", functionId));
            // The matching rows are loaded first and then deleted as a collection.
            this.homeWkDao.delete(qb.query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int Update(XXTEntity xxtEntity) {
        if (xxtEntity != null) {
            try {
                this.homeWkDao.update(xxtEntity);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static MainPageDao getInstance(Context context) {
        // The null check is outside the lock and not repeated inside it, so two threads can both
        // build an instance; the last assignment wins and the other DbHelper is left unclosed.
        if (instance == null) {
            synchronized (MainPageDao.class) {
                instance = new MainPageDao(context);
            }
        }
        return instance;
    }

    public Dao getHwDao() {
        return homeWkDao;
    }

    /**
     * 默认已收通知(不存在则创建)
     */
    public XXTEntity AddEnter(String Uid, String Name, String ReceverId) {
        XXTEntity entity = new XXTEntity();
        entity.setContent("查看接收的通知");
        String showName = "已收通知(" + Name + ")";
        entity.setFromId("");
        entity.setFunctionId("");
        entity.setDrawableId("");
        entity.setTime("");
        entity.setClassName(showName);
        entity.setTargetType(-1);//标题
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(1);
        entity.setReadableSize(0);
        entity.setuId(Uid);
        entity.setDirection(1);// 接收
        entity.setReceverId(ReceverId);
        // If a received summary for this receiver already exists, null is returned to show nothing
        // was created; the stored row gets the title and target type only when receiver and user
        // are the same.
        XXTEntity x = findReciveNoticeByFunctionid(ReceverId, 1, Uid);
        if (x != null) {
            if (ReceverId.equals(Uid)) {
                x.setTargetType(-1);
                x.setClassName(showName);
                Update(x);
            }
            entity = null;
        } else {
            // Stores the entity through the notice path, which sets direction to received.
            this.insertReciveNotice(entity, 1, Uid);
        }
        return entity;
    }

    /**
     * 默认已发通知
     */
    public XXTEntity AddEnterSend(String Uid) {
        XXTEntity entity = new XXTEntity();
        String showName = "已发通知";
        entity.setContent("查看发送的通知");
        entity.setFromId(Uid);
        entity.setFunctionId("");
        entity.setDrawableId("");
        entity.setTime("");
        entity.setClassName(showName);
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(0);
        entity.setReadableSize(0);
        entity.setuId(Uid);
        entity.setDirection(0);//发送
        entity.setReceverId("");
        entity.setTargetType(0);
        // Goes through insertSended, so an existing sent summary only gets its preview, time and
        // name replaced and nothing new is created.
        this.insertSended(entity, 0, Uid, showName);
        return entity;
    }

    /**
     * 默认已发通知(用户发通知后,如果不存在,则创建,存在则修改)
     */
    public XXTEntity AddEnterSend(String Uid, MessageData s) {
        XXTEntity entity = new XXTEntity();
        String showName = "已发通知";
        entity.setContent(s.content);
        entity.setFromId(Uid);
        entity.setFunctionId("");
        entity.setDrawableId("");
        entity.setTime(s.sendTime);
        entity.setClassName(showName);
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(0);
        entity.setReadableSize(0);
        entity.setuId(Uid);
        entity.setDirection(0);//发送
        entity.setReceverId("");
        this.insertSended(entity, 0, Uid, showName);
        return entity;
    }

    /**
     * 默认 进班级动态
     */
    public XXTEntity AddEnterTrends(String Uid) {
        XXTEntity entity = new XXTEntity();
        String showName = "进班申请";
        entity.setContent("暂无最新班级动态");
        entity.setFromId("");
        entity.setFunctionId("114");
        entity.setDrawableId("114");
        entity.setTime("");
        entity.setClassName(showName);
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(1);
        entity.setReadableSize(0);
        entity.setuId(Uid);
        entity.setDirection(1);
        entity.setReceverId(Uid);
        entity.setTargetType(0);
        // Function 114 is keyed by receiver, so repeated calls update one row instead of adding
        // more; its unread count is set from this entity's 0.
        this.insertRecevied(entity, "114", Uid);
        return entity;
    }

    /**
     * 默认 进班级动态
     */
    public XXTEntity AddEnterTrends(String Uid, String content, String time) {
        XXTEntity entity = new XXTEntity();
        String showName = "进班申请";
        entity.setContent(content);
        entity.setFromId("");
        entity.setFunctionId("114");
        entity.setDrawableId("114");
        entity.setTime(time);
        entity.setClassName(showName);
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(1);
        entity.setReadableSize(0);
        entity.setuId(Uid);
        entity.setDirection(1);
        entity.setReceverId(Uid);
        entity.setTargetType(0);
        this.insertRecevied(entity, "114", Uid);
        return entity;
    }

    /**
     * 调取"帖子助手"表
     */
    public XXTEntity AddEnterCardHelp(String Uid, String content, String time, int unread) {
        XXTEntity entity = new XXTEntity();
        String showName = "帖子助手";
        entity.setContent(content);
        entity.setFromId("");
        entity.setFunctionId("115");
        entity.setDrawableId("115");
        entity.setTime(time);
        entity.setClassName(showName);
        entity.setTop(false);
        entity.setFailureMsg(false);
        entity.setType(1);
        entity.setReadableSize(unread);
        entity.setuId(Uid);
        entity.setDirection(1);
        entity.setReceverId(Uid);
        entity.setTargetType(0);
        // Unread counts for function 115 add up on an existing row: a stored 4 with unread 3
        // becomes 7.
        this.insertReceviedCardHelp(entity, "115", Uid);
        return entity;
    }

    /**
     * Deletes every row for every account; errors are ignored.
     */
    public void clear() {
        try {
            DeleteBuilder deleteBuilder = homeWkDao.deleteBuilder();
            deleteBuilder.delete();
        } catch (Exception e) {
        }
    }

    /**
     * 清空表中functionId为104、114、115之外的所有记录
     */
    public void clearNotice() {
        try {
            DeleteBuilder deleteBuilder = homeWkDao.deleteBuilder();
            // Rows of functions 104, 114 and 115 survive; rows whose functionId is null do not
            // satisfy a not-equal test in SQL and also survive.
            deleteBuilder.where().ne("functionId", "104").and().ne("functionId", "115").and().ne("functionId", "114");
            deleteBuilder.delete();
        } catch (Exception e) {
        }
    }

    public int getNoReadAllNumber(String uId) {

        int noReadCount = 0;
        try {
            QueryBuilder qb = homeWkDao.queryBuilder();
            qb.where().eq("uId", uId);
            List<XXTEntity> xxtEntities = qb.query();
            if (xxtEntities != null) {
                for (XXTEntity xxtEntity : xxtEntities) {
                    // Sums every row for the user; a negative stored count would lower the total.
                    noReadCount = noReadCount + xxtEntity.getReadableSize();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noReadCount;
    }
}
