// The kinds of ResultHandler that are not in the build: 1, 2 and the default (other screens' package
// results, which those screens handle in their own dialogs).
import app.databinding.PackageDialogBinding
import app.home.HomeFragment
import com.zenneza.funnyemoji.sticker.mixer.view.my_package_detail.FemMyPackageDetailActivity
import com.zenneza.funnyemoji.sticker.mixer.view.suggest.FemSuggestActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
            /**
             * Kind 1 serves the home fragment. target, extra, listener and binding are cast to its
             * loading dialog, bottom sheet, fragment and dialog binding, so a caller passing other
             * types throws ClassCastException here.
             */
            1 -> {
                val loadingDialog = target as LoadingDialog
                val dialog = extra as BottomSheetDialog
                val fragment = listener as HomeFragment
                val primaryItems = fragment.primaryItems
                // primaryItems and selections are the fragment's own lists, changed in place
                // below, so the fragment sees every change directly.
                val selectedNames = fragment.selections
                val shareButton = (binding as PackageDialogBinding).btnAdd
                
                // Anything other than a UiState throws here.
                val state = p1 as UiState
                // LoadingState shows the loading dialog and both other states dismiss it. Any
                // other UiState subtype does nothing here.
                when (state) {
                    is LoadingState -> loadingDialog.show()
                    
                    is SuccessState -> {
                        loadingDialog.dismiss()
                        // Only success closes the bottom sheet. The error branch leaves it open.
                        dialog.dismiss()
                    
                        // Point every selected item at the stored entity's url.
                        var i = 0
                        // With selections [A, C] and primaryItems [A, B, C], indexes 0 and 2 are
                        // updated and B is left untouched.
                        while (i < selectedNames.size) {
                            // Every selected item must be in primaryItems. Otherwise indexOf
                            // returns -1 and the next line throws.
                            val index = primaryItems.indexOf(selectedNames[i])
                            // Every selected item gets the same url, the one
                            // fragment.dataLocalEntity holds at this moment.
                            primaryItems[index].url = fragment.dataLocalEntity.url
                            primaryItems[index].selected = false
                            i += 1
                        }
                        // The list is cleared only after the loop, because the loop reads it.
                        selectedNames.clear()
                    
                        // Reloading runs on the IO dispatcher in a fresh scope with its own Job,
                        // not in the fragment's scope.
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            // The scope is not tied to the fragment, so leaving the screen does
                            // not cancel the reload. The success branch itself never touches the
                            // adapter or the add button.
                            fragment.loadLocalPackages()
                        }
                    }
                    
                    is ErrorState -> {
                        // Only the loading dialog closes, and the bottom sheet stays open.
                        loadingDialog.dismiss()
                        // Undo the selection of every selected item.
                        var i = 0
                        while (i < selectedNames.size) {
                            // Same rule as the success loop: a selected item absent from
                            // primaryItems gives -1 and throws. Only the selected flag is reset
                            // here, and urls are unchanged.
                            val position = primaryItems.indexOf(selectedNames[i])
                            primaryItems[position].selected = false
                            i += 1
                        }
                        // The selection flags were changed in place on the same items, so
                        // notifyDataSetChanged redraws every row.
                        adapter.submitList(primaryItems)
                        adapter.notifyDataSetChanged()
                        // Cleared after the adapter update, which reads primaryItems and not the
                        // selections.
                        selectedNames.clear()
    
                        // The selection is empty at this point, so the add button is disabled and
                        // tinted as inactive.
                        shareButton.isEnabled = false
                        shareButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(fragment.requireContext(), R.color.hint)
                        )
    
                        // The message is the error text, then the state's message, then a trailing
                        // period.
                        fragment.showMessage(
                            fragment.getString(R.string.you_got_an_error) + state.message + "."
                        )
                    }
                }
            }
            // This mirrors kind 1 for the package detail screen, with its own lists, reload call
            // and button tint.
            2 -> {
                // Kind 2 makes the same casts as kind 1, with the listener taken as the package
                // detail activity.
                val loadingDialog = target as LoadingDialog
                val dialog = extra as BottomSheetDialog
                val activity = listener as FemMyPackageDetailActivity
                
                // mainEmojis and selectedEmojis play the roles of kind 1's primaryItems and
                // selections.
                val primaryItems = activity.mainEmojis
                val selectedNames = activity.selectedEmojis
                val shareButton = (binding as PackageDialogBinding).btnAdd
                
                val state = p1 as UiState
                when (state) {
                    is LoadingState -> loadingDialog.show()
                    
                    is SuccessState -> {
                        loadingDialog.dismiss()
                        dialog.dismiss()
                        
                        // Point every selected item at the stored entity's url.
                        for (i in selectedNames.indices) {
                            // As in kind 1, indexOf gives -1 for a selected item missing from
                            // mainEmojis, and the indexing then throws.
                            val index = primaryItems.indexOf(selectedNames[i])
                            // Every selected item gets the url that activity.dataLocalEntity holds
                            // at this moment.
                            primaryItems[index].url = activity.dataLocalEntity.url
                            primaryItems[index].selected = false
                        }
                        selectedNames.clear()
                        
                        // As in kind 1, this scope is standalone, so finishing the activity does
                        // not cancel the reload.
                        CoroutineScope(Job() + Dispatchers.IO).launch {
                            activity.loadPackageDetail()
                        }
                        
                    }
                    
                    is ErrorState -> {
                        // The bottom sheet stays open, and only the loading dialog closes.
                        loadingDialog.dismiss()
                        
                        // Undo the selection of every selected item.
                        for (i in selectedNames.indices) {
                            val position = primaryItems.indexOf(selectedNames[i])
                            primaryItems[position].selected = false
                        }
                        
                        // The flags were reset in place, so notifyDataSetChanged is needed for the
                        // rows to redraw.
                        adapter.submitList(primaryItems)
                        adapter.notifyDataSetChanged()
                        selectedNames.clear()
                        
                        shareButton.isEnabled = false
                        shareButton.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(activity, R.color.bg)
                        )
                        
                        // No separator is added. A message "timeout" shows the error string
                        // directly followed by "timeout.".
                        activity.notify(
                            activity.getString(R.string.you_got_an_error) + state.message + "."
                        )
                    }
                }
            }
            else -> {
                // Other kinds hand the same cast objects to the suggest screen's static handler
                // and return its result from this branch.
                val loadingDialog = target as LoadingDialog
                val dialog = extra as BottomSheetDialog
                val activity = listener as FemSuggestActivity
                val dialogBinding = binding as PackageDialogBinding
                val state = p1 as UiState
                return FemSuggestActivity.onAddPackageResult(loadingDialog, dialog, activity, adapter, dialogBinding, state)
            }
