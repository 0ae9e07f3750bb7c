package com.jalnotec.features.wallets

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/** Search screen driven by a locally remembered nav controller; shown inside [searchCryptoScreenLambda2]. */
internal val searchCryptoScreenLambda1: @Composable () -> Unit = { SearchCryptoScreen(rememberNavController()) }
