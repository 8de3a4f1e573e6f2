/*
 * Collects mutable settings for an HTTP client, each starting from a default: a dispatcher,
 * interceptor lists, redirect and retry flags, authenticators, cookie, DNS and pinning objects,
 * and three timeouts of 10000 each. The connection pool, trust manager, proxy selector, SSL socket
 * factory and certificate chain cleaner start as null.
 */
package app.network

import M8.B_2
import M8.b_2
import M8.h_2
import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class HttpClientBuilder {
    var dispatcher: e9.i_2 = e9.i_2(8)
    var connectionPool: w1.d_2? = null
    val interceptors: ArrayList<Any?> = ArrayList()
    val networkInterceptors: ArrayList<Any?> = ArrayList()
    var eventListenerFactory: h1.f_2 = h1.f_2(7)
    var retryOnConnectionFailure: Boolean = true
    var authenticator: b_2 = b_2.a
    var followRedirects: Boolean = true
    var followSslRedirects: Boolean = true
    var cookieJar: e6.p_2 = e6.p_2(4)
    var trustManager: X509TrustManager? = null
    var socketFactory: SocketFactory = SocketFactory.getDefault()
    var proxySelector: ProxySelector? = null
    var proxyAuthenticator: b_2 = b_2.b
    var authenticatorPolicy: b_2 = b_2.c
    var sslSocketFactory: SSLSocketFactory? = null
    var certificateChainCleaner: r5.b_2? = null
    var connectionSpecs: List<Any?> = B_2.B
    var protocols: List<Any?> = B_2.A
    var dns: Y8.c_2 = Y8.c_2.a
    var certificatePinner: h_2 = h_2.c
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000
    var minWebSocketMessageToCompress: Long = 1024L
    /**
     * Copies the value authenticator holds when the builder is constructed; assigning
     * authenticator later leaves this field unchanged.
     */
    var fallbackAuthenticator: b_2 = authenticator
}
