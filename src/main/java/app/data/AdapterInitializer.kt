/*
 * Each call builds a new FemSuggestAdapter whose item click shows an ad through AdManager, handing
 * SuggestAdCallback the fragment and the clicked name and type.
 */
package app.data

import app.ads.AdManager
import app.ads.SuggestAdCallback
import com.zenneza.funnyemoji.sticker.mixer.adapter.FemSuggestAdapter
import suggest.ui.SuggestFragment

/**
 * The stickers tab's list adapter (kind 13): a category opens its stickers after the
 * interstitial.
 */
class AdapterInitializer(private val fragment: SuggestFragment, private val kind: Int) : () -> FemSuggestAdapter {
    /**
     * requireActivity throws if the fragment is detached when an item is clicked.
     */
    override fun invoke(): FemSuggestAdapter = FemSuggestAdapter { name, type ->
        AdManager.getInstance().showAd(fragment.requireActivity(), SuggestAdCallback(fragment, name, type))
    }
}
