/*
 * Thin wrapper over a private HashMap: put replaces any earlier value for the key, and get returns
 * null for an unknown key or a stored null.
 */
package cn.dorrarel.xxt2.activity.db;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存里的键值表，给不走数据库的 Dao 用（AbstractDao(Context, MapHelper)）。
 */
public class MapHelper {

	private final Map<String, Object> map = new HashMap<String, Object>();

	public void put(String key, Object value) {
		map.put(key, value);
	}

	public Object get(String key) {
		return map.get(key);
	}
}
