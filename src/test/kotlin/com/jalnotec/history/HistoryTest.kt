package com.jalnotec.history

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnotec.testing.AppTest
import com.jalnotec.vnd.clickButton
import com.jalnotec.vnd.signIn
import com.jalnotec.vnd.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test

/** J30-J32: the history screens, opened from the VND deposit screen's history action, as the maker. */
class HistoryTest : AppTest() {
    @Test
    fun cryptoDepositsPageBeyondFiftyWithContinuationKey() {
        val base = 2000 + (System.nanoTime() % 7000)
        (1..55).forEach { chainDeposit("${base + it}") }
        openHistory()
        tap("Crypto")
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
        val ses = session()
        val a = 30 + System.nanoTime() % 9000
        val (pending, rejected, otherCoin) = listOf("KON" to a, "KON" to a + 1, "USDT_ERC20" to a + 2).map { (net, amt) ->
            val id = call("MW111A", ses, "", net, "", "$amt", "0x" + "0".repeat(38) + "b2", "7", "", mailCode(ses, "31"), "")["F01"].asString
            if (amt > a) call("MC320B", """{"id":"$id","status":"4"}""") // rejected
            "$amt"
        }
        openHistory()
        tap("Withdrawals")
        tap("Crypto address")
        waitForText(otherCoin); waitForText(rejected) // the newest two fill the screen
        clickBeside("Crypto address") // the filter action
        tap("Reject")
        clickButton("All") // the coin field
        clickButton("KONET")
        clickButton("Confirm")
        advanceUntil { screenText().let { rejected in it && pending !in it && otherCoin !in it } }
    }

    /** J30: a VND deposit's detail shows from the list, and cancelling it rejects it at the stand-in. */
    @Test
    fun vndDepositDetailAndCancel() {
        val ses = session()
        val code = call("MP102A", ses, "", "60000", "", "VIETCOMBANK", "", mailCode(ses, "42"))["F01"].asString
        openHistory() // on the VND deposits
        tap(code)
        waitForText("0071000123456") // MI202Q: the bank account to transfer to
        tap("Cancel Deposit")
        clickButton("Yes")
        // the list again (MW221Q): the row's code, time and status
        advanceUntil { screenText().let { t -> t.indices.any { t[it] == code && t.getOrNull(it + 2) == "Reject" } } }
    }

    /** J31, J32: the order history filtered by pair and without cancelled orders; the trade history lists a fill. */
    @Test
    fun ordersFilterAndHideCanceledTradesListFill() {
        val ses = session()
        val n = "${10 + System.nanoTime() % 90}7" // no trailing zero
        val no = call("MO101A", ses, "", "BTC/KON", "B", "", "2", "100000", "", "0.001$n")["F01"].asString
        call("MO102A", ses, "", no, "BTC/KON")
        val bob = call("M0011A", "bob@example.com", "bob-pass")["F02"].asString
        call("MO101A", bob, "", "BTC/KON", "S", "", "2", "128000", "", "0.000$n") // fills the maker's bid
        openHistory()
        tap("Orders")
        waitForText("/0.001$n"); waitForText("USDT/VND") // the two newest: the cancelled order and a resting one
        clickBeside("Hide canceled") // the filter action
        tap("All")
        clickButton("BTC/KON")
        clickButton("Confirm")
        advanceUntil { screenText().let { "/0.001$n" in it && "USDT/VND" !in it } }
        clickBeside("Hide canceled", right = false) // the switch
        advanceUntil { "/0.001$n" !in screenText() }
        tap("Trade")
        advanceUntil { screenText().containsAll(listOf("BTC/KON", "0.000$n")) } // the maker's fill (MO121Q)
    }

    private fun openHistory() {
        signIn("maker@example.com", "maker-pass")
        runCatching { waitForText("OK", 3_000); rule.onAllNodes(hasText("OK") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick) }
        tap("Wallets")
        tap("VND Deposit")
        waitForText("Deposit Fiat")
        // the top bar's history action: the right-most clickable node at the top
        val nodes = rule.onAllNodes(hasClickAction())
        val all = nodes.fetchSemanticsNodes()
        val action = all.filter { it.boundsInRoot.top < 150f }.maxBy { it.boundsInRoot.right }
        nodes[all.indexOf(action)].performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Withdrawals")
    }

    /** The chain telling the stand-in of a KON deposit to the maker's memo (MC310A). */
    private fun chainDeposit(amount: String) = call("MC310A", """{"network":"KON","address":"0x4b6f6e6574486f7457616c6c65740000000000a1",""" +
        """"tag":"100000","amount":"$amount","tx_hash":"0xhist$amount"}""")

    private fun session() = call("M0011A", "maker@example.com", "maker-pass")["F02"].asString

    /** The e-mail code the stand-in sends the maker for the action [cd] (MA111A). */
    private fun mailCode(ses: String, cd: String) = call("MA111A", ses, cd, "E").let { server.lastVerificationCode("maker@example.com")!! }

    /** Calls the stand-in's service [svc] with F01, F02... and returns its first row. */
    private fun call(svc: String, vararg f: String): JsonObject {
        val params = JsonObject().apply { f.forEachIndexed { i, v -> addProperty("F%02d".format(i + 1), v) } }
        val item = JsonObject().apply { addProperty("svcAdapterId", svc); add("reqParameters", JsonArray().apply { add(params) }) }
        val body = JsonObject().apply { add("svcRqstList", JsonArray().apply { add(item) }) }.toString()
        val c = URL(server.baseUrl + "/call_tms_svc").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        val r = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject["svcRspnList"].asJsonArray[0].asJsonObject
        check(!r["svcErrYn"].asBoolean) { "$svc refused: ${r["svcRspnMsg"]}" }
        return r["svcRspnData"].asJsonArray[0].asJsonObject
    }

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
