/*
 * Declares shared on-screen labels as top-level Translatable values. Each one pairs an English
 * text with a hash map from the Vietnamese, Chinese and Thai locales to that label's translation.
 * A private value passes those same three locales to registerSupportedLocales when the file's
 * top-level values are first initialized. The labels hold no mutable state between them and need
 * no call order beyond that initialization. Every map here uses the same three keys, so covering
 * another locale means adding an entry to each map and to the registration call.
 */
package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

/**
 * Kotlin initializes a file's top-level properties together, in declaration order, when its facade
 * class first loads. So this registration runs the first time any value declared here is read, and
 * before any Translatable below is built.
 */
private val supportedLocalesHere = registerSupportedLocales(
    VIETNAMESE.locale, CHINESE.locale, THAI.locale
)

/**
 * Each entry is a language's name written in that language, not a translation of the word English.
 * For example, the THAI.locale entry holds the Thai name in Thai script.
 */
val localesHeader = Translatable("English",
    hashMapOf(
        VIETNAMESE.locale to "Tiếng Việt",
        CHINESE.locale to "简体中文",
        THAI.locale to "แบบไทย"
    )
)

/**
 * As in every value below, the first argument is the English text and the map holds one entry for
 * each locale registered above.
 */
val V_HM_01_N069 = Translatable(
    "Language",
    hashMapOf(
        VIETNAMESE.locale to "ngôn ngữ",
        CHINESE.locale to "语言",
        THAI.locale to "ภาษา"
    )
)

/**
 * The Chinese and Thai entries repeat the English text unchanged, so those locales get the same
 * string as the English default.
 */
val V_MY_18_N016 = Translatable(
    "Google OTP",
    hashMapOf(
        VIETNAMESE.locale to "OTP Google",
        CHINESE.locale to "Google OTP",
        THAI.locale to "Google OTP"
    )
)

val V_HM_01_N001 = Translatable(
    "Markets",
    hashMapOf(
        VIETNAMESE.locale to "Thị trường",
        CHINESE.locale to "行情",
        THAI.locale to "ตลาดการเงิน"
    )
)

val V_HM_01_N002 = Translatable(
    "Trades",
    hashMapOf(
        VIETNAMESE.locale to "Giao dịch",
        CHINESE.locale to "交易",
        THAI.locale to "เทรดออนไลน์"
    )
)

val V_HM_01_N007 = Translatable(
    "Login",
    hashMapOf(
        VIETNAMESE.locale to "Đăng nhập",
        CHINESE.locale to "登录",
        THAI.locale to "เข้าสู่ระบบ"
    )
)
val V_MY_03_N032 = Translatable(
    "Futures", hashMapOf(
        VIETNAMESE.locale to "Hợp đồng tương lai",
        CHINESE.locale to "期货",
        THAI.locale to "ฟิวเจอร์ส"
    )
)
val V_MY_03_N027 = Translatable(
    "Wallets",
    hashMapOf(
        VIETNAMESE.locale to "Ví",
        CHINESE.locale to "钱包",
        THAI.locale to "กระเป๋าสตางค์"
    )
)
val V_SP_11_N019 = Translatable(
    "All",
    hashMapOf(
        VIETNAMESE.locale to "Tất cả",
        CHINESE.locale to "全部",
        THAI.locale to "ทั้งหมด"
    )
)
/**
 * Cancel and Cancel All below are separate objects. Editing one translation leaves the other as it
 * is, even where their wording overlaps.
 */
val C01_N004 = Translatable(
    "Cancel",
    hashMapOf(
        VIETNAMESE.locale to "Hủy",
        CHINESE.locale to "取消",
        THAI.locale to "ยกเลิก"
    )
)
val V_SP_09_N015 = Translatable(
    "Cancel All",
    hashMapOf(
        VIETNAMESE.locale to "Hủy tất cả",
        CHINESE.locale to "取消全部",
        THAI.locale to "ยกเลิกทั้งหมด"
    )
)
val common_enable = Translatable(
    "Enable",
    hashMapOf(
        VIETNAMESE.locale to "cho phép",
        CHINESE.locale to "使能够",
        THAI.locale to "เปิดใช้งาน"
    )
)
val common_disable = Translatable(
    "Disable",
    hashMapOf(
        VIETNAMESE.locale to "Vô hiệu hóa",
        CHINESE.locale to "禁用",
        THAI.locale to "ปิดการใช้งาน"
    )
)
val A01_N001 = Translatable(
    "Alert",
    hashMapOf(
        VIETNAMESE.locale to "Báo động",
        CHINESE.locale to "提示",
        THAI.locale to "เตือน"
    )
)
val V_MY_03_N029 = Translatable(
    "Amount",
    hashMapOf(
        VIETNAMESE.locale to "Số lượng",
        CHINESE.locale to "金额",
        THAI.locale to "จำนวน"
    )
)
/**
 * The Thai text here matches the Thai text of V_SP_11_N019, so in Thai the labels Total and All
 * cannot be told apart.
 */
val V_MY_19_N012 = Translatable(
    "Total",
    hashMapOf(
        VIETNAMESE.locale to "Tổng",
        CHINESE.locale to "总共",
        THAI.locale to "ทั้งหมด"
    )
)
/**
 * The Chinese entry is the same text as the Chinese entry of A01_N001.
 */
val common_tip = Translatable(
    "Tips",
    hashMapOf(
        VIETNAMESE.locale to "khuyến nghị",
        CHINESE.locale to "提示",
        THAI.locale to "ข้อแนะนำ"
    )
)
val V_SP_08_N001 = Translatable(
    "Coin",
    hashMapOf(
        VIETNAMESE.locale to "Coin",
        CHINESE.locale to "币种",
        THAI.locale to "คอยน์"
    )
)

val common_coin_list = Translatable(
    "Coin List", hashMapOf(
        VIETNAMESE.locale to "Danh sách Coin",
        CHINESE.locale to "币种列表",
        THAI.locale to "Coin List"
    )
)

/**
 * common_min further down holds these same three translations as a distinct value. The two must be
 * edited separately to stay in step.
 */
val common_minimum = Translatable(
    "Minimum", hashMapOf(
        VIETNAMESE.locale to "tối thiểu",
        CHINESE.locale to "最低限度",
        THAI.locale to "ขั้นต่ำ"
    )
)

val V_MY_03_N014 = Translatable(
    "Price",
    hashMapOf(
        VIETNAMESE.locale to "Giá",
        CHINESE.locale to "价格",
        THAI.locale to "ราคา"
    )
)

val common_conditions = Translatable(
    "Conditions", hashMapOf(
        VIETNAMESE.locale to "Điều khoản",
        CHINESE.locale to "条件",
        THAI.locale to "เงื่อนไข"
    )
)

val V_SP_11_N005 = Translatable(
    "Time",
    hashMapOf(
        VIETNAMESE.locale to "Thời gian",
        CHINESE.locale to "时间",
        THAI.locale to "เวลา"
    )
)
val common_other_coins = Translatable(
    "Other Coins", hashMapOf(
        VIETNAMESE.locale to "khác Coin",
        CHINESE.locale to "其他硬币",
        THAI.locale to "เหรียญอื่น ๆ์"
    )
)
val V_SP_01_N006 = Translatable(
    "Search",
    hashMapOf(
        VIETNAMESE.locale to "Tìm kiếm",
        CHINESE.locale to "搜索",
        THAI.locale to "ค้นหา"
    )
)

val common_search_coin = Translatable(
    "Search Coins", hashMapOf(
        VIETNAMESE.locale to "Tìm kiếm Coin",
        CHINESE.locale to "搜索币种",
        THAI.locale to "ค้นหาเหรียญ"
    )
)

val common_min = Translatable(
    "Min",
    hashMapOf(
        VIETNAMESE.locale to "tối thiểu",
        CHINESE.locale to "最低限度",
        THAI.locale to "ขั้นต่ำ"
    )
)

val common_max = Translatable(
    "Max",
    hashMapOf(
        VIETNAMESE.locale to "tối đa",
        CHINESE.locale to "最大限度",
        THAI.locale to "ขีดสุด"
    )
)

/**
 * Deposit and WithDraw are paired labels whose translations have the same shape in each locale. A
 * change to one usually calls for a matching change to the other.
 */
val WA_DE_030 = Translatable(
    "Deposit",
    hashMapOf(
        VIETNAMESE.locale to "Gửi tiền",
        CHINESE.locale to "充币",
        THAI.locale to "เงินฝาก"
    )
)

val WA_WI_030 = Translatable(
    "WithDraw",
    hashMapOf(
        VIETNAMESE.locale to "Rút tiền",
        CHINESE.locale to "提币",
        THAI.locale to "ถอนเงิน"
    )
)

/**
 * The English text is a single word, but every translation is a longer phrase. Space given to this
 * label should allow for the longest of them.
 */
val V_MY_20_N010 = Translatable(
    "Submit",
    hashMapOf(
        VIETNAMESE.locale to "Tới gửi tài liệu",
        CHINESE.locale to "前往提交",
        THAI.locale to "ไปยังการส่ง"
    )
)
val V_MY_04_N012 = Translatable(
    "Change",
    hashMapOf(
        VIETNAMESE.locale to "đổi thành",
        CHINESE.locale to "涨跌",
        THAI.locale to "เงินทอน"
    )
)

val V_MY_04_N022 = Translatable(
    "Crypto", hashMapOf(
        VIETNAMESE.locale to "Nạp tiền điện tử",
        CHINESE.locale to "存款",
        THAI.locale to "คริปโต"
    )
)
/**
 * WA_WI_026 below reuses this value's Vietnamese and Thai text while its English and Chinese
 * differ. In those two locales, Confirm and Confirmed read the same.
 */
val V_HM_14_N003 = Translatable(
    "Confirm", hashMapOf(
        VIETNAMESE.locale to "Xác nhận",
        CHINESE.locale to "确认",
        THAI.locale to "ยืนยัน"
    )
)
val WA_WI_026 = Translatable(
    "Confirmed", hashMapOf(
        VIETNAMESE.locale to "Xác nhận",
        CHINESE.locale to "已确认",
        THAI.locale to "ยืนยัน"
    )
)
val V_SP_11_N008 = Translatable(
    "Reset", hashMapOf(
        VIETNAMESE.locale to "Đặt lại",
        CHINESE.locale to "重置",
        THAI.locale to "รีเซ็ต"
    )
)
/**
 * This is its own value rather than being built from V_SP_11_N008, so changing the Reset wording
 * there does not carry over here.
 */
val V_HM_04_N001 = Translatable(
    "Reset Your password", hashMapOf(
        VIETNAMESE.locale to "Đặt lại mật khẩu",
        CHINESE.locale to "重置密码",
        THAI.locale to "รีเซ็ตรหัสผ่าน"
    )
)
