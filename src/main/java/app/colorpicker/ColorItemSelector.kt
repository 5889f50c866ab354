/*
 * Rebuilds a colour list so that only entries equal to selectedColor are marked selected, while a
 * null selection clears every mark.
 */
package app.colorpicker

class ColorItemSelector {

  fun withSelection(
    items: List<ColorItem>,
    selectedColor: Int?
  ): List<ColorItem> {
    val newItems = mutableListOf<ColorItem>()

    items.forEach {
      val color = it.color

      newItems.add(
        ColorItem(
          color = color,
          isSelected = if (selectedColor != null) {
            color == selectedColor
          } else {
            false
          }
        )
      )
    }

    return newItems
  }
}
