/*
 * Decides whether an item can be published. It needs a selected and existing space, a business
 * account, support for InstagramBusiness, an item of type PHOTO, and either no publish info or a
 * draft status.
 */
package app.inject

import app.publish.PublishInfo
import account.plan.GetSelectedAccountUseCase
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type
import app.domain.repository.SpaceRepository

class IsPublishAvailableUseCase(
    private val spaceRepository: SpaceRepository,
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase
) {

    suspend operator fun invoke(nordeBexItem: NordeBexItem): Boolean {

        // Returns false when no space is selected or the repository finds no space for that id.
        val space = spaceRepository.getSelectedSpaceId()?.let { spaceRepository.getSpace(it) } ?: return false

        val storyboardConfig = space.storyboardConfig
        val isBusiness = getSelectedAccountUseCase.getSelectedAccount().let {
            it != null && it.isBusiness
        }
        // If the config or its integration list is null, support depends only on the space being a
        // Grid.
        val isSupportedIntegration = storyboardConfig?.supportedIntegrations?.contains(IntegrationType.InstagramBusiness)
            ?: (space.type == Space.Type.Grid)

        val equalContentTypeAndPHOTO = nordeBexItem.itemType == Type.PHOTO

        val publishInfo = nordeBexItem.publishInfo

        return isBusiness && isSupportedIntegration && equalContentTypeAndPHOTO && (publishInfo == null || publishInfo.status == PublishInfo.PublishStatus.DraftStatus)
    }
}
