// Stand-in for the maker's web pages (chart, notices, help, OTP/KYC, sign-in), which are not rebuilt: each page that the app
// asks a web view to load comes in at once, as it would on a device.
package standin

import android.webkit.WebView
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's web view never finishes a page. Registered for the app's run (`@Config(shadows = [WebPages::class])`), this
 * shadow has every web view call its own clients for each page it is asked to load, as a device's does once the page is in:
 * `WebViewClient.onPageStarted`, then `onPageFinished`, with the page's address (posted to the main looper). The page's
 * content stays empty; the sign-in page's part is played by [SignInPage].
 */
@Implements(WebView::class)
class WebPages : ShadowWebView() {
    init {
        performSuccessfulPageLoadClientCallbacks()
    }
}
