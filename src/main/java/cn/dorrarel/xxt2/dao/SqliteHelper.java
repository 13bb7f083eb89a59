/*
 * Defines the app's ORMLite SQLite database: which entity tables exist, how older schemas are
 * brought to version 50, and a lazily cached DAO for each entity. onCreate builds every table on a
 * fresh install, while onUpgrade runs steps gated on oldVersion in ascending order, so a device
 * runs only the steps for versions it has not reached. Each getter creates its DAO on the first
 * call and keeps it in a field; on failure it prints the error, returns null and retries on the
 * next call. Six further tables come from createOtherTables on both paths.
 */
package cn.dorrarel.xxt2.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeDetail;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.activity.discovery.CardHelpInfo;
import cn.dorrarel.xxt2.activity.discovery.TTopicUnsentInfo;
import cn.dorrarel.xxt2.activity.notify.pojos.MessageData;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.apollo.pojos.user.TChildCopy;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.pojos.PhoneNumber;
import cn.dorrarel.xxt2.activity.setting.pojos.DownloadInfo;
import cn.dorrarel.xxt2.pojos.AppInfo;
import cn.dorrarel.xxt2.pojos.result.NewsCommentResult;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;
import cn.dorrarel.xxt2.websocket.pojos.Beans;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;
import cn.dorrarel.xxt2.utils.LogUtil;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class SqliteHelper extends OrmLiteSqliteOpenHelper {

    // name of database file
    private static final String DATABASE_NAME = "_qtxx_parent0.db";

    // any time make changes to your database objects, you may have to
    // increase database verion
    private static final int DATABASE_VERSION = 50;

    /**
     * Log tag used when table creation in onCreate fails.
     */
    private static final String TAG = SqliteHelper.class.getSimpleName();

    /**
     * Each DAO field starts null and is filled by its getter on first use; the ClassFeeInfo one is
     * named classSection.
     */
    private Dao<MessageData, Integer> messageDao = null;

    private Dao<PhoneNumber, Integer> phoneDao = null;

    private Dao<ClassFeeInfo, Integer> classSection = null;

    private Dao<ClassFeeDetail, Integer> classFeeDetail = null;

    private Dao<TNoticeMessageCopy, Integer> noticeMessageCopyDao = null;

    private Dao<TNoticeCopy, Integer> noticeCopyDao = null;

    private Dao<TChildCopy, Integer> childCopyDao = null;

    private Dao<TTopicUnsentInfo, Integer> topicDao = null;

    private Dao<CardHelpInfo, Integer> cardHelpDao = null;

    public SqliteHelper(Context context) {
        // A null cursor factory selects the default cursors; a database stored at a version below
        // DATABASE_VERSION gets onUpgrade on open.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onCreate(android.database.sqlite.
     * SQLiteDatabase, com.j256.ormlite.support.ConnectionSource)
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource source) {
        // Tables are created one by one; the first SQLException is logged and swallowed, so the
        // later tables in this list, including those from createOtherTables, stay missing while
        // the open still completes.
        try {
            TableUtils.createTable(connectionSource, MessageData.class);
            TableUtils.createTable(connectionSource, PhoneNumber.class);
            TableUtils.createTable(connectionSource, ClassFeeInfo.class);
            TableUtils.createTable(connectionSource, ClassFeeDetail.class);
            TableUtils.createTable(connectionSource, TNoticeMessageCopy.class);
            TableUtils.createTable(connectionSource, TNoticeCopy.class);
            TableUtils.createTable(connectionSource, TChildCopy.class);
            TableUtils.createTable(connectionSource, TTopicUnsentInfo.class);
            TableUtils.createTable(connectionSource, CardHelpInfo.class);
            createOtherTables();
        } catch (SQLException e) {
            LogUtil.error(TAG, "创建数据库失败");
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper#onUpgrade(android.database.
     * sqlite.SQLiteDatabase, com.j256.ormlite.support.ConnectionSource, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        try {
            // This is set before any step runs, so it stays true even if a later step throws.
            Constant.isupdate = true;
            // Runs first for every old version; IfNotExists makes it add only the tables that are
            // absent.
            createOtherTables();
            // Below 35, MessageData is dropped with its rows and rebuilt from the current class;
            // for example, oldVersion 30 rebuilds it here and again at the 42 and 43 steps, and
            // skips the 35 to 39 column additions.
            if (oldVersion < 35) {
                TableUtils.dropTable(connectionSource, MessageData.class, true);
                TableUtils.createTable(connectionSource, MessageData.class);
            }
            // Uses plain createTable, so these two tables must not already exist on a device below
            // 39, or the step throws.
            if (oldVersion < 39) {
                TableUtils.createTable(connectionSource, ClassFeeInfo.class);
                TableUtils.createTable(connectionSource, ClassFeeDetail.class);
            }
            // Limited to 35 through 39 because versions below 35 have just had the table rebuilt,
            // where adding these columns again would fail as duplicates.
            if (oldVersion >= 35 && oldVersion < 40) {
                getMessageDao().executeRaw("ALTER TABLE MessageData ADD COLUMN targetNid TEXT");
                getMessageDao().executeRaw(
                        "ALTER TABLE MessageData ADD COLUMN Sid INT");
                getMessageDao().executeRaw(
                        "ALTER TABLE MessageData ADD COLUMN ScoreText TEXT");
                getMessageDao().executeRaw(
                        "ALTER TABLE MessageData ADD COLUMN readCount INT");
            }
            if (oldVersion < 41) {
                // This has its own try, so a failing ALTER, such as one on a duplicate column, is
                // printed and the remaining steps still run; no other step has this guard.
                try {
                    getClassFeeInfoDao()
                            .executeRaw("ALTER TABLE ClassFeeInfo ADD COLUMN identityId TEXT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A device at 41 rebuilds MessageData twice, here and at the 43 step, while one at 42
            // rebuilds it only at the next step; each rebuild discards the stored messages.
            if (oldVersion < 42) {
                TableUtils.dropTable(connectionSource, MessageData.class, true);
                TableUtils.createTable(connectionSource, MessageData.class);
            }
            if(oldVersion<43){
            	TableUtils.dropTable(connectionSource, MessageData.class, true);
                TableUtils.createTable(connectionSource, MessageData.class);
            }
            // CardHelpInfo first appears at 44.
            if (oldVersion < 44) {
                TableUtils.createTable(connectionSource, CardHelpInfo.class);
            }
            if (oldVersion < 46) {
                // Unsent topics are discarded with the rebuild, and then TNoticeMessageCopy gains
                // teacherauth.
                TableUtils.dropTable(connectionSource, TTopicUnsentInfo.class, true);
                TableUtils.createTable(connectionSource, TTopicUnsentInfo.class);
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN teacherauth INT");
            }
            if (oldVersion < 47) {
                // A device at 38 created ClassFeeDetail at the 39 step and drops and creates it
                // again here, so it ends with an empty table either way.
                TableUtils.dropTable(connectionSource, ClassFeeDetail.class, true);
                TableUtils.createTable(connectionSource, ClassFeeDetail.class);
            }
            // These ALTERs run in sequence inside the outer try; the first SQLException skips
            // every later column and goes to the catch below.
            if(oldVersion<50){
            	//新增TNoticeMessageCopy所有新增字段
                getTNoticeMessageCopyDao()
                		.executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN status INT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN paidtime TEXT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN perCapitaFee INT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN endTime TEXT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN startTime TEXT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN objectid TEXT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN isChat INT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN isBlueBubble INT");
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN isRedPackage INT");
                
                //这是是否领取班级红包
                getTNoticeMessageCopyDao()
                .executeRaw("ALTER TABLE TNoticeMessageCopy ADD COLUMN isGetRedPackage INT");
                
                //新增TNoticeCopy所有新增字段
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN teacherauth INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN donateNum INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN status INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN perCapitaFee INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN endTime TEXT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN startTime TEXT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN identity INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN isChat INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN isBlueBubble INT");
                getTNoticeCopyDao()
                .executeRaw("ALTER TABLE TNoticeCopy ADD COLUMN isRedPackage INT");
            }
        } catch (SQLException e) {
            // Thrown on, so SQLiteOpenHelper rolls the upgrade back and leaves the old version
            // number; the next open runs the upgrade again.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        // Only delegates; the cached DAO fields keep their values after closing.
        super.close();
    }

    /**
     * Catches only SQLException, while the other getters catch Exception; a failure leaves the
     * field null, so the next call tries again.
     */
    public Dao<MessageData, Integer> getMessageDao() {
        if (messageDao == null) {
            try {
                messageDao = getDao(MessageData.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return messageDao;
    }

    /**
     * IdentityDao takes this DAO once in its constructor, so a null returned here stays null
     * there.
     */
    public Dao<PhoneNumber, Integer> getPhoneDao() {
        if (phoneDao == null) {
            try {
                phoneDao = getDao(PhoneNumber.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return phoneDao;
    }

    public Dao<ClassFeeInfo, Integer> getClassFeeInfoDao() {
        if (classSection == null) {
            try {
                classSection = getDao(ClassFeeInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return classSection;
    }

    public Dao<ClassFeeDetail, Integer> geClassFeeDetailDao() {
        if (classFeeDetail == null) {
            try {
                classFeeDetail = getDao(ClassFeeDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return classFeeDetail;
    }

    /**
     * onUpgrade fetches this DAO for the TNoticeMessageCopy column additions, which fills the
     * cache during the upgrade.
     */
    public Dao<TNoticeMessageCopy, Integer> getTNoticeMessageCopyDao() {
        if (noticeMessageCopyDao == null) {
            try {
                noticeMessageCopyDao = getDao(TNoticeMessageCopy.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return noticeMessageCopyDao;
    }

    public Dao<TNoticeCopy, Integer> getTNoticeCopyDao() {
        if (noticeCopyDao == null) {
            try {
                noticeCopyDao = getDao(TNoticeCopy.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return noticeCopyDao;
    }

    public Dao<TChildCopy, Integer> getTChildCopyDao() {
        if (childCopyDao == null) {
            try {
                childCopyDao = getDao(TChildCopy.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return childCopyDao;
    }

    public Dao<TTopicUnsentInfo, Integer> getTTopicUnsentDao() {
        if (topicDao == null) {
            try {
                topicDao = getDao(TTopicUnsentInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return topicDao;
    }

    public Dao<CardHelpInfo, Integer> getCardHelpDao() {
        if (cardHelpDao == null) {
            try {
                cardHelpDao = getDao(CardHelpInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cardHelpDao;
    }

    /** Tables of the DAOs below; created on first open, and on upgrade when missing. */
    private void createOtherTables() throws SQLException {
        // Only absent tables are created and an existing one is never altered, so a new column in
        // any of these six entities needs its own ALTER step in onUpgrade.
        TableUtils.createTableIfNotExists(connectionSource, AppInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, Beans.class);
        TableUtils.createTableIfNotExists(connectionSource, PublicMesage.class);
        TableUtils.createTableIfNotExists(connectionSource, NewsListResult.NewsList.class);
        TableUtils.createTableIfNotExists(connectionSource, NewsCommentResult.NewsComment.class);
        TableUtils.createTableIfNotExists(connectionSource, DownloadInfo.class);
    }

    /**
     * DAOs for the createOtherTables entities, cached the same way as the fields above.
     */
    private Dao<AppInfo, Integer> appInfoDao = null;
    private Dao<Beans, Integer> beansDao = null;
    private Dao<PublicMesage, Integer> publicMesageDao = null;
    private Dao<NewsListResult.NewsList, Integer> newsListDao = null;
    private Dao<NewsCommentResult.NewsComment, Integer> newsCommentDao = null;
    private Dao<DownloadInfo, Integer> downloadInfoDao = null;

    public Dao<AppInfo, Integer> getAppInfoDao() {
        if (appInfoDao == null) {
            try {
                appInfoDao = getDao(AppInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appInfoDao;
    }

    public Dao<Beans, Integer> getBeansTaskDao() {
        if (beansDao == null) {
            try {
                beansDao = getDao(Beans.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return beansDao;
    }

    public Dao<PublicMesage, Integer> getpublciMesageDao() {
        if (publicMesageDao == null) {
            try {
                publicMesageDao = getDao(PublicMesage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return publicMesageDao;
    }

    public Dao<NewsListResult.NewsList, Integer> getNewsListDao() {
        if (newsListDao == null) {
            try {
                newsListDao = getDao(NewsListResult.NewsList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newsListDao;
    }

    public Dao<NewsCommentResult.NewsComment, Integer> getNewsCommentDao() {
        if (newsCommentDao == null) {
            try {
                newsCommentDao = getDao(NewsCommentResult.NewsComment.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newsCommentDao;
    }

    public Dao<DownloadInfo, Integer> getDownloadInfoDao() {
        if (downloadInfoDao == null) {
            try {
                downloadInfoDao = getDao(DownloadInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloadInfoDao;
    }
}
