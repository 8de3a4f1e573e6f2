/*
 * Loads a binary file of named float tensors, renames its keys through RuleSet.keyAliases, builds
 * a RuleSet, then hands each rule entry's cached file, downloaded first when needed, to a
 * CallbackDispatcher. A null from any stage, whether a guarded class, short file, bad JSON,
 * missing data or a failing constructor, silently ends the chain with no callbacks. The other two
 * methods treat source as a plain value or an ImmediateJob.
 */
package app.cache

import app.ads.CallbackDispatcher
import app.futures.PointerHandler
import app.futures.Request
import app.guard.ReflectionGuard
import app.jobs.ImmediateJob
import app.jobs.JobHandle
import app.pointers.PointerState
import app.providers.DeferredHandler
import app.rules.FileDownloadTask
import app.rules.FileListener
import app.strings.LocaleResolver
import app.text.TextCharsets

import com.facebook.login.q_2

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import org.json.JSONObject

/**
 * source is cast per method: a RuleEntry list in onFileReady, an ImmediateJob in asFuture.
 */
class BinaryCacheLoader(val source: Any?) : FileListener, PointerHandler, DeferredHandler {

    override fun onFileReady(file: File) {
        @Suppress("UNCHECKED_CAST")
        val fileTransitions = source as ArrayList<RuleEntry>
        val entries: HashMap<String, FloatArrayHolder>?
        // File layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data
        entries = if (!ReflectionGuard.isDisabled(FileCacheDirs::class.java)) {
            // Exceptions while reading or parsing yield null; other Throwables are also logged
            // against FileCacheDirs.
            try {
                val input: InputStream = FileInputStream(file)
                // For a FileInputStream, available() gives the remaining bytes, used here as the
                // whole file size.
                val size = input.available()
                val dataInput = DataInputStream(input)
                val buf = ByteArray(size)
                try {
                    dataInput.readFully(buf)
                } finally {
                    dataInput.close()
                }
                // Fewer than 4 bytes means there is no header length.
                if (size < 4) {
                    null
                } else {
                    val buffer = ByteBuffer.wrap(buf, 0, 4)
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val offset = 4
                    val headerLen = buffer.getInt()
                    // E.g. size 100 and headerLen 40 put the float data at offset 44.
                    var dataStart = offset + headerLen
                    if (size < dataStart) {
                        null
                    } else {
                        val cacheJson = String(buf, offset, headerLen, TextCharsets.DEFAULT)
                        val json = JSONObject(cacheJson)
                        val jsonArray = json.names()
                        val count = jsonArray.length()
                        val names = arrayOfNulls<String>(count)
                        for (i in 0 until count) {
                            names[i] = jsonArray.getString(i)
                        }
                        // Names are sorted, so tensors are read in alphabetical order from
                        // consecutive offsets; header {"b":[2],"a":[3]} reads a from 44 to 56 and
                        // b from 56 to 64.
                        if (count > 1) {
                            Arrays.sort(names)
                        }
                        val result = HashMap<String, FloatArrayHolder>()
                        var complete = true
                        for (i in 0 until count) {
                            val name = names[i] ?: continue
                            val shapeJson = json.getJSONArray(name)
                            val shapeLen = shapeJson.length()
                            val shape = IntArray(shapeLen)
                            var total = 1
                            for (j in 0 until shapeLen) {
                                shape[j] = shapeJson.getInt(j)
                                total *= shape[j]
                            }
                            // 4 bytes per float, with total the product of the dimensions; an
                            // empty shape gives one float.
                            val floatsSize = total * 4
                            val nextOffset = dataStart + floatsSize
                            // A tensor that runs past the end discards the whole map, not just
                            // that entry.
                            if (nextOffset > size) {
                                complete = false
                                break
                            }
                            val buf2 = ByteBuffer.wrap(buf, dataStart, floatsSize)
                            buf2.order(ByteOrder.LITTLE_ENDIAN)
                            val floats = FloatArrayHolder(shape)
                            buf2.asFloatBuffer().get(floats.c, 0, total)
                            result[name] = floats
                            dataStart = nextOffset
                        }
                        if (complete) result else null
                    }
                }
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                ReflectionGuard.logFailure(FileCacheDirs::class.java, e)
                null
            }
        } else {
            null
        }
        // Keys without an alias are kept as they are; unavailable aliases or a null alias make the
        // whole result null.
        val result = entries?.let { src ->
            val keyAliases = if (!ReflectionGuard.isDisabled(RuleSet::class.java)) {
                try {
                    RuleSet.keyAliases
                } catch (e: Throwable) {
                    ReflectionGuard.logFailure(RuleSet::class.java, e)
                    null
                }
            } else null
            keyAliases ?: return@let null
            val mapped = HashMap<String, FloatArrayHolder>()
            for ((key, value) in src) {
                if (!keyAliases.containsKey(key)) {
                    mapped[key] = value
                    continue
                }
                val alias = keyAliases[key] ?: return@let null
                mapped[alias] = value
            }
            mapped
        }
        // A RuleSet constructor exception also ends the chain with null.
        val result1 = if (result != null) {
            try {
                RuleSet(result)
            } catch (ignored: Exception) {
                null
            }
        } else {
            null
        }
        result1?.let { ruleSet ->
            for (transition in fileTransitions) {
                val builder = StringBuilder().append(transition.prefix).append('_')
                val filename = LocaleResolver.buildKey(transition.name, "_rule", builder)
                val url = transition.url
                val callback = CallbackDispatcher(27, transition, ruleSet)
                val cacheFile = File(FileCacheDirs.cacheDir(), filename)
                // The download happens only for a url with no cached file; otherwise the callback
                // gets the file directly, even if it does not exist.
                if (url != null && !cacheFile.exists()) {
                    FileDownloadTask(url, cacheFile, callback).execute()
                } else {
                    callback.onFileReady(cacheFile)
                }
            }
        }
    }

    /**
     * Returns source unchanged, whatever pointerState holds.
     */
    override fun provide(pointerState: PointerState): Any? = source

    /**
     * Returns a fixed string, not the job; the request is linked to the job only through the
     * attached listener.
     */
    override fun asFuture(request: Request): Any? {
        val job: JobHandle = source as ImmediateJob
        job.addListener(q_2(3, request, job))
        return "Deferred.asListenableFuture"
    }

}
