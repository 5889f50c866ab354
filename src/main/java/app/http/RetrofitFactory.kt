package app.http

import com.squareup.moshi.Moshi
import converters.MoshiConverterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit

object RetrofitFactory {

	@JvmStatic
	fun createRetrofit(baseUrl: String, client: OkHttpClient, callAdapterFactory: CallAdapter.Factory?, moshi: Moshi): Retrofit {

		val builder = Retrofit.Builder().client(client)

		val baseUrl = baseUrl.toHttpUrl()

		// Make sure the base url ends with a trailing slash.
		val lastPathSegment = baseUrl.pathSegments[baseUrl.pathSegments.size - 1]
		// Anything other than an empty last path segment fails here with IllegalArgumentException.
		require("" == lastPathSegment) { "baseUrl must end in /: $baseUrl" }
		builder.baseUrl(baseUrl)

		// Caller-supplied call adapter factory, if any
		if (callAdapterFactory != null) {
			builder.addCallAdapterFactory(callAdapterFactory)
		}

		// JSON converter backed by the given Moshi instance
		builder.addConverterFactory(MoshiConverterFactory(moshi, false, false, false))

		// Platform defaults (the built-in converters first, the default call adapter and its
		// callback executor last) are added by build().
		return builder.build()
	}
}
