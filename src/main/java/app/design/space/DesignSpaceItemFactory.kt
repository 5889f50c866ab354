/*
 * Turns the observed list of spaces into a live list of design-space list items, each with its
 * preview image resolved as data arrives. A space without its own thumbnail first shows an item
 * with no preview. That item then updates from the space's first uploaded content item. If there
 * is none, Grid spaces and Instagram-capable spaces use their first Instagram media instead. The
 * per-space flows are combined, so the list re-emits whenever any space's preview changes. A new
 * spaces list cancels the previous combination.
 */
package app.design.space

import android.content.Context
import app.grid3.GetFirstInstagramMediaUseCase
import app.integration.ObserveSpaceIntegrationUseCase
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import app.usecase2.GetSpacesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space
import space.avatar.ObserveFirstSpaceUploadedContentItem as ObserveFirstSpaceUploadedUseCase

class DesignSpaceItemFactory(
    private val context: Context,
    private val getSpacesUseCase: GetSpacesUseCase,
    private val observeFirstSpaceUploadedContentItem: ObserveFirstSpaceUploadedUseCase,
    private val getFirstInstagramMediaUseCase: GetFirstInstagramMediaUseCase,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase
) : ItemsProvider<ListItem> {

    override fun observe(): Flow<List<ListItem>> = getSpacesUseCase.getSpaces().flatMapLatest { spaces ->
        if (spaces.isEmpty()) {
            // An empty list is handled here because combine over zero flows completes without
            // emitting, which would leave collectors with no empty result.
            flowOf(emptyList())
        } else {
            combine(
                spaces.map { space ->
                    if (space.thumbnailUrl != null) {
                        // This flow emits one item and completes, and the null preview makes
                        // createItem fall back to space.thumbnailUrl.
                        flow { emit(createItem(space, null)) }
                    } else {
                        val contentItem = observeFirstSpaceUploadedContentItem(space.id)
                        // flatMapLatest cancels a running Instagram lookup as soon as a newer
                        // content value arrives.
                        val thumbnailFlow = contentItem.flatMapLatest {
                            if (it != null) {
                                flowOf(it.availableUrl)
                            } else if (space.type == Space.Type.Grid || space.storyboardConfig
                                    ?.supportedIntegrations
                                    ?.any { it == IntegrationType.InstagramBasic || it == IntegrationType.InstagramBusiness } == true
                            ) {
                                val integrationFlow = observeSpaceIntegrationUseCase.observeIntegration(space.id)

                                // onStart asks once with a null integration so a preview can
                                // appear before the integration flow emits, and each later
                                // integration value repeats the lookup.
                                integrationFlow
                                    .map { getFirstInstagramMediaUseCase(space.id, it)?.previewUrl }
                                    .onStart { emit(getFirstInstagramMediaUseCase(space.id, null)?.previewUrl) }
                            } else {
                                // These spaces keep only the initial item without a preview.
                                emptyFlow()
                            }
                        }

                        thumbnailFlow
                            .map { createItem(space, it) }
                            .onStart { emit(createItem(space, null)) }
                    }
                }
            ) { it.toList() }
        }
    }

    /**
     * The preview falls back to the space's own thumbnail, the description to a localized
     * grid-space title, and the icon to a fixed default image.
     */
    private fun createItem(space: Space, thumbnailUrl: String?) = DesignSpaceItem(
        name = space.name,
        description = space.storyboardConfig?.name ?: context.getString(R.string.title_grid_space),
        previewUrl = thumbnailUrl ?: space.thumbnailUrl,
        iconUrl = space.storyboardConfig?.iconUrl
            ?: "https://assets.example/storyboards/IG+Feed.png",
        original = space
    )

}
