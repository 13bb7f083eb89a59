/*
 * Front end for the update download: builds a DownloaderThread, turns the thread's message codes
 * into FileDownloadListener callbacks, and records the download state under the preference key
 * "status". The thread and this class share one PreferencesHelper, so the PAUSE written here is
 * the value the thread's read loop polls in order to stop. start() creates and starts a fresh
 * thread on each call, pause() sets that thread's stop flag and posts PAUSE, and
 * getDownloadStatus() reads the stored state back.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.dorrarel.xxt2.activity.setting.pojos.DownloadInfo;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;

import java.io.File;

public class FileDownloader {

    public static String SAVE_FOLDER = Constant.Common.YOUJIAOUPDATE_PATH ;

    public static int DOWNLOAD_FLAG = 1;

    /** 下载开始 */
    private static final int START = 100;

    /** 未开始 */
    public static final int INIT    = 0;

    /** 暂停 */
    public static final int PAUSE   = 1;

    /** 进度 */
    public static final int PROGRESS = 2;

    /** 完成 */
    public static final int FINISH   = 3;

    /** 错误 */
    public static final int ERROR    = -1;

    /** 开始 */
    public static final int LOADING  = 0;
    /** 开始 */
    public static final int STATIC_LOADING = 4;

    /** 暂停 */
    public static final int STATIC_PAUSE = 5;

    private String url; // 下载的地址

    /** 下载信息 */
    private DownloadInfo dInfo;

    private UpdateDao dao; // 数据库辅助类

    private String version;

    private String savePath;

    /**
     * Set only by start(); pause() dereferences it, so start() must run before pause().
     */
    private DownloaderThread downloaderThread;
    PreferencesHelper mPreHelper; //下载状态 // (status=1)下载暂停 (status=3)下载完成
                      // (status=4)正在下载

    FileDownloadListener listener;
    private Context context;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs FileDownloader, and all listener callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler             mHandler     = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // START has no break and falls through, so it also stores STATIC_LOADING as the
                // status.
                case START:
                    listener.start();
                case STATIC_LOADING:
                    mPreHelper.setInt("status", STATIC_LOADING);
                    break;
                case STATIC_PAUSE:
                    // A pause that the thread detects is stored as PAUSE without calling
                    // listener.pause().
                    mPreHelper.setInt("status", PAUSE);
                    break;
                case PROGRESS:
                    listener.progress(savePath, msg.arg1);
                    break;
                // -1 is the ERROR code.
                case -1:
                    listener.error();
                    break;
                case PAUSE:
                    mPreHelper.setInt("status", PAUSE);
                    listener.pause();
                    break;
                case FINISH:
                    mPreHelper.setInt("status", FINISH);
                    listener.finish(savePath);
                    break;
                // Code 1000 starts a new thread with the same arguments.
                case 1000:
                    LogUtil.debug("update", "3秒后重启开启下载");
                    DownloaderThread.getInstance(mHandler, dInfo, dao, version, savePath, url,
                            mPreHelper).start();
                    break;
            }

        }
    };

    /**
     * Resets the stored status to INIT, so any status left by an earlier instance is discarded.
     */
    public FileDownloader(String url, String savePath, String version,
            UpdateDao dao, FileDownloadListener listener,Context context)  {
        this.url = url;
        this.savePath = savePath;
        this.version = version;
        this.dao = dao;
        this.listener = listener;
        mPreHelper = new PreferencesHelper(context);
        mPreHelper.setInt("status", INIT);
    }

    public void start()  {
        try {
            // dInfo is passed as held here, but the thread's init() replaces it with the record
            // from the dao.
            downloaderThread = DownloaderThread.getInstance(mHandler, dInfo, dao, version, savePath, url,
                    mPreHelper);
            downloaderThread.start();
        } catch (IllegalThreadStateException e) {
            return;
        }
    }

    private boolean isFirst(String version) {
        // True when the dao has no record for this version.
        return dao.isHasInfors(version);
    }

    /**
     * Creates the save folder when it is missing and then clears all stored records.
     */
    public void checkFolderExists() {
        File file = new File(SAVE_FOLDER);
        if (!file.exists()) {
            FileUtil.makeDir(SAVE_FOLDER);
            dao.delDownApp();
        }
    }

    /**
     * 暂停下载
     */
    public void pause() {
        //下载暂停
        LogUtil.debug("update", "FileDownloader pause");
        // The thread checks this flag at the top of its next chunk, so a PROGRESS message for the
        // chunk in progress may still follow.
        downloaderThread.setStopThread(true);
        mHandler.sendEmptyMessage(PAUSE);
    }

    /**
     * 获取当前下载状态
     * @return 0-未开始，1-暂停，3-下载完成，4-正在下载
     */
    public int getDownloadStatus() {
        return mPreHelper.getInt("status", 0);
    }

    public interface FileDownloadListener {
        void start();

        void pause();

        void error();

        void progress(String fileSavePath, int downLoadProgress);

        void finish(String fileSavePath);
    }
}
