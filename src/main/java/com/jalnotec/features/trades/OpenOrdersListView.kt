/*
 * Shows the signed-in user's open spot orders from TradeViewModel flows and sends cancel requests
 * back to it. Each recomposition recomputes the count from openOrdersList, reports it through
 * onChangedCount, and resets the view model's one-shot flags after acting on them. A
 * LaunchedEffect keyed on Unit starts the first load only when isLogin is true, and the spinner
 * stays up until loadOpenOrdersCompleted turns true. A row's cancel button fills cancelingOne and
 * sets clickedCancelOne, and the block after the Column then shows CancelSpotOrderDialog or
 * cancels directly, depending on VexkApplication.isConfirmOrder().
 */
package com.jalnotec.features.trades

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalnotec.VexkApplication
import com.jalnotec.core.domain.model.trades.OpenOrderSpotModel
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.trades_cancel_order
import com.jalnotec.core.localization.trades_cancel_order_confirm
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CancelSpotOrderDialog
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.HideOtherInOpenOrdersList
import com.jalnotec.core.ui.OpenOrderItem
import androidx.lifecycle.compose.collectAsStateWithLifecycle

// Open orders list view: collects the order state, shows a loading indicator, an empty state
// or the list, and handles the cancel-order confirmation flow.

@Composable
fun OpenOrdersListView(
    viewModel: TradeViewModel,
    localization: Localization,
    isLogin: Boolean,
    onChangedCount: (Int) -> Unit = {}
) {
    // When true, this hides the whole list area. The initial effect sets it, and only a completed
    // load clears it.
    val progressBar = remember { mutableStateOf(false) }
    val isEmpty = remember { mutableStateOf(true) }
    val clickedCancelOne = remember { mutableStateOf(false) }
    // The default OpenOrderSpotModel() is a placeholder until a cancel button replaces it. It is
    // read only while clickedCancelOne is true.
    val cancelingOne: MutableState<OpenOrderSpotModel> =
        remember { mutableStateOf(OpenOrderSpotModel()) }
    val completedCanceled = viewModel.completedCanceled.collectAsStateWithLifecycle()

    val countOrders = remember { mutableIntStateOf(0) }
    // Holds the count at the last reload triggered further down, so that each new count triggers
    // one reload.
    val countOrdersOld = remember { mutableIntStateOf(0) }
    val hideOthers = remember { mutableStateOf(false) }
    val openOrdersList = viewModel.openOrdersList.collectAsStateWithLifecycle()

    val loadingComplete = viewModel.loadOpenOrdersCompleted.collectAsStateWithLifecycle()

    val loadStarted = remember { mutableStateOf(false) }

    // The toast is shown during composition. Resetting the flag right away stops it from being
    // shown again on every later recomposition.
    if (completedCanceled.value) {
        Toast.makeText(LocalContext.current, "Order Cancelled", Toast.LENGTH_SHORT).show()
        viewModel.resetCompletedCanceled()
    }

    countOrders.value = openOrdersList.value.size
    // Runs on every recomposition, not only when the size changes, so the callback gets repeated
    // values.
    onChangedCount(countOrders.value)
    isEmpty.value = openOrdersList.value.isEmpty()

    // Consuming and resetting this flag hides the spinner and sets loadStarted back to false, so
    // the reload effect below can run again.
    if (loadingComplete.value) {
        viewModel.resetLoadStatus()
        loadStarted.value = false
        progressBar.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
    )
    {
        // Keyed on Unit, so this runs once each time the view enters composition. A later change
        // to isLogin does not start a load.
        LaunchedEffect(Unit) {
            if (isLogin) {
                progressBar.value = true
                viewModel.openOrders()
            } else
                progressBar.value = false
        }
        CircularProgressBar(progressBar.value)

        // While loading, nothing below is shown, including the hide-others toggle.
        if (!progressBar.value) {

            if (isLogin) {
                HideOtherInOpenOrdersList(
                    Modifier.fillMaxWidth(),
                    localization,
                    hideOthers.value,
                    { checked ->
                        hideOthers.value = checked
                        // hideOthers only drives the checkbox display; the view model receives the
                        // same value.
                        viewModel.hideOtherSymbol(checked)
                    },
                    {}
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            // isEmpty is recomputed from the list on each recomposition, so an empty result shows
            // only the placeholder image.
            if (isEmpty.value) {
                Column(
                    modifier = Modifier
                        .height(150.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    Image(
                        painter = painterResource(id = AppIcons.empty.id),
                        contentDescription = null)
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()

                )
                {

                    // Every item is composed at once inside a plain Column, not a lazy list. Each
                    // onClickCancel captures its own item.
                    openOrdersList.value.forEach { item ->
                        OpenOrderItem(

                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 3.dp),

                            openOrder = item,
                            onClickCancel = {
                                cancelingOne.value = item
                                clickedCancelOne.value = true
                            },
                            onClickEditPrice = {}

                        )
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(5.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top

                    )
                    {
                        // Reload once the list grows beyond 50 items and the count has changed
                        if (countOrders.value > 50) {
                            // The key flips with loadStarted, so the effect relaunches on each
                            // change. Example: with 51 orders and countOrdersOld at 0, it stores
                            // 51, sets loadStarted and calls openOrders. When the load completes,
                            // loadStarted goes false and the effect reruns, but 51 equals 51, so
                            // nothing is called until the count changes, for example to 52. This
                            // reload leaves progressBar untouched, so the list stays visible.
                            LaunchedEffect(!loadStarted.value) {
                                if (!loadStarted.value) {
                                    if (countOrders.value != countOrdersOld.value) {
                                        countOrdersOld.value = countOrders.value
                                        loadStarted.value = true
                                        viewModel.openOrders()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    if (clickedCancelOne.value) {
        // Decides whether a confirmation dialog appears before cancelling.
        if (VexkApplication.isConfirmOrder()) {
            CancelSpotOrderDialog(
                trades_cancel_order(localization),
                trades_cancel_order_confirm(localization),
                cancelingOne.value,
                {
                    // Only the confirm callback cancels. The other two callbacks just close the
                    // dialog.
                    viewModel.cancelOrders(cancelingOne.value)
                    clickedCancelOne.value = false

                },
                {
                    clickedCancelOne.value = false
                },
                {
                    clickedCancelOne.value = false
                },
            )
        } else {
            // Without confirmation the cancel call happens during composition. Clearing the flag
            // right after limits it to one call per click.
            viewModel.cancelOrders(cancelingOne.value)
            clickedCancelOne.value = false
        }
    }
}
