/*
 * ORMLite row for one pinned conversation. It stores its pin number, a target id or function id,
 * the owning identity, a target type and a title.
 */
package cn.dorrarel.xxt2.activity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 置顶的会话（用户或功能）。
 */
@DatabaseTable(tableName = "TopUser")
public class TopUser {

	/**
	 * Assigned by ORMLite on insert and exposed by no accessor, so code using this class
	 * identifies a row through its other columns.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * Stored exactly as set; nothing here sorts or renumbers rows by this value.
	 */
	@DatabaseField
	private int topNum;
	@DatabaseField
	private String idOrFunctionId;
	@DatabaseField
	private String identityId;
	@DatabaseField
	private int targetType;
	@DatabaseField
	private String title;

	public int getTopNum() { return topNum; }
	public void setTopNum(int topNum) { this.topNum = topNum; }
	public String getIdOrFunctionId() { return idOrFunctionId; }
	public void setIdOrFunctionId(String idOrFunctionId) { this.idOrFunctionId = idOrFunctionId; }
	public String getIdentityId() { return identityId; }
	public void setIdentityId(String identityId) { this.identityId = identityId; }
	public int getTargetType() { return targetType; }
	public void setTargetType(int targetType) { this.targetType = targetType; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
}
