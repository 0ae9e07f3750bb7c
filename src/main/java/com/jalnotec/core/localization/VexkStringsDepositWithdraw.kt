/*
 * Declares top-level Translatable constants for wallet selection, network choice, deposit and
 * withdrawal screens. Each one pairs an English default string with a hashMapOf that maps
 * VexkStrings.VIETNAMESE, CHINESE and THAI locales to localized text. These values hold no state
 * and call nothing, so nothing here depends on call order. From V_MY_05_N021 onward, most Thai
 * entries repeat the English text word for word. Adding a language therefore means adding one more
 * locale pair to every map.
 */
package com.jalnotec.core.localization

// Localized Vexk strings for wallet selection, network choice, deposit and withdrawal messages.

val V_MY_04_N021_1 = Translatable(
    "Please note that only supported networks on VEXK platform are shown,",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Lưu ý chỉ hiển thị các mạng được hỗ trợ trên nền tảng VEXK,",
        VexkStrings.CHINESE.locale to "仅显示VEXK平台支持的网络，如果您通过其他网络存款，",
        VexkStrings.THAI.locale to "โปรดทราบว่าจะแสดงเฉพาะเครือข่ายที่รองรับบนแพลตฟอร์ม VEXK,"
    )
)

/**
 * This fragment finishes the sentence begun by V_MY_04_N021_1, which ends with a comma. The
 * two are split at different points per locale: the Chinese first part already holds the "if you
 * deposit via another network" clause. Show them together and in order, or the text reads wrong in
 * some languages. Each map is built with hashMapOf, so a repeated locale key silently keeps only
 * the last value.
 */
val V_MY_04_N021_2 = Translatable(
    "if you deposit via another network your assets may be lost.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "nếu bạn gửi tiền qua mạng khác có thể bị mất tài sản.",
        VexkStrings.CHINESE.locale to "您的资产可能会丢失",
        VexkStrings.THAI.locale to "หากคุณฝากเงินผ่านเครือข่ายอื่น ทรัพย์สินของคุณอาจสูญหาย"
    )
)

/**
 * The "\n" inside the default, Vietnamese and Chinese texts forces a two-line layout wherever the
 * string is drawn. The Thai entry has no "\n", so it shows as one line unless the view wraps it.
 */
val V_MY_04_N023 = Translatable(
    "※ Both a memo/tag and address are \nrequired to successfully deposit your assets to VEXK.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "※ Để có thể nạp tài sản của bạn vào VEXK, \ncần cung cấp cả memo/tag và địa chỉ.",
        VexkStrings.CHINESE.locale to "※ 要将资产存入VEXK，\n需要同时提供备忘录/标签和地址",
        VexkStrings.THAI.locale to "※ Both a memo/tag and address are required to successfully deposit your assets to VEXK."
    )
)

/**
 * A short label. It can sit beside V_MY_04_N011, which gives the wallet's name.
 */
val V_MY_04_N010 = Translatable(
    "Selected wallet",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Ví được chọn",
        VexkStrings.CHINESE.locale to "选择钱包",
        VexkStrings.THAI.locale to "วอลเล็ตที่เลือก"
    )
)

val V_MY_04_N011 = Translatable(
    "Spot Wallet",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Ví Spot",
        VexkStrings.CHINESE.locale to "现货交易钱包",
        VexkStrings.THAI.locale to "สปอตวอลเลต"
    )
)

/**
 * A heading for the network picker. The warning about unsupported networks is in the
 * V_MY_04_N021_1 and V_MY_04_N021_2 pair.
 */
val V_MY_04_N020 = Translatable(
    "Select network",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Chọn Mạng lưới",
        VexkStrings.CHINESE.locale to "选择网络",
        VexkStrings.THAI.locale to "เลือกเครือข่าย"
    )
)

/**
 * The Vietnamese and Chinese versions drop the final period that the English and Thai texts keep.
 */
val V_MY_05_N021 = Translatable(
    "※ Address must be validated before withdrawal.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "※ Phải xác minh địa chỉ trước khi rút tiền",
        VexkStrings.CHINESE.locale to "※ 提款前必须验证地址",
        VexkStrings.THAI.locale to "※ Address must be validated before withdrawal."
    )
)

/**
 * This is paired with transaction_withdraw_limit_not_kyc. In every locale the two strings differ
 * only in the bracketed KYC status, so one of the pair fills the same label slot.
 */
val transaction_withdraw_limit_kyc = Translatable(
    "24h withdrawal limit (KYC)",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Giới hạn rút trong 24 giờ (đã KYC)",
        VexkStrings.CHINESE.locale to "24h提现限额（KYC）",
        VexkStrings.THAI.locale to "24h withdrawal limit (KYC)"
    )
)

/**
 * The Chinese text uses full-width brackets "（）", the same as its KYC counterpart, so the two
 * labels line up in width.
 */
val transaction_withdraw_limit_not_kyc = Translatable(
    "24h withdrawal limit (Not KYC)",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Giới hạn rút trong 24 giờ (chưa KYC)",
        VexkStrings.CHINESE.locale to "24h提现限额（未完成KYC）",
        VexkStrings.THAI.locale to "24h withdrawal limit (Not KYC)"
    )
)

/**
 * This is a label fragment with no placeholder. Any amount must be shown as separate text, since
 * nothing here formats a number into it.
 */
val WA_DE_016 = Translatable(
    "You will receive",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn sẽ nhận được",
        VexkStrings.CHINESE.locale to "您将收到",
        VexkStrings.THAI.locale to "You will receive"
    )
)

/**
 * transaction_withdraw_complete1 through transaction_withdraw_complete4 are four separate
 * sentences, each a Translatable of its own. Showing them in numeric order gives the intended
 * notice after a withdrawal.
 */
val transaction_withdraw_complete1 = Translatable(
    "Ensure that the address is correct and on the same network.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng đảm bảo đúng địa chỉ và trên cùng một mạng.",
        VexkStrings.CHINESE.locale to "请确保地址正确且在相同的网络上",
        VexkStrings.THAI.locale to "Ensure that the address is correct and on the same network."
    )
)

val transaction_withdraw_complete2 = Translatable(
    "Transaction cannot be cancelled.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Giao dịch không thể hủy bỏ.",
        VexkStrings.CHINESE.locale to "交易无法取消",
        VexkStrings.THAI.locale to "Transaction cannot be cancelled."
    )
)

val transaction_withdraw_complete3 = Translatable(
    "you will receive an email once withdrawal is completed.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn sẽ nhận được một email xác nhận khi yêu cầu rút tiền hoàn tất.",
        VexkStrings.CHINESE.locale to "提现完成后，您将收到一封电子邮件",
        VexkStrings.THAI.locale to "you will receive an email once withdrawal is completed."
    )
)

val transaction_withdraw_complete4 = Translatable(
    "View history for the latest updates.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xem lịch sử để cập nhật phiên bản mới nhất.",
        VexkStrings.CHINESE.locale to "查看最新的交易记录",
        VexkStrings.THAI.locale to "View history for the latest updates."
    )
)

/**
 * A screen title for deposit verification. The deposit guidance sentences follow as WA_DE_006 to
 * WA_DE_038.
 */
val WA_DE_014 = Translatable(
    "Verify your Deposit",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Xác minh giao dịch nạp tiền",
        VexkStrings.CHINESE.locale to "充值验证",
        VexkStrings.THAI.locale to "Verify your Deposit"
    )
)

/**
 * The default and Thai texts use a typographic apostrophe (’), not ASCII ('). A text search or
 * comparison with a plain apostrophe will not match them.
 */
val WA_DE_006 = Translatable(
    "Choose a VEXK’s bank account to deposit.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nạp tiền vào một trong những tài khoản ngân hàng của VEXK.",
        VexkStrings.CHINESE.locale to "请选择一个VEXK的银行账户进行存款",
        VexkStrings.THAI.locale to "Choose a VEXK’s bank account to deposit."
    )
)

val WA_DE_008 = Translatable(
    "Please enter the deposit amount.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nhập số tiền nạp.",
        VexkStrings.CHINESE.locale to "请输入存款金额",
        VexkStrings.THAI.locale to "Please enter the deposit amount."
    )
)

/**
 * WA_DE_032 and WA_DE_036 form a rule-and-consequence pair. The first asks for exact details, and
 * the second says what happens if the details are wrong.
 */
val WA_DE_032 = Translatable(
    "Please input the exact information when making a deposit.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Vui lòng nhập chính xác các thông tin sau khi nạp tiền.",
        VexkStrings.CHINESE.locale to "存款时，请务必输入准确的信息",
        VexkStrings.THAI.locale to "Please input the exact information when making a deposit."
    )
)

val WA_DE_036 = Translatable(
    "If you make a deposit with incorrect information, your assets will not be reflected.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Nếu bạn cung cấp thông tin không đúng khi thực hiện nạp tiền, tài sản của bạn sẽ không được cập nhật.",
        VexkStrings.CHINESE.locale to "如果您使用错误的信息进行存款，款项将不会反映在您的资产上",
        VexkStrings.THAI.locale to "If you make a deposit with incorrect information, your assets will not be reflected."
    )
)

/**
 * "5 minutes" is written as literal text in all four languages and is not tied to any value here.
 * Changing the timeout means editing every entry by hand.
 */
val WA_DE_038 = Translatable(
    "For your security, if you do not make the deposit within 5 minutes after applying, the deposit request will be automatically rejected.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Để đảm bảo an toàn, nếu bạn không thực hiện việc gửi tiền trong vòng 5 phút sau khi đăng ký, yêu cầu nạp tiền sẽ tự động bị hủy.",
        VexkStrings.CHINESE.locale to "为了您的安全，如果您在申请后的5分钟内没有进行存款，存款请求将被自动拒绝",
        VexkStrings.THAI.locale to "For your security, if you do not make the deposit within 5 minutes after applying, the deposit request will be automatically rejected."
    )
)

/**
 * This sits with WA_WI_010 and WA_WI_011 as the fiat withdrawal rules, all worded in terms of a
 * bank account in the user's own name.
 */
val WA_WI_009 = Translatable(
    "Withdrawals can only be made to the account in your name.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Chỉ có thể thực hiện rút tiền vào tài khoản cùng tên với bạn.",
        VexkStrings.CHINESE.locale to "只能提款至您名义下的账户",
        VexkStrings.THAI.locale to "Withdrawals can only be made to the account in your name."
    )
)

val WA_WI_010 = Translatable(
    "Withdrawals cannot be made without completing KYC.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Bạn không thể thực hiện rút tiền nếu chưa hoàn tất KYC.",
        VexkStrings.CHINESE.locale to "如果您未完成KYC，将无法进行提款",
        VexkStrings.THAI.locale to "Withdrawals cannot be made without completing KYC."
    )
)

/**
 * Each locale keeps exactly one %s, so a single format argument fills every version. For example,
 * String.format on the English text with "50,000" gives "The minimum withdrawal request amount is
 * 50,000 VND." A second %s in any locale would need a second argument, or formatting fails.
 */
val WA_WI_011 = Translatable(
    "The minimum withdrawal request amount is %s VND.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Hạn mức rút tiền tối thiểu là %s VND.",
        VexkStrings.CHINESE.locale to "最低提款请求金额为 %s VND",
        VexkStrings.THAI.locale to "The minimum withdrawal request amount is %s VND."
    )
)

/**
 * Unlike WA_WI_011, the step "1,000 VND" is literal text with no placeholder. Changing the step
 * means editing all four strings.
 */
val WA_WI_012 = Translatable(
    "Withdrawal requests can be made in increments of 1,000 VND.",
    hashMapOf(
        VexkStrings.VIETNAMESE.locale to "Yêu cầu rút tiền có thể thực hiện theo 1,000 VND.",
        VexkStrings.CHINESE.locale to "提款请求可以以 1,000 VND的增量进行",
        VexkStrings.THAI.locale to "Withdrawal requests can be made in increments of 1,000 VND."
    )
)
