/*
 * Base for ORMLite-stored rows: gives subclasses a generated integer id and a currentUserId
 * column, which TNoticeCopy sets from its constructor's uid.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CommonDaoData implements Serializable {
	@DatabaseField(generatedId = true)
	public int _id;
	@DatabaseField
	public String currentUserId;

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}
}
