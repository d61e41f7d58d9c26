/*
 * Screens of the start flow. MainScreen lists a live date and clock, a header image, exam notes, a
 * card that mirrors ConfigLoader's load state and can re-run fetchConfig, and a button that starts
 * ExambroActivity. NoticeScreen is the shared full-screen layout behind the update notice here and
 * the error and breach screens in the same package. BlockedAppScreen lists the blocked apps, each
 * row built from an index into the given list.
 */
package app.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.NormelorExambroTheme
import id.normelor.exambro.ExambroActivity
import id.normelor.exambro.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun MainScreen(onOpenUrl: () -> Unit) {
    val context = LocalContext.current
    // Coroutines launched from the status card's buttons live in this scope and are cancelled once
    // MainScreen leaves the composition.
    val scope = rememberCoroutineScope()
    // Reading the state through the delegate makes MainScreen recompose whenever ConfigLoader
    // publishes a new load state, which the status card then redraws.
    val loadState by ConfigLoader.configLoadState

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item { DateTimeHeader() }
        item { StaticImageHeader() }
        item { ExamInfoCard() }
        // this is the LazyItemScope, passed on so the card can size itself to the list's width.
        item { serverConnectionItem(loadState, scope, onOpenUrl, this) }
        item {
            Button(
                onClick = { context.startActivity(Intent(context, ExambroActivity::class.java)) },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Mulai Ujian") }
        }
    }
}

@Composable
fun DateTimeHeader() {
    var now by remember { mutableStateOf(Date()) }
    // Keyed on Unit, the loop starts once and runs until the header leaves the composition; each
    // tick swaps in a new Date, which recomposes both lines.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1000)
            now = Date()
        }
    }
    // Indonesian locale, so the day and month names in the first pattern come out in Indonesian;
    // HH gives a 24-hour clock.
    val locale = Locale("id", "ID")
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(SimpleDateFormat("EEEE, d MMMM yyyy", locale).format(now), style = MaterialTheme.typography.titleMedium)
        Text(SimpleDateFormat("HH:mm:ss", locale).format(now), style = MaterialTheme.typography.headlineMedium)
    }
}

@Composable
fun StaticImageHeader() {
    Image(
        painter = painterResource(R.drawable.header_image),
        contentDescription = "Gambar Header",
        modifier = Modifier.fillMaxWidth().height(120.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ExamInfoCard() {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Informasi Ujian", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text("Pastikan perangkat terhubung ke WiFi sekolah. Selama ujian, layar dikunci dan aplikasi lain tidak dapat dibuka.")
        }
    }
}

/** The config state: loading, success, or the error with a retry that loads the config again. */
@Composable
fun serverConnectionItem(state: ConfigLoadState, scope: CoroutineScope, onOpenUrl: () -> Unit, itemScope: LazyItemScope) {
    // fillParentMaxWidth is only defined in LazyItemScope and matches the LazyColumn's width,
    // hence the scope parameter.
    Card(modifier = with(itemScope) { Modifier.fillParentMaxWidth() }) {
        Column(modifier = Modifier.padding(16.dp)) {
            // RetryState shows the progress row, SuccessState a fixed message, and Error its
            // message with a retry; any other state, such as DefaultState, offers a plain reload.
            // Both buttons call the suspending fetchConfig through the caller's scope.
            when (state) {
                is RetryState -> Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    Text("  Memuat konfigurasi...")
                }
                is SuccessState -> Text("Berhasil Terhubung")
                is Error -> {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = { scope.launch { ConfigLoader.fetchConfig() } }) { Text("Coba Lagi") }
                }
                else -> TextButton(onClick = { scope.launch { ConfigLoader.fetchConfig() } }) { Text("Muat Ulang Konfigurasi") }
            }
            // Shown in every load state, below whatever the when picked.
            TextButton(onClick = onOpenUrl) { Text("Cek Pembaruan Aplikasi") }
        }
    }
}

@Composable
fun UpdateAvailableScreen(onOpenUrl: () -> Unit) {
    NoticeScreen("Pembaruan Tersedia", "Versi aplikasi ini sudah tidak didukung. Perbarui aplikasi untuk melanjutkan.", "Perbarui Sekarang", onOpenUrl)
}

/** A full screen with a title, a message and one action. */
@Composable
internal fun NoticeScreen(
    title: String,
    message: String,
    action: String,
    onAction: () -> Unit,
    background: Color = MaterialTheme.colorScheme.background,
    textColor: Color = Color.Unspecified
) {
    // Fills the screen and paints its own background, so when drawn last in a Box it hides
    // everything under it.
    Column(
        modifier = Modifier.fillMaxSize().background(background).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the default Color.Unspecified, Text falls back to the color from its style and the
        // surrounding content color.
        Text(title, color = textColor, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(message, color = textColor)
        Button(onClick = onAction, modifier = Modifier.padding(top = 16.dp)) { Text(action) }
    }
}

@Composable
fun BlockedAppScreen(apps: List<BlockedApp>) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text("Aplikasi Terlarang Terdeteksi", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text("Copot atau nonaktifkan aplikasi berikut untuk melanjutkan ujian.")
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
            // items passes each index from 0 to apps.size - 1 to BlockedAppsListLambda, which
            // holds the context and the list; an empty list draws no rows under the headings.
            items(apps.size, itemContent = BlockedAppsListLambda(context, apps))
        }
    }
}

@Composable
fun BlockedAppItem(label: String, packageName: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // The Card content lambda runs in ColumnScope, passed on as this so the button can be
        // aligned to the end.
        blockedAppContent(onClick, label, packageName, this)
    }
}

@Composable
fun blockedAppContent(onClick: () -> Unit, label: String, packageName: String, scope: ColumnScope) {
    with(scope) {
        Text(label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 16.dp, top = 16.dp))
        Text(packageName, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
        TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) { Text("Buka Pengaturan") }
    }
}

@Preview
@Composable
fun MainScreenPreview() {
    // Wrapped in the app theme so the preview uses the app's color scheme and typography; the
    // status card shows whatever load state ConfigLoader holds at preview time.
    NormelorExambroTheme {
        MainScreen(onOpenUrl = {})
    }
}
