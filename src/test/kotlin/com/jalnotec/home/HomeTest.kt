package com.jalnotec.home

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.jalnotec.VexkApplication
import com.jalnotec.core.barcodes.BarcodeType
import com.jalnotec.features.main.MainActivity
import com.jalnotec.testing.AppTest
import okhttp3.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.math.BigDecimal
import java.math.RoundingMode

/** Home (J8-J11) from MainActivity against the stand-in. */
class HomeTest : AppTest() {

    /** J8: popular markets, favourites, the stand-in's estimated total and funds, and a trade on the stand-in live on Home. */
    @Test
    fun dashboardShowsStandInValuesAndLivePrices() {
        waitForText("Popular")
        closeNotices()
        logIn()
        val ses = session("alice@example.com", "alice-pass")

        val total = standInCall("MI101Q", ses, "", "USDT/USDT").rows()[0]["F01"].asString
        waitForText("Estimated Balance")
        waitForText(total)
        val funds = standInCall("MO102Q", ses).rows()
        advanceUntil { screenText().contains("Spot Wallet") }
        val shown = screenText().let { it.subList(it.indexOf("Spot Wallet"), it.size) }
        for (coin in funds) {
            val at = shown.indexOf(coin["F01"].asString)
            assertTrue("fund ${coin["F01"].asString} not shown: $shown", at >= 0)
            assertEquals(0, BigDecimal(coin["F02"].asString).compareTo(BigDecimal(shown[at + 1].replace(",", ""))))
        }

        tap("Favorites")
        val favourites = standInCall("PI061Q", ses).rows().map { it["F01"].asString }
        advanceUntil { pairsShown() == favourites.toSet() }

        tap("Popular")
        advanceUntil { "KON/USDT" in pairsShown() }
        // A trade between the stand-in's bid and ask on KON/USDT sets its last price.
        val book = standInCall("PI401Q", "KON/USDT").rows()[0]
        val bid = BigDecimal(book["F03"].asString)
        var price = (bid + (BigDecimal(book["F01"].asString) - bid).divide(BigDecimal(3), 4, RoundingMode.DOWN)).stripTrailingZeros()
        val shownPrice = screenText().let { t -> t[t.indices.first { t[it] == "KON" && t.getOrNull(it + 1) == " /USDT" } + 2] }
        if (price.toPlainString() == shownPrice) price -= BigDecimal("0.0001")
        assertTrue(price > bid)
        val maker = session("maker@example.com", "maker-pass")
        standInCall("MO101A", maker, "", "KON/USDT", "S", "", "2", price.toPlainString(), "", "20")
        standInCall("MO101A", maker, "", "KON/USDT", "B", "", "2", price.toPlainString(), "", "20")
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
        val ses = session("maker@example.com", "maker-pass")
        fun referral() = standInCall("MA121Q", ses).rows()[0]
        val before = referral()
        assertEquals("", before["F04"].asString)
        val referrer = standInCall("MA121Q", session("bob@example.com", "bob-pass")).rows()[0]["F05"].asString

        tapIconAbove("Referral")
        waitForText("My Referral Code")
        waitForText(before["F05"].asString)

        rule.onNode(hasSetTextAction()).performTextInput("NOPE99")
        clickText("Submit")
        waitForText("Unknown referral code NOPE99")
        clickText("OK")
        assertEquals("", referral()["F04"].asString)

        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(referrer)
        clickText("Submit")
        advanceUntil { referral()["F04"].asString == referrer }
        waitForText(referrer)

        clickText("Share Referral Link")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("referral=" + before["F05"].asString))
    }

    /** The market rows shown, as "BASE/QUOTE" (a row shows the base, then " /QUOTE"). */
    private fun pairsShown(): Set<String> = screenText().let { t ->
        t.indices.filter { it > 0 && t[it].startsWith(" /") }.map { t[it - 1] + t[it].trim() }.toSet()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(target: Any, name: String): T =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target) as T
}
