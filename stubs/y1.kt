// Stand-in for y1.e_2, named by DispatchLambda; called members only.
package y1

interface e_2
