/*
 * Turns numbers and numeric strings into display text: grouping commas, fixed, rounded or floored
 * decimals, K/M/B/T suffixes, brackets, percent and KRW suffixes, plus a SHA-256 hex digest. All
 * helpers sit in the companion object and keep no state between calls. Several helpers call one
 * another: addDecimalComma2 feeds addDecimalComma into makeDecimal, makeDecimal3 trims
 * makeDecimal2, appendKMB rounds through deleteDot, makeDecimalToDouble rounds through
 * deleteDotByDouble, and getContentHash hashes with encryptToSha256. The comma-formatting helpers
 * and makeDecimal return a string that already holds a comma unchanged, and most helpers fall back
 * to a zero-like default on empty or unparsable input, logging through LogM.
 */
package com.jalnotec.utils

import android.text.TextUtils
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ConverterM {
    companion object {

        //천 단위 이상은 K, M, B, T 단위로 표시
        @JvmStatic
        fun appendKMB(num: Double, point : Int = 2): String {
            // The suffix is picked before rounding, and only values under 1000 use point. 1500
            // gives "1.50K", 2,500,000 gives "2.50M", and 999,999 gives 999.999, which rounds to
            // "1000.00K". Every negative number is under 1000, so -5000 with point 2 gives
            // "-5000.00".
            return when {

                num < 1000.0 -> deleteDot(num.toString(), point)
                num < 1000000.0 -> "${deleteDot(((num*100/1000.0)*0.01).toString(),2)}" + "K"
                num < 1000000000.0 -> "${deleteDot(((num*100/1000000.0)*0.01).toString(),2)}" + "M"
                num < 1000000000000.0 -> "${deleteDot(((num*100/1000000000.0)*0.01).toString(),2)}" + "B"
                else -> "${deleteDot(((num*100/1000000000000.0)*0.01).toString(),2)}" + "T"
            }
        }

        //3자마다 콤마 찍어주기
        @JvmStatic
        fun addComma(num: String): String {
            var result = "0"
            try {
                // A comma is taken to mean the text is already formatted, so it is returned as is
                // rather than failing to parse.
                if (!TextUtils.isEmpty(num) && num.contains(",")) {
                    return num
                } else if (!TextUtils.isEmpty(num)) {
                    val inputNum: Double = (num).toDouble()
                    // Groups by thousands and keeps up to eight fraction digits, dropping trailing
                    // zeros, so "1234.5" gives "1,234.5". DecimalFormat uses the default locale's
                    // separators.
                    val df = DecimalFormat("#,###.########")
                    // Zero keeps the default "0". Empty or non-numeric input also ends as "0", the
                    // latter after the parse exception is logged.
                    if (inputNum != 0.0) {
                        result = df!!.format(inputNum)
                    }
                }
            }catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        // after pointChiperNum digit, add comma
        @JvmStatic
        fun addComma(num: String, pointChiperNum : Int): String {
            var result = "0"
            try {
                if (!TextUtils.isEmpty(num) && num.contains(",")) {
                    return num
                } else if (!TextUtils.isEmpty(num)) {
                    val inputNum: Double = (num).toDouble()
                    var pointDf: DecimalFormat? = null
                    // The "0" before the point forces a leading digit and the fixed zeros pad the
                    // fraction: "1234.5" with 2 gives "1,234.50". DecimalFormat rounds half-even
                    // by default. A zero input still returns plain "0", not "0.00".
                    if (pointChiperNum == 0) {pointDf = DecimalFormat("#,##0")}
                    if (pointChiperNum == 1) {pointDf = DecimalFormat("#,##0.0")}
                    if (pointChiperNum == 2) {pointDf = DecimalFormat("#,##0.00")}
                    if (pointChiperNum == 3) {pointDf = DecimalFormat("#,##0.000")}
                    if (pointChiperNum == 4) {pointDf = DecimalFormat("#,##0.0000")}
                    if (pointChiperNum == 5) {pointDf = DecimalFormat("#,##0.00000")}
                    if (pointChiperNum == 6) {pointDf = DecimalFormat("#,##0.000000")}
                    if (pointChiperNum == 7) {pointDf = DecimalFormat("#,##0.0000000")}
                    // Counts 0 to 8 get a fixed-decimal pattern; any other count is formatted by
                    // addComma(num).
                    if (pointChiperNum == 8) {
                        val df = DecimalFormat("#,##0.00000000")
                        if (inputNum != 0.0) {
                            result = df!!.format(inputNum)
                        }
                    } else if (pointDf != null) {
                        if (inputNum != 0.0) {
                            result = pointDf.format(inputNum)
                        }
                    } else {
                        return ConverterM.addComma(num)
                    }
                }
            }catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        // after pointChiperNum digit, add comma => "#,##0.00"
        @JvmStatic
        fun addDecimalComma(num: String, pointChiperNum : Int): String {
            // Keeps this eight-place zero when parsing fails. Empty input gets "0" instead.
            var result = "0.00000000"
            try {
                if (!TextUtils.isEmpty(num) && num.contains(",")) {
                    return num
                } else if (!TextUtils.isEmpty(num)) {
                    val inputNum: Double = (num).toDouble()
                    var pointDf: DecimalFormat? = null
                    if (pointChiperNum == 1) {pointDf = DecimalFormat("#,##0.0")}
                    if (pointChiperNum == 2) {pointDf = DecimalFormat("#,##0.00")}
                    if (pointChiperNum == 3) {pointDf = DecimalFormat("#,##0.000")}
                    if (pointChiperNum == 4) {pointDf = DecimalFormat("#,##0.0000")}
                    if (pointChiperNum == 5) {pointDf = DecimalFormat("#,##0.00000")}
                    if (pointChiperNum == 6) {pointDf = DecimalFormat("#,##0.000000")}
                    if (pointChiperNum == 7) {pointDf = DecimalFormat("#,##0.0000000")}
                    // Unlike counts 1 to 7, which format zero with padding (for example "0.00"),
                    // count 8 returns the default "0.00000000" for zero.
                    if (pointChiperNum == 8) {
                        val df = DecimalFormat("#,##0.00000000")
                        if (inputNum != 0.0) {
                            result = df!!.format(inputNum)
                        }
                        else {
                            return result
                        }
                    } else if (pointDf != null) {
                        result = pointDf.format(inputNum)
                    } else {
                        // Count 0 has no pattern here, so it and any count outside 1 to 8 use the
                        // variable-length addComma(num).
                        return ConverterM.addComma(num)
                    }
                } else {
                    result = "0"
                }
            }catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        // after pointChiperNum digit, add comma => "#,##0.00"
        @JvmStatic
        fun addDecimalComma2(num: String, pointChiperNum : Int): String {
            // makeDecimal returns comma-containing text unchanged, so it only reshapes results
            // under 1000 or defaults. Example: "12.3" with 0 gives "12.3" from addComma, then
            // makeDecimal gives "12"; empty input gives "0", then "0.00" for count 2.
            return makeDecimal(addDecimalComma(num, pointChiperNum), pointChiperNum)
        }

        // format to pointChiperNum decimal places
        @JvmStatic
        fun makeDecimal(num: String, pointChiperNum : Int): String {
            var makedDecimal : Double
            var result = "0.00"
            try{
                if (!TextUtils.isEmpty(num) && num.contains(",")) {
                    return num
                }
                // An empty string skips the comma check and fails here, so the result is "0.00".
                // Formatter rounds half-up, and counts outside 0 to 8 use no decimals.
                makedDecimal = (num).toDouble()
                when(pointChiperNum) {
                    0 -> result = "%.0f".format(makedDecimal)
                    1 -> result = "%.1f".format(makedDecimal)
                    2 -> result = "%.2f".format(makedDecimal)
                    3 -> result = "%.3f".format(makedDecimal)
                    4 -> result = "%.4f".format(makedDecimal)
                    5 -> result = "%.5f".format(makedDecimal)
                    6 -> result = "%.6f".format(makedDecimal)
                    7 -> result = "%.7f".format(makedDecimal)
                    8 -> result = "%.8f".format(makedDecimal)
                    else -> result = "%.0f".format(makedDecimal)
                }
            }
            catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        // pointChiperNum 자리 아래는 버리고 소수점 표시
        @JvmStatic
        fun makeDecimal2(num: Double , pointChiperNum : Int): String {
            var result = "0.00"
            // Floors rather than rounds. BigDecimal.valueOf keeps the decimal text of num, so
            // 1.005 with 2 becomes 100.5 and then 100, giving "1.00". Because the floor goes
            // toward negative infinity, -1.234 gives "-1.24". The later %.Nf step absorbs the
            // binary error from multiplying by 10^-n. NaN or an infinite num throws from
            // BigDecimal.valueOf before the try.
            val tmpResult =  Math.floor(java.math.BigDecimal.valueOf(num).movePointRight(pointChiperNum).toDouble()) * 10.0.pow(-pointChiperNum.toDouble())
            try {
                when (pointChiperNum) {
                    0 -> result = "%.0f".format(tmpResult)
                    1 -> result = "%.1f".format(tmpResult)
                    2 -> result = "%.2f".format(tmpResult)
                    3 -> result = "%.3f".format(tmpResult)
                    4 -> result = "%.4f".format(tmpResult)
                    5 -> result = "%.5f".format(tmpResult)
                    6 -> result = "%.6f".format(tmpResult)
                    7 -> result = "%.7f".format(tmpResult)
                    8 -> result = "%.8f".format(tmpResult)
                    else -> result = "%.0f".format(tmpResult)
                }
            }catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        // makeDecimal2 결과에서 소수점 뒤 0 제거 (최소 한 자리는 남김)
        @JvmStatic
        fun makeDecimal3(num: Double, pointChiperNum: Int): String {
            var decimal = makeDecimal2(num, pointChiperNum)
            while(true) {
                var result = "0.00"
                try {
                    // Zeros are stripped only while a dot exists, so "100" survives. "2.500"
                    // shrinks to "2.5", and "3.00" shrinks to "3." and then gets "3.0" back,
                    // keeping at least one decimal.
                    if (decimal.contains('.') && decimal.last() == '0') {
                        decimal = decimal.substring(0, decimal.length - 1)
                        continue
                    } else if (decimal.last() == '.') {
                        decimal = "${decimal}0"
                    }
                    return decimal
                }catch(e : NullPointerException){
                    LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
                    return result
                }catch(e : NumberFormatException){
                    LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
                    return result
                }

            }
        }

        //입력된 소수점 자리만큼에 맞게 값 지정
        @JvmStatic
        fun makeDemical(num: String?, formatNum : String): String {
            var result : String = "0.00000000"
            var makedDecimal : Double

            return if (TextUtils.isEmpty(num)) {
                result
            } else {
                // formatNum is spliced into the pattern, so "2" turns "1,234.5" into "1234.50".
                // Neither a non-numeric num nor a non-digit formatNum is caught here. Null or
                // empty num returns "0.00000000".
                makedDecimal = num?.let { deleteComma(it).toDouble() }!!
                result = "%.${formatNum}f".format(makedDecimal)
                result
            }
        }

        //콤마없애기
        @JvmStatic
        fun deleteComma(num: String): String {
            return if (!TextUtils.isEmpty(num)) {
                // Removes every comma, not only the grouping ones, so "1,2,3" gives "123". Empty
                // input gives "0".
                num.split(",").joinToString(separator = "") { it }
            } else {
                "0"
            }
        }

        /**
         * Rounds half-up to point places rather than truncating: "3.14159" with 2 gives "3.14",
         * and with 0 it gives "3". Empty text or a negative point returns num unchanged.
         * Non-numeric text throws, since nothing catches it here.
         */
        @JvmStatic
        fun deleteDot(num: String, point : Int): String {
            var result : String = num
            if(!TextUtils.isEmpty(num) && point >= 0){
                val tmpNum = num!!.toDouble()
                result = "%.${point}f".format(tmpNum)
            }
            return result
        }

        @JvmStatic
        fun deleteDotByDouble(num: Double, point : Int): Double{
            var result = num
            // A point of zero or less returns num unchanged, unlike deleteDot, which accepts 0.
            // Otherwise the value is round-tripped through text, so 2.71828 with 2 gives 2.72.
            if(point > 0){
                result = "%.${point}f".format(num).toDouble()
            }
            return result
        }

        /**
         * Returns 0.0 for empty or unparsable text rather than null, even though the return type
         * allows null.
         */
        @JvmStatic
        fun makeDecimalToDouble(num: String, pointChiperNum : Int): Double? {
            var result = 0.0
            try {
                if (TextUtils.isEmpty(num)) {
                    return result
                } else {
                    val tmpNum = num!!.toDouble()
                    result = ConverterM.deleteDotByDouble(tmpNum, pointChiperNum)
                    return result
                }
            }catch(e : NullPointerException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }catch(e : NumberFormatException){
                LogM.e("ConverterM addComma  NullPointerException : ${e.message}")
            }
            return result
        }

        //() 괄호 추가
        @JvmStatic
        fun addBracket(txt: String): String {

            var addedTxt = txt
            // Empty text gives "" rather than "()", so an absent value shows nothing.
            if (TextUtils.isEmpty(txt)) {
                addedTxt = ""
            } else {
                addedTxt = "(" + txt.toString() + ")"
            }

            return addedTxt
        }

        //% 붙히기
        @JvmStatic
        fun addPercent(str: String): String {
            return str + "%"
        }

        /**
         * Each byte is masked to 0–255 and single hex digits get a leading '0', so a success is
         * always 64 lowercase hex characters. toByteArray encodes as UTF-8. Any exception yields
         * null.
         */
        @JvmStatic
        fun encryptToSha256(str: String): String? {
            return try {
                val md = MessageDigest.getInstance("SHA-256")
                val digest = md.digest(str.toByteArray())
                val sb = StringBuilder()
                for (b in digest) {
                    val hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length == 1) sb.append('0')
                    sb.append(hex)
                }
                sb.toString()
            } catch (exception: Exception) {
                LogM.e("Error sha256")
                null
            }
        }

        //callDtm과 xContentHash값 가져오기
        @JvmStatic
        fun getContentHash(uid : String, sKey : String): HashMap<String, String> {

            val callDtm : String = DateM.getNowByUTC().toString()
            // The timestamp is placed between uid and sKey, and the same callDtm string is
            // returned, so the hash can be rebuilt from the map's values. A null digest would
            // become the text "null" through toString.
            val xContentHash = encryptToSha256(uid+callDtm+sKey).toString()

            return hashMapOf(Pair("callDtm",callDtm),Pair("xContentHash",xContentHash.lowercase(Locale.ROOT)))
        }

        // 점 제거
        @JvmStatic
        fun delDot(txt: String): String {
            return if (TextUtils.isEmpty(txt)) {
                ""
            } else {
                // Removes every dot, so "1.234.5" becomes "12345". Empty text returns "".
                txt.split(".").joinToString(separator = "") { it }
            }
        }

        @JvmStatic
        fun addKrw(text : String?): String {

            // Null or empty text gives a bare "0" with no unit. Anything else gets a space and
            // "KRW" appended.
            if( text == null) return "0"
            else if ( "" == text) return "0"
            else return "$text KRW"
        }

        /**
         * The result comes from Double.toString, so magnitudes of 10^7 or more appear in E
         * notation: 12345678.9 with 1 gives "1.23456789E7".
         */
        @JvmStatic
        fun roundDouble(number: Double, n: Int): String {
            // roundToInt rounds ties upward: 1.25 with 1 gives 12.5, then 13, then "1.3". Scaled
            // values outside Long range are clamped, and NaN throws.
            return ((number * 10.0.pow(n.toDouble())).roundToLong() / 10.0.pow(n.toDouble())).toString() ;
        }

        @JvmStatic
        fun roundDouble2(number: Double, n: Int): Double {
            // roundToInt clamps to the Int range, so 3,000,000 with n = 3 scales past
            // 2,147,483,647 and returns 2147483.647. NaN throws IllegalArgumentException.
            return ((number * 10.0.pow(n.toDouble())).roundToInt() / 10.0.pow(n.toDouble())) ;
        }

    }
}
