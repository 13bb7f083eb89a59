/*
 * A bottom dialog with year, month and day WheelViews. The constructor selects the year and month,
 * calls updateDays to fit the day wheel to that month, and then selects the day. It registers
 * itself as change listener only afterwards, so the initial setup raises no callbacks. Later year
 * or month changes rebuild the day wheel. Confirm builds a Date from the three wheels and passes
 * it to UpdateDate.
 */
package cn.dorrarel.xxt2.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import cn.dorrarel.xxt2.R;

/**
 * 选择日期的底部对话框：年、月、日三个滚轮，初值取自传入的 Calendar；点“确定”把选中的日期
 * （当天 0 点）交给 UpdateDate，点“取消”关闭。显示结果由调用方写回它自己的 TextView。
 */
public class SelectDateDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {

	/**
	 * A year wheel index is the year minus START_YEAR, so index 0 is 1950. A year outside the
	 * range is clamped by WheelView.setCurrentItem.
	 */
	private static final int START_YEAR = 1950;
	private static final int END_YEAR = 2050;

	public interface UpdateDate {
		void upadteDateTime(Date date);
	}

	private final UpdateDate mUpdateDate;
	private final WheelView mYear;
	private final WheelView mMonth;
	private final WheelView mDay;

	public SelectDateDialog(Context context, TextView textView, Calendar calendar, UpdateDate updateDate) {
		super(context, R.style.BottomNotiDialog);
		mUpdateDate = updateDate;
		setContentView(R.layout.select_date_dialog);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
		mYear = (WheelView) findViewById(R.id.select_date_year);
		mMonth = (WheelView) findViewById(R.id.select_date_month);
		mDay = (WheelView) findViewById(R.id.select_date_day);
		findViewById(R.id.select_date_cancel).setOnClickListener(this);
		findViewById(R.id.select_date_sure).setOnClickListener(this);

		// A null calendar falls back to the current date.
		Calendar cal = calendar == null ? Calendar.getInstance() : calendar;
		mYear.setAdapter(new NumberAdapter(START_YEAR, END_YEAR, "年"));
		mMonth.setAdapter(new NumberAdapter(1, 12, "月"));
		mYear.setCurrentItem(cal.get(Calendar.YEAR) - START_YEAR);
		// Calendar.MONTH is zero-based, matching index 0 for the first month.
		mMonth.setCurrentItem(cal.get(Calendar.MONTH));
		updateDays();
		// DAY_OF_MONTH is one-based, so the wheel index is the day minus 1.
		mDay.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
		mYear.addChangingListener(this);
		mMonth.addChangingListener(this);
	}

	/** 按选中的年月重设日的范围 */
	private void updateDays() {
		Calendar cal = Calendar.getInstance();
		// Clearing the calendar and using day 1 makes getActualMaximum reflect the chosen month:
		// February 2024 gives 29 and February 2023 gives 28. WheelView.setAdapter then clamps the
		// selected day, so 31 becomes 30 when switching to April.
		cal.clear();
		cal.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
		mDay.setAdapter(new NumberAdapter(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		updateDays();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.select_date_sure && mUpdateDate != null) {
			Calendar cal = Calendar.getInstance();
			cal.clear();
			// The calendar was cleared, so the result is 0:00:00.000 of the chosen day in the
			// default time zone.
			cal.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1);
			// The dialog is dismissed before the callback runs.
			dismiss();
			mUpdateDate.upadteDateTime(cal.getTime());
		} else {
			dismiss();
		}
	}

	private static class NumberAdapter implements WheelAdapter {
		private final int mMin;
		private final int mMax;
		private final String mUnit;

		NumberAdapter(int min, int max, String unit) {
			mMin = min;
			mMax = max;
			mUnit = unit;
		}

		@Override
		public String getItem(int index) {
			// Index 0 with min 1950 and unit 年 gives "1950年".
			return (mMin + index) + mUnit;
		}

		@Override
		public int getItemsCount() {
			// The range is inclusive: 1 to 12 gives 12 items.
			return mMax - mMin + 1;
		}

		@Override
		public int getMaximumLength() {
			return String.valueOf(mMax).length() + mUnit.length();
		}
	}
}
