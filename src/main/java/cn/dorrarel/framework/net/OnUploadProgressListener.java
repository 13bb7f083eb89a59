/*
 * Reports upload progress: form length, tag, bytes sent, and a state code.
 */
package cn.dorrarel.framework.net;

/**
 * 上传进度条回调
 */
public interface OnUploadProgressListener extends OnProgressListener {

    public void onUpload(long length, Object tag, long transferred, int state);

}
