package event

import com.zenneza.funnyemoji.sticker.mixer.model.PackageModel

/** Posted on EventBus when a package changes (an image added or removed), so the lists reload. */
data class PackageEvent(val model: PackageModel)
