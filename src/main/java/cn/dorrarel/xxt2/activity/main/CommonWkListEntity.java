package cn.dorrarel.xxt2.activity.main;

/**
 * 功能九宫格的一项：名称、功能id、网络图标地址及本地图标资源。
 */
public class CommonWkListEntity {

	/** 功能id，199为网页功能，图标从网络加载 */
	public int id;

	/** 功能名称 */
	public String name;

	/** 网络图标地址 */
	public String Icon;

	/** 本地图标资源id */
	public int drawableId;
}
