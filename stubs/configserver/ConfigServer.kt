// Stand-in for the exam config server (outside code): serves config.json of this folder
// Base64-encoded as {"data": ...} on GET and records every POST (status, participant, logout).
package configserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

open class ConfigServer(port: Int = 0, private val configFile: File = File("stubs/configserver/config.json")) {
    /** Path and body of each POST, in arrival order. */
    val posts = CopyOnWriteArrayList<Pair<String, String>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange ->
            val body = if (exchange.requestMethod == "POST") {
                val post = exchange.requestURI.path to exchange.requestBody.readBytes().decodeToString()
                posts.add(post)
                println("POST ${post.first} ${post.second}")
                "{}"
            } else {
                """{"data": "${data()}"}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** The API address the app is pointed at. */
    val url get() = "http://127.0.0.1:${server.address.port}/contoh_exambro/index.php/api"

    open fun data(): String = Base64.getEncoder().encodeToString(configFile.readBytes())

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}

/** Runs the server alone: `ConfigServer [port] [config file]`. */
fun main(args: Array<String>) {
    val server = ConfigServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/configserver/config.json")).start()
    println("Config server: ${server.url}")
}
