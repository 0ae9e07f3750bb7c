/*
 * Builds the account-menu and wallet labels as top-level values. Each value is the result of
 * Translatable, given an English key and a hashMapOf that maps the locale of the VIETNAMESE,
 * CHINESE and THAI constants of VexkStrings to that language's text. Callers pass a Localization
 * and get back a String. How a locale missing from the map is handled is left to Translatable. The
 * values hold no mutable state and are set once, when the file facade class initializes, so the
 * order in which callers read them does not matter.
 */
package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

// Private translatable string properties, each mapping an English key to its Vietnamese,
// Chinese and Thai texts.
val V_HM_18_N001: (Localization) -> String = Translatable(
    "Document Verification", hashMapOf(
        VIETNAMESE.locale to "Xác minh tài liệu",
        CHINESE.locale to "文件验证",
        THAI.locale to "การตรวจสอบเอกสาร"
    )
)
/**
 * The named arguments key and translations here match the order of the positional calls elsewhere,
 * where the English text comes first and the map second.
 */
val home_account_clear_cache: (Localization) -> String = Translatable(
    key = "Clear Cache",
    translations = hashMapOf(
        VIETNAMESE.locale to "Xóa bộ nhớ đệm",
        CHINESE.locale to "清除缓存",
        THAI.locale to "ล้างแคช"
    )
)
/**
 * The key is the whole English sentence, not a short identifier, so editing its wording changes
 * what Translatable receives as the key.
 */
val home_account_clear_cache_message: (Localization) -> String = Translatable(
    key = "Are you sure want to clear the cache?",
    translations = hashMapOf(
        VIETNAMESE.locale to "Bạn có chắc chắn muốn xóa bộ nhớ đệm không?",
        CHINESE.locale to "您确定要清除缓存吗？",
        THAI.locale to "คุณแน่ใจหรือไม่ว่าต้องการล้างแคช"
    )
)
val V_MY_03_N005: (Localization) -> String = Translatable(
    key = "Settings",
    translations = hashMapOf(
        VIETNAMESE.locale to "Cài đặt",
        CHINESE.locale to "设置",
        THAI.locale to "การตั้งค่า"
    )
)
val V_MY_18_N005: (Localization) -> String = Translatable(
    "Notifications",
    hashMapOf(
        VIETNAMESE.locale to "Thông báo",
        CHINESE.locale to "通知",
        THAI.locale to "การแจ้งเตือน"
    )
)
val V_SP_08_N002: (Localization) -> String = Translatable(
    "Total Balance",
    hashMapOf(
        VIETNAMESE.locale to "Số dư tổng",
        CHINESE.locale to "总额",
        THAI.locale to "ยอดรวมทั้งหทด"
    )
)
val V_MY_03_N009: (Localization) -> String = Translatable(
    key = "Estimated Balance",
    translations = hashMapOf(
        VIETNAMESE.locale to "Số dư ước tính",
        CHINESE.locale to "总资产估值",
        THAI.locale to "ยอดคงเหลือโดยประมาณ"
    )
)
/**
 * Unlike the values around it, this one is private, so it can only be read from code in this file.
 */
private val V_MY_03_N015: (Localization) -> String = Translatable("Balance", hashMapOf(
    VIETNAMESE.locale to "Số dư",
    CHINESE.locale to "余额",
    THAI.locale to "ยอดคงเหลือ"
))
val WA_DE_005: (Localization) -> String = Translatable(
    "Deposit Fiat",
    hashMapOf(
        VIETNAMESE.locale to "Nạp Fiat",
        CHINESE.locale to "法定货币存款",
        THAI.locale to "ฝากเฟียต"
    )
)
val WA_WI_005: (Localization) -> String = Translatable(
    "Withdraw Fiat",
    hashMapOf(
        VIETNAMESE.locale to "Rút Fiat",
        CHINESE.locale to "提取法定货币",
        THAI.locale to "ถอนเงินเฟียต"
    )
)
val WA_WI_025: (Localization) -> String = Translatable(
    "Withdraw Fee",
    hashMapOf(
        VIETNAMESE.locale to "Phí Rút tiền",
        CHINESE.locale to "提款手续费",
        THAI.locale to "ค่าธรรมเนียมการถอน"
    )
)
val WA_DE_013: (Localization) -> String = Translatable(
    "Deposit Fee",
    hashMapOf(
        VIETNAMESE.locale to "Phí nạp tiền",
        CHINESE.locale to "充值手续费",
        THAI.locale to "ค่าธรรมเนียมการฝากเงิน"
    )
)
/**
 * The Chinese entry shares the same pair line as the Thai entry. Only the formatting differs; the
 * map still holds three pairs.
 */
val WA_WI_035: (Localization) -> String = Translatable(
    "Available Asset", hashMapOf(
        VIETNAMESE.locale to "Tài sản khả dụng",
        CHINESE.locale to "可用资产", THAI.locale to "Available Asset"
    )
)
val WA_WI_036: (Localization) -> String = Translatable(
    "An amount that can be withdrawn excluding withdrawal fees", hashMapOf(
        VIETNAMESE.locale to "Số tiền có thể rút, đã trừ đi phí rút tiền.",
        CHINESE.locale to "可以提取的金额（不含手续费）",
        THAI.locale to "An amount that can be withdrawn excluding withdrawal fees"
    )
)

/**
 * The Vietnamese text is identical to the English key. So, of the three listed locales, only
 * Chinese and Thai change what is shown.
 */
val V_HM_01_N073: (Localization) -> String = Translatable("VOTE", hashMapOf(
    VIETNAMESE.locale to "VOTE",
    CHINESE.locale to "投票",
    THAI.locale to "โหวต"
))

val V_MY_01_N009: (Localization) -> String = Translatable(
    "Referral", hashMapOf(
        VIETNAMESE.locale to "Giới thiệu",
        CHINESE.locale to "推荐码",
        THAI.locale to "การอ้างอิง"
    )
)
val V_HM_01_N023: (Localization) -> String = Translatable("Last Price", hashMapOf(
    VIETNAMESE.locale to "Giá gần nhất",
    CHINESE.locale to "最新价",
    THAI.locale to "ราคาปัจจุบัน"
))
/**
 * The key text contains a literal percent sign, unlike trades_buy_with, where %s is a placeholder.
 */
val V_HM_01_N024: (Localization) -> String = Translatable("24h chg%", hashMapOf(
    VIETNAMESE.locale to "Biến động giá 24h",
    CHINESE.locale to "24h涨跌 %",
    THAI.locale to "การเปลี่ยนแปลง 24 ชม"
))

val V_MY_01_N025: (Localization) -> String = Translatable(
    "Referral Information",
    hashMapOf(
        VIETNAMESE.locale to "Thông tin giới thiệu",
        CHINESE.locale to "推荐码信息",
        THAI.locale to "ข้อมูลผู้แนะนำ"
    )
)
val account_level_feediscount: (Localization) -> String = Translatable(
    key = "Fee Discount",
    translations = hashMapOf(
        VIETNAMESE.locale to "Giảm giá phí",
        CHINESE.locale to "手续费折扣",
        THAI.locale to "Fee Discount"
    )
)
/**
 * This value is declared with a receiver type, Localization.() -> String. Kotlin lets a function
 * value be assigned to either form, so callers can write loc.trades_buy_with() or
 * trades_buy_with(loc). Every text keeps exactly one %s, so one format argument fills it; for
 * example, formatting the Vietnamese text with "X" gives "Mua với X".
 */
val trades_buy_with: Localization.() -> String = Translatable(
    "Buy with %s",
    hashMapOf(
        VIETNAMESE.locale to "Mua với %s",
        CHINESE.locale to "使用%s购买",
        THAI.locale to "Buy with %s"
    )
)
val common_history: (Localization) -> String = Translatable(
    "Transaction History",
    hashMapOf(
        VIETNAMESE.locale to "Lịch sử giao dịch",
        CHINESE.locale to "交易记录",
        THAI.locale to "ประวัติการทำรายการ"
    )
)
/**
 * All three translations equal the key, so each listed locale gets "Defi". The receiver type lets
 * it be called as loc.home_defi().
 */
val home_defi: Localization.() -> String = Translatable(
    "Defi",
    hashMapOf(
        VIETNAMESE.locale to "Defi",
        CHINESE.locale to "Defi",
        THAI.locale to "Defi"
    )
)
/**
 * Like home_defi and trades_buy_with, this value uses the receiver form of the function type,
 * while the rest of the file uses the parameter form.
 */
val home_transfer: Localization.() -> String = Translatable(
    "Transfer",
    hashMapOf(
        VIETNAMESE.locale to "Chuyển khoản",
        CHINESE.locale to "转账",
        THAI.locale to "โอนเงิน"
    )
)
val common_long_press: (Localization) -> String = Translatable(
    "Long press to paste",
    hashMapOf(
        VIETNAMESE.locale to "Nhấn và giữ để dán",
        CHINESE.locale to "长按以粘贴",
        THAI.locale to "Long press to paste"
    )
)
val V_MY_03_N034: (Localization) -> String = Translatable(
    "Verification",
    hashMapOf(
        VIETNAMESE.locale to "Xác minh",
        CHINESE.locale to "验证",
        THAI.locale to "การตรวจสอบ"
    )
)
val home_account_help: (Localization) -> String = Translatable(
    "Help & Support",
    hashMapOf(
        VIETNAMESE.locale to "Trợ giúp & Hỗ trợ",
        CHINESE.locale to "帮助与支持",
        THAI.locale to "Help & Support"
    )
)
/**
 * This is a separate key from V_MY_18_N002 and V_MY_18_P01_N001 below, even though the names share
 * a prefix; each value is built and looked up on its own.
 */
val V_MY_18_N001: (Localization) -> String = Translatable("Preferences", hashMapOf(
    VIETNAMESE.locale to "Tùy chọn",
    CHINESE.locale to "偏好",
    THAI.locale to "สิทธิพิเศษ"
))
val V_MY_18_N002: (Localization) -> String = Translatable(
    "Order Confirmation Reminders",
    hashMapOf(
        VIETNAMESE.locale to "Nhắc nhở xác nhận đơn hàng",
        CHINESE.locale to "订单确认提醒",
        THAI.locale to "การแจ้งเตือนการยืนยันคำสั่งซื้อ"
    )
)
val V_MY_18_P01_N001: (Localization) -> String = Translatable(
    "On-site Notifications",
    hashMapOf(
        VIETNAMESE.locale to "Thông báo trên trang",
        CHINESE.locale to "在线通知",
        THAI.locale to "การแจ้งเตือนในสถานที่"
    )
)
/**
 * As with every entry here, the map holds exactly three pairs, one for each imported VexkStrings
 * constant. Adding a language means adding an import above and a pair to each value.
 */
val V_HM_12_N006_4: (Localization) -> String = Translatable(
    key = "Privacy Policy.",
    translations = hashMapOf(
        VIETNAMESE.locale to "Chính sách bảo mật của chúng tôi",
        CHINESE.locale to "隐私协议内容",
        THAI.locale to "นโยบายความเป็นส่วนตัว"
    )
)
