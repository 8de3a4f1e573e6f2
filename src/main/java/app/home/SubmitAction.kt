package app.home

import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import app.databinding.SuggestBinding
import app.dialog.FemBottomSheetDialog
import suggest.ui.SuggestFragment
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemSuggestAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalViewModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Arguments are cast per type, so a mismatched host, peer or value fails with ClassCastException
 * only when invoked.
 */
class SubmitAction(
    private val host: Any,
    private val peer: Any,
    private val value: Any,
    private val type: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val binding = host as SuggestBinding
                val fragment = peer as HomeFragment
                val items = fragment.items
                val dialog = value as FemBottomSheetDialog
                // Trimmed before every check, so a whitespace-only name is rejected and " a "
                // counts as a duplicate of "a".
                val text = binding.edt.text.toString().trim()
                if (!TextUtils.isEmpty(text)) {
                    // Exact, case-sensitive match. A duplicate shows a message and returns with
                    // the sheet still open.
                    for (packageModel in items) {
                        if (packageModel.name == text) {
                            fragment.showMessage(fragment.getString(R.string.package_exist))
                            return Unit
                        }
                    }

                    // The new package goes to the front of the in-memory list and is also passed
                    // to viewModel.insert.
                    items.add(
                        0,
                        PackageModel(
                            text,
                            null
                        )
                    )
                    val viewModel = fragment.viewModel.value as DataLocalViewModel
                    viewModel.insert(text)

                } else {
                    fragment.showMessage(fragment.getString(R.string.please_enter_package_name))
                    return Unit
                }

                // Reached only after an insert. Empty or duplicate names have already returned,
                // leaving the sheet open.
                fragment.showAddPackageDialog()

                dialog.dismiss()
            }

            // Same flow as type 0, but for FemMyPackageDetailActivity: it reports through notify
            // and reopens its options dialog.
            1 -> {
                val binding = host as SuggestBinding
                val activity = peer as FemMyPackageDetailActivity
                val items = activity.mainEmojis
                val dialog = value as FemBottomSheetDialog
                val text = binding.edt.text.toString().trim()
                if (!TextUtils.isEmpty(text)) {
                    for (packageModel in items) {
                        if (packageModel.name == text) {
                            activity.notify(activity.getString(R.string.package_exist))
                            return Unit
                        }
                    }
                    items.add(
                        0,
                        PackageModel(
                            text,
                            null
                        )
                    )
                    val viewModel = activity.viewModel.value as DataLocalViewModel
                    viewModel.insert(text)
                } else {
                    activity.notify(activity.getString(R.string.please_enter_package_name))
                    return Unit
                }

                activity.showOptionsDialog()

                dialog.dismiss()
            }

            2 -> return FemSuggestAdapter.SuggestVH.onSuggestClick(
                host as FemSuggestAdapter,
                peer as FemSuggestAdapter.SuggestVH,
                value as SuggestModel
            )

            3 -> {
                val registered = host as Ref.BooleanRef
                val manager = peer as ConnectivityManager
                val callback = value as M2.a_2
                // Unregisters only when the flag says the callback was registered.
                // ConnectivityManager throws IllegalArgumentException for a callback that is not
                // registered.
                if (registered.element) {
                    Z0.u_2.e()
                        .a(d1.j_2.a, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
            }

            // peer and value become the two intent extras, in that order.
            4 -> {
                val fragment = host as SuggestFragment
                val string = peer as String
                val string2 = value as String
                fragment.requireActivity().startActivity(
                    Intent(fragment.requireContext(), FemSuggestActivity::class.java)
                        .putExtra("intent_key", string)
                        .putExtra("intent_key_detail", string2)
                )
            }

            5 -> {
                val progressUpdater = host as i1.m_2
                val id = peer as UUID
                val data = value as Z0.g_2
                val string = id.toString()
                val logger = Z0.u_2.e()
                val tag = i1.m_2.c
                logger.a(
                    tag,
                    "Updating progress for $id ($data)"
                )
                val workDatabase = progressUpdater.a
                // Standard begin, mark successful, end pattern: without setTransactionSuccessful
                // the writes are rolled back.
                workDatabase.beginTransaction()
                try {
                    val workSpec = workDatabase.g().b(string)
                    // A null lookup throws. A record that is not RUNNING only logs and skips the
                    // write, but the transaction still commits.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    } else if (workSpec.b == Z0.C_2.RUNNING) {
                        val progress = h1.m_2(string, data)
                        val progressDao = workDatabase.f()
                        w3.f_2.B(progressDao.a, false, true, Q2.a_2(8, progressDao, progress))
                    } else {
                        Z0.u_2.e().h(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($string) is not in a RUNNING state."
                        )
                    }

                    workDatabase.setTransactionSuccessful()

                } catch (throwable: Throwable) {
                    Z0.u_2.e().d(tag, "Error updating Worker progress", throwable)
                    // Rethrown after logging, so the caller still sees the failure. finally ends
                    // the transaction either way.
                    throw throwable
                } finally {
                    workDatabase.endTransaction()
                }
                // The only branch that returns null instead of Unit.
                return null
            }

            else -> return FemSuggestActivity.createPackageFromInput(
                host as SuggestBinding,
                peer as FemSuggestActivity,
                value as FemBottomSheetDialog
            )

        }
        return Unit
    }
}
