/*
 * Declares the user account contract, in which every method takes plain String arguments and
 * returns a Flow of DataState wrapping one of six user response models. Callers collect the
 * returned flow to observe each call's result, and several methods share parameter names such as
 * verfy_cd and verfy_no.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserCheckInfoModelResponse
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.core.domain.model.user.UserFourOutModelResponse
import com.jalnotec.core.domain.model.user.UserInfoModelResponse
import com.jalnotec.core.domain.model.user.UserModelResponse
import com.jalnotec.core.domain.model.user.UserThreeOutModelResponse
import kotlinx.coroutines.flow.Flow

/**
 * Eighteen of the twenty-four methods report through UserFillerModelResponse; only login, Google
 * account creation, the secret view, the two check methods and getUserInfo return other models.
 */
interface UserRepositoryInterface {

    fun defaultEmailLogin(email_addr: String, user_pswd: String): Flow<DataState<UserModelResponse>>
    fun createAccountByGoogle(email_addr: String): Flow<DataState<UserFourOutModelResponse>>
    fun logOutProcess(): Flow<DataState<UserFillerModelResponse>>
    /**
     * checkVerificationNumber takes these same two parameters plus verfy_no.
     */
    fun requestVerificationNumber(
        verfy_cd: String,
        verfy_chnl_tp: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun checkVerificationNumber(
        verfy_cd: String,
        verfy_no: String,
        verfy_chnl_tp: String
    ): Flow<DataState<UserFillerModelResponse>>

    /**
     * verifyGeneratedOtpNumber needs only the otp_pswd, while registration also takes both keys.
     */
    fun registerOtp(
        otp_scrt_key: String,
        otp_rcvry_key: String,
        otp_pswd: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun verifyGeneratedOtpNumber(otp_pswd: String): Flow<DataState<UserFillerModelResponse>>
    fun viewSecretInformationBeforeRegisterOtp(): Flow<DataState<UserThreeOutModelResponse>>
    /**
     * checkEmailAuthorizationCode repeats email_addr and verfy_cd and adds verfy_no.
     */
    fun requestEmailAuthorizationCode(
        email_addr: String,
        verfy_cd: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun checkEmailAuthorizationCode(
        email_addr: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>>

    /**
     * The verfy_cd and verfy_no pair here carries the same names as the one
     * checkEmailAuthorizationCode takes.
     */
    fun createAccountByEmail(
        email_addr: String,
        referal_id: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun checkDuplicateEmail(
        email_addr: String,
        referal_id: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun resetPasswordByForgetPass(
        email_addr: String,
        user_pswd: String,
        verfy_cd: String,
        verfy_no: String
    ): Flow<DataState<UserFillerModelResponse>>

    /**
     * This is the only parameter named in camelCase rather than snake_case.
     */
    fun deleteAccount(userEmail: String): Flow<DataState<UserFillerModelResponse>>
    fun initializeOtp(email_verfy_no: String, otp_verfy_no: String): Flow<DataState<UserFillerModelResponse>>
    fun checkPreferenceInformation(): Flow<DataState<UserCheckInfoModelResponse>>
    fun setReferralId(referral_id:String): Flow<DataState<UserFillerModelResponse>>
    fun checkSecurityCertification(): Flow<DataState<UserCheckInfoModelResponse>>
    /**
     * All six values are non-null Strings, so callers must supply each one.
     */
    fun setDevicePushKey(
        mob_no: String,
        device_id: String,
        push_key: String,
        device_model: String,
        device_version: String,
        device_os: String
    ): Flow<DataState<UserFillerModelResponse>>

    fun getUserInfo() : Flow<DataState<UserInfoModelResponse>>
    /**
     * Unlike resetPasswordByForgetPass, this takes the old password instead of a verfy_cd and
     * verfy_no pair.
     */
    fun resetChangedPassword(old_user_pswd: String,new_user_pswd : String) : Flow<DataState<UserFillerModelResponse>>
    fun registerKyc(kycData: String): Flow<DataState<UserFillerModelResponse>>
    /**
     * The code and its value are both passed as Strings.
     */
    fun setPreferenceItem(cust_set_cd: String, cust_set_val: String):Flow<DataState<UserFillerModelResponse>>



}
