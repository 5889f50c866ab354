package app.colors

/**
 * Holds one Boolean flag, which starts false.
 */
class ExpandedFlagProvider : provider.StateProvider<Boolean>(false)
