/*
 * Holds the wallet screen's balance and account-status state, filled from two repositories. Each
 * public fetch method launches a coroutine in viewModelScope and collects one repository flow. It
 * checks the response's svcRspnList, the first entry's code and its rows, and then either
 * publishes the result to a StateFlow or records the response's apiRspnCd and apiRspnMsg in the
 * shared vexkError. Request failures arrive as DataState.Error and go to vexkError through
 * setException. The fetch methods do not depend on each other, each call starts a new collection,
 * and every result flow keeps its last value until a later response replaces or clears it.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.EstimatedBalance
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValue
import com.jalnotec.core.domain.model.asset.FuturesDetailBalance
import com.jalnotec.core.domain.model.asset.OverviewDetailBalance
import com.jalnotec.core.domain.model.asset.OverviewDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewDetailBalances
import com.jalnotec.core.domain.model.asset.SpotDetailBalance
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalances
import com.jalnotec.core.domain.model.asset.SpotTotalBalance
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies both repositories; every collection runs in viewModelScope, so it is cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class WalletViewModel @Inject constructor(
    private val repoAsset: AssetRepository,
    private val repoUser: UserRepository
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Compose state mirroring the last login check; false until checkLogin runs.
     */
    val loginResult: MutableState<Boolean> = mutableStateOf(false)



    /**
     * Shared by all fetch methods: failures call set or setException on the current VexkError
     * object instead of assigning a new one, so this StateFlow's value object stays the same
     * across failures.
     */
    val vexkError = MutableStateFlow(VexkError())

    /**
     * Reads the login state from VexkApplication, stores it in loginResult so Compose readers see
     * it, and returns the same value to the caller.
     */
    fun checkLogin(): Boolean {
        loginResult.value = VexkApplication.checkLogin()
        return loginResult.value
    }

    /**
     * Written only by checkSecurityCertification from the first response row's f01; stays false
     * while no response has carried a row.
     */
    val registeredOtp = MutableStateFlow(false)

    /**
     * Written only by checkSecurityCertification from the first response row's f02, under the same
     * rules as registeredOtp.
     */
    val registeredKyc = MutableStateFlow(false)

    /**
     * Null before the first accepted response and cleared again when a response arrives without
     * data.
     */
    val overviewTotalBalance = MutableStateFlow<EstimatedBalance?>(null)
    /**
     * Internal wrapper built by overviewDetailAccount; reset to null when a matching response
     * arrives and left null when the collected list is empty.
     */
    private val overviewDetailAccount: MutableStateFlow<DataState<OverviewDetailBalances>?> =
        MutableStateFlow(null)
    /**
     * The list the UI reads; becomes an empty list when accepted entries carried no rows.
     */
    val overviewDetailBalances: MutableStateFlow<List<OverviewDetailBalance>?> =
        MutableStateFlow(null)

    /**
     * Set by spotTotalBalanceValue, under the same validation as overviewTotalBalance.
     */
    val spotTotalBalance = MutableStateFlow<SpotTotalBalance?>(null)
    /**
     * Internal wrapper built by spotDetailBalances and reset to null when a "00003" response
     * arrives.
     */
    private val spotDetailBalances: MutableStateFlow<DataState<SpotDetailBalances>?> =
        MutableStateFlow(null)
    /**
     * Rows published by spotDetailBalances once the whole response is accepted.
     */
    val spotDetailBalanceList: MutableStateFlow<List<SpotDetailBalance>?> = MutableStateFlow(null)

    /**
     * Set by futuresTotalBalances; shares the EstimatedBalance type with overviewTotalBalance.
     */
    val futuresTotalBalance = MutableStateFlow<EstimatedBalance?>(null)
    /**
     * Set by futuresDetailUsdtBalances; this one is also cleared when the request fails.
     */
    val futuresDetailBalance: MutableStateFlow<FuturesDetailBalance?> = MutableStateFlow(null)
    /**
     * Set by futuresDetailAssetValues with every row collected from all entries.
     */
    val futuresDetailAssetList: MutableStateFlow<List<FuturesDetailAssetValue>?> =
        MutableStateFlow(null)

    /**
     * Fetches the overall balance for crc_cd and ends in one of three outcomes. With no list, no
     * first entry data or no first row, it clears the balance and records an error. With a first
     * row whose entry code is "00001" and whose f01 and f02 both parse as Double, it publishes
     * that row. Any other first row changes nothing and records no error: with code "00001", f01
     * "12.5" and f02 "abc", the previous balance stays shown.
     */
    fun totalAssetValue(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.homeTotalAssetValue(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        // A null svcRspnList is treated like an empty response: the balance is
                        // cleared and the API's code and message are reported.
                        if (state.data.svcRspnList != null) {
                            // firstOrNull() yields null on an empty list, so an empty svcRspnList
                            // or svcRspnData is handled like a null one. The same applies to the
                            // response lists below.
                            if (state.data.svcRspnList.firstOrNull()?.svcRspnData==null){
                                overviewTotalBalance.value = null
                                vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                            }else{
                                if (state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull() != null) {
                                    // Only the first entry and its first row are validated; later
                                    // entries and rows are ignored.
                                    if (state.data.svcRspnList.first().svcRspnCd == "00001"
                                        && state.data.svcRspnList.first().svcRspnData?.first()?.f01?.toDoubleOrNull() != null
                                        && state.data.svcRspnList.first().svcRspnData?.first()?.f02?.toDoubleOrNull() != null
                                    ) {
                                        overviewTotalBalance.value =
                                            state.data.svcRspnList.first().svcRspnData?.first()
                                    }
                                } else {
                                    // Reached when the first entry's data list is present but
                                    // empty.
                                    overviewTotalBalance.value = null
                                    vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                                }
                            }

                        } else {
                            overviewTotalBalance.value = null
                            vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)
                        }
                    }
                    is DataState.Error -> {
                        // A failed request leaves overviewTotalBalance at its previous value.
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Builds the per-account overview rows for crc_cd from every entry in the response, not only
     * the first, and publishes them only when the accept flag survives the loop.
     */
    fun overviewDetailAccount(crc_cd:String) {
        viewModelScope.launch {
            repoAsset.walletOverviewDetailAccounts(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        // Smart cast guard: other success types, and a null svcRspnList below, end
                        // the call silently with no error.
                        if (state.data is OverviewDetailBalanceResponse) {
                            if (state.data.svcRspnList != null) {
                                // Only the first entry's code chooses this path; inside the loop,
                                // each entry's own code matters only when that entry has no rows.
                                if (state.data.svcRspnList.firstOrNull()?.svcRspnCd == "00003" || state.data.svcRspnList.firstOrNull()?.svcRspnCd == "00004") {
                                    overviewDetailAccount.value = null
                                    val detailBalancesList =
                                        arrayListOf<OverviewDetailBalance>()
                                    // a rejected entry clears the flag only while no entry has been accepted
                                    var isAccepted = true
                                    // Each entry is judged by its first row. A non-numeric f02
                                    // accepts the entry and appends all its rows unchecked, and a
                                    // numeric f02 rejects it. A row-less entry accepts only when
                                    // its own code is "00004" and otherwise leaves the flag as it
                                    // was. For example, a single "00003" entry whose first f02 is
                                    // "3.0" parses, the list is still empty, and the flag ends
                                    // false.
                                    for (i in state.data.svcRspnList) {
                                        if (!i.svcRspnData.isNullOrEmpty()) {
                                            if (i.svcRspnData.first().f02.toDoubleOrNull() == null) {
                                                detailBalancesList.addAll(i.svcRspnData)
                                                isAccepted = true
                                            } else {
                                                isAccepted = detailBalancesList.isNotEmpty()
                                            }
                                        } else if (i.svcRspnCd == "00004"){
                                            isAccepted = true
                                        }
                                    }
                                    // Worked example: if entry A is accepted and entry B is
                                    // rejected, in either order, the flag ends true and A's rows
                                    // are published. When the flag ends false, no error is set
                                    // here.
                                    if (isAccepted) {
                                        // A single "00004" entry with no rows keeps the flag true
                                        // and lands here, publishing an empty list while
                                        // overviewDetailAccount stays null.
                                        if (detailBalancesList.isEmpty()) {
                                            overviewDetailBalances.value = emptyList()
                                        } else {
                                            overviewDetailAccount.value =
                                                DataState.Success(
                                                    OverviewDetailBalances(
                                                        detailBalancesList
                                                    )
                                                )
                                            // No suspension point lies between the assignment
                                            // above and this read, so the cast reads back the
                                            // Success just stored.
                                            overviewDetailBalances.value =
                                                (overviewDetailAccount.value as DataState.Success<OverviewDetailBalances>).data.detailBalances
                                        }

                                    }
                                } else {
                                    // A first entry code other than "00003" or "00004" is reported
                                    // and leaves both detail flows unchanged.
                                    vexkError.value.set(
                                        state.data.apiRspnCd,
                                        state.data.apiRspnMsg
                                    )
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // Failed requests leave the published rows untouched.
                        vexkError.value.setException(state.exception)

                    }
                }
            }
        }
    }

    /**
     * Fetches the spot total for crc_cd with the same first-row rules as totalAssetValue: publish
     * on code "00001" with numeric f01 and f02, clear and report when no first row exists, and
     * otherwise change nothing silently.
     */
    fun spotTotalBalanceValue(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.walletSpotTotalBalance(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data.svcRspnList != null) {
                            if (state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull() != null) {
                                if (state.data.svcRspnList.first().svcRspnCd == "00001"
                                    && state.data.svcRspnList.first().svcRspnData?.first()?.f01?.toDoubleOrNull() != null
                                    && state.data.svcRspnList.first().svcRspnData?.first()?.f02?.toDoubleOrNull() != null
                                ) {
                                    spotTotalBalance.value =
                                        state.data.svcRspnList.first().svcRspnData?.first()
                                }
                            } else {
                                spotTotalBalance.value = null
                                vexkError.value.set(
                                    state.data.apiRspnCd,
                                    state.data.apiRspnMsg
                                )
                            }
                        } else {
                            spotTotalBalance.value = null
                            vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
                        }
                    }
                    is DataState.Error -> {
                        // A failed request keeps the previous spot total.
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Collects spot rows for crc_cd like overviewDetailAccount, with two differences: only a first
     * code of "00003" is handled, any other code being ignored without error, and a row-less entry
     * always rejects.
     */
    fun spotDetailBalances(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.walletSpotDetailBalances(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data is SpotDetailBalanceResponse) {
                            if (state.data.svcRspnList != null) {
                                if (state.data.svcRspnList.firstOrNull()?.svcRspnCd == "00003") {
                                    spotDetailBalances.value = null
                                    val detailBalancesList =
                                        arrayListOf<SpotDetailBalance>()
                                    // a rejected entry clears the flag only while no entry has been accepted
                                    var isAccepted = true
                                    for (i in state.data.svcRspnList) {
                                        if (!i.svcRspnData.isNullOrEmpty()) {
                                            if (i.svcRspnData.first().f02.toDoubleOrNull() == null) {
                                                detailBalancesList.addAll(i.svcRspnData)
                                                isAccepted = true
                                            } else {
                                                isAccepted = detailBalancesList.isNotEmpty()
                                            }
                                        } else {
                                            // Example: entries [rows with a non-numeric first f02,
                                            // no rows] end false and report an error even though
                                            // the first entry's rows were collected; in the order
                                            // [no rows, rows] the flag ends true.
                                            isAccepted = false
                                        }
                                    }
                                    // When accepted, the collected list is published even if it is
                                    // empty.
                                    if (isAccepted) {
                                        spotDetailBalances.value =
                                            DataState.Success(
                                                SpotDetailBalances(
                                                    detailBalancesList
                                                )
                                            )
                                        spotDetailBalanceList.value =
                                            (spotDetailBalances.value as DataState.Success<SpotDetailBalances>).data.detailBalances
                                    } else {
                                        // A rejected response reports the API code and message and
                                        // keeps the previously published rows.
                                        vexkError.value.set(
                                            state.data.apiRspnCd,
                                            state.data.apiRspnMsg
                                        )
                                    }
                                }
                            }

                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Fetches the futures total for crc_cd under the same "00001" and numeric f01/f02 rules as
     * spotTotalBalanceValue.
     */
    fun futuresTotalBalances(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.walletFuturesTotalBalance(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data.svcRspnList != null) {
                            if (state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull() != null) {
                                if (state.data.svcRspnList.first().svcRspnCd == "00001"
                                    && state.data.svcRspnList.first().svcRspnData?.first()?.f01?.toDoubleOrNull() != null
                                    && state.data.svcRspnList.first().svcRspnData?.first()?.f02?.toDoubleOrNull() != null
                                ) {
                                    futuresTotalBalance.value =
                                        state.data.svcRspnList.first().svcRspnData?.first()
                                }
                            } else {
                                futuresTotalBalance.value = null
                                vexkError.value.set(
                                    state.data.apiRspnCd,
                                    state.data.apiRspnMsg
                                )
                            }
                        } else {
                            futuresTotalBalance.value = null
                            vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
                        }
                    }
                    is DataState.Error -> {
                        // A failed request keeps the previous futures total.
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Publishes the first row of the first entry for crc_cd without checking its code or any
     * numbers. Timber logs at error level under the tag "Vexk" when the call starts, when a row is
     * published and when the request fails.
     */
    fun futuresDetailUsdtBalances(crc_cd: String) {
        viewModelScope.launch {
            Timber.tag("Vexk").e("Futures futuresDetailUsdtBalances !!")
            repoAsset.walletFuturesDetailBalance(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data.svcRspnList != null) {
                            if (state.data.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull() != null) {
                                Timber.tag("Vexk").e("futuresDetailUsdtBalances: " + state.data.svcRspnList.first().svcRspnData?.first())
                                futuresDetailBalance.value =
                                    state.data.svcRspnList.first().svcRspnData?.first()
                            } else {
                                futuresDetailBalance.value = null
                                vexkError.value.set(
                                    state.data.apiRspnCd,
                                    state.data.apiRspnMsg
                                )
                            }
                        } else {
                            futuresDetailBalance.value = null
                            vexkError.value.set(
                                state.data.apiRspnCd,
                                state.data.apiRspnMsg
                            )
                        }
                    }
                    is DataState.Error -> {
                        Timber.tag("Vexk").e("Futures futuresDetailUsdtBalances DataState.Error !!")
                        // Unlike the other fetches, a failure here also clears the published
                        // value.
                        futuresDetailBalance.value = null
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Collects futures asset rows for crc_cd when the first entry's code is "00003"; any other
     * code is ignored without error.
     */
    fun futuresDetailAssetValues(crc_cd: String) {
        viewModelScope.launch {
            repoAsset.walletFuturesDetailAssetValue(crc_cd).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data.svcRspnList != null) {
                            if (state.data.svcRspnList.firstOrNull()?.svcRspnCd == "00003") {
                                val detailBalancesList =
                                    arrayListOf<FuturesDetailAssetValue>()
                                // the flag is set again by every accepted entry, so only the last rejection before it counts
                                var isAccepted = true
                                for (i in state.data.svcRspnList) {
                                    // An empty but non-null data list still counts as accepted and
                                    // adds nothing.
                                    if (i.svcRspnData != null) {
                                        detailBalancesList.addAll(i.svcRspnData)
                                        isAccepted = true
                                    } else {
                                        isAccepted = false
                                    }
                                }
                                // Because the last entry decides, entries [rows, null data] end
                                // false and report an error, while [null data, rows] end true and
                                // publish the rows. The ArrayList built here is published
                                // directly.
                                if (isAccepted) {
                                    futuresDetailAssetList.value = detailBalancesList

                                } else {
                                    vexkError.value.set(
                                        state.data.apiRspnCd,
                                        state.data.apiRspnMsg
                                    )
                                }
                            }

                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(state.exception)
                    }
                }
            }
        }
    }

    /**
     * Reads the account's security status and updates registeredOtp and registeredKyc from one
     * response row.
     */
    fun checkSecurityCertification() {
        viewModelScope.launch {
            repoUser.checkSecurityCertification().collect { state ->
                when (state) {
                    is DataState.Success -> {
                        if (state.data is UserCheckInfoModelResponse) {
                            if (state.data.svcRspnList != null) {
                                // Only the first entry's first row is read; if svcRspnData is null
                                // or empty, both flags keep their values.
                                state.data.let { it ->
                                    it.svcRspnList?.firstOrNull()?.svcRspnData?.let { flows ->
                                        flows.firstOrNull()?.let {
                                            // lowercase() makes "Y" and "y" both count as true;
                                            // any other value gives false.
                                            registeredOtp.value =
                                                it.f01.lowercase() == "y"
                                            registeredKyc.value =
                                                it.f02.lowercase() == "y"

                                        }
                                    }

                                }
                            }else {
                                // Only a null svcRspnList is reported; an entry without rows
                                // changes nothing and records no error.
                                vexkError.value.set(state.data.apiRspnCd, state.data.apiRspnMsg)

                            }
                        }
                    }
                    is DataState.Error -> {
                        // A failed request leaves both flags at their last values.
                        vexkError.value.setException(state.exception)
                    }
                }
            }

        }
    }


}
