/*
 * Builds the app's navigation graph: each screen is registered under the route string of a
 * Destination constant, and each screen gets the same NavHostController to navigate onward. Routes
 * that carry an argument read it from the back stack entry's arguments bundle by the destination's
 * objectName. Each such entry handles a missing value in its own way: it passes null on,
 * substitutes an empty string, or composes no screen at all. Some entries take their content from
 * AppNavHostRoute functions called with navController instead of an inline lambda. The Login entry
 * holds the only navigate call written in this file.
 */
package com.jalnotec.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jalnotec.features.futures.FuturesRoute
import com.jalnotec.features.futures.TradeFuturesChartRoute
import com.jalnotec.features.home.HomeDepositRoute
import com.jalnotec.features.home.account.AccountHelpSupportRoute
import com.jalnotec.features.home.account.AccountResetPasswordRoute
import com.jalnotec.features.home.account.AccountSettingRoute
import com.jalnotec.features.home.qr.QrReceiveRoute
import com.jalnotec.features.home.qr.RequestPaymentRoute
import com.jalnotec.features.home.qr.SetCurrencyAmountRoute
import com.jalnotec.features.home.settings.SettingAboutUsRoute
import com.jalnotec.features.home.settings.SettingLanguageRoute
import com.jalnotec.features.home.settings.SettingNotificationRoute
import com.jalnotec.features.home.settings.SettingPreferenceOrderConfirmRoute
import com.jalnotec.features.home.settings.SettingPreferenceRoute
import com.jalnotec.features.home.settings.SettingPrivacyPolicyRoute
import com.jalnotec.features.login.LoginRoute
import com.jalnotec.features.markets.MarketsRoute
import com.jalnotec.features.trades.TradeChartRoute
import com.jalnotec.features.trades.TradeFeeDiscountRoute
import com.jalnotec.features.trades.TradesRoute
import com.jalnotec.features.trades.balance.IncreaseBalanceBuyRoute
import com.jalnotec.features.transaction.deposit.DepositDetailRoute
import com.jalnotec.features.transaction.deposit.DepositRoute
import com.jalnotec.features.transaction.vnd.VndDepositRoute
import com.jalnotec.features.transaction.vnd.VndWithdrawRoute
import com.jalnotec.features.transaction.withdraw.WithdrawalDetailRoute
import com.jalnotec.features.transaction.withdraw.WithdrawalRoute
import com.jalnotec.features.wallets.SearchCryptoRoute
import com.jalnotec.features.wallets.WalletsRoute

/**
 * One NavHost for every Destination, starting at HOME. A destination with an objectPath is
 * registered as route + objectPath and its screen reads the argument named objectName.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    startDestination: String = Destination.HOME.route
) {
    // NavHost keeps its back stack in navController, so the controller handed to every screen
    // below is the one whose state this graph shows. A caller overriding startDestination must
    // pass one of the route strings registered in this builder.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Login opens Home once the session is set, and leaves the back stack without itself.
        composable(Destination.LOGIN.route) {
            // LoginRoute gets both the controller and a ready-made callback, so the screen decides
            // when to go to Home while the back-stack rule stays here.
            LoginRoute(
                navController = navController,
                navigateToHome = {
                    navController.navigate(Destination.HOME.route) {
                        // popUpTo with inclusive set removes the Login entry, and everything above
                        // it, before Home is pushed. Without inclusive, Login would stay under
                        // Home and the back button would return to it.
                        popUpTo(Destination.LOGIN.route) { inclusive = true }
                    }
                }
            )
        }
        // Here and on the other content = lines, the screen body is the lambda that the named
        // AppNavHostRoute function returns when called with navController.
        composable(Destination.HOME.route, content = AppNavHostRoute2(navController))
        composable(Destination.MARKETS.route) { MarketsRoute(navController = navController) }
        composable(Destination.TRADES.route) { TradesRoute(navController = navController) }
        composable(Destination.FUTURES.route) { FuturesRoute(navController = navController) }
        composable(Destination.WALLETS.route) { WalletsRoute(navController = navController) }
        composable(Destination.FEE_DISCOUNT.route) { TradeFeeDiscountRoute(navController = navController) }
        // The registered pattern is route followed by objectPath, so navigating here needs a
        // string that fills the whole pattern. buyWith is null when the bundle or the objectName
        // argument is missing, and IncreaseBalanceBuyRoute receives that null unchanged.
        composable(Destination.INCREASE_BALANCE.route + Destination.INCREASE_BALANCE.objectPath) { backStack ->
            IncreaseBalanceBuyRoute(
                navController = navController,
                buyWith = backStack.arguments?.getString(Destination.INCREASE_BALANCE.objectName)
            )
        }
        // HISTORY also carries a path argument, but no reading code is written here. Any reading
        // happens in the content lambda, which receives the back stack entry just as the inline
        // lambdas do.
        composable(Destination.HISTORY.route + Destination.HISTORY.objectPath, content = AppNavHostRoute11(navController))

        // Home tab
        composable(Destination.HOME_QR.route, content = AppNavHostRoute12(navController))
        composable(Destination.HOME_NOTIFICATION.route, content = AppNavHostRoute13(navController))
        composable(Destination.HOME_REFERRAL.route, content = AppNavHostRoute14(navController))
        composable(Destination.HOME_REFERRAL_INFORMATION.route, content = AppNavHostRoute15(navController))
        composable(Destination.HOME_DEFI.route, content = AppNavHostRoute16(navController))
        composable(Destination.HOME_TRANSFER.route, content = AppNavHostRoute17(navController))
        // HOME_DEPOSIT has its own registration and screen, separate from TRANSACTION_DEPOSIT,
        // although destinationTitle gives both the same title.
        composable(Destination.HOME_DEPOSIT.route) { HomeDepositRoute(navController = navController) }

        // Account
        composable(Destination.ACCOUNT_HOME.route, content = AppNavHostRoute18(navController))
        composable(Destination.ACCOUNT_VERIFICATION.route, content = AppNavHostRoute19(navController))
        composable(Destination.ACCOUNT_DOCUMENT_VERIFICATION.route, content = AppNavHostRoute20(navController))
        composable(Destination.ACCOUNT_VERIFICATION_OTP.route, content = AppNavHostRoute21(navController))
        composable(Destination.ACCOUNT_VERIFICATION_KYC.route, content = AppNavHostRoute22(navController))
        composable(Destination.ACCOUNT_RESET_PASSWORD.route) { AccountResetPasswordRoute(navController = navController) }
        composable(Destination.HELP.route) { AccountHelpSupportRoute(navController) }

        // Settings
        composable(Destination.SETTING_HOME.route) { AccountSettingRoute(navController) }
        composable(Destination.SETTING_PREFERENCE.route) { SettingPreferenceRoute(navController = navController) }
        composable(Destination.SETTING_PREFERENCE_ORDER_CONFIRM.route) { SettingPreferenceOrderConfirmRoute(navController) }
        composable(Destination.SETTING_NOTIFICATION.route) { SettingNotificationRoute(navController) }
        composable(Destination.SETTING_LANGUAGE.route) { SettingLanguageRoute(navController) }
        composable(Destination.SETTING_PRIVACY.route) { SettingPrivacyPolicyRoute(navController) }
        composable(Destination.SETTING_ABOUTUS.route) { SettingAboutUsRoute(navController) }

        // Charts: the pair comes in the path, as the market lists encode it.
        composable(Destination.TRADE_CHART.route + Destination.TRADE_CHART.objectPath) { backStack ->
            backStack.arguments?.getString(Destination.TRADE_CHART.objectName)?.let { market ->
                TradeChartRoute(navController = navController, tradeMarket = market)
            }
        }
        // As with TRADE_CHART, a missing market argument makes let skip the call, so the back
        // stack entry exists but composes no screen.
        composable(Destination.TRADE_FUTURES_CHART.route + Destination.TRADE_FUTURES_CHART.objectPath) { backStack ->
            backStack.arguments?.getString(Destination.TRADE_FUTURES_CHART.objectName)?.let { market ->
                TradeFuturesChartRoute(navController = navController, futuresMarket = market)
            }
        }

        composable(Destination.WALLET_SEARCH_CRYPTO.route) { SearchCryptoRoute(navController) }

        // QR
        composable(Destination.QR_RECEIVE.route + Destination.QR_RECEIVE.objectPath) { backStack ->
            QrReceiveRoute(
                navController = navController,
                codeContent = backStack.arguments?.getString(Destination.QR_RECEIVE.objectName) ?: ""
            )
        }
        composable(Destination.REQUEST_PAYMENT.route) { RequestPaymentRoute(navController) }
        composable(Destination.SET_CURRENCY_AMOUNT.route) { SetCurrencyAmountRoute(navController) }

        // Transactions
        composable(Destination.TRANSACTION_DEPOSIT.route) { DepositRoute(navController = navController) }
        // The detail routes take no path argument, so DepositDetailRoute and WithdrawalDetailRoute
        // get nothing from the route beyond navController.
        composable(Destination.TRANSACTION_DEPOSIT_DETAIL.route) { DepositDetailRoute(navController = navController) }
        composable(Destination.TRANSACTION_WITHDRAW.route) { WithdrawalRoute(navController = navController) }
        composable(Destination.TRANSACTION_WITHDRAW_DETAIL.route) { WithdrawalDetailRoute(navController = navController) }
        composable(Destination.TRANSACTION_VND_DEPOSIT.route) { VndDepositRoute(navController = navController) }
        composable(Destination.TRANSACTION_VND_WITHDRAWAL.route) { VndWithdrawRoute(navController = navController) }
    }
}
