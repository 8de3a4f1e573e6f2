/*
 * Continues an ad flow: when the flow reaches its next step, the fragment starts the detail screen
 * for this package.
 */
package sticker.ui

import android.content.Intent
import app.callback.AdFlowCallback
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity

/** After the interstitial, opens the package's detail screen (extra intent_key: the package name). */
class OpenPackageDetailCallback(private val fragment: PackageListFragment, private val model: PackageModel) : AdFlowCallback() {
    override fun onNextAction() {
        // requireContext throws if the fragment is detached by the time the ad finishes.
        fragment.startActivity(
            Intent(fragment.requireContext(), FemMyPackageDetailActivity::class.java)
                .putExtra("intent_key", model.name)
        )
    }
}
