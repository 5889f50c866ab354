package storage

import com.squareup.moshi.Moshi

/** The app's Moshi, held for its exception-decorating call adapter factory (app/http/ServiceFactory builds it). */
class JsonCache(val moshi: Moshi)
