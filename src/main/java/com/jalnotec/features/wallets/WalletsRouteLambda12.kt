/*
 * Stored composable drawing the default Material 3 bottom sheet drag handle, an experimental API
 * that needs the opt-in.
 */
package com.jalnotec.features.wallets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal val walletsRouteLambda12: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
