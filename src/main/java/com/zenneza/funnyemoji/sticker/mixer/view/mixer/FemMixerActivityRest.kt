// The rest of FemMixerActivity's result-dialog hookup: hooks the dialog does not have
// (onAddPackageClick, onDismissed); what they do runs through onAdd and BaseDialog's own dismiss.
package com.zenneza.funnyemoji.sticker.mixer.view.mixer

class FemMixerActivityRest {
    fun showResultDialogHooks() {
        // Passes the tapped emoji model on to showPackageDialog.
        image.onAddPackageClick = { emojiModel -> showPackageDialog(emojiModel) }
        // When the dialog closes, this restores immersive sticky mode with the navigation bar
        // hidden and dark status-bar icons; the assignment replaces any other flags.
        image.onDismissed = {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

}
