package app.colors

/**
 * Holds one Boolean flag, which starts false.
 */
class LoadingFlagProvider : provider.StateProvider<Boolean>(false)
