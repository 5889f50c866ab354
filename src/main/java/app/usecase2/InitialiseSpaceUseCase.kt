package app.usecase2

import android.content.Context
import kotlinx.coroutines.flow.first
import la.unum.design.R
import la.unum.design.core.domain.entity.space.StoryboardConfig
import app.domain.repository.SpaceRepository

/**
 * Creates the default grid space and, when asked to wait until it shows up among the spaces,
 * marks the user's space as initialised and selects it.
 */
class InitialiseSpaceUseCase(
  context: Context,
  private val spaceRepository: SpaceRepository,
  private val getSpacesUseCase: GetSpacesUseCase,
  private val setUserSpaceInitializedUseCase: SyncFlagSetter,
  private val selectSpaceUseCase: SpaceSelector,
) {
  /**
   * Read once when constructed, so every space created by this instance gets this title.
   */
  private var defaultGridTitle: String = context.getString(R.string.default_grid_title)

  /** Creates the space described by [defaultGridConfig] and returns its identifier. */
  suspend operator fun invoke(defaultGridConfig: StoryboardConfig, waitForSpace: Boolean): String {
    val spaceId = spaceRepository.createStoryboard(defaultGridTitle, defaultGridConfig)
    if (waitForSpace) {
      // Suspends until the new id appears in the spaces list. Throws if the flow completes without
      // it.
      getSpacesUseCase.getSpaces().first { spaces -> spaces.any { it.id == spaceId } }
      setUserSpaceInitializedUseCase.enableSync()
      // Only runs after the space is listed, so selection targets a known space.
      selectSpaceUseCase.selectSpace(spaceId)
    }
    return spaceId
  }
}
