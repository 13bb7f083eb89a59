/*
 * State codes shared by the upload and download progress callbacks. HttpNetConnection reports
 * STATE_OK while bytes move, and the other codes on completion or failure.
 */
package cn.dorrarel.framework.net;

/**
 * 进度条回调
 */
interface OnProgressListener {

    public static final int STATE_OK        =   1;

    public static final int STATE_TIME_OUT  =   2;

    public static final int STATE_NO_NET    =   3;

    public static final int STATE_ERROR     =   4;
    /**
     * 找不到目标对象
     */
    public static final int STATE_NOT_FOUND =   5;

    /**
     * 无法写入sdcard
     */
    public static final int STATE_NO_WRITABLE =   6;
    
    /**
     * 下载完成
     */
    public static final int STATE_FINISH    =   7;
   
}
