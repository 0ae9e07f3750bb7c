/*
 * Turns each user-account request into a cold Flow of DataState values for the caller to collect.
 * Several methods build the request inline: they emit Loading, build a body from an operation code
 * plus the user id, locale and session values held in VexkApplication, sign it with ConverterM,
 * call the injected Api and emit Success with the response. The other methods pass the flow's
 * collector or the repository to a helper class or function, and attach a matching error handler
 * through catch. Because the flows are cold, the VexkApplication values are read when a flow is
 * collected, not when the method is called. Each new collection sends a new request.
 */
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
 * apiService is the only field and it is public, so any helper that is handed this@UserRepository
 * can reach the Api through it.
 */
class UserRepository @Inject constructor(val apiService: Api) : UserRepositoryInterface {

    /**
     * Inside the catch lambda, `this` is the FlowCollector, so the handler can emit an error state
     * into the same flow. The repository passed to DefaultEmailLoginFlow is this@UserRepository. The same
     * split holds for every delegating method below.
     */
    override fun defaultEmailLogin(
        email_addr: String,
        user_pswd: String
    ): Flow<DataState<UserModelResponse>> = flow { DefaultEmailLoginFlow(email_addr, user_pswd, this@UserRepository).invoke(this) }
        .catch { DefaultEmailLoginCatch().invoke(this, it) }

    override fun logOutProcess(): Flow<DataState<UserFillerModelResponse>> = flow {
        // Loading is emitted before any work starts, so a collector sees it even when building the
        // body or the network call then throws and catch emits the error state.
        emit(DataState.Loading)
        // Only the code string changes between the inline methods. The user id, locale and session
        // pair are read from VexkApplication each time the flow runs.
        val requestBody = makeRequestBody(VexkApplication.userId, "MA901A",
            localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        // Request signature: SHA-256 of the body JSON followed by the session key
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        // The signature uses getSessionKey(false), while the body holds the result of
        // getSessionKey() with no argument. The two strings are therefore not assumed to be equal.
        val response = apiService.getOneFillerResponse(requestBody, encryptORG, VexkApplication.sessionId)
        // Success is reached only if the call returns. An exception skips this line and goes to
        // LogOutProcessErrorHandler, after Loading has already been emitted.
        emit(DataState.Success(response))
    }.catch { LogOutProcessErrorHandler().invoke(this, it) }

    override fun createAccountByEmail(
        email_addr: String,
        referal_id: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { CreateAccountByEmailFlow(email_addr, referal_id, user_pswd, verfy_cd, verfy_no, this@UserRepository).invoke(this) }
            .catch { CreateAccountByEmailCatch().invoke(this, it) }

    override fun createAccountByGoogle(email_addr: String): Flow<DataState<UserFourOutModelResponse>> =
        flow { CreateAccountByGoogleFlow(email_addr, this@UserRepository).invoke(this) }.catch { CreateAccountByGoogleCatch().invoke(this, it) }

    /**
     * The three-argument checkDuplicateEmail called here is a different function from this
     * two-parameter override, so there is no recursion. It receives the collector as its first
     * argument.
     */
    override fun checkDuplicateEmail(
        email_addr: String,
        referal_id: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { checkDuplicateEmail(this, email_addr, referal_id) }.catch { emitCheckDuplicateEmailError(it) }

    override fun getUserInfo(): Flow<DataState<UserInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA121Q",
            localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        // The signature is computed again for each request because the hashed JSON includes the
        // code and session values. A signature from another method's body would not match this
        // one.
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val response =
            apiService.getUserInfo(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { GetUserInfoErrorHandler().invoke(this, it) }

    override fun deleteAccount(userEmail: String): Flow<DataState<UserFillerModelResponse>> =
        flow { DeleteAccountFlowBlock(userEmail, this@UserRepository).invoke(this) }.catch { DeleteAccountErrorHandler().invoke(this, it) }

    /**
     * setReferralIdFlow already returns a Flow, so there is no flow builder here. Whether Loading
     * is emitted first depends on that function, not on this method.
     */
    override fun setReferralId(referral_id: String): Flow<DataState<UserFillerModelResponse>> =
        setReferralIdFlow(referral_id).catch { emitSetReferralIdError(it) }

    /**
     * This passes the repository rather than the collector. Inside the builder, the collector is
     * available only as the implicit receiver.
     */
    override fun requestEmailAuthorizationCode(email_addr: String, verfy_cd: String)
            : Flow<DataState<UserFillerModelResponse>> =
        flow { requestEmailAuthorizationCode(this@UserRepository, email_addr, verfy_cd) }
            .catch { handleRequestEmailAuthorizationCodeError(it) }

    /**
     * This passes the collector explicitly as this, unlike requestEmailAuthorizationCode above,
     * which passes the repository.
     */
    override fun checkEmailAuthorizationCode(
        email_addr: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { checkEmailAuthorizationCode(this, email_addr, verfy_cd, verfy_no) }
            .catch { emitCheckEmailAuthorizationCodeError(it) }

    /**
     * The call has five arguments, one more than this override takes, so it resolves to a separate
     * function that receives the repository.
     */
    override fun resetPasswordByForgetPass(
        email_addr: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { resetPasswordByForgetPass(email_addr, user_pswd, verfy_cd, verfy_no, this@UserRepository) }
            .catch { resetPasswordByForgetPassError(it) }

    /**
     * The old password and the new password go to the helper in that order, followed by the
     * repository, which gives it access to apiService.
     */
    override fun resetChangedPassword(
        old_user_pswd: String,
        new_user_pswd: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { resetChangedPassword(old_user_pswd, new_user_pswd, this@UserRepository) }
            .catch { resetChangedPasswordError(it) }

    /**
     * This method and checkPreferenceInformation send bodies of the same shape to
     * getTwoParamsResponse. Only the code differs, MA102R here and MA103Q there, so swapping the
     * codes would swap what they return.
     */
    override fun checkSecurityCertification(): Flow<DataState<UserCheckInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA102R",
            localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val response = apiService.getTwoParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { emitCheckSecurityCertificationError(it) }

    override fun checkPreferenceInformation()
            : Flow<DataState<UserCheckInfoModelResponse>> = flow {
        emit(DataState.Loading)
        val requestBody = makeRequestBody(VexkApplication.userId, "MA103Q",
            localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
                ipDefaultSession(
                    VexkApplication.sessionId, VexkApplication.getSessionKey()
                )
            )
        )
        val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
        val response = apiService.getTwoParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
        emit(DataState.Success(response))
    }.catch { emitCheckPreferenceInformationError(it) }

    /**
     * Like setReferralId, this returns an existing Flow and only adds the error handler.
     */
    override fun setPreferenceItem(cust_set_cd: String, cust_set_val: String)
            : Flow<DataState<UserFillerModelResponse>> =
        setPreferenceItemFlow(cust_set_cd, cust_set_val)
            .catch { emitSetPreferenceItemError(it) }

    /**
     * The six device fields plus the repository make seven arguments, so this calls a separate
     * function rather than this override.
     */
    override fun setDevicePushKey(
        mob_no: String,
        device_id: String,
        push_key: String,
        device_model: String,
        device_version: String,
        device_os: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { setDevicePushKey(
            mob_no,
            device_id,
            push_key,
            device_model,
            device_version,
            device_os,
            this@UserRepository
        ) }
            .catch { setDevicePushKeyError(it) }

    override fun requestVerificationNumber(verfy_cd: String, verfy_chnl_tp: String)
            : Flow<DataState<UserFillerModelResponse>> =
        flow { requestVerificationNumber(this@UserRepository, verfy_cd, verfy_chnl_tp) }
            .catch { handleRequestVerificationNumberError(it) }

    /**
     * A new CheckVerificationNumberCatch instance is created only when an exception reaches catch,
     * once for each failure.
     */
    override fun checkVerificationNumber(verfy_cd: String, verfy_no: String, verfy_chnl_tp: String): Flow<DataState<UserFillerModelResponse>> =
        flow { checkVerificationNumber(this, verfy_cd, verfy_no, verfy_chnl_tp) }
            .catch { CheckVerificationNumberCatch().invoke(this, it) }

    /**
     * verifyGeneratedOtpFlow supplies the whole flow. This method only adds error handling, so it
     * has no builder and does not emit Loading itself.
     */
    override fun verifyGeneratedOtpNumber(otp_pswd: String): Flow<DataState<UserFillerModelResponse>> =
        verifyGeneratedOtpFlow(otp_pswd)
            .catch { emitVerifyGeneratedOtpError(it) }

    override fun registerOtp(
        otp_scrt_key: String,
        otp_rcvry_key: String,
        otp_pswd: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { registerOtp(this@UserRepository, otp_scrt_key, otp_rcvry_key, otp_pswd) }
            .catch { handleRegisterOtpError(it) }

    /**
     * Both verification numbers go to InitializeOtpFlowBlock in the order email first, then OTP.
     */
    override fun initializeOtp(
        email_verfy_no: String,
        otp_verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>> =
        flow { InitializeOtpFlowBlock(email_verfy_no, otp_verfy_no, this@UserRepository).invoke(this) }
            .catch { InitializeOtpErrorHandler().invoke(this, it) }

    /**
     * The success path uses a block class, while errors use the handleRegisterKycError function in
     * the catch scope rather than a handler class.
     */
    override fun registerKyc(kycData: String): Flow<DataState<UserFillerModelResponse>> =
        flow { RegisterKycFlowBlock(kycData, this@UserRepository).invoke(this) }
            .catch { handleRegisterKycError(it) }

    override fun viewSecretInformationBeforeRegisterOtp()
            : Flow<DataState<UserThreeOutModelResponse>> =
        flow {
            emit(DataState.Loading)
            // MA102Q differs from checkSecurityCertification's MA102R by one letter. It goes to
            // getThreeParamsResponse and returns UserThreeOutModelResponse, so the two codes must
            // not be mixed up.
            val requestBody = makeRequestBody(VexkApplication.userId, "MA102Q",
                localLanguageCode = VexkApplication.localLocale(), requestData = listOf(
                    ipDefaultSession(
                        VexkApplication.sessionId, VexkApplication.getSessionKey()
                    )
                )
            )
            val encryptORG = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
            val response =
                apiService.getThreeParamsResponse(requestBody, encryptORG, VexkApplication.sessionId)
            // Any failure after Loading is reported by emitViewSecretInformationError, which runs
            // in the catch scope where this is the collector.
            emit(DataState.Success(response))
        }.catch { emitViewSecretInformationError(it) }
}
