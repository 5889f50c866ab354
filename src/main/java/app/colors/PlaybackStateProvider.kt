package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class PlaybackStateProvider : provider.StateProvider<List<Any>>(listOf())
