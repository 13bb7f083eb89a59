/*
 * Holds a post or comment whose publishing did not go through, as a row of the ORMLite table
 * TTopicUnsentInfo, so it can be shown and sent again. ORMLite maps the annotated fields by
 * reflection; type follows the TYPE values, and pictures are kept as one JSON array string.
 */
package cn.dorrarel.xxt2.activity.discovery;

import java.io.Serializable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 没发出去的帖子/评论（PublishService 上传失败时存，再次进入时显示和重发）。
 * _id 是发布时的本地 mid。
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "TTopicUnsentInfo")
public class TTopicUnsentInfo implements Serializable {

	/**
	 * TOPIC 0 and CARD 1 are the same numbers PublishCardActivity receives as its type extra, for
	 * a post and a comment respectively.
	 */
	public enum TYPE {
		/** 圈子里发帖 */
		TOPIC(0),
		/** 帖子下评论 */
		CARD(1);

		private final int value;

		TYPE(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * The id is not generated, so it must be set before insert; as the local mid it is negative,
	 * e.g. -5000 for a publish at time 5000 ms, and inserting the same mid twice collides on the
	 * key.
	 */
	@DatabaseField(id = true)
	private long _id;
	@DatabaseField
	private String currentUserId;
	/** 圈子id或帖子id */
	@DatabaseField
	private long targetid;
	@DatabaseField
	private int type;
	@DatabaseField
	private long time;
	/**
	 * Only the receiver's id and name are stored, not the whole receiver object, so it is rebuilt
	 * from these two columns.
	 */
	@DatabaseField
	private String receiverUid;
	@DatabaseField
	private String receiverName;
	@DatabaseField
	private String content;
	/** 图片路径（JSON 数组） */
	@DatabaseField
	private String picjson;

	public long get_id() { return _id; }
	public void set_id(long id) { this._id = id; }
	public String getCurrentUserId() { return currentUserId; }
	public void setCurrentUserId(String currentUserId) { this.currentUserId = currentUserId; }
	public long getTargetid() { return targetid; }
	public void setTargetid(long targetid) { this.targetid = targetid; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; }
	public String getReceiverUid() { return receiverUid; }
	public void setReceiverUid(String receiverUid) { this.receiverUid = receiverUid; }
	public String getReceiverName() { return receiverName; }
	public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getPicjson() { return picjson; }
	public void setPicjson(String picjson) { this.picjson = picjson; }
}
