/*
 * Offers the IGTV entry only while the observed integration is Instagram Basic. Otherwise it
 * yields an empty list, and it starts with an empty list.
 */
package add.factory

import android.content.Context
import app.account.repository.SpaceConfigSource
import app.grid.addtospace.AddToSpaceItem2
import app.integration.ObserveSpaceIntegrationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.IntegrationType

class IgtvFactory(
    context: Context,
    remoteConfigRepository: SpaceConfigSource,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase
) : AddItemsFactory {

    /**
     * Built once at construction, so its strings and premium flag are read then and don't follow
     * later config changes.
     */
    private val igtvItem = AddToSpaceItem2(
        iconRes = R.drawable.ic_add_igtv,
        title = context.getString(R.string.add_igtv_title),
        addItemType = AddItemType.IGTV,
        subtitle = context.getString(R.string.add_igtv_subtitle),
        isPremium = remoteConfigRepository.isAutoPlay
    )


    override fun observe(): Flow<List<AddToSpaceItem2>> {
        return observeSpaceIntegrationUseCase.observeIntegration(null).map {
            // A null integration fails the type check and gives an empty list.
            if (it?.type == IntegrationType.InstagramBasic) listOf(igtvItem) else emptyList()
        }.onStart {
            // An initial empty list lets the combined stream emit before any integration value
            // arrives.
            emit(emptyList())
        }
    }
}
