/*
 * Holds the outcomes reported by VexkWebInterface as flags and strings that only this class can
 * set. Events reach it through verifiedLogin, verifiedOtp, goToKyc and responseError. Each reset
 * method clears its matching flag so that a later event can set it again.
 */
package com.jalnotec.core.ui

import android.content.Context
import android.webkit.WebView
import com.jalnotec.VexkApplication

class VexkWebView(context: Context) : WebView(context) {


    // Login
    var loginState: Boolean = false
        private set

    // OTP
    var otpState: Boolean = false
        private set

    var goKyc: Boolean = false
        private set

    var userId: String = ""
        private set

    var email: String = ""
        private set

    var sessionId: String = ""
        private set

    var sessionKey: String = ""
        private set

    var orderConfirm: String = ""
        private set

    var statusLoginError: Boolean = false
        private set

    var messageLoginError: String = ""
        private set

    /**
     * Largest vertical scroll offset: for example, 3000 px of content in a 1200 px view gives
     * 1800.
     */
    val verticalScrollRange: Int
        get() = computeVerticalScrollRange() - height

    fun resetLoginState() {
        loginState = false
    }

    fun resetOtpState() {
        otpState = false
    }

    fun resetGoKycState() {
        goKyc = false
    }

    fun verifiedLogin(
        usId: String,
        email: String,
        sesId: String,
        sesKy: String,
        orderConfirm: String,
    ) {

        userId = usId
        this.email = email
        sessionId = sesId
        sessionKey = sesKy
        // "true" in any case becomes "Y"; any other value becomes "N".
        this.orderConfirm = if (orderConfirm.lowercase() == "true") "Y" else "N"
        loginState = true
    }

    fun verifiedOtp(message: String) {

        // Any message containing "success" counts. The flag is also copied to the application-wide
        // VexkApplication.gOtpState, which resetOtpState does not clear.
        if (message.lowercase().contains("success")) {
            otpState = true

            VexkApplication.gOtpState = true
        }

    }

    fun goToKyc() {
        goKyc = true
    }

    fun resetEmitError() {
        statusLoginError = false
        messageLoginError = ""
    }

    fun responseError(message: String) {
        statusLoginError = true
        messageLoginError = message
    }
}
