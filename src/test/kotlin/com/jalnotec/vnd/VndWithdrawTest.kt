package com.jalnotec.vnd

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** J29: alice registers and verifies a bank account, then withdraws VND with the e-mail code and her OTP. */
class VndWithdrawTest : AppTest() {
    @Test
    fun withdrawalLowersBalance_overBalanceRefused() {
        logIn()
        runCatching { waitForText("OK", 3_000); clickButton("OK") }
        val before = vndBalance()
        clickText("Wallets")
        clickText("VND Withdraw")
        clickText("Bank")
        clickText("VIETCOMBANK")
        fields()[0].performTextInput("0071000999888")
        fields()[1].performTextInput("ALICE TRAN")
        clickButton("Verify")
        waitForText("Max") // step 2: MP101A registered the account, MI204Q gave the limit

        amount("999999") // 999,999,000 VND: over the balance, the button stays off
        assertTrue(screenText().toString(), rule.onAllNodes(hasText("WithDraw") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isEmpty())

        amount("500")
        clickButton("WithDraw")
        waitForText(" : 0.1%)") // the confirmation takes the verified bank's rate, as the page shows it
        clickButton("Confirmed")
        enterCode { server.lastVerificationCode("alice@example.com")!! }
        enterCode { server.currentOtp("alice@example.com")!! }
        waitForText("Withdrawal request completed")
        clickButton("OK")
        clickText("Home")
        advanceUntil { vndBalance() <= before - 500_000 }
    }

    private fun fields() = rule.onAllNodes(hasSetTextAction())

    private fun amount(thousands: String) {
        fields()[0].performTextReplacement(thousands)
        rule.mainClock.advanceTimeBy(300)
    }

    private fun enterCode(code: () -> String) {
        waitForText("Verify code")
        val n = fields().fetchSemanticsNodes().size
        fields()[n - 1].performTextReplacement(code()) // the dialog keeps the e-mail code typed before the OTP
        clickButton("Entered")
    }

    /** The VND row of Home's spot wallet list. */
    private fun vndBalance(): Long {
        waitForText("Spot Wallet")
        val t = screenText()
        val i = t.lastIndexOf("VND")
        return t[i + 1].replace(",", "").toBigDecimal().toLong()
    }
}
