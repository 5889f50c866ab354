package storage

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The call adapter factory the Retrofit clients are built with (inject/ServiceProvider takes it as the
 * exception decorator); it hands each call to the next adapter Retrofit has.
 */
class JsonStoreRepository(val store: JsonStore) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        retrofit.nextCallAdapter(this, returnType, annotations)
}
