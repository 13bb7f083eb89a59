/*
 * Wraps a private SharedPreferences file whose values survive logout, because only
 * PreferencesHelper's own file is cleared. Every setter writes with commit, so the value is on
 * disk before the call returns. PreferencesHelper also opens this file by FILE_NAME and reads it
 * as a fallback for keys its own file lacks.
 */
package cn.dorrarel.xxt2.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.qt.Apollo.TResponseUpgrade;

/**
 * 退出登录也不清的设置：服务器地址、七牛地址、最后登录的账号与身份、升级提示等。
 */
public class NoClearPreHelper {

	/**
	 * PreferencesHelper opens the same file by this name, so the two must stay identical.
	 */
	public static final String FILE_NAME = "xxt_noclear";

	private final SharedPreferences sp;

	public NoClearPreHelper(Context context) {
		sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void setString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void setInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return sp.getLong(key, defValue);
	}

	public void setLong(String key, long value) {
		sp.edit().putLong(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	/** 升级检测（命令20）的应答：WelcomeActivity、BaseActivity、UpgradeActivity 据此提示升级 */
	public void setUpgrade(TResponseUpgrade upgrade) {
		// All three upgrade fields are written in a single commit, so they are stored together.
		sp.edit().putString("strAppVer", upgrade.getStrAppVer()).putInt("sUpgradeType", upgrade.getSUpgradeType())
				.putString("strDownUrl", upgrade.getStrDownUrl()).commit();
	}

	/** 是否被挤下线/主动退出 */
	public boolean isOutLogin(boolean defValue) {
		// Shares the key "out_login" with setOutLogin.
		return sp.getBoolean("out_login", defValue);
	}

	public void setOutLogin(boolean outLogin) {
		sp.edit().putBoolean("out_login", outLogin).commit();
	}
}
