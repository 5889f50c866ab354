package ui

/**
 * A screen that decides whether a back press may leave it; when it refuses, the press is consumed.
 */
interface BackPressAwareFragment {
    fun canNavigateBack(): Boolean
}
