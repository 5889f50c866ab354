/*
 * Sends each OkHttp log message to Timber as a debug entry tagged OkHttp.
 */
package app.http

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class OkHttpLogger : HttpLoggingInterceptor.Logger {

	override fun log(message: String) {
		Timber.tag("OkHttp")
		Timber.d(message)
	}
}
