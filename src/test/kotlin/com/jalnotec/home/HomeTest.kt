package com.jalnotec.home

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.camera.core.StandInCamera
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.jalnotec.VexkApplication
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.features.main.MainActivity
import com.jalnotec.testing.AppTest
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL

/** Home (J8-J11) from MainActivity against the stand-in. */
class HomeTest : AppTest() {

    /** J8: popular markets, favourites, the stand-in's estimated total and funds, and a trade on the stand-in live on Home. */
    @Test
    fun dashboardShowsStandInValuesAndLivePrices() {
        waitForText("Popular")
        closeNotices()
        logIn()
        val ses = standInSession("alice@example.com", "alice-pass")

        val total = call("MI101Q", ses, "", "USDT/USDT").getJSONObject(0).getString("F01")
        waitForText("Estimated Balance")
        waitForText(total)
        val funds = call("MO102Q", ses)
        advanceUntil { screenText().contains("Spot Wallet") }
        val shown = screenText().let { it.subList(it.indexOf("Spot Wallet"), it.size) }
        for (i in 0 until funds.length()) {
            val coin = funds.getJSONObject(i)
            val at = shown.indexOf(coin.getString("F01"))
            assertTrue("fund ${coin.getString("F01")} not shown: $shown", at >= 0)
            assertEquals(0, BigDecimal(coin.getString("F02")).compareTo(BigDecimal(shown[at + 1].replace(",", ""))))
        }

        tap("Favorites")
        val favourites = call("PI061Q", ses).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("F01") } }
        advanceUntil { pairsShown() == favourites.toSet() }

        tap("Popular")
        advanceUntil { "KON/USDT" in pairsShown() }
        // A trade between the stand-in's bid and ask on KON/USDT sets its last price.
        val book = call("PI401Q", "KON/USDT").getJSONObject(0)
        val bid = BigDecimal(book.getString("F03"))
        var price = (bid + (BigDecimal(book.getString("F01")) - bid).divide(BigDecimal(3), 4, RoundingMode.DOWN)).stripTrailingZeros()
        val shownPrice = screenText().let { t -> t[t.indices.first { t[it] == "KON" && t.getOrNull(it + 1) == " /USDT" } + 2] }
        if (price.toPlainString() == shownPrice) price -= BigDecimal("0.0001")
        assertTrue(price > bid)
        val maker = standInSession("maker@example.com", "maker-pass")
        call("MO101A", maker, "", "KON/USDT", "S", "", "2", price.toPlainString(), "", "20")
        call("MO101A", maker, "", "KON/USDT", "B", "", "2", price.toPlainString(), "", "20")
        waitForText(price.toPlainString())
    }

    /** Issue 7: a dropped market socket reaches Home's error handling (the error dialog). */
    @Test
    fun droppedSocketShowsError() {
        waitForText("Popular")
        closeNotices()
        val client = MainActivity.stompClientMarket
        advanceUntil { field<Boolean>(client, "connected") }
        field<WebSocket>(client, "webSocket").cancel()
        waitForText("ERROR")
    }

    /** J9: the staging and first notices show once per process; back at Home asks before leaving. */
    @Test
    fun noticesShowOnceAndBackAsksToExit() {
        waitForText("Popular")
        closeNotices()
        // As in a new process: both notices are due again.
        listOf("showStagingNotification", "showFirstNotification").forEach {
            VexkApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, true)
        }
        tap("Markets")
        tap("Home")
        waitForText("* Referral link")
        clickText("OK")
        waitForText("Notice")
        assertFalse(screenText().any { it.startsWith("* Referral") })
        rule.onNodeWithContentDescription("closed").performClick()
        advanceUntil { "Notice" !in screenText() }
        tap("Markets")
        tap("Home")
        waitForText("Popular")
        rule.mainClock.advanceTimeBy(1_000)
        assertFalse(screenText().any { it == "Notice" || it.startsWith("* Referral") })

        back()
        clickText("Cancel")
        advanceUntil { "Close the App" !in screenText() }
        assertFalse(rule.activity.isFinishing)
        back()
        clickText("Exit")
        assertTrue(rule.activity.isFinishing)
    }

    /**
     * J10 and issue 6: a QR drawn by BarcodeType, fed to the camera stand-in, is decoded by BarcodeAnalyser and opens the
     * receive page, whose QR (drawn by BarcodeComponent) scans back to the same text and can be saved.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // A phone-sized screen: on Robolectric's default 320x470dp the page's Save button lies below its scroll area.
    @Config(qualifiers = "w411dp-h891dp")
    fun scannedQrOpensReceivePageThatSavesItsQr() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        waitForText("Popular")
        closeNotices()
        rule.onNodeWithContentDescription("qr").performClick()
        waitForText("Scan QR Code to login")
        val text = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq?label=vexk/receive 1"
        scan(BarcodeType.QR_CODE.getBitmap(text, 400, 400), text)

        tapIconAbove("Receive")
        waitForText("Save QR Code")
        advanceUntil { rule.onAllNodesWithContentDescription(text).fetchSemanticsNodes().size == 1 }
        // The QR that BarcodeComponent drew, as the page shows it.
        val qr = rule.onNodeWithContentDescription(text).fetchSemanticsNode().boundsInWindow
        val root = rule.activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val drawn = Bitmap.createBitmap(shot, qr.left.toInt(), qr.top.toInt(), qr.width.toInt(), qr.height.toInt())

        // Saving puts the page's screenshot into MediaStore's pictures as a PNG.
        tap("Save QR Code")
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        back()
        waitForText("Scan QR Code to login")
        scan(drawn, text)
    }

    /** J11: the user's own code, registering a referrer (a wrong code is refused by the stand-in), and sharing the link. */
    @Test
    fun referralShowsCodeRegistersReferrerAndShares() {
        waitForText("Popular")
        closeNotices()
        logIn("maker@example.com", "maker-pass")
        val ses = standInSession("maker@example.com", "maker-pass")
        val before = call("MA121Q", ses).getJSONObject(0)
        assertEquals("", before.optString("F04"))
        val referrer = call("MA121Q", standInSession("bob@example.com", "bob-pass")).getJSONObject(0).getString("F05")

        tapIconAbove("Referral")
        waitForText("My Referral Code")
        waitForText(before.getString("F05"))

        rule.onNode(hasSetTextAction()).performTextInput("NOPE99")
        clickText("Submit")
        waitForText("Unknown referral code NOPE99")
        clickText("OK")
        assertEquals("", call("MA121Q", ses).getJSONObject(0).optString("F04"))

        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(referrer)
        clickText("Submit")
        advanceUntil { call("MA121Q", ses).getJSONObject(0).optString("F04") == referrer }
        waitForText(referrer)

        clickText("Share Referral Link")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("referral=" + before.getString("F05")))
    }

    /** Closes the notices Home shows the first time in a process. */
    private fun closeNotices() {
        rule.mainClock.advanceTimeBy(1_000)
        ShadowLooper.idleMainLooper()
        if (screenText().any { it.startsWith("* Referral") }) clickText("OK")
        if ("Notice" in screenText()) rule.onNodeWithContentDescription("closed").performClick()
        advanceUntil { screenText().none { it == "Notice" || it.startsWith("* Referral") } }
    }

    /** Taps the shown text (scrolled into view), as a person does. */
    private fun tap(text: String) {
        val node = waitForText(text)[0]
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.mainClock.advanceTimeBy(500)
        ShadowLooper.idleMainLooper()
    }

    /** Taps a HomeIconButton: its button sits just above its label. */
    private fun tapIconAbove(label: String) {
        val node = waitForText(label)[0]
        runCatching { node.performScrollTo() }
        node.performTouchInput { click(Offset(centerX, -20.dp.toPx())) }
        rule.mainClock.advanceTimeBy(500)
        ShadowLooper.idleMainLooper()
    }

    private fun back() {
        rule.runOnUiThread { (rule.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        rule.mainClock.advanceTimeBy(500)
        ShadowLooper.idleMainLooper()
    }

    /** Feeds bitmap to the camera stand-in until the scan screen reports text (its toast). */
    private fun scan(bitmap: Bitmap, text: String) {
        rule.mainClock.advanceTimeBy(2_000)
        ShadowLooper.idleMainLooper()
        ShadowToast.reset()
        var frame = 0
        advanceUntil {
            if (frame++ % 10 == 0) StandInCamera.deliver(bitmap)
            ShadowToast.showedToast(text)
        }
    }

    /** The market rows shown, as "BASE/QUOTE" (a row shows the base, then " /QUOTE"). */
    private fun pairsShown(): Set<String> = screenText().let { t ->
        t.indices.filter { it > 0 && t[it].startsWith(" /") }.map { t[it - 1] + t[it].trim() }.toSet()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(target: Any, name: String): T =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target) as T

    /** A session at the stand-in, opened the way the sign-in page does (M0011A); returns its id. */
    private fun standInSession(email: String, password: String): String =
        call("M0011A", email, password).getJSONObject(0).getString("F02")

    /** Calls the stand-in's service svc with F01, F02... and returns its rows (empty when none). */
    private fun call(svc: String, vararg f: String): JSONArray {
        val params = JSONObject().also { p -> f.forEachIndexed { i, v -> p.put("F%02d".format(i + 1), v) } }
        val body = JSONObject().put("svcRqstList", JSONArray().put(
            JSONObject().put("svcAdapterId", svc).put("reqParameters", JSONArray().put(params))
        )).toString()
        val conn = URL(server.baseUrl + "/api/call_tms_svc").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write(body.toByteArray()) }
        val item = JSONObject(conn.inputStream.bufferedReader().readText()).getJSONArray("svcRspnList").getJSONObject(0)
        check(!item.getBoolean("svcErrYn")) { "$svc failed: ${item.optString("svcRspnMsg")}" }
        return item.optJSONArray("svcRspnData") ?: JSONArray()
    }
}
