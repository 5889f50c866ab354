/*
 * Lets bottom-sheet fragments collect a Flow once their view is created, passing each value to a
 * callback on the main thread.
 */
package app.ui.list

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import la.unum.design.core.extension.launchWhenViewCreated

abstract class FragmentBottomSheetBase : BottomSheetDialogFragment() {
    fun <T> Flow<T>.collectWhenViewCreated(onValue: (T) -> Unit) {
        launchWhenViewCreated {
            // collectLatest cancels handling of a value still waiting to switch to the main thread
            // once a newer value arrives.
            collectLatest {
                withContext(Dispatchers.Main) {
                    onValue(it)
                }
            }
        }
    }
}
