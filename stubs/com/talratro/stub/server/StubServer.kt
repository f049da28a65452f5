// Stands in for the app's backend server (com/talratro/api/*Api.kt): a loopback HTTP server with the envelope the app reads.
package com.talratro.stub.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder

/** One request: query parameters, form fields and JSON-body fields together, and the user its `token` header names. */
class Call(exchange: HttpExchange, body: ByteArray, backend: Backend) {
    val params = HashMap<String, String>()
    val me: User?

    init {
        val form = if (exchange.requestHeaders.getFirst("Content-Type")?.contains("form-urlencoded") == true) String(body, Charsets.UTF_8) else null
        listOfNotNull(exchange.requestURI.rawQuery, form).flatMap { it.split("&") }.forEach {
            val kv = it.split("=", limit = 2)
            params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true && body.isNotEmpty()) {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.entrySet()
                .filter { !it.value.isJsonNull }.forEach { params[it.key] = it.value.asString }
        }
        me = exchange.requestHeaders.getFirst("token")?.let { backend.tokens[it] }?.let { backend.findUser(it) }
    }

    fun has(key: String) = !params[key].isNullOrEmpty()
    fun s(key: String) = params[key] ?: ""
    fun l(key: String) = params[key]?.toDoubleOrNull()?.toLong() ?: 0L
    fun i(key: String) = l(key).toInt()

    /** The signed-in user; a missing or unknown token answers 4002. */
    fun user(): User = me ?: throw Fail(4002, "登录过期")
}

/** A paged answer: the PageResponse fields beside code, message and data. */
class Page(val fields: Map<String, Any?>)

object StubServer {
    val gson = Gson()
    var backend = Backend()      // fresh state from seed.json; tests set a new one to start over

    /** Starts on the loopback port given (0 = a free one); returns the bound port. */
    @JvmStatic
    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        val bound = http.address.port
        println("[stub-server] listening on 127.0.0.1:$bound; run the app with -Dapi.base.url=http://127.0.0.1:$bound/")
        return bound
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val body = exchange.requestBody.readBytes()
            val path = exchange.requestURI.path.trimStart('/')
            val route = backend.routes["${exchange.requestMethod} $path"]
            val file = if (route == null && exchange.requestMethod in setOf("GET", "HEAD")) backend.file(path) else null
            when {
                route != null -> {
                    val answer = try {
                        when (val data = route(Call(exchange, body, backend))) {
                            is Page -> mapOf("code" to 200, "message" to "ok") + data.fields
                            else -> mapOf("code" to 200, "message" to "ok", "data" to data)
                        }
                    } catch (e: Fail) {
                        mapOf("code" to e.code, "message" to e.message)
                    }
                    send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).toByteArray(Charsets.UTF_8))
                }
                exchange.requestMethod == "POST" && path.isEmpty() -> upload(exchange, body)
                file != null -> sendFile(exchange, path, file)
                else -> send(exchange, 404, "application/json", """{"code":404,"message":"no such path"}""".toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "application/json", """{"code":500,"message":"server error"}""".toByteArray())
        } finally {
            exchange.close()
        }
    }

    /** The form upload of the Qiniu SDK: multipart fields token, key and file; answers {"key","hash"}. */
    private fun upload(exchange: HttpExchange, body: ByteArray) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: ""
        val fields = HashMap<String, String>()
        var file: ByteArray? = null
        String(body, Charsets.ISO_8859_1).split("--$boundary").forEach { part ->
            val split = part.indexOf("\r\n\r\n")
            if (boundary.isEmpty() || split < 0) return@forEach
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, split))?.groupValues?.get(1) ?: return@forEach
            val value = part.substring(split + 4).removeSuffix("\r\n")
            if (name == "file") file = value.toByteArray(Charsets.ISO_8859_1) else fields[name] = value
        }
        val data = file
        val answer = when {
            // Only membership in backend.uploadTokens is checked. The real Qiniu upload host also
            // checks the upload token's signature and its deadline, so an expired or tampered
            // token that is listed here is still accepted.
            fields["token"] !in backend.uploadTokens -> 401 to mapOf("error" to "bad token")
            data == null -> 400 to mapOf("error" to "file is missing")
            else -> {
                val hash = backend.md5(data)
                val key = fields["key"]?.let { String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) } ?: hash
                backend.files[key] = data
                println("[stub-server] stored upload $key (${data.size} bytes)")
                200 to mapOf("key" to key, "hash" to hash)
            }
        }
        exchange.responseHeaders.add("X-Reqid", backend.md5(System.nanoTime().toString().toByteArray()))
        send(exchange, answer.first, "application/json", gson.toJson(answer.second).toByteArray(Charsets.UTF_8))
    }

    /** A file, or the byte range "Range: bytes=a-b" asks for (206 with Content-Range), as file hosts answer downloaders. */
    private fun sendFile(exchange: HttpExchange, path: String, bytes: ByteArray) {
        val type = URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream"
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range") ?: "")?.groupValues
        if (range == null || bytes.isEmpty()) return send(exchange, 200, type, bytes)
        // A start past the last byte is clamped to the last byte and answered 206 with that byte.
        // An HTTP server following RFC 7233 instead answers 416 (Range Not Satisfiable) for such a
        // range.
        val from = range[1].toInt().coerceAtMost(bytes.size - 1)
        val to = (range[2].toIntOrNull() ?: bytes.size - 1).coerceIn(from, bytes.size - 1)
        exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        send(exchange, 206, type, bytes.copyOfRange(from, to + 1))
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty() && exchange.requestMethod != "HEAD") exchange.responseBody.write(bytes)
    }

    /** Starts the server on the port given as the first argument (default 0, a free port) and prints it. */
    @JvmStatic
    fun main(args: Array<String>) {
        val port = start(args.firstOrNull()?.toInt() ?: 0)
        println("api.base.url=http://127.0.0.1:$port/")
    }
}
