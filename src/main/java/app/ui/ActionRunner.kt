/*
 * Acts as a one-argument function whose behavior is fixed by the type given at construction, with
 * receiver and argument cast in each branch to the objects that branch needs. Type 0 handles a
 * rating passed to invoke. Types 3 and 4 run a DAO task on the SQLite connection passed to invoke
 * and return its result. Every other type returns Unit.
 */
package app.ui

import android.content.Context
import androidx.sqlite.SQLiteConnection
import app.ads.CallbackDispatcher
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDao_Impl
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import kotlin.jvm.internal.Ref

/**
 * Runs one of several captured actions, selected by [type], on the given argument.
 */
class ActionRunner(
    @JvmField val type: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {
    /** The DAO's package-name query (type 4) captures nothing. */
    constructor(type: Int) : this(type, null, null)

    override fun invoke(value: Any?): Any? {
        // Type 1 (the create screen's text model) stands in ActionRunnerRest.kt: it calls a method the
        // screen doesn't have.
        when (type) {
            0 -> {
                val activity = receiver as FemMainActivity
                val count = argument as Ref.IntRef

                val rating = value as Int
                // The flag is set for every rating. Ratings above 3 (4 or 5) request the in-app
                // review flow, while 3 or less increments the count and closes the screen.
                activity.sharedPref.setFlag("SHAREDPREF_RATE_SUCCESSFULLY")
                if (rating > 3) {
                    // Falls back to the activity itself when no application context is available.
                    var mContext: Context? = activity.applicationContext
                    if (mContext == null) {
                        mContext = activity
                    }
                    val manager = ReviewManagerFactory.create(mContext)
                    val task = manager.requestReviewFlow()
                    task.addOnCompleteListener(CallbackDispatcher(8, activity, manager))
                } else {
                    // count is a shared Ref, so the increment is seen by whoever holds it; for
                    // example, 1 becomes 2 and is stored as the string "2".
                    count.element += 1
                    activity.sharedPref.setString(
                        "SHAREDPREF_IN_APP_COUNT",
                        "" + count.element
                    )
                    activity.finish()
                }
            }

            3 -> {
                return DataLocalDao_Impl.insertTask(
                    receiver as DataLocalDao_Impl,
                    argument as DataLocalEntity,
                    value as SQLiteConnection
                )
            }

            4 -> {
                return DataLocalDao_Impl.getPackageNameListTask(value as SQLiteConnection)
            }
        }
        return Unit
    }
}
