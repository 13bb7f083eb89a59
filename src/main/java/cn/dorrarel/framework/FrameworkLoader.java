/*
 * Keeps one application Context and builds a single DatabaseHandler the first time one is asked
 * for. The handler sits on a DatabaseHelper whose only table class is CacheBean. init must run
 * before the first getDatabaseHandler call. Both methods are static synchronized, so they share
 * the class lock and the handler is built at most once.
 */
package cn.dorrarel.framework;

import android.content.Context;

import cn.dorrarel.framework.dao.DatabaseHandler;
import cn.dorrarel.framework.dao.DatabaseHelper;
import cn.dorrarel.framework.pojos.CacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架的加载入口：应用启动时调用 {@link #init(Context)}，之后框架的数据库（缓存表等）由
 * {@link #getDatabaseHandler()} 提供。
 */
public final class FrameworkLoader {

	/** 框架数据库的版本 */
	private static final int DATABASE_VERSION = 1;

	private static Context mContext;
	private static DatabaseHandler mDatabaseHandler;

	private FrameworkLoader() {
	}

	/**
	 * 保存应用的 Context，须在使用框架数据库之前调用（如 Application.onCreate）。
	 */
	public static synchronized void init(Context context) {
		// Keeps the application context when there is one and falls back to the given context when
		// getApplicationContext returns null, so a later call to init simply replaces the stored
		// context.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * 框架数据库的操作入口，第一次调用时打开数据库。
	 */
	public static synchronized DatabaseHandler getDatabaseHandler() {
		// Once the handler exists, later init calls no longer affect it, because it keeps the
		// context it was built with.
		if (mDatabaseHandler == null) {
			if (mContext == null) {
				throw new IllegalStateException("FrameworkLoader.init(Context) must be called first.");
			}
			// Each class in this list is handed to DatabaseHelper together with DATABASE_VERSION,
			// and CacheBean is the only one.
			List<Class<? extends Object>> clazzs = new ArrayList<Class<? extends Object>>();
			clazzs.add(CacheBean.class);
			mDatabaseHandler = new DatabaseHandler(new DatabaseHelper(mContext, DATABASE_VERSION, clazzs));
		}
		return mDatabaseHandler;
	}
}
