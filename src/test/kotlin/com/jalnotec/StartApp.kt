package com.jalnotec

import com.jalnotec.testing.AppTest
import org.junit.Test

/**
 * The README's start command: starts the stand-in server, launches MainActivity under Robolectric against it and prints
 * the text the first screen shows. Not a test (surefire runs `*Test` classes only); run it with `-Dtest=StartApp`.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        rule.waitUntil(30_000) { screenText().isNotEmpty() }
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        println("Stand-in server: ${server.baseUrl}")
        println("MainActivity shows:")
        screenText().forEach { println("  $it") }
    }
}
