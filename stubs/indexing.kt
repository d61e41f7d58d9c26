// Stand-in for indexing.IntLookup, named by LambdaAdapter; called members only.
package indexing

interface IntLookup {
    fun lookup(index: Int): Any?
}
