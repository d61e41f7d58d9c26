// Stand-in for the toggle holder (u.c_2) named by DispatchLambda; called members only.
package u

interface c_2 {
    val w: Boolean
    val x: (Boolean) -> Unit
}
