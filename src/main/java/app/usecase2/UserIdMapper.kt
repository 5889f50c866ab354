/*
 * Adapts a nullable user flow to an id-string collector, passing a null user on as an empty
 * string.
 */
package app.usecase2

import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.User

class UserIdMapper (
    private val downstream: FlowCollector<String>,
) : FlowCollector<User?> {

    override suspend fun emit(value: User?) {
        downstream.emit(value?.id ?: "")
    }
}
