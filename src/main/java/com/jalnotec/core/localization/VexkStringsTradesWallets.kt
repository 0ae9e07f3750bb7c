/*
 * Declares top-level Translatable constants for order types, the order book, 24-hour market
 * figures, recurring-purchase intervals, wallet balances and deposit or network details. Each
 * constant passes an English string and a HashMap to the Translatable constructor. The map's keys
 * are the locale strings of the VIETNAMESE, CHINESE and THAI entries of VexkStrings, and it is
 * filled inside a with block that returns the map itself. Every constant is a plain val, so each
 * map is built once, when this file's top-level properties are first initialized.
 */
package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

// Localized trade, wallet and transaction labels. Each one is built from the English text
// and a map of Vietnamese, Chinese and Thai strings.

val trades_ordertype_stopmarket = Translatable(
    "Stop Market",
    with(HashMap<String, String>()) {
        // put returns the value that was previously stored under the key, so these calls matter
        // only for their effect on the map. Their return values are discarded.
        put(VIETNAMESE.locale, "Thị trường Dừng")
        put(CHINESE.locale, "止盈市价")
        put(THAI.locale, "Stop Market")
        // this is the last expression of the with block, so it becomes the block's result and the
        // filled HashMap is what Translatable receives. If it were dropped, the block would return
        // the result of the last put, which is a nullable String rather than a map.
        this
    }
)
val trades_ordertype_trailingstop = Translatable(
    "Trailing Stop",
    with(HashMap<String, String>()) {
        // Each locale key is written once per map. If two VexkStrings entries ever shared the same
        // locale string, the later put would overwrite the earlier one, because a HashMap keeps
        // one value per key.
        put(VIETNAMESE.locale, "Lệnh Dừng Theo Dõi")
        put(CHINESE.locale, "追踪止盈")
        put(THAI.locale, "Trailing Stop")
        this
    }
)
/**
 * Coded names such as V_SP_09_N002 sit alongside descriptive names such as trades_cancel_order.
 * Both kinds are ordinary top-level vals and are referenced the same way, so the name itself is
 * the only link between a constant and its call sites.
 */
val V_SP_09_N002 = Translatable(
    "Open Orders",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Lệnh mở")
        put(CHINESE.locale, "当前委托")
        put(THAI.locale, "เปิดคำสั่งซื้อ")
        this
    }
)
val V_SP_09_N005 = Translatable(
    "Funds",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Quỹ")
        put(CHINESE.locale, "资产管理")
        put(THAI.locale, "กองทุน")
        this
    }
)
val trades_no_funds = Translatable(
    "No Funds",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Không có quỹ")
        put(CHINESE.locale, "没有资资")
        put(THAI.locale, "ไม่มีกองทุน")
        this
    }
)
/**
 * The English text is the abbreviation Avbl, while the Vietnamese and Chinese entries are full
 * words. The rendered width of this label therefore changes with the locale.
 */
val V_SP_09_N019 = Translatable(
    "Avbl",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Có sẵn")
        put(CHINESE.locale, "可用")
        put(THAI.locale, "Avbl")
        this
    }
)
val V_SP_11_N011 = Translatable(
    "Type",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Loại")
        put(CHINESE.locale, "类型")
        put(THAI.locale, "ประเภท")
        this
    }
)
val V_SP_03_C01_N001 = Translatable(
    "Order Book",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Sổ lệnh")
        put(CHINESE.locale, "订单")
        put(THAI.locale, "บันทึกประวัติรายการซื้อขาย")
        this
    }
)
val trades_cancel_order = Translatable(
    "Cancel Order",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Hủy Lệnh")
        put(CHINESE.locale, "取消订单")
        put(THAI.locale, "Cancel Order")
        this
    }
)
/**
 * Each locale holds the complete question, including its punctuation, as one string. The Chinese
 * entry ends with a full-width question mark rather than the ASCII one.
 */
val trades_cancel_order_confirm = Translatable(
    "Do you want to Cancel this Order?",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Bạn có muốn hủy lệnh này?")
        put(CHINESE.locale, "您要取消此订单吗？")
        put(THAI.locale, "Do you want to Cancel this Order?")
        this
    }
)
val trades_increase_balance = Translatable(
    "Increase Balance",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Tăng Số Dư")
        put(CHINESE.locale, "增加余额")
        put(THAI.locale, "Increase Balance")
        this
    }
)
/**
 * The 24h span is literal text in every language of this constant and the next three, not a
 * parameter. Changing the window means editing each string in all four constants.
 */
val V_MK_01_N004 = Translatable(
    "24h Change",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Biến động giá 24h")
        put(CHINESE.locale, "24h涨跌")
        put(THAI.locale, "เงินทอน 24ชม.")
        this
    }
)
val V_SP_01_N002 = Translatable(
    "24h High",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Giá cao nhất trong 24h")
        put(CHINESE.locale, "24h最高")
        put(THAI.locale, "สูง 24 ชม.")
        this
    }
)
val V_SP_01_N003 = Translatable(
    "24h Low",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Giá thấp nhất trong 24h")
        put(CHINESE.locale, "24h最低")
        put(THAI.locale, "ต่ำ 24 ชม.")
        this
    }
)
val V_MK_01_N006 = Translatable(
    "24h Vol",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Khối lượng 24h")
        put(CHINESE.locale, "24h交易量")
        put(THAI.locale, "ปริมาณ 24 ชม.")
        this
    }
)
/**
 * trades_repeat_purchase holds the question. The four constants after it are the interval choices:
 * daily, weekly, biweekly and monthly. Adding another interval means declaring another
 * Translatable in the same shape.
 */
val trades_repeat_purchase = Translatable(
    "Repeat Purchase?",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Mua Lặp lại?")
        put(CHINESE.locale, "重复购买？")
        put(THAI.locale, "Repeat Purchase?")
        this
    }
)
val trades_repeat_one_time = Translatable(
    "One-time Purchase",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Mua Một Lần")
        put(CHINESE.locale, "一次性购买")
        put(THAI.locale, "One-time Purchase")
        this
    }
)
val trades_repeat_daily = Translatable(
    "Daily",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Hàng Ngày")
        put(CHINESE.locale, "每天")
        put(THAI.locale, "Daily")
        this
    }
)
val trades_repeat_weekly = Translatable(
    "Weekly",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Hàng Tuần")
        put(CHINESE.locale, "每周")
        put(THAI.locale, "Weekly")
        this
    }
)
val trades_repeat_biweekly = Translatable(
    "Biweekly",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Hai tuần")
        put(CHINESE.locale, "每两周")
        put(THAI.locale, "Biweekly")
        this
    }
)
val trades_repeat_monthly = Translatable(
    "Monthly",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Hàng tháng")
        put(CHINESE.locale, "每月")
        put(THAI.locale, "Monthly")
        this
    }
)
val V_MY_03_N022 = Translatable(
    "Overview",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Tổng quan")
        put(CHINESE.locale, "概览")
        put(THAI.locale, "Overview")
        this
    }
)
val wallets_asset_distribution = Translatable(
    "Asset Distribution",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Phân phối Tài sản")
        put(CHINESE.locale, "资产分布")
        put(THAI.locale, "Asset Distribution")
        this
    }
)
val wallets_today_pnl = Translatable(
    "Today's PNL",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Lợi nhuận và Lỗ hôm nay")
        put(CHINESE.locale, "今日盈亏")
        put(THAI.locale, "Today's PNL")
        this
    }
)
val wallets_balances = Translatable(
    "Balances",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Số dư")
        put(CHINESE.locale, "余额")
        put(THAI.locale, "Balances")
        this
    }
)
/**
 * The 0 in this label and the next one is literal text in each locale, not a formatted number.
 */
val wallets_hide_zero_balance_wallet = Translatable(
    "Hide 0 balance wallet",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Ẩn ví có số dư 0")
        put(CHINESE.locale, "隐藏0资产钱包")
        put(THAI.locale, "Hide 0 balance wallet")
        this
    }
)
val wallets_hide_zero_balance = Translatable(
    "Hide 0 balances",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Ẩn tất cả số dư 0")
        put(CHINESE.locale, "隐藏0资产钱包")
        put(THAI.locale, "Hide 0 balances")
        this
    }
)
/**
 * VND appears unchanged in every locale of this constant and the next one. In the Chinese entries
 * it is joined directly to the deposit or withdraw word.
 */
val wallets_vnd_deposit = Translatable(
    "VND Deposit",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Nạp VND")
        put(CHINESE.locale, "VND充值")
        put(THAI.locale, "VND Deposit")
        this
    }
)
val wallets_vnd_withdraw = Translatable(
    "VND Withdraw",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Rút VND")
        put(CHINESE.locale, "VND提现")
        put(THAI.locale, "VND Withdraw")
        this
    }
)
val V_MY_04_N004 = Translatable(
    "Network",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Network")
        put(CHINESE.locale, "网络")
        put(THAI.locale, "เครือข่าย")
        this
    }
)
/**
 * WA_DE_009 and V_MY_04_N009 both name a minimum deposit but are separate constants with different
 * English texts. Each call site picks one of them explicitly.
 */
val WA_DE_009 = Translatable(
    "Minimum deposit amount",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Số tiền nạp tối thiểu:")
        put(CHINESE.locale, "最低存款金额")
        put(THAI.locale, "Minimum deposit amount")
        this
    }
)
val V_MY_04_N009 = Translatable(
    "Minimum deposit",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Số tiền nạp tối thiểu")
        put(CHINESE.locale, "最低充币额")
        put(THAI.locale, "เงินฝากขั้นต่ำ")
        this
    }
)
/**
 * This label and the next carry no time value of their own. Any arrival or unlock time shown
 * beside them must come from elsewhere.
 */
val V_MY_04_N006 = Translatable(
    "Expected arrival",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Dự kiến đến")
        put(CHINESE.locale, "预定收取")
        put(THAI.locale, "คาดว่าจะมาถึง")
        this
    }
)
val V_MY_04_N007 = Translatable(
    "Expected unlock",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "Dự kiến thời gian mở khóa")
        put(CHINESE.locale, "预定解锁")
        put(THAI.locale, "คาดว่าจะปลดล็อค")
        this
    }
)
/**
 * The count 1 is fixed inside every string and there is no placeholder. Showing a different number
 * of confirmations needs its own constant or text built outside this map.
 */
val transaction_network_confirmation = Translatable(
    "1 network confirmation",
    with(HashMap<String, String>()) {
        put(VIETNAMESE.locale, "1 xác nhận mạng")
        put(CHINESE.locale, "1个网络确认")
        put(THAI.locale, "1 network confirmation")
        this
    }
)
