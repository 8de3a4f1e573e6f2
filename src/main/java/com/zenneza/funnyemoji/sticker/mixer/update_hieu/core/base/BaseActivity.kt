/*
 * Base for view-binding activities: onCreate applies the saved language, installs the binding from
 * createBinding and prepares a blank toast. It then calls initView, setupToolbar, showBanner,
 * bindListeners and loadData in that order, so each hook can use binding. Back press finishes with
 * a slide animation, and each resume calls onResumeAdClick.
 */
package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base

import ads.onResumeAdClick
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.utils.AppUtils.Companion.applySavedLanguage

@Suppress("DEPRECATION")
abstract class BaseActivity<T: ViewBinding>: AppCompatActivity() {

    companion object{
        const val DEFAULT_FLAG = 0
    }
    /**
     * showBanner runs on the first read of lazyValue.value, then never again through this
     * delegate.
     */
    val lazyValue = lazy {
        showBanner()
    }

    open fun showBanner() {}

    lateinit var toast: Toast

    lateinit var binding: T

    private val lazyPreInit by lazy {
        showBanner()
    }

    // Runs on the main dispatcher and returns once it has finished
    suspend fun awaitLoading() {
        withContext(Dispatchers.Main) {
            showBanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySavedLanguage(this)
        val viewBinding = createBinding()
        binding = viewBinding
        setContentView(viewBinding.root)
        // Makes the lateinit toast ready so showToast can cancel it before any real message.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        initView()
        setupToolbar()
        showBanner()
        bindListeners()
        loadData()

    }

    abstract fun initView()
    abstract fun createBinding(): T
    open fun setupToolbar() {}

    abstract fun bindListeners()

    abstract fun loadData()



    fun showToast(value: Any?) {
        toast.cancel()
        // An Int is read as a string resource id, while null or any other type gives empty text.
        val content: String = when (value) {
            is String -> value
            is Int -> getString(value)
            else -> ""
        }
        toast = Toast.makeText(this, content, Toast.LENGTH_SHORT)
        toast.show()
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        // Follows finish so this slide animation replaces the default exit transition.
        overridePendingTransition(com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_in_left, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        onResumeAdClick(this)
    }


}
