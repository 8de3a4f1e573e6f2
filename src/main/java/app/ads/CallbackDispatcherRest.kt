// The parts of CallbackDispatcher that are not in the build: library internals the release build
// had merged in (Firebase, Play review, UMP, Room, AppLovin callbacks) and the draw screen's paid
// event (kind 0), which goes back into CallbackDispatcher when that screen is in the build.
package app.ads

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Trace
import android.text.format.DateUtils
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.callback.AdFlowCallback
import app.tracking.AdClickLogger
import app.ui.ReviewRequestFragment
import com.applovin.impl.h5_2
import com.applovin.mediation.ads.MaxAppOpenAd
import com.zenneza.funnyemoji.sticker.mixer.base.BaseActivity
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.draw.FemDrawActivity
import com.facebook.J_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseCommonRegistrar
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

/**
 * Shared callback implementation; [kind] selects which behaviour a callback runs,
 * [primary] and [secondary] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher : OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    OnCompleteListener<Any?>, Q.c_2, y.k<Any?>, s.a_2<Any?, Any?>, com.google.ads.mediation.applovin.e_2,
    Continuation<Any?, Any?>, y5.d_2<Any?>, k4.b_2<Any?>, SuccessContinuation<Any?, Any?>,
    j4.h_2<Any?, Any?>, v3.k, H7.a_2, Y5.a_2<Any?> {

    /**
     * kind picks the branch in every override that has several, and fixes what primary and
     * secondary are cast to. A wrong kind/value pairing is not caught here; it fails with
     * ClassCastException only when the callback fires.
     */
    val kind: Int
    /**
     * primary and secondary are set once by a constructor and may be null. What they must hold
     * depends on the kind and on the override that reads them.
     */
    val primary: Any?
    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        // Used for most kinds. For example, CallbackDispatcher(22, fetchHandler, now) builds the
        // step that records a fetch's outcome.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * This constructor always sets kind 1, so onPaidEvent treats primary as a Context and
     * secondary as the ad unit id. The third argument is ignored.
     */
    constructor(context: Context, adUnitId: String, unused: l3.b_2?) {
        kind = 1
        primary = context
        secondary = adUnitId
    }

    /**
     * The argument order differs from the main constructor: key goes to secondary and kind comes
     * last.
     */
    constructor(key: String, primary: Any?, kind: Int) {
        // For example, CallbackDispatcher("k", x, 16) gives kind 16 with x as primary and "k" as
        // secondary, and the kind-16 branch of then(task) reads "k" as the key to remove.
        this.kind = kind
        this.secondary = key
        this.primary = primary
    }

    /**
     * The key is removed while holding the deduplicator's lock, whether the task succeeded or
     * failed. The task itself is returned unchanged.
     */
    private fun removeFromPending(task: Task<Any?>): Any {
        // The primary cast only succeeds for an object built with the deduplicator in primary, as
        // kind 16 is.
        val deduplicator = primary as e6.g_2
        val key = secondary as String
        // Synchronizing on the deduplicator object orders this removal with any other code that
        // locks the same object.
        synchronized(deduplicator) {
            (deduplicator.b as w.e_2<String, Any?>).remove(key)
            // Returning from inside synchronized still releases the lock when the block exits.
            return task
        }
    }

    /**
     * On success, status -1 and the time captured before the fetch started (not its completion
     * time) are written together under metadata.b's lock. On failure, an h6.d_2 exception (the
     * kind the throttle branch of kind 21 builds) takes one path and any other exception takes the
     * other. A failed task with a null exception leaves the metadata untouched.
     */
    private fun updateFetchStatus(task: Task<Any?>): Any {
        val fetchHandler = primary as i6.e_2
        val fetchTime = secondary as Date
        // Both keys go through one edit chain and one apply, so they are written together rather
        // than one at a time.
        if (task.isSuccessful) {
            val metadata = fetchHandler.h
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                return task
            }
        }
        val exception = task.exception ?: return task
        if (exception is h6.d_2) {
            // After the throttle exception, the method returns at once, so the general failure
            // path below is skipped.
            fetchHandler.h.i()
            return task
        }
        fetchHandler.h.h()
        return task
    }

    /**
     * Both fields are assigned before onReady runs, so the callback sees the file and its source
     * together. onReady may be null.
     */
    override fun a(file: File) {
        // The file and its source are read from the two slots, so primary must be the receiving
        // object and secondary the source.
        val slave = primary as w3.d_2
        val source = secondary as w3.b_2
        slave.g = source
        slave.f = file
        val onReady = slave.h
        onReady?.run()
    }

    override fun apply(input: Any?): Any? {
        // Kind 11 passes its two slots and the input straight to a static helper and returns that
        // result. Every other kind runs the event-store query below.
        when (kind) {
            11 -> return com.applovin.impl.sdk.ad.b_2.x(
                primary as com.applovin.impl.sdk.ad.b_2,
                secondary as MotionEvent,
                input as h5_2
            )

            else -> {
                // Up to config.b events are collected: first at the context's own priority, then
                // at each other priority in declaration order, each limited to the remaining
                // budget. For example, with a limit of 100 and 70 found at the own priority, only
                // 30 are requested next. The loop stops once the budget reaches zero.
                val eventStore = primary as j4.j_2
                val transportContext = secondary as c4.j_2
                val database = input as SQLiteDatabase
                val config = eventStore.d
                // The first query is for the context exactly as given, and it is allowed the whole
                // budget.
                val events = eventStore.k(database, transportContext, config.b)
                // values() iterates in declaration order. The context's own priority is skipped
                // because the first query already covered it.
                for (priority in Z3.d_2.values()) {
                    if (priority != transportContext.c) {
                        val remaining = config.b - events.size
                        if (remaining <= 0) {
                            break
                        }
                        // addAll appends, so events keep the order in which they were found: own
                        // priority first, then the others.
                        events.addAll(eventStore.k(database, transportContext.b(priority), remaining))
                    }
                }
                val metadataByEvent = HashMap<Long, MutableSet<j4.i_2>>()
                // Ids are numeric, so they are joined without quoting, for example "event_id IN
                // (4,7,9)". With no events the clause is "event_id IN ()".
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append((events[i] as j4.b_2).a)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                // selectionArgs is null because the ids are written into the clause text itself.
                // The null groupBy, having and orderBy leave the rows in whatever order the
                // database returns them.
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    selection.toString(), null, null, null, null
                )
                // The cursor is closed even if reading a row throws.
                try {
                    while (cursor.moveToNext()) {
                        // Columns are read by index in the order they were requested: 0 is
                        // event_id, 1 is name and 2 is value.
                        val eventId = cursor.getLong(0)
                        // One event can have several metadata rows. The set collapses repeated
                        // name/value pairs.
                        var metadata = metadataByEvent[eventId]
                        if (metadata == null) {
                            metadata = HashSet<j4.i_2>()
                            metadataByEvent[eventId] = metadata
                        }
                        metadata.add(j4.i_2(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // Events are replaced in place through the iterator, so list order and size are
                // kept. Events with no metadata rows stay as they were.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as j4.b_2
                    // Events are matched to their metadata by id alone, so two events with the
                    // same id would receive the same pairs.
                    val eventId = event.a
                    if (!metadataByEvent.containsKey(eventId)) {
                        continue
                    }
                    val builder = event.c.c()
                    // HashSet iteration order decides the order in which the pairs reach the
                    // builder.
                    for (entry in metadataByEvent[eventId]!!) {
                        builder.a(entry.a, entry.b)
                    }
                    iterator.set(j4.b_2(eventId, event.b, builder.b()))
                }
                // The list object returned is the same one that was queried, after its entries
                // were replaced in place.
                return events
            }
        }
    }

    /**
     * The same provider is passed to both, first before second.
     */
    override fun b(provider: Y5.b_2<Any?>) {
        val first = primary as Y5.a_2<Any?>
        val second = secondary as Y5.a_2<Any?>
        first.b(provider)
        second.b(provider)
    }

    override fun c(container: Z6.a_2): Any? {
        // Kind 17 computes a reported value for a library name. Any other kind times a component's
        // creation inside a trace section.
        when (kind) {
            17 -> {
                val libraryName = secondary as String
                val extractor = primary as com.facebook.appevents.l_2
                // The container is asked for the Context by its class, and the result is cast
                // without a null check.
                val context = container.a(Context::class.java) as Context
                val version: String
                // extractor.a chooses the reported value: 23 is targetSdkVersion, 24 is
                // minSdkVersion (read only on API 24+, where the field exists), 25 is the device
                // type, and anything else is the installer package. Anything unavailable becomes
                // an empty string.
                when (extractor.a) {
                    23 -> {
                        val applicationInfo = context.applicationInfo
                        version = if (applicationInfo != null) {
                            applicationInfo.targetSdkVersion.toString()
                        } else {
                            ""
                        }
                    }

                    24 -> {
                        val applicationInfo = context.applicationInfo
                        version = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }

                    25 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The checks run in order and the first match wins, so a device declaring
                        // both television and watch reports "tv". The embedded feature is checked
                        // only on API 26+.
                        version = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 && context.packageManager
                                .hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    else -> {
                        // The installer name can be null, for example for installs made outside a
                        // store; that case yields an empty string.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        version = if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                // The library name from secondary is paired with the value computed above.
                return g6.a_2(libraryName, version)
            }

            else -> {
                val sectionName = secondary as String
                // Here secondary supplies the trace section's name and primary supplies the
                // component whose creation is timed.
                val component = primary as y5.b_2<*>
                // The section is ended in finally, so begin/end stay paired on this thread even if
                // the component throws.
                try {
                    Trace.beginSection(sectionName)
                    return component.f.c(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The same flag is shared by the cancellation listener and the submitted runnable. The
     * listener is attached before the block is submitted. If completer.c is null, no listener is
     * attached and the block still runs.
     */
    override fun d(completer: y.j_2<Any?>): Any? {
        val executor = primary as Executor
        val block = secondary as j8.a_2<*>
        // AtomicBoolean lets the cancellation listener and the worker thread share the flag
        // without a lock.
        val cancelled = AtomicBoolean(false)
        val cancellationListener = Z0.n_2(cancelled, 1)
        val cancellationFuture = completer.c
        cancellationFuture?.addListener(cancellationListener, Z0.j_2.INSTANCE)
        // The submitted runnable receives the same flag, the completer and the block, so it can
        // see a cancellation that arrives before or while it runs.
        executor.execute(Z0.o_2(cancelled, completer, block, 1))
        return V7.s_2.a
    }

    /**
     * Every failure is handed to F3.a_2.a and never propagates. A null settings object counts as
     * disabled. Work starts only when both the settings flag and J_2.g.a() are true.
     */
    fun startOnceIfEnabled() {
        val settings = primary as com.facebook.internal.s_2?
        val appId = secondary as String?
        if (!F3.a_2.b(m3.d_2::class.java)) {
            try {
                // Starts false, so a throw during the SDK check leaves the feature off.
                var sdkEnabled = false
                // featureEnabled is computed before the SDK check, and it is false whenever
                // settings is null.
                val featureEnabled = settings != null && settings.g
                if (!F3.a_2.b(J_2::class.java)) {
                    try {
                        J_2.a.e()
                        sdkEnabled = J_2.g.a()
                    } catch (e: Throwable) {
                        F3.a_2.a(J_2::class.java, e)
                    }
                }
                if (featureEnabled && sdkEnabled) {
                    val manager = m3.d_2.a
                    if (!F3.a_2.b(manager)) {
                        try {
                            // Starts only once per process.
                            if (!m3.d_2.h) {
                                // The flag is set before submitting, so later calls skip even if
                                // the submitted work fails.
                                m3.d_2.h = true
                                com.facebook.r_2.c().execute(P6.a_2(appId, 2))
                            }
                        } catch (e: Throwable) {
                            F3.a_2.a(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                F3.a_2.a(m3.d_2::class.java, e)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kind 18 deletes a batch of event rows. Any other kind records counts of invalid
            // payloads.
            18 -> {
                val uploader = primary as M5.e_2
                val eventIds = secondary as Iterable<Any?>
                val eventStore = uploader.c as j4.j_2
                // Nothing is compiled or run for an empty id collection, which avoids an empty IN
                // list.
                if (eventIds.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + j4.j_2.n(eventIds)
                    // The statement is compiled and run directly with no bound arguments, so the
                    // id list must already be part of its text.
                    eventStore.h().compileStatement(statement).execute()
                }
                return null
            }

            else -> {
                val uploader = primary as M5.e_2
                // Each entry maps a log source name to a count, which is recorded under
                // INVALID_PAYLOD.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    // The metrics store is read and cast again for each entry. An empty map
                    // records nothing.
                    val clientHealthMetrics = uploader.i as j4.c_2
                    // Each value must be an Int and is widened to long, so a value of another type
                    // throws ClassCastException.
                    val count = (entry.value as Int).toLong()
                    val logSource = entry.key as String
                    (clientHealthMetrics as j4.j_2).l(count, f4.c_2.INVALID_PAYLOD, logSource)
                }
                return null
            }
        }
    }

    override fun onCancel() {
        val animation = primary as R0.r_2
        val completion = secondary as androidx.fragment.app.d_2
        // The animation is cancelled first, and the completion still runs afterwards.
        animation.cancel()
        completion.run()
    }

    /**
     * With no other branch, every kind takes else, so any dispatcher that reaches this override
     * must hold the listener in primary and the Intent in secondary. The task's result is not
     * read.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {

            else -> (primary as e6.f_2).a(secondary as Intent)
        }
    }

    override fun onInitializeSuccess() {
        val adapter = primary as com.google.ads.mediation.applovin.n_2
        val adUnitId = secondary as String
        // A new MaxAppOpenAd is created on each initialisation success and replaces whatever the
        // adapter held before.
        val maxAppOpenAd = MaxAppOpenAd(adUnitId)
        // The ad is stored on the adapter and given its listener before loadAd, so load callbacks
        // find it in place.
        adapter.c = maxAppOpenAd
        maxAppOpenAd.setListener(adapter)
        adapter.c?.loadAd()
    }

    override fun onPaidEvent(adValue: AdValue) {
        // The final logPaidEvent argument is 3 for the interstitial branches, 2 for splash and 5
        // for app-open.
        when (kind) {
            // Kind 0 expects the draw activity in primary. Every other kind records nothing for a
            // paid event.
            0 -> {
                val activity = primary as FemDrawActivity
                val adUnitId = secondary as String
                // valueMicros is the ad's value in millionths of its currency unit and is logged
                // unconverted.
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.valueMicros)
                AdClickLogger.logPaidEvent(activity, adValue, adUnitId, 3)
            }

            else -> {}
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val cacheClient = primary as i6.b_2
        val container = secondary as i6.c_2
        // The incoming result is ignored. The cached task is replaced under cacheClient's lock,
        // and a separate completed task holding the same container is returned.
        synchronized(cacheClient) {
            // Replacing the cached task under the client's lock keeps a reader holding the same
            // lock from seeing the old task after this returns.
            cacheClient.c = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * kind picks the continuation: 16 drops a pending key, 21 starts or throttles a fetch, 22
     * records a fetch's outcome, and any other kind handles a real-time connection attempt.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            16 -> {
                // removeFromPending returns the same task it was given, so either value could be
                // returned here.
                removeFromPending(task)
                return task
            }

            21 -> {
                val fetchHandler = primary as i6.e_2
                val customHeaders = secondary as HashMap<*, *>
                val executor = fetchHandler.c
                val installations = fetchHandler.a
                val metadata = fetchHandler.h
                // The time is read once, so the cache check, the backoff check and the kind-22
                // record all use the same instant.
                val currentTimeMillis = fetchHandler.d.currentTimeMillis()
                val now = Date(currentTimeMillis)
                // The cache check runs only when the incoming task succeeded.
                if (task.isSuccessful) {
                    // When no time was saved, the default gives a date at -1 ms.
                    val lastFetchTime = Date(metadata.a.getLong("last_fetch_time_in_millis", -1L))
                    val cacheStillValid = if (lastFetchTime == i6.j_2.e) {
                        false
                    } else {
                        // A zero-second window is added, so a stored time T counts as valid only
                        // while now is before T. For example, with T at 1000 ms and now at 900 ms,
                        // the cached result is returned.
                        now.before(Date(TimeUnit.SECONDS.toMillis(0L) + lastFetchTime.time))
                    }
                    if (cacheStillValid) {
                        // A valid cache returns here with an already-completed task, so neither
                        // the backoff check nor the kind-22 step runs for it.
                        return Tasks.forResult(i6.d_2(2, null, null))
                    }
                }
                var throttledUntil: Date? = null
                val backoffEnd = metadata.a().b
                // While now is before the backoff end, the fetch fails with h6.d_2 carrying the
                // remaining wait. For example, 90000 ms formats as "01:30".
                if (now.before(backoffEnd)) {
                    throttledUntil = backoffEnd
                }
                val fetchTask: Task<*>
                if (throttledUntil != null) {
                    // The wait is positive because now is before the backoff end. toSeconds
                    // truncates, so 90999 ms is shown as 01:30.
                    val waitMillis = throttledUntil.time - now.time
                    val message = "Fetch is throttled. Please wait before calling fetch again: " +
                            DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(waitMillis))
                    throttledUntil.time
                    fetchTask = Tasks.forException<Any?>(h6.d_2(message))
                } else {
                    val firebaseInstallations = installations as Z5.d_2
                    val idTask = firebaseInstallations.d()
                    val tokenTask = firebaseInstallations.e()
                    // whenAllComplete waits for both the id and token tasks, whether they succeed
                    // or fail, before continuing.
                    fetchTask = Tasks.whenAllComplete(idTask, tokenTask)
                        .continueWithTask(executor, Z0.A_2(fetchHandler, idTask, tokenTask, now, customHeaders))
                }
                // Every outcome, including a throttled one, passes through kind 22 with the same
                // now, so the fetch status is always recorded.
                return (fetchTask as Task<Any?>).continueWithTask(
                    executor,
                    CallbackDispatcher(22, fetchHandler, now) as Continuation<Any?, Task<Any?>>
                )
            }

            22 -> {
                updateFetchStatus(task)
                return task
            }

            else -> {
                val realtimeClient = primary as i6.h_2
                val connectionTask = secondary as Task<*>
                val clock = realtimeClient.p
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                // If the attempt fails early, both streams stay null, and the finally block hands
                // them over as they are.
                try {
                    // A failed connection task is turned into an IOException so the same catch
                    // handles it.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    val connection = connectionTask.result as HttpURLConnection
                    realtimeClient.f = connection
                    // For an error status, HttpURLConnection's getInputStream throws IOException.
                    // The error stream and the response code are then not read, and responseCode
                    // stays null.
                    inputStream = connection.inputStream
                    errorStream = realtimeClient.f.errorStream
                    responseCode = realtimeClient.f.responseCode
                    // Only a 200 response starts the stream, and the state change is made under
                    // realtimeClient's lock.
                    if (responseCode == 200) {
                        synchronized(realtimeClient) {
                            realtimeClient.c = 8
                        }
                        realtimeClient.q.g(0, i6.j_2.f)
                        realtimeClient.g = realtimeClient.m(realtimeClient.f)
                        realtimeClient.g.c()
                    }
                } catch (e: IOException) {
                    // When realtimeClient.e is set, an IOException calls h() instead of being
                    // logged.
                    if (realtimeClient.e) {
                        realtimeClient.h()
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // Streams are closed and j(false) runs after every attempt, whatever the
                    // outcome.
                    realtimeClient.b(inputStream, errorStream)
                    realtimeClient.j(false)
                    // A failed connection in the foreground with a retryable status backs off before retrying.
                    val connectionFailed = !realtimeClient.e &&
                            (responseCode == null || i6.h_2.d(responseCode))
                    if (connectionFailed) {
                        realtimeClient.n(Date(clock.currentTimeMillis()))
                    }
                    if (!connectionFailed && responseCode!! != 200) {
                        val defaultMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // Only a 403 reads the message from the error stream. Other codes get the
                        // formatted text; for example, 500 ends with "HTTP status code: 500".
                        val message = if (responseCode == 403) {
                            i6.h_2.f(realtimeClient.f.errorStream)
                        } else {
                            defaultMessage
                        }
                        h6.e_2(responseCode, message, 0)
                        realtimeClient.g()
                    } else {
                        realtimeClient.i()
                    }
                }
                // The connection references are cleared after each attempt, so the next one starts
                // without them.
                realtimeClient.f = null
                realtimeClient.g = null
                // The returned task always completes with null. The attempt's outcome is reported
                // only through the client calls made above.
                return Tasks.forResult<Any?>(null)
            }
        }
    }
}
