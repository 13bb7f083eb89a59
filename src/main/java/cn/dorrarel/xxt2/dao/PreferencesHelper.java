/*
 * Per-user settings in their own private file, written with commit. Reads fall back to the
 * no-clear file when this file lacks the key. Writes go only to this file, and clear() empties
 * only this file. After logout, reads therefore see any same-named values kept in the no-clear
 * file, such as the last identity id.
 */
package cn.dorrarel.xxt2.dao;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dorrarel.xxt2.common.Constant;

/**
 * 当前登录用户的设置（退出登录时 clear() 清空）。
 * 自己没有存的键，读 NoClearPreHelper 里同名同类型的值（如登录时记下的 select_identityId）。
 */
public class PreferencesHelper {

	public static final String FILE_NAME = "xxt_preferences";

	private final SharedPreferences sp;
	private final SharedPreferences noClear;

	public PreferencesHelper(Context context) {
		sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		noClear = context.getSharedPreferences(NoClearPreHelper.FILE_NAME, Context.MODE_PRIVATE);
	}

	/** 自己没有这个键时，NoClear 里同名同类型的值；没有则 null */
	private Object fallback(String key, Class<?> type) {
		// Once the key exists here, the no-clear value is ignored.
		if (sp.contains(key)) {
			return null;
		}
		Object value = noClear.getAll().get(key);
		// The type must match exactly: a String stored under the key in the no-clear file does not
		// satisfy getInt, which then returns defValue.
		return type.isInstance(value) ? value : null;
	}

	public String getString(String key, String defValue) {
		Object v = fallback(key, String.class);
		// After clear(), getString("select_identityId", "") returns the no-clear String if one
		// exists, otherwise "".
		return v != null ? (String) v : sp.getString(key, defValue);
	}

	public void setString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		Object v = fallback(key, Integer.class);
		return v != null ? (Integer) v : sp.getInt(key, defValue);
	}

	public void setInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		Object v = fallback(key, Long.class);
		return v != null ? (Long) v : sp.getLong(key, defValue);
	}

	public void setLong(String key, long value) {
		sp.edit().putLong(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		Object v = fallback(key, Boolean.class);
		return v != null ? (Boolean) v : sp.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	/** 退出登录时清空 */
	public void clear() {
		// Only this file is emptied; no-clear values become visible again through the fallback.
		sp.edit().clear().commit();
	}

	/** 当前身份id */
	public String getId() {
		return getString("select_identityId", "");
	}

	public void setId(String id) {
		setString("select_identityId", id);
	}

	/** 身份的头像号（登录时存的 Photo） */
	public int getPhoto(String identityId) {
		return getInt("Photo", 0);
	}

	public String getServiceURLById(String identityId) {
		// The key is per identity: identity "12" uses "service_url_12". The result is null when
		// neither file has it.
		return getString("service_url_" + identityId, null);
	}

	public void setServiceURLById(String identityId, String url) {
		setString("service_url_" + identityId, url);
	}

	/** 应用是否曾转到后台 */
	public boolean getBackground(boolean defValue) {
		return getBoolean("background", defValue);
	}

	public void setBackground(boolean background) {
		setBoolean("background", background);
	}

	public boolean isBackground() {
		return getBackground(false);
	}

	/** 一条消息最多的字数 */
	public int getSmsWordCount() {
		// Falls back to Constant.Common.CHAT_SIZE (500) when neither file holds the key.
		return getInt("sms_word_count", Constant.Common.CHAT_SIZE);
	}

	/** 是否停掉长连接服务（被挤下线、登录界面） */
	public boolean isStopService() {
		return getBoolean("stop_service", false);
	}

	public void setStopService(boolean stop) {
		setBoolean("stop_service", stop);
	}

	/** 上次清缓存时的版本 */
	public float getCacheVersion() {
		// Reads this file directly, so floats never fall back to the no-clear file.
		return sp.getFloat("cache_version", 0f);
	}

	public void setCacheVersion(float version) {
		sp.edit().putFloat("cache_version", version).commit();
	}
}
