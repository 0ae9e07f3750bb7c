package com.jalnotec.main

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.google.gson.JsonParser
import com.jalnotec.VexkApplication
import com.jalnotec.features.main.MainActivity
import com.jalnotec.testing.AppTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.ExchangeServer
import java.util.Collections
import java.util.Locale

/** J4 language: chosen on the language screen, shown at once, saved, restored at the next start, sent as apiLangCd. */
class LanguageTest : AppTest() {

    private val stubHttp: MockWebServer
        get() = ExchangeServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(server) as MockWebServer

    /** Records the (service, apiLangCd) of each signed call the stand-in gets while [block] runs. */
    private fun <T> recordingCalls(calls: MutableList<Pair<String, String>>, block: () -> T): T {
        val http = stubHttp
        val serving = http.dispatcher
        http.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path.orEmpty().contains("call_tms_svc")) {
                    val root = JsonParser.parseString(request.body.clone().readUtf8()).asJsonObject
                    val svc = root.getAsJsonArray("svcRqstList")[0].asJsonObject["svcAdapterId"].asString
                    calls += svc to root["apiLangCd"].asString
                }
                return serving.dispatch(request)
            }
        }
        return try { block() } finally { http.dispatcher = serving }
    }

    @After
    fun englishAgain() {
        MainActivity.locale = Locale.ENGLISH
    }

    @Test
    fun chosenLanguageShowsAtOnceIsSentAndRestoredAtNextStart() {
        waitForText("65000")
        closeNotices()
        rule.onNodeWithContentDescription("change language").performClick()
        waitForText("Language")

        clickText("简体中文")
        // The screen's own title changes at once, and the choice is saved.
        waitForText("语言")
        assertFalse(screenText().contains("Language"))
        assertEquals("zh", VexkApplication.pref.getString("locallocale", null))

        val calls = Collections.synchronizedList(mutableListOf<Pair<String, String>>())
        recordingCalls(calls) {
            rule.onNodeWithContentDescription("back").performClick()
            waitForText("热门")
            advanceUntil { calls.any { it.first == "PI104Q" } }
        }
        assertEquals("ZH", calls.first { it.first == "PI104Q" }.second)

        // Next start: a new process starts in the default language and MainActivity restores the saved one.
        MainActivity.locale = Locale.ENGLISH
        rule.activityRule.scenario.recreate()
        advanceUntil { MainActivity.locale.language == "zh" }
        waitForText("热门")
        assertTrue(screenText().contains("钱包"))
    }
}
