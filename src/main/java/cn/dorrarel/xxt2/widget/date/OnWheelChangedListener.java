package cn.dorrarel.xxt2.widget.date;

/**
 *  滑动监听.
 */
public interface OnWheelChangedListener {

	/**
	 * 滑动监听
	 * @param wheel
	 * @param oldValue
	 * @param newValue
	 */
   public void onChanged(WheelView wheel, int oldValue, int newValue);
}
