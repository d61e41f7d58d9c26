// Stand-in for Compose snapshot-observer internals (snapshots.*) named by LambdaAdapter; called members only.
package snapshots

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap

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
    var currentReads: MutableObjectIntMap<Any>?
    val readsByScope: MutableScatterMap<Any, MutableObjectIntMap<Any>>
    fun recordRead(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>)
}
