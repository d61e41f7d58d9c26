// Stand-in for Coil's disk cache (coil.disk.DiskLruCache) named by LambdaAdapter; called members only.
package coil.disk

import java.io.IOException

interface DiskLruCache {
    companion object {
        fun c(cache: DiskLruCache, e: IOException): Any? = throw UnsupportedOperationException("stand-in")
    }
}
