// Stand-in for the TLS connection holder (v5.j_2) named by DispatchLambda; called members only.
package v5

interface j_2 {
    val e: Peer?
}

/** Type of j_2.e (unnamed by the caller): a() lists the peer's certificates. */
interface Peer {
    fun a(): List<Any?>
}
