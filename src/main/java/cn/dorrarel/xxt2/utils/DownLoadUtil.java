/*
 * Downloads one file over HTTP to a local path on a background thread and reports the outcome
 * through a callback run by the Handler. Down stores the callback and DownloadFile in fields. It
 * then either reports RESULT_EXISTING at once, when the target file is already there, or starts
 * MyThread. MyThread fetches the URL, writes the body to the path and posts RESULT_OK or
 * RESULT_FAULT to handler. The handler passes the code and the stored DownloadFile to the
 * callback. Because these fields are shared, an instance tracks one download at a time, and a
 * second Down call replaces what the handler reports.
 */
package cn.dorrarel.xxt2.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.pojos.DownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownLoadUtil {
    // 成功
    public final int RESULT_OK = 1;
    // 不成功
    public final int RESULT_FAULT = 0;
    // 文件已存在
    public final int RESULT_EXISTING = 2;

    private DownLoadCallback mCallback;
    private DownloadFile mDownloadFile;

    public void Down(DownloadFile mDownloadFile, DownLoadCallback callback) {
        this.mCallback = callback;
        this.mDownloadFile = mDownloadFile;
        File file = new File(mDownloadFile.getmDownloadPath());
        // An existing file counts as already downloaded, with no size or content check. The
        // message still goes through handler, so the callback runs on the handler's thread either
        // way.
        if (file.exists()) {
            Message message = Message.obtain();
            message.what = RESULT_EXISTING;
            handler.sendMessage(message);
        } else {
            new Thread(new MyThread()).start();
        }
    }

    /**
     * 连接没有成功向主线程发送的信号
     */
    private void sendFault(Handler h) {
        Message message = Message.obtain();
        message.what = RESULT_FAULT;
        h.sendMessage(message);
    }

    class MyThread implements Runnable {

        public MyThread() {
        }

        @Override
        public void run() {
            File file = new File(mDownloadFile.getmDownloadPath());
            HttpClient client = new DefaultHttpClient();
            HttpUriRequest request;
            HttpResponse response;
            Log.i("TAG", "------>" + mDownloadFile.getmDownloadUrl());
            try {
                String str = mDownloadFile.getmDownloadUrl();
                // Only spaces are percent-encoded before Constant.toServerUrl builds the request
                // URL, so "a b.doc" becomes "a%20b.doc".
                str = str.replace(" ", "%20");
                request = new HttpGet(Constant.toServerUrl(str));
                response = client.execute(request);
                Log.i("TAG", "------>" + response.getStatusLine().getStatusCode());
                // Any status other than 200 counts as a fault. In that case the file is never
                // opened, so nothing is written at the path.
                if (response.getStatusLine().getStatusCode() == 200) {
                    HttpEntity entity = response.getEntity();
                    InputStream is = entity.getContent();
                    // Copies the body in 1024-byte chunks until read returns -1. The streams are
                    // closed only on this success path.
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    is.close();
                    fos.close();
                    Message message = Message.obtain();
                    message.what = RESULT_OK;
                    handler.sendMessage(message);
                } else {
                    sendFault(handler);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly written file so that a later Down call does not report it as
                // RESULT_EXISTING.
                file.delete();
                sendFault(handler);
            } finally {
                // Shuts down the connection manager on every path, releasing the client's
                // connections.
                if (client != null)
                    client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * 下载操作的回调方法
     */
    public interface DownLoadCallback {
        // 0. 代表下载失败. 1. 代表下载完毕. 2. 代表文件已存在
        void callBack(int code, DownloadFile file);
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that creates this object, so
     * callbacks run there and not on the download thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // All three codes are handled the same way: msg.what is passed on as the code that the
            // callback interface documents.
            switch (msg.what) {
                // 有问题,下载失败
                case RESULT_FAULT:
                    mCallback.callBack(msg.what, mDownloadFile);
                    break;
                // 下载完毕
                case RESULT_OK:
                    mCallback.callBack(msg.what, mDownloadFile);
                    break;
                // 文件已存在
                case RESULT_EXISTING:
                    mCallback.callBack(msg.what, mDownloadFile);
                    break;

                default:
                    break;
            }
        }
    };
}
