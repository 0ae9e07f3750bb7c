package com.jalnotec.vnd

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.jalnotec.VexkApplication
import com.jalnotec.testing.AppTest
import org.robolectric.Shadows
import standin.SignInPage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** J28: a VND deposit application from the Wallets tab, with the stand-in's e-mail verification code. */
class VndDepositTest : AppTest() {
    @Test
    fun depositSendsApplicationAndShowsTransferInfo() {
        startDeposit()
        confirmAndEnterCode { server.lastVerificationCode("bob@example.com")!! }
        waitForText("0071000123456") // the stand-in's VIETCOMBANK account for the transfer
        val shown = screenText()
        assertTrue(shown.toString(), shown.any { it.contains("VEXK EXCHANGE JSC") })
        assertTrue(shown.toString(), shown.any { it.startsWith("VD") }) // the transfer code MP102A returned
    }

    @Test
    fun wrongCodeIsRefused() {
        startDeposit()
        confirmAndEnterCode { "000000" }
        waitForText("ERROR")
        assertFalse(screenText().any { it.contains("0071000123456") })
    }

    private fun startDeposit() {
        signIn("bob@example.com", "bob-pass")
        openVndDeposit()
        tap("Bank")
        tap("VIETCOMBANK")
        tap("100,000 VND") // 200,000 + 100,000
    }

    private fun openVndDeposit() {
        runCatching { waitForText("OK", 3_000); clickButton("OK") }
        tap("Wallets")
        tap("VND Deposit")
        waitForText("Deposit Fiat")
    }

    private fun confirmAndEnterCode(code: () -> String) {
        clickButton("Deposit")
        clickButton("Confirmed")
        waitForText("Verify code")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - 1].performTextInput(code())
        clickButton("Entered")
    }
}

/** [AppTest.logIn], with the Login button clicked by its semantics action. */
internal fun AppTest.signIn(email: String, password: String) {
    tap("Login")
    advanceUntil { webView()?.let { Shadows.shadowOf(it).getJavascriptInterface("vexkAndroid") } != null }
    check(SignInPage.signIn(webView()!!, server.baseUrl, email, password)) { "sign-in refused for $email" }
    advanceUntil { VexkApplication.checkLogin() }
    rule.mainClock.advanceTimeBy(1_000)
}

/** Clicks the first node showing [text] (substring): its clickable merged node if any, else where it shows. */
internal fun AppTest.tap(text: String) {
    val shown = waitForText(text)
    val m = hasText(text, substring = true) and hasClickAction()
    val clickable = rule.onAllNodes(m)
    if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable[0].performSemanticsAction(SemanticsActions.OnClick)
    else shown[0].performClick()
    rule.mainClock.advanceTimeBy(500)
    ShadowLooper.idleMainLooper()
}

/** Clicks the last clickable node whose text is exactly [text]. */
internal fun AppTest.clickButton(text: String) {
    val m = hasText(text) and hasClickAction() and isEnabled()
    advanceUntil { rule.onAllNodes(m).fetchSemanticsNodes().isNotEmpty() }
    val nodes = rule.onAllNodes(m)
    nodes[nodes.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
    rule.mainClock.advanceTimeBy(500)
    ShadowLooper.idleMainLooper()
}
