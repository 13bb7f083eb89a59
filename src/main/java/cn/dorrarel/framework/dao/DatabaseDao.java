package cn.dorrarel.framework.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.Collection;
import java.util.List;

/**
 * 数据库记录的 CURD 操作，按实体类取对应的 DAO。
 */
public interface DatabaseDao {

	<T> QueryBuilder<T, Integer> getQueryBuilder(Class<T> clazz);

	<T> List<T> queryAll(Class<T> clazz);

	<T> T queryForId(Class<T> clazz, Integer id);

	<T> T queryForSameId(T data);

	<T> int update(T data);

	<T> int update(Class<T> clazz, PreparedUpdate<T> preparedUpdate);

	<T> UpdateBuilder<T, Integer> updateBuilder(Class<T> clazz);

	<T> int updateId(T data, Integer newId);

	<T> int create(T data);

	<T> Dao.CreateOrUpdateStatus createOrUpdate(T data);

	<T> long countOf(Class<T> clazz);

	<T> int delete(Class<T> clazz, Collection<T> datas);

	<T> int delete(Class<T> clazz, PreparedDelete<T> preparedDelete);

	<T> int delete(T data);

	<T> DeleteBuilder<T, Integer> deleteBuilder(Class<T> clazz);

	<T> int deleteById(Class<T> clazz, Integer id);

	<T> int deleteIds(Class<T> clazz, Collection<Integer> ids);

	<T> List<T> queryForEq(Class<? extends Object> clazz, String fieldName, Object value);
}
