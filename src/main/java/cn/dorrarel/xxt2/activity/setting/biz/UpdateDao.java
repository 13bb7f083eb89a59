/*
 * Stores download progress as DownloadInfo rows in an ORMLite table, through a Dao obtained from
 * SqliteHelper. Lookups filter on the "version" column and take the first match, while the save
 * and delete methods remove every row whatever its version, so saving through this class leaves a
 * single row. Every SQLException is printed and swallowed, so callers then see null, false or no
 * change.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import android.content.Context;

import cn.dorrarel.xxt2.activity.setting.pojos.DownloadInfo;
import cn.dorrarel.xxt2.dao.SqliteHelper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class UpdateDao {

    private SqliteHelper sqliteHelper;
    private Dao<DownloadInfo, ?> downDao;

    /**
     * The SqliteHelper is built from the application context, not from the context passed in.
     */
    public UpdateDao(Context context){
        sqliteHelper = new SqliteHelper(context
                .getApplicationContext());
        downDao = sqliteHelper.getDownloadInfoDao();
    }

    /**
     * Returns true when no row matches the version, and false when one does or when the query
     * throws.
     */
    public boolean isHasInfors(String version) {
        QueryBuilder<DownloadInfo, ?> qBuilder = downDao.queryBuilder();
        try {
            qBuilder.where().eq("version", version);
            DownloadInfo updataInfo = qBuilder.queryForFirst();
            if (updataInfo == null)
                return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes every existing row first, so afterwards the table holds only updateInfo; a failure
     * during the deletes skips the create.
     */
    public void savaDownAppUpdate(DownloadInfo updateInfo) {
        QueryBuilder<DownloadInfo, ?> getUM = downDao.queryBuilder();
        try {
            List<DownloadInfo> list = getUM.query();
            //删除本地数据库中所有下载信息
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    downDao.delete(list.get(i));
                }
            }
            //保存新的下载信息
            downDao.create(updateInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing matches or when the query fails.
     */
    public DownloadInfo getInfos(String version) {
        QueryBuilder<DownloadInfo, ?> qBuilder = downDao.queryBuilder();
        DownloadInfo updataInfo = null;
        try {
            qBuilder.where().eq("version", version);
            updataInfo = qBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return updataInfo;
    }

    /**
     * Reloads the row and changes only compeleteSize; when no row matches, nothing is written.
     */
    public void updataInfos(String version, int compeleteSize) {
        QueryBuilder<DownloadInfo, ?> selectQBuilder = downDao.queryBuilder();
        try {
            selectQBuilder.where().eq("version", version);
            DownloadInfo updataInfo = selectQBuilder.queryForFirst();
            if (updataInfo != null) {
                updataInfo.compeleteSize = compeleteSize;
                downDao.update(updataInfo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when compeleteSize equals endPos + 1, meaning every byte of the inclusive range is
     * saved. Example: endPos 1023999 with compeleteSize 1024000.
     */
    public boolean getDownSize(String version) {
        QueryBuilder<DownloadInfo, ?> qBuilder = downDao.queryBuilder();
        DownloadInfo updataInfo = null;
        try {
            qBuilder.where().eq("version", version);
            updataInfo = qBuilder.queryForFirst();
            if (updataInfo != null && updataInfo.endPos + 1 == updataInfo.compeleteSize) {
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes all rows, whatever their version.
     */
    public void delDownApp() {
        QueryBuilder<DownloadInfo, ?> getUM = downDao.queryBuilder();
        try {
            List<DownloadInfo> list = getUM.query();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    downDao.delete(list.get(i));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
