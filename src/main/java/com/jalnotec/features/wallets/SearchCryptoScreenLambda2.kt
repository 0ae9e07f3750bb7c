package com.jalnotec.features.wallets

import androidx.compose.runtime.Composable
import com.jalnotec.core.ui.VexkBackground

/** Wraps [searchCryptoScreenLambda1] in the app background. */
internal val searchCryptoScreenLambda2: @Composable () -> Unit = { VexkBackground(searchCryptoScreenLambda1) }
