package com.jalnotec.testing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import standin.ExchangeServer
import standin.SignInPage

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

    /**
     * Lets the app run (its clock, main looper and, in real time, the network) until [condition] holds. Screens that poll
     * in a loop (the web sign-in) never go idle, so this advances the clock in steps instead of waiting for idleness.
     */
    fun advanceUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms; screen: ${screenText()}" }
            rule.mainClock.advanceTimeBy(100)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** Waits until a node with [text] (substring) shows, then returns the nodes. */
    fun waitForText(text: String, timeoutMillis: Long = 15_000): SemanticsNodeInteractionCollection {
        advanceUntil(timeoutMillis) {
            rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        return rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true)
    }

    fun clickText(text: String) {
        waitForText(text)
        val node = rule.onAllNodesWithText(text, substring = true)[0]
        // A click action where the node has one: injected touches miss dialogs and the bottom bar here.
        if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick)
        else node.performClick()
        rule.mainClock.advanceTimeBy(500)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Logs in the way a person does: Home's "Login" opens the sign-in web page, whose part the sign-in page stand-in plays
     * (M0011A at the stand-in, then the app's own JavaScript bridge); waits until the app holds the session.
     */
    fun logIn(email: String = "alice@example.com", password: String = "alice-pass") {
        clickText("Login")
        // The sign-in page's web view: the one with the app's bridge (a notice page may show in another web view).
        fun page() = webViews(rule.activity.window.decorView)
            .firstOrNull { Shadows.shadowOf(it).getJavascriptInterface("vexkAndroid") != null }
        advanceUntil { page() != null }
        check(SignInPage.signIn(page()!!, server.baseUrl, email, password)) { "sign-in refused for $email" }
        advanceUntil { VexkApplication.checkLogin() }
        rule.mainClock.advanceTimeBy(1_000)
    }

    /** The web view the current screen shows, if any. */
    fun webView(): WebView? = webViews(rule.activity.window.decorView).firstOrNull()

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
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
