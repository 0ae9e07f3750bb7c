/*
 * Static helpers that turn raw strings into display text and JSON. The time helpers reformat
 * compact digit timestamps into dotted or colon forms. They return "0" for null input and an empty
 * string when parsing fails. The JSON helper packs a map into a single object, wraps it in a
 * one-element array, and stores that array's text as a string under "data". Creating an instance
 * stores it in the companion's parseM field, which stays uninitialized until then.
 */
package com.jalnotec.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.time.Duration.Companion.minutes

class ParseM {
    companion object{
        @JvmStatic
        lateinit var parseM: ParseM

        @JvmStatic
        fun IntToHourMinutes(number: Int): String{
            // Whole hours come from truncating the minutes, and the remainder gives the minutes,
            // so 135 becomes "2h 15m".
            return "${number.minutes.inWholeHours}h ${number %60}m"
        }

        @JvmStatic
        fun getStringFromJsonMessageByKey(message: String, key: String): String{
            val jsonMessage = JsonParser().parse(message).asJsonObject
            // A missing key makes get return null, so this call then throws.
            return jsonMessage.get(key).asString
        }

        @JvmStatic
        fun makeJsontoString(mapList: HashMap<String, Any>): String?{
            // An empty map yields null rather than an empty wrapper.
            if(mapList.size==0) return null
            val gson = Gson()
            val json = JsonObject()
            for(key in mapList.keys){
                 // Only String and Int values are kept and any other value type is skipped, so
                 // {"id":3,"ok":true} keeps just id.
                 when(mapList[key]){
                    is String ->{json.addProperty(key, mapList[key] as String)}
                    is Int ->{json.addProperty(key, mapList[key] as Int)}
                 }
            }
            val jsonArray = JsonArray()
            jsonArray.add(json)
            val jsonResult = JsonObject()
            // The array goes in as text, so {"id":3} ends up as {"data":"[{\"id\":3}]"}.
            jsonResult.addProperty("data", jsonArray.toString())

            return gson.toJson(jsonResult)
        }

        @JvmStatic
        fun makeTime(date_time: String?): String {
            if (date_time == null) return "0"
            return try {
                val dateFormatter = java.text.SimpleDateFormat("yyyyMMddHHmmss")
                val cDateFormat = java.text.SimpleDateFormat("yy.MM.dd HH:mm:ss")
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing.
                val parsedDate = dateFormatter.parse(date_time)
                cDateFormat.format(parsedDate)

            } catch (t: java.text.ParseException) {
                t.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun makeTime2(date_time: String?): String {
            if (date_time == null) return "0"
            if (date_time.length < 6) return ""
            // Only the leading HHmmss part is used
            val subDate = date_time.substring(0, 6)
            return try {
                val dateFormatter = java.text.SimpleDateFormat("HHmmss")
                val cDateFormat = java.text.SimpleDateFormat("HH:mm:ss")
                // Parsing a time alone puts it on the epoch day, and only the time part is printed
                // back.
                val parsedDate = dateFormatter.parse(subDate)
                cDateFormat.format(parsedDate)

            } catch (t: java.text.ParseException) {
                t.printStackTrace()
                ""
            }
        }
        @JvmStatic
        fun makeTime3(date_time: String?): String {
            if (date_time == null) return "0"
            return try {
                val dateFormatter = java.text.SimpleDateFormat("yyyyMMdd")
                val cDateFormat = java.text.SimpleDateFormat("yy.MM.dd")
                val parsedDate = dateFormatter.parse(date_time)
                cDateFormat.format(parsedDate)

            } catch (t: java.text.ParseException) {
                t.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun makeTime4(date_time: String?): String {
            if (date_time == null) return "0"
            return try {
                val dateFormatter = java.text.SimpleDateFormat("yyyyMMdd")
                val cDateFormat = java.text.SimpleDateFormat("yyyy.MM.dd")
                val parsedDate = dateFormatter.parse(date_time)
                cDateFormat.format(parsedDate)

            } catch (t: java.text.ParseException) {
                t.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun nullToZero(text: String?): String {
            // Both null and empty text become "0".
            return if (text == null || text =="") "0" else text
        }
    }

    init {
        // Each new instance replaces the one held in parseM.
        parseM = this
    }
}
