package com.jalnotec.trades

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.jalnotec.VexkApplication
import com.jalnotec.features.trades.TradeViewModel
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J18-J23: the spot Trade tab on BTC/USDT, run from MainActivity against the stand-in. */
class TradeScreenTest : AppTest() {

    @Test
    fun tradeScreenShowsBookAmountsAndFees() {
        openTrade()
        // the maker's resting levels of the stand-in's book, the pair and the buy side's USDT available (MO141Q F02) and fee
        assertTrue(shows("BTC/USDT"))
        assertTrue(shows("65350.5") && shows("64750"))
        val buyAvbl = screenText().first { it.matches(Regex("[\\d,.]+ USDT")) }
        assertTrue(screenText().contains("0.1%"))
        // the sell side shows the BTC available (MO141Q F06)
        tap("Sell", exact = true)
        advanceUntil { screenText().contains("Sell BTC") && screenText().any { it.matches(Regex("[\\d,.]+ BTC")) } }
        assertFalse(screenText().contains(buyAvbl))
    }

    @Test
    fun limitBuyAsksForConfirmationAndReachesTheBook() {
        openTrade()
        assertTrue(VexkApplication.isConfirmOrder())
        enter("61234.56", "0.001")
        tap("Buy BTC", exact = true)
        waitForText("Do you want to place a Limit Spot purchase?")
        tap("Yes", exact = true)
        // listed (at the price typed) from the stand-in's open orders
        advanceUntil { screenText().contains("61,234.56") }
        assertEquals("Order Created", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun limitSellGoesStraightWhenConfirmationIsOff() {
        openTrade("bob@example.com", "bob-pass")
        assertFalse(VexkApplication.isConfirmOrder())
        tap("Sell", exact = true)
        enter("69876.54", "0.001")
        tap("Sell BTC", exact = true)
        advanceUntil { screenText().contains("69,876.54") }
        assertFalse(screenText().contains("Yes"))
    }

    @Test
    fun orderBeyondBalanceIsRefusedWithoutRequest() {
        openTrade()
        enter("61111.11", "50")
        tap("Buy BTC", exact = true)
        settle(10)
        assertEquals("Insufficient available balance", ShadowToast.getTextOfLatestToast())
        assertFalse(screenText().contains("Yes"))
        // the stand-in's open orders, read again through the app, hold nothing at that price
        val vm = ViewModelProvider(rule.activity)[TradeViewModel::class.java]
        vm.openOrders()
        advanceUntil { vm.openOrders.value != null }
        assertTrue(vm.openOrdersList.value.none { it.f12 == "61111.11" })
    }

    @Test
    fun openOrdersHideOtherPairsAndCancel() {
        waitForText("Popular")
        logIn()
        val vm = ViewModelProvider(rule.activity)[TradeViewModel::class.java]
        vm.enterOrders("ETH/USDT", "B", "0", "2", "2345.67", "0", "0.01")
        advanceUntil { vm.openOrdersList.value.any { it.f12 == "2345.67" } }
        vm.enterOrders("BTC/USDT", "B", "0", "2", "60123.45", "0", "0.001")
        advanceUntil { vm.openOrdersList.value.any { it.f12 == "60123.45" } }
        toTrades()
        advanceUntil { shows("60123.45") && shows("2345.67") }
        val hide = rule.onAllNodes(isToggleable() and hasAnySibling(hasText("Hide Other Symbols")), useUnmergedTree = true)[0]
        hide.performScrollTo()
        hide.performClick()
        advanceUntil { !shows("2345.67") }
        assertTrue(shows("60123.45"))
        // the newest order comes first: cancel it, confirm, and the stand-in no longer lists it
        tap("Cancel", exact = true)
        waitForText("Do you want to Cancel this Order?")
        tap("Yes", exact = true)
        advanceUntil { !shows("60123.45") }
        assertEquals("Order Cancelled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun starAddsAndRemovesTheFavourite() {
        openTrade()
        fun favourite() = VexkApplication.getFavoritesItems().any { it.f01.equals("BTC/USDT", true) }
        val before = favourite()
        star(0).performClick()
        advanceUntil { favourite() != before }
        star(0).performClick()
        advanceUntil { favourite() == before }
    }

    @Test
    fun feeDiscountPageShowsTheUsersLevel() {
        openTrade()
        star(1).performClick()
        advanceUntil { screenText().contains("Spot Trading Fee") && screenText().contains("alice") }
        // under the nickname, the level (the app has one: Regular)
        assertEquals("Regular", screenText().let { it[it.indexOf("alice") + 1] })
    }

    @Test
    fun fundsCoinOpensDrawerWithDepositAndWithdrawal() {
        openTrade()
        tap("Funds", exact = true)
        tap("ETH", exact = true)
        // the drawer's header shows the coin tapped (the list shows it too)
        advanceUntil { screenText().count { it == "ETH" } == 2 }
        // semantic clicks: on this small screen the half-open drawer's buttons lie under the bottom bar
        clickText("WithDraw")
        waitForText("Send ETH")
        back()
        tap("Funds", exact = true)
        tap("ETH", exact = true)
        clickText("Deposit")
        // ETH's deposit screen on its first network (MW101Q)
        advanceUntil { screenText().containsAll(listOf("Deposit ETH", "Ethereum (ERC20)")) }
    }

    private fun openTrade(email: String = "alice@example.com", password: String = "alice-pass") {
        waitForText("Popular")
        // the first tap on Login right after start is sometimes lost: tap again
        if (runCatching { logIn(email, password) }.isFailure) logIn(email, password)
        toTrades()
    }

    private fun toTrades() {
        closeNotices()
        tap("Trades", exact = true)
        advanceUntil(20_000) { screenText().any { it.startsWith("Buy BTC") } && shows("65350.5") && screenText().any { it.endsWith(" USDT") && it[0].isDigit() } }
    }

    /** The market header's icon buttons: favourite star, fee discount, chart. */
    private fun star(index: Int) =
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("BTC/USDT", substring = false)) and
            SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config }, useUnmergedTree = true)[index]

    /** Types price and amount; again until the pair's decimals have reached the panel (it starts with 2). */
    private fun enter(price: String, amount: String) {
        val fields = rule.onAllNodes(hasSetTextAction(), useUnmergedTree = true)
        fun text(i: Int) = fields[i].fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text
        advanceUntil {
            fields[0].performTextReplacement(price)
            settle(2)
            fields[1].performTextReplacement(amount)
            settle(3)
            text(0) == price && text(1) == amount
        }
    }

    /** A text on screen reads [value]; numbers are compared as numbers ("65,350.50" shows 65350.5). */
    private fun shows(value: String) = screenText().any {
        val t = it.replace(",", "").trim()
        t == value || (value.toDoubleOrNull() != null && t.toDoubleOrNull() == value.toDouble())
    }
}
