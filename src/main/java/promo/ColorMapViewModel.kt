/*
 * Holds the injected flag provider so the color map dialog can reach its state flow.
 */
package promo

import app.colors.ExpandedFlagProvider
import app.ui.list.ViewModelBase
import javax.inject.Inject

class ColorMapViewModel @Inject constructor(
    val colorMapStateProvider: ExpandedFlagProvider,
) : ViewModelBase()
