// Stand-in for Compose foundation nodes (n.*) named by DispatchLambda; called members only.
package n

interface e_2 {
    fun j()
}

interface h0_2 : r0.n_2
