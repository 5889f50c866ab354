package storage

import app.auth2.AuthException
import app.auth2.AuthState
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The call adapter factory the Retrofit clients are built with (inject/ServiceProvider takes it as the
 * exception decorator); it hands each call to the next adapter Retrofit has, decorated so that an
 * error response fails the call with the AuthException of its status (the states callers check:
 * 401 a wrong password, 403 refused, 404 not found, 409 a conflict). Other errors stay HttpException.
 */
class JsonCacheRepository(val store: JsonCache) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return retrofit.nextCallAdapter(this, returnType, annotations)
        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Any = next.adapt(ExceptionDecoratingCall(call))
        }
    }

    private class ExceptionDecoratingCall<T>(private val call: Call<T>) : Call<T> {
        override fun enqueue(callback: Callback<T>) = call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val state = stateOf(response.code())
                if (response.isSuccessful || state == null) callback.onResponse(this@ExceptionDecoratingCall, response)
                else callback.onFailure(this@ExceptionDecoratingCall, AuthException(state, response.code(), HttpException(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@ExceptionDecoratingCall, t)
        })

        override fun execute(): Response<T> = call.execute().also { response ->
            val state = stateOf(response.code())
            if (!response.isSuccessful && state != null) throw AuthException(state, response.code(), HttpException(response))
        }

        override fun clone(): Call<T> = ExceptionDecoratingCall(call.clone())
        override fun isExecuted() = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled() = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }

    private companion object {
        fun stateOf(code: Int): AuthState? = when (code) {
            401 -> AuthState.Unauthorized(AuthState.Unauthorized.UnauthorizedReason.InvalidPassword)
            403 -> AuthState.Unauthorized(AuthState.Unauthorized.UnauthorizedReason.Unknown)
            404 -> AuthState.Ready
            409 -> AuthState.LoggedOut
            else -> null
        }
    }
}
