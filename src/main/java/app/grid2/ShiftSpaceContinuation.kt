package app.grid2

import app.grid2.GridSpaceFragmentViewModel.ViewEvent

/**
 * Shifts only when allowed; otherwise it sends the paywall event instead.
 */
suspend fun GridSpaceFragmentViewModel.onShiftSpace() {
    if (getCanShiftsUseCase.canShift()) {
        shiftSpaceUseCase.shift()
    } else {
        update(events, ViewEvent.ShowPaywall)
    }
}
