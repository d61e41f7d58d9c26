/*
 * Hides the web view while a page loads and tracks loading and main-frame errors in shared Compose
 * state. onPageStarted sets loading, clears the error flag and hides the view. onReceivedError
 * flags main-frame failures. onPageFinished clears loading and, only when no error was flagged,
 * shows the view after 200 ms and runs the callback.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Custom WebViewClient to handle onPageStarted, onPageFinished and main-frame errors
 * to manage visibility and loading indicators.
 */
class ExambroWebViewClient(
    private val loadingState: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val onPageFinishedCallback: (WebView?, String?) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url) // Call super first

        loadingState.value = false

        // The error flag is reset only in onPageStarted, so after a failed load the view stays
        // hidden and the callback is skipped, even though onPageFinished still fires.
        if (!hasError.value && view != null) {
            val delayMillis = 200L

            view.postDelayed({
                view.visibility = View.VISIBLE
            }, delayMillis)

            onPageFinishedCallback(view, url)
        }

    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)

        // Subresource failures, such as images, are ignored so they don't hide an otherwise loaded
        // page.
        if (request.isForMainFrame) {
            hasError.value = true

            view.visibility = View.INVISIBLE

        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        loadingState.value = true
        hasError.value = false

        view?.visibility = View.INVISIBLE
    }
}
