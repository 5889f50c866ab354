package app.grid2

suspend fun GridSpaceViewModel.replaceWithPlaceholder() {
  val item = getFirstSelectedItem()
  // Selection is cleared on both paths, including when nothing is selected.
  if (item == null) {
    clearSelection()
    return
  }
  replaceNordeBexUseCase.updateItemImage(null, item)
  cancelMediaUploadUseCase(item.requireId())
  events.update(GridSpaceViewModel.Event.ShowContentUpdated)
  clearSelection()
}
