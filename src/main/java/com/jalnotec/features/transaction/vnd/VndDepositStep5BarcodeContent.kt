package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.barcodes.BarcodeComponent
import com.jalnotec.core.barcodes.BarcodeType

/**
 * VND 입금 Step 5 바코드 컨텐츠 (BarcodeComponent 렌더링)
 *
 * Caller: DepositStep5 (VndDepositRoute.kt)
 */
internal fun VndDepositStep5BarcodeContent(
    decodesText: MutableState<String?>,
    barcodeType: BarcodeType,
): @Composable () -> Unit = {
    BarcodeComponent(
        modifier = Modifier
            .width(140.dp)
            .height(140.dp),
        width = 128.dp,
        height = 128.dp,
        type = barcodeType,
        value = decodesText.value!!,
    )
}
