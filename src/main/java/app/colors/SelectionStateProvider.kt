package app.colors

/**
 * Holds an untyped map, which starts empty.
 */
class SelectionStateProvider : provider.StateProvider<Map<Any, Any>>(mapOf())
