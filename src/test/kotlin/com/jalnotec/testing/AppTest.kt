package com.jalnotec.testing

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.jalnotec.VexkApplication
import com.jalnotec.features.main.MainActivity
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import standin.ExchangeServer

/** The stand-in exchange server, started once per test JVM; the app is pointed at it by the setting `vexk.server`. */
object StandIn {
    val server: ExchangeServer by lazy {
        ExchangeServer().also {
            it.start(0)
            System.setProperty("vexk.server", it.baseUrl)
        }
    }
}

/** Starts the stand-in and leaves the app as a guest before `MainActivity` is launched. */
class StandInRule : ExternalResource() {
    override fun before() {
        StandIn.server
        VexkApplication.setAuthorizedData("guest", "", "")
    }
}

/** A job run from the app's start: `MainActivity` launched by Robolectric against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val rule: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    val server: ExchangeServer get() = StandIn.server

    /** Waits until a node with [text] (substring) shows, then returns the nodes. */
    fun waitForText(text: String, timeoutMillis: Long = 15_000): SemanticsNodeInteractionCollection {
        rule.waitUntil(timeoutMillis) {
            rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        return rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true)
    }

    fun clickText(text: String) {
        waitForText(text)
        rule.onAllNodesWithText(text, substring = true)[0].performClick()
        rule.waitForIdle()
    }

    /** Every text the screen shows (its windows in turn: the activity, then dialogs), in tree order. */
    fun screenText(): List<String> =
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { screenText(it) }

    companion object {
        fun screenText(node: SemanticsNode): List<String> {
            val own = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            return own + node.children.flatMap { screenText(it) }
        }
    }
}
