/*
 * Defines top-level Translatable values. Each one pairs an English default string, passed as text,
 * with a HashMap keyed by the locale property of the imported VexkStrings entries VIETNAMESE,
 * CHINESE and THAI. The values cover trading preferences, the account deletion warning, order type
 * names, market list labels and order confirmation prompts. Nothing here has a visibility
 * modifier, so every val and function is public in package com.jalnotec.core.localization. The
 * three functions at the end take a Localization and call an existing Translatable with it through
 * Kotlin's invoke convention, so they add no text of their own.
 */
package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

// Private localized string values for settings, account deletion, order types and
// market labels, each mapped to Vietnamese, Chinese and Thai text.
val setting_preference_order_confirm_msg = Translatable(
    text = "If the order reminder function enabled, it will need to be reconfirmed every times an order is submitted.",
    hashMapOf(
        VIETNAMESE.locale to "Nếu chức năng nhắc lệnh đang được bật, bạn cần phải xác nhận lại mỗi khi đặt lệnh.",
        CHINESE.locale to "如果开启了订单确认提醒功能，每次提交订单时都要再次确认",
        THAI.locale to "If the order reminder function enabled, it will need to be reconfirmed every times an order is submitted."
    )
)
/**
 * The Vietnamese and Chinese entries only mention choosing a notification language. The English
 * text and the identical Thai entry also mention marketing emails, so what the user reads depends
 * on the locale.
 */
val setting_preference_notification_msg = Translatable(
    text = "Email and app push notification language settings and Select whether you want to receive marketing emails from us.",
    hashMapOf(
        VIETNAMESE.locale to "Chọn ngôn ngữ được sử dụng cho thông báo qua email và ứng dụng.",
        CHINESE.locale to "选择邮箱和应用程序通知的语言",
        THAI.locale to "Email and app push notification language settings and Select whether you want to receive marketing emails from us."
    )
)
/**
 * The Thai entry is translated here, while the Thai entry of setting_preference_google_otp_msg
 * below repeats its English text word for word.
 */
val V_MY_18_N007 = Translatable(
    text = "Google OTP withdrawal authentication",
    hashMapOf(
        VIETNAMESE.locale to "Xác thực rút tiền OTP Google",
        CHINESE.locale to "Google OTP提币验证",
        THAI.locale to "การตรวจสอบการถอน Google OTP"
    )
)
/**
 * The Vietnamese and Chinese entries only say that Google OTP verification will be required; they
 * do not mention withdrawals.
 */
val setting_preference_google_otp_msg = Translatable(
    text = "When withdrawing a process to ask for google OTP withdrawal authentication is added.",
    hashMapOf(
        VIETNAMESE.locale to "Xác minh Google OTP sẽ được yêu cầu.",
        CHINESE.locale to "将会要求进行Google OTP身份验证",
        THAI.locale to "When withdrawing a process to ask for google OTP withdrawal authentication is added."
    )
)
/**
 * Danger Zone, Delete account and the confirmation question below it are the short labels of the
 * account deletion strings. The longer explanations are V_MY_18_N019, V_MY_18_N022 and
 * V_MY_18_N023.
 */
val V_MY_18_N021 = Translatable(
    text = "Danger Zone",
    hashMapOf(
        VIETNAMESE.locale to "Vùng Nguy Hiểm",
        CHINESE.locale to "危险区",
        THAI.locale to "Danger Zone"
    )
)
val V_MY_18_N018 = Translatable(
    text = "Delete account",
    hashMapOf(
        VIETNAMESE.locale to "Xóa tài khoản",
        CHINESE.locale to "删除账户",
        THAI.locale to "ลบบัญชี"
    )
)
val setting_preference_delete_account_confirm = Translatable(
    text = "Are you sure you want to delete your account?",
    hashMapOf(
        VIETNAMESE.locale to "Bạn có chắc chắn muốn xóa tài khoản của mình?",
        CHINESE.locale to "您确定要删除账户吗？",
        THAI.locale to "Are you sure you want to delete your account?"
    )
)
/**
 * The three V_MY_18_P03 order names are full titles. The V_MY_19_N015, N017 and N018 values
 * further down give shorter Limit, Market and Stop-limit forms.
 */
val V_MY_18_P03_N004 = Translatable(
    text = "Limit Order",
    hashMapOf(
        VIETNAMESE.locale to "Lệnh giới hạn",
        CHINESE.locale to "限价挂单",
        THAI.locale to "คำสั่งซื้อขายในราคาที่กำหนด"
    )
)
val V_MY_18_P03_N005 = Translatable(
    text = "Market Order",
    hashMapOf(
        VIETNAMESE.locale to "Lệnh thị trường",
        CHINESE.locale to "市价挂单",
        THAI.locale to "คำสั่งซื้อของตลาด"
    )
)
/**
 * The Chinese entry here is the same string as the Chinese entry of V_MY_19_N018, so both forms
 * read alike in Chinese. The Thai entry is a descriptive phrase rather than a short name.
 */
val V_MY_18_P03_N006 = Translatable(
    text = "Stop-Limit Order",
    hashMapOf(
        VIETNAMESE.locale to "Lệnh dừng giới hạn",
        CHINESE.locale to "止盈止损",
        THAI.locale to "คำสั่งซื้อ/ขาย ที่สามารถกำหนดเงื่อนไขราคาล่วงหน้าได้"
    )
)
/**
 * The Chinese entry is shorter than the other languages: it only says the account can no longer
 * trade.
 */
val V_MY_18_N019 = Translatable(
    text = "When you delete your account, all account information will be processed out of your control and you will no longer be able to trade with that account.",
    hashMapOf(
        VIETNAMESE.locale to "Khi bạn xóa tài khoản, tất cả mọi thông tin tài khoản sẽ được xử lý xóa quyền kiểm soát của bạn và bạn không thể giao dịch với tài khoản đó nữa.",
        CHINESE.locale to "删除账户时，该账户将无法再进行交易",
        THAI.locale to "เมื่อคุณลบบัญชีของคุณ ข้อมูลบัญชีทั้งหมดจะถูกประมวลผลออกจากการควบคุมของคุณและคุณจะไม่สามารถเทรดด้วยบัญชีนั้นได้อีกต่อไป"
    )
)
/**
 * The English text speaks of signing up again, while the Chinese entry speaks of logging in to the
 * account.
 */
val V_MY_18_N022 = Translatable(
    text = "You can no longer sign up with the same account.",
    hashMapOf(
        VIETNAMESE.locale to "Bạn không thể tiếp tục đăng ký dưới cùng một tài khoản.",
        CHINESE.locale to "您将无法再登录此账户",
        THAI.locale to "You can no longer sign up with the same account."
    )
)
/**
 * The leading bullet character and the double space before "the administrator" are part of the
 * stored strings. Any layout that adds its own bullet would show two.
 */
val V_MY_18_N023 = Translatable(
    text = "•If you wish to sign up with the same account, you can sign up again after verifying(identity, address, contact information, etc.) through  the administrator.",
    hashMapOf(
        VIETNAMESE.locale to "•Nếu bạn muốn đăng ký dưới cùng một tài khoản, bạn có thể đăng ký lại sau khi được xác minh (về danh tính, địa chỉ, thông tin liên hệ, v.v.) thông qua quản trị viên.",
        CHINESE.locale to "•如果您希望再次登录此账户，必须联系客服团队进行身份验证（身份、地址、联系信息等）后才能再次使用",
        THAI.locale to "•If you wish to sign up with the same account, you can sign up again after verifying(identity, address, contact information, etc.) through  the administrator."
    )
)
val markets_search_placeholder = Translatable(
    text = "Search Coin Pairs",
    hashMapOf(
        VIETNAMESE.locale to "Tìm Kiếm Cặp Tiền Điện Tử",
        CHINESE.locale to "搜索代币交易对",
        THAI.locale to "Search Coin Pairs"
    )
)
/**
 * The English default is the abbreviation "Vol", but the Thai entry is the full word "Volume". A
 * Thai locale therefore shows longer text than the default.
 */
val V_MY_03_N035 = Translatable(
    text = "Vol",
    hashMapOf(
        VIETNAMESE.locale to "Khối lượng",
        CHINESE.locale to "交易量",
        THAI.locale to "Volume"
    )
)
/**
 * The Vietnamese entry keeps the English word "Spot" unchanged.
 */
val V_HM_01_N048 = Translatable(
    text = "Spot",
    hashMapOf(
        VIETNAMESE.locale to "Spot",
        CHINESE.locale to "现货交易",
        THAI.locale to "สปอต"
    )
)
/**
 * Buy here and Sell in V_MY_19_N020 form a matching pair of side labels.
 */
val V_MY_19_N019 = Translatable(
    text = "Buy",
    hashMapOf(
        VIETNAMESE.locale to "Mua",
        CHINESE.locale to "买",
        THAI.locale to "ซื้อ"
    )
)
val trades_order = Translatable(
    text = "Order",
    hashMapOf(
        VIETNAMESE.locale to "Đặt Lệnh",
        CHINESE.locale to "订单",
        THAI.locale to "Order"
    )
)
val common_order_number = Translatable(
    text = "Order No.",
    hashMapOf(
        VIETNAMESE.locale to "Số đặt lệnh",
        CHINESE.locale to "订单编号",
        THAI.locale to "Order No."
    )
)
val trades_order_insufficient = Translatable(
    text = "Insufficient available balance",
    hashMapOf(
        VIETNAMESE.locale to "Số dư khả dụng không đủ",
        CHINESE.locale to "可用余额不足",
        THAI.locale to "Insufficient available balance"
    )
)
/**
 * This value and trades_order_sell_confirm are the only prompts here that name a Limit Spot order.
 * Both preview functions at the end of the file reuse this buy prompt.
 */
val trades_order_buy_confirm = Translatable(
    text = "Do you want to place a Limit Spot purchase?",
    hashMapOf(
        VIETNAMESE.locale to "Bạn muốn đặt mua giới hạn tại điểm giao dịch?",
        CHINESE.locale to "您要下限价现货买单吗？",
        THAI.locale to "Do you want to place a Limit Spot purchase?"
    )
)
val trades_order_sell_confirm = Translatable(
    text = "Do you want to place a Limit Spot sell?",
    hashMapOf(
        VIETNAMESE.locale to "Bạn muốn đặt bán giới hạn tại điểm giao dịch?",
        CHINESE.locale to "您要下限价现货卖单吗？",
        THAI.locale to "Do you want to place a Limit Spot sell?"
    )
)
val V_MY_19_N020 = Translatable(
    text = "Sell",
    hashMapOf(
        VIETNAMESE.locale to "Bán",
        CHINESE.locale to "卖",
        THAI.locale to "ขาย"
    )
)
/**
 * The Vietnamese and Thai entries keep the English word Limit, and V_MY_19_N018 does the same for
 * Stop-limit. Only V_MY_19_N017 translates its label into all three languages.
 */
val V_MY_19_N015 = Translatable(
    text = "Limit",
    hashMapOf(
        VIETNAMESE.locale to "Limit",
        CHINESE.locale to "限价",
        THAI.locale to "Limit"
    )
)
val V_MY_19_N017 = Translatable(
    text = "Market",
    hashMapOf(
        VIETNAMESE.locale to "Thị trường",
        CHINESE.locale to "市价",
        THAI.locale to "ตลาด"
    )
)
val V_MY_19_N018 = Translatable(
    text = "Stop-limit",
    hashMapOf(
        VIETNAMESE.locale to "Stop-limit",
        CHINESE.locale to "止盈止损",
        THAI.locale to "Stop-limit"
    )
)

/**
 * Preview texts of core/ui/VexkDialog.kt, made of the strings that the real dialogs show.
 */
fun spot_order_limit_order_title(localization: Localization) = V_MY_18_P03_N004(localization)
/**
 * The description comes from the buy confirmation prompt, not from any order type text. For
 * example, the limit order preview pairs the title "Limit Order" with "Do you want to place a
 * Limit Spot purchase?".
 */
fun spot_order_limit_order_description(localization: Localization) = trades_order_buy_confirm(localization)
/**
 * This function calls the same Translatable as spot_order_limit_order_description, so both return
 * the same result for a given Localization.
 */
fun stringsNegocia_00160(localization: Localization) = trades_order_buy_confirm(localization)
