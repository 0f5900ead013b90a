/*
 * Static helpers that reformat date and time strings and move them between the device's default
 * time zone and UTC. They also measure how far a zone-less "yyyy-MM-dd'T'HH:mm:ss" timestamp lies
 * from the device clock. Every formatter is created inside the method that uses it. The static
 * calender field is the only shared state, and the two current-date methods simply overwrite it.
 * Several methods catch parse failures and return "" or 0 instead. ConvertTimeUTC and
 * ConvertTimeLocal use no SimpleDateFormat: they split an "h:mm AM" string by hand and shift it by
 * the device's current UTC offset.
 */
package com.welnevan.mobile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class IncidentDateOperations {
    /**
     * Overwritten by getCurrentDate and getCurrentDateGMT on each call; all other methods use a
     * local Calendar.
     */
    static Calendar calender;

    /**
     * Formats the current instant with the given pattern in the default zone and locale, so
     * "HH:mm" gives the device's wall-clock time. An invalid pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException.
     */
    public static String getCurrentDate(String format) {
        calender = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(calender.getTime());
    }

    /**
     * Gives the same output as getCurrentDate, because the zone it sets on the formatter is the
     * default one a new SimpleDateFormat already uses.
     */
    public static String getCurrentDateGMT(String format) {
        calender = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(calender.getTime());
    }

    /**
     * Treats mydate as UTC wall time and returns it as local time. The string is parsed as if it
     * were local, then the zone's offset at that instant is added. On a +05:30 device a
     * "T10:00:00" value comes out at 15:30; on a UTC device the clock time is unchanged.
     */
    public static String getServerDateTime(String mydate) {

        // Replaced below by the offset in force at the parsed instant once the date is known.
        int offset = TimeZone.getDefault().getOffset(new Date().getTime());
        int offSeconds = offset / 1000;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(mydate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar myCal = Calendar.getInstance(TimeZone.getDefault());
        myCal.setTime(date);
        offSeconds = TimeZone.getDefault().getOffset(date.getTime()) / 1000;
        // Adding through Calendar carries into the next day, month or year when the offset crosses
        // midnight. For example, 22:00 plus +05:30 becomes 03:30 of the following day.
        myCal.add(Calendar.SECOND, offSeconds);
        Date myDate = myCal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d, yyyy HH:mm"); // Creates the format for date ("ccc" is Android-only)
        return formatter.format(myDate);
    }

    /**
     * Returns the age of dateOld in one unit, taking the largest non-zero one: 30-day months "M",
     * then days "d", hours "h", minutes "m", seconds "s". Each smaller unit is the remainder of
     * the larger. Two days and five hours ago gives "2d", forty days gives "1M", and three hours
     * ahead gives "-3h". Equal times or a parse failure give "".
     */
    public static String getTimeDifference(String dateOld) {
        Date todaydate = new Date();
        String timeDifferenceOldNew = "";

        SimpleDateFormat sdfOld1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfOld1.setTimeZone(TimeZone.getDefault());

        Calendar calender = Calendar.getInstance(TimeZone.getDefault());
        String todayDateTime = sdfOld1.format(calender.getTime());

        SimpleDateFormat myFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            // Now is printed to seconds and parsed back, and dateOld is parsed and reprinted the
            // same way. Both are therefore read in the default zone, with milliseconds dropped,
            // before subtracting.
            Date d1 = sdf2.parse(todayDateTime);
            Date d2 = sdf2.parse(sdf2.format(myFormat1.parse(dateOld)));
            long diff = d1.getTime() - d2.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // 24*60*60*1000 is 86,400,000, which fits in an int, so the int divisor does not
            // overflow before the long division.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            long diffMonths = diffDays / 30;
            if (diffMonths != 0) {
                timeDifferenceOldNew = String.valueOf(diffMonths) + "M";
            } else if (diffDays != 0) {
                timeDifferenceOldNew = String.valueOf(diffDays) + "d";
            } else if (diffHours != 0) {
                timeDifferenceOldNew = String.valueOf(diffHours) + "h";
            } else if (diffMinutes != 0) {
                timeDifferenceOldNew = String.valueOf(diffMinutes) + "m";
            } else if (diffSeconds != 0) {
                timeDifferenceOldNew = String.valueOf(diffSeconds) + "s";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeDifferenceOldNew;
    }

    /**
     * Reports the absolute gap as whole hours plus remaining minutes, on whichever side of now
     * dateOld lies. 90 minutes gives "1h 30m" and exactly 26 hours gives "26h 0m". A gap under an
     * hour gives minutes only, such as "45m", and a gap under a minute gives "". Here days holds
     * whole hours.
     */
    public static String getTimeHoursDifference(String dateOld) {
        Date todaydate = new Date();
        String timeDifferenceOldNew = "";

        SimpleDateFormat sdfOld1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfOld1.setTimeZone(TimeZone.getDefault());

        Calendar calender = Calendar.getInstance(TimeZone.getDefault());
        String todayDateTime = sdfOld1.format(calender.getTime());

        SimpleDateFormat myFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date d1 = sdf2.parse(todayDateTime);
            Date d2 = sdf2.parse(sdf2.format(myFormat1.parse(dateOld)));
            long diff = d1.getTime() - d2.getTime();

            long diffMinutes = diff / (60 * 1000) % 60;

            int days = (int) (Math.abs(d2.getTime() - d1.getTime()) / 3600000);
            int minutes = (int) (Math.abs(d2.getTime() - d1.getTime()) / 60000) % 60;
            int seconds = (int) (Math.abs(d2.getTime() - d1.getTime()) / 1000) % 60;
            if (days != 0) {
                timeDifferenceOldNew = String.valueOf(days) + "h " + String.valueOf(minutes) + "m";
            } else if (diffMinutes != 0) {
                timeDifferenceOldNew = String.valueOf(minutes) + "m";
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeDifferenceOldNew;
    }

    /**
     * Returns dateOld minus now in milliseconds, both cut to whole seconds in the default zone.
     * The result is positive for a future dateOld: one minute ahead gives 60000. Any parse failure
     * returns 0, the same value as equal times.
     */
    public static long TimeCalculate(String dateOld) {
        long diffSeconds = 0;

        SimpleDateFormat sdfOld1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfOld1.setTimeZone(TimeZone.getDefault());

        Calendar calender = Calendar.getInstance(TimeZone.getDefault());
        String todayDateTime = sdfOld1.format(calender.getTime());

        SimpleDateFormat myFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = sdf2.parse(todayDateTime);
            Date d2 = sdf2.parse(sdf2.format(myFormat1.parse(dateOld)));
            diffSeconds = d2.getTime() - d1.getTime();
            return diffSeconds;
        } catch (Exception e) {
            return diffSeconds;
        }

    }

    /**
     * Parses with fromDateFormat, steps back one day and prints with returnDateFormat, both in the
     * default locale. Calendar carries across months and years, so the 1st of a month gives the
     * last day of the previous month. Unparseable input returns "".
     */
    public static String previousDay(String currentDate, String fromDateFormat, String returnDateFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fromDateFormat, Locale.getDefault());
        Date convertedCurrentDate;
        try {
            convertedCurrentDate = dateFormat.parse(currentDate);
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(convertedCurrentDate);
            calendar.add(Calendar.DAY_OF_MONTH, -1);  // number of days to add
            dateFormat = new SimpleDateFormat(returnDateFormat, Locale.getDefault());
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Same as previousDay but one day forward, so the last day of a month gives the 1st of the
     * next. Unparseable input returns "".
     */
    public static String nextDay(String currentDate, String fromDateFormat, String returnDateFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fromDateFormat, Locale.getDefault());
        Date convertedCurrentDate;
        try {
            convertedCurrentDate = dateFormat.parse(currentDate);
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(convertedCurrentDate);
            calendar.add(Calendar.DAY_OF_MONTH, +1);  // number of days to add
            dateFormat = new SimpleDateFormat(returnDateFormat, Locale.getDefault());
            return dateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Reads inputDate as device-local wall time and prints the same instant in UTC. On a +05:30
     * device "10:00" becomes "04:30"; on a UTC device only the pattern changes.
     */
    public static String DateFormatConverterGMT(String inputDate, String inputFormat, String outputFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
        formatter.setTimeZone(TimeZone.getDefault());
        Date date = null;
        try {
            date = formatter.parse(inputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(outputFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Both formatters use the default zone, so only the layout changes and the clock time stays
     * the same. If the parse fails, date stays null, formatting it throws, and the outer catch
     * returns "".
     */
    public static String DateFormatConverterLocal(String inputDate, String inputFormat, String outputFormat) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
            formatter.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                date = formatter.parse(inputDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SimpleDateFormat sdf = new SimpleDateFormat(outputFormat);
            sdf.setTimeZone(TimeZone.getDefault());

            String strDateTime = sdf.format(date);
            return strDateTime;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns a negative number, zero or a positive number as firstDate is before, equal to or
     * after secondDate under format. A parse failure of either string also returns 0, the same as
     * equal dates.
     */
    public static int DateCompare(String format, String firstDate, String secondDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);
            return date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes a 12-hour "h:mm AM" string and moves it back by the device's current UTC offset. The
     * minutes are the first two characters after the colon, or just one if those two do not parse.
     * So "3:5 PM" reads 5 minutes, because "5 " fails and "5" succeeds.
     */
    public static String ConvertTimeUTC(String sourceTime) {
        String time = "";
        String localtime = sourceTime.trim();
        String[] data = localtime.split(":");

        int hours = Integer.parseInt(data[0]);
        int mins = 0;
        try {
            mins = Integer.parseInt(data[1].substring(0, 2));
        } catch (NumberFormatException e) {
            mins = Integer.parseInt(data[1].substring(0, 1));
        }


        // The marker is the text between the first and second spaces of the untrimmed input,
        // compared ignoring case. Anything other than "PM" is folded as AM.
        String am_pm = sourceTime.split(" ")[1];

        // "12:xx PM" becomes 12 and "12:xx AM" becomes 0. The folding below maps them back to
        // "12 PM" and "12 AM".
        hours = hours % 12;
        if (am_pm.equalsIgnoreCase("PM")) {
            hours = hours + 12;
        }
        // The device's current offset is subtracted to give UTC. "3:05 PM" on a UTC device
        // returns "3:5 PM" because minutes are not zero-padded.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        if (offset > 0) {
            // A positive offset only moves the time back, so the only fixes needed are borrowing
            // an hour for negative minutes and adding 24 to negative hours. At +05:30, "3:00 PM"
            // gives 15-5=10 hours and 0-30=-30 minutes. The borrow turns that into 9 hours 30
            // minutes, so "9:30 AM".
            hours = (hours) - (offset / (60 * 60 * 1000));

            mins = ((mins) - (offset / (60 * 1000)) % 60);
            if (mins < 0) {
                mins = mins + 60;
                hours = hours - 1;
            }
            if (hours < 0) {
                hours = hours + 24;
            }

        } else {
            // A zero or negative offset moves the time forward, so only a minute carry is needed
            // here, with the 24-hour wrap below. At -03:30, "11:45 PM" gives 23+3=26 hours and
            // 45+30=75 minutes. The carry makes that 27 hours 15 minutes, which wraps to "3:15
            // AM".
            hours = (hours) - (offset / (60 * 60 * 1000));
            mins = (mins) - (offset / (60 * 1000)) % 60;

            if (mins >= 60) {
                mins = mins - 60;
                hours = hours + 1;
            }
        }
        // Values from 24 wrap to the next day. Hours 12 to 23 are labelled PM and the rest AM,
        // with hour 0 shown as 12.
        if (hours >= 24) {
            hours = hours - 24;
        }
        if (hours >= 12) {
            hours = hours - 12;
            am_pm = "PM";
        } else {
            am_pm = "AM";
        }
        if (hours == 0) {
            hours = 12;
        }

        time += hours + ":" + mins + " " + am_pm;
        return time;
    }

    /**
     * Shifts by the device's current offset, which includes daylight saving. At +05:30, "3:00 PM" gives
     * 15+5=20 hours and 0+330%60=30 minutes, so "8:30 PM".
     */
    public static String ConvertTimeLocal(String sourceTime) {
        String time = "";
        String localtime = sourceTime.trim();
        String[] data = localtime.split(":");

        // Reading the hours, minutes and marker, and the 12-hour folding, work exactly as in
        // ConvertTimeUTC. Only the shift below differs: it adds the offset instead of subtracting
        // it.
        int hours = Integer.parseInt(data[0]);
        int mins = 0;
        try {
            mins = Integer.parseInt(data[1].substring(0, 2));
        } catch (NumberFormatException e) {
            mins = Integer.parseInt(data[1].substring(0, 1));
        }


        String am_pm = sourceTime.split(" ")[1];

        hours = hours % 12;
        if (am_pm.equalsIgnoreCase("PM")) {
            hours = hours + 12;
        }
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // A negative offset only moves the time back, so a minute borrow and adding 24 to negative
        // hours suffice. At -03:30, "1:15 AM" gives 1-3=-2 hours and 15-30=-15 minutes. That
        // becomes 45 minutes and -3 hours, then 21 hours, so "9:45 PM".
        if (offset < 0) {
            hours = (hours) + (offset / (60 * 60 * 1000));

            // The % 60 keeps only the sub-hour part of the offset. For -03:30 it is -30, so 30
            // minutes are subtracted.
            mins = ((mins) + (offset / (60 * 1000)) % 60);
            if (mins < 0) {
                mins = mins + 60;
                hours = hours - 1;
            }
            if (hours < 0) {
                hours = hours + 24;
            }

        } else {
            // A zero or positive offset moves the time forward, so only a minute carry here and
            // the 24-hour wrap below are needed.
            hours = (hours) + (offset / (60 * 60 * 1000));
            mins = (mins) + (offset / (60 * 1000)) % 60;

            if (mins >= 60) {
                mins = mins - 60;
                hours = hours + 1;
            }
        }
        if (hours >= 24) {
            hours = hours - 24;
        }
        if (hours >= 12) {
            hours = hours - 12;
            am_pm = "PM";
        } else {
            am_pm = "AM";
        }
        if (hours == 0) {
            hours = 12;
        }

        time += hours + ":" + mins + " " + am_pm;
        return time;
    }

    /**
     * Parses and reprints in the default zone and locale, so time-only patterns just change
     * layout. "15:00" converted from "HH:mm" to "h:mm a" gives "3:00 PM" in an English locale. Any
     * failure, including a bad pattern, returns "".
     */
    public static String TimeFormatConverter(String inputDate, String inputFormat, String outputFormat) {
        try {
            SimpleDateFormat sourceTime = new SimpleDateFormat(inputFormat);
            SimpleDateFormat destinationTime = new SimpleDateFormat(outputFormat);
            return destinationTime.format(sourceTime.parse(inputDate));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
