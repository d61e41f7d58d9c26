/*
 * Bundles many unrelated callbacks into one Function0 whose invoke switches on an integer kind and
 * casts payload to the type that branch expects. The pairing of kind and payload is fixed at
 * construction and never checked there, so a mismatched pair fails with ClassCastException only
 * when invoke runs. Most branches are one-line reads, toggles or flag updates. The long ones list
 * class-path resources as file-system roots, search a node tree for a focus target, and replay
 * pending layout and modifier updates. The private readZip is called only from kind 6.
 */
package app.lambda

import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.n0_2
import e1.r0_2
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import l.p_2
import m.i1_2
import n.h0_2
import o1.x0_2
import q1.c1_2
import q1.j0_2
import q1.l0_2
import s.p0_2
import y0.t0_2

/**
 * Compared against URL.protocol in kind 6; only class-path roots with this scheme become directory
 * entries.
 */
private const val PROTOCOL_FILE = "file"
/**
 * Manifest URLs in kind 6 must start with this prefix to be opened as archives; any other form is
 * dropped.
 */
private const val PROTOCOL_JAR_FILE = "jar:file:"

/**
 * kind selects the branch in invoke and payload is the object that branch casts and works on, so
 * the two must always be set together.
 */
class DispatchLambda(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {

    /**
     * Stores block under kind 21, whose branch runs it and reads the result as a list.
     */
    constructor(block: Function0<*>) : this(21, block)

    constructor(brush: y0.q_2, size: Long) : this(5, brush)

    /**
     * Each branch returns its own value; branches that only change state end in Unit so the caller
     * still gets a non-null result.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Negates the boolean in the state at m, so two invocations restore the original
            // value.
            0 -> (payload as b0.b_2).m.let { it.value = !it.value }
            1 -> { q1.f_2.m(payload as b0.c_2); Unit }
            2 -> (payload as d2.c_2).a.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // fullEditor is false, so the connection is built in the platform's dummy mode over
            // the same view as kind 2.
            3 -> BaseInputConnection((payload as d2.c_2).a, false)
            // Calls h.h with h.g() plus one only while k equals h.g(); for example, with k 3 and
            // h.g() 3 it passes 4, but once h.g() is 4 it does nothing.
            4 -> (payload as r0_2).run { if (k == h.g()) h.h(h.g() + 1) }
            5 -> (payload as y0.r_2).c
            // Produces directory roots first, then archive roots, each paired with the file system
            // used to read it.
            6 -> (payload as f6.i_2).let { resourceFileSystem ->
                val classLoader = resourceFileSystem.a_3
                val systemFileSystem = resourceFileSystem.b_3

                // Each URL the loader returns for the empty name becomes a pair of
                // systemFileSystem and its path when its protocol is file; mapNotNull drops URLs
                // with any other protocol.
                val directories = classLoader
                    .getResources("")
                    .toList()
                    .mapNotNull { it as URL
                        when (it.protocol) {
                            PROTOCOL_FILE -> {
                                val file = File(it.toURI())
                                val toOkioPath = n0_2.o(file)
                                Pair(systemFileSystem, toOkioPath)
                            }
                            else -> null
                        }
                    }

                // Every manifest on the class path marks one archive; the archive's own path is
                // cut out of the manifest URL and its central directory is read.
                val archives = classLoader
                    .getResources("META-INF/MANIFEST.MF")
                    .toList()
                    .mapNotNull { it as URL
                        val string = it.toString()
                        when {
                            string.startsWith(PROTOCOL_JAR_FILE) -> {
                                // A jar URL has the form jar:file:<path>!/<entry>. The entry
                                // holds no "!", so the last one ends the path, which may hold
                                // "!" itself. Without "!" the URL holds no archive path, so it
                                // is skipped.
                                val separatorIndex = string.lastIndexOf("!")
                                when (separatorIndex) {
                                    -1 -> null
                                    else -> {
                                        // Drop the leading "jar:" and everything from the entry separator on.
                                        val substring = string.substring(4, separatorIndex)
                                        // For example, "jar:file:/x/a.jar!/META-INF/MANIFEST.MF"
                                        // yields "file:/x/a.jar" here, which File then turns into
                                        // /x/a.jar.
                                        val create = URI.create(substring)
                                        val file = File(create)
                                        val toOkioPath = n0_2.o(file)
                                        // The handle is needed only while readZip runs, and it is
                                        // closed on both the failure path and the success path
                                        // below.
                                        val openReadOnly = systemFileSystem.openReadOnly(toOkioPath)
                                        // On failure the handle is closed before rethrowing, and a
                                        // close error is attached as suppressed so that the parse
                                        // error is the one reported.
                                        val readZip = try {
                                            readZip(openReadOnly, toOkioPath, systemFileSystem)
                                        } catch (e: Throwable) {
                                            try {
                                                openReadOnly.close()
                                            } catch (closeError: Throwable) {
                                                e.addSuppressed(closeError)
                                            }
                                            throw e
                                        }
                                        // After a successful parse a close error is swallowed, so
                                        // the parsed archive is still returned.
                                        try {
                                            openReadOnly.close()
                                        } catch (ignored: Throwable) {
                                        }
                                        Pair(readZip, f6.i_2.d)
                                    }
                                }
                            }
                            else -> null
                        }
                    }

                // Directory pairs precede archive pairs in the combined list.
                directories + archives
            }

            7 -> (payload as h2.b_2).run {
                // f is read once into a local so that both checks use the same state object.
                val f = f
                if ((f.value as x0.f_2).a_3 == 9205357640488583168L || x0.f_2.e((f.value as x0.f_2).a_3)) {
                    null
                } else {
                    d.c
                }
            }

            8 -> (payload as j1.d_2).c
            9 -> (payload as j1.g_2).h0()
            10 -> (payload as i1_2).run { a() == p_2.PostExit && d.value == p_2.PostExit }
            11 -> m.d_2.f((payload as kotlinx.coroutines.CoroutineScope).coroutineContext)
            // Always returns true once j has been called.
            12 -> (payload as n.e_2).let { it.j(); true }
            13 -> {
                // The focusable's own node is tried first, following focus-target delegates; its
                // children are searched only after that chain runs out.
                val focusable: r0.n_2 = payload as h0_2
                // The same direction is passed to every call of w0.c_2.j in both searches.
                val direction = w0.g_2.i
                var node: r0.n_2? = focusable.node
                // Created only when a node has two or more focus-target delegates; the next node
                // to try then comes from q1.f_2.f(delegates).
                var delegates: h0.e_2<r0.n_2>? = null
                // Stays false when no focus target is found anywhere.
                var handled = false
                // 0x400 is the kind bit of focus target nodes.
                search@ while (true) {
                    // A null node means the self search is exhausted, so the search moves on to
                    // the children.
                    if (node == null) {
                        // Neither the node nor its delegates is a focus target: search its children.
                        if (!focusable.node.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Visiting starts from the node's first child, or from what q1.f_2.b adds
                        // to branches when the node has no child.
                        val branches = h0.e_2(arrayOfNulls<r0.n_2>(16))
                        val child = focusable.node.child
                        if (child == null) {
                            q1.f_2.b(branches, focusable.node)
                        } else {
                            branches.b(child)
                        }
                        children@ while (branches.k()) {
                            var candidate: r0.n_2? = branches.m(branches.f - 1)
                            // A candidate whose aggregate child kind set lacks the focus bit has
                            // no focus target below it, so only q1.f_2.b is applied to it.
                            if ((candidate!!.aggregateChildKindSet and 0x400) == 0) {
                                q1.f_2.b(branches, candidate)
                                continue
                            }
                            // Walks down the child chain until it reaches a node that itself
                            // carries the focus bit.
                            while (candidate != null) {
                                if ((candidate.kindSet and 0x400) != 0) {
                                    var nested: h0.e_2<r0.n_2>? = null
                                    while (candidate != null) {
                                        // The first focus target reached decides the result: with
                                        // h0().a set, C's answer is used only when it is non-null;
                                        // otherwise j moves focus using direction.
                                        if (candidate is w0.p_2) {
                                            if (candidate.h0().a) {
                                                val requested = w0.c_2.C(candidate, 7)
                                                if (requested != null) {
                                                    handled = requested
                                                }
                                            } else {
                                                handled = w0.c_2.j(candidate, 7, direction)
                                            }
                                            // One handled target ends the whole children search,
                                            // not just this branch.
                                            break@children
                                        }
                                        if ((candidate.kindSet and 0x400) != 0 && candidate is q1.n_2) {
                                            var delegate = candidate.e
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    // A single focus-target delegate replaces the
                                                    // candidate and is examined again; from the second
                                                    // one on, the candidate and every later delegate are
                                                    // moved into nested.
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = h0.e_2(arrayOfNulls<r0.n_2>(16))
                                                        }
                                                        if (candidate != null) {
                                                            nested.b(candidate)
                                                            candidate = null
                                                        }
                                                        nested.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                // With exactly one delegate the loop re-examines
                                                // that delegate as the new candidate.
                                                continue
                                            }
                                        }
                                        // When nested is null or yields null, this chain ends and
                                        // the next entry is taken from branches.
                                        candidate = q1.f_2.f(nested)
                                    }
                                    break
                                }
                                // The node lacks the focus bit, so the walk steps to its child.
                                candidate = candidate.child
                            }
                        }
                        // Reached once the children search ends, with or without a handled target,
                        // so the self search is never resumed.
                        break@search
                    }
                    // A node that is not a focus target is replaced by its focus-target delegates,
                    // using the same rules as the children search.
                    if (node !is w0.p_2) {
                        if ((node.kindSet and 0x400) != 0 && node is q1.n_2) {
                            var delegate = node.e
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++count == 1) {
                                        node = delegate
                                    } else {
                                        if (delegates == null) {
                                            delegates = h0.e_2(arrayOfNulls<r0.n_2>(16))
                                        }
                                        if (node != null) {
                                            delegates.b(node)
                                            node = null
                                        }
                                        delegates.b(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // For example, a node with one delegate carrying the bit continues
                            // with that delegate; with two, both go into delegates and node
                            // becomes null until q1.f_2.f picks one.
                            if (count == 1) {
                                continue
                            }
                        }
                        node = q1.f_2.f(delegates)
                        continue
                    }
                    // Same rule as in the children search: j is called unless h0().a is set, in
                    // which case only a non-null C result changes handled.
                    if (!node.h0().a) {
                        handled = w0.c_2.j(node, 7, direction)
                        break
                    }
                    val requested = w0.c_2.C(node, 7)
                    if (requested != null) {
                        handled = requested
                    }
                    break
                }
                handled
            }

            14 -> (payload as x0_2).a().run {
                // d is read once into a local and used for every later access.
                val d = d
                val mutableVectorWithMutationTracking = d.p() as h0.b_2
                val f = mutableVectorWithMutationTracking.d.f
                // Only when q differs from the f of the vector from d.p() is every value in i
                // flagged and R requested, and R is skipped if d.A.d is already set.
                if (q != f) {
                    i.entries.forEach { (it.value as o1.v_2).d = true }
                    if (!d.A.d) {
                        q1.d0_2.R(d, false, 7)
                    }
                }

                Unit
            }

            15 -> (payload as p1.c_2).run {
                // f is cleared before the pass, so updates queued during it set it again.
                f = false
                val didChange = HashSet<q1.c_2>()
                // d and e are parallel lists: index i of d holds the layout node whose key is at
                // index i of e; b and c pair the same way for nodes.
                for (index in 0 until d.f) {
                    val layoutNode = d.d[index] as q1.d0_2
                    val key = e.d[index] as p1.e_2
                    // Detached targets are skipped, but their queued entries are still dropped by
                    // the g calls below.
                    if (layoutNode.z.e.isAttached) {
                        p1.c_2.b(layoutNode.z.e, key, didChange)
                    }
                }
                d.g()
                e.g()
                for (index in 0 until b.f) {
                    val node = b.d[index] as q1.c_2
                    val key = c.d[index] as p1.e_2
                    if (node.isAttached) {
                        p1.c_2.b(node, key, didChange)
                    }
                }
                b.g()
                c.g()
                // didChange is a HashSet, so each node has j0 called at most once, and only after
                // both lists are done.
                didChange.forEach { it.j0() }

                Unit
            }

            16 -> (payload as q1.d0_2).A.let {
                it.r.x = true
                // s is read once into a local because it may be null.
                val s = it.s
                if (s != null) {
                    s.u = true
                }

                Unit
            }

            17 -> (payload as j0_2).run {
                val layoutNode = H.a
                H.k = 0
                val children = layoutNode.w()
                for (index in 0 until children.f) {
                    // Before placement, each child's current k moves into j and k is reset to
                    // Int.MAX_VALUE; any n equal to 2 becomes 3.
                    val delegate = (children.d[index] as q1.d0_2).A.r
                    delegate.j = delegate.k
                    delegate.k = Int.MAX_VALUE
                    delegate.u = false
                    if (delegate.n == 2) {
                        delegate.n = 3
                    }
                }
                // Placement runs here, between recording each child's old order and comparing it
                // with the new one.
                n().l0().d()
                val placedChildren = layoutNode.w()
                for (index in 0 until placedChildren.f) {
                    val child = placedChildren.d[index] as q1.d0_2
                    // Any child whose saved j differs from u() makes the parent run K and z; for
                    // example, j 2 against u() 0 triggers it. A u() still at Int.MAX_VALUE also
                    // triggers d0 on that child.
                    if (child.A.r.j != child.u()) {
                        layoutNode.K()
                        layoutNode.z()
                        if (child.u() == Int.MAX_VALUE) {
                            child.A.r.d0()
                        }
                    }
                }
                // Clears v.c on every child only after all comparisons are done.
                val finishedChildren = layoutNode.w()
                for (index in 0 until finishedChildren.f) {
                    (finishedChildren.d[index] as q1.d0_2).A.r.v.c = false
                }

                Unit
            }

            18 -> (payload as l0_2).let {
                it.a().e(it.t)

                Unit
            }

            19 -> (payload as (t0_2) -> Any?).let { block ->
                c1_2.G.run {
                    block(this)
                    // r is computed after block returns, so it uses the o, q and p that block
                    // left.
                    r = m.c(o, q, p)
                    Unit
                }
            }

            20 -> (payload as List<*>)
            21 -> {
                @Suppress("UNCHECKED_CAST") val block = payload as () -> Any?
                try {
                    block() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }

            22 -> payload as s.w_2
            // Always built with an empty map.
            23 -> p0_2(payload as o0.j_2, emptyMap())
            24 -> (payload as t3.b_2).let {
                t3.a_2(it)
            }
            25 -> {
                val checked = payload as u.c_2
                // Passes the negation of w to x; w itself is not changed here.
                checked.x.invoke(!checked.w)
                Unit
            }
            // Throws NullPointerException when e is null, and the cast fails on any certificate
            // that is not X509.
            26 -> (payload as v5.j_2).e!!.a().map { it as X509Certificate }
            // A null state and a null value both yield null.
            27 -> (payload as MutableState<*>?)?.value as List<*>?
            28 -> payload as y1.e_2
            else -> {
                // Every kind not matched above, negatives included, lands here and needs a j2.h_2
                // payload.
                payload as j2.h_2
                val stringResource = w4.y_2.a(payload.a, payload.b_3)
                j2.g_2(stringResource)
            }
        }

    /**
     * Finds the end-of-central-directory record, switches to the zip64 record when a locator
     * precedes it, then reads record.a entries from offset record.b. The caller owns the handle
     * and closes it.
     */
    private fun readZip(handle: e6.l_2, zipPath: e6.a0, fileSystem: e6.o_2): e6.n0_2 {
        // Scan backwards from the end of the file for the end-of-central-directory signature.
        var scanOffset = handle.size() - 22
        // 22 bytes is the size of an end record with an empty comment, so a smaller file cannot
        // hold one.
        if (scanOffset < 0L) {
            throw IOException("not a zip: size=${handle.size()}")
        }
        // The trailing comment is at most 65535 bytes, which bounds the scan; for example, a
        // 100-byte file scans offsets 78 down to 0 and then throws.
        val stopOffset = maxOf(scanOffset - 65536L, 0L)
        lateinit var record: f6.g_2
        var commentByteCount = 0
        while (true) {
            // A fresh source is opened at each offset and closed in finally, so every byte stepped
            // back costs one read.
            val source = a.a_2.g(handle.g(scanOffset))
            try {
                if (source.d() == 101010256) {
                    // Fields are unsigned 16-bit values, so the mask turns a raw short of -1 into
                    // 65535.
                    val diskNumber = source.g().toInt() and 0xffff
                    val diskWithCentralDirectory = source.g().toInt() and 0xffff
                    val entryCount = (source.g().toInt() and 0xffff).toLong()
                    val totalEntryCount = (source.g().toInt() and 0xffff).toLong()
                    // Multi-disk archives are rejected: the entry counts must match and both disk
                    // numbers must be zero.
                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // Skips the central directory size, which is not used.
                    source.skip(4L)
                    // Masked so that offsets at or above 2^31 are read as unsigned.
                    val centralDirectoryOffset = source.d().toLong() and 0xffffffffL
                    commentByteCount = source.g().toInt() and 0xffff
                    record = f6.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                    source.l(commentByteCount.toLong())
                    // Breaking keeps scanOffset at the start of the record, and the locator probe
                    // below depends on that.
                    break
                }
            } finally {
                source.close()
            }
            scanOffset--
            if (scanOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        }

        // A zip64 locator, if present, sits just before the end-of-central-directory record.
        val zip64LocatorOffset = scanOffset - 20
        // The locator is probed only when its offset is positive; otherwise the record from the
        // scan stands.
        if (zip64LocatorOffset > 0L) {
            a.a_2.g(handle.g(zip64LocatorOffset)).use { locator ->
                if (locator.d() == 117853008) {
                    val diskWithCentralDirectory = locator.d()
                    val zip64RecordOffset = locator.f()
                    // The locator must report exactly one disk, with the central directory on disk
                    // 0.
                    if (locator.d() != 1 || diskWithCentralDirectory != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    a.a_2.g(handle.g(zip64RecordOffset)).use { zip64Source ->
                        val signature = zip64Source.d()
                        if (signature != 101075792) {
                            throw IOException(
                                "bad zip: expected ${f6.b_2.d(101075792)} but was ${f6.b_2.d(signature)}"
                            )
                        }
                        // Skips the 8-byte record size and the two 2-byte version fields.
                        zip64Source.skip(12L)
                        val diskNumber = zip64Source.d()
                        val zip64DiskWithCentralDirectory = zip64Source.d()
                        val entryCount = zip64Source.f()
                        if (entryCount != zip64Source.f() || diskNumber != 0 || zip64DiskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 8-byte central directory size.
                        zip64Source.skip(8L)
                        val centralDirectoryOffset = zip64Source.f()
                        // commentByteCount is carried over from the scanned record, since only the
                        // offset and entry count are replaced.
                        record = f6.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                    }
                }
            }
        }

        val entries = ArrayList<f6.j_2>()
        // Entries are read one after another starting at the central directory offset.
        a.a_2.g(handle.g(record.b)).use { source ->
            for (index in 0L until record.a) {
                val entry = f6.b_2.e(source)
                // Every local header must lie before the central directory; otherwise the whole
                // archive is rejected.
                if (entry.h >= record.b) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Entries that n0_2.e rejects are still read but are not kept.
                if (n0_2.e(entry.a)) {
                    entries.add(entry)
                }
            }
        }
        val map = f6.b_2.b(entries)
        return e6.n0_2(zipPath, fileSystem, map)
    }
}
