package com.jalnotec.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalnotec.VexkApplication
import com.jalnotec.features.main.MainActivityViewModel
import com.jalnotec.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1 start: the splash is held until the start data is in, then Home shows the stand-in's markets and the bottom bar. */
class StartTest : AppTest() {

    @Test
    fun splashHeldUntilStartDataThenHomeWithBottomBar() {
        val vm = ViewModelProvider(rule.activity)[MainActivityViewModel::class.java]
        // The splash holds the first frame: the content's pre-draw is cancelled while loading.
        val content = rule.activity.findViewById<View>(android.R.id.content)!!
        assertTrue(vm.isLoading().value)
        assertTrue(content.viewTreeObserver.dispatchOnPreDraw())

        runUntil { !content.viewTreeObserver.dispatchOnPreDraw() }
        // Released only after MF001Q and the version check (the stand-in's version equals the app's: no store prompt).
        assertFalse(vm.isLoading().value)
        assertFalse(vm.goPlayStore.value)
        assertTrue(VexkApplication.coins!!.any { it.f02 == "BTC" })
        assertTrue(VexkApplication.pairs!!.any { it.f02 == "BTC/USDT" })

        waitForText("65000")
        val shown = screenText()
        assertTrue(shown.contains("Popular"))
        assertTrue(shown.containsAll(listOf("BTC", "ETH", "KON")))
        assertFalse(shown.contains("Go to the Play Store"))
        val bar = listOf("Home", "Markets", "Trades", "Futures", "Wallets")
        assertEquals(bar, shown.filter { it in bar })
    }
}
