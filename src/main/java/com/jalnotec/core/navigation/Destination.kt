/*
 * Defines every navigable screen as a fixed enum entry that bundles its route string with
 * placement flags and bar icons. Three booleans place each entry. Of the six top-level entries,
 * five are bottom-bar tabs with a selected and an unselected icon, and LOGIN has no icons. Every
 * entry that is not top level is flagged as a top-bar tab. Entries that take an argument carry an
 * objectName and a matching objectPath, and entries with a top-bar action carry an icon plus the
 * route that action opens. Entries are constructed in declaration order, which matters where one
 * entry reads another's route.
 */
package com.jalnotec.core.navigation

import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.Icon

/**
 * The three flags are independent Boolean values with no check tying them together, so an entry's
 * placement is exactly what its arguments say. The icon, actionIcon and onActionRoute parameters
 * default to null, and objectName and objectPath fall back to a default string, so anything
 * reading these fields meets those defaults for the many entries that omit them. actionIcon is
 * narrowed to Icon.DrawableResourceIcon, while the tab icons accept any Icon.
 */
enum class Destination(
    val isTopLevelDestination: Boolean,
    val isBottomBarTab: Boolean,
    val isTopBarTab: Boolean,
    val selectedIcon: Icon? = null,
    val unselectedIcon: Icon? = null,
    val route: String,
    val objectName: String = "",
    val objectPath: String = "",
    val actionIcon: Icon.DrawableResourceIcon? = null,
    val onActionRoute: String? = null
) {
    /**
     * LOGIN is the only top-level entry that is neither a bottom-bar nor a top-bar tab, and it
     * passes no icons, so both icon fields stay null.
     */
    LOGIN(
        isTopLevelDestination = true,
        isBottomBarTab = false,
        isTopBarTab = false,
        route = "loginNavigationRoute"
    ),

    /**
     * HOME through WALLETS are the five bottom-bar tabs. Each supplies both icons, with the
     * matching ...Border icon passed as unselectedIcon.
     */
    HOME(
        isTopLevelDestination = true,
        isBottomBarTab = true,
        isTopBarTab = false,
        selectedIcon = AppIcons.home,
        unselectedIcon = AppIcons.homeBorder,
        route = "homeNavigationRoute"
    ),
    MARKETS(
        isTopLevelDestination = true,
        isBottomBarTab = true,
        isTopBarTab = false,
        selectedIcon = AppIcons.markets,
        unselectedIcon = AppIcons.marketBorder,
        route = "marketsNavigationRoute",
    ),
    TRADES(
        isTopLevelDestination = true,
        isBottomBarTab = true,
        isTopBarTab = false,
        selectedIcon = AppIcons.trades,
        unselectedIcon = AppIcons.tradesBorder,
        route = "tradesNavigationRoute",
    ),
    FUTURES(
        isTopLevelDestination = true,
        isBottomBarTab = true,
        isTopBarTab = false,
        selectedIcon = AppIcons.futures,
        unselectedIcon = AppIcons.futuresBorder,
        route = "futuresNavigationRoute",
    ),
    WALLETS(
        isTopLevelDestination = true,
        isBottomBarTab = true,
        isTopBarTab = false,
        selectedIcon = AppIcons.wallets,
        unselectedIcon = AppIcons.walletsBorder,
        route = "walletsNavigationRoute",
    ),
    /**
     * From here to the end, every entry is a nested screen: not top level, not in the bottom bar,
     * and flagged as a top-bar tab.
     */
    FEE_DISCOUNT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "tradesFeeDiscountNavigationRoute"
    ),

    /**
     * objectPath repeats objectName inside braces after a slash, as in "/{buyWith}" for objectName
     * "buyWith". Each entry that sets both keeps the two names equal.
     */
    INCREASE_BALANCE(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "tradeIncreaseBalanceBuyNavigationRoute",
        objectName = "buyWith",
        objectPath = "/{buyWith}"
    ),

    /**
     * HISTORY must stay declared above HOME_TRANSFER, REQUEST_PAYMENT and the TRANSACTION_ entries
     * that read HISTORY.route while being constructed, because enum entries are built in
     * declaration order. Its objectPath declares a single extra segment, {historyItem}, and the
     * suffixes those entries append occupy one segment after the route.
     */
    HISTORY(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "historyNavigationRoute",
        objectName = "historyItem",
        objectPath = "/{historyItem}",
    ),

    // Home tab
    HOME_QR(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeAccountQRNavigationRoute"
    ),
    HOME_NOTIFICATION(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "notificationsNavigationRoute"
    ),
    HOME_REFERRAL(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeReferralNavigationRoute"
    ),

    HOME_DEFI(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeDefiNavigationRoute",
    ),


    /**
     * onActionRoute is built from HISTORY.route plus a suffix, so it resolves to
     * "historyNavigationRoute/transfer". Changing HISTORY's route changes every such action route
     * along with it.
     */
    HOME_TRANSFER(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeTransferNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/transfer"
    ),
    HOME_DEPOSIT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeDepositNavigationRoute",
    ),
    HOME_REFERRAL_INFORMATION(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeReferralInformationNavigationRoute",
    ),
    /**
     * onActionRoute here is a literal copy of SETTING_HOME.route rather than a reference. Reading
     * SETTING_HOME.route at this point would touch an entry declared further down and not yet
     * constructed. If SETTING_HOME's route changes, this string has to be changed to match.
     */
    ACCOUNT_HOME(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,

        route = "accountNavigationRoute",
        actionIcon = AppIcons.settings,
        onActionRoute = "accountSettingNavigationRoute"
    ),
    ACCOUNT_VERIFICATION(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountInfoVerificationsNavigationRoute"
    ),
    ACCOUNT_VERIFICATION_OTP(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountVerificationsGoogleOtpNavigationRoute",
    ),
    ACCOUNT_VERIFICATION_KYC(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountVerificationsKycNavigationRoute",
    ),
    ACCOUNT_DOCUMENT_VERIFICATION(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountDocumentVerificationNavigationRoute",
    ),
    ACCOUNT_RESET_PASSWORD(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountResetPasswordNavigationRoute"
    ),
    HELP(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountHelpNavigationRoute"
    ),

    /**
     * This route string is also the action target of ACCOUNT_HOME, written there as a separate
     * literal.
     */
    SETTING_HOME(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingNavigationRoute"
    ),
    SETTING_PREFERENCE(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingPreferenceHomeNavigationRoute"
    ),
    SETTING_PREFERENCE_ORDER_CONFIRM(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingPreferenceOrderConfirmationNavigationRoute"
    ),
    SETTING_NOTIFICATION(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingNotificationNavigationRoute"
    ),
    SETTING_LANGUAGE(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingLanguageNavigationRoute"
    ),
    SETTING_PRIVACY(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingPrivacyPolicyNavigationRoute"
    ),
    SETTING_ABOUTUS(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "accountSettingAboutUsNavigationRoute"
    ),

    /**
     * TRADE_CHART and TRADE_FUTURES_CHART each take one argument, named tradeMarket and
     * tradeFuturesMarket, with the same slash-and-brace pattern in objectPath.
     */
    TRADE_CHART(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "tradeGraphChartNavigationRoute",
        objectName = "tradeMarket",
        objectPath = "/{tradeMarket}"
    ),
    TRADE_FUTURES_CHART(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "tradeFuturesGraphChartNavigationRoute",
        objectName = "tradeFuturesMarket",
        objectPath = "/{tradeFuturesMarket}"
    ),

    WALLET_SEARCH_CRYPTO(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "walletsSearchCryptoNavigationRoute"
    ),

    // QR
    QR_RECEIVE(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeQRReceiveNavigationRoute",
        objectName = "qrCodeItem",
        objectPath = "/{qrCodeItem}",
    ),

    /**
     * REQUEST_PAYMENT and TRANSACTION_DEPOSIT_DETAIL both resolve their action to
     * "historyNavigationRoute/deposits", so their action routes are identical.
     */
    REQUEST_PAYMENT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeQRRequestPaymentNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/deposits",
    ),

    SET_CURRENCY_AMOUNT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "homeQRSetCurrencyNAmountNavigationRoute"
    ),

    /**
     * TRANSACTION_DEPOSIT sets no action, so its actionIcon and onActionRoute stay null. Its
     * detail entry below adds the history action.
     */
    TRANSACTION_DEPOSIT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "transactionDepositNavigationRoute"
    ),

    TRANSACTION_DEPOSIT_DETAIL(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,

        route = "transactionDepositDetailNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/deposits",
    ),

    /**
     * Both withdrawal entries resolve their action to "historyNavigationRoute/withdrawals".
     */
    TRANSACTION_WITHDRAW(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,

        route = "transactionWithdrawalNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/withdrawals",
    ),

    TRANSACTION_WITHDRAW_DETAIL(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,
        route = "transactionWithdrawalDetailNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/withdrawals",
    ),

    /**
     * The VND entries append deposits_vnd and withdrawals_vnd, which gives them action routes
     * distinct from the other deposit and withdrawal entries, for example
     * "historyNavigationRoute/deposits_vnd".
     */
    TRANSACTION_VND_DEPOSIT(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,

        route = "transactionVndDepositNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/deposits_vnd"
    ),

    TRANSACTION_VND_WITHDRAWAL(
        isTopLevelDestination = false,
        isBottomBarTab = false,
        isTopBarTab = true,

        route = "transactionVndWithdrawNavigationRoute",
        actionIcon = AppIcons.history,
        onActionRoute = "${HISTORY.route}/withdrawals_vnd"
    ),
}
