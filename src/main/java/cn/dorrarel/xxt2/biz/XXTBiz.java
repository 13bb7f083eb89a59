/*
 * Builds a single XXTEntity message for one identity, stores it through MainPageDao, and keeps
 * per-identity panel visibility flags in preferences. One of the setReceiveXXTEntity or
 * setSendXXTEntity methods must run before addMainMessage, because addMainMessage reads the entity
 * they leave in x and calls getFromId on it.
 */
package cn.dorrarel.xxt2.biz;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

/*
 *   提供收发功能的业务
 *
 * */
public class XXTBiz {

    /**
     * Pending entity; each set call replaces it, and addMainMessage stores whichever one was set
     * last.
     */
    XXTEntity x;

    MainPageDao mainDao = null;
    DbHelper dbHelper = null;
    String identityId;
    PreferencesHelper mPreHelper;

    /**
     * mid becomes identityId, which is used both as the receiver id of every built entity and as
     * the suffix of preference keys.
     */
    public XXTBiz(String mid, Context context) {
        this.identityId = mid;
        mPreHelper = new PreferencesHelper(context);
        dbHelper = new DbHelper(context.getApplicationContext());
        mainDao = MainPageDao.getInstance(context.getApplicationContext());
    }

    /**
     * Saves the pending entity as a received message under identityId and returns its sender id,
     * so x must already have been set by one of the set methods.
     */
    public String addMainMessage() {
        mainDao.insertReciveMsg(x, identityId, true);
        return x.getFromId();
    }

    /**
     * @param functionId
     * @param title
     * @param content
     * @param sendTime
     * @param fromId
     */
    public void setReceiveXXTEntity(String functionId, String title, String content, String sendTime, String fromId) {
        // The receive variants pass 2 as the last constructor argument and setSendXXTEntity passes
        // 1; functionId fills two argument positions in all of them.
        x = new XXTEntity(identityId, functionId, title, content, sendTime, functionId, false, 0, fromId, false, 2);
        // The receiver is always the current identity, and the send variant below does the same.
        x.setReceverId(identityId);
    }


    /**
     * @param functionId
     * @param title
     * @param content
     * @param sendTime
     * @param fromId
     * @param targetType
     * @param sid
     */
    public void setReceiveXXTEntity(String functionId, String title, String content, String sendTime, String fromId, int targetType, String sid) {
        x = new XXTEntity(identityId, functionId, title, content, sendTime, functionId, false, 0, fromId, false, 2);
        // Only this overload sets both targetType and sid; the six-argument one sets targetType
        // alone.
        x.setTargetType(targetType);
        x.setSid(sid);
        x.setReceverId(identityId);
    }

    /**
     * @param functionId
     * @param title
     * @param content
     * @param sendTime
     * @param fromId
     * @param targetType
     */
    public void setReceiveXXTEntity(String functionId, String title, String content, String sendTime, String fromId, int targetType) {
        x = new XXTEntity(identityId, functionId, title, content, sendTime, functionId, false, 0, fromId, false, 2);
        x.setTargetType(targetType);
        x.setReceverId(identityId);
    }

    /**
     * @param functionId
     * @param title
     * @param content
     * @param sendTime
     * @param fromId
     */
    public void setSendXXTEntity(String functionId, String title, String content, String sendTime, String fromId) {
        x = new XXTEntity(identityId, functionId, title, content, sendTime, functionId, false, 0, fromId, false, 1);
        x.setReceverId(identityId);
    }

    /*存储是否显示面板
         * */
    public void setFunctionShow(String key, boolean isShow) {
        // The key is scoped per identity: key "notice" for identity "42" is stored as "notice_42".
        mPreHelper.setBoolean(key + "_" + identityId, isShow);
    }

    public boolean getFunctionShow(String key) {
        // Defaults to true, so a panel shows until setFunctionShow stores false for that identity.
        boolean flag = mPreHelper.getBoolean(key + "_" + identityId, true);
        return flag;
    }
}
