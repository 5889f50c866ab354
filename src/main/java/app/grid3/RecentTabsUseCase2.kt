/*
 * Keeps a ThemeManager as its recent tab repository; declares no methods.
 */
package app.grid3

import app.repository.ThemeManager

internal class RecentTabsUseCase2(
    private val recentTabRepository: ThemeManager
)
