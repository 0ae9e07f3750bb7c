/*
 * Stored composable lambda that renders DefiScreen with no arguments or state.
 */
package com.jalnotec.features.wallets

import androidx.compose.runtime.Composable

internal val walletsRouteLambda1: @Composable () -> Unit = { DefiScreen() }
