package app.design.space

import state.StateProvider

/**
 * Holds the id of the storyboard config whose space is being created, or null when none is.
 */
class SpaceCreateProgressProvider : StateProvider<String?>(null) {

    fun setCreatingConfigId(configId: String?) {
        stateFlow.value = configId
    }

    fun dismiss(progress: String?) {
        stateFlow.value = progress
    }
}
