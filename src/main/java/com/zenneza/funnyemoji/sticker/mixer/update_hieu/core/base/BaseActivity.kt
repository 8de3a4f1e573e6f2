package com.zenneza.funnyemoji.sticker.mixer.update_hieu.core.base

import ads.onResumeAdClick
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.applySavedLanguage

@Suppress("DEPRECATION")
abstract class BaseActivity<T: ViewBinding>: AppCompatActivity() {

    companion object{
        const val DEFAULT_FLAG = 0
    }
    val lazyValue = lazy {
        onPreInit()
    }

    open fun onPreInit() {}

    lateinit var toast: Toast

    var binding: T? = null

    private val lazyPreInit by lazy {
        onPreInit()
    }

    // Runs on the main dispatcher and returns once it has finished
    suspend fun switchToMain() {
        withContext(Dispatchers.Main) {
            onPreInit()
        }
    }

    /**
     * Order matters: binding is set before setContentView and initView, so subclasses can use it
     * from initView on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySavedLanguage(this)
        val viewBinding = createBinding()
        binding = viewBinding
        setContentView(viewBinding.root)
        // Created here so showToast has a toast to cancel; toast is lateinit, so showToast before
        // onCreate throws.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        initView()
        onPrepare()
        onPreInit()
        setListeners()
        observeData()

    }

    abstract fun initView()
    abstract fun createBinding(): T
    open fun onPrepare() {}

    abstract fun setListeners()

    abstract fun observeData()
    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }


    /**
     * Cancels the previous toast so a new message replaces it. An Int is read as a string resource
     * id; any other type shows empty text.
     */
    fun showToast(value: Any?) {
        toast.cancel()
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
        overridePendingTransition(com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_in_left, com.zenneza.funnyemoji.sticker.mixer.R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        onResumeAdClick(this)
    }


}
