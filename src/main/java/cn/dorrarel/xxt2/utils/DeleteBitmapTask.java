/*
 * Deletes, on a background thread, each file named by a map value that differs from its key, then
 * clears the map on the UI thread in onPostExecute. Null keys and values are skipped, per-file
 * failures are logged, and any non-null map yields true.
 */
package cn.dorrarel.xxt2.utils;

import android.os.AsyncTask;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 删除与原路径不同的图片文件
 */
public class DeleteBitmapTask extends AsyncTask<Void,Void,Boolean> {

    Collection<String> filePathList;
    Map<String, String> filePathMap;
    public DeleteBitmapTask( Map<String, String> filePathMap){
        this.filePathMap = filePathMap ;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if(filePathMap == null ) return null;

        Set<Map.Entry<String, String>> mapEntries = filePathMap.entrySet();
        for(Map.Entry<String, String> entry:mapEntries){
            try{
                // A path mapped to itself is kept, so only files whose path differs from the key
                // are deleted.
                if( entry.getKey() == null || entry.getValue() == null || entry.getKey().equals( entry.getValue() ) ) continue;
                File file = new File( entry.getValue() );
                file.delete();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if( filePathMap != null) filePathMap.clear();
    }
}
