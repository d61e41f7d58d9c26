package app.ui

/**
 * State of the config load. Not sealed: the Java states DefaultState, RetryState and SuccessState
 * extend it too.
 */
abstract class ConfigLoadState
