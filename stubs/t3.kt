// Stand-in for t3.a_2 and t3.b_2, named by DispatchLambda; called members only.
package t3

interface b_2

class a_2(source: b_2)
