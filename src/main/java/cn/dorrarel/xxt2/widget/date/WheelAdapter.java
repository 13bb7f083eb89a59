package cn.dorrarel.xxt2.widget.date;

/**
 * Wheel 的适配器接口.
 */
public interface WheelAdapter {
	
	/**
	 * 获取item的文字.
	 * @param index
	 * @return
	 */
    public String getItem(int index);
    
    /**
     * 获取item的总数
     * @return
     */
    public int getItemsCount();
    
    /**
     * 最大长度
     * @return
     */
    public int getMaximumLength();
}
