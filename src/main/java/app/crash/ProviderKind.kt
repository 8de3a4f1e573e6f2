/*
 * A single class, selected by the Int kind, implements many unrelated interfaces. zza maps kinds
 * 18 to 29 onto static getters, the media hooks open an AssetFileDescriptor slice, touch handling
 * reselects emoji items, and most remaining overrides return constants or do nothing. The
 * companion holds one shared instance per zza kind, plus static helpers that upload stored crash
 * reports and build byte blocks from hex or UTF-8 text.
 */
package app.crash

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Y_2
import anr.ReportComparator
import anr.ReportsSentCallback
import app.events2.DataLoader
import app.events2.LoaderRegistry
import app.events2.ScrollListener
import app.events2.StreamLoader
import app.events2.UrlModel
import app.io.buffer.HexDigits
import bytes.ByteBlock
import codec.DecoderHook
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import com.zenneza.funnyemoji.sticker.mixer.view.custom.FemEmojiView
import com.facebook.internal.E_2
import com.google.android.gms.internal.ads_identifier.zzj
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpx
import com.google.android.gms.internal.measurement.zzqm
import config.ConfigSource
import insets.InsetsControllerApi30
import instrument.ReportFileFilter
import logstore.LogStore
import media.ListPool
import settings.SettingsHolder
import sticker.TouchHandler
import util.ReportFiles
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import org.json.JSONArray

class ProviderKind(val kind: Int) : zzj, LogStore, ScrollListener, ListPool, TouchHandler, DecoderHook,
    com.facebook.d_2, com.google.android.gms.measurement.internal.m_2 {

    /**
     * Builds kind 10. On API 30 and later it creates an InsetsControllerApi30 for the view and
     * sets its hostView; otherwise it creates a ConfigSource. Neither object is kept by this
     * class.
     */
    constructor(view: View) : this(10) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(view, 13).hostView = view
        } else {
            ConfigSource(view, 13)
        }
    }

    constructor(settings: SettingsHolder, fragment: Y_2) : this(11)

    /**
     * Kinds 20, 22 and 28 convert their getter's result to Int, and kind 29 and any unlisted kind
     * fall to zzpc.zzac. The companion constants name these kinds, for example BOOL is 18 and
     * LIST_10 is 29.
     */
    override fun zza(): Any? = when (kind) {
        18 -> zzpx.zza()
        19 -> zzpc.zze()
        20 -> zzpc.zzaq().toInt()
        21 -> zzpc.zzT()
        22 -> zzpc.zzP().toInt()
        23 -> zzpc.zzf()
        24 -> zzpc.zzz()
        25 -> zzpc.zzat()
        26 -> zzpc.zzG()
        27 -> zzqm.zzb()
        28 -> zzpc.zzd().toInt()
        else -> zzpc.zzac()
    }

    override fun clear() {
    }

    override fun b(): String = "fb_extend_sso_token"

    override fun readLog(): String? = null

    override fun i(): String = "oauth/access_token"

    /**
     * A press reselects the current item only when nothing is selected or the selection is
     * unlocked. It first has the host, which must be a FemCreateActivity, hide the lock icon. A
     * locked selection ignores the press.
     */
    override fun onPress(view: FemEmojiView, event: MotionEvent) {
        val item = view.selectedItem
        if (item == null || !item.locked) {
            val listener = view.listener
            if (listener != null) {
                (listener.host as FemCreateActivity).hideLockIcon()
            }
            view.select(view.selectedItem)
        }
    }

    override fun write(timestamp: Long, message: String?) {
    }

    override fun onDrag(view: FemEmojiView, event: MotionEvent) {
    }

    @Throws(IOException::class)
    override fun initExtractor(mediaExtractor: MediaExtractor, data: Any?) {
        // The start offset and length limit reading to the asset's own region, since an
        // AssetFileDescriptor can point into a larger shared file; data of another type throws
        // ClassCastException.
        val assetFileDescriptor = data as AssetFileDescriptor
        mediaExtractor.setDataSource(
            assetFileDescriptor.getFileDescriptor(),
            assetFileDescriptor.getStartOffset(),
            assetFileDescriptor.getLength()
        )
    }

    override fun initRetriever(mediaMetadataRetriever: MediaMetadataRetriever, data: Any?) {
        val assetFileDescriptor = data as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(
            assetFileDescriptor.getFileDescriptor(),
            assetFileDescriptor.getStartOffset(),
            assetFileDescriptor.getLength()
        )
    }

    override fun onRelease(view: FemEmojiView, event: MotionEvent) {
    }

    override fun create(registry: LoaderRegistry): DataLoader =
        StreamLoader(registry.build(UrlModel::class.java, InputStream::class.java), 1)

    companion object {
        @JvmField
        val BOOL = ProviderKind(18)

        @JvmField
        val LIST = ProviderKind(19)

        @JvmField
        val COUNT = ProviderKind(20)

        @JvmField
        val LIST_2 = ProviderKind(21)

        @JvmField
        val LIST_3 = ProviderKind(22)

        @JvmField
        val LIST_4 = ProviderKind(23)

        @JvmField
        val LIST_5 = ProviderKind(24)

        @JvmField
        val LIST_6 = ProviderKind(25)

        @JvmField
        val LIST_7 = ProviderKind(26)

        @JvmField
        val LIST_8 = ProviderKind(27)

        @JvmField
        val LIST_9 = ProviderKind(28)

        @JvmField
        val LIST_10 = ProviderKind(29)

        /** Uploads at most five valid crash reports, newest order given by the comparator. */
        @JvmStatic
        fun sendCrashReports() {
            if (E_2.z()) return
            val dataFrom = com.bumptech.glide.c_2.l()
            // A null directory and a null listFiles result both yield an empty list, so the upload
            // below still runs with an empty array.
            val reports = dataFrom?.listFiles(ReportFileFilter(0))?.map { file ->
                ReportFiles.load(file)
            } ?: listOf()
            val validReports = reports.filter { it.isValid() }
            val sortedReports = validReports.sortedWith(ReportComparator(1))
            val jsonArray = JSONArray()
            // With 8 valid reports, limit is 5 and only sorted entries 0 to 4 are sent, yet
            // ReportsSentCallback receives all 8.
            val limit = min(sortedReports.size, 5)
            (0 until limit).forEach {
                jsonArray.put(sortedReports[it])
            }

            com.bumptech.glide.c_2.z("crash_reports", jsonArray, ReportsSentCallback(
                sortedReports, 1
            ))
        }

        @JvmStatic
        fun createLoggerBundle(loggerID: String?): Bundle = Bundle().apply {
            putLong("1_timestamp_ms", System.currentTimeMillis())
            putString("0_auth_logger_id", loggerID)
            putString("3_method", "")
            putString("2_result", "")
            putString("5_error_message", "")
            putString("4_error_code", "")
            putString("6_extras", "")
        }

        @JvmStatic
        fun hexToBytes(s: String): ByteBlock {
            // Odd-length input fails require with IllegalArgumentException; otherwise each pair of
            // characters becomes one byte, so a 4-character string gives 2 bytes.
            require(s.length % 2 == 0) {
                "Unexpected hex string: $s"
            }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // The first digit forms the high four bits: decoded values 3 and 12 give 3 shl 4 +
                // 12 = 60, and sums above 127 wrap to negative bytes through toByte.
                val d1 = HexDigits.decode(s[i * 2]) shl 4
                val d2 = HexDigits.decode(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteBlock(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteBlock {
            // The source string is kept in utf8 alongside its UTF-8 bytes.
            val result = ByteBlock(s.toByteArray(Charsets.UTF_8))
            result.utf8 = s
            return result
        }

    }
}
