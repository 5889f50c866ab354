package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class ListStateProvider : state.StateProvider<List<Any>>(listOf())
