/*
 * Base bottom-sheet dialog fragment that logs its creation and holds a progress listener that
 * error handling resets.
 */
package app.ui.list

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import la.unum.design.core.extension.logLifecycle

abstract class BottomSheetFragmentBase : BottomSheetDialogFragment() {
    /**
     * Assign this before any LoadingStateHandler runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var progressOwner: ItemEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycle()
    }
}
