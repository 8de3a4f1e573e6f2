/*
 * One class serves as many unrelated callbacks, and the Int given at construction picks what each
 * override does. For example, d sets up the crash handler for 1, uploads error reports for 2 and
 * starts ANR monitoring otherwise, while apply, create and dispatch switch on their own values.
 * Upload paths list files from the directory c_2.l returns, keep entries that are valid or carry
 * the required fields, and pass a JSON array or request batch onward with a callback holding the
 * records. then completes the DataTransport path by deleting the sent report file.
 */
package app.crash

import android.util.Log
import anr.AnrDetector
import anr.AnrHandler
import anr.ReportComparator
import callbacks.ErrorCallback
import com.applovin.impl.h5_2
import com.applovin.impl.k3_2
import com.facebook.A_2
import com.facebook.B_2
import com.facebook.J_2
import com.facebook.internal.E_2
import com.facebook.internal.m_2
import com.facebook.internal.n_2
import com.facebook.internal.p_2
import com.facebook.r_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import components.ComponentCallback
import components.ComponentCreator
import container.ServiceContainer
import crashhandler.UncaughtCrashHandler
import crashreport.DataTransportState
import crashreport.ReportQueue
import errors.ErrorReport
import functions.Mapper
import graph.PostRequests
import instrument.ReportFileFilter
import instrument.UploadCallback
import logging.CrashLogger
import report.SessionReport
import reportjson.ReportJson
import shield.CrashGuard
import transition.ListenerNotifier
import transition.TransitionCallback
import transition.TransitionItem
import util.ReportFiles
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation; [taskType] selects which behaviour each callback runs.
 */
class CrashReportTask(val taskType: Int) : OnFailureListener, m_2, Continuation<DataTransportState, Boolean>,
    ComponentCallback, OnPaidEventListener, ErrorCallback, OnCompleteListener<Any?>,
    com.mbridge.msdk.config.component.info.provider.listener.a_2, ListenerNotifier, ComponentCreator, Mapper {

    /**
     * Instances built from a ReportQueue get taskType 4, which no when below lists, so each
     * override takes its else branch, such as ANR setup in d and onResume in dispatch.
     */
    constructor(queue: ReportQueue) : this(4)

    /**
     * Called only from d with taskType 1; passing false does nothing.
     */
    private fun setupCrashHandler(enabled: Boolean) {
        if (enabled) {
            // Holding UncaughtCrashHandler.LOCK makes the instance check and the install one step,
            // so concurrent callers cannot both replace the default handler; a second call only
            // logs a warning.
            synchronized(UncaughtCrashHandler.LOCK) {
                if (J_2.c()) {
                    ProviderKind.sendCrashReports()
                }
                if (UncaughtCrashHandler.instance != null) {
                    Log.w("E3.a", "Already enabled!")
                } else {
                    // The current default is read before it is replaced so it can be handed to the
                    // new handler.
                    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                    val handler = UncaughtCrashHandler(previousHandler)
                    UncaughtCrashHandler.instance = handler
                    Thread.setDefaultUncaughtExceptionHandler(handler)
                }
            }
            if (p_2.b(n_2.CrashShield)) {
                android.support.v4.media.session.b_2.a = true
                if (J_2.c() && !E_2.z()) {
                    val reportDir = com.bumptech.glide.c_2.l()
                    // A null directory or a null listFiles result gives an empty array, so no
                    // request is built.
                    val files: Array<File> = if (reportDir == null) {
                        arrayOf()
                    } else {
                        reportDir.listFiles(ReportFileFilter(2)) ?: arrayOf()
                    }
                    val requests = ArrayList<Any?>()
                    for (file in files) {
                        val record = ReportFiles.load(file)
                        if (record.isValid()) {
                            val params = JSONObject()
                            // A JSONException drops only this record; the loop goes on to the next
                            // file.
                            try {
                                params.put("crash_shield", record.toString())
                                requests.add(
                                    PostRequests.newPost(
                                        null,
                                        String.format("%s/instruments", r_2.b()),
                                        params,
                                        UploadCallback(record, 0)
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // No batch is made when no record qualified.
                    if (requests.isNotEmpty()) {
                        val batch = B_2(requests)
                        com.facebook.internal.f_2.i(batch)
                        A_2(batch).executeOnExecutor(r_2.c())
                    }
                }
                // Set whenever the CrashShield check passes, even if the J_2.c and E_2.z gate
                // skipped the upload.
                CrashGuard.enabled = true
            }
            p_2.b(n_2.ThreadCheck)
        }
    }

    override fun a(map: MutableMap<Any?, Any?>?) {
        com.mbridge.msdk.config.component.info.provider.a_2.b(map)
    }

    /**
     * taskType 11 returns a SessionReport encoded by ReportJson.ENCODER as UTF-8 bytes; 27, 28 and
     * all other values cast p0 to h5_2, so an argument of another type throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? {
        when (taskType) {
            11 -> {
                val report = p0 as SessionReport
                return ReportJson.ENCODER.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            27 -> return k3_2.h(p0 as h5_2)
            28 -> return com.applovin.impl.sdk.ad.b_2.J(p0 as h5_2)
            else -> return com.applovin.impl.sdk.ad.b_2.t(p0 as h5_2)
        }
    }

    override fun onError(p0: Exception) {
    }

    override fun create(container: ServiceContainer): Any? {
        when (taskType) {
            13 -> return TransportRegistrar.c(container)
            14 -> return TransportRegistrar.b(container)
            15 -> return TransportRegistrar.a(container)
            else -> return FirebaseInstallationsRegistrar.a(container)
        }
    }

    override fun d(pos: Boolean) {
        when (taskType) {
            1 -> setupCrashHandler(pos)
            2 -> if (pos) {
                if (J_2.c() && !E_2.z()) {
                    val reportDir = com.bumptech.glide.c_2.l()
                    val files: Array<File> = if (reportDir == null) {
                        arrayOf()
                    } else {
                        reportDir.listFiles(ReportFileFilter(5)) ?: arrayOf()
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.filename = name
                        // A missing timestamp reads as 0, but a missing error_message stays null,
                        // so the check below drops that report.
                        val json = com.bumptech.glide.c_2.x(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // At most the first 1000 sorted reports go into the array, so 1200 files give
                    // 1000 entries, yet UploadCallback receives the whole list.
                    reports.sortWith(ReportComparator(4))
                    val array = JSONArray()
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    com.bumptech.glide.c_2.z("error_reports", array, UploadCallback(reports, 1))
                }
            }
            else -> if (pos) {
                // The class lock serialises concurrent enables, and getAndSet(true) lets only the
                // first caller that sees false send reports and start the detector; nothing runs
                // while CrashGuard flags AnrHandler as crashing.
                synchronized(AnrHandler::class.java) {
                    if (!CrashGuard.isCrashing(AnrHandler::class.java)) {
                        try {
                            if (!AnrHandler.enabled.getAndSet(true)) {
                                if (J_2.c()) {
                                    AnrHandler.sendReports()
                                }
                                if (!CrashGuard.isCrashing(AnrDetector::class.java)) {
                                    try {
                                        // checkTask starts at once and reruns 500 ms after each
                                        // run ends, as a fixed delay counts from completion.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.checkTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // Scheduling errors are recorded against AnrDetector;
                                        // anything else thrown inside, including from sendReports,
                                        // reaches the outer catch keyed to AnrHandler.
                                        CrashGuard.handleThrowable(AnrDetector::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(AnrHandler::class.java, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Exits with status 0 once the task completes, whether it succeeded or failed, since the task
     * is never inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        exitProcess(0)
    }

    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun onPaidEvent(p0: AdValue) {
    }

    /**
     * Returns false only when enqueueing failed; a report file that cannot be deleted just logs a
     * warning and still returns true.
     */
    override fun then(task: Task<DataTransportState>): Boolean {
        if (!task.isSuccessful) {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            return false
        }

        val reportToSend = task.result
        val logger = CrashLogger.DEFAULT

        logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportToSend.eventCategory)

        val reportFile = reportToSend.event
        if (reportFile.delete()) {
            logger.debug("Deleted report file: " + reportFile.path)
        } else {
            logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
        }
        return true
    }

    /**
     * taskType 18 to 21 call onStart, onEnd, onCancel and onPause; any other value calls onResume,
     * and only the first three receive item.
     */
    override fun dispatch(callback: TransitionCallback, item: TransitionItem) {
        when (taskType) {
            18 -> callback.onStart(item)
            19 -> callback.onEnd(item)
            20 -> callback.onCancel(item)
            21 -> callback.onPause()
            else -> callback.onResume()
        }
    }

}
