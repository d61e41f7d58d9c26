// Stand-in for Compose snapshot-observer internals (snapshots.*) named by LambdaAdapter; called members only.
package snapshots

import containers.IntValueMap

interface TrackedState {
    fun markRead(kind: Int)
}

interface StateObserver {
    val lock: Any
    val currentScopes: ScopeReads?
}

/** Type of StateObserver.currentScopes (unnamed by the caller). */
interface ScopeReads {
    val currentScope: Any?
    val currentToken: Int
    var currentReads: IntValueMap?
    val readsByScope: MutableMap<Any, IntValueMap>
    fun recordRead(value: Any?, token: Int, scope: Any, reads: IntValueMap)
}
