package com.jalnotec.trades

import androidx.lifecycle.ViewModelProvider
import com.jalnotec.features.futures.FuturesViewModel
import com.jalnotec.testing.AppTest
import org.junit.Test

/** Issue 12: the Futures tab, and futures orders through FuturesViewModel as Hilt builds it, against the stand-in. */
class FuturesTest : AppTest() {

    @Test
    fun futuresTabOpensAsTheCodeHasIt() {
        waitForText("Popular")
        logIn()
        closeNotices()
        tap("Futures", exact = true)
        waitForText("Coming Soon")
    }

    @Test
    fun futuresOrderIsListedCancelledAndFillsAPosition() {
        waitForText("Popular")
        logIn()
        val vm = ViewModelProvider(rule.activity)[FuturesViewModel::class.java]
        vm.enterOrders("BTCUSDT", "B", "0", "2", "60001.5", "0", "0.002", "10")
        advanceUntil { vm.openOrdersList.value.any { it.f05 == "60001.5" } }
        val order = vm.openOrdersList.value.first { it.f05 == "60001.5" }
        vm.cancelOrders(order)
        advanceUntil { vm.completedCanceled.value && vm.openOrdersList.value.none { it.f02 == order.f02 } }
        // a buy at the maker's resting ask fills and opens a long position on the stand-in
        vm.enterOrders("BTCUSDT", "B", "0", "2", "65150", "0", "0.001", "10")
        advanceUntil { vm.completedCreatedOrder.value }
        vm.resetPositionsQueryKey()
        vm.futuresPositions()
        advanceUntil { vm.positionsList.value.any { it.f01 == "BTCUSDT" && it.f02 == "b" } }
        // once it is closed, the next query has no rows: the list empties and the load completes
        vm.enterOffsetOrder("BTCUSDT", "S")
        advanceUntil { vm.completedOffsetOrder.value }
        vm.resetPositionsQueryKey()
        vm.futuresPositions()
        advanceUntil { vm.loadPositionsCompleted.value && vm.positionsList.value.isEmpty() }
    }
}
