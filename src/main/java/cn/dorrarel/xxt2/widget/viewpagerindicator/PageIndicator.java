package cn.dorrarel.xxt2.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

//ViewPager的指示器
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	
	/**
	 * 绑定前的设置
	 * @param view
	 */
    void setViewPager(ViewPager view);
    /**
     *绑定前的设置
     * @param view
     * @param initialPosition 初始位置
     */
    void setViewPager(ViewPager view, int initialPosition);
    
    /**
     * 设置当前显示的项
     * @param item
     */
    void setCurrentItem(int item);
    
    /**
     * 监听器
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    
    /**
     * 数据适配器 改变通知
     */
    void notifyDataSetChanged();
}
