/*
 * Chooses and shows one of three Compose screens from two observable state fields: an update
 * prompt, a list of installed apps to block, or the main screen. Each resume resets a successful
 * config load state to the default and calls checkVersionAndApps. That call compares the installed
 * version code with the config's minimum and looks up which configured packages are installed.
 * Writing either state field recomposes mainContent, so the screen changes without restarting the
 * activity.
 */
package id.normelor.exambro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.net.toUri
import app.theme.NormelorExambroTheme
import app.ui.BlockedApp
import app.ui.BlockedAppScreen
import app.ui.ConfigLoader
import app.ui.DefaultState
import app.ui.MainScreen
import app.ui.SuccessState
import app.ui.UpdateAvailableScreen

class MainActivity : ComponentActivity() {

    /**
     * Holds only configured packages that are installed, each with its label; an empty list lets
     * the main screen show.
     */
    val blockedApps = mutableStateOf<List<BlockedApp>>(emptyList())
    val updateRequired = mutableStateOf(false)

    @Composable
    private fun AppContent() {
        NormelorExambroTheme(content = { themeContent() })
    }

    @Composable
    private fun themeContent() {
        Surface(modifier = Modifier.fillMaxSize(), content = { mainContent() })
    }

    @Composable
    private fun mainContent() {
        // Reading through the delegates subscribes this composable to both states, so any write to
        // them recomposes it.
        val requiresUpdate by updateRequired
        val appsToBlock by blockedApps

        // The update prompt takes precedence: while an update is required, the blocked list is not
        // shown, even if it is non-empty.
        if (requiresUpdate) {
            UpdateAvailableScreen(onOpenUrl = ::openUrl)
        } else if (appsToBlock.isNotEmpty()) {
            BlockedAppScreen(apps = appsToBlock)
        } else {
            MainScreen(onOpenUrl = ::openUrl)
        }
    }

    fun checkVersionAndApps() {
        // If the app's own package cannot be found, the version becomes -1, so any non-negative
        // minimum forces the update screen; for example, minimum 5 and installed 4 gives 5 > 4, so
        // the prompt shows.
        val packageInfo = try { packageManager.getPackageInfo(packageName, 0) } catch (e: PackageManager.NameNotFoundException) { null }
        val currentVersionCode = packageInfo?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong() } ?: -1L
        val requiredVersionCode = ConfigLoader.getConfig().minVersionCode

        if (requiredVersionCode > currentVersionCode) {
            updateRequired.value = true
            // Returning early leaves blockedApps at its previous value.
            return
        }
        // Cleared explicitly so that a resume after updating drops the prompt.
        updateRequired.value = false

        val pm = packageManager
        // mapNotNull drops configured packages that are not installed; a config listing three
        // packages with two installed yields two entries, and a package listed twice appears
        // twice.
        val appsToBlock = ConfigLoader.getConfig().blockedApps.mapNotNull { packageName ->
            try {
                val appInfo = pm.getApplicationInfo(packageName, 0)
                BlockedApp(packageName, pm.getApplicationLabel(appInfo).toString())
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }
        }
        blockedApps.value = appsToBlock
    }

    /**
     * Opens this app's own store listing through the market scheme; with no store app to open it,
     * the screen stays as it is.
     */
    private fun openUrl() {
        try { startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())) } catch (_: ActivityNotFoundException) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppContent() }
    }

    override fun onResume() {
        super.onResume()
        // Only a SuccessState is reset to the default; other load states are left as they are.
        if (ConfigLoader.configLoadState.value is SuccessState) {
            ConfigLoader.configLoadState.value = DefaultState.INSTANCE
        }
        // Runs on every resume, so an app installed or removed while this activity was paused is
        // picked up on return.
        checkVersionAndApps()
    }

    companion object {
        // Bodies of the content lambdas: the theme's, the surface's and setContent's.
        @JvmStatic
        @Composable
        fun themeContent(activity: MainActivity) = activity.themeContent()

        @JvmStatic
        @Composable
        fun mainContent(activity: MainActivity) = activity.mainContent()

        @JvmStatic
        @Composable
        fun surfaceContent(activity: MainActivity) = activity.AppContent()
    }
}
