/*
 * Startup screen that loads the configuration and then hands off to MainActivity. SplashScreen
 * launches one effect that waits for ConfigLoader.fetchConfig, starts MainActivity and finishes
 * the hosting activity. Meanwhile, the layout shows an icon, the app name and the installed
 * version. Because fetchConfig catches its own exceptions, the hand-off happens after a success
 * and after a failure alike.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.NormelorExambroTheme
import id.normelor.exambro.MainActivity

@Composable
fun SplashScreen() {
    val context = LocalContext.current

    // A constant key runs the effect once when the screen enters composition, so recompositions
    // don't fetch again or start a second MainActivity.
    LaunchedEffect(key1 = true) {
        ConfigLoader.fetchConfig()
        // Once the load has ended, the main screen takes over.
        context.startActivity(Intent(context, MainActivity::class.java))
        (context as? Activity)?.finish()
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        // Context is passed down so the content can look up this app's package info.
        splashScreenContent(context)
    }
}

@Composable
private fun splashScreenContent(context: Context) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.Public,
            contentDescription = "Logo Aplikasi",
            modifier = Modifier.size(120.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Contoh ExamBrowser",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(modifier = Modifier.height(8.dp))

        val versionName = try {
            // Looks up this app's own package; if the lookup throws NameNotFoundException, the
            // label falls back to N/A.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, and then an asterisk is shown instead.
            packageInfo.versionName ?: "*"
        } catch (e: PackageManager.NameNotFoundException) {
            "N/A"
        }
        Text(
            text = "Versi $versionName",
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Preview
@Composable
fun SplashScreenPreview() {
    // Wraps the screen in the app theme so MaterialTheme colours and typography resolve as they do
    // in the app.
    NormelorExambroTheme {
        SplashScreen()
    }
}
