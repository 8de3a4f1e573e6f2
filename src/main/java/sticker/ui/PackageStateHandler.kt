/*
 * Routes one callback value to the package list fragment according to mode. Mode 0 reads the value
 * as a UiState and drives the loading dialog and list. Any other mode reads it as a PackageModel
 * and asks AdManager to show an ad, with OpenPackageDetailCallback for that package.
 */
package sticker.ui

import app.ads.AdManager
import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.UiState

class PackageStateHandler(
    private val fragment: PackageListFragment,
    private val mode: Int
) : (Any) -> Unit {

    /**
     * The mode must match what the caller delivers, or the cast throws ClassCastException.
     */
    override fun invoke(data: Any) = when (mode) {
        0 -> {
            handlePackageState(data as UiState)
        }

        else -> {
            handleAdCallback(data as PackageModel)
        }
    }

    private fun handlePackageState(state: UiState) = when (state) {
        is LoadingState -> fragment.showLoading()

        is SuccessState -> {
            @Suppress("UNCHECKED_CAST")
            val list = state.items as List<PackageModel>
            fragment.updatePackageList(list)
        }

        is ErrorState -> fragment.dismissLoading()
    }

    /**
     * The fragment's activity can be null when this runs, and it is passed to showAd as it is.
     */
    private fun handleAdCallback(model: PackageModel) {
        AdManager.getInstance().showAd(
            fragment.activity, OpenPackageDetailCallback(fragment, model)
        )
    }
}
