package com.jalnotec.core.socket.stomp

import com.jalnotec.core.socket.stomp.constants.Codes
import com.jalnotec.core.socket.stomp.constants.Commands
import com.jalnotec.core.socket.stomp.constants.Headers
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * STOMP 1.2 client over an OkHttp WebSocket. Topics are joined with [join] once [connect] has
 * reported OPENED; each joined topic streams the bodies of its MESSAGE frames.
 *
 * intervalMillis is both the heart-beat this client offers to send and the delay before it
 * reconnects a dropped socket (while someone still listens to [connect]).
 */
class StompClient(
    private val okHttpClient: OkHttpClient,
    private val intervalMillis: Long,
) {
    private class Topic(val destination: String, val sesKey: String?, val emitter: FlowableEmitter<String>)

    private var url = ""
    private var webSocket: WebSocket? = null
    private var connected = false
    private var heartBeat: Disposable? = null
    private var reconnect: Disposable? = null
    private var lastId = 0
    private val topics = LinkedHashMap<String, Topic>()
    private val events = PublishProcessor.create<Event>()

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Opens the socket if none is open and streams the session events. A subscriber that comes
     * while the session is already up gets OPENED at once.
     */
    fun connect(): Flowable<Event> = Flowable.create<Event>({ emitter ->
        synchronized(this) {
            emitter.setDisposable(events.subscribe { emitter.onNext(it) })
            if (open()) emitter.onNext(Event(Event.Type.OPENED))
        }
    }, BackpressureStrategy.BUFFER)

    fun join(topic: String): Flowable<String> = join(topic, null)

    /**
     * Subscribes to topic; sesKey, when given, goes with the SUBSCRIBE frame as the "sesKey"
     * header. The stream fails when the socket drops, ends on [closeClient], and unsubscribes
     * when disposed.
     */
    fun join(topic: String, sesKey: String?): Flowable<String> = Flowable.create<String>({ emitter ->
        synchronized(this) {
            val id = (++lastId).toString()
            topics[id] = Topic(topic, sesKey, emitter)
            if (connected) subscribe(id)
            emitter.setCancellable { leave(id) }
        }
    }, BackpressureStrategy.BUFFER)

    /** Closes the socket normally and ends every joined topic; no reconnect follows. */
    @Synchronized
    fun closeClient() {
        reconnect?.dispose()
        heartBeat?.dispose()
        val socket = webSocket ?: return
        webSocket = null
        connected = false
        socket.close(Codes.DEFAULT, null)
        val ended = topics.values.toList()
        topics.clear()
        events.onNext(Event(Event.Type.CLOSED))
        ended.forEach { it.emitter.onComplete() }
    }

    /** Returns true when the session is already up. */
    @Synchronized
    private fun open(): Boolean {
        if (webSocket == null) {
            reconnect?.dispose()
            webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), listener)
        }
        return connected
    }

    @Synchronized
    private fun subscribe(id: String) {
        val topic = topics[id] ?: return
        val headers = mutableMapOf(Headers.ID to id, Headers.DESTINATION to topic.destination)
        topic.sesKey?.let { headers["sesKey"] = it }
        webSocket?.sendFrame(Commands.SUBSCRIBE, headers)
    }

    @Synchronized
    private fun leave(id: String) {
        if (topics.remove(id) != null && connected) {
            webSocket?.sendFrame(Commands.UNSUBSCRIBE, mapOf(Headers.ID to id))
        }
    }

    @Synchronized
    private fun received(socket: WebSocket, text: String) {
        if (socket !== webSocket) return
        // A frame is: command, header lines, a blank line, then the body up to NUL. Bare EOLs
        // are heart-beats.
        val frame = text.trimStart('\r', '\n')
        val blank = Regex("\r?\n\r?\n").find(frame) ?: return
        val head = frame.substring(0, blank.range.first).lines()
        // A repeated header keeps its first value.
        val headers = head.drop(1).asReversed().associate { it.substringBefore(':') to it.substringAfter(':') }
        when (head.first()) {
            Commands.CONNECTED -> {
                connected = true
                val wanted = headers[Headers.HEARTBEAT]?.substringAfter(',')?.trim()?.toLongOrNull() ?: 0L
                if (wanted > 0) {
                    heartBeat = Flowable.interval(maxOf(intervalMillis, wanted), TimeUnit.MILLISECONDS)
                        .subscribe { socket.send("\n") }
                }
                topics.keys.toList().forEach { subscribe(it) }
                events.onNext(Event(Event.Type.OPENED))
            }
            Commands.MESSAGE -> {
                val body = frame.substring(blank.range.last + 1).substringBefore('\u0000')
                headers["subscription"]?.let { topics[it] }?.emitter?.onNext(body)
            }
        }
    }

    /** The socket closed or failed without [closeClient]: fail the topics and reconnect later. */
    @Synchronized
    private fun dropped(socket: WebSocket, event: Event, cause: Throwable) {
        if (socket !== webSocket) return
        webSocket = null
        connected = false
        heartBeat?.dispose()
        val failed = topics.values.toList()
        topics.clear()
        events.onNext(event)
        failed.forEach { it.emitter.tryOnError(cause) }
        if (events.hasSubscribers()) {
            reconnect = Completable.timer(intervalMillis, TimeUnit.MILLISECONDS)
                .subscribe { synchronized(this) { if (events.hasSubscribers()) open() } }
        }
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.sendFrame(
                Commands.CONNECT,
                mapOf(Headers.VERSION to "1.2", Headers.HEARTBEAT to "$intervalMillis,0")
            )
        }

        override fun onMessage(webSocket: WebSocket, text: String) = received(webSocket, text)

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
            dropped(webSocket, Event(Event.Type.CLOSED), IOException("socket closed: $code $reason"))

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
            dropped(webSocket, Event(Event.Type.ERROR, t), t)
    }

    private fun WebSocket.sendFrame(command: String, headers: Map<String, String>) {
        send(buildString {
            append(command).append('\n')
            headers.forEach { (key, value) -> append(key).append(':').append(value).append('\n') }
            append('\n').append('\u0000')
        })
    }
}
