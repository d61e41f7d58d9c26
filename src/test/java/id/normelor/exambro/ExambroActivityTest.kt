/*
 * Drives ExambroActivity under Robolectric against a local ConfigServer with a seeded config. Page
 * events are fed straight to the WebView's client, the menu and cards are clicked through Compose,
 * and the server's recorded posts show what was sent. Each test gets a fresh server, since JUnit
 * makes a new instance per test, and stop closes it afterwards.
 */
package id.normelor.exambro

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.ui.ConfigLoader
import app.ui.ExamConfig
import app.ui.ExamState
import configserver.ConfigServer
import java.time.Duration
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ExambroActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val server = ConfigServer().start()
    private lateinit var scenario: ActivityScenario<ExambroActivity>
    private lateinit var activity: ExambroActivity
    private val web get() = shadowOf(activity.webView)

    @Before
    fun launch() {
        // Every sound reports a 200 ms length, so MediaPlayer.create succeeds and its completion
        // fires once the looper has run past that.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        ConfigLoader.serverUrl = server.url
        // The banned title is the one the breach test serves as the page title; the URL is the one
        // the WebView must load.
        ConfigLoader.configState.value = ExamConfig(bannedTitle = listOf("Selamat datang di Contoh Exambrowser"), url = "http://127.0.0.1/ujian")
        scenario = ActivityScenario.launch(ExambroActivity::class.java).onActivity { activity = it }
        rule.waitForIdle()
    }

    @After
    fun stop() = server.stop()

    private fun finishPage(url: String, view: WebView = activity.webView) = web.webViewClient.onPageFinished(view, url)

    /**
     * Status and form posts run off the main thread, so this waits up to 5000 ms for a post whose
     * path ends with path and returns the body of the latest one.
     */
    private fun awaitPost(path: String): String {
        rule.waitUntil(5000) { server.posts.any { it.first.endsWith(path) } }
        return server.posts.last { it.first.endsWith(path) }.second
    }

    private fun openExitCard() {
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Keluar").performClick()
        rule.onNodeWithText("Keluar dari ujian?").assertExists()
    }

    /**
     * 300 ms passes the 200 ms sound length, so the completion listener runs and the exit can
     * finish.
     */
    private fun playSound() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    @Test
    fun startsInLockTaskAndLoadsTheConfigUrl() {
        assertTrue(shadowOf(activity).isLockTask)
        assertEquals("http://127.0.0.1/ujian", web.lastLoadedUrl)
    }

    @Test
    fun finishedPageAndRefreshAreReported() {
        finishPage("http://127.0.0.1/ujian/soal")
        assertEquals("http://127.0.0.1/ujian/soal", Json.decodeFromString<ExamState>(awaitPost("/status")).url)
        // Cleared so the next wait only matches the report sent after Refresh.
        server.posts.clear()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Refresh").performClick()
        assertEquals(1, web.reloadInvocations)
        awaitPost("/status")
    }

    @Test
    fun bannedTitleShowsTheBreachScreenWhoseExitEndsTheApp() {
        // A WebView subclass, since the title is read from the view handed to onPageFinished.
        finishPage("http://127.0.0.1/ujian", object : WebView(activity) {
            override fun getTitle() = "Selamat datang di Contoh Exambrowser"
        })
        rule.onNodeWithText("Pelanggaran Terdeteksi").assertExists()
        rule.onNodeWithText("Keluar").performClick()
        playSound()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheExamShowsTheBreachScreen() {
        // Moving to CREATED calls onStop with exitAllowed still false.
        scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithText("Pelanggaran Terdeteksi").assertExists()
    }

    @Test
    fun participantIdIsStoredAndSubmitted() {
        // The last path segment, 77, becomes the confirm ID; the callback then gets the script's
        // result as a JSON string, quotes included.
        finishPage("http://127.0.0.1/ujian/konfirmasi/77")
        assertTrue(web.lastEvaluatedJavascript.contains("participant-id"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"P-123\"")
        assertEquals("P-123", activity.participantId)
        assertEquals("participantId=P-123&confirmId=77", awaitPost("/participant"))
    }

    @Test
    fun exitWithAnIdLogsOutClearsAndFinishesAfterTheSound() {
        // Set directly so the exit has an ID to report in the logout form.
        activity.participantId = "P-123"
        openExitCard()
        rule.onNodeWithText("Ya, Keluar").performClick()
        assertEquals("participantId=P-123", awaitPost("/logout"))
        assertTrue(web.lastEvaluatedJavascript.contains("logoutButton"))
        assertTrue(web.wasClearCacheCalled())
        assertNull(activity.participantId)
        assertFalse(shadowOf(activity).isLockTask)
        // Before the sound plays, the logout, cleanup and end of lock task are done, but the
        // activity is not yet finishing.
        assertFalse(activity.isFinishing)
        playSound()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exitWithoutAnIdSendsNoLogout() {
        openExitCard()
        rule.onNodeWithText("Ya, Keluar").performClick()
        playSound()
        assertTrue(activity.isFinishing)
        assertTrue(server.posts.none { it.first.endsWith("/logout") })
    }

    @Test
    fun cancelClosesTheExitCard() {
        openExitCard()
        rule.onNodeWithText("Batal").performClick()
        rule.onNodeWithText("Keluar dari ujian?").assertDoesNotExist()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun pageErrorShowsTheErrorScreenWhoseRetryReloads() {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1/ujian")
            // True because only a main-frame error shows the error screen.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        web.webViewClient.onReceivedError(activity.webView, request, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        rule.onNodeWithText("Halaman Gagal Dimuat").assertExists()
        // Coba Lagi here is the error screen's retry, which reloads the page once.
        rule.onNodeWithText("Coba Lagi").performClick()
        assertEquals(1, web.reloadInvocations)
    }
}
