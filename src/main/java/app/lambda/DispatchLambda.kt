package app.lambda

import com.zenneza.funnyemoji.sticker.mixer.model.Language
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity

/**
 * Runs one of sixteen actions picked by kind; target and the argument are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            7 -> {
                val activity = target as FemLanguageActivity
                val language = p as Language
                activity.selectedCode = language.code
                activity.languageSelected = true
                return Unit
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                return (target as () -> Any?).invoke()
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ArrayList<String>).add(p as String)
                return Unit
            }

            else -> {
                // Kind 3 and the default case (holder invokers) stand in DispatchLambdaRest.kt.
                return null
            }
        }
    }
}
