/*
 * Date and time helpers that parse strings into Date values, format Date and Calendar values back
 * into strings, measure gaps between instants, and build short lists of upcoming days as DateChose
 * entries for a picker. Most methods build a fresh SimpleDateFormat on each call, so no formatter
 * state is shared between calls. The day-list builders chain format, getDate and Calendar: today
 * is formatted to yyyy-MM-dd, reparsed with a day offset, then split into year-month, day and
 * weekday labels. The parsing helpers differ on failure: one returns the current time, one returns
 * null, and one throws.
 */
package com.torvolio.gqt1872.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torvolio.gqt1872.model.DateChose;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
/**
 * 时间
 */
public class DateUtil {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

	private static final DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

	/**
	 * 把 Mon May 16 15:01:24 CST 2016 这种格式的字符串转化为日期，解析失败时返回当前时间
	 * 
	 * @param sdate
	 * @return
	 */
	public static Date convertStringDate(String sdate) {
		// The pattern is fixed to Locale.US so English day and month abbreviations parse whatever
		// the device language is.
		SimpleDateFormat inSdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
		// Preloaded with the current time so a ParseException leaves the caller with now instead
		// of null.
		Date dateS = new Date();
		try {
			dateS = inSdf.parse(sdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateS;
	}

	/**
	 * 数字补零
	 * 
	 * @param value
	 * @return
	 */
	public static String LeftPad_Tow_Zero(int value) {
		// The pattern pads to at least two digits, so 7 becomes "07" while 123 stays "123".
		DecimalFormat format = new DecimalFormat("00");
		return format.format(value);
	}

	/**
	 * 日期格式化
	 * 
	 * @param date
	 * @param sformat
	 * @return
	 */
	public static String dateFormat(Date date, String sformat) {
		SimpleDateFormat format = new SimpleDateFormat(sformat, Locale.US);
		return format.format(date);
	}

	/**
	 * 字符串转化为时间
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static Date parseToDate(String date, String format) {
		Date date1 = null;
		try {
			// Empty or null input skips parsing and returns null; any exception from a bad pattern
			// or unparseable text is swallowed and also gives null.
			if (!TextUtils.isEmpty(date)) {
				DateFormat df = new SimpleDateFormat(format, Locale.US);
				date1 = df.parse(date);
			}
		} catch (Exception e) {
		}
		return date1;
	}

	/**
	 * 计算两日期相差的天数
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int intevalDays(Date date1, Date date2) {

		long timeOne = date1.getTime();
		long timeTwo = date2.getTime();
		// This is 86,400,000 ms. The delta is date2 minus date1, and long division truncates
		// toward zero, so 36 hours ahead gives 1 and 36 hours behind gives -1.
		long oneDay = 1000 * 60 * 60 * 24;
		long delta = (timeTwo - timeOne) / oneDay;
		return Long.valueOf(delta).intValue();

	}

	/**
	 * 计算两时间相差的年数
	 * 
	 * @param timeOne
	 * @param timeTwo
	 * @return
	 */
	public static int intevalYears(long timeOne, long timeTwo) {
		// This is the number of seconds in a 365-day year (31,536,000), so both arguments are
		// treated as seconds. The absolute gap is used, so argument order does not matter, and
		// leap days are not counted.
		long oneYear = 365l * 24l * 60l * 60l;
		long delta = Math.abs(timeTwo - timeOne) / oneYear;
		return Long.valueOf(delta).intValue();
	}

	/**
	 * 获取距1970年的时间间隔s
	 * 
	 * @return
	 */
	public static long getTimeIntervalFromNowSince1970() {
		Calendar calendar = Calendar.getInstance();
		// Milliseconds are cut to whole seconds by integer division.
		return calendar.getTimeInMillis() / 1000L;
	}

	/**
	 * 获取距1970年的天的时间间隔s
	 * 
	 * @return
	 */
	public static long[] getTimeIntervalSince1970(Calendar day) {
		long[] invervals = new long[2];
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		// After clear() the time fields are unset and default to zero, so the first set lands on
		// local midnight of the given day.
		calendar.clear();

		calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		invervals[0] = calendar.getTimeInMillis() / 1000L;

		// The second element is 23:59:59 of the same local day, so the pair bounds the day in
		// seconds; milliseconds stay at zero after clear().
		calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
		invervals[1] = calendar.getTimeInMillis() / 1000L;

		return invervals;
	}

	/**
	 * 获取时区偏移
	 * 
	 * @return
	 */
	public static long getTimeZoneOffset() {
		Calendar c = Calendar.getInstance();
		// Returns the offset of the default zone at the epoch instant, converted from milliseconds
		// to seconds, e.g. 28,800 for a zone eight hours ahead of GMT.
		return c.getTimeZone().getOffset(0L) / 1000;
	}

	public static Calendar calendarAtGMT0() {
		Calendar calendar = Calendar.getInstance();
		// The instant stays the current time; only field values such as HOUR_OF_DAY are read in
		// GMT.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
		return calendar;
	}

	/**
	 * 从日历中获取 yyyy-MM-dd 格式的string
	 *
	 * @param calendar
	 * @return
	 */
	public static String parseCalendar(Calendar calendar) {
		// Calendar months are zero-based, hence the +1; month index 2 and day 5 give
		// "<year>-03-05".
		return calendar.get(Calendar.YEAR) + "-"
				+ DateUtil.LeftPad_Tow_Zero(calendar.get(Calendar.MONTH) + 1) + "-"
				+ DateUtil.LeftPad_Tow_Zero(calendar.get(Calendar.DAY_OF_MONTH));
	}

	public static String format(Date date, String format) {
		String result = "";
		try {
			// A null date or an invalid pattern yields an empty string; this overload uses the
			// default locale, unlike dateFormat, which uses Locale.US.
			if (date != null) {
				DateFormat df = new SimpleDateFormat(format);
				result = df.format(date);
			}
		} catch (Exception e) {
		}
		return result;
	}

	public static String format(String startDate, String endDate) {
		String after = "";
		if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
			String[] start = startDate.split("-");
			String[] end = endDate.split("-");
			// Only same-year ranges with exactly three dash-separated parts are rendered, and
			// fields are copied as written. Parts Y, 05, 16 and Y, 05, 20 give "05月16日 - 05月20日";
			// any other input gives an empty string.
			if (start.length == 3 && end.length == 3 && start[0].equals(end[0])) {
				after = start[1] + "月" + start[2] + "日"
						+ " - " + end[1] + "月" + end[2] + "日";
			}
		}
		return after;
	}

	/**
	 * 将原时区下的时间转换到目标时区
	 * 
	 * @param sourceDate
	 *            被转换的时间
	 * @param dateFormat
	 *            格式化
	 * @param sourceTimeZone
	 *            原始时区
	 * @param targetTimeZone
	 *            目标时区
	 * @return 返回目标时区的时间(按dateFormat格式化)
	 */
	public static String dateTransformBetweenTimeZone(Date sourceDate, DateFormat dateFormat, TimeZone sourceTimeZone,
			TimeZone targetTimeZone) {
		// Raw offsets leave daylight saving out. The instant is shifted by the offset difference,
		// so going from a +8 hour zone to GMT moves it back 8 hours before dateFormat formats it
		// in its own zone.
		Long targetTime = sourceDate.getTime() - sourceTimeZone.getRawOffset() + targetTimeZone.getRawOffset();
		return getTime(new Date(targetTime), dateFormat);
	}

	public static String getTime(Date date, DateFormat dateFormat) {
		return dateFormat.format(date);
	}

	public static Date getDate(String dateString, int beforeDays) throws ParseException {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Throws ParseException when the text is not in yyyy-MM-dd form.
		Date inputDate = dateFormat.parse(dateString);
		Calendar cal = Calendar.getInstance();
		cal.setTime(inputDate);
		int inputDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		// Calendar is lenient by default, so a day-of-year past the year's end rolls into the next
		// year; a positive beforeDays moves later and a negative one moves earlier.
		cal.set(Calendar.DAY_OF_YEAR, inputDayOfYear + beforeDays);
		return cal.getTime();
	}

	/**
	 * 获取带星期的时间样式
	 *
	 * @param date
	 * @return
	 */
	public static String getDateTimeWithWeek(Date date) {
		// The FULL style in the default locale includes the weekday name.
		return DateFormat.getDateInstance(DateFormat.FULL).format(date);
	}

	/**
	 * 获得从今天起7天的日期时间
	 * 
	 * @return
	 */
	public static ArrayList<DateChose> get7DaysFormat() {

		ArrayList<DateChose> dateChoses = new ArrayList<DateChose>();

		DateFormat weekdayNameFormat = new SimpleDateFormat("EE");
		// Today is reduced to a yyyy-MM-dd string so getDate starts from midnight of the current
		// day.
		String nowDate = format(new Date(), "yyyy-MM-dd");
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < 7; i++) {
			DateChose dateChose = new DateChose();
			try {
				Date dateAdd = getDate(nowDate, i);
				dateChose.setDate(format(dateAdd, "yyyy-MM-dd"));
				Calendar dateAddCalendar = Calendar.getInstance();
				dateAddCalendar.setTime(dateAdd);
				String YearMonth = dateAddCalendar.get(Calendar.YEAR) + "年"
						+ (dateAddCalendar.get(Calendar.MONTH) + 1) + "月";
				// Only the second entry, tomorrow, is preselected.
				if (i == 1) {
					dateChose.setHasSelected(true);
				} else {
					dateChose.setHasSelected(false);
				}
				dateChose.setYearMonth(YearMonth);
				dateChose.setDay(dateAddCalendar.get(Calendar.DAY_OF_MONTH) + "日");
				dateChose.setWeekDay(weekdayNameFormat.format(dateAddCalendar.getTime()));
				dateChoses.add(dateChose);
			} catch (ParseException e) {
				e.printStackTrace();
				// One failed parse discards the whole list and returns null, not a partial list.
				dateChoses = null;
				break;
			}
		}
		return dateChoses;

	}

	/**
	 * 获得从今天起5天的日期时间
	 * 
	 * @return
	 */
	public static ArrayList<DateChose> get7OtherDaysFormat() {

		ArrayList<DateChose> dateChoses = new ArrayList<DateChose>();

		DateFormat weekdayNameFormat = new SimpleDateFormat("EE");
		String nowDate = format(new Date(), "yyyy-MM-dd");
		HashMap<String, String> map = new HashMap<String, String>();
		// Builds five entries starting today. The day label is month/day, such as 5/16, and
		// hasSelected is never set here.
		for (int i = 0; i < 5; i++) {
			DateChose dateChose = new DateChose();
			try {
				Date dateAdd = getDate(nowDate, i);
				dateChose.setDate(format(dateAdd, "yyyy-MM-dd"));
				Calendar dateAddCalendar = Calendar.getInstance();
				dateAddCalendar.setTime(dateAdd);
				String YearMonth = dateAddCalendar.get(Calendar.YEAR) + "年"
						+ (dateAddCalendar.get(Calendar.MONTH) + 1) + "月";
				dateChose.setYearMonth(YearMonth);
				dateChose.setDay((dateAddCalendar.get(Calendar.MONTH) + 1) + "/"
						+ dateAddCalendar.get(Calendar.DAY_OF_MONTH));
				dateChose.setWeekDay(weekdayNameFormat.format(dateAddCalendar.getTime()));
				dateChoses.add(dateChose);
			} catch (ParseException e) {
				e.printStackTrace();
				// Follows the same null-on-failure rule as get7DaysFormat.
				dateChoses = null;
				break;
			}
		}
		return dateChoses;

	}

	/**
	 * 根据int 获取星期 0->周日
	 * 
	 * @param weekInt
	 * @return
	 */
	public static String getWeek(int weekInt) {
		String week = "";
		// Values outside 0 to 6 return an empty string.
		switch (weekInt) {
		case 0:
			week = "周日";
			break;
		case 1:
			week = "周一";
			break;
		case 2:
			week = "周二";
			break;
		case 3:
			week = "周三";
			break;
		case 4:
			week = "周四";
			break;
		case 5:
			week = "周五";
			break;
		case 6:
			week = "周六";
			break;
		default:
			break;
		}
		return week;
	}

	/**
	 * 把 "日期 时间 星期数字" 转换为 "日期 时间 周X" 的形式
	 * 
	 * @param date
	 * @return
	 */
	public static String changeDate2(String date) {
		String newDate = "";
		if (!TextUtils.isEmpty(date)) {
			String[] dateStrings = date.split(" ");
			if (dateStrings.length > 2) {
				// The third space-separated token must be numeric, or Integer.valueOf throws
				// NumberFormatException. Values outside 0 to 6 leave the result empty, and tokens
				// after the third are dropped.
				switch (Integer.valueOf(dateStrings[2])) {
				case 0:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周日";
					break;
				case 1:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周一";
					break;
				case 2:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周二";
					break;
				case 3:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周三";
					break;
				case 4:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周四";
					break;
				case 5:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周五";
					break;
				case 6:
					newDate += dateStrings[0] + " " + dateStrings[1] + " " + "周六";
					break;
				default:
					break;
				}

			} else {
				newDate = "";
			}
		}
		return newDate;
	}
}
