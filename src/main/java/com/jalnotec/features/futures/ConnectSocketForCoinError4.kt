/*
 * Reports a socket error to the shared VexkError as code "999999" plus the message, or "null" if
 * it has none.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.error.VexkError

class ConnectSocketForCoinError4(private val viewModel: FuturesViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        (viewModel.vexkError.value as VexkError).set("999999", e.message.toString())
    }
}
