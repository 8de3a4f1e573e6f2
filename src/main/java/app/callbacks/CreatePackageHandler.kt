/*
 * Runs one of two callbacks chosen by kind. Kind 0 checks the trimmed name typed in the edit
 * binding against the activity's primaryItems, then either adds the package or shows a message.
 * Any other kind reads a stored last id from the preferences argument p1 and, depending on whether
 * it matches r, updates an id set, a counter and the last id.
 */
package app.callbacks

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.R
import app.databinding.TextImageEditBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.model.EmojiModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import h0.b_2
import h0.e_2
import W5.j_2
import W7.z_2

/**
 * Kind 0 creates a new package from the name typed in the dialog; any other
 * kind records an id in the given preferences.
 */
class CreatePackageHandler(
    private val data: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val listener: Any?,
    val kind: Int,
    ) : (Any?) -> Any? {

    /**
     * Kind 0 returns Unit and every other kind returns null; p1 is cast to a View for kind 0 and
     * to the preferences object otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = data as TextImageEditBaseBinding
                val activity = target as CustomizeActivity
                val primaryItems = activity.primaryItems
                val pItem = extra as EmojiModel
                val dialog = listener as Dialog

                val view = p1 as View

                // Trimming makes a name of only spaces count as empty, and the duplicate check
                // compares the trimmed text.
                val inputName = binding.inputEdit.text
                    .toString().trim()

                if (!TextUtils.isEmpty(inputName)) {
                    // A package with the same name must not be added twice.
                    var shouldLinkPackage = true
                    // The match is exact and case-sensitive, so "Cats" and "cats" are both
                    // accepted.
                    for (item in primaryItems) {
                        if (item.name == inputName) {
                            shouldLinkPackage = false
                            break
                        }
                    }
                    if (shouldLinkPackage) {
                        // Index 0 puts the new package at the front of the list.
                        primaryItems.add(
                            0,
                            PackageModel(inputName, null)
                        )
                        activity.dataLocalViewModel.insert(inputName)
                        // The list and view model are updated before this call, and the naming
                        // dialog closes only after it.
                        activity.showPackageDialog(pItem)
                        dialog.dismiss()
                    } else {
                        activity.showMessage(
                            activity.getString(R.string.package_name_already_exists)
                        )
                    }

                } else {
                    activity.showMessage(
                        activity.getString(R.string.package_name_can_not_be_empty)
                    )
                }

            }
            else -> {
                val workSpecDao = data as j_2
                val r = target as String
                val id = extra as String
                val preferencesKey = listener as e_2<Set<String>>

                val prefs = p1 as b_2
                val lastIdKey = j_2.d
                // A missing last id reads as an empty string, so on the first call the else branch
                // runs.
                val lastId = z_2.k(prefs, lastIdKey, "") as String
                if (lastId == r) {
                    val existing = workSpecDao.e(prefs, r)
                    // Nothing changes unless a stored entry exists for r and its a differs from
                    // id.
                    if (existing != null && existing.a != id) {
                        // The lock on workSpecDao keeps the read, add and write of the set
                        // together for callers sharing that object.
                        synchronized(workSpecDao) {
                            workSpecDao.h(prefs, r)
                            val set = HashSet(
                                z_2.k(prefs, preferencesKey, HashSet<String>()) as Collection<String>,
                            )
                            set.add(r)
                            prefs.e(preferencesKey, set)
                        }
                    }
                } else {
                    val countKey = j_2.c
                    val count = z_2.k(prefs, countKey, 0L) as Long
                    // The thirtieth entry lets the storage recompute the count.
                    val insertsSinceLastCheck =
                        if (count + 1L == 30L) workSpecDao.a(prefs) else count
                    val set = HashSet(
                        z_2.k(prefs, preferencesKey, HashSet<String>()) as Collection<String>,
                    )
                    set.add(r)
                    prefs.e(preferencesKey, set)
                    prefs.e(countKey, insertsSinceLastCheck + 1L)
                    // Recording r last means a later call with the same r takes the first branch.
                    prefs.e(lastIdKey, r)
                }
                return null
            }
        }
        return Unit
    }

}
