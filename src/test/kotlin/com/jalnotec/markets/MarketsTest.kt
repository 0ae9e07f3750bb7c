package com.jalnotec.markets

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import com.jalnotec.VexkApplication
import com.jalnotec.features.markets.MarketsArrangement
import com.jalnotec.testing.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs J12-J17: the market lists, favourites/popular, sorting, search and the spot and futures pair screens, from MainActivity. */
class MarketsTest : AppTest() {

    @After
    fun keepNoSort() {
        VexkApplication.arrangeMarketList = MarketsArrangement.NONE
    }

    @Test
    fun listsShowTheStandInsPairsAndATradeUpdatesItsRowLive() {
        openMarkets()
        clickText("Spot", exact = true)
        for ((tab, code) in listOf("KON" to "KONS", "VND" to "VNDS", "USDT" to "USDTS")) {
            clickText(tab, exact = tab != "VND")
            val expected = listRows(code)
            advanceUntil { rows().map { it.pair } == expected.map { it.pair } }
            // the 24h change of each row as the stand-in has it
            assertEquals(expected.map { it.rate }, rows().map { it.rate })
        }
        val btcVol = rows().first { it.pair == "BTC/USDT" }.vol
        pause(2_000)
        bob("MO101A", "BTC/USDT", "S", "", "1", "0", "0", "0.01")
        advanceUntil { rows().first { it.pair == "BTC/USDT" }.vol != btcVol }
        clickText("Futures", exact = true)
        advanceUntil { "BTCUSDT" in screenText() && "Perpetual" in screenText() }
        assertEquals(listOf("BTCUSDT"), listRows("USDTP").map { it.pair })
    }

    @Test
    fun guestSeesPopularAndAUserTheirFavourites() {
        openMarkets()
        advanceUntil { rows().isNotEmpty() }
        assertTrue("Popular" in screenText() && "Favorites" !in screenText())
        assertEquals(listRows("USDTS", "PI104Q").map { it.pair }.toSet(), rows().map { it.pair }.toSet())
        clickText("Home", exact = true)
        logIn()
        clickText("Markets", exact = true)
        waitForText("Favorites")
        val favourites = standInCall("MA201Q", session("alice@example.com", "alice-pass"), "").rows().map { it["F01"].asString }
        assertTrue(favourites.isNotEmpty())
        advanceUntil { rows().map { it.pair }.toSet() == favourites.toSet() }
        assertTrue(rows().none { it.vol == "Vol -1" }) // MA201Q has no 24h amount: no "-1" placeholder
    }

    @Test
    fun sortingOrdersTheRowsAndIsKeptWhenTheListReloads() {
        openMarkets()
        clickText("Spot", exact = true)
        advanceUntil { rows().size >= 3 }
        toggle(3) // change, first tap: descending
        rows().map { it.rate }.let { assertEquals(it.sortedDescending(), it) }
        toggle(0) // name, descending
        rows().map { it.base }.let { assertEquals(it.sortedDescending(), it) }
        toggle(1) // volume, descending
        rows().map { it.volume }.let { assertEquals(it.sortedDescending(), it) }
        toggle(2); toggle(2) // price: descending, then ascending
        val ascending = rows()
        assertEquals(ascending.map { it.price }.sorted(), ascending.map { it.price })
        assertTrue(ascending.first().price < ascending.last().price)
        // leave the Markets screen and come back: the list is loaded again, in the order chosen
        clickText("Home", exact = true)
        clickText("Markets", exact = true)
        clickText("Spot", exact = true)
        advanceUntil { rows().size == ascending.size }
        assertEquals(ascending.map { it.pair }, rows().map { it.pair })
    }

    @Test
    fun searchFindsAPairByPartOfItsNameAndOpensIt() {
        openMarkets()
        advanceUntil { rows().isNotEmpty() }
        // rows of the list and of the search panel both show " /QUOTE"
        val listed = quoteLabels()
        search("zzz")
        assertEquals(listed, quoteLabels())
        search("") // deleting the last character empties the field
        assertEquals("", rule.onAllNodes(hasSetTextAction())[0].fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
        search("th/u")
        advanceUntil { quoteLabels() == listed + 1 }
        val found = rule.onAllNodes(hasText("ETH", substring = false), useUnmergedTree = true).fetchSemanticsNodes().last()
            .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        rule.runOnUiThread { found.config[SemanticsActions.OnClick].action!!() }
        settle()
        advanceUntil { "ETH/USDT" in screenText() && "Order Book" in screenText() }
    }

    @Test
    fun spotPairShowsBookAndTradesUpdatesLiveAndBuySellOpenTheirSide() {
        openMarkets()
        advanceUntil { rows().isNotEmpty() }
        clickText("Home", exact = true)
        logIn()
        openPair("Spot", "ETH")
        advanceUntil { "ETH/USDT" in screenText() }
        // before any new trade the header shows the pair's last price and change (sent on subscribing to /topic/24hr)
        val info = standInCall("PI105Q", "USDTS").rows().first { it["F01"].asString == "ETH/USDT" }
        advanceUntil { shows(info["F04"].asString) && screenText().any { it.removePrefix("+") == info["F06"].asString + "%" } }
        val book = standInCall("PI401Q", "ETH/USDT").rows().first()
        advanceUntil { shows(book["F131"].asString) && shows(book["F132"].asString) }
        clickText("Trades", exact = true)
        // the pair's earlier trades (PI404Q, asked for once the chart page has loaded) are listed before any new one
        val earlier = standInCall("PI404Q", "ETH/USDT").rows().first()
        advanceUntil { shows(earlier["F08"].asString) }
        pause(2_000)
        bob("MO101A", "ETH/USDT", "S", "", "1", "0", "0", "0.01234")
        advanceUntil { screenText().any { it.startsWith("0.01234") } }
        clickText("Order Book", exact = true)
        val after = standInCall("PI401Q", "ETH/USDT").rows().first()
        advanceUntil { shows(after["F04"].asString) && shows(after["F03"].asString) }
        clickText("Buy", exact = true)
        waitForText("Buy ETH")
        assertFalse("Sell ETH" in screenText())
        openPair("Spot", "ETH")
        clickText("Sell", exact = true)
        waitForText("Sell ETH")
        assertFalse("Buy ETH" in screenText())
    }

    @Test
    fun futuresPairShowsTheBookUpdatesLiveAndBuySellOpenTheFuturesTab() {
        openMarkets()
        clickText("Futures", exact = true)
        clickText("BTCUSDT", exact = true)
        val book = standInCall("PI401Q", "BTCUSDT").rows().first()
        advanceUntil { shows(book["F131"].asString) && shows(book["F132"].asString) }
        pause(2_000)
        // a futures trade on the stand-in (MO201A has no blank slot before the instrument): the book and trades follow live
        val reply = standInCall("MO201A", session("bob@example.com", "bob-pass"), "BTCUSDT", "B", "", "1", "", "", "0.123")
        assertEquals(reply.toString(), "BTCUSDT", reply.rows().first()["F02"].asString)
        val after = standInCall("PI401Q", "BTCUSDT").rows().first()
        advanceUntil { shows(after["F02"].asString) }
        clickText("Trades", exact = true)
        advanceUntil { screenText().any { it.startsWith("0.123") } }
        clickText("Buy", exact = true)
        waitForText("Coming Soon")
    }

    // ---- helpers ----

    private data class Row(val pair: String, val base: String, val vol: String, val price: Double, val rate: Double) {
        val volume get() = vol.removePrefix("Vol ").let { v ->
            val m = mapOf('K' to 1e3, 'M' to 1e6, 'B' to 1e9)[v.last()]
            if (m != null) v.dropLast(1).replace(",", "").toDouble() * m else v.replace(",", "").toDouble()
        }
    }

    /** The spot rows the list shows, in order: name, " /QUOTE", "Vol x", price, change. */
    private fun rows(): List<Row> {
        val t = screenText()
        return t.indices.filter { it + 4 < t.size && t[it + 1].startsWith(" /") && t[it + 2].startsWith("Vol ") }.map {
            Row(t[it] + "/" + t[it + 1].removePrefix(" /"), t[it], t[it + 2], t[it + 3].replace(",", "").toDouble(),
                t[it + 4].removeSuffix("%").toDouble())
        }
    }

    private data class ListRow(val pair: String, val rate: Double)

    private fun listRows(code: String, svc: String = "PI105Q") =
        standInCall(svc, code).rows().map { ListRow(it["F01"].asString, it["F06"].asString.toDouble()) }

    private fun openMarkets() {
        waitForText("Popular")
        closeNotices()
        clickText("Markets", exact = true)
        waitForText("Search Coin Pairs")
    }

    private fun openPair(tab: String, base: String) {
        clickText("Markets", exact = true)
        clickText(tab, exact = true)
        advanceUntil { rows().any { it.base == base } }
        clickText(base, exact = true)
    }

    private fun search(text: String) {
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)
        settle(10)
    }

    /** Taps the header sort toggle [index] (name, volume, price, change). */
    private fun toggle(index: Int) {
        val node = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()[index]
        rule.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        settle()
    }

    /** Whether the screen shows the number [value] (in any number of decimals). */
    private fun shows(value: String) = screenText().any { it.replace(",", "").toDoubleOrNull() == value.toDouble() }

    private fun quoteLabels() = screenText().count { it == " /USDT" }

    /** Lets the app run for [millis] of real time (sockets subscribing). */
    private fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        advanceUntil { System.currentTimeMillis() >= end }
    }

    /** Bob places an order on the stand-in ([svc] with the fields after the session ones). */
    private fun bob(svc: String, vararg f: String) = standInCall(svc, session("bob@example.com", "bob-pass"), "", *f)
}
