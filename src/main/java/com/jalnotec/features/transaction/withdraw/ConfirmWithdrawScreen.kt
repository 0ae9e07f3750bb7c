/*
 * Draws the screen shown after a withdrawal is submitted, and only reads withdrawal details from
 * WithdrawalDetailViewModel flows. The one composable collects eight view-model flows as Compose
 * state, so each new emission recomposes the text that uses it. The layout has a scrollable
 * summary that takes all the height left over, and a fixed bottom button whose only action is the
 * caller's onClickHistory callback. The amount is formatted with ConverterM and the coin's decimal
 * point, and one row picks its value from walletInfoByWithdraw based on paramChannelType.
 */
package com.jalnotec.features.transaction.withdraw

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_04_N004
import com.jalnotec.core.localization.V_MY_04_N005
import com.jalnotec.core.localization.V_MY_04_N011
import com.jalnotec.core.localization.V_SP_08_N001
import com.jalnotec.core.localization.V_SP_10_N006
import com.jalnotec.core.localization.WA_DE_016
import com.jalnotec.core.localization.common_source
import com.jalnotec.core.localization.common_tag_memo
import com.jalnotec.core.localization.common_view_history
import com.jalnotec.core.localization.transaction_withdraw_complete1
import com.jalnotec.core.localization.transaction_withdraw_complete2
import com.jalnotec.core.localization.transaction_withdraw_complete3
import com.jalnotec.core.localization.transaction_withdraw_complete4
import com.jalnotec.core.ui.AppButton
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType
import com.jalnotec.core.ui.theme.textBlack
import com.jalnotec.core.ui.theme.vexkShapes
import com.jalnotec.utils.ConverterM

/**
 * The viewModel must expose every flow collected below, and localization resolves every label.
 * onClickHistory goes to the bottom button unchanged, so the caller decides what navigation
 * happens.
 */
@Composable
internal fun ConfirmWithdrawScreen(
    viewModel: WithdrawalDetailViewModel,
    localization: Localization,
    onClickHistory: () -> Unit,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the screen's
    // lifecycle is below STARTED. The delegated value is the latest emission whenever the screen
    // is visible.
    val selectedCoinDecimalPoint
        by viewModel.selectedCoinDecimalPoint.collectAsStateWithLifecycle()

    val paramWalletAddress
        by viewModel.paramWalletAddress.collectAsStateWithLifecycle()

    val paramInstCode
        by viewModel.paramInstCode.collectAsStateWithLifecycle()

    val paramNetworkName
        by viewModel.paramNetworkName.collectAsStateWithLifecycle()

    val inputAmount
        by viewModel.inputAmount.collectAsStateWithLifecycle()

    val paramTxTagMemo
        by viewModel.paramTxTagMemo.collectAsStateWithLifecycle()
    // Only the strings "1" and "2" are told apart in the selected-network section below. Any other
    // value takes the same branch as "1".
    val paramChannelType
        by viewModel.paramChannelType.collectAsStateWithLifecycle()

    // This value is nullable. When it is null, the selected-channel row shows only a space
    // followed by the coin code.
    val walletInfoByWithdraw
        by viewModel.walletInfoByWithdraw.collectAsStateWithLifecycle()



    // The outer column fills the screen so the weighted scroll area can take the height left after
    // the button column. This keeps the button pinned at the bottom while the summary scrolls.
    Column(modifier = Modifier
        .fillMaxSize()) {

        // 스크롤 영역
        Column(modifier = Modifier.fillMaxWidth().weight(1f)
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is decorative: a null contentDescription makes accessibility services skip
            // it. Color.Unspecified keeps the drawable's own colours instead of tinting them.
            Icon(
                painter = painterResource(id = AppIcons.complete.id),
                tint = Color.Unspecified,
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
            Spacer(modifier = Modifier.height(25.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                VexkText(
                    modifier = Modifier.padding(bottom = 10.dp),
                    type = VexkTextType.bodySmallGrey,
                    text = WA_DE_016(localization),
                    textAlign = TextAlign.Center,
                )
                // Both texts use alignByBaseline, which overrides Alignment.Top for them. As a
                // result, the large amount and the smaller coin code share one text baseline
                // despite their different styles.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The amount goes through ConverterM.makeDecimal with the coin's decimal point
                    // converted to Int. The same call is repeated in the amount row further down,
                    // so any change to amount formatting must be made in both places.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.displayAssetlarge,
                        text = ConverterM.makeDecimal(
                            inputAmount,
                            selectedCoinDecimalPoint.toInt()
                        ).toString()
                    )
                    // The leading space separates the code from the amount. Only this headline
                    // uppercases paramInstCode; the rows below show it exactly as received.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.headlineWhite,
                        text =" ${paramInstCode.uppercase()}"
                    )
                }
            }
            Spacer(Modifier.height(25.dp))
            Divider(modifier = Modifier.fillMaxWidth()
                .padding(top = 10.dp, bottom = 15.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            // 출금 주소
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The address gets its own column rather than a label/value row, so the value
                // spans the full width beneath its label instead of sharing a line with it.
                Column(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    VexkText(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                        type = VexkTextType.bodySmallGrey,
                        text = V_MY_04_N005(localization),
                    )
                    VexkText(
                        modifier = Modifier.fillMaxWidth(),
                        type = VexkTextType.bodyMediumWhite,
                        text = paramWalletAddress,
                    )
                }
                // 출금 네트워크
                Row(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodySmallGrey,
                        text = V_MY_04_N004(localization),
                    )
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodyMediumWhite,
                        text = paramNetworkName,
                    )
                }
                // 출처
                Row(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodySmallGrey,
                        text = common_source(localization),
                    )
                    // This value is a fixed localized string, not view-model state, so it reads
                    // the same for every withdrawal.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodyMediumWhite,
                        text = V_MY_04_N011(localization),
                    )
                }
            }
            Divider(modifier = Modifier.fillMaxWidth()
                .padding(top = 15.dp, bottom = 15.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )

            // 출금 선택 네트워크
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodySmallGrey,
                        text = V_SP_08_N001(localization),
                    )
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodyMediumWhite,
                        text = paramInstCode,
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodySmallGrey,
                        text = V_MY_03_N029(localization),
                    )
                    // This shows the same makeDecimal result as the headline, joined to the code
                    // with a single space. Unlike the headline, the code is not uppercased here.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodyMediumWhite,
                        text = ConverterM.makeDecimal(
                            inputAmount,
                            selectedCoinDecimalPoint.toInt()
                        ) + " " + paramInstCode,
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    // The label is built by joining two localized strings with one space, so it
                    // follows the word order of whatever those two strings return.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodySmallGrey,
                        text = "${V_MY_04_N004(localization)} ${V_SP_10_N006(localization)}",
                    )
                    // The value is chosen by channel type. "2" uses f06, while "1" and any other
                    // value use f05. A non-null choice goes through ConverterM.addComma with the
                    // coin's decimal point. A null choice, or a null walletInfoByWithdraw, becomes
                    // an empty string through orEmpty(). For example, with type "2" and
                    // walletInfoByWithdraw null, the text is just a space plus paramInstCode.
                    VexkText(
                        modifier = Modifier.alignByBaseline(),
                        type = VexkTextType.bodyMediumWhite,
                        text = when (paramChannelType) {
                            "1" -> walletInfoByWithdraw?.f05
                            "2" -> walletInfoByWithdraw?.f06
                            else -> walletInfoByWithdraw?.f05
                        }?.let { ConverterM.addComma(it, selectedCoinDecimalPoint.toInt()) }.orEmpty() + " " + paramInstCode,
                    )
                }
                // The whole tag/memo row is left out when the memo is an empty string, so no label
                // appears without a value.
                if (paramTxTagMemo.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        VexkText(
                            modifier = Modifier.alignByBaseline(),
                            type = VexkTextType.bodySmallGrey,
                            text = common_tag_memo(localization),
                        )
                        VexkText(
                            modifier = Modifier.alignByBaseline(),
                            type = VexkTextType.bodyMediumWhite,
                            text = paramTxTagMemo,
                        )
                    }
                }
            }
            Divider(modifier = Modifier.fillMaxWidth()
                .padding(top = 15.dp, bottom = 15.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            // Four fixed localized notice lines are shown in order from 1 to 4, each as its own
            // full-width text. None of them depends on view-model state.
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                VexkText(
                    modifier = Modifier.fillMaxWidth(),
                    type = VexkTextType.bodySmallGrey,
                    text = transaction_withdraw_complete1(localization),
                )
                VexkText(
                    modifier = Modifier.fillMaxWidth(),
                    type = VexkTextType.bodySmallGrey,
                    text = transaction_withdraw_complete2(localization),
                )
                VexkText(
                    modifier = Modifier.fillMaxWidth(),
                    type = VexkTextType.bodySmallGrey,
                    text = transaction_withdraw_complete3(localization),
                )
                VexkText(
                    modifier = Modifier.fillMaxWidth(),
                    type = VexkTextType.bodySmallGrey,
                    text = transaction_withdraw_complete4(localization),
                )
            }
        }

        // This column sits outside the weighted scroll area. The button therefore stays visible
        // however long the summary grows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // enabled is fixed to true, so the button always forwards taps to onClickHistory. The
            // background modifier paints onTertiary in the vexkShapes.small shape behind the
            // button, and the label is drawn in textBlack.
            AppButton(
                onClick = onClickHistory,
                text = common_view_history(localization),

                textColor = textBlack,
                enabled = true,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.onTertiary,
                        shape = vexkShapes.small,
                    )
            )
        }

    }
}
/**
 * Always throws the receiver itself. The Nothing return type lets a call stand wherever any type
 * is expected, and the type parameter T is not used by the body.
 */
private inline fun <reified T : Throwable> Throwable.rethrow(): Nothing {
    throw this
}
