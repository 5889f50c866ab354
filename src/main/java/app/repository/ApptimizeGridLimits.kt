package app.repository

import app.account.repository.ItemCountSource
import com.apptimize.ApptimizeVar

/**
 * Each variable is created on first access, with its default used when no other value is set.
 */
class ApptimizeGridLimits : ItemCountSource {
    // Maximum number of free grids
    private val _maxFreeGrids: ApptimizeVar<Int> by lazy { ApptimizeVar.createInteger("design_grid_limitation", 18) }

    // Maximum number of free grid shifts
    private val _maxFreeGridShifts: ApptimizeVar<Int> by lazy { ApptimizeVar.createInteger("max_free_grid_shifts", 3) }

    // Paywall count down in seconds
    private val _paywallCountDownSeconds: ApptimizeVar<Int> by lazy { ApptimizeVar.createInteger("paywall_count_down_seconds", 5) }
    /**
     * The value is read again on every access.
     */
    override val totalCount: Int
        get() = _maxFreeGridShifts.value()

    override val loadedCount: Int
        get() = _paywallCountDownSeconds.value()

    override val pendingCount: Int
        get() = _maxFreeGrids.value()
}
