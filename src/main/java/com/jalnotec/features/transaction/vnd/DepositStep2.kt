/*
 * Builds one step of a VND deposit screen: it keeps a local amount, counted in thousands, that the
 * user changes by typing or with three quick-add buttons and a reset button. After each change the
 * amount is multiplied by 1000 and passed to the view model's verifyingDepositAmount. The
 * resulting Boolean and the amount in thousands are then sent to the caller through
 * onEditedAmount. Below the buttons a line shows either the selected bank's f04 value or a fixed
 * 200,000 VND.
 */
package com.jalnotec.features.transaction.vnd

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalnotec.core.domain.model.asset.BankModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_SP_11_N008
import com.jalnotec.core.localization.WA_DE_008
import com.jalnotec.core.localization.WA_DE_009
import com.jalnotec.core.localization.WA_WI_001
import com.jalnotec.core.ui.AppButtonWithIcon2
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.EditVndAmount
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textWhite
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM
import com.jalnotec.vexk.R

// Deposit step 2: the amount field, the quick-add buttons and the amount text.
// The amount is kept in thousands of VND.
@Composable
internal fun DepositStep2(modifier: Modifier = Modifier, viewModel: VNDViewModel, localization: Localization,
                 selectedBank: BankModel? = null, onEditedAmount:(Boolean, Long) -> Unit) {
    // remember keeps this state across recompositions of this composable only; the starting 200
    // means 200,000 VND, and the caller is not told about it until the first edit or button press.
    var amount = remember { mutableStateOf(200L) }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Step header: the localized prefix followed by "2 : ", then the localized description
            // from WA_DE_008 in the default grey style.
            VexkText(text = WA_WI_001.invoke(localization) + "2 : ", type = VexkTextType.bodySmallGrey,
                color = MaterialTheme.colorScheme.onTertiary,)
            VexkText(text = WA_DE_008.invoke(localization), type = VexkTextType.bodySmallGrey)
        }
        // The callback stores the new value before verifying, so the check and the reported value
        // always match; typing 350 verifies 350,000 VND and reports 350.
        EditVndAmount(modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
            amount = amount.value, onChangeValueCallback = { value: Long ->
                amount.value = value
                onEditedAmount(viewModel.verifyingDepositAmount(amount.value * 1000L),
                    amount.value)
            })
        Spacer(modifier = Modifier.height(5.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each quick-add button adds to the thousands count rather than to VND, so adding 100
            // adds 100,000 VND; from 200 this gives 300, which is verified as 300,000.
            AppButtonWithIcon2(modifier = Modifier.weight(0.25f)
                .height(35.dp)
                .background(color = MaterialTheme.colorScheme.primaryContainer, shape = vexkShapes.small)
                .padding(vertical = 2.dp), backTextColor = textWhite, leadingIcon = AppIcons.linePlus,
                text = "100,000 VND", bgColor = MaterialTheme.colorScheme.primaryContainer,
                onClick = {
                    amount.value += 100L
                    onEditedAmount(viewModel.verifyingDepositAmount(amount.value * 1000L), amount.value)
                })
            Spacer(modifier = Modifier.width(2.dp))
            // Adds 10 to the thousands count, which is 10,000 VND; 300 becomes 310, verified as
            // 310,000.
            AppButtonWithIcon2(modifier = Modifier.weight(0.25f)
                .height(35.dp)
                .background(color = MaterialTheme.colorScheme.primaryContainer, shape = vexkShapes.small)
                .padding(vertical = 2.dp), backTextColor = textWhite, leadingIcon = AppIcons.linePlus,
                text = "10,000 VND", bgColor = MaterialTheme.colorScheme.primaryContainer,
                onClick = {
                    amount.value += 10L
                    onEditedAmount(viewModel.verifyingDepositAmount(amount.value * 1000L), amount.value)
                })
            Spacer(modifier = Modifier.width(2.dp))
            // Adds 1 to the thousands count, which is 1,000 VND; 310 becomes 311, verified as
            // 311,000.
            AppButtonWithIcon2(modifier = Modifier.weight(0.25f)
                .height(35.dp)
                .background(color = MaterialTheme.colorScheme.primaryContainer, shape = vexkShapes.small)
                .padding(vertical = 2.dp), backTextColor = textWhite, leadingIcon = AppIcons.linePlus,
                text = "1,000 VND", bgColor = MaterialTheme.colorScheme.primaryContainer,
                onClick = {
                    amount.value += 1L
                    onEditedAmount(viewModel.verifyingDepositAmount(amount.value * 1000L), amount.value)
                })
            Spacer(modifier = Modifier.width(2.dp))
            // Reset sets the amount back to the starting 200 rather than zero and still calls
            // onEditedAmount, so the caller checks the value again and gets its result.
            AppButtonWithIcon2(modifier = Modifier.weight(0.25f)
                .height(35.dp)
                .background(color = MaterialTheme.colorScheme.primaryContainer, shape = vexkShapes.small)
                .padding(vertical = 2.dp), backTextColor = MaterialTheme.colorScheme.onTertiary, icon = AppIcons.resetIncrease,
                text = V_SP_11_N008.invoke(localization), bgColor = MaterialTheme.colorScheme.primaryContainer,
                onClick = {
                    amount.value = 200L
                    onEditedAmount(viewModel.verifyingDepositAmount(amount.value * 1000L), amount.value)
                })
        }
        Spacer(modifier = Modifier.height(10.dp))
        // With a bank selected, its f04 value is shown with thousands separators from
        // ConverterM.addComma. With no bank, the text is a fixed 200,000 that matches the reset
        // value, not the current amount.
        if (selectedBank != null) {
            VexkText(text = WA_DE_009.invoke(localization) + ""+ " : " + ConverterM.addComma(selectedBank.f04) + " " + stringResource(R.string.common_vnd),
                type = VexkTextType.bodySmallGrey, color = MaterialTheme.colorScheme.onTertiary)
        } else {
            VexkText(text = WA_DE_009.invoke(localization) + ""+ " : 200,000 " + stringResource(R.string.common_vnd),
                type = VexkTextType.bodySmallGrey, color = MaterialTheme.colorScheme.onTertiary)
        }
    }
}
