/*
 * Declares the futures trading operations: listing positions, checking the orderable amount,
 * entering and cancelling orders, reading and saving TP/SL settings, and entering offset orders.
 * Each method takes only Strings and returns a Flow of DataState wrapping a typed response.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.trades.CancelFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.EnterFuturesOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOffsetOrderModelResponse
import com.jalnotec.core.domain.model.trades.FuturesOrderAbleAmountQuantityModelResponse
import com.jalnotec.core.domain.model.trades.FuturesPositionsModelResponse
import com.jalnotec.core.domain.model.trades.FuturesTpSlModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse

import kotlinx.coroutines.flow.Flow

interface FuturesOrdersRepositoryInterface {

    /**
     * The only input is cntu_iqry_key.
     */
    fun viewFuturesPositions(
        cntu_iqry_key: String,
    ): Flow<DataState<FuturesPositionsModelResponse>>

    /**
     * Takes the same inst_cd, prce_tp, ordr_prc and cond_prc values as enterFuturesOrder, so a
     * caller can check an order with the exact values it will later submit.
     */
    fun orderAbleAmountForFutures(
        inst_cd: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String,
    ): Flow<DataState<FuturesOrderAbleAmountQuantityModelResponse>>

    fun enterFuturesOrder(
        inst_cd: String,
        bysl_tp: String,
        trad_cond: String,
        prce_tp: String,
        ordr_prc: String,
        cond_prc: String,
        ordr_qty: String,
        leverage: String,
        cust_info: String,
    ): Flow<DataState<EnterFuturesOrderModelResponse>>

    /**
     * Takes cust_info, which enterFuturesOrder also takes, along with orig_ordr_no.
     */
    fun cancelFuturesOrder(
        inst_cd: String,
        orig_ordr_no: String,
        cust_info: String,
    ): Flow<DataState<CancelFuturesOrderModelResponse>>

    /**
     * Each rate is paired with its own _yn flag. There is no instrument parameter, unlike the
     * order calls. viewFuturesTpSl takes no input.
     */
    fun settingFuturesTpSl(
        take_prft_rt: String,
        take_prft_yn: String,
        stop_loss_rt: String,
        stop_loss_yn: String,
    ): Flow<DataState<UserFillerModelResponse>>

    fun viewFuturesTpSl(): Flow<DataState<FuturesTpSlModelResponse>>

    /**
     * Takes only inst_cd and bysl_tp, with no price, quantity or leverage.
     */
    fun enterFuturesOffsetOrder(
        inst_cd: String,
        bysl_tp: String,
    ): Flow<DataState<FuturesOffsetOrderModelResponse>>
}
