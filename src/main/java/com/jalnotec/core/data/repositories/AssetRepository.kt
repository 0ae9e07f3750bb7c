/*
 * Wraps the wallet, asset-balance and VND deposit and withdrawal calls of the Api service as cold
 * Kotlin Flows of DataState, for callers of AssetRepositoryInterface. Some methods build the
 * request inline: they emit Loading, assemble a body from the current VexkApplication user,
 * session and locale plus a request code, sign it, then emit Success with the Api result. The
 * others hand the FlowCollector and this repository to a helper that does the emitting. Exceptions
 * thrown upstream go to a per-method catch handler, which has the collector as receiver and so can
 * emit. Nothing runs until a flow is collected, and each collection rereads the global session
 * state.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.asset.BankModelResponse
import com.jalnotec.core.domain.model.asset.BlockchainNetworkModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndInfoModelResponse
import com.jalnotec.core.domain.model.asset.DepositVndTransferModelResponse
import com.jalnotec.core.domain.model.asset.EstimatedBalanceResponse
import com.jalnotec.core.domain.model.asset.FundSpotResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailAssetValueResponse
import com.jalnotec.core.domain.model.asset.FuturesDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewBalanceResponse
import com.jalnotec.core.domain.model.asset.OverviewDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotDetailBalanceResponse
import com.jalnotec.core.domain.model.asset.SpotTotalBalanceResponse
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModelResponse
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFundSpot
import com.jalnotec.services.ipViewAccount
import com.jalnotec.utils.ConverterM
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds no state beyond the injected Api. Every call returns a new cold flow, so collecting one
 * flow twice repeats the request.
 */
class AssetRepository @Inject constructor(
    val apiService: Api
) : AssetRepositoryInterface {

    /**
     * Both the body and the error handling are delegated. The helper takes the FlowCollector as an
     * explicit first argument rather than as a receiver.
     */
    override fun homeTotalAssetValue(crc_cd: String): Flow<DataState<EstimatedBalanceResponse>> {
        return flow {
            homeTotalAssetValueFlow(this, crc_cd)
        }.catch { homeTotalAssetValueError(it) }
    }

    override fun fundsSpot(): Flow<DataState<FundSpotResponse>> {
        return flow {
            // Loading is emitted before the body is built. A collector therefore sees Loading even
            // when building, signing or the call throws, and the catch handler's output follows
            // it.
            emit(DataState.Loading)
            // Only the request code "MO102Q" sets this body apart from the otherwise identical
            // ones in walletOverviewTotalBalance and viewBankCodeForVnd. The requestData item
            // takes its key from getSessionKey() with no argument, while the signature uses
            // getSessionKey(false).
            val body = makeRequestBody(
                VexkApplication.userId,
                "MO102Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFundSpot(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey()
                    )
                )
            )
            // Request signature: SHA-256 over the JSON body followed by the session key
            val sign = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

            // The suspending Api call runs inside the flow, in the collector's coroutine context.
            // The session id is sent alongside body and signature. If the call throws, Success is
            // skipped and fundsSpotError handles the exception.
            emit(DataState.Success(apiService.fundsSpot(body, sign, VexkApplication.sessionId)))
        }.catch { fundsSpotError(it) }
    }

    override fun walletOverviewTotalBalance(): Flow<DataState<OverviewBalanceResponse>> {
        return flow {
            emit(DataState.Loading)
            // Same shape as fundsSpot, with request code "MI101Q".
            val body = makeRequestBody(
                VexkApplication.userId,
                "MI101Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFundSpot(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey()
                    )
                )
            )
            // Request signature: SHA-256 over the JSON body followed by the session key
            val sign = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

            emit(DataState.Success(apiService.walletOverviewTotalBalance(body, sign, VexkApplication.sessionId)))
        }.catch { OverviewTotalBalanceErrorHandler()(this, it) }
    }

    override fun walletOverviewDetailAccounts(crc_cd: String): Flow<DataState<OverviewDetailBalanceResponse>> {
        return flow {
            // A plain `this` inside flow is the FlowCollector, so `this@AssetRepository` is needed
            // to pass the repository. The constructed object is then invoked with the collector.
            OverviewDetailAccountsFlow(crc_cd, this@AssetRepository)(this)
        }.catch { OverviewDetailAccountsErrorHandler()(this, it) }
    }

    override fun walletSpotTotalBalance(crc_cd: String): Flow<DataState<SpotTotalBalanceResponse>> {
        // With two arguments this resolves to a separate function taking the Api and the currency
        // code, not to this override, so there is no recursion. Flow building and error handling
        // happen entirely there.
        return walletSpotTotalBalance(apiService, crc_cd)
    }

    override fun walletSpotDetailBalances(crc_cd: String): Flow<DataState<SpotDetailBalanceResponse>> {
        return flow {
            SpotDetailBalancesFlow(crc_cd, this@AssetRepository)(this)
        }.catch { SpotDetailBalancesErrorHandler()(this, it) }
    }

    override fun walletFuturesTotalBalance(crc_cd: String): Flow<DataState<EstimatedBalanceResponse>> {
        return flow {
            // The explicit `this` is the FlowCollector, so this calls a same-named FlowCollector
            // extension that takes the repository. It does not recurse into the one-argument
            // override.
            this.walletFuturesTotalBalance(crc_cd, this@AssetRepository)
        }.catch { FuturesTotalBalanceErrorHandler()(this, it) }
    }

    override fun walletFuturesDetailBalance(crc_cd: String): Flow<DataState<FuturesDetailBalanceResponse>> {
        return flow {
            this.walletFuturesDetailBalance(crc_cd, this@AssetRepository)
        }.catch { walletFuturesDetailBalanceError(it) }
    }

    override fun walletFuturesDetailAssetValue(crc_cd: String): Flow<DataState<FuturesDetailAssetValueResponse>> {
        return flow {
            this.walletFuturesDetailAssetValue(crc_cd, this@AssetRepository)
        }.catch { walletFuturesDetailAssetValueError(it) }
    }

    override fun viewBankCodeForVnd(): Flow<DataState<BankModelResponse>> {
        return flow {
            // Same Loading-first pattern as fundsSpot, with request code "MI201Q".
            emit(DataState.Loading)

            val body = makeRequestBody(
                VexkApplication.userId,
                "MI201Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFundSpot(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey()
                    )
                )
            )
            // Request signature: SHA-256 over the JSON body followed by the session key
            val sign = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

            emit(DataState.Success(apiService.viewBankCodeForVnd(body, sign, VexkApplication.sessionId)))
        }.catch { viewBankCodeForVndError(it) }
    }

    override fun viewBankCodeForVndWithdraw(): Flow<DataState<BankModelResponse>> {
        return flow {
            emit(DataState.Loading)

            // Request code "MI201R" differs from viewBankCodeForVnd's, but the same Api method is
            // called below. Only this code and the error handler tell the two methods apart.
            val body = makeRequestBody(
                VexkApplication.userId,
                "MI201R",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipFundSpot(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey()
                    )
                )
            )
            // Request signature: SHA-256 over the JSON body followed by the session key
            val sign = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

            emit(DataState.Success(apiService.viewBankCodeForVnd(body, sign, VexkApplication.sessionId)))
        }.catch { viewBankCodeForVndWithdrawError(it) }
    }

    override fun applicationDepositVnd(request_amt: String,
                                       crc_cd: String,
                                       bank_cd: String,
                                       otam_otp_cnf_yn: String,
                                       verfy_no: String): Flow<DataState<DepositVndTransferModelResponse>> {
        return flow {
            // All five strings pass unchanged, in declaration order, to the extension along with
            // the repository. No validation happens here, so empty values reach the helper as they
            // are.
            this.applicationDepositVnd(request_amt, crc_cd, bank_cd, otam_otp_cnf_yn, verfy_no, this@AssetRepository)
        }.catch { applicationDepositVndError(it) }
    }

    override fun cancelDepositVnd(transfer_code: String): Flow<DataState<UserFillerModelResponse>> {
        return flow {
            // Same delegation pattern. The transfer code is forwarded unchanged.
            this.cancelDepositVnd(transfer_code, this@AssetRepository)
        }.catch { cancelDepositVndError(it) }
    }

    override fun viewDepositVndInfo(transfer_code: String): Flow<DataState<DepositVndInfoModelResponse>> {
        return flow {
            // Unlike the extension calls, this helper takes no collector and only the transfer
            // code and repository.
            viewDepositVndInfoFlow(transfer_code, this@AssetRepository)
        }.catch { viewDepositVndInfoError(it) }
    }

    override fun verifyWithdrawVndBankAccount(bank_cd: String, bank_acct_no: String, bank_acct_nm: String): Flow<DataState<WithdrawBankAccountModelResponse>> {
        return flow {
            // Like homeTotalAssetValue, the collector is passed first, followed by the three bank
            // account fields in order.
            verifyWithdrawVndBankAccountFlow(this, bank_cd, bank_acct_no, bank_acct_nm)
        }.catch { verifyWithdrawVndBankAccountError(it) }
    }

    override fun viewVndBankAccountForUser(): Flow<DataState<WithdrawBankAccountModelResponse>> {
        return flow {
            emit(DataState.Loading)

            // Request code "MI203Q" uses an ipViewAccount item instead of ipFundSpot, still built
            // from the session id and session key.
            val body = makeRequestBody(
                VexkApplication.userId,
                "MI203Q",
                localLanguageCode = VexkApplication.localLocale(),
                requestData = listOf(
                    ipViewAccount(
                        VexkApplication.sessionId,
                        VexkApplication.getSessionKey()
                    )
                )
            )
            // Request signature: SHA-256 over the JSON body followed by the session key
            val sign = ConverterM.encryptToSha256(body.toJson() + VexkApplication.getSessionKey(false))

            emit(DataState.Success(apiService.viewVndBankAccountForUser(body, sign, VexkApplication.sessionId)))
        }.catch { viewVndBankAccountForUserError(it) }
    }

    override fun viewWithdrawVndBankAccount(crc_cd: String): Flow<DataState<WithdrawBankAccountModelResponse>> {
        return flow {
            viewWithdrawVndBankAccountFlow(crc_cd, this@AssetRepository)
        }.catch { viewWithdrawVndBankAccountError(it) }
    }

    override fun applicationWithdrawVnd(request_amt: String,
                                        crc_cd: String,
                                        otam_otp_cnf_yn: String,
                                        verfy_no: String,
                                        otp_pswd: String): Flow<DataState<WithdrawVndTransferModelResponse>> {
        return flow {
            // The argument order differs from applicationDepositVnd: there is no bank_cd, and
            // otp_pswd comes last, before the repository.
            this.applicationWithdrawVnd(request_amt, crc_cd, otam_otp_cnf_yn, verfy_no, otp_pswd, this@AssetRepository)
        }.catch { applicationWithdrawVndError(it) }
    }

    override fun viewBlockchainNetworkList(inst_cd: String): Flow<DataState<BlockchainNetworkModelResponse>> {
        return flow {
            // The institution code goes to the helper together with the repository. Failures go to
            // viewBlockchainNetworkListError.
            viewBlockchainNetworkListFlow(inst_cd, this@AssetRepository)
        }.catch { viewBlockchainNetworkListError(it) }
    }

}
