/*
 * Base class for data-binding dialogs. The options bits decide outside-touch cancelling and width.
 * onCreate cannot be overridden: it inflates layoutID, applies cancelable, makes the window
 * transparent with the navigation bar hidden, hides the keyboard on dismiss, and then calls
 * initView and initAction.
 */
package com.zenneza.funnyemoji.sticker.mixer.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDialog(
    @JvmField val context: Context,
    options: Int,
) : Dialog(context) {

    // Bit 2 of options keeps the dialog open on outside touches, bit 8 wraps its width
    @JvmField val cancelOnTouchOutside: Boolean = (options and 2) == 0
    @JvmField val gravity: Int = Gravity.CENTER
    /**
     * For example, options 8 gives fullWidth false, so the window wraps its content, while options
     * 0 spans the full width.
     */
    @JvmField val fullWidth: Boolean = (options and 8) == 0

    lateinit var binding: ViewDataBinding

    abstract fun initView()
    abstract fun initAction()

    @get:LayoutRes
    abstract val layoutID: Int
    abstract val cancelable: Boolean
    abstract fun observers()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = binding as T

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated with no parent. The window size is set separately below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutID, null, false)

        setContentView(binding.root)

        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)

        val dialogWindow = window
        dialogWindow!!.setGravity(gravity)
        if (fullWidth) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the width fills the window and the
            // height fits the content.
            dialogWindow.setLayout(-1, -2)
        } else if (!fullWidth) {
            dialogWindow.setLayout(-2, -2)
        }
        // A transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))
        val decorView = dialogWindow.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Dialog keeps one dismiss listener. A subclass that sets its own in initView or
        // initAction replaces this keyboard hiding.
        setOnDismissListener {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(dialogWindow.decorView.windowToken, 0)
        }
        initView()
        initAction()
    }
}
