/*
 * Declares top-level localized strings, each a Translatable built from an English default text and
 * a HashMap from Locale to translated text. Every map is keyed by the locale properties of the
 * same three VexkStrings entries that are passed to registerSupportedLocales, whose result is kept
 * in supportedLocalesNow. A separate helper turns a Locale into the language code that is sent to
 * the web side.
 */
package com.jalnotec.core.localization

import java.util.Locale

/**
 * Without a file target, this annotation attaches only to the declaration that follows,
 * supportedLocalesNow, and not to the rest of the file.
 */
@Suppress("ClassName", "unused")

val supportedLocalesNow = registerSupportedLocales(
    VexkStrings.VIETNAMESE.locale,
    VexkStrings.CHINESE.locale,
    VexkStrings.THAI.locale
)

/**
 * The first argument is the English text, and the map holds one entry for each registered locale.
 * A Thai entry may simply repeat the English text, as it does here.
 */
val common_initialization = Translatable(
    "Initialization",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Khởi tạo",
        VexkStrings.CHINESE.locale to "初始化",
        VexkStrings.THAI.locale to "Initialization"
    )
)

val common_otp_initialization = Translatable(
    "OTP Initialization",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Khởi tạo OTP",
        VexkStrings.CHINESE.locale to "OTP 初始化",
        VexkStrings.THAI.locale to "OTP Initialization"
    )
)


val common_otp_initialization_msg = Translatable(
    "Do you want to proceed with OTP initialization ?",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn có muốn tiếp tục với quá trình khởi tạo OTP không?",
        VexkStrings.CHINESE.locale to "您要继续进行 OTP 初始化吗？",
        VexkStrings.THAI.locale to "Do you want to proceed with OTP initialization ?",
    )
)


val V_MY_05_P04_N001 = Translatable(
    "Withdrawal successful",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Rút tiền thành công",
        VexkStrings.CHINESE.locale to "提现成功",
        VexkStrings.THAI.locale to "การถอนเงินสำเร็จ",
    )
)

/**
 * Every variant carries two %s placeholders, so a caller formatting this text must pass two
 * arguments in the same order for every language. The Chinese text also leaves out the closing
 * period.
 */
val FTR012 = Translatable(
    "Total order value should be more than %s %s.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Tổng giá trị đơn phải lớn hơn %s %s.",
        VexkStrings.CHINESE.locale to "订单总价需超过 %s %s",
        VexkStrings.THAI.locale to "Total order value should be more than %s %s.",
    )
)

val common_error = Translatable(
    "Error",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Lỗi",
        VexkStrings.CHINESE.locale to "错误",
        VexkStrings.THAI.locale to "ข้อผิดพลาด",
    )
)

val trade_order_created = Translatable(
    "Order Created",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Đã tạo lệnh",
        VexkStrings.CHINESE.locale to "订单已创建",
        VexkStrings.THAI.locale to "Order Created",
    )
)

val V_MY_04_N002 = Translatable(
    "Deposit to",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Nạp tiền vào",
        VexkStrings.CHINESE.locale to "充值到",
        VexkStrings.THAI.locale to "ฝากเงินไปยัง",
    )
)

val wallet_deposit_share_address = Translatable(
    "Share Address",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Chia sẻ Địa chỉ",
        VexkStrings.CHINESE.locale to "分享地址",
        VexkStrings.THAI.locale to "Share Address",
    )
)

val referral_share_link = Translatable(
    "Share Referral Link",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Chia sẻ Liên kết Giới thiệu",
        VexkStrings.CHINESE.locale to "分享推荐链接",
        VexkStrings.THAI.locale to "Share Referral Link",
    )
)

/**
 * The English "09:50 pm" and the Vietnamese and Chinese "21:50" name the same UTC time, written in
 * 12-hour and 24-hour notation.
 */
val trade_chart_vnd_message = Translatable(
    "Due to the reflection of VND exchange rate, all open orders will be automatically canceled every day at 09:50 pm (UTC).",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Do biến động tỷ giá hối đoái VND, tất cả các lệnh đặt hàng mở sẽ tự động bị hủy vào lúc 21:50 (UTC) hằng ngày.",
        VexkStrings.CHINESE.locale to "由于越南盾汇率变动，每日晚上21:50(UTC)所有未成交订单将自动取消",
        VexkStrings.THAI.locale to "Due to the reflection of VND exchange rate, all open orders will be automatically canceled every day at 09:50 pm (UTC).",
    )
)

val transaction_need_verify_address = Translatable(
    "Please verify withdrawal wallet address",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng xác nhận địa chỉ ví rút của bạn",
        VexkStrings.CHINESE.locale to "请验证钱包地址",
        VexkStrings.THAI.locale to "Please verify withdrawal wallet address",
    )
)

val V_FU_01_N012 = Translatable(
    "Perpetual",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Không kỳ hạn",
        VexkStrings.CHINESE.locale to "永续",
        VexkStrings.THAI.locale to "Perpetual",
    )
)


// The web side expects "vn" instead of the Vietnamese language code "vi".
fun getLocaleCodeForWeb(locale: Locale): String {
    // Locale.toString() gives just "vi" only for a language-only locale such as Locale("vi"). A
    // Vietnamese locale with a country, for example vi_VN, gives "vi_VN", so it falls to the else
    // branch and is returned unchanged.
    return when (locale.toString()) {
        "vi" -> "vn"
        else -> locale.toString()
    }
}
