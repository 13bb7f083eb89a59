/*
 * Wraps one shared Gson object that turns upload, chat content and notice objects into JSON
 * strings and back. The Gson is built once in the private constructor, so every method uses the
 * same settings: pretty-printed output and no HTML escaping. Callers get the object through
 * getInstance, which creates it on first use. Each method is a single toJson or fromJson call
 * against a fixed class.
 */
package cn.dorrarel.xxt2.utils;

import cn.dorrarel.xxt2.activity.chat.pojos.Content;
import cn.dorrarel.xxt2.activity.notify.pojos.NotificationContent;
import cn.dorrarel.xxt2.activity.notify.pojos.SchoolContent;
import cn.dorrarel.xxt2.activity.notify.pojos.UrgentNotice;
import cn.dorrarel.xxt2.pojos.BaseEntity;
import cn.dorrarel.xxt2.pojos.UploadEntity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * json转换助手类
 *
 */
public class GsonParser {
	private static final String TAG = GsonParser.class.getSimpleName();
	/**
	 * 单例的引用
	 */
	public static GsonParser instance = null;
	private Gson gson = null;
	private GsonBuilder builder = null;

	/**
	 * 初始化
	 */
	private GsonParser() {
		builder = new GsonBuilder();
		// Pretty printing adds newlines and indentation to every toJson result, so the output
		// spans several lines.
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();
		gson = builder.create();

	}

	/**
	 * 获得单例的引用
	 * 
	 * @return
	 */
	public static GsonParser getInstance() {
		// The instance is created on the first call, and later calls return the same object.
		if (instance == null) {
			synchronized (GsonParser.class) {
				instance = new GsonParser();
			}
		}
		return instance;
	}

	/**
	 * json字符串转换成uploadEntity对象
	 * 
	 * @param est
	 * @return
	 */
	public UploadEntity getUploadEntity(String est) {
		// Gson returns null for a null input string, while malformed JSON throws a
		// JsonSyntaxException.
		UploadEntity entity = gson.fromJson(est, UploadEntity.class);
		return entity;

	}

	/**
	 * 把Baseentity转成json字符串
	 * 
	 * @param entity
	 * @return
	 */
	public String getJsonStrByObject(BaseEntity entity) {
		// Serializes by the runtime class of entity, so fields declared in a BaseEntity subclass
		// are included.
		String jsonStr = gson.toJson(entity);
		return jsonStr;

	}

	/**
	 * 将json-content对象转换成json-String
	 * 
	 * @param content
	 * @return
	 */
	public String ContentToJson(Content content) {
		String jsonStr = gson.toJson(content);
		return jsonStr;
	}

	/**
	 * 将json-sting 转换成json-content对象
	 * 
	 * @param jsonStr
	 * @return
	 */
	public Content JsonToContent(String jsonStr) {
		Content content = null;
		content = gson.fromJson(jsonStr, Content.class);
		return content;
	}

	/**
	 * 
	 * 通知公告
	 * 
	 * 
	 */
	public String NotificationContentToJson(NotificationContent content) {
		String jsonStr = gson.toJson(content);
		return jsonStr;
	}

	public NotificationContent JsonToNotificationContent(String jsonStr) {
		NotificationContent notificationContent = null;
		notificationContent = gson.fromJson(jsonStr, NotificationContent.class);
		return notificationContent;
	}

	/**
	 * 
	 * 学校委托
	 * 
	 */
	public String SchoolContentToJson(SchoolContent content) {
		String jsonStr = gson.toJson(content);
		return jsonStr;
	}

	public SchoolContent JsonToSchoolContent(String jsonStr) {
		SchoolContent schoolContent = null;
		schoolContent = gson.fromJson(jsonStr, SchoolContent.class);
		return schoolContent;
	}


    /**
     * json 到UrgentUotice
     * @param str
     * @return
     */
	public UrgentNotice jsonToUrgentNotice(String str){
		UrgentNotice un=null;
		// Takes the same fromJson path as the other readers. Fields absent from the JSON are left
		// as the newly created object has them.
		un=gson.fromJson(str,UrgentNotice.class);
		return un;
	}

}
