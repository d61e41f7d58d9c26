// Stand-in for the okio file-system types (e6.*) named by DispatchLambda's zip reader; called members only.
package e6

import java.io.Closeable

interface a0

interface o_2 {
    fun openReadOnly(path: a0): l_2
}

interface l_2 : Closeable {
    fun size(): Long
    fun g(offset: Long): Closeable
}

/** What a.a_2.g returns (unnamed by the caller): the little-endian reads the zip reader makes. */
interface Source : Closeable {
    fun d(): Int
    fun g(): Short
    fun f(): Long
    fun skip(byteCount: Long)
    fun l(byteCount: Long)
}

class n0_2(zipPath: a0, fileSystem: o_2, entries: Map<a0, f6.j_2>)
