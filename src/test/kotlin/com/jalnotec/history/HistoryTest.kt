package com.jalnotec.history

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.jalnotec.testing.AppTest
import org.junit.Test

/** J30-J32: the history screens, opened from the VND deposit screen's history action, as the maker. */
class HistoryTest : AppTest() {
    @Test
    fun cryptoDepositsPageBeyondFiftyWithContinuationKey() {
        val base = 2000 + (System.nanoTime() % 7000)
        (1..55).forEach { chainDeposit("${base + it}") }
        openHistory()
        clickText("Crypto")
        advanceUntil { "${base + 55}" in screenText() } // the newest first
        advanceUntil(30_000) {
            val lists = rule.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText("KON")))
            lists[lists.fetchSemanticsNodes().size - 1].performTouchInput { swipeUp() } // the innermost: the deposit list
            "${base + 1}" in screenText() // row 55: the second page
        }
    }

    /** J30: withdrawals the stand-in recorded are listed; the status and coin filters keep the rejected KON one only. */
    @Test
    fun withdrawalsListedAndFiltersNarrow() {
        val ses = session("maker@example.com", "maker-pass")
        val a = 30 + System.nanoTime() % 9000
        val (pending, rejected, otherCoin) = listOf("KON" to a, "KON" to a + 1, "USDT_ERC20" to a + 2).map { (net, amt) ->
            val id = standInCall("MW111A", ses, "", net, "", "$amt", "0x" + "0".repeat(38) + "b2", "7", "", mailCode(ses, "31"), "").rows()[0]["F01"].asString
            if (amt > a) standInCall("MC320B", """{"id":"$id","status":"4"}""") // rejected
            "$amt"
        }
        openHistory()
        clickText("Withdrawals")
        clickText("Crypto address")
        waitForText(otherCoin); waitForText(rejected) // the newest two fill the screen
        clickBeside("Crypto address") // the filter action
        clickText("Reject")
        clickButton("All") // the coin field
        clickButton("KONET")
        clickButton("Confirm")
        advanceUntil { screenText().let { rejected in it && pending !in it && otherCoin !in it } }
    }

    /** J30: a VND deposit's detail shows from the list, and cancelling it rejects it at the stand-in. */
    @Test
    fun vndDepositDetailAndCancel() {
        val ses = session("maker@example.com", "maker-pass")
        val code = standInCall("MP102A", ses, "", "60000", "", "VIETCOMBANK", "", mailCode(ses, "42")).rows()[0]["F01"].asString
        openHistory() // on the VND deposits
        clickText(code)
        waitForText("0071000123456") // MI202Q: the bank account to transfer to
        clickText("Cancel Deposit")
        clickButton("Yes")
        // the list again (MW221Q): the row's code, time and status
        advanceUntil { screenText().let { t -> t.indices.any { t[it] == code && t.getOrNull(it + 2) == "Reject" } } }
    }

    /** J31, J32: the order history filtered by pair and without cancelled orders; the trade history lists a fill. */
    @Test
    fun ordersFilterAndHideCanceledTradesListFill() {
        val ses = session("maker@example.com", "maker-pass")
        val n = "${10 + System.nanoTime() % 90}7" // no trailing zero
        val no = standInCall("MO101A", ses, "", "BTC/KON", "B", "", "2", "100000", "", "0.001$n").rows()[0]["F01"].asString
        standInCall("MO102A", ses, "", no, "BTC/KON")
        standInCall("MO101A", session("bob@example.com", "bob-pass"), "", "BTC/KON", "S", "", "2", "128000", "", "0.000$n") // fills the maker's bid
        openHistory()
        clickText("Orders")
        waitForText("/0.001$n"); waitForText("USDT/VND") // the two newest: the cancelled order and a resting one
        clickBeside("Hide canceled") // the filter action
        clickText("All")
        clickButton("BTC/KON")
        clickText("Reset") // the pair field shows All again
        clickText("All")
        clickButton("BTC/KON")
        clickButton("Confirm")
        advanceUntil { screenText().let { "/0.001$n" in it && "USDT/VND" !in it } }
        clickBeside("Hide canceled", right = false) // the switch
        advanceUntil { "/0.001$n" !in screenText() }
        clickText("Trade")
        advanceUntil { screenText().containsAll(listOf("BTC/KON", "0.000$n")) } // the maker's fill (MO121Q)
    }

    private fun openHistory() {
        logIn("maker@example.com", "maker-pass")
        runCatching { waitForText("OK", 3_000); clickButton("OK") }
        clickText("Wallets")
        clickText("VND Deposit")
        waitForText("Deposit Fiat")
        // the top bar's history action: the right-most clickable node at the top
        val nodes = rule.onAllNodes(hasClickAction())
        val all = nodes.fetchSemanticsNodes()
        val action = all.filter { it.boundsInRoot.top < 150f }.maxBy { it.boundsInRoot.right }
        nodes[all.indexOf(action)].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Withdrawals")
    }

    /** The chain telling the stand-in of a KON deposit to the maker's memo (MC310A). */
    private fun chainDeposit(amount: String) = standInCall("MC310A", """{"network":"KON","address":"0x4b6f6e6574486f7457616c6c65740000000000a1",""" +
        """"tag":"100000","amount":"$amount","tx_hash":"0xhist$amount"}""")

    /** The e-mail code the stand-in sends the maker for the action [cd] (MA111A). */
    private fun mailCode(ses: String, cd: String) = standInCall("MA111A", ses, cd, "E").let { server.lastVerificationCode("maker@example.com")!! }

    /** Clicks the right-most (or left-most) clickable node level with the text [anchor]. */
    private fun clickBeside(anchor: String, right: Boolean = true) {
        val y = waitForText(anchor)[0].fetchSemanticsNode().boundsInRoot.center.y
        val nodes = rule.onAllNodes(hasClickAction())
        val all = nodes.fetchSemanticsNodes()
        val level = all.filter { y in it.boundsInRoot.top..it.boundsInRoot.bottom }
        val node = if (right) level.maxBy { it.boundsInRoot.right } else level.minBy { it.boundsInRoot.left }
        nodes[all.indexOf(node)].performSemanticsAction(SemanticsActions.OnClick)
        rule.mainClock.advanceTimeBy(1_000)
    }
}
