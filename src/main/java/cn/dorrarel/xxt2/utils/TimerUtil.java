/*
 * Posts a runnable once, after a delay, on a Handler bound to the Looper of the thread that first
 * calls startTime. Each post runs once, so repetition needs the runnable to call updataTime again.
 */
package cn.dorrarel.xxt2.utils;

import android.os.Handler;

public class TimerUtil {
	private Handler mTimeHandler = null;
	private Runnable mTimerRunnable = null;
	private int mUpdateTime = 0;
	private boolean isRun = false;

	public TimerUtil() {
		super();
	}

	public void startTime(int updateTime, Runnable doThing) {
		if (doThing != null && updateTime >= 0) {
			// The runnable and delay are stored only while no handler exists. Until stopTime,
			// later calls reuse the first ones and ignore their own arguments.
			if (mTimeHandler == null) {
				mTimeHandler = new Handler();
				mTimerRunnable = doThing;
				mUpdateTime = updateTime;

			}
			isRun = true;
			mTimeHandler.postDelayed(mTimerRunnable, mUpdateTime);
		}
	}

	/**
	 * Requires startTime since the last stopTime, because it posts straight to the handler.
	 */
	public void updataTime() {
		isRun = true;
		mTimeHandler.postDelayed(mTimerRunnable, mUpdateTime);
	}

	public void stopTime() {
		if (mTimeHandler != null) {
			mTimeHandler.removeCallbacks(mTimerRunnable);
			mTimeHandler = null;
			mUpdateTime = 0;
		}
	}

	public boolean isRun() {
		return isRun;
	}

	public void setRun(boolean isRun) {
		this.isRun = isRun;
	}
}
