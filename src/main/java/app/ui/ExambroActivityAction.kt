/*
 * Menu action run as a plain function, where actionId picks the behaviour. Id 0 reloads the
 * activity's web view and reports its page status. Every other id asks the activity to show the
 * exit dialog. Both branches close the menu by clearing showMenuState.
 */
package app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import id.normelor.exambro.ExambroActivity

class ExambroActivityAction(
    val activity: ExambroActivity,
    val showMenuState: MutableState<Boolean>,
    val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                // webView is lateinit; only refresh once it has been created
                if (runCatching { activity.webView }.isSuccess) {
                    Log.d("ExambroActivity", "Tombol Refresh diklik. Memuat ulang dan mengirim status.")
                    // The URL is read right after the reload request, so it reports the page that
                    // was already loaded.
                    activity.webView?.reload()
                    val currentUrl = activity.webView?.url
                    activity.reportPageStatus(activity.webView, currentUrl)
                }
                showMenuState.value = false
            }
            else -> {
                activity.showExitDialog.value = true
                showMenuState.value = false
            }
        }
    }
}
