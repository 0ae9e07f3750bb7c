/*
 * Checks the rules that each app call rests on, under Robolectric and with no UI. The first test
 * builds a signed request envelope with makeRequestBody, reads its JSON fields back, and compares
 * ConverterM's hash of the body plus a session key with a SHA-256 worked out by hand. The other
 * tests pin a generated resource id, pass codes and messages through VexkError.set to get an error
 * type, and run MarketRepository against a port with no listener to see how a transport failure
 * comes out as DataState values. The tests share no state.
 */
package com.jalnotec.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.MarketRepository
import com.jalnotec.core.domain.error.ExceptionModel
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.error.VexkErrorType
import com.jalnotec.injection.modules.RestModule
import com.jalnotec.services.ipWalletThreeParams
import com.jalnotec.utils.ConverterM
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.security.MessageDigest

/** The rules the start and every call rest on: the signed request envelope, the generated R, VexkError, a transport failure. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun signedCallEnvelopeAndContentHash() {
        val json = makeRequestBody(
            "100001", "MW101A", localLanguageCode = "VI",
            requestData = listOf(ipWalletThreeParams("SES-1", "", "BTC"))
        ).toJson()
        val root = JsonParser.parseString(json).asJsonObject
        assertEquals("android_1.44.40", root["appVersion"].asString)
        assertEquals("VI", root["apiLangCd"].asString)
        assertEquals("100001", root["apiUserId"].asString)
        // Only the shape is checked, 17 digits, so the test does not depend on the clock.
        assertTrue(root["apiCallDtm"].asString.matches(Regex("\\d{17}")))
        val item = root.getAsJsonArray("svcRqstList").single().asJsonObject
        assertEquals("MW101A", item["svcAdapterId"].asString)
        // The positional arguments of ipWalletThreeParams become F01, F02 and F03 in order, and
        // the empty one is kept. Comparing parsed JSON trees ignores spacing.
        assertEquals(JsonParser.parseString("""[{"F01":"SES-1","F02":"","F03":"BTC"}]"""), item["reqParameters"])
        // A guest call: an empty user id is sent as "guest".
        assertEquals("guest", JsonParser.parseString(makeRequestBody("", "MF001Q", requestData = listOf()).toJson())
            .asJsonObject["apiUserId"].asString)

        // A non-ASCII key shows that the hash covers the UTF-8 bytes of the body followed by the
        // key, written as lowercase hex with two digits per byte.
        val sesKey = "k3y-Ü"
        val byHand = MessageDigest.getInstance("SHA-256").digest((json + sesKey).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        assertEquals(byHand, ConverterM.encryptToSha256(json + sesKey))
    }

    @Test
    fun generatedRKeepsTheHandKeptIds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(0x7f10004c, com.jalnotec.vexk.R.string.common_ok)
        assertEquals("common_ok", context.resources.getResourceEntryName(0x7f10004c))
        assertEquals("OK", context.getString(com.jalnotec.vexk.R.string.common_ok))
    }

    @Test
    fun vexkErrorSetRules() {
        // A null from typeOf means that set left isError false.
        fun typeOf(code: String?, msg: String?) = VexkError().apply { set(code, msg) }.let { if (it.isError.value) it.type else null }
        // A failing code raises no error when the message is null, empty or the literal text
        // "null".
        for (msg in listOf(null, "", "null")) assertEquals(null, typeOf("30001", msg))
        // These codes count as success.
        for (code in listOf("00000", "00001", "00003", "00004")) assertEquals(null, typeOf(code, "fine"))
        // A numeric code and an alphanumeric one both map to NEED_LOGIN.
        assertEquals(VexkErrorType.NEED_LOGIN, typeOf("20029", "Session expired"))
        assertEquals(VexkErrorType.NEED_LOGIN, typeOf("E1WW2", "log in"))
        val common = VexkError().apply { set("30001", "Insufficient balance.") }
        // Any other code that has a message is COMMON and keeps the code and message as given.
        assertEquals(listOf(VexkErrorType.COMMON, "30001", "Insufficient balance."), listOf(common.type, common.code, common.errorMessage()))
    }

    @Test
    fun unreachableServerGivesDataStateError() {
        // Binding port 0 and closing the socket at once gives a local port with nothing listening,
        // so the connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val rest = RestModule()
        val api = rest.provideApi(
            rest.provideRetrofit("http://127.0.0.1:$closedPort/api/", rest.provideHttpClient(rest.provideLoggingInterceptor()), rest.provideConverterFactory())
        )
        // toList collects the flow until it completes, and runBlocking holds the test until then.
        val states = runBlocking { MarketRepository(api).defaultItemInformation("guest", "").toList() }
        // The flow emits Loading first and ends with an Error that carries IOError and the code
        // 999999.
        assertSame(DataState.Loading, states.first())
        val error = states.last() as DataState.Error
        assertSame(ExceptionModel.Connection.IOError, error.exception)
        assertEquals("999999", error.errorCode)
    }
}
