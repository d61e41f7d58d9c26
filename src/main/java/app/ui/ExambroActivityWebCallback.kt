/*
 * Two-argument callback whose argument types depend on actionId. Id 0 casts them to a Composer and
 * an Int and forwards them to ExambroActivity.drawContentRoot. Any other id casts them to a
 * WebView and a URL, reports the page status and returns Unit.
 */
package app.ui

import android.webkit.WebView
import androidx.compose.runtime.Composer
import id.normelor.exambro.ExambroActivity

class ExambroActivityWebCallback(
    val activity: ExambroActivity,
    val actionId: Int
) : (Any?, Any?) -> Any {
    override fun invoke(webViewInstance: Any?, pageUrl: Any?): Any {
        return when (actionId) {
            0 -> ExambroActivity.drawContentRoot(
                activity,
                webViewInstance as Composer,
                pageUrl as Int
            )
            else -> {
                val webView = webViewInstance as WebView
                val url = pageUrl as String?
                activity.reportPageStatus(webView, url)
                Unit
            }
        }
    }
}
