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
import com.jalnotec.testing.AppTest
import com.jalnotec.vnd.signIn
import com.jalnotec.vnd.tap
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Test

/** J30, J31: the history screens, opened from the VND deposit screen's history action, as the maker. */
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

    @Test
    fun spotOrdersList() {
        openHistory()
        tap("Orders")
        waitForText("Limit / Buy") // the maker's resting orders (MO111Q)
        waitForText("Hide canceled")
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
    private fun chainDeposit(amount: String) {
        val hook = JsonObject().apply {
            addProperty("network", "KON"); addProperty("address", "0x4b6f6e6574486f7457616c6c65740000000000a1")
            addProperty("tag", "100000"); addProperty("amount", amount); addProperty("tx_hash", "0xhist$amount")
        }
        val item = JsonObject().apply {
            addProperty("svcAdapterId", "MC310A")
            add("reqParameters", JsonArray().apply { add(JsonObject().apply { addProperty("F01", hook.toString()) }) })
        }
        val body = JsonObject().apply { add("svcRqstList", JsonArray().apply { add(item) }) }.toString()
        val c = URL(server.baseUrl + "/call_tms_svc").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.inputStream.bufferedReader().readText().contains("\"F01\"")) { "MC310A refused" }
    }
}
