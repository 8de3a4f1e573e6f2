package app.util

import android.os.Build
import compat.SdkExtensionsUtil
import java.util.Locale

object SdkVersionCheck {
    @JvmField
    val VALUE_OF_SDK_EXTENSIONS_118: Int = 0

    init {
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsUtil.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsUtil.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsUtil.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsUtil.getExtensionVersion(1000000)
        }
    }

    /**
     * Returns {@code true} if the device runs a pre-release build whose codename is at least
     * [targetCodename]. Release builds always return {@code false}. "BAKLAVA" is ranked
     * explicitly; other codenames are compared lexicographically, ignoring case.
     *
     * @param targetCodename The codename that the device's codename is tested against.
     */
    @JvmStatic
    fun isCodenameAtLeast(targetCodename: String): Boolean {
        val curCodename = Build.VERSION.CODENAME
        // A release build reports "REL" and never counts as a pre-release at or past any codename,
        // so every target gives false.
        if ("REL" == curCodename) {
            return false
        }

        // Only "BAKLAVA" gets a rank. Any other codename has none and falls through to the plain
        // string comparison below.
        val cur = if ("BAKLAVA".uppercase(Locale.ROOT) == curCodename.uppercase(Locale.ROOT)) 0 else null
        val target = if ("BAKLAVA".uppercase(Locale.ROOT) == targetCodename.uppercase(Locale.ROOT)) 0 else null
        if (cur != null && target != null) {
            if (cur < target) {
                return false
            }
        } else if (null != cur || null != target) {

            if (cur == null) {
                return false
            }
        } else {
            val s = curCodename
            // Case-insensitive lexicographic order, e.g. "VanillaIceCream" against "Tiramisu"
            // gives true because 'V' sorts after 'T'.
            if (s.uppercase(Locale.ROOT).compareTo(targetCodename.uppercase(Locale.ROOT)) < 0) {
                return false
            }
        }
        return true
    }
}
