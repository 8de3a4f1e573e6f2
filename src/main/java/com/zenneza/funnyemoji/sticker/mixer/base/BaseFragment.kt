/*
 * Base class for data-binding fragments that performs Hilt injection by hand and gets its view
 * models from Hilt's factory. onCreate calls initData. onCreateView inflates the layout, ties
 * binding to the view lifecycle and calls setupBinding. onViewCreated then calls initAction before
 * initView.
 */
package com.zenneza.funnyemoji.sticker.mixer.base

import android.content.Context
import android.os.Bundle
import app.injection.FragmentComponentImpl
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), GeneratedComponentManager<Any> {
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Assigned in onCreateView, so initData, which runs from onCreate, must not use it.
     */
    lateinit var binding: VB

    open fun setupBinding() {}

    open fun initAction() {}
    open fun initView() {}
    open fun initData() {}
    /**
     * Hilt's field injection, which its Gradle plugin joins to each fragment through a generated
     * base: the fragment component that the activity's component builds fills the @Inject fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as FragmentComponentImpl).inject(this)
    }

    /**
     * Created lazily, on the first generatedComponent call, which happens in onAttach.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** View models come from Hilt's factory, as in a Hilt fragment. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Ties LiveData bindings to the view's lifecycle, so they stop updating once the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        setupBinding()
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Here initAction runs before initView, the reverse of BaseActivity's order.
        initAction()
        initView()
        super.onViewCreated(view, savedInstanceState)
    }
}
