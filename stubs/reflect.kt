// Stand-in for the Kotlin library's type projection (reflect.TypeProjection) named by LambdaAdapter; called members only.
package reflect

import kotlin.reflect.KVariance

interface TypeProjection {
    val variance: KVariance?
    val type: Any?
}
