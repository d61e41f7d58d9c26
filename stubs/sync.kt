// Stand-in for the suspending lock (sync.*) named by LambdaAdapter; called members only.
package sync

interface SuspendLock {
    fun release(owner: Any?)
}

interface LockWaiter
