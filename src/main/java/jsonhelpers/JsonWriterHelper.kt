package jsonhelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

object JsonWriterHelper {
	/** Writes [value] with [adapter], then the name of the property that follows. */
	@JvmStatic
	fun <T> writeValueAndName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
		adapter.toJson(writer, value)
		writer.name(nextName)
	}
}
