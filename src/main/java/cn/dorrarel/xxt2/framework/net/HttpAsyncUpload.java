/*
 * Uploads one file as a multipart POST on a background thread and reports progress and the parsed
 * result to an OnUploadListener. The entity's output stream is wrapped in CountingOutputStream,
 * whose running byte count flows through ProgressListener.transferred into the progress_ field and
 * publishProgress. onProgressUpdate and onPostExecute then pass progress_, totalSize_ and the
 * result to the listener on the UI thread. setOnProgressListener must be called before execute, or
 * the pre-execute callback is skipped.
 */
package cn.dorrarel.xxt2.framework.net;

import android.os.AsyncTask;
import android.util.Log;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.pojos.UploadEntity;
import cn.dorrarel.xxt2.utils.GsonParser;
import cn.dorrarel.xxt2.utils.LogUtil;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpAsyncUpload extends AsyncTask<String, Integer, UploadEntity> {

    private String uploadURL_;
    private String path_;
    /**
     * Full multipart length, set in doInBackground before the request is sent. Percentages are
     * computed from it.
     */
    private long totalSize_;
    /**
     * Cumulative bytes written so far. Written by the upload thread and read in onProgressUpdate.
     */
    private long progress_;
    private static String LOG_TAG= "HttpUpload";
    private OnUploadListener listener_;

    public HttpAsyncUpload(String url, String path){
        uploadURL_ = url;
        path_ = path;
        totalSize_ = 0;
        progress_ = 0;
    }

    public void setOnProgressListener(OnUploadListener listener){
        listener_ = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener_ != null){
            listener_.onPreExecute();
        }
        Log.v(LOG_TAG, "Uploading File...");
    }

    @Override
    protected UploadEntity doInBackground(String... arg0) {
            HttpPost httpPost = new HttpPost(Constant.toServerUrl(uploadURL_));
            HttpParams httpParameters = new BasicHttpParams();
            httpParameters.setParameter("Keep-Alive ", true);
            // 15000 ms to connect and 10000 ms socket timeout. These do not use
            // NetWorkConstants.TIME_OUT.
            HttpConnectionParams.setConnectionTimeout(httpParameters,15000);//连接超时
            HttpConnectionParams.setSoTimeout(httpParameters,10000);//请求超时
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
        try {

            CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(new ProgressListener() {
                public void transferred(long num) {
                    try{
                        progress_ = num;
                        // Example: 512 of 2048 bytes written gives (512/2048)*100 = 25.
                        int per = (int) ((((float)num /(float)totalSize_) * 100f));
                        Log.v("Upload", String.format("%d/%d(%d%%)", totalSize_, progress_, per));
                        //每次次上传完都会返回带progress_,totalSize_,per值的包,以供更新进度
                        publishProgress (new Integer[] {per});
                    }
                    catch(Exception e){
                        LogUtil.info("json2", "异常异常异常");
                    }
                }
            });

            multipartContent.addPart("uploaded_file", new FileBody(new File(path_)));
            // Read before execute, so the length is known by the first transferred call.
            totalSize_ = multipartContent.getContentLength();

            httpPost.setEntity(multipartContent);

            HttpResponse response =  httpClient.execute(httpPost);
            String serverResponse = EntityUtils.toString(response.getEntity()); //getting the result
            LogUtil.info("json", serverResponse);
            // Any exception, including a failed send or parse, falls to the catch, and the task
            // returns null.
            UploadEntity e = (UploadEntity) GsonParser.getInstance().getUploadEntity(serverResponse);//返回的是json,即就是之前上传的文件地址的包
            return e;
        }
        catch (Exception e) {
            LogUtil.info("json2", "异常异常");
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... uploadResult) {
        if (listener_ != null){
            listener_.onProgressUpdate(progress_, totalSize_);
        }
        Log.v(LOG_TAG, uploadResult[0].toString());
    }



    @Override
    protected void onPostExecute(UploadEntity result) {
        if (listener_ != null){
            listener_.onPostExecute(result);
        }

    }


    private interface ProgressListener {
        void transferred(long num);
    }

    /**
     * Multipart entity that routes its output through a CountingOutputStream, so each byte written
     * during the request body is counted.
     */
    private class CustomMultiPartEntity extends MultipartEntity {

        private final ProgressListener listener;

        public CustomMultiPartEntity(final ProgressListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            super.writeTo(new CountingOutputStream(outstream, this.listener));
        }
    }


    /**
     * Counts every byte forwarded to the wrapped stream and reports the running total after each
     * write call.
     */
    private static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        /**
         * Overridden so a whole buffer goes to the wrapped stream in one call.
         * FilterOutputStream's own version writes one byte at a time.
         */
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            this.listener.transferred(this.transferred);
        }

        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }
}
