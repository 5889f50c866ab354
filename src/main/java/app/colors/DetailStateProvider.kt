package app.colors

/**
 * Holds a flag, which starts false.
 */
class DetailStateProvider : state.StateProvider<Boolean>(false)
