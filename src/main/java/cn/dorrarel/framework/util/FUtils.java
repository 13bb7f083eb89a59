/*
 * Turns request parameter objects into form maps and URL query strings by reflecting over their
 * public instance fields. Converts objects to and from JSON through one shared ObjectMapper, and
 * builds MD5 cache keys from the params class, its action and its sorted own fields. Fields with
 * the framework JsonIgnore are skipped twice: once by the reflection walk and once by the mapper
 * through a custom introspector.
 */
package cn.dorrarel.framework.util;

import cn.dorrarel.framework.annotation.JsonIgnore;
import cn.dorrarel.framework.json.JSONParseException;
import cn.dorrarel.framework.pojos.CacheBean;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.introspect.Annotated;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;

/**
 * 框架的工具方法：请求参数转表单/URL、结果对象与 JSON 互转、缓存键的 MD5。
 * 标有 {@link JsonIgnore} 的字段不参与这里的转换。
 */
public final class FUtils {

	private static final String TAG = "FUtils";

	private static final String ENCODING = "UTF-8";

	/**
	 * One mapper serves every call. The static block below configures it once, when the class is
	 * initialized and before any method can use it.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	static {
		MAPPER.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
			@Override
			public boolean isHandled(Annotation ann) {
				// isHandled makes Jackson accept the framework annotation, and _isIgnorable then
				// treats any member carrying it as ignored, along with Jackson's own rule.
				return ann.annotationType() == JsonIgnore.class || super.isHandled(ann);
			}

			@Override
			protected boolean _isIgnorable(Annotated a) {
				return a.hasAnnotation(JsonIgnore.class) || super._isIgnorable(a);
			}
		});
		// JSON properties with no matching member are skipped instead of failing the parse. A bean
		// with no properties is written as {} instead of throwing.
		MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		MAPPER.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
	}

	private FUtils() {
	}

	/**
	 * 把 map 拼成 "k1=v1&k2=v2"，值按 UTF-8 编码，null 值为空串，空的 key 跳过。
	 */
	public static String map2Url(Map<String, Object> map) {
		StringBuilder sb = new StringBuilder();
		// A null map gives an empty string.
		if (map == null)
			return sb.toString();
		Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> entry = it.next();
			String key = entry.getKey();
			if (key == null || key.length() == 0)
				continue;
			// '&' goes only between pairs, so skipped keys leave no stray separator; {a=1, ""=2,
			// b=null} gives "a=1&b=".
			if (sb.length() > 0)
				sb.append('&');
			Object value = entry.getValue();
			sb.append(encode(key)).append('=').append(value == null ? "" : encode(value.toString()));
		}
		return sb.toString();
	}

	/**
	 * 请求参数拼成的 URL 参数串（不含 action，action 已在地址里）。
	 */
	public static String params2UrlExludeAction(IParams params) {
		return map2Url(object2Map(params));
	}

	/**
	 * 请求参数对象转为表单 map：对象的公有字段、公共参数（getCommonParams）的字段，以及没有同名字段时的
	 * id（getId）。基本类型和字符串原样放入，其他对象（列表、内部类）转为 JSON 串。
	 */
	public static Map<String, Object> object2Map(IParams params) {
		// For null params fieldsMap already returns an empty map, and that empty map is returned
		// as it is.
		Map<String, Object> map = fieldsMap(params);
		if (params == null)
			return map;
		Object common = params.getCommonParams();
		if (common != null)
			map.putAll(fieldsMap(common));
		String id = params.getId();
		// The id is added only when neither the own fields nor the common fields produced an "id"
		// key.
		if (id != null && !map.containsKey("id"))
			map.put("id", id);
		return map;
	}

	/**
	 * 缓存键：参数类名和它自身字段（不含随时间变化的公共参数）的 MD5。
	 */
	public static String getParamsMD5(IParams params) {
		StringBuilder sb = new StringBuilder();
		// Params must be non-null. Class a.B with action "x" and fields {z=1, a=2} hashes
		// "a.B?x&a=2&z=1". The common params and the id are not part of the key.
		sb.append(params.getClass().getName()).append('?').append(params.getAction()).append('&');
		// The TreeMap sorts the keys, so the unspecified order of getFields cannot change the key
		// for the same values.
		sb.append(map2Url(new TreeMap<String, Object>(fieldsMap(params))));
		return md5(sb.toString());
	}

	/**
	 * 读出缓存的结果对象：className 指明结果类，data 是它的 JSON；无法还原时返回 null。
	 */
	public static IResult deserializeCache(CacheBean cache) {
		if (cache == null || cache.className == null || cache.data == null)
			return null;
		try {
			// A missing class, unreadable JSON, or a class that is not an IResult
			// (ClassCastException) all end in the catch and return null.
			Class<?> clazz = Class.forName(cache.className);
			return (IResult) MAPPER.readValue(cache.data, clazz);
		} catch (Exception e) {
			Log.w(TAG, e);
			return null;
		}
	}

	/**
	 * 对象转 JSON，失败时返回 null。
	 */
	public static String object2JSON(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			Log.w(TAG, e);
			return null;
		}
	}

	/**
	 * JSON 转为 clazz 的对象。
	 * @throws JSONParseException JSON 为空或无法解析时
	 */
	public static <T> T json2Object(String json, Class<T> clazz) throws JSONParseException {
		// A null or empty string throws before it ever reaches the mapper.
		if (json == null || json.length() == 0)
			throw new JSONParseException();
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			Log.w(TAG, e);
			JSONParseException ex = new JSONParseException();
			ex.initCause(e);
			throw ex;
		}
	}

	private static Map<String, Object> fieldsMap(Object obj) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (obj == null)
			return map;
		// getFields returns only public fields, inherited ones included, so private state never
		// becomes a parameter.
		for (Field field : obj.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(JsonIgnore.class))
				continue;
			try {
				// A field that cannot be read is logged and left out of the map.
				map.put(field.getName(), toParamValue(field.get(obj)));
			} catch (IllegalAccessException e) {
				Log.w(TAG, e);
			}
		}
		return map;
	}

	private static Object toParamValue(Object value) {
		// Scalars and enums stay as they are, and map2Url later calls toString on them. Anything
		// else becomes its JSON text, so a list [1, 2] is sent as "[1,2]". If that conversion
		// fails the value is null, which map2Url writes as an empty value.
		if (value == null || value instanceof String || value instanceof Number
				|| value instanceof Boolean || value instanceof Character || value instanceof Enum)
			return value;
		return object2JSON(value);
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, ENCODING);
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback to the raw string is not
			// expected to run.
			return s;
		}
	}

	private static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(ENCODING));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			Log.w(TAG, e);
			// If hashing fails, the input string itself is returned as the key.
			return s;
		}
	}
}
