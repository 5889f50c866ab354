/*
 * Turns a stream of account lists into a stream saying whether any account in each list is a
 * business account. A private collector forwards one Boolean per list.
 */
package account.plan

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.account.Account

class HasBusinessAccountFlow(private val upstream: Flow<List<Account>>) : Flow<Boolean> {

    @OptIn(InternalCoroutinesApi::class)

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(HasBusinessAccountCollector(collector))

    private class HasBusinessAccountCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<Account>> {

        // An empty list gives false.
        override suspend fun emit(value: List<Account>) =
            collector.emit(value.any(Account::isBusiness))

    }

}
