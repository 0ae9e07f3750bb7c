/*
 * Renders the third and fourth screens of a VND deposit flow as two stateless composables that
 * only display what the caller passes in. DepositStep3 stacks localized instruction lines and ends
 * with a fee line. The fee percentage comes from the selected bank's f03 when a bank is given,
 * otherwise from viewModel.feeDeposit. DepositStep4 shows a label row above a read-only amount
 * field.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_SP_10_N006
import com.jalnotec.core.localization.WA_DE_010
import com.jalnotec.core.localization.WA_DE_030
import com.jalnotec.core.localization.WA_DE_032
import com.jalnotec.core.localization.WA_DE_035
import com.jalnotec.core.localization.WA_DE_036
import com.jalnotec.core.localization.WA_DE_037
import com.jalnotec.core.localization.WA_DE_038
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.localization.WA_WI_031
import com.jalnotec.core.ui.EditVndAmount
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.utils.ConverterM

// Third and fourth steps of the deposit flow: step 3 shows the deposit
// instructions and the fee rate, step 4 shows the amount row.
@Composable
internal fun DepositStep3(
    modifier: Modifier = Modifier,
    viewModel: VNDViewModel,
    localization: Localization,
    selectedBank: BankModel? = null
) {
    // The caller's modifier applies only to this column; each child builds its own fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VexkText(text = WA_DE_010(localization), textColor = MaterialTheme.colorScheme.onTertiary, textType = VexkTextType.bodySmallGrey)
        // Spacer heights group the text: 15dp after the heading, 5dp within the instruction block
        // and 25dp before the fee line.
        Spacer(modifier = Modifier.height(15.dp))
        VexkText(text = WA_DE_032(localization), textColor = MaterialTheme.colorScheme.onPrimary, textType = VexkTextType.bodySmallGrey)
        Spacer(modifier = Modifier.height(5.dp))
        // These three body-medium lines have no spacers between them, so they read as one block.
        VexkText(text = V_MY_03_N029(localization), textType = VexkTextType.bodyMediumWhite)
        VexkText(text = WA_WI_031(localization), textType = VexkTextType.bodyMediumWhite)
        VexkText(text = WA_DE_035(localization), textType = VexkTextType.bodyMediumWhite)
        VexkText(text = WA_DE_036(localization), textColor = MaterialTheme.colorScheme.onPrimary, textType = VexkTextType.bodySmallGrey)
        Spacer(modifier = Modifier.height(5.dp))
        VexkText(text = WA_DE_037(localization), textType = VexkTextType.bodySmallGrey)
        Spacer(modifier = Modifier.height(5.dp))
        VexkText(text = WA_DE_038(localization), textType = VexkTextType.bodySmallGrey)
        Spacer(modifier = Modifier.height(25.dp))

        // 수수료 텍스트 표시: 선택된 은행이 있으면 해당 은행의 fee 사용, 없으면 feeDeposit 사용
        if (selectedBank != null) {
            // f03 is converted to Double before it goes to ConverterM.makeDecimal2 with 1 as the
            // second argument. The line is built as label, space, label, ": ", the formatted
            // number and a literal "%".
            VexkText(text = "${WA_DE_030(localization)} ${V_SP_10_N006(localization)}: ${ConverterM.makeDecimal2(selectedBank.f03.toDouble(), 1)}%", textColor = MaterialTheme.colorScheme.onTertiary, textType = VexkTextType.bodySmallGrey)
        } else {
            // Same layout as the bank branch, so the two cases differ only in where the number
            // comes from.
            VexkText(text = "${WA_DE_030(localization)} ${V_SP_10_N006(localization)}: ${ConverterM.makeDecimal2(viewModel.feeDeposit, 1)}%", textColor = MaterialTheme.colorScheme.onTertiary, textType = VexkTextType.bodySmallGrey)
        }
    }
}

/**
 * Takes the amount as an Int and needs no view model, so the caller decides which amount is shown.
 */
@Composable
internal fun DepositStep4(
    modifier: Modifier = Modifier,
    localization: Localization,
    amount: Int
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The literal "1 : " is appended straight after the WA_WI_001 text with no space
            // before the 1.
            VexkText(text = "${WA_WI_001(localization)}1 : ", textColor = MaterialTheme.colorScheme.onTertiary, textType = VexkTextType.bodySmallGrey)
            // Reuses the V_MY_03_N029 text from step 3, here in the small grey style.
            VexkText(text = V_MY_03_N029(localization), textType = VexkTextType.bodySmallGrey)
        }
        // The amount is shown only; edits are ignored here
        EditVndAmount(
            modifier = Modifier.fillMaxWidth(),
            value = amount,
            onValueChange = {},
            enabled = false
        )
    }
}
