// Stand-in for Compose runtime change entries (f0.*) named by ExambroLambda; called members only.
package f0

interface c3_2

interface m2_2 {
    fun d()
}

class u2_2(@JvmField val a: Any?)

interface m_2

interface s_2

object z {
    @JvmStatic
    fun f(scope: c3_2, index: Int, value: Any?) { throw UnsupportedOperationException("stand-in") }
}
