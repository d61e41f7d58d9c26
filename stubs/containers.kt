// Stand-in for Compose runtime containers (containers.*) named by LambdaAdapter; called members only.
package containers

class IntValueMap

interface ObjectSet {
    fun add(element: Any?): Boolean
}
