/*
 * Holds the colour currently chosen in the picker sheet, 0 until set.
 */
package app.collage

import app.colorpicker.ColorItemSelector
import app.ui.list.ViewModelBase
import javax.inject.Inject

class ColorPickerViewModel @Inject constructor(
     val colorListUseCase: ColorItemSelector
) : ViewModelBase() {
  var selectedColor: Int = 0
}
