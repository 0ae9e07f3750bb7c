/*
 * Handles market socket messages for one instrument and drops any whose inst_cd differs from
 * tradeMarket, ignoring case. For a match it derives orderTypeByLastPrice from the price move
 * against the stored market info. It then stores the new info and republishes its last price,
 * delta rate and sign.
 */
package com.jalnotec.features.futures

import com.jalnotec.core.domain.model.markets.tickResponseToMarketInfoModel
import java.util.Locale

class ConnectSocketForMarketRate(private val tradeMarket: String,private val viewModel: FuturesViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        val mi = message.tickResponseToMarketInfoModel()
        if (mi != null) {
            if (mi.inst_cd.uppercase(Locale.ROOT) == tradeMarket.uppercase(Locale.ROOT)) {
                // No direction is set before a first stored value exists. For example, with a
                // stored 50.0, a new 49.0 gives "sell", 51.0 gives "buy" and 50.0 gives "none".
                if(viewModel.currentMarketInfo.value != null) {
                    if (viewModel.currentMarketInfo.value!!.last_prc.toDouble() > mi.last_prc.toDouble()) {
                        viewModel.orderTypeByLastPrice.value = "sell"
                    } else{
                        if (viewModel.currentMarketInfo.value!!.last_prc.toDouble() == mi.last_prc.toDouble()) {
                            viewModel.orderTypeByLastPrice.value = "none"
                        } else {
                            viewModel.orderTypeByLastPrice.value = "buy"
                        }
                    }
                }
                viewModel.currentMarketInfo.value = mi
                viewModel.lastPrice.value = viewModel.currentMarketInfo.value!!.last_prc
                viewModel.rate.value = viewModel.currentMarketInfo.value!!.delta_rate
                // rateSign is "-1" whenever delta_sign contains a minus anywhere, and "1"
                // otherwise.
                viewModel.rateSign.value = if (viewModel.currentMarketInfo.value!!.delta_sign.contains("-"))  "-1" else "1"
            }
        }

    }
}
