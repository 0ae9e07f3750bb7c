// Stand-in for the exchange server, which can't be had here: the reply envelope, F-field rows,
// business errors, number/time formatting and small crypto helpers (SHA-256, TOTP).
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal val GSON = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
internal val ZERO: BigDecimal = BigDecimal.ZERO
internal val HUNDRED = BigDecimal(100)

/** A business error: HTTP 200, apiRspnCd/apiRspnMsg set, svcRspnData null. */
internal class Biz(val code: String, msg: String) : RuntimeException(msg)

internal fun fail(code: String, msg: String): Nothing = throw Biz(code, msg)

internal typealias Row = LinkedHashMap<String, String>

/** One row F01, F02, ... in order; nulls become "" (a string field is never null). */
internal fun row(vararg v: Any?): Row {
    val r = Row()
    v.forEachIndexed { i, x -> r["F%02d".format(i + 1)] = str(x) }
    return r
}

internal fun str(x: Any?): String = when (x) {
    null -> ""
    is BigDecimal -> x.plain()
    is Boolean -> if (x) "Y" else "N"
    else -> x.toString()
}

/** rows = null or empty means "no rows" (svcRspnCd 00004, svcRspnData null). list=false: a single-row answer (00001). */
internal class Reply(val rows: List<Row>?, val list: Boolean, val next: String = "")

internal fun one(vararg v: Any?) = Reply(listOf(row(*v)), false)
internal fun single(r: Row) = Reply(listOf(r), false)
internal fun rows(rs: List<Row>, next: String = "") = Reply(rs, true, next)
internal fun ok() = one("Y")

internal fun envelope(svc: String, tranKey: String, reply: Reply?, err: Biz?): String {
    val o = JsonObject()
    val empty = reply?.rows.isNullOrEmpty()
    o.addProperty("apiTranKey", "1")
    o.addProperty("apiErrYn", err != null)
    o.addProperty("apiRspnCd", err?.code ?: "00000")
    o.addProperty("apiRspnMsg", err?.message ?: "OK")
    val item = JsonObject()
    item.addProperty("svcTranKey", tranKey.ifBlank { "1" })
    item.addProperty("svcId", svc)
    item.addProperty("svcErrYn", err != null)
    item.addProperty("svcRspnCd", err?.code ?: if (empty) "00004" else if (reply!!.list) "00003" else "00001")
    item.addProperty("svcRspnMsg", err?.message ?: if (empty) "No data" else "OK")
    item.addProperty("svcRspnPageSize", (reply?.rows?.size ?: 0).toString())
    item.addProperty("svcNextPageSn", reply?.next ?: "")
    if (empty) item.add("svcRspnData", JsonNull.INSTANCE) else {
        val a = JsonArray()
        reply!!.rows!!.forEach { r -> a.add(JsonObject().also { jo -> r.forEach { (k, v) -> jo.addProperty(k, v) } }) }
        item.add("svcRspnData", a)
    }
    o.add("svcRspnList", JsonArray().also { it.add(item) })
    return GSON.toJson(o)
}

/** A request: service id, its one F-parameter record, paging, language and the session found. */
internal class Call(val svc: String, private val p: Map<String, String>, val pageSize: Int, val lang: String, val sesHeader: String) {
    var user: User? = null
    var session: Session? = null
    fun f(i: Int): String = p["F%02d".format(i)]?.trim() ?: ""
    /** The value, or "" when blank or the "-1" default of the ip* records. */
    fun opt(i: Int): String = f(i).let { if (it == "-1" || it.equals("null", true)) "" else it }
    fun num(i: Int, what: String): BigDecimal =
        opt(i).replace(",", "").toBigDecimalOrNull() ?: fail("30002", "Invalid $what")
    val u: User get() = user ?: fail("20029", "Session expired. Please log in again.")
}

// ---- numbers ----
internal fun BigDecimal.plain(): String = stripTrailingZeros().toPlainString().let { if (it == "-0") "0" else it }
internal fun BigDecimal.fmt(scale: Int): String = setScale(scale, RoundingMode.DOWN).plain()
internal fun BigDecimal.div(o: BigDecimal, scale: Int = 18): BigDecimal =
    if (o.signum() == 0) ZERO else divide(o, scale, RoundingMode.HALF_UP)
internal fun BigDecimal.pct(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()
internal fun signOf(x: BigDecimal): String = when (x.signum()) { 1 -> "1"; -1 -> "-1"; else -> "0" }
internal fun minOf(a: BigDecimal, b: BigDecimal) = if (a <= b) a else b
internal fun maxOf(a: BigDecimal, b: BigDecimal) = if (a >= b) a else b

// ---- time ----
internal val ZONE: ZoneId = ZoneId.systemDefault()
private val T17 = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")
private val T14 = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
private val D8 = DateTimeFormatter.ofPattern("yyyyMMdd")
internal fun now(): LocalDateTime = LocalDateTime.now(ZONE)
internal fun LocalDateTime.t17(): String = format(T17)
internal fun LocalDateTime.t14(): String = format(T14)
internal fun LocalDateTime.d8(): String = format(D8)

/** begin/end dates yyyyMMdd (inclusive); blank ends are open. */
internal fun inRange(t: LocalDateTime, begin: String, end: String): Boolean {
    val d = t.d8()
    return (begin.length != 8 || d >= begin) && (end.length != 8 || d <= end)
}

// ---- crypto ----
internal fun sha256(s: String): String =
    MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

private fun base32(s: String): ByteArray {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    var buf = 0; var bits = 0
    val out = java.io.ByteArrayOutputStream()
    for (ch in s.uppercase().filter { it != '=' && it != ' ' }) {
        // A character outside the base32 alphabet, such as 0, 1, 8 or 9, counts as value 0 here
        // instead of being rejected as RFC 4648 decoding requires, so a mistyped secret still
        // gives a key and a code.
        buf = (buf shl 5) or alphabet.indexOf(ch).coerceAtLeast(0); bits += 5
        if (bits >= 8) { out.write((buf shr (bits - 8)) and 0xff); bits -= 8 }
    }
    return out.toByteArray()
}

/** RFC 6238 TOTP (HMAC-SHA1, 30 s, 6 digits) for a base32 secret, `step` windows from now. */
internal fun totp(secret: String, step: Long = 0): String {
    val counter = System.currentTimeMillis() / 30000 + step
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(base32(secret), "HmacSHA1")) }
    val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array())
    val o = h[h.size - 1].toInt() and 0xf
    val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
        ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
    return "%06d".format(bin % 1_000_000)
}

internal fun totpOk(secret: String, code: String) = code.isNotBlank() && (-1L..1L).any { totp(secret, it) == code.trim() }

internal typealias Handler = (Call) -> Reply

/** Route entry: "MO101A" by { c -> ... } (gives the lambda its Call parameter type). */
internal infix fun String.by(f: Handler): Pair<String, Handler> = this to f
