/*
 * Maps each Destination to the title text of its screen in the current language. destinationTitle
 * reads Vocabulary.localization once and passes it to the vocabulary value chosen for the
 * destination. For example, home_account_root is a Translatable with an English text and
 * Vietnamese, Chinese and Thai entries. Home is the one destination with a fixed English title,
 * and a null receiver or an unlisted destination gives an empty string.
 */
@file:JvmName("DestinationKt")

package com.jalnotec.core.navigation

import androidx.compose.runtime.Composable
import com.jalnotec.core.localization.Vocabulary
import com.jalnotec.core.localization.V_HM_01_N001
import com.jalnotec.core.localization.V_HM_01_N002
import com.jalnotec.core.localization.V_HM_01_N007
import com.jalnotec.core.localization.V_HM_01_N039
import com.jalnotec.core.localization.V_HM_01_N069
import com.jalnotec.core.localization.V_HM_04_N001
import com.jalnotec.core.localization.V_HM_12_N006_4
import com.jalnotec.core.localization.V_HM_18_N001
import com.jalnotec.core.localization.V_MY_01_N009
import com.jalnotec.core.localization.V_MY_01_N025
import com.jalnotec.core.localization.V_MY_03_N005
import com.jalnotec.core.localization.V_MY_03_N027
import com.jalnotec.core.localization.V_MY_03_N032
import com.jalnotec.core.localization.V_MY_03_N034
import com.jalnotec.core.localization.V_MY_04_N022
import com.jalnotec.core.localization.V_MY_18_N001
import com.jalnotec.core.localization.V_MY_18_N002
import com.jalnotec.core.localization.V_MY_18_N005
import com.jalnotec.core.localization.V_MY_18_P01_N001
import com.jalnotec.core.localization.V_SP_03_C01_N008
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_WI_030
import com.jalnotec.core.localization.account_level_feediscount
import com.jalnotec.core.localization.common_history
import com.jalnotec.core.localization.home_account_help
import com.jalnotec.core.localization.home_account_qr
import com.jalnotec.core.localization.home_account_qr_receive
import com.jalnotec.core.localization.home_account_qr_receive_request
import com.jalnotec.core.localization.home_account_qr_receive_set_currency
import com.jalnotec.core.localization.home_account_root
import com.jalnotec.core.localization.home_defi
import com.jalnotec.core.localization.home_transfer
import com.jalnotec.core.localization.trades_buy_with

/**
 * Declared on Destination? so it can be called on a nullable value; null matches no branch and
 * takes else, which returns an empty string.
 */
@Composable
fun Destination?.destinationTitle(): String {
    // Read once here and passed to every vocabulary lookup below.
    val localization = Vocabulary.localization
    // Every destination that AppNavHost registers has a branch here, so else catches only null and
    // any Destination constant not named. Because of else, the when still compiles after a new
    // constant is added, so a new Destination needs its own branch or its title is empty.
    return when (this) {
        Destination.LOGIN -> V_HM_01_N007(localization)
        // This is the only literal title; it stays "Home" in every language, unlike the branches
        // that go through localization.
        Destination.HOME -> "Home"
        Destination.MARKETS -> V_HM_01_N001(localization)
        Destination.TRADES -> V_HM_01_N002(localization)
        Destination.FUTURES -> V_MY_03_N032(localization)
        Destination.WALLETS -> V_MY_03_N027(localization)
        Destination.HISTORY -> common_history(localization)
        Destination.FEE_DISCOUNT -> account_level_feediscount(localization)
        Destination.INCREASE_BALANCE -> trades_buy_with(localization)
        Destination.HOME_QR -> home_account_qr(localization)

        // home_account_root has the English text "Account", with entries for the Vietnamese,
        // Chinese and Thai locales.
        Destination.ACCOUNT_HOME -> home_account_root(localization)
        // The three account-verification screens share one title string.
        Destination.ACCOUNT_VERIFICATION -> V_MY_03_N034(localization)
        Destination.ACCOUNT_VERIFICATION_OTP -> V_MY_03_N034(localization)
        Destination.ACCOUNT_VERIFICATION_KYC -> V_MY_03_N034(localization)
        // Document verification is the one account-verification screen with a title of its own.
        Destination.ACCOUNT_DOCUMENT_VERIFICATION -> V_HM_18_N001(localization)
        Destination.ACCOUNT_RESET_PASSWORD -> V_HM_04_N001(localization)
        Destination.HELP -> home_account_help(localization)

        Destination.SETTING_HOME -> V_MY_03_N005(localization)
        Destination.SETTING_ABOUTUS -> V_HM_01_N039(localization)
        Destination.SETTING_PRIVACY -> V_HM_12_N006_4(localization)
        Destination.SETTING_LANGUAGE -> V_HM_01_N069(localization)
        Destination.SETTING_NOTIFICATION -> V_MY_18_P01_N001(localization)
        Destination.SETTING_PREFERENCE -> V_MY_18_N001(localization)
        Destination.SETTING_PREFERENCE_ORDER_CONFIRM -> V_MY_18_N002(localization)
        Destination.TRADE_CHART -> V_SP_03_C01_N008(localization)
        // Returns an empty title, the same result as an unmatched or null destination.
        Destination.TRADE_FUTURES_CHART -> ""
        Destination.WALLET_SEARCH_CRYPTO -> V_MY_04_N022(localization)
        Destination.QR_RECEIVE -> home_account_qr_receive(localization)


        Destination.HOME_NOTIFICATION -> V_MY_18_N005(localization)
        Destination.HOME_REFERRAL -> V_MY_01_N009(localization)
        Destination.HOME_REFERRAL_INFORMATION -> V_MY_01_N025(localization)
        Destination.HOME_TRANSFER -> home_transfer(localization)
        // HOME_DEPOSIT reuses the deposit title, so it reads the same as the TRANSACTION_DEPOSIT
        // screens below.
        Destination.HOME_DEPOSIT -> WA_DE_030(localization)

        Destination.HOME_DEFI -> home_defi(localization)
        Destination.REQUEST_PAYMENT -> home_account_qr_receive_request(localization)
        Destination.SET_CURRENCY_AMOUNT -> home_account_qr_receive_set_currency(localization)
        // All deposit screens share WA_DE_030, including the detail and VND variants. All
        // withdrawal screens share WA_WI_030.
        Destination.TRANSACTION_DEPOSIT -> WA_DE_030(localization)
        Destination.TRANSACTION_DEPOSIT_DETAIL -> WA_DE_030(localization)
        Destination.TRANSACTION_WITHDRAW -> WA_WI_030(localization)
        Destination.TRANSACTION_WITHDRAW_DETAIL -> WA_WI_030(localization)
        Destination.TRANSACTION_VND_DEPOSIT -> WA_DE_030(localization)
        // Because VND withdrawal shares its title with the crypto withdrawal screens, the title
        // alone does not show which of them is open.
        Destination.TRANSACTION_VND_WITHDRAWAL -> WA_WI_030(localization)

        else -> ""
    }
}
