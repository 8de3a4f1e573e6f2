/*
 * Shows a full-screen confirmation dialog with a transparent background that cannot be cancelled;
 * its title and message come from string resources. onCreate inflates the binding, configures the
 * window and wires both buttons through ClickHandler. ClickHandler reads onPositive or onNegative
 * only when a click happens, so callers may assign them at any time before the user taps.
 */
package app.dialog

import com.zenneza.funnyemoji.sticker.mixer.R
import app.core.utils.AppUtils
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.databinding.QuadTextBindingBase
import viewext.hide
import app.ui.setDebouncedClick

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

class ConfirmDialog(
    val activity: Activity,
    val titleRes: Int,
    val messageRes: Int,
    val hideNegative: Boolean,
) : Dialog(activity) {

    private val width = ViewGroup.LayoutParams.MATCH_PARENT
    private val height = ViewGroup.LayoutParams.MATCH_PARENT
    private val gravityValue = Gravity.CENTER
    // Layout resource id of the dialog content
    private val layoutRes = R.layout.dialog_confirm

    /**
     * Called by the Yes button. A null value makes the click do nothing, and nothing in this class
     * dismisses the dialog.
     */
    var onPositive: (() -> Any?)? = null
    var onNegative: (() -> Any?)? = null

    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applySavedLanguage(context)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, null, false)
        setContentView(binding.root)
        // Back presses and outside taps are ignored, so the dialog closes only if a button
        // callback or other code dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setGravity(gravityValue)
            setLayout(width, height)
            // The transparent drawable lets the full-screen window show only what the inflated
            // layout draws.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val texts = binding as QuadTextBindingBase
        texts.title.text = activity.getString(titleRes)
        texts.message.text = activity.getString(messageRes)
        // With No hidden, Yes is the only visible button.
        if (hideNegative) (binding as QuadTextBindingBase).btnNo.hide()
        val buttons = binding as QuadTextBindingBase
        // Both buttons use a 200 ms debounce. Kind 0 routes to onNegative and kind 1 routes to
        // onPositive.
        buttons.btnNo.setDebouncedClick(200L, ClickHandler(this, 0))
        buttons.btnYes.setDebouncedClick(200L, ClickHandler(this, 1))
    }
}
