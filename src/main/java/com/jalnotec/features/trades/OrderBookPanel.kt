/*
 * Draws a trade screen's order book in Compose from three flows of a TradeViewModel: the order
 * book model, the last price and an error state. A LaunchedEffect calls the view model's
 * orderBookView once, and each new flow value recomposes the panel. Below a two-column header, the
 * panel shows either a progress bar, an empty-state image, or eight selling rows, the current
 * price and eight buying rows. The model's numbered string fields come in groups of four: selling
 * price, selling amount, buying price, buying amount. Tapping any row or the current price passes
 * that price string to onClickOrderItem.
 */
package com.jalnotec.features.trades

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_MY_03_N014
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.ui.AppIcons
import com.jalnotec.core.ui.CircularProgressBar
import com.jalnotec.core.ui.OrderBookPriceAmountElement
import com.jalnotec.core.ui.VexkText
import com.jalnotec.core.ui.VexkTextType

// Order book panel: the selling and buying rows, the last price and the loading and empty states.
@Composable
fun OrderBookPanel(
    viewModel: TradeViewModel,
    localization: Localization,
    coinName: String,
    baseCurrency: String,
    priceDecimalPoint: Int,
    amountDecimalPoint: Int,
    onClickOrderItem: (String) -> Unit,
){
    // Both flags are remembered, but both are reassigned on every recomposition before they are
    // read, so these initial values are never drawn.
    val showProgressBar = remember { mutableStateOf(value = true) }
    val showemptyOrder = remember { mutableStateOf(value = false) }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // emitted value triggers a recomposition that re-reads every field below.
    val vexkErrorState = viewModel.vexkError.collectAsStateWithLifecycle()
    val orderBookState = viewModel.orderBookModel.collectAsStateWithLifecycle()
    val lastPriceState = viewModel.lastPrice.collectAsStateWithLifecycle()

    //region Order book view
    showemptyOrder.value = orderBookState.value.f01.isEmpty()
    // The flags are rebuilt from the latest flow values. The empty state depends only on the first
    // selling price, f01, being an empty string. The progress bar follows the value of the error
    // state's isError().
    showProgressBar.value = vexkErrorState.value.isError().value

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Keyed on Unit, the effect starts once when the panel enters composition, is not
        // restarted by recomposition and is cancelled when the panel leaves.
        LaunchedEffect(key1 = Unit, block = {
            viewModel.orderBookView()
        })
        //Column Header
        Row (){
            // Price and amount headers each take half the width, price aligned to the start and
            // amount to the end, matching the row layout below.
            Column (
                modifier = Modifier.weight(.5f),
                horizontalAlignment = Alignment.Start
            ){
                VexkText(
                    text = V_MY_03_N014(localization),
                    type = VexkTextType.bodySmallGrey
                )
                // The comparison ignores case but the label keeps the given case. For example,
                // "VND" gives "(VND(1K))" and "USDT" gives "(USDT)".
                VexkText(
                    text = if(baseCurrency.lowercase() == "vnd") "(${baseCurrency}(1K))" else "(${baseCurrency})",
                    type = VexkTextType.bodySmallGrey
                )
            }
            Column (
                modifier = Modifier.weight(.5f),
                horizontalAlignment = Alignment.End
            ){
                VexkText(
                    text = V_MY_03_N029(localization),
                    type = VexkTextType.bodySmallGrey
                )
                VexkText(
                    text = "(${coinName})",
                    type = VexkTextType.bodySmallGrey
                )
            }
        }
        // The progress bar is always composed, and its isVisible flag decides whether it shows.
        // The branches below render only when it is hidden.
        Spacer(modifier = Modifier.height(10.dp))
        //Progress bar or empty state
        CircularProgressBar(isVisible = showProgressBar.value)
        if (!showProgressBar.value) {
            // The empty check runs only after the progress bar is hidden, so a loading state never
            // shows the empty image.
            if(showemptyOrder.value){
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ){
                    // The image is centred in a fixed 300dp box so the panel keeps a similar
                    // height while empty. With a null contentDescription it is skipped by
                    // accessibility services.
                    Image(painter = painterResource(id = AppIcons.empty.id), contentDescription = null)
                }
            }
            else {
                //Order list, if has order
                val dataUpdated = orderBookState.value.f133 ?: return
                // Column is inline, so these returns leave OrderBookPanel itself. The header stays
                // drawn but no rows or price appear. A null f133 or a value such as "1.5" or ""
                // stops here, while "12" continues.
                if(dataUpdated.toIntOrNull() == null)
                    return
                //Selling area
                Column(){
                    val sellingTotal = (orderBookState.value.f30.toDouble() +
                            orderBookState.value.f26.toDouble() +
                            orderBookState.value.f22.toDouble() +
                            orderBookState.value.f18.toDouble() +
                            orderBookState.value.f14.toDouble() +
                            orderBookState.value.f10.toDouble() +
                            orderBookState.value.f06.toDouble() +
                            orderBookState.value.f02.toDouble()).toFloat()
                    // The remembered value is overwritten immediately on each pass. Its job is to
                    // keep a zero total from producing NaN bars: with a total of 0, every row gets
                    // 0f.
                    var isNonZero by remember {mutableStateOf(value = true)}
                    isNonZero = sellingTotal != 0f
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f29,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f30,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f30.toFloat()/ sellingTotal )
                    ){
                        // Selling rows run from the f29/f30 pair down to f01/f02, so the pair with
                        // the lowest field numbers sits directly above the current price.
                        onClickOrderItem(orderBookState.value.f29)
                    }

                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f25,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f26,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f26.toFloat()/ sellingTotal )
                    ){
                        // The callback receives the row's price string, not its amount, so a tap
                        // can fill the order price.
                        onClickOrderItem(orderBookState.value.f25)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f21,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f22,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f22.toFloat()/ sellingTotal )
                    ){
                        // Each selling row repeats the same pattern: the price at the odd field
                        // 4k+1 and the amount at the next field 4k+2.
                        onClickOrderItem(orderBookState.value.f21)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f17,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f18,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f18.toFloat()/ sellingTotal )
                    ){
                        // The bar width is this amount divided by the selling total, so all eight
                        // selling bars add up to 1 unless the total is zero.
                        onClickOrderItem(orderBookState.value.f17)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f13,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f14,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f14.toFloat()/ sellingTotal )
                    ){
                        // Amounts are converted with toFloat here but summed through Double above,
                        // so the fractions may differ slightly in their last digits.
                        onClickOrderItem(orderBookState.value.f13)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f09,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f10,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f10.toFloat()/ sellingTotal )
                    ){
                        // Row order is fixed by these calls rather than by sorting prices, so the
                        // model must already hold its levels in order.
                        onClickOrderItem(orderBookState.value.f09)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f05,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f06,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f06.toFloat()/ sellingTotal )
                    ){
                        // The f05/f06 pair is the second selling level from the current price.
                        onClickOrderItem(orderBookState.value.f05)
                    }
                    //order item
                    OrderBookPriceAmountElement(
                        isSellingItem = true,
                        price = orderBookState.value.f01,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f02,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f02.toFloat()/ sellingTotal )
                    ){
                        // This is the f01 row, whose price also drives the empty-state check
                        // above.
                        onClickOrderItem(orderBookState.value.f01)
                    }
                }
                // Equal spacers above and below separate the current price from both sides of the
                // book.
                Spacer(modifier = Modifier.height(10.dp))
                // The current price gets the view model's orderTypeByLastPrice as its category and
                // the collected last price as its value.
                CurrentPriceElement(
                    completedTradeCategory = viewModel.orderTypeByLastPrice,
                    currentPrice = lastPriceState.value,
                    priceDecimalPoint = priceDecimalPoint
                ){
                    // A tap on the current price goes to the same callback as a row tap, so the
                    // last price can be picked like any level.
                    onClickOrderItem(lastPriceState.value)
                }
                Spacer(modifier = Modifier.height(10.dp))

                //Buying area
                Column(){
                    // The buying total covers the same eight amount fields as the rows below,
                    // though listed in a different order, which does not change the sum. Example:
                    // amounts 5, 5 and six zeros give 10, so each of those two rows gets 0.5.
                    val buyingTotal = (orderBookState.value.f04.toDouble() +
                            orderBookState.value.f08.toDouble() +
                            orderBookState.value.f16.toDouble() +
                            orderBookState.value.f20.toDouble() +
                            orderBookState.value.f24.toDouble() +
                            orderBookState.value.f28.toDouble() +
                            orderBookState.value.f32.toDouble() +
                            orderBookState.value.f12.toDouble()).toFloat()
                    // A separate remembered flag with the same role as on the selling side,
                    // applied to the buying total.
                    var isNonZero by remember {mutableStateOf(value = true)}
                    isNonZero =  buyingTotal != 0f
                    // Buying rows mirror the selling side, with the price at field 4k+3 and the
                    // amount at 4k+4. They start with f03/f04, nearest the current price, and go
                    // down to f31/f32.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f03,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f04,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f04.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f03)
                    }
                    // This is the second buying level, which takes its bar width from f08 over the
                    // buying total.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f07,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f08,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f08.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f07)
                    }
                    // Every buying row passes isSellingItem as false, while every selling row
                    // above passes true.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f11,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f12,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f12.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f11)
                    }
                    // This buying level takes its price from f15 and its amount from f16.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f15,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f16,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f16.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f15)
                    }
                    // Each buying row receives the same decimal point settings as the selling
                    // rows, so prices and amounts line up across both sides.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f19,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f20,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f20.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f19)
                    }
                    // This buying level takes its price from f23 and its amount from f24.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f23,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f24,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f24.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f23)
                    }
                    // The bar fraction is 0f for every buying row whenever the buying total is
                    // zero, even if a single amount string is nonzero text such as "0.0".
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f27,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f28,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f28.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f27)
                    }
                    // This is the last buying level, f31/f32, at the bottom of the panel.
                    OrderBookPriceAmountElement(
                        isSellingItem = false,
                        price = orderBookState.value.f31,
                        priceDecimalPoint = priceDecimalPoint,
                        amountDecimalPoint = amountDecimalPoint,
                        amount = orderBookState.value.f32,
                        amountPercent = if(!isNonZero) 0f else (orderBookState.value.f32.toFloat()/ buyingTotal )
                    ){
                        onClickOrderItem(orderBookState.value.f31)
                    }
                }
            }
        }
    }
    //endregion
}
