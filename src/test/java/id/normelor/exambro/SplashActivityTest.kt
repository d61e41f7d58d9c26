/*
 * Checks SplashActivity and the SplashScreen composable under Robolectric. One test traps
 * System.exit with a SecurityManager to confirm that creating SplashActivity in an unsigned test
 * build exits with status 0. The other hosts SplashScreen in a plain ComponentActivity. It waits
 * for the screen to load the config from a local ConfigServer and then finish, having started
 * MainActivity.
 */
package id.normelor.exambro

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ui.ConfigLoader
import app.ui.SplashScreen
import app.ui.SuccessState
import configserver.ConfigServer
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun signatureCheckEndsAnUnsignedApp() {
        val exits = mutableListOf<Int>()
        // checkPermission is overridden empty so that every other permission passes and only exits
        // are intercepted. Throwing in checkExit stops the JVM from exiting, and create() rethrows
        // the exception.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}

            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            assertThrows(SecurityException::class.java) { Robolectric.buildActivity(SplashActivity::class.java).create() }
        } finally {
            // Clearing the manager in finally runs even if assertThrows fails, so later code can
            // exit normally.
            System.setSecurityManager(null)
        }
        assertEquals(0, exits.first())
    }

    @Test
    fun splashShowsNameAndVersionThenOpensTheMainScreen() {
        val server = ConfigServer().start()
        ConfigLoader.serverUrl = server.url
        try {
            rule.setContent { SplashScreen() }
            rule.onNodeWithText("Contoh ExamBrowser").assertExists()
            rule.onNodeWithText("Versi 1.0").assertExists()
            // The splash finishing its host activity marks the hand-off, with the wait capped at
            // 5000 ms.
            rule.waitUntil(5000) { rule.activity.isFinishing }
        } finally {
            server.stop()
        }
        assertTrue(ConfigLoader.configLoadState.value is SuccessState)
        assertEquals(MainActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component?.className)
    }
}
