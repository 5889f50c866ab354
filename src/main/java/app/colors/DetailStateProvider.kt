package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class DetailStateProvider : provider.StateProvider<List<Any>>(listOf())
