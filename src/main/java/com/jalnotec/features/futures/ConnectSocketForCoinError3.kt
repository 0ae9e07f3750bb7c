/*
 * Writes code "999999" and the throwable's message into the shared VexkError, and a null message
 * yields "null".
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.error.VexkError

class ConnectSocketForCoinError3(private val viewModel: FuturesViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        (viewModel.vexkError.value as VexkError).set("999999", e.message.toString())
    }
}
