package com.jalnotec.main

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.jalnotec.VexkApplication
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3 navigation (bottom tabs, Wallets needs login, top-bar back, a server error's message) and J7 expired session. */
class NavigationTest : AppTest() {

    /** Home with its notices (shown once per process: a dialog, then a web page) closed. */
    private fun home() {
        waitForText("65000")
        closeNotices()
    }

    @Test
    fun bottomTabsOpenTheirScreensWalletsAsksForLoginAndTopBarBackReturns() {
        home()
        tap("Markets", exact = true)
        waitForText("Search Coin Pairs")
        tap("Trades", exact = true)
        waitForText("Avbl")
        tap("Futures", exact = true)
        waitForText("Coming Soon")

        tap("Home", exact = true)
        rule.onNodeWithContentDescription("change language").performClick()
        waitForText("Language")
        rule.onNodeWithContentDescription("back").performClick()
        waitForText("Popular")

        tap("Wallets", exact = true)
        advanceUntil { webView() != null }
        assertFalse(VexkApplication.checkLogin())
        assertFalse(screenText().contains("Popular"))
        // Back on the sign-in page (no earlier page in it) leaves it for Home
        back()
        waitForText("Popular")
        advanceUntil { webView() == null }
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
        // Another device logs this session out at the server (standInCall checks the reply is no error).
        standInCall("MA901A", sessionId)
        assertTrue(VexkApplication.checkLogin())

        tap("Wallets", exact = true)
        waitForText("Session expired. Please log in again.")
        clickText("OK")
        advanceUntil { webView() != null }
        assertFalse(VexkApplication.checkLogin())
        assertEquals("guest", VexkApplication.userId)
        assertFalse(screenText().contains("Popular"))
    }
}
