package cn.dorrarel.xxt2.widget.viewpagerindicator;

/**
 * 
 * ViewPager图标的适配器
 */
public interface IconPagerAdapter {

	/**
	 * 获取图标资源id
	 * @param index
	 * @return
	 */
	int getIconResId(int index);
	
	/**
	 * 获取数目
	 * @return
	 */
	int getCount();
}
