/*
 * Exposes the account screen's state, which is built from the current plan, the non-null user and
 * the selected account, along with one-shot events and a flag for whether any listed account is a
 * business account. The init block starts three independent jobs: a combined collection that
 * rebuilds AccountState and signals an account switch, a custom-tabs warm-up, and a watcher on the
 * account list. Each public action runs its use case inside runWithErrorHandling and then emits a
 * matching event, so the event is only emitted after that call has returned.
 */
package account

import android.content.Context
import account.plan.AccountPlanUseCases
import account.plan.AccountSelectionUseCase
import account.plan.ObserveSelectedAccountUseCase
import app.ui2.warmUpCustomTabs
import app.grid3.LogOutUseCase
import app.grid3.LogUserSpacesUseCase
import app.ui.list.ViewModelBase
import app.usecase2.ObserveUserUseCase
import event.flow.MutableConsumableEventFlow
import grid.domain.account.GetMemberLinkUseCase
import grid.domain.account.GetWebConfigUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import la.unum.design.core.domain.entity.UNUMPlan
import la.unum.design.core.domain.entity.User
import la.unum.design.core.domain.entity.account.Account

class AccountFragmentViewModel(
    observeUserUseCase: ObserveUserUseCase,
    observeSelectedAccountUseCase: ObserveSelectedAccountUseCase,
    observeUNUMPlanUseCase: AccountPlanUseCases,
    private val logSpacesUseCase: LogUserSpacesUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val getWebConfigUseCase: GetWebConfigUseCase,
    private val getMemberLinkUseCase: GetMemberLinkUseCase,
    private val observeAllAccountsUseCase: AccountSelectionUseCase,
    context: Context,
) : ViewModelBase() {

    /**
     * Stays null until the combined flow first emits, so observers must treat null as not loaded
     * yet.
     */
    val stateFlow = MutableStateFlow<AccountState?>(null)
    val eventFlow = MutableConsumableEventFlow<AccountEvent>()
    /**
     * Null means no account list has arrived yet; afterwards it holds whether any account has
     * isBusiness set.
     */
    val hasEnabledAccount = MutableStateFlow<Boolean?>(null)

    /**
     * Holds the last selected account seen by the combine lambda so the next emission can be
     * compared by id; only that lambda writes it.
     */
    private var currentAccount: Account? = null

    init {
        runSafely {
            val plan = observeUNUMPlanUseCase()
            val user = observeUserUseCase.observe()
            val selectedAccount = observeSelectedAccountUseCase.observe()
            // combine waits until all three flows have emitted, and dropping null users guarantees
            // AccountState a User. Example: the selection moves from id A to id B, the lambda sees
            // A differs from B, emits AccountChanged, then stores B; on the very first emission
            // currentAccount is null, so no event is sent.
            combine(plan, user.filterNotNull(), selectedAccount) { p, u, s ->
                currentAccount?.let { previous ->
                    if (previous.id != s.id) {
                        eventFlow.update(AccountEvent.AccountChanged)
                    }
                }
                currentAccount = s
                AccountState(s, p, u)
            }.collect { stateFlow.update(it) }
        }

        runWithErrorHandling {
            warmUpCustomTabs(context)
        }

        runWithErrorHandling {
            // collectLatest abandons work on an older list once a newer one arrives; a list
            // holding one personal and one business account yields true.
            observeAllAccountsUseCase.observeAccounts()
                .filterNotNull()
                .collectLatest { accounts ->
                    hasEnabledAccount.update(accounts.any { it.isBusiness })
                }
        }
    }

    fun deleteAll() {
        runWithErrorHandling {
            logOutUseCase.logOut()
            eventFlow.update(AccountEvent.DeleteAllCompleted)
        }
    }

    fun prepareEmail() {
        runWithErrorHandling {
            logSpacesUseCase.logUserSpaces()
            eventFlow.update(AccountEvent.EmailPrepared)
        }
    }

    /** Loads the accounts from the server again; hasEnabledAccount follows the new list. */
    suspend fun loadAccounts() {
        // first suspends until a non-null list arrives and then stops collecting, so this reads
        // one snapshot and does not follow later changes.
        val accounts = observeAllAccountsUseCase.observeAccounts().filterNotNull().first()
        hasEnabledAccount.update(accounts.any { it.isBusiness })
    }

    fun prepareMembersLink() {
        runWithErrorHandling {
            // The web config must be fetched first because the member link use case takes it as
            // its input.
            val config = getWebConfigUseCase()
            val link = getMemberLinkUseCase(config)
            eventFlow.update(AccountEvent.OpenMembersLink(link = link))
        }
    }

    data class AccountState(
        val account: Account,
        val plan: UNUMPlan,
        val user: User,
    )

    sealed class AccountEvent {
        object AccountChanged : AccountEvent()
        object DeleteAllCompleted : AccountEvent()
        object ResetEvent : AccountEvent()
        object EmailPrepared : AccountEvent()
        data class OpenMembersLink(val link: String) : AccountEvent()
    }
}
