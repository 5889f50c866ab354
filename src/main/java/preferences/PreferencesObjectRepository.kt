package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one object of [type] as JSON under [preferenceKey]; [state] starts from the stored value
 * and follows every [set]. A null value removes the key.
 */
open class PreferencesObjectRepository<T>(
    type: Class<T>,
    private val sharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val preferenceKey: String
) {
    private val adapter = moshi.adapter(type)
    private val mutableState = MutableStateFlow(get())

    val state: StateFlow<T?>
        get() = mutableState

    fun get(): T? = sharedPreferences.getString(preferenceKey, null)?.let(adapter::fromJson)

    fun set(value: T?) {
        sharedPreferences.edit {
            if (value == null) remove(preferenceKey) else putString(preferenceKey, adapter.toJson(value))
        }
        mutableState.value = value
    }
}
