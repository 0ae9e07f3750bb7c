/*
 * Holds the English default text and the Vietnamese, Chinese and Thai translations for account,
 * profile, referral, home-list and settings labels, each as a top-level Translatable value. Every
 * value is built the same way: the English string first, then a new hashMapOf keyed by the locale
 * property of VexkStrings.VIETNAMESE, CHINESE and THAI. A locale key that appeared twice in one
 * map would keep only its last text, because hashMapOf puts pairs in order. Being top-level vals
 * in one file, they are all initialized together the first time any of them is read.
 */
package com.jalnotec.core.localization

// Each entry: the English default text plus its Vietnamese, Chinese and Thai translations.
val V_HM_01_N039 = Translatable("About Us", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Giới thiệu",
    VexkStrings.CHINESE.locale to "关于我们",
    VexkStrings.THAI.locale to "เกี่ยวกับเรา"
))

/**
 * Each entry builds its own map, so a text for a further locale needs an extra pair in every entry
 * that should have one. Thai here repeats the English default word for word.
 */
val V_SP_03_C01_N008 = Translatable("Chart", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Biểu đồ",
    VexkStrings.CHINESE.locale to "图表",
    VexkStrings.THAI.locale to "Chart"
))

/**
 * All three translations equal the English default. Keeping the map still gives every locale an
 * explicit entry.
 */
val home_account_qr = Translatable("QR", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "QR",
    VexkStrings.CHINESE.locale to "QR",
    VexkStrings.THAI.locale to "QR"
))
val home_account_qr_receive = Translatable("Receive", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Nhận",
    VexkStrings.CHINESE.locale to "接收",
    VexkStrings.THAI.locale to "Receive"
))
val home_account_qr_receive_request = Translatable("Request Payment", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Yêu cầu Thanh toán",
    VexkStrings.CHINESE.locale to "请求付款",
    VexkStrings.THAI.locale to "Request Payment"
))
val home_account_qr_receive_set_currency = Translatable("Set Currency / Amount", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Thiết lập Đơn vị Tiền tệ / Số tiền",
    VexkStrings.CHINESE.locale to "设置货币/金额",
    VexkStrings.THAI.locale to "Set Currency / Amount"
))
/**
 * The comma-separated list of three actions is kept in the same order in each translation. The
 * Chinese version ends its list with "和" instead of a comma.
 */
val home_account_qr_scan_code = Translatable("Scan QR Code to login, send, pay", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Quét Mã QR để đăng nhập, gửi, thanh toán",
    VexkStrings.CHINESE.locale to "扫描二维码登录、发送和支付",
    VexkStrings.THAI.locale to "Scan QR Code to login, send, pay"
))

val home_popular = Translatable("Popular", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Phổ biến",
    VexkStrings.CHINESE.locale to "热门",
    VexkStrings.THAI.locale to "Popular"
))
val home_favorite = Translatable("Favorites", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Yêu thích",
    VexkStrings.CHINESE.locale to "收藏",
    VexkStrings.THAI.locale to "Favorites"
))
val V_MY_03_N013 = Translatable("Name", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Tên",
    VexkStrings.CHINESE.locale to "名称",
    VexkStrings.THAI.locale to "ชื่อ"
))

/**
 * The English and Thai values are abbreviated with a percent sign. Chinese puts the percent sign
 * in parentheses and Vietnamese leaves it out, so the text length varies by locale.
 */
val home_list_change_rate = Translatable("24h chg%", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Biến động 24h",
    VexkStrings.CHINESE.locale to "24h涨跌(%)",
    VexkStrings.THAI.locale to "24h chg%"
))

/**
 * The text holds a "\n" escape that splits it into two lines. Every translation keeps the same
 * break, so the message shows as two lines in any locale.
 */
val V_MY_01_N026 = Translatable("Redeem your referral code now!\nClick to apply the code and enjoy exclusive benefits.", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Hãy đổi mã giới thiệu của bạn ngay bây giờ!\nNhấp để áp dụng mã và tận hưởng những lợi ích độc quyền.",
    VexkStrings.CHINESE.locale to "立即兑换推荐码！\n输入代码即可享有专属优惠",
    VexkStrings.THAI.locale to "Redeem your referral code now!\nClick to apply the code and enjoy exclusive benefits."
))

val V_MY_01_N010 = Translatable("My Referral Code", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Mã giới thiệu của tôi",
    VexkStrings.CHINESE.locale to "我的推荐码",
    VexkStrings.THAI.locale to "รหัสผู้แนะนำของฉัน"
))

val V_MY_01_N011 = Translatable("Referral Link", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Liên kết người giới thiệu",
    VexkStrings.CHINESE.locale to "推荐码链接",
    VexkStrings.THAI.locale to "ลิงค์ผู้แนะนำ"
))

val V_MY_01_N012 = Translatable("Referral Sign Up", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Đăng ký giới thiệu",
    VexkStrings.CHINESE.locale to "推荐码注册",
    VexkStrings.THAI.locale to "ลงทะเบียนผู้แนะนำ"
))

// Account screen
val account_unverified = Translatable("Unverified", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Chưa xác minh",
    VexkStrings.CHINESE.locale to "未验证",
    VexkStrings.THAI.locale to "Unverified"
))
/**
 * This value is the counterpart of account_unverified just above, despite its unrelated name. When
 * editing one of the two, check the other stays consistent.
 */
val WA_WI_016 = Translatable("Verified", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Đã được xác minh",
    VexkStrings.CHINESE.locale to "已验证",
    VexkStrings.THAI.locale to "Verified"
))

val account_regular = Translatable("Regular", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Thường xuyên",
    VexkStrings.CHINESE.locale to "常规",
    VexkStrings.THAI.locale to "Regular"
))

/**
 * The English and Vietnamese values end in a space, and the Chinese value does not. Text placed
 * right after this value is therefore spaced in some locales and not in others, so keep those
 * trailing spaces when editing.
 */
val account_nologin_welcome = Translatable("Welcome to ", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Chào mừng bạn ",
    VexkStrings.CHINESE.locale to "欢迎来到",
    VexkStrings.THAI.locale to "Welcome to "
))

val account_nologin_descript = Translatable("Join the world's largest crypto exchange", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "tham gia sàn giao dịch tiền điện tử lớn nhất thế giới",
    VexkStrings.CHINESE.locale to "加入全球最大的加密货币交易所",
    VexkStrings.THAI.locale to "Join the world's largest crypto exchange"
))

val V_HM_02_N007 = Translatable("Sign Up", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Đăng ký",
    VexkStrings.CHINESE.locale to "注册",
    VexkStrings.THAI.locale to "สมัครสมาชิก"
))

val account_login = Translatable("Log In", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Đăng Nhập",
    VexkStrings.CHINESE.locale to "登录",
    VexkStrings.THAI.locale to "Log In"
))

val account_logout = Translatable("Log Out", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Đăng Xuất",
    VexkStrings.CHINESE.locale to "登出",
    VexkStrings.THAI.locale to "Log Out"
))

/**
 * The token "KON" stays the same in every translation. Edits to this text should leave it
 * unchanged.
 */
val account_info_level_descript = Translatable("Use KON to get discount", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Sử dụng KON để nhận ưu đãi",
    VexkStrings.CHINESE.locale to "使用 KON 获取折扣",
    VexkStrings.THAI.locale to "Use KON to get discount"
))
val account_info_registration = Translatable("Registration Info", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Thông tin đăng ký",
    VexkStrings.CHINESE.locale to "注册信息",
    VexkStrings.THAI.locale to "Registration Info"
))

// Levels
val account_level_discount = Translatable("discount", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Ưu đãi",
    VexkStrings.CHINESE.locale to "折扣",
    VexkStrings.THAI.locale to "discount"
))
/**
 * This value, account_level_discount and account_level_when are short fragments rather than whole
 * sentences. The English default of account_level_discount is lowercase while its Vietnamese text
 * is capitalized.
 */
val account_level_enjoy = Translatable("Enjoy", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Tận hưởng",
    VexkStrings.CHINESE.locale to "享受",
    VexkStrings.THAI.locale to "Enjoy"
))
val account_level_when = Translatable("when trading", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "khi giao dịch",
    VexkStrings.CHINESE.locale to "在交易时",
    VexkStrings.THAI.locale to "when trading"
))
val account_level_spot_fee = Translatable("Spot Trading Fee", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Phí Giao dịch Spot",
    VexkStrings.CHINESE.locale to "现货交易手续费",
    VexkStrings.THAI.locale to "Spot Trading Fee"
))

// Settings
val account_setting_currency = Translatable("Currency", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Tiền Tệ",
    VexkStrings.CHINESE.locale to "货币",
    VexkStrings.THAI.locale to "Currency"
))

/**
 * This and the entries below give Thai its own wording instead of repeating the English default.
 */
val V_MY_04_N005 = Translatable("Address", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Địa chỉ",
    VexkStrings.CHINESE.locale to "地址",
    VexkStrings.THAI.locale to "ที่อยู่"
))

/**
 * The Vietnamese value keeps the English word "Email" unchanged, while Chinese and Thai translate
 * it.
 */
val V_MY_01_N002 = Translatable("Email", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Email",
    VexkStrings.CHINESE.locale to "邮件",
    VexkStrings.THAI.locale to "อีเมล"
))

val V_HM_16_N005 = Translatable("Password", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Mật khẩu",
    VexkStrings.CHINESE.locale to "密码",
    VexkStrings.THAI.locale to "รหัสผ่าน"
))

/**
 * Like the other entries, this passes one map per value, so changing a translation here affects
 * only this Translatable.
 */
val V_MY_20_N011 = Translatable("Verification Required", hashMapOf(
    VexkStrings.VIETNAMESE.locale to "Yêu cầu xác minh",
    VexkStrings.CHINESE.locale to "需要验证",
    VexkStrings.THAI.locale to "จำเป็นต้องมีการยืนยัน"
))
