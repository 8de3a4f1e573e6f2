/*
 * Starts the language screen from the clicked view's context and passes the extra
 * "intent_key_language" with that same string as its value.
 */
package app.language

import android.content.Intent
import android.view.View
import com.zenneza.funnyemoji.sticker.mixer.view.language.FemLanguageActivity

/** The home tab's flag: opens the language screen to change the app's language. */
class ClickHandler : View.OnClickListener {
    override fun onClick(view: View) {
        view.context.startActivity(
            Intent(view.context, FemLanguageActivity::class.java)
                .putExtra("intent_key_language", "intent_key_language")
        )
    }
}
