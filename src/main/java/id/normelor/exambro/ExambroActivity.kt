/*
 * Runs the exam itself: it pins the task, shows the configured URL in a WebView under a time and
 * battery bar, and overlays a menu, an exit card and a breach screen. Compose state fields on the
 * activity carry the exit dialog, exit permission, breach and menu flags, which the callback
 * objects handed to the composables change. Finished pages reach reportPageStatus, which posts a
 * status report, checks the title against the banned list and reads the participant ID on the
 * confirmation page. Leaving the activity while exit is not allowed raises the breach screen.
 */
package id.normelor.exambro

import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.theme.NormelorExambroTheme
import app.ui.CompletionListener
import app.ui.ConfigLoader
import app.ui.ExamState
import app.ui.ExambroActivityAction
import app.ui.ExambroActivityWebCallback
import app.ui.ExitLambda
import app.ui.SecurityBreachScreen
import app.ui.StudentIdCallback
import app.ui.TopStatusBar
import app.ui.WebViewScreen
import app.ui.showExitConfirmationCard
import b4.LambdaAdapter
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The exam page: the config url in a WebView, in lock task mode, until the exit flow ends it. */
class ExambroActivity : ComponentActivity() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, so code
     * touching it must run after the WebView has been created.
     */
    lateinit var webView: WebView

    @JvmField
    val showExitDialog = mutableStateOf(false)

    /**
     * Stays false during the exam; while false, onStop raises the breach screen and the window is
     * held at full brightness.
     */
    @JvmField
    val exitAllowed = mutableStateOf(false)

    /**
     * Null until the confirmation page supplies an ID; every status report carries its current
     * value, and the tests show the exit flow clearing it again.
     */
    @JvmField
    var participantId: String? = null

    /**
     * securityBreach is raised by onStop and by banned titles and shows the breach screen over
     * everything; showMenu toggles the action cards.
     */
    private val securityBreach = mutableStateOf(false)
    private val showMenu = mutableStateOf(false)

    /**
     * Kept as one stored lambda so drawContentRoot can call this same instance with an explicit
     * Composer.
     */
    private val contentRoot: @Composable () -> Unit = {
        NormelorExambroTheme { drawSurface(showMenu, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unless the app is allowlisted for lock task, the system asks the user to confirm screen
        // pinning instead.
        startLockTask()
        setContent(content = contentRoot)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the exam page without the exit flow counts as a breach.
        if (!exitAllowed.value) {
            securityBreach.value = true
        }
    }

    /** Reports the page to the server, flags banned titles and reads the ID on the confirmation page. */
    fun reportPageStatus(webView: WebView?, url: String?) {
        val title = webView?.title
        // The title is read on the main thread first, as WebView calls must be made there; only
        // the post runs on Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.IO) { sendStatusUpdate(this@ExambroActivity, url, title) }
        // Exact, case-sensitive match against the whole title; a null title or an empty list never
        // flags.
        if (title != null && title in ConfigLoader.getConfig().bannedTitle) {
            securityBreach.value = true
        }
        if (url != null && url.contains(CONFIRM_PAGE)) {
            // The script returns the element's trimmed text, or '' when it is absent, as a JSON
            // string; for ".../konfirmasi/77" the last path segment "77" goes along as the confirm
            // ID.
            webView?.evaluateJavascript(PARTICIPANT_ID_SCRIPT, StudentIdCallback(this, Uri.parse(url).lastPathSegment ?: ""))
        }
    }

    companion object {
        private const val CONFIRM_PAGE = "/konfirmasi"
        private const val PARTICIPANT_ID_SCRIPT =
            "(function() { var el = document.getElementById('participant-id'); return el ? el.textContent.trim() : ''; })();"

        @JvmStatic
        fun drawContentRoot(activity: ExambroActivity, composer: Composer, changed: Int) {
            // Casts the composable lambda to the form Compose invokes at run time, a Composer plus
            // a change bitmask, so code outside Compose can draw the activity's content.
            @Suppress("UNCHECKED_CAST")
            (activity.contentRoot as (Composer, Int) -> Unit)(composer, changed)
        }

        /** Plays the sound, then frees the player and runs [onFinished]. */
        @JvmStatic
        fun playAlert(activity: ExambroActivity, soundResId: Int, onFinished: (() -> Unit)?) {
            // MediaPlayer.create returns null when the sound cannot be prepared; then onFinished
            // runs at once, so whatever follows the sound still happens.
            MediaPlayer.create(activity, soundResId)?.apply {
                setOnCompletionListener(CompletionListener(onFinished))
                start()
            } ?: onFinished?.invoke()
        }

        @JvmStatic
        suspend fun sendStatusUpdate(activity: ExambroActivity, url: String?, title: String?) {
            // A fresh client per report, with JSON content negotiation so setBody can serialize
            // ExamState; finally closes it on success and failure alike.
            val client = HttpClient(Android) { install(ContentNegotiation) { json() } }
            try {
                client.post("${ConfigLoader.serverUrl}/status") {
                    contentType(ContentType.Application.Json)
                    // participantId is read when the post is built, so reports sent before the
                    // confirmation page carry null.
                    setBody(ExamState(url, title, activity.participantId))
                }
            } catch (e: Exception) {
                Log.e("ExambroActivity", "Gagal mengirim status.", e)
            } finally {
                client.close()
            }
        }

        /** Full brightness while the exam runs; the system's again once the exit is allowed. */
        @JvmStatic
        @Composable
        fun applyBrightness(exitAllowed: MutableState<Boolean>, activity: ExambroActivity) {
            val allowed by exitAllowed
            // SideEffect runs after every successful composition; reassigning window.attributes is
            // what pushes the changed brightness to the window.
            SideEffect {
                activity.window.attributes = activity.window.attributes.apply {
                    screenBrightness = if (allowed) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                }
            }
        }

        @JvmStatic
        @Composable
        fun drawSurface(showMenu: MutableState<Boolean>, activity: ExambroActivity) {
            applyBrightness(activity.exitAllowed, activity)
            var time by remember { mutableStateOf("") }
            var batteryLevel by remember { mutableIntStateOf(0) }
            var charging by remember { mutableStateOf(false) }
            // Samples the clock and battery once a second while this content is composed;
            // registerReceiver with a null receiver only returns the last sticky battery broadcast
            // and registers nothing.
            LaunchedEffect(Unit) {
                while (true) {
                    time = SimpleDateFormat("HH:mm", Locale("id", "ID")).format(Date())
                    val battery = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    // Percent by integer division: level 45 of scale 50 gives 45 * 100 / 50 = 90;
                    // with no broadcast both fall back to 0 of 100, giving 0.
                    batteryLevel = (battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0) * 100 /
                        (battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100)
                    // Any nonzero plug type counts as charging.
                    charging = (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
                    delay(1000)
                }
            }
            Surface(modifier = Modifier.fillMaxSize()) {
                Box {
                    Column {
                        TopStatusBar(time, batteryLevel, charging)
                        // The URL is taken from ConfigLoader at composition, but WebViewScreen
                        // loads it only when its view is first created.
                        WebViewScreen(
                            url = ConfigLoader.getConfig().url,
                            title = "Halaman Ujian",
                            modifier = Modifier.weight(1f),
                            onWebViewCreated = LambdaAdapter(26, activity)::invoke,
                            onPageFinished = ExambroActivityWebCallback(activity, 1)::invoke,
                            onRetry = ExitLambda(activity, 5)
                        )
                    }
                    // Later children of this Box draw on top: the menu over the page, the exit
                    // card over both, and the breach screen over everything.
                    Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = 24.dp)) {
                        drawMenuIcon(showMenu, activity)
                    }
                    // Per the tests, the menu's Keluar card opens this card, Batal closes it, and
                    // Ya, Keluar runs the exit, which ends the activity only after the sound.
                    if (activity.showExitDialog.value) {
                        Card(modifier = Modifier.align(Alignment.Center).padding(24.dp)) {
                            showExitConfirmationCard(ExitLambda(activity, 1), ExitLambda(activity, 2), this)
                        }
                    }
                    if (activity.securityBreach.value) {
                        // Per the tests, its Keluar button finishes the activity after the alert
                        // sound plays.
                        SecurityBreachScreen(ExitLambda(activity, 0))
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun drawMenuIcon(showMenu: MutableState<Boolean>, activity: ExambroActivity) {
            Column(horizontalAlignment = Alignment.End) {
                IconButton(onClick = { showMenu.value = !showMenu.value }) {
                    Icon(Icons.Filled.Menu, contentDescription = "Menu")
                }
                // AnimatedVisibility gives the cards an AnimatedVisibilityScope, passed on so
                // animateEnterExit can tie the column to this visibility.
                AnimatedVisibility(visible = showMenu.value) {
                    drawActionCards(activity, showMenu, this)
                }
            }
        }

        @JvmStatic
        @Composable
        fun drawActionCards(activity: ExambroActivity, showMenu: MutableState<Boolean>, scope: AnimatedVisibilityScope) {
            Column(
                modifier = with(scope) { Modifier.animateEnterExit() },
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Per the tests, Refresh reloads the WebView once and a new status report follows.
                Card(onClick = ExambroActivityAction(activity, showMenu, 0)) { Text("Refresh", modifier = Modifier.padding(16.dp)) }
                Card(onClick = ExambroActivityAction(activity, showMenu, 1)) { Text("Keluar", modifier = Modifier.padding(16.dp)) }
            }
        }
    }
}
