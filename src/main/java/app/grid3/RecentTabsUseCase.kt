/*
 * Keeps a private ThemeManager reference and defines no operations of its own.
 */
package app.grid3

import app.repository.ThemeManager

class RecentTabsUseCase(private val recentTabRepository: ThemeManager)
