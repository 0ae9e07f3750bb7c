/*
 * Lists four supported languages, each tying a Locale to a native-script title, an English
 * description and a notice link.
 */
package com.jalnotec.core.localization

import java.util.Locale

/**
 * Each entry passes noticeUrl positionally after named arguments, so this parameter order must
 * stay fixed.
 */
enum class VexkStrings(
    val locale: Locale,
    val title: String,
    val description: String,
    val noticeUrl: String
) {
    ENGLISH(
        locale= Locale("en"),
        title = "English",
        description = "English",
        "https://notices.example/app/notice?lang=en"
    ),
    VIETNAMESE(
        locale= Locale("vi"),
        title = "Tiếng Việt",
        description = "Vietnamese",
        "https://notices.example/app/notice?lang=vn"
    ),
    CHINESE(
        locale= Locale("zh"),
        title = "简体中文",
        description = "Simplified Chinese",
        "https://notices.example/app/notice?lang=zh"
    ),
    THAI(
        locale= Locale("th"),
        title = "แบบไทย",
        description = "Thai",
        "https://notices.example/app/notice?lang=th"
    )
}
