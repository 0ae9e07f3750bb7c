package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.Api
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.core.domain.model.user.UserFourOutModelResponse
import com.jalnotec.core.domain.model.user.UserInfoModelResponse
import com.jalnotec.core.domain.model.user.UserModelResponse
import com.jalnotec.core.domain.model.user.UserThreeOutModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Repository for user account requests. Every method returns a cold Flow, so nothing is sent until
 * it is collected. Each collection builds a fresh request from the VexkApplication userId,
 * sessionId and locale as they stand at that moment.
 */
class UserRepository @Inject constructor(private val apiService: Api) : UserRepositoryInterface {

    /**
     * Inside the catch lambda, `this` is the FlowCollector, so the handler can emit an error state
     * into the same flow. The `this` passed to defaultEmailLoginFlow is the repository. The same
     * split holds for every delegating method below.
     */
    override fun defaultEmailLogin(
        email_addr: String,
        user_pswd: String
    ): Flow<DataState<UserModelResponse>> = defaultEmailLoginFlow(email_addr, user_pswd, this)
        .catch { defaultEmailLoginErrorHandler(this, it) }

    /**
     * catch sits after the flow builder, so it handles exceptions from building the body, hashing
     * and the API call. It does not handle exceptions thrown by the downstream collector. On
     * failure, the Loading already emitted stays delivered, and the handler decides what follows
     * it.
     */
    override fun logOutProcess(): Flow<DataState<UserFillerModelResponse>> = flow {
        // Loading goes out before any work, so the collector sees it even when building or sending
        // the request fails.
        emit(DataState.Loading)
        // The operation code picks the server operation. The inline flows below repeat this
        // builder with a different code each.
        val requestBody = makeRequestBody(VexkApplication.userId, "MA901A",
            userLocale = VexkApplication.localLocale(), newServices = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        // Request signature: SHA-256 of the body JSON followed by the session key
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        // encryptORG is sent next to the body it was hashed from. Any change to requestBody must
        // happen before the hash is computed, or the two no longer correspond.
        val response = apiService.getOneFillerResponse(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { logOutProcessErrorHandler(this, it) }

    override fun createAccountByEmail(
        email_addr: String,
        referal_id: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        createAccountByEmailFlow(email_addr, referal_id, user_pswd, verfy_cd, verfy_no, this)
            .catch { createAccountByEmailErrorHandler(this, it) }

    override fun createAccountByGoogle(email_addr: String): Flow<DataState<UserFourOutModelResponse>> =
        createAccountByGoogleFlow(email_addr, this).catch { createAccountByGoogleErrorHandler(this, it) }

    override fun checkDuplicateEmail(
        email_addr: String,
        referal_id: String
    ): Flow<DataState<UserFillerModelResponse>> =
        checkDuplicateEmailFlow(email_addr, referal_id, this).catch { checkDuplicateEmailErrorHandler(this, it) }

    override fun getUserInfo(): Flow<DataState<UserInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA121Q",
            userLocale = VexkApplication.localLocale(), newServices = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        // This is the same signature as in logOutProcess: SHA-256 over the body JSON followed by
        // getSessionKey(false). The body itself carries getSessionKey() inside its session
        // service, and the two calls differ in their argument.
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val response =
            apiService.getUserInfo(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { getUserInfoErrorHandler(this, it) }

    override fun deleteAccount(userEmail: String): Flow<DataState<UserFillerModelResponse>> =
        deleteAccountFlow(userEmail, this).catch { deleteAccountErrorHandler(this, it) }

    override fun setReferralId(referral_id: String): Flow<DataState<UserFillerModelResponse>> =
        setReferralIdFlow(referral_id, this).catch { setReferralIdErrorHandler(this, it) }

    override fun requestEmailAuthorizationCode(email_addr: String, verfy_cd: String)
            : Flow<DataState<UserFillerModelResponse>> =
        requestEmailAuthorizationCodeFlow(email_addr, verfy_cd, this)
            .catch { requestEmailAuthorizationCodeErrorHandler(this, it) }

    override fun checkEmailAuthorizationCode(
        email_addr: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        checkEmailAuthorizationCodeFlow(email_addr, verfy_cd, verfy_no, this)
            .catch { checkEmailAuthorizationCodeErrorHandler(this, it) }

    override fun resetPasswordByForgetPass(
        email_addr: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        resetPasswordByForgetPassFlow(email_addr, user_pswd, verfy_cd, verfy_no, this)
            .catch { resetPasswordByForgetPassErrorHandler(this, it) }

    override fun resetChangedPassword(
        old_user_pswd: String,
        new_user_pswd: String
    ): Flow<DataState<UserFillerModelResponse>> =
        resetChangedPasswordFlow(old_user_pswd, new_user_pswd, this)
            .catch { resetChangedPasswordErrorHandler(this, it) }

    override fun checkSecurityCertification(): Flow<DataState<UserCheckInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA102R",
            userLocale = VexkApplication.localLocale(), newServices = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        // checkPreferenceInformation also uses getTwoParamsResponse and the same response type.
        // Only the operation code ("MA102R" here, "MA103Q" there) tells the two requests apart.
        val response = apiService.getTwoParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { checkSecurityCertificationErrorHandler(this, it) }

    override fun checkPreferenceInformation()
            : Flow<DataState<UserCheckInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA103Q",
            userLocale = VexkApplication.localLocale(), newServices = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val response = apiService.getTwoParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { checkPreferenceInformationErrorHandler(this, it) }

    override fun setPreferenceItem(cust_set_cd: String, cust_set_val: String)
            : Flow<DataState<UserFillerModelResponse>> =
        setPreferenceItemFlow(cust_set_cd, cust_set_val, this)
            .catch { setPreferenceItemErrorHandler(this, it) }

    override fun setDevicePushKey(
        mob_no: String,
        device_id: String,
        push_key: String,
        device_model: String,
        device_version: String,
        device_os: String
    ): Flow<DataState<UserFillerModelResponse>> =
        setDevicePushKeyFlow(
            mob_no,
            device_id,
            push_key,
            device_model,
            device_version,
            device_os,
            this
        )
            .catch { setDevicePushKeyErrorHandler(this, it) }

    override fun requestVerificationNumber(verfy_cd: String, verfy_chnl_tp: String)
            : Flow<DataState<UserFillerModelResponse>> =
        requestVerificationNumberFlow(verfy_cd, verfy_chnl_tp, this)
            .catch { requestVerificationNumberErrorHandler(this, it) }

    override fun checkVerificationNumber(verfy_cd: String, verfy_no: String, verfy_chnl_tp: String): Flow<DataState<UserFillerModelResponse>> =
        checkVerificationNumberFlow(verfy_cd, verfy_no, verfy_chnl_tp, this)
            .catch { checkVerificationNumberErrorHandler(this, it) }

    override fun verifyGeneratedOtpNumber(otp_pswd: String): Flow<DataState<UserFillerModelResponse>> =
        verifyGeneratedOtpNumberFlow(otp_pswd, this)
            .catch { verifyGeneratedOtpNumberErrorHandler(this, it) }

    override fun registerOtp(
        otp_scrt_key: String,
        otp_rcvry_key: String,
        otp_pswd: String
    ): Flow<DataState<UserFillerModelResponse>> =
        registerOtpFlow(otp_scrt_key, otp_rcvry_key, otp_pswd, this)
            .catch { registerOtpErrorHandler(this, it) }

    override fun initializeOtp(
        email_verfy_no: String,
        otp_verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        initializeOtpFlow(email_verfy_no, otp_verfy_no, this)
            .catch { initializeOtpErrorHandler(this, it) }

    override fun registerKyc(kycData: String): Flow<DataState<UserFillerModelResponse>> =
        registerKycFlow(kycData, this)
            .catch { registerKycErrorHandler(this, it) }

    override fun viewSecretInformationBeforeRegisterOtp()
            : Flow<DataState<UserThreeOutModelResponse>> =
        flow {
            emit(DataState.Loading)
            // "MA102Q" differs from checkSecurityCertification's "MA102R" only in the last letter.
            // Swapping them sends the other operation while this one still expects a
            // three-parameter response.
            val requestBody = makeRequestBody(VexkApplication.userId, "MA102Q",
                userLocale = VexkApplication.localLocale(), newServices = listOf(
                    ipDefaultSession(
                        VexkApplication.sessionId, VexkApplication.getSessionKey()
                    )
                )
            )
            val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.getThreeParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
            emit(DataState.Success(response))
        }.catch { viewSecretInformationBeforeRegisterOtpErrorHandler(this, it) }
}
