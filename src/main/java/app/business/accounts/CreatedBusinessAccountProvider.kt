/*
 * Holds the id of a newly created account as observable state that starts at null. Setting it
 * pushes the id to observers.
 */
package app.business.accounts

import kotlinx.coroutines.flow.Flow
import state.StateProvider

class CreatedBusinessAccountProvider : StateProvider<String?>(null) {

    val accountId: Flow<String?> get() = observe()

    fun setAccountId(id: String?) {
        stateFlow.value = id
    }
}
