/*
 * Holds the state of an avatar customize screen and applies the picks made there: which image and
 * palette entry each layer has, and which image path is shown at each drawing position.
 * resetSelectedLayers sizes the per-layer lists from the current customizeModel, so it has to run
 * before the click and random methods index into them. Those methods read navigationItems and
 * paletteItems (exposed as itemNavLists and colorLists) by layer index. They write the chosen path
 * into displayedLayerPaths and rebuild the selection flags through selectAdapter and
 * selectAdapterColor. The layer index and the display slot come from the mutable fields
 * currentTarget and selectedPaletteIndex, which many public properties below rename.
 * buildLayerItems turns one layer model into the navigation entries these lists hold.
 */
package app.callbacks

import analytics.logEvent
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import com.zenneza.funnyemoji.sticker.mixer.R
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.CustomizeModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemColorImageModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemColorModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.ItemNavCustomModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.LayerListModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.NavigationModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.data.model.custom.SuggestionModel
import com.zenneza.funnyemoji.sticker.mixer.update_hieu.ui.customize.CustomizeActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CustomizeViewModel : ViewModel() {
    /**
     * When false, runIfOnline runs its block straight away with no network check, so this flag
     * turns the online gate on.
     */
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> get() = _isConnected

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    /**
     * Same state as isLoading, but wrapped read-only; isLoading hands out the MutableStateFlow
     * instance itself typed as StateFlow.
     */
    val isLoadingFlow = _isLoading.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: StateFlow<Boolean> get() = _isProcessing

    val isProcessingFlow = _isProcessing.asStateFlow()

    private val _isBusy = MutableStateFlow(false)

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> get() = _isReady
    /**
     * Index of the layer (navigation tab) being edited; -1 until set, and every click method that
     * uses it throws while it is still -1.
     */
    var currentTarget = -1
    /**
     * Despite its name, the click methods use this as the slot in displayedLayerPaths to write,
     * not as a palette position.
     */
    var selectedPaletteIndex = -1

    var extraPosition = 0
    var extraCount = 0

    private val _customizeModel = MutableStateFlow<CustomizeModel?>(null)
    val customizeModel: StateFlow<CustomizeModel?> get() = _customizeModel
    val customizeModelFlow = _customizeModel.asStateFlow()

    private val _navigationModels = MutableStateFlow<ArrayList<NavigationModel>>(arrayListOf())
    val navigationModels: StateFlow<ArrayList<NavigationModel>> get() = _navigationModels
    val navigationModelsFlow = _navigationModels.asStateFlow()

    private val navigationItems = arrayListOf<ArrayList<ItemNavCustomModel>>()
    private val paletteItems = arrayListOf<ArrayList<ItemColorModel>>()
    /**
     * Per layer, the chosen palette entry; reset to 0 for each layer by resetSelectedLayers.
     */
    private var selectedPaletteIndexes = arrayListOf<Int>()
    private val selectedLayersFlag = arrayListOf<Boolean>()
    private val layerPickedFlags = arrayListOf<Boolean>()
    /**
     * Per layer, the image path picked for that layer; "" means nothing picked, which makes
     * selectReplaceOnClick skip the path lookup.
     */
    private var layerSelectedPaths = arrayListOf<String>()
    /**
     * Per drawing position, the image path to show; it can be indexed by positionCustom, so it is
     * not always in layer order.
     */
    private val displayedLayerPaths = arrayListOf<String>()
    private val outputLayerPaths = arrayListOf<String>()
    /**
     * Counts calls to updateRandomLayer and is never reset here.
     */
    private var randomPaletteCycle = 0
    private val paletteColorList = arrayListOf<String>()

    var parsedSuggestion = SuggestionModel()

    // The names the customize screen's steps use for the state above.
    val customizeStateFlow get() = customizeModel
    val currentModel get() = customizeModel
    val currentModelState get() = _customizeModel
    val navigationList get() = _navigationModels
    val isDataLoaded get() = _isReady
    val defaultAvatarState get() = _isConnected
    /**
     * Delegated properties: each reads and writes the named field, so for example setting
     * layerIndex to 3 also makes currentTarget, selectedIndex and listIndex read 3.
     */
    var positionCustom by this::extraPosition
    var statusFrom = 0
    var loadType by this::statusFrom
    var positionNavSelected by this::currentTarget
    var selectedNavPosition by this::currentTarget
    var selectedIndex by this::currentTarget
    var layerIndex by this::currentTarget
    var currentPositionCustom by this::selectedPaletteIndex
    var selectedLayerPosition by this::selectedPaletteIndex
    var itemIndex by this::selectedPaletteIndex
    val itemNavLists get() = navigationItems
    val itemLists get() = navigationItems
    val secondaryItemLists get() = navigationItems
    val colorLists get() = paletteItems
    /**
     * These getters return the backing lists themselves, so a caller that changes them changes the
     * state the click methods read.
     */
    val layerPaths get() = displayedLayerPaths
    val selectedPaths get() = displayedLayerPaths
    val itemImages get() = displayedLayerPaths
    /**
     * Reads the field on each access; because resetSelectedLayers swaps in a new list, a reference
     * kept from before a reset stays empty.
     */
    val navPaths get() = layerSelectedPaths
    val layerImages get() = layerSelectedPaths
    val layerSelected get() = selectedLayersFlag
    val clearedLayerFlags get() = layerPickedFlags

    /** One view per drawing level of the avatar, bottom first. */
    val imageViews = ArrayList<ImageView>()
    val views get() = imageViews
    var viewIndex by this::selectedPaletteIndex
    var listIndex by this::currentTarget

    /**
     * Short wrappers under the names other screens call; each just forwards to the method named on
     * the right.
     */
    fun runAction(context: CustomizeActivity, block: () -> Any?) = runIfOnline(context, block)
    suspend fun randomAll() = updateRandomLayer()
    suspend fun getSecondaryItemPath(position: Int) = selectReplaceOnClick(position)
    suspend fun getItemNavPath(activity: Activity, item: ItemNavCustomModel, position: Int) = fillLayerOnClick(activity, item, position)
    fun selectItem(type: Int, position: Int) = selectAdapter(type, position)
    /**
     * The online check runs only when the isConnected flag is true. It then asks
     * ConnectivityManager for the active network's capabilities and requires the internet
     * capability. With no active network the capabilities are null, which counts as offline and
     * shows the no-internet toast instead of running the block.
     */
    fun runIfOnline(
        context: CustomizeActivity,
        block: () -> Any?
    ) {
        if (!isConnected.value) {
            block.invoke()
            return
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val isConnected = capabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true

        if (isConnected) {
            block.invoke()
        } else {
            context.showToast(R.string.txt_no_internet)
        }
    }

    /**
     * Throws if customizeModel is still null. Example: with 4 layers, every per-layer list becomes
     * 4 entries long, with palette index 0, flag false, path "" and picked flag true.
     */
    fun resetSelectedLayers() {
        val layerCount = customizeModel.value!!.layerList.size

        val newSelectedPaletteIndexes = ArrayList<Int>(layerCount)
        val newSelectedLayersFlag = ArrayList<Boolean>(layerCount)
        val newLayerSelectedPaths = ArrayList<String>(layerCount)
        val newLayerPickedFlags = ArrayList<Boolean>(layerCount)
        val newDisplayedLayerPaths = ArrayList<String>(layerCount)

        repeat(layerCount) {
            newSelectedPaletteIndexes.add(0)
            newSelectedLayersFlag.add(false)
            newLayerSelectedPaths.add("")
            newLayerPickedFlags.add(true)
            newDisplayedLayerPaths.add("")
        }

        selectedPaletteIndexes.apply {
            clear()
            addAll(newSelectedPaletteIndexes)
        }

        selectedLayersFlag.apply {
            clear()
            addAll(newSelectedLayersFlag)
        }
        // Assigned a new list rather than refilled in place, unlike the other lists here.
        layerSelectedPaths.clear()
        layerSelectedPaths = newLayerSelectedPaths

        layerPickedFlags.apply {
            clear()
            addAll(newLayerPickedFlags)
        }

        displayedLayerPaths.apply {
            clear()
            addAll(newDisplayedLayerPaths)
        }
    }

    /**
     * Chọn màu trong item palette theo [position].
     * Trả về path của item màu đó nếu có, ngược lại trả "".
     */
    suspend fun selectReplaceOnClick(position: Int): String {
        var path = ""

        // Lưu lại index palette đang được chọn của layer hiện tại
        selectedPaletteIndexes[currentTarget] = position

        if (layerSelectedPaths[currentTarget] != "") {
            // Lấy model của layer hiện tại
            val layerModel = customizeModel.value!!.layerList[currentTarget]

            // Lấy model theo image của layer
            layerModel.layer.filter { it.image == layerSelectedPaths[currentTarget] }
                .forEach { layerImageModel ->
                    // Lấy ra path từ listColor theo position
                    path = layerImageModel.listColor[position].path
                    displayedLayerPaths[selectedPaletteIndex] = path
                }
        }

        // Cập nhật UI
        selectAdapterColor(currentTarget, position)

        return path
    }


    /**
     * The result is true only on the third call ever: the counter goes 1, 2, 3, so the third call
     * returns true and every later call returns false.
     */
    suspend fun updateRandomLayer(): Boolean {
        var path = ""
        var position = 0

        // Chỉ trả true đúng lần gọi thứ 3
        val isChangeRandom = ++randomPaletteCycle == 3

        // With no palette colors known, a fixed color string is used, and the color search below
        // then falls back to a random index.
        val mainColor =
            if (paletteColorList.isNotEmpty()) paletteColorList.random() else "#123456"

        for (typeCustom in _navigationModels.value.indices) {
            var isChangeColor = false
            var colorPos = 0
            // Skips index 0 on the first list and indexes 0–1 on the others; in lists from
            // buildLayerItems these are the NONE_LAYER and RANDOM_LAYER entries. A list not longer
            // than startIndex is left untouched.
            val startIndex = if (typeCustom == 0) 1 else 2
            if (navigationItems[typeCustom].size > startIndex) {
                // Example: a list of 5 entries for a layer other than the first gives a random
                // pick from 2 to 4.
                val selectedPathPos = (startIndex until navigationItems[typeCustom].size).random()

                // Whether colors exist, and the fallback range of the color index, come from the
                // entry at startIndex, not from the picked entry.
                if (navigationItems[typeCustom][startIndex].listImageColor.isNotEmpty()) {
                    isChangeColor = true
                    colorPos =
                        navigationItems[typeCustom][selectedPathPos].listImageColor.indexOfFirst {
                            it.color == mainColor
                        }
                    if (colorPos == -1) {
                        colorPos =
                            (0 until navigationItems[typeCustom][startIndex].listImageColor.size).random()
                    }
                }

                layerSelectedPaths[typeCustom] = navigationItems[typeCustom][selectedPathPos].path

                path = if (!isChangeColor) {
                    selectedPaletteIndexes[typeCustom] = 0
                    navigationItems[typeCustom][selectedPathPos].path
                } else {
                    selectedPaletteIndexes[typeCustom] = colorPos
                    navigationItems[typeCustom][selectedPathPos].listImageColor[colorPos].path
                }
                // The display slot comes from the layer model at the same index, so layerList must
                // line up with the navigation lists.
                position =
                    _customizeModel.value!!.layerList[typeCustom].positionCustom
                displayedLayerPaths[position] = path

                selectAdapter(typeCustom, selectedPathPos)

                if (isChangeColor) {
                    selectAdapterColor(typeCustom, colorPos)
                }

            }
        }
        return isChangeRandom
    }

    /**
     * Randomizes only layer currentTarget and writes the result into slot selectedPaletteIndex. On
     * the first layer with a single entry, index 0 is taken. On any other list with no entries
     * past startIndex, the random range is empty and random() throws.
     */
    suspend fun updateRandomSingleLayer(): Pair<String, Boolean> {
        val type = currentTarget
        val startIndex = if (type == 0) 1 else 2
        val selectedPathPos =
            if (type == 0 && navigationItems[type].size == 1) 0 else (startIndex until navigationItems[type].size).random()
        var colorPos = -1
        var hasColor = false

        // Unlike updateRandomLayer, the color index here is drawn from the picked entry's own
        // colors.
        if (navigationItems[type][selectedPathPos].listImageColor.isNotEmpty()) {
            hasColor = true
            colorPos = (0 until navigationItems[type][selectedPathPos].listImageColor.size).random()
        }

        var path = navigationItems[type][selectedPathPos].path

        layerSelectedPaths[type] = path

        if (!hasColor) {
            // Rebuilds selectedPaletteIndexes as a new list, with this layer set to 0 or to the
            // drawn color.
            setActionClickPosition(type, 0)
        } else {
            path = navigationItems[type][selectedPathPos].listImageColor[colorPos].path
            setActionClickPosition(type, colorPos)
        }
        displayedLayerPaths[selectedPaletteIndex] = path

        selectAdapter(type, selectedPathPos)
        if (hasColor) {
            selectAdapterColor(type, colorPos)
        }
        return Pair(path, hasColor)
    }


    /**
     * Resets the per-layer lists first, because the writes below index them by position.
     */
    suspend fun primaryBgOnClick(): String {
        resetSelectedLayers()

        for (typeCustom in _navigationModels.value.indices) {
            // Selects index 1 on the first list and index 0 on the others, and palette entry 0
            // everywhere.
            selectAdapter(typeCustom, if (typeCustom == 0) 1 else 0)
            selectAdapterColor(typeCustom, 0)
        }

        // Throws if customizeModel is null or its first layer has no images. The first image is
        // written into both the display slot and the navigation slot of that layer.
        val firstLayerList = customizeModel.value!!.layerList.first()
        val path = firstLayerList.layer.first().image


        displayedLayerPaths[firstLayerList.positionCustom] =
            firstLayerList.layer.first().image


        layerSelectedPaths[firstLayerList.positionNavigation] =
            firstLayerList.layer.first().image

        selectedLayersFlag[firstLayerList.positionNavigation] = true

        return path
    }

    /**
     * Picks the item's colored variant for the palette index saved on this layer, falling back to
     * the plain path when that index is out of range. Example: an item with 3 colors and saved
     * index 5 gives item.path. Each step's failure is logged, and a failure in the lookup returns
     * "".
     */
    suspend fun fillLayerOnClick(
        activity: Activity,
        item: ItemNavCustomModel,
        position: Int
    ): String {
        var pathSelected = item.path
        layerSelectedPaths[currentTarget] = item.path

        runCatching {
            if (item.listImageColor.isNotEmpty()) {
                val pos = selectedPaletteIndexes.getOrNull(currentTarget)
                if (pos != null) {
                    pathSelected = item.listImageColor.getOrNull(pos)?.path ?: item.path
                }
            }
        }.onFailure { e ->
            activity.logEvent("setClickFillLayer pathSelected: $e", null)
            pathSelected = ""
        }
        val newPathSelected = pathSelected

        // A failure here (such as a bad index) is logged, but the path is still returned.
        runCatching {
            selectedLayersFlag[currentTarget] = true
            displayedLayerPaths[selectedPaletteIndex] = newPathSelected
            selectAdapter(currentTarget, position)
        }.onFailure { e ->
            activity.logEvent("setClickFillLayer updateState: $e", null)
        }

        return newPathSelected

    }

    /**
     * Copies every entry so that exactly the one at position is selected, or none if position is
     * out of range. Example: 4 entries and position 2 give false, false, true, false. The inner
     * list is replaced, so a reference held from before points to the old entries.
     */
    fun selectAdapter(type: Int, position: Int) {
        val updated = navigationItems[type].mapIndexed { index, currentItem ->
            if (index == position) {
                currentItem.copy(selected = true)
            } else {
                currentItem.copy(selected = false)
            }
        }
        navigationItems[type] = ArrayList(updated)
    }

    /**
     * Same rebuild as selectAdapter, applied to the palette entries of layer type using
     * isSelected.
     */
    fun selectAdapterColor(type: Int, position: Int) {

        val updated = paletteItems[type].mapIndexed { index, currentItem ->
            if (index == position) {
                currentItem.copy(isSelected = true)
            } else {
                currentItem.copy(isSelected = false)
            }
        }
        paletteItems[type] = ArrayList(updated)
    }

    /**
     * Here position is the layer index and value the palette index; an out-of-range position
     * returns an unchanged copy.
     */
    fun setActionClickPosition(position: Int, value: Int) {
        val updated = selectedPaletteIndexes.mapIndexed {
            index, item ->
            if (index == position) {
                value
            } else {
                item
            }
        }
        selectedPaletteIndexes = ArrayList(updated)
    }


    companion object {
        /**
         * Build danh sách item layer navigation từ [layers].
         * Khi [preserveNavigationImages] là true thì không thêm NONE_LAYER.
         */
        fun buildLayerItems(
            layers: LayerListModel,
            preserveNavigationImages: Boolean
        ): ArrayList<ItemNavCustomModel> {
            val layerItems = arrayListOf<ItemNavCustomModel>()
            val posCustom = layers.positionCustom
            val posNav = layers.positionNavigation

            if (!preserveNavigationImages) {
                layerItems.add(
                    ItemNavCustomModel(
                        "NONE_LAYER",
                        posCustom,
                        posNav,
                        selected = true
                    )
                )
            }
            layerItems.add(
                ItemNavCustomModel(
                    "RANDOM_LAYER",
                    posCustom,
                    posNav
                )
            )

            for (element in layers.layer) {
                // Images without extra colors get an entry with an empty color list, which the
                // click methods treat as having no palette.
                if (!element.isMoreColors) {
                    // Layer không đổi màu, chỉ lưu path
                    layerItems.add(ItemNavCustomModel(element.image, posCustom, posNav))
                } else {
                    // Layer có đổi màu, cần lưu cs path
                    val listImageColor = arrayListOf<ItemColorImageModel>()
                    for (color in element.listColor) {
                        val colorImageModel = ItemColorImageModel(
                            color.color,
                            color.path
                        )
                        listImageColor.add(colorImageModel)
                    }
                    val itemNavCustomModel = ItemNavCustomModel(
                        element.image,
                        posCustom,
                        posNav,
                        false,
                        listImageColor
                    )
                    layerItems.add(itemNavCustomModel)
                }
            }
            return layerItems
        }
    }
}
