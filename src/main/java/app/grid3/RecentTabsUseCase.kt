package app.grid3

import repository.ThemeManager

/**
 * Keeps only the injected repository and declares no operations.
 */
class RecentTabsUseCase(private val recentTabRepository: ThemeManager)
