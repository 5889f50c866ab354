package app.space.create

import la.unum.design.grid.view.spaces.create.CreateSpaceViewModel

/**
 * Logs the user out, then posts the dismiss event.
 */
suspend fun CreateSpaceViewModel.logout() {
    logOutUseCase.logOut()
    // Dismissed is posted only after logOut returns; if it throws, nothing is posted.
    update(events, CreateSpaceViewModel.Event.Dismissed)
}
