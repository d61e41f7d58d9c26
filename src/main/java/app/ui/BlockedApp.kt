package app.ui

/** An installed app that the config blocks. */
data class BlockedApp(@JvmField val packageName: String, @JvmField val label: String)
