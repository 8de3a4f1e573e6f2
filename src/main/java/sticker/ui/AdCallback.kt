package sticker.ui

import android.content.Intent
import app.callback.SplashCallback
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

/** After the interstitial, opens the package's detail screen (extra intent_key: the package name). */
class AdCallback(private val fragment: PackageListFragment, private val model: PackageModel) : SplashCallback() {
    override fun onNextAction() {
        // By name until FemMyPackageDetailActivity is in the build.
        fragment.startActivity(
            Intent().setClassName(fragment.requireContext(), "com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity")
                .putExtra("intent_key", model.name)
        )
    }
}
