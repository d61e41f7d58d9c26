/*
 * Named colors: a primary with its on-color, and secondary and tertiary in dark and light
 * variants.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val Primary = Color(0xFF1565C0)
val OnPrimary = Color(0xFFFFFFFF)

val DarkSecondary = Color(0xFF90CAF9)
val DarkTertiary = Color(0xFF80CBC4)

val LightSecondary = Color(0xFF1E88E5)
val LightTertiary = Color(0xFF00897B)
