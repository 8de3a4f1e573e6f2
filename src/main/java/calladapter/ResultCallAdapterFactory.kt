/*
 * A Retrofit call-adapter factory that declines every return type.
 */
package calladapter

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The avatar API's call adapters: its calls are suspend functions returning their bodies, which
 * Retrofit's own adapters serve, so this factory takes none of them.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    /**
     * A null result makes Retrofit ask the next factory in its list.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
