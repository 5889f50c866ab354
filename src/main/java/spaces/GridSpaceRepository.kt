package spaces

import la.unum.design.core.domain.entity.space.StoryboardConfig

/** Creates spaces on the backend (implemented by app.network.repository.RetrofitGridSpaceRepository). */
interface GridSpaceRepository {
    suspend fun createSpace(title: String, config: StoryboardConfig?): String
}
