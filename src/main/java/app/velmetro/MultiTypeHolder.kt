/*
 * Implements many unrelated callback, factory and parser interfaces on one object, with the
 * payload field holding the state each callback needs. The single-int constructor picks a payload
 * by kind: an AtomicInteger, a namespace-aware XML parser factory, a one-count latch, an
 * eight-byte buffer, a work-run map and others. The other constructors take the payload directly.
 * Each method casts payload to the type it relies on, so calling a method on a holder built for a
 * different kind fails with ClassCastException. Apart from the constructors, only build() reads
 * kind, so the other callbacks depend on the caller pairing them with the right payload.
 */
package app.velmetro

import adcache.AdCache
import adcache.PendingAdLoad
import adevents.AdSlot
import adevents.EventHandler
import adunits.LoadedAd
import app.core.utils.WorkSpecItem
import app.events2.ActionDispatcher
import app.events2.ItemSelectionListener
import app.events2.LoaderRegistry
import app.events2.ResourceOpeners
import app.events2.ResourceStreamLoader
import app.events2.ScrollListener
import app.events2.StreamLoader
import app.events2.ViewStateListener
import appbar.ToolbarAppBar
import appopen.AppOpenAdAdapter
import buffers.BufferConfig
import cache.BoundedCache
import contract.HolderCallback
import coroutines.CancellableCall
import crashguard.CrashGuard
import engine.EngineOwner
import engine.EngineTask
import engine.PropertyInfo
import fallback.CachedLoader
import json.EncoderConfig
import json.EncoderContext
import mediacache.MediaDownloadTask
import menu.MenuCallback
import menu.MenuModel
import nativead.NativeAdMapper
import options.KeyDigestWriter
import pager.PageAccessibilityProvider
import pool.ObjectFactory
import referrer.ReferrerClient
import setup.SetupListener
import text.TextMatcher
import viewcompat.WindowListener
import work.WorkId

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import android.view.Window

import androidx.viewpager2.widget.ViewPager2

import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.m_2
import com.bytedance.sdk.component.vt.ouw.jg
import com.bytedance.sdk.component.vt.ouw.ko
import com.bytedance.sdk.component.vt.ouw.lh
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.r_2
import com.google.android.gms.internal.ads.r3_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Multi-purpose holder: the behaviour of each callback depends on [kind],
 * and [payload] carries the state that callback works on.
 */
class MultiTypeHolder : OnCompleteListener<Any?>, ObjectFactory, ScrollListener, ItemSelectionListener, ViewStateListener, KeyDigestWriter, MediaViewListener, WindowListener, PAGAppOpenAdInteractionListener, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, MenuCallback, DocumentParser, lh, HolderCallback, EventHandler {
    /**
     * Chooses the payload made by the single-int constructor and, in build(), which loader type is
     * returned.
     */
    val kind: Int

    /**
     * Untyped state shared by all callbacks; every reader casts it, so its runtime type must match
     * the methods this instance will receive.
     */
    var payload: Any? = null

    /**
     * Stores only kind and leaves payload null until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(obj: Any?, i: Int) {
        kind = i
        payload = obj
    }

    /**
     * Fixes kind to 19 and keeps the referrer client as the payload that handleReferrer casts
     * back.
     */
    constructor(client: ReferrerClient, listener: SetupListener) {
        kind = 19
        payload = client
    }

    /**
     * Kind 21 wraps the flag in an AtomicBoolean so it can be read and changed across threads.
     */
    constructor(flag: Boolean) {
        kind = 21
        payload = AtomicBoolean(flag)
    }

    /**
     * Any kind without a case, for example 0, falls to the else branch; kind 18 stores a
     * SharedPreferences file opened in private mode (0).
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            20 -> AtomicInteger(0)
            24 -> DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
                // Do not resolve external entities; parsers that lack these features keep their defaults.
                try {
                    setFeature("http://xml.org/sax/features/external-general-entities", false)
                    setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                } catch (e: ParserConfigurationException) {
                }
            }
            // A count of one means the first onSuccess, onFailure or onCanceled call releases
            // every waiting thread.
            22 -> CountDownLatch(1)
            9 -> BoundedCache(7)
            18 -> {
                val sharedPreferences: SharedPreferences = r_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                sharedPreferences
            }
            17 -> LinkedHashMap<WorkId, WorkSpecItem>()
            // Eight bytes hold exactly one long, which is what update() writes into it.
            10 -> ByteBuffer.allocate(8)
            else -> com.google.android.gms.measurement.internal.n_2(10)
        }
    }

    /**
     * Together with open() and close(), this lets the kind 6 loader from build() treat raw
     * resources as InputStreams.
     */
    override fun dataClass(): Class<*> = InputStream::class.java

    /**
     * Adds bytes to the digest, then the eight big-endian bytes of the long, so obj 1L appends
     * seven zero bytes and then 01. The shared buffer is rewound to position 0 before each putLong
     * so it can be reused. The lock keeps two threads from overwriting it between putLong and
     * array(). obj must be a Long.
     */
    override fun update(bytes: ByteArray, obj: Any?, messageDigest: MessageDigest) {
        val longValue: Long = obj as Long
        messageDigest.update(bytes)
        synchronized((payload as ByteBuffer)) {
            (payload as ByteBuffer).position(0)
            messageDigest.update((payload as ByteBuffer).putLong(longValue).array())
        }
    }

    /**
     * Builds a new EngineTask on every call from the owner and context held in the PropertyInfo
     * payload.
     */
    override fun create(): Any {
        val propertyInfo: PropertyInfo = payload as PropertyInfo
        return EngineTask(propertyInfo.owner as EngineOwner, propertyInfo.context as r3_2)
    }

    /**
     * Parses the whole reader into a DOM with a fresh DocumentBuilder from the shared factory. It
     * returns an r3_2 whose b field holds a queue that is offered the root element and then passed
     * to addChildren with it. Its c field holds a collection containing the document. A document
     * without a root element leaves the queue untouched.
     */
    override fun parse(reader: Reader): XmlTree {
        val inputSource = InputSource(reader)
        val document: Document = (payload as DocumentBuilderFactory).newDocumentBuilder().parse(inputSource)
        val result = r3_2(27)
        val queue = ElementQueue()
        val element: Element? = document.documentElement
        if (element != null) {
            queue.offer(element)
            queue.addChildren(element)
        }
        result.b = queue
        val nodes = NodeCollection(6)
        result.c = nodes
        nodes.add(document)
        return result
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean = false

    /**
     * Writes value through a fresh EncoderContext built from the config's encoders and null
     * setting, then returns the writer's text. An IOException is swallowed, so the result is
     * whatever text reached the writer before the failure.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = payload as EncoderConfig
            val context = EncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
            context.add(value)
            context.finish()
            context.output.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    override fun buildFetcher(uri: Uri?): e_2 = m_2(1, uri, payload as ContentResolver)

    /**
     * Response code 0 reads the referrer details and saves install_referrer only when it matches
     * "fb" or "facebook". Either way it then sets is_referrer_updated. Code 2 only sets the flag,
     * and any other code writes nothing. If details() throws RemoteException, the client is
     * disconnected and the method returns without setting the flag. Any other throwable goes to
     * CrashGuard instead of propagating.
     */
    fun handleReferrer(responseCode: Int) {
        val client = payload as ReferrerClient
        if (CrashGuard.isBlocked(this)) return
        try {
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    client.details()
                } catch (e: RemoteException) {
                    try {
                        client.disconnect()
                    } catch (e: Exception) {
                    }
                    return
                }
                val installReferrer = details.a.getString("install_referrer")
                if (installReferrer != null &&
                    (TextMatcher.matches("fb", installReferrer) || TextMatcher.matches("facebook", installReferrer))
                ) {
                    com.facebook.appevents.k.c
                    r_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit()
                        .putString("install_referrer", installReferrer)
                        .apply()
                }
                r_2.a()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            } else if (responseCode == 2) {
                r_2.a()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }
            // Failures while disconnecting are ignored.
            try {
                client.disconnect()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    override fun open(i: Int, theme: Resources.Theme?, resources: Resources): Any {
        return resources.openRawResource(i)
    }

    /**
     * Computes the item before the viewed pager's current one, so current 3 gives 2. It passes
     * that item to b on the provider's pager only when r is true, and returns true either way.
     */
    override fun perform(view: View): Boolean {
        val viewPager = view as ViewPager2
        val provider = payload as PageAccessibilityProvider
        val currentItem: Int = viewPager.currentItem - 1
        val targetPager = provider.viewPager as ViewPager2
        if (targetPager.r) targetPager.b(currentItem)
        return true
    }

    /**
     * Kind 7 wraps a Resources payload with the standard openers, and kind 8 dispatches back to
     * this holder. Kind 6 wraps a Context with this holder as the opener. Any other kind expects
     * the BoundedCache payload that kind 9 creates.
     */
    override fun build(registry: LoaderRegistry): StreamLoader {
        return when (kind) {
            7 -> ResourceStreamLoader(payload as Resources, ResourceOpeners.standard)
            8 -> ActionDispatcher(this)
            6 -> ResourceStreamLoader(payload as Context, this)
            else -> CachedLoader(payload as BoundedCache)
        }
    }

    /**
     * Removes a single run from the kind 17 map and returns it, or null when the id is absent.
     */
    fun removeById(workId: WorkId): WorkSpecItem? = (payload as LinkedHashMap<WorkId, WorkSpecItem>).remove(workId)

    /**
     * Copies the entries whose key has the given workSpecId into a second map, then removes those
     * keys from the shared map, so runs is never changed while it is being iterated. The result
     * keeps insertion order, and no match gives an empty list.
     */
    fun removeAllForWorkSpec(workSpecId: String): List<WorkSpecItem> {
        val runs = payload as LinkedHashMap<WorkId, WorkSpecItem>
        val matching = LinkedHashMap<WorkId, WorkSpecItem>()
        for ((key, value) in runs) {
            if (key.workSpecId == workSpecId) matching[key] = value
        }
        val keyIterator: Iterator<WorkId> = matching.keys.iterator()
        while (keyIterator.hasNext()) {
            runs.remove(keyIterator.next())
        }
        return matching.values.toList()
    }

    /**
     * Returns the existing item or creates, stores and returns a new one, so later calls with an
     * equal WorkId get the same item.
     */
    fun getOrCreate(workId: WorkId): WorkSpecItem {
        val runs = payload as LinkedHashMap<WorkId, WorkSpecItem>
        var item: WorkSpecItem? = runs[workId]
        if (item == null) {
            item = WorkSpecItem(workId)
            runs[workId] = item
        }
        return item
    }

    override fun close(obj: Any?) {
        (obj as InputStream).close()
    }

    override fun onAdClicked() {
        (payload as AppOpenAdAdapter).adCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
        (payload as AppOpenAdAdapter).adCallback?.onAdClosed()
    }

    /**
     * Puts the loaded ad into the cache's ads under the slot's key.
     */
    override fun onAdLoaded() {
        val pending = payload as PendingAdLoad
        (pending.cache as AdCache).ads.put((pending.slot as AdSlot).key, pending.ad as LoadedAd)
    }

    /**
     * Reports the open before the impression; nothing happens when no callback is set.
     */
    override fun onAdShowed() {
        val adapter = payload as AppOpenAdAdapter
        val callback = adapter.adCallback
        if (callback != null) {
            callback.onAdOpened()
            adapter.adCallback!!.reportAdImpression()
        }
    }

    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    /**
     * The exception is checked first, so a failed task resumes the call with that failure even if
     * it was also canceled. Cancellation without an exception cancels the call, and otherwise the
     * call resumes with the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        val call = payload as CancellableCall<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                call.cancel(null)
                return
            }
            call.resumeWith(Result.success(task.result))
            return
        }
        call.resumeWith(Result.failure(exception))
    }

    /**
     * Forwards video completion only when the mapper has a callback set.
     */
    override fun onComplete(view: MediaView) {
        val callback = (payload as NativeAdMapper).nativeCallback
        if (callback != null) {
            callback.onVideoComplete()
        }
    }

    override fun onEnterFullscreen(view: MediaView) {
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    override fun onFailure(exception: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    override fun onPause(view: MediaView) {
    }

    override fun onPlay(view: MediaView) {
    }

    override fun onSuccess(obj: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun onVolumeChange(view: MediaView, f: Float) {
    }

    /**
     * An IOException is reported as failure code 30000 with its message.
     */
    override fun ouw(e: IOException) {
        MediaDownloadTask.notifyFailure(payload as MediaDownloadTask, 30000, e.message)
    }

    // Streams the response body into the cache file in segments; the streams are always closed afterwards.
    override fun ouw(response: jg?) {
        // Failure codes are 30002 for a null response, 30003 when no stream is obtained and 30001
        // for any throwable while copying. An unsuccessful response reports the code and message
        // that its own ouw() and lh() return.
        val task = payload as MediaDownloadTask
        var inputStream: InputStream? = null
        var body: ko? = null
        if (response == null) {
            MediaDownloadTask.notifyFailure(task, 30002, "response is empty")
            return
        }
        try {
            task.isSuccessful = response.vt()
            if (!task.isSuccessful) {
                MediaDownloadTask.notifyFailure(task, response.ouw(), response.lh())
                return
            }
            body = response.yu()
            if (task.isSuccessful && body != null) {
                // totalLength is an absolute end offset: resuming at startIndex 1000 with a body
                // length of 500 gives 1500.
                task.totalLength = body.ouw() + task.startIndex
                inputStream = body.lh()
            }
            if (inputStream == null) {
                MediaDownloadTask.notifyFailure(task, 30003, "input_stream is empty")
                return
            }
            val bufferSize = BufferConfig.segmentSize
            val buffer = ByteArray(bufferSize)
            var writePosition = task.startIndex
            com.facebook.appevents.n_2.x(
                "CSJ_MediaDLPlay",
                "start write, totalLength = ", task.totalLength, " startSaved=", task.startIndex, " url=", task.dataSource.pno()
            )
            var offset = 0
            var saved = 0L
            while (true) {
                // Each read fills the buffer from offset onward, so several short reads build up
                // one segment before it is written.
                val read = inputStream.read(buffer, offset, bufferSize - offset)
                if (read == -1) break
                saved += read.toLong()
                offset += read
                // A segment is flushed when the buffer is full or the last byte has arrived.
                val shouldWrite = saved % bufferSize == 0L || saved == task.totalLength - task.startIndex
                com.facebook.appevents.n_2.x(
                    "CSJ_MediaDLPlay",
                    "Write segment,execAppend =", shouldWrite, " offset=", offset,
                    " totalLength = ", task.totalLength, " saveSize =", "$saved, waitingAtPost=", task.waitingAtPost
                )
                // With a segment size of 4 and 10 bytes remaining, writes happen when saved
                // reaches 4, 8 and 10, and the last write holds 2 bytes.
                if (shouldWrite) {
                    synchronized(task.lock) {
                        val file = task.randomAccessFile
                        val position = writePosition.toInt()
                        task.dataSource.bly()
                        try {
                            file.seek(position.toLong())
                            file.write(buffer, 0, offset)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // notify must run while holding the lock's monitor, which is why it sits
                        // in this block. It wakes one waiting thread once the data reaches
                        // waitingAtPost: startIndex 1000 plus saved 600 passes a waitingAtPost of
                        // 1500.
                        if (task.isWaiting && task.waitingAtPost > -1L && task.startIndex + saved >= task.waitingAtPost) {
                            (task.lock as java.lang.Object).notify()
                        }
                        // Advances the file position and resets offset, so the next segment starts
                        // at buffer index 0 and is written right after this one.
                        writePosition += offset.toLong()
                        offset = 0
                    }
                }
            }
            com.facebook.appevents.n_2.x(
                "CSJ_MediaDLPlay",
                "Write segment,Write over, startIndex =", task.startIndex,
                " totalLength = ", task.totalLength, " saveSize = ", saved,
                " writeEndSegment =", saved == task.totalLength - task.startIndex
            )
        } catch (th: Throwable) {
            MediaDownloadTask.notifyFailure(task, 30001, th.message)
            th.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                body?.close()
                response.close()
                // Completion is announced only when the file length equals totalLength. A stream
                // that ends early or a write that failed therefore leaves the task without a
                // completion call.
                if (task.isSuccessful && task.cacheFile.length() == task.totalLength) {
                    MediaDownloadTask.notifyComplete(task)
                }
            } catch (th2: Throwable) {
                th2.printStackTrace()
            }
        }
    }

    /**
     * If the toolbar menu is showing, the panel is reported closed. Otherwise the panel is
     * prepared, and it is reported open only when preparation returns true.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val appBar = payload as ToolbarAppBar
        val callback = appBar.windowCallback
        if (appBar.decorToolbar.toolbar.isMenuShowing()) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }
}
