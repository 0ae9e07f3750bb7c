/*
 * Receives strings from page JavaScript through @JavascriptInterface methods and parses the JSON
 * ones with Gson. The results go to VexkWebView through post, so its state changes on the view's
 * own thread.
 */
package com.jalnotec.core.ui

import android.content.Context
import android.webkit.JavascriptInterface
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import timber.log.Timber

/**
 * JavaScript bridge for VexkWebView. Messages sent by the page are parsed here
 * and the results are handed to the web view on its thread.
 */
class VexkWebInterface(private val mContext: Context, private val webView: VexkWebView) {

    @JavascriptInterface
    fun responseSession(message: String) {

        // A message containing the OTP success marker, in any letter case, skips JSON parsing and
        // is handled as an OTP result.
        if (message.lowercase().contains("successgoogleotp")) {
            webView.post {
                webView.verifiedOtp(message)
            }
            return
        }

        val jsonParser = JsonParser()
        // Expects an object whose "user" object holds id, sessionId, sessionKey, email and
        // orderConfirm as strings. Non-JSON input or a missing key throws out of this method.
        val retrun_data: JsonElement = jsonParser.parse(message).asJsonObject["user"]

        val new: JsonObject = jsonParser.parse(retrun_data.toString()).asJsonObject
        val id: String = new["id"].asString
        val sidId: String = new["sessionId"].asString
        val sidKey: String = new["sessionKey"].asString
        val usEmail: String = new["email"].asString
        val mOrderConfirm: String = new["orderConfirm"].asString

        // The login is forwarded only when both session id and email are non-empty; otherwise the
        // message is dropped.
        if (sidId.isNotEmpty() && usEmail.isNotEmpty()) {

            webView.post {
                // post runs the setter on the view's thread rather than the JavaScript bridge
                // thread.
                webView.verifiedLogin(id, usEmail, sidId, sidKey, mOrderConfirm.lowercase())
            }
        }

    }

    @JavascriptInterface
    fun responseError(message: String) {

        val jsonParser = JsonParser()
        val errorMessage: String = jsonParser.parse(message).asJsonObject["error"].asString
        webView.post {
            webView.responseError(errorMessage)
        }
    }

    @JavascriptInterface
    fun VerificationOTP(message: String) {

        Timber.tag("Vexk").e("VerificationOTP: $message")
        webView.post {
            webView.verifiedOtp(message)
        }

    }

    @JavascriptInterface
    fun submitKYCURL(url: String) {
        webView.post {
            webView.goToKyc()
        }
    }

}
