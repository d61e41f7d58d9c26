package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Builds the item content for the blocked apps list; each item shows the app at the given index.
 */
fun BlockedAppsListLambda(
    context: Context,
    blockedApps: List<BlockedApp>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val app = blockedApps[index]

    BlockedAppItem(
        label = app.label,
        packageName = app.packageName,
        onClick = remember(context, app) { SettingsLambda(context, app) }
    )
}
