/*
 * Defines localized text values for the OTP and KYC prompts, the password reset flow and the
 * notification settings screens. Each value is built by passing an English string and a hash map
 * of translations to Translatable. Every map has exactly three entries, keyed by the locale of the
 * Vietnamese, Chinese and Thai VexkStrings values. English is never a map key; it is the first
 * argument. No value holds shared state or depends on call order; a caller applies one to a
 * Localization to get its text.
 */
package com.jalnotec.core.localization

// Translatable UI strings for OTP and KYC setup, password reset, and notification settings.
val V_MY_20_N012: (Localization) -> String = Translatable(
    "Please complete OTP setting and KYC document submission for cryptocurrency trade.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng hoàn thành thiết lập OTP và gửi thông tin KYC để giao dịch tiền điện tử.",
        VexkStrings.CHINESE.locale to "若您要交易加密货币，请完成OTP设置并提交KYC文件",
        VexkStrings.THAI.locale to "โปรดกรอกการตั้งค่า OTP และการส่งเอกสาร KYC สำหรับการเทรดสกุลเงินดิจิทัล"
    )
)

/**
 * The product name appears literally inside all four strings, so renaming it means editing the
 * English text and every translation by hand.
 */
private val C09_N002: (Localization) -> String = Translatable(
    "To set up OTP authentication for withdrawals, you need to have OTP set up in your ACME account.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Để thiết lập xác thực OTP cho rút tiền, bạn cần phải thiết lập OTP trong tài khoản ACME của mình.",
        VexkStrings.CHINESE.locale to "要为提款设置OTP身份验证，您需要先在ACME账户中设置OTP",
        VexkStrings.THAI.locale to "หากต้องการตั้งค่าการตรวจสอบสิทธิ์ OTP สำหรับการถอนเงิน คุณต้องตั้งค่า OTP ในบัญชี ACME ของคุณ"
    )
)

/**
 * The English and Vietnamese texts contain an explicit \n, so they render on two lines. The
 * Chinese text has no break. The Thai entry repeats the English verbatim, break included.
 */
val need_otp_withdraw: (Localization) -> String = Translatable(
    "You need to set up OTP \nto make a withdrawal.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn cần cài đặt OTP \nđể thực hiện rút tiền.",
        VexkStrings.CHINESE.locale to "需要设置OTP才能提现",
        VexkStrings.THAI.locale to "You need to set up OTP \nto make a withdrawal."
    )
)

/**
 * Unlike the account_ values further down, this Thai entry is a real translation rather than a
 * copy of the English.
 */
val V_HM_18_C01_N009: (Localization) -> String = Translatable(
    "Go to Setting",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vào cài đặt",
        VexkStrings.CHINESE.locale to "前往设置",
        VexkStrings.THAI.locale to "ไปที่การตั้งค่า"
    )
)

/**
 * The type has a Localization receiver, so the value can be called as
 * loc.account_verifications_otp_verification() as well as with loc as an argument. The same
 * Translatable result is accepted here as for the plain (Localization) -> String values, because
 * Kotlin treats the two function types as interchangeable.
 */
val account_verifications_otp_verification: Localization.() -> String = Translatable(
    "OTP Verification",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác Minh OTP",
        VexkStrings.CHINESE.locale to "OTP 验证",
        VexkStrings.THAI.locale to "OTP Verification"
    )
)

/**
 * Shares the receiver-style type of the OTP entry above, so both verification labels can be
 * invoked the same way.
 */
val account_verification_kyc_verification: Localization.() -> String = Translatable(
    "KYC Verification",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác Minh KYC",
        VexkStrings.CHINESE.locale to "KYC 验证",
        VexkStrings.THAI.locale to "KYC Verification"
    )
)

/**
 * From here through account_reset_password_not_match, every Thai entry is the English string
 * itself. Editing an English default therefore also means editing the Thai copy, or the two will
 * drift apart.
 */
val account_reset_password: (Localization) -> String = Translatable(
    "Reset Your Password",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Đặt Lại Mật Khẩu",
        VexkStrings.CHINESE.locale to "重置密码",
        VexkStrings.THAI.locale to "Reset Your Password"
    )
)

val account_reset_password_security_verification: (Localization) -> String = Translatable(
    "Security Verification",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác Minh Bảo Mật",
        VexkStrings.CHINESE.locale to "安全验证",
        VexkStrings.THAI.locale to "Security Verification"
    )
)
val account_reset_password_changed: (Localization) -> String = Translatable(
    "Password Changed",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mật Khẩu Đã Thay Đổi",
        VexkStrings.CHINESE.locale to "密码已更改",
        VexkStrings.THAI.locale to "Password Changed"
    )
)

val account_reset_password_email_code: (Localization) -> String = Translatable(
    "Email Verification Code",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mã Xác Minh Email",
        VexkStrings.CHINESE.locale to "电子邮件验证代码",
        VexkStrings.THAI.locale to "Email Verification Code"
    )
)
private val account_reset_password_get_code: (Localization) -> String = Translatable(
    "Get Code",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Nhận Mã",
        VexkStrings.CHINESE.locale to "获取代码",
        VexkStrings.THAI.locale to "Get Code"
    )
)
/**
 * The English, Vietnamese and Thai texts end at "sent to" and name no recipient. The Chinese text
 * reads only "enter the 6-digit code", so anything shown after it reads differently per language.
 */
val account_reset_password_enter_email_code: (Localization) -> String = Translatable(
    "Enter the 6-digit code sent to",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nhập mã gồm 6 chữ số được gửi đến",
        VexkStrings.CHINESE.locale to "输入6位验证码",
        VexkStrings.THAI.locale to "Enter the 6-digit code sent to"
    )
)
val account_reset_password_code_sent: (Localization) -> String = Translatable(
    "Verification code sent",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mã xác minh đã được gửi",
        VexkStrings.CHINESE.locale to "已发送验证码",
        VexkStrings.THAI.locale to "Verification code sent"
    )
)

val account_reset_password_not_received: (Localization) -> String = Translatable(
    "Haven't received code?",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn chưa nhận được mã?",
        VexkStrings.CHINESE.locale to "还没有收到验证码？",
        VexkStrings.THAI.locale to "Haven't received code?"
    )
)

/**
 * Contains one %s placeholder, and the caller must fill it with a formatting call. For example,
 * formatting with 45 yields "Request a new code in 45 seconds." In the Chinese entry the
 * placeholder comes first, so argument order matters only as a single value.
 */
val account_reset_password_request_new_code: (Localization) -> String = Translatable(
    "Request a new code in %s seconds.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Yêu cầu mã mới trong %s giây.",
        VexkStrings.CHINESE.locale to "%s秒后可重新发送验证码",
        VexkStrings.THAI.locale to "Request a new code in %s seconds."
    )
)

/**
 * Unlike the countdown above, the 30-minute figure is written into each translation rather than
 * passed as %s. Any change to the expiry period means editing all four strings.
 */
val account_reset_password_code_expired: (Localization) -> String = Translatable(
    "The code will expire after 30 minutes.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mã sẽ hết hạn sau 30 phút.",
        VexkStrings.CHINESE.locale to "该验证码将在30分钟后失效",
        VexkStrings.THAI.locale to "The code will expire after 30 minutes."
    )
)

val account_reset_password_verified_code: (Localization) -> String = Translatable(
    "Verified your email verification code.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mã xác minh email của bạn đã được xác minh.",
        VexkStrings.CHINESE.locale to "已验证您的电子邮件验证码",
        VexkStrings.THAI.locale to "Verified your email verification code."
    )
)

val account_reset_password_login_new_password: (Localization) -> String = Translatable(
    "Please log in with the new password",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng đăng nhập bằng mật khẩu mới",
        VexkStrings.CHINESE.locale to "请使用新密码登录",
        VexkStrings.THAI.locale to "Please log in with the new password"
    )
)

/**
 * The length and character-class numbers (8, 1 upper case, 1 digit) are literal in every language.
 * They describe a rule rather than enforce it, so they must be kept in step with whatever check
 * applies the rule.
 */
val account_reset_password_must_warning: (Localization) -> String = Translatable(
    "Password must be at least 8 characters with 1 upper case letter and 1 number.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mật khẩu phải có ít nhất 8 ký tự với 1 ký tự viết hoa và 1 số.",
        VexkStrings.CHINESE.locale to "密码必须至少包含8个字符，其中包括1个大写字母和1个数字",
        VexkStrings.THAI.locale to "Password must be at least 8 characters with 1 upper case letter and 1 number."
    )
)

/**
 * Shown when the two password fields differ; the Chinese text means "passwords are inconsistent"
 * and carries no trailing punctuation.
 */
val account_reset_password_not_match: (Localization) -> String = Translatable(
    "Passwords do not match",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mật khẩu không khớp",
        VexkStrings.CHINESE.locale to "密码不一致",
        VexkStrings.THAI.locale to "Passwords do not match"
    )
)

/**
 * From here through setting_notification_device_permission, the Thai entries again copy the
 * English.
 */
private val setting_notification_settings: (Localization) -> String = Translatable(
    "Notification Settings",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Cài đặt Thông báo",
        VexkStrings.CHINESE.locale to "通知设置",
        VexkStrings.THAI.locale to "Notification Settings"
    )
)
/**
 * The key says market_update, but every text says "Marketing Updates" or its translation. The key
 * and the label are not the same wording.
 */
private val setting_notification_market_update: (Localization) -> String = Translatable(
    "Marketing Updates",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Cập nhật Quảng cáo",
        VexkStrings.CHINESE.locale to "营销更新",
        VexkStrings.THAI.locale to "Marketing Updates"
    )
)
/**
 * The Vietnamese text is longer than the English and expands to "app push notifications", which
 * may matter for layout width.
 */
private val setting_notification_apppush: (Localization) -> String = Translatable(
    "App Push",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Thông báo Đẩy Ứng dụng",
        VexkStrings.CHINESE.locale to "应用推送",
        VexkStrings.THAI.locale to "App Push"
    )
)
private val setting_notification_device_permission: (Localization) -> String = Translatable(
    "Device Permission",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Quyền Thiết bị",
        VexkStrings.CHINESE.locale to "设备权限",
        VexkStrings.THAI.locale to "Device Permission"
    )
)

/**
 * This value and the three after it are notification category labels. All of them have genuine
 * Thai translations, unlike the setting_notification_ values above.
 */
val V_MY_18_P01_N005: (Localization) -> String = Translatable(
    "Activities",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Hoạt động",
        VexkStrings.CHINESE.locale to "活动",
        VexkStrings.THAI.locale to "กิจกรรม"
    )
)

val V_MY_18_P01_N006: (Localization) -> String = Translatable(
    "Trade Notification",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Thông báo giao dịch",
        VexkStrings.CHINESE.locale to "交易通知",
        VexkStrings.THAI.locale to "การแจ้งเตือนการเทรด"
    )
)

/**
 * As with the withdrawal OTP message, the product name is embedded in each translation rather than
 * inserted, including before the Chinese word for news.
 */
val V_MY_18_P01_N007: (Localization) -> String = Translatable(
    "ACME News",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Tin tức ACME",
        VexkStrings.CHINESE.locale to "ACME新闻",
        VexkStrings.THAI.locale to "ข่าวสาร ACME"
    )
)

/**
 * The last category label; its English, Vietnamese, Chinese and Thai texts each stand alone with
 * no placeholders or line breaks.
 */
val V_MY_18_P01_N008: (Localization) -> String = Translatable(
    "System Messages",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Tin nhắn hệ thống",
        VexkStrings.CHINESE.locale to "系统消息",
        VexkStrings.THAI.locale to "ข้อความระบบ"
    )
)
