package com.jalnotec.wallets

import android.Manifest
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Jobs J24-J27: the wallet overview, spot balances, crypto deposit and crypto withdrawal, from MainActivity. */
class WalletsTest : AppTest() {

    @Test
    fun overviewShowsTotalAndAccountsInChosenUnit() {
        openWallets("bob@example.com", "bob-pass")
        waitForText("Total Balance (BTC)")
        advanceUntil { dollars().isNotEmpty() && total() > 0 }
        val usd = dollars().first()
        val inBtc = total()
        assertTrue("total $inBtc BTC vs $$usd", inBtc * 1000 < usd)
        // the per-account split (spot, futures) adds up to the total
        scrollToAccounts()
        advanceUntil { accountValues(" BTC").size == 2 }
        assertEquals(inBtc, accountValues(" BTC").sum(), inBtc * 0.001)
        clickText("Total Balance (BTC)", scroll = false) // the accounts stay in view
        clickText("USD", exact = true)
        advanceUntil { accountValues(" USD").size == 2 && accountValues(" USD").sum() > 1000 }
        assertEquals(accountValues(" USD").sum(), usd, usd * 0.01)
        rule.onAllNodes(hasScrollToIndexAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollToIndex(0)
        settle()
        assertEquals(usd, total(), usd * 0.01)
        // bob has no OTP: Withdraw asks him to set it up instead of opening the withdrawal
        clickText("WithDraw", exact = true)
        waitForText("Alert")
    }

    private fun scrollToAccounts() {
        rule.onAllNodes(hasScrollToIndexAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollToIndex(2)
        settle()
    }

    @Test
    fun spotListsBalancesSearchHideZeroAndOpensPair() {
        val email = newUserWithKon("300")
        openWallets(email)
        advanceUntil { dollars().any { it > 0 } }
        val usd = dollars().first()
        // the overview's hide-zero switch leaves out the empty futures account
        scrollToAccounts()
        advanceUntil { accountValues(" BTC").size == 2 }
        tapNextTo("Hide")
        advanceUntil { accountValues(" BTC").size == 1 }
        clickText("Spot", exact = true)
        waitForText("KONET")
        // the "$" figure is the dollar value of the spot holdings (here all the user has), as the overview's
        advanceUntil { dollars().isNotEmpty() }
        assertEquals(screenText().toString(), usd, dollars().first(), 0.01)
        assertTrue(listOf("Bitcoin", "Ethereum", "Tether").all { it in screenText() })
        assertTrue("300" in screenText())
        tapNextTo("Balances")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("bit")
        settle()
        assertTrue("Bitcoin" in screenText())
        assertFalse("KONET" in screenText() || "Tether" in screenText())
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("")
        settle()
        advanceUntil { "KONET" in screenText() && "Tether" in screenText() }
        tapNextTo("Hide")
        assertTrue("KONET" in screenText())
        assertFalse(listOf("Bitcoin", "Ethereum", "Tether").any { it in screenText() })
        clickText("KONET")
        clickText("KON/USDT")
        advanceUntil { screenText().none { it == "KONET" } && screenText().any { "KON" in it } }
    }

    @Test
    fun depositCreatesAddressWithQrAndCopiesIt() {
        val email = newUserWithKon("1")
        openWallets(email)
        clickText("Deposit", exact = true)
        clickText("USDT", exact = true)
        clickText("Tron (TRC20)")
        clickText("Create Wallet")
        advanceUntil { screenText().any { Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$").matches(it) } }
        val address = screenText().first { Regex("^T[1-9A-HJ-NP-Za-km-z]{33}$").matches(it) }
        rule.onNode(hasContentDescription(address)).assertExists()
        waitForText("Send only USDT to this deposit address.") // shown with the QR, as saving is then allowed
        tapNextTo(address)
        val clip = rule.activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        assertEquals(address, clip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun withdrawalChecksAddressAndCodesAndLowersBalance() {
        openWallets()
        openWithdrawal()
        clickText("BTC", exact = true)
        waitForText("Send BTC")
        advanceUntil { screenText().any { it.endsWith(" BTC") && it.trim().first().isDigit() } }
        val before = screenText().first { it.endsWith(" BTC") && it.trim().first().isDigit() }.removeSuffix(" BTC").replace(",", "").trim().toDouble()
        // an invalid address is refused by MW111Q
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("bc1qnotanaddress")
        clickText("Verify", exact = true)
        waitForText("not a valid")
        clickText("OK", exact = true)
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(EXTERNAL_BTC)
        clickText("Verify", exact = true)
        advanceUntil { ShadowToast.getTextOfLatestToast() == "Confirm validated Wallet address !" }
        settle()
        // Max: alice's 1 BTC less the 0.0005 fee
        clickText("Max", exact = true)
        val max = rule.onNode(hasSetTextAction() and hasText("0.", substring = true))
        assertEquals(0.9995, max.fetchSemanticsNode().config[SemanticsProperties.EditableText].text.replace(",", "").toDouble(), 1e-9)
        max.performTextReplacement("0.01")
        settle()
        clickText("WithDraw", exact = true)
        // a wrong e-mail code is refused
        waitForText("Verify code")
        val code = server.lastVerificationCode("alice@example.com")!!
        codeEntry(if (code == "111111") "222222" else "111111")
        waitForText("wrong")
        clickText("OK", exact = true)
        // the right e-mail code, then alice's OTP: the withdrawal is accepted
        clickText("WithDraw", exact = true)
        waitForText("Verify code")
        codeEntry(server.lastVerificationCode("alice@example.com")!!)
        advanceUntil { screenText().any { it.startsWith("OTP code") } }
        codeEntry(server.currentOtp("alice@example.com")!!)
        waitForText("You will receive")
        // the spot balance is lower by amount and fee
        repeat(3) { if ("Wallets" !in screenText()) back() }
        clickText("Wallets", exact = true)
        clickText("Spot", exact = true)
        waitForText("Bitcoin")
        advanceUntil { screenText().let { it[it.indexOf("Bitcoin") + 1] }.toDoubleOrNull() != null }
        val after = screenText().let { it[it.indexOf("Bitcoin") + 1] }.toDouble()
        assertEquals(before - 0.01 - 0.0005, after, 1e-9)
    }

    /** J27's scanned address: a cancelled photo pick keeps the camera, whose read fills the address field as read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scannedAddressFillsTheFieldAfterACancelledPhotoPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openWallets()
        openWithdrawal()
        clickText("BTC", exact = true)
        waitForText("Send BTC")
        val field = rule.onAllNodes(hasSetTextAction())[0]
        tapNextTo("Long press to paste") // the QR button at the end of the address field
        settle(10)
        tapIconAbove("Photo")
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        rule.runOnUiThread { shadowOf(rule.activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null) }
        val text = "bitcoin:$EXTERNAL_BTC?amount=0.01"
        scan(BarcodeType.QR_CODE.getBitmap(text, 400, 400), text)
        settle()
        assertEquals(text, field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
    }

    /** Address validation's internal branch: another user's deposit address is taken on the internal channel, with its fee. */
    @Test
    fun withdrawalToAnExchangeAddressUsesTheInternalFee() {
        val bobAddress = standInCall("MW101A", session("bob@example.com", "bob-pass"), "", "BTC").rows()[0]["F01"].asString
        openWallets()
        openWithdrawal()
        clickText("BTC", exact = true)
        waitForText("Network Fee 0.0005 BTC")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(bobAddress)
        clickText("Verify", exact = true)
        advanceUntil { ShadowToast.getTextOfLatestToast() == "Confirm validated Wallet address !" }
        waitForText("Network Fee 0 BTC")
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks the clickable node in the same row as the one showing [text] (an icon button beside its label). */
    private fun tapNextTo(text: String) {
        val label = rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val button = rule.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in label.top..label.bottom && it.boundsInRoot.right <= label.left || it.boundsInRoot.left >= label.right && it.boundsInRoot.center.y in label.top..label.bottom }
            .minBy { minOf(kotlin.math.abs(it.boundsInRoot.left - label.right), kotlin.math.abs(label.left - it.boundsInRoot.right)) }
        val action = button.config[SemanticsActions.OnClick].action!!
        rule.runOnUiThread { action() }
        settle()
    }

    private fun codeEntry(code: String) {
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[fields.fetchSemanticsNodes().size - 1].performTextReplacement(code)
        settle()
        clickText("Entered", exact = true)
    }

    private fun openWallets(email: String = "alice@example.com", password: String = if (email == "alice@example.com") "alice-pass" else PASSWORD) {
        waitForText("Popular")
        logIn(email, password)
        settle(25)
        if ("OK" in screenText()) clickText("OK", exact = true)
        clickText("Wallets", exact = true)
    }

    /** Overview's WithDraw; while alice's OTP flag (MA102R) is still on its way the button raises the OTP alert: dismissed, tried again. */
    private fun openWithdrawal() {
        clickText("WithDraw")
        advanceUntil {
            if ("Alert" in screenText()) { clickText("OK", exact = true); clickText("WithDraw") }
            "Alert" !in screenText()
        }
    }

    private fun num(s: String) = s.replace(",", "").replace("$", "").trim().toDoubleOrNull()

    /** The "$ value" of the total (the approximate dollars line). */
    private fun dollars() = screenText().filter { it.startsWith("$") }.mapNotNull(::num)

    /** The large total figure: the first plain number on the screen. */
    private fun total() = screenText().firstNotNullOf { t -> t.takeIf { Regex("^[0-9.,]+$").matches(it) }?.let(::num) }

    private fun accountValues(unitSuffix: String) =
        screenText().filter { it.endsWith(unitSuffix) && it.first().isDigit() }.mapNotNull { num(it.removeSuffix(unitSuffix)) }

    /** Signs up a fresh user on the stand-in (e-mail code, then M0031A) and credits it [kon] KON through the deposit webhook. */
    private fun newUserWithKon(kon: String): String {
        val email = "w${System.nanoTime()}@example.com"
        standInCall("M0061A", email)
        val id = standInCall("M0031A", email, "", PASSWORD, "", server.lastVerificationCode(email)!!).rows()[0]["F01"].asString
        standInCall("MC310A", """{"network":"KON","address":"$KON_HOT","tag":"$id","amount":"$kon"}""")
        return email
    }

    private companion object {
        const val PASSWORD = "wallet-pass"
        const val KON_HOT = "0x4b6f6e6574486f7457616c6c65740000000000a1"
        const val EXTERNAL_BTC = "bc1qqpzry9x8gf2tvdw0s3jn54khce6mua7lqpzry9"
    }
}
