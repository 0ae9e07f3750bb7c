package com.jalnotec.core.socket.stomp

/**
 * A change in the state of a [StompClient] session, as delivered by [StompClient.connect].
 * exception holds the cause of an ERROR.
 */
class Event(val type: Type, val exception: Throwable? = null) {

    enum class Type { OPENED, CLOSED, ERROR }
}
