/*
 * Keeps the user name in private preferences, with one Editor per instance. setUserName only
 * stages the value, so commit must run before getUserName on any instance sees it.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper around the private "dorrarel" preferences file that holds the user name.
 */
public class LocalShared {

	private static final String SHARED_NAME = "dorrarel";
	private static final String USER_NAME = "user_name";

	private SharedPreferences mShared;
	private SharedPreferences.Editor mEditor;

	public LocalShared(Context context) {
		mShared = context.getSharedPreferences(SHARED_NAME,
				Context.MODE_PRIVATE);
		// The single reused Editor lets chained setUserName calls be flushed by one commit.
		mEditor = mShared.edit();
	}

	public LocalShared setUserName(String username) {
		mEditor.putString(USER_NAME, username);
		return this;
	}

	public String getUserName() {
		// Returns an empty string when no name has been committed.
		return mShared.getString(USER_NAME, "");
	}

	public void commit() {
		// Writes synchronously; the boolean that commit returns is ignored.
		mEditor.commit();
	}
}
