// Stand-in for the Kotlin library's string helpers (text.StringUtils) named by LambdaAdapter; called members only.
package text

object StringUtils {
    fun substring(text: String, range: ranges.IntSpan): String = throw UnsupportedOperationException("stand-in")
}
