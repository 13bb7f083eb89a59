/*
 * News category list reply; each entry pairs a category id with its name.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.List;

/**
 * 返回新闻栏目分类列表类
 *
 */
public class CategoriesResult extends BaseResult{

	/** 新闻分类列表 */
	public List<NewsCategories> Categories;

	public static class NewsCategories {
		/** 分类ID */
		public String Cid;
		/** 分类名字 */
		public String Cname;
	}
}
