/*
 * Plain mutable holder for one menu or filter entry; every field starts at its default (null, 0,
 * false) until it is set.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

/**
 * 下拉筛选/更多菜单的一项：id、名称、类型（字号类型，或“更多”菜单里的图标 drawable）、是否选中、未读数。
 */
public class ListItem {
	private String id;
	private String name;
	/**
	 * Meaning depends on the caller; BbPopupMoreListAdapter treats it as a drawable id, with 0
	 * meaning no icon.
	 */
	private int type;
	private boolean issel;
	private int num;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isIssel() {
		return issel;
	}

	public void setIssel(boolean issel) {
		this.issel = issel;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
