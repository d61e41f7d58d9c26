// Stand-in for s.p0_2 and s.w_2, named by DispatchLambda; called members only.
package s

class p0_2(source: o0.j_2, extras: Map<Any, Any?>)

interface w_2
