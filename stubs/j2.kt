// Stand-in for the string-resource holders (j2.*) named by DispatchLambda; called members only.
package j2

interface h_2 {
    val a: Any?
    val b_3: Any?
}

class g_2(value: Any?)
