package ui

/**
 * A screen whose back presses go to the activity's OnBackPressedDispatcher, where the screen
 * registers its own callbacks.
 */
interface BackDispatchingFragment
