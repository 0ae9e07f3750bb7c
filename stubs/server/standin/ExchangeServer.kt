// Stand-in for the exchange server, which can't be had here: one MockWebServer on 127.0.0.1 serving
// POST .../call_tms_svc, GET ...prd_ver.json and STOMP over WebSocket at /ws, all from in-memory state seeded by seed.json.
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ExchangeServer(seedFile: File = File("stubs/server/seed.json")) {
    private val ex = Exchange(Seed.load(seedFile))
    private val server = MockWebServer()
    private var started = false
    private val broker = Broker(ex::nextMsgId) { dest -> synchronized(ex) { snapshot(dest) } }
    private val routes: Map<String, Handler> = marketRoutes(ex) + spotRoutes(ex) + futuresRoutes(ex) + walletRoutes(ex) +
        cryptoRoutes(ex) + vndRoutes(ex) + historyRoutes(ex) + accountRoutes(ex)

    /** The version file's value (GET ...prd_ver.json answers {"version": appVersion}). */
    @Volatile var appVersion: String = ex.seed.appVersion

    /** "http://127.0.0.1:PORT", no trailing slash; REST is baseUrl + "/api/", the socket ws://127.0.0.1:PORT/ws. */
    val baseUrl: String get() { check(started) { "ExchangeServer not started" }; return "http://127.0.0.1:${server.port}" }

    init {
        ex.publish = broker::publish
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
    }

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = serve(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        started = true
    }

    fun shutdown() {
        broker.closeAll()
        if (started) server.shutdown()
        started = false
    }

    /** The last verification code issued to a user (as read from their mail), by e-mail or user id. */
    fun lastVerificationCode(userEmailOrId: String): String? = synchronized(ex) { ex.lastCode(userEmailOrId) }

    /** The user's current OTP (as read from their authenticator app), or null when the user is unknown. */
    fun currentOtp(userEmailOrId: String): String? = synchronized(ex) { ex.userBy(userEmailOrId)?.let { totp(it.otpSecret) } }

    private fun snapshot(dest: String): List<String> =
        if (dest == "/topic/24hr") ex.insts.values.map { ex.marketInfoJson(it) }
        else ex.insts.values.filter { "/topic/quot_${it.topic}" == dest }.map { ex.quotJson(it) }

    private fun serve(req: RecordedRequest): MockResponse {
        val path = (req.path ?: "/").substringBefore('?')
        return try {
            when {
                path.startsWith("/ws") && req.getHeader("Upgrade").equals("websocket", true) -> broker.upgrade(req)
                req.method == "GET" && path.endsWith("prd_ver.json") -> json(GSON.toJson(mapOf("version" to appVersion)))
                req.method == "POST" && path.endsWith("call_tms_svc") -> json(call(req.body.readUtf8(), req))
                else -> MockResponse().setResponseCode(404).setBody("not found: ${req.method} $path")
            }
        } catch (e: Exception) {
            System.err.println("[standin] ${req.method} $path failed: $e")
            MockResponse().setResponseCode(400).setBody("bad request: ${e.message}")
        }
    }

    private fun json(body: String) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body)

    private val sessionless = setOf("MF001Q", "PI104Q", "PI105Q", "PI401Q", "PI404Q", "PI403Q", "MC911Q", "M0011A", "M0061A",
        "M0061B", "M0031A", "M0031B", "M0031D", "MA001Q", "MC310A", "MC320B")

    private fun call(body: String, req: RecordedRequest): String {
        val root = JsonParser.parseString(body).asJsonObject
        val item = root.getAsJsonArray("svcRqstList")?.firstOrNull()?.asJsonObject ?: JsonObject()
        val svc = item.s("svcAdapterId").trim().uppercase()
        val params = item.get("reqParameters")?.let { p -> if (p.isJsonArray) p.asJsonArray.firstOrNull() else p }
            ?.takeIf(JsonElement::isJsonObject)?.asJsonObject?.entrySet()
            ?.associate { (k, v) -> k.uppercase() to if (v.isJsonPrimitive) v.asString else "" } ?: emptyMap()
        val sesHeader = req.getHeader("X-TMS-SES-ID") ?: ""
        val c = Call(svc, params, item.s("reqPageSize").toIntOrNull() ?: 0, root.s("apiLangCd"), sesHeader)
        return synchronized(ex) {
            req.getHeader("X-Content-Hash")?.let { h ->
                val key = ex.sessions[sesHeader]?.key ?: ""
                if (!h.equals(sha256(body + key), true) && !h.equals(sha256(body), true))
                    System.err.println("[standin] X-Content-Hash mismatch on $svc (logged only)")
            }
            val err = try {
                val handler = routes[svc] ?: fail("99999", "Unknown service id $svc")
                val sesId = if (svc == "M0051B") sesHeader else c.f(1)
                ex.session(sesId)?.let { s -> c.session = s; c.user = ex.users[s.userId] }
                if (svc !in sessionless && c.user == null) fail("20029", "Session expired. Please log in again.")
                return@synchronized envelope(svc, item.s("reqTranId"), handler(c), null)
            } catch (b: Biz) { b } catch (e: RuntimeException) {
                System.err.println("[standin] $svc failed: $e"); e.printStackTrace()
                Biz("99999", "Internal error: ${e.message}")
            }
            envelope(svc, item.s("reqTranId"), null, err)
        }
    }
}

/** Starts the stand-in on the port given (default 8089) and prints its base URL; args: [port] [seed.json]. */
fun main(args: Array<String>) {
    val s = ExchangeServer(args.getOrNull(1)?.let(::File) ?: File("stubs/server/seed.json"))
    s.start(args.getOrNull(0)?.toIntOrNull() ?: 8089)
    Runtime.getRuntime().addShutdownHook(Thread { s.shutdown() })
    println(s.baseUrl)
    System.out.flush()
    Thread.currentThread().join()
}
