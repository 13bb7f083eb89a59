/*
 * Converts between epoch timestamps, Date and Calendar values, and display strings. Most patterns
 * are "yyyy-MM-dd", "yyyy-MM-dd HH:mm(:ss)" or Chinese year/month/day forms. Each method builds
 * its own SimpleDateFormat and Calendar, so calls share no formatter state. Parsing and formatting
 * use the device's default time zone unless a method sets a zone itself. Methods that parse date
 * strings catch ParseException, print the stack trace and return their starting value, which is
 * usually null. Most methods that read a number from a string let NumberFormatException from
 * Long.parseLong propagate. The message-time formatters pick a label with the isTaday,
 * isYearstaday and isYear checks, tried in that order.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;

import cn.dorrarel.xxt2.common.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateUtil {
    private static final String TAG = DateUtil.class.getSimpleName();

    /**
     * Formats in the default zone; the time of day is dropped.
     */
    public static String getDay(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * "HH" is the 24-hour clock, so two in the afternoon gives "14:00"; lowercase "mm" is minutes.
     */
    public static String getTime(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public static String getDateByMinute(Date date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 明天的日期
     * @param date
     * @return
     */
    public static String getNextDay(String date){
        // Parses a "yyyy-MM-dd HH:mm" string and moves it forward one calendar day, keeping the
        // hour and minute, so the 31st of a month rolls into the 1st of the next; returns null if
        // the input doesn't match the pattern.
        Calendar cal = Calendar.getInstance();
        String newDateStr = null;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date));
            cal.add(Calendar.DATE,1);
            newDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    //获取某月最后一天：
    public static String getLastDateByMonth(String date) {
        // Returns the last day of the input's month as "yyyy-MM-dd", or null on a parse failure.
        Calendar cal = Calendar.getInstance();
        String newDateStr = null;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            //获取某月最大天数
            cal.set(Calendar.DATE, 1);
            // The day is set to 1 before adding a month because adding a month to the 31st would
            // clamp to the next month's last day, and subtracting a day would then give the 29th
            // or 30th of that month; from the 1st, one month ahead minus one day always lands on
            // the original month's final day.
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DATE, -1);
            newDateStr = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    //获取某月第一天：
    public static String getFirstDateByMonth(String date) {
        // Returns the 1st of the input's month as "yyyy-MM-dd", or null on a parse failure; the
        // day field is simply overwritten with 1.
        Calendar cal = Calendar.getInstance();
        String newDateStr = null;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            //获取某月最小天数
            cal.set(Calendar.DATE, 1);
            newDateStr = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    /**
     * Returns the 1st of the month after the input's month, or null on a parse failure. Adding the
     * month before setting the day is harmless here, because a clamped day such as the 30th is
     * replaced by 1 anyway.
     */
    public static String getNextMonth(String date){
        //获取下个月第一天
        Calendar cal = Calendar.getInstance();
        String newDateStr = null;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            cal.add(Calendar.MONTH, 1);
            cal.set(Calendar.DATE, 1);
            newDateStr = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    //获取上个月
    public static String getPreMonth(String date) {
        // Mirrors getNextMonth but goes one month back, so an input in January yields the 1st of
        // December of the previous year.
        Calendar cal = Calendar.getInstance();
        String newDateStr = null;
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            cal.add(Calendar.MONTH, -1);
            cal.set(Calendar.DATE, 1);
            newDateStr = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDateStr;
    }

    /**
     * 将旧的日期格式转成新的日期格式
     * @param newTime
     * @return
     */
    public static String toNewDate(String newTime){
        // Parses and re-formats with the same pattern, so the result differs from the input only
        // when the lenient default parser normalises it: single-digit fields gain a leading zero,
        // and a minute field of 75 becomes 15 of the next hour. Returns null when the text doesn't
        // parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newFormatStr = null;
        try {
            Date date = sdf.parse(newTime);
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            newFormatStr = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormatStr;
    }

    /**
     * 将yyyy-MM-dd时间变成 yyyy年MM月
     * @param newTime
     * @return
     */
    public static String toChineseNewMonth(String newTime){
        // Drops the day and keeps the four-digit year and zero-padded month, so month 3 renders as
        // "03月"; null on a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String newFormatStr = null;
        try {
            Date date = sdf.parse(newTime);
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy年MM月");
            newFormatStr = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormatStr;
    }

    /**
     * 将yyyy-MM-dd时间变成 MM月dd日
     * @param newTime
     * @return
     */
    public static String toChineseNewMonthDay(String newTime) {
        // Drops the year; month and day stay zero-padded, e.g. month 3 day 7 gives "03月07日"; null
        // on a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String newFormatStr = null;
        try {
            Date date = sdf.parse(newTime);
            SimpleDateFormat newFormat = new SimpleDateFormat("MM月dd日");
            newFormatStr = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormatStr;
    }

    /**
     * The input must be "yyyy-MM-dd HH:mm:ss"; Pattern is any SimpleDateFormat pattern for the
     * output. An invalid pattern throws IllegalArgumentException from the constructor instead of
     * returning null.
     */
    public static String getStrByPattern(String newTime,String Pattern){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newFormatStr = null;
        try {
            Date date = sdf.parse(newTime);
            SimpleDateFormat newFormat = new SimpleDateFormat(Pattern);
            newFormatStr = newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormatStr;
    }

    /**
     * Modifies the caller's calendar in place, leaving it on the 1st of its month, then returns
     * that day as "yyyy-MM-dd".
     */
    public static String startDate(Calendar calendar){
        calendar.set(Calendar.DAY_OF_MONTH,1);
        SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM-dd");
        return shortSdf.format(calendar.getTime());

    }

    /**
     * Also changes the caller's calendar: the day is set to 1, a month is added and a day is
     * subtracted, so it ends on the last day of the original month. Calling startDate and then
     * endDate on one calendar therefore yields the first and last day of the same month.
     */
    public static String endDate(Calendar calendar){
        SimpleDateFormat shortSdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.add(Calendar.MONTH,+1);
        calendar.add(Calendar.DAY_OF_MONTH,-1);
        return shortSdf.format(calendar.getTime());
    }

    /**
     * Compares only the parsed month index with the current month in the default zone; the year is
     * not checked, so a date in the same month of any year returns true. Unparseable input returns
     * false.
     */
    public static boolean isCurrentMonth(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date newDate = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH);
            if(newDate.getMonth() == month){
               return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the year of a "yyyy-MM-dd" string as text; a parse failure is swallowed without
     * logging and null is returned.
     */
    public static String getYear(String date){
        String yearStr = null;
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date newDate = sdf.parse(date);
            Calendar calendar =  Calendar.getInstance();
            calendar.setTime(newDate);
            yearStr = String.valueOf((calendar.get(Calendar.YEAR)));
        } catch (ParseException e) {
        }
        return yearStr;
    }

    /**
     * Uses the current year and month. Calendar.MONTH is zero-based, hence the +1, and the month
     * is not padded, so month index 2 renders as "3月".
     */
    public static String getYearMonth(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR)  ;
        int month = calendar.get(Calendar.MONTH) + 1;
        return year + "年" + month + "月";
    }

    /**
     * Same as the no-argument form but reads the given calendar, which is left unchanged.
     */
    public static String getYearMonth(Calendar calendar){
        int year = calendar.get(Calendar.YEAR)  ;
        int month = calendar.get(Calendar.MONTH) + 1;
        return year + "年" + month + "月";
    }

    /**
     * Builds the string by concatenation without padding, so month 3 day 5 ends in "-3-5", unlike
     * the zero-padded "yyyy-MM-dd" output of getDay.
     */
    public static String getYearMonthDay(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR)  ;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "-" + month + "-" + day;

    }

    /**
     * The pattern ends with a space, so the result carries a trailing blank after "日".
     */
    public static String getTodayMonthDay(){
        long lcc_time = System.currentTimeMillis();
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 ");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * time is epoch milliseconds as a decimal string; non-numeric text throws
     * NumberFormatException.
     */
    public static String getTimeByLong(String time){
        long lcc_time = Long.parseLong(time);
        Date date = new Date(lcc_time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * The input first goes through CommonUtils.addZeroForNum and is then read as milliseconds; the
     * output uses slashes and has no seconds.
     */
    public static String getTimeByLongEx(String time){
        String newDateTime = CommonUtils.addZeroForNum(time + "");
        long lcc_time = Long.parseLong(newDateTime);
        Date date = new Date(lcc_time);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Formats in a fixed zone with an 8-hour raw offset and no daylight saving. The first ID
     * listed for that offset serves only as the zone's name, and the device default zone is used
     * when no ID is listed.
     */
    public static String getTimeByLongNoSecoundEx(String time){

        String[] ids = TimeZone.getAvailableIDs(8 * 60 * 60 * 1000);
        TimeZone zone = null;
        if (ids != null && ids.length > 0) {
            zone = new SimpleTimeZone(8 * 60 * 60 * 1000, ids[0]);
        }else {
            zone = TimeZone.getDefault();
        }

        String newDateTime = CommonUtils.addZeroForNum(time + "");
        long lcc_time = Long.parseLong(newDateTime);
        Date date = new Date(lcc_time);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//小写的mm表示的是分钟

        sdf.setTimeZone(zone);
        return sdf.format(date);
    }

    /**
     * format is any SimpleDateFormat pattern, applied to epoch milliseconds in the default zone.
     */
    public static String getTimeByLong(String time,String format){
        long lcc_time = Long.parseLong(time);
        Date date = new Date(lcc_time);

        SimpleDateFormat sdf = new SimpleDateFormat(format);//小写的mm表示的是分钟
        return sdf.format(date);
    }
    /**
     * The input is epoch seconds; multiplying by 1000 converts it to milliseconds, so "1" becomes
     * 1000 ms, one second past the epoch.
     */
    public static String getTimeBySecond(String time){
        long lcc_time = Long.parseLong(time);

        Date date = new Date(lcc_time*1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Takes milliseconds and outputs the Chinese year-month-day form with 24-hour time.
     */
    public static String getTimeByHHMM(String time){
        long lcc_time = Long.parseLong(time);
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Returns "" instead of throwing when StringUtil.isNumber rejects the text; otherwise the
     * value is passed through CommonUtils.addZeroForNum and read as milliseconds.
     */
    public static String getTimeByHHMMx(String time){
        if(!StringUtil.isNumber(time)) return "";
        String newDateTime = CommonUtils.addZeroForNum(time+"");
        long lcc_time = Long.parseLong(newDateTime);
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Unlike getTimeByHHMM, the input here is in seconds and is scaled by 1000.
     */
    public static String getTimeByHHMMex(String time){
        long lcc_time = Long.parseLong(time) * 1000;
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Takes seconds and outputs the Chinese date without a time.
     */
    public static String getTimeByDay(String time){
        long lcc_time = Long.parseLong(time) * 1000;
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");//小写的mm表示的是分钟
        return sdf.format(date);
    }
    /**
     * Uses the same isNumber guard and addZeroForNum step as getTimeByHHMMx, with "yyyy-MM-dd"
     * output.
     */
    public static String getTimeByDayx(String time){
        if(!StringUtil.isNumber(time)) return "";
        String newDateTime = CommonUtils.addZeroForNum(time+"");
        long lcc_time = Long.parseLong(newDateTime);
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    public static String getTimeByDayLong(long time){
        long lcc_time = time*1000;
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Takes seconds and outputs a zero-padded "MM月dd日" in the default zone.
     */
    public static String getMonthDayByTime(long timeInSecond){
        long lcc_time = timeInSecond*1000;
        Date date = new Date(lcc_time);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");//小写的mm表示的是分钟
        return sdf.format(date);
    }

    /**
     * Takes seconds. Date.getYear counts from 1900, hence the +1900 to get the calendar year in
     * the default zone.
     */
    public static int getYearByTime(long timeInSecond){
        long lcc_time = timeInSecond*1000;
        Date date = new Date(lcc_time);
        return date.getYear() + 1900;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" to epoch milliseconds in the default zone. If parsing fails,
     * the calendar keeps the moment Calendar.getInstance() captured, so the current time is
     * returned instead of an error value.
     */
    public static long getLongByTime(String time){
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long s = c.getTimeInMillis();
        return s;
    }

    /**
     * Uses the same current-time fallback, for the "yyyy年MM月dd日 HH:mm" form that getTimeByHHMM
     * produces, so the two round-trip to minute precision.
     */
    public static long getLongByTimeEx(String time){
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long s = c.getTimeInMillis();
        return s;
    }

    /**
     * String form of getLongByTime, with the same current-time fallback on a parse failure.
     */
    public static String getLongTime(String time){
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long s = c.getTimeInMillis();
        return String.valueOf(s);
    }

    /**
     * Like the one-argument form but with a caller-chosen pattern; it also returns the current
     * time when parsing fails.
     */
    public static String getLongTime(String time,String format){
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(format).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long s = c.getTimeInMillis();
        return String.valueOf(s);
    }

    /**
     * Formatting to "yyyy-MM-dd" and parsing back truncates the date to local midnight. The result
     * is that midnight in epoch seconds as text, so every moment of one day yields the same value.
     * "" comes back only if the round-trip parse fails.
     */
    public static String getLongTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d_date = null;
        String s_date = sdf.format(date);
        String time = "";
        try {
            d_date = sdf.parse(s_date);
            long s = d_date.getTime() / 1000;
            time = s + "";
        } catch (ParseException e) {
            time = "";
        }
        return time;
    }
    /**
     *获取时间转化为日期，判断是属于什么格式
     * @return
     */
    public static String GetDateStringMethod(long time,Context context) {

        // A timestamp in a different year gives "yyyy/MM/dd". In the current year, the same month
        // and day number gives "今天" plus the time, and the same month with the previous day number
        // gives "昨天" plus the time. Any other date this year gives the month, day and time. Any
        // exception is logged and "" is returned.
        try {
            // The message time is formatted in a fixed zone with an 8-hour raw offset, while the
            // current time below uses the device's default zone, so the two are compared in
            // different zones unless the device also runs at that offset.
            String[] ids = TimeZone.getAvailableIDs(8 * 60 * 60 * 1000);
            TimeZone zone = null;
            if (ids != null && ids.length > 0) {
                zone = new SimpleTimeZone(8 * 60 * 60 * 1000, ids[0]);
            }else {
                zone = TimeZone.getDefault();
            }


            String newDateTime = CommonUtils.addZeroForNum(time+"");
            long times = Long.parseLong(newDateTime);
            Calendar calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            SimpleDateFormat fmat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            fmat.setTimeZone(zone);
            String timedate = fmat.format(times);
            String nowtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime);
            String result = "";
            // Fields are cut from the formatted text by position: the year is characters 0 to 3,
            // the month lies between index 5 and the last '-', and the day lies between the last
            // '-' and the space.
            int year = Integer.parseInt(timedate.substring(0,4));
            int mouth = Integer.parseInt(timedate.substring(5,timedate.lastIndexOf("-")));
            int day = Integer.parseInt(timedate.substring(timedate.lastIndexOf("-")+1,timedate.indexOf(" ")));
            // daytime runs from the space up to the last ':', so it is " HH:mm", keeping its
            // leading space and dropping the seconds.
            String daytime = timedate.substring(timedate.indexOf(" "),timedate.lastIndexOf(":"));
            int currentShowyear = Integer.parseInt(nowtime.substring(0,4));
            int currentShowmouth = Integer.parseInt(nowtime.substring(5,nowtime.lastIndexOf("-")));
            int currentShowday = Integer.parseInt(nowtime.substring(nowtime.lastIndexOf("-")+1,nowtime.indexOf(" ")));
            if(year!=currentShowyear){
                String year1 = timedate.substring(0,4);
                String mouth1 = timedate.substring(5,timedate.lastIndexOf("-"));
                String day1 = timedate.substring(timedate.lastIndexOf("-")+1,timedate.indexOf(" "));
                result = year1+"/"+mouth1+"/"+day1;
            }else{
                // Yesterday is detected by day number within the same month only, so a timestamp
                // from the previous month's last day, seen on the 1st, falls through to the
                // month-day form.
                if(mouth==currentShowmouth&&(day==currentShowday-1||day==currentShowday)) {
                    if (day == currentShowday - 1) {
                        result = "昨天 " + daytime;
                    } else {
                        result = "今天 " + daytime;
                    }
                }else{
                    String mouth1 = timedate.substring(5,timedate.lastIndexOf("-"));
                    String day1 = timedate.substring(timedate.lastIndexOf("-")+1,timedate.indexOf(" "));
                    // Integer.parseInt strips the month's leading zero ("03" becomes 3), while the
                    // day text keeps its zero.
                    result = Integer.parseInt(mouth1) +"月"+day1+"日 "+daytime;
                }
            }

            return result;

        }catch(Exception e){
            e.printStackTrace();
            return "";
        }
    }


    /**
     *获取时间转化为日期，判断是属于什么格式
     * @return
     */
    public static String GetDateStringMethodEx(long msgTime, long currentTime){

        // msgTime of zero or less yields "". Otherwise msgTime passes through
        // CommonUtils.convertMillisForNum and the result is used as milliseconds. Today shows only
        // "HH:mm", yesterday and other days this year both show "MM月dd日 HH:mm", and other years
        // show the full Chinese date. The reference time is supplied by the caller.
        String result = "";
        if (msgTime<=0){
            return result;
        }

        SimpleDateFormat yearsformat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat mounthsformat = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat hoursformat = new SimpleDateFormat("HH:mm");
        long times = CommonUtils.convertMillisForNum(msgTime);
        Date date = new Date();
        date.setTime(times);

        // Today is tested first because a timestamp from today also passes isYear, so the checks
        // must stay in this narrowing order.
        if(isTaday(times, currentTime))//今天
        {
            result = hoursformat.format(date);
        }else if(isYearstaday(times, currentTime))//昨天
        {
            result = mounthsformat.format(date);
        }else if(isYear(times, currentTime))//显示为几月几日
        {
            result = mounthsformat.format(date);
        }
        else//显示为年
        {
            result = yearsformat.format(date);
        }

        return result;

    }

    /**
     *获取时间转化为日期，判断是属于什么格式
     * @return
     */
    public static String GetDateStringMethodEx2(long msgTime){

        // Works like GetDateStringMethodEx but measures against the system clock, and it labels
        // today and yesterday with "今天" or "昨天" plus the time.
        String result = "";

        if (msgTime<=0){
            return result;
        }

        long currentTime = System.currentTimeMillis();

        SimpleDateFormat yearsformat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat mounthsformat = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat hoursformat = new SimpleDateFormat("HH:mm");
        long times = CommonUtils.convertMillisForNum(msgTime);
        Date date = new Date();
        date.setTime(times);

        if(isTaday(times, currentTime))//今天
        {
            result = "今天 "+hoursformat.format(date);
        }else if(isYearstaday(times, currentTime))//昨天
        {
            result = "昨天 "+hoursformat.format(date);
        }else if(isYear(times, currentTime))//显示为几月几日
        {
            result = mounthsformat.format(date);
        }
        else//显示为年
        {
            result = yearsformat.format(date);
        }

        return result;

    }

    /**
     * Today and yesterday become the bare labels "今天 " and "昨天 ", with a trailing space and no
     * time. Dates earlier this year show "MM月dd日", older ones add the year, and non-positive input
     * gives "".
     */
    public static String GetDateWithHM(long msgTime){

        String result = "";

        if (msgTime<=0){
            return result;
        }

        long currentTime = System.currentTimeMillis();

        SimpleDateFormat yearformat = new SimpleDateFormat("yyyy年MM月dd日");

        SimpleDateFormat mounthformat = new SimpleDateFormat("MM月dd日");
        long times = CommonUtils.convertMillisForNum(msgTime);
        Date date = new Date();
        date.setTime(times);

        if(isTaday(times, currentTime))//今天
        {
            result = "今天 ";
        }else if(isYearstaday(times, currentTime))//昨天
        {
            result = "昨天 ";
        }else if(isYear(times, currentTime))//显示为几月几日
        {
            result = mounthformat.format(date);
        }
        else//显示为年
        {
            result = yearformat.format(date);
        }

        return result;

    }

    /**
     * Distinguishes only this year, shown as "MM月dd日", from other years, which add the year; today
     * and yesterday get no label.
     */
    public static String GetDateWithMD(long msgTime){

        String result = "";

        if (msgTime<=0){
            return result;
        }

        long currentTime = System.currentTimeMillis();

        SimpleDateFormat yearformat = new SimpleDateFormat("yyyy年MM月dd日");

        SimpleDateFormat mounthformat = new SimpleDateFormat("MM月dd日");
        long times = CommonUtils.convertMillisForNum(msgTime);
        Date date = new Date();
        date.setTime(times);

        if(isYear(times, currentTime))//显示为几月几日
        {
            result = mounthformat.format(date);
        }
        else//显示为年
        {
            result = yearformat.format(date);
        }

        return result;

    }

    //获取是否昨天
    public static boolean isYearstaday(long time, long currentTime) {
        // Moves currentTime back one day with field 5, which is Calendar.DATE, then compares
        // "yyyy-MM-dd" strings in the default zone. Because the calendar does the subtraction,
        // month and year boundaries work: on the first day of a year, the last day of the previous
        // year counts as yesterday.
        long times = time;
        Date date = new Date();
        Date msgDate = new Date();
        date.setTime(currentTime);
        Calendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(5, -1);
        date = gc.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        msgDate.setTime(times);
        String msgDateString = formatter.format(msgDate);
        boolean isEqual = false;
        if (dateString.equals(msgDateString))
        {
            isEqual = true;
        }
        return isEqual;
    }

    //获取是否今年
    public static boolean isYear(long time, long currentTime) {
        // True when both instants format to the same four-digit year in the default zone.
        long times = time;
        Date date = new Date();
        Date msgDate = new Date();
        date.setTime(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(date);
        msgDate.setTime(times);
        String msgDateString = formatter.format(msgDate);
        boolean isEqual = false;
        if (dateString.equals(msgDateString))
        {

            isEqual = true;
        }
        return isEqual;
    }

    //获取是否今天
    public static boolean isTaday(long time, long currentTime) {
        // True when both instants format to the same "yyyy-MM-dd" in the default zone; the time of
        // day is ignored.
        long times = time;
        Date date = new Date();
        Date msgDate = new Date();
        date.setTime(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        msgDate.setTime(times);
        String msgDateString = formatter.format(msgDate);
        boolean isEqual = false;
        if (dateString.equals(msgDateString))
        {

            isEqual = true;
        }
        return isEqual;
    }

    /**
     * 删除时间戳的毫秒单位,返回秒为单位的时间戳
     *
     * @param date
     *
     * @return
     */
    public static String deleteMilliseconds(long date) {
        // Integer division truncates toward zero, so 1999 ms gives "1" and -1999 ms gives "-1".
        return String.valueOf(date / 1000);
    }


    /**
     *获取时间转化为日期，判断是属于什么格式
     * @return
     */
    public static String GetDateStringMethod(long time) {

        // Outputs only the month and day, after CommonUtils.addZeroForNum and a parse back to a
        // long; a non-numeric result throws NumberFormatException.
        SimpleDateFormat mounthsformat = new SimpleDateFormat("MM月dd日");

        Date date = new Date();

        date.setTime(Long.parseLong(CommonUtils.addZeroForNum(time+"")));

        return mounthsformat.format(date);

    }


    /**
     * 判断两个日期是否是相同日期
     * @return
     */
    public static boolean areSameDay(long time, long time2) {
        // 传入的时间
        Date date = new Date();
        // Both values go through CommonUtils.addZeroForNum before being read as milliseconds. The
        // year, month and day are then compared in the default zone, so the same month and day in
        // different years do not match.
        Calendar cal1 = Calendar.getInstance();
        date.setTime(Long.parseLong(CommonUtils.addZeroForNum(time+"")));

        cal1.setTime(date);

        Calendar cal2 = Calendar.getInstance();
        Date date2 = new Date();
        date2.setTime(Long.parseLong(CommonUtils.addZeroForNum(time2+"")));
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameYear && isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 通过出生日期获年龄
     *
     * @param birthDay
     * @return
     * @throws Exception
     */
    public static int getAge(Date birthDay) throws Exception {
        // Throws IllegalArgumentException when birthDay is later than now. The age is the
        // difference in years, reduced by one if this year's birthday hasn't come yet. For someone
        // born on the 20th of month index 5, checking on the 19th of month 5 gives yearNow -
        // yearBirth - 1, and checking on the 20th gives no reduction.
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        //当前年分
        int yearNow = cal.get(Calendar.YEAR) ;
        //当前月份，java中的月份从0到11
        int monthNow = cal.get(Calendar.MONTH);
        //获取当前日期
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;

        // An earlier month, or the same month with an earlier day, means the birthday is still
        // ahead this year.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if(dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }
}
