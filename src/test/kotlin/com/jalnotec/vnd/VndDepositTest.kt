package com.jalnotec.vnd

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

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
        assertTrue(shown.toString(), "300" in shown) // the amount applied for, in thousands (",000 VND")
    }

    /** A user with OTP on (carol) confirms with her OTP instead of an e-mail code. */
    @Test
    fun depositWithOtpForAUserWithOtpOn() {
        startDeposit("carol@example.com", "carol-pass")
        confirmAndEnterCode { server.currentOtp("carol@example.com")!! }
        waitForText("0071000123456")
    }

    @Test
    fun wrongCodeIsRefused() {
        startDeposit()
        confirmAndEnterCode { "000000" }
        waitForText("ERROR")
        assertFalse(screenText().any { it.contains("0071000123456") })
        // after the error the right code can be entered in the same dialog
        clickButton("OK")
        codeField().performTextReplacement(server.lastVerificationCode("bob@example.com")!!)
        clickButton("Entered")
        waitForText("0071000123456")
    }

    private fun startDeposit(email: String = "bob@example.com", password: String = "bob-pass") {
        logIn(email, password)
        openVndDeposit()
        clickText("Bank")
        clickText("VIETCOMBANK")
        clickText("100,000 VND") // 200,000 + 100,000
    }

    private fun openVndDeposit() {
        runCatching { waitForText("OK", 3_000); clickButton("OK") }
        clickText("Wallets")
        clickText("VND Deposit")
        waitForText("Deposit Fiat")
    }

    private fun confirmAndEnterCode(code: () -> String) {
        clickButton("Deposit")
        clickButton("Confirmed")
        waitForText("Verify code")
        codeField().performTextInput(code())
        clickButton("Entered")
    }

    /** The verification dialog's code field: the last text field on screen. */
    private fun codeField() = rule.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }
}
