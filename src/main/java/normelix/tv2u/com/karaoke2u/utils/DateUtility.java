/*
 * Converts between epoch milliseconds, Date objects and text in fixed patterns, and splits or
 * rebuilds durations counted in seconds. Every method is static, and most share the static
 * SimpleDateFormat fields, so a pattern or time-zone change made through one method is seen by
 * every later call that uses the same field. The yyyy-MM-dd HH:mm:ss formatter is the common form.
 * Several methods set it to GMT so the string is read as a GMT time, set it back to the device
 * zone inside the try after parsing, then format the result with another formatter in the device
 * zone. Every parse catches ParseException, so none reaches callers.
 */
package normelix.tv2u.com.karaoke2u.utils;

import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtility {

    public static final String DATE_PATTERN = "MMM dd, yyyy";
    /**
     * Fixed unit lengths in milliseconds; YEAR_MILLIS is 365 times DAY_MILLIS, with no leap day.
     */
    public static final long DAY_MILLIS = 86400000L;
    public static final long HOUR_MILLIS = 3600000L;
    public static final long MINUTE_MILLIS = 60000L;
    public static final long SECOND_MILLIS = 1000L;
    public static final long YEAR_MILLIS = 31536000000L;

    /**
     * Used by most methods below, including the GMT group, which changes its time zone; its zone
     * at call time decides how its text maps to an instant.
     */
    private static SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat mDateTimeFormat2 = new SimpleDateFormat("dd-MM-yy HH:mm");
    /**
     * No Locale is passed to these formatters, so month names and the AM/PM marker follow the
     * device's default locale.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_PATTERN);
    /**
     * 12-hour clock with a marker: 14:05 formats as 2:05 PM.
     */
    private static SimpleDateFormat mHourMinuteFormat = new SimpleDateFormat("h:mm a");
    private static SimpleDateFormat mHourMinuteFormat2 = new SimpleDateFormat("hh:mm");
    private static SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss");
    private static SimpleDateFormat mDayMonth = new SimpleDateFormat("dd-MM");
    /**
     * Starts with the same pattern as mDayMonth, but getDateString rewrites its pattern on each
     * call, so it keeps the last target pattern used.
     */
    private static SimpleDateFormat tempFormatter = new SimpleDateFormat("dd-MM");
    private static SimpleDateFormat mDateFormatOnly = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat mDayMonthYear = new SimpleDateFormat("dd MMM, yyyy");
    private static SimpleDateFormat mMonthDayYear = new SimpleDateFormat("MMMM dd, yyyy");

    /**
     * The input is parsed with the "HH:mm:ss" pattern as a 24-hour time; null is returned if
     * parsing fails.
     */
    public static Date getDate(int hourOfDay, int minute) {

        Date date = null;

        try {
            // Numbers are not padded: hour 14, minute 5 builds "14:5:0", which the numeric fields
            // still accept. With no date fields, the Date falls on the epoch day, not today.
            date = mTimeFormat.parse(hourOfDay + ":" + minute + ":0");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getDate(long timeStamp) {
        Date date = new Date(timeStamp);
        // Rendered in the device's default zone as month name, two-digit day and four-digit year.
        return mDateFormat.format(date);
    }

    public static String getTime(long timeStamp) {
        Date date = new Date(timeStamp);
        return mHourMinuteFormat.format(date);
    }

    public static String getDateAndTime(long timeStamp) {
        Date date = new Date(timeStamp);
        // Inverse of getDateAndTime(String) below; both use the shared formatter, so a round trip
        // keeps the instant only down to whole seconds.
        return mDateTimeFormat.format(date);
    }

    public static Date getDateAndTime(String dateTime) {
        Date date = null;
        try {
            date = mDateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getDate(String dateTime) {
        Date date = null;
        try {
            date = mDateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rewrites the common form with the full month name; the time of day is dropped.
        return mMonthDayYear.format(date);
    }


    public static String getDate2(String dateTime) {
        Date date = null;
        try {
            date = mDateTimeFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Rewrites the common form as day-month-two-digit-year and HH:mm, dropping the seconds and
        // the century.
        return mDateTimeFormat2.format(date);
    }

    public static String getDate(long timeStamp, String dateFormat) {
        // A fresh formatter per call leaves the shared fields untouched; the Calendar round trip
        // yields the same instant as new Date(timeStamp).
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        return format.format(cal.getTime());
    }

    public static String convertDate(String date) {

        Date date1 = null;
        try {

            date1 = mDateFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reads the MMM dd, yyyy form and returns only dd-MM; the year is dropped, and %s returns
        // the text unchanged.
        return String.format("%s", mDayMonth.format(date1));
    }


    public static String getDateString(String oldDateString, String oldDatePattern, String newDatePattern) {
        // One formatter serves both steps, so the old pattern must be applied before parsing and
        // the new one after. With old HH:mm and new h:mm a, "14:05" becomes "2:05 PM".
        tempFormatter.applyPattern(oldDatePattern);
        Date date = null;
        try {
            date = tempFormatter.parse(oldDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tempFormatter.applyPattern(newDatePattern);
        return tempFormatter.format(date);
    }

    /**
     * Both dates become their MMM dd, yyyy text, so 0 means the same local day whatever the times;
     * a non-zero result is String.compareTo order on that text. A null argument also gives 0.
     */
    public static int compareToDay(Date currentDate, Date previousDate) {
        if (currentDate != null && previousDate != null)
            return mDateFormat.format(currentDate).compareTo(mDateFormat.format(previousDate));
        else
            return 0;
    }

    public static String getTime(Date date) {
        String time = "";
        try {

            // Any exception from format is swallowed, and the empty string is returned.
            time = mHourMinuteFormat.format(date);

        } catch (Exception e) {
        }

        return time;
    }

    public static int[] splitDate(String date) {

        // A failed parse returns {0, 0, 0} with no log.
        int[] dateArray = new int[3];

        try {

            Date date1 = mDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            dateArray[0] = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, so the month slot is one less than the calendar month
            // number.
            dateArray[1] = calendar.get(Calendar.MONTH);
            dateArray[2] = calendar.get(Calendar.YEAR);

        } catch (ParseException e) {
        }

        return dateArray;
    }

    public static int[] splitTime(String time) {

        // A failed parse leaves all three slots 0.
        int[] timeArray = new int[3];

        try {

            Date time1 = mHourMinuteFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time1);
            // HOUR_OF_DAY is 0–23, and the h:mm a pattern has no seconds, so "2:05 PM" gives {14,
            // 5, 0}.
            timeArray[0] = calendar.get(Calendar.HOUR_OF_DAY);
            timeArray[1] = calendar.get(Calendar.MINUTE);
            timeArray[2] = calendar.get(Calendar.SECOND);

        } catch (ParseException e) {
        }

        return timeArray;
    }

    public static String getCurrentDateTime() {
        String currentDateTime = "";

        try {

            Calendar calendar = Calendar.getInstance();
            // The zone set here does not change the instant getTime returns; the text's zone comes
            // from mDateTimeFormat as it stands.
            calendar.setTimeZone(TimeZone.getDefault());
            Date now = calendar.getTime();
            currentDateTime = mDateTimeFormat.format(now);


        } catch (Exception e) {
        }

        return currentDateTime;
    }

    public static String getCurrentDate() {
        String currentDateTime = "";

        try {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            Date now = calendar.getTime();
            currentDateTime = mDateFormat.format(now);

            // Logs the result at debug level under the tag date.
            Log.d("date", "date: " + currentDateTime);

        } catch (Exception e) {
        }

        return currentDateTime;
    }

    public static String getDate(Date date) {
        String currentDateTime = "";

        try {

            // Same text as getDate(long); any exception gives the empty string.
            currentDateTime = mDateFormat.format(date);

        } catch (Exception e) {
        }

        return currentDateTime;
    }

    /**
     * Each time is cut to whole minutes before subtracting, so the result counts minute boundaries
     * crossed: 10:00:59 to 10:01:00 is one second apart yet gives 1. Either argument null gives 0.
     */
    public static int minutesDiff(Date earlierDate, Date laterDate) {
        if (earlierDate != null && laterDate != null)
            return (int) ((laterDate.getTime() / 60000) - (earlierDate.getTime() / 60000));
        else return 0;
    }

    /**
     * Input is in seconds, and leftover seconds are dropped. 3900 gives hours 1, minutes 5 and the
     * text "1,5"; 300 gives "5". getDailyLimitAllowedTime reads this text back.
     */
    public static String timeDifference(long timeDiff) {
        String time = "";
        long second = timeDiff;
        int hours = (int) (second / 3600);
        long secondsLeft = second - (hours * 3600);
        int minutes = (int) (secondsLeft / 60);

        if (hours > 0) {
            time = String.format("%d,%d", hours, minutes);
        } else {
            time = String.format("%d", minutes);
        }

        return time;
    }

    /**
     * Reverses timeDifference: "1,5" gives 3600 + 300 = 3900 seconds, and "5" gives 300.
     * Non-numeric parts make Integer.valueOf throw NumberFormatException, which is not caught
     * here.
     */
    public static long getDailyLimitAllowedTime(String time) {
        long minutes, seconds;

        long allowedTimeSeconds = 0;
        int hours = 0;

        if (time.contains(",")) {
            String[] timeSplit = time.split(",");
            hours = Integer.valueOf(timeSplit[0]);
            minutes = Integer.valueOf(timeSplit[1]);
            // hours * 3600L widens to long before multiplying.
            allowedTimeSeconds = (hours * 3600L) + (minutes * 60);
        } else {
            minutes = Integer.valueOf(time);
            allowedTimeSeconds = minutes * 60;
        }

        return allowedTimeSeconds;
    }

    public static int getTimeHours(long timeDiff) {
        long second = timeDiff;
        int hours = (int) (second / 3600);
        return hours;
    }

    /**
     * Same split as timeDifference: 3900 seconds gives 5 here and 1 from getTimeHours.
     */
    public static int getTimeMinutes(long timeDiff) {
        long second = timeDiff;
        int hours = (int) (second / 3600);
        long secondsLeft = second - (hours * 3600);
        int minutes = (int) (secondsLeft / 60);
        return minutes;
    }

    public static int getCurrentDayOfWeek() {

        final long timeStamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // Calendar.DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY).
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day;

    }

    /**
     * Prefixes "0" to any value below 10, negatives included; 10 and above are left as they are.
     */
    public static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Maps a 24-hour time to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 15 becomes 03 PM and 9
     * gives 09 AM. Output looks like "03 : 07 PM", with spaces around the colon.
     */
    public static String getFormatedTime(int hours, int minute) {
        String format = "";
        if (hours == 0) {
            hours += 12;
            format = "AM";
        } else if (hours == 12) {
            format = "PM";
        } else if (hours > 12) {
            hours -= 12;
            format = "PM";
        } else {
            format = "AM";
        }

        return pad(hours) + " : " + pad(minute) + " " + format;
    }

    public static long getTimeStamp(long timeStamp) {

        long hours = timeStamp / (1000 * 60 * 60);
        long minutes = timeStamp / (1000 * 60);
        long seconds = timeStamp / 1000;
        long days = timeStamp / (1000 * 60 * 60 * 24);

        Calendar nowTime = Calendar.getInstance();
        nowTime.set(Calendar.HOUR_OF_DAY, (int) hours);
        nowTime.set(Calendar.MINUTE, (int) minutes);
        nowTime.set(Calendar.SECOND, (int) seconds);
        nowTime.set(Calendar.DATE, (int) days);

        return timeStamp;
    }

    /**
     * Each unit is a total rather than a remainder (hours = all hours since epoch); the calendar
     * is set to the timestamp itself before formatting.
     */
    public static String getDateTime(long timeStamp) {

        long hours = timeStamp / (1000 * 60 * 60);
        long minutes = timeStamp / (1000 * 60);
        long seconds = timeStamp / 1000;
        long days = timeStamp / (1000 * 60 * 60 * 24);

        Calendar nowTime = Calendar.getInstance();
        nowTime.setTimeZone(TimeZone.getDefault());
        nowTime.set(Calendar.HOUR_OF_DAY, (int) hours);
        nowTime.set(Calendar.MINUTE, (int) minutes);
        nowTime.set(Calendar.SECOND, (int) seconds);
        nowTime.set(Calendar.DATE, (int) days);

        nowTime.setTimeInMillis(timeStamp);
        Date date = nowTime.getTime();

        // Formatted by the shared formatter, so the text's zone is that formatter's zone at call
        // time.
        String epgDateTime = mDateTimeFormat.format(date);

        return epgDateTime;
    }

    public static long getTimeStampUnit(long timeInMilliSeconds) {

        long hours = TimeUnit.MILLISECONDS.toHours(timeInMilliSeconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliSeconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds);
        long days = TimeUnit.MILLISECONDS.toDays(timeInMilliSeconds);

        Calendar nowTime = Calendar.getInstance();
        nowTime.set(Calendar.HOUR_OF_DAY, (int) hours);
        nowTime.set(Calendar.MINUTE, (int) minutes);
        nowTime.set(Calendar.SECOND, (int) seconds);
        nowTime.set(Calendar.DATE, (int) days);

        nowTime.setTimeInMillis(timeInMilliSeconds);
        return nowTime.getTimeInMillis();
    }


    public static String getTimeString(long millis, long savedTime, int time) {

        // Builds platform relative-time text for millis measured against savedTime at one-second
        // resolution, such as "5 minutes ago" in English.
        return (String) DateUtils.getRelativeTimeSpanString(millis, savedTime, DateUtils.SECOND_IN_MILLIS);
    }


    /**
     * Hours and minutes are remainders: 90 minutes gives "0 days,1 hours,30 minuts". The sign
     * of the difference is dropped.
     */
    public static String getDifference(long startDateTimeMillSec, long endDateTimeMillSec) {


        long diff = startDateTimeMillSec - endDateTimeMillSec;

        // Days are not capped: 50 hours gives "2 days,2 hours,0 minuts".
        long days = TimeUnit.MILLISECONDS.toDays(Math.abs(diff));
        long hours = TimeUnit.MILLISECONDS.toHours(Math.abs(diff)) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(diff)) % 60;

        String timeDiff = String.format("%d days,%d hours,%d minuts",
                days,
                hours,
                minutes);
        return timeDiff;
    }

    /**
     * Positive when endDate is later. Both strings go through the shared formatter in its current
     * zone, and a parse failure returns 0. 10:00:00 and 10:01:30 on the same day give 90000.
     */
    public static long getDifferenceBetweenTwoDates(String startDate, String endDate) {
        long difference = 0;

        Date startDateTime = null;
        Date endDateTime = null;

        try {
            startDateTime = mDateTimeFormat.parse(startDate);
            endDateTime = mDateTimeFormat.parse(endDate);

            difference = endDateTime.getTime() - startDateTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return difference;
    }

    /**
     * Reads startDate as GMT and subtracts now, so the result is positive while the start is
     * ahead: one hour ahead gives about 3,600,000. A parse failure gives 0.
     */
    public static long getDifferenceBetweenDatesWithCalendar(String startDate) {
        long difference = 0;

        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date startDateTime = null;

        try {

            startDateTime = mDateTimeFormat.parse(startDate);

            mDateTimeFormat.setTimeZone(TimeZone.getDefault());


            long startDateTimeMillis = startDateTime.getTime();

            Calendar calendarInstance = Calendar.getInstance();
            long nowDateTimeMillis = calendarInstance.getTime().getTime();

            difference = startDateTimeMillis - nowDateTimeMillis;
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return difference;
    }

    /**
     * The string is read as GMT, but mDayMonthYear formats in the device zone, so the local day is
     * shown: 23:30 GMT on a UTC+8 device is 07:30 the next local day, and that next day is
     * printed.
     */
    public static String convertDatetoDayMonthYear(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateConvert = null;

        try {

            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateConvert != null) {
            return String.format("%s", mDayMonthYear.format(dateConvert));
        }
        return "";
    }

    /**
     * GMT text is shown as local h:mm a: 06:00:00 GMT on a UTC+8 device gives 2:00 PM. Unparseable
     * input gives "".
     */
    public static String convertDateToTime(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateConvert != null) {
            return String.format("%s", mHourMinuteFormat.format(dateConvert));
        }
        return "";
    }

    /**
     * Same steps and output as convertDateToTime.
     */
    public static String convertDateToTimeAMPM(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateConvert != null) {
            return String.format("%s", mHourMinuteFormat.format(dateConvert));
        }
        return "";
    }

    /**
     * Parses and re-formats with the same formatter and no zone switch, so the text comes back in
     * canonical form: a time part of 9:5:0 returns as 09:05:00. Unparseable input gives "".
     */
    public static String getOnlyDate(String date) {
        Date dateConvert = null;

        try {

            dateConvert = mDateTimeFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateConvert != null) {
            return String.format("%s", mDateTimeFormat.format(dateConvert));
        }
        return "";
    }

    /**
     * True only while the GMT-read date is still in the future.
     */
    public static Boolean checkDateCurrentToPrevious(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().before(dateConvert);
    }

    /**
     * True only when canDate is strictly later than firstDate; equal times or a failed parse give
     * false. Both strings are read as GMT, so the zone does not affect their order.
     */
    public static Boolean checkTwoDateToPrevious(String firstDate, String canDate) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dateStart = null, dateEnd = null;

        Boolean dateStartBefore = false;
        try {
            dateStart = mDateTimeFormat.parse(firstDate);
            dateEnd = mDateTimeFormat.parse(canDate);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateStart != null && dateEnd != null) {
            dateStartBefore = dateEnd.after(dateStart);
        }

        return dateStartBefore;
    }


    /**
     * Only logs, at error level through the ExoPlayer Log class: both raw values, the current
     * time, and both values as common-form text.
     */
    public static void getDateInMillis(long startDateMillis, long endDateMillis) {

        com.google.android.exoplayer2.util.Log.e("convertStartDate ", "convertStartDate " + "startDate " + startDateMillis + " convertEndDate " + "endDate " + endDateMillis + " System.currentTimeMillis() " + System.currentTimeMillis());

        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(startDateMillis);
        String convertStartDate = mDateTimeFormat.format(startTime.getTime());

        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(endDateMillis);
        String convertEndDate = mDateTimeFormat.format(endTime.getTime());

        com.google.android.exoplayer2.util.Log.e("convertStartDate ", "convertStartDate " + convertStartDate + " convertEndDate " + convertEndDate);

        isSameDateTimeInMillis(startDateMillis);
    }

    /**
     * Same text as getDateAndTime(long).
     */
    public static String convertMilliinString(long startDateMillis) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(startDateMillis);
        String convertDate = mDateTimeFormat.format(startTime.getTime());
        return convertDate;
    }

    /**
     * Formats the value, normalises it through getOnlyDate, then parses it back, so the
     * millisecond part is lost: 12,345,678 ms comes back as 12,345,000.
     */
    public static Date convertMilliinDate(long startDateMillis) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(startDateMillis);
        String convertDate = mDateTimeFormat.format(startTime.getTime());

        Date value = getDateAndTime(getOnlyDate(convertDate));
        return value;
    }

    /**
     * True only on an exact millisecond match with System.currentTimeMillis().
     */
    public static boolean isSameDateTimeInMillis(long timeZoneMillis) {
        boolean isSameTime = false;

        long currentMillis = System.currentTimeMillis();
        if (currentMillis == timeZoneMillis) {
            isSameTime = true;
        } else if (currentMillis > timeZoneMillis) {
            isSameTime = false;
        } else if (currentMillis < timeZoneMillis) {
            isSameTime = false;
        }
        return isSameTime;
    }


    /**
     * True once the GMT-read date has passed; false while it is still ahead or exactly now.
     */
    public static Boolean checkCurrentDateToGivenDateAfter(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().after(dateConvert);
    }

    /**
     * Same check as checkDateCurrentToPrevious: true while the GMT-read date is ahead.
     */
    public static Boolean checkCurrentDateToGivenDateBefore(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().before(dateConvert);
    }

    /**
     * Returns the parsed instant with the string read as GMT, or null when parsing fails.
     */
    public static Date getDateTime(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateConvert;
    }

    /**
     * Shows GMT text as its local day in MMM dd, yyyy form, as convertDatetoDayMonthYear does with
     * another pattern; a failed parse gives "".
     */
    public static String getOnlyDateWithFormatter(String date) {
        mDateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Date dateConvert = null;
        try {
            dateConvert = mDateTimeFormat.parse(date);
            mDateTimeFormat.setTimeZone(TimeZone.getDefault());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateConvert != null) {
            return String.format("%s", mDateFormat.format(dateConvert));
        }
        return "";
    }

}
