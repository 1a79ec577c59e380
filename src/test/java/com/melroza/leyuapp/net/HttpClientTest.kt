/*
 * Checks HttpClient.post against a loopback HttpServer that answers every path with HTTP 200 and a
 * fixed body, so only the body's statusCode decides the outcome. Status 200 passes the raw body to
 * onSuccess. Codes 1001, 1002 and 1003 call neither onSuccess nor onError, and each posts one
 * gotoLoginKey event. Other codes reach onError with the body's message, or with 请求失败: and the
 * name when the body has no message. A non-JSON body also reaches onError.
 */
package com.melroza.leyuapp.net

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melroza.leyuapp.AppKeys
import com.melroza.leyuapp.TestSupport.pump
import com.melroza.leyuapp.TestSupport.waitFor
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Keeps the last value each callback received; finished is the flag the polling loop waits on.
     */
    private class Answer : ResponseCallback<String> {
        var body: String? = null
        var error: Throwable? = null
        var finished = false
        override fun onSuccess(response: String?, requestTag: String) { body = response }
        override fun onError(error: Throwable, requestTag: String) { this.error = error }
        override fun onFinish(requestTag: String) { finished = true }
    }

    @Test
    fun statusDecidesSuccessErrorOrLoginExpired() {
        val bodies = mapOf(
            "ok" to """{"statusCode":200,"message":"","data":{"n":1}}""",
            "e1001" to """{"statusCode":1001,"message":"过期"}""",
            "e1002" to """{"statusCode":1002,"message":"过期"}""",
            "e1003" to """{"statusCode":1003}""",
            "said" to """{"statusCode":500,"message":"余额不足"}""",
            "silent" to """{"statusCode":400}""",
            "garbled" to "<html>busy</html>"
        )
        // a server on a free port answering each path with its fixed body
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val bytes = bodies.getValue(ex.requestURI.path.trim('/')).toByteArray()
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val expired = mutableListOf<String>()
        val observer = Observer<String> { expired += it }
        LiveEventBus.get(AppKeys.gotoLoginKey, String::class.java).observeForever(observer)
        fun post(name: String) = Answer().also {
            HttpClient.post("http://localhost:${server.address.port}/$name", name, null, it)
            waitFor { it.finished }
            // The login event may arrive after onFinish, so a short pump lets it reach the
            // observer before expired is checked.
            pump(100)
        }
        try {
            post("ok").let { assertEquals(bodies["ok"], it.body); assertNull(it.error) }
            for (name in listOf("e1001", "e1002", "e1003")) {
                post(name).let { assertNull(it.body); assertNull(it.error) }
            }
            // One event for each code, and each event carries the key string itself as its value.
            assertEquals(List(3) { AppKeys.gotoLoginKey }, expired)
            post("said").let { assertNull(it.body); assertEquals("余额不足", it.error?.message) }
            assertEquals("请求失败:silent", post("silent").error?.message)
            post("garbled").let { assertNull(it.body); assertNotNull(it.error) }
            // Still three, because said, silent and garbled post no login event.
            assertEquals(3, expired.size)
        } finally {
            // The bus is shared by the whole process, so the observer is removed even when an
            // assertion fails.
            LiveEventBus.get(AppKeys.gotoLoginKey, String::class.java).removeObserver(observer)
            server.stop(0)
        }
    }
}
