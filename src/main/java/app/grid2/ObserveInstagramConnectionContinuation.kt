package app.grid2

import app.grid2.GridSpaceFragmentViewModel.InstagramWarning
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space

internal class ObserveInstagramConnectionContinuation(private val space: Space, private val integrations: Map<String, Integration>, private val instagramUsers: Map<String, Boolean>) {

    suspend fun invokeSuspend(): InstagramWarning {

        // A null config or a null list counts as having Instagram, so the checks go on.
        val hasNoInstagramIntegration = space.storyboardConfig?.supportedIntegrations?.none {
            it == IntegrationType.InstagramBasic || it == IntegrationType.InstagramBusiness
        } ?: false

        if (hasNoInstagramIntegration) {
            return InstagramWarning()
        }

        // An existing integration takes priority over the user flag.
        integrations[space.id]?.let { return InstagramWarning(it, true) }

        // Only an explicit true shows the post button. A missing entry gives the default warning.
        return if (instagramUsers[space.id] == true) {
            InstagramWarning(isVisible = true, showPostButton = true)
        } else {
            InstagramWarning()
        }
    }
}
