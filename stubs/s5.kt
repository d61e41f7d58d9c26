// Stand-in for the frame-reader closing helper (s5.b_2) named by SettingsLambda; called members only.
package s5

object b_2 {
    @JvmStatic
    fun b(reader: y5.r_2) { throw UnsupportedOperationException("stand-in") }
}
