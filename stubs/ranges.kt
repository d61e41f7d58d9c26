// Stand-in for the Kotlin library's int range (ranges.IntSpan) named by LambdaAdapter; called members only.
package ranges

interface IntSpan
