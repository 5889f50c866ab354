/*
 * Runs the collage access check and publishes its verdict on collageEvents; canAddCollage starts
 * each check under the base error handling.
 */
package collage.selection

import app.grid3.CanAddMoreGridUseCase
import app.ui.list.ViewModelBase
import collage.usecase.CollageItemCounter
import event.flow.MutableConsumableEventFlow

class MakeCollageFragmentViewModel(
    val canAddMoreGrid: CanAddMoreGridUseCase,
    val calculateCollageItemsCountUseCase: CollageItemCounter
) : ViewModelBase() {
    val collageEvents = MutableConsumableEventFlow<CollageAccess>()

    /**
     * Callers pass a grid count; it is converted to an item count before the limit is checked.
     */
    fun canAddCollage(gridCount: Int) = runWithErrorHandling {
        CanAddCollageContinuation(this@MakeCollageFragmentViewModel, gridCount).invokeSuspend()
    }
}
