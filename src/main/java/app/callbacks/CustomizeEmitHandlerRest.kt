// The kinds of CustomizeEmitHandler that are not in the build: their flows aren't in the view model.
import app.databinding.CustomizeBinding
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemColorModel
            // Fills the adapters and scrolls to the selected color.
            1 -> {
                // The cast checks only for ArrayList. The element type is erased, so a wrong
                // element type fails only when an element is used.
                val itemColorList = value as ArrayList<ItemColorModel>

                // An empty list leaves all three adapters unchanged.
                if (itemColorList.isNotEmpty()) {
                    // The colour adapter gets the emitted list itself. The other two adapters read
                    // the view model's lists at selectedIndex.
                    obj.colorAdapter.submitList(itemColorList)
                    // selectedIndex must be a valid index into both primaryLists and
                    // secondaryLists.
                    obj.getPrimaryAdapter().submitList(
                        obj.customizeViewModel.primaryLists[obj.customizeViewModel.selectedIndex],
                    )
                    // With selectedIndex 2, the adapters show primaryLists[2] and
                    // secondaryLists[2].
                    obj.getSecondaryAdapter().submitList(
                        obj.customizeViewModel.secondaryLists[obj.customizeViewModel.selectedIndex],
                    )
                    // The scroll target is the first selected entry of the current secondary list.
                    if (obj.customizeViewModel.secondaryLists[obj.customizeViewModel.selectedIndex].isNotEmpty()) {
                        (obj.binding!! as CustomizeBinding).recyclerView.smoothScrollToPosition(
                            obj.customizeViewModel.secondaryLists[obj.customizeViewModel.selectedIndex]
                                .indexOfFirst { it.isSelected },
                        )
                    }
                }
            }

            // Mirrors the rotatable views horizontally.
            2 -> {
                // Any value that is not a Boolean throws here.
                val booleanValue = value as Boolean

                // Rotating -180 degrees about the Y axis mirrors the view horizontally, and false
                // restores 0. Null entries are skipped.
                val angle = if (booleanValue) -180f else 0f
                // Every view gets the same angle, so all of them end mirrored or all restored
                // together.
                obj.customizeViewModel.rotatableViews.forEach { it?.rotationY = angle }
            }

            else -> {
                // The flag is not read here. It is handed unchanged to the deferred task.
                val booleanValue = value as Boolean

                // binding!! throws NullPointerException when binding is null, and the cast throws
                // when binding is of another type.
                val binding = obj.binding!! as CustomizeBinding
                // post queues the task on the main thread, so it runs after the message currently
                // being handled rather than inside emit.
                binding.container.post(
                    DeferredTask(
                        data = booleanValue,
                        binding = binding,
                        activ = obj,
                        kind = 0
                    )
                )
            }


