/*
 * Drives MainActivity under Robolectric on a fixed 411x891dp screen and checks which Compose
 * screen it shows for a given ExamConfig and which Intent each button starts. Each test seeds
 * ConfigLoader's shared state through launch before the activity exists. It then clicks nodes
 * found by their visible text and reads the Intent Robolectric recorded. A ConfigServer on a
 * loopback port backs the reload path, and it is stopped after each test.
 */
package id.normelor.exambro

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.ui.ConfigLoader
import app.ui.DefaultState
import app.ui.ExamConfig
import app.ui.SuccessState
import configserver.ConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so each test starts its own server on a free port
     * (port 0), and stop closes it afterwards.
     */
    private val server = ConfigServer().start()

    @After
    fun stop() = server.stop()

    /**
     * ConfigLoader's fields are global, so they must be set before the launch for the first
     * composition to use this config. Resetting configLoadState to DefaultState keeps a
     * SuccessState left by an earlier test from satisfying a later wait.
     */
    private fun launch(config: ExamConfig): MainActivity {
        ConfigLoader.serverUrl = server.url
        ConfigLoader.configState.value = config
        ConfigLoader.configLoadState.value = DefaultState.INSTANCE
        lateinit var activity: MainActivity
        // onActivity runs its block before launch returns, so the lateinit is assigned by the time
        // it is read.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    /**
     * Each call removes and returns the oldest started Intent not yet read, so consecutive calls
     * in one test see the clicks in order.
     */
    private fun MainActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun newerMinVersionShowsTheUpdateScreenThatOpensTheStore() {
        // A minimum version code of 2 is expected to exceed the installed build's version, which
        // selects the update screen.
        val activity = launch(ExamConfig(minVersionCode = 2))
        rule.onNodeWithText("Pembaruan Tersedia").assertExists()
        rule.onNodeWithText("Perbarui Sekarang").performClick()
        val intent = activity.nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=id.normelor.exambro", intent.dataString)
    }

    @Test
    fun updateButtonWithNoStoreAppKeepsTheUpdateScreen() {
        launch(ExamConfig(minVersionCode = 2))
        // With checkActivities(true), starting an Intent that no installed activity handles throws
        // ActivityNotFoundException. The test expects the update screen to stay rather than the
        // activity failing.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true)
        rule.onNodeWithText("Perbarui Sekarang").performClick()
        rule.onNodeWithText("Pembaruan Tersedia").assertExists()
    }

    @Test
    fun installedBlockedAppsAreListedAndOpenTheirSettings() {
        val app = ApplicationInfo().apply {
            packageName = "com.lwi.android.flapps"
            nonLocalizedLabel = "Floating Apps"
        }
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().packageManager)
            .installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        // Only the first blocked package is installed above, so only it should be listed, with
        // both its label and its package name.
        val activity = launch(ExamConfig(blockedApps = listOf("com.lwi.android.flapps", "com.tidak.terpasang")))
        rule.onNodeWithText("Floating Apps").assertExists()
        rule.onNodeWithText("com.lwi.android.flapps").assertExists()
        rule.onNodeWithText("com.tidak.terpasang").assertDoesNotExist()
        rule.onNodeWithText("Buka Pengaturan").performClick()
        val intent = activity.nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.lwi.android.flapps", intent.dataString)
    }

    @Test
    fun mainScreenReloadsTheConfigAndStartsTheExam() {
        val activity = launch(ExamConfig())
        rule.onNodeWithText("Informasi Ujian").assertExists()
        rule.onNodeWithContentDescription("Gambar Header").assertExists()
        rule.onNodeWithText("Muat Ulang Konfigurasi").performClick()
        // The reload fetches over HTTP off the main thread. waitUntil polls for up to 5000 ms
        // until the load state turns into SuccessState.
        rule.waitUntil(5000) { ConfigLoader.configLoadState.value is SuccessState }
        rule.onNodeWithText("Berhasil Terhubung").assertExists()
        // This url comes from the server's config.json, replacing the empty ExamConfig passed to
        // launch.
        assertEquals("http://127.0.0.1:8080/ujian", ConfigLoader.getConfig().url)
        rule.onNodeWithText("Mulai Ujian").performClick()
        assertEquals(ExambroActivity::class.java.name, activity.nextStarted().component?.className)
        rule.onNodeWithText("Cek Pembaruan Aplikasi").performClick()
        assertEquals("market://details?id=id.normelor.exambro", activity.nextStarted().dataString)
    }
}
