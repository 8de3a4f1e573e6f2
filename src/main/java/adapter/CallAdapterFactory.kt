/*
 * Returns null for every return type, so Retrofit moves on to the next factory in its list and
 * ends at its built-in adapters.
 */
package adapter

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The call adapter factory the data API's Retrofit clients add. DataApi's methods are suspend
 * functions that return Response<T>, which Retrofit adapts itself, so this factory claims no
 * return type and leaves each one to Retrofit's built-in adapters.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
