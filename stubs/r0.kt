// Stand-in for the Compose modifier node (r0.n_2) named by DispatchLambda; called members only.
package r0

interface n_2 {
    val node: n_2
    val child: n_2?
    val isAttached: Boolean
    val kindSet: Int
    val aggregateChildKindSet: Int
}
