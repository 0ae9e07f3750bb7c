/*
 * Holds the fixed endpoints, app version strings and message topic patterns the remote layer uses,
 * plus three getters that can point the main server somewhere else at runtime. Entries that
 * contain %s are format patterns, and their arguments must be filled in before use. The getters
 * read the vexk.server system property on every access, not once. Setting or clearing the property
 * therefore takes effect on the next read.
 */
package com.jalnotec.arch.data.remote

object ApiURL {
    const val BASE_API_URL = "call_tms_svc"
    const val SIGN_IN_URL = "https://exchange.example"
    const val HELP_SUPPORT_URL = "https://help.exchange.example/hc/en-us/categories/7613993594127-Announcement"
    const val ABOUT_US_URL = "https://help.exchange.example/hc/en-us/articles/8055589242127-About"
    const val PRIVACY_URL = "https://help.exchange.example/hc/en-us/articles/8048836169103-Policy"
    const val VOTING_URL = "https://vote-live.exchange.example/"
    const val DOWNLOAD_APP_URL = "https://exchange.example/app/appadvertising"

    const val NOTIFICATION_URL = "https://help.exchange.example/hc/en-us"
    const val NFT_MARKET_URL = "https://nft-market.example/"

    /**
     * Sent as appVersion in every body built by makeRequestBody and makeRequestBodyMultiItem.
     */
    const val REQUEST_VERSION = "android_1.44.40"
    const val VERSION_VERSION = "1.44.40"

    const val POP_UP_VI = "https://exchange.example/app/notice?lang=vn"
    const val POP_UP_EN = "https://exchange.example/app/notice?lang=en"
    const val POP_UP_ZH = "https://exchange.example/app/notice?lang=zh"
    const val POP_UP_TH = "https://exchange.example/app/notice?lang=th"

    const val BASE_URL = "https://203.0.113.10/api/"
    const val SOCKET_URL = "wss://203.0.113.10/ws"

    const val IMAGE_URL = "https://exchange.example/images/coin/"

    const val DEFI_URL = "https://defi.exchange.example/?user_id=%s"

    const val COIN_INFO_URL = "https://exchange.example/markets/%s"

    const val CHART_URL = "https://exchange.example/app/trade/spot/%s/%s"

    const val CHECK_VERSION_URL =
        "https://objectstorage.ap-singapore-1.oraclecloud.com/" +
                "p/YOUR_PREAUTH_REQUEST_TOKEN" +
                "/n/YOUR_NAMESPACE/b/web_resource/o/app_prd_ver.json"

    /**
     * Each %s pattern takes one argument; for example, TOPIC_ACCOUNT with "42" gives
     * /topic/user-42.
     */
    const val TOPIC_ACCOUNT = "/topic/user-%s"
    const val TOPIC_QUOT = "/topic/quot_%s"
    const val TOPIC_TICK = "/topic/tick_%s"
    const val TOPIC_MARKET = "/topic/24hr"

    /**
     * The system property vexk.server (e.g. "http://127.0.0.1:8089", no trailing slash) points the
     * app at another server: the base URL becomes <server>/api/, the socket ws://<host:port>/ws and
     * the version file <server>/app_prd_ver.json. Unset, the constants above stay.
     */
    private val server: String? get() = System.getProperty("vexk.server")?.takeIf { it.isNotBlank() }
    val baseUrl: String get() = server?.let { "$it/api/" } ?: BASE_URL
    val socketUrl: String get() = server?.let { "ws://${it.substringAfter("://")}/ws" } ?: SOCKET_URL
    val checkVersionUrl: String get() = server?.let { "$it/app_prd_ver.json" } ?: CHECK_VERSION_URL
}
