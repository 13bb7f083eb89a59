/*
 * Typed facade over the shared DatabaseHandler. Each instance is bound to one entity class and
 * forwards every count, create, query, update and delete call to the handler, passing its class
 * where the handler needs one. All instances share one static handler, fetched from
 * FrameworkLoader once in the static initializer. Later changes to the loader's handler are
 * therefore not seen here.
 */
package cn.dorrarel.xxt2.dao;

import cn.dorrarel.framework.FrameworkLoader;
import cn.dorrarel.framework.dao.DatabaseHandler;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.Collection;
import java.util.List;

public class DataDaoHandler<T> {

	private Class<T> mClazz;

	/**
	 * Static and shared by every DataDaoHandler, whatever its T.
	 */
	private static DatabaseHandler mHandler;

	public DataDaoHandler(Class<T> clazz) {
		mClazz = clazz;
	}

	static {
		mHandler = FrameworkLoader.getDatabaseHandler();
	}

	public long countOf() {
		return mHandler.countOf(mClazz);
	}

	/**
	 * The Object-taking methods (create, createOrUpdate, delete(Object), update, updateId,
	 * queryForSameId) never pass mClazz. They accept any entity the handler knows, not only T.
	 */
	public int create(Object data) {
		return mHandler.create(data);
	}

	public Dao.CreateOrUpdateStatus createOrUpdate(Object data) {
		return mHandler.createOrUpdate(data);
	}

	public int delete(Object data) {
		return mHandler.delete(data);
	}

	public int delete(Collection<T> data) {
		return mHandler.delete(mClazz, data);
	}

	public int delete(PreparedDelete<T> pre) {
		return mHandler.delete(mClazz, pre);
	}

	public DeleteBuilder<T, Integer> deleteBuilder() {
		return mHandler.deleteBuilder(mClazz);
	}

	/**
	 * Ids are Integer throughout, matching the Integer id type of the query, update and delete
	 * builders.
	 */
	public int deleteById(Integer id) {
		return mHandler.deleteById(mClazz, id);
	}

	public int deleteIds(Collection<Integer> ids) {
		return mHandler.deleteIds(mClazz, ids);
	}

	/**
	 * Builders come from the handler already tied to mClazz. Callers add where clauses and run
	 * them themselves.
	 */
	public QueryBuilder<T, Integer> getQueryBuilder() {
		return mHandler.getQueryBuilder(mClazz);
	}

	public List<T> queryAll() {
		return mHandler.queryAll(mClazz);
	}

	public Object queryForId(Integer id) {
		return mHandler.queryForId(mClazz, id);
	}

	public Object queryForSameId(Object data) {
		return mHandler.queryForSameId(data);
	}

	public int update(Object o) {
		return mHandler.update(o);
	}

	public int update(PreparedUpdate<T> data) {
		return mHandler.update(mClazz, data);
	}

	public UpdateBuilder<T, Integer> updateBuilder() {
		return mHandler.updateBuilder(mClazz);
	}

	public int updateId(Object o, Integer id) {
		return mHandler.updateId(o, id);
	}
}
