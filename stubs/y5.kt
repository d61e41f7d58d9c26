// Stand-in for the HTTP/2 connection handler and frame reader (y5.*) named by SettingsLambda; called members only.
package y5

import java.io.IOException

interface n_2 {
    fun c(first: Int, second: Int, cause: IOException?)
}

interface r_2 {
    fun c(requireSettings: Boolean, handler: Any): Boolean
}
