package app.colors

/**
 * Holds rank overrides by item id, which starts empty.
 */
class PlaybackStateProvider : state.StateProvider<Map<String, String>>(emptyMap()) {
    fun overrides(): Map<String, String> = currentState()

    fun clear() {
        stateFlow.value = emptyMap()
    }
}
