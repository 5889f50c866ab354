package storage

import app.instagram.api.InstagramException
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The call adapter factory the Retrofit clients are built with (inject/ServiceProvider takes it as the
 * exception decorator); it hands each call to the next adapter Retrofit has, decorating the Graph API's
 * errors: an expired token (error code 190) fails the call with InstagramException(TokenExpired).
 */
class JsonStoreRepository(val store: JsonStore) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any?, Any?>
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any?>): Any? = next.adapt(DecoratedCall(call))
        }
    }

    private class DecoratedCall<T>(private val call: Call<T>) : Call<T> {
        override fun enqueue(callback: Callback<T>) = call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The error body is peeked, not read, so other handlers can still read it.
                val code = runCatching {
                    val source = response.errorBody()!!.source().apply { request(Long.MAX_VALUE) }
                    JSONObject(source.buffer.clone().readUtf8()).getJSONObject("error").getInt("code")
                }.getOrNull()
                if (code == 190) {
                    callback.onFailure(this@DecoratedCall,
                        InstagramException(InstagramException.ErrorReason.TokenExpired, response.message(), HttpException(response)))
                } else {
                    callback.onResponse(this@DecoratedCall, response)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@DecoratedCall, t)
        })

        override fun execute(): Response<T> = call.execute()
        override fun isExecuted(): Boolean = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled(): Boolean = call.isCanceled
        override fun clone(): Call<T> = DecoratedCall(call.clone())
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
