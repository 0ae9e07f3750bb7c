/*
 * Declares top-level localized labels for trade history, order status, wallet and general screen
 * text. Each label is a Translatable built from an English key and a hash map from the locale of
 * three imported VexkStrings entries (VIETNAMESE, CHINESE, THAI) to text. Every value is typed as
 * a function taking a Localization and returning a String, so a caller passes the current
 * Localization and gets the text back. How the map or the key is picked for a given Localization
 * is decided inside Translatable. Each val is built once as a top-level property and holds no
 * other state, so the labels can be used in any order.
 */
package com.jalnotec.core.localization

import com.jalnotec.core.localization.VexkStrings.CHINESE
import com.jalnotec.core.localization.VexkStrings.THAI
import com.jalnotec.core.localization.VexkStrings.VIETNAMESE

/**
 * Every map in this file holds exactly three entries, one per imported VexkStrings value, and none
 * for an English locale, so English text exists only as the key. If hashMapOf were given the same
 * locale twice, the later pair would replace the earlier one.
 */
val V_MY_19_N008: (Localization) -> String =
    Translatable(
        key = "Pair",
        translations = hashMapOf(
            VIETNAMESE.locale to "Pair",
            CHINESE.locale to "交易对",
            THAI.locale to "คู่"
        )
    )

/**
 * Like the label above and the Quantity label further down, this one has its own Thai text. Most
 * other labels in the file repeat the English key as their Thai entry.
 */
val V_SP_09_N012: (Localization) -> String =
    Translatable(
        key = "Filled",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đã nhập",
            CHINESE.locale to "完成度",
            THAI.locale to "เต็ม"
        )
    )

/**
 * For labels whose Thai entry repeats the key, a real Thai translation only needs the right-hand
 * string of the THAI pair replaced. The key and the other two locales stay as they are.
 */
val history_canceled_order: (Localization) -> String =
    Translatable(
        key = "Canceled",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đã hủy",
            CHINESE.locale to "已取消",
            THAI.locale to "Canceled"
        )
    )

val history_unfilled: (Localization) -> String =
    Translatable(
        key = "Unfilled",
        translations = hashMapOf(
            VIETNAMESE.locale to "Chưa được thực hiện",
            CHINESE.locale to "未成交",
            THAI.locale to "Unfilled"
        )
    )

val history_partial_filled: (Localization) -> String =
    Translatable(
        key = "Partial Filled",
        translations = hashMapOf(
            VIETNAMESE.locale to "Thực hiện một phần",
            CHINESE.locale to "部分成交",
            THAI.locale to "Partial Filled"
        )
    )

/**
 * Typed with a Localization receiver instead of a parameter. Kotlin lets such a value be called
 * either as loc.V_MY_03_N030() or as V_MY_03_N030(loc). The parameter-typed values in this file
 * accept only the second form.
 */
val V_MY_03_N030: Localization.() -> String =
    Translatable(
        key = "Status",
        translations = hashMapOf(
            VIETNAMESE.locale to "Trạng thái",
            CHINESE.locale to "状态",
            THAI.locale to "Status"
        )
    )

val history_processing: Localization.() -> String =
    Translatable(
        key = "Processing",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đang xử lý",
            CHINESE.locale to "处理中",
            THAI.locale to "Processing"
        )
    )

val history_completed: Localization.() -> String =
    Translatable(
        key = "Completed",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đã hoàn tất",
            CHINESE.locale to "已完成",
            THAI.locale to "Completed"
        )
    )

val history_pending: Localization.() -> String =
    Translatable(
        key = "Pending",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đang chờ",
            CHINESE.locale to "待处理",
            THAI.locale to "Pending"
        )
    )

/**
 * This is the last of the consecutive receiver-typed labels; the next value returns to the
 * parameter form. Changing a receiver-typed value to the parameter form keeps calls like
 * history_reject(loc) compiling, but breaks any loc.history_reject() call.
 */
val history_reject: Localization.() -> String =
    Translatable(
        key = "Reject",
        translations = hashMapOf(
            VIETNAMESE.locale to "Bị từ chối",
            CHINESE.locale to "拒绝",
            THAI.locale to "Reject"
        )
    )

val history_crypto_address: (Localization) -> String =
    Translatable(
        key = "Crypto address",
        translations = hashMapOf(
            VIETNAMESE.locale to "Địa chỉ tiền điện tử",
            CHINESE.locale to "加密地址",
            THAI.locale to "Crypto address"
        )
    )

/**
 * The two key pieces join into "Supports history records for the last 6 months only.", with the
 * single space coming from the end of the first piece. The THAI value is split and joined the same
 * way, so it equals the key character for character. Editing only one of them makes the two texts
 * differ.
 */
val history_support_six_months: (Localization) -> String =
    Translatable(
        key = "Supports history records " +
                "for the last 6 months only.",

        translations = hashMapOf(
            VIETNAMESE.locale to "Chỉ hỗ trợ lưu giữ lịch sử trong 6 tháng gần nhất.",
            CHINESE.locale to "仅支持最近6个月的历史记录",
            THAI.locale to "Supports history records " +
                    "for the last 6 months only."
        )
    )

val history_hide_canceled_expired: (Localization) -> String =
    Translatable(
        key = "Hide canceled",
        translations = hashMapOf(
            VIETNAMESE.locale to "Ẩn đã hủy.",
            CHINESE.locale to "隐藏已取消的",
            THAI.locale to "Hide canceled"
        )
    )

val common_hide_symbols: (Localization) -> String =
    Translatable(
        key = "Hide Other Symbols",
        translations = hashMapOf(
            VIETNAMESE.locale to "Ẩn các biểu tượng khác",
            CHINESE.locale to "隐藏其他符号",
            THAI.locale to "Hide Other Symbols"
        )
    )

/**
 * The key is the abbreviation "Avg." and the Thai entry keeps it unchanged. The Vietnamese and
 * Chinese entries hold their own wording.
 */
val common_average: (Localization) -> String =
    Translatable(
        key = "Avg.",
        translations = hashMapOf(
            VIETNAMESE.locale to "Trung bình",
            CHINESE.locale to "平均",
            THAI.locale to "Avg."
        )
    )

val common_tag_memo: (Localization) -> String =
    Translatable(
        key = "Memo/Tag",
        translations = hashMapOf(
            VIETNAMESE.locale to "Ghi chú/Thẻ",
            CHINESE.locale to "备忘录/标签",
            THAI.locale to "Memo/Tag"
        )
    )

val common_no_internet_message: (Localization) -> String =
    Translatable(
        key = "No Internet Connection",
        translations = hashMapOf(
            VIETNAMESE.locale to "Không có kết nối Internet",
            CHINESE.locale to "无网络连接",
            THAI.locale to "No Internet Connection"
        )
    )

val common_no_record_found: (Localization) -> String =
    Translatable(
        key = "No record found.",
        translations = hashMapOf(
            VIETNAMESE.locale to "Không tìm thấy dữ liệu.",
            CHINESE.locale to "未找到记录",
            THAI.locale to "No record found."
        )
    )

val common_create_wallet: (Localization) -> String =
    Translatable(
        key = "Create Wallet",
        translations = hashMapOf(
            VIETNAMESE.locale to "Tạo ví",
            CHINESE.locale to "创建钱包",
            THAI.locale to "Create Wallet"
        )
    )

val common_next: (Localization) -> String =
    Translatable(
        key = "Next",
        translations = hashMapOf(
            VIETNAMESE.locale to "Tiếp theo",
            CHINESE.locale to "下一步",
            THAI.locale to "Next"
        )
    )

/**
 * One of the few receiver-typed labels, so it can also be called as loc.common_copy_clipboard().
 * Its neighbours are parameter-typed and take only the call form with the Localization as an
 * argument.
 */
val common_copy_clipboard: Localization.() -> String =
    Translatable(
        key = "Copied to Clipboard !",
        translations = hashMapOf(
            VIETNAMESE.locale to "Đã sao chép vào Clipboard !",
            CHINESE.locale to "已复制到剪贴板!",
            THAI.locale to "Copied to Clipboard !"
        )
    )

val common_coin_info: (Localization) -> String =
    Translatable(
        key = "Info",
        translations = hashMapOf(
            VIETNAMESE.locale to "Thông tin",
            CHINESE.locale to "信息",
            THAI.locale to "Info"
        )
    )

/**
 * Private, so this label can be referenced only from inside this file.
 */
private val common_bank_enter_name: (Localization) -> String =
    Translatable(
        key = "Select a bank",
        translations = hashMapOf(
            VIETNAMESE.locale to "Chọn ngân hàng",
            CHINESE.locale to "选择银行",
            THAI.locale to "Select a bank"
        )
    )

val common_enter_account_number: (Localization) -> String =
    Translatable(
        key = "Enter account number",
        translations = hashMapOf(
            VIETNAMESE.locale to "Nhập số tài khoản",
            CHINESE.locale to "输入帐户号码",
            THAI.locale to "Enter account number"
        )
    )

val common_enter_name: (Localization) -> String =
    Translatable(
        key = "Enter name",
        translations = hashMapOf(
            VIETNAMESE.locale to "Nhập tên",
            CHINESE.locale to "输入姓名",
            THAI.locale to "Enter name"
        )
    )

val common_time_created: (Localization) -> String =
    Translatable(
        key = "Time Created",
        translations = hashMapOf(
            VIETNAMESE.locale to "Thời gian tạo",
            CHINESE.locale to "创建时间",
            THAI.locale to "Time Created"
        )
    )

val common_photo: (Localization) -> String =
    Translatable(
        key = "Photo",
        translations = hashMapOf(
            VIETNAMESE.locale to "Ảnh",
            CHINESE.locale to "照片",
            THAI.locale to "Photo"
        )
    )

/**
 * One of the few labels with its own Thai text instead of the English key repeated.
 */
val V_SP_09_N018: (Localization) -> String =
    Translatable(
        key = "Quantity",
        translations = hashMapOf(
            VIETNAMESE.locale to "Số lượng",
            CHINESE.locale to "数量",
            THAI.locale to "ปริมาณ"
        )
    )

/**
 * Joining the key pieces gives "Please contact our Customer Service Team.", which is exactly the
 * THAI value written as one literal. Both must be kept identical by hand when either is edited.
 */
val WA_DE_037: (Localization) -> String =
    Translatable(
        key = "Please contact " +
                "our Customer Service Team.",

        translations = hashMapOf(
            VIETNAMESE.locale to "Vui lòng liên hệ với Trung tâm Chăm sóc Khách hàng của chúng tôi.",
            CHINESE.locale to "如有类似情形，请联系我们的客服团队",
            THAI.locale to "Please contact our Customer Service Team."
        )
    )

/**
 * Private, so this label can be referenced only from inside this file.
 */
private val common_check_otp: (Localization) -> String =
    Translatable(
        key = "Please check the OTP code.",
        translations = hashMapOf(
            VIETNAMESE.locale to "Vui lòng kiểm tra mã OTP.",
            CHINESE.locale to "请检查OTP验证码",
            THAI.locale to "Please check the OTP code."
        )
    )

val common_view_history: (Localization) -> String =
    Translatable(
        key = "View History",
        translations = hashMapOf(
            VIETNAMESE.locale to "Xem lịch sử",
            CHINESE.locale to "查看历史",
            THAI.locale to "View History"
        )
    )

val common_invoice: (Localization) -> String =
    Translatable(
        key = "Invoice",
        translations = hashMapOf(
            VIETNAMESE.locale to "Hóa đơn",
            CHINESE.locale to "发票",
            THAI.locale to "Invoice"
        )
    )

val common_source: (Localization) -> String =
    Translatable(
        key = "Source",
        translations = hashMapOf(
            VIETNAMESE.locale to "Nguồn",
            CHINESE.locale to "来源",
            THAI.locale to "Source"
        )
    )

val home_account_qr_receive_save: (Localization) -> String =
    Translatable(
        key = "Save QR Code",
        translations = hashMapOf(
            VIETNAMESE.locale to "Lưu mã QR",
            CHINESE.locale to "保存二维码",
            THAI.locale to "Save QR Code"
        )
    )

val home_account_qr_receive_save_as_image: (Localization) -> String =
    Translatable(
        key = "Save as Image",
        translations = hashMapOf(
            VIETNAMESE.locale to "Lưu dưới dạng hình ảnh",
            CHINESE.locale to "保存为图像",
            THAI.locale to "Save as Image"
        )
    )

/**
 * Private, so this label can be referenced only from inside this file.
 */
private val common_check_email: (Localization) -> String =
    Translatable(
        key = "Please go check your email.",
        translations = hashMapOf(
            VIETNAMESE.locale to "Vui lòng kiểm tra email của bạn",
            CHINESE.locale to "请检查您的电子邮件",
            THAI.locale to "Please go check your email."
        )
    )

val home_spot_balance: (Localization) -> String =
    Translatable(
        key = "Spot Balance",
        translations = hashMapOf(
            VIETNAMESE.locale to "Số dư Spot",
            CHINESE.locale to "现货余额",
            THAI.locale to "Spot Balance"
        )
    )

/**
 * The currency code VND appears unchanged in the key and in every translation. Any change to the
 * currency wording has to be repeated in all four strings.
 */
val wallet_deposit_cancel_deposit_vnd: (Localization) -> String =
    Translatable(
        key = "Cancel deposit VND",
        translations = hashMapOf(
            VIETNAMESE.locale to "Hủy đăng ký nạp tiền VND",
            CHINESE.locale to "取消充值VND",
            THAI.locale to "Cancel deposit VND"
        )
    )

/**
 * The key and the THAI value keep a space before the question mark. The Vietnamese and Chinese
 * entries do not, so these strings are not formatted in one shared way.
 */
val wallet_deposit_confirm_msg_cancel_deposit_vnd: (Localization) -> String =
    Translatable(
        key = "Do you want to cancel deposit VND ?",
        translations = hashMapOf(
            VIETNAMESE.locale to "Bạn có muốn hủy đăng ký nạp tiền VND không?",
            CHINESE.locale to "您确定要取消充值VND吗？",
            THAI.locale to "Do you want to cancel deposit VND ?"
        )
    )
