/*
 * Forwards each CRUD call to an ORMLite RuntimeExceptionDao, so SQL errors surface as unchecked
 * exceptions and not as SQLException. The DAO comes from DatabaseHelper.getClassDao, which builds
 * one DAO per entity class and then reuses it from its cache. Methods either take the entity class
 * explicitly or read it from data.getClass(), and then cast the DAO to RuntimeExceptionDao<T,
 * Integer>. Every entity is therefore treated as having an Integer id. The helper's close() sets
 * its cache map to null, so calls must happen before that.
 */
package cn.dorrarel.framework.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Database DAO that proxy the RuntimeExceptionDao 进行记录的CURD方法
 */
@SuppressWarnings("unchecked")
public class DatabaseHandler implements DatabaseDao {

	/**
	 * Only source of DAOs and the only state kept here; it is not null-checked.
	 */
	private DatabaseHelper mHelper;

	public <T> DatabaseHandler(DatabaseHelper helper) {
		mHelper = helper;
	}

	public <T> QueryBuilder<T, Integer> getQueryBuilder(Class<T> clazz) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.queryBuilder();
	}

	public <T> List<T> queryAll(Class<T> clazz) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.queryForAll();
	}

	public <T> T queryForId(Class<T> clazz, Integer id) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.queryForId(id);
	}

	/**
	 * The DAO is chosen by the runtime class, so a subclass instance gets its own cache entry in
	 * the helper. A null argument throws NullPointerException at getClass().
	 */
	public <T> T queryForSameId(T data) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.queryForSameId(data);
	}

	/**
	 * Updates the row whose id matches data and returns the count of rows changed.
	 */
	public <T> int update(T data) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.update(data);
	}

	public <T> int update(Class<T> clazz, PreparedUpdate<T> preparedUpdate) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.update(preparedUpdate);
	}

	public <T> UpdateBuilder<T, Integer> updateBuilder(Class<T> clazz) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.updateBuilder();
	}

	/**
	 * Rewrites the id column of data's row to newId, returning the rows affected.
	 */
	public <T> int updateId(T data, Integer newId) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.updateId(data, newId);
	}

	public <T> int create(T data) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.create(data);
	}

	/**
	 * The returned status tells whether a row was inserted or updated, and how many lines changed.
	 */
	public <T> Dao.CreateOrUpdateStatus createOrUpdate(T data) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.createOrUpdate(data);
	}

	public <T> long countOf(Class<T> clazz) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.countOf();
	}

	/**
	 * Removes each row in datas by its id; returns the total rows deleted.
	 */
	public <T> int delete(Class<T> clazz, Collection<T> datas) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.delete(datas);
	}

	public <T> int delete(Class<T> clazz, PreparedDelete<T> preparedDelete) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.delete(preparedDelete);
	}

	public <T> int delete(T data) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(data.getClass());
		return dao.delete(data);
	}

	public <T> DeleteBuilder<T, Integer> deleteBuilder(Class<T> clazz) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.deleteBuilder();
	}

	public <T> int deleteById(Class<T> clazz, Integer id) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.deleteById(id);
	}

	public <T> int deleteIds(Class<T> clazz, Collection<Integer> ids) {
		RuntimeExceptionDao<T, Integer> dao = mHelper.getClassDao(clazz);
		return dao.deleteIds(ids);
	}

	/**
	 * clazz is a wildcard and the DAO is cast to T without a check. A T that doesn't match clazz
	 * therefore fails only when the caller uses the list elements.
	 */
	public <T> List<T> queryForEq(Class<? extends Object> clazz,
			String fieldName, Object value) {
		RuntimeExceptionDao<T, Integer> dao = (RuntimeExceptionDao<T, Integer>) mHelper
				.getClassDao(clazz);
		return dao.queryForEq(fieldName, value);
	}
}
