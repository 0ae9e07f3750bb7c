/*
 * Builds the spot order entry form for one market and keeps its price, amount, ratio and total
 * fields in step by routing each edit through TradeViewModel calculation methods. All form values
 * live in remembered Compose state. Each input callback writes one field and then recomputes the
 * dependent fields from the view model's result object. A press on the trade button asks the view
 * model whether the order can be placed. An answer of 0 raises a flag that, on the next
 * composition, either shows a confirmation dialog or calls enterOrders directly. Toasts and an
 * alert report a created order, an insufficient balance or an order below the market minimum, and
 * each flag is cleared after showing or on dismissal.
 */
package com.jalnotec.features.trades

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import com.jalnotec.core.localization.Localization
import com.jalnotec.core.localization.V_HM_01_N048
import com.jalnotec.core.localization.V_MY_03_N029
import com.jalnotec.core.localization.V_MY_19_N012
import com.jalnotec.core.localization.V_MY_19_N015
import com.jalnotec.core.localization.V_MY_19_N017
import com.jalnotec.core.localization.V_MY_19_N018
import com.jalnotec.core.localization.V_MY_19_N019
import com.jalnotec.core.localization.V_MY_19_N020
import com.jalnotec.core.localization.trades_order
import com.jalnotec.core.localization.trades_order_buy_confirm
import com.jalnotec.core.localization.trades_order_sell_confirm
import com.jalnotec.core.localization.trades_ordertype_trailingstop
import com.jalnotec.core.localization.trades_order_insufficient
import com.jalnotec.core.localization.trade_order_created
import com.jalnotec.core.localization.common_error
import com.jalnotec.core.localization.FTR012
import com.jalnotec.core.navigation.Destination
import com.jalnotec.core.ui.EditAmount
import com.jalnotec.core.ui.EditAskingPrice
import com.jalnotec.core.ui.EditTotalPrice
import com.jalnotec.core.ui.SelectOrderTypeDropDown
import com.jalnotec.core.ui.SelectTradeRatio
import com.jalnotec.core.ui.SpotOrderLimitDialog
import com.jalnotec.core.ui.VexkAlertDialog
import com.jalnotec.utils.ConverterM
import com.jalnotec.vexk.R
import kotlin.math.pow
import kotlinx.coroutines.delay

/**
 * selectedPriceFromOrderView is a one-shot input: a non-empty value is applied to the price field
 * and then reset to an empty string by this composable. The three decimal-point arguments control
 * both rounding and step size for price, amount and total.
 */
@Composable
fun OrdersPanel(
    navController: NavController,
    viewModel: TradeViewModel,
    localization: Localization,
    isLogin: Boolean,
    selectedPriceFromOrderView: MutableState<String>, //오더뷰에서 가격 선택
    currentCoinMarket: String,
    priceDecimalPoint: Int, amountDecimalPoint: Int, totalDecimalPoint: Int,
    openTypeInfoDrawer: () -> Unit,
    openTypeIncreaseBalanceDrawer: () -> Unit
){
    // True when the sell side is active. Every calculation call and the request side ("S" or "B")
    // read it.
    var isSelectedSell = remember { mutableStateOf(false) }
    // Set only when checkAvailableOrder returns 0. It drives the confirm-or-submit block after the
    // Column.
    var isClickedExecuting = remember { mutableStateOf(false)}
    var isInsufficientBalance = remember { mutableStateOf(false)}
    // Raised by result 2 from checkAvailableOrder and cleared only when the minimum-amount alert
    // is dismissed.
    var isInsufficientMinimumBalance = remember{ mutableStateOf(false) }

    // Dropdown labels. The chosen index and text are kept below and the text is shown in the
    // confirmation dialog, but both submit paths send order type "2".
    val orderTypeList = listOf(
        V_MY_19_N015(localization),
        V_MY_19_N017(localization),
        V_MY_19_N018(localization),
        trades_ordertype_trailingstop(localization),
        stringResource(R.string.trades_ordertype_oco)
    )

    var selectedOrderTypeIndex = remember { mutableIntStateOf(0) }
    var selectedOrderTypeItemText = remember { mutableStateOf(orderTypeList[0]) }
    // Remembers the same state object as viewModel.selectedCoin, so the polling loop below reads
    // and writes that object.
    val selectedCoinNumeric = remember { viewModel.selectedCoin }
    // Starts from the coin's f04 value when a coin is already selected, otherwise null until the
    // LaunchedEffect fills it in.
    var askingPriceNumber: MutableState<Number?> =
        remember { mutableStateOf(selectedCoinNumeric.value?.f04?.toDouble()) }
    var amountNumber: MutableState<Number?> = remember { mutableStateOf(null) }
    // Percentage chosen in SelectTradeRatio, with 0 meaning none. While it is non-zero, price
    // edits recompute amount and total from the ratio instead of from the typed amount.
    var ratioPerTotal = remember { mutableIntStateOf(0) }
    // Last ratio that was applied, so reporting the same ratio again does not recompute. Both
    // values are reset to 0 when the side changes, so choosing the same percent after switching
    // recomputes.
    var oldRatioPerTotal = remember { mutableIntStateOf(0) }
    var tradePriceNumber: MutableState<Number?> =
        remember { mutableStateOf(null) }

    // 주문 가격 세팅
    if(selectedPriceFromOrderView.value != ""){
        // A non-numeric string yields null. The total is then recomputed from this price and the
        // current amount. The source value is cleared so the price is applied once rather than on
        // every recomposition.
        askingPriceNumber.value = selectedPriceFromOrderView.value.toDoubleOrNull()
            val result =
                viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
            if(result.insufficient) isInsufficientBalance.value = true
            tradePriceNumber.value = result.amountArg1
        selectedPriceFromOrderView.value = ""
    }

    // 소수점 세팅
    val baseUnit = 10.0
    // Step used by the plus and minus buttons. With amountDecimalPoint 4 this is 10^-4 = 0.0001;
    // with priceDecimalPoint 2 it is 0.01.
    val amountDecimalUnit = baseUnit.pow(amountDecimalPoint * -1)
    val priceDecimalUnit = baseUnit.pow(priceDecimalPoint * -1)
    val totalDecimalUnit = baseUnit.pow(totalDecimalPoint * -1)

    // 최근 가격
    val lastPrice = viewModel.lastPrice.collectAsStateWithLifecycle()
    // 최소 주문 금액
    val minimumOrderAbleAmount = viewModel.minimumOrderAbleAmount.collectAsStateWithLifecycle()
    // 매수 수수료 비율
    val feeRatioValueBuy = viewModel.feeRatioForBuy.collectAsStateWithLifecycle()
    // 매도 수수료 비율
    val feeRatioValueSell = viewModel.feeRatioForSell.collectAsStateWithLifecycle()
    // 주문 가능 수량
    val ableOrderAmountSellQuantity = viewModel.ableOrderAmountSellQuantity.collectAsStateWithLifecycle()
    // 주문 가능액 타입
    var orderAmountTypeText: MutableState<String> = remember {
        // Placeholder that remains while logged out. While logged in it is overwritten on each
        // composition.
        mutableStateOf("-----")
    }

    // For "btc/usdt", base is "btc" and unit is "usdt". Without a slash, both hold the whole
    // string.
    val baseCoinName = currentCoinMarket.substringBefore("/")
    val unitCoinName = currentCoinMarket.substringAfter("/")
    var baseCoinNameText: MutableState<String> = remember { mutableStateOf(baseCoinName.uppercase()) }
    var totalText: MutableState<String> = remember { mutableStateOf("USDT") }

    // 주문 가능 액
    if(isLogin){
        // Sell shows f06 formatted to amountDecimalPoint, and buy shows f02 formatted to
        // priceDecimalPoint. An empty source string shows dashes.
        if(isSelectedSell.value){
            // 매도 - Coin 가능수량
            orderAmountTypeText.value = if(ableOrderAmountSellQuantity.value.f06.isNotEmpty()) ConverterM.addComma(ableOrderAmountSellQuantity.value.f06, amountDecimalPoint).toString() else "------"
        }
        else{
            // 매수 - USDT 가능수량
            orderAmountTypeText.value =  if(ableOrderAmountSellQuantity.value.f02.isNotEmpty()) ConverterM.addComma(ableOrderAmountSellQuantity.value.f02, priceDecimalPoint).toString() else "------"
        }
    }

    // 거래 액
    if(isSelectedSell.value){
        // 매도 - 코인
        totalText.value = baseCoinName.uppercase()
    }
    else{
        // 매수 - 마켓
        totalText.value = unitCoinName.uppercase()
    }

    // Any quote currency containing "vnd" is labelled "VND(1K)" in the total field. So "btc/vnd"
    // gives that label, while "btc/usdt" gives "USDT".
    val totalName = if(currentCoinMarket.substringAfter("/").lowercase().contains("vnd")){
        "VND(1K)"
    }else{
        currentCoinMarket.substringAfter("/").uppercase()
    }
    // Passed to the price and total editors and to calculateOrderAmountByTotalPrice, so VND
    // markets take their own decimal handling there.
    val isVNDForDecimal = currentCoinMarket.substringAfter("/").lowercase().contains("vnd")

    // ---------------------------------------------------------------------------------------
    // API Response
    // ---------------------------------------------------------------------------------------
    // 주문 완료
    val isCompletedCreatedOrder = viewModel.completedCreatedOrder.collectAsStateWithLifecycle().value
    // Runs during composition. The toast is shown and the view model flag is reset at once, so the
    // next recomposition does not show it again.
    if(isCompletedCreatedOrder){
        val orderCreatedText: String = trade_order_created(localization)
        Toast.makeText(LocalContext.current, orderCreatedText, Toast.LENGTH_SHORT).show()
        viewModel.resetCompletedCreatedOrder()
    }
    // The calculation callbacks only set this flag, and this toast is where it is reported.
    // Clearing it keeps the message to one toast per raise.
    if(isInsufficientBalance.value){
        val insufficientBalanceText: String = trades_order_insufficient(localization)
        Toast.makeText(LocalContext.current, insufficientBalanceText, Toast.LENGTH_SHORT).show()
        isInsufficientBalance.value = false
    }
    // ---------------------------------------------------------------------------------------

   Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start
    ) {

       // Keyed on Unit, so it runs once when this composable enters composition and is not
       // restarted by recomposition.
       LaunchedEffect(Unit) {
           // A buy or sell choice handed over from the chart screen is applied once and then
           // cleared through setTradeTypeFromChart(false, false).
           if(VexkApplication.isSetTradeTypeFromChart()){
               isSelectedSell.value = VexkApplication.tradeTypeFromChart()
               VexkApplication.setTradeTypeFromChart(false, false)
           }
           // 선택된 코인이 준비될 때까지 1초마다 다시 확인
           do{
               selectedCoinNumeric.value = viewModel.selectedCoin.value
               if(selectedCoinNumeric.value != null){
                   // A negative f04 is clamped to 0.0, so the price field does not start negative.
                   askingPriceNumber.value =
                       if(selectedCoinNumeric.value?.f04?.toDouble()!! < 0.0) 0.0 else selectedCoinNumeric.value?.f04?.toDouble()
                   break
               }
               // Polling continues until selectedCoin holds a coin. The price field stays
               // at its initial value until then.
               delay(1000L)
           }while(true)
       }

       SelectBuySellType(
           localization,
           isSelectedSell = isSelectedSell.value,
           onClickBuy = {
                val value = isSelectedSell.value
                if(value) {
                    // The switch only happens when sell was active, so pressing the already active
                    // tab leaves the form untouched.
                    isSelectedSell.value = false
                    println("Buy? $isSelectedSell")
                    // 주문 값 초기화
                    ratioPerTotal.intValue = 0
                    oldRatioPerTotal.intValue = 0
                    // The new side starts from the latest market price rounded to
                    // priceDecimalPoint. Ratio, amount and total are emptied so no value from the
                    // other side carries over.
                    var priceDouble: Double = lastPrice.value.toDouble()
                    askingPriceNumber.value = ConverterM.deleteDotByDouble(
                        priceDouble,
                        priceDecimalPoint
                    )
                    amountNumber.value = null
                    tradePriceNumber.value = null
                }
           },
           onClickSell = {
               val value = isSelectedSell.value
               if(!value) {
                   // Mirror of the buy handler: it acts only when buy was active and resets the
                   // same fields.
                   isSelectedSell.value = true
                   println("Sell? $isSelectedSell")
                   // 주문 값 초기화
                   ratioPerTotal.intValue = 0
                   oldRatioPerTotal.intValue = 0
                   var priceDouble: Double = lastPrice.value.toDouble()
                   askingPriceNumber.value = ConverterM.deleteDotByDouble(
                       priceDouble,
                       priceDecimalPoint
                   )
                   amountNumber.value = null
                   tradePriceNumber.value = null
               }
           }
       )

       Spacer(modifier = Modifier.height(5.dp))

       // Only the selection index and label change here; no price or amount is recalculated.
       SelectOrderTypeDropDown(
           orderTypes = orderTypeList,
           openTypeInfoDrawer = openTypeInfoDrawer,
           selectedIndex = selectedOrderTypeIndex.intValue,
           onItemSelected = { index, item ->
               selectedOrderTypeIndex.intValue = index
               selectedOrderTypeItemText.value = item
           }
       )

       Spacer(modifier = Modifier.height(5.dp))
       // All three price callbacks follow one rule. With a ratio selected, amount and total both
       // come from calculateAmountTotalPrice. Without one, the total comes from
       // calculateTotalPrice using the typed amount.
       EditAskingPrice(
           isVNDForDecimal = isVNDForDecimal,
           priceNumber = askingPriceNumber.value,
           priceDecimalPoint = priceDecimalPoint,
           onPriceChange = {
               askingPriceNumber.value = it
               // 1.0 -> 1.0000001 이런식으로 값이 나오는 경우가 있어 자릿수 포맷 유지
               if(askingPriceNumber.value != null) askingPriceNumber.value = ConverterM.deleteDotByDouble(askingPriceNumber.value!!.toDouble(), priceDecimalPoint)

                var result: SufficientBalance
               if(ratioPerTotal.intValue != 0){
                    // A ratio of 25 is passed as 25 / 100.0 = 0.25.
                    result =
                       viewModel.calculateAmountTotalPrice(
                           isLoggedIn = isLogin,
                           isSell = isSelectedSell.value,
                           price = askingPriceNumber.value,
                           ratioValue = ratioPerTotal.intValue / 100.0
                       )
                   // An insufficient result leaves amount and total unchanged and raises no toast
                   // on this path.
                   if(!result.insufficient) {
                       amountNumber.value = result.amountArg1
                       tradePriceNumber.value = result.amountArg2
                   }
               }
               else{
                    // Here an insufficient result still writes the returned total and also raises
                    // the toast flag.
                    result =
                       viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
                   if(result.insufficient) isInsufficientBalance.value = true
                   tradePriceNumber.value = result.amountArg1
               }
            },
           onUpClick = {
               var priceNumber: Double = askingPriceNumber.value?.toDouble() ?: 0.0
               priceNumber += priceDecimalUnit
               var result = ConverterM.deleteDotByDouble(priceNumber, priceDecimalPoint)
               askingPriceNumber.value = result
               if(ratioPerTotal.intValue != 0){
                   val result =
                       viewModel.calculateAmountTotalPrice(
                           isLoggedIn = isLogin,
                           isSell = isSelectedSell.value,
                           price = askingPriceNumber.value,
                           ratioValue = ratioPerTotal.intValue / 100.0
                       )
                   if(!result.insufficient) {
                       amountNumber.value = result.amountArg1
                       tradePriceNumber.value = result.amountArg2
                   }
               }else{
                    val result =
                       viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
                   if(result.insufficient) isInsufficientBalance.value = true
                   tradePriceNumber.value = result.amountArg1
               }
           },
           onDownClick = {
               val priceNumber: Double = askingPriceNumber.value?.toDouble() ?: 0.0
               val result = ConverterM.deleteDotByDouble((priceNumber - priceDecimalUnit), priceDecimalPoint)
               if(result >= 0.0){
                   // Applied only when the lowered price is not negative, so at 0.00 a press does
                   // nothing.
                   askingPriceNumber.value = result
                   if(ratioPerTotal.intValue != 0){
                       val result =
                           viewModel.calculateAmountTotalPrice(
                               isLoggedIn = isLogin,
                               isSell = isSelectedSell.value,
                               price = askingPriceNumber.value,
                               ratioValue = ratioPerTotal.intValue / 100.0
                           )
                       if(!result.insufficient) {
                           amountNumber.value = result.amountArg1
                           tradePriceNumber.value = result.amountArg2
                       }
                   }else{
                       val result =
                           viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
                       if(result.insufficient) isInsufficientBalance.value = true
                       tradePriceNumber.value = result.amountArg1
                   }
               }
           }
       )
       Spacer(modifier = Modifier.height(5.dp))

       // Amount edits always recompute the total with calculateTotalPrice and never consult the
       // ratio. A cleared amount (null) is rounded as 0.0.
       EditAmount(
           amountNumber = amountNumber.value,
           amountDecimalPoint = amountDecimalPoint,
           amountName = V_MY_03_N029(localization) + "(" + baseCoinName.uppercase() + ")",
           onAmountChange = {
               amountNumber.value = it
               amountNumber.value = ConverterM.deleteDotByDouble(amountNumber.value?.toDouble() ?: 0.0, amountDecimalPoint)
               val result =
                   viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
               if(result.insufficient) isInsufficientBalance.value = true
               tradePriceNumber.value = result.amountArg1
           },
           onUpClick = {
               var amount: Double = amountNumber.value?.toDouble() ?: 0.0
               amount += amountDecimalUnit
               amountNumber.value = ConverterM.deleteDotByDouble(amount, amountDecimalPoint)
               val result =
                   viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
               if(result.insufficient) isInsufficientBalance.value = true
               tradePriceNumber.value = result.amountArg1
           },
           onDownClick = {
               var amount: Double = amountNumber.value?.toDouble() ?: 0.0
               amount -= amountDecimalUnit
               amount = ConverterM.deleteDotByDouble(amount, amountDecimalPoint)
               if(amount >= 0.0){
                   // As with price, the minus button stops before going below zero.
                   amountNumber.value = amount
                   val result =
                       viewModel.calculateTotalPrice(isSelectedSell.value, askingPriceNumber.value, amountNumber.value)
                   if(result.insufficient) isInsufficientBalance.value = true
                   tradePriceNumber.value = result.amountArg1
               }
           }
       )
       Spacer(modifier = Modifier.height(5.dp))

       // A new ratio fills both amount and total from calculateAmountTotalPrice. An insufficient
       // result keeps the previous values.
       SelectTradeRatio(
           isSellTrade = isSelectedSell.value,
           ratio = ratioPerTotal.intValue,
           onRatioChanged = {
               ratioPerTotal.intValue = it
               if(oldRatioPerTotal.intValue != ratioPerTotal.intValue){
                   // The ratio is recorded before calculating, so repeated reports of the same
                   // ratio are ignored.
                   oldRatioPerTotal.intValue = ratioPerTotal.intValue
                   val result =
                       viewModel.calculateAmountTotalPrice(
                           isLoggedIn = isLogin,
                           isSell = isSelectedSell.value,
                           price = askingPriceNumber.value,
                           ratioValue = ratioPerTotal.intValue / 100.0
                       )
                   if(!result.insufficient){
                       amountNumber.value = result.amountArg1
                       tradePriceNumber.value = result.amountArg2
                   }
               }
           }
       )
       Spacer(modifier = Modifier.height(5.dp))

       // Typing a total works backwards: calculateOrderAmountByTotalPrice returns the amount in
       // amountArg1, and the total field keeps the typed value.
       EditTotalPrice(
           isVNDForDecimal = isVNDForDecimal,
           totalNumber = tradePriceNumber.value,
           totalDecimalPoint = totalDecimalPoint,
           totalName = V_MY_19_N012(localization) + " (" + totalName + ")",
           onTotalPriceChange = {
               tradePriceNumber.value = it
               val result =
                   viewModel.calculateOrderAmountByTotalPrice(
                       isVNDForDecimal,
                       isSelectedSell.value,
                       askingPriceNumber.value,
                       tradePriceNumber.value
                   )
               if(result.insufficient) isInsufficientBalance.value = true
               amountNumber.value = result.amountArg1
           })
       Spacer(modifier = Modifier.height(10.dp))

       // feeRatio follows the active side. marketCurrency is the base coin when selling and the
       // quote coin when buying.
       ExecuteTrade(
           isLogin = isLogin,
           localization = localization,
           isVND = isVNDForDecimal,
           isSellTrade = isSelectedSell.value,
           availableAmount = orderAmountTypeText.value,
           feeRatio = if(isSelectedSell.value) feeRatioValueSell.value else feeRatioValueBuy.value,
           tradeSymbolName = baseCoinNameText.value,
           marketCurrency = totalText.value,
           onClickAddBalance = openTypeIncreaseBalanceDrawer,
           onClickTrade = {
               val result = viewModel.checkAvailableOrder(isSelectedSell.value, askingPriceNumber.value, amountNumber.value, tradePriceNumber.value)
               when(result){
                   // 0 opens the confirm-or-submit path on the next composition.
                   0 -> isClickedExecuting.value = true // 주문 가능
                   // Results 1 and 2 each report their own problem and make sure no order is left
                   // pending.
                   1 -> {isInsufficientBalance.value = true; isClickedExecuting.value = false} // 잔고 부족
                   2 -> {isInsufficientMinimumBalance.value = true; isClickedExecuting.value = false} // 최소 잔고 부족
               }
           },
           onClickLogIn = {
               navController.navigate(Destination.LOGIN.route)
           }
       )
    }

    // 주문 확인 팝업 또는 바로 주문
    if(isClickedExecuting.value){

        // These are display strings with commas for the dialog. The request itself uses the
        // uncommaed makeDecimal2 values built in the submit code.
        val orderPrice = askingPriceNumber.value?.let {
            ConverterM.addComma(
                ConverterM.makeDecimal2(it.toDouble(), priceDecimalPoint).toString(),
                priceDecimalPoint
            )
        }
        val orderAmount = amountNumber.value?.let {
            ConverterM.addComma(
                ConverterM.makeDecimal2((it.toDouble()), amountDecimalPoint).toString(),
                amountDecimalPoint
            )
        }


        // When confirmation is on, the order is sent only from the dialog's positive button. The
        // flag stays set, so the dialog remains until one of its callbacks clears it.
        if(VexkApplication.isConfirmOrder()){
            val title = V_HM_01_N048(localization) + " " + trades_order(localization)
            val tradeType = if(isSelectedSell.value) trades_order_sell_confirm(localization) else trades_order_buy_confirm(localization)
            val coinName = currentCoinMarket.uppercase()
            val orderType = selectedOrderTypeItemText.value
            val amountText = if(isSelectedSell.value) V_MY_19_N020(localization) else V_MY_19_N019(localization)
            // amountValue holds the formatted price and amountCurrency holds the formatted amount,
            // matching the dialog's orderPrice and orderAmount parameters.
            val amountValue = orderPrice.toString()
            val amountCurrency = orderAmount.toString()

            // The order is submitted from onPositiveClick. onNegativeClick and onDismiss only
            // close the dialog without sending anything.
            SpotOrderLimitDialog(
                onPositiveClick = {
                    isClickedExecuting.value = false
                    val symbolId = viewModel.selectedCoin.value?.f01.toString()
                    val orderType = "2"
                    val side = if(isSelectedSell.value) "S" else "B"
                    val price = askingPriceNumber.value?.let {
                        ConverterM.makeDecimal2(it.toDouble(), priceDecimalPoint)
                    }.toString()
                    val stopPrice = "0"
                    val quantity = amountNumber.value?.let {
                        ConverterM.makeDecimal2((it.toDouble()), amountDecimalPoint)
                    }.toString()
                    viewModel.enterOrders(symbolId, side, stopPrice, orderType, price, "0", quantity)
                 },
                onNegativeClick = {
                    isClickedExecuting.value = false
                },
                onDismiss = {
                    isClickedExecuting.value = false
                },
                title = title,
                description = tradeType,
                pair = coinName,
                orderType = orderType,
                buySellType = amountText,
                orderPrice = amountValue,
                orderAmount = amountCurrency,
                amountDecimalPoint = amountDecimalPoint,
                priceDecimalPoint = priceDecimalPoint
            )
        }
        else{

            // Without confirmation, the order is sent directly from composition. Clearing the flag
            // first keeps the recomposition that follows from sending it again.
            isClickedExecuting.value = false
            // Both paths build the same request: symbol from f01, side "S" or "B", order type "2",
            // stop price "0" and "0" for the sixth argument.
            val symbolId = viewModel.selectedCoin.value?.f01.toString()
            val orderType = "2"
            val side = if(isSelectedSell.value) "S" else "B"
            val price = askingPriceNumber.value?.let {
                ConverterM.makeDecimal2(it.toDouble(), priceDecimalPoint)
            }.toString()
            val stopPrice = "0"
            val quantity = amountNumber.value?.let {
                ConverterM.makeDecimal2((it.toDouble()), amountDecimalPoint)
            }.toString()
            viewModel.enterOrders(symbolId, side, stopPrice, orderType, price, "0", quantity)
        }
    }

    // Shown for as long as the flag set by check result 2 stays true.
    if(isInsufficientMinimumBalance.value){
        val minimumOrderAbleAmountText = currentCoinMarket.substringAfter("/").lowercase().let {
            if(it.contains("vnd")){
                // For VND markets the minimum is multiplied by 1000 before comma formatting, so a
                // minimum of 10 becomes 10000.0. Other markets show the plain double, such as 5.0.
                ConverterM.addComma(((minimumOrderAbleAmount.value.toDouble()) * 1000).toString())
            }else{
                minimumOrderAbleAmount.value.toDouble().toString()
            }
        }
        // FTR012's format string receives the minimum text and the uppercased quote currency, in
        // that order.
        VexkAlertDialog(
            title = common_error(localization),
            content = String.format(FTR012(localization), minimumOrderAbleAmountText,
                currentCoinMarket.substringAfter("/").uppercase()
            ),
            onDismiss = {
                isInsufficientMinimumBalance.value = false
            }
        )
    }
}
