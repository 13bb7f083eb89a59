/*
 * Base class for DAOs. It holds an Android Context and a DbHelper, which are given through a
 * constructor or the setters, and subclasses read them through the getters.
 */
package cn.dorrarel.xxt2.activity.db.factroy;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.MapHelper;

public abstract class AbstractDao {

	private Context context;
	private DbHelper dHelper;

	public AbstractDao() {
	}

	public AbstractDao(Context context, DbHelper dHelper) {
		this.context = context;
		this.dHelper = dHelper;
	}

	public AbstractDao(Context context, MapHelper mapHelper) {
		this.context = context;
		
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public DbHelper getdHelper() {
		return dHelper;
	}

	public void setdHelper(DbHelper dHelper) {
		this.dHelper = dHelper;
	}

}
