// The cases of DispatchLambda that are not in the build: library internals the release build had
// merged in (kinds 0, 2, 5, 6, 8, 9, 11, 15, and the e_2 constructor), the app kinds 1 (in its
// ActivityActions form, which no file holds; the build's kind 1 presses Back) and 14, and the holder invokers (kind 3 and the default case), which go back into DispatchLambda as their screens (choose-avatar, home tab, settings,
// suggestions) come into the build.
package app.lambda

import I8.m_2
import actions.ActionLambda
import android.content.Intent
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.room.A_2
import androidx.room.H_2
import app.databinding.SettingsBinding
import app.ads.CallbackDispatcher
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.Language
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import com.ironsource.C8_2
import com.ironsource.sdk.controller.v_2
import data.DailyUsageStore
import app.language.LanguageFragment
import helpers.ActivityActions
import m6.J_2
import m6.K
import remote.DismissHandler
import settings.SettingsFragment
import ui.ClickableHolder
import viewext.ViewUtils

/**
 * Runs one of sixteen actions picked by kind; target and the argument are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The waiter argument is not stored; this always builds kind 0.
     */
    constructor(owner: e_2, waiter: d_2) : this(owner, 0)

    /**
     * Each branch casts target, and p where it is read, to its kind's types and returns. A kind
     * with no branch in the first when goes on to the second.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Kind 3 ignores p and only forwards the click to the holder's onClick.
            3 -> {
                (target as ClickableHolder).onClick.invoke()
                return Unit
            }

            0 -> {
                (target as e_2).e(null)
                return Unit
            }

            1 -> {
                val activity = target as ChooseAvatarActivity
                // p is ignored. The same activity goes both to runAction and into the ActionLambda
                // of kind 1.
                ActivityActions.runAction(activity, ActionLambda(activity, 1))
                return Unit
            }

            2 -> {
                val descriptor = target as m_2
                // p must be a boxed Int. With e[2] = "width" and g(2).h() = "10", index 2 gives
                // "width: 10".
                val index = p as Int
                // Joins entry index of descriptor.e with g(index).h() as "name: value"; index must
                // be within range.
                return "${descriptor.e[index]}: ${descriptor.g(index).h()}"
            }

            5 -> {
                // Keeps only today's entry in every set-valued preference and stores how many were kept
                val store = target as DailyUsageStore
                val prefs = p as h0.b_2
                val countKey = DailyUsageStore.countKey
                // With sets {today, yesterday} and {yesterday} plus a Long count entry, the first
                // becomes {today}, the second is removed, the count entry is skipped, and countKey
                // is written as 1.
                var count = 0L
                for (entry in (prefs.a() as Map<*, *>).entries) {
                    // Only set-valued entries are touched, so the Long count entry is skipped.
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as h0.e_2<Set<String>>
                        val value = entry.value as Set<*>
                        // The date string is computed again for each set-valued entry, and
                        // contains needs it to match the stored strings exactly.
                        val today = store.formatDate(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // Replaces the whole set with just today's date. Three sets where two
                            // hold today give count 2.
                            prefs.d(key, java.util.Set.of(today))
                            count += 1L
                            // continue skips the removal below, so a set holding today's date is
                            // kept, whatever its size was.
                            continue
                        }
                        // Sets without today's date are removed entirely.
                        prefs.c(key)
                    }
                }
                // A zero count removes the key rather than storing 0.
                if (count == 0L) {
                    prefs.c(countKey)
                } else {
                    prefs.d(countKey, count)
                }
                return null
            }

            // A null p prints as "null" through Kotlin's nullable toString.
            6 -> {
                // Avoids endless recursion when a collection holds itself.
                return if (p === (target as W7.a_2<*>)) "(this Collection)" else p.toString()
            }

            // A p of any other type throws before g is changed.
            8 -> {
                (target as A_2).g = p as M0.a_2
                return Unit
            }

            9 -> {
                return (target as H_2).createOpenHelper(p as androidx.room.a_2)
            }

            11 -> {
                return v_2.c(target as v_2, p as C8_2)
            }

            14 -> {
                // Kind 14 hands the loaded remote data to the suggestions screen and returns
                // whatever that call returns.
                return FemSuggestActivity.onRemoteDataLoaded(target as FemSuggestActivity, p as DataRemoteModel)
            }

            15 -> {
                val sessions = target as K
                val ex = p as d0.b_2
                // Kind 15 logs the exception as a warning and does not rethrow it.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                // Logs the corruption and returns a new J_2 in place of the unreadable session
                // data.
                return J_2(sessions.a.a(null), null, null)
            }

        }
        // Every branch of the first when returns, so kinds 4, 7, 10, 12 and 13, and any value
        // outside 0 to 15, reach this else.
        when (kind) {
            else -> {
                // Every kind outside 0 to 15 lands here, so target must be a DismissHandler.
                return (target as DismissHandler).invoke()
            }
        }
    }
}
