package app.avatar

import android.net.ConnectivityManager
import app.databinding.FemCreateBinding
import app.dialog.ConfirmDialog
import app.listener.ConstraintListener
import viewext.hide
import viewext.show
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemBannerAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemCreationDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemIconAdapter
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemSuggestDetailAdapter
import com.zenneza.funnyemoji.sticker.mixer.data.local.DataLocalEntity
import com.zenneza.funnyemoji.sticker.mixer.model.Banner
import com.zenneza.funnyemoji.sticker.mixer.model.DataRemoteModel
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.choose_avatar.ChooseAvatarActivity
import com.zenneza.funnyemoji.sticker.mixer.view.FemMainActivity
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import sticker.ui.PackageListFragment
import java.util.UUID

/**
 * Callback whose action depends on kind. Each branch casts receiver and argument to its own types,
 * so a mismatched pair throws ClassCastException when invoked.
 */
class DispatchLambda(val kind: Int, val receiver: Any, val argument: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val dialog = receiver as ConfirmDialog
            val activity = argument as ChooseAvatarActivity
            dialog.dismiss()
            activity.hide()
            Unit
        }
        1 -> {
            val descriptor = receiver as SerialDescriptor
            val json = argument as Json
            // Insertion-ordered map from each alternative JSON name to the index of the element
            // that declares it.
            val names = LinkedHashMap<String, Int>()
            K8.h_2.e(descriptor, json)
            for (index in 0 until descriptor.elementsCount) {
                // singleOrNull yields null when an element has no JsonNames annotation or more
                // than one, so such elements add no names.
                val jsonNames = descriptor.getElementAnnotations(index)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                jsonNames?.names?.forEach { name ->
                    val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                    // A name claimed by two elements is rejected. For example, if elements 0 and 2
                    // both list "id", reaching element 2 throws and names both elements.
                    if (names.containsKey(name)) {
                        throw E8.d_2(
                            "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) +
                                " is already one of the names for " + entity + " " +
                                descriptor.getElementName(names.getValue(name)) + " in " + descriptor
                        )
                    }
                    names[name] = index
                }
            }
            // With no alternative names, an empty map is returned instead of the mutable one.
            if (names.isEmpty()) emptyMap<String, Int>() else names
        }
        2 -> {
            val counter = receiver as Ref.IntRef
            val activity = argument as FemMainActivity
            // Incremented before saving, so a count of 3 is stored as "4".
            counter.element++
            activity.sharedPref.putString("SHAREDPREF_IN_APP_COUNT", counter.element.toString())
            activity.finish()
            Unit
        }
        3 -> FemCreateActivity.handleBinding(receiver as FemCreateActivity, argument as FemCreateBinding)
        4 -> {
            val listPackage = receiver as PackageListFragment
            val packageModel = argument as PackageModel
            listPackage.dataLocalViewModel.deletePackage(packageModel.name)
            val packages = listPackage.packages
            packages.remove(packageModel)
            // The empty-state layout is only ever shown here, never hidden, and only once the last
            // package is gone.
            if (packages.size == 0) {
                listPackage.binding.layoutEmpty.show()
            }
            // The list passed in is the same instance just mutated, so a full refresh follows.
            listPackage.packageAdapter.submitList(packages)
            listPackage.packageAdapter.notifyDataSetChanged()
            val message = listPackage.getString(2131886219)
            listPackage.showToast(message)
            listPackage.requireActivity().window.decorView.systemUiVisibility = 12290
            Unit
        }
        5 -> FemBannerAdapter.BannerVH.onBannerClick(receiver as FemBannerAdapter, argument as Banner)
        6 -> FemCreationDetailAdapter.CreationDetailVH.onCreationClick(
            receiver as FemCreationDetailAdapter,
            argument as DataLocalEntity
        )
        7 -> FemIconAdapter.IconVH.onIconClick(receiver as FemIconAdapter, argument as DataLocalEntity)
        8 -> FemSuggestDetailAdapter.ItemSuggestVH.onSuggestClick(
            receiver as FemSuggestDetailAdapter,
            argument as DataRemoteModel
        )
        9 -> {
            val listener = receiver as ConstraintListener
            val connectivityManager = argument as ConnectivityManager
            // Removal and the emptiness check share one lock, so two listeners leaving at once
            // cannot both see a non-empty set and leave the shared callback registered.
            synchronized(d1.g_2.b) {
                val requests = d1.g_2.c
                requests.remove(listener)
                if (requests.isEmpty()) {
                    Z0.u_2.e().a(d1.j_2.a, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(d1.g_2.a)
                    d1.g_2.d = null
                    d1.g_2.e = false
                }
            }
            Unit
        }
        10 -> removeCallback()
        else -> {
            val workManager = receiver as a1.w_2
            val id = argument as UUID
            val database = workManager.c
            database.runInTransaction(com.unity3d.services.ads.gmascar.managers.a_2(9, workManager, id))
            a1.i_2.b(workManager.b, workManager.c, workManager.e)
            Unit
        }
    }

    private fun removeCallback(): Any {
        val element = receiver as e1.b_2
        val holder = argument as e1.a_2
        val tracker = element.a
        synchronized(tracker.c) {
            // d() runs only when this call actually removed the holder and left the set empty.
            // Removing an absent holder changes nothing.
            if (tracker.d.remove(holder) && tracker.d.isEmpty()) {
                tracker.d()
            }
        }
        return Unit
    }
}
