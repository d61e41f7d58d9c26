// Stand-in for the Kotlin library's abstract collection bases (b4.BaseCollection, b4.BaseMap) named by LambdaAdapter; called members only.
package b4

interface BaseCollection

interface BaseMap
