// Stand-in for the counter holder (e1.r0_2) named by DispatchLambda; called members only.
package e1

interface r0_2 {
    val k: Int
    val h: Counter
}

/** Type of r0_2.h (unnamed by the caller): g reads the counter, h sets it. */
interface Counter {
    fun g(): Int
    fun h(value: Int)
}
