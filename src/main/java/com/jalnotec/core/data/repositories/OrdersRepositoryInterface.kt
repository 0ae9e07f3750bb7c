/*
 * Declares spot-order operations: placing and cancelling orders, and looking up how much can be
 * ordered or sold for an instrument. Every method returns a Flow of DataState. All arguments,
 * including prices and quantities, are plain strings.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.CancelSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterSpotOrderModelResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.OrderAbleAmountResponse
import com.jalnotec.core.domain.model.trades.SellAbleQuantityResponse
import kotlinx.coroutines.flow.Flow

interface OrdersRepositoryInterface {
    /**
     * Prices and quantity arrive as strings, and this declaration does no numeric conversion or
     * checking.
     */
    fun enterSpotOrder(
        inst_cd: String,
        bysl_tp: String,
        trad_cond: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String,
        ordr_qty: String,
        cust_info: String
    ): Flow<DataState<EnterSpotOrderModelResponse>>

    fun cancelSpotOrder(
        orig_ordr_no: String,
        inst_cd: String,
        cxl_ordr_qty: String,
        cust_info: String
    ): Flow<DataState<CancelSpotOrderModelResponse>>

    /**
     * Returns its own combined response type, while orderAbleAmount and sellAbleQuantity below
     * each return a separate type.
     */
    fun ableOrderAmountSellQuantity(
        inst_cd: String
    ): Flow<DataState<OrderAbleAmountQuantityModelResponse>>

    fun orderAbleAmount(
        inst_cd: String
    ): Flow<DataState<OrderAbleAmountResponse>>

    fun sellAbleQuantity(
        inst_cd: String
    ): Flow<DataState<SellAbleQuantityResponse>>

}
