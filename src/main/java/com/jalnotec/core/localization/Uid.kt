/*
 * Hands out increasing integer ids from one shared atomic counter, optionally recording each under
 * a key.
 */
package com.jalnotec.core.localization

import java.util.concurrent.atomic.AtomicInteger

/**
 * The first id returned is Int.MIN_VALUE + 1, because incrementAndGet adds before returning.
 */
private val resUID = AtomicInteger(Int.MIN_VALUE)

private val objToUID = mutableMapOf<Any, Int>()

fun generateUID() = resUID.incrementAndGet()

fun generateUID(name: Any) = resUID.incrementAndGet().also {
    objToUID[name] = it
}
