/*
 * Implements the DAO factory. The top-user method wraps the given context and helper in a new
 * TopUserDao on every call, so each caller gets its own instance.
 */
package cn.dorrarel.xxt2.activity.db.factroy;

import android.content.Context;

import cn.dorrarel.xxt2.activity.db.TopUserDao;

public class ProduceDao implements IDao {

	@Override
	public AbstractDao getTopUserDao(Context ctx, DbHelper dBHelper) {
		return new TopUserDao(ctx, dBHelper);
	}

	@Override
	public AbstractDao getMainPageDao(Context ctx, DbHelper dBHelper) {
		return null;
	}

	@Override
	public AbstractDao getMessageDao(Context ctx, DbHelper dBHelper) {
		return null;
	}

	@Override
	public AbstractDao getUserSetDao(Context ctx, DbHelper dBHelper) {

		return null;
	}

}
