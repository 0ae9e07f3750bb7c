/*
 * Maps localization keys to top-level properties whose values are lambdas; each lambda indexes the
 * Localization it receives with a string literal identical to the property's own name. Nothing is
 * resolved or cached here: the lookup runs through the Localization's get operator every time one
 * of these lambdas is invoked, so the text follows whichever instance the caller passes. The
 * properties share no state and need no call order, and only the key literals tie them to the
 * translation data.
 */
package com.jalnotec.core.localization

// Exposes each localization key as a read-only property of type (Localization) -> String.

val account_login: (Localization) -> String = { it["account_login"] }
val account_logout: (Localization) -> String = { it["account_logout"] }
val account_info_level_descript: (Localization) -> String = { it["account_info_level_descript"] }
val account_info_registration: (Localization) -> String = { it["account_info_registration"] }
val account_level_discount: (Localization) -> String = { it["account_level_discount"] }
val account_level_enjoy: (Localization) -> String = { it["account_level_enjoy"] }
val account_level_when: (Localization) -> String = { it["account_level_when"] }
val account_level_spot_fee: (Localization) -> String = { it["account_level_spot_fee"] }
val account_setting_currency: (Localization) -> String = { it["account_setting_currency"] }
/**
 * Coded names are kept exactly as the keys spell them. The literal, not the property name, is what
 * reaches Localization, so renaming this property alone leaves the lookup unchanged, while editing
 * the literal alone changes which text is shown.
 */
val V_MY_04_N005: (Localization) -> String = { it["V_MY_04_N005"] }
val V_MY_01_N002: (Localization) -> String = { it["V_MY_01_N002"] }
val V_HM_16_N005: (Localization) -> String = { it["V_HM_16_N005"] }
val V_MY_20_N011: (Localization) -> String = { it["V_MY_20_N011"] }

/**
 * Each lambda uses nothing but its parameter, so the same property returns different text for
 * different Localization instances, for example one per language, without any reset or
 * re-creation.
 */
val V_MY_20_N012: (Localization) -> String = { it["V_MY_20_N012"] }
val C09_N002: (Localization) -> String = { it["C09_N002"] }
val need_otp_withdraw: (Localization) -> String = { it["need_otp_withdraw"] }
val V_HM_18_C01_N009: (Localization) -> String = { it["V_HM_18_C01_N009"] }
/**
 * The declared return type is String, not String?, so callers get a non-nullable type from every
 * property here; what happens for a key the Localization lacks is decided by its get operator, not
 * by this code.
 */
val account_verifications_otp_verification: (Localization) -> String = { it["account_verifications_otp_verification"] }
val account_verification_kyc_verification: (Localization) -> String = { it["account_verification_kyc_verification"] }


/**
 * Keys sharing the account_reset_password prefix sit together, yet each is an independent lookup;
 * grouping and blank lines in this file have no effect on which text is returned.
 */
val account_reset_password: (Localization) -> String = { it["account_reset_password"] }
val account_reset_password_security_verification: (Localization) -> String = { it["account_reset_password_security_verification"] }
val account_reset_password_changed: (Localization) -> String = { it["account_reset_password_changed"] }
val account_reset_password_email_code: (Localization) -> String = { it["account_reset_password_email_code"] }
val account_reset_password_get_code: (Localization) -> String = { it["account_reset_password_get_code"] }
val account_reset_password_enter_email_code: (Localization) -> String = { it["account_reset_password_enter_email_code"] }
val account_reset_password_code_sent: (Localization) -> String = { it["account_reset_password_code_sent"] }
val account_reset_password_not_received: (Localization) -> String = { it["account_reset_password_not_received"] }
val account_reset_password_request_new_code: (Localization) -> String = { it["account_reset_password_request_new_code"] }
/**
 * Being a val, the property cannot be pointed at another lambda after initialization, so the key
 * each name resolves is fixed for the life of the process.
 */
val account_reset_password_code_expired: (Localization) -> String = { it["account_reset_password_code_expired"] }
val account_reset_password_verified_code: (Localization) -> String = { it["account_reset_password_verified_code"] }
val account_reset_password_login_new_password: (Localization) -> String = { it["account_reset_password_login_new_password"] }
val account_reset_password_must_warning: (Localization) -> String = { it["account_reset_password_must_warning"] }
val account_reset_password_not_match: (Localization) -> String = { it["account_reset_password_not_match"] }

/**
 * All properties are public top-level declarations, so code importing this package can call them
 * directly or pass them by value where a (Localization) -> String is expected, with no wrapper
 * lambda.
 */
val setting_notification_settings: (Localization) -> String = { it["setting_notification_settings"] }
val setting_notification_market_update: (Localization) -> String = { it["setting_notification_market_update"] }
val setting_notification_apppush: (Localization) -> String = { it["setting_notification_apppush"] }
val setting_notification_device_permission: (Localization) -> String = { it["setting_notification_device_permission"] }
/**
 * The keys ending in P01_N005 through P01_N008 are four separate entries; nothing in this file
 * orders, joins or counts them, so any sequence they appear in comes from the code that invokes
 * them.
 */
val V_MY_18_P01_N005: (Localization) -> String = { it["V_MY_18_P01_N005"] }
val V_MY_18_P01_N006: (Localization) -> String = { it["V_MY_18_P01_N006"] }
val V_MY_18_P01_N007: (Localization) -> String = { it["V_MY_18_P01_N007"] }
val V_MY_18_P01_N008: (Localization) -> String = { it["V_MY_18_P01_N008"] }

/**
 * A lookup runs only when its lambda is invoked; defining the property performs no access to
 * Localization, so initializing this file never touches a Localization instance.
 */
val setting_preference_order_confirm_msg: (Localization) -> String = { it["setting_preference_order_confirm_msg"] }
val setting_preference_notification_msg: (Localization) -> String = { it["setting_preference_notification_msg"] }
val V_MY_18_N007: (Localization) -> String = { it["V_MY_18_N007"] }
val setting_preference_google_otp_msg: (Localization) -> String = { it["setting_preference_google_otp_msg"] }
val V_MY_18_N021: (Localization) -> String = { it["V_MY_18_N021"] }
val V_MY_18_N018: (Localization) -> String = { it["V_MY_18_N018"] }
/**
 * The literal's casing is passed through unchanged, so a differently cased spelling of this key
 * would be a distinct lookup unless Localization itself normalizes keys.
 */
val setting_preference_delete_account_confirm: (Localization) -> String = { it["setting_preference_delete_account_confirm"] }
val V_MY_18_P03_N004: (Localization) -> String = { it["V_MY_18_P03_N004"] }
val V_MY_18_P03_N005: (Localization) -> String = { it["V_MY_18_P03_N005"] }
val V_MY_18_P03_N006: (Localization) -> String = { it["V_MY_18_P03_N006"] }
val V_MY_18_N019: (Localization) -> String = { it["V_MY_18_N019"] }
val V_MY_18_N022: (Localization) -> String = { it["V_MY_18_N022"] }
val V_MY_18_N023: (Localization) -> String = { it["V_MY_18_N023"] }

/**
 * Descriptive and coded keys are mixed in one group only as layout; each line is a self-contained
 * lookup and can be moved or deleted on its own, provided no caller still references the property.
 */
val markets_search_placeholder: (Localization) -> String = { it["markets_search_placeholder"] }
val V_MY_03_N035: (Localization) -> String = { it["V_MY_03_N035"] }
val V_HM_01_N048: (Localization) -> String = { it["V_HM_01_N048"] }
val V_MY_19_N019: (Localization) -> String = { it["V_MY_19_N019"] }


/**
 * Calling trades_order(loc) twice performs two get calls on loc; a caller that needs the same text
 * repeatedly can keep the returned String instead of invoking the property again.
 */
val trades_order: (Localization) -> String = { it["trades_order"] }
val common_order_number: (Localization) -> String = { it["common_order_number"] }
val trades_order_insufficient: (Localization) -> String = { it["trades_order_insufficient"] }
val trades_order_buy_confirm: (Localization) -> String = { it["trades_order_buy_confirm"] }
val trades_order_sell_confirm: (Localization) -> String = { it["trades_order_sell_confirm"] }
val V_MY_19_N020: (Localization) -> String = { it["V_MY_19_N020"] }
val V_MY_19_N015: (Localization) -> String = { it["V_MY_19_N015"] }
val V_MY_19_N017: (Localization) -> String = { it["V_MY_19_N017"] }
val V_MY_19_N018: (Localization) -> String = { it["V_MY_19_N018"] }
/**
 * Order-type keys such as trades_ordertype_stopmarket are plain strings here with no enum or
 * exhaustive mapping, so a new order type needs both a key the Localization can resolve and a
 * property like this one.
 */
val trades_ordertype_stopmarket: (Localization) -> String = { it["trades_ordertype_stopmarket"] }
val trades_ordertype_trailingstop: (Localization) -> String = { it["trades_ordertype_trailingstop"] }
val V_SP_09_N002: (Localization) -> String = { it["V_SP_09_N002"] }
val V_SP_09_N005: (Localization) -> String = { it["V_SP_09_N005"] }
val trades_no_funds: (Localization) -> String = { it["trades_no_funds"] }
val V_SP_09_N019: (Localization) -> String = { it["V_SP_09_N019"] }
val V_SP_11_N011: (Localization) -> String = { it["V_SP_11_N011"] }
val V_SP_03_C01_N001: (Localization) -> String = { it["V_SP_03_C01_N001"] }

/**
 * On the JVM these compile into static getters on a file facade class named
 * VexkStringsKeyLookupsKt, and each getter returns the lambda object rather than the text.
 */
val trades_cancel_order: (Localization) -> String = { it["trades_cancel_order"] }
val trades_cancel_order_confirm: (Localization) -> String = { it["trades_cancel_order_confirm"] }
val trades_increase_balance: (Localization) -> String = { it["trades_increase_balance"] }
val V_MK_01_N004: (Localization) -> String = { it["V_MK_01_N004"] }
val V_SP_01_N002: (Localization) -> String = { it["V_SP_01_N002"] }
val V_SP_01_N003: (Localization) -> String = { it["V_SP_01_N003"] }
val V_MK_01_N006: (Localization) -> String = { it["V_MK_01_N006"] }
/**
 * The five trades_repeat_ keys from one_time through monthly are distinct entries beside
 * trades_repeat_purchase; choosing which one matches a selected frequency is up to the caller.
 */
val trades_repeat_purchase: (Localization) -> String = { it["trades_repeat_purchase"] }
val trades_repeat_one_time: (Localization) -> String = { it["trades_repeat_one_time"] }
val trades_repeat_daily: (Localization) -> String = { it["trades_repeat_daily"] }
val trades_repeat_weekly: (Localization) -> String = { it["trades_repeat_weekly"] }
val trades_repeat_biweekly: (Localization) -> String = { it["trades_repeat_biweekly"] }
val trades_repeat_monthly: (Localization) -> String = { it["trades_repeat_monthly"] }
val V_MY_03_N022: (Localization) -> String = { it["V_MY_03_N022"] }

/**
 * Every lambda here is created once, when the facade class is initialized on first access to any
 * property in it, and is then reused on every later call.
 */
val wallets_asset_distribution: (Localization) -> String = { it["wallets_asset_distribution"] }
val wallets_today_pnl: (Localization) -> String = { it["wallets_today_pnl"] }
val wallets_balances: (Localization) -> String = { it["wallets_balances"] }
val wallets_hide_zero_balance_wallet: (Localization) -> String = { it["wallets_hide_zero_balance_wallet"] }
val wallets_hide_zero_balance: (Localization) -> String = { it["wallets_hide_zero_balance"] }
val wallets_vnd_deposit: (Localization) -> String = { it["wallets_vnd_deposit"] }
val wallets_vnd_withdraw: (Localization) -> String = { it["wallets_vnd_withdraw"] }

val V_MY_04_N004: (Localization) -> String = { it["V_MY_04_N004"] }
val WA_DE_009: (Localization) -> String = { it["WA_DE_009"] }
val V_MY_04_N009: (Localization) -> String = { it["V_MY_04_N009"] }
val V_MY_04_N006: (Localization) -> String = { it["V_MY_04_N006"] }
val V_MY_04_N007: (Localization) -> String = { it["V_MY_04_N007"] }

val transaction_network_confirmation: (Localization) -> String = { it["transaction_network_confirmation"] }
/**
 * V_MY_04_N021_1 and V_MY_04_N021_2 differ only by suffix and resolve independently; neither
 * property appends or formats the other's text.
 */
val V_MY_04_N021_1: (Localization) -> String = { it["V_MY_04_N021_1"] }
val V_MY_04_N021_2: (Localization) -> String = { it["V_MY_04_N021_2"] }
val V_MY_04_N023: (Localization) -> String = { it["V_MY_04_N023"] }
val V_MY_04_N010: (Localization) -> String = { it["V_MY_04_N010"] }
val V_MY_04_N011: (Localization) -> String = { it["V_MY_04_N011"] }
val V_MY_04_N020: (Localization) -> String = { it["V_MY_04_N020"] }
val V_MY_05_N021: (Localization) -> String = { it["V_MY_05_N021"] }


/**
 * transaction_withdraw_limit_kyc and transaction_withdraw_limit_not_kyc are two keys, not one key
 * with a flag, so choosing between them is left to whoever calls.
 */
val transaction_withdraw_limit_kyc: (Localization) -> String = { it["transaction_withdraw_limit_kyc"] }
val transaction_withdraw_limit_not_kyc: (Localization) -> String = { it["transaction_withdraw_limit_not_kyc"] }
val WA_DE_016: (Localization) -> String = { it["WA_DE_016"] }
/**
 * The four transaction_withdraw_complete keys, 1 through 4, each return one separate String; no
 * concatenation or numbering logic exists here.
 */
val transaction_withdraw_complete1: (Localization) -> String = { it["transaction_withdraw_complete1"] }
val transaction_withdraw_complete2: (Localization) -> String = { it["transaction_withdraw_complete2"] }
val transaction_withdraw_complete3: (Localization) -> String = { it["transaction_withdraw_complete3"] }
val transaction_withdraw_complete4: (Localization) -> String = { it["transaction_withdraw_complete4"] }


/**
 * Keys with the WA_DE_ prefix are not kept in numeric order, for example 014 precedes 006. The
 * order has no effect because every lookup is by exact string.
 */
val WA_DE_014: (Localization) -> String = { it["WA_DE_014"] }
val WA_DE_006: (Localization) -> String = { it["WA_DE_006"] }
val WA_DE_008: (Localization) -> String = { it["WA_DE_008"] }
val WA_DE_032: (Localization) -> String = { it["WA_DE_032"] }
val WA_DE_036: (Localization) -> String = { it["WA_DE_036"] }
val WA_DE_038: (Localization) -> String = { it["WA_DE_038"] }


val WA_WI_009: (Localization) -> String = { it["WA_WI_009"] }
val WA_WI_010: (Localization) -> String = { it["WA_WI_010"] }
val WA_WI_011: (Localization) -> String = { it["WA_WI_011"] }
val WA_WI_012: (Localization) -> String = { it["WA_WI_012"] }



/**
 * WA_WI_ keys also appear out of numeric order and interleave with WA_DE_ and descriptive keys.
 * Nothing keeps a prefix contiguous, so searching by name is more reliable than scanning by
 * position.
 */
val WA_WI_019: (Localization) -> String = { it["WA_WI_019"] }
val WA_WI_020: (Localization) -> String = { it["WA_WI_020"] }
val WA_WI_021: (Localization) -> String = { it["WA_WI_021"] }
val WA_WI_018: (Localization) -> String = { it["WA_WI_018"] }
val transaction_vnd_withdraw_notice8: (Localization) -> String = { it["transaction_vnd_withdraw_notice8"] }
val WA_WI_027: (Localization) -> String = { it["WA_WI_027"] }
val WA_WI_017: (Localization) -> String = { it["WA_WI_017"] }
val WA_WI_028: (Localization) -> String = { it["WA_WI_028"] }
val WA_WI_029: (Localization) -> String = { it["WA_WI_029"] }
val WA_WI_031: (Localization) -> String = { it["WA_WI_031"] }
val WA_DE_022: (Localization) -> String = { it["WA_DE_022"] }
val WA_WI_008: (Localization) -> String = { it["WA_WI_008"] }
val WA_DE_035: (Localization) -> String = { it["WA_DE_035"] }
val transaction_vnd_payment_instruction: (Localization) -> String = { it["transaction_vnd_payment_instruction"] }


/**
 * Each property returns only the raw text for its key and accepts no argument besides the
 * Localization, so any placeholders the text may contain are left for the caller to fill.
 */
val WA_DE_025: (Localization) -> String = { it["WA_DE_025"] }
val WA_DE_026: (Localization) -> String = { it["WA_DE_026"] }
val WA_DE_027: (Localization) -> String = { it["WA_DE_027"] }
val WA_DE_028: (Localization) -> String = { it["WA_DE_028"] }
val transaction_vnd_confirm_notice1: (Localization) -> String = { it["transaction_vnd_confirm_notice1"] }
val transaction_vnd_confirm_notice2: (Localization) -> String = { it["transaction_vnd_confirm_notice2"] }


val WA_WI_013: (Localization) -> String = { it["WA_WI_013"] }
val WA_WI_022: (Localization) -> String = { it["WA_WI_022"] }
val WA_WI_023: (Localization) -> String = { it["WA_WI_023"] }
val WA_WI_024: (Localization) -> String = { it["WA_WI_024"] }
val WA_DE_015: (Localization) -> String = { it["WA_DE_015"] }

/**
 * A Kotlin caller can write history_order_history(loc) because the compiler resolves that to
 * invoke on the stored function object, so the property reads like a function though it is a
 * value.
 */
val history_order_history: (Localization) -> String = { it["history_order_history"] }
val V_MK_01_N008: (Localization) -> String = { it["V_MK_01_N008"] }
val V_MY_19_N002: (Localization) -> String = { it["V_MY_19_N002"] }
val V_MY_19_N009: (Localization) -> String = { it["V_MY_19_N009"] }
val V_MY_19_N007: (Localization) -> String = { it["V_MY_19_N007"] }
val V_MY_19_N008: (Localization) -> String = { it["V_MY_19_N008"] }
val V_SP_09_N012: (Localization) -> String = { it["V_SP_09_N012"] }
/**
 * Status keys such as history_canceled_order and history_unfilled are independent entries; nothing
 * here maps an order state to one of them.
 */
val history_canceled_order: (Localization) -> String = { it["history_canceled_order"] }
val history_unfilled: (Localization) -> String = { it["history_unfilled"] }
val history_partial_filled: (Localization) -> String = { it["history_partial_filled"] }
val V_MY_03_N030: (Localization) -> String = { it["V_MY_03_N030"] }
val history_processing: (Localization) -> String = { it["history_processing"] }
val history_completed: (Localization) -> String = { it["history_completed"] }
val history_pending: (Localization) -> String = { it["history_pending"] }
val history_reject: (Localization) -> String = { it["history_reject"] }
val history_crypto_address: (Localization) -> String = { it["history_crypto_address"] }
val history_support_six_months: (Localization) -> String = { it["history_support_six_months"] }
val history_hide_canceled_expired: (Localization) -> String = { it["history_hide_canceled_expired"] }
/**
 * Keys prefixed common_ can be used anywhere, and sharing happens only through the key string, so
 * two properties with different names but the same literal would return identical text.
 */
val common_hide_symbols: (Localization) -> String = { it["common_hide_symbols"] }
val common_average: (Localization) -> String = { it["common_average"] }
val common_tag_memo: (Localization) -> String = { it["common_tag_memo"] }
val common_no_internet_message: (Localization) -> String = { it["common_no_internet_message"] }
val common_no_record_found: (Localization) -> String = { it["common_no_record_found"] }
val common_create_wallet: (Localization) -> String = { it["common_create_wallet"] }
val common_next: (Localization) -> String = { it["common_next"] }
val common_copy_clipboard: (Localization) -> String = { it["common_copy_clipboard"] }
val common_coin_info: (Localization) -> String = { it["common_coin_info"] }
val common_bank_enter_name: (Localization) -> String = { it["common_bank_enter_name"] }
val common_enter_account_number: (Localization) -> String = { it["common_enter_account_number"] }
val common_enter_name: (Localization) -> String = { it["common_enter_name"] }
val common_time_created: (Localization) -> String = { it["common_time_created"] }
val common_photo: (Localization) -> String = { it["common_photo"] }
val V_SP_09_N018: (Localization) -> String = { it["V_SP_09_N018"] }
val WA_DE_037: (Localization) -> String = { it["WA_DE_037"] }






/**
 * Each entry is a single expression with no branch, so its cost is one Function1.invoke plus
 * whatever Localization.get does.
 */
val common_check_otp: (Localization) -> String = { it["common_check_otp"] }
val common_view_history: (Localization) -> String = { it["common_view_history"] }
val common_invoice: (Localization) -> String = { it["common_invoice"] }
val common_source: (Localization) -> String = { it["common_source"] }
val home_account_qr_receive_save: (Localization) -> String = { it["home_account_qr_receive_save"] }
val home_account_qr_receive_save_as_image: (Localization) -> String = { it["home_account_qr_receive_save_as_image"] }
val common_check_email: (Localization) -> String = { it["common_check_email"] }
val home_spot_balance: (Localization) -> String = { it["home_spot_balance"] }
val wallet_deposit_cancel_deposit_vnd: (Localization) -> String = { it["wallet_deposit_cancel_deposit_vnd"] }
val wallet_deposit_confirm_msg_cancel_deposit_vnd: (Localization) -> String = { it["wallet_deposit_confirm_msg_cancel_deposit_vnd"] }
val common_initialization: (Localization) -> String = { it["common_initialization"] }
val common_otp_initialization: (Localization) -> String = { it["common_otp_initialization"] }
val common_otp_initialization_msg: (Localization) -> String = { it["common_otp_initialization_msg"] }
val V_MY_05_P04_N001: (Localization) -> String = { it["V_MY_05_P04_N001"] }
/**
 * FTR012 is kept as written; like every coded name here, the property is only as correct as the
 * match between its literal and a key the Localization holds.
 */
val FTR012: (Localization) -> String = { it["FTR012"] }
val common_error: (Localization) -> String = { it["common_error"] }
val trade_order_created: (Localization) -> String = { it["trade_order_created"] }

val V_MY_04_N002: (Localization) -> String = { it["V_MY_04_N002"] }
val wallet_deposit_share_address: (Localization) -> String = { it["wallet_deposit_share_address"] }
val referral_share_link: (Localization) -> String = { it["referral_share_link"] }
val trade_chart_vnd_message: (Localization) -> String = { it["trade_chart_vnd_message"] }

/**
 * Adding a key means adding a line of this shape with the literal equal to the name. The compiler
 * checks the type but not that the literal exists in the Localization data.
 */
val transaction_need_verify_address: (Localization) -> String = { it["transaction_need_verify_address"] }

/**
 * A new property can go anywhere in the file, because none of these top-level initializers refers
 * to another and their order does not matter.
 */
val V_FU_01_N012: (Localization) -> String = { it["V_FU_01_N012"] }
