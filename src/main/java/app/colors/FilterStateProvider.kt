package app.colors

/**
 * Holds an untyped map, which starts empty.
 */
class FilterStateProvider : provider.StateProvider<Map<Any, Any>>(mapOf())
