/*
 * Drives the VND deposit and withdrawal screens by calling the user and asset repositories and
 * publishing each result into MutableStateFlow fields that the UI observes. Each network method
 * launches a coroutine and collects the repository flow. It ignores Loading, copies Error and
 * Exception details into vexkError, and either hands Success to a dedicated collector object or
 * sets flags directly. Most boolean flags come in confirmed/notConfirmed pairs used as one-shot
 * signals, which the reset methods lower again once the screen has reacted. The steps share state:
 * getEmail fills the address the authorization-code calls send, a verified code and the checked
 * amounts are kept for later steps, and maxWithdrawAmount bounds every withdrawal amount check.
 */
package com.jalnotec.features.transaction.vnd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.AssetRepository
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.domain.model.asset.DepositVndInfoModel
import com.jalnotec.core.domain.model.asset.WithdrawBankAccountModel
import com.jalnotec.core.domain.model.asset.WithdrawVndTransferModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with both repositories injected. The Loading case of every collection
 * below maps to Unit, so no method here reports progress through it.
 */
@HiltViewModel
class VNDViewModel @Inject constructor(
    private val repoAsset: AssetRepository,
    private val repoUser: UserRepository,
) : ViewModel(), ViewErrorAware, LoadingAware {
    val feeDeposit = 3.0
    val feeWithdraw = 1.2

    /**
     * registeredOtp is filled by the security check; an incomplete response keeps the last value.
     */
    val stateOtpForWithdraw: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val registeredOtp: MutableStateFlow<Boolean> = MutableStateFlow(true) // 1.OTP 여부 체크

    /**
     * Among the methods below, requestAuthorizationCode raises confirmedRequestCode on Success.
     * requestVerificationCode raises notConfirmedRequestCode on Exception only.
     */
    val confirmedRequestCode = MutableStateFlow(false)
    val notConfirmedRequestCode = MutableStateFlow(false)
    /**
     * Starts empty and is filled by getEmail. requestAuthorizationCode and checkAuthorizationCode
     * send whatever it holds at call time, so getEmail has to run before them.
     */
    val userEmail = MutableStateFlow("")
    val confirmedVerifiedEmailCode = MutableStateFlow(false)
    val notConfirmedVerifiedEmailCode = MutableStateFlow(false)
    /**
     * Holds the code that checkAuthorizationCode accepted. A successful applicationDepositVnd
     * clears it again.
     */
    internal val verifiedEmailCode = MutableStateFlow("")
    val bankList = MutableStateFlow<List<BankModel>?>(null) // 1. 입금 금액 입력할 때
    /**
     * depositAmount and withdrawAmount keep the last amount passed to their verifying method as a
     * decimal string, stored whether or not the check passed.
     */
    internal val depositAmount = MutableStateFlow("")
    val depositTransferCode = MutableStateFlow("")
    val depositVndInfo = MutableStateFlow<DepositVndInfoModel?>(null) // 2. 입금 정보 확인
    val confirmedDepositInfo = MutableStateFlow(false)
    val userBankAccount = MutableStateFlow<WithdrawBankAccountModel?>(null)
    internal val withdrawAmount = MutableStateFlow("")
    /**
     * Upper bound for verifyingWithdrawAmount. While it stays at its initial 0, every withdrawal
     * amount is rejected because any amount of at least 1 exceeds it.
     */
    val maxWithdrawAmount = MutableStateFlow(0L) // 1. 출금 금액 입력할 때

    // 2.출금 계좌 입력
    val selectedBankModel = MutableStateFlow<BankModel?>(null)
    val infoBankAccountByWithdraw = MutableStateFlow<WithdrawBankAccountModel?>(null)
    val verifiedWithdrawBankAccount = MutableStateFlow<WithdrawBankAccountModel?>(null)
    /**
     * Result pair of the withdrawal account check. The negative flag is also raised when
     * verifyGeneratedOtpNumber fails.
     */
    val isVerifiedWithdrawBankAccount: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isNotVerifiedWithdrawBankAccount: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // 3.출금 정보 확인
    val withdrawVndInfo = MutableStateFlow<WithdrawVndTransferModel?>(null)
    val confirmedWithdrawVndInfo: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Raised when applicationWithdrawVnd ends in Error or Exception.
     */
    val notConfirmedWithdrawVndInfo: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Error
    val vexkError = MutableStateFlow(VexkError())

    /**
     * Delegates to the application-wide login check and touches no state of this ViewModel.
     */
    fun checkLogin(): Boolean {
        return VexkApplication.checkLogin()
    }

    fun getEmail() {
        val result = VexkApplication.email.toString()
        // An empty result and "guest" in any letter case both become "Guest", and any other value
        // is stored as is. Both authorization-code calls then send that value.
        userEmail.value = if (result.isNullOrEmpty() || result.lowercase() == "guest") {
            "Guest"
        } else {
            result
        }
    }

    /**
     * Each reset method lowers one flag back to false. A MutableStateFlow drops an assignment
     * equal to its current value, so without a reset a second true would not reach collectors and
     * the screen would miss the repeated result.
     */
    fun resetConfirmedRequestCode() {
        confirmedRequestCode.value = false
    }

    fun resetNotConfirmedRequestCode() {
        notConfirmedRequestCode.value = false
    }

    fun resetConfirmedDepositInfo() {
        confirmedDepositInfo.value = false
    }

    fun resetConfirmedVerifiedEmailCode() {
        confirmedVerifiedEmailCode.value = false
    }

    fun resetNotConfirmedVerifiedEmailCode() {
        notConfirmedVerifiedEmailCode.value = false
    }

    fun resetIsVerifiedWithdrawBankAccount() {
        isVerifiedWithdrawBankAccount.value = false
    }

    fun resetIsNotVerifiedWithdrawBankAccount() {
        isNotVerifiedWithdrawBankAccount.value = false
    }

    fun resetConfirmedWithdrawVndInfo() {
        confirmedWithdrawVndInfo.value = false
    }

    fun resetNotConfirmedWithdrawVndInfo() {
        notConfirmedWithdrawVndInfo.value = false
    }

    fun checkSecurityCertification() {
        // collect suspends this coroutine until the repository flow ends, and viewModelScope
        // cancels it when the ViewModel is cleared. A second call starts another coroutine without
        // cancelling one still collecting, so both may write the same flows.
        viewModelScope.launch {
            // Only Success goes further: it is passed with this ViewModel to
            // CheckSecurityCertificationCollector. Error and Exception only replace vexkError.
            repoUser.checkSecurityCertification().collect {
                when (it) {
                    is DataState.Error -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success -> CheckSecurityCertificationCollector(this@VNDViewModel).emit(it)
                }
            }
        }
    }

    /**
     * Same shape as checkSecurityCertification, but the Success value goes to
     * CheckPreferenceInformationCollector.
     */
    fun checkPreferenceInformation() {
        viewModelScope.launch {
            repoUser.checkPreferenceInformation().collect {
                when (it) {
                    is DataState.Error -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> CheckPreferenceInformationCollector(this@VNDViewModel).emit(it)
                }
            }
        }
    }

    /**
     * Both arguments go straight to the repository, and verfy_chnl_tp also travels with the
     * Success value to its collector. Only an Exception raises notConfirmedRequestCode. An Error
     * updates vexkError alone, so a screen waiting on that flag sees no signal for it.
     */
    fun requestVerificationCode(verfy_cd: String, verfy_chnl_tp: String) {
        viewModelScope.launch {
            repoUser.requestVerificationNumber(verfy_cd, verfy_chnl_tp).collect {
                when (it) {
                    is DataState.Error -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        notConfirmedRequestCode.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> RequestVerificationCodeCollector(verfy_chnl_tp, this@VNDViewModel).emit(it)
                }
            }
        }
    }


    /**
     * Only verfy_cd, verfy_no and the channel are sent to the repository. bank_cd and
     * otam_otp_cnf_yn reach CheckVerificationCodeCollector only with a Success, so callers outside
     * that path may rely on the defaults. Error and Exception both raise
     * notConfirmedVerifiedEmailCode next to vexkError.
     */
    fun checkVerificationCode(
        verfy_cd: String,
        verfy_no: String,
        verfy_chnl_tp: String,
        bank_cd: String = "",
        otam_otp_cnf_yn: String = "",
    ) {
        viewModelScope.launch {
            repoUser.checkVerificationNumber(verfy_cd, verfy_no, verfy_chnl_tp).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        // 입금
                        notConfirmedVerifiedEmailCode.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        // 입금
                        notConfirmedVerifiedEmailCode.value = true
                    }
                    is DataState.Loading -> Unit
                    // "E" checks the e-mail code: with verfy_cd "42" it goes on to the deposit
                    // application, otherwise it is kept for the withdrawal that "O" then sends.
                    is DataState.Success -> CheckVerificationCodeCollector(
                        verfy_chnl_tp, verfy_cd, this@VNDViewModel, bank_cd, otam_otp_cnf_yn, verfy_no
                    ).emit(it)
                }
            }
        }
    }

    /**
     * Sends the stored userEmail with the caller's verfy_cd. An Error or Exception leaves the
     * flags untouched. Success raises confirmedRequestCode, which the screen must reset before the
     * next request can signal again.
     */
    fun requestAuthorizationCode(verfy_cd: String) {
        viewModelScope.launch {
            repoUser.requestEmailAuthorizationCode(userEmail.value, verfy_cd).collect {
                when (it) {
                    is DataState.Error -> {
                        // An Error whose errorCode is null or "" becomes a fixed "Network
                        // Connection Error" VexkError via set. An Error carrying a code has all
                        // four fields copied, as an Exception does.
                        if (it.errorCode.isNullOrEmpty()) {
                            vexkError.value = VexkError().apply { set("", "Network Connection Error") }
                        } else {
                            vexkError.value = VexkError(
                                errorState = it.errorState,
                                errorType = it.errorType,
                                errorCode = it.errorCode,
                                errorMsg = it.errorMsg,
                            )
                        }
                    }
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success -> confirmedRequestCode.value = true
                }
            }
        }
    }

    /**
     * Unlike checkVerificationCode, the verfy_cd sent here is always the fixed "31", with the
     * stored userEmail. Error and Exception raise notConfirmedVerifiedEmailCode.
     */
    fun checkAuthorizationCode(verfy_no: String) {
        viewModelScope.launch {
            repoUser.checkEmailAuthorizationCode(userEmail.value, "31", verfy_no).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        // 입금
                        notConfirmedVerifiedEmailCode.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        // 입금
                        notConfirmedVerifiedEmailCode.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        // Stores the accepted code for the deposit application. It then lowers the
                        // failure flag before raising the success flag, so after a retry that
                        // succeeds the two flags are never both true.
                        verifiedEmailCode.value = verfy_no
                        notConfirmedVerifiedEmailCode.value = false
                        confirmedVerifiedEmailCode.value = true
                    }
                }
            }
        }
    }

    /**
     * Writes to flags shared with other steps. Success raises confirmedVerifiedEmailCode, as a
     * passed e-mail code check does. Error or Exception raise isNotVerifiedWithdrawBankAccount, as
     * a failed account check does. A screen watching those flags cannot tell from the flag alone
     * which check produced it.
     */
    fun verifyGeneratedOtpNumber(otp_pswd: String) {
        viewModelScope.launch {
            repoUser.verifyGeneratedOtpNumber(otp_pswd).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        isNotVerifiedWithdrawBankAccount.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        isNotVerifiedWithdrawBankAccount.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        confirmedVerifiedEmailCode.value = true
                    }
                }
            }
        }
    }

    /**
     * Loads the bank codes for deposits and passes a Success to
     * ViewBankModelInfoForDepositCollector. On failure this method writes only vexkError.
     */
    fun viewBankModelInfoForDeposit() {
        viewModelScope.launch {
            repoAsset.viewBankCodeForVnd().collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        ViewBankModelInfoForDepositCollector(this@VNDViewModel).emit(it)
                    }
                }
            }
        }
    }

    /**
     * Same shape as the deposit version, but it calls viewBankCodeForVndWithdraw and uses
     * ViewBankModelInfoForWithdrawCollector.
     */
    fun viewBankModelInfoForWithdraw() {
        viewModelScope.launch {
            repoAsset.viewBankCodeForVndWithdraw().collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success ->
                        ViewBankModelInfoForWithdrawCollector(this@VNDViewModel).emit(it)
                }
            }
        }
    }

    /**
     * The amount is stored before the test, so depositAmount reflects the last input even when it
     * is rejected. For example, 199999 is stored as "199999" and returns false, while 200000 and
     * anything larger return true. No upper bound is checked.
     */
    fun verifyingDepositAmount(amount: Long): Boolean {
        depositAmount.value = amount.toString()
        return if (amount >= 200000L) {
            true
        } else {
            false
        }
    }

    /**
     * Accepts amounts from 1 up to maxWithdrawAmount inclusive, read at call time. With a limit of
     * 500000, the value 500000 passes, 500001 fails at the first test, and 0 or a negative value
     * fails at the second.
     */
    fun verifyingWithdrawAmount(amount: Long): Boolean {
        withdrawAmount.value = amount.toString()
        return if (amount > maxWithdrawAmount.value) {
            false
        } else {
            if (amount < 1) {
                false
            } else {
                true
            }
        }
    }

    /**
     * confirmedDepositInfo is raised for Error, Exception and Success alike, so it marks that the
     * application finished and does not by itself tell success from failure. All five arguments
     * come from the caller rather than from the stored fields.
     */
    fun applicationDepositVnd(
        request_amt: String,
        crc_cd: String,
        bank_cd: String,
        otam_otp_cnf_yn: String,
        verfy_no: String,
    ) {
        viewModelScope.launch {
            repoAsset.applicationDepositVnd(request_amt, crc_cd, bank_cd, otam_otp_cnf_yn, verfy_no).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        confirmedDepositInfo.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        confirmedDepositInfo.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        // The collector receives the Success value first. Then the stored e-mail
                        // code and deposit amount are cleared, so a next deposit needs a fresh
                        // verification and amount. The flag is raised last, after that state is
                        // settled.
                        ApplicationDepositVndCollector(this@VNDViewModel).emit(it)
                        if (verifiedEmailCode.value.isNotEmpty()) {
                            verifiedEmailCode.value = ""
                        }
                        if (depositAmount.value.isNotEmpty()) {
                            depositAmount.value = ""
                        }
                        confirmedDepositInfo.value = true
                    }
                }
            }
        }
    }

    /**
     * Looks up deposit details by transfer code. Success goes to ViewDepositVndInfoCollector, and
     * failures only update vexkError.
     */
    fun viewDepositVndInfo(transfer_code: String) {
        viewModelScope.launch {
            repoAsset.viewDepositVndInfo(transfer_code).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        ViewDepositVndInfoCollector(this@VNDViewModel).emit(it)
                    }
                }
            }
        }
    }

    /**
     * Loads the user's VND bank account through viewVndBankAccountForUser. Success is handed to
     * VNDViewModelUserBankAccountCollector, and failures only update vexkError.
     */
    fun viewVndBankAccountForUser() {
        viewModelScope.launch {
            repoAsset.viewVndBankAccountForUser().collect {
                when (it) {
                    is DataState.Error -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        VNDViewModelUserBankAccountCollector(this@VNDViewModel).emit(it)
                    }
                }
            }
        }
    }

    /**
     * The repository receives only the code, number and name strings. The BankModel is kept for
     * the collector, which gets it together with a Success. Error and Exception raise
     * isNotVerifiedWithdrawBankAccount so the account screen can react to the rejection.
     */
    fun verifyWithdrawVndBankAccount(
        bank: BankModel,
        bank_cd: String,
        bank_acct_no: String,
        bank_acct_nm: String,
    ) {
        viewModelScope.launch {
            repoAsset.verifyWithdrawVndBankAccount(bank_cd, bank_acct_no, bank_acct_nm).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        isNotVerifiedWithdrawBankAccount.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        isNotVerifiedWithdrawBankAccount.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        // A verified account goes on to the withdrawal limit request, whose reply
                        // raises isVerifiedWithdrawBankAccount.
                        VerifyWithdrawVndBankAccountCollector(this@VNDViewModel, bank).emit(it)
                    }
                }
            }
        }
    }

    /**
     * Always asks the repository for the "VND" withdrawal account, with no caller-chosen currency.
     * Success goes to VNDViewModelWithdrawBankAccountCollector, and failures only update
     * vexkError.
     */
    internal fun viewWithdrawVndBankAccount() {
        viewModelScope.launch {
            repoAsset.viewWithdrawVndBankAccount("VND").collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                    }
                    is DataState.Exception -> vexkError.value = VexkError(
                        errorState = it.errorState,
                        errorType = it.errorType,
                        errorCode = it.errorCode,
                        errorMsg = it.errorMsg,
                    )
                    is DataState.Loading -> Unit
                    is DataState.Success -> VNDViewModelWithdrawBankAccountCollector(this@VNDViewModel).emit(it)
                }
            }
        }
    }

    /**
     * Every value sent comes from the caller, not from verifiedEmailCode or withdrawAmount. Error
     * and Exception raise notConfirmedWithdrawVndInfo. Success goes to
     * ApplicationWithdrawVndCollector, and unlike the deposit application this method clears no
     * stored code or amount itself.
     */
    fun applicationWithdrawVnd(
        request_amt: String,
        crc_cd: String,
        otam_otp_cnf_yn: String,
        verfy_no: String,
        otp_pswd: String,
    ) {
        viewModelScope.launch {
            repoAsset.applicationWithdrawVnd(request_amt, crc_cd, otam_otp_cnf_yn, verfy_no, otp_pswd).collect {
                when (it) {
                    is DataState.Error -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        notConfirmedWithdrawVndInfo.value = true
                    }
                    is DataState.Exception -> {
                        vexkError.value = VexkError(
                            errorState = it.errorState,
                            errorType = it.errorType,
                            errorCode = it.errorCode,
                            errorMsg = it.errorMsg,
                        )
                        notConfirmedWithdrawVndInfo.value = true
                    }
                    is DataState.Loading -> Unit
                    is DataState.Success -> {
                        ApplicationWithdrawVndCollector(this@VNDViewModel).emit(it)
                    }
                }
            }
        }
    }
}
