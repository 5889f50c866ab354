package app.grid2

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.GridSpaceFragment

/**
 * Runs [action] for a picker result that came back OK; a denied or failed pick is reported by the
 * fragment (FragmentBase's MediaPickerContract.Result.handle).
 */
internal fun GridSpaceFragment.handle(result: MediaPickerContract.Result, action: () -> Unit) =
    result.handle(action)
