/*
 * Declares an abstract callback whose cancel, ad and mute hooks default to doing nothing,
 * alongside abstract readiness, byte-writing, activation and touch members. A companion adds
 * static helpers unrelated to the callback. They read and deserialize Facebook access tokens,
 * clear array ranges and look up Bundle parcelables by platform version. They also wrap
 * serializers, build dynamic proxies, map TLS names, hash files with MD5, prepare directories,
 * resize views, set up futures and print arrays. The helpers share no state of their own; each
 * works on its arguments or on the globals it calls.
 */
package app.util3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import app.base.BaseBindingFragment
import app.concurrent.Disposable
import app.concurrent.FutureHolder
import app.concurrent.FutureResolver
import app.concurrent.FutureWrapper
import app.input.TouchEvent
import app.network.TlsVersion
import app.result.ParcelableRequest
import app.serialization.ValueSerializer
import app.serialization.internal.NullableWrapper
import app.text.TextUtil
import app.util.BundleReader
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.internal.E_2
import com.google.android.gms.ads.LoadAdError
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

abstract class SplashCallback {
    /**
     * Subclasses override only the open hooks they need but must implement every abstract member.
     */
    open fun onCancel() {
    }

    open fun onAdFailedToLoad(errorCode: LoadAdError) {
    }

    open fun onAdOpened() {
    }

    abstract val isReady: Boolean

    @Throws(IOException::class)
    abstract fun writeBytes(buffer: ByteArray?, offset: Int, count: Int)

    abstract fun setActive(active: Boolean)

    open fun setMuted(muted: Boolean) {
    }

    abstract fun onTouchMove(event: TouchEvent?, summonX: Float, summonY: Float)

    companion object {
        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.f.i().c
        }

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean {
            val currentAccessToken: AccessToken? = AccessTokenManager.f.i().c
            // A token counts as active when it exists and the current time is not after its a
            // date, so a date equal to now still counts.
            return currentAccessToken != null && !Date().after(currentAccessToken.a)
        }

        @JvmStatic
        fun deserializeAccessToken(jsonObject: JSONObject): AccessToken {
            val version: Int = jsonObject.getInt("version")
            // Any version above 1 throws before a single other field is read; versions 1 and below
            // use the same layout.
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            } else {
                val token: String = jsonObject.getString("token")
                val expires: Long = jsonObject.getLong("expires_at")
                val date: Date = Date(expires)
                val permissions: JSONArray = jsonObject.getJSONArray("permissions")
                val declinedPermissions: JSONArray = jsonObject.getJSONArray("declined_permissions")
                // When expired_permissions is missing, the token gets an empty list instead of
                // null.
                val expiredPermissions: JSONArray? =
                    jsonObject.optJSONArray("expired_permissions")
                val lastRefresh: Long = jsonObject.getLong("last_refresh")
                val source: AccessTokenSource = AccessTokenSource.valueOf(jsonObject.getString("source"))
                val applicationId: String = jsonObject.getString("application_id")
                val userId: String = jsonObject.getString("user_id")
                val dataAccessExpirationTime: Long =
                    jsonObject.optLong("data_access_expiration_time", 0)
                val graphDomain: String? = jsonObject.optString("graph_domain", null)
                return AccessToken(
                    token,
                    applicationId,
                    userId,
                    E_2.D(permissions),
                    E_2.D(declinedPermissions),
                    if (expiredPermissions == null) ArrayList() else E_2.D(
                        expiredPermissions
                    ),
                    source,
                    date,
                    Date(lastRefresh),
                    Date(dataAccessExpirationTime),
                    graphDomain
                )
            }
        }

        @JvmStatic
        fun clearRange(os: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Nulls the half-open range from fromIndex up to toIndex, e.g. (arr, 2, 5) clears
            // indexes 2, 3 and 4. An empty or reversed range changes nothing, and an index outside
            // the array throws.
            var index: Int = fromIndex
            while (index < toIndex) {
                os[index] = null
                index++
            }
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            // On API 34 and later the lookup goes through BundleReader. Below that, the untyped
            // getParcelable result is returned only when it is a ParcelableRequest, and anything
            // else gives null.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleReader.getParcelable(bundle, key)
            }
            val clazz: Class<ParcelableRequest> = ParcelableRequest::class.java

            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>(key)
            return if (clazz.isInstance(parcelable)) {
                parcelable
            } else null
        }

        // Returns the serializer itself when it already accepts nulls, else wraps it.
        @JvmStatic
        fun toBufferedSource(source: ValueSerializer): ValueSerializer {
            return if (source.getDescriptor().isNullable()) source else NullableWrapper(source)
        }

        @JvmStatic
        fun createProxy(iface: Class<*>?, handler: InvocationHandler?): Any? {
            // A null handler gives null with no proxy. A non-null handler needs a non-null iface,
            // which serves as both the one proxied interface and the cast target.
            if (handler == null) {
                return null
            }
            return iface!!.cast(
                Proxy.newProxyInstance(
                    SplashCallback::class.java.classLoader,
                    arrayOf<Class<*>?>(iface),
                    handler
                )
            )
        }

        @JvmStatic
        fun tlsVersionFromJavaName(javaName: String): TlsVersion {
            // Maps the JSSE protocol names exactly. "TLSv1" has no .0 suffix and maps to TLS_1_0,
            // while any other spelling, including lowercase, throws.
            when (javaName) {
                "TLSv1.3" -> return TlsVersion.TLS_1_3
                "TLSv1.2" -> return TlsVersion.TLS_1_2
                "TLSv1.1" -> return TlsVersion.TLS_1_1
                "TLSv1" -> return TlsVersion.TLS_1_0
                "SSLv3" -> return TlsVersion.SSL_3_0
                else -> throw IllegalArgumentException("Unexpected TLS version: " + javaName)
            }
        }

        /**
         * Returns the file's MD5 as lowercase hex, or an empty string if it can't be read.
         */
        @JvmStatic
        fun computeMd5(file: File): String {
            // Anything that is not a regular file, such as a missing path or a directory, gives an
            // empty string without opening a stream.
            if (file.isFile()) {
                val buffer = ByteArray(1024)
                val digest2: MessageDigest
                var bufferedInputStream: BufferedInputStream? = null
                try {
                    digest2 = MessageDigest.getInstance("MD5")
                    bufferedInputStream = BufferedInputStream(FileInputStream(file))
                    while (true) {
                        // Only the count actually read goes to the digest, so a short last chunk
                        // does not add stale bytes left in the buffer.
                        val read: Int = bufferedInputStream.read(buffer, 0, 1024)
                        if (read == -1) {
                            break
                        }
                        digest2.update(buffer, 0, read)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        throw NullPointerException()
                    }
                    bufferedInputStream.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    bufferedInputStream?.close()
                    return ""
                }
                val digest: ByteArray? = digest2.digest()
                if (digest != null && digest.size > 0) {
                    val charArray: CharArray = "0123456789abcdef".toCharArray()
                    // MD5 yields 16 bytes, and each becomes two characters with the high nibble
                    // first, giving 32 lowercase hex characters.
                    val hex = CharArray(digest.size * 2)
                    var i: Int = 0
                    var next: Int
                    for (b2 in digest) {
                        next = i + 1
                        // Using ushr and masking with 15 strips the sign extension of negative
                        // bytes, e.g. -91 (0xA5) gives 10, i.e. 'a', then -91 and 15 gives 5, i.e.
                        // '5'.
                        hex[i] = charArray.get((b2.toInt() ushr 4) and 15)
                        i = next + 1
                        hex[next] = charArray.get(b2.toInt() and 15)
                    }
                    return String(hex)
                } else {
                    return ""
                }
            } else {
                return ""
            }
        }

        @JvmStatic
        fun prepareFile(path: String?, key: String?): File {
            // File(String) throws on a null path. A regular file at that path is deleted so that a
            // directory can take its place, and missing parents are created too. The returned
            // child named key is only a path, and nothing here creates it.
            val file: File = File(path)
            if (file.isFile()) {
                file.delete()
            }
            if (!file.exists()) {
                file.mkdirs()
            }
            return File(file, key)
        }

        @JvmStatic
        fun prepareTempFile(path: String?, key: String): File {
            // Prepares the directory the same way as prepareFile; the child name comes from
            // TextUtil.concat(key, ".temp").
            val file: File = File(path)
            if (file.isFile()) {
                file.delete()
            }
            if (!file.exists()) {
                file.mkdirs()
            }
            return File(file, TextUtil.concat(key, ".temp"))
        }

        @JvmStatic
        fun setViewWidth(width: Int, view: View) {
            // This changes the view's existing layout params, so the view must already have some.
            // requestLayout makes the new width apply on the next layout pass.
            view.layoutParams.width = width
            view.requestLayout()
        }

        // Hands a completer to the resolver and returns the future it completes.
        @JvmStatic
        fun runWithRetry(resolver: FutureResolver): FutureHolder {
            // The disposable, holder and tag are set before attach, so the resolver receives a
            // fully wired wrapper. The tag starts as the resolver's class and is replaced only by
            // a non-null result from attach.
            val futureWrapper: FutureWrapper<Any?> = FutureWrapper()
            futureWrapper.disposable = Disposable()
            val futureHolder: FutureHolder = FutureHolder(futureWrapper)
            futureWrapper.holder = futureHolder
            futureWrapper.tag = resolver.javaClass
            try {
                val obj: Any? = resolver.attach(futureWrapper)
                if (obj != null) {
                    futureWrapper.tag = obj
                }
            } catch (exception: Exception) {
                // A throwing attach does not escape. The exception is set on the holder's delegate
                // and the holder is still returned.
                futureHolder.delegate.setException(exception)
            }
            return futureHolder
        }

        @JvmStatic
        fun arrayToString(
            os: Array<Any?>,
            offset: Int,
            size: Int,
            collection: BaseBindingFragment
        ): String {
            // Reads os[offset] through os[offset + size - 1]. An element that is the same object
            // as collection prints as "(this Collection)", so the collection never prints itself.
            // For example, 1 followed by collection gives "[1, (this Collection)]", and size 0
            // gives "[]".
            val sb = StringBuilder(size * 3 + 2)
            sb.append("[")
            for (i in 0 until size) {
                if (i > 0) {
                    sb.append(", ")
                }
                val o = os[offset + i]
                if (o === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(o)
                }
            }
            return sb.append("]").toString()
        }
    }
}
