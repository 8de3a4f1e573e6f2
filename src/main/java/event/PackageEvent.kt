package event

import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

/**
 * Posted on EventBus when a package changes (an image added or removed, or the success screen left),
 * so the packages tab reloads (its onDeleteEvent).
 */
data class PackageEvent(val model: PackageModel)
