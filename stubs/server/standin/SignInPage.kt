// Stand-in for the maker's sign-in web page (not rebuilt): it logs in at the stand-in server (M0011A) and hands the result to the app's JavaScript bridge.
package standin

import android.webkit.WebView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnotec.core.ui.VexkWebInterface
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.robolectric.Shadows

/**
 * Does the page's part of a sign-in: POST call_tms_svc with M0011A (F01 e-mail, F02 password, user "guest", as the app builds
 * its own login request), then calls the bridge the page would call: `vexkAndroid.responseSession({"user":{...}})` on success,
 * `vexkAndroid.responseError({"error": message})` when the login is refused. Returns true when a session was handed over.
 */
object SignInPage {

    /** The page reaches the bridge that the app added to its web view under the name "vexkAndroid". */
    fun signIn(webView: WebView, baseUrl: String, email: String, password: String): Boolean =
        signIn(Shadows.shadowOf(webView).getJavascriptInterface("vexkAndroid") as VexkWebInterface, baseUrl, email, password)

    fun signIn(bridge: VexkWebInterface, baseUrl: String, email: String, password: String): Boolean {
        val reply = JsonParser.parseString(post(baseUrl, loginRequest(email, password))).asJsonObject
        val row = reply.getAsJsonArray("svcRspnList")?.firstOrNull()?.asJsonObject?.get("svcRspnData")
            ?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject
        if (row == null) {
            bridge.responseError(JsonObject().apply { addProperty("error", reply.get("apiRspnMsg")?.asString ?: "") }.toString())
            return false
        }
        val user = JsonObject().apply {
            addProperty("id", row.get("F01").asString)
            addProperty("sessionId", row.get("F02").asString)
            addProperty("sessionKey", row.get("F03").asString)
            addProperty("email", email)
            addProperty("orderConfirm", (row.get("F04")?.asString ?: "Y").equals("Y", true).toString())
        }
        bridge.responseSession(JsonObject().apply { add("user", user) }.toString())
        return true
    }

    private fun loginRequest(email: String, password: String): String {
        val params = JsonObject().apply { addProperty("F01", email); addProperty("F02", password) }
        val item = JsonObject().apply {
            addProperty("reqTranId", "1"); addProperty("svcAdapterId", "M0011A"); addProperty("reqSvcVersion", "1.0.0")
            addProperty("reqBundleFlag", "true"); addProperty("reqPageSize", "0"); addProperty("reqPageNo", "1")
            add("reqParameters", JsonArray().apply { add(params) })
        }
        return JsonObject().apply {
            addProperty("appVersion", "android_1.44.40"); addProperty("apiTranKey", "1"); addProperty("apiLangCd", "EN")
            addProperty("apiCorpCd", "Z01"); addProperty("apiUserId", "guest")
            addProperty("apiCallDtm", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")))
            add("svcRqstList", JsonArray().apply { add(item) })
        }.toString()
    }

    private fun post(baseUrl: String, body: String): String {
        val conn = URL(baseUrl.trimEnd('/') + "/call_tms_svc").openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-type", "application/json; charset=UTF-8")
            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            return conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            conn.disconnect()
        }
    }
}
