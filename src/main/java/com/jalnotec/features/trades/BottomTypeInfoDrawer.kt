package com.jalnotec.features.trades

import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.ui.theme.vexkShapes

// Bottom drawer that shows either the selected fund item or the trade type information.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BottomTypeInfoDrawer(
    modifier: Modifier = Modifier,
    model: TradeViewModel,
    localization: Localization,
    controller: NavController,
    state: BottomDrawerState,
    openType: Boolean = true,
    openDrawer: () -> Unit = {},
    closeDrawer: () -> Unit = {},
    content: @Composable () -> Unit,
) = BottomDrawer(
    modifier = modifier,
    drawerState = state,
    gesturesEnabled = state.isOpen,
    drawerShape = vexkShapes.large,
    drawerBackgroundColor = MaterialTheme.colorScheme.primaryContainer,
    drawerContent = {
        if (openType)
            SelectedFundItemDrawerContent(
                model = model,
                controller = controller,
                localization = localization,
                spot = model.selectedFundItem.collectAsStateWithLifecycle().value,
                onClickClosed = closeDrawer,
                onClickDeposit = BottomTypeInfoDrawerDepositSelect(closeDrawer, controller, model),
                onClickWithdraw = BottomTypeInfoDrawerWithdrawSelect(closeDrawer, controller, model)
            )
        else
            TradeTypeInfoDrawerContent(
                localization, closeDrawer
            )
    },
    content = content,
)
