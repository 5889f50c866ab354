package app.grid.addtospace

import add.factory.CombinedAddItemsFactory
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * Holds the entries the add factories offer for the current space.
 */
class AddToSpaceViewModel(
    addItemsFactory: CombinedAddItemsFactory,
) : ViewModelBase() {

    val items = MutableStateFlow<List<AddToSpaceItem2>>(emptyList())

    init {
        runWithErrorHandling {
            addItemsFactory.observe().collect { items.update(it) }
        }
    }
}
