package app.colors

/**
 * Holds an untyped map, which starts empty.
 */
class SelectionStateProvider : state.StateProvider<Map<Any, Any>>(mapOf())
