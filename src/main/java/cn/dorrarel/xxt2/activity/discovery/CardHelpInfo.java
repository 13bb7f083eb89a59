/*
 * Holds one post-helper notice (someone liked or commented on a post) as a row of the ORMLite
 * table CardHelpInfo. ORMLite reads and fills the annotated fields through reflection and the
 * implicit no-arg constructor, and Serializable lets a whole notice travel in an Intent extra.
 */
package cn.dorrarel.xxt2.activity.discovery;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 帖子小助手消息（有人赞、评论了我的帖子），本地存，isNew 1 为未读。
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "CardHelpInfo")
public class CardHelpInfo implements Serializable {

	/**
	 * The stored type column holds these int values, not ordinals; PRAISE has ordinal 0 but is
	 * stored as 1, so compare getType() with getValue().
	 */
	public enum TYPE {
		PRAISE(1), COMMENT(2);

		private final int value;

		TYPE(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * generatedId lets the database assign the key on insert, so new objects leave it at 0 and
	 * ORMLite writes the generated key back into the field after create.
	 */
	@DatabaseField(generatedId = true)
	private long _id;
	@DatabaseField
	private String currentUserId;
	/** 消息属于的用户 */
	@DatabaseField
	private String targetUserId;
	@DatabaseField
	private long mid;
	/**
	 * Only 1 and 2 match a TYPE constant; any other number maps to neither.
	 */
	@DatabaseField
	private int type;
	@DatabaseField
	private int identity;
	@DatabaseField
	private long topicid;
	@DatabaseField
	private String content;
	@DatabaseField
	private String userId;
	@DatabaseField
	private String userNickname;
	@DatabaseField
	private String userHeaderUrl;
	@DatabaseField
	private long time;
	/**
	 * An int flag rather than a boolean: 1 marks an unread notice, so marking one as read means
	 * storing another value and updating the row.
	 */
	@DatabaseField
	private int isNew;

	public long get_id() { return _id; }
	public void set_id(long _id) { this._id = _id; }
	public String getCurrentUserId() { return currentUserId; }
	public void setCurrentUserId(String currentUserId) { this.currentUserId = currentUserId; }
	public String getTargetUserId() { return targetUserId; }
	public void setTargetUserId(String targetUserId) { this.targetUserId = targetUserId; }
	public long getMid() { return mid; }
	public void setMid(long mid) { this.mid = mid; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getIdentity() { return identity; }
	public void setIdentity(int identity) { this.identity = identity; }
	public long getTopicid() { return topicid; }
	public void setTopicid(long topicid) { this.topicid = topicid; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getUserNickname() { return userNickname; }
	public void setUserNickname(String userNickname) { this.userNickname = userNickname; }
	public String getUserHeaderUrl() { return userHeaderUrl; }
	public void setUserHeaderUrl(String userHeaderUrl) { this.userHeaderUrl = userHeaderUrl; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public int getIsNew() { return isNew; }
	public void setIsNew(int isNew) { this.isNew = isNew; }
}
