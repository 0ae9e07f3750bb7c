/*
 * Lays out the code-entry form: an optional close button, a title and subtitle chosen by
 * availableOtp, a code field, and a confirm button. The typed code lives in the caller-owned
 * verifiedCode state. The field reads verifiedCode.value, and edits go through a remembered
 * VerifyEditCodeValueChanged built from that state and onValueChangedCode. Because the value is
 * read during composition, each change recomposes the field and re-checks whether the confirm
 * button is active. When enabled is false, the field is disabled and both actions are removed,
 * with spacers put in their place.
 */
package com.jalnotec.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.MO_EM_001
import com.jalnotec.core.localization.MO_OT_002
import com.jalnotec.core.localization.MO_OT_003
import com.jalnotec.core.localization.V_HM_09_C01_N001
import com.jalnotec.core.localization.V_HM_09_C01_N003
import com.jalnotec.core.localization.V_HM_12_N008
import com.jalnotec.core.localization.V_HM_14_N002
import com.jalnotec.core.localization.V_MY_05_P01_N004
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes

internal class VerifyEditCodeCardContent(
    private val availableOtp: Boolean,
    private val localization: Localization,
    private val userId: String,
    private val enabled: Boolean,
    private val onClickClosed: () -> Unit,
    private val verifiedCode: MutableState<String>,
    private val onValueChangedCode: (String) -> Unit,
    private val onPositiveClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Centres the headings; SpaceEvenly only spreads the children if the column is given more
        // height than they need.
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // When not enabled, a 25 dp spacer takes the place of the 25 dp close button, so
                // the title does not move up.
                if (enabled) {
                    IconButton(
                        onClick = onClickClosed,
                        modifier = Modifier.size(25.dp),
                    ) {
                        Icon(
                            painterResource(VexkIcons.X.value),
                            contentDescription = "Localized description",
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.height(25.dp))
                }
            }
            VexkText(
                type = VexkTextType.headlineWhite,
                text = if (availableOtp) {
                    V_HM_09_C01_N001(localization)
                } else {
                    MO_EM_001(localization)
                },
                color = MaterialTheme.colorScheme.onPrimary,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Without OTP the userId is appended after a space: a userId of "abc" gives the
            // V_HM_14_N002 text followed by " abc", and an empty userId still leaves the trailing
            // space.
            val subTitle = if (availableOtp) {
                MO_OT_002(localization)
            } else {
                V_HM_14_N002(localization) + " $userId"
            }
            VexkText(
                type = VexkTextType.bodySmallGrey,
                text = subTitle,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // This inner column left-aligns the label, field and button with 20 dp side insets,
            // unlike the centred headings above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VexkText(
                    type = VexkTextType.bodyMediumWhite,
                    text = V_HM_12_N008(localization),
                )
                // remember is keyed on both verifiedCode and onValueChangedCode, so the same
                // change handler is reused across recompositions and rebuilt only when the caller
                // passes a different state object or callback. The placeholder is empty unless
                // availableOtp is true.
                EnterCodeForVerify(
                    modifier = Modifier.fillMaxWidth(),
                    textCode = verifiedCode.value,
                    onValueChange = remember(verifiedCode, onValueChangedCode) {
                        VerifyEditCodeValueChanged(verifiedCode, onValueChangedCode)
                    },
                    isEnable = enabled,
                    placeHolder = if (availableOtp) {
                        V_HM_09_C01_N003(localization)
                    } else {
                        ""
                    }
                )
                // The MO_OT_003 hint appears under the field only in the OTP case.
                if (availableOtp) {
                    VexkText(
                        type = VexkTextType.bodySmallGrey,
                        text = MO_OT_003(localization),
                    )
                }
                Spacer(modifier = Modifier.height(40.dp))
                // The confirm button is active only while the code is non-empty, so
                // onPositiveClick cannot fire from it for an empty code. For example, clearing the
                // field to "" disables the button on the next recomposition.
                if (enabled) {
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colorScheme.onTertiary,
                                shape = vexkShapes.small
                            ),
                        text = V_MY_05_P01_N004(localization),
                        textColor = textBlack,
                        isEnable = verifiedCode.value.isNotEmpty(),
                        buttonType = AppButtonType.Text,
                        onClick = onPositiveClick,
                    )
                } else {
                    // Keeps a 40 dp gap where the button would sit when the form is not enabled.
                    Spacer(modifier = Modifier.height(40.dp))
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
