package com.jalnotec.markets

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnotec.VexkApplication
import com.jalnotec.features.markets.MarketsArrangement
import com.jalnotec.testing.AppTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import standin.SignInPage

/** Jobs J12-J17: the market lists, favourites/popular, sorting, search and the spot and futures pair screens, from MainActivity. */
class MarketsTest : AppTest() {

    @After
    fun keepNoSort() {
        VexkApplication.arrangeMarketList = MarketsArrangement.NONE
    }

    @Test
    fun listsShowTheStandInsPairsAndATradeUpdatesItsRowLive() {
        openMarkets()
        tap("Spot", exact = true)
        for ((tab, code) in listOf("KON" to "KONS", "VND" to "VNDS", "USDT" to "USDTS")) {
            tap(tab, exact = tab != "VND")
            val expected = listRows(code)
            advanceUntil { rows().map { it.pair } == expected.map { it.pair } }
            // the 24h change of each row as the stand-in has it
            assertEquals(expected.map { it.rate }, rows().map { it.rate })
        }
        val btcVol = rows().first { it.pair == "BTC/USDT" }.vol
        pause(2_000)
        bob("MO101A", "BTC/USDT", "S", "", "1", "0", "0", "0.01")
        advanceUntil { rows().first { it.pair == "BTC/USDT" }.vol != btcVol }
        tap("Futures", exact = true)
        advanceUntil { "BTCUSDT" in screenText() && "Perpetual" in screenText() }
        assertEquals(listOf("BTCUSDT"), listRows("USDTP").map { it.pair })
    }

    @Test
    fun guestSeesPopularAndAUserTheirFavourites() {
        openMarkets()
        advanceUntil { rows().isNotEmpty() }
        assertTrue("Popular" in screenText() && "Favorites" !in screenText())
        assertEquals(listRows("USDTS", "PI104Q").map { it.pair }.toSet(), rows().map { it.pair }.toSet())
        tap("Home", exact = true)
        signIn()
        tap("Markets", exact = true)
        waitForText("Favorites")
        val favourites = call("MA201Q", "100001", session("alice@example.com", "alice-pass"), "").rowsOf().map { it["F01"].asString }
        assertTrue(favourites.isNotEmpty())
        advanceUntil { rows().map { it.pair }.toSet() == favourites.toSet() }
        assertTrue(rows().none { it.vol == "Vol -1" }) // MA201Q has no 24h amount: no "-1" placeholder
    }

    @Test
    fun sortingOrdersTheRowsAndIsKeptWhenTheListReloads() {
        openMarkets()
        tap("Spot", exact = true)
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
        tap("Home", exact = true)
        tap("Markets", exact = true)
        tap("Spot", exact = true)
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
        search("th/u")
        advanceUntil { quoteLabels() == listed + 1 }
        val found = rule.onAllNodes(hasText("ETH", substring = false), useUnmergedTree = true).fetchSemanticsNodes().last()
        click(found)
        advanceUntil { "ETH/USDT" in screenText() && "Order Book" in screenText() }
    }

    @Test
    fun spotPairShowsBookAndTradesUpdatesLiveAndBuySellOpenTheirSide() {
        openMarkets()
        advanceUntil { rows().isNotEmpty() }
        tap("Home", exact = true)
        signIn()
        openPair("Spot", "ETH")
        advanceUntil { "ETH/USDT" in screenText() }
        val book = call("PI401Q", "guest", "ETH/USDT").rowsOf().first()
        advanceUntil { shows(book["F131"].asString) && shows(book["F132"].asString) }
        tap("Trades", exact = true)
        pause(2_000)
        bob("MO101A", "ETH/USDT", "S", "", "1", "0", "0", "0.01234")
        advanceUntil { screenText().any { it.startsWith("0.01234") } }
        tap("Order Book", exact = true)
        val after = call("PI401Q", "guest", "ETH/USDT").rowsOf().first()
        advanceUntil { shows(after["F04"].asString) && shows(after["F03"].asString) }
        tap("Buy", exact = true)
        waitForText("Buy ETH")
        assertFalse("Sell ETH" in screenText())
        openPair("Spot", "ETH")
        tap("Sell", exact = true)
        waitForText("Sell ETH")
        assertFalse("Buy ETH" in screenText())
    }

    @Test
    fun futuresPairShowsTheBookUpdatesLiveAndBuySellOpenTheFuturesTab() {
        openMarkets()
        tap("Futures", exact = true)
        tap("BTCUSDT", exact = true)
        val book = call("PI401Q", "guest", "BTCUSDT").rowsOf().first()
        advanceUntil { shows(book["F131"].asString) && shows(book["F132"].asString) }
        pause(2_000)
        // a futures trade on the stand-in (MO201A has no blank slot before the instrument): the book and trades follow live
        val reply = call("MO201A", "100002", session("bob@example.com", "bob-pass"), "BTCUSDT", "B", "", "1", "", "", "0.123")
        assertEquals(reply.toString(), "BTCUSDT", reply.rowsOf().first()["F02"].asString)
        val after = call("PI401Q", "guest", "BTCUSDT").rowsOf().first()
        advanceUntil { shows(after["F02"].asString) }
        tap("Trades", exact = true)
        advanceUntil { screenText().any { it.startsWith("0.123") } }
        tap("Buy", exact = true)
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
        call(svc, "guest", code).rowsOf().map { ListRow(it["F01"].asString, it["F06"].asString.toDouble()) }

    private fun openMarkets() {
        waitForText("Popular")
        dismissNotice()
        tap("Markets", exact = true)
        waitForText("Search Coin Pairs")
    }

    private fun openPair(tab: String, base: String) {
        tap("Markets", exact = true)
        tap(tab, exact = true)
        advanceUntil { rows().any { it.base == base } }
        tap(base, exact = true)
    }

    /** Home's Login, then the sign-in page stand-in as alice, once the page's bridge is in place. */
    private fun signIn() {
        tap("Login", exact = true)
        advanceUntil { webView()?.let { org.robolectric.Shadows.shadowOf(it).getJavascriptInterface("vexkAndroid") } != null }
        assertTrue(SignInPage.signIn(webView()!!, server.baseUrl, "alice@example.com", "alice-pass"))
        advanceUntil { VexkApplication.checkLogin() }
    }

    private fun dismissNotice() {
        step(); step()
        if ("OK" in screenText()) tap("OK", exact = true)
    }

    private fun search(text: String) {
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)
        step(); step()
    }

    /** Taps the header sort toggle [index] (name, volume, price, change). */
    private fun toggle(index: Int) {
        val node = rule.onAllNodes(isToggleable()).fetchSemanticsNodes()[index]
        rule.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        step()
    }

    /** Whether the screen shows the number [value] (in any number of decimals). */
    private fun shows(value: String) = screenText().any { it.replace(",", "").toDoubleOrNull() == value.toDouble() }

    private fun quoteLabels() = screenText().count { it == " /USDT" }

    /** Lets the app run for [millis] of real time (sockets subscribing). */
    private fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        advanceUntil { System.currentTimeMillis() >= end }
    }

    private fun step() {
        repeat(5) { rule.mainClock.advanceTimeBy(100); ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** Clicks the node showing [text] (its nearest clickable ancestor), dialogs included. */
    private fun tap(text: String, exact: Boolean = false) {
        val m = hasText(text, substring = !exact)
        advanceUntil { rule.onAllNodes(m, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        click(rule.onAllNodes(m, useUnmergedTree = true).fetchSemanticsNodes()[0])
    }

    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        rule.runOnUiThread { n!!.config[SemanticsActions.OnClick].action!!.invoke() }
        step()
    }

    /** One call to the stand-in, in the envelope of the contract (section 2). */
    private fun call(svc: String, user: String, vararg f: String): JsonObject {
        val params = JsonObject().apply { f.forEachIndexed { i, v -> addProperty("F%02d".format(i + 1), v) } }
        val item = JsonObject().apply {
            addProperty("reqTranId", "1"); addProperty("svcAdapterId", svc); addProperty("reqSvcVersion", "1.0.0")
            addProperty("reqBundleFlag", "true"); addProperty("reqPageSize", "0"); addProperty("reqPageNo", "1")
            add("reqParameters", JsonArray().apply { add(params) })
        }
        val body = JsonObject().apply {
            addProperty("appVersion", "android_1.44.40"); addProperty("apiTranKey", "1"); addProperty("apiLangCd", "EN")
            addProperty("apiCorpCd", "Z01"); addProperty("apiUserId", user); addProperty("apiCallDtm", "20260101000000000")
            add("svcRqstList", JsonArray().apply { add(item) })
        }
        val request = Request.Builder().url(server.baseUrl + "/api/call_tms_svc")
            .post(body.toString().toRequestBody("application/json; charset=UTF-8".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun JsonObject.rowsOf(): List<JsonObject> =
        getAsJsonArray("svcRspnList")[0].asJsonObject.get("svcRspnData").asJsonArray.map { it.asJsonObject }

    private fun session(email: String, password: String) = call("M0011A", "guest", email, password).rowsOf().first()["F02"].asString

    /** Bob places an order on the stand-in ([svc] with the fields after the session ones). */
    private fun bob(svc: String, vararg f: String) {
        val ses = session("bob@example.com", "bob-pass")
        val reply = call(svc, "100002", ses, "", *f)
        assertTrue(reply.toString(), reply["apiRspnCd"].asString.let { it.isEmpty() || it.startsWith("0000") })
    }
}
