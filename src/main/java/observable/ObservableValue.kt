package observable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A value that can be read and set, and whose changes can be collected from [flow].
 */
open class ObservableValue<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> get() = state

    var value: T
        get() = state.value
        set(value) {
            state.value = value
        }
}
