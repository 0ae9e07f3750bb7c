/*
 * Builds one Translatable value for each on-screen text used for deposits, withdrawals, bank
 * accounts and order history. Each value takes an English default as its first argument and a
 * hashMapOf keyed by the locale of the VIETNAMESE, CHINESE and THAI entries of VexkStrings. The
 * values are top-level vals with no shared mutable state, so they need no call order and are
 * created once when the file's class initializes. A few texts hold a %s slot for an amount the
 * caller supplies; the rest are fixed, including the 1,000 VND figures.
 */
package com.jalnotec.core.localization

// Withdrawal, account, transfer, payment and order-history text, each
// defined as a localized string with Vietnamese, Chinese and Thai versions.

val WA_WI_019 = Translatable(
    "You can only withdraw money from the withdrawal account you registered. \nPlease check your account again on your Account information.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn chỉ có thể rút tiền từ tài khoản đã đăng ký. \nVui lòng kiểm tra lại thông tin trên trang Thông tin Tài khoản.",
        VexkStrings.CHINESE.locale to "只能从已注册的提款帐户中提款，请再次检查您的帐户信息",
        VexkStrings.THAI.locale to "You can only withdraw money from the withdrawal account you registered. Please check your account again on your Account information."
    )
)

/**
 * Each map holds exactly three entries, one for each VexkStrings locale listed, so any other
 * locale has no entry of its own here.
 */
val WA_WI_020 = Translatable(
    "If you don't complete KYC, you won't be able to make a withdrawal.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn không thể thực hiện rút tiền nếu chưa hoàn tất KYC.",
        VexkStrings.CHINESE.locale to "如果您未完成KYC，将无法进行提款",
        VexkStrings.THAI.locale to "If you don't complete KYC, you won't be able to make a withdrawal."
    )
)

/**
 * The 1,000 VND figure is literal text in all four versions and is not read from any limit value,
 * so changing the minimum means editing each string by hand, together with the same figure in
 * transaction_vnd_withdraw_notice8.
 */
val WA_WI_021 = Translatable(
    "Minimum withdrawal request amount is over 1,000 VND.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Hạn mức rút tiền tối thiểu là trên 1,000 VND.",
        VexkStrings.CHINESE.locale to "最低提款请求金额为 1,000 VND.",
        VexkStrings.THAI.locale to "Minimum withdrawal request amount is 1,000 VND."
    )
)

/**
 * The English and Thai texts end with a space and the Vietnamese and Chinese ones do not, so a
 * caller that appends an amount directly gets a separating space only in the first two.
 */
val WA_WI_018 = Translatable(
    "Minimum withdrawal amount ",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Hạn mức rút tiền tối thiểu",
        VexkStrings.CHINESE.locale to "最低提款金额",
        VexkStrings.THAI.locale to "Minimum withdrawal amount "
    )
)

/**
 * States the 1,000 VND entry step as fixed text and enforces nothing, so the input rule and this
 * message have to be kept in step by hand.
 */
val transaction_vnd_withdraw_notice8 = Translatable(
    "The unit for entering withdrawal application is 1,000 VND.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Yêu cầu rút tiền có thể thực hiện theo đơn vị 1,000 VND.",
        VexkStrings.CHINESE.locale to "输入提款申请时的单位为 1,000 VND",
        VexkStrings.THAI.locale to "The unit for entering withdrawal application is 1,000 VND."
    )
)

/**
 * This is the short title form of the completion text, and WA_WI_028 holds the full sentence; the
 * two are separate entries, so editing one leaves the other unchanged.
 */
val WA_WI_027 = Translatable(
    "Withdrawal request completed",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Yêu cầu rút tiền đã hoàn tất",
        VexkStrings.CHINESE.locale to "提款请求已完成",
        VexkStrings.THAI.locale to "Withdrawal request completed"
    )
)

val WA_WI_017 = Translatable(
    "Please enter the withdrawal amount.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nhập số tiền muốn rút.",
        VexkStrings.CHINESE.locale to "请输入提款金额",
        VexkStrings.THAI.locale to "Please enter the withdrawal amount."
    )
)

val WA_WI_028 = Translatable(
    "Your withdrawal application has been completed.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Đăng ký yêu cầu rút tiền của bạn đã hoàn tất.",
        VexkStrings.CHINESE.locale to "您的提款申请已完成",
        VexkStrings.THAI.locale to "Your withdrawal application has been completed."
    )
)

/**
 * Every version writes the line break as \n, so each locale gets the same two-line layout; the
 * English text also keeps a space before the break.
 */
val WA_WI_029 = Translatable(
    "Details were delivered by email. \nThank you.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Thông tin chi tiết đã được gửi qua email.\nCảm ơn bạn.",
        VexkStrings.CHINESE.locale to "详细信息已通过电子邮件发送，\n感谢",
        VexkStrings.THAI.locale to "Details were delivered by email. \nThank you."
    )
)

val WA_WI_031 = Translatable(
    "Account Number",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Số tài khoản",
        VexkStrings.CHINESE.locale to "帐户号码",
        VexkStrings.THAI.locale to "Account Number"
    )
)

val WA_DE_022 = Translatable(
    "Account Holder",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Tên chủ tài khoản",
        VexkStrings.CHINESE.locale to "账户持有人",
        VexkStrings.THAI.locale to "Account Holder"
    )
)

/**
 * This is the upper-case form of the account-holder label, and WA_DE_022 is the mixed-case form;
 * each locale spells both forms separately.
 */
val WA_WI_008 = Translatable(
    "ACCOUNT HOLDER'S NAME",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "TÊN CHỦ TÀI KHOẢN",
        VexkStrings.CHINESE.locale to "帐户持有人的姓名",
        VexkStrings.THAI.locale to "ACCOUNT HOLDER'S NAME"
    )
)

/**
 * This is a label only, so the code value itself is shown next to it rather than filled into this
 * text.
 */
val WA_DE_035 = Translatable(
    "Transfer Code",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Mã chuyển tiền",
        VexkStrings.CHINESE.locale to "转账码",
        VexkStrings.THAI.locale to "Transfer Code"
    )
)

/**
 * Every version names one particular bank's app, so a change of bank means editing all four texts.
 */
val transaction_vnd_payment_instruction = Translatable(
    "Payment instruction by QR code on Techcombank App",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xem hướng dẫn thanh toán trên ứng dụng Techcombank qua mã QR",
        VexkStrings.CHINESE.locale to "通过QR码在Techcombank App上查看支付指示",
        VexkStrings.THAI.locale to "Payment instruction by QR code on Techcombank App"
    )
)

/**
 * This is the first of four step texts, WA_DE_025 to WA_DE_028, which cover logging in, choosing
 * scan, scanning and confirming. Their display order is not encoded here and is set by whatever
 * shows them.
 */
val WA_DE_025 = Translatable(
    "Login Bank App",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Đăng nhập vào ứng dụng của ngân hàng",
        VexkStrings.CHINESE.locale to "登录银行应用程序",
        VexkStrings.THAI.locale to "Login Bank App"
    )
)

val WA_DE_026 = Translatable(
    "Select 'Scan QR'",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Chọn 'Quét mã QR'",
        VexkStrings.CHINESE.locale to "选择“扫描QR码”",
        VexkStrings.THAI.locale to "Select 'Scan QR'"
    )
)

val WA_DE_027 = Translatable(
    "Scan QR Code",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Quét Mã QR",
        VexkStrings.CHINESE.locale to "扫描QR码",
        VexkStrings.THAI.locale to "Scan QR Code"
    )
)

val WA_DE_028 = Translatable(
    "Check the information and confirm the transaction",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng kiểm tra thông tin và xác nhận giao dịch",
        VexkStrings.CHINESE.locale to "检查信息并确认交易",
        VexkStrings.THAI.locale to "Check the information and confirm the transaction"
    )
)

val transaction_vnd_confirm_notice1 = Translatable(
    "If you deposit money to an account number other than the exposed account number, an error may occur.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Nếu bạn nạp tiền vào một số tài khoản khác với số tài khoản đã được hiển thị, có thể xảy ra lỗi.",
        VexkStrings.CHINESE.locale to "如果您将钱存入除了显示的账号之外的其他账号，可能会发生错误",
        VexkStrings.THAI.locale to "If you deposit money to an account number other than the exposed account number, an error may occur."
    )
)

/**
 * The text refers to Step1 and Step2 by name, so the screen showing it must label its own steps to
 * match. The Chinese version keeps the Latin words Step1 and Step2.
 */
val transaction_vnd_confirm_notice2 = Translatable(
    "Please deposit the amount of Step1 to the account number shown in Step2.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nạp số tiền ở Bước 1 vào số tài khoản được hiển thị ở Bước 2.",
        VexkStrings.CHINESE.locale to "请将 Step1 中的金额存入 Step2 中显示的账号",
        VexkStrings.THAI.locale to "Please deposit the amount of Step1 to the account number shown in Step2."
    )
)

val WA_WI_013 = Translatable(
    "Verify your Account",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác minh tài khoản",
        VexkStrings.CHINESE.locale to "帐户验证",
        VexkStrings.THAI.locale to "Verify your Account"
    )
)

val WA_WI_022 = Translatable(
    "Verify your withdrawal",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác minh giao dịch rút tiền",
        VexkStrings.CHINESE.locale to "提款验证",
        VexkStrings.THAI.locale to "Verify your withdrawal"
    )
)

/**
 * Every version holds exactly one %s, so formatting with a single amount argument fills it the
 * same way in all locales. The trailing comma after the last pair is allowed by Kotlin and changes
 * nothing.
 */
val WA_WI_023 = Translatable(
    "Would you like to apply for a withdrawal of %s?",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn có muốn đăng ký rút %s?",
        VexkStrings.CHINESE.locale to "您是否要申请提款 %s？",
        VexkStrings.THAI.locale to "คุณต้องการสมัครการถอนเงิน %s หรือไม่?",
    )
)

/**
 * Each version has one %s, which is filled with the amount to be received, for example "You will
 * receive 50,000 VND" when passed "50,000 VND".
 */
val WA_WI_024 = Translatable(
    "You will receive %s",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn sẽ nhận được %s",
        VexkStrings.CHINESE.locale to "您将收到 %s",
        VexkStrings.THAI.locale to "คุณจะได้รับ %s",
    )
)

/**
 * This is the deposit counterpart of WA_WI_023 and keeps the same single %s slot in each of its
 * four versions.
 */
val WA_DE_015 = Translatable(
    "Would you like to apply for a Deposit of %s?",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn có muốn thực hiện giao dịch nạp tiền %s?",
        VexkStrings.CHINESE.locale to "您是否要申请充值 %s？",
        VexkStrings.THAI.locale to "Would you like to apply for a Deposit of %s?",
    )
)

val history_order_history = Translatable(
    "Orders",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Lệnh",
        VexkStrings.CHINESE.locale to "订单",
        VexkStrings.THAI.locale to "Orders"
    )
)
val V_MK_01_N008 = Translatable(
    "Trade",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Giao dịch",
        VexkStrings.CHINESE.locale to "交易",
        VexkStrings.THAI.locale to "เทรด"
    )
)
/**
 * The Vietnamese entry repeats the English word, as it does in V_MY_19_N009 and V_MY_19_N007, so
 * these filter labels read the same in Vietnamese and English.
 */
val V_MY_19_N002 = Translatable(
    "Filter",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Filter",
        VexkStrings.CHINESE.locale to "过滤器",
        VexkStrings.THAI.locale to "ตัวกรอง"
    )
)

val V_MY_19_N009 = Translatable(
    "Type",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Type",
        VexkStrings.CHINESE.locale to "类型",
        VexkStrings.THAI.locale to "ประเภท"
    )
)

/**
 * In this filter group, only the Chinese and Thai entries differ from the English text.
 */
val V_MY_19_N007 = Translatable(
    "Date",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Date",
        VexkStrings.CHINESE.locale to "日期",
        VexkStrings.THAI.locale to "วันที่"
    )
)
