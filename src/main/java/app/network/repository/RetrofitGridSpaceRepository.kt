/*
 * Creates a space through the spaces API on the IO dispatcher and returns the new space's id. The
 * space type comes from the optional storyboard config and is Grid when there is none. The default
 * account is sent as the group only when it is a business account. Only the Storyboard type
 * carries a storyboard config in the request, and a response without a spaceId is turned into an
 * exception.
 */
package app.network.repository

import api.SpacesApi
import app.account.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig
import la.unum.design.network.dto.CreateSpaceRequest
import spaces.GridSpaceRepository

/**
 * Uses the spaces API to create spaces.
 */
class RetrofitGridSpaceRepository(
    private val spacesApi: SpacesApi,
    private val accountRepository: AccountRepository
) : GridSpaceRepository {

    override suspend fun createSpace(title: String, config: StoryboardConfig?): String {
        return withContext(Dispatchers.IO) {

            val type = config?.spaceType ?: Space.Type.Grid

            // A missing default account and a non-business one both leave groupId null.
            val account = accountRepository.getDefaultAccount()?.takeIf { it.isBusiness }

            val requestBody = CreateSpaceRequest(
                title = title,
                groupId = account?.id,
                spaceType = type.parse(),
                storyboardConfig = when (type) {
                    // Story and Grid spaces never send a storyboard config, even when one was
                    // passed.
                    Space.Type.Story, Space.Type.Grid -> null
                    // The aspect ratio string is split on ':' into integers, so "9:16" becomes [9,
                    // 16]; a part that is not an integer makes toInt throw NumberFormatException.
                    Space.Type.Storyboard -> config?.let { config ->
                        CreateSpaceRequest.StoryboardConfig(
                            layout = CreateSpaceRequest.StoryboardConfig.Layout(
                                aspectRatio = config
                                    .layout
                                    .aspectRatio
                                    .split(":")
                                    .map { it.toInt() },
                                columnCount = config.layout.columnCount,
                                isGrid = config.layout.isGrid
                            ),
                            name = config.name,
                            description = config.description,
                            iconUrl = config.iconUrl,
                            id = config.id
                        )
                    }
                }
            )

            val response = spacesApi.createSpace(requestBody)

            // A returned response whose spaceId is null is reported to the caller as an
            // IllegalStateException rather than as an empty id.
            response.data.spaceId
                ?: throw IllegalStateException("Response was successful, but spaceId wasn't passed.")
        }
    }
}
