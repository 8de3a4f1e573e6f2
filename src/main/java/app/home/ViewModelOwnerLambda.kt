package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Lazily resolved view model owner: types 0, 2 and 4 return its [androidx.lifecycle.ViewModelStore],
 *  the others its default creation extras, or [CreationExtras.Empty] when it has none. */
class ViewModelOwnerLambda(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val type: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Reading owner.value here delays creating the owner until the store or extras are first
     * requested.
     */
    override fun invoke(): Any = when (type) {
        0, 2, 4 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
