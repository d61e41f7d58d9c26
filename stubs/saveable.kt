// Stand-in for Compose saveable-state internals (saveable.*) named by LambdaAdapter; called members only.
package saveable

interface SaveableHolder {
    val registry: Registry?
}

/** Type of SaveableHolder.registry (unnamed by the caller). */
interface Registry {
    fun canBeSaved(value: Any?): Boolean
}
