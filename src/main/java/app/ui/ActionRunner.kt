package app.ui

import android.content.Context
import androidx.sqlite.SQLiteConnection
import app.ads.CallbackDispatcher
import app.databinding.RecyclerBaseBinding
import app.suggest.ReviewManager
import callbacks.ResultCallback
import channels.ChannelSink
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalDao_Impl
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import db.DbUtil
import handlers.HandlerHolder
import jobs.CoroutineOwner
import kotlin.jvm.internal.Ref
import playreview.ReviewClient
import preferences.PreferencesSnapshot
import runnables.HandlerRunnable
import store.WorkSpecDao
import utils.ViewUtils
import work.WorkResultConverter
import work.WorkStateConverter
import workdb.ConstraintSnapshot
import workdb.PreferenceInsertAdapter
import workdb.SystemIdInfoDaoImpl
import workdb.SystemIdInfoEntity
import workdb.SystemIdInfoInsertAdapter
import workdb.WorkNameDaoImpl
import workdb.WorkNameEntityRow
import workdb.WorkProgressEntity
import workdb.WorkSpecDaoImpl
import workdb.WorkSpecEntity
import workdb.WorkTagEntity
import workdb.WorkTagEntityRow

/**
 * Runs one of several captured actions, selected by [type], on the given argument.
 */
class ActionRunner(
    @JvmField val type: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val activity = receiver as FemMainActivity
                val count = argument as Ref.IntRef

                // The value is the chosen rating. Ratings of 4 and 5 start the in-app review flow,
                // and lower ones count a prompt and close the screen.
                val rating = value as Int
                activity.sharedPref.setFlag("SHAREDPREF_RATE_SUCCESSFULLY")
                if (rating > 3) {
                    // Falls back to the activity itself when no application context is available.
                    var mContext: Context? = activity.applicationContext
                    if (mContext == null) {
                        mContext = activity
                    }
                    val manager = ReviewManager(ReviewClient(mContext))
                    val task = manager.requestReviewFlow()
                    task.addOnCompleteListener(CallbackDispatcher(8, activity, manager))
                } else {
                    // The counter lives in a shared Ref, so increments persist across calls of
                    // this same runner and are saved as a decimal string, e.g. 2 becomes "2".
                    count.element += 1
                    activity.sharedPref.putString(
                        "SHAREDPREF_IN_APP_COUNT",
                        "" + count.element
                    )
                    activity.finish()
                }
            }

            1 -> {
                return FemCreateActivity.onTextModelChosen(
                    receiver as RecyclerBaseBinding,
                    argument as Ref.IntRef,
                    value as FemTextModel
                )
            }

            2 -> {
                val dao = receiver as WorkSpecDao
                val text = argument as String
                val preferences = value as PreferencesSnapshot
                // The preference is written before unsubscribing, so the DAO call sees the new
                // value.
                preferences.set(WorkSpecDao.PREFERENCE_KEY, text)
                dao.unsubscribe(preferences, text)
                return null
            }

            3 -> {
                return DataLocalDao_Impl.insertEntity(
                    receiver as DataLocalDao_Impl,
                    argument as DataLocalEntity,
                    value as SQLiteConnection
                )
            }

            // The owner is cancelled first, and only then is the result callback delivered to the
            // sink.
            4 -> {
                (receiver as CoroutineOwner).cancel(null)
                (argument as ChannelSink).deliver(value as ResultCallback)
            }

            5 -> {
                val dao = receiver as SystemIdInfoDaoImpl
                val obj = argument as SystemIdInfoEntity
                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, obj)
            }

            6 -> {
                val dao = receiver as WorkNameDaoImpl
                val obj = argument as WorkNameEntityRow
                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, obj)
            }

            7 -> {
                val dao = receiver as SystemIdInfoInsertAdapter
                val obj = argument as WorkTagEntityRow
                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, obj)
            }

            8 -> {
                val dao = receiver as WorkProgressEntity
                val obj = argument as WorkTagEntity
                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, obj)
            }

            9 -> {
                val state = receiver as WorkStateConverter
                val str = argument as String
                val connection = value as SQLiteConnection
                // Statement is closed in finally even when binding or stepping throws. This case
                // returns the connection's changed-row count, not Unit.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                return try {
                    // Parameter 1 is the state as a long and parameter 2 is the work id as text,
                    // matching the two placeholders in order.
                    statement.bindLong(1, android.support.v4.media.session.b_2.B(state).toLong())
                    statement.bindText(2, str)
                    statement.step()
                    DbUtil.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            10 -> {
                val data = receiver as WorkResultConverter
                val str = argument as String
                val connection = value as SQLiteConnection
                // Unlike the state update, this case returns Unit rather than a changed-row count.
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, ViewUtils.dataToBytes(data))
                    statement.bindText(2, str)
                    statement.step()
                } finally {
                    statement.close()
                }
            }

            11 -> {
                val dao = receiver as PreferenceInsertAdapter
                val obj = argument as ConstraintSnapshot
                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, obj)
            }

            12 -> {
                val dao = receiver as WorkSpecDaoImpl
                val workSpecEntity = argument as WorkSpecEntity

                val statement = value as SQLiteConnection
                dao.insertAdapter.insert(statement, workSpecEntity)
            }

            else -> {
                (receiver as HandlerHolder).handler.removeCallbacks(argument as HandlerRunnable)
            }
        }
        // Every case without its own return, including the handler callback removal, yields Unit.
        return Unit
    }
}
