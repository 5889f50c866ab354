package promo

import app.account.repository.ItemCountSource
import app.ui.list.ViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Holds the countdown before the promo sheet's close button is enabled.
 */
class PromoViewModel @Inject constructor(
    limits: ItemCountSource,
) : ViewModelBase() {

    /**
     * In milliseconds, as CounterView takes it; loadedCount is ApptimizeGridLimits'
     * paywall_count_down_seconds.
     */
    val counter: Flow<Long?> = flowOf(limits.loadedCount * 1000L)
}
