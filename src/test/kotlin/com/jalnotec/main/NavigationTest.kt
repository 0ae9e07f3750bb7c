package com.jalnotec.main

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.testing.AppTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3 navigation (bottom tabs, Wallets needs login, top-bar back, a server error's message) and J7 expired session. */
class NavigationTest : AppTest() {

    /** The bottom bar's labels sit in cleared semantics, so they are found in the unmerged tree and tapped there. */
    private fun tapTab(label: String) {
        waitForText(label)
        rule.onAllNodesWithText(label, useUnmergedTree = true)[0].performClick()
        rule.mainClock.advanceTimeBy(500)
    }

    /** Home with its notices (shown once per process: a dialog, then a web page) closed. */
    private fun home() {
        waitForText("65000")
        rule.mainClock.advanceTimeBy(1_000)
        if (screenText().contains("OK")) clickText("OK")
        if (screenText().contains("Notice")) rule.onNodeWithContentDescription("closed").performClick()
        rule.mainClock.advanceTimeBy(500)
    }

    @Test
    fun bottomTabsOpenTheirScreensWalletsAsksForLoginAndTopBarBackReturns() {
        home()
        tapTab("Markets")
        waitForText("Search Coin Pairs")
        tapTab("Trades")
        waitForText("Avbl")
        tapTab("Futures")
        waitForText("Coming Soon")

        tapTab("Home")
        rule.onNodeWithContentDescription("change language").performClick()
        waitForText("Language")
        rule.onNodeWithContentDescription("back").performClick()
        waitForText("Popular")

        tapTab("Wallets")
        advanceUntil { webView() != null }
        assertFalse(VexkApplication.checkLogin())
        assertFalse(screenText().contains("Popular"))
    }

    @Test
    fun serverBusinessErrorShowsItsMessage() {
        home()
        logIn("maker@example.com", "maker-pass")
        home()
        rule.onNodeWithContentDescription("account").performClick()
        waitForText("Registration Info")
        clickText("Referral")
        waitForText("Submit")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("NOSUCH42")
        clickText("Submit")
        waitForText("Unknown referral code NOSUCH42")
        clickText("OK")
        advanceUntil { !screenText().any { it.contains("Unknown referral code") } }
        assertTrue(VexkApplication.checkLogin())
    }

    @Test
    fun expiredSessionSendsTheUserToLoginAsGuest() {
        home()
        logIn()
        home()
        val sessionId = VexkApplication.sessionId
        // Another device logs this session out at the server.
        val body = makeRequestBody(VexkApplication.userId, "MA901A", requestData = listOf(mapOf("F01" to sessionId))).toJson()
        OkHttpClient().newCall(
            Request.Builder().url("${server.baseUrl}/api/call_tms_svc").header("X-TMS-SES-ID", sessionId)
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertTrue(it.body!!.string().contains("\"apiRspnCd\":\"00000\"")) }
        assertTrue(VexkApplication.checkLogin())

        tapTab("Wallets")
        waitForText("Session expired. Please log in again.")
        clickText("OK")
        advanceUntil { webView() != null }
        assertFalse(VexkApplication.checkLogin())
        assertEquals("guest", VexkApplication.userId)
        assertFalse(screenText().contains("Popular"))
    }
}
