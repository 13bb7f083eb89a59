/*
 * Receives the running count of bytes written for a multipart upload.
 */
package cn.dorrarel.framework.net;

interface OnUploadListener {
    
    void uploaded(long count);
}
