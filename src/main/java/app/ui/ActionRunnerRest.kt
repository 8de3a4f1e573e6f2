// ActionRunner's type 1, the create screen's chosen text model, out of the build: it calls
// FemCreateActivity.onTextModelChosen, which the screen doesn't have (its text dialog applies the
// chosen font and colour in place), and nothing builds an ActionRunner of type 1.
package app.ui

import app.databinding.RecyclerBaseBinding
import com.zenneza.funnyemoji.sticker.mixer.model.FemTextModel
import com.zenneza.funnyemoji.sticker.mixer.view.create.FemCreateActivity
import kotlin.jvm.internal.Ref

/**
 * Dispatches on type: only type 1 does work, and every other type reaches the final return Unit.
 */
private fun ActionRunner.invokeRest(value: Any?): Any? {
        when (type) {
            1 -> {
                // The three casts throw ClassCastException when receiver, argument or value is not
                // the expected binding, IntRef or text model.
                return FemCreateActivity.onTextModelChosen(
                    receiver as RecyclerBaseBinding,
                    argument as Ref.IntRef,
                    value as FemTextModel
                )
            }

        }
        return Unit
}
