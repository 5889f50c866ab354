package app.colors

/**
 * Holds an untyped map, which starts empty.
 */
class FilterStateProvider : state.StateProvider<Map<Any, Any>>(mapOf())
