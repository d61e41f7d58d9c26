package b4

import android.webkit.WebView

import callbacks.CompletionCallback

import coil.disk.DiskLruCache

import containers.IntValueMap
import containers.ObjectSet

import core.Handle

import coroutines.Delays
import coroutines.JobHandle

import id.normelor.exambro.ExambroActivity

import indexing.IntLookup

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.MimesKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.sockets.SocketBase
import io.ktor.network.tls.cipher.CBCCipher
import io.ktor.util.cio.FileChannelsKt
import io.ktor.websocket.PingPongKt

import java.io.IOException

import kotlin.jvm.internal.k0_2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

import packets.PacketBuilder

import ranges.IntSpan

import reflect.TypeProjection

import runtime.RunState
import runtime.ValueSink
import runtime.ViewRef

import saveable.SaveableHolder

import snapshots.StateObserver
import snapshots.TrackedState

import sync.LockWaiter
import sync.SuspendLock

import text.StringUtils

/** Shared single-argument callback; [kind] selects the behaviour applied to [target]. */
class LambdaAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    constructor(lock: SuspendLock, owner: LockWaiter?) : this(23, lock)

    /**
     * Each kind casts target and arg to fixed types. Pairing a kind with the wrong types throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        when (this.kind) {
            0 -> {
                // Printing the collection itself as an element would otherwise recurse without
                // end.
                if (arg === (this.target as BaseCollection)) {
                    "(this Collection)"
                } else {
                    arg.toString()
                }
            }

            1 -> {
                val e = (this.target as BaseMap)
                arg as Map.Entry<*, *>
                "${if (arg.key === e) "(this Map)" else arg.key.toString()}=${if (arg.value === e) "(this Map)" else arg.value.toString()}"
            }

            2 -> DiskLruCache.c(this.target as DiskLruCache, (arg as IOException))
            3 -> {
                (this.target as ValueSink).accept(arg)
                Unit
            }

            4 -> {
                val e = this.target as ViewRef
                val cause = arg as Throwable?
                val cancellationException = Delays.createCancellation("Recomposer effect job completed", cause)
                // Under the lock, a running effect job is marked ShuttingDown and cancelled, and
                // its completion callback then finishes the shutdown. Without a job, the state
                // goes straight to ShutDown and the cause is kept.
                synchronized(e.lock) {
                    val job = e.effectJob
                    if (job != null) {
                        e.state.updateState(null, RunState.ShuttingDown)
                        job.cancel(cancellationException)
                        e.runningTask = null
                        job.invokeOnCompletion(CompletionCallback(e, 2, cause))
                    } else {
                        e.closeCause = cancellationException
                        e.state.updateState(null, RunState.ShutDown)
                    }
                }
                Unit
            }

            5 -> {
                val set = this.target as ObjectSet
                if (arg is TrackedState) {
                    arg.markRead(4)
                }
                set.add(arg)
                Unit
            }

            6 -> HttpClient.c(this.target as HttpClient, arg as Throwable?)
            7 -> HttpClientConfig.b(this.target as HttpClientPlugin<*, *>, arg as HttpClient)
            8 -> HttpClientKt.a(this.target as HttpClientEngine, arg as Throwable?)
            9 -> DefaultClientSSESession.a(this.target as DefaultClientSSESession, arg as Throwable?)
            10 -> CodecsKt.d(this.target as StringBuilder, arg as Byte)
            11 -> MimesKt.b(this.target as ContentType, arg as String)
            12 -> CIOHeaders.a(this.target as CIOHeaders, arg as Int)
            13 -> MultipartEvent.MultipartPart.a(this.target as MultipartEvent.MultipartPart, arg as Throwable?)
            14 -> SocketBase.c(this.target as SocketBase, arg as Throwable?)
            15 -> CBCCipher.a(this.target as CBCCipher, arg as PacketBuilder)
            16 -> FileChannelsKt.a(this.target as Handle, arg as Throwable?)
            17 -> PingPongKt.a(this.target as JobHandle, arg as Throwable?)
            18 -> {
                this.target as k0_2
                val projection = arg as TypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance is a star projection.
                if (variance == null) {
                    "*"
                } else {
                    // k0_2 types are rendered through their own a(true); other types use toString.
                    val reference = type as? k0_2
                    val name = reference?.a(true) ?: type.toString()
                    // Ordinals 0, 1 and 2 give the plain name, "in" and "out"; for example,
                    // ordinal 1 with name T gives "in T".
                    when (variance.ordinal) {
                        0 -> name
                        1 -> "in $name"
                        2 -> "out $name"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            19 -> ObjectSerializer.a(this.target as ObjectSerializer<*>, arg as ClassSerialDescriptorBuilder)
            20 -> PluginGeneratedSerialDescriptorKt.a(this.target as SerialDescriptor, arg as Int)
            21 -> TripleSerializer.a(this.target as TripleSerializer<*, *, *>, arg as ClassSerialDescriptorBuilder)
            22 -> SerializersModuleCollector.a(this.target as KSerializer<*>, arg as List<*>)
            23 -> {
                val lock = this.target as SuspendLock
                // The lock is released whatever the completion cause is.
                arg as Throwable?
                lock.release(null)
                Unit
            }

            24 -> {
                val registry = (this.target as SaveableHolder).registry
                // With no registry, every value counts as saveable.
                if (registry != null) registry.canBeSaved(arg) else true
            }

            25 -> {
                val observer = this.target as StateObserver
                synchronized(observer.lock) {
                    // This requires an active scope; without one, !! throws.
                    val state = observer.currentScopes!!
                    val scope = state.currentScope!!
                    val token = state.currentToken
                    var reads = state.currentReads
                    // The reads map for a scope is created on the first read and registered in
                    // readsByScope, so later reads in that scope reuse it.
                    if (reads == null) {
                        reads = IntValueMap()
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
                val range = arg as IntSpan
                StringUtils.substring(e, range)
            }
        }
}
