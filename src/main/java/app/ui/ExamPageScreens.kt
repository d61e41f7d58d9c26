/*
 * Composables for the running exam: a WebView page, a status bar of time and battery, a
 * full-screen breach notice and the body of the exit card. The page's own client flips the loading
 * and error flags, which this file turns into a spinner or a retry screen. The error and breach
 * screens reuse NoticeScreen, so their layout stays in one place. The file name given to the JVM
 * makes Java callers reach these functions through a class called ExamScreens.
 */
@file:JvmName("ExamScreens")

package app.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/** The exam page: a WebView with its loading indicator and, on a main-frame error, the error screen. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    url: String,
    title: String,
    modifier: Modifier = Modifier,
    onWebViewCreated: (WebView) -> Unit,
    onPageFinished: (WebView?, String?) -> Unit,
    onRetry: () -> Unit
) {
    // Starts true so the spinner shows before the first page event; ExambroWebViewClient gets this
    // state and the error flag and is what changes them.
    val isLoading = remember { mutableStateOf(true) }
    val hasError = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The factory runs once for this AndroidView, so the URL is loaded only then; later
        // changes to url do not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = ExambroWebViewClient(isLoading, hasError, onPageFinished)
                    // Handed out before loadUrl, so the caller already holds the view when the
                    // first page events arrive.
                    onWebViewCreated(this)
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize().semantics { contentDescription = title }
        )
        if (isLoading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Drawn after the WebView in the Box, so the error screen covers the page.
        if (hasError.value) {
            CustomErrorScreen(onRetry)
        }
    }
}

@Composable
fun CustomErrorScreen(onRetry: () -> Unit) {
    NoticeScreen("Halaman Gagal Dimuat", "Periksa koneksi WiFi sekolah, lalu coba lagi.", "Coba Lagi", onRetry)
}

@Composable
fun TopStatusBar(time: String, batteryLevel: Int, charging: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(time, color = MaterialTheme.colorScheme.onPrimary)
        // For level 57 while charging this reads "Baterai 57% (mengisi)"; the if expression is the
        // right operand of the concatenation.
        Text("Baterai $batteryLevel%" + if (charging) " (mengisi)" else "", color = MaterialTheme.colorScheme.onPrimary)
    }
}

@Composable
fun SecurityBreachScreen(onExit: () -> Unit) {
    NoticeScreen("Pelanggaran Terdeteksi", "Ujian dihentikan. Silakan keluar dari aplikasi.", "Keluar", onExit, Color(0xFFB71C1C), Color.White)
}

/** Body of the exit confirmation card. */
@Composable
fun showExitConfirmationCard(onDismiss: () -> Unit, onConfirm: () -> Unit, scope: ColumnScope) {
    // with(scope) brings ColumnScope into reach, since align(Alignment.End) on the Row exists only
    // there; the caller passes the Card's column scope.
    with(scope) {
        Text("Keluar dari ujian?", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        Row(modifier = Modifier.align(Alignment.End)) {
            TextButton(onClick = onDismiss) { Text("Batal") }
            TextButton(onClick = onConfirm) { Text("Ya, Keluar") }
        }
    }
}
