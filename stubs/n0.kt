// Stand-in for the Compose composition state holder (n0.a0) named by ExambroLambda; called members only.
package n0

abstract class a0(@JvmField val f: h0.e_2<f0.m_2>) {
    abstract fun d(result: f0.u2_2)
}
