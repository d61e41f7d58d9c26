/*
 * Failed config load status, carrying the reason text set by ConfigLoader.fetchConfig.
 */
package app.ui

data class Error(val message: String) : ConfigLoadState()
