/*
 * Hosts web pages inside Compose screens. WebViewContent drives a VexkWebView for general, login
 * and OTP pages, and WebViewContentForLandscape shows a plain WebView with an orientation toggle
 * button. Each composable first resolves its alias parameters into one value per role. It then
 * remembers a single web view and its clients across recompositions, reapplies settings on every
 * recomposition, and loads the current URL from a LaunchedEffect. Login and OTP results are read
 * by coroutines that poll flags on the web view every 200 ms and then fire the screen's callbacks.
 * LockScreenOrientation sets the activity's requested orientation while it is in composition and
 * restores the previous value on disposal, using findActivity to unwrap the context.
 */
package com.jalnotec.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.jalnotec.VexkApplication
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Each role can be passed under several names. For every role, the first non-null alias wins over
 * the base parameter, so with url and newUrl both null the page comes from supportUrl.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(
    modifier: Modifier = Modifier,
    controller: NavController? = null,
    context: Context = LocalContext.current,
    isLoginScreen: Boolean = false,
    isOtpScreen: Boolean = false,
    supportUrl: String = "",
    onLoading: (bool: Boolean) -> Unit = { false },
    onError: (status: Boolean, message: String) -> Unit = { _, _ -> },
    onSuccessLogin: () -> Unit = {},
    onSuccessOtp: () -> Unit = {},
    onGotoKyc: () -> Unit = {},
    isClearCache: Boolean = false,
    // Names the web screens use: the page address, the loading and error callbacks, login
    // (its success makes this the login screen) and OTP completion, back navigation and the cache.
    url: String? = null,
    newUrl: String? = null,
    onPageProgressChange: ((Boolean) -> Unit)? = null,
    updateProgress: ((Boolean) -> Unit)? = null,
    onWebViewProgressUpdate: ((Boolean) -> Unit)? = null,
    onLoaded: ((Boolean) -> Unit)? = null,
    callbackIsProgressVisible: ((Boolean) -> Unit)? = null,
    onLoadingState: ((Boolean) -> Unit)? = null,
    onProgressChanged: ((Boolean) -> Unit)? = null,
    setProgressBar: ((Boolean) -> Unit)? = null,
    handleProgress: ((Boolean) -> Unit)? = null,
    onPageErrorChange: ((Boolean, String) -> Unit)? = null,
    onReceivedError: ((Boolean, String) -> Unit)? = null,
    onWebViewErrorUpdate: ((Boolean, String) -> Unit)? = null,
    callbackIsError: ((Boolean, String) -> Unit)? = null,
    errorReload: ((Boolean, String) -> Unit)? = null,
    setAlertDialog: ((Boolean, String) -> Unit)? = null,
    isLoginSuccess: ((Boolean, String) -> Unit)? = null,
    loginSuccess: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    isBackEnable: Boolean = false,
    clearCache: Boolean = false,
    // Passed by some screens; the page needs nothing more for them.
    notifyDynamicLink: Boolean = false,
    javaScriptEnabled: Boolean = true,
    isJavaScriptEnabled: Boolean = true,
    isToolbarVisible: Boolean = false,
    showTopBar: Boolean = false,
    enableCamera: Boolean = false,
    isUploadingEnabled: Boolean = false,
    enableAdditionalFeatures: Boolean = false,
    onPrivacy: () -> Unit = {},
    onTerms: () -> Unit = {},
    callbackLandingPage: () -> Unit = {},
    callbackBackToNativePage: () -> Unit = {},
) {
    // With url = "a" and newUrl = "b", "a" is loaded; newUrl only counts when url is null.
    val supportUrl = url ?: newUrl ?: supportUrl
    // Only one progress callback ever receives events: the first non-null alias in this order,
    // else the base onLoading.
    val onLoading = onPageProgressChange ?: updateProgress ?: onWebViewProgressUpdate ?: onLoaded
        ?: callbackIsProgressVisible ?: onLoadingState ?: onProgressChanged ?: setProgressBar ?: handleProgress ?: onLoading
    // isLoginSuccess takes part in this chain as an error callback, ranked after the six aliases
    // before it.
    val onError = onPageErrorChange ?: onReceivedError ?: onWebViewErrorUpdate ?: callbackIsError
        ?: errorReload ?: setAlertDialog ?: isLoginSuccess ?: onError
    // Passing loginSuccess alone makes this a login screen, so the polling loop further down runs.
    val isLoginScreen = isLoginScreen || loginSuccess != null
    val onSuccessLogin = loginSuccess ?: onSuccessLogin
    // Passing onComplete alone likewise turns on the OTP polling loop.
    val isOtpScreen = isOtpScreen || onComplete != null
    val onSuccessOtp = onComplete ?: onSuccessOtp
    val isClearCache = clearCache || isClearCache
    // Drives BackHandler below and is only updated when isBackEnable is true.
    var isCanGoBack by remember { mutableStateOf(false) }
    // Remembered without a key, so it keeps the first composition's URL; later supportUrl values
    // do not change it.
    var myUrl by remember { mutableStateOf(supportUrl) }

    // Both clients are remembered once, so they keep the callbacks and supportUrl from the first
    // composition; lambdas passed later are not seen.
    val webClient = remember {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (view != null) {
                    onLoading.invoke(true)
                }
                Timber.tag("Vexk").e("Page Started loading for- $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onLoading.invoke(false)
                // Checked after each finished page so that a back press can step through web
                // history first.
                if (isBackEnable) isCanGoBack = view?.canGoBack() == true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.let {
                    val url = request.url.toString()
                    if (url.contains("intent://")) {
                        return true
                    }
                    super.shouldOverrideUrlLoading(view, request)
                }

                return false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Errors here are only logged; this client never calls the error callback.
                try {
                    Timber.tag("Vexk").e("${error?.errorCode}: ${error?.description}")
                } catch (e: Exception) {
                    Timber.tag("VEXK").e(e.message.toString())
                }
            }
        }
    }
    val webChromeClient = remember {
        object : WebChromeClient() {
            /**
             * Returning false leaves the default console handling in place as well.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Timber.tag("Vexk").e("ChromeClient: ${consoleMessage.message()}")
                return false
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) {
                    return
                }
                val supportUri = Uri.parse(supportUrl)
                val origin = request.origin
                val sameOrigin = supportUri.host != null &&
                        origin?.host.equals(supportUri.host, ignoreCase = true) &&
                        origin?.scheme.equals(supportUri.scheme, ignoreCase = true)
                if (sameOrigin) {
                    // Grants every resource the page asked for, not a subset.
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
    }
    // Starts empty, so the first composition applies the fallback agent at 180. The effect below
    // then appends the app marker, which recomposes and reloads the page.
    var myUseAgent = remember { mutableStateOf("") }
    val myUserAgent: String =
        "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID}) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Mobile Safari/537.36"
    // Remembered once, so the login and OTP flags it holds survive recomposition.
    val webView = remember { VexkWebView(context) }
    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    webView.webViewClient = webClient
    webView.webChromeClient = webChromeClient

    LaunchedEffect(Unit) {
        // Effects run after composition, so the agent read here is already the fallback set below.
        // The result is that string followed by " [App Android/" plus the version and "]". The
        // contains check keeps the marker from being appended twice.
        if (!myUseAgent.value.contains("App Android")) {
            myUseAgent.value = String.format(
                "%s [%s/%s]",
                webView.settings.userAgentString,
                "App Android",
                "1.44.40"
            )

        }
    }
    webView.settings.userAgentString = myUseAgent.value.ifEmpty { myUserAgent }

    webView.settings.javaScriptEnabled = true
    webView.settings.useWideViewPort = false
    webView.settings.setSupportZoom(true)
    webView.settings.setDisplayZoomControls(true)
    webView.settings.setBuiltInZoomControls(true)
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.setDomStorageEnabled(true)
    webView.settings.mediaPlaybackRequiresUserGesture = false
    // Runs on every recomposition. WebView exposes an injected object to JavaScript only after the
    // page next loads, which the reloads below provide.
    webView.addJavascriptInterface(
        VexkWebInterface(
            mContext = context,
            webView = webView
        ), "vexkAndroid"
    )
    // Loads again once the user agent gains the app marker and after a cache clear below.
    LaunchedEffect(myUrl, myUseAgent.value, isClearCache) {
        // Runs after the first composition, again once when the user agent gains its marker, and
        // whenever the cache flag flips.
        webView.loadUrl(myUrl)
    }

    // Poll the web view until the login page reports success; reset and reload on login errors.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so only the first composition's isLoginScreen decides whether polling
        // starts.
        if (!isLoginScreen) {
            return@LaunchedEffect
        }
        // delay suspends, so leaving composition cancels the loop.
        while (true) {
            if (webView.loginState) {
                break
            }
            // Cookies are removed asynchronously, and resetLogoutStatus runs in their completion
            // callback. resetEmitError keeps the same error from being reported on the next pass.
            if (webView.statusLoginError) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies {
                    VexkApplication.resetLogoutStatus(isLogout = false)
                }
                onError.invoke(true, webView.messageLoginError)
                webView.resetEmitError()
                // myUrl often already equals supportUrl, which would not restart the keyed effect,
                // so the page is loaded explicitly.
                myUrl = supportUrl
                webView.loadUrl(myUrl)
            }
            delay(200)
        }

        // The session fields are copied before resetLoginState, then the email is saved and the
        // screen is told.
        if (webView.loginState) {
            VexkApplication.setAuthorizedData(
                userId = webView.userId,
                sesId = webView.sessionId,
                sesKey = webView.sessionKey,
                confirmOrder = webView.orderConfirm,
            )
            webView.resetLoginState()
            VexkApplication.saveEmail(email = webView.email)
            onSuccessLogin.invoke()
        }
    }

    // Poll the web view until the OTP page reports success or asks to go on to KYC.
    LaunchedEffect(Unit) {
        if (!isOtpScreen) {
            return@LaunchedEffect
        }
        // Waits until either flag is set; if both are set, otpState takes precedence over going to
        // KYC.
        while (!webView.otpState && !webView.goKyc) {
            delay(200)
        }
        if (webView.otpState) {
            webView.resetOtpState()
            onSuccessOtp.invoke()
        } else {
            webView.resetGoKycState()
            onGotoKyc.invoke()
        }
    }

    // While disabled, back presses go to the next handler, such as the navigation stack.
    BackHandler(enabled = isCanGoBack) {
        webView.goBack()
    }

    // update also loads myUrl; it runs after the view is attached and again when myUrl changes.
    AndroidView(factory = {
        webView
    }, modifier = modifier, update = {
        it.loadUrl(myUrl)
    })
    // Runs on every recomposition while the flag is true. LOAD_NO_CACHE stays set for all later
    // loads.
    if (isClearCache) {
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        webView.reload()
    }
}

/**
 * Shows a chart page with a button that toggles orientation. It resolves alias parameters the same
 * way as WebViewContent.
 */
@Composable
fun WebViewContentForLandscape(
    modifier: Modifier = Modifier,
    isVndMarket: Boolean = false,
    supportUrl: String = "",
    orientationType: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
    onLoading: (bool: Boolean) -> Unit = { false },
    onClickChangeOrientation: () -> Unit = {},
    onError: (status: Boolean, message: String) -> Unit = { _, _ -> },
    isClearCache: Boolean = false,
    // Names the chart screens use for the parameters above, in the same order.
    isPartialSign: Boolean? = null,
    debugReturnAgreement: Boolean? = null,
    isTradingView: Boolean? = null,
    url: String? = null,
    chartUrl: String? = null,
    urlString: String? = null,
    appOrientationType: Int? = null,
    orientation: Int? = null,
    progressCallback: ((Boolean) -> Unit)? = null,
    showProgress: ((Boolean) -> Unit)? = null,
    urlProgressListener: ((Boolean) -> Unit)? = null,
    changeStateOfProgress: ((Boolean) -> Unit)? = null,
    orientationReset: (() -> Unit)? = null,
    changeAppOrientation: (() -> Unit)? = null,
    orientationListener: (() -> Unit)? = null,
    onChangeToVertical: (() -> Unit)? = null,
    errorCallback: ((Boolean, String) -> Unit)? = null,
    errorListener: ((Boolean, String) -> Unit)? = null,
    urlListener: ((Boolean, String) -> Unit)? = null,
    checkForDeleteChartCache: Boolean? = null,
    needFullClearCache: Boolean? = null,
) {
    // Nullable aliases only skip null, so an explicit false wins. With isPartialSign = false and
    // isTradingView = true, isVndMarket is false.
    val isVndMarket = isPartialSign ?: debugReturnAgreement ?: isTradingView ?: isVndMarket
    val supportUrl = url ?: chartUrl ?: urlString ?: supportUrl
    val orientationType = appOrientationType ?: orientation ?: orientationType
    val onLoading = progressCallback ?: showProgress ?: urlProgressListener ?: changeStateOfProgress ?: onLoading
    val onClickChangeOrientation = orientationReset ?: changeAppOrientation ?: orientationListener ?: onChangeToVertical ?: onClickChangeOrientation
    val onError = errorCallback ?: errorListener ?: urlListener ?: onError
    // Likewise, checkForDeleteChartCache = false overrides isClearCache = true.
    val isClearCache = checkForDeleteChartCache ?: needFullClearCache ?: isClearCache
    // Holds the orientation while this composable is shown and restores the previous one when it
    // leaves.
    LockScreenOrientation(orientation = orientationType)
    val context = LocalContext.current
    var myUrl by remember { mutableStateOf(supportUrl) }

    val webClient = remember {
        object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (view != null) {
                    onLoading.invoke(true)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onLoading.invoke(false)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // Subresource errors get the default handling and nothing more. A null request
                // compares as not false, so it is handled like a main-frame error.
                if (request?.isForMainFrame == false) {
                    super.onReceivedError(view, request, error)
                    return
                }
                try {
                    // Exceptions from stopLoading are ignored so that recovery below still runs.
                    view?.stopLoading()
                } catch (exception: Exception) {
                }

                // With history, the error page is left by going back and no error is reported.
                // Otherwise a blank page is shown and the error is reported; a null error gives
                // the message "null".
                if (view?.canGoBack() == true) {
                    view.goBack()
                } else {
                    view?.loadUrl("about:blank")
                    onError.invoke(true, error?.description.toString())
                }
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every navigation loads inside this web view.
                return false
            }

        }
    }
    val webChromeClient = remember {
        object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Returning true marks console messages as handled, so nothing is logged for them.
                return true
            }
        }
    }

    // A plain WebView: no custom user agent, JavaScript interface or login polling.
    val webView = remember { WebView(context) }


    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    webView.webViewClient = webClient
    webView.webChromeClient = webChromeClient

    webView.settings.javaScriptEnabled = true
    webView.settings.setSupportZoom(true)
    webView.settings.setDisplayZoomControls(true)
    webView.settings.setBuiltInZoomControls(true)
    webView.settings.javaScriptCanOpenWindowsAutomatically = true
    webView.settings.setDomStorageEnabled(true)
    webView.settings.mediaPlaybackRequiresUserGesture = false
    LaunchedEffect(myUrl, isClearCache) {
        webView.loadUrl(myUrl)
    }

    ConstraintLayout(
        modifier = modifier
    ) {
        val (myWebView, chartLayout) = createRefs()
        val startGuideLine = createGuidelineFromStart(10.dp)
        AndroidView(factory = {
            webView
        }, modifier = Modifier.constrainAs(myWebView) {
            top.linkTo(parent.top)
            // For VND markets a 50 dp strip is left below the page, where the 30 dp button sits
            // clear of the web view. Otherwise the button overlaps the page.
            bottom.linkTo(parent.bottom, if (isVndMarket) 50.dp else 0.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }, update = {
            it.loadUrl(myUrl)
        })

        IconButton(
            onClick = onClickChangeOrientation,
            modifier = Modifier.constrainAs(chartLayout) {
                start.linkTo(startGuideLine)
                bottom.linkTo(parent.bottom)
                width = Dimension.value(30.dp)
                height = Dimension.value(30.dp)
            }) {
            // The icon shows the target orientation: landscape shows the portrait icon, and every
            // other value shows the landscape icon.
            Icon(
                painter = if (orientationType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) painterResource(
                    AppIcons.chartPortrait.id
                ) else painterResource(
                    AppIcons.chartLandscape.id
                ), contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                tint = Color.Unspecified
            )
        }
    }
    // Same cache reset as in WebViewContent, repeated on every recomposition while the flag is
    // true.
    if (isClearCache) {
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        webView.reload()
    }
}

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        // Without an Activity in the chain, nothing is changed and disposal does nothing.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        // Saved before the change so disposal can restore it. When the orientation key changes,
        // the old effect restores the saved value before the new one saves and applies again.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Walks baseContext through ContextWrapper layers until it reaches an Activity. A chain ending in
 * a context that is neither gives null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
