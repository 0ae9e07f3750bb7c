package com.jalnotec.testing

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.core.StandInCamera
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnotec.VexkApplication
import com.jalnotec.features.main.MainActivity
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.ExchangeServer
import standin.SignInPage
import standin.WebPages
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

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

/** A job run from the app's start: `MainActivity` launched by Robolectric against the stand-in server and web pages. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [WebPages::class])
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

    /** As [advanceUntil], with the main looper's clock running too (the splash is kept at least a second). */
    fun runUntil(condition: () -> Boolean) = advanceUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    /** Lets the app run [steps] x 100 ms of its clock, idling the main looper and giving the network a little real time each step. */
    fun settle(steps: Int = 5) = repeat(steps) { rule.mainClock.advanceTimeBy(100); ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * Clicks the first node showing [text] (all of it when [exact]) that is or sits in a clickable node, scrolled into view unless
     * not [scroll], by that node's click action (injected touches miss dialogs and the bottom bar here); by a touch when none is.
     */
    fun clickText(text: String, exact: Boolean = false, scroll: Boolean = true) {
        val nodes = rule.onAllNodes(hasText(text, substring = !exact), useUnmergedTree = true)
        fun clickable(n: SemanticsNode) = generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        advanceUntil { nodes.fetchSemanticsNodes().isNotEmpty() }
        val node = nodes[maxOf(0, nodes.fetchSemanticsNodes().indexOfFirst { clickable(it) != null })]
        if (scroll) runCatching { node.performScrollTo() }
        val target = clickable(node.fetchSemanticsNode())
        if (target != null) rule.runOnUiThread { target.config[SemanticsActions.OnClick].action!!() } else node.performClick()
        settle()
    }

    /** Taps (an injected touch, as a person does) the first node showing [text] (all of it when [exact]), scrolled into view. */
    fun tap(text: String, exact: Boolean = false) {
        val nodes = rule.onAllNodes(hasText(text, substring = !exact), useUnmergedTree = true)
        advanceUntil { nodes.fetchSemanticsNodes().isNotEmpty() }
        runCatching { nodes[0].performScrollTo() }
        nodes[0].performClick()
        settle()
    }

    /** Clicks the last enabled clickable node whose text is exactly [text] (a dialog's button over the screen's) by its action. */
    fun clickButton(text: String) {
        val nodes = rule.onAllNodes(hasText(text) and hasClickAction() and isEnabled())
        advanceUntil { nodes.fetchSemanticsNodes().isNotEmpty() }
        nodes[nodes.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /** Taps a HomeIconButton: its button sits just above its label. */
    fun tapIconAbove(label: String) {
        val node = waitForText(label)[0]
        runCatching { node.performScrollTo() }
        node.performTouchInput { click(Offset(centerX, -20.dp.toPx())) }
        settle()
    }
    /** Feeds bitmap to the camera stand-in until the scan screen reports text (its toast). */
    fun scan(bitmap: Bitmap, text: String) {
        settle(20)
        ShadowToast.reset()
        var frame = 0
        advanceUntil {
            if (frame++ % 10 == 0) StandInCamera.deliver(bitmap)
            ShadowToast.showedToast(text)
        }
    }

    /** Presses the system back button. */
    fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }.also { settle() }

    /** Closes the notices Home shows the first time in a process (a dialog, then a web page) and a dialog shown after a log-in. */
    fun closeNotices() {
        settle(10)
        if ("OK" in screenText()) clickText("OK")
        if ("Notice" in screenText()) rule.onNodeWithContentDescription("closed").performClick()
        advanceUntil { screenText().none { it == "Notice" || it.startsWith("* Referral") } }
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

    /**
     * Calls the stand-in's service [svc] directly (as another client, not through the app) with F01, F02... = [f]; returns the
     * reply's svcRspnList item, checked to be no error. The stand-in takes the session from F01.
     */
    fun standInCall(svc: String, vararg f: String): JsonObject {
        val params = JsonObject().apply { f.forEachIndexed { i, v -> addProperty("F%02d".format(i + 1), v) } }
        val item = JsonObject().apply { addProperty("svcAdapterId", svc); add("reqParameters", JsonArray().apply { add(params) }) }
        val body = JsonObject().apply { add("svcRqstList", JsonArray().apply { add(item) }) }.toString()
        val c = URL(server.baseUrl + "/api/call_tms_svc").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        val r = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject["svcRspnList"].asJsonArray[0].asJsonObject
        check(!r["svcErrYn"].asBoolean) { "$svc failed: $r" }
        return r
    }

    /** The rows (svcRspnData) of a [standInCall] reply; empty when none. */
    fun JsonObject.rows(): List<JsonObject> =
        get("svcRspnData").let { d -> if (d.isJsonArray) d.asJsonArray.map { it.asJsonObject } else emptyList() }

    /** A session at the stand-in, opened the way the sign-in page does (M0011A); returns its id. */
    fun session(email: String, password: String): String = standInCall("M0011A", email, password).rows()[0]["F02"].asString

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
