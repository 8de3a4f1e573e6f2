/*
 * Runs one customize-screen step as a coroutine body. View-model work happens in the caller's
 * context, and only the view updates switch to the main dispatcher. Kind 7 rebuilds itemNavLists
 * and colorLists in layer order and publishes navigationList last. Kind 9's collector reacts to
 * that list by filling the three adapters at selectedIndex, so the two kinds meet through that
 * flow and the shared per-layer lists.
 */
package app.callbacks

import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.NavigationModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The customize screen's steps, by kind: 7 builds the parts, items and colours of the chosen
 * avatar; 4 puts a random item (and colour) in the chosen part; 5 resets every part; 9 keeps
 * the parts bar on the navigation list; 0 the empty state on the ready flag. Kinds 1 and 2 have no
 * flow of their own in the view model (CustomizeEmitHandlerRest.kt keeps the collectors of the flows
 * it doesn't hold) and do nothing.
 */
class CustomizeInitCoroutine(
    private val activity: CustomizeActivity,
    completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and the body runs in whatever context the caller launched it in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Returns true once the chosen step finishes. Kinds 0 and 9 return only if their flow
     * collection ends.
     */
    suspend fun run(): Boolean {
        val viewModel = activity.getCustomizeViewModel()
        when (kind) {
            // Only true emissions update the screen, and false ones are skipped.
            0 -> viewModel.isDataLoaded.collect { if (it) withContext(Dispatchers.Main) { activity.updateEmptyState() } }
            4 -> {
                // The random pick runs in the caller's context. Only loading the picked item moves
                // to Main.
                val (path, hasColor) = viewModel.updateRandomSingleLayer()
                withContext(Dispatchers.Main) { SelectedItemLoader(activity, path, hasColor).loadCharacter() }
            }
            5 -> {
                // The reset runs in the caller's context, and only loading the returned path moves
                // to Main.
                val path = viewModel.primaryBgOnClick()
                withContext(Dispatchers.Main) { CustomizeImageLoader(activity, path, 2).run(this) }
            }
            7 -> {
                // !! throws when customizeModel holds null, before any list is cleared.
                val layers = viewModel.customizeModel.value!!.layerList
                viewModel.resetSelectedLayers()
                // Both lists are emptied before refilling, so index i in each list belongs to
                // layer i.
                viewModel.itemNavLists.clear()
                viewModel.colorLists.clear()
                layers.forEachIndexed { index, layer ->
                    // The first part (the base) can't be left empty, so it has no "none" item.
                    viewModel.itemNavLists.add(CustomizeViewModel.buildLayerItems(layer, index == 0))
                    // Colours come from the first entry marked isMoreColors. A layer with none
                    // still gets an empty list, which keeps the indexes aligned.
                    val colors = layer.layer.firstOrNull { it.isMoreColors }?.listColor.orEmpty()
                    // Three colours give models with selected true, false, false, so the first
                    // colour starts chosen.
                    viewModel.colorLists.add(colors.mapIndexedTo(ArrayList()) { i, color -> ItemColorModel(color.color, i == 0) })
                }
                // Resets to the first part, matching the navigation entry marked selected below.
                viewModel.positionNavSelected = 0
                // first() throws NoSuchElementException when the model has no layers.
                viewModel.currentPositionCustom = layers.first().positionCustom
                // Assigned last, so kind 9's collector sees the list only after itemNavLists and
                // colorLists are complete.
                viewModel.navigationList.value =
                    layers.mapIndexedTo(ArrayList()) { index, layer -> NavigationModel(layer.imageNavigation, index == 0) }
            }
            9 -> viewModel.navigationList.collect {
                // An empty navigation list leaves all three adapters as they are.
                if (it.isNotEmpty()) withContext(Dispatchers.Main) {
                    activity.getPrimaryAdapter().submitList(it)
                    // selectedIndex must be a valid index into both itemLists and colorLists, or
                    // the indexing throws.
                    activity.getSecondaryAdapter().submitList(viewModel.itemLists[viewModel.selectedIndex])
                    activity.colorAdapter().submitList(viewModel.colorLists[viewModel.selectedIndex])
                }
            }
        }
        return true
    }
}
