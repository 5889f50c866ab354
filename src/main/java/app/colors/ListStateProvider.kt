package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class ListStateProvider : provider.StateProvider<List<Any>>(listOf())
