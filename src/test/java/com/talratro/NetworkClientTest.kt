/*
 * Starts a JDK HttpServer on a free loopback port and saves a token in the "account" preferences.
 * It then sends one request through the OkHttpClient from NetworkClient and checks that the server
 * received that token in the "token" header.
 */
package com.talratro

import com.example.webdemo.network.NetworkClient
import com.sun.net.httpserver.HttpServer
import com.utils.SpUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    @Test
    fun savedTokenGoesWithEveryCallAsHeaderToken() {
        var received: String? = null
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port for the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestHeaders.getFirst("token")
            // A length of -1 sends the 200 answer with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // The token is saved before the client sends the call.
            SpUtils.put("access_token", "tok-42", "account")
            val client = NetworkClient.getInstance().callFactory() as OkHttpClient
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/x").build()).execute().close()
            assertEquals("tok-42", received)
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }
}
