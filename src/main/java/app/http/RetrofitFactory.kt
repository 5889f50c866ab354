package app.http

import com.squareup.moshi.z_2
import fp.x_2
import java.util.Collections
import wp.b0_2
import wp.f_2
import wp.i_2
import wp.s
import wp.w_2

object RetrofitFactory {

	@JvmStatic
	fun createRetrofit(baseUrl: String, client: fp.b0_2, callAdapterFactory: wp.c.a_2?, moshi: z_2): b0_2 {

		val platform = w_2.c
		val adapterFactories = mutableListOf<wp.c.a_2>()
		val converterFactories = mutableListOf<xp.a_2>()

		val urlBuilder = x_2.a_2().apply {
			d(null, baseUrl)
		}

		val baseUrl = urlBuilder.a()

		// Make sure the base url ends with a trailing slash.
		val lastPathSegment = baseUrl.g[baseUrl.g.size - 1]
		// Anything other than an empty last path segment fails here with IllegalArgumentException.
		require("" == lastPathSegment) { "baseUrl must end in /: $baseUrl" }

		// Caller-supplied call adapter factory, if any
		if (callAdapterFactory != null) {
			adapterFactories.add(callAdapterFactory)
		}

		// JSON converter backed by the given Moshi instance
		converterFactories.add(xp.a_2(moshi, false, false, false))

		// Platform defaults are appended after the caller-supplied factories
		val executor = platform.a()
		// The same executor is passed to the default adapter and to b0_2.
		val defaultCallAdapter = i_2(executor)
		// Converters run wp.a_2, then Moshi, then s.a only when platform.a; the caller's adapter
		// precedes f_2.a and the default one.
		return b0_2(
			client,
			baseUrl,
			Collections.unmodifiableList(
				listOf(wp.a_2()) + converterFactories + (if (platform.a) listOf(s.a) else emptyList())
			),
			Collections.unmodifiableList(
				adapterFactories + (if (platform.a) listOf(f_2.a, defaultCallAdapter) else listOf(defaultCallAdapter))
			),
			executor,
			false
		)
	}
}
