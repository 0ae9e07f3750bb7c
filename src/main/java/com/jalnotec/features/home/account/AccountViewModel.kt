/*
 * Backs an account screen with Compose and StateFlow flags that the UI observes, filled from
 * UserRepository calls that each run in viewModelScope. Every network method collects the
 * repository's DataState flow and reads only the first row of the first response entry. When that
 * row is present, the method raises a success flag. When it is missing, the method records
 * apiRspnCd and apiRspnMsg on vexkError. On DataState.Error it passes the exception to vexkError.
 * An email-code check stores the accepted code in verifiedEmailCode, and OTP steps later send that
 * value to initializeOtp, so the email step must finish first on the same instance. The UI is
 * expected to clear the one-shot flags with the reset methods after it reacts to them.
 */
package com.jalnotec.features.home.account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalnotec.VexkApplication
import com.jalnotec.arch.extensions.LoadingAware
import com.jalnotec.arch.extensions.ViewErrorAware
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.data.repositories.UserRepository
import com.jalnotec.core.domain.error.VexkError
import com.jalnotec.core.domain.model.user.UserInfoModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

/**
 * Hilt supplies UserRepository. Construction starts network work at once through init.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val repo: UserRepository,
) : ViewModel(), ViewErrorAware, LoadingAware {

    /**
     * Shared error sink for every request. Failures call set or setException on the current
     * VexkError; none of them assigns a new instance to the flow.
     */
    val vexkError: MutableStateFlow<VexkError> = MutableStateFlow(VexkError())
    val loginResult = mutableStateOf(false)
    /**
     * Seeded straight from VexkApplication.email; getEmail in init then replaces it with the
     * normalised value.
     */
    val userEmail = mutableStateOf(VexkApplication.email.toString())
    /**
     * Raised only by requestAuthorizationCode and cleared by resetConfirmedRequestCode; nothing
     * outside this class can read it.
     */
    private val confirmedRequestCode = MutableStateFlow(false)
    val confirmedRequestCodeForEmail = MutableStateFlow(false)
    private val confirmedRequestCodeForOTP = MutableStateFlow(false)
    /**
     * This pair works as a confirmed/rejected toggle for the email code. Success paths set it to
     * true/false and failure paths set it to false/true, so the UI can tell a rejection from "no
     * answer yet" (both false).
     */
    val confirmedVerifiedEmailCode = MutableStateFlow(false)
    val notConfirmedVerifiedEmailCode = MutableStateFlow(false)
    /**
     * Holds the last email code the server accepted, or "" after a rejection. initializeOtp reads
     * it as its first argument.
     */
    private val verifiedEmailCode = MutableStateFlow("")
    /**
     * Outcome pair for the OTP reset chain in verifyGeneratedOtpNumber, checkVerificationCode and
     * initializeOtp. Only initializeOtp sets confirmedResetOTP.
     */
    val confirmedResetOTP = MutableStateFlow(false)
    val notConfirmedResetOTP = MutableStateFlow(false)
    /**
     * Null until userInfo() runs. After that it holds only a Success or null, which is what makes
     * the cast in userInfo() hold.
     */
    private val userInfo = MutableStateFlow<DataState<UserInfoModel>?>(null)
    /**
     * Keeps its default UserInfoModel unless userInfo() finds a row whose f01 is not n, N, y or Y.
     */
    val userDefaultInfo = MutableStateFlow(UserInfoModel())

    /**
     * Set from f02 and f01 of the certification response, true only when the value equals "y"
     * ignoring case.
     */
    val registeredOtp = MutableStateFlow(false)
    val registeredKyc = MutableStateFlow(false)

    /**
     * One-shot flag. setReferralId raises it and resetReferralStatus clears it.
     */
    val isSetReferralSuccess = MutableStateFlow(false)

    /**
     * Set by logOutProcess. A failed logout leaves it false, so its true state is the only signal
     * of success.
     */
    val isLogoutSuccess = MutableStateFlow(false)

    /**
     * Order matters here: checkLogin refreshes loginResult before the profile fetch is decided on.
     * getEmail then overwrites the seeded userEmail.
     */
    init {
        if (checkLogin()) {
            userInfo()
        }
        getEmail()
        // The check reads otpState but clears gOtpState, which leaves otpState itself unchanged.
        if (VexkApplication.otpState) {
            VexkApplication.gOtpState = false
            checkSecurityCertification()
        }
    }

    /**
     * Normalises the email shown to the user. An empty value, or any casing of "guest", becomes
     * "Guest". For example, "GUEST".lowercase() equals "guest", so the UI shows "Guest". Any other
     * value is copied as it is.
     */
    fun getEmail() {
        val email = VexkApplication.email.toString()
        if (email.isNotEmpty()) {
            if (email.lowercase() != "guest") {
                userEmail.value = email
            } else {
                userEmail.value = "Guest"
            }
        } else {
            userEmail.value = "Guest"
        }
    }

    /**
     * Copies VexkApplication.checkLogin() into loginResult so Compose recomposes, then returns the
     * same value.
     */
    fun checkLogin(): Boolean {
        loginResult.value = VexkApplication.checkLogin()
        return loginResult.value
    }

    fun resetConfirmedRequestCode() {
        confirmedRequestCode.value = false
    }

    /**
     * The channel is matched ignoring case. "e" clears only the email flag and "o" clears only the
     * OTP flag. Anything else, including the default "", clears both. For example, "E" clears only
     * confirmedRequestCodeForEmail.
     */
    fun resetConfirmedRequestCodeByChannel(chnl : String = "") {
        val chnlTp = chnl.lowercase()
        if (chnlTp == "e"){
            confirmedRequestCodeForEmail.value = false
        } else if (chnlTp == "o") {
            confirmedRequestCodeForOTP.value = false
        } else {
            confirmedRequestCodeForEmail.value = false
            confirmedRequestCodeForOTP.value = false
        }
    }

    fun resetConfirmedVerifiedEmailCode() {
        confirmedVerifiedEmailCode.value = false
    }

    fun resetNotConfirmedVerifiedEmailCode() {
        notConfirmedVerifiedEmailCode.value = false
    }

    /**
     * Only the first row of the first response entry is read. If svcRspnList or svcRspnData is
     * present but empty, it is treated like a null svcRspnData.
     */
    fun userInfo() {
        // Launched in viewModelScope, so collection stops when the ViewModel is cleared. Each
        // emission of the flow goes through the when below.
        viewModelScope.launch {
            repo.getUserInfo().collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    // A present but empty list yields null here, which overwrites
                                    // any profile loaded earlier.
                                    userInfo.value =
                                        this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.let { model ->
                                            DataState.Success(
                                                data = model
                                            )
                                        }
                                    if (userInfo.value != null) {
                                        with(userInfo.value as DataState.Success<UserInfoModel>) {
                                            with(this.data) {
                                                // A row whose f01 is n, N, y or Y is stored in
                                                // userInfo but not copied to userDefaultInfo. Any
                                                // other f01 value, such as "", copies the row.
                                                if (f01 == "n" || f01 == "N" || f01 == "y" || f01 == "Y") {

                                                } else {
                                                    userDefaultInfo.value = this
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Reached only when svcRspnList is null. A null payload in
                                    // Success records nothing, and other DataState variants are
                                    // ignored by else.
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Refreshes registeredOtp and registeredKyc. init calls it, and initializeOtp calls it after a
     * successful OTP reset.
     */
    fun checkSecurityCertification() {
        viewModelScope.launch {
            repo.checkSecurityCertification().collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    // If the first row is missing, both flags keep their previous
                                    // values and no error is recorded.
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                                        ?.let { model ->
                                            registeredOtp.value =
                                                model.f01.lowercase() == "y"
                                            registeredKyc.value =
                                                model.f02.lowercase() == "y"
                                        }
                                } else {
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    fun resetReferralStatus() {
        isSetReferralSuccess.value = false
    }

    /**
     * The referral id is passed through to the repository unchanged. Success requires a first row
     * to exist; its contents are not inspected.
     */
    fun setReferralId(referral_id: String) {
        viewModelScope.launch {
            repo.setReferralId(referral_id).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    // The elvis covers both an empty list and an empty
                                    // svcRspnData, and sends either to vexkError.
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()
                                        ?.let { model ->
                                            isSetReferralSuccess.value = true
                                        } ?: vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                } else {
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            } else {
                                // In this branch the payload is null, so set receives null for
                                // both the code and the message.
                                vexkError.value.set(this?.apiRspnCd, this?.apiRspnMsg)
                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    fun resetNotConfirmedResetOTP() {
        notConfirmedResetOTP.value = false
    }

    fun resetConfirmedResetOTP() {
        confirmedResetOTP.value = false
    }

    /**
     * The channel chooses which flags react. Success with "e" raises confirmedRequestCodeForEmail.
     * Success with any other channel marks the email code confirmed. Failures change flags only
     * for "o".
     */
    fun requestVerificationCode(verfy_chnl_tp : String) {
        viewModelScope.launch {
            // Sends the same constant first argument that checkVerificationCode and
            // requestAuthorizationCode send.
            repo.requestVerificationNumber("22", verfy_chnl_tp).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            with(verfy_chnl_tp.lowercase()){
                                                // This branch checks only for "e", so a successful
                                                // "o" request sets confirmedVerifiedEmailCode rather
                                                // than any OTP request flag.
                                                if (this == "e"){
                                                    confirmedRequestCodeForEmail.value = true
                                                } else {
                                                    confirmedVerifiedEmailCode.value = true
                                                    notConfirmedVerifiedEmailCode.value = false
                                                }
                                            }
                                        } ?: run {
                                            // For "o", a failed request clears the stored email
                                            // code and marks it rejected, which forces the email
                                            // step to be repeated before initializeOtp.
                                            with(verfy_chnl_tp.lowercase()){
                                                if (this == "o"){
                                                    verifiedEmailCode.value = ""
                                                    confirmedVerifiedEmailCode.value = false
                                                    notConfirmedVerifiedEmailCode.value = true
                                                }
                                            }
                                            vexkError.value.set(
                                                this.apiRspnCd,
                                                this.apiRspnMsg
                                            )
                                        }
                                } else {
                                    with(verfy_chnl_tp.lowercase()){
                                        if (this == "o"){
                                            verifiedEmailCode.value = ""
                                            confirmedVerifiedEmailCode.value = false
                                            notConfirmedVerifiedEmailCode.value = true
                                        }
                                    }
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // The transport error path applies the same "o" reset as the two response
                        // failure paths above, then records the exception.
                        with(verfy_chnl_tp.lowercase()){
                            if (this == "o"){
                                verifiedEmailCode.value = ""
                                confirmedVerifiedEmailCode.value = false
                                notConfirmedVerifiedEmailCode.value = true
                            }
                        }
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Two-step check keyed by channel. "e" stores verfy_no as the verified email code. "o" sends
     * the stored email code together with verfy_no to initializeOtp. Any other channel changes no
     * flags, but failures still go to vexkError.
     */
    fun checkVerificationCode(verfy_no: String, verfy_chnl_tp : String) {
        viewModelScope.launch {
            repo.checkVerificationNumber("22", verfy_no, verfy_chnl_tp).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            with(verfy_chnl_tp.lowercase()){
                                                if (this == "e"){
                                                    verifiedEmailCode.value = verfy_no
                                                    confirmedVerifiedEmailCode.value = true
                                                    notConfirmedVerifiedEmailCode.value = false
                                                } else if (this == "o") {
                                                    // If the email step has not succeeded on this
                                                    // instance, verifiedEmailCode is "" and
                                                    // initializeOtp receives "" as its first argument.
                                                    initializeOtp(verifiedEmailCode.value, verfy_no)
                                                }
                                            }
                                        } ?: run {
                                        // Here the error is recorded before the flags change. The
                                        // requestVerificationCode failure paths record it after.
                                        vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                        with(verfy_chnl_tp.lowercase()){
                                            if (this == "e"){
                                                verifiedEmailCode.value = ""
                                                confirmedVerifiedEmailCode.value = false
                                                notConfirmedVerifiedEmailCode.value = true
                                            } else if (this == "o") {
                                                notConfirmedResetOTP.value = true
                                            }
                                        }
                                    }
                                } else {
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                    with(verfy_chnl_tp.lowercase()){
                                        if (this == "e"){
                                            verifiedEmailCode.value = ""
                                            confirmedVerifiedEmailCode.value = false
                                            notConfirmedVerifiedEmailCode.value = true
                                        } else if (this == "o") {
                                            notConfirmedResetOTP.value = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                        with(verfy_chnl_tp.lowercase()){
                            if (this == "e"){
                                verifiedEmailCode.value = ""
                                confirmedVerifiedEmailCode.value = false
                                notConfirmedVerifiedEmailCode.value = true
                            } else if (this == "o") {
                                notConfirmedResetOTP.value = true
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Uses userEmail.value at launch time, which may be "Guest" when no email is stored. Only
     * confirmedRequestCode reports success.
     */
    fun requestAuthorizationCode() {
        viewModelScope.launch {
            repo.requestEmailAuthorizationCode(userEmail.value, "22").collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            confirmedRequestCode.value = true
                                        } ?: vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                } else {
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * An alternative email-code check to checkVerificationCode's "e" channel, with the same flag
     * effects. It also logs the raw response list.
     */
    fun checkAuthorizationCode(verfy_no: String) {
        viewModelScope.launch {
            repo.checkEmailAuthorizationCode(userEmail.value, "22", verfy_no).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                // Logged at error level under the tag "Vexk", even though the call
                                // succeeded.
                                Timber.tag("Vexk").e("check Email Code response - ${this.svcRspnList}")
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            verifiedEmailCode.value = verfy_no
                                            confirmedVerifiedEmailCode.value = true
                                            notConfirmedVerifiedEmailCode.value = false
                                        } ?: run {
                                        verifiedEmailCode.value = ""
                                        confirmedVerifiedEmailCode.value = false
                                        notConfirmedVerifiedEmailCode.value = true
                                        vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                    }
                                } else {
                                    verifiedEmailCode.value = ""
                                    confirmedVerifiedEmailCode.value = false
                                    notConfirmedVerifiedEmailCode.value = true
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        verifiedEmailCode.value = ""
                        confirmedVerifiedEmailCode.value = false
                        notConfirmedVerifiedEmailCode.value = true
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * First step of the OTP reset chain. On acceptance it continues into initializeOtp, which sets
     * the final outcome. Every failure sets notConfirmedResetOTP right away.
     */
    fun verifyGeneratedOtpNumber(otp_pswd: String) {
        viewModelScope.launch {
            repo.verifyGeneratedOtpNumber(otp_pswd).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                Timber.tag("Vexk").e("check OTP Code response - ${this.svcRspnList}")
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            initializeOtp(verifiedEmailCode.value, otp_pswd)
                                        } ?: run {
                                        notConfirmedResetOTP.value = true
                                        vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                    }
                                } else {
                                    notConfirmedResetOTP.value = true
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        notConfirmedResetOTP.value = true
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Last step of the OTP chain, reached from checkVerificationCode with "o" or from
     * verifyGeneratedOtpNumber. It runs in its own coroutine, separate from the caller's.
     */
    private fun initializeOtp(email_verfy_no: String, otp_verfy_no: String) {
        viewModelScope.launch {
            repo.initializeOtp(email_verfy_no, otp_verfy_no).collect {
                when (it) {
                    is DataState.Success -> {
                        with(it.data) {
                            if (this != null) {
                                Timber.tag("Vexk").e("initializeOtp response - ${this.svcRspnList}")
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            confirmedResetOTP.value = true
                                            // Re-reads the certification status so that
                                            // registeredOtp and registeredKyc show the new OTP
                                            // registration.
                                            checkSecurityCertification()
                                        } ?: run {
                                        notConfirmedResetOTP.value = true
                                        vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                    }
                                } else {
                                    notConfirmedResetOTP.value = true
                                    vexkError.value.set(this.apiRspnCd, this.apiRspnMsg)
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        notConfirmedResetOTP.value = true
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }

    fun resetLogoutStatus() {
        isLogoutSuccess.value = false
    }

    /**
     * Unlike the other calls, a response without a first row only leaves isLogoutSuccess false and
     * records no error. A transport error records one.
     */
    fun logOutProcess() {
        viewModelScope.launch {
            repo.logOutProcess().collect {
                when (it) {
                    is DataState.Success -> {
                        // Logs the whole payload, which may be null, before it is inspected.
                        Timber.tag("Vexk").e("logOutProcess: - ${it.data}")
                        with(it.data) {
                            if (this != null) {
                                if (this.svcRspnList != null) {
                                    this.svcRspnList.firstOrNull()?.svcRspnData?.firstOrNull()?.f01
                                        ?.let { item ->
                                            isLogoutSuccess.value = true
                                        } ?: run {
                                        isLogoutSuccess.value = false
                                    }
                                } else {
                                    isLogoutSuccess.value = false
                                }
                            }
                        }
                    }
                    is DataState.Error -> {
                        // An explicit false is written even though reset already clears it, so a
                        // stale true from an earlier success cannot remain after an error.
                        isLogoutSuccess.value = false
                        vexkError.value.setException(it.exception)
                    }
                    else -> {}
                }
            }
        }
    }
}
