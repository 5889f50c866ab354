package theme

/**
 * Remembers which tab of the home screen was selected last.
 */
interface ThemeManager {

    val recentTab: Tab

    fun setRecentTab(tab: Tab)

    enum class Tab {
        DESIGN,
        PUBLISH,
        INSIGHT,
        PROFILE
    }
}
