// Stand-in for the exchange server, which can't be had here: a small STOMP 1.2 broker over the WebSocket that
// MockWebServer upgrades at /ws (CONNECT/STOMP, SUBSCRIBE, UNSUBSCRIBE, DISCONNECT, RECEIPT, MESSAGE frames).
package standin

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class Frame(val command: String, val headers: Map<String, String>, val body: String)

/** snapshot(destination) gives the first payloads to send right after a SUBSCRIBE (quotes, 24h figures), or none. */
internal class Broker(private val nextId: () -> Long, private val snapshot: (String) -> List<String>) {
    private class Conn { val subs = ConcurrentHashMap<String, String>(); val buf = StringBuilder() }
    private val conns = ConcurrentHashMap<WebSocket, Conn>()

    fun upgrade(req: RecordedRequest): MockResponse {
        val r = MockResponse().withWebSocketUpgrade(listener)
        req.getHeader("Sec-WebSocket-Protocol")?.split(',')?.map { it.trim() }?.firstOrNull { it.startsWith("v1") && it.endsWith("stomp") }
            ?.let { r.setHeader("Sec-WebSocket-Protocol", it) }
        return r
    }

    fun publish(dest: String, body: String) {
        for ((ws, c) in conns) for ((id, d) in c.subs) if (d == dest) message(ws, dest, id, body)
    }

    private fun message(ws: WebSocket, dest: String, subscription: String, body: String) = send(ws, "MESSAGE", linkedMapOf(
        "destination" to dest, "subscription" to subscription, "message-id" to nextId().toString(),
        "content-type" to "application/json", "content-length" to body.toByteArray(Charsets.UTF_8).size.toString()), body)

    fun closeAll() { conns.keys.forEach { it.close(1000, "server stopping") }; conns.clear() }

    private fun esc(s: String) = s.replace("\\", "\\\\").replace("\n", "\\n").replace(":", "\\c").replace("\r", "\\r")
    private fun unesc(s: String): String {
        val b = StringBuilder(); var i = 0
        while (i < s.length) {
            val ch = s[i]
            if (ch == '\\' && i + 1 < s.length) {
                // An undefined escape such as "\t" is kept here as the plain following character.
                // STOMP 1.2 treats an undefined escape as a fatal protocol error.
                b.append(when (s[i + 1]) { 'n' -> '\n'; 'r' -> '\r'; 'c' -> ':'; else -> s[i + 1] }); i += 2
            } else { b.append(ch); i++ }
        }
        return b.toString()
    }

    private fun send(ws: WebSocket, command: String, headers: Map<String, String>, body: String = "") {
        val sb = StringBuilder(command).append('\n')
        headers.forEach { (k, v) -> sb.append(esc(k)).append(':').append(esc(v)).append('\n') }
        ws.send(sb.append('\n').append(body).append('\u0000').toString())
    }

    private fun parse(raw: String): Frame? {
        val text = raw.trimStart('\n', '\r')
        if (text.isBlank()) return null
        // The body runs to the first NUL, and a client's content-length header is not read. STOMP
        // 1.2 uses content-length, when it is sent, to find where the body ends, so it allows NUL
        // bytes inside the body.
        val m = Regex("\r?\n\r?\n").find(text)
        val head = if (m == null) text else text.substring(0, m.range.first)
        val body = if (m == null) "" else text.substring(m.range.last + 1)
        val lines = head.split('\n').map { it.trimEnd('\r') }
        val headers = LinkedHashMap<String, String>()
        lines.drop(1).forEach { l -> if (l.contains(':')) headers.putIfAbsent(unesc(l.substringBefore(':')), unesc(l.substringAfter(':'))) }
        return Frame(lines[0].trim(), headers, body)
    }

    /**
     * SEND frames are accepted but never delivered to any subscriber, and ACK, NACK and
     * transaction frames do nothing, unlike a STOMP broker, which routes a SEND to its
     * destination.
     */
    private fun handle(ws: WebSocket, c: Conn, f: Frame) {
        val receipt = f.headers["receipt"]
        when (f.command) {
            "CONNECT", "STOMP" -> {
                // With no accept-version header this answers version 1.2. STOMP 1.2 takes a
                // missing accept-version header to mean the client speaks only 1.0.
                val v = f.headers["accept-version"]?.split(',')?.map { it.trim() }?.let { if ("1.2" in it || it.isEmpty()) "1.2" else it.maxOrNull() } ?: "1.2"
                send(ws, "CONNECTED", linkedMapOf("version" to v, "heart-beat" to "0,0"))
            }
            "SUBSCRIBE" -> {
                val dest = f.headers["destination"] ?: return send(ws, "ERROR", mapOf("message" to "SUBSCRIBE without destination"))
                val id = f.headers["id"] ?: "sub-${c.subs.size}"
                c.subs[id] = dest
                receipt?.let { send(ws, "RECEIPT", mapOf("receipt-id" to it)) }
                snapshot(dest).forEach { message(ws, dest, id, it) }
                return
            }
            "UNSUBSCRIBE" -> { f.headers["id"]?.let { c.subs.remove(it) } }
            "DISCONNECT" -> {
                receipt?.let { send(ws, "RECEIPT", mapOf("receipt-id" to it)) }
                c.subs.clear(); conns.remove(ws); ws.close(1000, "bye"); return
            }
            "SEND", "ACK", "NACK", "BEGIN", "COMMIT", "ABORT" -> Unit
            else -> { send(ws, "ERROR", mapOf("message" to "unknown command ${f.command}")); return }
        }
        receipt?.let { send(ws, "RECEIPT", mapOf("receipt-id" to it)) }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { conns[webSocket] = Conn() }
        override fun onMessage(webSocket: WebSocket, text: String) {
            val c = conns.getOrPut(webSocket) { Conn() }
            synchronized(c) {
                c.buf.append(text)
                while (true) {
                    val end = c.buf.indexOf("\u0000")
                    if (end < 0) { if (c.buf.isBlank()) c.buf.setLength(0); break }
                    val raw = c.buf.substring(0, end); c.buf.delete(0, end + 1)
                    parse(raw)?.let { handle(webSocket, c, it) }
                }
            }
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { conns.remove(webSocket); webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { conns.remove(webSocket) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { conns.remove(webSocket) }
    }
}
