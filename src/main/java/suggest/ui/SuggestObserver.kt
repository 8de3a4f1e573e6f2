/*
 * Turns UiState updates from the view model into screen changes, with type choosing the list being
 * observed. Type 0 handles suggestList, and any other value handles suggestListBackup. On success
 * both hide the shimmer, show rcv, refill fragment.suggestions and submit the items to the
 * adapter. Loading shows the shimmer, and an error is logged. On type 0 an error also starts
 * observing the backup list.
 */
package suggest.ui

import android.util.Log
import app.callbacks.WrappedCallback
import app.share.ErrorState
import app.share.LoadingState
import app.share.SuccessState
import app.share.UiState
import com.zenneza.funnyemoji.sticker.mixer.model.SuggestModel
import viewext.ViewUtils

class SuggestObserver(
    private val fragment: SuggestFragment,
    private val type: Int
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        when (type) {
            0 -> {
                when (state) {
                    is SuccessState -> {
                        ViewUtils.hide(fragment.binding.layoutShimmer)
                        ViewUtils.show(fragment.binding.rcv)
                        // The cast checks only that items is an ArrayList; element types are not
                        // checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        val items = state.items as ArrayList<SuggestModel>
                        // The search pool holds the items of the last success state, as the adapter does.
                        fragment.suggestions.clear()
                        fragment.suggestions.addAll(items)
                        // The pool holds its own copy via addAll, while the adapter receives the
                        // items list itself.
                        fragment.adapter.submitList(items)
                    }

                    is LoadingState -> {
                        // rcv is not hidden here, so earlier items stay beneath the shimmer.
                        ViewUtils.show(fragment.binding.layoutShimmer)
                    }

                    is ErrorState -> {
                        // Every ErrorState received here registers a new type-1 observer, whose
                        // states then go through the else branch.
                        Log.e("Dunno", state.error.toString())
                        // Falls back to the backup suggestion list
                        fragment.viewModel.suggestListBackup.observe(fragment.viewLifecycleOwner, WrappedCallback(SuggestObserver(fragment, 1), 6))
                    }
                }
            }
            else -> {
                when (state) {
                    is SuccessState -> {
                        ViewUtils.hide(fragment.binding.layoutShimmer)
                        ViewUtils.show(fragment.binding.rcv)
                        @Suppress("UNCHECKED_CAST")
                        val items = state.items as ArrayList<SuggestModel>
                        fragment.suggestions.clear()
                        fragment.suggestions.addAll(items)
                        fragment.adapter.submitList(items)
                    }

                    is LoadingState -> {
                        ViewUtils.show(fragment.binding.layoutShimmer)
                    }

                    is ErrorState -> {
                        // Backup errors are only logged; there is no further fallback.
                        Log.e("Dunno", state.error.toString())
                    }
                }
            }
        }
    }
}
