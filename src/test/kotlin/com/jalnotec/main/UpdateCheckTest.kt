package com.jalnotec.main

import androidx.lifecycle.ViewModelProvider
import com.jalnotec.features.main.MainActivityViewModel
import com.jalnotec.testing.AppTest
import com.jalnotec.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource

/** J2 update check: a version file newer in its third part than the app (1.44.40) shows GoStoreDialog instead of the app. */
class UpdateCheckTest : AppTest() {

    /** Outermost: the stand-in's version file is newer before MainActivity starts, and back to the seed's after. */
    @get:Rule(order = -1)
    val newerVersion = object : ExternalResource() {
        private var seed = ""
        override fun before() {
            seed = StandIn.server.appVersion
            StandIn.server.appVersion = "1.44.41"
        }
        override fun after() {
            StandIn.server.appVersion = seed
        }
    }

    @Test
    fun newerStoreVersionShowsGoStoreDialogInsteadOfTheApp() {
        val vm = ViewModelProvider(rule.activity)[MainActivityViewModel::class.java]
        runUntil { !vm.isLoading().value }
        // The splash is released only once the answer is in.
        assertTrue(vm.goPlayStore.value)
        waitForText("Go to the Play Store")
        rule.mainClock.advanceTimeBy(2_000)
        val shown = screenText()
        assertFalse(shown.contains("Popular"))
        assertFalse(shown.contains("Wallets"))
    }

    @Test
    fun checkVersionComparesOnlyTheThirdPart() {
        val vm = ViewModelProvider(rule.activity)[MainActivityViewModel::class.java]
        val check = MainActivityViewModel::class.java.getDeclaredMethod("checkVersion", String::class.java)
            .apply { isAccessible = true }
        fun asks(store: String) = check.invoke(vm, store) as Boolean
        assertEquals(
            listOf(true, false, false, false, true),
            listOf("1.44.41", "1.44.40", "1.44.39", "2.0.39", "0.0.100").map(::asks)
        )
    }
}
