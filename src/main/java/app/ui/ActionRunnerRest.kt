// ActionRunner's type 1, the create screen's chosen text model; it goes back into ActionRunner.invoke
// once FemCreateActivity is in the build.
package app.ui

import app.databinding.RecyclerBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import kotlin.jvm.internal.Ref

private fun ActionRunner.invokeRest(value: Any?): Any? {
        when (type) {
            1 -> {
                return FemCreateActivity.onTextModelChosen(
                    receiver as RecyclerBaseBinding,
                    argument as Ref.IntRef,
                    value as FemTextModel
                )
            }

        }
        return Unit
}
