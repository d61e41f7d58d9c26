package id.normelor.exambro

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import app.ui.ConfigLoader
import configserver.ConfigServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app in its host, Robolectric, with the config server stand-in on this machine (see README):
 * SplashActivity first, whose signature check ends an unsigned build; with -Dstart=main, MainActivity
 * behind the check, with the config loaded, its screen printed and saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // Sends the app's log output to the console.
        ShadowLog.stream = System.out
        ConfigLoader.serverUrl = ConfigServer().start().url
        if (System.getProperty("start") != "main") {
            // In an unsigned build the signature check exits the JVM here, so the steps below run
            // only with -Dstart=main.
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        }
        // The config is fetched before the launch so the main screen shows it.
        runBlocking { ConfigLoader.fetchConfig() }
        ActivityScenario.launch(MainActivity::class.java)
        println(rule.onRoot().printToString())
        // Capturing real pixels needs the NATIVE graphics mode set on the class.
        val screenshot = rule.onRoot().captureToImage().asAndroidBitmap()
        File("target/main-screen.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
