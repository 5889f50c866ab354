package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class DetailStateProvider : state.StateProvider<List<Any>>(listOf())
