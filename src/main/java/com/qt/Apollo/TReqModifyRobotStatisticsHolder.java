/*
 * Boxes one TReqModifyRobotStatistics in a public field that callers read and replace directly.
 */
package com.qt.Apollo;

public final class TReqModifyRobotStatisticsHolder {
	public TReqModifyRobotStatisticsHolder() {
	}

	public TReqModifyRobotStatisticsHolder(TReqModifyRobotStatistics value) {
		this.value = value;
	}

	public TReqModifyRobotStatistics value;
}
