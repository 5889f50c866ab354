package app.repository

/**
 * Remembers the root tab the user was on (implemented by app.pendingcontent.RecentTabPreferences,
 * which stores the tab's ordinal).
 */
interface ThemeManager {
    val recentTab: Tab

    fun setRecentTab(tab: Tab)

    enum class Tab { DESIGN, PUBLISH, INSIGHT, PROFILE }
}
