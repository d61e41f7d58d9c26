/*
 * Packs many unrelated one-argument callbacks into one function class: the constructor fixes kind
 * and target, and each invoke casts target and arg to the types that kind expects. Kinds without a
 * result return Unit, so every branch yields a value. A kind paired with the wrong target type
 * fails with ClassCastException at call time, and any kind not listed falls into the final
 * substring branch.
 */
package b4

import android.webkit.WebView

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer

import callbacks.CompletionCallback

import coil.disk.DiskLruCache

import id.normelor.exambro.ExambroActivity

import indexing.IntLookup

import java.io.IOException

import kotlin.jvm.internal.k0_2
import kotlin.reflect.KTypeProjection

import kotlinx.coroutines.CancellationException

import runtime.ValueSink
import runtime.ViewRef

import saveable.SaveableHolder

import snapshots.StateObserver
import snapshots.TrackedState

import sync.LockWaiter
import sync.SuspendLock

/** Shared single-argument callback; [kind] selects the behaviour applied to [target]. */
class LambdaAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Builds kind 23 for the given lock; the owner argument is not stored.
     */
    constructor(lock: SuspendLock, owner: LockWaiter?) : this(23, lock)

    override fun invoke(arg: Any?): Any? =
        when (this.kind) {
            // Renders one collection element for toString, printing a marker instead of recursing
            // when the element is the collection itself.
            0 -> {
                if (arg === (this.target as AbstractCollection<*>)) {
                    "(this Collection)"
                } else {
                    arg.toString()
                }
            }

            1 -> {
                val e = (this.target as AbstractMap<*, *>)
                arg as Map.Entry<*, *>
                "${if (arg.key === e) "(this Map)" else arg.key.toString()}=${if (arg.value === e) "(this Map)" else arg.value.toString()}"
            }

            2 -> DiskLruCache.c(this.target as DiskLruCache, (arg as IOException))
            3 -> {
                (this.target as ValueSink).accept(arg)
                Unit
            }

            // Runs when the effect job ends. Under the target's lock, a still-set effect job moves
            // the state to ShuttingDown, is cancelled with this exception wrapping the cause,
            // clears the running task, and gets a kind 2 completion callback carrying the cause.
            // With no job, the exception is kept as the close cause and the state goes straight to
            // ShutDown.
            4 -> {
                val e = this.target as ViewRef
                val cause = arg as Throwable?
                val cancellationException = CancellationException("Recomposer effect job completed", cause)
                synchronized(e.lock) {
                    val job = e.effectJob
                    if (job != null) {
                        e.state.updateState(null, Recomposer.State.ShuttingDown)
                        job.cancel(cancellationException)
                        e.runningTask = null
                        job.invokeOnCompletion(CompletionCallback(e, 2, cause))
                    } else {
                        e.closeCause = cancellationException
                        e.state.updateState(null, Recomposer.State.ShutDown)
                    }
                }
                Unit
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val set = this.target as MutableScatterSet<Any?>
                if (arg is TrackedState) {
                    arg.markRead(4)
                }
                set.add(arg)
                Unit
            }

            18 -> {
                this.target as k0_2
                val projection = arg as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance is a star projection. The ordinals 0, 1 and 2 follow the
                // KVariance order INVARIANT, IN and OUT, so an IN projection of Int prints as "in
                // Int".
                if (variance == null) {
                    "*"
                } else {
                    val reference = type as? k0_2
                    val name = reference?.a(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> name
                        1 -> "in $name"
                        2 -> "out $name"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            // The lock is released whether the call ended normally or with a throwable.
            23 -> {
                val lock = this.target as SuspendLock
                arg as Throwable?
                lock.release(null)
                Unit
            }

            24 -> {
                val registry = (this.target as SaveableHolder).registry
                // With no registry attached, every value counts as saveable.
                if (registry != null) registry.canBeSaved(arg) else true
            }

            25 -> {
                val observer = this.target as StateObserver
                synchronized(observer.lock) {
                    // Both currentScopes and its current scope must be set before this read
                    // arrives. The per-scope reads map is created lazily and registered in
                    // readsByScope before the first read is recorded.
                    val state = observer.currentScopes!!
                    val scope = state.currentScope!!
                    val token = state.currentToken
                    var reads = state.currentReads
                    if (reads == null) {
                        reads = MutableObjectIntMap()
                        state.currentReads = reads
                        state.readsByScope.set(scope, reads)
                    }
                    state.recordRead(arg, token, scope, reads)
                }
                Unit
            }

            26 -> {
                val e = this.target as ExambroActivity
                val createdWebView = arg as WebView
                e.webView = createdWebView
                Unit
            }

            27 -> (this.target as IntLookup).lookup(arg as Int)
            else -> {
                val e = this.target as String
                val range = arg as IntRange
                e.substring(range)
            }
        }
}
