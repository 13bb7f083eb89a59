/*
 * Factory contract that builds an AbstractDao for a given context and DbHelper, with one method
 * per data area.
 */
package cn.dorrarel.xxt2.activity.db.factroy;

import android.content.Context;

public interface IDao {
	public AbstractDao getTopUserDao(Context ctx, DbHelper dBHelper);

	public AbstractDao getMessageDao(Context ctx, DbHelper dBHelper);

	public AbstractDao getMainPageDao(Context ctx, DbHelper dBHelper);

	public AbstractDao getUserSetDao(Context ctx, DbHelper dBHelper);
}
