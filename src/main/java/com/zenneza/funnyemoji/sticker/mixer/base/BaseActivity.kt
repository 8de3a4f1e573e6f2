/*
 * Base class for data-binding activities. onCreate runs setLanguage, inflates layoutID into
 * binding, and then calls initView, onObserver and initAction in that order, so subclasses can use
 * binding from initView onward. It also provides a time-throttled click listener, system bar
 * setup, toasts, and activity launching with an optional Bundle or String extra.
 */
package com.zenneza.funnyemoji.sticker.mixer.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    companion object {
        @JvmField
        val DEFAULT_ID = 0
    }

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    @get:LayoutRes
    abstract val layoutID: Int

    abstract val TAG: String?

    internal fun View.setOnSingleClick(
        delayTime: Long = 500,
        function: () -> Unit,
    ) {
        // Ignores clicks that arrive within delayTime of the last accepted one
        setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own time, so throttling applies per view, not across views.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                // With the default 500: a click accepted at 1000 ms blocks a click at 1300 (300 <
                // 500), and the next click at 1600 passes.
                if (now - lastClickTime < delayTime) return
                lastClickTime = now
                function()
            }
        })
    }

    /** The same single-click guard, for callers that hand the view in. */
    internal fun setOnSingleClick(view: View, function: () -> Unit) = view.setOnSingleClick(function = function)

    open fun setLanguage() {}
    open fun initView() {
        // This assigns rather than ORs, so it replaces any system UI flags set earlier.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }


    open fun initAction() {}
    open fun onObserver() {}

    fun setNavigationBarColor(@ColorRes color: Int) {
        val decorView = window.decorView
        // ORs the flag in so the flags set by initView are kept.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.navigationBarColor = ContextCompat.getColor(this, color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation, so the layout is built after any change setLanguage makes.
        setLanguage()
        binding = DataBindingUtil.setContentView(this, layoutID)
        setContentView(binding.root)
        initView()
        onObserver()
        initAction()
    }

    fun notify(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun goTo(context: Context, java: Class<*>) {
        val intent = Intent(context, java)
        startActivity(intent)
    }

    fun goTo(context: Context, java: Class<*>, value: Bundle) {
        val intent = Intent(context, java)
        // Both extra-carrying overloads use the key "intent_key". The receiving activity must read
        // it back as the same type, Bundle or String.
        intent.putExtra("intent_key", value)
        startActivity(intent)
    }

    fun goTo(context: Context, java: Class<*>, value: String) {
        val intent = Intent(context, java)
        intent.putExtra("intent_key", value)
        startActivity(intent)
    }


}
