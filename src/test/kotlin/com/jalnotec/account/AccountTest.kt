/*
 * Robolectric Compose tests on AppTest drive the account, security and settings screens against a
 * test server, and read results from screen text, semantics nodes and VexkApplication's login
 * state. Private helpers on AppTest open the account screen, click the top bar's action and read
 * "label : value" rows. Each step is followed by settle, waitForText or advanceUntil, because
 * screens update only after asynchronous responses. Login data and the seed user's settings
 * outlive a single test, so tests that change them put them back in a finally block or by
 * switching them back.
 */
package com.jalnotec.account

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState.On
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.jalnotec.VexkApplication
import com.jalnotec.features.home.settings.SettingPreferenceViewModel
import com.jalnotec.testing.AppTest
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.SignInPage

/** From Home: the account icon of Home's top bar. */
private fun AppTest.openAccount() {
    // Waits for Home's "Popular" text before clicking, then for "Clear Cache", which J33 expects
    // on the account screen both as a guest and when logged in.
    waitForText("Popular")
    rule.onNodeWithContentDescription("account").performClick()
    settle()
    waitForText("Clear Cache")
}

/** The top bar's action button (the account screen's settings icon): the clickable node level with "back", rightmost. */
private fun AppTest.clickTopBarAction() {
    val back = rule.onNodeWithContentDescription("back").fetchSemanticsNode()
    // Picks the clickable nodes whose vertical centre is within 2 of the back button's, excluding
    // back itself, and keeps the one with the largest left edge. Example: back at y 40, candidates
    // at y 41 with left 300 and y 40 with left 340, so the one at 340 is clicked.
    val target = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { it.id != back.id && abs(it.boundsInRoot.center.y - back.boundsInRoot.center.y) < 2f }
        .maxByOrNull { it.boundsInRoot.left } ?: error("no action button; screen: ${screenText()}")
    // Matching on the semantics id makes the click land on exactly the node chosen above.
    rule.onNode(SemanticsMatcher("node ${target.id}") { it.id == target.id }).performClick()
    settle()
}

/** The text shown right after [label] (the value of a "label : value" row). */
private fun AppTest.valueAfter(label: String): String? = screenText().let { t -> t.getOrNull(t.indexOfFirst { it.startsWith(label) } + 1) }

/** J5 log in, J6 log out, J33 account home. */
class AccountTest : AppTest() {
    private val APP_VERSION = "1.44.40" // the app's own version (MainActivityViewModel.checkVersion)

    @Test
    fun `J5 log in keeps the session and the e-mail, a wrong password is refused`() {
        clickText("Login")
        advanceUntil { webView() != null }
        // A wrong password makes signIn return false and shows the error dialog. OK closes the
        // dialog so the same web view serves the second attempt.
        assertFalse(SignInPage.signIn(webView()!!, server.baseUrl, "alice@example.com", "wrong-pass"))
        waitForText("The e-mail or password is incorrect.")
        assertFalse(VexkApplication.checkLogin())
        clickText("OK")

        assertTrue(SignInPage.signIn(webView()!!, server.baseUrl, "alice@example.com", "alice-pass"))
        // Login finishes asynchronously, so the test polls checkLogin before it reads userId and
        // the e-mail.
        advanceUntil { VexkApplication.checkLogin() }
        assertEquals("100001", VexkApplication.userId)
        assertEquals("alice@example.com", VexkApplication.getEmail())
        // later calls carry the session: Home's balance and the account's security state need it
        waitForText("Spot Wallet")
        openAccount()
        waitForText("Verified")
        assertTrue("alice@example.com" in screenText())
    }

    @Test
    fun `J6 log out returns to guest and Home`() {
        logIn()
        openAccount()
        clickText("Log Out")
        advanceUntil { !VexkApplication.checkLogin() }
        assertEquals("guest", VexkApplication.userId)
        waitForText("Welcome to VEXK")
        assertTrue("Login" in screenText())
    }

    @Test
    fun `J33 account home as guest and logged in, clear cache, version`() {
        openAccount()
        // As a guest, the account screen offers Log In and Sign Up and no Log Out; back returns to
        // Home before logging in.
        assertTrue(screenText().containsAll(listOf("Log In", "Sign Up")))
        assertFalse("Log Out" in screenText())
        back()

        logIn()
        openAccount()
        waitForText("Registration Info")
        assertTrue(screenText().containsAll(listOf("Referral", "Verification", "Help & Support", "Log Out")))
        clickText("Registration Info")
        // The registration info is expected to show the masked value, not the full e-mail.
        waitForText("a********")

        // The file is created in cacheDir first, so its absence after "Yes" shows that the cache
        // directory was cleared.
        val junk = File(rule.activity.cacheDir, "tacct-junk").apply { writeText("x") }
        clickText("Clear Cache")
        waitForText("Are you sure want to clear the cache?")
        clickText("Yes")
        assertFalse(junk.exists())
        assertEquals("Clear Cache", ShadowToast.getTextOfLatestToast())

        // Settings is reached only through the top bar's action button, and the version is checked
        // on that screen.
        clickTopBarAction()
        waitForText("About Us")
        assertTrue(APP_VERSION in screenText())
    }

    @Test
    fun `guest rule - a guest id or an empty session is not logged in`() {
        // checkLogin is false for the "guest" id even with a session, false for a real id with an
        // empty session, and true only with all three values set. The last call puts the guest
        // state back for later tests.
        VexkApplication.setAuthorizedData("guest", "s1", "k1")
        assertFalse(VexkApplication.checkLogin())
        VexkApplication.setAuthorizedData("100001", "", "")
        assertFalse(VexkApplication.checkLogin())
        VexkApplication.setAuthorizedData("100001", "s1", "k1")
        assertTrue(VexkApplication.checkLogin())
        VexkApplication.setAuthorizedData("guest", "", "")
    }
}

/** J34 security centre, J35 change password, on the seed user carol (OTP on, KYC not done). */
class SecurityTest : AppTest() {

    private fun openVerification() {
        // Logs in as the seed user with OTP on and KYC not done, and opens the verification
        // screen.
        logIn(CAROL, CAROL_PASS)
        openAccount()
        clickText("Verification")
        waitForText("Google OTP")
    }

    private fun typeInto(index: Int, text: String) {
        // Fields appear only after responses arrive, so it waits until index + 1 text fields
        // exist. Indices count every node with a set-text action, in tree order.
        advanceUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
        rule.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        settle()
    }

    private fun typeLast(text: String) {
        val n = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        typeInto(n - 1, text)
    }

    @Test
    fun `J34 security centre shows OTP and KYC state and resets OTP with the codes`() {
        openVerification()
        advanceUntil { valueAfter("Google OTP") == "Verified" }
        assertEquals("Unverified", valueAfter("KYC"))

        clickText("OTP Initialization")
        waitForText("Do you want to proceed with OTP initialization")
        clickText("Yes")
        advanceUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The e-mail code comes from the server's record for this user, so no mailbox is needed.
        val emailCode = server.lastVerificationCode(CAROL)!!
        typeLast(emailCode)
        clickText("Entered")
        // The e-mail code on its own in the last field is expected to be refused with the
        // six-digit message; the current OTP from the server is then typed into the same field.
        waitForText("OTP code must be 6 digits")
        typeLast(server.currentOtp(CAROL)!!)
        clickText("Entered")
        // A completed reset shows as the Google OTP row going back to "Unverified".
        advanceUntil { valueAfter("Google OTP") == "Unverified" }
    }

    @Test
    fun `J35 change password with the code, then the new password logs in and the old one no longer`() {
        val newPass = "Abcdef1!"
        try {
            openVerification()
            clickText("Change")
            waitForText("Next")
            clickText("Next")
            // The code from before Send is kept so the wait below accepts only a newly issued
            // code, not a stale one.
            val earlier = server.lastVerificationCode(CAROL)
            clickText("Send")
            advanceUntil { server.lastVerificationCode(CAROL).let { it != null && it != earlier } }
            typeInto(0, server.lastVerificationCode(CAROL)!!)
            clickText("Next")
            // The password step shows three fields: current, new and confirmation, filled by index
            // 0 to 2.
            advanceUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
            typeInto(0, CAROL_PASS)
            typeInto(1, newPass)
            typeInto(2, newPass)
            typeInto(1, "9") // the new password edited after the confirmation no longer matches it
            waitForText("Passwords do not match")
            // performTextReplacement replaces the whole new-password text, making it equal to the
            // confirmation again so Next can proceed.
            rule.onAllNodes(hasSetTextAction())[1].performTextReplacement(newPass)
            clickText("Next")
            waitForText("Password Changed")
            clickText("Please log in with the new password")
            // A password change ends the session, so the login web view opens next.
            assertFalse(VexkApplication.checkLogin())
            advanceUntil { webView() != null }

            assertFalse(SignInPage.signIn(webView()!!, server.baseUrl, CAROL, CAROL_PASS))
            waitForText("The e-mail or password is incorrect.")
            clickText("OK")
            assertTrue(SignInPage.signIn(webView()!!, server.baseUrl, CAROL, newPass))
            advanceUntil { VexkApplication.checkLogin() }
        } finally {
            // put carol's password back through the stand-in's own forgotten-password service
            standInCall("M0061A", CAROL, "21")
            // Uses the code issued by the call above. Because this runs even when the test fails,
            // later logins with CAROL_PASS keep working.
            standInCall("M0031B", CAROL, CAROL_PASS, "21", server.lastVerificationCode(CAROL)!!)
        }
    }

    @Test
    fun `password rule - the new password needs a digit, both cases and one of the specials`() {
        val vm = androidx.lifecycle.ViewModelProvider(rule.activity)[com.jalnotec.features.home.account.AccountPasswordViewModel::class.java]
        // Pairs of password and expected invalid flag: only "Abcdef1!" passes. "Abcdef12" has no
        // special, "abcdef1!" no upper case, "Abcdef1*" uses "*", and "Abc1!" differs from the
        // valid row only by its length. The password also serves as the assertion message.
        for ((pass, invalid) in listOf("Abcdef1!" to false, "Abcdef12" to true, "abcdef1!" to true, "Abc1!" to true, "Abcdef1*" to true)) {
            vm.onNewPasswordChanged(pass)
            assertEquals(pass, invalid, vm.isInvalidPassword.value)
        }
    }

    companion object {
        const val CAROL = "carol@example.com"
        const val CAROL_PASS = "carol-pass"
    }
}

/** J36 preferences and delete account, J37 help, about, privacy, notification and order-type confirmation pages. */
class SettingsTest : AppTest() {

    private fun openSettings() {
        openAccount()
        clickTopBarAction()
        waitForText("About Us")
    }

    private fun openPreferences() {
        openSettings()
        clickText("Preferences")
        waitForText("Order Confirmation Reminders")
        settle()
    }

    /**
     * Indexes every toggleable node in tree order, so 0 and 1 are the screen's first two switches.
     */
    private fun switch(i: Int) = rule.onAllNodes(isToggleable())[i]

    @Test
    fun `J36 order confirmation and push switches reach the stand-in and are kept`() {
        logIn(SecurityTest.CAROL, SecurityTest.CAROL_PASS)
        openPreferences()
        // Both switches must load as on for this user before they are clicked off.
        advanceUntil { runCatching { switch(0).assertIsOn(); switch(1).assertIsOn() }.isSuccess }
        switch(0).performClick(); settle()
        advanceUntil { runCatching { switch(0).assertIsOff() }.isSuccess }
        switch(1).performClick(); settle()
        advanceUntil { runCatching { switch(1).assertIsOff() }.isSuccess }
        assertFalse(VexkApplication.isConfirmOrder())
        assertFalse(VexkApplication.isPushNotification())

        // a fresh screen reads them back from the stand-in (a new screen's switches start on)
        back()
        clickText("Preferences")
        waitForText("Order Confirmation Reminders")
        advanceUntil(5_000) { runCatching { switch(0).assertIsOff(); switch(1).assertIsOff() }.isSuccess }

        // OTP for withdrawal has no switch on the screen: the screen's view model sends it
        val vm = ViewModelProvider(rule.activity)[SettingPreferenceViewModel::class.java]
        // The preferences are loaded first, so the OTP-for-withdrawal flag is on before
        // setPreferenceItem flips it; the same call with the same argument flips it back later.
        vm.checkPreferenceInformation()
        advanceUntil { VexkApplication.isOtpWithdrawal() }
        vm.setPreferenceItem("03")
        advanceUntil { !vm.stateOtpForWithdraw.value }
        assertFalse(VexkApplication.isOtpWithdrawal())

        // back as carol was
        vm.setPreferenceItem("03")
        advanceUntil { vm.stateOtpForWithdraw.value }
        // Both switches are clicked back on, leaving the user as the test found it.
        switch(0).performClick(); settle()
        advanceUntil { runCatching { switch(0).assertIsOn() }.isSuccess }
        switch(1).performClick(); settle()
        advanceUntil { runCatching { switch(1).assertIsOn() }.isSuccess }
        assertTrue(VexkApplication.isConfirmOrder())
    }

    @Test
    fun `J36 delete account removes the user at the stand-in and returns to Login`() {
        // nanoTime gives a fresh e-mail on each run, so the new account never clashes with an
        // earlier one.
        val email = "dora${System.nanoTime()}@example.com"
        standInCall("M0061A", email, "11")
        standInCall("M0031A", email, "", "Dora-pass1!", "11", server.lastVerificationCode(email)!!) // checked to be no error
        logIn(email, "Dora-pass1!")
        openPreferences()
        clickText("Delete account")
        advanceUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        // exact = true keeps "Delete" from also matching "Delete account".
        clickText("Delete", exact = true)
        advanceUntil { !VexkApplication.checkLogin() && webView() != null }
        // After deletion the login page opens, and a refused sign-in with the account's own
        // password shows it is gone.
        assertFalse(SignInPage.signIn(webView()!!, server.baseUrl, email, "Dora-pass1!"))
    }

    /** Whether each switch on the screen is on, in order. */
    private fun toggles() =
        rule.onAllNodes(isToggleable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.ToggleableState] == On }

    @Test
    fun `J37 help, about and privacy pages load their addresses, notification and order-type switches switch`() {
        openAccount()
        clickText("Help & Support")
        // Each page's address is read from the Robolectric shadow of its web view; back returns to
        // the screen the page was opened from.
        assertEquals("https://support.example/hc/en-us/categories/7613993594127-Announcement", loadedUrl())
        back()
        clickTopBarAction()
        clickText("About Us")
        assertEquals("https://support.example/hc/en-us/articles/8055589242127-About", loadedUrl())
        back()
        clickText("Privacy Policy")
        assertEquals("https://helpdesk.example/hc/en-us/articles/8048836169103-Policy", loadedUrl())
        back()

        clickText("On-site Notifications")
        // The four notification switches start on; clicking each once turns all of them off.
        advanceUntil { toggles() == listOf(true, true, true, true) }
        for (i in 0..3) { switch(i).performClick(); settle() }
        advanceUntil { toggles() == listOf(false, false, false, false) }
        // the language row names the language in use
        clickText("English")
        clickText("Tiếng Việt")
        back()
        // The language row now names the language just chosen. It is then set back to English, so
        // later text lookups still match.
        advanceUntil { "简体中文" !in screenText() && "Tiếng Việt" in screenText() }
        clickText("Tiếng Việt")
        clickText("English")
        back()
        back()
        // the order-confirmation row (not its switch) opens the per-order-type switches
        clickText("Preferences")
        clickText("Order Confirmation Reminders")
        // The per-order-type switches start as off, on, off; clicking each once inverts all three.
        advanceUntil { toggles() == listOf(false, true, false) }
        for (i in 0..2) { switch(i).performClick(); settle() }
        advanceUntil { toggles() == listOf(true, false, true) }
    }

    private fun loadedUrl(): String? {
        var wv: WebView? = null
        // The predicate stores the current web view in wv and waits until its shadow reports a
        // loaded URL.
        advanceUntil { webView().also { wv = it } != null && shadowOf(wv).lastLoadedUrl != null }
        return shadowOf(wv).lastLoadedUrl
    }
}
