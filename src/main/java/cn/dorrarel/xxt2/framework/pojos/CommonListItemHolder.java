/*
 * A plain holder with public fields for one row of a generic list; it contains no logic.
 */
package cn.dorrarel.xxt2.framework.pojos;

/**
 * 通用列表一行的数据：图标、标题、日期、接收对象及内容。
 */
public class CommonListItemHolder {

	public int imageId;// 图标资源ID
	public String title;// 标题
	public String date;// 日期
	public String to;// 接收对象
	public String content;// 内容
}
