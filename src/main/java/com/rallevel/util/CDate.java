/*
 * Static date helpers that format the current time, shift dates by days or hours, split
 * "yyyy-MM-dd hh:mm:ss" strings into parts, and locate month ends and Monday-start weeks. Each
 * call builds its own SimpleDateFormat and Calendar, so no state is shared between calls. Week
 * logic is layered: getLastDayOfWeek(int, int) builds on getLastDayOfWeek(Date), getWeekorder on
 * getFirstDayOfWeek(String), and getMaxWeekNumOfYear on getWeekOfYear. Day counting steps one day
 * at a time through getAnotherDate rather than subtracting milliseconds.
 */
package com.rallevel.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CDate {
    /**
     * @param nFormat
     *            6 返回 yyMMdd，其它返回 yyyyMMdd
     * @return 当前日期
     */
    public static String getSerialDate(int nFormat) {
        SimpleDateFormat fmt = null;
        // Only the exact value 6 selects the two-digit year; for 2008-06-01, 6 gives "080601" and
        // any other value gives "20080601".
        if (nFormat == 6) {
            fmt = new SimpleDateFormat("yyMMdd");
        } else {
            fmt = new SimpleDateFormat("yyyyMMdd");
        }

        Date dateobj = new Date();
        String sresult = fmt.format(dateobj);

        return sresult;
    }

    /**
     * @param pattern
     *            格式，如"yyyyMMdd", "yyyy-MM-dd"等
     * @return 按pattern格式化的当前日期
     */
    public static String getFormatDate(String pattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException
        // before any formatting happens.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date now = new Date();
        String sresult;
        sresult = formatter.format(now);
        return sresult;
    }

    /**
     * @param d
     *            日期
     * @return yyyy-MM-dd
     */
    public static String getFormatDate(Date d) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String sresult;
        sresult = formatter.format(d);
        return sresult;
    }

    /**
     * @param d
     *            格式：yyyy-mm-dd
     * @param n日期加n天
     * @return 格式：yyyy-MM-dd
     */
    public static String getNewDatebyDay(String d, int n) {
        int[] datelist = new int[3];
        String[] dstrlist = new String[3];

        // The split result replaces the preallocated array; input with fewer than three pieces
        // throws ArrayIndexOutOfBoundsException, and non-numeric pieces throw
        // NumberFormatException.
        dstrlist = StringUtil.split(d, "-");

        datelist[0] = Integer.parseInt(dstrlist[0]);
        // Calendar months are zero-based, so "02" becomes 1.
        datelist[1] = Integer.parseInt(dstrlist[1]) - 1;
        datelist[2] = Integer.parseInt(dstrlist[2]);

        GregorianCalendar day1 = new GregorianCalendar(datelist[0],
                datelist[1], datelist[2]);

        // add() carries across month and year ends and accepts negative n; "2008-02-28" with n = 2
        // gives "2008-03-01".
        day1.add(Calendar.DATE, n);
        Date newday = day1.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String sresult;
        sresult = formatter.format(newday);

        return sresult;
    }

    /**
     * @param d
     *            格式：yyyy-mm-dd hh:mm:ss
     * @param n日期加n小时
     * @return String 格式：hh:mm:ss
     */
    public static String getNewTimebyHour(String d, int n) {
        String[] dlist = new String[2];
        String[] dstrlist = new String[3];
        int[] datelist = new int[6];

        dlist = StringUtil.split(d, " ");
        dstrlist = StringUtil.split(dlist[0], "-");

        datelist[0] = Integer.parseInt(dstrlist[0]);
        datelist[1] = Integer.parseInt(dstrlist[1]) - 1;
        datelist[2] = Integer.parseInt(dstrlist[2]);

        dstrlist = StringUtil.split(dlist[1], ":");

        datelist[3] = Integer.parseInt(dstrlist[0]);
        datelist[4] = Integer.parseInt(dstrlist[1]);
        datelist[5] = Integer.parseInt(dstrlist[2]);
        GregorianCalendar day1 = new GregorianCalendar(datelist[0],
                datelist[1], datelist[2], datelist[3], datelist[4], datelist[5]);

        // Adding to HOUR moves the instant by n hours, the same as HOUR_OF_DAY would, and the date
        // part rolls over as needed.
        day1.add(Calendar.HOUR, n);

        // Only the time is kept, read as 0 to 23 and joined without zero padding: "2008-06-01
        // 23:30:05" with n = 2 yields "1:30:5".
        dstrlist[0] = Integer.toString(day1.get(Calendar.HOUR_OF_DAY));
        dstrlist[1] = Integer.toString(day1.get(Calendar.MINUTE));
        dstrlist[2] = Integer.toString(day1.get(Calendar.SECOND));

        String sresult;
        sresult = dstrlist[0] + ":" + dstrlist[1] + ":" + dstrlist[2];
        return sresult;
    }

    /**
     * @param String
     *            格式：yyyy-mm-dd hh:mm:ss
     * @return String 格式：yyyy-mm-dd
     */
    public static String getDatePart(String sdate) {
        String[] dstrlist = new String[2];
        // Null or empty input returns "" without calling split.
        if ((sdate == null) || (sdate.equals(""))) {
            dstrlist[0] = "";
        } else {
            dstrlist = StringUtil.split(sdate, " ");
        }
        return dstrlist[0];
    }

    /**
     * @param String
     *            格式：yyyy-mm-dd hh:mm:ss
     * @return String 格式：yyyy-mm
     */
    public static String getYearMonth(String sdate) {
        String sresult = "";
        String[] dstrlist = new String[3];

        if ((sdate == null) || (sdate.equals(""))) {
            sresult = "";
        } else {
            dstrlist = StringUtil.split(sdate, " ");
            dstrlist = StringUtil.split(dstrlist[0], "-");
            // For "2008-06-01 10:00:00" this yields "2008-06"; getMonth and getDay below take the
            // second and third pieces, "06" and "01", keeping any leading zero.
            sresult = dstrlist[0] + "-" + dstrlist[1];
        }
        return sresult;
    }

    public static String getMonth(String sdate) {
        String sresult = "";
        String[] dstrlist = new String[3];

        if ((sdate == null) || (sdate.equals(""))) {
            sresult = "";
        } else {
            dstrlist = StringUtil.split(sdate, " ");
            dstrlist = StringUtil.split(dstrlist[0], "-");
            sresult = dstrlist[1];
        }
        return sresult;
    }

    public static String getDay(String sdate) {
        String sresult = "";
        String[] dstrlist = new String[3];

        if ((sdate == null) || (sdate.equals(""))) {
            sresult = "";
        } else {
            dstrlist = StringUtil.split(sdate, " ");
            dstrlist = StringUtil.split(dstrlist[0], "-");
            sresult = dstrlist[2];
        }
        return sresult;
    }

    /**
     * @param sDate
     *            分解日期
     * @param nOffset
     *            偏移量
     * @return 指定日期后一天、前一天或其它,单位为天
     */
    public static Date getAnotherDate(Date sDate, int nOffset) {
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.setTime(sDate);
        // Adding to DAY_OF_YEAR still carries into the year, so Dec 31 plus 1 gives Jan 1 of the
        // next year; the time of day is kept.
        oCalendar.add(Calendar.DAY_OF_YEAR, nOffset);
        return oCalendar.getTime();
    }

    /**
     * @param nYear
     *            分解年份
     * @param nMonth
     *            分解月份
     * @return 指定月份月末的日期（Date格式）
     */
    public static Date getLastDayOfMonth(int nYear, int nMonth) {
        Calendar oCalendar = Calendar.getInstance();
        // The current time of day stays in the result, since only year, month and day are set.
        oCalendar.set(Calendar.YEAR, nYear);
        oCalendar.set(Calendar.MONTH, nMonth - 1);
        // Moving to day 1 before adding a month keeps a day such as the 31st from spilling into a
        // later month; for 2024 and 2 the steps go Feb 1, Mar 1, then Feb 29.
        oCalendar.set(Calendar.DATE, 1);
        oCalendar.add(Calendar.MONTH, 1);
        oCalendar.add(Calendar.DATE, -1);
        return oCalendar.getTime();
    }

    public static Date getLastDay(int nYear, int nMonth) {
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.set(Calendar.YEAR, nYear);
        oCalendar.set(Calendar.MONTH, nMonth - 1);
        // 先设为1号，避免当前日期超出目标月份天数时月份溢出
        oCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // getActualMaximum reads the length of the month now in the calendar, such as 29 for
        // February 2024.
        oCalendar.set(Calendar.DAY_OF_MONTH,oCalendar.getActualMaximum(Calendar.DATE));
        return oCalendar.getTime();
    }

    public static int getWeekOfYear(Date sDate) {
        // 创建一个日历对象calendar
        GregorianCalendar calendar = new GregorianCalendar();
        // 将每周第一天设为星期一，默认是星期天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 设置第一周最少为7天
        // 例如：2006-1-1是周日，由于1号是周日，和第一天的设定冲突，
        // 根据MinimalDaysInFirstWeek的设定，决定2006-1-1是2005年的最后一周
        calendar.setMinimalDaysInFirstWeek(7);
        // 将当前时间赋值给日历
        calendar.setTime(sDate);

        // Because week 1 must lie wholly in January, early January days before the first Monday
        // report the previous year's last week number.
        return calendar.get(Calendar.WEEK_OF_YEAR);

    }

    public static String getFirstDayOfWeek(Date AnyDay) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(AnyDay);
        // Within a Monday-start week, a Sunday maps back six days: 2008-06-01 becomes 2008-05-26.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());// Monday
        return formatter.format(cal.getTime());
    }

    public static String getFirstDayOfWeek(String sday) {
        String sresult = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        try {
            // A string that does not parse as yyyy-MM-dd makes this overload return "" instead of
            // throwing.
            Date AnyDay = formatter.parse(sday);
            cal.setTime(AnyDay);
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());// Monday
            sresult = formatter.format(cal.getTime());
        } catch (Exception er) {
            sresult = "";
        }

        return sresult;
    }

    public static Date getLastDayOfWeek(Date AnyDay) {
        Calendar cal = new GregorianCalendar();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(AnyDay);
        // The lenient calendar places the day six days after the week's Monday.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);// Sunday
        return cal.getTime();
    }

    public static int getMaxWeekNumOfYear(int year) {
        GregorianCalendar calendar = new GregorianCalendar();
        // Week 1 needs all seven days inside January, so the week holding Dec 31 is never counted
        // as the next year's week 1, and its number is the year's highest week.
        calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return getWeekOfYear(calendar.getTime());
    }

    /**
     * 根据年份和周次，查询指定周次的最后一天
     * 
     * @param int year 年份
     * @param int week 周次
     * @return 指定周次最后一天的日期（Date格式）
     */

    public static Date getLastDayOfWeek(int year, int week) {

        // 取该年1月7日所在周的最后一天
        Calendar pCalendar = Calendar.getInstance();
        // The Monday-start week holding Jan 7 always ends on a Sunday between
        // Jan 7 and Jan 13, and it is the week that getWeekOfYear numbers 1.
        pCalendar.set(year, Calendar.JANUARY, 7);
        Date lastDayOfFirstWeek = CDate.getLastDayOfWeek(pCalendar.getTime());
        pCalendar = Calendar.getInstance();
        pCalendar.setTime(lastDayOfFirstWeek);
        // Only the day of month is kept; the week holding Jan 7 always ends between Jan 7 and Jan
        // 13, so the value is 7 to 13.
        int first_nDate = pCalendar.get(Calendar.DAY_OF_MONTH);
        // 定义date的值，用于取得要查询的那个周次
        pCalendar = new GregorianCalendar();
        pCalendar.set(Calendar.YEAR, year);
        pCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        pCalendar.set(Calendar.DAY_OF_MONTH, first_nDate);

        GregorianCalendar pNewCalendar = (GregorianCalendar) pCalendar.clone();
        // Each later week adds seven days; for 2008 week 1 ends on Jan 13, so week 3 gives Jan 27,
        // which getLastDayOfWeek leaves as that Sunday.
        pNewCalendar.add(GregorianCalendar.DAY_OF_MONTH, (week - 1) * 7);
        Date mdate = CDate.getLastDayOfWeek(pNewCalendar.getTime());

        return mdate;
    }

    public static int getWeekorder(String sday) {
        int r_int = 1;
        String sFirstDay;
        // A parse failure here returns "", which then fails to parse below and yields 0.
        sFirstDay = getFirstDayOfWeek(sday);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date bdate = formatter.parse(sFirstDay);
            Date edate = formatter.parse(sday);
            Date ndate = bdate;

            // Counting starts at 1 on the Monday and adds one per day until the given date, so
            // Monday gives 1 and Sunday 7; 2008-06-01 gives 7.
            while (ndate.before(edate)) {
                ndate = getAnotherDate(ndate, 1);
                r_int++;
            }
        } catch (Exception er) {
            r_int = 0;
        }

        return r_int;
    }

    public static int getdaydiff(String sbdate, String sedate) {
        // The count includes both ends: the same date gives 1, and an end date not after the start
        // also gives 1.
        int r_int = 1;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date bdate = formatter.parse(sbdate);
            Date edate = formatter.parse(sedate);
            Date ndate = bdate;
            // Both parsed dates fall at midnight, and stepping through getAnotherDate keeps whole
            // calendar days across daylight-saving changes; 2008-06-01 to 2008-06-30 gives 30.
            while (ndate.before(edate)) {
                ndate = getAnotherDate(ndate, 1);
                r_int++;
            }
        } catch (Exception er) {
            // Any parse failure yields 0, which differs from every successful result.
            r_int = 0;
        }

        return r_int;
    }

    /**
     * Uses the same first-of-month, add-a-month, step-back-a-day sequence as getLastDayOfMonth,
     * then formats the result as yyyy-MM-dd.
     */
    public static String getMonthLastDay(int nYear, int nMonth) {
        String sresult;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar oCalendar = Calendar.getInstance();
        oCalendar.set(Calendar.YEAR, nYear);
        oCalendar.set(Calendar.MONTH, nMonth - 1);
        oCalendar.set(Calendar.DATE, 1);
        oCalendar.add(Calendar.MONTH, 1);
        oCalendar.add(Calendar.DATE, -1);
        sresult = formatter.format(oCalendar.getTime());
        return sresult;
    }

    public static String getMonthLastDay(String sYear, String sMonth) {
        String sresult;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar oCalendar = Calendar.getInstance();
        int nYear, nMonth;
        // Leading zeros are accepted, so "06" parses as 6; text that is not a number throws
        // NumberFormatException.
        nYear = Integer.parseInt(sYear);
        nMonth = Integer.parseInt(sMonth);
        oCalendar.set(Calendar.YEAR, nYear);
        oCalendar.set(Calendar.MONTH, nMonth - 1);
        oCalendar.set(Calendar.DATE, 1);
        oCalendar.add(Calendar.MONTH, 1);
        oCalendar.add(Calendar.DATE, -1);
        sresult = formatter.format(oCalendar.getTime());
        return sresult;
    }

    public static void main(String args[]) {
        int r_int = 0;
        String sYear = "2008";
        String sMonth = "06";
        String sbdate = "2008-06-01";
        String sedate = "2008-06-30";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // With these inputs the three printed lines are 7, 30 and 2008-06-30.
        r_int = getWeekorder(sbdate);
        System.out.println(r_int);
        r_int = getdaydiff(sbdate, sedate);
        System.out.println(r_int);

        String s_lastday = getMonthLastDay(sYear, sMonth);
        System.out.println(s_lastday);
    }
}
