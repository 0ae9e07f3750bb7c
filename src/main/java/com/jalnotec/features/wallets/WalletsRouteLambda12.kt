package com.jalnotec.features.wallets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/**
 * Material 3 default bottom sheet drag handle, with no customization applied.
 */
internal val walletsRouteLambda12: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
