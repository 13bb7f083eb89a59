/*
 * Keeps JSON strings in a private SharedPreferences file named apicache: setResultCache and
 * cacheParam serialize with JsonMapper and store through setJson, and getResultCache parses a
 * stored string back into the requested class.
 */
package de.tavendo.autobahn.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.util.Map;

public class ApiCache<T> {
	private SharedPreferences preferences = null;
	public ApiCache(Context c){
		preferences = c.getSharedPreferences("apicache", Context.MODE_PRIVATE);
	}
	
	public boolean setJson(String key,String json){
		return preferences.edit().putString(key, json).commit();
	}
	
	public String getJson(String key,String defaultValue){
		return preferences.getString(key, defaultValue);
	}
	
	/**
	 * Returns null when the key has no stored JSON; otherwise the JSON parsed as clazz.
	 */
	public T getResultCache(String key,Class<T> clazz){
		T baseResult=null;
		// A null default separates a miss from a stored value, and on a miss the method returns
		// null.
		String json = preferences.getString(key, null);
		if(json!=null){
			baseResult	= JsonMapper.fromJson(json, clazz);
		}
		else{
			Log.e("framework", "没有缓存数据");
		}
		return baseResult;
	}

	public void setResultCache(String key,Object clazz){
		String json=JsonMapper.toLogJson(clazz);
		setJson(key, json);
	}
	
	public void cleanAllCache(){
		if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                   Map<String, ?> map = preferences.getAll();
                   for (Map.Entry<String, ?> e : map.entrySet()) {
                          String key = e.getKey();
                         
                          editor.remove(key);
                          // Each removal is committed inside the loop, one write per key, and an
                          // empty store commits nothing.
                          editor.commit();
                     }
           }
	}
	
	public void cacheParam(Request request,String payload){
		// Number is zeroed before serializing, so the request JSON used as a key is the same for
		// any sequence number; this also changes the caller's request object.
		request.Number="0";
		String json=JsonMapper.toLogJson(request);
		setJson(request.getResultClass().toString(),payload);
		setJson(json,payload);
	}
}
