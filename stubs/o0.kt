// Stand-in for o0.j_2, named by DispatchLambda; called members only.
package o0

interface j_2
