/*
 * Keeps one untyped value plus an integer kind and lets that one object stand in for many
 * unrelated interfaces, where most overrides cast value to the type that interface needs, so an
 * instance only works for the methods matching what it was built with. The secondary constructors
 * fix the kind for common inputs, and the kind-only constructor builds a default value through
 * initialValue. acquireSession and release share a ThreadLocal of SessionState and keep a
 * per-thread reference count, so each release must follow a matching acquire on the same thread.
 * logEvent only does work after register has stored an EventReceiver.
 */
package app.bridge

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.ContentInfo
import android.view.View

import app.actions.ActionCallback
import app.ads.AdHolder
import app.analytics.BreadcrumbSink
import app.animation.AnimationParser
import app.animation.ParseResult
import app.breadcrumbs.EventRegistrar
import app.calls.ResultCallback
import app.database.OpenHelper
import app.events.EventReceiver
import app.events.EventTask
import app.events2.ContextActionHandler
import app.events2.LoaderConfigurer
import app.events2.ModelLoader
import app.events2.ModelLoaderRegistry
import app.events2.PoolRecycler
import app.events2.ScrollListener
import app.framework.FrameworkConnection
import app.jobs.JobFactory
import app.lifecycle.InsetsListener
import app.lifecycle.LifecycleHook
import app.lifecycle.WindowInsetsCompat
import app.logging.Logger
import app.network.Route
import app.requests.RequestListener
import app.sessions.SessionHandle
import app.sessions.SessionState
import app.sheets.InsetsHandler
import app.sheets.MixerFragment
import app.sqlite.SQLiteConnection
import app.sqlite.SQLiteProvider
import app.weights.ConstantWeight
import app.weights.NegatedWeight
import app.weights.NumberHolder
import app.weights.Weight

import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.B3_2

import retrofit2.Call
import retrofit2.CallAdapter

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.zip.ZipInputStream

import org.json.JSONException
import org.json.JSONObject

// Holds a single value whose role is selected by [kind].
class ValueHolder(var value: Any?, val kind: Int) :
    EventRegistrar, BreadcrumbSink, SQLiteProvider, CallAdapter<Any, Any>,
    ScrollListener, LoaderConfigurer, InsetsListener, LifecycleHook,
    PAGNativeAdInteractionListener, zaj, RequestListener, ActionCallback, org.chromium.net.c_2 {

    /**
     * Leaves value null; the Boolean is never read and only separates this signature from the
     * kind-only constructor.
     */
    constructor(kind: Int, ignored: Boolean) : this(null, kind)

    /**
     * Builds a default value for the kind, e.g. kind 9 starts with an empty LinkedHashSet.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)

    constructor(openHelper: OpenHelper) : this(openHelper, 3)

    /**
     * The measurement source is not kept; only the holder is stored, under kind 0.
     */
    constructor(
        holder: MultiTypeHolder,
        measurementSource: com.google.android.gms.measurement.internal.q_2?
    ) : this(holder, 0)

    /**
     * Kind 11 is 0xB, so toString prints these holders in the ContentInfoCompat form.
     */
    constructor(info: ContentInfo) : this(info, 11)

    companion object {
        @JvmStatic
        fun bundleToJson(bundle: Bundle, eventName: String): String {
            val json = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle[key])
            }
            json.put("name", eventName)
            json.put("parameters", params)
            return json.toString()
        }

        // Kind 7 gets a PoolRecycler of 500 (4 * 125), kind 9 an empty insertion-ordered set, kind
        // 15 private-mode (0) SharedPreferences, and every other kind an empty HashMap.
        private fun initialValue(kind: Int): Any =
            when (kind) {
                0x7 -> PoolRecycler(4 * 125L)
                0x9 -> LinkedHashSet<Any>()
                0xF -> {
                    val sharedPreferences: SharedPreferences = com.facebook.r_2.a()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                    sharedPreferences
                }
                else -> {
                    val map = HashMap<Any, Any>()
                    HashMap<Any, Any>()
                    map
                }
            }
    }

    /**
     * Replaces whatever value held, so logEvent drops events logged before this call; level 3 is
     * Log.DEBUG, so the message appears only when debug logging is enabled for the tag.
     */
    override fun register(eventReceiver: EventReceiver) {
        value = eventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The job is returned at once while the call runs asynchronously; the listener is attached
     * before enqueue so it is in place before any response can arrive.
     */
    override fun adapt(call: Call<Any>): Any {
        val job = JobFactory.create()
        job.addListener(ResultCallback(job, call, 0))
        call.enqueue(MultiTypeHolder(job, 0x5))
        return job
    }

    override fun openChannel(): FileChannel {
        val pfd = value as ParcelFileDescriptor
        // A stat size of -1 means the descriptor is not a regular file; it is closed here because
        // no stream has taken ownership of it yet.
        if (pfd.statSize == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }
        // The AutoCloseInputStream owns the descriptor, so closing the returned channel also
        // closes it.
        return ParcelFileDescriptor.AutoCloseInputStream(pfd).channel
    }

    override fun contentInfo(): ContentInfo = value as ContentInfo

    override fun getType(): Class<*> = value as Class<*>

    override fun source(): Int = (value as ContentInfo).source

    override fun clip(): ClipData = (value as ContentInfo).clip

    override fun isConnected(): Boolean = (value as zabe).isConnected()

    /**
     * Constant weights come back unchanged; otherwise the stored number is negated, e.g. a holder
     * of 3 yields NegatedWeight(-3, weight).
     */
    fun negated(weight: Weight): Weight {
        if (weight is ConstantWeight) return weight
        return NegatedWeight(-(value as NumberHolder).intValue(), weight)
    }

    override fun build(registry: ModelLoaderRegistry): ModelLoader =
        ContextActionHandler(0, value as AssetManager, this)

    override fun logEvent(bundle: Bundle, eventName: String) {
        // Returns quietly when no receiver has been registered.
        val eventReceiver = value as EventReceiver? ?: return
        try {
            // Analytics breadcrumbs carry the "$A$:" prefix
            val breadcrumb = "\$A\$:" + bundleToJson(bundle, eventName)
            val session = eventReceiver.session
            // The breadcrumb time is relative to the session start, e.g. startTime 1000 and now
            // 1500 give 500 ms.
            val elapsed = System.currentTimeMillis() - session.startTime
            session.workers.background.submit(EventTask(session, elapsed, breadcrumb, 0))
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = value as MixerFragment
        val insetsHandler = fragment.insetsHandler
        // The old handler is removed before being replaced so the callback list does not keep
        // stale handlers.
        if (insetsHandler != null) {
            fragment.bottomSheet.Y.remove(insetsHandler)
        }
        val insetsHandler2 = InsetsHandler(fragment.host, insets)
        fragment.insetsHandler = insetsHandler2
        insetsHandler2.applyToWindow(fragment.window)
        val callbacks = fragment.bottomSheet.Y
        val current = fragment.insetsHandler
        // The contains check keeps the new handler from being added twice; insets are returned
        // unchanged, not consumed.
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }

    /**
     * Uses only its arguments, never value.
     */
    override fun createFetcher(assetManager: AssetManager, assetPath: String): e_2<InputStream> =
        j_2(assetManager, assetPath, 1)

    override fun flags(): Int = (value as ContentInfo).flags

    override fun onAdClicked() {
        (value as AdHolder).w?.reportAdClicked()
    }

    override fun onAdDismissed() {}

    override fun onAdShowed() {
        (value as AdHolder).w?.reportAdImpression()
    }

    override fun open(fileName: String): SQLiteConnection =
        FrameworkConnection((value as OpenHelper).writableDatabase)

    /**
     * Decrements this thread's count and clears the thread-local at zero, so the next
     * acquireSession creates a fresh state and handle; e.g. two acquires and two releases go 2, 1,
     * 0 and remove it. Throws when this thread has no session.
     */
    @Throws(B3_2::class)
    fun release() {
        val threadLocal = value as ThreadLocal<*>
        val sessionState = threadLocal.get() as SessionState?
        if (sessionState == null) {
            throw B3_2("Session does not exist", arrayOf<Any?>())
        }
        val count = sessionState.refCount - 1
        sessionState.refCount = count
        if (count == 0) {
            threadLocal.remove()
        }
    }

    /**
     * Locks on this instance, so concurrent removals from the shared set are serialized.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        @Suppress("UNCHECKED_CAST")
        (value as MutableSet<Route>).remove(route)
    }

    fun parseAnimation(
        ctx: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): ParseResult {
        val holder = value as MultiTypeHolder
        // A null content type is treated as JSON; zip is chosen by content type or by a path
        // ending in .lottie with the query dropped, e.g. "a/b.lottie?x=1" with a null type is zip.
        val isZip = (contentType ?: "application/json").run {
            contains("application/zip") || contains("application/x-zip") ||
                    contains("application/x-zip-compressed") || url.split("?")[0].endsWith(
                ".lottie"
            )
        }
        val (result, cacheKind) = if (isZip) {
            Logger.trace()
            val cacheKind = CacheKey.ZIP
            // With a cache key the stream is first written to a cache file and parsed from there;
            // without one it is parsed directly and no cache key is passed to the parser.
            val res = if (cacheKey != null) {
                val cacheFile = holder.writeCacheFile(url, inputStream, cacheKind)
                AnimationParser.parseZip(ctx, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                AnimationParser.parseZip(ctx, ZipInputStream(inputStream), null)
            }
            Pair(res, cacheKind)
        } else {
            Logger.trace()
            val cacheKind = CacheKey.JSON
            val res = if (cacheKey != null) {
                val cacheFile = holder.writeCacheFile(url, inputStream, cacheKind)
                AnimationParser.parseJson(FileInputStream(cacheFile.absolutePath), url)
            } else {
                AnimationParser.parseJson(inputStream, null)
            }
            Pair(res, cacheKind)
        }

        // Move the temporary cache file into place once parsing succeeded
        if (cacheKey != null && result.composition != null) {
            // The temporary file name is rebuilt from the same url and cache kind, so it names the
            // file writeCacheFile wrote.
            val tempCache = File(
                holder.networkCacheDir(),
                MultiTypeHolder.buildCacheFileName(url, cacheKind, true)
            )
            val newPath = tempCache.absolutePath.replace(".temp", "")
            val finalCache = File(newPath)
            val success = tempCache.renameTo(finalCache)
            finalCache.toString()
            Logger.trace()
            // A failed rename only logs a warning; the parsed result is still returned.
            if (!success) {
                Logger.warning("Unable to rename cache file " + tempCache.absolutePath + " to " + finalCache.absolutePath + ".")
            }
        }
        return result
    }

    override fun responseType(): Type = value as Type

    /**
     * An existing session on this thread is reused and force is ignored; force only applies when a
     * new SessionHandle is created.
     */
    fun acquireSession(force: Boolean): SessionHandle {
        @Suppress("UNCHECKED_CAST")
        val threadLocal = value as ThreadLocal<SessionState>
        val existingSession = threadLocal.get() as SessionState?

        if (existingSession != null) {
            // Negative counts are left unchanged
            if (existingSession.refCount >= 0) {
                existingSession.refCount++
            }
            return existingSession.handle
        }

        // Create new session
        val sessionState = SessionState()
        // The new state is stored in the thread-local before counting, so nested calls on this
        // thread take the reuse branch above.
        val handle = SessionHandle(force)
        sessionState.handle = handle
        threadLocal.set(sessionState)

        if (sessionState.refCount >= 0) {
            sessionState.refCount++
        }
        return handle
    }

    /**
     * Kinds 0x12 and 0xB get custom text; every other kind falls back to the default object
     * string.
     */
    override fun toString(): String =
        when (kind) {
            0x12 -> (value as Class<*>).toString()
            0xB -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
}
