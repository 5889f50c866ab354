/*
 * Remembers the last selected tab as its enum ordinal, written with a synchronous commit so the
 * value is on disk when the setter returns.
 */
package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.repository.ThemeManager

class RecentTabPreferences(private val preferences: SharedPreferences) : ThemeManager {

    /**
     * Defaults to ordinal 0, the first tab. A stored ordinal outside the range of Tab.values()
     * throws on read.
     */
    override val recentTab: ThemeManager.Tab
        get() = ThemeManager.Tab.values()[preferences.getInt("KEY_RECENT_TAB", 0)]

    override fun setRecentTab(tab: ThemeManager.Tab) {
        preferences.edit(commit = true) {
            putInt("KEY_RECENT_TAB", tab.ordinal)
        }
    }
}
