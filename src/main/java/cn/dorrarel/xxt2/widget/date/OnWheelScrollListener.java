package cn.dorrarel.xxt2.widget.date;

/**
 * 滑动状态监听.
 */
public interface OnWheelScrollListener {
	
	/**
	 * 开始滑动监听
	 * @param wheel
	 */
    public void onScrollingStarted(WheelView wheel);
    
    /**
     * 结束滑动
     * @param wheel
     */
    public void onScrollingFinished(WheelView wheel);
}
