// Stand-in for the animation phase enum (l.p_2) named by DispatchLambda; called members only.
package l

enum class p_2 { PostExit }
