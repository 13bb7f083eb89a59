/*
 * Starts an asynchronous download of a chat message's file and reports the outcome. A failed state
 * deletes the partial file and broadcasts a failure intent carrying msgId. On finish, type 6 sends
 * the message details to a Handler through sendHandler, and every other type broadcasts a
 * completion intent. getPhotoUrl prefixes relative picture URLs.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.dorrarel.framework.net.OnDownloadProgressListener;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.task.AsyncTaskCallBack;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskLoader;
import cn.dorrarel.xxt2.pojos.params.DownloadUserFileParams;
import cn.dorrarel.xxt2.pojos.result.GetSessionMsgHisResult;

public class NetUtiles {

	/**
	 * 下载文件
	 * @param callBack
	 * @param handler
	 */
public static void download(final Context context, AsyncTaskCallBack callBack , final Handler handler, final GetSessionMsgHisResult.HisMsgs c, final int type, String id, final int thumbnail, final String path, final String msgId, final String fromType, final int direction, final String myname){
		
		// thumbnail is sent only for type 4. path serves as both the destination and the file
		// name.
		DownloadUserFileParams param = new DownloadUserFileParams();
		param.Type = type;
		param.Name = id;
		if (type == 4) {
			param.thumbnail = thumbnail;
		}
		param.toPath = path;
		param.setFileName(path);
		
		AsyncTaskLoader loader = new AsyncTaskLoader(callBack,
				false, false);
		loader.setLoadingMessage("下载文件");
		loader.setOnDownloadProgressListener(new OnDownloadProgressListener() {
			@Override
			public void onDownload(long current, Object info, long total, int state) {
			
				// Any state other than 7 or 1 counts as failure: the file at path is deleted
				// before the broadcast.
				if(state != 7 && state != 1){//下载失败
					FileUtil.deleteFile(path);
						//语音消息
						if (type == 6) {
							Intent intent=new Intent("android.intent.action.xxtparent.DownVoiceFaile");
							intent.putExtra("msgId", msgId);
							context.sendBroadcast(intent);
							
						}else {
							//图片下载失败  发送 广播重新下载
							Intent intent=new Intent("android.intent.action.xxtparent.DownLoadImgFaile");
							intent.putExtra("msgId", msgId);
							context.sendBroadcast(intent);
						}
				}
			}

			@Override
			public void onFinish(String title) {
				// The title argument is unused. The outcome is chosen by type alone.
				if (type == 6) {
					sendHandler(handler, path, fromType, msgId, direction, c, myname);
				}else {
					//图片下载成功  广播下载完成
					Intent intent=new Intent("android.intent.action.xxtparent.DownLoadImgBroadcast");
					intent.putExtra("msgId", msgId);
					context.sendBroadcast(intent);
				}
			}
		});
		loader.execute(new IParams[] { param });
	}

/**
 * handler and c must be non-null. Both branches copy the same receiver and sender ids and differ
 * only in name: myname for direction 0, a fixed placeholder otherwise. Receivers tell this message
 * apart by what 4001.
 */
public static void sendHandler(Handler handler,String path,String fromType,String msgId,int direction,final GetSessionMsgHisResult.HisMsgs c, String myname){
	Message msg = handler.obtainMessage();
	Bundle b = new Bundle();
	b.putString("path", path);
	if (direction==0) {
	b.putString("Receiverid", c.Reciverid);
	b.putString("Id", c.Senderid);
	b.putString("name", myname);
	}else {
	b.putString("Receiverid", c.Reciverid);
	b.putString("Id", c.Senderid);
	b.putString("name", "无名字");
	}
	b.putString("msgId", msgId);
	b.putString("time", c.Sendtime);
	b.putString("fromType", fromType);
	msg.setData(b);
	msg.what = 4001;
	msg.sendToTarget();
}

/**
 * 如果url不是以http:开头，就在前面拼接上前缀地址。
 * @param url
 * @return 图片地址
 */
public static String getPhotoUrl(String url, String picurl) {
	// A null or empty url or prefix returns url unchanged. The "http:" test is literal and
	// case-sensitive. No separator is added: prefix "P" with "a.jpg" gives "Pa.jpg".
	if(TextUtils.isEmpty(url) || TextUtils.isEmpty(picurl) || url.startsWith("http:")) {
		return url;
	} else {
		return picurl + url;
	}
}
	
}
