/*
 * Downloads one update file over HTTP on a background thread, resuming from the byte count stored
 * in the dao and posting status codes to a Handler. run() first calls init(), which either reports
 * FINISH or ERROR and sets stopThread, or leaves a checked DownloadInfo whose endPos is the server
 * size minus one. It then requests the remaining byte range, and readInputStream() writes each
 * chunk into savePath, saving compeleteSize and posting PROGRESS after every chunk. The loop ends
 * on stopThread, end of stream, completion, or when the shared preference "status" reads PAUSE, so
 * a pause can arrive through either the flag or the preference.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import android.os.Handler;
import android.os.Message;

import cn.dorrarel.xxt2.activity.setting.pojos.DownloadInfo;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The private int codes below are the what values sent to mHandler and must equal FileDownloader's
 * constants of the same name, because its handler switches on those values.
 */
public class DownloaderThread extends Thread {

    /**
     * Folder that checkFolderExists() creates and that init() deletes as a whole when a stored
     * record is out of range.
     */
    public static String SAVE_FOLDER = Constant.Common.YOUJIAOUPDATE_PATH ;

    /** 未開始 */
    private final int  START                 = 100;

    /** 初始化 */
    private final int  INIT                  = 0;

    /** 暂停 */
    private final int  PAUSE                 = 1;

    /** 进度 */
    private final int  PROGRESS              = 2;

    /** 完成 */
    private final int  FINISH                = 3;

    /** 错误 */
    private final int  ERROR                 = -1;

    /** 开始 */
    private final int  STATIC_LOADING        = 4;

    /** 暂停 */
    private final int  STATIC_PAUSE          = 5;



    /**
     * Used as both the connect and the read timeout of the download connection, in milliseconds; a
     * read that stalls past it raises an IOException handled in run().
     */
    private int        timeout               = 10 * 1000;                         //设置超时10s

    /** 下载的地址 */
    private String     url;

    /** 下载信息 */
    private DownloadInfo dInfo;

    /** 数据库辅助类 */
    private UpdateDao  dao;

    /**当前版本号 */
    private String version;

    /** 存放的路径 */
    private String savePath;

    /** 线程是否停止 */
    public boolean     stopThread            = false;
    /**
     * Kept as a field so that both the catch and the finally blocks in run() can disconnect it.
     */
    private HttpURLConnection  connection    = null;
    Handler mHandler;
    /**
     * Shared with FileDownloader; the read loop polls its "status" key after every chunk to detect
     * a pause.
     */
    public PreferencesHelper mPreHelper;


    /**
     * 构造下载的对象
     * @param url 下载的地址
     * @param savePath 保存在本地地址
     * @param dao 数据库辅助类
     */
    private DownloaderThread(Handler handler, DownloadInfo dInfo,
            UpdateDao dao, String version,String savePath,
            String url,PreferencesHelper mPreHelper) {
        this.mHandler = handler;
        this.dInfo = dInfo;
        this.dao = dao;
        this.version = version;
        this.savePath = savePath;
        this.url = url;
        this.mPreHelper = mPreHelper;
    }

    public boolean isStopThread() {
        return stopThread;
    }

    public void setStopThread(boolean stopThread) {
        this.stopThread = stopThread;
    }

    private static DownloaderThread downloaderThread = null;
    /**
     * Every call builds a fresh thread and overwrites the static reference; the catch block in
     * run() later uses that reference to interrupt and clear the latest instance.
     */
    public synchronized static DownloaderThread getInstance(Handler handler, DownloadInfo dInfo, UpdateDao dao, String version,String savePath,String url,PreferencesHelper mPreHelper) {
        LogUtil.debug("update", "重新new一个下载线程");
        downloaderThread = new DownloaderThread( handler,  dInfo,  dao,  version, savePath, url,mPreHelper);
        return downloaderThread;
    }



    /**
     * Decides whether to download and prepares dInfo. A stored record is dropped when the file at
     * savePath is gone, when its endPos is negative, or when its endPos or compeleteSize exceeds
     * the server size. Example: a server length of 1024000 with no usable record saves startPos 0,
     * endPos 1023999 and compeleteSize 0.
     */
    private void init() {
        //判断是否下载过
        boolean isdown = dao.getDownSize(version);
        File file = new File(savePath);
        //从数据库中取出下载进度
        dInfo = dao.getInfos(version);
        //true為 下载完成 文件存在 默认位置在本地有此文件
        if (isdown && file.exists()) {
            // The finished file is already on disk, so no request is made, and stopThread makes
            // run() return right after init().
            mHandler.sendEmptyMessage(FINISH);
            stopThread = true;
        } else {
            //获取服务器上文件的大小
            int apksize = getApkFileSize();
            //如果小于等于0則报错
            if (apksize <= 0) {
                // getApkFileSize() yields 0 on a connection failure, and the content length is -1
                // when unknown; both cases end here.
                mHandler.sendEmptyMessage(ERROR);
                stopThread = true;
            } else {
                //如果文件不存在
                if (!file.exists()) {
                    //如果数据库还有此文件 只是实际文件不存在则删除数据库缓存
                    LogUtil.info("zzx","如果文件不存在就删除数据库");
                    // delDownApp() clears every record, not just the one for this version.
                    dao.delDownApp();
                    dInfo = null;
                } if (dInfo != null) {
                    if (dInfo.endPos < 0 || dInfo.endPos > apksize || dInfo.compeleteSize > apksize) {
                        // Deletes the whole save folder, not only savePath, before the record is
                        // rebuilt.
                        FileUtil.deleteFile(SAVE_FOLDER);
                        dao.delDownApp();
                        dInfo = null;
                    }
                }

                // Runs before a new record is saved, because it also clears all records whenever
                // it has to create the folder.
                checkFolderExists();
                //如果数据库不存在 則初始化文件
                if (dInfo == null) {
                    // 删除旧文件
                    if (file.exists()) {
                        // Drops any partial file so that writing from offset 0 does not leave old
                        // bytes beyond the new data.
                        file.delete();
                    }
                    // 清空并重新保存下载记录
                    dao.delDownApp();
                    dInfo = new DownloadInfo();
                    dInfo.startPos = 0;
                    // endPos is inclusive, matching the HTTP Range header, so compeleteSize
                    // reaches endPos + 1 once every byte is written.
                    dInfo.endPos = apksize - 1;
                    dInfo.compeleteSize = 0;
                    dInfo.url = url;
                    dInfo.version = version;
                    // savaDownAppUpdate replaces all stored rows with this one.
                    dao.savaDownAppUpdate(dInfo);
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            init();
            if (stopThread) {// 已完成或出错，不再下载
                return;
            }
            if (dInfo == null) {// 如果为空，则退出，直接返回
                mHandler.sendEmptyMessage(START);
            } else {
                //下载开始
                mHandler.sendEmptyMessage(STATIC_LOADING);
                LogUtil.debug("update", "下载地址="+url);
                // Each run opens a new connection; the finally block disconnects it on every path.
                connection = (HttpURLConnection) new URL(Constant.toServerUrl(url)).openConnection();
                connection.setReadTimeout(timeout);
                connection.setConnectTimeout(timeout);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("accept", "*/*");
                connection.setRequestProperty("connection", "Keep-Alive");
                connection.setRequestProperty("User-Agent", "Net");
                // Example: compeleteSize 4096 and endPos 1023999 request bytes=4096-1023999, so a
                // restart resumes right after the bytes already saved.
                connection.setRequestProperty("Range", "bytes=" + dInfo.compeleteSize + "-" + dInfo.endPos);

                // getInputStream() sends the request; any failure from here on lands in the catch
                // block below.
                readInputStream(connection.getInputStream());
            }
        } catch (IOException e) {
            e.printStackTrace();
            stopThread = true;
            // The handler in FileDownloader treats START by calling listener.start() and then,
            // with no break, storing status STATIC_LOADING.
            mHandler.sendEmptyMessage(START);
            if (connection != null){
                connection.disconnect();
            }
            // Interrupts and clears the static reference to the latest instance, which may be this
            // thread.
            if(downloaderThread!=null){
                downloaderThread.interrupt();
                downloaderThread = null;
            }
            LogUtil.info("zzx","异常下载");
        }finally{
            if (connection != null)
                connection.disconnect();
        }
    }

    private void readInputStream(InputStream is) throws IOException {
        // Rereads the record so the write offset is the compeleteSize saved in the database.
        dInfo = dao.getInfos(version);
        // "rwd" writes each chunk to storage synchronously, so the bytes are on disk before the
        // database count is raised.
        RandomAccessFile raFile = new RandomAccessFile(savePath, "rwd");
        // 移动文件指定的位置开始保存数据
        raFile.seek(dInfo.compeleteSize);
        // 将要下载的文件写到保存在保存路径下的文件中
        byte[] buffer = new byte[4096];
        int len = 0;
        // Runs while bytes remain in the inclusive range; compeleteSize reaches exactly endPos + 1
        // when the server sends the requested range.
        while (!stopThread && dInfo.compeleteSize <= dInfo.endPos) {
            if ((stopThread)) {// 如果请求暂停，退出
                LogUtil.debug("update", "stopThread=" + stopThread);
                break;
            }
            len = is.read(buffer, 0, 4096);
            if (len == -1) {// 如果读取完毕，退出
                break;
            }
            raFile.write(buffer, 0, len);
            dInfo.compeleteSize += len;// 写完后将当前线程累加
            // Progress is saved after every chunk, one database update per read of up to 4096
            // bytes.
            dao.updataInfos(version, dInfo.compeleteSize);// 同时将进度信息在数据库中更新
            Message msg = new Message();
            msg.what = PROGRESS;
            // The long cast keeps compeleteSize * 100 from overflowing int for files above about
            // 21 MB. Example: 512000 bytes with endPos 1023999 gives 51200000 / 1023999 = 50.
            msg.arg1 = (int) ((long) dInfo.compeleteSize * 100 / dInfo.endPos);
            mHandler.sendMessage(msg);
            // FileDownloader's handler stores PAUSE under "status", and this check stops the loop
            // after the chunk in progress.
            if (mPreHelper.getInt("status", INIT) == PAUSE) {
                LogUtil.debug("update", "while=" + 1);
                mHandler.sendEmptyMessage(STATIC_PAUSE);
                break;
            }
        }
        is.close();
        raFile.close();
        LogUtil.debug("update", "while=break");
        // FINISH is sent only when the loop ended by passing endPos, not on a stop, a pause or an
        // early end of stream.
        if (!stopThread && dInfo.compeleteSize > dInfo.endPos)
            mHandler.sendEmptyMessage(FINISH);
    }


    /**
     * Opens a separate connection only to read the Content-Length. getContentLength() returns -1
     * when the header is absent, this method returns 0 on any exception, and init() treats both as
     * errors.
     */
    private int getApkFileSize() {
        try {
            HttpURLConnection client = (HttpURLConnection) new URL(Constant.toServerUrl(url)).openConnection();
            client.setRequestMethod("GET");
            int size = client.getContentLength();
            return size;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Creates the save folder when it is missing and then clears all records, because no stored
     * progress can match a file in a folder that did not exist.
     */
    public void checkFolderExists() {

        File file = new File(SAVE_FOLDER);
        if (!file.exists()) {
            FileUtil.makeDir(SAVE_FOLDER);
            dao.delDownApp();
        }
    }
}
