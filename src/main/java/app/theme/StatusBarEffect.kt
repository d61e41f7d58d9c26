package app.theme

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

// Paints the status bar with the primary color and picks the matching icon appearance.
class StatusBarEffect(val view: View , val colorScheme: ColorScheme, val darkTheme: Boolean): () -> Unit {
    override fun invoke()  {
        // The view's context must be an Activity; any other context makes this cast throw.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.primary.toArgb()
        val insetsController = WindowCompat.getInsetsController(window, view)
        // The light-bars appearance follows darkTheme directly.
        insetsController.isAppearanceLightStatusBars = darkTheme
    }
}
