/*
 * Stores one message row through ORMLite; its content column holds JSON whose shape depends on the
 * kind of message. The typed getters parse that same string into NotificationContent,
 * ScoreContent, SchoolContent, FoodMenu or UrgentNotice, and the matching setContent overloads
 * write it back, each through a fresh Gson from getGson. Only fields marked @DatabaseField are
 * persisted; the others, such as length, progress and the voice and scroll flags, live only in
 * memory.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class MessageData implements Serializable {
	/**
	 * Fixed version, so Java serialization of instances keeps matching as fields change.
	 */
	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true)
	public int _id;
	/**
	 * Function codes kept as strings; the rest of the set is declared further down, starting with
	 * FUNCTION_DEFAULT.
	 */
	public static final String FUNCTION_SYALLBUS = "115";
	public static final String FUNCTION_FOOD = "116";
	public static final String FUNCTION_TEACHER_NOTICE = "103";

	/** 消息序号 */
	@DatabaseField
	public String Mid;
	/** 时间 */
	@DatabaseField
	public String date;
	public int scrollCount;
	@DatabaseField
	public String Name;
	/** 学校ID */
	@DatabaseField
	public int Sid;
	/** 发送人 */
	@DatabaseField
	public String sendedName;
	/** 发送人ID */
	@DatabaseField
	public String sendedId;
	@DatabaseField
	public String Uid;
	@DatabaseField
	public String Nid;

	public long length;
	public long progress;
	@DatabaseField
	public String ScoreText;
	@DatabaseField
	public String Evaluation;
	public boolean isLoadingVoice;
	public int downState;
    /** 是否显示 */
    @DatabaseField
    public int isShow = 1;
    /** 接受人名称 */
    @DatabaseField
    public String recevierNames;
    /** 接收人名称（发件箱列表显示） */
    public String Receivername;
	/** 接收人ids */
	@DatabaseField
	public String recevierIds;
	/** 接收班级名称 */
	@DatabaseField
	public String groupNames;
	/** 接收班级ids */
	@DatabaseField
	public String groupIds;
	@DatabaseField
	public String picPath;
	@DatabaseField
	public String origiPicPath;
	@DatabaseField
	public String voicePath;

	public boolean isNeedBroadcast;
	public int selectIndex;
	public boolean isPlayVoice;

	public static final String FUNCTION_DEFAULT = "100";
	public static final String FUNCTION_HOMEWORK = "101";
	public static final String FUNCTION_PARENT_NOTICE = "102";
	public static final String FUNCTION_CHAT = "104";
	public static final String FUNCTION_GRADE_NOTICE = "105";
	public static final String FUNCTION_SCHOOL_EXPRESSION = "106";
	public static final String FUNCTION_VOTE = "107";
	public static final String FUNCTION_EMERGENCY_NOTICE = "108";
	public static final String FUNCTION_TEACH_VEDIO = "109";
	public static final String FUNCTION_TEACH_INFO = "110";
	public static final String FUNCTION_SCORE_LINE = "111";
	public static final String FUNCTION_SCHOOL_AREA = "112";
	public static final String FUNCTION_RECORD_VIDEO = "113";
	public static final String FUNCTION_FOOD_RELEASE = "118";
	public static final String FUNCTION_POINT_MALL = "119";
	public static final String FUNCTION_PUBLIC = "210";
	/** 公开信息Mid */
	@DatabaseField
	public String targetNid;
	@DatabaseField
	public String functionName;
	/**
	 * The annotation above the Javadoc still applies to sendType.
	 */
	@DatabaseField
	/** 0接收消息 1发送 */
	public int sendType;

	/** 0未读 1已读 2 附加状态 消息接收回执 */
	@DatabaseField
	public int readStatus;

	@DatabaseField
	public int status;
	@DatabaseField
	public int readCount;
	/** 内容(根据type解析) */
	@DatabaseField
	public String content;
	@DatabaseField
	public String sendTime;
	@DatabaseField
	public String Title;

	@DatabaseField
	public long Receiverid;

	@DatabaseField
	public String Platform;
    @DatabaseField
    public int commentcount;

    /** 气泡对话内容是否需要显示时间 */
    public boolean isitemtime = false;


    /**
     * Parses content without looking at functionName, so the caller must choose the getter that
     * matches the message kind; Gson returns null when content is null.
     */
    public NotificationContent getNotification() {
		Gson gson = getGson();
		return gson.fromJson(content, NotificationContent.class);
	}

    public ScoreContent getScoreContent() {
        Gson gson = getGson();
        return gson.fromJson(content, ScoreContent.class);
    }

	public SchoolContent getSchoolContent() {
		Gson gson = getGson();
		return gson.fromJson(content, SchoolContent.class);
	}

	public FoodMenu getFoodMenu() {
		Gson gson = getGson();
		return gson.fromJson(content, FoodMenu.class);
	}

    public UrgentNotice getUrgentNotice() {
        Gson gson = getGson();
        UrgentNotice data = gson.fromJson(content, UrgentNotice.class);
        return data;
    }

    /**
     * Returns the stored string as it is, JSON or plain text.
     */
    public String getContent() {
        return content;
    }

	public void setContent(NotificationContent content) {
		Gson gson = getGson();
		this.content = gson.toJson(content);
	}

	public void setContent(SchoolContent content) {
		Gson gson = getGson();
		this.content = gson.toJson(content);
	}

    public void setContent(UrgentNotice content) {
        Gson gson = getGson();
        this.content = gson.toJson(content);
    }

	public void setContent(FoodMenu content) {
		Gson gson = getGson();
		this.content = gson.toJson(content);
	}

    public void setContent(ScoreContent content) {
        Gson gson = getGson();
        this.content = gson.toJson(content);
    }

	/**
	 * Stores the string without JSON encoding, while the typed overloads encode an object first.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Builds a new Gson on every call. Pretty printing makes the stored JSON span several lines,
	 * and with HTML escaping off, characters such as < and & are written literally instead of as
	 * unicode escapes.
	 */
	private Gson getGson() {
		GsonBuilder builder = new GsonBuilder();
		builder.setPrettyPrinting();
		builder.disableHtmlEscaping();

		Gson gson = builder.create();
		return gson;
	}
}
