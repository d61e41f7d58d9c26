/*
 * Picks a Material 3 color scheme and supplies it, with the package's Typography, to the wrapped
 * Compose content through MaterialTheme. When dynamic color is requested on API 31 or newer, the
 * scheme comes from the system palette: on API 34 and up each role is read from an android.R.color
 * system_* resource, and below that the library's dynamicDarkColorScheme or
 * dynamicLightColorScheme builds it. Otherwise one of the two fixed schemes is used. Outside edit
 * mode, a StatusBarEffect is registered as a SideEffect so the window's status bar follows the
 * chosen scheme. The JvmName annotation makes this file's top-level members appear to Java as the
 * class AppTheme.
 */
@file:JvmName("AppTheme")

package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * The fixed dark scheme, used when dynamic color is off or the device is below API 31. Only four
 * roles are set here, and every other role keeps the darkColorScheme default. Primary and
 * OnPrimary are shared with the light scheme, so only secondary and tertiary change with the mode.
 */
val DarkColorScheme = darkColorScheme(
    primary = Primary,
    onPrimary = OnPrimary,
    secondary = DarkSecondary,
    tertiary = DarkTertiary
)

/**
 * The light counterpart of DarkColorScheme, reached through the else branch when darkTheme is
 * false and no dynamic scheme applies.
 */
val LightColorScheme = lightColorScheme(
    primary = Primary,
    onPrimary = OnPrimary,
    secondary = LightSecondary,
    tertiary = LightTertiary
)

/**
 * darkTheme is read from the system setting when the caller passes nothing. dynamicColor
 * defaulting to true does not force dynamic colors: on API 30 with a dark system theme, the first
 * branch fails its SDK check and DarkColorScheme is chosen.
 */
@Composable
fun NormelorExambroTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Branches are tested from top to bottom and the first match wins. For example, dynamicColor
    // false with darkTheme false skips the first two branches and yields LightColorScheme.
    val colorScheme = when {
        // Both conditions must hold. VERSION_CODES.S is API 31, the first level where the dynamic
        // scheme builders are used here.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The composition's context supplies both the getColor lookups and the argument to the
            // dynamic scheme builders below.
            val context = LocalContext.current
            if (darkTheme) {
                // The system_* role colors read in this branch are API 34 resources, so this check
                // keeps older releases on the library builder instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Every role is mapped from its matching dark system color, with the inverse
                    // roles crossing over: inversePrimary, inverseSurface and inverseOnSurface
                    // come from the light variants. surfaceTint reuses the dark primary. The error
                    // roles and scrim are not passed, so they keep darkColorScheme's defaults.
                    darkColorScheme(

                            primary = Color(context.getColor(android.R.color.system_primary_dark)),
                            onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                            primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                            onPrimaryContainer = Color( context.getColor(android.R.color.system_on_primary_container_dark)),
                            inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                            secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                            onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                            secondaryContainer= Color(context.getColor(android.R.color.system_secondary_container_dark)),
                            onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                            tertiary= Color(context.getColor(android.R.color.system_tertiary_dark)),
                            onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                            tertiaryContainer= Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                            onTertiaryContainer= Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                            background= Color(context.getColor(android.R.color.system_background_dark)),
                            onBackground= Color(context.getColor(android.R.color.system_on_background_dark)),
                            surface= Color(context.getColor(android.R.color.system_surface_dark)),
                            onSurface= Color(context.getColor(android.R.color.system_on_surface_dark)),
                            surfaceVariant= Color(context.getColor(android.R.color.system_surface_variant_dark)),
                            onSurfaceVariant= Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                            surfaceTint= Color(context.getColor(android.R.color.system_primary_dark)),
                            inverseSurface= Color(context.getColor(android.R.color.system_surface_light)),
                            inverseOnSurface= Color(context.getColor(android.R.color.system_on_surface_light)),
                            outline= Color(context.getColor(android.R.color.system_outline_dark)),
                            outlineVariant= Color(context.getColor(android.R.color.system_outline_variant_dark)),
                            surfaceBright= Color(context.getColor(android.R.color.system_surface_bright_dark)),
                            surfaceDim= Color(context.getColor(android.R.color.system_surface_dim_dark)),
                            surfaceContainer= Color(context.getColor(android.R.color.system_surface_container_dark)),
                            surfaceContainerHigh= Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                            surfaceContainerHighest= Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                            surfaceContainerLow= Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                            surfaceContainerLowest= Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),

                    )
                } else {
                    // API 31 to 33 in dark mode. The library derives the whole scheme from the
                    // context.
                    dynamicDarkColorScheme(context)
                }
            } else {
                // detect light android 14 theme
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Mirrors the dark API 34 branch with the light resources. Here the inverse
                    // roles and inversePrimary take the dark variants, and surfaceTint reuses the
                    // light primary.
                    lightColorScheme(
                        primary = Color(context.getColor(android.R.color.system_primary_light)),
                        onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                        primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                        onPrimaryContainer = Color( context.getColor(android.R.color.system_on_primary_container_light)),
                        inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                        secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                        onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                        secondaryContainer= Color(context.getColor(android.R.color.system_secondary_container_light)),
                        onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                        tertiary= Color(context.getColor(android.R.color.system_tertiary_light)),
                        onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                        tertiaryContainer= Color(context.getColor(android.R.color.system_tertiary_container_light)),
                        onTertiaryContainer= Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                        background= Color(context.getColor(android.R.color.system_background_light)),
                        onBackground= Color(context.getColor(android.R.color.system_on_background_light)),
                        surface= Color(context.getColor(android.R.color.system_surface_light)),
                        onSurface= Color(context.getColor(android.R.color.system_on_surface_light)),
                        surfaceVariant= Color(context.getColor(android.R.color.system_surface_variant_light)),
                        onSurfaceVariant= Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                        surfaceTint= Color(context.getColor(android.R.color.system_primary_light)),
                        inverseSurface= Color(context.getColor(android.R.color.system_surface_dark)),
                        inverseOnSurface= Color(context.getColor(android.R.color.system_on_surface_dark)),
                        outline= Color(context.getColor(android.R.color.system_outline_light)),
                        outlineVariant= Color(context.getColor(android.R.color.system_outline_variant_light)),
                        surfaceBright= Color(context.getColor(android.R.color.system_surface_bright_light)),
                        surfaceDim= Color(context.getColor(android.R.color.system_surface_dim_light)),
                        surfaceContainer= Color(context.getColor(android.R.color.system_surface_container_light)),
                        surfaceContainerHigh= Color(context.getColor(android.R.color.system_surface_container_high_light)),
                        surfaceContainerHighest= Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                        surfaceContainerLow= Color(context.getColor(android.R.color.system_surface_container_low_light)),
                        surfaceContainerLowest= Color(context.getColor(android.R.color.system_surface_container_lowest_light)),

                    )
                } else dynamicLightColorScheme(context)
            }
        }
        // Reached only when dynamicColor is false or the SDK is below 31.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    // The hosting view gives StatusBarEffect access to its context and window.
    val view = LocalView.current
    // Edit mode is the tooling preview. Skipping it keeps the window changes, including
    // StatusBarEffect's cast of the context to Activity, out of previews.
    if (!view.isInEditMode) {
        // StatusBarEffect is itself a () -> Unit, so it serves directly as the effect. SideEffect
        // runs it after each successful composition, so a change of scheme or darkTheme is pushed
        // to the status bar on the next pass.
        SideEffect(
            StatusBarEffect(view = view, colorScheme = colorScheme, darkTheme = darkTheme)
        )
    }

    // The content is composed inside MaterialTheme, so MaterialTheme.colorScheme read within it
    // returns the scheme chosen above.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
