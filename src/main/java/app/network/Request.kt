/*
 * Holds an HTTP request's URL, method, headers, optional body and tags, plus a settable
 * cache-control value; newBuilder copies these fields into a builder, and toString renders a
 * readable summary.
 */
package app.network

import M8.D_2
import M8.I_2
import M8.c_2
import M8.s_2
import M8.u_2

class Request(
    val url: u_2,
    val method: String,
    val headers: s_2,
    val body: I_2?,
    tags: Map<Class<*>, Any>
) {

    val tags: Map<Class<*>, Any> = tags

    var cacheControl: c_2? = null

    fun newBuilder(): D_2 {
        val result = D_2(0)
        result.e = LinkedHashMap()
        result.a = url
        result.b = method
        result.d = body
        // Copies tags into a new mutable map, so edits made through the builder never reach this
        // request's map.
        result.e = if (tags.isEmpty()) mutableMapOf() else tags.toMutableMap()
        result.c = headers.c()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Request{method=")
            append(method)
            append(", url=")
            append(url)
            val headers = headers
            // Headers are listed only when present, giving e.g. Request{method=GET, url=...,
            // headers=[A:1, B:2]}; values are printed as they are.
            if (headers.size != 0) {
                append(", headers=[")
                var i = 0
                for (tuple in headers) {
                    val name = tuple.first
                    val value = tuple.second
                    if (i > 0) append(", ")
                    append(name)
                    append(':')
                    append(value)
                    ++i
                }
                append(']')
            }
            if (tags.isNotEmpty()) {
                append(", tags=")
                append(tags)
            }
            append('}')
        }
    }
}
