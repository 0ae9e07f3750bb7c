/*
 * Checks TradeViewModel's order arithmetic against fixed balances. Each test takes the view model
 * from the activity and seeds 1000 to buy with, 0.5 to sell and a minimum of 5. It then checks the
 * totals, the insufficient flag, the return codes of checkAvailableOrder and the shares of the
 * balance.
 */
package com.jalnotec.trades

import androidx.lifecycle.ViewModelProvider
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModel
import com.jalnotec.features.trades.TradeViewModel
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** TradeViewModel's order arithmetic and the checks the Trade screen runs before sending an order. */
class TradeViewModelRulesTest : AppTest() {

    /**
     * The provider keyed on rule.activity gives one instance per activity, so the seeded values
     * hold for every call within a test.
     */
    private fun model() = ViewModelProvider(rule.activity)[TradeViewModel::class.java].apply {
        // 1000 USDT to buy with (F02), 0.5 BTC to sell (F06), 5 USDT minimum order
        ableOrderAmountSellQuantity.value = OrderAbleAmountQuantityModel(f02 = "1000", f06 = "0.5")
        minimumOrderAbleAmount.value = 5.0
    }

    @Test
    fun totalAndBalanceJudgement() {
        val vm = model()
        // 100 × 9.5 = 950, which is within the 1000 buy balance; 100 × 10.5 = 1050 exceeds it and
        // is flagged insufficient.
        val buy = vm.calculateTotalPrice(false, 100, 9.5)
        assertEquals(950.0, buy.amountArg1!!.toDouble(), 1e-9)
        assertFalse(buy.insufficient)
        assertTrue(vm.calculateTotalPrice(false, 100, 10.5).insufficient)
        // a sell is judged on the quantity, not the total
        assertFalse(vm.calculateTotalPrice(true, 100000, 0.5).insufficient)
        // A quantity of 0.6 exceeds the 0.5 held for sale.
        assertTrue(vm.calculateTotalPrice(true, 1, 0.6).insufficient)
        assertNull(vm.calculateTotalPrice(false, null, 1).amountArg1)
    }

    @Test
    fun checkAvailableOrderBranches() {
        val vm = model()
        // The test expects 0 for 100 within balance and above the minimum, 1 for 1100 over 1000 or
        // 0.6 over 0.5, and 2 for a total of 4 under 5 or a missing quantity and total.
        assertEquals(0, vm.checkAvailableOrder(false, 100, 1, 100))
        assertEquals(1, vm.checkAvailableOrder(false, 100, 11, 1100))
        assertEquals(1, vm.checkAvailableOrder(true, 100, 0.6, 60))
        assertEquals(2, vm.checkAvailableOrder(false, 1, 4, 4))
        assertEquals(2, vm.checkAvailableOrder(false, 100, null, null))
    }

    @Test
    fun shareOfTheBalance() {
        val vm = model()
        // A quarter of 1000 is a total of 250, which buys 25 at a price of 10.
        val buy = vm.calculateAmountTotalPrice(isLoggedIn = true, isSell = false, price = 10, ratioValue = 0.25)
        assertEquals(25.0, buy.amountArg1!!.toDouble(), 1e-9)
        assertEquals(250.0, buy.amountArg2!!.toDouble(), 1e-9)
        // Half of the 0.5 sell balance is a quantity of 0.25.
        val sell = vm.calculateAmountTotalPrice(isLoggedIn = true, isSell = true, price = 10, ratioValue = 0.5)
        assertEquals(0.25, sell.amountArg1!!.toDouble(), 1e-9)
        assertTrue(vm.calculateAmountTotalPrice(isLoggedIn = false, isSell = false, price = 10, ratioValue = 0.25).insufficient)
    }
}
