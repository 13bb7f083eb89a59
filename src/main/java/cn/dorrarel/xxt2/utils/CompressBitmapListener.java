/*
 * Declares one callback that receives a map of string keys and values.
 */
package cn.dorrarel.xxt2.utils;

import java.util.Map;

public interface CompressBitmapListener {
	public void onCompressBitmapComplete(Map<String, String> json);
}
