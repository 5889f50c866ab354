/*
 * Offers one argument-less global action to the main destination.
 */
package la.unum.design.root.business.webview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import la.unum.design.R

/**
 * The private constructor prevents instances, so callers go through the companion.
 */
class CreateBusinessAccountWebViewFragmentDirections private constructor() {
    companion object {
        fun globalToMain(): NavDirections = ActionOnlyNavDirections(R.id.global_to_main)
    }
}
