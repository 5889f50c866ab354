package app.colors

/**
 * Holds a list of untyped items, which starts empty.
 */
class PlaybackStateProvider : state.StateProvider<List<Any>>(listOf())
