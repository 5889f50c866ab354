/*
 * Stores an integer count of shift cycles in shared preferences. It defaults to 0 when unset, and
 * each assignment is committed synchronously.
 */
package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.repository.ImageLoader

class ShiftSpaceCyclesPreferences(private val preferences: SharedPreferences) : ImageLoader {

    override var shiftCycles: Int
        get() = preferences.getInt("KEY_SHIFT_SPACE_CYCLES", 0)
        set(count) {
            preferences.edit(commit = true) {
                putInt("KEY_SHIFT_SPACE_CYCLES", count)
            }
        }
}
