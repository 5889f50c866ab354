package preferences

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one object of [type] as JSON under [preferenceKey], and publishes the stored value (null
 * when nothing is stored or the JSON no longer parses).
 */
open class PreferencesObjectRepository<T : Any>(
    type: Class<T>,
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val preferenceKey: String
) {
    private val adapter: JsonAdapter<T> = moshi.adapter(type)

    private val mutableState = MutableStateFlow(read())

    val state: StateFlow<T?> get() = mutableState

    private fun read(): T? {
        val json = sharedPreferences.getString(preferenceKey, null) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun get(): T? = mutableState.value

    /** A null value removes the key. */
    fun set(value: T?) {
        sharedPreferences.edit().apply {
            if (value == null) remove(preferenceKey) else putString(preferenceKey, adapter.toJson(value))
        }.apply()
        mutableState.value = value
    }
}
