/*
 * Formats the current time or a given Date as text, and shifts calendar dates backward by day,
 * week, month or year. Every function is a static companion member that shares no state, and each
 * call builds its own formatter. Only getNowByUTC forces UTC; the others format in the device's
 * default zone. Input strings are expected either in dot-separated yyyy.MM.dd form or in compact
 * yyyyMMddHHmmss form. Results and parse failures are logged through LogM.
 */
package com.jalnotec.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 시간 관련된 메서드 클래스
 */
class DateM {
    companion object {


        /**
         * 현재의 utc 기준 시간 정보를 문자열로 얻어온다
         *
         * @return "yyyyMMddHHmmssSSS" 형식으로 만들어진 시간 정보(UTC)
         */
        @JvmStatic
        fun getNowByUTC(): String {
            // The pattern yields 4+2+2+2+2+2+3 = 17 digits, down to milliseconds.
            val format = SimpleDateFormat("yyyyMMddHHmmssSSS")
            // The pattern has no zone marker, so the output string itself never shows that it is
            // UTC rather than local time.
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(Date())
        }

        @JvmStatic
        fun getToday(): String {
            // Uses the default locale and zone, giving a zero-padded dotted date such as the form
            // makePeriod and calDay accept.
            val mFormat = SimpleDateFormat("yyyy.MM.dd")
            val date = Date()
            
            return mFormat.format(date)
        }

        /**
         * 시간을 날짜 -> 지정한 형식의 문자열로 변환한다.
         * "HH:mm:ss". 예) 16:33:32
         */
        @JvmStatic
        fun getTimeString(time: Date): String {
            var mFormat: SimpleDateFormat? = null
            mFormat = SimpleDateFormat("HH:mm:ss")
            // Same pattern as getTimeStringByType type 3, but in the default locale rather than
            // Locale.ROOT.
            return mFormat.format(time)
        }

        @JvmStatic
        fun getTimeStringByType(date: Date, type: Int): String {
            // Type 0 is compact date, 1 is dashed date, 2 is date and time, and 3 is time only;
            // any other type falls back to the type 2 output. Locale.ROOT keeps the output
            // independent of the device locale.
            return when (type) {
                0 -> {
                     SimpleDateFormat(
                        "yyyyMMdd",
                        Locale.ROOT
                    ).format(date)
                }
                1 -> {
                     SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ROOT
                    ).format(date)
                }
                2 -> {
                     SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.ROOT
                    ).format(date)
                }
                3 -> {
                     SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(
                        date
                    )
                }
                else -> {
                     SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.ROOT
                    ).format(date)
                }
            }
        }

        @JvmStatic
        fun getDateTimeYearMonthDay(date: Date) : String{
           // Gives the same result as getTimeStringByType with type 1.
           return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)
        }

        /**
         * Date를 지정한 포맷형식의 문자열로 리턴한다
         *
         * @param date Date 객체
         * @return yyyy-MM-dd HH:mm:ss 형식의 문자열
         */
        @JvmStatic
        fun getDateTimeString(date: Date): String {
            var mFormat: SimpleDateFormat? = null
            // Same pattern as type 2 above, but formatted with the default locale.
            mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return mFormat.format(date)
        }

        /**
         * 오늘 날짜 기준 1년 전 날짜를 리턴한다
         *
         * @return 1년 전 날짜의 시작 시각 (Date 형태)
         */
        @JvmStatic
        fun getOneYearAgoFromToday(): Date {
            // Takes the start of the day in the system zone, after LocalDate.minusYears, which
            // clamps a leap day to the 28th.
            return Date.from(
                LocalDate.now().minusYears(1)
                    .atStartOfDay(ZoneId.systemDefault()).toInstant()
            )
        }

        /**
         * 문자열로 받은시간을 지정한 문자열로 만들어준다(패턴 고정). 변환에 실패하면 그냥 문자열을 리턴한다
         *
         * 예 ) 20160603154921 를 2016-06-03 15:49:21로 수정한다.
         * @param date              입력데이터 현재 yyyyMMddHHmmss
         * @param onlyTime 시,분,초만 표시할 때 true
         */
        @JvmStatic
        fun getDateTimeStringFromString(date: String, onlyTime: Boolean = false): String {
            // Input of 13 characters or fewer comes back unchanged, and only the first 14
            // characters are sliced. With onlyTime, 20160603154921 gives 15:49:21.
            return if (date.length <= 13) date else {
                val year = date.substring(0, 4)
                val month = date.substring(4, 6)
                val day = date.substring(6, 8)
                val hour = date.substring(8, 10)
                val minute = date.substring(10, 12)
                val second = date.substring(12, 14)
                if (onlyTime) "$hour:$minute:$second" else "$year-$month-$day $hour:$minute:$second"
            }

        }

        @JvmStatic
        fun makePeriod(day1: String, day2: String): String {
            var day1 = day1
            var day2 = day2
            // Returns an empty string if either bound is missing.
            if (TextUtils.isEmpty(day1) || TextUtils.isEmpty(day2)) return ""

            val mFormat = SimpleDateFormat(
                "yyyyMMdd"
            )

            try {
                // When both strings already contain dots, they are treated as formatted and joined
                // as they are.
                if (day1.contains(".") && day2.contains(".")) return "$day1 ~ $day2"

                val periodStart = mFormat.parse(day1)
                val periodEnd = mFormat.parse(day2)
                val mDateformat = SimpleDateFormat(
                    "yyyy.MM.dd"
                )

                // Both values are reassigned only after both parses succeed, so a failure on
                // either leaves both strings as they were passed in.
                day1 = mDateformat.format(periodStart)
                day2 = mDateformat.format(periodEnd)
            } catch (e: ParseException) {
                // On a parse failure, the original inputs are still joined and returned below.
                LogM.e(e.message)
                LogM.e("시간 변경 실패")
            }

            return "$day1 ~ $day2"
        }

        /**
         * date와 dayType에 따른 일수를 빼서 반환한다 (일, 주, 월...)
         *
         * @param date    "yyyy.mm.dd" 날짜 형식의 문자열
         * @param dayType 현재 : day, mon, 1week, 2week, 3week, 4week
         * @return 계산된 날
         */
        @JvmStatic
        fun calDay(date: String, dayType: String?): String? {
            if (TextUtils.isEmpty(date) || TextUtils.isEmpty(dayType) || !date.contains("."))
                return ""

            // Splits on a literal dot and drops trailing empty parts; the first three parts are
            // read as year, month and day.
            val dateArr = date.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val year = Integer.parseInt(dateArr[0])
            val month = Integer.parseInt(dateArr[1])
            val day = Integer.parseInt(dateArr[2])

            // getInstance keeps the current time of day; only the date fields are replaced, and
            // the month is lowered by one because Calendar months start at zero.
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, day)
            var beforeCal: String? = ""
            val format = SimpleDateFormat("yyyy.MM.dd")
            // The week offsets are inclusive. For example, "2week" from the 20th gives the 7th (20
            // − 13), which spans 14 days. "day" and any unknown type leave the date unchanged.
            // "mon" clamps to a shorter month's last day.
            when (dayType) {
                "day" -> cal.add(Calendar.DATE, 0)
                "mon" -> cal.add(Calendar.MONTH, -1)
                "1week" -> cal.add(Calendar.DATE, -6)
                "2week" -> cal.add(Calendar.DATE, -13)
                "3week" -> cal.add(Calendar.DATE, -20)
                "4week" -> cal.add(Calendar.DATE, -27)
            }
            beforeCal = format.format(cal.time)
            LogM.d(" 계산된 날짜 : $beforeCal")
            return beforeCal
        }

        /**
         * date와 dayType에 따른 일수를 빼서 반환한다 (일, 주, 월...)
         *
         * @param date    "yyyy.mm.dd" 날짜 형식의 문자열
         * @param dayType day, mon, six, week, year, three
         *
         * @return 계산된 날의 Long 형태
         */
        @JvmStatic
        fun calLongDay(date: String, dayType: String?): Long? {
            if (TextUtils.isEmpty(date) || TextUtils.isEmpty(dayType) || !date.contains(".")) {
                // Returns 0 for empty or undotted input.
                return ("0").toLong()
            } else {
                val dateArr = date.split("\\.".toRegex()).dropLastWhile {
                    it.isEmpty() }.toTypedArray()
                val year = dateArr[0].toInt()
                val month = dateArr[1].toInt()
                val day = dateArr[2].toInt()
                val cal = Calendar.getInstance()
                cal.set(year, month - 1, day)
                // Unlike calDay, "day" goes back one day and "week" goes back seven full days.
                when (dayType) {
                    "day" -> cal.add(Calendar.DATE, -1)
                    "mon" -> cal.add(Calendar.MONTH, -1)
                    "six" -> cal.add(Calendar.MONTH, -6)
                    "week" -> cal.add(Calendar.DATE, -7)
                    "year" -> cal.add(Calendar.YEAR, -1)
                    "three" -> cal.add(Calendar.MONTH, -3)
                }
                // The milliseconds include the current time of day and the device zone, so two
                // calls on the same date give different values.
                val dateLong = cal.time.time
                LogM.d(" 계산된 long 날짜 : $dateLong")
                return dateLong
            }

        }

        @JvmStatic
        fun makeDate(year: Int, mon: Int, day: Int): String {
            // The month is 1-based here, unlike Calendar. LocalDate.of throws DateTimeException
            // for an out-of-range value such as month 13.
            val date = LocalDate.of(year, mon, day)
            LogM.d("makeDate : "+date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")))
            return date.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))
        }
    }
}
