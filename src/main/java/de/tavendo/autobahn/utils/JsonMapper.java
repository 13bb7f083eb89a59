/*
 * createMapper builds two ObjectMapper instances once, and they differ only in whether null
 * properties are written. Both ignore unknown JSON properties on read and write objects that have
 * no properties as {}. Every public method catches its exception, logs a warning and returns null,
 * so callers must check for null rather than catch.
 */
package de.tavendo.autobahn.utils;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 对象与 JSON 互转（Jackson）：请求/结果对象、JCE 结构都按其字段和 getter/setter 转换，
 * 遵从 Jackson 的注解（如 @JsonIgnore）。JSON 里多出的属性忽略。
 */
public final class JsonMapper {

	private static final String TAG = "JsonMapper";

	/** 输出全部属性 */
	private static final ObjectMapper NORMAL_MAPPER = createMapper(JsonSerialize.Inclusion.ALWAYS);

	/** 只输出非 null 的属性，用于日志和请求的键 */
	private static final ObjectMapper LOG_MAPPER = createMapper(JsonSerialize.Inclusion.NON_NULL);

	private JsonMapper() {
	}

	private static ObjectMapper createMapper(JsonSerialize.Inclusion inclusion) {
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(inclusion);
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		// Without this setting, serializing an object with no detectable properties would throw
		// instead of giving {}.
		mapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
		return mapper;
	}

	/**
	 * 对象转 JSON（含 null 属性），失败时返回 null。
	 */
	public static String toNormalJson(Object object) {
		return toJson(NORMAL_MAPPER, object);
	}

	/**
	 * 对象转 JSON（不含 null 属性），失败时返回 null。
	 */
	public static String toLogJson(Object object) {
		return toJson(LOG_MAPPER, object);
	}

	/**
	 * JSON 转为 clazz 的对象；JSON 为空或无法解析时返回 null。
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			return NORMAL_MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			// The warning includes the full JSON text that failed to parse.
			Log.w(TAG, "parse json to " + clazz + " failed: " + json, e);
			return null;
		}
	}

	/**
	 * JSON 转为 typeToken 描述的类型（如 List&lt;String&gt;）；JSON 为空或无法解析时返回 null。
	 */
	public static <T> T fromJsonToList(String json, TypeToken<T> typeToken) {
		if (json == null || json.length() == 0) {
			return null;
		}
		try {
			// The Gson TypeToken only supplies a java.lang.reflect.Type. Jackson's type factory
			// turns it into its own JavaType, so the element type of a generic such as List<TUser>
			// survives erasure.
			return NORMAL_MAPPER.readValue(json,
					NORMAL_MAPPER.getTypeFactory().constructType(typeToken.getType()));
		} catch (Exception e) {
			Log.w(TAG, "parse json to " + typeToken.getType() + " failed: " + json, e);
			return null;
		}
	}

	/**
	 * For the same object, NORMAL_MAPPER writes {"a":null,"b":1} where LOG_MAPPER writes {"b":1}.
	 */
	private static String toJson(ObjectMapper mapper, Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (Exception e) {
			Log.w(TAG, "write json failed: " + (object == null ? null : object.getClass()), e);
			return null;
		}
	}
}
