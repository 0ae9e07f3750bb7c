/*
 * Records a market-socket failure in the shared VexkError as code "999999" with the message, and a
 * null message becomes "null".
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.error.VexkError

class ConnectSocketForMarketError1(private val viewModel: FuturesViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        (viewModel.vexkError.value as VexkError).set("999999", e.message.toString())
    }
}
